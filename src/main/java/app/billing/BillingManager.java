package app.billing;

import base.BaseActivity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.c_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import purchases.ConnectionCallback;
import purchases.DetailsQuery;
import purchases.PurchaseUpdateCallback;
import purchases.ResponseResult;
import purchases.TokenParams;

public class BillingManager implements PurchaseUpdateCallback {
    public com.android.billingclient.api.a_2 billingClient;
    public final BaseActivity activity;
    public BillingListener listener;

    public BillingManager(final BaseActivity activity, BillingListener listener) {
        this.activity = activity;
        this.listener = listener;

        if (activity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }

        billingClient = new b_2(true, activity, this);

        if (!billingClient.b()) {
            this.billingClient.g(new ConnectionCallback() {
                @Override
                public void onSetupFinished(ResponseResult result) {
                    if (result.responseCode == 0 && !isClientMissing()) {
                        billingClient.d("subs",
                                new HistoryQueryHandler(BillingManager.this));

                        billingClient.d(
                                "subs",
                                new SubscriptionQueryHandler(BillingManager.this, 0)
                        );
                    }
                }

                @Override
                public void onDisconnected() {
                }
            });
        }
    }

    @Override
    public void onPurchaseUpdate(ResponseResult result, List<Purchase> list) {
        if (result.responseCode == 0) {
            this.handlePurchases(list);
        }
    }


    public void consumePurchase(Purchase purchase) {
        String purchaseToken = purchase.b();

        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }

        String token = purchaseToken;
        TokenParams consumeParams = new TokenParams();
        consumeParams.purchaseToken = token;

        if (this.isClientMissing()) {
            return;
        }

        this.billingClient.a(consumeParams, new PurchaseResponseHandler(this, 0));
    }

    public void launchPurchaseFlow(SkuDetails sku) {

        if (isClientMissing()) {
            return;
        }

        c_2.a_2 flowParams = new c_2.a_2();
        ArrayList<SkuDetails> skuDetailsList = new ArrayList();
        skuDetailsList.add(sku);
        flowParams.a = skuDetailsList;
        this.billingClient.c(activity, flowParams.a());
    }


    public void querySubscriptions() {
        if (isClientMissing()) {
            return;
        }

        ArrayList skuList = new ArrayList();
        skuList.add("com.draterel.weekly.subscription");
        skuList.add("com.draterel.month.subs");
        skuList.add("com.draterel.annual.sub");

        DetailsQuery query_params = new DetailsQuery();
        query_params.skuList = new ArrayList(skuList);
        query_params.skuType = "subs";
        this.billingClient.f(query_params, new PurchaseResponseHandler(this, 1));
    }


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

            return this.billingClient.b();
        }
    }


    /**
     * Returns true once a weekly or monthly subscription purchase is found;
     * an unacknowledged one is handed to {@link #consumePurchase(Purchase)}.
     */
    public final boolean handlePurchases(List<Purchase> purchases) {
        if (purchases == null) {
            return false;
        }

        if (purchases.size() > 0) {
            {
                Iterator iterator = purchases.iterator();

                while (iterator.hasNext()) {
                    Object it = iterator.next();
                    Purchase purchase = (Purchase) it;
                    if (
                            purchase.a() == 1 &&
                                    purchase.c().contains("com.draterel.weekly.subscription")) {
                        boolean b = purchase.d();
                        if (b) {
                            onAlreadyPurchased();
                            return true;
                        }

                        consumePurchase(purchase);
                        return true;

                    } else if (
                            purchase.a() == 1 &&
                                    purchase.c().contains("com.draterel.month.subs")) {
                        boolean b = purchase.d();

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


    public interface BillingListener {
        void onWeeklyDetails(SkuDetails details);

        void onMonthlyDetails(SkuDetails details);

        void hideLoading();

        void showLoading();

        void onAnnualDetails(SkuDetails details);
    }


}
