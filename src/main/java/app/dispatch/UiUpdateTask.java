/*
 * Holds either target as a plain Object and picks the branch with instanceof at run time. Anything
 * that isn't the dashboard is cast to the promo BillingManager; the two constructors ensure it is
 * one of these two. For the dashboard it reapplies the activity's current languageCode; for the
 * manager it calls the callback's hideLoading.
 */
package app.dispatch;

import com.draterel.maker.icon.creator.template.design.MainDashboardActivity;

import app.promo.BillingManager;

/**
 * Main-thread step: on the dashboard it applies the saved language; for the promo billing manager
 * it tells the dialog that no subscription is active.
 */
public final class UiUpdateTask implements Runnable {
    public final Object target;

    public UiUpdateTask(MainDashboardActivity activity) {
        this.target = activity;
    }

    public UiUpdateTask(BillingManager manager) {
        this.target = manager;
    }

    @Override
    public void run() {
        if (target instanceof MainDashboardActivity) {
            MainDashboardActivity activity = (MainDashboardActivity) target;
            activity.changeLanguage(activity.languageCode);
        } else {
            ((BillingManager) target).callback.hideLoading();
        }
    }
}
