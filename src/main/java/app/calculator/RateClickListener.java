/*
 * Each instance pairs BondYieldFragment with one action code, and onClick handles reset and theory
 * first, returning early, before any check on the inputs. Every other code falls through to one
 * shared path: the five inputs are checked, calculate() runs, and then the action code picks
 * between posting a DelayedRunnable to the scroll view and building a share intent from the
 * refreshed yield labels.
 */
package app.calculator;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.melrelor.finance.loan.emicalculator.Pages.TheoryActivity;
import com.melrelor.finance.loan.emicalculator.R;

import config.AppConstants;
import tasks.DelayedRunnable;
import utils.InputUtils;

/**
 * Click handler of BondYieldFragment, the bond yield screen. Action 0 clears the inputs and hides
 * the results, 1 opens the theory page, 2 calculates and scrolls to the results, and any other
 * value calculates and shares them. Calculating needs all five inputs.
 */
public final class RateClickListener implements View.OnClickListener {
    public final BondYieldFragment fragment;
    /**
     * 0 and 1 are handled inside the switch; 2 and any other value reach the calculation below.
     */
    public final int action;

    public RateClickListener(BondYieldFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        BondYieldFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                fragment.faceValueInput.setText("");
                fragment.couponInput.setText("");
                fragment.frequencyInput.setText("");
                fragment.yearsInput.setText("");
                fragment.priceInput.setText("");
                fragment.resultLayout.setVisibility(View.GONE);
                // Returns rather than breaks, so a reset never reaches the empty-input check and
                // raises no toast.
                return;
            case 1:
                Intent intent = new Intent(fragment.getContext(), TheoryActivity.class);
                intent.putExtra("NAME_OF_APP", "Bond Yield");
                fragment.startActivity(intent);
                return;
            // Leaving the switch here is how codes other than 0 and 1 reach validation and
            // calculation.
            default:
                break;
        }
        // A single empty input stops both calculating and sharing before calculate() reads any
        // number.
        if (InputUtils.isEmpty(fragment.faceValueInput) || InputUtils.isEmpty(fragment.couponInput) || InputUtils.isEmpty(fragment.frequencyInput)
                || InputUtils.isEmpty(fragment.yearsInput) || InputUtils.isEmpty(fragment.priceInput)) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.enter_all_values), Toast.LENGTH_SHORT).show();
            return;
        }
        fragment.calculate();
        // Only code 2 scrolls; every other remaining code skips this and shares instead.
        if (this.action == 2) {
            fragment.scrollView.post(new DelayedRunnable(1, fragment));
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.app_name));
        // The text quotes the labels just refreshed by calculate(), so it matches the inputs on
        // screen.
        share.putExtra(Intent.EXTRA_TEXT,
                "I have calculated my Bond Yield to Maturity of " + fragment.yieldText.getText()
                        + "\n with Current Yield of " + fragment.currentYieldText.getText()
                        + "\n\n Check your Bond Yield using " + fragment.getString(R.string.app_name)
                        + " \n" + AppConstants.shareLink);
        fragment.startActivity(Intent.createChooser(share, "Share Using"));
    }
}
