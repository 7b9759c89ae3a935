/*
 * Handles taps on a percent screen's theory button, clear row and three lock icons, with the
 * constructor's index picking which action a tap runs. Index 0 opens TheoryActivity, 1 empties and
 * re-enables all three inputs and icons, and 2, 3 or any other index toggle the lock on the first,
 * second or third field. Every branch reads and writes the owning PercentFragment2's public views
 * and focus flags directly, so the fragment's views must exist before any tap arrives. Locking
 * tints the chosen icon red, disables its input and calls owner.tintIcons; unlocking restores the
 * gray tint.
 */
package app.calculator;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import config.AppConstants;
import androidx.core.graphics.drawable.DrawableCompat;
import com.melrelor.finance.loan.emicalculator.Pages.TheoryActivity;
import utils.InputUtils;

public final class MarginClickListener implements View.OnClickListener {

    /**
     * The fragment whose inputs, icons and flags each branch changes; it is fixed at construction
     * and never replaced.
     */
    public final PercentFragment2 owner;
    /**
     * Selects the action in onClick: 0, 1, 2 and 3 have their own cases, and every other value
     * runs the third-field branch.
     */
    public final int index;

    public MarginClickListener(PercentFragment2 owner, int index) {
        // Assign the owner in the constructor
        this.owner = owner;
        this.index=index;
    }

    @Override
    public final void onClick(View view) {
        switch (index){
            case 0:
                // Opens the theory screen, passing entry 3 of AppConstants.appNames under the
                // NAME_OF_APP extra.
                owner.startActivity(new Intent(owner.getContext(), TheoryActivity.class).putExtra("NAME_OF_APP", AppConstants.appNames[3]));
                break;
            case 1: {
                // Clearing drops the record of the last edited field and empties all three inputs
                // before re-enabling them, so no field stays locked or disabled after a reset.
                owner.lastEdited = "";
                owner.firstInput.setText("");
                owner.secondInput.setText("");
                owner.thirdInput.setText("");

                owner.firstInput.setEnabled(true);
                owner.secondInput.setEnabled(true);
                owner.thirdInput.setEnabled(true);
                owner.firstIcon.setEnabled(true);
                owner.secondIcon.setEnabled(true);
                owner.thirdIcon.setEnabled(true);

                // Reset states
                owner.firstFocused = false;
                owner.secondFocused = false;
                owner.thirdFocused = false;
                // Change button backgrounds to default gray
                Drawable firstIconBackground = owner.firstIcon.getBackground();
                DrawableCompat.setTint(firstIconBackground, Color.parseColor("#c3c3c3"));

                Drawable secondIconBackground = owner.secondIcon.getBackground();
                DrawableCompat.setTint(secondIconBackground, Color.parseColor("#c3c3c3"));

                Drawable thirdIconBackground = owner.thirdIcon.getBackground();
                DrawableCompat.setTint(thirdIconBackground, Color.parseColor("#c3c3c3"));
                // Each tinted drawable is the one its view already holds; setBackground gives it
                // back to the same view after the tint is set.
                owner.firstIcon.setBackground(firstIconBackground);
                owner.secondIcon.setBackground(secondIconBackground);
                owner.thirdIcon.setBackground(thirdIconBackground);
                break;
            }
            case 2:
                // firstFocused serves as the first field's lock flag: when it is set, this tap
                // unlocks the field and re-enables the other two icons.
                if (owner.firstFocused) {
                    // Lock toggled OFF
                    owner.firstInput.setEnabled(true);
                    owner.firstFocused = false;
                    owner.secondIcon.setEnabled(true);
                    owner.thirdIcon.setEnabled(true);
                    Drawable firstIconBackground = owner.firstIcon.getBackground();
                    DrawableCompat.setTint(firstIconBackground, Color.parseColor("#c3c3c3"));
                    owner.firstIcon.setBackground(firstIconBackground);
                } else {
                    // Lock toggled ON
                    if (InputUtils.isEmpty( owner.firstInput)) {
                        owner.firstInput.setText("0");
                    }
                    owner.firstFocused = true;
                    // Locking one field unlocks the other two: their inputs are enabled again and
                    // their flags dropped, as tintIcons greys their icons.
                    owner.secondFocused = false;
                    owner.thirdFocused = false;
                    owner.secondInput.setEnabled(true);
                    owner.thirdInput.setEnabled(true);
                    owner.firstInput.setEnabled(false);
                    Drawable firstIconBackground = owner.firstIcon.getBackground();
                    DrawableCompat.setTint(firstIconBackground, Color.RED);
                    owner.firstIcon.setBackground(firstIconBackground);
                    // Passes 1, the first field's position; the second and third branches pass 2
                    // and 3 for their own fields.
                    owner.tintIcons(1);
                }
                break;
            case 3:
                // Same toggle as the first field, applied to the second: the ON path clears the
                // first and third flags and re-enables their inputs before locking this one.
                if (owner.secondFocused) {
                    // Toggle OFF
                    owner.secondFocused = false;
                    owner.secondInput.setEnabled(true);
                    owner.firstIcon.setEnabled(true);
                    owner.thirdIcon.setEnabled(true);

                    Drawable secondIconBackground = owner.secondIcon.getBackground();
                    DrawableCompat.setTint(secondIconBackground, Color.parseColor("#C3C3C3"));
                    owner.secondIcon.setBackground(secondIconBackground);

                } else {
                    // Toggle ON
                    if (InputUtils.isEmpty( owner.secondInput)) {
                        owner.secondInput.setText("0");
                    }
                    owner.firstInput.setEnabled(true);
                    owner.thirdInput.setEnabled(true);
                    owner.firstFocused = false;
                    owner.thirdFocused = false;
                    owner.secondFocused = true;
                    owner.secondInput.setEnabled(false);
                    Drawable secondIconBackground = owner.secondIcon.getBackground();
                    DrawableCompat.setTint(secondIconBackground, Color.RED);
                    owner.secondIcon.setBackground(secondIconBackground);


                    owner.tintIcons(2);
                }
                break;
            // Index 4 and any value not matched above land here and toggle the third field's lock.
            default:
                if (owner.thirdFocused) {
                    owner.thirdFocused = false;
                    owner.thirdInput.setEnabled(true);
                    owner.secondIcon.setEnabled(true);
                    owner.firstIcon.setEnabled(true);

                    Drawable thirdIconBackground = owner.thirdIcon.getBackground();
                    DrawableCompat.setTint(thirdIconBackground, Color.parseColor("#c3c3c3"));
                    owner.thirdIcon.setBackground(thirdIconBackground);


                } else {
                    if (InputUtils.isEmpty( owner.thirdInput)) {
                        owner.thirdInput.setText("0");
                    }
                    owner.firstInput.setEnabled(true);
                    owner.secondInput.setEnabled(true);
                    owner.firstFocused = false;
                    owner.secondFocused = false;

                    owner.thirdFocused = true;
                    owner.thirdInput.setEnabled(false);
                    Drawable thirdIconBackground = owner.thirdIcon.getBackground();
                    DrawableCompat.setTint(thirdIconBackground, Color.RED);
                    owner.thirdIcon.setBackground(thirdIconBackground);


                    owner.tintIcons(3);
                }
                break;
        }
    }
}
