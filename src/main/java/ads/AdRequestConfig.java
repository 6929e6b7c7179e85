/*
 * A Builder gathers per-adapter extras bundles and one preset device entry, and the config
 * constructor wraps the builder's extras into its final requestConfig field.
 */
package ads;

import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import com.google.ads.mediation.admob.AdMobAdapter;

import r5.ag;
import r5.bg;

public class AdRequestConfig {
    public final bg requestConfig;

    public AdRequestConfig(@RecentlyNonNull Builder builder) {
        this.requestConfig = new bg(builder.extras);
    }

    public static class Builder {
        public final ag extras;

        public Builder() {
            this.extras = new ag();
            // emulator test device id, dropped again when live ads on the emulator are asked for
            this.extras.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        }

        @RecentlyNonNull
        public Builder addNetworkExtras(@RecentlyNonNull Class<Object> cls, @RecentlyNonNull Bundle networkExtras) {
            // Bundles are keyed by the adapter class's full name, so a second call for the same
            // class replaces the earlier bundle.
            this.extras.b.putBundle(cls.getName(), networkExtras);
            // getBoolean returns false when the flag is absent, so the entry is removed only for
            // AdMobAdapter with the flag set to true.
            if (cls.equals(AdMobAdapter.class) && networkExtras.getBoolean("_emulatorLiveAds")) {
                this.extras.d.remove("B3EEABB8EE11C2BE770B684D95219ECB");
            }
            return this;
        }
    }
}
