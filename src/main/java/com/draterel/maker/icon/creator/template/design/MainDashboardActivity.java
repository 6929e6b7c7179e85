/*
 * Hosts the main dashboard screen. onCreate inflates the layout, looks up every required view
 * through findRequiredView and wraps them in DashboardBinding. Unless the app is purchased, it
 * also starts loading a native ad into the frame container and shows the plans dialog 300 ms
 * later. A single onClick handles every tap by comparing view ids: the two main tiles go through
 * InterstitialAdManager with an ActionTask or MultiTask, and the menu actions go through
 * toggleMenu. The visibility of menuLayout is the shared state that onBackPressed, onClick and
 * toggleMenu all read. onResume checks a language-changed preference and calls changeLanguage,
 * which swaps the resource locale and then relabels the texts through onConfigurationChanged.
 */
package com.draterel.maker.icon.creator.template.design;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.g7_2;
import com.google.android.gms.internal.ads.h7_2;
import com.google.android.gms.internal.ads.l5_2;
import com.google.android.gms.internal.ads.o5_2;
import com.google.android.gms.internal.ads.ta_2;
import com.draterel.maker.icon.creator.template.design.activities.LanguageActivity;

import app.callbacks.BaseActivity;

import listeners.CloseClickListener;
import listeners.PrivacyPolicyClickListener;

import app.callbacks.DialogActionListener;

import app.dispatch.ActionTask;
import app.dispatch.MultiTask;
import app.dispatch.UiUpdateTask;

import app.ads.AdRequestHolder;
import app.ads.BannerFailureListener;
import app.ads.InterstitialAdManager;
import app.ads.NativeAdHolder;

import app.promo.AppUtils;

import databinding.DashboardBinding;
import databinding.DashboardMenuBinding;

import java.util.Locale;

import ads.AdSettings;

import prefs.AppPrefs;
import prefs.PrefsHelper;



import r5.ag;
import r5.bg;
import r5.gf;
import r5.in;
import r5.ng;
import r5.rb0;
import r5.rf;
import r5.ri;
import r5.sf;
import r5.ze;

import app.promo.PlansDialog;
import app.promo.PremiumDialogController;

import u4.k0_2;

public class MainDashboardActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Built by hand in onCreate, and every other method reaches its views through it, so none of
     * them can run before onCreate has assigned it.
     */
    public DashboardBinding binding;
    /**
     * Language code read from preferences, defaulting to "en" when none is stored; onResume
     * refreshes it only when the language-changed flag is set.
     */
    public String languageCode;
    /**
     * A new AlertDialog is created on every back press, but the view below is inflated only once
     * and then reused inside each new dialog.
     */
    public androidx.appcompat.app.AlertDialog exitDialog;
    public View exitDialogView;
    /**
     * Created in onCreate together with plansDialog, before any click listener is attached.
     */
    public PremiumDialogController premiumDialog;
    public PlansDialog plansDialog;
    /**
     * Points to the same view as binding.bottomLayoutId.menuLayout. Its GONE or VISIBLE state
     * decides whether back and hamburger taps open or close the menu.
     */
    public ConstraintLayout menuLayout;

    @Override
    public void onBackPressed() {
        // Back first closes an open menu; the exit confirmation is only built when the menu is
        // hidden.
        if (menuLayout.getVisibility() == View.VISIBLE) {
            toggleMenu();
        } else {
            try {
                androidx.appcompat.app.AlertDialog.Builder exitBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
                // Inflate the custom layout
                if (exitDialogView == null) {
                    LayoutInflater inflater = LayoutInflater.from(this);
                    exitDialogView = inflater.inflate(R.layout.exit_dialog, null);
                }
                // A view can have only one parent, and the kept view may still sit in the previous
                // dialog's container. It is detached first so the new dialog can take it without
                // an IllegalStateException.
                if (exitDialogView.getParent() != null)
                    ((ViewGroup) exitDialogView.getParent()).removeAllViews();

                // Find views in the custom layout
                Button positiveButton = exitDialogView.findViewById(R.id.yes_btn_id);
                Button negativeButton = exitDialogView.findViewById(R.id.cancel_btn_id);
                // Set click listeners for the buttons
                positiveButton.setOnClickListener(new PrivacyPolicyClickListener(this));
                negativeButton.setOnClickListener(new CloseClickListener(this));
                // Create the dialog with the custom layout
                try {
                    exitDialog = exitBuilder.create();

                    exitDialog.setView(exitDialogView);
                    // The transparent window background lets the custom layout's own shape show
                    // instead of the default dialog frame.
                    exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Exception ignore) {
                }
                // Not cancelable, so back or an outside tap cannot dismiss the dialog; the user
                // has to press one of its two buttons.
                exitDialog.setCancelable(false);
                exitDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Ids are compared in turn, so the first match wins, and a view matching none of the
        // branches does nothing.
        if (view.getId() == binding.createLabelLayoutId.getId()) {
            AppUtils.logAnalyticsEvent(this, "create_label_btn");
            // Create-label passes an ActionTask to the interstitial manager, while saved-label
            // below passes a MultiTask. Both are built on this activity, and the manager receives
            // them along with the request to show an interstitial.
            InterstitialAdManager.getInstance().showInterstitial(this, new ActionTask(this));

        } else if (view.getId() == binding.savedLabelLayoutId.getId()) {
            AppUtils.logAnalyticsEvent(this, "saved_label_btn");
            InterstitialAdManager.getInstance().showInterstitial(this, new MultiTask(this));

        } else if (view.getId() == binding.langBtn.getId()) {
            startActivity(new Intent(this, LanguageActivity.class));

        } else if (view.getId() == binding.hamburgerIconId.getId()) {
            toggleMenu();

        } else if(view.getId() == binding.premiumIconId.getId()){
            AppUtils.logAnalyticsEvent(this, "premium_icon_btn");
            // The arguments false and 8 are the same ones onCreate passes to the plans dialog.
            if (premiumDialog != null) {
                premiumDialog.show(this, false, 8);
            }

        } else if (view.getId() == binding.bottomLayoutId.iconRateUsId.getId()) {       // Rate us
            // Each menu action closes the menu first, so it does not stay open behind the dialog
            // or the screen being launched.
            toggleMenu();
            Dialog rateUsDialog = new Dialog(this);
            try {
                rateUsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (Exception ignore) {
            }
            rateUsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            rateUsDialog.setContentView(R.layout.rate_us_dialog);
            // The window animation is set before show() so the dialog enters with the
            // bottom-to-top style.
            rateUsDialog.getWindow().getAttributes().windowAnimations = R.style.AnimationFromBottomToTop;

            Button yesButton = rateUsDialog.findViewById(R.id.yes_btn_id);
            ImageView closeIcon = rateUsDialog.findViewById(R.id.icon_close_id);
            RatingBar ratingBar = rateUsDialog.findViewById(R.id.rating_bar);
            // Sets five stars in code, whatever the layout declares. The bar and the dialog are
            // then handed to DialogActionListener for the yes button.
            ratingBar.setNumStars(5);

            closeIcon.setOnClickListener(new CloseClickListener(rateUsDialog));
            yesButton.setOnClickListener(new DialogActionListener(this, ratingBar, rateUsDialog));

            rateUsDialog.show();

        } else if (view.getId() == binding.bottomLayoutId.iconMoreAppsId.getId()) {       // more apps
            toggleMenu();
            try {
                // Tries the store app's publisher search first. If no app handles market: URIs,
                // the ActivityNotFoundException leads to the developer web page for the same
                // account name instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + getString(R.string.account_name))));
            } catch (ActivityNotFoundException ignore) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + getString(R.string.account_name))));
            }
        } else if (view.getId() == binding.bottomLayoutId.iconShareAppId.getId()) {   // share app
            toggleMenu();
            try {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + " App");
                // The link is built from getPackageName(), so the shared store URL always follows
                // the installed package id.
                share.putExtra(Intent.EXTRA_TEXT, "\n" + "Let me recommend you this application" + "\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");
                startActivity(Intent.createChooser(share, "choose one"));
            } catch (Exception e) {
                // A failed share is only logged, and the menu has already been closed above.
                Log.d("TAG", "shareApp: " + e.getMessage());
            }
        } else if (view.getId() == binding.bottomLayoutId.menuLayout.getId()) {
            // Tapping the menu backdrop hides it and makes it non-clickable; toggleMenu makes it
            // clickable again on the next open.
            binding.bottomLayoutId.menuLayout.setClickable(false);

            menuLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out_animation));
            menuLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrefsHelper prefsHelper = PrefsHelper.instance;
        // Read before the layout exists, so the saved language is known from the start.
        languageCode = prefsHelper.getString(getResources().getString(R.string.selectLang_pref), "en",getApplicationContext());
        AppUtils.logAnalyticsEvent(this, "main_dashboard_act");

        // Bind the layout; a missing view is reported by its resource name
        View root = getLayoutInflater().inflate(R.layout.activity_main_dashboard, null, false);
        View bottomView = findRequiredView(root, R.id.bottom_layout_id);
        ImageView moreAppsIcon = (ImageView) findRequiredView(bottomView, R.id.icon_more_apps_id);
        ImageView rateUsIcon = (ImageView) findRequiredView(bottomView, R.id.icon_rate_us_id);
        ImageView shareAppIcon = (ImageView) findRequiredView(bottomView, R.id.icon_share_app_id);
        // The included menu's root is the same view cast to ConstraintLayout; it fills two slots
        // of DashboardMenuBinding.
        ConstraintLayout bottomRoot = (ConstraintLayout) bottomView;
        TextView moreAppsText = (TextView) findRequiredView(bottomView, R.id.more_app_txt_id);
        TextView rateUsText = (TextView) findRequiredView(bottomView, R.id.rate_us_txt);
        TextView shareAppText = (TextView) findRequiredView(bottomView, R.id.share_app_txt_id);
        DashboardMenuBinding bottomLayout = new DashboardMenuBinding(bottomRoot,
                moreAppsIcon, rateUsIcon, shareAppIcon, bottomRoot, moreAppsText, rateUsText, shareAppText);
        RelativeLayout createLabelLayout = (RelativeLayout) findRequiredView(root, R.id.create_label_layout_id);
        FrameLayout frameLayout = (FrameLayout) findRequiredView(root, R.id.frame_layout_id);
        ImageView hamburgerIcon = (ImageView) findRequiredView(root, R.id.hamburger_icon_id);
        ImageView ic1 = (ImageView) findRequiredView(root, R.id.ic1);
        ImageView ic11 = (ImageView) findRequiredView(root, R.id.ic11);
        ImageView ic2 = (ImageView) findRequiredView(root, R.id.ic2);
        ImageView ic22 = (ImageView) findRequiredView(root, R.id.ic22);
        ImageView langBtn = (ImageView) findRequiredView(root, R.id.lang_btn);
        LottieAnimationView premiumIcon = (LottieAnimationView) findRequiredView(root, R.id.premium_icon_id);
        RelativeLayout savedLabelLayout = (RelativeLayout) findRequiredView(root, R.id.saved_label_layout_id);
        TextView textView3 = (TextView) findRequiredView(root, R.id.textView3);
        ConstraintLayout toolbar = (ConstraintLayout) findRequiredView(root, R.id.toolbar_id);
        TextView createAwesomeLabelText = (TextView) findRequiredView(root, R.id.tv_crt_awsm_lbl);
        TextView createLabelText = (TextView) findRequiredView(root, R.id.tv_crt_lbl);
        TextView savedLabelText = (TextView) findRequiredView(root, R.id.tv_saved_lbl);
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        binding = new DashboardBinding(rootLayout, bottomLayout, createLabelLayout, frameLayout,
                hamburgerIcon, ic1, ic11, ic2, ic22,
                langBtn, premiumIcon, savedLabelLayout, textView3,
                toolbar, createAwesomeLabelText, createLabelText, savedLabelText);
        // The content view is set only after every lookup has succeeded, so a missing view throws
        // before anything is shown.
        setContentView(rootLayout);
        AppPrefs appPrefs = AppPrefs.getInstance(this);

        premiumDialog = new PremiumDialogController(this);
        plansDialog = new PlansDialog(this);
        menuLayout = (ConstraintLayout) binding.bottomLayoutId.menuLayout;
        // Purchased users skip the whole ad and plans-dialog block; they get the ad frame and the
        // premium icon hidden instead.
        if (!appPrefs.isAppPurchased()) {

            NativeAdHolder nativeAdHolder = new NativeAdHolder();
            FrameLayout adContainer = binding.frameLayoutId;
            String adUnitId = getString(R.string.nativeAd);
            com.google.android.gms.common.internal.Preconditions.checkNotNull(this, "context cannot be null");
            rb0 adServiceProvider = sf.f.b;
            ta_2 adapterCreator = new ta_2();
            o5_2 builder = (o5_2) new rf(adServiceProvider, this, adUnitId, adapterCreator, 0).d(this, false);
            // The holder, the container and this activity are given to the request, so a loaded ad
            // has somewhere to be placed.
            AdRequestHolder adRequest = new AdRequestHolder(nativeAdHolder, true, this, adContainer);
            // Each setup call catches its own RemoteException, logs it and moves on, so one failed
            // step does not stop the rest of the load.
            try {
                builder.v0(new in(adRequest));
            } catch (RemoteException e) {
                k0_2.j("Failed to add google native ad listener", e);
            }
            AdSettings.Options optionsBuilder = new AdSettings.Options();
            AdSettings adSettings = new AdSettings(optionsBuilder);
            try {
                ng adOptionsAdapter = new ng(adSettings);
                builder.d4(new ri(4, false, -1, false, 1, adOptionsAdapter, false, 0));
            } catch (RemoteException e) {
                k0_2.j("Failed to specify native ad options", e);
            }
            // Gets the same holder and container as the request above, so a failure can act on the
            // same frame.
            final BannerFailureListener failureListener = new BannerFailureListener(nativeAdHolder, adContainer);

            try {
                builder.n3(new ze(failureListener));
            } catch (RemoteException e) {
                k0_2.j("Failed to set AdListener.", e);
            }
            n4.c_2 adLoader;
            try {
                l5_2 adService = builder.b();
                adLoader = new n4.c_2(this, adService, gf.a);
            } catch (RemoteException e) {
                k0_2.g("Failed to build AdLoader.", e);
                h7_2 fallbackStub = new h7_2();
                adLoader = new n4.c_2(this, new g7_2(fallbackStub), gf.a);
            }
            ag requestBuilder = new ag();
            requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
            bg request = new bg(requestBuilder);
            try {
                adLoader.c.B2(adLoader.a.a(adLoader.b, request));
            } catch (RemoteException e) {
                k0_2.g("Failed to load ad.", e);
            }

            // Posted on a Handler for the main thread's looper and run 300 ms later, after
            // onCreate has returned. Any exception is swallowed, so a failing plans dialog cannot
            // crash the launch.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try{
                        if (plansDialog != null) {
                            plansDialog.showPlansDialog(MainDashboardActivity.this, false, 8);
                        }
                    } catch( Exception ignore){}
                }
            }, 300);

        } else {
            // With no ad frame or premium icon on screen, the premium branch of onClick cannot be
            // reached.
            binding.frameLayoutId.setVisibility(View.GONE);
            binding.premiumIconId.setVisibility(View.GONE);
        }

        // All nine views share this activity as their listener, and onClick tells them apart by
        // id.
        binding.createLabelLayoutId.setOnClickListener(this);
        binding.savedLabelLayoutId.setOnClickListener(this);
        binding.premiumIconId.setOnClickListener(this);
        binding.hamburgerIconId.setOnClickListener(this);
        binding.bottomLayoutId.iconRateUsId.setOnClickListener(this);
        binding.bottomLayoutId.iconMoreAppsId.setOnClickListener(this);
        binding.bottomLayoutId.iconShareAppId.setOnClickListener(this);
        binding.bottomLayoutId.menuLayout.setOnClickListener(this);
        binding.langBtn.setOnClickListener(this);

        // Posted whatever the purchase state, again 300 ms after onCreate.
        new Handler().postDelayed(new UiUpdateTask(this), 300);
    }

    /**
     * Looks up the id under the given parent and fails at once instead of returning null. The
     * message is "Missing required view with ID: " followed by the full name from getResourceName,
     * which points straight at the missing layout entry.
     */
    private static View findRequiredView(View parent, int id) {
        View view = parent.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public void onResume() {
        // Runs on every return to this screen, including back from LanguageActivity.
        super.onResume();
        PrefsHelper prefsHelper = PrefsHelper.instance;
        String isLangChanged = getString(R.string.lang_changed_pref);
        // The helper's preferences can still be unset here, so the app's private preferences file
        // is opened by its configured name.
        if (prefsHelper.preferences == null) {
            prefsHelper.preferences = getSharedPreferences(getString(R.string.app_pref_name), MODE_PRIVATE);
        }
        boolean res = prefsHelper.preferences.getBoolean(isLangChanged, false);
        if (res) {
            languageCode = prefsHelper.getString(getResources().getString(R.string.selectLang_pref), "en", getApplicationContext());
            // The flag is cleared before the locale is applied, so later resumes do not reapply
            // the same language.
            prefsHelper.putBoolean(getString(R.string.lang_changed_pref), false, this);
            changeLanguage(languageCode);
        }
    }

    /**
     * GONE opens the menu with the bottom-to-top animation and turns backdrop clicks back on. Any
     * other state, VISIBLE or INVISIBLE, closes it with the fade-out.
     */
    public final void toggleMenu() {
        if (menuLayout.getVisibility() == View.GONE) {
            binding.bottomLayoutId.menuLayout.setClickable(true);
            menuLayout.setVisibility(View.VISIBLE);
            menuLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bottom_to_top));
        } else {
            menuLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out_animation));
            menuLayout.setVisibility(View.GONE);
        }
    }

    public void changeLanguage(String languageCode) {
        // Built from the language code alone, for example "fr" gives French with no country.
        Locale newLocale = new Locale(languageCode);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = newLocale;
        // Writes the new locale into this activity's Resources, so every later getString reads the
        // new language's strings.
        resources.updateConfiguration(configuration, displayMetrics);

        // updateConfiguration does not trigger the activity callback, so it is called directly
        // here to refresh the labels.
        onConfigurationChanged(configuration);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Text already shown keeps its old string after a locale change, so these six labels are
        // reread here. Views not listed, such as textView3, keep what they already show.
        binding.tvCrtAwsmLbl.setText(getString(R.string.create_awesome_labels));
        binding.tvCrtLbl.setText(getString(R.string.create_label));
        binding.tvSavedLbl.setText(getString(R.string.saved_labels));
        binding.bottomLayoutId.rateUsTxt.setText(getString(R.string.rate_us));
        binding.bottomLayoutId.shareAppTxtId.setText(getString(R.string.share_app));
        binding.bottomLayoutId.moreAppTxtId.setText(getString(R.string.more_apps));

        // The labels are set before super, using the configuration that changeLanguage has already
        // applied.
        super.onConfigurationChanged(newConfig);
    }

}
