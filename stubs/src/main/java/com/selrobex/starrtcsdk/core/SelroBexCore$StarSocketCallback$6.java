// Stand-in for a callback inside the RTC SDK core's socket callback: only the link back to its owner.
package com.selrobex.starrtcsdk.core;

class SelroBexCore$StarSocketCallback$6 {
    final SelroBexCore$StarSocketCallback this$0;

    SelroBexCore$StarSocketCallback$6(SelroBexCore$StarSocketCallback callback) {
        this.this$0 = callback;
    }
}
