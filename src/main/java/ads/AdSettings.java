/*
 * Holds three ad flags, either fixed at enabled, unrestricted and not opted out, or copied from
 * another settings object.
 */
package ads;

import r5.ng;

public final class AdSettings {

    public final boolean enabled;
    public final boolean restricted;
    public final boolean optedOut;

    public static final class Options {


    }
    public AdSettings(Options options) {
        this.enabled = true;
        this.restricted = false;
        this.optedOut = false;
    }
    public AdSettings(ng settings) {
        this.enabled = settings.l;
        this.restricted = settings.m;
        this.optedOut = settings.n;
    }

}
