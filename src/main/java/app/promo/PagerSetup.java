/*
 * Wires the feature pager inside the dialog. It resets the shared page counter, stores the pager
 * and dot views in PlansDialog fields, and builds the page adapter from the dialog's titles and
 * icons. It then draws the dots for page 0, attaches the page listener and starts the
 * auto-scroller one second later. It needs the dialog's content view to be set already.
 */
package app.promo;

import android.app.Dialog;

import com.draterel.maker.icon.creator.template.design.R;

import app.callbacks.BaseActivity;

public class PagerSetup implements Runnable {
    public final PlansDialog plansDialog;
    public final BaseActivity activityRef;

    public final Dialog dialogRef;

    public PagerSetup(PlansDialog plansDialog, BaseActivity activity, Dialog dialog) {
        this.plansDialog = plansDialog;
        this.activityRef = activity;
        this.dialogRef = dialog;
    }

    @Override
    public void run() {
        plansDialog.currentPage = 0;
        final Dialog dialog = dialogRef;
        final BaseActivity activity = activityRef;
        plansDialog.viewPager = dialog.findViewById(R.id.view_pager);
        // dotsLayout has to be assigned before the setupDots call below, which clears and refills
        // it.
        plansDialog.dotsLayout = dialog.findViewById(R.id.dots_layout);
        PlanPagerAdapter pagerAdapter = new PlanPagerAdapter(activity, plansDialog.planTitles, plansDialog.planIcons);
        plansDialog.viewPager.setAdapter(pagerAdapter);
        plansDialog.setupDots(0, activity);
        plansDialog.viewPager.addOnPageChangeListener(new PagerPageListener(plansDialog, activity));

        // Auto-scroll logic
        Runnable update = new PagerAutoScroller(plansDialog);
        plansDialog.handler.postDelayed(update, 1000);
    }
}
