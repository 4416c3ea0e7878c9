// Stand-in for the RTC SDK core's socket callback: only the link back to its SelroBexCore.
package com.selrobex.starrtcsdk.core;

class SelroBexCore$StarSocketCallback {
    final SelroBexCore this$0;

    SelroBexCore$StarSocketCallback(SelroBexCore core) {
        this.this$0 = core;
    }
}
