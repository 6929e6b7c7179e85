package app.billing;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;
import com.google.firebase.analytics.FirebaseAnalytics;

import common.AnnualPurchaseRunnable;
import common.WeeklyPurchaseRunnable;

import java.util.List;

import purchases.DetailsCallback;
import purchases.ResponseResult;
import purchases.TokenCallback;

import app.dispatch.MonthlyPurchaseRunnable;

/**
 * Handles the {@link TokenCallback} result for a purchase token and the
 * {@link DetailsCallback} result, posting a runnable on the UI thread for
 * each known subscription's details.
 */
public final class PurchaseResponseHandler implements TokenCallback, DetailsCallback {

    /**
     * The {@link BillingManager} instance
     */
    public final BillingManager manager;

    public PurchaseResponseHandler(BillingManager manager, int action) {
        this.manager = manager;
    }

    @Override
    public void onTokenResult(ResponseResult result) {
        if (result.responseCode == 0) {
            manager.onAlreadyPurchased();

            try {
                Bundle bundle = new Bundle();
                bundle.putString(
                        "purchased",
                        "Ads_Removed"
                );
                FirebaseAnalytics.getInstance(manager.activity).logEvent(
                        "App_Purchased",
                        bundle
                );
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public void onDetailsResult(ResponseResult result, List list) {
        if (result.responseCode == 0 && list != null && list.size() > 0) {
            for (SkuDetails skuDetails : (Iterable<? extends SkuDetails>) list) {
                if (skuDetails != null && skuDetails.b().equals("com.draterel.weekly.subscription")) {
                    manager.activity.runOnUiThread(new WeeklyPurchaseRunnable(manager, skuDetails));

                } else if (skuDetails != null && skuDetails.b().equals("com.draterel.month.subs")) {
                     manager.activity.runOnUiThread(new MonthlyPurchaseRunnable(manager, skuDetails));
                } else if (skuDetails != null && skuDetails.b().equals("com.draterel.annual.sub")) {
                     manager.activity.runOnUiThread(new AnnualPurchaseRunnable(manager, skuDetails));
                }
            }
        }
    }
}
