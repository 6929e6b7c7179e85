/*
 * Starts two independent asynchronous jobs: activating the fetched remote config, and, after
 * SPLASH_DELAY, loading an interstitial. Their results come back through RemoteConfigFetchListener
 * and through a MultiTask built on this activity. openNext enables the start button, whose clicks
 * go to MultiActionClickListener.
 */
package com.draterel.maker.icon.creator.template.design.activities;

import android.os.Bundle;
import android.os.Handler;

import com.draterel.maker.icon.creator.template.design.R;

import app.ads.InterstitialAdManager;
import app.callbacks.BaseActivity;
import app.callbacks.MultiActionClickListener;
import app.callbacks.RemoteConfigFetchListener;
import app.dispatch.MultiTask;
import databinding.SplashBinding;

/**
 * The launcher. It fetches and activates the remote config, loads an interstitial after
 * SPLASH_DELAY and, once the ad manager is ready, offers the start button.
 */
public class SplashActivity extends BaseActivity {
    /**
     * Milliseconds, passed to postDelayed.
     */
    public static final int SPLASH_DELAY = 1000;

    public SplashBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        binding = new SplashBinding(findViewById(R.id.start_button), findViewById(R.id.status_text));
        binding.startButton.setOnClickListener(new MultiActionClickListener(this));

        com.google.firebase.remoteconfig.a_2 remoteConfig = com.google.firebase.remoteconfig.a_2.getInstance(this);
        // The fetch completes later. The listener receives both this activity and the config
        // instance, so it can read values once they are activated.
        remoteConfig.fetchAndActivate().addOnCompleteListener(new RemoteConfigFetchListener(this, remoteConfig));

        // A Handler built with no Looper binds to the current thread's looper, which is the main
        // thread in onCreate, so the ad load starts on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InterstitialAdManager.getInstance().loadAd(SplashActivity.this, new MultiTask(SplashActivity.this));
            }
        }, SPLASH_DELAY);
    }

    /** Lets the user go on: the start button works again. */
    public void openNext() {
        // Only enables the button; nothing here disables it.
        binding.startButton.setEnabled(true);
    }
}
