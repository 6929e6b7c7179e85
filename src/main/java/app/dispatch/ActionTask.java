package app.dispatch;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.s_2;

import app.callbacks.AltTabIconTarget;
import app.data.Instance;
import app.promo.PromoManager;
import app.promo.PurchaseListener;
import app.ui.home.HomeFragment;
import app.ads.InterstitialAdManager;
import prefs.AppPrefs;

import com.google.android.material.tabs.TabLayout;
import com.draterel.maker.icon.creator.template.design.MainDashboardActivity;
import com.draterel.maker.icon.creator.template.design.activities.LabelMakerActivity;
import com.draterel.maker.icon.creator.template.design.models.Category;
import com.draterel.maker.icon.creator.template.design.models.Swap;

import app.dispatch.n_2;
import app.dispatch.p_2;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import w7.k0_2;

/**
 * Shared callback object; {@code kind} records which constructor built it and
 * selects the body that runs.
 */
public final class ActionTask implements
        k4.b_2.a_2,
        j4.q_2.d_2,
        j4.q_2.b_2,
        u7.a_2,
        n8.a_2.a_3,
        e6.a_2,
        e6.h_2,
        InterstitialAdManager.LoadCallback,
        com.google.android.material.tabs.c_2.b_2,
        s_2,p2.f_2
{
    /**
     * These kind numbers are separate from MultiTask's numbering. Every method casts target to the
     * type its kind implies.
     */
    public final int kind;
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

    public ActionTask(e6.j_2 t) {
        this.kind = 6;
        this.target = t;
    }
    public ActionTask(p_2 t) {
        this.kind = 1;
        this.target = t;
    }
    public ActionTask(s7.a_2 t) {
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

    public ActionTask(PromoManager t) {
        this.kind = 12;
        this.target = t;
    }

    @Override
    public Object execute() {
        // Kind 0 calls n_2.i.v. Any other kind is treated as p_2, which only the kind 1
        // constructor supplies.
        switch (kind) {
            case 0: {
                ((n_2) target).i.v();
                return null;
            }
            default: {
                p_2 _outer_this = (p_2) target;
                for (c4.p_2 context : _outer_this.b.A()) {
                    // Every context returned by A is passed on with the value 1.
                    _outer_this.c.b(context, 1);
                }
                return null;
            }
        }
    }

    @Override
    public Object a(Object o) {
        j4.q_2 eventStore = (j4.q_2) target;
        Cursor cursor = (Cursor) o;
        z3.a_2 encoding = j4.q_2.q;
        Objects.requireNonNull(eventStore);
        while(cursor.moveToNext()){
            int int1 = (cursor.getInt(0));
            String string =cursor.getString(1);
            // Each row's event is marked MAX_RETRIES_REACHED. The id comes from column 0 and the
            // string from column 1.
            eventStore.a(int1, g4.c_2.a_2.MAX_RETRIES_REACHED ,string);
        }
        return  null;
    }

    @Override public Object k(e6.i_2 task) {
        e6.j_2 completionSource = (e6.j_2) target;
        ExecutorService notifyPool = k0_2.a;
        // Success forwards the result. Failure forwards the exception, and requireNonNull throws
        // if a failed task carries none.
        if (task.n()) {
            completionSource.b(task.k());
        } else {
            Exception exception = task.j();
            Objects.requireNonNull(exception);
            completionSource.a(exception);
        }
        return null;
    }

    @Override
    public Object i() {
        SQLiteDatabase db = (SQLiteDatabase) target;
        z3.a_2 encoding = j4.q_2.q;
        // On SQLiteDatabase, each beginTransaction must later be matched by endTransaction. Here
        // the transaction is still open on return.
        db.beginTransaction();
        return null;
    }

    @Override
    public void d(TabLayout.g_2 tab, int position) {
        LabelMakerActivity _outer_this = (LabelMakerActivity) target;
        int KEY = LabelMakerActivity.KEY;
        Objects.requireNonNull(_outer_this);
        try {
            q2.i_2 glide = q2.c_2.d(_outer_this);
            String catIcon = ((Category) Instance.categories.get(position)).getCat_icon();
            String iconUrl = "https://assets.example/label_maker/images/" + catIcon;
            glide.m(iconUrl).e(w2.k_2.a).h(40, 40).t(new AltTabIconTarget(_outer_this,tab));
            tab.b(((Category) Instance.categories.get(position)).getCate_name());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override public void onResult(boolean rewarded) {
        MainDashboardActivity _outer_this = (MainDashboardActivity) target;
        int source = MainDashboardActivity.ZERO;
        Objects.requireNonNull(_outer_this);
        Intent intent;
        // Both branches open LabelMakerActivity. A rewarded result only adds the counter reset.
        if (rewarded) {
            AppPrefs.getInstance(_outer_this).setUserActionCounter(0);
            intent = new Intent(_outer_this, LabelMakerActivity.class);
        }else {
            intent = new Intent(_outer_this, LabelMakerActivity.class);
        }
        _outer_this.startActivity(intent);
    }

    @Override
    public void f(n8.b_2 provider) {
        t7.b_2 crashlyticsWorker = (t7.b_2) target;
        Objects.requireNonNull(crashlyticsWorker);
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // Replaces any value already held in b.
        crashlyticsWorker.b.set((t7.a_2) provider.get());
    }

    @Override
    public e6.i_2 h(Object json) {
        com.google.firebase.remoteconfig.internal.c_2.a_2 fetchTask =
                (com.google.firebase.remoteconfig.internal.c_2.a_2) target;
        com.google.firebase.remoteconfig.internal.b_2 configs = (com.google.firebase.remoteconfig.internal.b_2) json;
        int[] loggingAttributes = com.google.firebase.remoteconfig.internal.c_2.j;
        return e6.l_2.d(fetchTask);
    }

    @Override
    public void j(Object swap) {
        // Kind 10 holds HomeFragment directly. Other kinds reach it through
        // LoadLogoShapesTask.homeFragment.
        switch (kind) {
            case 10:{
                app.ui.home.HomeFragment homeFragment = (app.ui.home.HomeFragment) target;
                final int HOME_FLAG = HomeFragment.DEFAULT_FLAG;
                Objects.requireNonNull(homeFragment);
                String tabName = ((Swap) swap).getTabName();
                Integer tabPos = ((Swap) swap).getTabPos();
                homeFragment.filterCategories(tabName, tabPos);
                return;
            }
            default:{
                HomeFragment.LoadLogoShapesTask task = (HomeFragment.LoadLogoShapesTask) target;
                HomeFragment homeFragment = task.homeFragment;
                String tabName = ((Swap) swap).getTabName();
                Integer tabPos = ((Swap) swap).getTabPos();
                final int HOME_FLAG = HomeFragment.DEFAULT_FLAG;
                homeFragment.filterCategories(tabName, tabPos);
                return ;
            }
        }
    }

    @Override
    public void e(p2.d_2 result, List list) {
        PromoManager promoManager = (PromoManager) target;
        Objects.requireNonNull(promoManager);
        // Purchases of type "subs" are queried only when the response code is 0 and nothing is
        // purchased yet.
        if(result.a == 0 && !promoManager.isPurchased()) {
            promoManager.billingClient.e("subs", new PurchaseListener(promoManager, 1));
        }
    }

    @Override
    public void b(String str, Bundle bundle) {
        s7.a_2 bridge = (s7.a_2) target;
        // bridge.b is the breadcrumb handler that MultiTask assigns once the analytics listener
        // registers.
        bridge.b.b(str, bundle);
    }
}
