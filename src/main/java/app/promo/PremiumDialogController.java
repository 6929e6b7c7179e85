/*
 * Shows a full-screen subscription dialog with weekly, monthly and annual plans and starts the
 * chosen purchase. The controller implements BillingManager.BillingCallback and passes itself to
 * BillingManager. Its callbacks store each plan's SkuDetails, and showLoading and hideLoading
 * store the purchased flag in AppPrefs. show reads cached price strings from AppPrefs, fills the
 * labels along with derived per-week and per-month figures, and wires the listeners. Plan clicks
 * set selectedPlan and move the highlight. Continue logs an analytics event and launches the
 * purchase for selectedPlan when billing is ready; otherwise it shows an error toast and closes
 * the dialog.
 */
package app.promo;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.MultiActionClickListener;

import com.android.billingclient.api.SkuDetails;
import com.draterel.maker.icon.creator.template.design.R;

import androidx.core.content.ContextCompat;

import java.util.Locale;

import prefs.AppPrefs;

import app.callbacks.BaseActivity;

public class PremiumDialogController implements BillingManager.BillingCallback {
   public final BillingManager billingManager;
   /**
    * Passed to launchPurchase. show replaces it first with its argument and then with 8, before
    * any purchase can start.
    */
   public int purchaseSource = 5;
   /**
    * Decides which analytics event the continue button logs.
    */
   public boolean isFirstProScreen = false;
   /**
    * 1 is weekly, 2 monthly and 3 annual, as mapped by the continue handler; the starting value is
    * monthly.
    */
   public int selectedPlan = 2;
   public ConstraintLayout weeklyLayout;
   public ConstraintLayout monthlyLayout;
   public ConstraintLayout annualLayout;
   /**
    * Filled through the details callbacks below and null until then; continue checks for null
    * before purchasing.
    */
   public SkuDetails weeklySku;
   public SkuDetails monthlySku;
   public SkuDetails annualSku;
   public Button continueButton;
   /**
    * Source of the cached price strings shown in the dialog.
    */
   public AppPrefs mPrefs;
   public ImageView closeIcon;
   public TextView privacyPolicyView;

   public PremiumDialogController(BaseActivity activity) {
      new Handler();
      this.mPrefs = AppPrefs.getInstance(activity);
      // Passing this controller as the callback is how the SkuDetails fields and the purchased
      // flag get set.
      this.billingManager = new BillingManager(activity, this);
   }

   // The selected plan gets the outlined background, the others the plain one.
   public final void updatePlanBackgrounds(BaseActivity activity, int plan) {
      // Values other than 1 to 3 leave all three backgrounds unchanged. show must have set the
      // layout fields first, or this throws NullPointerException.
      switch(plan) {
      case 1:
         this.weeklyLayout.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.outer_line_bg));
         this.monthlyLayout.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.white_btn_rounded));
         this.annualLayout.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.white_btn_rounded));
         break;
      case 2:
         this.weeklyLayout.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.white_btn_rounded));
         this.monthlyLayout.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.outer_line_bg));
         this.annualLayout.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.white_btn_rounded));
         break;
      case 3:
         this.weeklyLayout.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.white_btn_rounded));
         this.monthlyLayout.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.white_btn_rounded));
         this.annualLayout.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.outer_line_bg));
         break;
      }

   }

   // Integer part of the monthly price divided by four.
   public final int calculateWeeklyPrice(String price) {
      StringBuilder builder;
      try {
         // The price is cut at the first dot. "Rs 1,200.00" becomes "1200", giving 1200 / 4 = 300.
         // A prefix with a dot, such as "Rs.99", leaves "" and parseInt fails, giving 0. A price
         // with no dot, as in currencies without decimals, is read whole.
         String wholePart = price.split("\\.")[0];
         builder = new StringBuilder();
         builder.append("calculateDiscount: month ");
         builder.append(wholePart);
         Log.d("TAG", builder.toString());
         // Removes currency symbols, spaces and grouping commas, keeping only digits.
         wholePart = wholePart.replaceAll("[^0-9]", "");
         builder = new StringBuilder();
         builder.append("calculateDiscount: month number ");
         builder.append(wholePart);
         Log.d("TAG", builder.toString());
         // Integer division truncates, so "999" gives 249.
         int result = Integer.parseInt(wholePart) / 4;
         builder = new StringBuilder();
         builder.append("calculateDiscount: month finalResult ");
         builder.append(result);
         Log.d("TAG", builder.toString());
         return result;
      } catch (NumberFormatException e) {
         builder = new StringBuilder("calculateDiscount: NumberFormatException ");
         builder.append(e.getMessage());
         Log.d("TAG", builder.toString());
         return 0;
      } catch (Exception e) {
         builder = new StringBuilder("calculateDiscount: Exception");
         builder.append(e.getMessage());
         Log.d("TAG", builder.toString());
         return 0;
      }
   }

   // Integer part of the annual price divided by twelve, rounded to one decimal.
   public final float calculateMonthlyPrice(String price) {
      StringBuilder builder;
      try {
         // Uses the same cut as the weekly figure: "Rs 1,200.00" keeps "Rs 1,200", which becomes
         // "1200" and gives 100.0 per month.
         String wholePart = price.split("\\.")[0];
         builder = new StringBuilder();
         builder.append("calculateDiscount: annually ");
         builder.append(wholePart);
         Log.d("TAG", builder.toString());
         String digits = wholePart.replaceAll("[^0-9]", "");
         builder = new StringBuilder();
         builder.append("calculateDiscount: month number ");
         builder.append(digits);
         Log.d("TAG", builder.toString());
         // Float division keeps the fraction: "1000" gives 83.333…, which the next two lines round
         // to 83.3.
         float monthly = Integer.parseInt(digits) / 12.0F;
         // Locale.US fixes the decimal point so parseFloat can read the text back; a locale with a
         // decimal comma would produce text that parseFloat rejects.
         String formatted = String.format(Locale.US, "%.1f", Float.valueOf(monthly));
         float result = Float.parseFloat(formatted);
         builder = new StringBuilder();
         builder.append("calculateDiscount: annually finalResult ");
         builder.append(result);
         Log.d("TAG", builder.toString());
         return result;
      } catch (NumberFormatException e) {
         builder = new StringBuilder("calculateDiscount: NumberFormatException ");
         builder.append(e.getMessage());
         Log.d("TAG", builder.toString());
      } catch (Exception e) {
         builder = new StringBuilder("calculateDiscount: Exception");
         builder.append(e.getMessage());
         Log.d("TAG", builder.toString());
      }

      // Reached only after a caught exception, so any parse failure shows as 0.0.
      return 0.0F;
   }

   /**
    * Each details callback replaces the stored details for its plan. A callback may arrive after
    * the dialog is shown, because continue reads the fields only at click time.
    */
   @Override
   public void onAnnualDetails(SkuDetails details) {
      this.annualSku = details;
   }

   @Override
   public void onMonthlyDetails(SkuDetails details) {
      this.monthlySku = details;
   }

   @Override
   public void onWeeklyDetails(SkuDetails details) {
      this.weeklySku = details;
   }

   /**
    * Builds and shows the dialog. firstProScreen picks the analytics event for continue, and
    * source is stored but replaced before the dialog is populated.
    */
   public void show(final BaseActivity activity, boolean firstProScreen, int source) {
      this.isFirstProScreen = firstProScreen;
      this.purchaseSource = source;
      this.mPrefs = AppPrefs.getInstance(activity);

      try {
         // Every step below runs inside one try, so a failure anywhere prints the stack trace and
         // the dialog is never shown.
         final Dialog dialog = new Dialog(activity);
         try {
            // A transparent window lets the layout draw its own shape. A failure
            // here does not abort the build.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         } catch (Exception e) {
            // window may be unavailable
         }

         // No title: it must be requested before setContentView, or the
         // request throws.
         dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
         this.purchaseSource = 8;
         // Every view looked up below comes from this layout. A missing id yields null, and the
         // first call on that view throws into the outer catch.
         dialog.setContentView(R.layout.premuim_dialogue_new_scrolled);

         try {
            // MATCH_PARENT, so the dialog fills the screen.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
         } catch (Exception e) {
            // window may be unavailable
         }

         this.closeIcon = (ImageView)dialog.findViewById(R.id.icon_close);
         this.weeklyLayout = (ConstraintLayout)dialog.findViewById(R.id.weekly_layout_id);
         this.monthlyLayout = (ConstraintLayout)dialog.findViewById(R.id.monthly_layout_id);
         this.annualLayout = (ConstraintLayout)dialog.findViewById(R.id.annually_layout_id);
         this.continueButton = (Button)dialog.findViewById(R.id.contiue_btn_id);
         this.privacyPolicyView = (TextView)dialog.findViewById(R.id.tv_privacy_policy);
         // LinkMovementMethod makes links in the privacy text respond to taps.
         this.privacyPolicyView.setMovementMethod(LinkMovementMethod.getInstance());
         TextView weeklyPrice = (TextView)dialog.findViewById(R.id.weekly_price_id);
         TextView monthlyPrice = (TextView)dialog.findViewById(R.id.monthly_price_id);
         TextView annualPrice = (TextView)dialog.findViewById(R.id.annualy_price_id);
         TextView monthlyDiscount = (TextView)dialog.findViewById(R.id.monthly_discount_id);
         TextView annualDiscount = (TextView)dialog.findViewById(R.id.tv_percentage_value_annually);
         TextView percentage = (TextView)dialog.findViewById(R.id.percentage_value);
         // Each price label is filled only when a non-empty price is cached. Otherwise the
         // layout's own text stays and no derived figure is computed.
         if (!TextUtils.isEmpty(this.mPrefs.getWeeklyPrice())) {
            weeklyPrice.setText(this.mPrefs.getWeeklyPrice());
         }

         if (!TextUtils.isEmpty(this.mPrefs.getMonthlyPrice())) {
            monthlyPrice.setText(this.mPrefs.getMonthlyPrice());
            // The price's own currency label leads, so "Rs 1,200.00" shows "Rs 300 per week". A
            // parse failure shows "Rs 0 per week".
            monthlyDiscount.setText(PlansDialog.currencyLabel(this.mPrefs.getMonthlyPrice()) + " " + this.calculateWeeklyPrice(this.mPrefs.getMonthlyPrice()) + " per week");
         }

         if (!TextUtils.isEmpty(this.mPrefs.getAnnuallyPrice())) {
            annualPrice.setText(this.mPrefs.getAnnuallyPrice());
            // For "Rs 1,200.00" this reads "Rs 100.0 per month"; because the float is
            // concatenated, a whole value still shows ".0".
            annualDiscount.setText(PlansDialog.currencyLabel(this.mPrefs.getAnnuallyPrice()) + " " + this.calculateMonthlyPrice(this.mPrefs.getAnnuallyPrice()) + " per month");
         }

         // Each show starts on the monthly plan, which matches the highlight set just below.
         this.selectedPlan = 2;
         this.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               dialog.dismiss();
            }
         });
         this.updatePlanBackgrounds(activity, 2);
         this.weeklyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // A plan click only records the choice, moves the highlight and relabels continue;
               // the purchase starts on continue.
               PremiumDialogController.this.selectedPlan = 1;
               int currentSource = PremiumDialogController.this.purchaseSource;
               PremiumDialogController.this.updatePlanBackgrounds(activity, 1);
               PremiumDialogController.this.continueButton.setText(activity.getString(R.string.continueS));
            }
         });
         this.monthlyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               PremiumDialogController.this.selectedPlan = 2;
               int currentSource = PremiumDialogController.this.purchaseSource;
               PremiumDialogController.this.updatePlanBackgrounds(activity, 2);
               // Only the monthly plan sets continue to the start_3_day_free_trial string; weekly
               // and annual use continueS.
               PremiumDialogController.this.continueButton.setText(activity.getString(R.string.start_3_day_free_trial));
            }
         });
         this.annualLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               PremiumDialogController.this.selectedPlan = 3;
               int currentSource = PremiumDialogController.this.purchaseSource;
               PremiumDialogController.this.updatePlanBackgrounds(activity, 3);
               PremiumDialogController.this.continueButton.setText(activity.getString(R.string.continueS));
            }
         });
         this.privacyPolicyView.setOnClickListener(new MultiActionClickListener(activity));
         // Reads selectedPlan and the SKU fields at click time, so details that arrive after show
         // are still used.
         this.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               Log.d("continue_btn:", "" + PremiumDialogController.this.isFirstProScreen);
               // Only the first-screen event is guarded, so an exception while logging the other
               // event leaves the click handler.
               if (PremiumDialogController.this.isFirstProScreen) {
                  try {
                     AppUtils.logAnalyticsEvent(activity, "first_pro_screen_continue_click");
                  } catch (Exception e) {
                     // analytics failures are ignored
                  }
               } else {
                  AppUtils.logAnalyticsEvent(activity, "new_pro_screen_continue_click");
               }

               // Plans 1 to 3 launch a purchase and return, leaving the dialog open, when billing
               // is ready and that plan's details have arrived. Any other plan, a missing or
               // unready billing client, or absent details falls through to the toast and closes
               // the dialog.
               int plan = PremiumDialogController.this.selectedPlan;
               if (plan != 1) {
                  if (plan != 2) {
                     if (plan != 3) {
                        if (plan != 4) {
                           return;
                        }

                        if (PremiumDialogController.this.billingManager != null && PremiumDialogController.this.billingManager.isReady()) {
                           // no purchase is started for this plan
                        }
                     } else if (PremiumDialogController.this.billingManager != null && PremiumDialogController.this.billingManager.isReady() && PremiumDialogController.this.annualSku != null) {
                        // The second argument tags the purchase by plan, and purchaseSource is
                        // passed through as show set it.
                        PremiumDialogController.this.billingManager.launchPurchase(PremiumDialogController.this.annualSku, "purchased_annually", PremiumDialogController.this.purchaseSource);
                        AppUtils.logAnalyticsEvent(activity, "annually_continue_click");
                        return;
                     }
                  } else if (PremiumDialogController.this.billingManager != null && PremiumDialogController.this.billingManager.isReady() && PremiumDialogController.this.monthlySku != null) {
                     PremiumDialogController.this.billingManager.launchPurchase(PremiumDialogController.this.monthlySku, "purchased_monthly", PremiumDialogController.this.purchaseSource);
                     AppUtils.logAnalyticsEvent(activity, "monthly_continue_click");
                     return;
                  }
               } else if (PremiumDialogController.this.billingManager != null && PremiumDialogController.this.billingManager.isReady() && PremiumDialogController.this.weeklySku != null) {
                  PremiumDialogController.this.billingManager.launchPurchase(PremiumDialogController.this.weeklySku, "purchased_weekly", PremiumDialogController.this.purchaseSource);
                  AppUtils.logAnalyticsEvent(activity, "weekly_continue_click");
                  return;
               }

               // Shared failure path for every case that did not return above.
               AppUtils.showToast(activity, "Something went wrong");
               dialog.dismiss();
            }
         });
         // Once shown, back presses and outside touches no longer close the dialog. In this class
         // only the close icon and this failure path call dismiss.
         dialog.show();
         dialog.setCancelable(false);
         dialog.setCanceledOnTouchOutside(false);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Sets the stored purchased flag to true, while hideLoading below sets it to false, so
    * whichever is called last decides the stored value.
    */
   @Override
   public void showLoading() {
      this.mPrefs.setAppPurchased(true);
   }

   @Override
   public void hideLoading() {
      this.mPrefs.setAppPurchased(false);
   }
}
