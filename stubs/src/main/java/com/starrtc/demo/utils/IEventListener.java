// Stand-in for the RTC demo's event listener: receives the events AEvent sends.
package com.starrtc.demo.utils;

public interface IEventListener {
    void dispatchEvent(String eventId, boolean success, Object eventObj);
}
