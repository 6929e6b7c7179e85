/*
 * Runs with the monthly SKU from the promo manager's detail query: the promo callback is told
 * first, then the price string goes through the same AppPrefs setter that the plan selection's
 * MonthlyPurchaseRunnable uses.
 */
package app.promo;

import com.android.billingclient.api.SkuDetails;

import prefs.AppPrefs;

/**
 * Hands the monthly SKU to the promo dialog and stores its price.
 */
public final class MonthlyDetailsRunnable implements Runnable {
    public final BillingManager manager;
    public final SkuDetails sku;

    public MonthlyDetailsRunnable(BillingManager manager, SkuDetails sku) {
        this.manager = manager;
        this.sku = sku;
    }

    @Override
    public void run() {
        manager.callback.onMonthlyDetails(sku);
        AppPrefs.getInstance(manager.activity).setMonthlyPrice(sku.getPrice());
    }
}
