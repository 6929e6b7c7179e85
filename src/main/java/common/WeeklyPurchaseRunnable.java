/*
 * Runs with the weekly SKU details: it passes them to the BillingManager's listener if one is set,
 * then stores the price string in AppPrefs, using the manager's activity as the context.
 */
package common;

import com.android.billingclient.api.SkuDetails;

import app.billing.BillingManager;
import prefs.AppPrefs;

/**
 * Hands the weekly SKU to the plan selection and stores its price.
 */
public final class WeeklyPurchaseRunnable implements Runnable {
    public final BillingManager manager;
    public final SkuDetails sku;

    public WeeklyPurchaseRunnable(BillingManager manager, SkuDetails sku) {
        this.manager = manager;
        this.sku = sku;
    }

    @Override
    public void run() {
        if (manager.listener != null) {
            manager.listener.onWeeklyDetails(sku);
        }
        // The price is stored whether or not a listener was set.
        AppPrefs.getInstance(manager.activity).setWeeklyPrice(sku.getPrice());
    }
}
