package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the base view of banner ads. */
public class d_2 extends FrameLayout {
    public final int kind;

    public d_2(Context context, int kind) {
        super(context);
        this.kind = kind;
    }
}
