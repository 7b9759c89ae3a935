/*
 * Handles clicks for the lump sum screen, either flipping the fragment's period flag or
 * validating, calculating and sharing its result. The index chosen at construction fixes which
 * branch every click takes, and all state read or written lives on the owning LumpSumFragment.
 */
package app.calculator;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.melrelor.finance.loan.emicalculator.R;

import config.AppConstants;
import utils.InputUtils;

/**
 * Index 0 toggles isMonthly along with the button label. Any other value validates, calculates
 * and shares the result.
 */
public final class InvestmentClickListener implements View.OnClickListener {
    public final int index;
    public final LumpSumFragment owner;

    public InvestmentClickListener(LumpSumFragment lumpSumFragment, int index) {
        this.index = index;
        this.owner = lumpSumFragment;
    }

    @Override
    public final void onClick(View view) {
        LumpSumFragment lumpSumFragment = this.owner;
        switch (this.index) {
            case 0:
                if (lumpSumFragment.isMonthly) {
                    lumpSumFragment.isMonthly = false;
                    lumpSumFragment.toggleSwitch.setText("Yearly");
                    return;
                }
                lumpSumFragment.isMonthly = true;
                lumpSumFragment.toggleSwitch.setText("Monthly");
                return;
            default:
                // All three inputs must be non-empty. Interest is then capped so that exactly 50
                // passes, while anything above it shows a short toast (0 is Toast.LENGTH_SHORT)
                // and stops.
                if (InputUtils.isEmpty(lumpSumFragment.investmentInput) || InputUtils.isEmpty(lumpSumFragment.interestInput) || InputUtils.isEmpty(lumpSumFragment.durationInput)) {
                    Toast.makeText(lumpSumFragment.getContext(), lumpSumFragment.getString(R.string.enter_required), 0).show();
                    return;
                } else if (InputUtils.getDouble(lumpSumFragment.interestInput) > 50.0d) {
                    Toast.makeText(lumpSumFragment.getContext(), "Interest should be less than 50%", 0).show();
                    return;
                } else {
                    // Runs first so resultLabel and totalLabel hold the values for these inputs
                    // before their text is copied into the message.
                    lumpSumFragment.calculate();
                    String obj = lumpSumFragment.resultLabel.getText().toString();
                    String obj2 = lumpSumFragment.totalLabel.getText().toString();
                    // The action and extra keys are the literal values of Intent.ACTION_SEND,
                    // EXTRA_SUBJECT and EXTRA_TEXT. The calculator title string serves as both the
                    // subject and the tool name in the body.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", lumpSumFragment.getString(R.string.lumpsum_sip_calculator));
                    String string = lumpSumFragment.getString(R.string.lumpsum_sip_calculator);
                    String appLink = AppConstants.shareLink;
                    intent.putExtra("android.intent.extra.TEXT", "I have calculated my Lumpsum which has Maturity Value " + obj + "\n with total Investment of " + obj2 + "\n\n Check your Lumpsum Maturity using " + string + " \n" + appLink);
                    // createChooser lets the user pick the receiving app each time rather than
                    // going to a default.
                    lumpSumFragment.startActivity(Intent.createChooser(intent, "Share Using"));
                    return;
                }
        }
    }
}
