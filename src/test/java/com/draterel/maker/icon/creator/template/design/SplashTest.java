/*
 * Robolectric tests of the app's entry flow. They find the launcher activity through the manifest,
 * let the splash delay pass, check the remote config values stored in AppPrefs, and press start to
 * reach MainDashboardActivity. They also check that the language picker stores its choice through
 * PrefsHelper, and that both dashboard dialogs lead to the privacy policy screen. Each test starts
 * from TestState.reset, so the static preference holders are built fresh.
 */
package com.draterel.maker.icon.creator.template.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.draterel.maker.icon.creator.template.design.activities.LanguageActivity;
import com.draterel.maker.icon.creator.template.design.activities.PrivacyPolicyActivity;
import com.draterel.maker.icon.creator.template.design.activities.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import prefs.AppPrefs;
import prefs.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void reset() {
        TestState.reset();
    }

    @Test
    public void launcherActivityShowsItsStartButton() throws Exception {
        // Asks the package manager which activity in this package answers ACTION_MAIN with
        // CATEGORY_LAUNCHER, so the manifest entry is what gets tested. The class found is then
        // built by name with that same intent.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(SplashActivity.class.getName(), found.get(0).activityInfo.name);

        SplashActivity activity = (SplashActivity) Robolectric.buildActivity(
                Class.forName(found.get(0).activityInfo.name).asSubclass(SplashActivity.class), launcher).setup().get();
        // Moves the main looper's clock forward by SPLASH_DELAY so the delayed splash tasks run.
        // After that the start button is visible and the status text is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY));

        assertNotNull(activity.binding.startButton);
        assertEquals(View.VISIBLE, activity.binding.startButton.getVisibility());
        assertEquals(View.GONE, activity.binding.statusText.getVisibility());

        // The remote config values landed in AppPrefs under the keys the listener writes.
        assertEquals(3, AppPrefs.preferences.getInt("setFirebaseAdCounter", -1));
        assertTrue(AppPrefs.preferences.getBoolean("getIsShowAd", false));
        assertEquals(2, AppPrefs.preferences.getInt("setFirbaseUserActionCounter", -1));

        // The click disables the button, starts MainDashboardActivity and finishes the splash, so
        // pressing back does not return to it.
        activity.binding.startButton.performClick();
        assertFalse(activity.binding.startButton.isEnabled());
        assertEquals(MainDashboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void languageChoiceIsStoredForTheDashboard() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lang_list);
        // The adapter has one row per entry in CODES, and row 0 starts out selected.
        assertEquals(LanguageActivity.CODES.length, list.getAdapter().getCount());
        assertTrue(activity.langs.get(0).isSelected());
        // Clicks row 1 with no view and id 1. This moves the selection from row 0 to row 1, stores
        // that row's code under selectLang_pref, sets lang_changed_pref to true and finishes the
        // activity.
        list.performItemClick(null, 1, 1);
        assertTrue(activity.langs.get(1).isSelected());
        assertFalse(activity.langs.get(0).isSelected());
        // The read falls back to "en" when nothing is stored, so getting "es" proves the click
        // wrote the value.
        assertEquals("es", PrefsHelper.instance.getString(activity.getString(R.string.selectLang_pref), "en", activity));
        assertTrue(PrefsHelper.instance.preferences.getBoolean(activity.getString(R.string.lang_changed_pref), false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyPolicyOpensFromBothDialogsAndGoesBack() {
        MainDashboardActivity dashboard = Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
        // The premium icon opens a dialog whose tv_privacy_policy link starts
        // PrivacyPolicyActivity. showPlansDialog then opens the second dialog, whose link with the
        // same id must do the same.
        dashboard.binding.premiumIconId.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_policy).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        dashboard.plansDialog.showPlansDialog(dashboard, false, 8);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_policy).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());

        // Built on its own: the policy text must begin with "Privacy policy", and the back button
        // must finish the screen.
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        TextView text = policy.findViewById(R.id.privacy_text);
        assertTrue(text.getText().toString().startsWith("Privacy policy"));
        policy.findViewById(R.id.back_btn).performClick();
        assertTrue(policy.isFinishing());
    }
}
