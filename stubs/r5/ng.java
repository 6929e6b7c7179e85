package r5;

import ads.AdSettings;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the video options of a native ad request. */
public class ng {
    public final boolean l;
    public final boolean m;
    public final boolean n;

    public ng(AdSettings settings) {
        this.l = settings.enabled;
        this.m = settings.restricted;
        this.n = settings.optedOut;
    }
}
