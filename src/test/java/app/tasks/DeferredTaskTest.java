/*
 * Runs DeferredTask directly on the test thread with one AppEvent and checks what each mode leaves
 * in the shared EventRecorder singleton. Each test uses its own application id, so records made by
 * the other test do not change its counts.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.facebook.appevents.AppEvent;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeferredTaskTest {

    @Test
    public void modeZeroRecordsTheEventForItsApplication() throws Exception {
        AppEvent event = new AppEvent("calculator", "loan_calculated", null, null, false, false, UUID.randomUUID());
        new DeferredTask("app-1", event, 0).run();
        // Mode 0 records the very same event object, checked with assertSame, under the
        // application id it was given.
        assertEquals(1, EventRecorder.INSTANCE.recorded("app-1").size());
        assertSame(event, EventRecorder.INSTANCE.recorded("app-1").get(0));
    }

    @Test
    public void sendingWithoutTheSdkStartedNeverThrows() throws Exception {
        AppEvent event = new AppEvent("calculator", "loan_shared", null, null, false, false, UUID.randomUUID());
        new DeferredTask("app-2", event, 1).run();
        // Mode 1 records nothing under its id, and run() returns normally.
        assertEquals(0, EventRecorder.INSTANCE.recorded("app-2").size());
    }
}
