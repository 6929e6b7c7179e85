package app.promo;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import billing.BillingOutcome;
import billing.PurchaseUpdateListener;
import billing.ResponseListener;

public final class PurchaseListener implements ResponseListener, PurchaseUpdateListener {
    public final BillingManager billing;

    public PurchaseListener(BillingManager manager, int listenerType) {
        this.billing = manager;
    }

    @Override
    public void onResponse(BillingOutcome billingResult) {
        BillingManager manager = billing;
        if (billingResult.code == 0) {
            manager.onPurchaseComplete();
            try {
                Bundle purchaseBundle = new Bundle();
                purchaseBundle.putString("purchased", "Ads_Removed");
                FirebaseAnalytics.getInstance(manager.activity)
                        .logEvent(manager.purchaseEventName, purchaseBundle);
                AppUtils.logAnalyticsEvent(manager.activity, "Pro_Version_" + manager.proVersion);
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
    public void onPurchaseUpdate(BillingOutcome result, List purchases) {
        BillingManager manager = billing;
        if (result.code != 0 || !manager.handlePurchases(purchases)) {
            manager.activity.runOnUiThread(new androidx.emoji2.text.l_2(manager));
            manager.onPurchaseFailed();
        }
    }
}
