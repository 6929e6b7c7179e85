/*
 * Marks the weekly plan (1) as selected and refreshes the tick icons through
 * PlanSelectionView.selectPlan.
 */
package app.billing;

import android.view.View;

public class WeeklyPlanClickListener implements View.OnClickListener {
    public final PlanSelectionView planView;

    public WeeklyPlanClickListener(PlanSelectionView planSelectionView) {
        this.planView = planSelectionView;
    }

    @Override
    public void onClick(View v) {
        planView.selectedPlan = 1;
        PlanSelectionView.selectPlan(planView, planView.selectedPlan);

    }
}
