/*
 * Finds the fragment's refresh view and list view in the inflated layout and assigns them to its
 * fields, failing when either id is missing or has the wrong type. unbind clears both fields and
 * the stored target, and calling it a second time throws.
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

public class HelpAllFragment_ViewBinding implements Unbinder {
  private HelpAllFragment target;

  @UiThread
  public HelpAllFragment_ViewBinding(HelpAllFragment target, View source) {
    this.target = target;

    target.refreshViewClient = Utils.findRequiredViewAsType(source, R.id.refresh_view_zone_fragment, "field 'refreshViewClient'", XRefreshView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view_zone, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshViewClient = null;
    target.listView = null;
  }
}
