/*
 * Binds the back layout, title and add text views, list and refresh view of
 * OrderCheckListDetailActivity, and sends back-layout clicks to its onClick method. unbind clears
 * those fields and the listener, and may run only once.
 */
package com.zallerio.superschool.activity.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.zallerio.superschool.R;

public class OrderCheckListDetailActivity_ViewBinding implements Unbinder {
  private OrderCheckListDetailActivity target;

  /**
   * Kept so unbind can detach the back layout's listener after the activity's field has been
   * cleared.
   */
  private View view2131297198;

  /**
   * Uses the window decor view as the root, so the layout must be set before binding.
   */
  @UiThread
  public OrderCheckListDetailActivity_ViewBinding(OrderCheckListDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class throws here, naming the field, instead of failing
   * later.
   */
  @UiThread
  public OrderCheckListDetailActivity_ViewBinding(final OrderCheckListDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back, "field 'relativeLayoutBack' and method 'onClick'");
    target.relativeLayoutBack = Utils.castView(view, R.id.relative_layout_common_back, "field 'relativeLayoutBack'", RelativeLayout.class);
    view2131297198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no argument, so the clicked view is not forwarded.
        target.onClick();
      }
    });
    target.textViewCommonClientTitle = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title, "field 'textViewCommonClientTitle'", TextView.class);
    target.textViewCommonClientAdd = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_add, "field 'textViewCommonClientAdd'", TextView.class);
    target.listViewClientOrderCheck = Utils.findRequiredViewAsType(source, R.id.list_view_client_order_check, "field 'listViewClientOrderCheck'", ListView.class);
    target.xrefreshViewClientOrderCheck = Utils.findRequiredViewAsType(source, R.id.xrefresh_view_client_order_check, "field 'xrefreshViewClientOrderCheck'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCheckListDetailActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutBack = null;
    target.textViewCommonClientTitle = null;
    target.textViewCommonClientAdd = null;
    target.listViewClientOrderCheck = null;
    target.xrefreshViewClientOrderCheck = null;

    // Removing the listener releases the activity it captures.
    view2131297198.setOnClickListener(null);
    view2131297198 = null;
  }
}
