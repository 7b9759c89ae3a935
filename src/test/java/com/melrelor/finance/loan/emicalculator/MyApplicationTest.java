/*
 * Checks what MyApplication sets up on creation, using the instance Robolectric builds for the
 * test. Night mode is fixed to off, Firebase is initialised with an application id, the error
 * reporter and the app-open ad manager exist, and a lifecycle observer is registered with the
 * process lifecycle.
 */
package com.melrelor.finance.loan.emicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startsTheAppServices() {
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();

        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals("1:000000000000:android:0000000000000000",
                FirebaseApp.getInstance().getOptions().getApplicationId());
        assertNotNull(application.errorReporter);
        assertNotNull(application.appOpenAdManager);
        // The process lifecycle outlives each test's application, so the observer is found by
        // removing it.
        LifecycleRegistry lifecycle = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        int observers = lifecycle.getObserverCount();
        lifecycle.removeObserver(application.appLifecycleObserver);
        // A drop of exactly one shows the observer was registered. For an observer that was never
        // added, removeObserver would leave the count unchanged.
        assertEquals(observers - 1, lifecycle.getObserverCount());
    }
}
