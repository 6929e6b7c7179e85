/*
 * Posted with one monthly SKU for the plan selection's BillingManager. The listener gets the SKU
 * only when one is attached, but the price string is stored in AppPrefs either way.
 */
package app.dispatch;

import com.android.billingclient.api.SkuDetails;

import app.billing.BillingManager;
import prefs.AppPrefs;

/**
 * Hands the monthly SKU to the plan selection and stores its price.
 */
public final class MonthlyPurchaseRunnable implements Runnable {
    public final BillingManager manager;
    public final SkuDetails sku;

    public MonthlyPurchaseRunnable(BillingManager manager, SkuDetails sku) {
        this.manager = manager;
        this.sku = sku;
    }

    @Override
    public void run() {
        if (manager.listener != null) {
            manager.listener.onMonthlyDetails(sku);
        }
        AppPrefs.getInstance(manager.activity).setMonthlyPrice(sku.getPrice());
    }
}
