package com.draterel.maker.icon.creator.template.design;

import com.bumptech.glide.Glide;

import app.ads.InterstitialAdManager;
import data.DataStore;
import prefs.AppPrefs;
import prefs.PrefsHelper;

/** Clears the app's process-wide state between tests, as a new process would have it. */
public final class TestState {
    public static void reset() {
        Glide.tearDown();
        AppPrefs.instance = null;
        AppPrefs.preferences = null;
        PrefsHelper.instance.preferences = null;
        InterstitialAdManager.getInstance().shownCount = 0;
        DataStore.allCategories.clear();
        DataStore.categories.clear();
        DataStore.headers.clear();
    }
}
