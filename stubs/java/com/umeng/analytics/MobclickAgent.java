// Stand-in for Umeng analytics (com.umeng): events are kept in memory, nothing is sent.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    /** One recorded event: its id and attributes. */
    public static class Event {
        public final String id;
        public final Map<String, Object> params;

        Event(String id, Map<String, Object> params) {
            this.id = id;
            this.params = params;
        }
    }

    private static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<>());

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        if (map == null) {
            return;
        }
        EVENTS.add(new Event(eventId, new HashMap<>(map)));
    }

    public static void onEvent(Context context, String eventId) {
        EVENTS.add(new Event(eventId, new HashMap<>()));
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    /** The events recorded so far (stand-in only). */
    public static List<Event> recordedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }
}
