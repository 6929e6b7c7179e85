/*
 * Plain holder of direct references to the dashboard layout's views, so the activity can reach
 * them without repeated lookups. Every field is final and is set once by the constructor, which
 * takes the views in the same order as the fields.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of activity_main_dashboard.
 */
public class DashboardBinding {
    public final ConstraintLayout rootView;
    /**
     * Nested binding for the bottom menu; the menu's own icons and labels are reached through it
     * rather than listed here.
     */
    public final DashboardMenuBinding bottomLayoutId;
    public final RelativeLayout createLabelLayoutId;
    public final FrameLayout frameLayoutId;
    public final ImageView hamburgerIconId;
    public final ImageView ic1;
    public final ImageView ic11;
    public final ImageView ic2;
    public final ImageView ic22;
    public final ImageView langBtn;
    /**
     * A Lottie animation view rather than a plain image, so the premium icon can play an
     * animation.
     */
    public final LottieAnimationView premiumIconId;
    public final RelativeLayout savedLabelLayoutId;
    public final TextView textView3;
    public final ConstraintLayout toolbarId;
    public final TextView tvCrtAwsmLbl;
    public final TextView tvCrtLbl;
    public final TextView tvSavedLbl;

    /**
     * Stores each argument unchanged with no null checks, so the caller must pass views that
     * actually exist in the inflated layout.
     */
    public DashboardBinding(ConstraintLayout rootView, DashboardMenuBinding bottomLayoutId, RelativeLayout createLabelLayoutId,
                            FrameLayout frameLayoutId, ImageView hamburgerIconId, ImageView ic1, ImageView ic11,
                            ImageView ic2, ImageView ic22, ImageView langBtn, LottieAnimationView premiumIconId,
                            RelativeLayout savedLabelLayoutId, TextView textView3, ConstraintLayout toolbarId,
                            TextView tvCrtAwsmLbl, TextView tvCrtLbl, TextView tvSavedLbl) {
        this.rootView = rootView;
        this.bottomLayoutId = bottomLayoutId;
        this.createLabelLayoutId = createLabelLayoutId;
        this.frameLayoutId = frameLayoutId;
        this.hamburgerIconId = hamburgerIconId;
        this.ic1 = ic1;
        this.ic11 = ic11;
        this.ic2 = ic2;
        this.ic22 = ic22;
        this.langBtn = langBtn;
        this.premiumIconId = premiumIconId;
        this.savedLabelLayoutId = savedLabelLayoutId;
        this.textView3 = textView3;
        this.toolbarId = toolbarId;
        this.tvCrtAwsmLbl = tvCrtAwsmLbl;
        this.tvCrtLbl = tvCrtLbl;
        this.tvSavedLbl = tvSavedLbl;
    }
}
