/*
 * Answers two billing callbacks for BillingManager: the acknowledgement started by
 * consumePurchase, and the product-details response started by querySubscriptions. A successful
 * acknowledgement marks the app purchased through onAlreadyPurchased and logs an analytics event.
 * A details response is split by product ID, and each entry is passed to its own runnable on the
 * UI thread.
 */
package app.billing;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;
import com.google.firebase.analytics.FirebaseAnalytics;

import common.AnnualPurchaseRunnable;
import common.WeeklyPurchaseRunnable;

import java.util.List;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;

import app.dispatch.MonthlyPurchaseRunnable;

/**
 * Handles the {@link TokenCallback} result for a purchase token and the
 * {@link DetailsCallback} result, posting a runnable on the UI thread for
 * each known subscription's details.
 */
public final class PurchaseResponseHandler implements AcknowledgePurchaseResponseListener, SkuDetailsResponseListener {

    /**
     * The {@link BillingManager} instance
     */
    public final BillingManager manager;

    /**
     * The action argument is not stored. Which callback fires depends on the billing call this
     * instance is passed to.
     */
    public PurchaseResponseHandler(BillingManager manager, int action) {
        this.manager = manager;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        // Non-OK acknowledgement results are dropped. The purchased flag is then not set, and the
        // purchase stays unacknowledged until handlePurchases meets it again.
        if (result.getResponseCode() == 0) {
            manager.onAlreadyPurchased();

            try {
                Bundle bundle = new Bundle();
                bundle.putString(
                        "purchased",
                        "Ads_Removed"
                );
                // An analytics failure is swallowed here, so it cannot affect the purchased state
                // set just before.
                FirebaseAnalytics.getInstance(manager.activity).logEvent(
                        "App_Purchased",
                        bundle
                );
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List list) {
        // A failed, null or empty result does nothing. PlanSelectionView's details then stay null,
        // and its continue button shows an error toast.
        if (result.getResponseCode() == 0 && list != null && list.size() > 0) {
            for (SkuDetails skuDetails : (Iterable<? extends SkuDetails>) list) {
                // IDs are matched exactly; null entries and unknown IDs are skipped.
                if (skuDetails != null && skuDetails.getSku().equals("com.draterel.weekly.subscription")) {
                    manager.activity.runOnUiThread(new WeeklyPurchaseRunnable(manager, skuDetails));

                } else if (skuDetails != null && skuDetails.getSku().equals("com.draterel.month.subs")) {
                     manager.activity.runOnUiThread(new MonthlyPurchaseRunnable(manager, skuDetails));
                } else if (skuDetails != null && skuDetails.getSku().equals("com.draterel.annual.sub")) {
                     manager.activity.runOnUiThread(new AnnualPurchaseRunnable(manager, skuDetails));
                }
            }
        }
    }
}
