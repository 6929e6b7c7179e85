package r5;

import android.content.Context;

import com.google.android.gms.internal.ads.l5_2;
import com.google.android.gms.internal.ads.o5_2;
import com.google.android.gms.internal.ads.ta_2;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: builds a native ad loader. The loader answers every request as unfilled: it tells the
 * request's ad listener that the load failed.
 */
public class rf {
    public final rb0 client;
    public final String adUnitId;

    public rf(rb0 client, Context context, String adUnitId, ta_2 adapterCreator, int kind) {
        this.client = client;
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean unused) {
        return new o5_2() {
            private ze adListener;

            @Override
            public void v0(in listener) {
            }

            @Override
            public void d4(ri options) {
            }

            @Override
            public void n3(ze listener) {
                adListener = listener;
            }

            @Override
            public l5_2 b() {
                return new l5_2() {
                    @Override
                    public void B2(bg request) {
                        if (adListener != null) {
                            // Every request fails with code 3, "No fill." in this stub, whereas
                            // the Google Mobile Ads SDK sends the request and can deliver an ad.
                            adListener.listener.onAdFailedToLoad(new com.google.android.gms.ads.e_2(3, "No fill."));
                        }
                    }
                };
            }
        };
    }
}
