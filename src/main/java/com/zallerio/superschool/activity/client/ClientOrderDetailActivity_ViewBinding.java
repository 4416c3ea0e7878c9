/*
 * Binds the order-detail screen's views to its fields and sends clicks on the back row and the
 * change text to the screen's onClick(View); unbind() undoes all of it. The constructor must run
 * on the UI thread after the layout is set, and unbind() may be called only once.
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

import com.zallerio.superschool.R;

public class ClientOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() is detected.
   */
  private ClientOrderDetailActivity target;

  private View view2131624457;

  private View view2131624459;

  @UiThread
  public ClientOrderDetailActivity_ViewBinding(ClientOrderDetailActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientOrderDetailActivity_ViewBinding(final ClientOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails at once if the view is absent; the description string names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.relative_common_detail_title_bar_back, "field 'relativeLayoutBack' and method 'onClick'");
    target.relativeLayoutBack = Utils.castView(view, R.id.relative_common_detail_title_bar_back, "field 'relativeLayoutBack'", RelativeLayout.class);
    view2131624457 = view;
    // Both clickable views share target.onClick(View), which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textViewCommonClientDetailTitle = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_detail_title, "field 'textViewCommonClientDetailTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_view_common_client_detail_change, "field 'textViewCommonClientDetailChange' and method 'onClick'");
    target.textViewCommonClientDetailChange = Utils.castView(view, R.id.text_view_common_client_detail_change, "field 'textViewCommonClientDetailChange'", TextView.class);
    view2131624459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listViewOrderDetail = Utils.findRequiredViewAsType(source, R.id.list_view_order_detail, "field 'listViewOrderDetail'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutBack = null;
    target.textViewCommonClientDetailTitle = null;
    target.textViewCommonClientDetailChange = null;
    target.listViewOrderDetail = null;

    // The listeners are removed because each anonymous listener captures target, which would
    // otherwise stay reachable from the views.
    view2131624457.setOnClickListener(null);
    view2131624457 = null;
    view2131624459.setOnClickListener(null);
    view2131624459 = null;
  }
}
