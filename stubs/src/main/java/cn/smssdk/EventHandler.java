// Stand-in for SMSSDK's EventHandler: callback for SMS events; the stand-in SMSSDK sends none.
package cn.smssdk;

public class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
