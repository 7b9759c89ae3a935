/*
 * Dispatches clicks on the SIP screen by the index given at construction. Index 0 toggles between
 * monthly and yearly period units, and 1 resets the inputs, start date and results. Index 2 opens
 * the theory screen. Index 3 validates and calculates, and 4 validates, calculates and shares the
 * results as text. Other indexes open a date picker for the start date. Every branch works only
 * through the owner fragment's public fields.
 */
package app.calculator;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Toast;

import com.melrelor.finance.loan.emicalculator.Pages.TheoryActivity;

import java.util.Calendar;

import tasks.DelayedRunnable;
import utils.InputUtils;

public final class SipClickListener implements View.OnClickListener {
    public final int switch_field;

    public final SipFragment owner;

    public SipClickListener(SipFragment sipFragment, int n) {
        this.switch_field = n;
        this.owner = sipFragment;
    }

    @Override
    public final void onClick(View view) {
        int n = this.switch_field;
        if (n == 0) {
            SipFragment fragment = this.owner;
            // SipFragment.calculate reads isMonthly to decide whether the period input counts
            // months or years.
            if (fragment.isMonthly) {
                fragment.isMonthly = false;
                fragment.periodUnitView.setText("Yearly");
                return;
            }
            fragment.isMonthly = true;
            fragment.periodUnitView.setText("Monthly");
            return;
        }
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    if (n == 4) {
                        SipFragment fragment = this.owner;
                        // All three inputs must be non-empty, otherwise a toast built from a
                        // string resource is shown instead.
                        if (!InputUtils.isEmpty(fragment.amountInput) && !InputUtils.isEmpty(fragment.rateInput) && !InputUtils.isEmpty(fragment.periodInput)) {
                            // Only rates above 50 are refused, so exactly 50 passes and calculate
                            // runs.
                            if (InputUtils.getDouble(fragment.rateInput) > 50.0) {
                                Toast.makeText(fragment.getContext(), "Interest should be less than 50%", 0).show();
                                return;
                            }
                            // calculate fills maturityView and investedView first, so the share
                            // text below reads freshly computed values.
                            fragment.calculate();
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("text/plain");
                            intent.putExtra("android.intent.extra.SUBJECT", fragment.getString(2131886165));
                            StringBuilder text = new StringBuilder("I have calculated my SIP which has Maturity Value ");
                            text.append(fragment.maturityView.getText().toString());
                            text.append("\n");
                            text.append(" with total Investment of ").append(fragment.investedView.getText().toString()).append("\n\n");
                            text.append(" Check your SIP using ").append(fragment.getString(2131886165)).append(" \n");
                            text.append("https://play.google.com/store/apps/details?id=com.melrelor.finance.loan.emicalculator");
                            intent.putExtra("android.intent.extra.TEXT", text.toString());
                            // createChooser makes the system show its share picker titled "Share
                            // Using" instead of opening a default app directly.
                            fragment.startActivity(Intent.createChooser(intent, "Share Using"));
                            return;
                        }
                        Toast.makeText(fragment.getContext(), fragment.getString(2131886250), 0).show();
                        return;
                    }
                } else {
                    SipFragment fragment = this.owner;
                    if (!InputUtils.isEmpty(fragment.amountInput) && !InputUtils.isEmpty(fragment.rateInput) && !InputUtils.isEmpty(fragment.periodInput)) {
                        if (InputUtils.getDouble(fragment.rateInput) > 50.0) {
                            Toast.makeText(fragment.getContext(), "Interest should be less than 50%", 0).show();
                            return;
                        }
                        fragment.calculate();
                        // Posting defers the runnable until after this handler returns and the
                        // views updated by calculate are pending on screen.
                        fragment.scrollView.post(new DelayedRunnable(26, fragment));
                        return;
                    }
                    Toast.makeText(fragment.getContext(), fragment.getString(2131886250), 0).show();
                    return;
                }
            } else {
                SipFragment fragment = this.owner;
                Intent intent = new Intent(fragment.getContext(), TheoryActivity.class);
                intent.putExtra("NAME_OF_APP", "SIP");
                fragment.startActivity(intent);
                return;
            }
        } else {
            SipFragment fragment = this.owner;
            // Resetting to isMonthly true and a fresh Calendar makes the next date pick and
            // calculation start from the current date.
            fragment.amountInput.setText("");
            fragment.rateInput.setText("");
            fragment.periodUnitView.setText("Months");
            fragment.isMonthly = true;
            fragment.periodInput.setText("");
            fragment.startDate = Calendar.getInstance();
            fragment.resultLayout.setVisibility(8);
            return;
        }
        // any other index opens the start date picker
        SipFragment fragment = this.owner;
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the picker opens on the
        // current start date, and the chosen date goes to the fragment's dateSetListener.
        Dialog dialog = new DatePickerDialog(fragment.getContext(), android.R.style.Theme_Holo_Dialog_MinWidth, fragment.dateSetListener, fragment.startDate.get(1), fragment.startDate.get(2), fragment.startDate.get(5));
        // ColorDrawable(0) is fully transparent, so only the picker's own content is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
    }
}
