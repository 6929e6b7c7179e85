/*
 * Called once the interstitial decision is in. A shown ad restarts the user action counter at 0;
 * in both cases the dashboard starts. finish() after startActivity takes the splash off the back
 * stack, so Back doesn't return to it.
 */
package app.splash;

import android.content.Intent;

import com.draterel.maker.icon.creator.template.design.MainDashboardActivity;
import com.draterel.maker.icon.creator.template.design.activities.SplashActivity;

import app.ads.InterstitialAdManager;
import prefs.AppPrefs;

/**
 * After the splash's interstitial: opens the dashboard and closes the splash.
 */
public final class SplashAdCallback implements InterstitialAdManager.LoadCallback {
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean shown) {
        if (shown) {
            AppPrefs.getInstance(activity).setUserActionCounter(0);
        }
        activity.startActivity(new Intent(activity, MainDashboardActivity.class));
        activity.finish();
    }
}
