// Stand-in for a callback inside the RTC SDK core's socket callback: only the link back to its owner.
package com.starrtc.starrtcsdk.core;

class StarRtcCore$StarSocketCallback$6 {
    final StarRtcCore$StarSocketCallback this$0;

    StarRtcCore$StarSocketCallback$6(StarRtcCore$StarSocketCallback callback) {
        this.this$0 = callback;
    }
}
