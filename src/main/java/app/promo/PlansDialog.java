/*
 * Shows the full-screen subscription offer. It builds a dialog from one fixed layout, fills in
 * plan prices saved in preferences along with discounts computed from them, and lets the user pick
 * weekly, monthly or yearly before starting a purchase. BillingManager delivers product details
 * through the callback methods, and the continue button later reads them from fields. The helper
 * runnables share its public fields: PagerSetup assigns viewPager and dotsLayout, while the page
 * listener and auto-scroller read and write currentPage and post on handler. The static
 * setSelectedPlan marks the chosen plan, and the price helpers parse whole numbers out of price
 * strings.
 */
package app.promo;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.SkuDetails;
import com.draterel.maker.icon.creator.template.design.R;

import java.util.Locale;

import app.callbacks.BaseActivity;
import listener.PrivacyPolicyClickListener;
import prefs.AppPrefs;

public class PlansDialog implements BillingManager.BillingCallback {

    private static final String TAG = "TAG";

    /**
     * Plan code read by the continue button: 1 weekly, 2 monthly, 3 yearly, matching the SELECTED_
     * constants; showPlansDialog resets it to monthly.
     */
    public int selectedPlan = 2;

    public Button continueButton;
    public TextView privacyPolicyText;

    /**
     * Each stays null until BillingManager reports the matching details, and the continue button
     * refuses a plan whose details have not arrived.
     */
    public SkuDetails weeklySku, monthlySku, annualSku;

    public AppPrefs prefs;

    /**
     * Plan rows looked up in showPlansDialog; setSelectedPlan swaps their backgrounds on its
     * non-marker path.
     */
    public RelativeLayout weeklyLayout, monthlyLayout, annualLayout, lifetimeLayout;

    public ViewPager viewPager;
    public ImageView closeIcon;

    /**
     * Set on each showPlansDialog call and read when continue is tapped to choose which analytics
     * event is logged.
     */
    public boolean fromFirstScreen = false;
    /**
     * Passed to setSelectedPlan and launchPurchase; value 8 selects the oval-marker behaviour and
     * the animated pager.
     */
    public int displayVariant = 5;

    /**
     * Created in the constructor on the constructing thread's looper; PagerSetup and
     * PagerAutoScroller post the auto-scroll steps on it.
     */
    public Handler handler;

    /**
     * Page counter shared by PagerSetup, PagerAutoScroller and PagerPageListener; the
     * auto-scroller wraps it to 0 when it equals planTitles.length.
     */
    public int currentPage = 0;
    public final BillingManager billing;
    public LinearLayout dotsLayout;

    /**
     * planTitles and planIcons are parallel arrays and must keep the same length and order.
     * planTitles.length also sets the number of dots and the auto-scroll wrap point.
     */
    public String[] planTitles = {
            "Remove Watermark",
            "No Ads",
            "Unlock 5000+ label templates",
            "Unlock 2000+ pre-designed labels",
            "Unlock 3000+ shapes",
            "Unlock 500+ fonts style",
            "New templates, fonts [ Every Week ]",
            "Hi-resolution templates",
            "Free upcoming features",
    };

    public int[] planIcons = {
            R.drawable.icn_remove_watermark,
            R.drawable.icn_no_ads,
            R.drawable.icn_logos,
            R.drawable.icn_templates_2,
            R.drawable.icn_icons,
            R.drawable.icn_texts,
            R.drawable.icn_new_fonts,
            R.drawable.icn_high_res,
            R.drawable.icn_free_features,
    };

    @Override
    public void showLoading() {
        prefs.setAppPurchased(true);
    }

    /**
     * Each details callback only stores what it receives, ready for the continue button to buy.
     */
    @Override
    public void onWeeklyDetails(SkuDetails sku) {
        weeklySku = sku;
    }

    @Override
    public void onMonthlyDetails(SkuDetails sku) {
        monthlySku = sku;
    }

    @Override
    public void onAnnualDetails(SkuDetails sku) {
        annualSku = sku;
    }

    @Override
    public void hideLoading() {
        prefs.setAppPurchased(false);
    }

    /**
     * Creates the preferences and a BillingManager that gets this instance as its callback, so
     * reported product details land in this object's fields.
     */
    public PlansDialog(BaseActivity activity) {
        Html.fromHtml("New Logos, Fonts <font color='#00FFE0'>[ Every Week ]</font>");
        handler = new Handler();
        prefs = AppPrefs.getInstance(activity);
        billing = new BillingManager(activity, this);
    }

    /**
     * Builds and shows the offer dialog. Any exception thrown during setup is printed, and the
     * dialog is then never shown because show comes last.
     */
    public void showPlansDialog(BaseActivity activity, boolean fromFirstScreen, int displayVariant) {
        this.fromFirstScreen = fromFirstScreen;
        this.displayVariant = displayVariant;
        prefs = AppPrefs.getInstance(activity);
        try {
            final Dialog dialog = new Dialog(activity);

            // getWindow can return null; the failure is swallowed so the rest of the setup still
            // runs.
            try {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (Exception ignored) {
            }
            // The no-title feature has to be requested before setContentView, or Android throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The caller's variant is replaced by 8 here, so every later variant check takes the
            // variant-8 path with this layout.
            this.displayVariant = 8;
            dialog.setContentView(R.layout.premium_dialog_eight);
            try {
                // Setting the window size after setContentView stretches the dialog to fill the
                // screen.
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            } catch (Exception ex) {

            }
            closeIcon = dialog.findViewById(R.id.icon_close);
            weeklyLayout = dialog.findViewById(R.id.weekly_layout_id);
            monthlyLayout = dialog.findViewById(R.id.monthly_layout_id);
            annualLayout = dialog.findViewById(R.id.annually_layout_id);
            lifetimeLayout = dialog.findViewById(R.id.lifetime_layout_id);
            continueButton = dialog.findViewById(R.id.contiue_btn_id);

            privacyPolicyText = dialog.findViewById(R.id.tv_privacy_policy);
            // LinkMovementMethod makes link spans in the privacy text respond to taps.
            privacyPolicyText.setMovementMethod(LinkMovementMethod.getInstance());

            TextView weeklyPriceText = dialog.findViewById(R.id.weekly_price_id);
            TextView monthlyPriceText = dialog.findViewById(R.id.monthly_price_id);
            TextView annualPriceText = dialog.findViewById(R.id.annualy_price_id);
            TextView monthlyDiscountText = dialog.findViewById(R.id.monthly_discount_id);
            TextView annualMonthlyPriceText = dialog.findViewById(R.id.tv_percentage_value_annually);
            TextView annualDiscountText = dialog.findViewById(R.id.annually_price_discount);

            // Always true after the assignment above; both runnables look up views in the dialog's
            // content view, which is already set.
            if (this.displayVariant == 8) {
                activity.runOnUiThread(new AnimationStarter(this, dialog, activity));

                activity.runOnUiThread(new PagerSetup(this, activity, dialog));
            }
            // Each price block is filled only when a price string is saved; otherwise the layout's
            // own text stays.
            if (!TextUtils.isEmpty(prefs.getWeeklyPrice())) {
                weeklyPriceText.setText(prefs.getWeeklyPrice());
            }
            if (!TextUtils.isEmpty(prefs.getMonthlyPrice())) {
                monthlyPriceText.setText(prefs.getMonthlyPrice());
                // Shows the monthly price over 4 in whole units without a currency label, e.g. "Rs
                // 1,200.00" gives 1200 / 4 = 300, shown as "300 per week".
                monthlyDiscountText.setText(monthlyWeeksFromPrice(prefs.getMonthlyPrice()) + " per week");
                TextView monthlyOff = dialog.findViewById(R.id.tv_percentage_value_monthly);
                // The weekly price is read even when it is empty; the helper then catches the
                // parse failure and the label shows 0. With "$2.99" weekly and "$9.99" monthly it
                // shows 16.
                monthlyOff.setText(monthlyDiscountPercent(prefs.getWeeklyPrice(), prefs.getMonthlyPrice()) + "%\nOFF");
            }
            if (!TextUtils.isEmpty(prefs.getAnnuallyPrice())) {
                annualPriceText.setText(prefs.getAnnuallyPrice());
                // E.g. "Rs 1,200.00" yields "Rs 100.0 per month": the label keeps only non-digit,
                // non-separator characters, and the amount is 1200 / 12 rounded to one decimal.
                annualMonthlyPriceText.setText(currencyLabel(prefs.getAnnuallyPrice()) + " " + annualMonthlyPrice(prefs.getAnnuallyPrice()) + " per month");
                // Variant 8 puts OFF on its own line; the other form keeps it on one.
                annualDiscountText.setText(this.displayVariant == 8 ?
                        annualDiscountPercent(prefs.getWeeklyPrice(), prefs.getAnnuallyPrice()) + "%\nOFF" :
                        annualDiscountPercent(prefs.getWeeklyPrice(), prefs.getAnnuallyPrice()) + "% OFF");
            }
            // Monthly is the preselected plan each time the dialog opens; the row markers change
            // only when a row is tapped.
            selectedPlan = SELECTED_MONTHLY;

            closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Each row updates selectedPlan first, then the markers through setSelectedPlan, then
            // the button text; only the monthly row switches to the free-trial label.
            weeklyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPlan = SELECTED_WEEKLY;
                    setSelectedPlan(PlansDialog.this, SELECTED_WEEKLY, PlansDialog.this.displayVariant, dialog);
                    continueButton.setText(activity.getString(R.string.continueS));
                }

            });

            monthlyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPlan = SELECTED_MONTHLY;
                    setSelectedPlan(PlansDialog.this, SELECTED_MONTHLY, PlansDialog.this.displayVariant, dialog);
                    continueButton.setText(activity.getString(R.string.start_3_day_free_trial));

                }
            });

            annualLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPlan = SELECTED_YEARLY;
                    setSelectedPlan(PlansDialog.this, SELECTED_YEARLY, PlansDialog.this.displayVariant, dialog);
                    continueButton.setText(activity.getString(R.string.continueS));
                }
            });

            privacyPolicyText.setOnClickListener(new PrivacyPolicyClickListener(activity));
            // Buys the selected plan only when billing exists, is ready, and that plan's details
            // have arrived, returning right after the launch. A missing piece for plans 1 to 3, or
            // plan 4, falls through to the error toast and closes the dialog; any other value does
            // nothing.
            continueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("continue_btn:", "" + PlansDialog.this.fromFirstScreen);
                    if (PlansDialog.this.fromFirstScreen) {
                        try {
                            AppUtils.logAnalyticsEvent(activity, "first_pro_screen_continue_click");
                        } catch (Exception ignored) {
                        }
                    } else {
                        AppUtils.logAnalyticsEvent(activity, "new_pro_screen_continue_click");
                    }
                    switch (selectedPlan) {
                        case 1:
                            if (billing != null && billing.isReady() && weeklySku != null) {

                                billing.launchPurchase(weeklySku, "purchased_weekly", PlansDialog.this.displayVariant);
                                AppUtils.logAnalyticsEvent(activity, "weekly_continue_click");
                                return;
                            }
                            break;
                        case 2:

                            if (billing != null && billing.isReady() && monthlySku != null) {
                                billing.launchPurchase(monthlySku, "purchased_monthly", PlansDialog.this.displayVariant);
                                AppUtils.logAnalyticsEvent(activity, "monthly_continue_click");
                                return;
                            }
                            break;
                        case 3:
                            if (billing != null && billing.isReady() && annualSku != null) {
                                billing.launchPurchase(annualSku, "purchased_annually", PlansDialog.this.displayVariant);
                                AppUtils.logAnalyticsEvent(activity, "annually_continue_click");
                                return;
                            }
                            break;
                        case 4:
                            if (billing != null && billing.isReady()) {

                            }
                            break;
                        default:
                            return;
                    }
                    AppUtils.showToast(activity, "Something went wrong");
                    dialog.dismiss();


                }
            });

            // With cancelling turned off, back presses and outside taps leave the dialog open, so
            // the close icon is the way to dismiss it.
            dialog.show();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Marks plan 1 to 4 as chosen. For variant 8 it swaps the oval marker images and returns;
     * other variants swap row backgrounds instead. Plan 3 takes the marker path for every variant
     * except 2 and also sets the button text to CONTINUE. Unknown plan values change nothing.
     */
    public static void setSelectedPlan(PlansDialog plansDialog, int plan, int variant, Dialog dialog) {

        int selectedBackground = R.drawable.plans_bg_selected;
        int unselectedBackground = R.drawable.plans_bg;


        ImageView weeklySelectedImage = null, monthlySelectedImage = null, annuallySelectedImage = null,
                lifetimeSelectedImage = null;
        // The marker views are looked up only for variant 8 and stay null otherwise.
        if (variant == 8) {
            weeklySelectedImage = dialog.findViewById(R.id.iv_weekly_selected);
            monthlySelectedImage = dialog.findViewById(R.id.iv_monthly_selected);
            annuallySelectedImage = dialog.findViewById(R.id.iv_annually_selected);
            lifetimeSelectedImage = dialog.findViewById(R.id.iv_lifetime_selected);

        }
        switch (plan) {
            case 1:
                if (variant == 8) {
                    weeklySelectedImage.setImageResource(R.drawable.icon_selected_oval);
                    monthlySelectedImage.setImageResource(R.drawable.icon_unselected_oval);
                    annuallySelectedImage.setImageResource(R.drawable.icon_unselected_oval);
                    lifetimeSelectedImage.setImageResource(R.drawable.icon_unselected_oval);
                    return;

                }
                plansDialog.weeklyLayout.setBackgroundResource(selectedBackground);
                plansDialog.monthlyLayout.setBackgroundResource(unselectedBackground);
                plansDialog.annualLayout.setBackgroundResource(unselectedBackground);
                break;
            case 2:
                if (variant == 8) {
                    monthlySelectedImage.setImageResource(R.drawable.icon_selected_oval);
                    weeklySelectedImage.setImageResource(R.drawable.icon_unselected_oval);
                    annuallySelectedImage.setImageResource(R.drawable.icon_unselected_oval);
                    lifetimeSelectedImage.setImageResource(R.drawable.icon_unselected_oval);
                    return;
                }
                plansDialog.monthlyLayout.setBackgroundResource(selectedBackground);
                plansDialog.weeklyLayout.setBackgroundResource(unselectedBackground);
                plansDialog.annualLayout.setBackgroundResource(unselectedBackground);
                break;
            case 3:
                if (variant != 2) {
                    plansDialog.continueButton.setText("CONTINUE");
                    annuallySelectedImage.setImageResource(R.drawable.icon_selected_oval);
                    monthlySelectedImage.setImageResource(R.drawable.icon_unselected_oval);
                    lifetimeSelectedImage.setImageResource(R.drawable.icon_unselected_oval);
                    weeklySelectedImage.setImageResource(R.drawable.icon_unselected_oval);
                    return;
                }


                plansDialog.weeklyLayout.setBackgroundResource(unselectedBackground);
                plansDialog.monthlyLayout.setBackgroundResource(unselectedBackground);
                plansDialog.annualLayout.setBackgroundResource(selectedBackground);
                break;
            case 4:
                if (variant == 8) {
                    weeklySelectedImage.setImageResource(R.drawable.icon_unselected_oval);
                    monthlySelectedImage.setImageResource(R.drawable.icon_unselected_oval);
                    lifetimeSelectedImage.setImageResource(R.drawable.icon_selected_oval);
                    return;
                }


                plansDialog.weeklyLayout.setBackgroundResource(unselectedBackground);
                plansDialog.monthlyLayout.setBackgroundResource(unselectedBackground);
                plansDialog.annualLayout.setBackgroundResource(unselectedBackground);
                plansDialog.lifetimeLayout.setBackgroundResource(selectedBackground);
                return;
            default:
                return;
        }
        // Reached only through the breaks above, that is by plans 1, 2 and 3 on the background
        // path, so the lifetime row is reset whenever another row is chosen.
        plansDialog.lifetimeLayout.setBackgroundResource(unselectedBackground);
    }

    /**
     * Plan codes; the switches also use the bare numbers 1 to 4, with 4 meaning the lifetime row.
     */
    private static final int
            SELECTED_WEEKLY = 1,
            SELECTED_MONTHLY = 2,
            SELECTED_YEARLY = 3;


    /**
     * Rebuilds the dot row from scratch on every call: one inactive dot per planTitles entry with
     * 8-pixel side margins, then the dot at position turned active. position must lie between 0
     * and planTitles.length - 1, and dotsLayout must already be bound by PagerSetup.
     */
    public final void setupDots(int position, BaseActivity activity) {
        ImageView[] dots = new ImageView[planTitles.length];
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(activity);
            dots[i].setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_inactive));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(8, 0, 8, 0);
            dotsLayout.addView(dots[i], params);
        }
        dots[position].setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_active));
    }

    /**
     * The price's currency label: the price without digits, separators and spaces, so
     * "Rs 1,200.00" gives "Rs".
     */
    public static String currencyLabel(String price) {
        return price.replaceAll("[\\d.,\\s]", "");
    }

    /**
     * Returns the whole-unit monthly price over 4 using integer division. The part before the
     * first dot is stripped of every non-digit, so "$9.99" gives 9 / 4 = 2. A null, empty or
     * digit-free price fails the parse and yields 0.
     */
    public final int monthlyWeeksFromPrice(String price) {
        int finalResult = 0;

        try {
            String subMonth = price.split("\\.")[0];
            Log.d(TAG, "calculateDiscount: month " + subMonth);
            subMonth = subMonth.replaceAll("[^0-9]", "");
            Log.d(TAG, "calculateDiscount: month number " + subMonth);
            int month = Integer.parseInt(subMonth);
            int weeklyPrice = (month / 4);
            Log.d(TAG, "calculateDiscount: month finalResult " + weeklyPrice);
            finalResult = weeklyPrice;
        } catch (NumberFormatException e) {
            Log.d(TAG, "calculateDiscount: NumberFormatException " + e.getMessage());
        } catch (Exception e) {
            Log.d(TAG, "calculateDiscount: Exception" + e.getMessage());
        }
        return finalResult;
    }

    /**
     * Returns the whole-unit yearly price over 12, rounded to one decimal, e.g. "$59.99" gives 59
     * / 12 = 4.9166, which becomes 4.9; any failure yields 0.
     */
    public final float annualMonthlyPrice(String price) {
        float finalResult = 0;
        try {
            String subMonth = price.split("\\.")[0];
            Log.d(TAG, "calculateDiscount: annually " + subMonth);
            subMonth = subMonth.replaceAll("[^0-9]", "");
            Log.d(TAG, "calculateDiscount: month number " + subMonth);
            int month = Integer.parseInt(subMonth);
            float weeklyPrice = (month / 12f);
            // Rounds by formatting and parsing back; Locale.US keeps the dot decimal point that
            // Float.parseFloat expects.
            float price1point8 = Float.parseFloat(String.format(Locale.US, "%.1f", weeklyPrice));
            Log.d(TAG, "calculateDiscount: annually finalResult " + price1point8);
            finalResult = price1point8;
        } catch (NumberFormatException e) {
            Log.d(TAG, "calculateDiscount: NumberFormatException " + e.getMessage());
        } catch (Exception e) {
            Log.d(TAG, "calculateDiscount: Exception" + e.getMessage());
        }
        return finalResult;
    }


    /**
     * Returns the percent saved by the yearly price against 52 weekly payments, truncated, using
     * only the whole units before each dot. With "$2.99" weekly and "$59.99" yearly, 52 × 2 = 104
     * and (104 − 59) × 100 / 104 = 43. A zero weekly price divides by zero, which lands in the
     * catch-all and returns 0, as does any parse failure.
     */
    public final int annualDiscountPercent(String weeklyPrice, String annuallyPrice) {
        int finalResult = 0;

        try {
            String subWeek = weeklyPrice.split("\\.")[0];
            subWeek = subWeek.replaceAll("[^0-9]", "");
            int weeklyPriceNumber = 52 * Integer.parseInt(subWeek);

            String subMonth = annuallyPrice.split("\\.")[0];
            subMonth = subMonth.replaceAll("[^0-9]", "");
            int annuallyPriceNumber = Integer.parseInt(subMonth);

            int discountPercent = (weeklyPriceNumber - annuallyPriceNumber) * 100 / weeklyPriceNumber;

            Log.d(TAG, "calculateDiscount: finalResult " + discountPercent);
            finalResult = discountPercent;
        } catch (NumberFormatException e) {
            Log.d(TAG, "calculateDiscount: NumberFormatException " + e.getMessage());
        } catch (IndexOutOfBoundsException e) {
            Log.d(TAG, "calculateDiscount: Exception" + e.getMessage());
        } catch (Exception e) {
            Log.d(TAG, "calculateDiscount: Exception" + e.getMessage());
        }
        return finalResult;
    }


    /**
     * Returns the percent saved by the monthly price against four weekly payments. Unlike the
     * annual version it strips every non-digit from the whole string, decimals included, so both
     * prices must show the same number of decimals. "$2.99" and "$9.99" give 299 × 4 = 1196 and
     * (1196 − 999) × 100 / 1196 = 16. A monthly price above four weeks gives a negative percent.
     */
    public final int monthlyDiscountPercent(String weeklyPrice, String monthlyPrice) {
        int finalResult = 0;

        try {
            int weeklyPriceNumber = Integer.parseInt(weeklyPrice.replaceAll("[^0-9]", ""));
            weeklyPriceNumber = weeklyPriceNumber * 4;
            int monthlyPriceNumber = Integer.parseInt(monthlyPrice.replaceAll("[^0-9]", ""));
            int discountPercent = (weeklyPriceNumber - monthlyPriceNumber) * 100 / weeklyPriceNumber;

            finalResult = discountPercent;
            Log.d(TAG, "calculateDiscount: finalResult " + finalResult);
        } catch (NumberFormatException e) {
            Log.d(TAG, "calculateDiscount: NumberFormatException " + e.getMessage());
        } catch (IndexOutOfBoundsException e) {
            Log.d(TAG, "calculateDiscount: Exception" + e.getMessage());
        } catch (Exception e) {
            Log.d(TAG, "calculateDiscount: Exception" + e.getMessage());
        }
        return finalResult;
    }
}
