/*
 * Banner ad view built from a context, passing 0 as the second super argument and rejecting a null
 * context.
 */
package ads;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

public final class BannerAdView extends com.google.android.gms.ads.d_2 {

    public BannerAdView(@RecentlyNonNull Context context) {
        super(context, 0);

        com.google.android.gms.common.internal.Preconditions.checkNotNull(context,
                "Context cannot be null");
    }
}
