/*
 * Drives the TVM calculator inside CalculationActivity through Robolectric, typing into its fields
 * as a user would and reading the solved field back as text. Each test starts from a new host
 * built in open(), so a lock or a remembered target never carries over between tests. The type()
 * helper focuses each field before setting its text, and the field left empty after four entries
 * is the one solved. Solved values come back in Java double form, such as "1000.0", while typed
 * values keep the text exactly as it was typed.
 */
package app.calculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.melrelor.finance.loan.emicalculator.Pages.CalculationActivity;
import com.melrelor.finance.loan.emicalculator.Pages.TheoryActivity;
import com.melrelor.finance.loan.emicalculator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.AppConstants;

/**
 * The TVM screen as its tile opens it: typing the fourth value solves the fifth; a locked value is
 * held. The example throughout: 1000 now plus 100 a period at 5% for 2 periods gives 1307.5.
 */
@RunWith(RobolectricTestRunner.class)
public class TvmTest {
    private CalculationActivity host;

    @Before
    public void open() {
        // intentFor builds the intent that carries the calculator's name, so the host shows the
        // TVM screen. setup() takes the activity through create, start and resume, so its views
        // can be found and typed into.
        host = Robolectric.buildActivity(CalculationActivity.class,
                CalculationActivity.intentFor(RuntimeEnvironment.getApplication(), "TVM Calculator")).setup().get();
    }

    /** Types into each field in turn, as a user does: the field being typed in has the focus. */
    private void type(int[] ids, String... values) {
        for (int i = 0; i < ids.length; i++) {
            EditText field = host.findViewById(ids[i]);
            // Focus is moved before the text is set, so the field being edited is the focused one
            // when its text changes, as with real typing.
            field.requestFocus();
            field.setText(values[i]);
        }
    }

    private String text(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    @Test
    public void typingFourValuesSolvesTheFutureValue() {
        // Before any input, the n_button label shows the app's current currency symbol.
        assertEquals(AppConstants.currencySymbol, text(R.id.n_button));
        type(new int[]{R.id.present_value, R.id.interest_rate, R.id.periods, R.id.payment}, "1000", "5", "2", "100");
        // 1000 × 1.05² = 1102.5, plus 100 × (1.05² − 1) / 0.05 = 205, gives 1307.5.
        assertEquals("1307.5", text(R.id.future_value));
    }

    @Test
    public void eachOtherValueIsSolvedBackFromTheSameExample() {
        // Each round leaves one of the five fields untyped, and that field is solved. clear_layout
        // empties the fields between rounds so the previous answer is not read as typed input; the
        // present value field is checked empty once.
        type(new int[]{R.id.future_value, R.id.interest_rate, R.id.periods, R.id.payment}, "1307.5", "5", "2", "100");
        // A solved value is shown as a double, hence 1000.0 rather than 1000.
        assertEquals("1000.0", text(R.id.present_value));
        host.findViewById(R.id.clear_layout).performClick();
        assertEquals("", text(R.id.present_value));
        type(new int[]{R.id.present_value, R.id.future_value, R.id.interest_rate, R.id.periods}, "1000", "1307.5", "5", "2");
        assertEquals("100.0", text(R.id.payment));
        host.findViewById(R.id.clear_layout).performClick();
        type(new int[]{R.id.present_value, R.id.future_value, R.id.payment, R.id.periods}, "1000", "1307.5", "100", "2");
        assertEquals("5.0", text(R.id.interest_rate));
        host.findViewById(R.id.clear_layout).performClick();
        type(new int[]{R.id.present_value, R.id.future_value, R.id.payment, R.id.interest_rate}, "1000", "1307.5", "100", "5");
        assertEquals("2.0", text(R.id.periods));
    }

    @Test
    public void aLockedRateIsHeldAndTheFutureValueFollowsThePresentValue() {
        type(new int[]{R.id.present_value, R.id.interest_rate, R.id.periods, R.id.payment}, "1000", "5", "2", "100");
        // Tapping rate_icon locks the rate. With the rate locked, changing the present value
        // solves the future value again instead of the rate.
        host.findViewById(R.id.rate_icon).performClick();
        type(new int[]{R.id.present_value}, "2000");
        // The locked rate keeps the text as typed, "5", because it was never solved.
        assertEquals("5", text(R.id.interest_rate));
        // 2000 × 1.1025 = 2205, plus the same 205 from the payments, gives 2410.0.
        assertEquals("2410.0", text(R.id.future_value));
        // Unlocked again, the remembered target (the future value) is solved as before.
        host.findViewById(R.id.rate_icon).performClick();
        type(new int[]{R.id.present_value}, "1000");
        assertEquals("1307.5", text(R.id.future_value));
    }

    @Test
    public void theoryAndShareCarryTheScreensNameAndValues() {
        type(new int[]{R.id.present_value, R.id.interest_rate, R.id.periods, R.id.payment}, "1000", "5", "2", "100");
        // fv_button opens the theory page, and its NAME_OF_APP extra is the short name "TVM"
        // rather than the toolbar title.
        host.findViewById(R.id.fv_button).performClick();
        Intent theory = shadowOf(host).getNextStartedActivity();
        assertEquals(TheoryActivity.class.getName(), theory.getComponent().getClassName());
        assertEquals("TVM", theory.getStringExtra("NAME_OF_APP"));
        host.findViewById(R.id.pv_card).performClick();
        // pv_card starts a chooser, and the share intent itself travels inside it as EXTRA_INTENT.
        Intent share = shadowOf(host).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text must contain the future value followed by the currency symbol, and must
        // end with the app's share link.
        assertEquals(true, text.contains("Future Value 1307.5 " + AppConstants.currencySymbol) && text.endsWith(AppConstants.shareLink));
    }
}
