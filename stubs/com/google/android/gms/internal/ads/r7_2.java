package com.google.android.gms.internal.ads;

import adsupport.WebViewFactory;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the web view factory, built from its HTML and DOM helpers. */
public class r7_2 implements WebViewFactory {
    public final fu html;
    public final lc dom;

    public r7_2(fu html, lc dom) {
        this.html = html;
        this.dom = dom;
    }
}
