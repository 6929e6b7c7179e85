/*
 * Runs with the annual SKU details: it passes them to the BillingManager's listener if one is set,
 * then stores the price string in AppPrefs, using the manager's activity as the context.
 */
package common;

import com.android.billingclient.api.SkuDetails;

import app.billing.BillingManager;
import prefs.AppPrefs;

/**
 * Hands the annual SKU to the plan selection and stores its price.
 */
public final class AnnualPurchaseRunnable implements Runnable {
    public final BillingManager manager;
    public final SkuDetails sku;

    public AnnualPurchaseRunnable(BillingManager manager, SkuDetails sku) {
        this.manager = manager;
        this.sku = sku;
    }

    @Override
    public void run() {
        if (manager.listener != null) {
            manager.listener.onAnnualDetails(sku);
        }
        // The price is stored whether or not a listener was set.
        AppPrefs.getInstance(manager.activity).setAnnuallyPrice(sku.getPrice());
    }
}
