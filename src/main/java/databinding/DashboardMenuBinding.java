/*
 * Holds final references to the bottom menu's icons and labels, each set once by the constructor.
 * The dashboard binding reaches these views through its bottomLayoutId field.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of the dashboard's bottom menu; its root is also the menu layout and its overlay.
 */
public final class DashboardMenuBinding {
    public final ConstraintLayout rootView;
    public final ImageView iconMoreAppsId;
    public final ImageView iconRateUsId;
    public final ImageView iconShareAppId;
    public final ConstraintLayout menuLayout;
    public final TextView moreAppTxtId;
    public final TextView rateUsTxt;
    public final TextView shareAppTxtId;

    /**
     * Assigns every view exactly as given with no checks, so the caller decides whether rootView
     * and menuLayout are the same object.
     */
    public DashboardMenuBinding(ConstraintLayout rootView, ImageView iconMoreAppsId, ImageView iconRateUsId,
                                ImageView iconShareAppId, ConstraintLayout menuLayout, TextView moreAppTxtId,
                                TextView rateUsTxt, TextView shareAppTxtId) {
        this.rootView = rootView;
        this.iconMoreAppsId = iconMoreAppsId;
        this.iconRateUsId = iconRateUsId;
        this.iconShareAppId = iconShareAppId;
        this.menuLayout = menuLayout;
        this.moreAppTxtId = moreAppTxtId;
        this.rateUsTxt = rateUsTxt;
        this.shareAppTxtId = shareAppTxtId;
    }
}
