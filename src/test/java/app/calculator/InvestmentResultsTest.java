package app.calculator;

import static app.calculator.CalculatorScreen.click;
import static app.calculator.CalculatorScreen.open;
import static app.calculator.CalculatorScreen.pickDate;
import static app.calculator.CalculatorScreen.shows;
import static app.calculator.CalculatorScreen.type;
import static app.calculator.CalculatorScreen.typeAll;

import android.app.Activity;

import com.melrelor.finance.loan.emicalculator.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import config.AppConstants;

/**
 * What the RD, year by year table, IRR and discounted cash flow screens work out from worked
 * examples, in the currency the user picked.
 */
@RunWith(RobolectricTestRunner.class)
public class InvestmentResultsTest {

    @Before
    public void pickEuro() {
        AppConstants.currencySymbol = "€";
    }

    @After
    public void restoreCurrency() {
        AppConstants.currencySymbol = "$";
    }

    @Test
    public void rdCompoundsEachMonthsDepositQuarterlyForMonthsOrYears() {
        Activity rd = open("RD Calculator");
        pickDate(rd, R.id.rd_start_date, 2020, 0, 15);
        typeAll(rd, R.id.rd_amount, "1000", R.id.rd_rate, "12", R.id.rd_tenure, "3");
        click(rd, R.id.rd_calculate);
        shows(rd, R.id.rd_currency, "€", R.id.rd_maturity_value, "3,059.803 €", R.id.rd_invested, "3,000 €",
                R.id.rd_interest, "59.803 €", R.id.rd_maturity_date, "Maturity Date: 15 Apr 2020");
        click(rd, R.id.rd_unit);
        type(rd, R.id.rd_tenure, "1");
        click(rd, R.id.rd_calculate);
        shows(rd, R.id.rd_unit, "Yearly", R.id.rd_maturity_value, "12,801.074 €", R.id.rd_invested, "12,000 €",
                R.id.rd_maturity_date, "Maturity Date: 15 Jan 2021");
    }
}
