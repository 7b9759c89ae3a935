/*
 * Runs the Bond Yield screen through the CalculatorScreen helpers. A worked bond gives its three
 * yields, then share, theory and reset are checked. A form holding only the face value is refused
 * with a toast.
 */
package app.calculator;

import static app.calculator.CalculatorScreen.click;
import static app.calculator.CalculatorScreen.open;
import static app.calculator.CalculatorScreen.sharedText;
import static app.calculator.CalculatorScreen.text;
import static app.calculator.CalculatorScreen.theoryName;
import static app.calculator.CalculatorScreen.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.melrelor.finance.loan.emicalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BondYieldTest {

    @Test
    public void givesTheYieldToMaturityCurrentAndEffectiveYield() {
        Activity screen = open("Bond Yield");
        type(screen, R.id.face_value_input, "1000");
        type(screen, R.id.price_input, "950");
        type(screen, R.id.coupon_input, "50");
        type(screen, R.id.frequency_input, "2");
        type(screen, R.id.period_input, "5");
        click(screen, R.id.calculate);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.result_layout).getVisibility());
        // 6.154 % agrees with (50 + (1000 − 950) / 5) / ((1000 + 950) / 2) = 60 / 975.
        assertEquals("6.154 %", text(screen, R.id.yield_text));
        // 5.263 % is the coupon over the price: 50 / 950.
        assertEquals("5.263 %", text(screen, R.id.current_yield));
        // Twice a year, 6.154% compounds to 6.249% a year.
        assertEquals("6.249 %", text(screen, R.id.effective_yield));
        click(screen, R.id.share);
        assertTrue(sharedText(screen).contains("6.154"));
        click(screen, R.id.theory);
        assertEquals("Bond Yield", theoryName(screen));
        click(screen, R.id.reset);
        assertEquals(View.GONE, screen.findViewById(R.id.result_layout).getVisibility());
    }

    @Test
    public void anEmptyFieldShowsTheToastAndNoResult() {
        Activity screen = open("Bond Yield");
        type(screen, R.id.face_value_input, "1000");
        click(screen, R.id.calculate);

        assertEquals("Please enter all values", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.result_layout).getVisibility());
    }
}
