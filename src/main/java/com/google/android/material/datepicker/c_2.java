package com.google.android.material.datepicker;

import android.view.View;

/**
 * The views of the dashboard's bottom menu: a its root, b..d the more-apps, rate-us and share
 * icons, e the menu layout (also its overlay), f..h the three labels.
 */
public final class c_2 {
    public final View a;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;

    public c_2(View a, View b, View c, View d, View e, View f, View g, View h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
