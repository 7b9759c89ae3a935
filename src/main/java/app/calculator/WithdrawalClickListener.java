/*
 * Turns each tap on the withdrawal screen into work on the WithdrawalFragment it was built with,
 * reading and writing that fragment's inputs, mode flag, start calendar and result views directly.
 * Calculate and share both pass through canCalculate first, so neither one runs calculate on empty
 * fields or on a rate above 50. The date picker writes its result back through the fragment's own
 * updateListener, not through this class.
 */
package app.calculator;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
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
 * Click handler of the withdrawal screen. Action 0 resets, 1 opens the theory page, 2 calculates,
 * 3 calculates and shares, and any other value opens the start-date picker. The months/years
 * toggle is SharedClickListener's.
 */
public final class WithdrawalClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and used only to pick the branch in onClick, so each listener instance
     * serves a single button.
     */
    public final int action;
    public final WithdrawalFragment fragment;

    public WithdrawalClickListener(WithdrawalFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        WithdrawalFragment f = this.fragment;
        switch (this.action) {
            case 0:
                f.principalInput.setText("");
                f.amountInput.setText("");
                f.rateInput.setText("");
                f.tenureInput.setText("");
                // The button text and monthlyMode are reset together, so the toggle's label and
                // the flag agree again after a reset.
                f.resetButton.setText("Monthly");
                f.monthlyMode = true;
                // Back to today's date, with its label rebuilt.
                f.startCalendar = Calendar.getInstance();
                // The label is built as the prefix, the day, a space, the short month name and a
                // space. Calendar.MONTH is 0-based, so January reads shortMonths[0] and the array
                // needs at least 12 entries. appendFieldToText is then given the year and
                // firstWithdrawalText.
                StringBuilder sb = new StringBuilder("Your First Withdrawal: ");
                InputUtils.appendField(f.startCalendar, Calendar.DAY_OF_MONTH, sb, " ");
                sb.append(f.shortMonths[f.startCalendar.get(Calendar.MONTH)]).append(" ");
                InputUtils.appendFieldToText(f.startCalendar, Calendar.YEAR, sb, f.firstWithdrawalText);
                // Hides the old results so they do not sit next to the cleared inputs.
                f.resultPanel.setVisibility(View.GONE);
                return;
            case 1:
                // Passes "Withdrawal" under NAME_OF_APP for TheoryActivity to read.
                f.startActivity(new Intent(f.getContext(), TheoryActivity.class).putExtra("NAME_OF_APP", "Withdrawal"));
                return;
            case 2:
                if (canCalculate(f)) {
                    f.calculate();
                    // Posted instead of run now, so DelayedRunnable executes on the UI thread's
                    // queue after calculate has finished changing the views.
                    f.scrollView.post(new DelayedRunnable(28, f));
                }
                return;
            case 3:
                if (canCalculate(f)) {
                    // Recalculates first so the shared values match the current inputs.
                    f.calculate();
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, f.getString(R.string.app_name));
                    // The share text quotes the third result view as the balance and the second as
                    // the total withdrawal, taken from what the screen shows after the
                    // recalculation above.
                    shareIntent.putExtra(Intent.EXTRA_TEXT,
                            "I have calculated my Withdrawal which leaves a Balance of " + f.thirdResultText.getText() +
                                    "\n with total Withdrawal of " + f.secondResultText.getText() +
                                    "\n\n Check your Withdrawal using " + f.getString(R.string.app_name) +
                                    " \n" + AppConstants.shareLink);
                    f.startActivity(Intent.createChooser(shareIntent, "Share Using"));
                }
                return;
            default:
                // The picker opens on the current start date and delivers to updateListener.
                Dialog dialog = new DatePickerDialog(f.getContext(), android.R.style.Theme_Holo_Dialog_MinWidth, f.updateListener,
                        f.startCalendar.get(Calendar.YEAR), f.startCalendar.get(Calendar.MONTH),
                        f.startCalendar.get(Calendar.DAY_OF_MONTH));
                // A ColorDrawable of color 0 is fully transparent, so only the Holo dialog theme's
                // own frame is drawn.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.show();
        }
    }

    /**
     * All four fields must be filled and the rate at most 50; otherwise a toast says what is wrong.
     */
    private static boolean canCalculate(WithdrawalFragment f) {
        // The empty check comes first, so getDouble is only reached when every field has text. In
        // the rate check, 50 exactly passes and 50.01 fails with the toast.
        if (InputUtils.isEmpty(f.principalInput) || InputUtils.isEmpty(f.amountInput)
                || InputUtils.isEmpty(f.rateInput) || InputUtils.isEmpty(f.tenureInput)) {
            Toast.makeText(f.getContext(), f.getString(R.string.enter_all_values), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (InputUtils.getDouble(f.rateInput) > 50.0) {
            Toast.makeText(f.getContext(), "Interest should be less than 50%", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
