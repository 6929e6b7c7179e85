/*
 * A deferred UI step for HomeFragment that does nothing once the fragment's binding is gone.
 * Otherwise it shows the refresh button when the filtered list is empty. It then installs a new
 * TemplateAdapter for the category index and name, replacing any earlier one.
 */
package app.ui.home;

import android.view.View;

import app.adapter.TemplateAdapter;

/**
 * Shows the templates HomeFragment filtered for a category.
 */
public final class ShowTemplatesTask implements Runnable {
    public final HomeFragment fragment;
    public final Integer index;
    public final String name;

    public ShowTemplatesTask(HomeFragment fragment, Integer index, String name) {
        this.fragment = fragment;
        this.index = index;
        this.name = name;
    }

    @Override
    public void run() {
        if (fragment.binding == null) {
            return;
        }
        fragment.binding.refreshButton.setVisibility(fragment.filteredCategories.isEmpty() ? View.VISIBLE : View.GONE);
        fragment.adapter = new TemplateAdapter(fragment.activity, fragment.filteredCategories, index, name);
        fragment.recyclerView.setAdapter(fragment.adapter);
    }
}
