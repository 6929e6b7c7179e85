/*
 * A process-wide singleton keeps the interstitial, a loaded flag, the count of ads dismissed in
 * this process (kept only in memory) and at most one pending caller callback. loadAd replaces the
 * ad and clears the flag; its callback sets the flag on load. On dismissal the callback raises
 * shownCount and hands true to the pending callback once. showInterstitial decides from AppPrefs
 * values whether an ad is due. Callers reset the user action counter themselves when they are told
 * an ad was shown.
 */
package app.ads;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.AdRequestConfig;
import ads.InterstitialCallback;
import prefs.AppPrefs;

/**
 * Shows an interstitial between screens when one is due. An ad is due when ads are on in the remote
 * config ("getIsShowAd"), the app is not purchased, fewer than "setFirebaseAdCounter" ads were shown
 * in this run and the user action counter has reached "setFirbaseUserActionCounter". Otherwise the
 * counter goes up by one. The caller's callback always runs, with true when an ad was shown.
 */
public class InterstitialAdManager {
    public static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

    private static InterstitialAdManager instance;

    public InterstitialAd interstitialAd;
    public boolean loaded;
    public int shownCount;
    public LoadCallback pending;

    /**
     * synchronized so that two first calls racing each other still create only one instance.
     */
    public static synchronized InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    /** Loads an ad; the listener hears when the manager is ready. */
    public void loadAd(Activity activity, final ShowListener listener) {
        // Cleared before the new load so that showInterstitial doesn't treat the previous ad as
        // ready while this one loads.
        loaded = false;
        interstitialAd = InterstitialAd.load(activity, AD_UNIT_ID, new AdRequestConfig(new AdRequestConfig.Builder()),
                new InterstitialCallback() {
                    @Override
                    public void onAdLoaded() {
                        loaded = true;
                        if (listener != null) {
                            listener.showStartButton(true);
                        }
                    }

                    @Override
                    public void onAdDismissed() {
                        shownCount++;
                        loaded = false;
                        // The callback is taken and cleared before it runs, so a second dismissal
                        // can't fire it again, and a callback that starts another show can leave a
                        // new pending one.
                        LoadCallback callback = pending;
                        pending = null;
                        if (callback != null) {
                            callback.onResult(true);
                        }
                    }
                });
    }

    public void showInterstitial(Activity activity, LoadCallback callback) {
        AppPrefs prefs = AppPrefs.getInstance(activity);
        SharedPreferences values = AppPrefs.preferences;
        int counter = prefs.getUserActionCounter();
        // With the defaults (ads on, not purchased, shownCount 0), a counter of 2 makes an ad due;
        // a counter of 1 is not due, so the counter becomes 2 and the next action is due.
        boolean due = values.getBoolean("getIsShowAd", true)
                && !prefs.isAppPurchased()
                && shownCount < values.getInt("setFirebaseAdCounter", 3)
                && counter >= values.getInt("setFirbaseUserActionCounter", 2);
        if (!due) {
            prefs.setUserActionCounter(counter + 1);
            callback.onResult(false);
            return;
        }
        if (!loaded) {
            loadAd(activity, null);
        }
        // Stored before show so that onAdDismissed finds it.
        pending = callback;
        interstitialAd.show(activity);
    }

    /** Told when showing is over; true when an ad was shown. */
    public interface LoadCallback {
        void onResult(boolean shown);
    }

    /** Told when an ad is ready, so the splash can go on. */
    public interface ShowListener {
        void showStartButton(boolean ready);
    }
}
