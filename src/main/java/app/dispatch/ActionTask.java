/*
 * Adapts one object to many callback interfaces. Each constructor stores its argument in target
 * together with a fixed kind number, and each interface method casts target back to the type it
 * expects and forwards work to it. Because those casts are unconditional, a caller must invoke
 * only the method that matches the constructor it used. For example, an instance built from a
 * TaskCompletionSource works only as a Continuation through then(Task). Only execute and onChanged
 * read kind to pick between two bodies; every other method assumes a single target type.
 */
package app.dispatch;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Observer;

import app.callbacks.AltTabIconTarget;
import data.DataStore;
import app.analytics.AnalyticsEventBridge;
import app.promo.BillingManager;
import app.promo.PurchaseListener;
import app.ui.home.HomeFragment;
import app.ads.InterstitialAdManager;
import prefs.AppPrefs;

import com.android.billingclient.api.BillingResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.draterel.maker.icon.creator.template.design.MainDashboardActivity;
import com.draterel.maker.icon.creator.template.design.activities.LabelMakerActivity;
import com.draterel.maker.icon.creator.template.design.models.Category;
import com.draterel.maker.icon.creator.template.design.models.Swap;

import app.dispatch.n_2;
import app.dispatch.p_2;

import java.util.List;
import java.util.Objects;


/**
 * Shared callback object; {@code kind} records which constructor built it and
 * selects the body that runs.
 */
public final class ActionTask implements
        k4.b_2.a_2,
        j4.q_2.d_2,
        j4.q_2.b_2,
        events.EventRecorder,
        inject.DeferredProvider.a_3,
        Continuation,
        SuccessContinuation,
        InterstitialAdManager.LoadCallback,
        TabLayoutMediator.TabConfigurationStrategy,
        Observer,com.android.billingclient.api.PurchaseHistoryResponseListener
{
    /**
     * Each constructor sets one value from 0 through 12, and no value is used twice. Only execute
     * (0 against all others) and onChanged (10 against all others) branch on it.
     */
    public final int kind;
    /**
     * The object's static type is lost here, so each callback recasts it. A mismatch with the
     * constructor used shows up as a ClassCastException when the callback runs.
     */
    public final Object target;

    public ActionTask(n_2 t) {
        this.kind = 0;
        this.target = t;
    }
    public ActionTask(com.google.firebase.remoteconfig.internal.c_2.a_2 t) {
        this.kind = 7;
        this.target = t;
    }
    public ActionTask(com.draterel.maker.icon.creator.template.design.MainDashboardActivity t) {
        this.kind = 8;
        this.target = t;
    }
    public ActionTask(com.draterel.maker.icon.creator.template.design.activities.LabelMakerActivity t) {
        this.kind = 9;
        this.target = t;
    }

    public ActionTask(TaskCompletionSource t) {
        this.kind = 6;
        this.target = t;
    }
    public ActionTask(p_2 t) {
        this.kind = 1;
        this.target = t;
    }
    public ActionTask(AnalyticsEventBridge t) {
        this.kind = 4;
        this.target = t;
    }
    public ActionTask(t7.b_2 t) {
        this.kind = 5;
        this.target = t;
    }

    public ActionTask(HomeFragment.LoadLogoShapesTask t) {
        this.kind = 11;
        this.target = t;
    }

    public ActionTask(app.ui.home.HomeFragment t) {
        this.kind = 10;
        this.target = t;
    }

    public ActionTask(BillingManager t) {
        this.kind = 12;
        this.target = t;
    }

    public ActionTask(j4.q_2 t) {
        this.kind = 2;
        this.target = t;
    }

    public ActionTask(SQLiteDatabase t) {
        this.kind = 3;
        this.target = t;
    }

    @Override
    public Object execute() {
        // Kind 0 forwards to the stored object's i field. Every other kind takes the p_2 path,
        // which walks the items returned by b.A() and passes each one, with the constant 1, to
        // c.b.
        switch (kind) {
            case 0: {
                ((n_2) target).i.v();
                return null;
            }
            default: {
                p_2 initializer = (p_2) target;
                for (c4.p_2 context : initializer.b.A()) {
                    initializer.c.b(context, 1);
                }
                return null;
            }
        }
    }

    /**
     * Works as a row callback that drains the whole cursor. It returns null, so the caller gets
     * only the side effects on the store.
     */
    @Override
    public Object a(Object o) {
        j4.q_2 eventStore = (j4.q_2) target;
        Cursor cursor = (Cursor) o;
        // This check comes before the loop, so a null store fails even when the cursor has no
        // rows.
        Objects.requireNonNull(eventStore);
        while(cursor.moveToNext()){
            int eventId = cursor.getInt(0);
            String logSource = cursor.getString(1);
            // Each row's event is marked MAX_RETRIES_REACHED. The id comes from column 0 and the
            // log source from column 1.
            eventStore.a(eventId, g4.c_2.a_2.MAX_RETRIES_REACHED, logSource);
        }
        return  null;
    }

    /**
     * Copies a finished Task's outcome into the stored TaskCompletionSource: its result on
     * success, otherwise its exception. A task that failed without an exception, such as a
     * canceled one, makes requireNonNull throw, and the source is left incomplete.
     */
    @Override public Object then(Task task) {
        TaskCompletionSource completionSource = (TaskCompletionSource) target;
        if (task.isSuccessful()) {
            completionSource.setResult(task.getResult());
        } else {
            Exception exception = task.getException();
            Objects.requireNonNull(exception);
            completionSource.setException(exception);
        }
        return null;
    }

    /**
     * Only begins a transaction on the stored database and returns null. Ending or committing it
     * is up to the caller.
     */
    @Override
    public Object i() {
        SQLiteDatabase db = (SQLiteDatabase) target;
        db.beginTransaction();
        return null;
    }

    /**
     * Takes the icon and the title for a tab from DataStore.categories at the tab's own position,
     * so that list must hold an entry for every tab. Glide loads the icon, caches it on disk,
     * scales it to 40 by 40 and delivers it to an AltTabIconTarget bound to this tab. Any
     * exception is only printed.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        LabelMakerActivity activity = (LabelMakerActivity) target;
        Objects.requireNonNull(activity);
        try {
            RequestManager glide = Glide.with(activity);
            String catIcon = ((Category) DataStore.categories.get(position)).getCat_icon();
            String iconUrl = "https://assets.example/label_maker/images/" + catIcon;
            glide.load(iconUrl).diskCacheStrategy(DiskCacheStrategy.ALL).override(40, 40).into(new AltTabIconTarget(activity,tab));
            tab.setText(((Category) DataStore.categories.get(position)).getCate_name());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A reward resets the stored user action counter to 0. LabelMakerActivity opens whether or not
     * the user was rewarded.
     */
    @Override public void onResult(boolean rewarded) {
        MainDashboardActivity dashboard = (MainDashboardActivity) target;
        Objects.requireNonNull(dashboard);
        Intent intent;
        if (rewarded) {
            AppPrefs.getInstance(dashboard).setUserActionCounter(0);
            intent = new Intent(dashboard, LabelMakerActivity.class);
        }else {
            intent = new Intent(dashboard, LabelMakerActivity.class);
        }
        dashboard.startActivity(intent);
    }

    /**
     * Once the provider is ready, its value is cast to t7.a_2 and stored into the target's b
     * field. The availability message is logged only when debug logging is on for the
     * FirebaseCrashlytics tag.
     */
    @Override
    public void f(n8.b_2 provider) {
        t7.b_2 crashlyticsWorker = (t7.b_2) target;
        Objects.requireNonNull(crashlyticsWorker);
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        crashlyticsWorker.b.set((t7.a_2) provider.get());
    }

    /**
     * Ignores the incoming value and returns an already completed Task that holds the stored
     * object. A chain continued with this therefore always yields that fixed object.
     */
    @Override
    public Task then(Object json) {
        com.google.firebase.remoteconfig.internal.c_2.a_2 fetchTask =
                (com.google.firebase.remoteconfig.internal.c_2.a_2) target;
        return Tasks.forResult(fetchTask);
    }

    @Override
    public void onChanged(Object swap) {
        // Kind 10 holds HomeFragment directly. Other kinds reach it through
        // LoadLogoShapesTask.fragment.
        switch (kind) {
            case 10:{
                app.ui.home.HomeFragment homeFragment = (app.ui.home.HomeFragment) target;
                Objects.requireNonNull(homeFragment);
                String tabName = ((Swap) swap).getTabName();
                Integer tabPos = ((Swap) swap).getTabPos();
                homeFragment.filterCategories(tabName, tabPos);
                return;
            }
            default:{
                HomeFragment.LoadLogoShapesTask task = (HomeFragment.LoadLogoShapesTask) target;
                HomeFragment homeFragment = task.fragment;
                String tabName = ((Swap) swap).getTabName();
                Integer tabPos = ((Swap) swap).getTabPos();
                homeFragment.filterCategories(tabName, tabPos);
                return ;
            }
        }
    }

    /**
     * Acts only when the history query returned code 0 and the manager reports no purchase. It
     * then queries current subscription purchases, with a PurchaseListener built from the manager
     * and 1. Any other code, or an existing purchase, ends here with no action.
     */
    @Override
    public void onPurchaseHistoryResponse(BillingResult result, List list) {
        BillingManager promoManager = (BillingManager) target;
        Objects.requireNonNull(promoManager);
        if(result.getResponseCode() == 0 && !promoManager.isPurchased()) {
            promoManager.billingClient.queryPurchasesAsync("subs", new PurchaseListener(promoManager, 1));
        }
    }

    /**
     * Relays each event name and bundle unchanged, with no filtering or copying in between.
     */
    @Override
    public void b(String str, Bundle bundle) {
        AnalyticsEventBridge bridge = (AnalyticsEventBridge) target;
        // bridge.crashlyticsListener is the logger that MultiTask assigns once the analytics listener
        // registers.
        bridge.crashlyticsListener.b(str, bundle);
    }
}
