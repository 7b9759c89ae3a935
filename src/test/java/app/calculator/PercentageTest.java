/*
 * Robolectric tests of the percentage screen, which links an amount, a part and a percent so that
 * any two fill the third. Its icons lock a field against being refilled.
 */
package app.calculator;

import static app.calculator.CalculatorScreen.click;
import static app.calculator.CalculatorScreen.open;
import static app.calculator.CalculatorScreen.text;
import static app.calculator.CalculatorScreen.theoryName;
import static app.calculator.CalculatorScreen.type;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.melrelor.finance.loan.emicalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PercentageTest {

    @Test
    public void amountAndPercentGiveThePart() {
        Activity screen = open("Percentage Calculator");
        type(screen, R.id.first_input, "200");
        type(screen, R.id.third_percent_input, "12.5");
        // 12.5 percent of 200 is 200 × 0.125 = 25.
        assertEquals("25", text(screen, R.id.second_percent_input));
        click(screen, R.id.theory);
        assertEquals("Percentage", theoryName(screen));
        click(screen, R.id.reset);
        assertEquals("", text(screen, R.id.first_input));
    }

    @Test
    public void partAndPercentGiveTheAmount() {
        Activity screen = open("Percentage Calculator");
        type(screen, R.id.second_percent_input, "25");
        type(screen, R.id.third_percent_input, "12.5");
        // Going the other way, the amount is the part divided by the percent: 25 / 0.125 = 200.
        assertEquals("200", text(screen, R.id.first_input));
    }

    @Test
    public void lockingAFieldUnlocksTheOthers() {
        Activity screen = open("Percentage Calculator");
        type(screen, R.id.first_input, "200");
        type(screen, R.id.second_percent_input, "25");
        // The assertion below relies on clicking the second icon and then the first one. Had both
        // fields stayed locked, the second field could not be refilled.
        click(screen, R.id.second_icon);
        click(screen, R.id.first_icon);
        // Only the first field is locked now, so the second is filled from it.
        type(screen, R.id.third_percent_input, "10");
        // Refilling from the locked amount gives 200 × 0.10 = 20, which replaces the 25 typed
        // earlier.
        assertEquals("20", text(screen, R.id.second_percent_input));
    }
}
