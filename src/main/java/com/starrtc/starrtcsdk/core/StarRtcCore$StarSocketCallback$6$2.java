/*
 * Timer task that sends one scheduling request for the outer core object, reading the flag and
 * config through the enclosing callback each time it fires.
 */
package com.starrtc.starrtcsdk.core;

import java.util.TimerTask;

/**
 * Runs on the Timer thread, so scheduleFlag and scheduleConfig are read when the task fires, not
 * when it was scheduled.
 */
class StarRtcCore$StarSocketCallback$6$2 extends TimerTask {
    /**
     * Enclosing callback. It is set once in the constructor and is final, so run always reaches
     * the same outer core object and reads its shared scheduleFlag and scheduleConfig.
     */
    final StarRtcCore$StarSocketCallback$6 this$1;
    
    /**
     * The StarRtcCore instance is reached through this$1.this$0.this$0.
     */
    StarRtcCore$StarSocketCallback$6$2(StarRtcCore$StarSocketCallback$6 param1) {
        this.this$1 = param1;
    }
    
    @Override
    public void run() {
        // Schedule against the current target: code 1100 while the flag is set, 1000 otherwise.
        if (this.this$1.this$0.this$0.scheduleFlag.get()) {
            StarRtcCore.access$5600(this.this$1.this$0.this$0, this.this$1.this$0.this$0.scheduleConfig.scheduleTargetId, 1100, this.this$1.this$0.this$0.scheduleConfig);
        } else {
            StarRtcCore.access$5600(this.this$1.this$0.this$0, this.this$1.this$0.this$0.scheduleConfig.scheduleTargetId, 1000, this.this$1.this$0.this$0.scheduleConfig);
        }
    }
}
