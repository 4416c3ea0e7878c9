/*
 * Connects ZoneHotFragment's refresh view and list view to views in the inflated layout and clears
 * them again. The constructor looks up each id in source with a type check; unbind nulls both
 * fields and the target, and throws IllegalStateException if it has already run.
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

public class ZoneHotFragment_ViewBinding implements Unbinder {
  private ZoneHotFragment target;

  @UiThread
  public ZoneHotFragment_ViewBinding(ZoneHotFragment target, View source) {
    this.target = target;

    // Fails with a message naming the field if the layout lacks the id or the view has another
    // type.
    target.refreshViewClient = Utils.findRequiredViewAsType(source, R.id.refresh_view_zone_fragment, "field 'refreshViewClient'", XRefreshView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view_zone, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZoneHotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields means a repeated unbind hits the check above.
    this.target = null;

    target.refreshViewClient = null;
    target.listView = null;
  }
}
