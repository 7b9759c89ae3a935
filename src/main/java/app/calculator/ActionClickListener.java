/*
 * Handles the loan screen's buttons and picks a behaviour from an action code fixed at
 * construction, so one listener class serves several buttons. Each branch works directly on fields
 * of the shared LoanFragment: the tenure-unit flag and its button label, the three input fields,
 * the start calendar and its label, and the result views. The calculate and share branches run the
 * same input checks, and both call the fragment's calculate before they use its results. The date
 * branch opens a picker whose chosen date goes back through the fragment's updateListener.
 */
package app.calculator;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melrelor.finance.loan.emicalculator.Pages.TheoryActivity;

import java.util.Calendar;

import base.BaseFragment;
import config.AppConstants;
import tasks.DelayedRunnable;
import utils.InputUtils;

public final class ActionClickListener implements View.OnClickListener {
    // 0: toggle tenure unit, 1: reset inputs, 2: open theory page, 3: calculate, 4: share result, otherwise: pick start date
    public final int action;
    /**
     * Fragment whose fields every branch reads and changes; the listener keeps no state of its own
     * beyond the action code.
     */
    public final LoanFragment fragment;

    public ActionClickListener(LoanFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        LoanFragment loanFragment;
        // The default label sits before case 1, but Java matches cases regardless of where they
        // appear, so action 1 still reaches the reset branch and only codes outside 0 to 4 open
        // the date picker.
        switch (this.action) {
            case 0:
                loanFragment = this.fragment;
                // Flips yearMode on each click and relabels resetButton for the new state; a click
                // while yearMode is true leaves it false with the text Yearly.
                if (loanFragment.yearMode) {
                    loanFragment.yearMode = false;
                    loanFragment.resetButton.setText("Yearly");
                    return;
                }
                loanFragment.yearMode = true;
                loanFragment.resetButton.setText("Monthly");
                return;
            case 2:
                BaseFragment baseFragment = this.fragment;
                baseFragment.startActivity(new Intent(baseFragment.getContext(), TheoryActivity.class).putExtra("NAME_OF_APP", "EMI"));
                return;
            case 3:
                loanFragment = this.fragment;
                // All three inputs must be non-empty before anything is parsed; if any is empty,
                // control skips to the toast below instead of reading blank text with getDouble.
                if (!InputUtils.isEmpty(loanFragment.principalInput) && !InputUtils.isEmpty(loanFragment.rateInput) && !InputUtils.isEmpty(loanFragment.tenureInput)) {
                    double rate = InputUtils.getDouble(loanFragment.rateInput);
                    // The bound is exclusive: a rate of exactly 50 passes and is calculated, while
                    // 50.5 shows this short toast and leaves the previous result untouched.
                    if (rate > 50.0d) {
                        Toast.makeText(loanFragment.getContext(), "Interest should be less than 50%", 0).show();
                        return;
                    } else {
                        loanFragment.calculate();
                        // Posting queues the runnable on the UI thread, so it runs only after this
                        // click handler returns and after calculate has updated the views.
                        loanFragment.scrollView.post(new DelayedRunnable(11, loanFragment));
                        return;
                    }
                }
                // Reached only when an input is empty, and shown for the short toast duration.
                Toast.makeText(loanFragment.getContext(), loanFragment.getString(2131886250), 0).show();
                return;
            case 4:
                loanFragment = this.fragment;
                // Repeats the calculate branch's checks, so sharing never proceeds with a blank
                // input or a rate over 50.
                if (!InputUtils.isEmpty(loanFragment.principalInput) && !InputUtils.isEmpty(loanFragment.rateInput) && !InputUtils.isEmpty(loanFragment.tenureInput)) {
                    double rate = InputUtils.getDouble(loanFragment.rateInput);
                    if (rate > 50.0d) {
                        Toast.makeText(loanFragment.getContext(), "Interest should be less than 50%", 0).show();
                        return;
                    }
                    // calculate must run first so that interestText and totalText hold values for
                    // the current inputs when they are read into the message; otherwise the share
                    // would carry the previous result or empty text.
                    loanFragment.calculate();
                    Intent i = new Intent("android.intent.action.SEND");
                    i.setType("text/plain");
                    i.putExtra("android.intent.extra.SUBJECT", loanFragment.getString(2131886165));
                    String emi = loanFragment.interestText.getText().toString();
                    String total = loanFragment.totalText.getText().toString();
                    String appName = loanFragment.getString(2131886165);
                    String appId = AppConstants.appId;
                    i.putExtra("android.intent.extra.TEXT", "I have calculated my Loan which has EMI " + emi + "\n with total Payment of " + total + "\n\n Check your EMI using " + appName + " \nhttps://play.google.com/store/apps/details?id=com.melrelor.finance.loan.emicalculator");
                    // createChooser wraps the SEND intent so the user picks the receiving app from
                    // a chooser.
                    loanFragment.startActivity(Intent.createChooser(i, "Share Using"));
                    return;
                }
                Toast.makeText(loanFragment.getContext(), loanFragment.getString(2131886250), 0).show();
                return;
            default:
                loanFragment = this.fragment;
                // The picker opens on the date already in startCalendar, using Calendar fields 1,
                // 2 and 5, which are YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based, which is
                // what DatePickerDialog expects.
                Dialog dialog = new DatePickerDialog(loanFragment.getContext(), android.R.style.Theme_Holo_Dialog_MinWidth, loanFragment.updateListener, loanFragment.startCalendar.get(1), loanFragment.startCalendar.get(2), loanFragment.startCalendar.get(5));
                // ColorDrawable(0) is fully transparent, so the dialog window draws no background
                // of its own behind the Holo dialog content.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.show();
                return;
            case 1:
                loanFragment = this.fragment;
                loanFragment.principalInput.setText("");
                loanFragment.rateInput.setText("");
                loanFragment.resetButton.setText("Months");
                loanFragment.yearMode = true;
                loanFragment.tenureInput.setText("");
                // Resets the start date to the current moment and rebuilds the Start Date label
                // the same way DateSetListener does for the loan screen, so both paths give the
                // same text.
                loanFragment.startCalendar = Calendar.getInstance();
                TextView textView = loanFragment.firstStartText;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Start Date: ");
                InputUtils.appendField(loanFragment.startCalendar, 5, stringBuilder, " ");
                // shortMonths is indexed by the zero-based Calendar.MONTH, so March reads index 2,
                // and the array needs twelve entries.
                stringBuilder.append(loanFragment.shortMonths[loanFragment.startCalendar.get(2)]);
                stringBuilder.append(" ");
                InputUtils.appendFieldToText(loanFragment.startCalendar, 1, stringBuilder, textView);
                // 8 is View.GONE, so the result panel is hidden and takes no layout space.
                loanFragment.resultPanel.setVisibility(8);
                return;
        }
    }
}
