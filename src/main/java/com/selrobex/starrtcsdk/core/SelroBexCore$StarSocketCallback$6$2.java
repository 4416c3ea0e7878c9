package com.selrobex.starrtcsdk.core;

import java.util.TimerTask;

/**
 * Runs on the Timer thread, so scheduleFlag and scheduleConfig are read when the task fires, not
 * when it was scheduled.
 */
class SelroBexCore$StarSocketCallback$6$2 extends TimerTask {
    final SelroBexCore$StarSocketCallback$6 this$1;
    
    /**
     * The SelroBexCore instance is reached through this$1.this$0.this$0.
     */
    SelroBexCore$StarSocketCallback$6$2(SelroBexCore$StarSocketCallback$6 param1) {
        this.this$1 = param1;
    }
    
    @Override
    public void run() {
        // Schedule against the current target: code 1100 while the flag is set, 1000 otherwise.
        if (this.this$1.this$0.this$0.scheduleFlag.get()) {
            SelroBexCore.access$5600(this.this$1.this$0.this$0, this.this$1.this$0.this$0.scheduleConfig.scheduleTargetId, 1100, this.this$1.this$0.this$0.scheduleConfig);
        } else {
            SelroBexCore.access$5600(this.this$1.this$0.this$0, this.this$1.this$0.this$0.scheduleConfig.scheduleTargetId, 1000, this.this$1.this$0.this$0.scheduleConfig);
        }
    }
}
