/*
 * Opens CalculationActivity with the intent built by intentFor, and TheoryActivity with a
 * NAME_OF_APP extra, the way the calculators open them, then checks what each page shows. The host
 * test also follows Up through the exit ad: the ad held before the press is gone afterwards and
 * the activity is finishing.
 */
package com.melrelor.finance.loan.emicalculator.Pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.calculator.EffectiveRateFragment;

import com.melrelor.finance.loan.emicalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The calculator host and the theory page, opened as the calculators open them.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorPagesTest {

    @Test
    public void hostOpensTheNamedCalculatorWithTheScrollViewItsFragmentsLookUp() {
        // The name in the intent decides both the toolbar title and which fragment is placed in
        // calculator_container.
        Intent intent = CalculationActivity.intentFor(RuntimeEnvironment.getApplication(), "Effective Rate");
        CalculationActivity host = Robolectric.buildActivity(CalculationActivity.class, intent).setup().get();

        assertEquals("Effective Rate", ((Toolbar) host.findViewById(R.id.toolbar)).getTitle().toString());
        EffectiveRateFragment calculator = (EffectiveRateFragment) host.getSupportFragmentManager().findFragmentById(R.id.calculator_container);
        // The fragment is resumed together with the host by setup().
        assertTrue(calculator.isResumed());
        // The calculator fragments look the host's ScrollView up by this number.
        assertSame(host.findViewById(2131362556), calculator.scrollView);

        // Up leaves as back does, through the exit ad; the finisher closes the page once it is closed.
        assertNotNull(host.exitAd.highFloorAd.getValue());
        host.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        // Idling runs the work that follows the ad closing, which finishes the page.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(host.exitAd.highFloorAd.getValue());
        assertTrue(host.isFinishing());
    }

    @Test
    public void theoryPageShowsTheTextForTheNameACalculatorSends() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TheoryActivity.class).putExtra("NAME_OF_APP", "EMI");
        TheoryActivity theory = Robolectric.buildActivity(TheoryActivity.class, intent).setup().get();

        String text = ((TextView) theory.findViewById(R.id.theory_text)).getText().toString();
        // The text is passed as the assertion message, so a failure shows what the page actually
        // displayed.
        assertTrue(text, text.startsWith("EMI (equated monthly instalment)"));
        // A name with no theory text falls back to the no_theory string.
        assertEquals(theory.getString(R.string.no_theory), theory.theoryFor("Unknown"));
    }
}
