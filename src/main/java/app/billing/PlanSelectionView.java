/*
 * Holds the plan dialog's state: the selected plan, its icon views, and the SkuDetails delivered
 * through the BillingListener callbacks. ContinueClickListener reads these details when launching
 * a purchase. Constructing this object creates the BillingManager, which starts the billing
 * connection, and the loading callbacks save the purchased flag in AppPrefs.
 */
package app.billing;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.callbacks.BaseActivity;

import com.android.billingclient.api.SkuDetails;
import com.draterel.maker.icon.creator.template.design.R;

import prefs.AppPrefs;

public class PlanSelectionView implements
        BillingManager.BillingListener {

    public RelativeLayout weeklyLayout, monthlyLayout;
    public ImageView weeklyIcon, monthlyIcon, closeIcon;

    /**
     * Defaults to 2 (monthly), so a continue click made before any plan is tapped uses the monthly
     * details.
     */
    public int selectedPlan = 2;

    public AppPrefs loader;
    public final BillingManager billingManager;

    public SkuDetails weeklyDetails, monthlyDetails, annualDetails;


    public PlanSelectionView(BaseActivity activity) {
        this.loader = AppPrefs.getInstance(activity);
        billingManager = new BillingManager(activity, this);
    }

    /**
     * The icon views must be assigned before this is called. Only 1 and 2 change the icons; any
     * other value leaves both as they are.
     */
    public static void selectPlan(
            PlanSelectionView planView,
            int selectedPlan
    ) {

        switch (selectedPlan) {
            case 1:
                planView.weeklyIcon.setImageResource(R.drawable.icon_tick);
                planView.monthlyIcon.setImageResource(R.drawable.unselected_subs);
                break;

            case 2:
                planView.weeklyIcon.setImageResource(R.drawable.unselected_subs);
                planView.monthlyIcon.setImageResource(R.drawable.icon_tick);
                break;
        }
    }

    @Override
    public void onWeeklyDetails(SkuDetails details) {

        weeklyDetails = details;
    }

    @Override
    public void onMonthlyDetails(SkuDetails details) {

        monthlyDetails = details;
    }

    @Override
    public void onAnnualDetails(SkuDetails details) {

        annualDetails = details;
    }

    /**
     * Saves purchased=false. ListenerNotifier action 1 reaches this when no subscription is found.
     */
    @Override
    public void hideLoading() {
        loader.setAppPurchased(false);
    }

    /**
     * Saves purchased=true. ListenerNotifier action 0 reaches this once a purchase is found or
     * acknowledged.
     */
    @Override
    public void showLoading() {
        loader.setAppPurchased(true);
    }
}
