/*
 * Handles taps on a template row in two modes, picked by type. Type 0 is attached to each row: it
 * either builds the unlock dialog for a locked item or shows an interstitial. The unlock dialog's
 * buy button carries a type-1 instance, and any non-zero type closes that dialog and opens a
 * full-screen plan chooser. The dialog and its inflated layout are stored on the holder, so later
 * taps reuse the layout and other listeners can dismiss the dialog. The chooser is driven by a
 * PlanSelectionView, which is filled here with views, a price source and listeners before it is
 * shown.
 */
package app.adapter;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draterel.maker.icon.creator.template.design.R;

import app.promo.AppUtils;

import app.ads.InterstitialAdManager;

import app.billing.ContinueClickListener;
import app.billing.DismissClickListener;
import app.billing.MonthlyPlanClickListener;
import app.billing.PlanSelectionView;
import app.billing.WeeklyPlanClickListener;
import app.callbacks.BaseActivity;

import app.callbacks.MultiActionClickListener;

import app.listeners.InterstitialCallback;

import prefs.AppPrefs;

public final class ClickListener implements View.OnClickListener {

    /**
     * This code passes 0 from each row and 1 from the unlock dialog's buy button; any value other
     * than 0 takes the buy path.
     */
    public final int type;
    public final TemplateAdapter.VideoViewHolder holder;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                TemplateAdapter.VideoViewHolder holder2 = this.holder;
                // A visible play icon means the item is locked, so the unlock
                // dialog opens. Otherwise an interstitial is shown with the holder as the callback
                // target.
                if (holder2.playIcon.getVisibility() == View.VISIBLE) {
                    // The position is captured at tap time and carried into AdClickListener, which
                    // passes it to RewardCallback to choose the item the editor opens.
                    final int position = holder2.getAdapterPosition();
                    final Dialog dialog = holder2.dialog;
                    // Nothing is built while this holder's dialog is already on screen, so
                    // repeated taps do not stack dialogs.
                    if (dialog == null || !dialog.isShowing()) {
                        try {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(holder2.getAdapter().activity);
                            // The layout is inflated once per holder and reused by every later
                            // dialog.
                            if (holder2.rootView == null) {
                                holder2.rootView = LayoutInflater.from(holder2.getAdapter().activity).inflate(R.layout.reward_ad_dialog, null);
                            }
                            // A view can have only one parent, and the previous dialog may still
                            // hold rootView. It is detached before setView, because adding a view
                            // that already has a parent throws IllegalStateException.
                            if (holder2.rootView.getParent() != null) {
                                ((ViewGroup) holder2.rootView.getParent()).removeAllViews();
                            }
                            final Button buttonNo = (Button) holder2.rootView.findViewById(R.id.buttonNo);
                            final Button showRewardBtn = (Button) holder2.rootView.findViewById(R.id.show_rewarded_btn_id);
                            final Button buyProBtn = (Button) holder2.rootView.findViewById(R.id.buy_pro_btn_id);
                            final TextView headTxt = (TextView) holder2.rootView.findViewById(R.id.title_dg_id);
                            final TextView descTxt = (TextView) holder2.rootView.findViewById(R.id.desc_dg_id);
                            headTxt.setText(holder2.getAdapter().activity.getString(R.string.unlock_heading));
                            descTxt.setText(holder2.getAdapter().activity.getString(R.string.unlock_sub));
                            // No goes to MultiActionClickListener and the rewarded button to
                            // AdClickListener with the captured position. The buy button goes to a
                            // type-1 ClickListener on the same holder.
                            buttonNo.setOnClickListener(new MultiActionClickListener(holder2));
                            showRewardBtn.setOnClickListener(new AdClickListener(holder2, position));
                            buyProBtn.setOnClickListener(new ClickListener(holder2, 1));
                            final View rootView = holder2.rootView;
                            builder.setView(rootView);
                            (holder2.dialog = builder.create()).setCancelable(false);
                            holder2.dialog.setCanceledOnTouchOutside(false);
                            if (holder2.dialog.getWindow() != null) {
                                // Fully transparent, so only the layout's own
                                // background shows.
                                holder2.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            }
                            holder2.dialog.show();
                        }
                        catch (Exception ignored) {}
                    }
                }
                else {
                    InterstitialAdManager.getInstance().showInterstitial(holder2.getAdapter().activity, new InterstitialCallback(holder2));
                }
                return;
            }
            default: {
                TemplateAdapter.VideoViewHolder holder2 = this.holder;
                AppUtils.logAnalyticsEvent(holder2.getAdapter().activity, "water_mark_buypro");
                // This path is reached from the unlock dialog's buy button, so holder.dialog is
                // expected to be non-null here. Closing it first keeps the two dialogs from
                // overlapping.
                holder2.dialog.dismiss();
                // The adapter's activity must be a BaseActivity, or this cast throws
                // ClassCastException.
                final PlanSelectionView planView = new PlanSelectionView((BaseActivity) holder2.getAdapter().activity);
                final BaseActivity activity = (BaseActivity) holder2.getAdapter().activity;
                try {
                    // If getting preferences through the activity throws, the application context
                    // is tried instead and the first error is printed.
                    planView.loader = AppPrefs.getInstance(activity);
                }
                catch (Exception ex) {
                    planView.loader = AppPrefs.getInstance(activity.getApplicationContext());
                    ex.printStackTrace();
                }
                try {
                    final Dialog dialog2 = new Dialog(activity);
                    try {
                        // getWindow can return null; the catch lets the dialog go on without the
                        // transparent background.
                        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    catch (Exception ignored) {}
                    // No title: it must be requested before setContentView, or
                    // the call throws.
                    dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog2.setContentView(R.layout.premium_dilaog);
                    try {
                        // MATCH_PARENT for both width and height makes the dialog
                        // fill the screen.
                        dialog2.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                    }
                    catch (Exception ignored) {}
                    // These views are stored on planView, so the listeners built below, which all
                    // receive planView, can reach them.
                    planView.closeIcon = (ImageView) dialog2.findViewById(R.id.icon_close);
                    planView.weeklyIcon = (ImageView) dialog2.findViewById(R.id.selected_icon_id);
                    planView.monthlyIcon = (ImageView) dialog2.findViewById(R.id.selected_icon2);
                    planView.weeklyLayout = (RelativeLayout) dialog2.findViewById(R.id.weekly_layout_id);
                    planView.monthlyLayout = (RelativeLayout) dialog2.findViewById(R.id.monthly_layout_id);
                    final Button continueBtn = (Button) dialog2.findViewById(R.id.contiue_btn_id);
                    final TextView weekPrice = (TextView) dialog2.findViewById(R.id.weekly_price_id);
                    final TextView monthPrice = (TextView) dialog2.findViewById(R.id.monthly_price_id);
                    final TextView monthDescTxt = (TextView) dialog2.findViewById(R.id.month_desc_txt_id);
                    // Each price label is replaced only when the stored price is non-empty. For
                    // example, a weekly price of 2.99 shows as "2.99 / Week", while an empty or
                    // null price leaves the layout's text.
                    if (!TextUtils.isEmpty(planView.loader.getWeeklyPrice())) {
                        weekPrice.setText(planView.loader.getWeeklyPrice() + " / Week");
                    }
                    // The monthly price fills both the price label and the description line, for
                    // example "9.99 / Month" and "9.99 / month".
                    if (!TextUtils.isEmpty(planView.loader.getMonthlyPrice())) {
                        monthPrice.setText(planView.loader.getMonthlyPrice() + " / Month");
                        monthDescTxt.setText(planView.loader.getMonthlyPrice() + " / month");
                    }
                    planView.selectedPlan = 2;
                    planView.closeIcon.setOnClickListener(new DismissClickListener(planView, dialog2));
                    planView.weeklyLayout.setOnClickListener(new WeeklyPlanClickListener(planView));
                    planView.monthlyLayout.setOnClickListener(new MonthlyPlanClickListener(planView));
                    continueBtn.setOnClickListener(new ContinueClickListener(planView, activity, dialog2));
                    // The cancel flags are set after show and still take effect, so the chooser
                    // stays open until code dismisses it.
                    dialog2.show();
                    dialog2.setCancelable(false);
                    dialog2.setCanceledOnTouchOutside(false);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
        }
    }

    public ClickListener(final TemplateAdapter.VideoViewHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }
}
