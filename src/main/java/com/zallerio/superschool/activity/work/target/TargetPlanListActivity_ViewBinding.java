/*
 * Connects TargetPlanListActivity to its layout through ButterKnife. The constructor finds each
 * annotated view by id under the given root and assigns it to the activity field. For clickable
 * views it also installs a debouncing listener that forwards to onViewClicked. Those views are
 * kept here so unbind can detach their listeners, and unbind clears the activity fields and may
 * run only once.
 */
package com.zallerio.superschool.activity.work.target;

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

public class TargetPlanListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value marks the binding as cleared.
   */
  private TargetPlanListActivity target;

  /**
   * Each of these fields keeps one click-bound view so that unbind can remove the listener set on
   * it.
   */
  private View view2131297198;

  private View view2131297798;

  private View view2131297254;

  private View view2131297131;

  private View view2131297558;

  private View view2131298483;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window. The layout must already be set.
   */
  @UiThread
  public TargetPlanListActivity_ViewBinding(TargetPlanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws when its id is missing, with the description string in the
   * message. A layout that lacks any of these ids therefore fails here, at binding time.
   */
  @UiThread
  public TargetPlanListActivity_ViewBinding(final TargetPlanListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used for views that also get a click listener.
    // castView fails if the view is not of the field's type.
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back, "field 'relativeLayoutCommonBack' and method 'onViewClicked'");
    target.relativeLayoutCommonBack = Utils.castView(view, R.id.relative_layout_common_back, "field 'relativeLayoutCommonBack'", RelativeLayout.class);
    view2131297198 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled. It then forwards to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and type-checked in one step.
    target.textViewCommonClientTitle = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title, "field 'textViewCommonClientTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_view_common_client_add, "field 'textViewCommonClientAdd' and method 'onViewClicked'");
    target.textViewCommonClientAdd = Utils.castView(view, R.id.text_view_common_client_add, "field 'textViewCommonClientAdd'", TextView.class);
    view2131297798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_add_time_target_list_delete, "field 'textViewAddTimeTargetListDelete' and method 'onViewClicked'");
    target.textViewAddTimeTargetListDelete = Utils.castView(view, R.id.text_view_add_time_target_list_delete, "field 'textViewAddTimeTargetListDelete'", TextView.class);
    view2131297558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewAddTimeTargetList = Utils.findRequiredViewAsType(source, R.id.text_view_add_time_target_list, "field 'textViewAddTimeTargetList'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_add_time_target_list, "field 'relativeAddTimeTargetList' and method 'onViewClicked'");
    target.relativeAddTimeTargetList = Utils.castView(view, R.id.relative_add_time_target_list, "field 'relativeAddTimeTargetList'", RelativeLayout.class);
    view2131297131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextActionPeople = Utils.findRequiredViewAsType(source, R.id.edit_text_action_people_target_plan_list, "field 'editTextActionPeople'", EditText.class);
    // The month clear view is only assigned, and no listener is attached to it.
    target.textViewTargetListMonthDelete = Utils.findRequiredViewAsType(source, R.id.text_view_target_list_month_delete, "field 'textViewTargetListMonthDelete'", TextView.class);
    target.textViewTargetListMonth = Utils.findRequiredViewAsType(source, R.id.text_view_target_list_month, "field 'textViewTargetListMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_target_list_month, "field 'relativeTargetListMonth' and method 'onViewClicked'");
    target.relativeTargetListMonth = Utils.castView(view, R.id.relative_target_list_month, "field 'relativeTargetListMonth'", RelativeLayout.class);
    view2131297254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_search_target_list, "field 'textViewSearchTargetList' and method 'onViewClicked'");
    target.textViewSearchTargetList = Utils.castView(view, R.id.text_view_search_target_list, "field 'textViewSearchTargetList'", TextView.class);
    view2131298483 = view;
    // The search view's listener also leads to onViewClicked, where clickUtil applies its own
    // repeat-tap check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and refresh views are plain lookups; paging is wired up later in initData.
    target.listViewWorkTargetList = Utils.findRequiredViewAsType(source, R.id.list_view_work_target_list, "field 'listViewWorkTargetList'", ListView.class);
    target.xrefreshViewWorkTargetList = Utils.findRequiredViewAsType(source, R.id.xrefresh_view_work_target_list, "field 'xrefreshViewWorkTargetList'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    TargetPlanListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds references to its views.
    target.relativeLayoutCommonBack = null;
    target.textViewCommonClientTitle = null;
    target.textViewCommonClientAdd = null;
    target.textViewAddTimeTargetListDelete = null;
    target.textViewAddTimeTargetList = null;
    target.relativeAddTimeTargetList = null;
    target.editTextActionPeople = null;
    target.textViewTargetListMonthDelete = null;
    target.textViewTargetListMonth = null;
    target.relativeTargetListMonth = null;
    target.textViewSearchTargetList = null;
    target.listViewWorkTargetList = null;
    target.xrefreshViewWorkTargetList = null;

    // Each held view's listener is removed before the reference is dropped, so the views no longer
    // call back into the activity.
    view2131297198.setOnClickListener(null);
    view2131297198 = null;
    view2131297798.setOnClickListener(null);
    view2131297798 = null;
    view2131297558.setOnClickListener(null);
    view2131297558 = null;
    view2131297131.setOnClickListener(null);
    view2131297131 = null;
    view2131297254.setOnClickListener(null);
    view2131297254 = null;
    view2131298483.setOnClickListener(null);
    view2131298483 = null;
  }
}
