/*
 * Robolectric tests of the selling price screen. From a cost, a margin on price and an extra
 * amount, it shows markup, profit, price and total after calculate. It answers empty or unparsable
 * input with a toast or no result. The first test also walks the share, theory and reset controls
 * under the ids they have here.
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
public class SellingPriceTest {

    @Test
    public void marginOnPriceGivesMarkupPriceAndTotal() {
        Activity screen = open("Margin and Selling Price");
        type(screen, R.id.et_mp, "80");
        type(screen, R.id.et_p, "20");
        type(screen, R.id.et_role, "5");
        click(screen, R.id.btn_calculate);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.progressLayout).getVisibility());
        // A 20 percent margin on price gives price 80 / (1 − 0.20) = 100, profit 100 − 80 = 20 and
        // markup 20 / 80 = 25 percent. The third input of 5 brings the total to 105.
        assertEquals("25 %", text(screen, R.id.tv_profit));
        assertEquals("20 $", text(screen, R.id.tv_mc_td));
        assertEquals("100 $", text(screen, R.id.tv_employee_rate));
        assertEquals("105 $", text(screen, R.id.tv_gross_pay));
        // img_keyboard_switcher shares the result, tv_drawer opens the theory page, and
        // brr_body_linear resets the screen by hiding the result panel and clearing the inputs.
        click(screen, R.id.img_keyboard_switcher);
        assertTrue(sharedText(screen).contains("105 $"));
        click(screen, R.id.tv_drawer);
        assertEquals("Selling Price", theoryName(screen));
        click(screen, R.id.brr_body_linear);
        assertEquals(View.GONE, screen.findViewById(R.id.progressLayout).getVisibility());
        assertEquals("", text(screen, R.id.et_mp));
    }

    @Test
    public void anEmptyFieldShowsTheToastAndNoResult() {
        Activity screen = open("Margin and Selling Price");
        type(screen, R.id.et_mp, "80");
        click(screen, R.id.btn_calculate);

        assertEquals("Enter all the value", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(screen, R.id.tv_gross_pay));
        // A lone point holds no number either.
        type(screen, R.id.et_p, ".");
        type(screen, R.id.et_role, "5");
        click(screen, R.id.btn_calculate);
        assertEquals("", text(screen, R.id.tv_gross_pay));
    }
}
