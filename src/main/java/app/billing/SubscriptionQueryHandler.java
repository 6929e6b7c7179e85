package app.billing;

import java.util.List;

import purchases.HistoryCallback;
import purchases.PurchaseListCallback;
import purchases.ResponseResult;

/**
 * Handles the purchase history result by querying the current subscription
 * purchases, and handles those purchases.
 */
public final class SubscriptionQueryHandler implements HistoryCallback, PurchaseListCallback {
    /**
     * The {@link BillingManager} instance
     */
    public final BillingManager manager;

    public SubscriptionQueryHandler(BillingManager manager, int action) {
        this.manager = manager;
    }

    @Override
    public void onHistoryResult(ResponseResult result, List list) {
        if (result.responseCode == 0 && !manager.isClientMissing()) {
            // purchase history loaded: query the current subscription purchases
            manager.billingClient.e(
                    "subs",
                    new SubscriptionQueryHandler(manager, 1)
            );
        }
    }

    @Override
    public void onPurchaseListResult(ResponseResult result, List list) {
        if (result.responseCode != 0 || !manager.handlePurchases(list)) {
            // no subscription found: notify the listener and query the subscription details
            manager.activity.runOnUiThread(new ListenerNotifier(manager, 1));
            manager.querySubscriptions();
        }

    }

}
