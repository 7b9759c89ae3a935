package app.calculator;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.melrelor.finance.loan.emicalculator.Pages.TheoryActivity;

import config.AppConstants;
import utils.InputUtils;

/**
 * Click handler of OperatingMarginFragment. Index 0 opens the theory page, 1 clears the form, and
 * 2, 3 and 4 toggle the lock on the first (revenue), second (margin) and third (operating income)
 * field. A locked field keeps its value while the watchers fill one of the other two; locking a
 * field unlocks the others.
 */
public final class OperatingMarginClickListener implements View.OnClickListener {
    public final OperatingMarginFragment fragment;
    public final int index;

    public OperatingMarginClickListener(OperatingMarginFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        OperatingMarginFragment fragment = this.fragment;
        switch (this.index) {
            case 0:
                Intent intent = new Intent(fragment.getContext(), TheoryActivity.class);
                intent.putExtra("NAME_OF_APP", AppConstants.appNames[2]);
                fragment.startActivity(intent);
                break;
            case 1:
                fragment.firstInput.setText("");
                fragment.secondInput.setText("");
                fragment.thirdInput.setText("");
                fragment.lastCalculated = "";
                lock(0);
                break;
            case 2:
                lock(fragment.firstLocked ? 0 : 1);
                break;
            case 3:
                lock(fragment.secondLocked ? 0 : 2);
                break;
            default:
                lock(fragment.thirdLocked ? 0 : 3);
                break;
        }
    }

    /**
     * Locks field 1 to 3, or none with 0: the locked field is disabled and, when empty, given "0"
     * so that the watchers can read it; the other fields are enabled.
     */
    private void lock(int field) {
        OperatingMarginFragment fragment = this.fragment;
        EditText[] inputs = {fragment.firstInput, fragment.secondInput, fragment.thirdInput};
        for (int i = 0; i < inputs.length; i++) {
            if (i + 1 == field && InputUtils.isEmpty(inputs[i])) {
                inputs[i].setText("0");
            }
            inputs[i].setEnabled(i + 1 != field);
        }
        fragment.firstLocked = field == 1;
        fragment.secondLocked = field == 2;
        fragment.thirdLocked = field == 3;
        fragment.updateIconColors(field);
    }
}
