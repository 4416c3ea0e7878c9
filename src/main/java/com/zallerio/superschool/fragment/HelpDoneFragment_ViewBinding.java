/*
 * Binds the refresh view and list view of a HelpDoneFragment from its inflated layout by id, and
 * nulls them again on unbind. A missing view or a view of the wrong type makes the lookup throw.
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

public class HelpDoneFragment_ViewBinding implements Unbinder {
  private HelpDoneFragment target;

  @UiThread
  public HelpDoneFragment_ViewBinding(HelpDoneFragment target, View source) {
    this.target = target;

    target.refreshViewClient = Utils.findRequiredViewAsType(source, R.id.refresh_view_zone_fragment, "field 'refreshViewClient'", XRefreshView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view_zone, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpDoneFragment target = this.target;
    // A second unbind throws instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshViewClient = null;
    target.listView = null;
  }
}
