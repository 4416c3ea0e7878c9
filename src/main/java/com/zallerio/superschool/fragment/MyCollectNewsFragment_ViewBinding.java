/*
 * Connects MyCollectNewsFragment's refresh view and list view fields to views in its layout, and
 * clears them again. The constructor looks up each id in source, checks its type and assigns it.
 * unbind nulls target and both fields, and a second call throws IllegalStateException because
 * target is already null.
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

public class MyCollectNewsFragment_ViewBinding implements Unbinder {
  private MyCollectNewsFragment target;

  @UiThread
  public MyCollectNewsFragment_ViewBinding(MyCollectNewsFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup throw, with the quoted field name
    // in the message.
    target.refreshViewClient = Utils.findRequiredViewAsType(source, R.id.refresh_view_client_fragment, "field 'refreshViewClient'", XRefreshView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view_recommend, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshViewClient = null;
    target.listView = null;
  }
}
