/*
 * Robolectric checks on the ad layer. Each test runs after shared state is reset and a preview
 * activity is fully set up. Interstitial tests write ad settings straight into the shared
 * preferences and read each outcome from a callback list. The other tests build native, banner,
 * request-config, version and binder objects directly and assert on their fields or on what a fake
 * service recorded.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.draterel.maker.icon.creator.template.design.TestState;
import com.draterel.maker.icon.creator.template.design.activities.PreviewActivity;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ads.AdRequestConfig;
import ads.BannerAdView;
import app.adid.AdvertisingIdServiceProxy;
import app.init.AppComponents;
import app.init.AppVersionInfo;
import prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Activity activity;
    private AppPrefs prefs;
    private final List<Boolean> results = new ArrayList<>();

    @Before
    public void start() {
        TestState.reset();
        activity = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        prefs = AppPrefs.getInstance(activity);
    }

    /**
     * Returns the most recent callback result. It reads the list right after the call, so the
     * callback must fire synchronously or this throws or reads a stale entry.
     */
    private boolean show() {
        InterstitialAdManager.getInstance().showInterstitial(activity, results::add);
        return results.get(results.size() - 1);
    }

    @Test
    public void interstitialShowsOnlyWhenDueAndAlwaysCallsBack() {
        // Trace: with the stored action setting at 2 and the ad setting at 1, the first call only
        // raises the user action counter from 1 to 2 and reports false. The second call shows an
        // ad and reports true, and the third reports false again.
        AppPrefs.preferences.edit().putInt("setFirbaseUserActionCounter", 2).putInt("setFirebaseAdCounter", 1).apply();
        prefs.setUserActionCounter(1);
        assertFalse(show());
        assertEquals(2, prefs.getUserActionCounter());
        assertTrue(show());
        assertEquals(1, InterstitialAdManager.getInstance().shownCount);
        assertFalse(show());

        // Even with the counter at 5, a purchase or a false getIsShowAd flag blocks the ad. Every
        // attempt still calls back, which makes five results in all.
        InterstitialAdManager.getInstance().shownCount = 0;
        prefs.setUserActionCounter(5);
        prefs.setAppPurchased(true);
        assertFalse(show());
        prefs.setAppPurchased(false);
        AppPrefs.preferences.edit().putBoolean("getIsShowAd", false).apply();
        assertFalse(show());
        assertEquals(5, results.size());
    }

    @Test
    public void nativeAdFillsTheFrameAndAFailureHidesIt() {
        FrameLayout frame = new FrameLayout(activity);
        NativeAdHolder holder = new NativeAdHolder();
        // The loaded ad's text fills the frame's first child and the frame is made visible. A
        // later load failure hides the frame and clears the holder's ad.
        new AdRequestHolder(holder, true, activity, frame).onNativeAdLoaded(new NativeAd("Fresh labels"));
        assertEquals("Fresh labels", ((TextView) frame.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, frame.getVisibility());
        new BannerFailureListener(holder, frame).onAdFailedToLoad(new com.google.android.gms.ads.e_2(3, "No fill."));
        assertEquals(View.GONE, frame.getVisibility());
        assertEquals(null, holder.ad);
    }

    @Test
    public void requestConfigDropsTheTestDeviceForLiveEmulatorAds() {
        // Live emulator ads take effect only from extras filed under AdMobAdapter. Filed under
        // another class, the test device list keeps its entry; filed under AdMobAdapter, the list
        // is emptied and the extras are stored under that adapter's class name.
        AdRequestConfig.Builder builder = new AdRequestConfig.Builder();
        Bundle extras = new Bundle();
        extras.putBoolean("_emulatorLiveAds", true);
        builder.addNetworkExtras((Class) Object.class, extras);
        assertTrue(new AdRequestConfig(builder).requestConfig.testDevices.contains("B3EEABB8EE11C2BE770B684D95219ECB"));
        builder.addNetworkExtras((Class) AdMobAdapter.class, extras);
        AdRequestConfig config = new AdRequestConfig(builder);
        assertTrue(config.requestConfig.testDevices.isEmpty());
        assertTrue(config.requestConfig.networkExtras.containsKey(AdMobAdapter.class.getName()));
    }

    @Test(expected = NullPointerException.class)
    public void bannerNeedsAContext() {
        // A null context throws NullPointerException during construction.
        new BannerAdView(null);
    }

    @Test
    public void componentsAndVersionInfo() {
        assertTrue(AppComponents.instance.networkInfo instanceof com.google.android.gms.ads.internal.util.a_2);
        assertSame(identity.DefaultAdIdProvider.instance, AppComponents.instance.adIdProvider);
        // The version string is the package name plus "-1.0" for the installed app, and the
        // package name plus "-missing" when the package manager does not know the name.
        assertEquals(activity.getPackageName() + "-1.0", new AppVersionInfo(activity, "id").packageVersion);
        // Overriding only getPackageName makes the package lookup fail while the rest of the
        // context keeps working.
        Context unknown = new ContextWrapper(activity) {
            @Override
            public String getPackageName() {
                return "no.such.app";
            }
        };
        assertEquals("no.such.app-missing", new AppVersionInfo(unknown, "id").packageVersion);
    }

    @Test
    public void advertisingIdProxySpeaksTheServiceProtocol() throws Exception {
        final List<Integer> codes = new ArrayList<>();
        // Fake service binder. It enforces the interface token, records each transaction code and
        // writes a reply: code 1 returns an ID string, code 2 echoes its int argument, and any
        // other code returns 1.
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                codes.add(code);
                reply.writeNoException();
                if (code == 1) {
                    reply.writeString("ad-id");
                } else {
                    reply.writeInt(code == 2 ? data.readInt() : 1);
                }
                return true;
            }
        };
        AdvertisingIdServiceProxy proxy = new AdvertisingIdServiceProxy(service);
        assertEquals("ad-id", proxy.getAdvertisingId());
        assertTrue(proxy.isLimitAdTrackingEnabled());
        assertTrue(proxy.setLimitAdTrackingEnabled(true));
        // Confirms the code each proxy method sends: getAdvertisingId uses 1,
        // isLimitAdTrackingEnabled uses 6 and setLimitAdTrackingEnabled uses 2, in call order.
        assertEquals(List.of(1, 6, 2), codes);
        assertSame(service, proxy.asBinder());
    }
}
