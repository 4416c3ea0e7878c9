// Stand-in for the RTC SDK's core, as far as the first commit's timer task reaches it: no RTC server here, so schedule requests go nowhere.
package com.starrtc.starrtcsdk.core;

import java.util.concurrent.atomic.AtomicBoolean;

public class StarRtcCore {
    final AtomicBoolean scheduleFlag = new AtomicBoolean();
    final ScheduleConfig scheduleConfig = new ScheduleConfig();

    static void access$5600(StarRtcCore core, String targetId, int code, ScheduleConfig config) {
    }

    static class ScheduleConfig {
        String scheduleTargetId;
    }
}
