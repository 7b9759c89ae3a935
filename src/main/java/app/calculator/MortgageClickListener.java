/*
 * Runs every click on the mortgage screen. Each view gets its own instance, the mode picks the
 * action, and all state is read from or written to the owning MortgageFragment. Mode 0 flips
 * between monthly and yearly terms, mode 1 clears the form and resets the start date to today, and
 * mode 2 opens the theory page. Modes 3 and 4 check the four inputs and run owner.calculate();
 * mode 4 then shares the results. Any other mode opens a date picker for the start date.
 */
package app.calculator;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melrelor.finance.loan.emicalculator.Pages.TheoryActivity;
import com.melrelor.finance.loan.emicalculator.R;

import java.util.Calendar;

import config.AppConstants;
import tasks.DelayedRunnable;
import utils.InputUtils;

public final class MortgageClickListener implements View.OnClickListener {

    public final int mode;
    public final MortgageFragment owner;

    public MortgageClickListener(MortgageFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {

        case 0:
            // monthlyMode is what calculate() uses to read the term; the button text only mirrors
            // it.
            if (owner.monthlyMode) {
                owner.monthlyMode = false;
                owner.periodToggle.setText("Yearly");
            } else {
                owner.monthlyMode = true;
                owner.periodToggle.setText("Monthly");
            }
            return;

        case 1:
            owner.priceInput.setText("");
            owner.downPaymentInput.setText("");
            owner.rateInput.setText("");
            owner.periodToggle.setText("Months");
            owner.monthlyMode = true;
            owner.termInput.setText("");
            // A new calendar drops any start date picked earlier, and the label below is rebuilt
            // from it in the same format onCreateView uses.
            owner.startCalendar = Calendar.getInstance();

            TextView startLabel = owner.startDateLabel;
            StringBuilder sb = new StringBuilder("Start Date: ");
            InputUtils.appendField(owner.startCalendar, Calendar.DATE, sb, " ");

            int monthIndex = owner.startCalendar.get(Calendar.MONTH);
            StringBuilder withMonth = sb.append(owner.monthNames[monthIndex]).append(" ");
            InputUtils.appendFieldToText(owner.startCalendar, Calendar.YEAR, withMonth, startLabel);

            // Hides the progress layout that calculate() makes visible.
            owner.progressLayout.setVisibility(View.GONE);
            return;

        case 2:
            Intent intent = new Intent(owner.requireContext(), TheoryActivity.class);
            intent.putExtra("NAME_OF_APP", "Mortgage Calculator");
            owner.startActivity(intent);
            return;

        case 3:
            // Every field must hold input before any number is read; the rate and then the down
            // payment are checked in that order, so only the first rule that fails is reported.
            if (!InputUtils.isEmpty(owner.priceInput) && !InputUtils.isEmpty(owner.downPaymentInput) && !InputUtils.isEmpty(owner.rateInput) && !InputUtils.isEmpty(owner.termInput)) {
                // The limit is inclusive: a rate of 50 passes and 50.01 is refused.
                if (InputUtils.getDouble(owner.rateInput) > 50) {
                    Toast.makeText(owner.requireContext(), "Interest should be less than 50%", Toast.LENGTH_SHORT).show();
                } else if (InputUtils.getDouble(owner.downPaymentInput) >= InputUtils.getDouble(owner.priceInput)) {
                    Toast.makeText(owner.requireContext(), "Down Payment should be less than the Property value", Toast.LENGTH_SHORT).show();
                } else {
                    owner.calculate();
                    owner.scrollView.post(new DelayedRunnable(18, owner));
                }
            } else {
                Toast.makeText(owner.requireContext(), owner.getString(R.string.enter_all_value), Toast.LENGTH_SHORT).show();
            }
            return;

        case 4:
            if (!InputUtils.isEmpty(owner.priceInput) && !InputUtils.isEmpty(owner.downPaymentInput) && !InputUtils.isEmpty(owner.rateInput) && !InputUtils.isEmpty(owner.termInput)) {
                if (InputUtils.getDouble(owner.rateInput) > 50) {
                    Toast.makeText(owner.requireContext(), "Interest should be less than 50%", Toast.LENGTH_SHORT).show();
                } else if (InputUtils.getDouble(owner.downPaymentInput) >= InputUtils.getDouble(owner.priceInput)) {
                    Toast.makeText(owner.requireContext(), "Down Payment should be less than the Property value", Toast.LENGTH_SHORT).show();
                } else {
                    // calculate() runs first, so the two labels read below hold this input's
                    // results and not an earlier calculation's.
                    owner.calculate();
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, owner.getString(R.string.app_name));
                    // tv_emi holds the monthly instalment and tv_total_payment the loan plus
                    // interest, as calculate() writes them.
                    String cost = owner.monthlyInterestView.getText().toString();
                    String totalPayment = owner.totalView.getText().toString();
                    shareIntent.putExtra(Intent.EXTRA_TEXT,
                            "I have calculated my Mortage which has monthly Payment " + cost +
                                    "\n with total Payment of " + totalPayment +
                                    "\n\n Check your Mortage using " +
                                    owner.getString(R.string.app_name) + " \nhttps://play.google.com/store/apps/details?id=com.melrelor.finance.loan.emicalculator");
                    owner.startActivity(Intent.createChooser(shareIntent, "Share Using"));
                }
            } else {
                Toast.makeText(owner.requireContext(), owner.getString(R.string.enter_all_value), Toast.LENGTH_SHORT).show();
            }
                return;

        default:
            // The picker opens on the current start date, and the date the user chooses goes to
            // owner.taskRunner, the listener the fragment created for this screen.
            DatePickerDialog datePicker = new DatePickerDialog(
                    owner.requireContext(),
                    android.R.style.Theme_Holo_Dialog_MinWidth,
                    owner.taskRunner,
                    owner.startCalendar.get(Calendar.YEAR),
                    owner.startCalendar.get(Calendar.MONTH),
                    owner.startCalendar.get(Calendar.DAY_OF_MONTH)
            );
            // A color value of 0 is fully transparent, so the dialog window shows no background of
            // its own behind the Holo theme.
            datePicker.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            datePicker.show();
            return;
    }}
}
