/*
 * Each instance pairs DebtFreeFragment with an action code fixed at construction, so one class
 * serves every button on that screen, and onClick reads and writes the fragment's fields directly.
 * The date picker reports back through the fragment's startDateListener rather than through this
 * class. Calculating and sharing both pass through filled() first, and sharing reads the result
 * labels only after calculate() has refreshed them.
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
 * Click handler of DebtFreeFragment: 0 picks the start date, 1 calculates, 2 opens the theory
 * page, 3 calculates and shares, 4 resets. The payment/months switch is SharedClickListener's.
 */
public final class LoanClickListener2 implements View.OnClickListener {
    /**
     * The fragment whose views and methods every action uses; it is never replaced after
     * construction.
     */
    public final DebtFreeFragment owner;
    /**
     * Picks the branch in onClick; 4 and any code not matched below reset the form.
     */
    public final int action;

    public LoanClickListener2(DebtFreeFragment owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        DebtFreeFragment f = this.owner;
        switch (this.action) {
            case 0:
                // The picker opens on the stored start date and reports to startDateListener.
                Dialog dialog = new DatePickerDialog(f.getContext(), android.R.style.Theme_Holo_Dialog_MinWidth, f.startDateListener,
                        f.startDate.get(Calendar.YEAR), f.startDate.get(Calendar.MONTH), f.startDate.get(Calendar.DAY_OF_MONTH));
                // A color of 0 is fully transparent, so only the picker's own theme shows behind
                // it.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.show();
                break;
            case 1:
                if (filled(f)) {
                    f.calculate();
                    // post queues the runnable on the UI thread, so it runs after this click
                    // handler and calculate() have returned.
                    f.scrollView.post(new DelayedRunnable(3, f));
                }
                break;
            case 2:
                f.startActivity(new Intent(f.getContext(), TheoryActivity.class).putExtra("NAME_OF_APP", "Debt Free"));
                break;
            case 3:
                if (filled(f)) {
                    f.calculate();
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, f.getString(R.string.app_name));
                    // The message quotes whatever the result labels show, so calculate() must run
                    // first or the share would carry stale or empty values.
                    intent.putExtra(Intent.EXTRA_TEXT, "I will be debt free on " + f.payoffDateText.getText()
                            + "\n with total payment of " + f.totalPaidText.getText()
                            + "\n\n Check your debt free date using " + f.getString(R.string.app_name) + " \n" + AppConstants.shareLink);
                    f.startActivity(Intent.createChooser(intent, "Share Using"));
                }
                break;
            default:
                // Reset empties the inputs and hides the results but leaves the stored start date
                // as it was.
                f.principalInput.setText("");
                f.rateInput.setText("");
                f.periodInput.setText("");
                f.resultsPanel.setVisibility(View.GONE);
                break;
        }
    }

    /** False, with the empty-field toast, unless the three inputs hold text. */
    private static boolean filled(DebtFreeFragment f) {
        if (InputUtils.isEmpty(f.principalInput) || InputUtils.isEmpty(f.rateInput) || InputUtils.isEmpty(f.periodInput)) {
            Toast.makeText(f.getContext(), f.getString(R.string.enter_all_values), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
