/*
 * Connects OrderTodoActivity's fields to views in its layout. The constructor looks up each
 * required view under the source root and stores it in the matching field. Clicks on the back view
 * and the change view are sent to the activity's onClick through debouncing listeners. unbind
 * undoes all of this: it clears the fields and detaches both listeners, and it can succeed only
 * once per binding.
 */
package com.zallerio.superschool.activity.workTodo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class OrderTodoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null; that null is how a second unbind is detected.
   */
  private OrderTodoActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back view later.
   */
  private View view2131297799;

  private View view2131297800;

  @UiThread
  public OrderTodoActivity_ViewBinding(OrderTodoActivity target) {
    // With no explicit root, lookups search the window's decor view, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTodoActivity_ViewBinding(final OrderTodoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not under source; the description string names the field
    // and method, so the failure points at this binding.
    view = Utils.findRequiredView(source, R.id.text_view_common_client_detail_back, "field 'textViewCommonClientDetailBack' and method 'onClick'");
    target.textViewCommonClientDetailBack = Utils.castView(view, R.id.text_view_common_client_detail_back, "field 'textViewCommonClientDetailBack'", TextView.class);
    view2131297799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textViewCommonClientDetailTitle = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_detail_title, "field 'textViewCommonClientDetailTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_view_common_client_detail_change, "field 'textViewCommonClientDetailChange' and method 'onClick'");
    target.textViewCommonClientDetailChange = Utils.castView(view, R.id.text_view_common_client_detail_change, "field 'textViewCommonClientDetailChange'", TextView.class);
    view2131297800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listViewOrderToDo = Utils.findRequiredViewAsType(source, R.id.list_view_order_to_do, "field 'listViewOrderToDo'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTodoActivity target = this.target;
    // A repeated call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewCommonClientDetailBack = null;
    target.textViewCommonClientDetailTitle = null;
    target.textViewCommonClientDetailChange = null;
    target.listViewOrderToDo = null;

    // Detaching the listeners drops the anonymous listeners, and with them their captured
    // reference to the activity.
    view2131297799.setOnClickListener(null);
    view2131297799 = null;
    view2131297800.setOnClickListener(null);
    view2131297800 = null;
  }
}
