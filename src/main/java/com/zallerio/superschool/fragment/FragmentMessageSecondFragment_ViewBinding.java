/*
 * Binds the refresh view and list view of a FragmentMessageSecondFragment from its layout, and
 * clears both on unbind. Its request callbacks use refreshViewClient, so that field is non-null
 * only between binding and unbind.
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

public class FragmentMessageSecondFragment_ViewBinding implements Unbinder {
  private FragmentMessageSecondFragment target;

  @UiThread
  public FragmentMessageSecondFragment_ViewBinding(FragmentMessageSecondFragment target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view there is not of the expected
    // type.
    target.refreshViewClient = Utils.findRequiredViewAsType(source, R.id.refresh_view_client_fragment, "field 'refreshViewClient'", XRefreshView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view_recommend, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMessageSecondFragment target = this.target;
    // Each binding unbinds once. Clearing target first makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshViewClient = null;
    target.listView = null;
  }
}
