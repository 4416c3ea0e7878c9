/*
 * Binds MsgFriFragment's refresh view and list view to the views with the matching ids in source.
 * unbind then clears both fields, and calling it a second time throws.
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

public class MsgFriFragment_ViewBinding implements Unbinder {
  private MsgFriFragment target;

  @UiThread
  public MsgFriFragment_ViewBinding(MsgFriFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, naming
    // the field in the message.
    target.refreshViewClient = Utils.findRequiredViewAsType(source, R.id.refresh_view_client_fragment, "field 'refreshViewClient'", XRefreshView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view_recommend, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgFriFragment target = this.target;
    // A second unbind finds target already set to null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshViewClient = null;
    target.listView = null;
  }
}
