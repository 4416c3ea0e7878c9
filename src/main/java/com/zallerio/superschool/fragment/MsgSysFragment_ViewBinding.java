/*
 * Connects MsgSysFragment's refresh view and list view fields to views in its layout, and clears
 * them again. The constructor looks up each id in source, checks its type and assigns it. unbind
 * nulls target and both fields, and a second call throws IllegalStateException.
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

public class MsgSysFragment_ViewBinding implements Unbinder {
  private MsgSysFragment target;

  @UiThread
  public MsgSysFragment_ViewBinding(MsgSysFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup throw, with the quoted field name
    // in the message.
    target.refreshViewClient = Utils.findRequiredViewAsType(source, R.id.refresh_view_zone_fragment, "field 'refreshViewClient'", XRefreshView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view_zone, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgSysFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshViewClient = null;
    target.listView = null;
  }
}
