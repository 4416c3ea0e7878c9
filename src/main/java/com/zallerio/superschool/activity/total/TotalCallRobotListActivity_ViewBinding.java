/*
 * Connects the views of a TotalCallRobotListActivity screen to the activity's fields and sends
 * their clicks to its onClick method. The constructor finds each view by id under a source view,
 * keeps the clickable ones in private fields and attaches listeners to them. Utils stops right
 * away when a required view is missing or has the wrong type. unbind reverses both steps by
 * clearing the activity's view fields and removing the listeners, and it can run only once for
 * each binding.
 */
package com.zallerio.superschool.activity.total;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.zallerio.superschool.R;

public class TotalCallRobotListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this object fills. unbind sets it to null, and that is how a second
   * unbind call is recognised.
   */
  private TotalCallRobotListActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener afterwards.
   */
  private View view2131297136;

  private View view2131297153;

  private View view2131298743;

  /**
   * The back button has no field on the activity, so this is the only reference that lets unbind
   * reach it.
   */
  private View view2131297198;

  @UiThread
  public TotalCallRobotListActivity_ViewBinding(TotalCallRobotListActivity target) {
    // For an activity, the search root is the window's whole decor view, so any view in the layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TotalCallRobotListActivity_ViewBinding(final TotalCallRobotListActivity target,
      View source) {
    this.target = target;

    View view;
    target.textViewCommonClientTitleTotal = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_total, "field 'textViewCommonClientTitleTotal'", TextView.class);
    target.editTextCustomerName = Utils.findRequiredViewAsType(source, R.id.et_customer_name_total_callrobot, "field 'editTextCustomerName'", EditText.class);
    target.textViewCheckCallState = Utils.findRequiredViewAsType(source, R.id.tv_call_state_total_callrobot, "field 'textViewCheckCallState'", TextView.class);
    // One lookup serves both the field and the listener, so the error message names both uses.
    view = Utils.findRequiredView(source, R.id.relative_call_state_total_callrobot, "field 'relativeCallState' and method 'onClick'");
    target.relativeCallState = Utils.castView(view, R.id.relative_call_state_total_callrobot, "field 'relativeCallState'", RelativeLayout.class);
    view2131297136 = view;
    // ButterKnife's debouncing listener ignores quick repeated clicks. Every bound view sends its
    // click to the same target.onClick, and that method tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textViewCheckCustomerType = Utils.findRequiredViewAsType(source, R.id.tv_customer_type_total_callrobot, "field 'textViewCheckCustomerType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_customer_type_total_callrobot, "field 'relativeCustomerType' and method 'onClick'");
    target.relativeCustomerType = Utils.castView(view, R.id.relative_customer_type_total_callrobot, "field 'relativeCustomerType'", RelativeLayout.class);
    view2131297153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_total_callrobot, "field 'textViewSearchTotalCallrobot' and method 'onClick'");
    target.textViewSearchTotalCallrobot = Utils.castView(view, R.id.tv_search_total_callrobot, "field 'textViewSearchTotalCallrobot'", TextView.class);
    view2131298743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listViewTotalCallrobot = Utils.findRequiredViewAsType(source, R.id.list_view_total_callrobot, "field 'listViewTotalCallrobot'", ListView.class);
    target.xrefreshViewTotalCallrobot = Utils.findRequiredViewAsType(source, R.id.xrefresh_view_total_callrobot, "field 'xrefreshViewTotalCallrobot'", XRefreshView.class);
    // Only a listener is attached here, because the activity declares no field for this view.
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back, "method 'onClick'");
    view2131297198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalCallRobotListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so calling unbind a second time always
    // reaches the exception above.
    this.target = null;

    target.textViewCommonClientTitleTotal = null;
    target.editTextCustomerName = null;
    target.textViewCheckCallState = null;
    target.relativeCallState = null;
    target.textViewCheckCustomerType = null;
    target.relativeCustomerType = null;
    target.textViewSearchTotalCallrobot = null;
    target.listViewTotalCallrobot = null;
    target.xrefreshViewTotalCallrobot = null;

    // The listeners are detached so the views stop holding the activity through the anonymous
    // classes that reference target.
    view2131297136.setOnClickListener(null);
    view2131297136 = null;
    view2131297153.setOnClickListener(null);
    view2131297153 = null;
    view2131298743.setOnClickListener(null);
    view2131298743 = null;
    view2131297198.setOnClickListener(null);
    view2131297198 = null;
  }
}
