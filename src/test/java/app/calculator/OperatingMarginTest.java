/*
 * Robolectric tests of the operating margin screen, which links revenue, margin percent and income
 * so that typing two fills the third. Lock icons decide which value stays fixed when another one
 * changes.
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
public class OperatingMarginTest {

    @Test
    public void revenueAndMarginGiveTheIncome() {
        Activity screen = open("Operating Margin");
        type(screen, R.id.tv_revenue, "1000");
        type(screen, R.id.tv_operating_margin, "20");
        // Income is revenue times the margin percent: 1000 × 0.20 = 200.
        assertEquals("200", text(screen, R.id.tv_operating_income));
        click(screen, R.id.theoryButton);
        assertEquals("Operating Margin", theoryName(screen));
        click(screen, R.id.clearRow);
        assertEquals("", text(screen, R.id.tv_revenue));
    }

    @Test
    public void theLockDecidesWhichFieldIsFilled() {
        Activity screen = open("Operating Margin");
        type(screen, R.id.tv_revenue, "1000");
        // With the first lock on, revenue stays at 1000 and the margin is refilled instead: 300 /
        // 1000 = 30 percent.
        click(screen, R.id.firstLockIcon);
        type(screen, R.id.tv_operating_income, "300");
        assertEquals("30", text(screen, R.id.tv_operating_margin));

        // After the second lock, the margin of 30 holds and revenue is refilled: 150 / 0.30 = 500.
        // The first lock therefore no longer keeps revenue fixed.
        click(screen, R.id.secondLockIcon);
        type(screen, R.id.tv_operating_income, "150");
        assertEquals("500", text(screen, R.id.tv_revenue));
    }
}
