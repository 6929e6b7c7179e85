/*
 * Robolectric tests for subscription billing and the plan dialogs. Purchases and SKU details are
 * built from JSON strings and fed straight into the billing managers' listener methods. The main
 * looper is then idled, so posted work finishes before preferences and views are checked. Each
 * test starts from reset shared state and a fresh preview activity. The billing client never
 * becomes ready, so every continue tap ends in the error toast.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.draterel.maker.icon.creator.template.design.R;
import com.draterel.maker.icon.creator.template.design.TestState;
import com.draterel.maker.icon.creator.template.design.activities.PreviewActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import app.callbacks.BaseActivity;
import app.dispatch.ActionTask;
import app.dispatch.MultiTask;
import app.promo.PlansDialog;
import app.promo.PremiumDialogController;
import app.promo.PurchaseListener;
import prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * In the billing library, response code 0 means success and 6 means a general error.
     */
    private static final BillingResult OK = BillingResult.newBuilder().setResponseCode(0).build();
    private static final BillingResult ERROR = BillingResult.newBuilder().setResponseCode(6).build();
    private BaseActivity activity;
    private AppPrefs prefs;

    @Before
    public void start() {
        TestState.reset();
        activity = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        prefs = AppPrefs.getInstance(activity);
    }

    /**
     * Builds a purchase in the purchased state with a fixed token; only the product id and the
     * acknowledged flag vary.
     */
    private static Purchase purchase(String sku, boolean acknowledged) throws JSONException {
        return new Purchase("{\"productId\":\"" + sku + "\",\"purchaseState\":0,\"purchaseToken\":\"token\",\"acknowledged\":"
                + acknowledged + "}", "signature");
    }

    /**
     * Builds subscription details carrying only a product id and a display price.
     */
    private static SkuDetails sku(String id, String price) throws JSONException {
        return new SkuDetails("{\"productId\":\"" + id + "\",\"type\":\"subs\",\"price\":\"" + price + "\"}");
    }

    /**
     * Runs everything posted to the main looper, so results delivered there are visible to the
     * assertions that follow.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void purchasesMarkThePlanPaidAndSkuDetailsStorePrices() throws JSONException {
        PlanSelectionView plans = new PlanSelectionView(activity);
        BillingManager manager = plans.billingManager;
        // The manager is not ready right after construction, and idling alone does not mark the
        // app purchased.
        assertFalse(manager.isReady());
        idle();
        assertFalse(prefs.isAppPurchased());

        // Trace: the acknowledged annual purchase returns false. The unacknowledged monthly one
        // returns true but leaves the app unpurchased. The acknowledged weekly one returns true
        // and marks the app purchased once the looper runs.
        assertFalse(manager.handlePurchases(Collections.singletonList(purchase("com.draterel.annual.sub", true))));
        assertTrue(manager.handlePurchases(Collections.singletonList(purchase("com.draterel.month.subs", false))));
        idle();
        assertFalse(prefs.isAppPurchased());
        assertTrue(manager.handlePurchases(Collections.singletonList(purchase("com.draterel.weekly.subscription", true))));
        idle();
        assertTrue(prefs.isAppPurchased());

        // An error reply with no purchases from the history query clears the purchased flag again.
        new MultiTask(new HistoryQueryHandler(manager)).onQueryPurchasesResponse(ERROR, null);
        idle();
        assertFalse(prefs.isAppPurchased());

        // Details are matched by id: the monthly entry is kept on the view, and each price string
        // is stored exactly as given, separators included.
        new PurchaseResponseHandler(manager, 1).onSkuDetailsResponse(OK, Arrays.asList(
                sku("com.draterel.weekly.subscription", "Rs 100.00"), sku("com.draterel.month.subs", "Rs 300.00"),
                sku("com.draterel.annual.sub", "Rs 1,200.00")));
        idle();
        assertEquals("com.draterel.month.subs", plans.monthlyDetails.getSku());
        assertEquals("Rs 100.00", prefs.getWeeklyPrice());
        assertEquals("Rs 300.00", prefs.getMonthlyPrice());
        assertEquals("Rs 1,200.00", prefs.getAnnuallyPrice());
    }

    @Test
    public void promoManagerHandsSkusOnAndLogsTheCompletedPurchase() throws JSONException {
        PlansDialog dialog = new PlansDialog(activity);
        app.promo.BillingManager manager = dialog.billing;
        // Only annual and weekly details are sent; the annual one lands on the dialog and the
        // weekly price is stored.
        new MultiTask(manager).onSkuDetailsResponse(OK, Arrays.asList(sku("com.draterel.annual.sub", "Rs 900.00"),
                sku("com.draterel.weekly.subscription", "Rs 50.00")));
        idle();
        assertEquals("com.draterel.annual.sub", dialog.annualSku.getSku());
        assertEquals("Rs 50.00", prefs.getWeeklyPrice());

        // Empty history and purchase query replies leave the app unpurchased.
        new ActionTask(manager).onPurchaseHistoryResponse(OK, null);
        new PurchaseListener(manager, 1).onQueryPurchasesResponse(OK, Collections.emptyList());
        idle();
        assertFalse(prefs.isAppPurchased());

        // Launching records the plan's event name and number. A successful acknowledge then marks
        // the app purchased and logs three events, oldest first: the plan name, Pro_Version_8,
        // then App_Purchased_1_0.
        manager.launchPurchase(dialog.annualSku, "purchased_annually", 8);
        new PurchaseListener(manager, 0).onAcknowledgePurchaseResponse(OK);
        idle();
        assertTrue(prefs.isAppPurchased());
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
        int last = analytics.events.size() - 1;
        assertEquals("App_Purchased_1_0", analytics.events.get(last).name);
        assertEquals("Pro_Version_8", analytics.events.get(last - 1).name);
        assertEquals("purchased_annually", analytics.events.get(last - 2).name);
    }

    @Test
    public void plansDialogShowsPricesDiscountsPagerAndSelection() throws InterruptedException {
        // Trace with weekly 100, monthly 300 and annual 1200: the monthly plan per week is 300 / 4
        // = 75, which is 25% off the weekly 100, and the annual per month is 1200 / 12 = 100.0.
        // The annual discount is expected to show 76%.
        prefs.setWeeklyPrice("Rs 100.00");
        prefs.setMonthlyPrice("Rs 300.00");
        prefs.setAnnuallyPrice("Rs 1200.00");
        PlansDialog plans = new PlansDialog(activity);
        plans.showPlansDialog(activity, false, 8);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("75 per week", ((TextView) dialog.findViewById(R.id.monthly_discount_id)).getText().toString());
        assertEquals("25%\nOFF", ((TextView) dialog.findViewById(R.id.tv_percentage_value_monthly)).getText().toString());
        assertEquals("Rs 100.0 per month", ((TextView) dialog.findViewById(R.id.tv_percentage_value_annually)).getText().toString());
        assertEquals("76%\nOFF", ((TextView) dialog.findViewById(R.id.annually_price_discount)).getText().toString());

        LinearLayout dots = dialog.findViewById(R.id.dots_layout);
        // The dots and the pager adapter are set up off the calling thread, so the test waits
        // until nine dots exist and the adapter is attached.
        TestState.waitFor(() -> dots.getChildCount() == 9 && plans.viewPager.getAdapter() != null);
        // After 2100 ms of main-looper time, the pager has moved from page 0 to page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(1, plans.viewPager.getCurrentItem());

        // Choosing weekly shows its selected oval and the continue label. Continuing without a
        // ready billing client shows the error toast and closes the dialog.
        dialog.findViewById(R.id.weekly_layout_id).performClick();
        assertEquals(R.drawable.icon_selected_oval,
                shadowOf(((ImageView) dialog.findViewById(R.id.iv_weekly_selected)).getDrawable()).getCreatedFromResId());
        assertEquals(activity.getString(R.string.continueS), plans.continueButton.getText().toString());
        dialog.findViewById(R.id.contiue_btn_id).performClick();
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // A currency without decimals is read whole and keeps its own label.
        prefs.setWeeklyPrice("\u00a51000");
        prefs.setMonthlyPrice("\u00a53000");
        prefs.setAnnuallyPrice("\u00a512000");
        plans.showPlansDialog(activity, false, 8);
        Dialog yen = ShadowDialog.getLatestDialog();
        // Trace: 3000 / 4 = 750 per week and 12000 / 12 = 1000.0 per month, with the symbol set
        // apart from the amount by a space.
        assertEquals("750 per week", ((TextView) yen.findViewById(R.id.monthly_discount_id)).getText().toString());
        assertEquals("\u00a5 1000.0 per month", ((TextView) yen.findViewById(R.id.tv_percentage_value_annually)).getText().toString());
        assertEquals("76%\nOFF", ((TextView) yen.findViewById(R.id.annually_price_discount)).getText().toString());
        TestState.waitFor(() -> ((LinearLayout) yen.findViewById(R.id.dots_layout)).getChildCount() == 9);
    }

    @Test
    public void premiumDialogMarksThePlanAndCloses() {
        // Only the annual price is set, so 1200 / 12 gives the 100.0 per month line.
        prefs.setAnnuallyPrice("Rs 1200.00");
        PremiumDialogController premium = new PremiumDialogController(activity);
        premium.show(activity, false, 8);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Rs 100.0 per month", ((TextView) dialog.findViewById(R.id.tv_percentage_value_annually)).getText().toString());
        // Tapping annual sets selectedPlan to 3 and outlines its layout; continue then fails,
        // because billing is not ready.
        dialog.findViewById(R.id.annually_layout_id).performClick();
        assertEquals(3, premium.selectedPlan);
        assertEquals(R.drawable.outer_line_bg, shadowOf(premium.annualLayout.getBackground()).getCreatedFromResId());
        dialog.findViewById(R.id.contiue_btn_id).performClick();
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        premium.show(activity, false, 8);
        // Reopening and tapping close dismisses the newest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.icon_close).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void planSelectionTicksAndClosesWhenBillingIsNotReady() {
        PlanSelectionView plans = new PlanSelectionView(activity);
        Dialog dialog = new Dialog(activity);
        // The premium layout is inflated only to supply real icon views, which are put into the
        // plan view by hand.
        dialog.setContentView(R.layout.premium_dilaog);
        plans.weeklyIcon = dialog.findViewById(R.id.selected_icon_id);
        plans.monthlyIcon = dialog.findViewById(R.id.selected_icon2);
        // Weekly sets plan 1 and ticks its icon; monthly then ticks its own icon.
        new WeeklyPlanClickListener(plans).onClick(null);
        assertEquals(1, plans.selectedPlan);
        assertEquals(R.drawable.icon_tick, shadowOf(plans.weeklyIcon.getDrawable()).getCreatedFromResId());
        new MonthlyPlanClickListener(plans).onClick(null);
        assertEquals(R.drawable.icon_tick, shadowOf(plans.monthlyIcon.getDrawable()).getCreatedFromResId());
        dialog.show();
        // With billing not ready, continue shows the error toast and dismisses the dialog without
        // loading monthly details, while the manager itself is kept.
        new ContinueClickListener(plans, activity, dialog).onClick(null);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertNull(plans.monthlyDetails);
        assertNotNull(plans.billingManager);
    }
}
