package i4;

import com.android.billingclient.api.SkuDetails;

import app.promo.BillingManager;
import prefs.AppPrefs;

/**
 * Hands the monthly SKU to the promo dialog and stores its price.
 */
public final class c_2 implements Runnable {
    public final BillingManager manager;
    public final SkuDetails sku;

    public c_2(BillingManager manager, SkuDetails sku) {
        this.manager = manager;
        this.sku = sku;
    }

    @Override
    public void run() {
        manager.callback.onMonthlyDetails(sku);
        AppPrefs.getInstance(manager.activity).setMonthlyPrice(sku.getPrice());
    }
}
