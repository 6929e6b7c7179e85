/*
 * Supplies the two PagerAdapter methods that depend on pages being views. Subclasses still supply
 * getCount and instantiateItem, and instantiateItem must add the view to the container and return
 * that same view, because both the identity check and the removal rely on it.
 */
package pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pager adapter whose pages are views: a page is its own key, and a page that leaves is removed.
 */
public abstract class BasePagerAdapter extends PagerAdapter {
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
