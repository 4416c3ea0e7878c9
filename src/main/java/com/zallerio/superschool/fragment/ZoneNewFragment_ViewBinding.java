/*
 * Links ZoneNewFragment's refresh view and list view fields to the views found by id under the
 * given root view, and clears them on unbind. Unbinding is one-shot: target is nulled, so a second
 * call throws.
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

public class ZoneNewFragment_ViewBinding implements Unbinder {
  private ZoneNewFragment target;

  @UiThread
  public ZoneNewFragment_ViewBinding(ZoneNewFragment target, View source) {
    this.target = target;

    // Fails at bind time if source has no view with this id or the view has the wrong type,
    // instead of leaving the field null.
    target.refreshViewClient = Utils.findRequiredViewAsType(source, R.id.refresh_view_client_fragment, "field 'refreshViewClient'", XRefreshView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view_recommend, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZoneNewFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshViewClient = null;
    target.listView = null;
  }
}
