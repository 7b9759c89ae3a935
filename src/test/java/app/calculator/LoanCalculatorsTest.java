/*
 * Drives each loan calculator in CalculationActivity through its calculator container, with
 * private helpers that type, click and read within that view. Every test opens a fresh host with
 * the static currency set to €, so amounts end in € and the currency labels show it; after each
 * test the symbol goes back to $. Results are checked as the formatted strings the screen shows,
 * and theory pages and share choosers are read from the activity the last click started. A rebind
 * test on extra-payment rows closes the file.
 */
package app.calculator;

import static app.calculator.CalculatorScreen.assertOneWatcherAfterRebind;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.itemlist.ItemValueWatcher;

import com.melrelor.finance.loan.emicalculator.Pages.CalculationActivity;
import com.melrelor.finance.loan.emicalculator.R;

import config.AppConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The loan calculators, each opened from its tile title in the calculator host: type the values,
 * press the buttons, read what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanCalculatorsTest {

    /**
     * The host of the latest open call; started() and the getString checks read from it.
     */
    private CalculationActivity host;

    private View open(String title) {
        // Set before the activity is built, so the screen reads € as it sets up.
        AppConstants.currencySymbol = "€";
        Intent intent = CalculationActivity.intentFor(RuntimeEnvironment.getApplication(), title);
        this.host = Robolectric.buildActivity(CalculationActivity.class, intent).setup().get();
        // Lookups go through the calculator container, not the whole activity.
        return this.host.findViewById(R.id.calculator_container);
    }

    @After
    public void restoreCurrency() {
        // Puts the static symbol back so later tests see $ again.
        AppConstants.currencySymbol = "$";
    }

    private static void type(View screen, int id, String text) {
        EditText field = screen.findViewById(id);
        field.requestFocus();
        field.setText(text);
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void click(View screen, int id) {
        screen.findViewById(id).performClick();
        // Runs the scroll to the result that the calculation posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The theory page or share chooser that the last click started. */
    private Intent started() {
        // Each call takes the next started intent from the host's queue, so each started activity
        // is read once.
        return shadowOf(this.host).getNextStartedActivity();
    }

    @Test
    public void effectiveRateCompoundsTheNominalRateAndSharesIt() {
        View screen = open("Effective Rate");
        type(screen, R.id.enter_principal, "12");
        type(screen, R.id.enter_rate, "4");
        type(screen, R.id.newEffRatePeriod_entry, "3");
        // With 12 % compounded 4 times a year, 1.03^4 − 1 = 12.55 %.
        click(screen, R.id.calculate);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.emptyLayout).getVisibility());
        assertEquals("12.55 %", text(screen, R.id.effctRate));
        // Compounded over the 3 years typed.
        assertEquals("42.58 %", text(screen, R.id.annualRate));
        // The 42.58 % above is 1.03^12 − 1; PeriodAmt shows the 3 years with two decimals and a
        // trailing space.
        assertEquals("3.00 ", text(screen, R.id.PeriodAmt));

        click(screen, R.id.share);
        // The share click starts a chooser whose EXTRA_INTENT carries the shared text.
        String shared = started().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("12.55 %") && shared.endsWith(AppConstants.shareLink));

        // Layout1 clears the fields and hides the result.
        click(screen, R.id.Layout1);
        assertEquals("", text(screen, R.id.enter_principal));
        assertEquals(View.GONE, screen.findViewById(R.id.emptyLayout).getVisibility());
    }

    @Test
    public void effectiveRateWithAnEmptyFieldShowsTheToastAndNoResult() {
        View screen = open("Effective Rate");
        type(screen, R.id.enter_principal, "12");
        type(screen, R.id.enter_rate, "4");
        // The periods field is left empty.
        click(screen, R.id.calculate);

        assertEquals(this.host.getString(R.string.enter_all_values), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.emptyLayout).getVisibility());
    }

    @Test
    public void effectiveRateRefusesALonePointAndNoCompoundingPeriods() {
        View screen = open("Effective Rate");
        // A lone point counts as no value and gets the same toast as an empty field; once a real
        // principal is typed, the 0 in enter_rate is refused as no compounding periods.
        type(screen, R.id.enter_principal, ".");
        type(screen, R.id.enter_rate, "0");
        type(screen, R.id.newEffRatePeriod_entry, "3");
        click(screen, R.id.calculate);
        assertEquals(this.host.getString(R.string.enter_all_values), ShadowToast.getTextOfLatestToast());
        type(screen, R.id.enter_principal, "12");
        click(screen, R.id.calculate);
        assertEquals("Compounding periods should be more than 0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loanToDepositSolvesTheFieldNotTypedAndKeepsAFixedOne() {
        View screen = open("Loan to Deposit");
        assertEquals("€", text(screen, R.id.currencyLbl));
        // rateInput takes the deposits and fixed the ratio: 200 × 25 / 100 = 50 in ctcInput.
        type(screen, R.id.rateInput, "200");
        type(screen, R.id.fixed, "25");
        // Loans = deposits × ratio / 100.
        assertEquals("50", text(screen, R.id.ctcInput));

        // With the loans fixed, new deposits change the ratio.
        click(screen, R.id.secondCircle);
        assertFalse(screen.findViewById(R.id.ctcInput).isEnabled());
        type(screen, R.id.rateInput, "100");
        // Loans of 50 over deposits of 100 make a ratio of 50.
        assertEquals("50", text(screen, R.id.ctcInput));
        assertEquals("50", text(screen, R.id.fixed));

        // With the ratio fixed instead, new loans change the deposits.
        click(screen, R.id.thirdCircle);
        assertTrue(screen.findViewById(R.id.ctcInput).isEnabled());
        type(screen, R.id.ctcInput, "80");
        // With the ratio held at 50, loans of 80 need deposits of 80 × 100 / 50 = 160.
        assertEquals("160", text(screen, R.id.rateInput));

        // root_loan clears the fields and frees the held one.
        click(screen, R.id.root_loan);
        assertEquals("", text(screen, R.id.rateInput));
        assertTrue(screen.findViewById(R.id.fixed).isEnabled());

        click(screen, R.id.calButton);
        assertEquals("Loan to Deposit", started().getStringExtra("NAME_OF_APP"));
    }

    @Test
    public void loanDetailShowsTheInstalmentAndItsTotals() {
        View screen = open("Loan Detail");
        assertEquals("€", text(screen, R.id.currency_text));
        click(screen, R.id.calculate);
        assertEquals(this.host.getString(R.string.enter_all_values), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.result_layout).getVisibility());

        type(screen, R.id.input_one, "100000");
        type(screen, R.id.input_two, "12");
        type(screen, R.id.input_three, "12");
        // At 1 % a month over 12 months, 1.01^12 ≈ 1.126825, so the EMI is 100000 × 0.01 ×
        // 1.126825 / 0.126825 ≈ 8,884.879; twelve of them total 106,618.546, of which 6,618.546 is
        // interest, and 6,618.546 / 106,618.546 ≈ 6.208 %.
        click(screen, R.id.calculate);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.result_layout).getVisibility());
        assertEquals("8,884.879", text(screen, R.id.output_one));
        assertEquals("6,618.546", text(screen, R.id.output_two));
        assertEquals("106,618.546", text(screen, R.id.output_three));
        assertEquals("6.208 %", text(screen, R.id.output_four));

        click(screen, R.id.theory);
        // This screen opens the EMI theory page.
        assertEquals("EMI", started().getStringExtra("NAME_OF_APP"));
        click(screen, R.id.reset);
        assertEquals(View.GONE, screen.findViewById(R.id.result_layout).getVisibility());
    }

    @Test
    public void debtFreeSolvesForTheMonthsOrThePaymentFromTheStartDatePicked() {
        View screen = open("Debt Free Calculator");
        assertEquals("€", text(screen, R.id.fields_label));
        // content_view opens the start date picker; the month is 0-based, so 0 is January, and the
        // looper is idled after the positive button so the date reaches the label.
        click(screen, R.id.content_view);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2030, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Current Date: 15 Jan 2030", text(screen, R.id.label_instruction));

        // A payment of 100 a month pays 1000 at 12 % off in 10.59 months.
        type(screen, R.id.principal_debt, "1000");
        type(screen, R.id.apr_debt, "12");
        type(screen, R.id.ValueOfPeriod, "100");
        // The months are −ln(1 − 0.01 × 1000 / 100) / ln(1.01) ≈ 10.5886, so 100 a month pays
        // 1,058.864 in all, 58.864 of it interest, and the end date falls 10 months after 15 Jan.
        click(screen, R.id.about_privacy);
        assertEquals("1,058.864 €", text(screen, R.id.amount));
        assertEquals("58.864 €", text(screen, R.id.interest_amount));
        assertEquals("15 Nov 2030", text(screen, R.id.end_date));
        // In payment mode the payment panel stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.payment_panel).getVisibility());

        // Switched to months, 12 months need a payment of 88.85.
        click(screen, R.id.app_icon_debt_clicker);
        assertEquals("Desired Months until Debt Free*", text(screen, R.id.label_rate));
        type(screen, R.id.ValueOfPeriod, "12");
        // The payment for 12 months at 1 % is the same annuity as the loan EMI: 1000 × 0.01 ×
        // 1.126825 / 0.126825 ≈ 88.849, twelve of which total 1,066.185, ending 12 months after
        // the start.
        click(screen, R.id.about_privacy);
        assertEquals("88.849 €", text(screen, R.id.monthly_payment));
        assertEquals("1,066.185 €", text(screen, R.id.amount));
        assertEquals("15 Jan 2031", text(screen, R.id.end_date));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.payment_panel).getVisibility());

        // app_icon shares the result.
        click(screen, R.id.app_icon);
        String shared = started().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("15 Jan 2031") && shared.endsWith(AppConstants.shareLink));
        click(screen, R.id.info_button);
        assertEquals("Debt Free", started().getStringExtra("NAME_OF_APP"));

        // reset_layout hides the result and clears the fields, so the next calculation stops at
        // the toast.
        click(screen, R.id.reset_layout);
        assertEquals(View.GONE, screen.findViewById(R.id.calculation_info).getVisibility());
        click(screen, R.id.about_privacy);
        assertEquals(this.host.getString(R.string.enter_all_values), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.calculation_info).getVisibility());
    }

    @Test
    public void eligibilityShowsTheEmiAllowanceTheMaximumLoanAndTheRequestedLoansEmi() {
        View screen = open("Loan Eligibility");
        // With nothing typed, the toast shows and the result tab stays hidden.
        click(screen, R.id.calButton);
        assertEquals(this.host.getString(R.string.enter_all_values), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.calInputTab).getVisibility());

        // 45 % of an income of 30000 less 5000 of EMIs leaves 8500 a month; the tenure is a year.
        type(screen, R.id.grossIncomeInput, "30000");
        type(screen, R.id.existingEmiInput, "5000");
        type(screen, R.id.loanRequiredInput, "90000");
        type(screen, R.id.roiInput, "12");
        click(screen, R.id.root_loan);
        type(screen, R.id.tenureInput, "1");
        click(screen, R.id.calButton);
        // With 8,500 a month at 1 % over 12 months, the largest loan is 8500 × (1 − 1.01^−12) /
        // 0.01 ≈ 95,668.159; the 90,000 asked costs 0.9 × 8,884.879 ≈ 7,996.391 a month, and being
        // within the maximum it gets the eligibility message.
        assertEquals(this.host.getString(R.string.eligibilityCriteriaMsg), text(screen, R.id.statementTxt));
        assertEquals("8,500 €", text(screen, R.id.emiLoadAmount));
        assertEquals("95,668.159 €", text(screen, R.id.maxEligibleLoanVal));
        assertEquals("7,996.391 €", text(screen, R.id.eligibleLoanVal));

        type(screen, R.id.loanRequiredInput, "100000");
        // 100,000 is above the 95,668.159 maximum; the share click recalculates, as the changed
        // statement shows, and the shared text carries the maximum loan and the EMI allowance.
        click(screen, R.id.app_icon);
        assertEquals(this.host.getString(R.string.maxEligibleLoanMsg), text(screen, R.id.statementTxt));
        String shared = started().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("loan amount 95,668.159 €") && shared.contains("EMI eligible for 8,500 €"));

        click(screen, R.id.EligibilityCriteriaLbl);
        assertEquals("Loan Eligibility", started().getStringExtra("NAME_OF_APP"));
        click(screen, R.id.reset);
        assertEquals("", text(screen, R.id.grossIncomeInput));
        assertEquals(View.GONE, screen.findViewById(R.id.calInputTab).getVisibility());
    }

    @Test
    public void loanCalculatorShowsTheEmiAndTheScheduleMonthByMonth() {
        View screen = open("Loan Calculator");
        assertEquals("€", text(screen, R.id.title));
        // row_fragment runs the calculation.
        click(screen, R.id.row_fragment);
        assertEquals(this.host.getString(R.string.enter_all_values), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.hidden_layout).getVisibility());

        type(screen, R.id.loan_amount_year_slider_text, "100000");
        type(screen, R.id.interest_rate_slider_result, "12");
        type(screen, R.id.loan_period_seekbar_result, "12");
        click(screen, R.id.row_fragment);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.hidden_layout).getVisibility());
        assertEquals("8,884.879 €", text(screen, R.id.emi_number_result_activity));
        // The same inputs as the Loan Detail test, so the same EMI and total.
        assertEquals("106,618.546 €", text(screen, R.id.total_amount));

        RecyclerView schedule = screen.findViewById(R.id.result_list);
        assertEquals(12, schedule.getAdapter().getItemCount());
        LinearLayout first = (LinearLayout) schedule.getChildAt(0);
        assertEquals("1", text(first, R.id.column_one));
        // The first month's interest is 1 % of 100000 = 1000, so 8884.88 − 1000 = 7884.88 repays
        // principal and 92115.12 remains.
        assertEquals("7884.88", text(first, R.id.column_two));
        assertEquals("1000", text(first, R.id.column_three));
        assertEquals("92115.12", text(first, R.id.column_four));
        LinearLayout last = (LinearLayout) schedule.getChildAt(11);
        // The last row brings the balance to 0.
        assertEquals("0", text(last, R.id.column_four));
        assertEquals("100", text(last, R.id.column_five));

        click(screen, R.id.share_loan);
        String shared = started().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("EMI 8,884.879 €") && shared.endsWith(AppConstants.shareLink));
    }

    @Test
    public void extraPaymentAveragesTheHeaderAndTheRowsToTwoDecimals() {
        View screen = open("Extra Payment");
        click(screen, R.id.calculate);
        assertEquals("Enter All the Value", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.result_layout).getVisibility());

        type(screen, R.id.first_value_input, "1000");
        click(screen, R.id.add_row);
        RecyclerView rows = screen.findViewById(R.id.entry_list);
        ((EditText) rows.getChildAt(0).findViewById(R.id.second_value_input)).setText("2");
        click(screen, R.id.calculate);
        // 1000 over 1 time and a row of 0 over 2 times.
        assertEquals("333.33 €", text(screen, R.id.multiple_text));
        // 333.33 is (1000 + 0) / (1 + 2); amount_text holds the 1000 and principal_text the 3
        // times added up.
        assertEquals("1000.00 €", text(screen, R.id.amount_text));
        assertEquals("3.00 €", text(screen, R.id.principal_text));

        // The helper finds the remove button inside the row and idles the looper.
        click(rows.getChildAt(0), R.id.remove_button);
        assertEquals(0, rows.getAdapter().getItemCount());
        click(screen, R.id.calculate);
        // With no rows left it is 1000 / 1.
        assertEquals("1000.00 €", text(screen, R.id.multiple_text));

        click(screen, R.id.add_row);
        // The reset removes the rows and restores the header to an empty amount and a times of 1.
        click(screen, R.id.reset);
        assertEquals(0, rows.getChildCount());
        assertEquals("", text(screen, R.id.first_value_input));
        assertEquals("1", text(screen, R.id.second_value_input));
        assertEquals(View.GONE, screen.findViewById(R.id.result_layout).getVisibility());

        type(screen, R.id.first_value_input, "1000");
        // A header times of 0 is refused.
        type(screen, R.id.second_value_input, "0");
        click(screen, R.id.calculate);
        assertEquals("Period should be more than 0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExtraPaymentRowBoundAgainToAnotherRowKeepsOneWatcherOnEachField() {
        View screen = open("Extra Payment");
        // Two rows so that position 1 exists for the rebind; both fields of the row must keep a
        // single ItemValueWatcher.
        click(screen, R.id.add_row);
        click(screen, R.id.add_row);
        assertOneWatcherAfterRebind(screen.findViewById(R.id.entry_list), ItemValueWatcher.class,
                R.id.first_value_input, R.id.second_value_input);
    }
}
