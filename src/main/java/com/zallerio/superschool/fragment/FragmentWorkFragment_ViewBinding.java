/*
 * Attaches FragmentWorkFragment's two friend-action rows, its refresh container and its list view
 * from the inflated layout, and detaches them in unbind. The fragment's click listeners, refresh
 * hooks and adapter code read these fields, which are null before construction and after unbind.
 */
package com.zallerio.superschool.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.zallerio.superschool.R;

public class FragmentWorkFragment_ViewBinding implements Unbinder {
  private FragmentWorkFragment target;

  @UiThread
  public FragmentWorkFragment_ViewBinding(FragmentWorkFragment target, View source) {
    this.target = target;

    // A missing or mistyped view makes construction fail, and the quoted field name appears in the
    // error.
    target.ll_add_friend = Utils.findRequiredViewAsType(source, R.id.ll_add_friend, "field 'll_add_friend'", LinearLayout.class);
    target.ll_confirm_friend = Utils.findRequiredViewAsType(source, R.id.ll_confirm_friend, "field 'll_confirm_friend'", LinearLayout.class);
    target.refreshViewClient = Utils.findRequiredViewAsType(source, R.id.refresh_view_zone_fragment, "field 'refreshViewClient'", XRefreshView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view_zone, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentWorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw at the check above.
    this.target = null;

    target.ll_add_friend = null;
    target.ll_confirm_friend = null;
    target.refreshViewClient = null;
    target.listView = null;
  }
}
