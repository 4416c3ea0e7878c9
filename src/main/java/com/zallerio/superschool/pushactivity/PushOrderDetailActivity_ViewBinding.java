/*
 * Connects PushOrderDetailActivity's annotated fields and its onClick method to views found under
 * a root view, and later clears them again. The one-argument constructor uses the window's decor
 * view as that root. unbind removes the fields and listeners once and throws if called again.
 */
package com.zallerio.superschool.pushactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class PushOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the activity's fields can be nulled. Null afterwards marks the bindings
   * as cleared.
   */
  private PushOrderDetailActivity target;

  /**
   * The two views that got click listeners, kept so unbind can remove those listeners.
   */
  private View relativeLayoutBackView;
  private View textViewCommonClientDetailChangeView;

  @UiThread
  public PushOrderDetailActivity_ViewBinding(PushOrderDetailActivity target) {
    // Searches the whole window, so the layout must already be set or the required views are not
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushOrderDetailActivity_ViewBinding(final PushOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method, when this id is
    // missing under the root.
    view = Utils.findRequiredView(source, R.id.relative_common_detail_title_bar_back, "field 'relativeLayoutBack' and method 'onClick'");
    target.relativeLayoutBack = Utils.castView(view, R.id.relative_common_detail_title_bar_back, "field 'relativeLayoutBack'", RelativeLayout.class);
    relativeLayoutBackView = view;
    // The debouncing listener drops a repeated click that arrives before the first one has been
    // handled, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.textViewCommonClientDetailTitle = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_detail_title, "field 'textViewCommonClientDetailTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_view_common_client_detail_change, "field 'textViewCommonClientDetailChange' and method 'onClick'");
    target.textViewCommonClientDetailChange = Utils.castView(view, R.id.text_view_common_client_detail_change, "field 'textViewCommonClientDetailChange'", TextView.class);
    textViewCommonClientDetailChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.listViewOrderDetail = Utils.findRequiredViewAsType(source, R.id.list_view_order_detail, "field 'listViewOrderDetail'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushOrderDetailActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutBack = null;
    target.textViewCommonClientDetailTitle = null;
    target.textViewCommonClientDetailChange = null;
    target.listViewOrderDetail = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the
    // activity.
    relativeLayoutBackView.setOnClickListener(null);
    relativeLayoutBackView = null;
    textViewCommonClientDetailChangeView.setOnClickListener(null);
    textViewCommonClientDetailChangeView = null;
  }
}
