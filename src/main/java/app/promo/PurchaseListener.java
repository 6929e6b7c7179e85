/*
 * Handles two Play Billing replies for BillingManager. An acknowledge reply with code 0 (OK)
 * reports completion to the manager, then logs a Firebase event named by the manager's
 * purchaseEventName, a pro-version event and an app-version event. A purchase-query reply hands
 * the list to the manager and reports failure when the query or the handling fails.
 */
package app.promo;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import app.dispatch.UiUpdateTask;

public final class PurchaseListener implements AcknowledgePurchaseResponseListener, PurchasesResponseListener {
    public final BillingManager billing;

    public PurchaseListener(BillingManager manager, int listenerType) {
        this.billing = manager;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        BillingManager manager = billing;
        // Non-zero codes are ignored here: neither completion nor failure is reported.
        if (billingResult.getResponseCode() == 0) {
            manager.onPurchaseComplete();
            try {
                Bundle purchaseBundle = new Bundle();
                purchaseBundle.putString("purchased", "Ads_Removed");
                FirebaseAnalytics.getInstance(manager.activity)
                        .logEvent(manager.purchaseEventName, purchaseBundle);
                AppUtils.logAnalyticsEvent(manager.activity, "Pro_Version_" + manager.proVersion);
                // Dots in the version name become underscores, so "1.2.3" is logged as
                // App_Purchased_1_2_3.
                try {
                    PackageInfo packageInfo = manager.activity.getPackageManager()
                            .getPackageInfo(manager.activity.getPackageName(), 0);
                    AppUtils.logAnalyticsEvent(manager.activity,
                            "App_Purchased_" + packageInfo.versionName.replace(".", "_"));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List purchases) {
        BillingManager manager = billing;
        // handlePurchases runs only when the query succeeded, because the || stops at the first
        // true test; a UI update is posted before the failure callback.
        if (result.getResponseCode() != 0 || !manager.handlePurchases(purchases)) {
            manager.activity.runOnUiThread(new UiUpdateTask(manager));
            manager.onPurchaseFailed();
        }
    }
}
