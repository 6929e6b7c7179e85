/*
 * Robolectric tests for MainDashboardActivity. Before every test, TestState.reset() runs and a
 * fresh activity is built. Each test then clicks views through the activity's binding and fields
 * and checks visibility, dialogs, toasts and the intents recorded by the shadow activity. idle
 * advances the main looper by simulated time so delayed work runs, such as the plans dialog or a
 * language change. Preference values written through AppPrefs and PrefsHelper choose between the
 * purchase, counter and language branches.
 */
package com.draterel.maker.icon.creator.template.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;


import com.draterel.maker.icon.creator.template.design.activities.ActivitySavedImages;
import com.draterel.maker.icon.creator.template.design.activities.LabelMakerActivity;
import com.draterel.maker.icon.creator.template.design.activities.LanguageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import prefs.AppPrefs;
import prefs.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private MainDashboardActivity activity;

    @Before
    public void start() {
        // Reset runs before building, so the new activity starts from the state TestState sets up.
        TestState.reset();
        activity = Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void menuOpensClosesFromOverlayAndBack() {
        View menu = activity.menuLayout;
        // The hamburger icon toggles the menu: the first click shows it and the second hides it.
        activity.binding.hamburgerIconId.performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        activity.binding.hamburgerIconId.performClick();
        assertEquals(View.GONE, menu.getVisibility());
        activity.binding.hamburgerIconId.performClick();
        // Clicking menuLayout inside the bottom layout also closes an open menu.
        activity.binding.bottomLayoutId.menuLayout.performClick();
        assertEquals(View.GONE, menu.getVisibility());
        activity.binding.hamburgerIconId.performClick();
        // Back with the menu open only closes the menu. exitDialog staying null proves no exit
        // dialog was created.
        activity.onBackPressed();
        assertEquals(View.GONE, menu.getVisibility());
        assertNull(activity.exitDialog);
    }

    @Test
    public void exitDialogCancelsAndLeaves() {
        // Back with the menu closed shows the exit dialog. It is not cancelable, so only its
        // buttons close it.
        activity.onBackPressed();
        Dialog dialog = activity.exitDialog;
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        activity.exitDialogView.findViewById(R.id.cancel_btn_id).performClick();
        assertFalse(dialog.isShowing());
        // A second back reuses the inflated view that is already there rather than inflating a new
        // one.
        View reused = activity.exitDialogView;
        activity.onBackPressed();
        assertEquals(reused, activity.exitDialogView);
        // Yes finishes the activity.
        activity.exitDialogView.findViewById(R.id.yes_btn_id).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateUsAsksFirstThenMailsOrOpensTheStore() {
        activity.binding.bottomLayoutId.iconRateUsId.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RatingBar stars = dialog.findViewById(R.id.rating_bar);
        // The rating starts unset, so yes only shows the rate_first toast and leaves the dialog
        // open.
        assertEquals(5, stars.getNumStars());
        dialog.findViewById(R.id.yes_btn_id).performClick();
        assertEquals(activity.getString(R.string.rate_first), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // An activity handling SENDTO with mailto is registered in the shadow package manager so
        // the mail intent can resolve.
        IntentFilter mail = new IntentFilter(Intent.ACTION_SENDTO);
        mail.addDataScheme("mailto");
        mail.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName mailApp = new ComponentName("mail.app", "mail.app.Compose");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(mailApp, mail);
        // A rating of 2 sends an email addressed to account_email as the first recipient and
        // closes the dialog.
        stars.setRating(2);
        dialog.findViewById(R.id.yes_btn_id).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals(activity.getString(R.string.account_email), sent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertFalse(dialog.isShowing());

        activity.binding.bottomLayoutId.iconRateUsId.performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(5);
        dialog.findViewById(R.id.yes_btn_id).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());

        activity.binding.bottomLayoutId.iconRateUsId.performClick();
        dialog = ShadowDialog.getLatestDialog();
        // The close icon dismisses the dialog.
        dialog.findViewById(R.id.icon_close_id).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void moreAppsAndShareOpenTheirIntents() {
        // More apps searches the store by the account_name publisher.
        activity.binding.bottomLayoutId.iconMoreAppsId.performClick();
        assertEquals("market://search?q=pub:" + activity.getString(R.string.account_name),
                shadowOf(activity).getNextStartedActivity().getDataString());
        activity.binding.bottomLayoutId.iconShareAppId.performClick();
        // Share starts a chooser whose EXTRA_INTENT is an ACTION_SEND carrying text with this
        // package's id.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + activity.getPackageName()));
    }

    @Test
    public void languageButtonOpensChoiceAndAChangeAppliesOnResume() {
        activity.binding.langBtn.performClick();
        assertEquals(LanguageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Storing es together with the changed flag matches a choice made in LanguageActivity.
        // onResume then applies the Spanish strings and clears the flag, which is why reading it
        // with a default of true must give false.
        PrefsHelper.instance.putString(activity.getString(R.string.selectLang_pref), "es", activity);
        PrefsHelper.instance.putBoolean(activity.getString(R.string.lang_changed_pref), true, activity);
        activity.onResume();
        assertEquals("Crear etiqueta", activity.binding.tvCrtLbl.getText().toString());
        assertEquals("Califícanos", activity.binding.bottomLayoutId.rateUsTxt.getText().toString());
        assertFalse(PrefsHelper.instance.preferences.getBoolean(activity.getString(R.string.lang_changed_pref), true));

        // restarted is built after es is stored, so it starts in Spanish. After
        // changeLanguage("en") on the first activity and 300 ms of idle time, the text of this
        // other instance is unchanged.
        MainDashboardActivity restarted = Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
        activity.changeLanguage("en");
        idle(300);
        assertEquals("Crear etiqueta", restarted.binding.tvCrtLbl.getText().toString());
    }

    @Test
    public void createAndSavedLabelsGoThroughTheInterstitial() {
        // From a counter of 0, a click starts LabelMakerActivity and raises the counter to 1.
        AppPrefs.getInstance(activity).setUserActionCounter(0);
        activity.binding.createLabelLayoutId.performClick();
        assertEquals(LabelMakerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, AppPrefs.getInstance(activity).getUserActionCounter());

        // From 5, a click still starts ActivitySavedImages but resets the counter to 0.
        AppPrefs.getInstance(activity).setUserActionCounter(5);
        activity.binding.savedLabelLayoutId.performClick();
        assertEquals(ActivitySavedImages.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, AppPrefs.getInstance(activity).getUserActionCounter());
    }

    @Test
    public void unpaidStartHidesTheUnfilledAdAndOffersThePlans() {
        // Without a purchase, the ad frame stays GONE.
        assertEquals(View.GONE, activity.binding.frameLayoutId.getVisibility());
        // After 300 ms the plans dialog with lifetime_layout_id appears. The premium icon then
        // opens the dialog containing percentage_value.
        idle(300);
        Dialog plans = ShadowDialog.getLatestDialog();
        assertNotNull(plans.findViewById(R.id.lifetime_layout_id));
        activity.binding.premiumIconId.performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.percentage_value));
    }

    @Test
    public void paidStartShowsNoAdsNorPlans() {
        idle(300);
        // The plans dialog from the unpaid activity is recorded first.
        Dialog before = ShadowDialog.getLatestDialog();
        AppPrefs.getInstance(activity).setAppPurchased(true);
        // After the app is marked purchased, a new activity hides the ad frame and the premium
        // icon. The latest dialog is still the recorded one, so no new plans dialog was shown.
        MainDashboardActivity paid = Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
        idle(300);
        assertEquals(View.GONE, paid.binding.frameLayoutId.getVisibility());
        assertEquals(View.GONE, paid.binding.premiumIconId.getVisibility());
        assertEquals(before, ShadowDialog.getLatestDialog());
    }
}
