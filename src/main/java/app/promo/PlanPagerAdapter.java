/*
 * Pager adapter that builds each feature page in code as a centred vertical layout, with an icon
 * above a title taken from two parallel arrays at the same index.
 */
package app.promo;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pager.BasePagerAdapter;

public class PlanPagerAdapter extends BasePagerAdapter {
    public Context context;
    public String[] titles;
    public int[] icons;

    public PlanPagerAdapter(Context context, String[] titles, int[] icons) {
        this.context = context;
        this.titles = titles;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        // The page count follows titles, so icons must be at least as long or instantiateItem
        // indexes past its end.
        return titles.length;
    }

    /** One feature page: its icon above its title. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A fresh page is built on every call; no view is cached or reused between positions.
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        icon.setImageResource(icons[position]);
        TextView title = new TextView(context);
        title.setText(titles[position]);
        title.setGravity(Gravity.CENTER);
        page.addView(icon);
        page.addView(title);
        container.addView(page);
        return page;
    }

}
