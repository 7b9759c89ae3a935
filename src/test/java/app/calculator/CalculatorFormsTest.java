/*
 * Runs the same checks over the ten calculators in FORMS, opening each by its title through the
 * CalculatorScreen helpers. Each Form row maps a calculator's valid inputs and its controls by
 * argument position, so one loop per test covers every form, and the title tags each failure. A
 * loop stops at the first form that fails. Controls a form lacks are 0, and the share and date
 * loops skip them: Step-up SIP has neither a share button nor a start date.
 */
package app.calculator;

import static app.calculator.CalculatorScreen.click;
import static app.calculator.CalculatorScreen.open;
import static app.calculator.CalculatorScreen.pickDate;
import static app.calculator.CalculatorScreen.scrollY;
import static app.calculator.CalculatorScreen.sharedText;
import static app.calculator.CalculatorScreen.shown;
import static app.calculator.CalculatorScreen.text;
import static app.calculator.CalculatorScreen.theoryName;
import static app.calculator.CalculatorScreen.type;
import static app.calculator.CalculatorScreen.typeAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melrelor.finance.loan.emicalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import config.AppConstants;

/**
 * What every loan and investment calculator does alike: scroll to its result, refuse empty
 * fields, open its theory page, share, reset and take a start date.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorFormsTest {

    /** One calculator: its tile, valid values, and the ids of its controls (0 where it has none). */
    static final class Form {
        final String title;
        /**
         * Alternates view id and text, with ids at even indices; typeAll, the reset check and the
         * empty-field check all read it that way.
         */
        final Object[] values;
        /**
         * Each role comes from the argument's position in the constructor, not from the id's name,
         * so an id can serve a role its name does not suggest.
         */
        final int calculate, result, reset, theory, share, dateButton, dateLabel;
        /**
         * theoryName is the name the theory page must show. datePrefix is the text in the label
         * before the picked date, and is null where there is no date.
         */
        final String theoryName, datePrefix;

        Form(String title, Object[] values, int calculate, int result, int reset, int theory, String theoryName,
                int share, int dateButton, int dateLabel, String datePrefix) {
            this.title = title;
            this.values = values;
            this.calculate = calculate;
            this.result = result;
            this.reset = reset;
            this.theory = theory;
            this.theoryName = theoryName;
            this.share = share;
            this.dateButton = dateButton;
            this.dateLabel = dateLabel;
            this.datePrefix = datePrefix;
        }
    }

    /**
     * RD passes one id as both its date button and its date label.
     */
    static final Form[] FORMS = {
            new Form("EMI Calculator", new Object[]{R.id.down_payment, "100000", R.id.interest, "12", R.id.loanTenure, "12"},
                    R.id.calc_btn, R.id.detailed_view, R.id.yrs_months, R.id.clear, "EMI", R.id.logo,
                    R.id.info, R.id.emi_months, "Start Date: "),
            new Form("Mortgage Calculator", new Object[]{R.id.et_AP, "500000", R.id.et_DP, "100000", R.id.et_int_rate, "6", R.id.et_duration, "360"},
                    R.id.btn_calculate, R.id.progressLayout, R.id.brr_body_linear, R.id.tv_drawer, "Mortgage Calculator",
                    R.id.img_keyboard_switcher, R.id.resultLayout_bag, R.id.tv_heading_inv, "Start Date: "),
            new Form("SIP Calculator", new Object[]{R.id.amount_input, "1000", R.id.rate_input, "12", R.id.period_input, "12"},
                    R.id.calculate, R.id.result_layout, R.id.reset, R.id.theory, "SIP", R.id.share,
                    R.id.date_layout, R.id.first_investment_label, "Your first Investment: "),
            new Form("Lumpsum Calculator", new Object[]{R.id.et_invest_amt_inv, "1000", R.id.et_int_rate, "12", R.id.et_duration, "12"},
                    R.id.btn_calculate, R.id.progressLayout, R.id.brr_body_linear, R.id.tv_drawer, "Lumpsum",
                    R.id.img_keyboard_switcher, R.id.resultLayout_bag, R.id.tv_heading_inv, "Your Investment: "),
            new Form("Step-up SIP", new Object[]{R.id.chip_input_amount, "1000", R.id.chip_input_step, "500", R.id.chip_input, "12", R.id.chip_input_period_year, "2"},
                    R.id.share_now, R.id.result_container, R.id.calculate_button, R.id.contact_text, "Step-up SIP", 0, 0, 0, null),
            new Form("FD Calculator", new Object[]{R.id.down_payment, "10000", R.id.interest, "12", R.id.loanTenure, "12"},
                    R.id.calc_btn, R.id.detailed_view, R.id.yrs_months, R.id.clear, "FD", R.id.logo,
                    R.id.info, R.id.emi_months, "Your First Investment: "),
            new Form("RD Calculator", new Object[]{R.id.rd_amount, "1000", R.id.rd_rate, "12", R.id.rd_tenure, "3"},
                    R.id.rd_calculate, R.id.rd_result, R.id.rd_reset, R.id.rd_theory, "RD", R.id.rd_share,
                    R.id.rd_start_date, R.id.rd_start_date, "Your First Investment: "),
            new Form("PPF Calculator", new Object[]{R.id.principal_input, "150000", R.id.interest_input, "7.1", R.id.lock_in_period, "15"},
                    R.id.share_now, R.id.result_container, R.id.calculate_button, R.id.contact_text, "PPF", R.id.header_image,
                    R.id.chip_text_container_1, R.id.investment_start_date, "Your First Investment: "),
            new Form("Compound Interest", new Object[]{R.id.mortgage, "1000", R.id.interest_rate, "12", R.id.total_time, "12"},
                    R.id.info_button, R.id.calculation_info, R.id.content_view, R.id.about_privacy, "Saving", R.id.app_icon,
                    R.id.reset_layout, R.id.firstinvestmentdateopening_investment, "Your First Investment: "),
            new Form("Withdrawal Calculator", new Object[]{R.id.down_payment, "100000", R.id.gstAmount, "1000", R.id.interest, "0", R.id.loanTenure, "12"},
                    R.id.calc_btn, R.id.detailed_view, R.id.yrs_months, R.id.clear, "Withdrawal", R.id.logo,
                    R.id.info, R.id.emi_months, "Your first Withdrawal: "),
    };

    @Test
    public void calculateShowsTheResultAndScrollsToItResetHidesIt() {
        for (Form form : FORMS) {
            Activity screen = open(form.title);
            typeAll(screen, form.values);
            // Checked before calculate, so a result visible from the start cannot pass.
            assertFalse(form.title, shown(screen, form.result));
            click(screen, form.calculate);
            assertTrue(form.title, shown(screen, form.result));
            // A positive scroll offset shows that the screen moved down to the result.
            assertTrue(form.title, scrollY(screen) > 0);
            click(screen, form.reset);
            // Steps by two over the id–text pairs; each input must be empty after reset.
            for (int i = 0; i < form.values.length; i += 2) {
                assertEquals(form.title, "", text(screen, (Integer) form.values[i]));
            }
            assertFalse(form.title, shown(screen, form.result));
        }
    }

    @Test
    public void anEmptyFieldShowsTheToastAndNoResult() {
        for (Form form : FORMS) {
            Activity screen = open(form.title);
            typeAll(screen, form.values);
            // Only the first listed field is emptied and the rest stay valid, so the toast can
            // only come from that one missing value.
            type(screen, (Integer) form.values[0], "");
            click(screen, form.calculate);
            assertEquals(form.title, "Please enter all values", ShadowToast.getTextOfLatestToast());
            assertFalse(form.title, shown(screen, form.result));
        }
    }

    @Test
    public void theoryOpensWithTheCalculatorsNameShareSendsTheResult() {
        for (Form form : FORMS) {
            Activity screen = open(form.title);
            typeAll(screen, form.values);
            click(screen, form.theory);
            assertEquals(form.title, form.theoryName, theoryName(screen));
            if (form.share != 0) {
                click(screen, form.share);
                String text = sharedText(screen);
                // The title and the shared text go into the message, so a failure shows which form
                // and what was sent.
                assertTrue(form.title + ": " + text, text.startsWith("I have calculated my "));
                assertTrue(form.title + ": " + text, text.endsWith("\n" + AppConstants.shareLink));
            }
        }
    }

    @Test
    public void thePickedStartDateShowsInItsLabel() {
        for (Form form : FORMS) {
            if (form.dateButton != 0) {
                Activity screen = open(form.title);
                // Month 0 is January, as the expected "15 Jan 2020" shows.
                pickDate(screen, form.dateButton, 2020, 0, 15);
                assertEquals(form.title, form.datePrefix + "15 Jan 2020", text(screen, form.dateLabel));
            }
        }
    }
}
