package app.promo;

import androidx.viewpager.widget.ViewPager;

import base.BaseActivity;

public class PagerPageListener implements ViewPager.i_2 {
    public final PlansDialog plansDialog;
    public final BaseActivity activityRef;

    public PagerPageListener(PlansDialog plansDialog, BaseActivity activity) {
        this.plansDialog = plansDialog;
        this.activityRef = activity;
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void b(int state) {

    }

    @Override
    public void c(int position) {
        plansDialog.setupDots(position, activityRef);
        plansDialog.currentPage = position;
    }
}
