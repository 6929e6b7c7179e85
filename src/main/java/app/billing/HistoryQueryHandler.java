package app.billing;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

import purchases.HistoryCallback;
import purchases.ResponseResult;

import app.dispatch.MultiTask;

public class HistoryQueryHandler implements HistoryCallback {

    /**
     * The {@link BillingManager} instance
     */
    public final BillingManager manager;

    public HistoryQueryHandler(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onHistoryResult(
            ResponseResult result,
            List<PurchaseHistoryRecord> purchaseHistoryRecords
    ) {
        int response = result.responseCode;
        if (response == 0) {

            if (manager.isClientMissing()) {
                return;
            }

            // purchase history loaded: query the current subscription purchases
            manager.billingClient.e(
                    "subs",
                    new MultiTask(this)
            );
        }

    }

}
