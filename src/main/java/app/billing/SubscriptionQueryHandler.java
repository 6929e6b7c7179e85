/*
 * Runs the second half of the startup chain. When purchase history loads, it queries current
 * subscription purchases using a new instance of itself, then passes them to handlePurchases. If
 * that query fails or finds no matching purchase, it clears the purchased flag and requests
 * product details so a plan can be bought.
 */
package app.billing;

import java.util.List;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;

/**
 * Handles the purchase history result by querying the current subscription
 * purchases, and handles those purchases.
 */
public final class SubscriptionQueryHandler implements PurchaseHistoryResponseListener, PurchasesResponseListener {
    /**
     * The {@link BillingManager} instance
     */
    public final BillingManager manager;

    /**
     * The action argument is not stored; the same class answers both callbacks.
     */
    public SubscriptionQueryHandler(BillingManager manager, int action) {
        this.manager = manager;
    }

    @Override
    public void onPurchaseHistoryResponse(BillingResult result, List list) {
        if (result.getResponseCode() == 0 && !manager.isClientMissing()) {
            // purchase history loaded: query the current subscription purchases
            manager.billingClient.queryPurchasesAsync(
                    "subs",
                    new SubscriptionQueryHandler(manager, 1)
            );
        }
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List list) {
        // The || short-circuits, so a failed response skips handlePurchases entirely. A true
        // result means handlePurchases has already acknowledged or reported the purchase.
        if (result.getResponseCode() != 0 || !manager.handlePurchases(list)) {
            // no subscription found: notify the listener and query the subscription details
            manager.activity.runOnUiThread(new ListenerNotifier(manager, 1));
            // querySubscriptions returns early if the client is gone, so in that case only the
            // flag is cleared.
            manager.querySubscriptions();
        }

    }

}
