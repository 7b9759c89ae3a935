/*
 * Recomputes one of PercentFragment2's three fields when the user edits another, and mode selects
 * the watched field. afterTextChanged does all the work, while beforeTextChanged and onTextChanged
 * only forward to empty methods. The field to solve comes first from the owner's focus flags, then
 * from lastEdited, which each branch updates so later edits keep solving the same field.
 */
package app.calculator;

import android.text.Editable;
import android.text.TextWatcher;

import utils.InputUtils;

public final class PercentInputWatcher implements TextWatcher {
    /**
     * In afterTextChanged, 0 watches firstInput, 1 watches secondInput, and any other value
     * watches thirdInput.
     */
    public final int mode;

    public PercentInputWatcher(PercentFragment2 percentFragment2, int i) {
        this.mode = i;
        this.owner = percentFragment2;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                // The watcher also stays idle when the flags for both other fields are set. The
                // hasFocus test means text that a calculate method writes into this field is
                // ignored.
                PercentFragment2 j = this.owner;

                // only react to the focused field when it has a value and another field has one too
                if ((j.secondFocused && j.thirdFocused) || !this.owner.firstInput.hasFocus() || InputUtils.isEmpty(j.firstInput))
                    return;
                // With both other fields blank there is nothing to solve from.
                if ((InputUtils.isEmpty(j.secondInput) && InputUtils.isEmpty(j.thirdInput))) return;
                // A set flag keeps that field as an input and solves the remaining one:
                // secondFocused solves third, and thirdFocused solves second.
                if (j.secondFocused) {
                    j.lastEdited = "3";
                    PercentFragment2.calculateThree(j);
                } else if (j.thirdFocused) {
                    j.lastEdited = "2";
                    PercentFragment2.calculateTwo(j);
                } else {
                    // With no flags and empty tracking, the blank field is solved: third if it is
                    // empty, otherwise second. For example, first 200, second 50 and a blank third
                    // set lastEdited to "3" and third to 25.
                    if (j.lastEdited.isEmpty()) {
                        if (InputUtils.isEmpty(j.thirdInput)) {
                            j.lastEdited = "3";
                            PercentFragment2.calculateThree(j);
                        } else {
                            j.lastEdited = "2";
                            PercentFragment2.calculateTwo(j);
                        }
                    } else if (j.lastEdited.equals("3")) {
                        if (InputUtils.isEmpty(j.secondInput)) {
                            j.lastEdited = "";
                        } else {
                            j.lastEdited = "3";
                            PercentFragment2.calculateThree(j);
                        }
                    } else {
                        // This branch also takes "1", so any non-empty value other than "3" solves
                        // second, or resets tracking when third is blank.
                        if (InputUtils.isEmpty(j.thirdInput)) {
                            j.lastEdited = "";
                        } else {
                            j.lastEdited = "2";
                            PercentFragment2.calculateTwo(j);
                        }
                    }
                }
                break;
            case 1:
                PercentFragment2 j2 = this.owner;

                // only react to the focused field when it has a value and another field has one too
                if ((j2.firstFocused && j2.thirdFocused) || !this.owner.secondInput.hasFocus() || InputUtils.isEmpty(j2.secondInput))
                    return;
                if ((InputUtils.isEmpty(j2.firstInput) && InputUtils.isEmpty(j2.thirdInput))) return;
                // For the second field, thirdFocused solves first and firstFocused solves third.
                // With no flags, lastEdited chooses the same way, and any value other than "1" is
                // treated as "3".
                if (j2.thirdFocused) {
                    j2.lastEdited = "1";
                    PercentFragment2.calculateOne(j2);
                } else if (j2.firstFocused) {
                    j2.lastEdited = "3";
                    PercentFragment2.calculateThree(j2);
                } else {
                    if (j2.lastEdited.isEmpty()) {
                        if (InputUtils.isEmpty(j2.firstInput)) {
                            j2.lastEdited = "1";
                            PercentFragment2.calculateOne(j2);
                        } else {
                            j2.lastEdited = "3";
                            PercentFragment2.calculateThree(j2);
                        }
                    } else if (j2.lastEdited.equals("1")) {
                        if (InputUtils.isEmpty(j2.thirdInput)) {
                            j2.lastEdited = "";
                        } else {
                            j2.lastEdited = "1";
                            PercentFragment2.calculateOne(j2);
                        }
                    } else {
                        if (InputUtils.isEmpty(j2.firstInput)) {
                            j2.lastEdited = "";
                        } else {
                            j2.lastEdited = "3";
                            PercentFragment2.calculateThree(j2);
                        }
                    }
                }
                break;
            default:
                PercentFragment2 j3 = this.owner;

                // only react to the focused field when it has a value and another field has one too
                if ((j3.secondFocused && j3.firstFocused) || !this.owner.thirdInput.hasFocus() || InputUtils.isEmpty(j3.thirdInput))
                    return;
                if ((InputUtils.isEmpty(j3.secondInput) && InputUtils.isEmpty(j3.firstInput))) return;
                // For the third field, firstFocused solves second and secondFocused solves first.
                // With no flags, any lastEdited other than "1" is treated as "2".
                if (j3.firstFocused) {
                    j3.lastEdited = "2";
                    PercentFragment2.calculateTwo(j3);
                } else if (j3.secondFocused) {
                    j3.lastEdited = "1";
                    PercentFragment2.calculateOne(j3);
                } else {
                    if (j3.lastEdited.isEmpty()) {
                        // Without tracking, first is solved when it is blank, otherwise second;
                        // first 200 and third 12.5 with second blank give second 25.
                        if (InputUtils.isEmpty(j3.firstInput)) {
                            j3.lastEdited = "1";
                            PercentFragment2.calculateOne(j3);
                        } else {
                            j3.lastEdited = "2";
                            PercentFragment2.calculateTwo(j3);
                        }
                    } else if (j3.lastEdited.equals("1")) {
                        if (InputUtils.isEmpty(j3.secondInput)) {
                            j3.lastEdited = "";
                        } else {
                            j3.lastEdited = "1";
                            PercentFragment2.calculateOne(j3);
                        }
                    } else {
                        if (InputUtils.isEmpty(j3.firstInput)) {
                            j3.lastEdited = "";
                        } else {
                            j3.lastEdited = "2";
                            PercentFragment2.calculateTwo(j3);
                        }
                    }
                }
                break;
        }
    }

    private final void onChangeStepA(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onChangeStepB(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onChangeStepC(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onChangeStepD(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onChangeStepE(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onChangeStepF(int i, int i2, int i3, CharSequence charSequence) {
    }

    /**
     * Both callbacks only forward to empty methods, and modes outside 0 to 2 do nothing here.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                onChangeStepA(i, i2, i3, charSequence);
                break;
            case 1:
                onChangeStepC(i, i2, i3, charSequence);
                break;
            case 2:
                onChangeStepE(i, i2, i3, charSequence);
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                onChangeStepB(i, i2, i3, charSequence);
                break;
            case 1:
                onChangeStepD(i, i2, i3, charSequence);
                break;
            case 2:
                onChangeStepF(i, i2, i3, charSequence);
                break;
        }

    }

    public final PercentFragment2 owner;

}
