// Stand-in for the RTC SDK's core, as far as the first commit's timer task reaches it: no RTC server here, so schedule requests go nowhere.
package com.selrobex.starrtcsdk.core;

import java.util.concurrent.atomic.AtomicBoolean;

public class SelroBexCore {
    final AtomicBoolean scheduleFlag = new AtomicBoolean();
    final ScheduleConfig scheduleConfig = new ScheduleConfig();

    static void access$5600(SelroBexCore core, String targetId, int code, ScheduleConfig config) {
    }

    static class ScheduleConfig {
        String scheduleTargetId;
    }
}
