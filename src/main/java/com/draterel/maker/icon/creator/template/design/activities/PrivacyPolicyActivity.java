/*
 * Displays the privacy policy layout. Its back button does not call finish directly:
 * MultiActionClickListener, given this activity, decides what a click does.
 */
package com.draterel.maker.icon.creator.template.design.activities;

import android.os.Bundle;

import com.draterel.maker.icon.creator.template.design.R;

import app.callbacks.BaseActivity;
import app.callbacks.MultiActionClickListener;

/**
 * Shows the app's privacy policy.
 */
public class PrivacyPolicyActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        findViewById(R.id.back_btn).setOnClickListener(new MultiActionClickListener(this));
    }
}
