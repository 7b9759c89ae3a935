/*
 * Routes the lump sum screen's clicks by a fixed index to one of four actions: resetting its
 * inputs and start date, opening the theory page, validating and calculating, or picking a start
 * date. Every branch works on the owning LumpSumFragment's views and its calendar. The reset
 * branch replaces that calendar with the current time, and the date picker branch reads it to seed
 * the dialog.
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
import com.melrelor.finance.loan.emicalculator.R;

import java.util.Calendar;

import tasks.DelayedRunnable;
import utils.InputUtils;

public final class InvestmentSwitchListener implements View.OnClickListener {
    public final int index;
    public final LumpSumFragment owner;

    public InvestmentSwitchListener(LumpSumFragment lumpSumFragment, int index) {
        this.index = index;
        this.owner = lumpSumFragment;
    }

    @Override
    public final void onClick(View view) {
        LumpSumFragment lumpSumFragment = this.owner;
        switch (this.index) {
            case 0:
                lumpSumFragment.investmentInput.setText("");
                lumpSumFragment.interestInput.setText("");
                // Reset restores monthly mode by setting the label text and the isMonthly flag
                // together.
                lumpSumFragment.toggleSwitch.setText("Months");
                lumpSumFragment.isMonthly = true;
                lumpSumFragment.durationInput.setText("");
                lumpSumFragment.calendar = Calendar.getInstance();
                // Rebuilds the label as 'Your Investment: ' followed by the day, month name and
                // year of the freshly reset calendar.
                TextView investmentLabel = lumpSumFragment.startDateLabel;
                StringBuilder builder = new StringBuilder("Your Investment: ");
                // Calendar fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR. MONTH is
                // zero-based, so it indexes months directly.
                InputUtils.appendField(lumpSumFragment.calendar, 5, builder, " ");
                StringBuilder dateBuilder = builder.append(lumpSumFragment.months[lumpSumFragment.calendar.get(2)]).append(" ");
                InputUtils.appendFieldToText(lumpSumFragment.calendar, 1, dateBuilder, investmentLabel);
                // 8 is View.GONE, which hides the loader once the form is cleared.
                lumpSumFragment.loaderLayout.setVisibility(8);
                return;
            case 1:
                Intent intent = new Intent(lumpSumFragment.getContext(), TheoryActivity.class);
                // Tags the intent with the NAME_OF_APP value Lumpsum before starting
                // TheoryActivity.
                intent.putExtra("NAME_OF_APP", "Lumpsum");
                lumpSumFragment.startActivity(intent);
                return;
            case 2:
                // Applies the same checks as the share path: all inputs must be non-empty and
                // interest at most 50.
                if (InputUtils.isEmpty(lumpSumFragment.investmentInput) || InputUtils.isEmpty(lumpSumFragment.interestInput) || InputUtils.isEmpty(lumpSumFragment.durationInput)) {
                    Toast.makeText(lumpSumFragment.getContext(), lumpSumFragment.getString(R.string.enter_required), 0).show();
                    return;
                } else if (InputUtils.getDouble(lumpSumFragment.interestInput) > 50.0d) {
                    Toast.makeText(lumpSumFragment.getContext(), "Interest should be less than 50%", 0).show();
                    return;
                } else {
                    lumpSumFragment.calculate();
                    // post defers the runnable to the UI thread's queue, so it runs after this
                    // handler returns rather than inside it.
                    lumpSumFragment.scrollView.post(new DelayedRunnable(16, lumpSumFragment));
                    return;
                }
            default:
                // The picker opens on the calendar's current year, zero-based month and day, and
                // hands the chosen date to the fragment's taskRunner listener.
                Dialog dialog = new DatePickerDialog(lumpSumFragment.getContext(), android.R.style.Theme_Holo_Dialog_MinWidth, lumpSumFragment.taskRunner, lumpSumFragment.calendar.get(1), lumpSumFragment.calendar.get(2), lumpSumFragment.calendar.get(5));
                // ColorDrawable(0) is fully transparent, so the dialog window shows no background
                // of its own around the Holo content.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.show();
                return;
        }
    }
}
