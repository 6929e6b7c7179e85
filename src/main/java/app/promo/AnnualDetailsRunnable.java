/*
 * Runs with the annual SKU from the promo manager's detail query: the promo callback gets the SKU,
 * and its formatted price is stored in AppPrefs. The manager's callback field is final and set in
 * its constructor, so it is called without a null check.
 */
package app.promo;

import com.android.billingclient.api.SkuDetails;

import prefs.AppPrefs;

/**
 * Hands the annual SKU to the promo dialog and stores its price.
 */
public final class AnnualDetailsRunnable implements Runnable {
    public final BillingManager manager;
    public final SkuDetails sku;

    public AnnualDetailsRunnable(BillingManager manager, SkuDetails sku) {
        this.manager = manager;
        this.sku = sku;
    }

    @Override
    public void run() {
        manager.callback.onAnnualDetails(sku);
        AppPrefs.getInstance(manager.activity).setAnnuallyPrice(sku.getPrice());
    }
}
