package app.tasks;

import com.facebook.appevents.AppEvent;
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager;
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.Collections;
import java.util.List;

/**
 * Runs one deferred event job chosen by mode. A stage is skipped once CrashShieldHandler blocks its class,
 * and any throwable goes to CrashShieldHandler, so run never throws.
 */
public final class DeferredTask implements Runnable {
   public final String key;
   public final int mode;
   public final AppEvent payload;

   public DeferredTask(String key, AppEvent payload, int mode) {
      this.mode = mode;
      this.key = key;
      this.payload = payload;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      AppEvent payload = this.payload;
      String key = this.key;
      // Mode 0 records the event locally; any other mode sends it as a one-event list.
      switch(mode) {
         case 0:
            if (!CrashShieldHandler.isObjectCrashing(EventRecorder.class)) {
               try {
                  EventRecorder.INSTANCE.record(key, payload);
               } catch (Throwable e) {
                  CrashShieldHandler.handleThrowable(e, EventRecorder.class);
               }
            }
            break;
         default:
            if (!CrashShieldHandler.isObjectCrashing(OnDeviceProcessingManager.class)) {
               try {
                  // A conversion failure is reported against OnDeviceProcessingManager. A send failure is
                  // caught by the inner handler and reported against RemoteServiceWrapper, so it never
                  // reaches the outer catch.
                  List events = Collections.singletonList(payload);
                  if (!CrashShieldHandler.isObjectCrashing(RemoteServiceWrapper.class)) {
                     try {
                        RemoteServiceWrapper.sendCustomEvents(key, events);
                     } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, RemoteServiceWrapper.class);
                     }
                  }
               } catch (Throwable e) {
                  CrashShieldHandler.handleThrowable(e, OnDeviceProcessingManager.class);
               }

            }
      }
   }
}
