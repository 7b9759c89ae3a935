/*
 * Works through examples in each calculator with the currency set to euro, checking what each
 * result view shows, including end and maturity dates. It covers monthly and yearly period units,
 * fractional years, zero rates and the inputs a form refuses. Each test picks the start date
 * before calculating, because the expected dates count from it. Amounts are expected with grouping
 * commas, at most three decimals with trailing zeros dropped, and the symbol after the number.
 */
package app.calculator;

import static app.calculator.CalculatorScreen.click;
import static app.calculator.CalculatorScreen.open;
import static app.calculator.CalculatorScreen.pickDate;
import static app.calculator.CalculatorScreen.scrollY;
import static app.calculator.CalculatorScreen.shown;
import static app.calculator.CalculatorScreen.shows;
import static app.calculator.CalculatorScreen.text;
import static app.calculator.CalculatorScreen.type;
import static app.calculator.CalculatorScreen.typeAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrelor.finance.loan.emicalculator.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import config.AppConstants;

/**
 * What each loan and investment calculator works out from worked examples, in the currency the
 * user picked, with its period in months and in years; the start date is picked first.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorResultsTest {

    @Before
    public void pickEuro() {
        // currencySymbol is a shared static, so setting it before each test makes every amount end
        // in €.
        AppConstants.currencySymbol = "€";
    }

    @After
    public void restoreCurrency() {
        // Put back to "$", because the other calculator tests expect dollar totals from the same
        // static field.
        AppConstants.currencySymbol = "$";
    }

    @Test
    public void emiShowsInstalmentInterestTotalAndEndDate() {
        Activity emi = open("EMI Calculator");
        // Month 0 is January, so the 12-month term ends on 15 Jan 2021.
        pickDate(emi, R.id.info, 2020, 0, 15);
        typeAll(emi, R.id.down_payment, "100000", R.id.interest, "12", R.id.loanTenure, "12");
        click(emi, R.id.calc_btn);
        // 8,884.879 agrees with 100,000 × 0.01 × 1.01^12 / (1.01^12 − 1), where 1.01^12 ≈
        // 1.126825. Twelve instalments make 106,618.546, of which 6,618.546 is interest. The reset
        // id is expected to show the currency symbol.
        shows(emi, R.id.reset, "€", R.id.continue_btn, "8,884.879 €", R.id.monthly_emi, "100,000 €",
                R.id.intrest, "6,618.546 €", R.id.total_principal_payment, "106,618.546 €", R.id.date, "15 Jan 2021");
        // share switches the period unit, so the tenure of 1 typed next counts as one year (12
        // months) and gives the same instalment and date.
        click(emi, R.id.share);
        type(emi, R.id.loanTenure, "1");
        click(emi, R.id.calc_btn);
        shows(emi, R.id.share, "Yearly", R.id.continue_btn, "8,884.879 €", R.id.date, "15 Jan 2021");
        // A second click switches the unit back to months.
        click(emi, R.id.share);
        shows(emi, R.id.share, "Monthly");
    }

    @Test
    public void emiRefusesARateAboveFifty() {
        Activity emi = open("EMI Calculator");
        typeAll(emi, R.id.down_payment, "100000", R.id.interest, "51", R.id.loanTenure, "12");
        click(emi, R.id.calc_btn);
        assertEquals("Interest should be less than 50%", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(emi, R.id.detailed_view));
    }

    @Test
    public void mortgageLendsThePriceLessTheDownPayment() {
        Activity mortgage = open("Mortgage Calculator");
        // Month 2 is March, so a 30-year term ends on 1 Mar 2050.
        pickDate(mortgage, R.id.resultLayout_bag, 2020, 2, 1);
        // inv_switcher puts the duration in years before it is typed, so 30 means 360 months.
        click(mortgage, R.id.inv_switcher);
        typeAll(mortgage, R.id.et_AP, "500000", R.id.et_DP, "100000", R.id.et_int_rate, "6", R.id.et_duration, "30");
        click(mortgage, R.id.btn_calculate);
        // 2,398.202 agrees with 400,000 × 0.005 × 1.005^360 / (1.005^360 − 1). 360 payments total
        // 863,352.756, of which 463,352.756 is interest.
        shows(mortgage, R.id.tv_emi, "2,398.202 €", R.id.tv_principal, "400,000 €", R.id.tv_interest, "463,352.756 €",
                R.id.tv_total_payment, "863,352.756 €", R.id.tv_end_date_inv, "1 Mar 2050");
    }

    @Test
    public void mortgageRefusesADownPaymentOfThePrice() {
        Activity mortgage = open("Mortgage Calculator");
        // A down payment equal to the price would leave 500,000 − 500,000 = 0 to lend, and is
        // refused.
        typeAll(mortgage, R.id.et_AP, "500000", R.id.et_DP, "500000", R.id.et_int_rate, "6", R.id.et_duration, "360");
        click(mortgage, R.id.btn_calculate);
        assertEquals("Down Payment should be less than the Property value", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(mortgage, R.id.progressLayout));
    }

    @Test
    public void mortgageNeedsTheDownPaymentAndTakesATermOfPartYears() {
        Activity mortgage = open("Mortgage Calculator");
        pickDate(mortgage, R.id.resultLayout_bag, 2020, 2, 1);
        typeAll(mortgage, R.id.et_AP, "500000", R.id.et_int_rate, "6", R.id.et_duration, "30");
        click(mortgage, R.id.btn_calculate);
        // An empty down payment gets the enter_all_value message and no result.
        assertEquals(mortgage.getString(R.string.enter_all_value), ShadowToast.getTextOfLatestToast());
        assertFalse(shown(mortgage, R.id.progressLayout));
        click(mortgage, R.id.inv_switcher);
        // In years, 2.5 is 30 months, which moves 1 Mar 2020 to 1 Sep 2022.
        typeAll(mortgage, R.id.et_DP, "100000", R.id.et_duration, "2.5");
        click(mortgage, R.id.btn_calculate);
        shows(mortgage, R.id.tv_principal, "400,000 €", R.id.tv_end_date_inv, "1 Sep 2022");
    }

    @Test
    public void aTermOfPartYearsMovesTheEndDateByItsMonths() {
        Activity emi = open("EMI Calculator");
        pickDate(emi, R.id.info, 2020, 0, 15);
        // Each calculator is switched to years by its own control before 1.5 is typed, so every
        // term is 18 months and every end date is 15 Jul 2021.
        click(emi, R.id.share);
        typeAll(emi, R.id.down_payment, "100000", R.id.interest, "12", R.id.loanTenure, "1.5");
        click(emi, R.id.calc_btn);
        shows(emi, R.id.date, "15 Jul 2021");
        Activity sip = open("SIP Calculator");
        pickDate(sip, R.id.date_layout, 2020, 0, 15);
        click(sip, R.id.period_unit);
        typeAll(sip, R.id.amount_input, "1000", R.id.rate_input, "12", R.id.period_input, "1.5");
        click(sip, R.id.calculate);
        shows(sip, R.id.date_text, "15 Jul 2021");
        Activity lumpSum = open("Lumpsum Calculator");
        pickDate(lumpSum, R.id.resultLayout_bag, 2020, 0, 15);
        click(lumpSum, R.id.inv_switcher);
        typeAll(lumpSum, R.id.et_invest_amt_inv, "1000", R.id.et_int_rate, "12", R.id.et_duration, "1.5");
        click(lumpSum, R.id.btn_calculate);
        shows(lumpSum, R.id.tv_end_date_inv, "15 Jul 2021");
        Activity fd = open("FD Calculator");
        pickDate(fd, R.id.info, 2020, 0, 15);
        click(fd, R.id.share);
        typeAll(fd, R.id.down_payment, "10000", R.id.interest, "12", R.id.loanTenure, "1.5");
        click(fd, R.id.calc_btn);
        shows(fd, R.id.date, "15 Jul 2021");
        Activity saving = open("Compound Interest");
        pickDate(saving, R.id.reset_layout, 2020, 0, 15);
        click(saving, R.id.showEndDatePicker_investment);
        typeAll(saving, R.id.mortgage, "1000", R.id.interest_rate, "12", R.id.total_time, "1.5");
        click(saving, R.id.info_button);
        shows(saving, R.id.end_date, "15 Jul 2021");
        Activity withdrawal = open("Withdrawal Calculator");
        pickDate(withdrawal, R.id.info, 2020, 0, 15);
        click(withdrawal, R.id.share);
        typeAll(withdrawal, R.id.down_payment, "100000", R.id.gstAmount, "1000", R.id.interest, "12", R.id.loanTenure, "1.5");
        click(withdrawal, R.id.calc_btn);
        shows(withdrawal, R.id.date, "15 Jul 2021");
        // PPF gets no unit switch, because it already reads its period in years.
        Activity ppf = open("PPF Calculator");
        pickDate(ppf, R.id.chip_text_container_1, 2020, 0, 15);
        typeAll(ppf, R.id.principal_input, "150000", R.id.interest_input, "7.1", R.id.lock_in_period, "1.5");
        click(ppf, R.id.share_now);
        shows(ppf, R.id.maturity_date, "15 Jul 2021");
    }

    @Test
    public void aZeroRateRepaysAndSavesEqualShares() {
        Activity emi = open("EMI Calculator");
        // At a zero rate the instalment formula above would divide by (1 + r)^n − 1 = 0; the
        // expected results are plain equal shares instead: 100,000 / 10 = 10,000.
        typeAll(emi, R.id.down_payment, "100000", R.id.interest, "0", R.id.loanTenure, "10");
        click(emi, R.id.calc_btn);
        shows(emi, R.id.continue_btn, "10,000 €", R.id.intrest, "0 €", R.id.total_principal_payment, "100,000 €");
        Activity sip = open("SIP Calculator");
        typeAll(sip, R.id.amount_input, "1000", R.id.rate_input, "0", R.id.period_input, "12");
        click(sip, R.id.calculate);
        shows(sip, R.id.maturity_text, "12,000 €", R.id.gain_text, "0 €");
        // 102,000 equals 12 × 8,500, and 7,500 equals the 90,000 asked for spread over 12 months
        // with no interest.
        Activity eligibility = open("Loan Eligibility");
        typeAll(eligibility, R.id.grossIncomeInput, "30000", R.id.existingEmiInput, "5000", R.id.loanRequiredInput, "90000",
                R.id.roiInput, "0", R.id.tenureInput, "12");
        click(eligibility, R.id.calButton);
        shows(eligibility, R.id.maxEligibleLoanVal, "102,000 €", R.id.eligibleLoanVal, "7,500 €");
    }

    @Test
    public void sipGrowsMonthlyPayments() {
        Activity sip = open("SIP Calculator");
        pickDate(sip, R.id.date_layout, 2020, 0, 15);
        typeAll(sip, R.id.amount_input, "1000", R.id.rate_input, "12", R.id.period_input, "12");
        click(sip, R.id.calculate);
        // 12,809.328 agrees with 1,000 × (1.01^12 − 1) / 0.01 × 1.01, where the × 1.01 gives each
        // payment one more month of interest.
        shows(sip, R.id.maturity_text, "12,809.328 €", R.id.invested_text, "12,000 €", R.id.gain_text, "809.328 €",
                R.id.date_text, "15 Jan 2021");
        click(sip, R.id.period_unit);
        type(sip, R.id.period_input, "1");
        click(sip, R.id.calculate);
        shows(sip, R.id.period_unit, "Yearly", R.id.maturity_text, "12,809.328 €", R.id.date_text, "15 Jan 2021");
    }

    @Test
    public void lumpSumCompoundsMonthlyForMonthsOrYears() {
        Activity lumpSum = open("Lumpsum Calculator");
        pickDate(lumpSum, R.id.resultLayout_bag, 2020, 0, 15);
        typeAll(lumpSum, R.id.et_invest_amt_inv, "1000", R.id.et_int_rate, "12", R.id.et_duration, "24");
        click(lumpSum, R.id.btn_calculate);
        // 1,269.735 is 1,000 × 1.01^24: monthly compounding at 12 % a year for 24 months.
        shows(lumpSum, R.id.tv_future_value, "1,269.735 €", R.id.tv_interest, "269.735 €",
                R.id.tv_invested_amount, "1,000 €", R.id.tv_end_date_inv, "15 Jan 2022");
        click(lumpSum, R.id.inv_switcher);
        type(lumpSum, R.id.et_duration, "2");
        click(lumpSum, R.id.btn_calculate);
        shows(lumpSum, R.id.inv_switcher, "Yearly", R.id.tv_future_value, "1,269.735 €", R.id.tv_end_date_inv, "15 Jan 2022");
    }

    @Test
    public void stepUpSipRaisesThePaymentEveryYear() {
        Activity stepUp = open("Step-up SIP");
        typeAll(stepUp, R.id.chip_input_amount, "1000", R.id.chip_input_step, "500", R.id.chip_input, "12",
                R.id.chip_input_period_year, "2");
        click(stepUp, R.id.share_now);
        // 30,000 is 12 × 1,000 in the first year plus 12 × 1,500 in the second, the payment raised
        // by 500 after a year. chip_text_6 shows the symbol.
        shows(stepUp, R.id.chip_text_6, "€", R.id.chip_info_input, "30,000 €", R.id.chip_info_input_2, "33,647.864 €");
        click(stepUp, R.id.chip_text_5);
        click(stepUp, R.id.share_now);
        // In yearly mode, 2,500 is 1,000 + 1,500. 2,959.972 agrees with 1,000 × 1.01^24 + 1,500 ×
        // 1.01^12, so each yearly payment still compounds monthly.
        shows(stepUp, R.id.chip_text_5, "Yearly", R.id.chip_info_input, "2,500 €", R.id.chip_info_input_2, "2,959.972 €");
        // One year plus 12 months is expected to give the same result as two years.
        typeAll(stepUp, R.id.chip_input_period_year, "1", R.id.chip_input_period_month, "12");
        click(stepUp, R.id.share_now);
        shows(stepUp, R.id.chip_info_input_2, "2,959.972 €");
    }

    @Test
    public void fixedDepositCompoundsMonthly() {
        Activity fd = open("FD Calculator");
        pickDate(fd, R.id.info, 2020, 0, 15);
        click(fd, R.id.share);
        typeAll(fd, R.id.down_payment, "10000", R.id.interest, "12", R.id.loanTenure, "1");
        click(fd, R.id.calc_btn);
        // 11,268.25 is 10,000 × 1.01^12, with the trailing zero of 11,268.250 dropped.
        shows(fd, R.id.deposits, "11,268.25 €", R.id.intrest, "1,268.25 €", R.id.total_intrest, "10,000 €",
                R.id.date, "15 Jan 2021");
    }

    @Test
    public void ppfGrowsYearlyDepositsAndMaturesInYears() {
        Activity ppf = open("PPF Calculator");
        pickDate(ppf, R.id.chip_text_container_1, 2020, 0, 15);
        typeAll(ppf, R.id.principal_input, "150000", R.id.interest_input, "7.1", R.id.lock_in_period, "15");
        click(ppf, R.id.share_now);
        // 2,250,000 is 15 yearly deposits of 150,000, and the interest is the maturity value less
        // that amount.
        shows(ppf, R.id.maturity_value, "3,798,514.678 €", R.id.total_investment, "2,250,000 €",
                R.id.total_interest, "1,548,514.678 €", R.id.maturity_date, "15 Jan 2035");
        // calculate_button is this form's reset; after it, the unit label still reads Yearly.
        click(ppf, R.id.calculate_button);
        shows(ppf, R.id.chip_text_5, "Yearly");
    }

    @Test
    public void compoundInterestGrowsTheAmount() {
        Activity saving = open("Compound Interest");
        pickDate(saving, R.id.reset_layout, 2020, 0, 15);
        click(saving, R.id.showEndDatePicker_investment);
        typeAll(saving, R.id.mortgage, "1000", R.id.interest_rate, "12", R.id.total_time, "1");
        click(saving, R.id.info_button);
        // 1,126.825 is 1,000 × 1.01^12.
        shows(saving, R.id.total_value_investment, "1,126.825 €", R.id.interest_amount, "126.825 €",
                R.id.amount, "1,000 €", R.id.end_date, "15 Jan 2021");
    }

    @Test
    public void withdrawalTakesEveryMonthsWithdrawal() {
        Activity withdrawal = open("Withdrawal Calculator");
        pickDate(withdrawal, R.id.info, 2020, 0, 15);
        typeAll(withdrawal, R.id.down_payment, "100000", R.id.gstAmount, "1000", R.id.interest, "0", R.id.loanTenure, "12");
        click(withdrawal, R.id.calc_btn);
        // With no interest, twelve withdrawals of 1,000 take 12,000 from the 100,000 and leave
        // 88,000. total_emi is expected with no space before the symbol.
        shows(withdrawal, R.id.total_intrest, "100,000 €", R.id.total_emi, "12,000€", R.id.add_total, "88,000 €",
                R.id.date, "15 Jan 2021");
        click(withdrawal, R.id.share);
        typeAll(withdrawal, R.id.interest, "12", R.id.loanTenure, "1");
        click(withdrawal, R.id.calc_btn);
        // 99,873.175 agrees with 100,000 × 1.01^12 − 1,000 × 1.01 × (1.01^12 − 1) / 0.01, so each
        // withdrawal also loses that month's interest.
        shows(withdrawal, R.id.share, "Yearly", R.id.add_total, "99,873.175 €");
    }

    @Test
    public void rdCompoundsEachMonthsDepositQuarterlyForMonthsOrYears() {
        Activity rd = open("RD Calculator");
        pickDate(rd, R.id.rd_start_date, 2020, 0, 15);
        typeAll(rd, R.id.rd_amount, "1000", R.id.rd_rate, "12", R.id.rd_tenure, "3");
        click(rd, R.id.rd_calculate);
        // 3,059.803 agrees with each deposit growing by 1.03 per quarter left until maturity:
        // 1,000 × (1.03 + 1.03^(2/3) + 1.03^(1/3)). Three months after 15 Jan 2020 is 15 Apr 2020.
        shows(rd, R.id.rd_currency, "€", R.id.rd_maturity_value, "3,059.803 €", R.id.rd_invested, "3,000 €",
                R.id.rd_interest, "59.803 €", R.id.rd_maturity_date, "Maturity Date: 15 Apr 2020");
        click(rd, R.id.rd_unit);
        type(rd, R.id.rd_tenure, "1");
        click(rd, R.id.rd_calculate);
        // In years, a tenure of 1 means twelve monthly deposits, 12,000 in all.
        shows(rd, R.id.rd_unit, "Yearly", R.id.rd_maturity_value, "12,801.074 €", R.id.rd_invested, "12,000 €",
                R.id.rd_maturity_date, "Maturity Date: 15 Jan 2021");
    }

    @Test
    public void yearByYearTableGrowsTheAmountAndRaisesTheRateEachYear() {
        Activity table = open("Year by Year Table");
        // The rows bear out the roles: 1000 is the starting amount, 10 the first rate in percent,
        // 2 the rise of the rate each year, 5 the yearly growth of the amount in percent, and 3
        // the number of rows.
        typeAll(table, R.id.name_text, "1000", R.id.interest_text, "10", R.id.notes_text, "2", R.id.amount_text, "5", R.id.period_text, "3");
        click(table, R.id.share_now);
        RecyclerView rows = table.findViewById(R.id.result_list);
        assertEquals(3, rows.getAdapter().getItemCount());
        // Year 1: amount 1000, 10 % of it is 100, 1000 − 100 = 900, and 100 − 10 = 90.
        assertEquals("1 1000 100 900 90", rowText(rows, 0));
        // Year 3: 1000 × 1.05² = 1102.5 at a rate of 10 + 2 × 2 = 14 %, giving 154.35, 1102.5 −
        // 154.35 = 948.15, and 100 − 14 = 86.
        assertEquals("3 1102.5 154.35 948.15 86", rowText(rows, 2));
        assertTrue(shown(table, R.id.result_container) && scrollY(table) > 0);
        // calculate_button is this form's reset; it hides the table and empties the inputs.
        click(table, R.id.calculate_button);
        assertFalse(shown(table, R.id.result_container));
        assertEquals("", text(table, R.id.name_text));
        // Everything but the starting amount is typed back, so the refusal can only come from that
        // one empty field.
        typeAll(table, R.id.interest_text, "10", R.id.notes_text, "2", R.id.amount_text, "5", R.id.period_text, "3");
        click(table, R.id.share_now);
        assertEquals("Please enter all values", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(table, R.id.result_container));
    }

    /** The five columns of a shown table row, joined by spaces. */
    private static String rowText(RecyclerView rows, int row) {
        StringBuilder text = new StringBuilder();
        for (int column : new int[]{R.id.column_one, R.id.column_two, R.id.column_three, R.id.column_four, R.id.column_five}) {
            // Rows are read by child index, so the index must match a laid-out child counted from
            // the top of the list.
            text.append(((TextView) rows.getChildAt(row).findViewById(column)).getText()).append(' ');
        }
        // trim drops the space appended after the last column.
        return text.toString().trim();
    }
}
