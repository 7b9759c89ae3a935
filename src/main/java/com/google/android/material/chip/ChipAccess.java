package com.google.android.material.chip;

import android.widget.CompoundButton;

import java.lang.reflect.Field;

/**
 * Reaches the checked-change listener that a Chip keeps for its user, for the Chip case copied
 * into app.calculator.CheckedChangeListener. Chip has no getter for it.
 */
public final class ChipAccess {
    private ChipAccess() {
    }

    public static CompoundButton.OnCheckedChangeListener getOnCheckedChangeListener(Chip chip) {
        try {
            Field field = Chip.class.getDeclaredField("onCheckedChangeListener");
            field.setAccessible(true);
            return (CompoundButton.OnCheckedChangeListener) field.get(chip);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
