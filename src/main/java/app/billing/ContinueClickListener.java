/*
 * Handles the plan dialog's continue button. It reads the plan chosen in PlanSelectionView, checks
 * that the billing client is ready and that details for that plan have arrived, then launches the
 * purchase flow and logs an analytics event. If any check fails, it dismisses the dialog and shows
 * a toast, so the purchase flow never starts without product details.
 */
package app.billing;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import app.callbacks.BaseActivity;

import com.android.billingclient.api.SkuDetails;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.promo.AppUtils;

public class ContinueClickListener implements View.OnClickListener {
    public final PlanSelectionView planView;
    public final BaseActivity activity;
    public final Dialog dialog;

    public ContinueClickListener(
            PlanSelectionView planSelectionView,
            BaseActivity activity,
            Dialog dialog) {
        this.planView = planSelectionView;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // selectedPlan values 1, 2 and 3 use the weekly, monthly and annual details. Any other
        // value does nothing.
        switch (planView.selectedPlan) {
            case 1:
                // isReady is false both when the client is null and when its connection is not
                // established, for example before setup finishes or after a disconnect.
                if (planView.billingManager == null ||
                        !planView.billingManager.isReady()
                ) {
                    dialog.dismiss();
                    AppUtils.showToast(activity, "Something went wrong");

                } else {
                    // This stays null until onWeeklyDetails stores it after a successful details
                    // query.
                    SkuDetails skuDetails = planView.weeklyDetails;
                    if (skuDetails != null) {
                        planView.billingManager.launchPurchaseFlow(skuDetails);

                        // The event is logged when the flow is launched, not when a purchase
                        // completes. Any analytics exception is swallowed so it cannot disturb the
                        // flow already started.
                        try {
                            Bundle bundle = new Bundle();
                            bundle.putString(
                                    "purchased",
                                    "weekly_continue_click"
                            );
                            FirebaseAnalytics.getInstance(activity).logEvent(
                                    "App_Purchased",
                                    bundle
                            );
                        } catch (Exception e) {
                        }
                    } else {
                        dialog.dismiss();
                        AppUtils.showToast(activity, "Something went wrong");
                    }

                }
                break;
            case 2:
                if (planView.billingManager == null ||
                        !planView.billingManager.isReady()
                ) {
                    dialog.dismiss();
                    AppUtils.showToast(activity, "Something went wrong");

                } else {
                    // The same checks as the weekly case, using the monthly details.
                    SkuDetails skuDetails = planView.monthlyDetails;
                    if (skuDetails != null) {
                        planView.billingManager.launchPurchaseFlow(skuDetails);
                        try {
                            Bundle bundle = new Bundle();
                            bundle.putString(
                                    "purchased",
                                    "monthly_continue_click"
                            );
                            FirebaseAnalytics.getInstance(activity).logEvent(
                                    "App_Purchased",
                                    bundle
                            );
                        } catch (Exception e) {
                        }
                    } else {
                        AppUtils.showToast(activity, "Something went wrong");
                        dialog.dismiss();
                    }

                }
                break;
            case 3:
                if (planView.billingManager == null ||
                        !planView.billingManager.isReady()
                ) {
                    dialog.dismiss();
                    AppUtils.showToast(activity, "Something went wrong");

                } else {
                    // The same checks again, using the annual details.
                    SkuDetails skuDetails = planView.annualDetails;
                    if (skuDetails != null) {
                        planView.billingManager.launchPurchaseFlow(skuDetails);
                        try {
                            Bundle bundle = new Bundle();
                            bundle.putString(
                                    "purchased",
                                    "annually_continue_click"
                            );
                            FirebaseAnalytics.getInstance(activity).logEvent(
                                    "App_Purchased",
                                    bundle
                            );
                        } catch (Exception e) {
                        }
                    } else {
                        AppUtils.showToast(activity, "Something went wrong");
                        dialog.dismiss();
                    }

                }
                break;
            default:
                break;
        }
    }
}
