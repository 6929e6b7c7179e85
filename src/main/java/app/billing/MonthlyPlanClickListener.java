/*
 * Marks the monthly plan (2) as selected and refreshes the tick icons through
 * PlanSelectionView.selectPlan.
 */
package app.billing;

import android.view.View;

public class MonthlyPlanClickListener implements View.OnClickListener {
    public final PlanSelectionView planView;

    public MonthlyPlanClickListener(PlanSelectionView planSelectionView) {
        this.planView = planSelectionView;
    }

    @Override
    public void onClick(View v) {

        planView.selectedPlan = 2;
        PlanSelectionView.selectPlan(planView, planView.selectedPlan);

    }
}
