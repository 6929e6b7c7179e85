/*
 * Gives the test classes two shared helpers: reset, which each test calls from @Before, and
 * waitFor, which lets results from other threads reach the main looper before assertions run.
 */
package com.draterel.maker.icon.creator.template.design;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bumptech.glide.Glide;

import java.util.function.BooleanSupplier;

import app.ads.InterstitialAdManager;
import data.DataStore;
import prefs.AppPrefs;
import prefs.PrefsHelper;

/** Clears the app's process-wide state between tests, as a new process would have it. */
public final class TestState {
    /** Runs the main looper until work on other threads (network, images) has landed. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checks the condition first, so a condition that is already true returns at once.
        // Otherwise it runs up to 500 rounds of idling the main looper and sleeping 10 ms, about 5
        // seconds of sleep. The final assert fails the test if the condition is still false.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    public static void reset() {
        // Drops the Glide singleton, so image loading in the next test does not reuse one bound to
        // an earlier Application.
        Glide.tearDown();
        // Clears the static preference holders and PrefsHelper's preferences, so values stored by
        // one test are not read by the next.
        AppPrefs.instance = null;
        AppPrefs.preferences = null;
        PrefsHelper.instance.preferences = null;
        // Puts the interstitial shown count back to 0, so ad counting starts fresh in each test.
        InterstitialAdManager.getInstance().shownCount = 0;
        DataStore.allCategories.clear();
        DataStore.categories.clear();
        DataStore.headers.clear();
    }
}
