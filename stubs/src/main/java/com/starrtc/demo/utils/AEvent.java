// Stand-in for the RTC demo's AEvent: a small event bus that sends an event to the listeners added for its id.
package com.starrtc.demo.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AEvent {
    private static final HashMap<String, List<IEventListener>> listeners = new HashMap<>();

    public static synchronized void addListener(String eventId, IEventListener listener) {
        List<IEventListener> list = listeners.get(eventId);
        if (list == null) listeners.put(eventId, list = new ArrayList<>());
        if (!list.contains(listener)) list.add(listener);
    }

    public static synchronized void removeListener(String eventId, IEventListener listener) {
        List<IEventListener> list = listeners.get(eventId);
        if (list != null) list.remove(listener);
    }

    public static void notifyListener(String eventId, boolean success, Object eventObj) {
        List<IEventListener> list;
        synchronized (AEvent.class) {
            list = listeners.containsKey(eventId) ? new ArrayList<>(listeners.get(eventId)) : new ArrayList<IEventListener>();
        }
        for (IEventListener listener : list) listener.dispatchEvent(eventId, success, eventObj);
    }
}
