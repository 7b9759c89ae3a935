/*
 * Handles the clear, calculate and share buttons of the effective-rate screen.
 * EffectiveRateFragment creates one listener per view, each with a fixed action code, and onClick
 * reads and writes that fragment's public views directly. The calculate and share branches both
 * require all three inputs before calling calculate(), which fills the result views. Sharing then
 * reads the new effective rate back out of its view.
 */
package app.calculator;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.melrelor.finance.loan.emicalculator.R;

import config.AppConstants;
import tasks.DelayedRunnable;
import utils.InputUtils;

public final class ActionClickListener3 implements View.OnClickListener {
    public final EffectiveRateFragment owner;
    public final int action;

    public ActionClickListener3(EffectiveRateFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    // 0: clear the inputs, 1: calculate, any other: calculate and share the result
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                owner.principalInput.setText("");
                owner.rateInput.setText("");
                owner.periodInput.setText("");
                owner.emptyLayout.setVisibility(View.GONE);
                break;
            case 1:
                // An empty field stops here with this toast, so calculate() is never reached.
                if (InputUtils.isEmpty(owner.principalInput)
                        || InputUtils.isEmpty(owner.rateInput)
                        || InputUtils.isEmpty(owner.periodInput)) {
                    Toast.makeText(owner.getContext(), owner.getString(R.string.newItem), Toast.LENGTH_SHORT).show();
                } else {
                    owner.calculate();
                    // post() queues the runnable on the UI thread to run after this click returns,
                    // by which time calculate() has shown the result area and set its text.
                    owner.scrollView.post(new DelayedRunnable(10, owner));
                }
                break;
            default:
                if (InputUtils.isEmpty(owner.principalInput)
                        || InputUtils.isEmpty(owner.rateInput)
                        || InputUtils.isEmpty(owner.periodInput)) {
                    Toast.makeText(owner.getContext(), owner.getString(R.string.newItem), Toast.LENGTH_SHORT).show();
                } else {
                    // When the second field is 0, calculate() returns without touching
                    // effectiveRateView, so the text shared below is whatever that view already
                    // held.
                    owner.calculate();
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, owner.getString(R.string.lkm));
                    intent.putExtra(
                            Intent.EXTRA_TEXT,
                            "I have calculated my Effective interest which has effective Rate Per Period "
                                    + owner.effectiveRateView.getText().toString()
                                    + "\n\n Check your FD using "
                                    + owner.getString(R.string.lkm)
                                    + " \n" + AppConstants.shareLink
                    );
                    owner.startActivity(Intent.createChooser(intent, "Share Using"));
                }
                break;
        }
    }
}
