/*
 * Handles taps on the reset control and the four lock buttons of GrossMarginFragment, choosing the
 * action from the mode given at construction. Every branch edits the fragment's shared state
 * directly: the four inputs' text and enabled flags, pendingMode and reversed, and for reset also
 * the fragment's own mode field. Locking a field fills it with 0 if it is empty, enables the other
 * three and disables it. Unlocking re-enables the field and greys its button. Because each lock
 * re-enables the other three fields, choosing a new field releases the one locked before.
 */
package app.calculator;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;
import utils.InputUtils;

/**
 * Mode 0 clears all fields; modes 1 to 4 toggle the lock on the matching field.
 */
public final class FieldToggleListener implements View.OnClickListener {
    /**
     * Fixed at construction. The values 0 to 3 select their own case, and 4 or any other value
     * falls to the default branch, which works on the fourth field.
     */
    public final int mode;

    public final GrossMarginFragment target;

    public FieldToggleListener(GrossMarginFragment fragment, int i) {
        this.mode = i;
        this.target = fragment;
    }

    /**
     * At most one field is locked at a time. pendingMode holds its number, 1 to 4, or 0 for none,
     * and reversed is true exactly when a field is locked.
     */
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The reset clears all four fields, re-enables them, and sets both mode and
                // pendingMode back to 0.
                target.firstInput.setText("");
                target.thirdInput.setText("");
                target.secondInput.setText("");
                target.fourthInput.setText("");
                target.firstInput.setEnabled(true);
                target.thirdInput.setEnabled(true);
                target.secondInput.setEnabled(true);
                // This is the fragment's mode field, separate from this listener's own mode, and
                // reset is the only branch in this class that writes it.
                target.mode = 0;
                target.pendingMode = 0;
                target.fourthInput.setEnabled(true);
                target.highlightLockButton(0);
                target.reversed = false;

                break;
            case 1:
                // Tapping the locked field's button again unlocks it. Only this field and its
                // button change, because the other fields were already enabled when it was locked.
                // The button's background is tinted with the grey #c3c3c3 and set back.
                if (target.pendingMode == 1) {
                    target.reversed = false;
                    target.pendingMode = 0;
                    target.firstInput.setEnabled(true);
                    // Unlocking tints only this button and does not call highlightLockButton, so
                    // the other buttons' backgrounds are left as they are.
                    Drawable background = target.firstLockButton.getBackground();
                    DrawableCompat.setTint(background, Color.parseColor("#c3c3c3"));
                    target.firstLockButton.setBackground(background);
                    break;
                } else {
                    // pendingMode is set before the field is touched, so it names the new lock
                    // even when another field was locked before this tap.
                    target.pendingMode = 1;
                    // A locked field keeps its value, so an empty one is given 0 first. A field
                    // that already holds text keeps that text.
                    if (InputUtils.isEmpty(target.firstInput)) {
                        target.firstInput.setText("0");
                    }
                    target.thirdInput.setEnabled(true);
                    target.secondInput.setEnabled(true);
                    target.fourthInput.setEnabled(true);
                    target.reversed = true;
                    // The other three fields are enabled first, which releases any earlier lock,
                    // and only then is this one disabled, so exactly this field ends up read-only.
                    target.firstInput.setEnabled(false);
                    target.highlightLockButton(1);

                    break;
                }
            case 2:
                // Same toggle as mode 1, applied to the second field and its button.
                if (target.pendingMode == 2) {
                    target.reversed = false;
                    target.pendingMode = 0;
                    target.secondInput.setEnabled(true);
                    Drawable background2 = target.secondLockButton.getBackground();
                    DrawableCompat.setTint(background2, Color.parseColor("#c3c3c3"));
                    target.secondLockButton.setBackground(background2);
                    break;
                } else {
                    target.pendingMode = 2;
                    if (InputUtils.isEmpty(target.secondInput)) {
                        target.secondInput.setText("0");
                    }
                    target.firstInput.setEnabled(true);
                    target.thirdInput.setEnabled(true);
                    target.fourthInput.setEnabled(true);
                    target.reversed = true;
                    target.secondInput.setEnabled(false);
                    target.highlightLockButton(2);

                    break;
                }
            case 3:
                // Same toggle, applied to the third field and its button.
                if (target.pendingMode == 3) {
                    target.reversed = false;
                    target.pendingMode = 0;
                    target.thirdInput.setEnabled(true);
                    Drawable background3 = target.thirdLockButton.getBackground();
                    DrawableCompat.setTint(background3, Color.parseColor("#c3c3c3"));
                    target.thirdLockButton.setBackground(background3);
                    break;
                } else {
                    target.pendingMode = 3;
                    if (InputUtils.isEmpty(target.thirdInput)) {
                        target.thirdInput.setText("0");
                    }
                    target.secondInput.setEnabled(true);
                    target.firstInput.setEnabled(true);
                    target.fourthInput.setEnabled(true);
                    target.reversed = true;
                    target.thirdInput.setEnabled(false);
                    target.highlightLockButton(3);

                    break;
                }
                // Reached for mode 4 and for any mode outside 0 to 3, so an unexpected value acts
                // on the fourth field.
                default:
                    if (target.pendingMode == 4) {
                        target.pendingMode = 0;
                        target.reversed = false;
                        target.fourthInput.setEnabled(true);
                        Drawable background4 = target.fourthLockButton.getBackground();
                        DrawableCompat.setTint(background4, Color.parseColor("#c3c3c3"));
                        target.fourthLockButton.setBackground(background4);
                        break;
                    } else {
                        target.pendingMode = 4;
                        if (InputUtils.isEmpty(target.fourthInput)) {
                            target.fourthInput.setText("0");
                        }
                        target.secondInput.setEnabled(true);
                        target.firstInput.setEnabled(true);
                        target.thirdInput.setEnabled(true);
                        target.reversed = true;
                        target.fourthInput.setEnabled(false);
                        target.highlightLockButton(4);

                        break;
                    }
                }
            }

}
