/*
 * Fills HomeFragment's refresh view and list view from their layout ids under the given root view,
 * failing if either is missing or has the wrong type.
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

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        target.refreshViewClient = Utils.findRequiredViewAsType(source, R.id.refresh_view_client_fragment, "field 'refreshViewClient'", XRefreshView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view_recommend, "field 'listView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshViewClient = null;
        target.listView = null;
    }
}
