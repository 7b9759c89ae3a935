/*
 * Tests the Cost of Goods screen, where three of selling price, discount, tax and total fill the
 * fourth, and the selected option tile picks which field is computed and disables it for typing.
 */
package app.calculator;

import static app.calculator.CalculatorScreen.click;
import static app.calculator.CalculatorScreen.open;
import static app.calculator.CalculatorScreen.text;
import static app.calculator.CalculatorScreen.theoryName;
import static app.calculator.CalculatorScreen.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.melrelor.finance.loan.emicalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CostOfGoodsTest {

    @Test
    public void theEmptyFieldIsFilledFromTheOtherThree() {
        Activity screen = open("Cost of Goods");
        type(screen, R.id.selling_price, "100");
        type(screen, R.id.discount, "10");
        type(screen, R.id.tax, "5");
        // 85 is 100 less the discount of 10 and less the tax of 5.
        assertEquals("85", text(screen, R.id.total));
        click(screen, R.id.help);
        assertEquals("Cost of Goods", theoryName(screen));
        // item_container clears the fields.
        click(screen, R.id.item_container);
        assertEquals("", text(screen, R.id.selling_price));
    }

    @Test
    public void theSelectedTileIsTheFieldCalculated() {
        Activity screen = open("Cost of Goods");
        // option_4 makes tax the computed field, so it is disabled and 100 less 10 less 85 leaves
        // 5.
        click(screen, R.id.option_4);
        assertFalse(screen.findViewById(R.id.tax).isEnabled());
        type(screen, R.id.selling_price, "100");
        type(screen, R.id.discount, "10");
        type(screen, R.id.total, "85");
        assertEquals("5", text(screen, R.id.tax));
    }
}
