/*
 * Robolectric tests drive the margin screen through the CalculatorScreen helpers. Each test opens
 * the screen by title, types into two numbered boxes and reads the others back, checking that two
 * known values fill the rest. They also check that one control opens the theory page, another
 * clears the fields, and a swatch locks its box.
 */
package app.calculator;

import static app.calculator.CalculatorScreen.click;
import static app.calculator.CalculatorScreen.open;
import static app.calculator.CalculatorScreen.text;
import static app.calculator.CalculatorScreen.theoryName;
import static app.calculator.CalculatorScreen.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melrelor.finance.loan.emicalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MarginCalculatorTest {

    @Test
    public void costAndMarkupFillTheOtherThree() {
        Activity screen = open("Margin Calculator");
        type(screen, R.id.box1, "80");
        type(screen, R.id.box3, "25");

        // With cost 80 and markup 25 percent, profit is 80 × 0.25 = 20, price is 80 + 20 = 100 and
        // margin is 20 / 100 = 20 percent.
        assertEquals("20", text(screen, R.id.box5));
        assertEquals("100", text(screen, R.id.box4));
        assertEquals("20", text(screen, R.id.box2));
        // Here the id named reset opens the theory page, while resetlyt is the one that empties
        // the fields.
        click(screen, R.id.reset);
        assertEquals("Margin", theoryName(screen));
        click(screen, R.id.resetlyt);
        assertEquals("", text(screen, R.id.box4));
    }

    @Test
    public void marginAndProfitGiveTheCost() {
        Activity screen = open("Margin Calculator");
        type(screen, R.id.box2, "20");
        type(screen, R.id.box5, "20");

        // Both typed values are 20, so price is 20 / 0.20 = 100, cost is 100 − 20 = 80 and markup
        // is 20 / 80 = 25 percent.
        assertEquals("80", text(screen, R.id.box1));
        assertEquals("100", text(screen, R.id.box4));
        assertEquals("25", text(screen, R.id.box3));
    }

    @Test
    public void aSwatchLocksItsFieldUntilClickedAgain() {
        Activity screen = open("Margin Calculator");
        // The second swatch belongs to markup, which is box3.
        click(screen, R.id.normalswatch2);
        assertFalse(screen.findViewById(R.id.box3).isEnabled());
        // Locking the box also writes 0 into it, besides disabling it.
        assertEquals("0", text(screen, R.id.box3));
        click(screen, R.id.normalswatch2);
        assertTrue(screen.findViewById(R.id.box3).isEnabled());
    }
}
