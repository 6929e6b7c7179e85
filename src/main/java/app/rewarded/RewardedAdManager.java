/*
 * Each call to show loads a new rewarded ad and shows it as soon as it loads. The reward listener
 * records the reward in a one-element array, because an anonymous class can only capture
 * effectively final locals. The caller's listener is then given the value of that flag.
 */
package app.rewarded;

import android.app.Activity;

import com.google.android.gms.ads.rewarded.RewardedAd;

import ads.AdRequestConfig;

/**
 * Shows a rewarded ad; the listener hears whether the reward was earned.
 */
public class RewardedAdManager {
    public static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/5224354917";

    public static RewardedAdManager instance;

    public void show(final Activity activity, final OnRewardListener listener) {
        RewardedAd.load(activity, AD_UNIT_ID, new AdRequestConfig(new AdRequestConfig.Builder()), new RewardedAd.LoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                final boolean[] earned = {false};
                ad.show(activity, new RewardedAd.RewardListener() {
                    @Override
                    public void onUserEarnedReward() {
                        earned[0] = true;
                    }
                });
                listener.onRewardResult(earned[0]);
            }
        });
    }

    /** Told when the ad is over; true when the reward was earned. */
    public interface OnRewardListener {
        void onRewardResult(boolean rewarded);
    }
}
