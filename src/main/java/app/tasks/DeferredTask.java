package app.tasks;

import events.EventConverter;
import events.EventPayload;

import remote.RemoteEventHelper;
import remote.RemoteSender;

import safety.CrashGuard;

import java.util.List;

/**
 * Runs one deferred event job chosen by mode. A stage is skipped once CrashGuard blocks its class,
 * and any throwable goes to CrashGuard, so run never throws.
 */
public final class DeferredTask implements Runnable {
   public final String key;
   public final int mode;
   public final EventPayload payload;

   public DeferredTask(String key, EventPayload payload, int mode) {
      this.mode = mode;
      this.key = key;
      this.payload = payload;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      RemoteSender sender = RemoteSender.INSTANCE;
      EventPayload payload = this.payload;
      String key = this.key;
      // Mode 0 records the payload locally; any other mode sends its converted events.
      switch(mode) {
         case 0:
            if (!CrashGuard.isBlocked(EventRecorder.class)) {
               try {
                  EventRecorder.INSTANCE.record(key, payload);
               } catch (Throwable e) {
                  CrashGuard.handleThrowable(EventRecorder.class, e);
               }
            }
            break;
         default:
            if (!CrashGuard.isBlocked(RemoteEventHelper.class)) {
               try {
                  // A conversion failure is reported against RemoteEventHelper. A send failure is
                  // caught by the inner handler and reported against RemoteSender, so it never
                  // reaches the outer catch.
                  List events = EventConverter.toEventList(payload);
                  if (!CrashGuard.isBlocked(RemoteSender.class)) {
                     try {
                        sender.send(2, key, events);
                     } catch (Throwable e) {
                        CrashGuard.handleThrowable(RemoteSender.class, e);
                     }
                  }
               } catch (Throwable e) {
                  CrashGuard.handleThrowable(RemoteEventHelper.class, e);
               }

            }
      }
   }
}
