/*
 * Keeps the dialog's dot indicator and the shared currentPage counter in step with the page that
 * gets selected, whether by a swipe or by the auto-scroller; scroll progress and state changes are
 * ignored.
 */
package app.promo;

import androidx.viewpager.widget.ViewPager;

import app.callbacks.BaseActivity;

public class PagerPageListener implements ViewPager.OnPageChangeListener {
    public final PlansDialog plansDialog;
    public final BaseActivity activityRef;

    public PagerPageListener(PlansDialog plansDialog, BaseActivity activity) {
        this.plansDialog = plansDialog;
        this.activityRef = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        plansDialog.setupDots(position, activityRef);
        // Writing the selected page back lets the auto-scroller carry on from a page the user
        // swiped to.
        plansDialog.currentPage = position;
    }
}
