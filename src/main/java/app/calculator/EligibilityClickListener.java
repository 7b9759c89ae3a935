/*
 * Dispatches clicks on the loan eligibility screen, reading and writing the owning fragment's
 * fields directly. The calculate action validates the inputs before it calls the fragment's
 * calculate method and posts a task on its scroll view. The reset action clears the five inputs
 * and hides the result tab.
 */
package app.calculator;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.melrelor.finance.loan.emicalculator.Pages.TheoryActivity;
import com.melrelor.finance.loan.emicalculator.R;

import tasks.DelayedRunnable;
import utils.InputUtils;

/**
 * Click handler of EligibilityFragment: 0 switches the tenure between months and years, 1 opens
 * the theory page, 2 calculates, 3 resets.
 */
public final class EligibilityClickListener implements View.OnClickListener {
    public final EligibilityFragment owner;
    public final int action;

    public EligibilityClickListener(EligibilityFragment owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        EligibilityFragment f = this.owner;
        switch (this.action) {
            case 0:
                // isTenureYears true reads the tenure as months, false as years.
                f.isTenureYears = !f.isTenureYears;
                f.tenureInput.setHint(f.isTenureYears ? "Tenure (months)" : "Tenure (years)");
                break;
            case 1:
                f.startActivity(new Intent(f.getContext(), TheoryActivity.class).putExtra("NAME_OF_APP", "Loan Eligibility"));
                break;
            case 2:
                // All five fields must be filled; if any is empty, a toast is shown and nothing is
                // calculated.
                if (InputUtils.isEmpty(f.grossIncomeInput) || InputUtils.isEmpty(f.existingEmiInput) || InputUtils.isEmpty(f.loanRequiredInput)
                        || InputUtils.isEmpty(f.roiInput) || InputUtils.isEmpty(f.tenureInput)) {
                    Toast.makeText(f.getContext(), f.getString(R.string.enter_all_values), Toast.LENGTH_SHORT).show();
                } else if (InputUtils.getDouble(f.roiInput) > 50) {
                    // Only a rate strictly above 50 is rejected, so exactly 50 goes on to the
                    // calculation.
                    Toast.makeText(f.getContext(), "Interest should be less than 50%", Toast.LENGTH_SHORT).show();
                } else {
                    f.calculate();
                    // The task is posted, not run here, so it runs after this handler returns and
                    // after calculate has written the results.
                    f.scrollView.post(new DelayedRunnable(6, f));
                }
                break;
            // Every action other than 0, 1 and 2 resets, not only 3.
            default:
                f.grossIncomeInput.setText("");
                f.existingEmiInput.setText("");
                f.loanRequiredInput.setText("");
                f.roiInput.setText("");
                f.tenureInput.setText("");
                f.calInputTab.setVisibility(View.GONE);
                break;
        }
    }
}
