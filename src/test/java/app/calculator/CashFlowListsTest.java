/*
 * Drives the IRR and discounted cash flow screens through CalculationActivity with the shared
 * CalculatorScreen helpers. Rows are added with each screen's add button, laid out by hand and
 * typed into, then the calculate click fills the result, which is read as shown. Each screen also
 * removes a row and checks the result moves, resets to an empty list, and opens its theory page.
 * The IRR removal is checked in the static AppConstants.itemList too. A last test rebinds a
 * recycled row and checks that its value field keeps exactly one ValueTextWatcher.
 */
package app.calculator;

import static app.calculator.CalculatorScreen.assertOneWatcherAfterRebind;
import static app.calculator.CalculatorScreen.click;
import static app.calculator.CalculatorScreen.open;
import static app.calculator.CalculatorScreen.scrollY;
import static app.calculator.CalculatorScreen.shown;
import static app.calculator.CalculatorScreen.text;
import static app.calculator.CalculatorScreen.theoryName;
import static app.calculator.CalculatorScreen.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melrelor.finance.loan.emicalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ui.itemlist.ValueTextWatcher;

import config.AppConstants;

/**
 * The IRR and discounted cash flow screens: one row per year's cash flow, added and removed by the
 * user, then the rate that balances them or their value today.
 */
@RunWith(RobolectricTestRunner.class)
public class CashFlowListsTest {

    /** Adds a row for each value and types the value into it. */
    private static RecyclerView addRows(Activity screen, int addButton, int list, String... values) {
        RecyclerView rows = screen.findViewById(list);
        for (int i = 0; i < values.length; i++) {
            // Each click also idles the main looper; the list is then measured and laid out by
            // hand so the new row exists as child i, which relies on rows being appended at the
            // end and all fitting in 1000 by 1000 pixels.
            click(screen, addButton);
            rows.measure(0, 0);
            rows.layout(0, 0, 1000, 1000);
            EditText value = rows.getChildAt(i).findViewById(R.id.value_input);
            // Focus goes first, as in CalculatorScreen.type, so the text arrives the way a user's
            // typing would.
            value.requestFocus();
            value.setText(values[i]);
        }
        return rows;
    }

    private static void removeRow(Activity screen, RecyclerView rows, int row) {
        rows.getChildAt(row).findViewById(R.id.remove_button).performClick();
        // Idles so the removal the click posts has run before the next check; the row index is a
        // child index from the last layout.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void irrIsTheRateAtWhichTheCashFlowsRepayTheInvestment() {
        Activity irr = open("IRR Calculator");
        RecyclerView rows = addRows(irr, R.id.save_layout, R.id.recycler_view, "600", "600");
        // The rows are filled but the investment field is still empty, so the calculation stops at
        // the toast and the result stays hidden.
        click(irr, R.id.clear_text);
        assertEquals("Enter All the Value", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(irr, R.id.empty_state_layout));
        type(irr, R.id.search_input, "1000");
        click(irr, R.id.clear_text);
        // 13.07 % is the r at which 600/(1+r) + 600/(1+r)^2 comes to 1000: at 0.1307 the terms are
        // about 530.65 and 469.31.
        assertEquals("13.07 %", text(irr, R.id.val_text));
        assertTrue(scrollY(irr) > 0);
        // Without the second year only 600 of the 1000 comes back.
        removeRow(irr, rows, 1);
        // The removal shows in the static AppConstants.itemList as well as in the list.
        assertEquals(1, AppConstants.itemList.size());
        click(irr, R.id.clear_text);
        assertEquals("-40 %", text(irr, R.id.val_text));
        // resetlyt empties the rows and hides the result; the same RecyclerView is then read for
        // its count.
        click(irr, R.id.resetlyt);
        assertFalse(shown(irr, R.id.empty_state_layout));
        assertEquals(0, rows.getAdapter().getItemCount());
        click(irr, R.id.reset);
        assertEquals("IRR Calculator", theoryName(irr));
    }

    @Test
    public void discountedCashFlowIsTheValueTodayOfTheLaterCashFlows() {
        Activity cashFlow = open("Discounted Cash Flow");
        assertEquals(AppConstants.currencySymbol, text(cashFlow, R.id.unit_label));
        // A calculation with nothing typed writes 0 into the empty rate field.
        click(cashFlow, R.id.calculate);
        assertEquals("0", text(cashFlow, R.id.second_input));
        type(cashFlow, R.id.second_input, "10");
        RecyclerView rows = addRows(cashFlow, R.id.add_row, R.id.entry_list, "110", "121");
        // At a rate of 10, 110/1.1 and 121/1.1^2 are each 100, so the flows are worth 200 today;
        // without the second row only 100 remains.
        click(cashFlow, R.id.calculate);
        assertEquals("200 " + AppConstants.currencySymbol, text(cashFlow, R.id.result_text));
        assertTrue(scrollY(cashFlow) > 0);
        removeRow(cashFlow, rows, 1);
        click(cashFlow, R.id.calculate);
        assertEquals("100 " + AppConstants.currencySymbol, text(cashFlow, R.id.result_text));
        click(cashFlow, R.id.reset);
        assertFalse(shown(cashFlow, R.id.result_layout));
        assertEquals(0, rows.getAdapter().getItemCount());
        // This screen opens the same IRR theory page.
        click(cashFlow, R.id.theory);
        assertEquals("IRR Calculator", theoryName(cashFlow));
    }

    @Test
    public void aRowBoundAgainToAnotherRowKeepsOneWatcher() {
        Activity irr = open("IRR Calculator");
        // Two rows are needed so that position 1 exists for the rebind.
        click(irr, R.id.save_layout);
        click(irr, R.id.save_layout);
        assertOneWatcherAfterRebind(irr.findViewById(R.id.recycler_view), ValueTextWatcher.class, R.id.value_input);
        Activity cashFlow = open("Discounted Cash Flow");
        click(cashFlow, R.id.add_row);
        click(cashFlow, R.id.add_row);
        assertOneWatcherAfterRebind(cashFlow.findViewById(R.id.entry_list), ValueTextWatcher.class, R.id.value_input);
    }
}
