/*
 * Owns one BillingClient whose connection starts in the constructor; every later step needs that
 * setup to finish with response code 0. The manager is also the purchases listener. Flows started
 * by launchPurchase therefore land in onPurchasesUpdated and pass through the same handlePurchases
 * check as the purchase history. The event name and variant are kept in fields, so they must be
 * set by launchPurchase before the flow returns. isPurchased reads the paid state back from
 * AppPrefs.
 */
package app.promo;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.Arrays;
import java.util.List;

import app.callbacks.BaseActivity;
import app.dispatch.ActionTask;
import app.dispatch.MultiTask;
import prefs.AppPrefs;

/**
 * Subscriptions for the promo dialogs. It connects, reads the purchase history (ActionTask), then
 * the current subscriptions (PurchaseListener); an active weekly or monthly one marks the app paid,
 * and with none it asks for the SKU details (MultiTask), whose runnables hand each SKU to the
 * callback and store its price.
 */
public class BillingManager implements PurchasesUpdatedListener {
    public final BaseActivity activity;
    public final BillingCallback callback;
    public final BillingClient billingClient;
    /**
     * The default event name, replaced by each launchPurchase.
     */
    public String purchaseEventName = "App_Purchased";
    /**
     * The dialog variant of the last launched purchase; it stays 0 until a purchase is launched.
     */
    public int proVersion;

    public BillingManager(BaseActivity activity, BillingCallback callback) {
        this.activity = activity;
        this.callback = callback;
        // The Billing library requires enablePendingPurchases before build; this object receives
        // every purchase update.
        billingClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                // 0 is BillingResponseCode.OK; with any other code nothing further runs, so no
                // history or SKU details are fetched.
                if (result.getResponseCode() == 0) {
                    billingClient.queryPurchaseHistoryAsync("subs", new ActionTask(BillingManager.this));
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    public boolean isReady() {
        return billingClient.isReady();
    }

    public boolean isPurchased() {
        return AppPrefs.getInstance(activity).isAppPurchased();
    }

    /** Starts the purchase of a SKU; the event name and dialog variant are logged once it succeeds. */
    public void launchPurchase(SkuDetails sku, String eventName, int variant) {
        purchaseEventName = eventName;
        proVersion = variant;
        // The fields are set before the flow starts because its result arrives later, through
        // onPurchasesUpdated.
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(sku).build());
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // Only a successful update is checked; a cancelled or failed flow changes nothing.
        if (result.getResponseCode() == 0) {
            handlePurchases(purchases);
        }
    }

    /** True when a weekly or monthly subscription is purchased; an unacknowledged one is acknowledged. */
    public boolean handlePurchases(List<Purchase> purchases) {
        // A null list counts as no subscription.
        if (purchases == null) {
            return false;
        }
        for (Purchase purchase : purchases) {
            // Only the PURCHASED state counts, so a pending purchase of either SKU is skipped.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                    && (purchase.getSkus().contains("com.draterel.weekly.subscription")
                    || purchase.getSkus().contains("com.draterel.month.subs"))) {
                // An acknowledged purchase completes at once; otherwise it is acknowledged first,
                // and PurchaseListener gets the result of that call.
                if (purchase.isAcknowledged()) {
                    onPurchaseComplete();
                } else {
                    billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken()).build(), new PurchaseListener(this, 0));
                }
                // Returns at the first match, so later purchases in the list are not examined.
                return true;
            }
        }
        return false;
    }

    /** Tells the callback, on the main thread, that a subscription is active. */
    public void onPurchaseComplete() {
        // Posted to the UI thread so that the callback can touch views whichever thread the
        // billing result came on.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.showLoading();
            }
        });
    }

    /** No active subscription: asks for the SKU details to offer. */
    public void onPurchaseFailed() {
        // All three plan SKUs are requested in one query, and MultiTask receives the whole result.
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setType("subs").setSkusList(Arrays.asList(
                "com.draterel.weekly.subscription", "com.draterel.month.subs", "com.draterel.annual.sub")).build();
        billingClient.querySkuDetailsAsync(params, new MultiTask(this));
    }

    /** What a promo dialog is told: the same set as the plan selection's listener. */
    public interface BillingCallback extends app.billing.BillingManager.BillingListener {
    }
}
