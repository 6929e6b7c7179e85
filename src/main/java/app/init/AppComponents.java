/*
 * Builds one shared set of ad-support components. The static instance is created when the class is
 * first loaded. Its constructor creates each component, picks a platform-compatibility
 * implementation by Android version, and stores everything in public fields for other code to
 * read. Most components are new objects, but the ad-id provider is the shared DefaultAdIdProvider
 * instance. Every field is final, so the set cannot change after construction.
 */
package app.init;

import adcore.AssetStore;

import adsupport.FileCache;
import adsupport.LocationProvider;
import adsupport.WebViewFactory;

import adutil.PathResolver;
import adutil.PlatformCompatApi24;
import adutil.PlatformCompatBase;

import android.os.Build;

import com.google.android.gms.ads.internal.util.o_2;
import com.google.android.gms.internal.ads.af;
import com.google.android.gms.internal.ads.bg;
import com.google.android.gms.internal.ads.d3_2;
import com.google.android.gms.internal.ads.fu;
import com.google.android.gms.internal.ads.ge;
import com.google.android.gms.internal.ads.ja_2;
import com.google.android.gms.internal.ads.kk;
import com.google.android.gms.internal.ads.lc;
import com.google.android.gms.internal.ads.o7_2;
import com.google.android.gms.internal.ads.q2_2;
import com.google.android.gms.internal.ads.r7_2;
import com.google.android.gms.internal.ads.sa_2;
import com.google.android.gms.internal.ads.te;
import com.google.android.gms.internal.ads.tf;

public final class AppComponents {
   /**
    * Created eagerly during class initialization, so the constructor runs once per class loader.
    * An exception thrown inside it makes the class fail to initialize.
    */
   public static final AppComponents instance = new AppComponents();
   public final adcore.SignalsProvider signalsProvider;
   public final adcore.ClockSource clockSource;
   public final o_2 errorReporter;
   public final androidx.appcompat.widget.c0_2 themeSource;
   public final adutil.PlatformCompat networkInfo;
   public final WebViewFactory webViewFactory;
   public final identity.AdIdProvider adIdProvider;
   public final o7_2 consentState;
   public final adutil.DeviceSettings deviceSettings;
   public final ja_2 mediaLoader;
   public final af scheduler;
   public final com.google.android.gms.ads.internal.util.m_2 versionChecker;
   public final com.google.android.gms.ads.internal.b_2 sdkConfig;
   public final PathResolver pathResolver;
   public final kk jsBridge;
   public final ge cookieStore;
   public final nonce.NonceProvider nonceProvider;
   public final sa_2 viewabilityTracker;
   public final d3_2 eventSink;
   public final com.google.android.gms.ads.internal.util.b_2 utilityHelper;
   public final AssetStore assetStore;
   public final q2_2 requestCounter;
   public final bg threadPool;
   public final LocationProvider locationProvider;
   public final te timeoutPolicy;
   public final tf taskTracker;
   public final FileCache fileCache;

   public AppComponents() {
      // Components are created in this fixed order, and a constructor that throws stops every
      // later one and the whole instance.
      adcore.SignalsProvider signals = new adcore.SignalsProvider();
      adcore.ClockSource clock = new adcore.ClockSource(0);
      o_2 errors = new o_2();
      tf tasks = new tf(0);
      // The checks run from newest to oldest, so each device gets the highest tier it qualifies
      // for. API 30 takes the 28-and-up branch, API 27 gets PlatformCompatApi26, API 25 gets
      // PlatformCompatApi24, and API 23 or lower gets PlatformCompatBase.
      int sdk = Build.VERSION.SDK_INT;
      PlatformCompatBase compat;
      if (sdk >= 28) {
         compat = new com.google.android.gms.ads.internal.util.a_2();
      } else if (sdk >= 26) {
         compat = new adutil.PlatformCompatApi26();
      } else if (sdk >= 24) {
         compat = new PlatformCompatApi24();
      } else {
         compat = new PlatformCompatBase();
      }

      q2_2 requests = new q2_2();
      te timeouts = new te();
      adutil.DeviceSettings settings = new adutil.DeviceSettings();
      d3_2 events = new d3_2();
      // Reuses the DefaultAdIdProvider singleton instead of creating a provider, so every
      // AppComponents shares the same one.
      identity.DefaultAdIdProvider adIds = identity.DefaultAdIdProvider.instance;
      com.google.android.gms.ads.internal.b_2 config = new com.google.android.gms.ads.internal.b_2();
      o7_2 consent = new o7_2(0);
      com.google.android.gms.ads.internal.util.b_2 utility = new com.google.android.gms.ads.internal.util.b_2();
      bg pool = new bg(9);
      af schedule = new af(0);
      ja_2 media = new ja_2();
      PathResolver paths = new PathResolver();
      AssetStore assets = new AssetStore(0);
      nonce.NonceProvider nonces = new nonce.NonceProvider(1);
      sa_2 viewability = new sa_2(0);
      androidx.appcompat.widget.c0_2 theme = new androidx.appcompat.widget.c0_2(5);
      // These two objects are used only to build the WebViewFactory on the next lines and are not
      // kept in fields.
      fu html = new fu(5);
      lc dom = new lc();
      WebViewFactory webViews = new r7_2(html, dom);
      kk bridge = new kk(2);
      ge cookies = new ge();
      com.google.android.gms.ads.internal.util.m_2 versions = new com.google.android.gms.ads.internal.util.m_2();
      LocationProvider location = new LocationProvider();
      FileCache files = new FileCache();
      // Each final field must be assigned exactly once before the constructor returns. The
      // components were all built as locals first, so the order of these assignments does not
      // affect the order of construction.
      this.signalsProvider = signals;
      this.clockSource = clock;
      this.errorReporter = errors;
      this.taskTracker = tasks;
      this.networkInfo = compat;
      this.requestCounter = requests;
      this.timeoutPolicy = timeouts;
      this.deviceSettings = settings;
      this.eventSink = events;
      this.adIdProvider = adIds;
      this.sdkConfig = config;
      this.consentState = consent;
      this.utilityHelper = utility;
      this.threadPool = pool;
      this.scheduler = schedule;
      this.mediaLoader = media;
      this.pathResolver = paths;
      this.assetStore = assets;
      this.nonceProvider = nonces;
      this.viewabilityTracker = viewability;
      this.themeSource = theme;
      this.webViewFactory = webViews;
      this.jsBridge = bridge;
      this.cookieStore = cookies;
      this.versionChecker = versions;
      this.locationProvider = location;
      this.fileCache = files;
   }
}
