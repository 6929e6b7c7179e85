package r5;

import ads.AdCallback;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: carries the app's ad listener. */
public class ze {
    public final AdCallback listener;

    public ze(AdCallback listener) {
        this.listener = listener;
    }
}
