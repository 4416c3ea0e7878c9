/*
 * Binds ClientGiveAndExchangeActivity's annotated views and click handler. The constructor looks
 * up each view under the given root, casts it into the matching field and attaches debouncing
 * listeners that forward to target.onClick; unbind undoes this. Binding must follow
 * setContentView, because each required lookup throws if the view is missing.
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

import com.andview.refreshview.XRefreshView;
import com.zallerio.superschool.R;

public class ClientGiveAndExchangeActivity_ViewBinding implements Unbinder {
  private ClientGiveAndExchangeActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View view7f090602;

  private View view7f090606;

  @UiThread
  public ClientGiveAndExchangeActivity_ViewBinding(ClientGiveAndExchangeActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientGiveAndExchangeActivity_ViewBinding(final ClientGiveAndExchangeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_view_common_back, "field 'textViewCommonBack' and method 'onClick'");
    target.textViewCommonBack = Utils.castView(view, R.id.text_view_common_back, "field 'textViewCommonBack'", TextView.class);
    view7f090602 = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.textViewCommonClientTitle = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title, "field 'textViewCommonClientTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_view_common_client_add, "field 'textViewCommonClientAdd' and method 'onClick'");
    target.textViewCommonClientAdd = Utils.castView(view, R.id.text_view_common_client_add, "field 'textViewCommonClientAdd'", TextView.class);
    view7f090606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.listViewGive = Utils.findRequiredViewAsType(source, R.id.list_view_give, "field 'listViewGive'", ListView.class);
    target.xrefreshViewGive = Utils.findRequiredViewAsType(source, R.id.xrefresh_view_give, "field 'xrefreshViewGive'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientGiveAndExchangeActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewCommonBack = null;
    target.textViewCommonClientTitle = null;
    target.textViewCommonClientAdd = null;
    target.listViewGive = null;
    target.xrefreshViewGive = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    view7f090602.setOnClickListener(null);
    view7f090602 = null;
    view7f090606.setOnClickListener(null);
    view7f090606 = null;
  }
}
