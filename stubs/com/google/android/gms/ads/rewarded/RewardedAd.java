package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import ads.AdRequestConfig;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: a rewarded ad. Every request fills at once, and showing earns the reward at once. */
public final class RewardedAd {
    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequestConfig request, LoadCallback callback) {
        // This runs before load returns and always succeeds, unlike the real SDK, which loads
        // asynchronously and can report a failure.
        callback.onAdLoaded(new RewardedAd());
    }

    public void show(Activity activity, RewardListener listener) {
        listener.onUserEarnedReward();
    }

    /** Told when an ad has loaded. */
    public interface LoadCallback {
        void onAdLoaded(RewardedAd ad);
    }

    /** Told when the user earned the reward. */
    public interface RewardListener {
        void onUserEarnedReward();
    }
}
