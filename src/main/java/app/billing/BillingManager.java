/*
 * Wraps a Play Billing client for subscriptions. The constructor connects, and once setup reports
 * OK it starts purchase-history queries. Their handlers then fetch the current purchases and pass
 * them to handlePurchases. A purchased weekly or monthly subscription is either acknowledged
 * through consumePurchase or reported through onAlreadyPurchased. When none is found,
 * SubscriptionQueryHandler calls querySubscriptions so PurchaseResponseHandler can deliver product
 * details. The handlers share the billingClient, activity and listener fields, and isClientMissing
 * guards every client call; the result of launchPurchaseFlow comes back through
 * onPurchasesUpdated.
 */
package app.billing;

import app.callbacks.BaseActivity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;



public class BillingManager implements PurchasesUpdatedListener {
    /**
     * HistoryQueryHandler and SubscriptionQueryHandler read this field directly to issue follow-up
     * queries. Every method here treats null as "no client" and returns without doing anything.
     */
    public BillingClient billingClient;
    public final BaseActivity activity;
    public BillingListener listener;

    public BillingManager(final BaseActivity activity, BillingListener listener) {
        this.activity = activity;
        this.listener = listener;

        // The check runs after the fields are set but before the builder, so a null activity fails
        // here and not inside BillingClient.newBuilder.
        if (activity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }

        billingClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(this).build();

        if (!billingClient.isReady()) {
            this.billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult result) {
                    // Response code 0 is BillingResponseCode.OK. Any other setup result leaves the
                    // chain unstarted, so no purchases are checked and no details are loaded. Two
                    // history queries run, one answered by HistoryQueryHandler and one by
                    // SubscriptionQueryHandler.
                    if (result.getResponseCode() == 0 && !isClientMissing()) {
                        billingClient.queryPurchaseHistoryAsync("subs",
                                new HistoryQueryHandler(BillingManager.this));

                        billingClient.queryPurchaseHistoryAsync(
                                "subs",
                                new SubscriptionQueryHandler(BillingManager.this, 0)
                        );
                    }
                }

                // A disconnection is ignored and no reconnect is attempted; isReady then reports
                // the client's own connection state.
                @Override
                public void onBillingServiceDisconnected() {
                }
            });
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> list) {
        // Only OK results are handled, so cancelled or failed flows are dropped. A null list makes
        // handlePurchases return false.
        if (result.getResponseCode() == 0) {
            this.handlePurchases(list);
        }
    }


    /**
     * Acknowledges the purchase rather than consuming it, and the outcome goes to
     * PurchaseResponseHandler.onAcknowledgePurchaseResponse. The params are built before the
     * client check, so a null token throws even when no client exists.
     */
    public void consumePurchase(Purchase purchase) {
        String purchaseToken = purchase.getPurchaseToken();

        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }

        String token = purchaseToken;
        AcknowledgePurchaseParams consumeParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(token).build();

        if (this.isClientMissing()) {
            return;
        }

        this.billingClient.acknowledgePurchase(consumeParams, new PurchaseResponseHandler(this, 0));
    }

    /**
     * The activity hosts the billing UI. The call is skipped without any notice when there is no
     * client.
     */
    public void launchPurchaseFlow(SkuDetails sku) {

        if (isClientMissing()) {
            return;
        }

        BillingFlowParams.Builder flowParams = BillingFlowParams.newBuilder();
        ArrayList<SkuDetails> skuDetailsList = new ArrayList();
        skuDetailsList.add(sku);
        // The one-element list holds only sku, so setSkuDetails receives that same object.
        flowParams.setSkuDetails(skuDetailsList.get(0));
        this.billingClient.launchBillingFlow(activity, flowParams.build());
    }


    /**
     * Requests details for the three subscription IDs as type "subs". PurchaseResponseHandler
     * routes each returned entry by exact ID.
     */
    public void querySubscriptions() {
        if (isClientMissing()) {
            return;
        }

        ArrayList skuList = new ArrayList();
        skuList.add("com.draterel.weekly.subscription");
        skuList.add("com.draterel.month.subs");
        skuList.add("com.draterel.annual.sub");

        SkuDetailsParams.Builder query_params = SkuDetailsParams.newBuilder();
        query_params.setSkusList(new ArrayList(skuList));
        query_params.setType("subs");
        this.billingClient.querySkuDetailsAsync(query_params.build(), new PurchaseResponseHandler(this, 1));
    }


    /**
     * Posts ListenerNotifier action 0 to the UI thread, where it calls listener.showLoading.
     */
    public final void onAlreadyPurchased() {
        activity.runOnUiThread(new ListenerNotifier(this, 0));
    }


    public boolean isClientMissing() {
        return billingClient == null;
    }


    public boolean isReady() {
        if (isClientMissing()) {
            return false;
        } else {

            return this.billingClient.isReady();
        }
    }


    /**
     * Returns true once a weekly or monthly subscription purchase is found;
     * an unacknowledged one is handed to {@link #consumePurchase(Purchase)}.
     */
    public final boolean handlePurchases(List<Purchase> purchases) {
        // A null list and an empty list both return false, which SubscriptionQueryHandler reads as
        // "no subscription found".
        if (purchases == null) {
            return false;
        }

        if (purchases.size() > 0) {
            {
                Iterator iterator = purchases.iterator();

                while (iterator.hasNext()) {
                    Object it = iterator.next();
                    Purchase purchase = (Purchase) it;
                    // Purchase state 1 is PURCHASED, so pending purchases are passed over. The
                    // loop stops at the first match. For example, with [pending weekly,
                    // unacknowledged purchased monthly] it acknowledges the monthly purchase and
                    // returns true without looking further.
                    if (
                            purchase.getPurchaseState() == 1 &&
                                    purchase.getSkus().contains("com.draterel.weekly.subscription")) {
                        boolean b = purchase.isAcknowledged();
                        if (b) {
                            onAlreadyPurchased();
                            return true;
                        }

                        consumePurchase(purchase);
                        return true;

                    } else if (
                            purchase.getPurchaseState() == 1 &&
                                    purchase.getSkus().contains("com.draterel.month.subs")) {
                        boolean b = purchase.isAcknowledged();

                        if (b) {
                            onAlreadyPurchased();
                            return true;
                        }

                        consumePurchase(purchase);
                        return true;
                    }
                }
            }
        }

        return false;
    }


    /**
     * PlanSelectionView implements this interface, storing the three details values and writing
     * its purchased flag from showLoading and hideLoading. ListenerNotifier is what calls
     * showLoading and hideLoading.
     */
    public interface BillingListener {
        void onWeeklyDetails(SkuDetails details);

        void onMonthlyDetails(SkuDetails details);

        void hideLoading();

        void showLoading();

        void onAnnualDetails(SkuDetails details);
    }


}
