/*
 * Binds the refresh view and list view of a FragmentMessageChildFragment from its inflated layout,
 * and clears both when unbind is called. One binding serves one target: unbind nulls its own
 * reference, so a second call throws.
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

public class FragmentMessageChildFragment_ViewBinding implements Unbinder {
  private FragmentMessageChildFragment target;

  @UiThread
  public FragmentMessageChildFragment_ViewBinding(FragmentMessageChildFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in the message, if the id is missing from
    // source or the view there has another type.
    target.refreshViewClient = Utils.findRequiredViewAsType(source, R.id.refresh_view_client_fragment, "field 'refreshViewClient'", XRefreshView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view_recommend, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMessageChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshViewClient = null;
    target.listView = null;
  }
}
