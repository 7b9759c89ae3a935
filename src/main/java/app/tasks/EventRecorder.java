/*
 * One process-wide instance maps each application id to its list of events. Both methods are
 * synchronized on that instance, and the map is private, so the map and lists are only touched
 * under that lock.
 */
package app.tasks;

import com.facebook.appevents.AppEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps the app events recorded for each application id, in the order they were recorded.
 */
public final class EventRecorder {
    public static final EventRecorder INSTANCE = new EventRecorder();

    private final HashMap<String, List<AppEvent>> events = new HashMap<>();

    private EventRecorder() {
    }

    public synchronized void record(String applicationId, AppEvent event) {
        List<AppEvent> recorded = this.events.get(applicationId);
        if (recorded == null) {
            recorded = new ArrayList<>();
            this.events.put(applicationId, recorded);
        }
        recorded.add(event);
    }

    public synchronized List<AppEvent> recorded(String applicationId) {
        List<AppEvent> recorded = this.events.get(applicationId);
        // Gives a new list every time, empty for an unknown id, so callers can change it without
        // touching the stored events.
        return recorded == null ? new ArrayList<>() : new ArrayList<>(recorded);
    }
}
