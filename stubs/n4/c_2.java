package n4;

import android.content.Context;

import com.google.android.gms.internal.ads.l5_2;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: an ad loader: how requests are converted, the context and the loader behind it. */
public class c_2 {
    public final r5.gf a;
    public final Context b;
    public final l5_2 c;

    public c_2(Context context, l5_2 loader, r5.gf converter) {
        this.a = converter;
        this.b = context;
        this.c = loader;
    }
}
