/*
 * Binds the fragment's refresh view and list view from a root view by ID, and clears them again on
 * unbind. The constructor looks up both views as required, and unbind nulls the fields and may run
 * only once.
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

public class HelpMyPublishFragment_ViewBinding implements Unbinder {
  private HelpMyPublishFragment target;

  @UiThread
  public HelpMyPublishFragment_ViewBinding(HelpMyPublishFragment target, View source) {
    this.target = target;

    // A required lookup throws an exception naming the field if the ID is missing or the view has
    // a different type.
    target.refreshViewClient = Utils.findRequiredViewAsType(source, R.id.refresh_view_zone_fragment, "field 'refreshViewClient'", XRefreshView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view_zone, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpMyPublishFragment target = this.target;
    // A second unbind throws, because the first unbind already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshViewClient = null;
    target.listView = null;
  }
}
