/*
 * Finds each view of the attendance record screen in a given view tree, stores it in the matching
 * field of the activity, and sends clicks on five of those views to the activity's single
 * onViewClicked method. The constructor does all the binding in one pass and keeps its own
 * reference to each clickable view. Unbind undoes this by nulling the activity's view fields and
 * removing the listeners from those stored views. Binding happens once, and unbind may run only
 * once per instance.
 */
package com.zallerio.superschool.activity.addance;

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

public class AttandanceRecordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null here afterwards marks the bindings as cleared.
   */
  private AttandanceRecordActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind removes listeners
   * from the exact views it set them on even if the activity has since reassigned its fields.
   */
  private View view2131297201;

  private View view2131297610;

  private View view2131297607;

  private View view2131297132;

  private View view2131297133;

  @UiThread
  public AttandanceRecordActivity_ViewBinding(AttandanceRecordActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set. Any
    // required id missing from that tree makes the lookup throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttandanceRecordActivity_ViewBinding(final AttandanceRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view is not a
    // RelativeLayout. Either way the message names this field, so a layout mismatch fails here at
    // bind time rather than later as a null or wrongly typed field.
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onViewClicked'");
    target.relativeLayoutCommonBackPush = Utils.castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);
    view2131297201 = view;
    // DebouncingOnClickListener drops further clicks until the first one has been handled on the
    // next frame, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views share this handler, so the view passed in is what tells them
        // apart.
        target.onViewClicked(v);
      }
    });
    target.textViewCommonClientTitlePush = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewCommonClientTitlePush'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_view_attandance_summary_search, "field 'textViewAttandanceSummarySearch' and method 'onViewClicked'");
    target.textViewAttandanceSummarySearch = Utils.castView(view, R.id.text_view_attandance_summary_search, "field 'textViewAttandanceSummarySearch'", TextView.class);
    view2131297610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_attandance_summary_date_delete, "field 'textViewAttandanceSummaryDateDelete' and method 'onViewClicked'");
    target.textViewAttandanceSummaryDateDelete = Utils.castView(view, R.id.text_view_attandance_summary_date_delete, "field 'textViewAttandanceSummaryDateDelete'", TextView.class);
    view2131297607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textViewAttandanceSummaryDate = Utils.findRequiredViewAsType(source, R.id.text_view_attandance_summary_date, "field 'textViewAttandanceSummaryDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_attandance_summary_date, "field 'relativeAttandanceSummaryDate' and method 'onViewClicked'");
    target.relativeAttandanceSummaryDate = Utils.castView(view, R.id.relative_attandance_summary_date, "field 'relativeAttandanceSummaryDate'", RelativeLayout.class);
    view2131297132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a field only: no click listener is set on this view here.
    target.textViewAttandanceSummaryDepartmentDelete = Utils.findRequiredViewAsType(source, R.id.text_view_attandance_summary_department_delete, "field 'textViewAttandanceSummaryDepartmentDelete'", TextView.class);
    target.textViewAttandanceSummaryDepartment = Utils.findRequiredViewAsType(source, R.id.text_view_attandance_summary_department, "field 'textViewAttandanceSummaryDepartment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_attandance_summary_department, "field 'relativeAttandanceSummaryDepartment' and method 'onViewClicked'");
    target.relativeAttandanceSummaryDepartment = Utils.castView(view, R.id.relative_attandance_summary_department, "field 'relativeAttandanceSummaryDepartment'", RelativeLayout.class);
    view2131297133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.listViewAttandanceSummary = Utils.findRequiredViewAsType(source, R.id.list_view_attandance_summary, "field 'listViewAttandanceSummary'", ListView.class);
    target.xrefreshViewAttandanceSummary = Utils.findRequiredViewAsType(source, R.id.xrefresh_view_attandance_summary, "field 'xrefreshViewAttandanceSummary'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttandanceRecordActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the activity drop its view references, so its fields read null after
    // unbind.
    target.relativeLayoutCommonBackPush = null;
    target.textViewCommonClientTitlePush = null;
    target.textViewAttandanceSummarySearch = null;
    target.textViewAttandanceSummaryDateDelete = null;
    target.textViewAttandanceSummaryDate = null;
    target.relativeAttandanceSummaryDate = null;
    target.textViewAttandanceSummaryDepartmentDelete = null;
    target.textViewAttandanceSummaryDepartment = null;
    target.relativeAttandanceSummaryDepartment = null;
    target.listViewAttandanceSummary = null;
    target.xrefreshViewAttandanceSummary = null;

    // Each anonymous listener captured target, so removing the listeners keeps the views from
    // holding on to the activity.
    view2131297201.setOnClickListener(null);
    view2131297201 = null;
    view2131297610.setOnClickListener(null);
    view2131297610 = null;
    view2131297607.setOnClickListener(null);
    view2131297607 = null;
    view2131297132.setOnClickListener(null);
    view2131297132 = null;
    view2131297133.setOnClickListener(null);
    view2131297133 = null;
  }
}
