/*
 * Connects RechargeManagerActivity's fields to views in its layout. The constructor looks up each
 * required view under the source root and stores it in the matching field. Clicks on the back view
 * and the add view are sent to the activity's onClick through debouncing listeners. unbind clears
 * all five fields and both listeners, and it can succeed only once per binding.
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

public class RechargeManagerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind nulls it; that null makes any later unbind throw.
   */
  private RechargeManagerActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back view.
   */
  private View view2131297794;

  /**
   * Kept so that unbind can detach the click listener from the add view.
   */
  private View view2131297798;

  @UiThread
  public RechargeManagerActivity_ViewBinding(RechargeManagerActivity target) {
    // Without an explicit root, views are searched under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeManagerActivity_ViewBinding(final RechargeManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source; the message names the field and
    // the onClick method tied to it.
    view = Utils.findRequiredView(source, R.id.text_view_common_back, "field 'textViewCommonBack' and method 'onClick'");
    target.textViewCommonBack = Utils.castView(view, R.id.text_view_common_back, "field 'textViewCommonBack'", TextView.class);
    view2131297794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textViewCommonClientTitle = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title, "field 'textViewCommonClientTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_view_common_client_add, "field 'textViewCommonClientAdd' and method 'onClick'");
    target.textViewCommonClientAdd = Utils.castView(view, R.id.text_view_common_client_add, "field 'textViewCommonClientAdd'", TextView.class);
    view2131297798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listViewRechargeManager = Utils.findRequiredViewAsType(source, R.id.list_view_recharge_manager, "field 'listViewRechargeManager'", ListView.class);
    // The refresh view is bound like the others, so the activity's paging setup can use it as soon
    // as binding finishes.
    target.xrefreshViewRechargeManager = Utils.findRequiredViewAsType(source, R.id.xrefresh_view_recharge_manager, "field 'xrefreshViewRechargeManager'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeManagerActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewCommonBack = null;
    target.textViewCommonClientTitle = null;
    target.textViewCommonClientAdd = null;
    target.listViewRechargeManager = null;
    target.xrefreshViewRechargeManager = null;

    // Removing the listeners drops the anonymous listeners, which hold the captured activity
    // reference.
    view2131297794.setOnClickListener(null);
    view2131297794 = null;
    view2131297798.setOnClickListener(null);
    view2131297798 = null;
  }
}
