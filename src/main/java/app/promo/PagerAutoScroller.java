/*
 * Drives the feature pager's auto-scroll: each run requests the page at the shared currentPage,
 * advances that counter, and reposts itself on the dialog's handler after 1000 ms. Reaching the
 * page count restarts at page 0 without animation.
 */
package app.promo;

public class PagerAutoScroller implements Runnable {
    public final PlansDialog plansDialog;

    public PagerAutoScroller(PlansDialog plansDialog) {
        this.plansDialog = plansDialog;
    }

    @Override
    public void run() {
        if (plansDialog.currentPage == plansDialog.planTitles.length) {
            plansDialog.currentPage = 0;
            plansDialog.viewPager.setCurrentItem(plansDialog.currentPage++, false);
        } else {
            plansDialog.viewPager.setCurrentItem(plansDialog.currentPage++, true);
        }
        plansDialog.handler.postDelayed(this, 1000);
    }
}
