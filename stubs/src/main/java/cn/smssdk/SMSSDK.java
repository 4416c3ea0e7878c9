// Stand-in for Mob's SMSSDK: the app's own server issues the codes, so this only keeps the registered handlers.
package cn.smssdk;

import java.util.ArrayList;
import java.util.List;

public class SMSSDK {
    private static final List<EventHandler> handlers = new ArrayList<>();

    public static synchronized void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static synchronized void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }
}
