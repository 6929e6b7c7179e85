/*
 * Uses the same dispatch scheme as ActionTask: each constructor records its argument in target
 * with a kind number, and each callback casts target to the type it expects. Only a and onResult
 * branch on kind; every other method assumes a single target type. The work covers cursor rows
 * written to an event store or grouped into a map of sets, a latch counted down when a task
 * completes, and remote config activation. It also covers tab setup, ad results that lead to the
 * saved images or preview screens, analytics listener registration, billing responses posted to
 * the UI thread, and the splash screen's start button.
 */
package app.dispatch;

import android.content.Intent;
import android.database.Cursor;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import app.ads.InterstitialAdManager;
import app.billing.HistoryQueryHandler;
import app.billing.ListenerNotifier;
import app.callbacks.TabIconTarget;
import data.DataStore;
import app.analytics.AnalyticsEventBridge;
import app.analytics.AnalyticsMessageListener;
import app.promo.AnnualDetailsRunnable;
import app.promo.BillingManager;
import app.promo.MonthlyDetailsRunnable;
import app.promo.WeeklyDetailsRunnable;
import connector.AnalyticsConnector;
import records.RecordHandler;
import app.ui.home.HomeFragment;
import prefs.AppPrefs;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.draterel.maker.icon.creator.template.design.MainDashboardActivity;
import com.draterel.maker.icon.creator.template.design.activities.ActivitySavedImages;
import com.draterel.maker.icon.creator.template.design.activities.EditingActivity;
import com.draterel.maker.icon.creator.template.design.activities.LabelMakerActivity;
import com.draterel.maker.icon.creator.template.design.activities.PreviewActivity;
import com.draterel.maker.icon.creator.template.design.activities.SplashActivity;
import com.draterel.maker.icon.creator.template.design.models.Category;
import com.draterel.maker.icon.creator.template.design.models.Swap;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;


/**
 * Shared callback object; {@code kind} records which constructor built it and
 * selects the body that runs.
 */
public final class MultiTask implements
        k4.b_2.a_2,
        j4.q_2.b_2,
        inject.DeferredProvider.a_3,
        Continuation,
        SuccessContinuation,
        InterstitialAdManager.LoadCallback,
        TabLayoutMediator.TabConfigurationStrategy,
        InterstitialAdManager.ShowListener,
        Observer,com.android.billingclient.api.PurchasesResponseListener, com.android.billingclient.api.SkuDetailsResponseListener
{
    /**
     * Each constructor sets one value from 0 through 12, used once each. Method a branches on 1
     * and onResult branches on 6; all other methods ignore kind.
     */
    public final int kind;
    public final Object target;

    public MultiTask(j4.c_2 t) {
        this.kind = 0;
        this.target = t;
    }
    public MultiTask(j4.q_2 t) {
        this.kind = 1;
        this.target = t;
    }
    public MultiTask(Map t) {
        this.kind = 2;
        this.target = t;
    }
    public MultiTask(AnalyticsEventBridge t) {
        this.kind = 3;
        this.target = t;
    }
    public MultiTask(java.util.concurrent.CountDownLatch t) {
        this.kind = 4;
        this.target = t;
    }
    public MultiTask(com.google.firebase.remoteconfig.a_2 t) {
        this.kind = 5;
        this.target = t;
    }
    public MultiTask(com.draterel.maker.icon.creator.template.design.MainDashboardActivity t) {
        this.kind = 6;
        this.target = t;
    }
    public MultiTask(com.draterel.maker.icon.creator.template.design.activities.EditingActivity t) {
        this.kind = 7;
        this.target = t;
    }
    public MultiTask(com.draterel.maker.icon.creator.template.design.activities.LabelMakerActivity t) {
        this.kind = 8;
        this.target = t;
    }

    public MultiTask(com.draterel.maker.icon.creator.template.design.activities.SplashActivity t) {
        this.kind = 9;
        this.target = t;
    }

    public MultiTask(HomeFragment.RefreshClickListener t) {
        this.kind = 10;
        this.target = t;
    }

    public MultiTask(app.billing.HistoryQueryHandler t) {
        this.kind = 11;
        this.target = t;
    }

    public MultiTask(BillingManager t) {
        this.kind = 12;
        this.target = t;
    }

    /**
     * Returns whatever q() on the stored object yields. Only the kind 0 constructor stores a
     * matching type.
     */
    @Override public Object execute() {
        return ((j4.c_2) target).q();
    }

    @Override
    public Object a(Object o) {
        switch (kind) {
            case 1: {
                j4.q_2 eventStore = (j4.q_2) target;
                Cursor cursor = (Cursor) o;
                Objects.requireNonNull(eventStore);
                // The cursor is read to its end by column position, so the query must return the
                // id in column 0 and the log source in column 1.
                while (cursor.moveToNext()) {
                    int eventId = cursor.getInt(0);
                    String logSource = cursor.getString(1);
                    eventStore.a(eventId, g4.c_2.a_2.MESSAGE_TOO_OLD, logSource);
                }
                return null;
            }
            // Groups rows by the long id in column 0. The first row for an id creates a HashSet
            // under that key, and each row adds a j4.q_2.c_2 built from columns 1 and 2 with null
            // as the third argument. For example, rows (5,a,b), (5,c,d) and (7,e,f) leave key 5
            // with two entries and key 7 with one. The caller's map is changed in place.
            default: {
                Map metadataByEvent = (Map) target;
                Cursor cursor = (Cursor) o;
                while (cursor.moveToNext()) {
                    // The id is autoboxed to Long, so the map's keys are Long values and a lookup
                    // with an Integer would not find them.
                    long eventId = cursor.getLong(0);
                    Set set = (Set) metadataByEvent.get(eventId);
                    if (set == null) {
                        set = new HashSet<>();
                        metadataByEvent.put(eventId, set);
                    }
                    set.add(new j4.q_2.c_2(cursor.getString(1), cursor.getString(2), null));
                }
                return null;
            }
        }
    }

    /**
     * Counts the stored latch down once per finished task, whether it succeeded or failed. A
     * thread waiting on the latch resumes after as many completions as the latch's starting count.
     */
    @Override public Object then(Task task) {
        ((CountDownLatch) target).countDown();
        return null;
    }

    @Override public void onResult(boolean rewarded) {
        switch (kind) {
            case 6: {
                MainDashboardActivity dashboard = (MainDashboardActivity) target;
                Objects.requireNonNull(dashboard);
                // A reward resets the user action counter to 0. The saved images screen opens
                // either way.
                if (rewarded) {
                    AppPrefs.getInstance(dashboard).setUserActionCounter(0);
                }
                dashboard.startActivity(new Intent(dashboard, ActivitySavedImages.class));
                return;
            }
            // This editor path runs prepareSave first, but only when no ad was shown and the app
            // is not purchased. It then calls finishSave with the design id and the selected
            // format, and starts PreviewActivity with outputFile's path under the key filePath.
            // After that the images counter goes up by one (3 becomes 4) and the editor finishes.
            default: {
                EditingActivity editor = (EditingActivity) target;
                if (rewarded) {
                    editor.manager.setUserActionCounter(0);
                }
                if (!editor.adShown && !editor.manager.isAppPurchased()) {
                    editor.prepareSave();
                }
                editor.finishSave(editor.design.getId(), editor.selectedFormat);
                Intent intent = new Intent(editor, PreviewActivity.class);
                intent.putExtra("filePath", editor.outputFile.toString());
                editor.startActivity(intent);
                editor.manager.setImagesCounter(editor.manager.getImagesCounter() + 1);
                editor.finish();
                return;
            }
        }
    }

    @Override public void onConfigureTab(TabLayout.Tab tab, int position) {
        LabelMakerActivity activity = (LabelMakerActivity) target;
        Objects.requireNonNull(activity);
        // Any exception, including a position past the end of DataStore.categories, is only
        // printed. The tab then keeps no icon or name.
        try {
            RequestManager glide = Glide.with(activity);
            String catIcon = ((Category) DataStore.categories.get(position)).getCat_icon();
            String iconUrl = "https://assets.example/label_maker/images/" + catIcon;
            glide.load(iconUrl).diskCacheStrategy(DiskCacheStrategy.ALL).override(40, 40).into(new TabIconTarget(activity, tab));
            tab.setText(((Category) DataStore.categories.get(position)).getCate_name());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores its input and takes one task from d.b() and one from e.b(). It waits for both with
     * whenAll, then continues on c with an h4.b_2 that holds the config object and both tasks.
     * continueWithTask runs that continuation whether whenAll succeeded or failed, and its task
     * becomes the one returned here.
     */
    @Override
    public Task then(Object overload) {
        com.google.firebase.remoteconfig.a_2 remoteConfig = (com.google.firebase.remoteconfig.a_2) target;
        Task<com.google.firebase.remoteconfig.internal.b_2> activatedTask =
                remoteConfig.d.b();
        Task<com.google.firebase.remoteconfig.internal.b_2> configsTask =
                remoteConfig.e.b();
        return Tasks.whenAll(activatedTask, configsTask)
                .continueWithTask(remoteConfig.c, new h4.b_2(remoteConfig, activatedTask, configsTask));
    }

    /**
     * Reaches the fragment through the listener's homeFragment field and filters categories by the
     * Swap's tab name and position. The observed value must be a Swap, or the cast fails.
     */
    @Override
    public void onChanged(Object swap) {
        HomeFragment.RefreshClickListener homeListener = (HomeFragment.RefreshClickListener) target;
        HomeFragment homeFragment = homeListener.homeFragment;
        String tabName = ((Swap) swap).getTabName();
        Integer tabPos = ((Swap) swap).getTabPos();
        homeFragment.filterCategories(tabName, tabPos);
    }

    /**
     * Registers an analytics listener when the connector becomes available. On success, it wires
     * two new handlers into both the listener and the bridge.
     */
    @Override
    public void f(n8.b_2 provider) {
        AnalyticsEventBridge bridge = (AnalyticsEventBridge) target;
        Objects.requireNonNull(bridge);
        t7.d_2 logger = t7.d_2.a;
        logger.b("AnalyticsConnector now available.");
        AnalyticsConnector firebaseAnalytics = (AnalyticsConnector) provider.get();
        h1.p_2 analyticsConnectorAdapter = new h1.p_2(firebaseAnalytics);
        AnalyticsMessageListener listener = new AnalyticsMessageListener();
        // Tries the clx origin first, and a null return counts as failure. The code then tries the
        // crash origin and warns only when that second attempt succeeds.
        AnalyticsConnector.a_3 subscribe =
                firebaseAnalytics.f("clx", listener);
        if (subscribe == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            subscribe =
                    firebaseAnalytics.f("crash", listener);
            if (subscribe != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (subscribe != null) {
            logger.b("Registered Firebase Analytics listener.");
            u7.d_2 handler = new u7.d_2();
            u7.c_2 breadcrumbHandler =
                    new u7.c_2(analyticsConnectorAdapter, 500, TimeUnit.MILLISECONDS);

            // Holds the bridge's monitor while it replays every entry of pendingHandlers into the
            // new handler and then switches recordSource and crashlyticsListener. For any other
            // code that synchronizes on the bridge, the replay and the switch happen as one step.
            // The listener receives the same two handlers.
            synchronized (bridge) {
                for (RecordHandler eventName : bridge.pendingHandlers) {
                    handler.b(eventName);
                }
                listener.defaultHandler = handler;
                listener.crashlyticsHandler = breadcrumbHandler;
                bridge.recordSource = handler;
                bridge.crashlyticsListener = breadcrumbHandler;
            }
            return;
        }

        // Reached only when both subscribe attempts returned null.
        logger.e("Could not register Firebase Analytics listener; a listener is already registered.");
    }

    /**
     * Only code 0 with handlePurchases returning true ends quietly. Any other code, or a false
     * result, logs Not Subscribed, posts ListenerNotifier(manager, 1) to the UI thread and then
     * queries subscriptions again.
     */
    @Override
    public void onQueryPurchasesResponse(BillingResult result, List purchases) {
        HistoryQueryHandler handler = (HistoryQueryHandler) target;
        Objects.requireNonNull(handler);
        if (result.getResponseCode() != 0){
            Log.e("Purchase: ", "Not Subscribed");
            handler.manager.activity.runOnUiThread(new ListenerNotifier(handler.manager, 1));
            handler.manager.querySubscriptions();
        }
        else{
            if (handler.manager.handlePurchases(purchases)){

            } else{
                Log.e("Purchase: ", "Not Subscribed");
                handler.manager.activity.runOnUiThread(new ListenerNotifier(handler.manager, 1));
                handler.manager.querySubscriptions();
            }
        }
    }

    /**
     * Acts only on code 0 with a non-null, non-empty list. Each entry's sku is compared with the
     * weekly, monthly and annual ids; a match posts the matching details runnable to the
     * activity's UI thread, and null entries and other ids are skipped. Every branch advances b by
     * one, so each entry is visited once. For example, [weekly, other, annual] posts two
     * runnables.
     */
    @Override public void onSkuDetailsResponse(BillingResult billingResult, List list) {
        BillingManager promoManager = (BillingManager) target;
        Objects.requireNonNull(promoManager);
        if(billingResult.getResponseCode() == 0 && list != null && list.size() > 0) {
            int b = 0;
            while(b < list.size()) {
                SkuDetails skuDetails = (SkuDetails) list.get(b);
                if (skuDetails != null && skuDetails.getSku().equals("com.draterel.weekly.subscription")) {
                    promoManager.activity.runOnUiThread(new WeeklyDetailsRunnable(promoManager, skuDetails));
                    b++;
                } else if (skuDetails != null && skuDetails.getSku().equals("com.draterel.month.subs")) {
                    promoManager.activity.runOnUiThread(new MonthlyDetailsRunnable(promoManager, skuDetails));
                    b++;
                } else {
                    if (skuDetails == null || !skuDetails.getSku().equals("com.draterel.annual.sub")) {
                        b++;
                        continue;
                    }
                    promoManager.activity.runOnUiThread(new AnnualDetailsRunnable(promoManager, skuDetails));
                    b++;
                }
            }
        }
    }
    /**
     * Ignores analyticsReady. It calls openNext, then shows the start button and hides the status
     * text.
     */
    @Override
    public void showStartButton(boolean analyticsReady) {
        SplashActivity splash = (SplashActivity) target;
        splash.openNext();
        splash.binding.startButton.setVisibility(View.VISIBLE);
        splash.binding.statusText.setVisibility(View.GONE);
    }

}
