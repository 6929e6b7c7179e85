/*
 * After a successful purchase-history response, and only while a client exists, starts a query of
 * current subscription purchases. The results go to a MultiTask built around this handler. The
 * history records themselves are never read. A failed response or a missing client ends the chain
 * without notifying the listener.
 */
package app.billing;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import app.dispatch.MultiTask;

public class HistoryQueryHandler implements PurchaseHistoryResponseListener {

    /**
     * The {@link BillingManager} instance
     */
    public final BillingManager manager;

    public HistoryQueryHandler(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onPurchaseHistoryResponse(
            BillingResult result,
            List<PurchaseHistoryRecord> purchaseHistoryRecords
    ) {
        int response = result.getResponseCode();
        if (response == 0) {

            if (manager.isClientMissing()) {
                return;
            }

            // purchase history loaded: query the current subscription purchases
            manager.billingClient.queryPurchasesAsync(
                    "subs",
                    new MultiTask(this)
            );
        }

    }

}
