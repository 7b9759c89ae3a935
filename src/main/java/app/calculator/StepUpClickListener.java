/*
 * Routes clicks on the step-up SIP form to one of four behaviours, chosen by the index fixed when
 * the listener is built, and reads and writes the fragment's public fields directly. The reset and
 * frequency actions keep isMonthly and the frequency label in step. Calculation runs only after
 * the required fields pass the emptiness check.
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
 * Click handler of the step-up SIP screen (StepUpSipFragment): 0 resets, 1 switches between
 * monthly and yearly payments, 2 opens the theory page and 3 calculates.
 */
public final class StepUpClickListener implements View.OnClickListener {
    public final int action;
    public final StepUpSipFragment fragment;

    public StepUpClickListener(StepUpSipFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        StepUpSipFragment f = this.fragment;
        switch (this.action) {
            case 0:
                f.amountInput.setText("");
                f.rateInput.setText("");
                f.yearsInput.setText("");
                f.monthsInput.setText("");
                f.dateInput.setText("");
                f.stepInput.setText("");
                // Reset restores monthly mode, so the flag and the label both match a fresh
                // fragment, where isMonthly starts true.
                f.isMonthly = true;
                f.frequencyText.setText("Monthly");
                f.hiddenContainer.setVisibility(View.GONE);
                return;
            case 1:
                // calculate() reads this flag: in yearly mode it pays only in months 0, 12, 24 and
                // so on.
                f.isMonthly = !f.isMonthly;
                f.frequencyText.setText(f.isMonthly ? "Monthly" : "Yearly");
                return;
            case 2:
                f.startActivity(new Intent(f.getContext(), TheoryActivity.class).putExtra("NAME_OF_APP", "Step-up SIP"));
                return;
            // Index 3 and any higher index land here.
            default:
                // The months and the SIP date may stay empty; the other fields are needed.
                if (InputUtils.isEmpty(f.amountInput) || InputUtils.isEmpty(f.rateInput)
                        || InputUtils.isEmpty(f.yearsInput) || InputUtils.isEmpty(f.stepInput)) {
                    Toast.makeText(f.getContext(), f.getString(R.string.enter_all_values), Toast.LENGTH_SHORT).show();
                    // Returns before calculate(), so the results container keeps its visibility
                    // and no scroll is posted.
                    return;
                }
                f.calculate();
                // Posted to the scroll view's queue, so it runs after this click handler returns
                // rather than inside it.
                f.scrollView.post(new DelayedRunnable(29, f));
        }
    }
}
