/*
 * Runs with the weekly SKU from the promo manager's detail query: the final callback gets the SKU
 * without a null check, then AppPrefs stores its formatted price string.
 */
package app.promo;

import com.android.billingclient.api.SkuDetails;

import prefs.AppPrefs;

/**
 * Hands the weekly SKU to the promo dialog and stores its price.
 */
public final class WeeklyDetailsRunnable implements Runnable {
    public final BillingManager manager;
    public final SkuDetails sku;

    public WeeklyDetailsRunnable(BillingManager manager, SkuDetails sku) {
        this.manager = manager;
        this.sku = sku;
    }

    @Override
    public void run() {
        manager.callback.onWeeklyDetails(sku);
        AppPrefs.getInstance(manager.activity).setWeeklyPrice(sku.getPrice());
    }
}
