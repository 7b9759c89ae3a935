/*
 * Checks that ConsentFlow, once started, calls its proceed callback exactly once after the main
 * looper runs, both when consent is required and when the consent update fails. Each test chooses
 * the answer through static fields of ConsentInformation before the flow starts, and tearDown puts
 * them back afterwards.
 */
package consent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.activity.ComponentActivity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsentFlowTest {

    /**
     * The answer fields are static, so a value set by one test would otherwise still be in place
     * for the next test that starts a flow.
     */
    @After
    public void tearDown() {
        ConsentInformation.answeredStatus = ConsentInformation.ConsentStatus.NOT_REQUIRED;
        ConsentInformation.updateError = null;
    }

    /**
     * Returns how many times the flow proceeded once all work queued on the main looper has run.
     */
    private static int runFlow(ComponentActivity activity) {
        AtomicInteger proceeded = new AtomicInteger();
        new ConsentFlow(activity, proceeded::incrementAndGet).start();
        // Nothing may proceed inside start() itself. The callback only counts once the queued
        // main-looper tasks run.
        assertEquals(0, proceeded.get());
        shadowOf(Looper.getMainLooper()).idle();
        return proceeded.get();
    }

    @Test
    public void requiredConsentIsAskedBeforeProceeding() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ConsentInformation.answeredStatus = ConsentInformation.ConsentStatus.REQUIRED;

        // With a REQUIRED answer the flow still proceeds exactly once. Afterwards the consent
        // information must report OBTAINED.
        assertEquals(1, runFlow(activity));
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED,
                UserMessagingPlatform.getConsentInformation(activity).getConsentStatus());
    }

    @Test
    public void aFailedUpdateProceedsWithoutConsent() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // A failed update must not block the app: the flow proceeds once all the same.
        ConsentInformation.updateError = new FormError(2, "Offline.");

        assertEquals(1, runFlow(activity));
    }
}
