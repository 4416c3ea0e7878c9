/*
 * Binds HelpOtherFragment's refreshViewClient and listView to the views with matching IDs in the
 * given root, and nulls them again on unbind.
 */
package com.zallerio.superschool.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.zallerio.superschool.R;

public class HelpOtherFragment_ViewBinding implements Unbinder {
    private HelpOtherFragment target;

    @UiThread
    public HelpOtherFragment_ViewBinding(HelpOtherFragment target, View source) {
        this.target = target;

        // Throws, naming the quoted field, if the ID is missing or the view has another type.
        target.refreshViewClient = Utils.findRequiredViewAsType(source, R.id.refresh_view_zone_fragment, "field 'refreshViewClient'", XRefreshView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view_zone, "field 'listView'", ListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HelpOtherFragment target = this.target;
        // A second unbind throws, because target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshViewClient = null;
        target.listView = null;
    }
}
