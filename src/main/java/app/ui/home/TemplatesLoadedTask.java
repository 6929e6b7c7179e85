/*
 * Runs after LoadLogoShapesTask finishes loading; a null binding means the view is gone, and the
 * step is skipped. The first category is shown only when DataStore has headers. The categories
 * observer is tied to the view's lifecycle, so it stops when the view is destroyed.
 */
package app.ui.home;

import app.dispatch.ActionTask;
import data.DataStore;

/**
 * Follow-up of the template load: closes the progress dialog, shows the first category and
 * observes the tab switches.
 */
public final class TemplatesLoadedTask implements Runnable {
    public final HomeFragment.LoadLogoShapesTask task;

    public TemplatesLoadedTask(HomeFragment.LoadLogoShapesTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        HomeFragment fragment = task.fragment;
        if (fragment.binding == null) {
            return;
        }
        fragment.progressDialog.dismiss();
        if (!DataStore.headers.isEmpty()) {
            fragment.showFirstCategory();
        }
        fragment.homeViewModel.categories.observe(fragment.getViewLifecycleOwner(), new ActionTask(task));
    }
}
