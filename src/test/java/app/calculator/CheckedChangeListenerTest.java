/*
 * Checks with one direct call that CheckedChangeListener, given a Chip, passes a checked change on
 * to the listener set on that chip.
 */
package app.calculator;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.chip.Chip;
import com.melrelor.finance.loan.emicalculator.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The Chip case copied into CheckedChangeListener: it hands the change on to the chip's own listener.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckedChangeListenerTest {
    @Test
    public void aChipCaseHandsTheChangeToTheChipsListener() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        // The theme is set before the Chip is built, since Material components read their
        // attributes from the context's theme.
        activity.setTheme(R.style.AppTheme);
        Chip chip = new Chip(activity);
        List<Boolean> heard = new ArrayList<>();
        chip.setOnCheckedChangeListener((button, checked) -> heard.add(checked));

        // onCheckedChanged is called directly and the chip is never toggled, so the single true in
        // heard can only come from the forwarded change.
        new CheckedChangeListener(1, chip).onCheckedChanged(chip, true);

        assertEquals(List.of(true), heard);
    }
}
