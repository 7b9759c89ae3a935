/*
 * Robolectric tests of the tax screen, where an amount and a rate produce the tax and the total
 * after calculate. The result can then be shared, explained on a theory page or reset. An empty
 * field or a rate over 50 gets a toast and no result.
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
public class TaxTest {

    @Test
    public void addsTheTaxToTheAmount() {
        Activity screen = open("GST Calculator");
        type(screen, R.id.amount_input, "1000");
        type(screen, R.id.rate_input, "18");
        click(screen, R.id.calculate);

        // 18 percent of 1000 is 180, so the total is 1180, shown with a grouping comma and a
        // trailing dollar sign.
        assertEquals("1,180 $", text(screen, R.id.total_text));
        assertEquals("180 $", text(screen, R.id.gst_text));
        click(screen, R.id.share);
        String shared = sharedText(screen);
        assertTrue(shared.contains("added 1,180 $"));
        // Besides the total, the shared text must carry the app's own package id.
        assertTrue(shared.contains("details?id=com.melrelor.finance.loan.emicalculator"));
        click(screen, R.id.theory);
        assertEquals("Tax", theoryName(screen));
        click(screen, R.id.reset);
        assertEquals(View.GONE, screen.findViewById(R.id.result_layout).getVisibility());
    }

    @Test
    public void anEmptyFieldOrARateAbove50ShowsAToastAndNoResult() {
        Activity screen = open("GST Calculator");
        type(screen, R.id.amount_input, "1000");
        click(screen, R.id.calculate);
        assertEquals("Please enter all values", ShadowToast.getTextOfLatestToast());

        // The amount typed earlier stays, so only the rate of 51 trips the second check, and the
        // result layout stays hidden.
        type(screen, R.id.rate_input, "51");
        click(screen, R.id.calculate);
        assertEquals("Interest should be less than 50%", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.result_layout).getVisibility());
    }
}
