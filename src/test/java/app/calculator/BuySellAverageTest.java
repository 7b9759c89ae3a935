/*
 * Runs the Buy Sell Average screen. One entry typed on the form and one added list row marked as a
 * sale are totalled, the row is removed, and reset empties the list. It also checks that every row
 * field keeps a single watcher after rebinding, and that an empty form gets a toast.
 */
package app.calculator;

import static app.calculator.CalculatorScreen.assertOneWatcherAfterRebind;
import static app.calculator.CalculatorScreen.click;
import static app.calculator.CalculatorScreen.open;
import static app.calculator.CalculatorScreen.text;
import static app.calculator.CalculatorScreen.type;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.itemlist.DetailTextWatcher;

import com.melrelor.finance.loan.emicalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BuySellAverageTest {

    @Test
    public void averagesTheBuysAndTotalsTheSales() {
        Activity screen = open("Buy Sell Average");
        type(screen, R.id.first_value_input, "10");
        type(screen, R.id.second_value_input, "3");
        type(screen, R.id.third_input, "5");
        // A second row, made a sale of 2 at 20.
        click(screen, R.id.add_row);
        RecyclerView rows = screen.findViewById(R.id.entry_list);
        // The RecyclerView creates no row views until it is measured and laid out; without these
        // two calls getChildAt(0) would be null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        // Child 0 is the added row: the first entry's values live in the form's own fields, not in
        // the list.
        View row = rows.getChildAt(0);
        ((EditText) row.findViewById(R.id.first_input)).setText("20");
        ((EditText) row.findViewById(R.id.second_value_input)).setText("2");
        row.findViewById(R.id.status_text).performClick();
        click(screen, R.id.calculate);

        // 11.67 $ is the 35 $ shown in total_four divided by the quantity 3 in total_seven,
        // rounded to two places.
        assertEquals("11.67 $", text(screen, R.id.total_one));
        assertEquals("35 $", text(screen, R.id.total_four));
        assertEquals("3 $", text(screen, R.id.total_seven));
        // 40 $ is the sale of 2 at 20.
        assertEquals("40 $", text(screen, R.id.total_three));
        assertEquals("2 $", text(screen, R.id.total_six));
        assertEquals("5 $", text(screen, R.id.total_five));
        row.findViewById(R.id.remove_button).performClick();
        assertEquals(0, rows.getAdapter().getItemCount());

        // Reset takes the rows off the screen with the entries, so none is left to type into.
        click(screen, R.id.add_row);
        click(screen, R.id.reset);
        assertEquals(0, rows.getChildCount());
    }

    @Test
    public void aRowBoundAgainToAnotherRowKeepsOneWatcherOnEachField() {
        Activity screen = open("Buy Sell Average");
        click(screen, R.id.add_row);
        click(screen, R.id.add_row);
        // Two rows are added so that a row view can be bound again to the other row's data.
        assertOneWatcherAfterRebind(screen.findViewById(R.id.entry_list), DetailTextWatcher.class,
                R.id.first_input, R.id.second_value_input, R.id.third_input);
    }

    @Test
    public void anEmptyRateShowsTheToastAndNoResult() {
        Activity screen = open("Buy Sell Average");
        click(screen, R.id.calculate);
        // This screen's message is worded differently from the "Please enter all values" of the
        // other calculators.
        assertEquals("Enter All the Value", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.result_layout).getVisibility());
    }
}
