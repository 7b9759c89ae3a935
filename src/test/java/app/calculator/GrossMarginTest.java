/*
 * Tests the gross margin screen, where revenue, cost of goods sold, gross profit and margin are
 * tied together: once three are typed the fourth follows, and a later edit recomputes the field
 * that was filled. A lock icon holds a field so that an edit elsewhere fills a different one.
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
public class GrossMarginTest {

    @Test
    public void theThirdFilledFieldFillsTheFourth() {
        Activity screen = open("Gross Margin");
        type(screen, R.id.revenue, "1000");
        type(screen, R.id.cogs, "600");
        type(screen, R.id.grossProfit, "400");
        // The margin is gross profit over revenue: 400 / 1000 = 40 %.
        assertEquals("40", text(screen, R.id.tv_gross_margin));

        // The margin stays the filled field while revenue changes.
        type(screen, R.id.revenue, "800");
        // Gross profit stays 400, so 400 / 800 gives 50.
        assertEquals("50", text(screen, R.id.tv_gross_margin));
        click(screen, R.id.theoryButton);
        assertEquals("Gross Margin", theoryName(screen));
        // clearRow clears the fields.
        click(screen, R.id.clearRow);
        assertEquals("", text(screen, R.id.revenue));
    }

    @Test
    public void aLockedFieldChoosesTheOneFilled() {
        Activity screen = open("Gross Margin");
        type(screen, R.id.revenue, "1000");
        type(screen, R.id.grossProfit, "300");
        click(screen, R.id.fourthLockIcon);
        // Gross profit is locked, so an edit of the margin or of revenue fills the
        // cost of goods sold.
        type(screen, R.id.tv_gross_margin, "30");
        // With gross profit held at 300, cost of goods sold is revenue less profit: 1000 − 300 =
        // 700, then 1200 − 300 = 900 once revenue changes.
        assertEquals("700", text(screen, R.id.cogs));
        type(screen, R.id.revenue, "1200");
        assertEquals("900", text(screen, R.id.cogs));
    }
}
