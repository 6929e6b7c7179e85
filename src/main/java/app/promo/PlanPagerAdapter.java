package app.promo;

import android.content.Context;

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

}
