/*
 * Handles clicks on the RD screen with one listener class, each instance bound to an RdFragment
 * and an index fixed at construction. The actions toggle the frequency flag, clear the form, open
 * the theory screen, validate and calculate, validate, calculate and share, or open a date picker.
 * All of them work through the fragment's public fields and its calculate method, so the
 * fragment's views must exist before a click arrives.
 */
package app.calculator;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Toast;

import com.melrelor.finance.loan.emicalculator.Pages.TheoryActivity;
import com.melrelor.finance.loan.emicalculator.R;

import java.util.Calendar;

import config.AppConstants;
import tasks.DelayedRunnable;
import utils.InputUtils;

/**
 * One listener class serves every clickable view of RdFragment; the index
 * selects the action, and any index not matched below opens the start-date picker.
 */
public final class RdClickListener implements View.OnClickListener {
    public final int index;
    public final RdFragment fragment;

    public RdClickListener(RdFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (index) {
            case 0:
                // Each tap flips isYears and rewrites frequencyText, so two taps bring both back
                // to where they started.
                if(fragment.isYears) {
                    fragment.isYears = false;
                    fragment.frequencyText.setText("Yearly");
                } else {
                    fragment.isYears = true;
                    fragment.frequencyText.setText("Monthly");
                }
                break;

            case 1:
                fragment.principalInput.setText("");
                fragment.rateInput.setText("");

                fragment.frequencyText.setText("Months");
                // The reset puts isYears back to true and startDate back to now, whatever earlier
                // toggles or picker choices set.
                fragment.isYears = true;

                fragment.tenureInput.setText("");
                fragment.startDate = Calendar.getInstance();

                fragment.hiddenContainer.setVisibility(View.GONE);
                break;

            case 2:
                intent = new Intent(fragment.getContext(), TheoryActivity.class);
                // Only the value of this extra differs from the PPF listener's theory action.
                intent.putExtra("NAME_OF_APP", "RD");
                fragment.startActivity(intent);
                break;

            case 3:
                // Validation order: any empty input shows the empty-input message; otherwise a
                // rate above 50 is refused, so 50 itself is accepted; only then does calculate
                // run.
                if (InputUtils.isEmpty(fragment.principalInput) || InputUtils.isEmpty(fragment.rateInput) || InputUtils.isEmpty(fragment.tenureInput)) {
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.message_empty_input), Toast.LENGTH_SHORT).show();
                } else if (InputUtils.getDouble(fragment.rateInput) > 50) {
                    Toast.makeText(fragment.getContext(), "Interest should be less than 50%", Toast.LENGTH_SHORT).show();
                } else {
                    fragment.calculate();
                    // Queued on the scroll view, so it runs on the UI thread only after calculate
                    // has finished and this handler has returned.
                    fragment.scrollView.post(new DelayedRunnable(22, fragment));
                }
                break;

            case 4:
                if (InputUtils.isEmpty(fragment.principalInput) || InputUtils.isEmpty(fragment.rateInput) || InputUtils.isEmpty(fragment.tenureInput)) {
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.message_empty_input), Toast.LENGTH_SHORT).show();
                } else if (InputUtils.getDouble(fragment.rateInput) > 50) {
                    Toast.makeText(fragment.getContext(), "Interest should be less than 50%", Toast.LENGTH_SHORT).show();
                } else {
                    // calculate must run before the message is built, since the message copies the
                    // current text of maturityValueText and totalInvestedText.
                    fragment.calculate();
                    intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.app_name));
                    String string = "I have calculated my " + "RD" + " which has Maturity Value " + fragment.maturityValueText.getText().toString() + "\n with total Investment of " + fragment.totalInvestedText.getText().toString() + "\n\n Check your " + "RD" + " using " + fragment.getString(R.string.app_name) + " \n" + AppConstants.shareLink;
                    String shareLink = AppConstants.shareLink;
                    intent.putExtra(Intent.EXTRA_TEXT, string);
                    // createChooser lets the user pick the receiving app each time rather than
                    // using a stored default.
                    fragment.startActivity(Intent.createChooser(intent, "Share Using"));
                }
                break;

            default:
                // Opens on the date held in startDate, and the chosen date goes to
                // fragment.dateSetListener.
                Dialog dialog = new DatePickerDialog(fragment.getContext(), android.R.style.Theme_Holo_Dialog_MinWidth, fragment.dateSetListener, fragment.startDate.get(Calendar.YEAR), fragment.startDate.get(Calendar.MONTH), fragment.startDate.get(Calendar.DAY_OF_MONTH));
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                break;
        }
    }
}
