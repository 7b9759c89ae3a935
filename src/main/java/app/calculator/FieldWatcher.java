/*
 * Keeps three related inputs of OperatingMarginFragment consistent. When the user edits one, it
 * picks one of the other two to recompute and calls the fragment's matching static calculateOne,
 * calculateTwo or calculateThree. The choice reads and writes shared fragment state: the three
 * lock flags and lastCalculated, which records the field last recomputed as "1", "2" or "3", or is
 * empty when there is none. While one of the other two fields is locked, the free one is always
 * the target. When neither is locked, the earlier choice is repeated if that field can still be
 * derived. Only afterTextChanged does any work.
 */
package app.calculator;

import android.text.Editable;
import android.text.TextWatcher;

import utils.InputUtils;

/**
 * Recalculates one of the other two fields when the watched field is edited,
 * unless both of them are locked.
 */
public final class FieldWatcher implements TextWatcher {
    /**
     * 0 watches the first input, 1 watches the second, and any other value watches the third.
     */
    public final int mode;

    public final OperatingMarginFragment target;

    public FieldWatcher(OperatingMarginFragment fragment, int i) {
        this.mode = i;
        this.target = fragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (mode) {
            case 0:
                // Acts only when the watched field has focus and holds text, at least one other
                // field holds text, and the other two fields are not both locked. The focus test
                // means that text written into an unfocused field does not start a calculation
                // from that field's own watcher.
                if ((!target.secondLocked || !target.thirdLocked) && target.firstInput.hasFocus() && !InputUtils.isEmpty(target.firstInput) && (!InputUtils.isEmpty(target.secondInput) || !InputUtils.isEmpty(target.thirdInput))) {
                    if (target.secondLocked) {
                        target.lastCalculated = "3";
                        OperatingMarginFragment.calculateThree(target);
                        break;
                    } else if (target.thirdLocked) {
                        target.lastCalculated = "2";
                        OperatingMarginFragment.calculateTwo(target);
                        break;
                    } else if (target.lastCalculated.isEmpty()) {
                        if (InputUtils.isEmpty(target.thirdInput)) {
                            target.lastCalculated = "3";
                            OperatingMarginFragment.calculateThree(target);
                            break;
                        } else {
                            target.lastCalculated = "2";
                            OperatingMarginFragment.calculateTwo(target);
                            break;
                        }
                    } else if (target.lastCalculated.equals("3")) {
                        // Repeating the last target needs the remaining field to hold text. If
                        // second is empty, lastCalculated is cleared without a calculation, so the
                        // next edit goes through the empty branch above.
                        if (!InputUtils.isEmpty(target.secondInput)) {
                            target.lastCalculated = "3";
                            OperatingMarginFragment.calculateThree(target);
                            break;
                        } else {
                            target.lastCalculated = "";
                            break;
                        }
                    } else if (!InputUtils.isEmpty(target.thirdInput)) {
                        target.lastCalculated = "2";
                        OperatingMarginFragment.calculateTwo(target);
                        break;
                    } else {
                        target.lastCalculated = "";
                        break;
                    }
                }
                break;
            case 1:
                // Same rules with second watched. A lock on third sends the result to first, and a
                // lock on first sends it to third. With no history, an empty first is filled;
                // otherwise third is recomputed.
                if ((!target.thirdLocked || !target.firstLocked) && target.secondInput.hasFocus() && !InputUtils.isEmpty(target.secondInput) && (!InputUtils.isEmpty(target.firstInput) || !InputUtils.isEmpty(target.thirdInput))) {
                    if (target.thirdLocked) {
                        target.lastCalculated = "1";
                        OperatingMarginFragment.calculateOne(target);
                        break;
                    } else if (target.firstLocked) {
                        target.lastCalculated = "3";
                        OperatingMarginFragment.calculateThree(target);
                        break;
                    } else if (target.lastCalculated.isEmpty()) {
                        if (InputUtils.isEmpty(target.firstInput)) {
                            target.lastCalculated = "1";
                            OperatingMarginFragment.calculateOne(target);
                            break;
                        } else {
                            target.lastCalculated = "3";
                            OperatingMarginFragment.calculateThree(target);
                            break;
                        }
                    } else if (target.lastCalculated.equals("1")) {
                        if (!InputUtils.isEmpty(target.thirdInput)) {
                            target.lastCalculated = "1";
                            OperatingMarginFragment.calculateOne(target);
                            break;
                        } else {
                            target.lastCalculated = "";
                            break;
                        }
                    } else if (!InputUtils.isEmpty(target.firstInput)) {
                        target.lastCalculated = "3";
                        OperatingMarginFragment.calculateThree(target);
                        break;
                    } else {
                        target.lastCalculated = "";
                        break;
                    }
                }
                break;
            default:
                // Same rules with third watched. Here the fallback with no history fills first if
                // it is empty; otherwise second is recomputed.
                if ((!target.firstLocked || !target.secondLocked) && target.thirdInput.hasFocus() && !InputUtils.isEmpty(target.thirdInput) && (!InputUtils.isEmpty(target.secondInput) || !InputUtils.isEmpty(target.firstInput))) {
                    if (target.firstLocked) {
                        target.lastCalculated = "2";
                        OperatingMarginFragment.calculateTwo(target);
                        break;
                    } else if (target.secondLocked) {
                        target.lastCalculated = "1";
                        OperatingMarginFragment.calculateOne(target);
                        break;
                    } else if (target.lastCalculated.isEmpty()) {
                        if (InputUtils.isEmpty(target.firstInput)) {
                            target.lastCalculated = "1";
                            OperatingMarginFragment.calculateOne(target);
                            break;
                        } else {
                            target.lastCalculated = "2";
                            OperatingMarginFragment.calculateTwo(target);
                            break;
                        }
                    } else if (target.lastCalculated.equals("1")) {
                        if (!InputUtils.isEmpty(target.secondInput)) {
                            target.lastCalculated = "1";
                            OperatingMarginFragment.calculateOne(target);
                            break;
                        } else {
                            target.lastCalculated = "";
                            break;
                        }
                    } else if (!InputUtils.isEmpty(target.firstInput)) {
                        target.lastCalculated = "2";
                        OperatingMarginFragment.calculateTwo(target);
                        break;
                    } else {
                        target.lastCalculated = "";
                        break;
                    }
                }
                break;
        }
    }

    /**
     * No mode does anything before or during a change. All work waits for afterTextChanged, when
     * the edit is complete.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (mode) {
            case 0:
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0:
                break;
        }
    }

    private final void onEditStart(int start, int before, int count, CharSequence s) {}
    private final void onEditEnd(int start, int before, int count, CharSequence s) {}
    private final void onEditCountChange(int start, int before, int count, CharSequence s) {}
    private final void onEditRegionChange(int start, int before, int count, CharSequence s) {}
    private final void onEditSelection(int start, int before, int count, CharSequence s) {}
    private final void onEditCommit(int start, int before, int count, CharSequence s) {}
}
