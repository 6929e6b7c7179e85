/*
 * Click handler that starts the privacy policy screen from the given activity. The activity serves
 * both as the launching context and as the package context of the Intent.
 */
package listener;

import android.content.Intent;
import android.view.View;

import com.draterel.maker.icon.creator.template.design.activities.PrivacyPolicyActivity;

import app.callbacks.BaseActivity;

/**
 * The plans dialog's privacy link: opens the privacy policy.
 */
public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public PrivacyPolicyClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // An explicit Intent, so only that screen class is started.
        activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
    }
}
