/*
 * Fills HelpSendFragment's refresh view and list view from their layout ids under the given root
 * view. Each lookup fails if its view is missing or has the wrong type.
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

public class HelpSendFragment_ViewBinding implements Unbinder {
    private HelpSendFragment target;

    @UiThread
    public HelpSendFragment_ViewBinding(HelpSendFragment target, View source) {
        this.target = target;

        target.refreshViewClient = Utils.findRequiredViewAsType(source, R.id.refresh_view_zone_fragment, "field 'refreshViewClient'", XRefreshView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view_zone, "field 'listView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpSendFragment target = this.target;
        // unbind clears target on its first call, so a second call throws instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshViewClient = null;
        target.listView = null;
    }
}
