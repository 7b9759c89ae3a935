/*
 * Keeps the three inputs of LoanToDepositFragment consistent as the user types, by recomputing one
 * field from the other two. Each instance watches one input, given by its index, and only
 * afterTextChanged acts. It reads the fragment's fixed flags and activeField, the number of the
 * field last computed, to choose a target. It then writes activeField before calling the matching
 * static calculate method. Setting text from those methods fires the target's own watcher, but the
 * focus check stops that chain.
 */
package app.calculator;

import android.text.Editable;
import android.text.TextWatcher;

import utils.InputUtils;

// Recalculates one of the three linked fields when another one is edited
public final class LinkedFieldWatcher implements TextWatcher {
    /**
     * 0, 1 or 2 stand for the first, second or third input; any value above 1 takes the third
     * input's branch.
     */
    public final int index;
    public final LoanToDepositFragment owner;

    public LinkedFieldWatcher(LoanToDepositFragment loanToDepositFragment, int index) {
        this.index = index;
        this.owner = loanToDepositFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        LoanToDepositFragment owner = this.owner;
        switch (this.index) {
            case 0:
                // Acts only if the other two fields are not both fixed, the user is typing here,
                // this field has a value and at least one other field does. Programmatic setText
                // into an unfocused field fails the focus test, which keeps a computed value from
                // triggering further recalculation.
                if ((!owner.secondFixed || !owner.thirdFixed) && owner.firstInput.hasFocus() && !InputUtils.isEmpty(owner.firstInput) && (!InputUtils.isEmpty(owner.secondInput) || !InputUtils.isEmpty(owner.thirdInput))) {
                    // A fixed field is never overwritten, so with second fixed the only target
                    // left is third.
                    if (owner.secondFixed) {
                        owner.activeField = "3";
                        LoanToDepositFragment.calculateThird(owner);
                        return;
                    } else if (owner.thirdFixed) {
                        owner.activeField = "2";
                        LoanToDepositFragment.calculateSecond(owner);
                        return;
                    } else if (owner.activeField.isEmpty()) {
                        if (InputUtils.isEmpty(owner.thirdInput)) {
                            owner.activeField = "3";
                            LoanToDepositFragment.calculateThird(owner);
                            return;
                        }
                        owner.activeField = "2";
                        LoanToDepositFragment.calculateSecond(owner);
                        return;
                    } else if (owner.activeField.equals("3")) {
                        if (!InputUtils.isEmpty(owner.secondInput)) {
                            owner.activeField = "3";
                            LoanToDepositFragment.calculateThird(owner);
                            return;
                        }
                        owner.activeField = "";
                        return;
                    } else if (!InputUtils.isEmpty(owner.thirdInput)) {
                        owner.activeField = "2";
                        LoanToDepositFragment.calculateSecond(owner);
                        return;
                    } else {
                        owner.activeField = "";
                        return;
                    }
                }
                return;
            case 1:
                // The second input follows the same rules with first and third as partners, so a
                // fixed third leaves first as the target.
                if ((!owner.firstFixed || !owner.thirdFixed) && owner.secondInput.hasFocus() && !InputUtils.isEmpty(owner.secondInput) && (!InputUtils.isEmpty(owner.firstInput) || !InputUtils.isEmpty(owner.thirdInput))) {
                    if (owner.thirdFixed) {
                        owner.activeField = "1";
                        LoanToDepositFragment.calculateFirst(owner);
                        return;
                    } else if (owner.firstFixed) {
                        owner.activeField = "3";
                        LoanToDepositFragment.calculateThird(owner);
                        return;
                    } else if (owner.activeField.isEmpty()) {
                        if (InputUtils.isEmpty(owner.firstInput)) {
                            owner.activeField = "1";
                            LoanToDepositFragment.calculateFirst(owner);
                            return;
                        }
                        owner.activeField = "3";
                        LoanToDepositFragment.calculateThird(owner);
                        return;
                    } else if (owner.activeField.equals("1")) {
                        if (!InputUtils.isEmpty(owner.thirdInput)) {
                            owner.activeField = "1";
                            LoanToDepositFragment.calculateFirst(owner);
                            return;
                        }
                        owner.activeField = "";
                        return;
                    } else if (!InputUtils.isEmpty(owner.firstInput)) {
                        owner.activeField = "3";
                        LoanToDepositFragment.calculateThird(owner);
                        return;
                    } else {
                        owner.activeField = "";
                        return;
                    }
                }
                return;
            default:
                // The third input's branch, also reached for any index other than 0 or 1; its
                // partners are first and second.
                if ((!owner.firstFixed || !owner.secondFixed) && owner.thirdInput.hasFocus() && !InputUtils.isEmpty(owner.thirdInput) && (!InputUtils.isEmpty(owner.secondInput) || !InputUtils.isEmpty(owner.firstInput))) {
                    if (owner.firstFixed) {
                        owner.activeField = "2";
                        LoanToDepositFragment.calculateSecond(owner);
                        return;
                    } else if (owner.secondFixed) {
                        owner.activeField = "1";
                        LoanToDepositFragment.calculateFirst(owner);
                        return;
                    } else if (owner.activeField.isEmpty()) {
                        // Fill first when blank, otherwise second; with first 80 and third 500,
                        // second becomes 80 × 500 / 100 = 400.
                        if (InputUtils.isEmpty(owner.firstInput)) {
                            owner.activeField = "1";
                            LoanToDepositFragment.calculateFirst(owner);
                            return;
                        }
                        owner.activeField = "2";
                        LoanToDepositFragment.calculateSecond(owner);
                        return;
                    } else if (owner.activeField.equals("1")) {
                        if (!InputUtils.isEmpty(owner.secondInput)) {
                            owner.activeField = "1";
                            LoanToDepositFragment.calculateFirst(owner);
                            return;
                        }
                        owner.activeField = "";
                        return;
                    } else if (!InputUtils.isEmpty(owner.firstInput)) {
                        owner.activeField = "2";
                        LoanToDepositFragment.calculateSecond(owner);
                        return;
                    } else {
                        owner.activeField = "";
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.index) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.index) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }
}
