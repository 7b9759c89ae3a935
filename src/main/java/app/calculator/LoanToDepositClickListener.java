package app.calculator;

import android.content.Intent;
import android.view.View;

import com.melrelor.finance.loan.emicalculator.Pages.TheoryActivity;

import utils.InputUtils;

/**
 * Click handler of LoanToDepositFragment: 0 opens the theory page, 1 clears the form, 2 to 4
 * fix or free the first, second or third field.
 */
public final class LoanToDepositClickListener implements View.OnClickListener {
    public final LoanToDepositFragment owner;
    public final int action;

    public LoanToDepositClickListener(LoanToDepositFragment owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        LoanToDepositFragment f = this.owner;
        switch (this.action) {
            case 0:
                f.startActivity(new Intent(f.getContext(), TheoryActivity.class).putExtra("NAME_OF_APP", "Loan to Deposit"));
                break;
            case 1:
                // Every field is emptied and freed, and no field counts as the last one solved.
                f.firstInput.setText("");
                f.secondInput.setText("");
                f.thirdInput.setText("");
                f.activeField = "";
                fix(0);
                break;
            case 2:
                fix(f.firstFixed ? 0 : 1);
                break;
            case 3:
                fix(f.secondFixed ? 0 : 2);
                break;
            default:
                fix(f.thirdFixed ? 0 : 3);
                break;
        }
    }

    /**
     * Fixes field 1, 2 or 3 and frees the other two, or frees all three for 0. A fixed field is
     * never recomputed, so it is given "0" when empty and is closed to edits; its circle turns red.
     */
    private void fix(int field) {
        LoanToDepositFragment f = this.owner;
        f.firstFixed = field == 1;
        f.secondFixed = field == 2;
        f.thirdFixed = field == 3;
        if (field == 1 && InputUtils.isEmpty(f.firstInput)) {
            f.firstInput.setText("0");
        } else if (field == 2 && InputUtils.isEmpty(f.secondInput)) {
            f.secondInput.setText("0");
        } else if (field == 3 && InputUtils.isEmpty(f.thirdInput)) {
            f.thirdInput.setText("0");
        }
        f.firstInput.setEnabled(!f.firstFixed);
        f.secondInput.setEnabled(!f.secondFixed);
        f.thirdInput.setEnabled(!f.thirdFixed);
        f.updateCircleColors(field);
    }
}
