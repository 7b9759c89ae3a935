/*
 * Robolectric tests that set both dates through pickDate, press calculate and read the holding
 * period as years, months and days plus a day total. They also cover reset hiding the result, and
 * what happens to a sell date earlier than the purchase date.
 */
package app.calculator;

import static app.calculator.CalculatorScreen.click;
import static app.calculator.CalculatorScreen.open;
import static app.calculator.CalculatorScreen.pickDate;
import static app.calculator.CalculatorScreen.shown;
import static app.calculator.CalculatorScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.melrelor.finance.loan.emicalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The purchase and sell date screen: two picked dates and the time the asset was held between them.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseDateTest {

    @Test
    public void theHoldingPeriodRunsFromThePurchaseToTheSellDate() {
        Activity dates = open("Purchase and Sell Date");
        // pickDate takes a zero-based month, as the labels checked below show: 0 is January and 2
        // is March.
        pickDate(dates, R.id.purchase_date, 2023, 0, 31);
        pickDate(dates, R.id.sell_date, 2024, 2, 15);
        assertEquals("Purchase Date: 31 Jan 2023", text(dates, R.id.purchase_date));
        assertEquals("Sell Date: 15 Mar 2024", text(dates, R.id.sell_date));
        click(dates, R.id.holding_calculate);
        // One year reaches 31 Jan 2024, and one month is cut to 29 Feb because 2024 is a leap
        // year. Fifteen more days reach 15 Mar, and the day total is 365 + 29 + 15 = 409.
        assertEquals("1 Years 1 Months 15 Days\n(409 Days)", text(dates, R.id.holding_period));
        click(dates, R.id.holding_reset);
        assertFalse(shown(dates, R.id.holding_result));
    }

    @Test
    public void aSellDateBeforeThePurchaseDateFallsBackToThePurchaseDate() {
        Activity dates = open("Purchase and Sell Date");
        pickDate(dates, R.id.purchase_date, 2023, 5, 10);
        pickDate(dates, R.id.sell_date, 2023, 0, 1);
        // The earlier date is not kept: a toast warns and the sell date is set back to the
        // purchase date. The period computed below is therefore zero.
        assertEquals("The Sold Date must be higher than Purchase Date", ShadowToast.getTextOfLatestToast());
        assertEquals("Sell Date: 10 Jun 2023", text(dates, R.id.sell_date));
        click(dates, R.id.holding_calculate);
        assertEquals("0 Years 0 Months 0 Days\n(0 Days)", text(dates, R.id.holding_period));
    }
}
