/*
 * Runs the depreciation screen through CalculationActivity and reads its schedule list into one
 * string, so a whole schedule is checked in a single assertion. The first test calculates straight
 * line, then declining balance with a factor typed in the hidden field, then sum of years' digits,
 * and checks the result is shown and scrolled to. The second test covers the toast for a missing
 * field, the reset and the theory page.
 */
package app.calculator;

import static app.calculator.CalculatorScreen.click;
import static app.calculator.CalculatorScreen.open;
import static app.calculator.CalculatorScreen.scrollY;
import static app.calculator.CalculatorScreen.shown;
import static app.calculator.CalculatorScreen.text;
import static app.calculator.CalculatorScreen.theoryName;
import static app.calculator.CalculatorScreen.type;
import static app.calculator.CalculatorScreen.typeAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrelor.finance.loan.emicalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import config.AppConstants;

/**
 * The depreciation screen: a cost of 1000 with 100 salvage over 3 years, by each method; one row
 * per year reads year, opening value, depreciation, depreciation so far and closing value.
 */
@RunWith(RobolectricTestRunner.class)
public class DepreciationTest {

    /**
     * Joins the five columns of each attached child with spaces and ends each row with a bar; only
     * rows the list has laid out are read.
     */
    private static String schedule(Activity screen) {
        RecyclerView rows = screen.findViewById(R.id.schedule_list);
        StringBuilder text = new StringBuilder();
        for (int row = 0; row < rows.getChildCount(); row++) {
            for (int column : new int[]{R.id.column_one, R.id.column_two, R.id.column_three, R.id.column_four, R.id.column_five}) {
                text.append(((TextView) rows.getChildAt(row).findViewById(column)).getText()).append(' ');
            }
            text.append('|');
        }
        return text.toString();
    }

    @Test
    public void eachMethodGivesItsScheduleAndTheResultScrollsIntoView() {
        Activity screen = open("Depreciation Calculator");
        assertEquals(AppConstants.currencySymbol, text(screen, R.id.emiTitle));
        typeAll(screen, R.id.entryText1, "1000", R.id.entryText2, "100", R.id.entryText3, "3");
        click(screen, R.id.Layout1);
        // Straight line spreads the 900 above salvage evenly: 900 / 3 = 300 a year, closing at the
        // salvage of 100.
        assertEquals("1 1000 300 300 700 |2 700 300 600 400 |3 400 300 900 100 |", schedule(screen));
        assertTrue(shown(screen, R.id.emptyLayout) && scrollY(screen) > 0);
        // Declining balance at 1.5 times the straight-line rate: 50% of the value left each year.
        click(screen, R.id.method_declining_balance);
        // modeSwitch shows hiddenlay, which holds the factor field.
        click(screen, R.id.modeSwitch);
        assertTrue(shown(screen, R.id.hiddenlay));
        type(screen, R.id.entryTextFee, "1.5");
        // The shareBtn click is what produces the schedule here. At 1.5 × 1/3 = 50 % a year, year
        // 3 takes 125 of 250 and closes at 125, above the salvage.
        click(screen, R.id.shareBtn);
        assertEquals("1 1000 500 500 500 |2 500 250 750 250 |3 250 125 875 125 |", schedule(screen));
        // The digits 1 + 2 + 3 make 6, so the 900 is split 3/6, 2/6 and 1/6: 450, 300 and 150.
        click(screen, R.id.method_years_digits);
        click(screen, R.id.Layout1);
        assertEquals("1 1000 450 450 550 |2 550 300 750 250 |3 250 150 900 100 |", schedule(screen));
    }

    @Test
    public void anEmptyFieldShowsTheToastResetClearsAndTheoryOpens() {
        Activity screen = open("Depreciation Calculator");
        // The salvage field is left empty, so the calculation stops at the toast.
        typeAll(screen, R.id.entryText1, "1000", R.id.entryText3, "3");
        click(screen, R.id.Layout1);
        assertEquals("Please enter all values", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(screen, R.id.emptyLayout));
        type(screen, R.id.entryText2, "100");
        click(screen, R.id.Layout1);
        // card clears the fields and hides the result.
        click(screen, R.id.card);
        assertEquals("", text(screen, R.id.entryText1));
        assertFalse(shown(screen, R.id.emptyLayout));
        // On this screen the calculate id opens the theory page named Depreciation Calculation.
        click(screen, R.id.calculate);
        assertEquals("Depreciation Calculation", theoryName(screen));
    }
}
