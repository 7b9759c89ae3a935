package app.calculator;

import android.view.View;

/**
 * The withdrawal screen's months/years toggle, which WithdrawalFragment wires as action 2 of this
 * (action, target) listener. The same toggle is case 2 of ActionClickListener2, the class this
 * name stands for; until that class builds, this one carries the withdrawal case alone.
 */
public final class SharedClickListener implements View.OnClickListener {
    public final WithdrawalFragment target;

    public SharedClickListener(int action, Object target) {
        this.target = (WithdrawalFragment) target;
    }

    @Override
    public final void onClick(View view) {
        // monthlyMode true means the tenure is in months; the label names the mode now in effect.
        if (this.target.monthlyMode) {
            this.target.monthlyMode = false;
            this.target.resetButton.setText("Yearly");
        } else {
            this.target.monthlyMode = true;
            this.target.resetButton.setText("Monthly");
        }
    }
}
