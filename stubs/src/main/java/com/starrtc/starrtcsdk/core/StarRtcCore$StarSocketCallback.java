// Stand-in for the RTC SDK core's socket callback: only the link back to its StarRtcCore.
package com.starrtc.starrtcsdk.core;

class StarRtcCore$StarSocketCallback {
    final StarRtcCore this$0;

    StarRtcCore$StarSocketCallback(StarRtcCore core) {
        this.this$0 = core;
    }
}
