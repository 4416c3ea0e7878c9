/*
 * Connects StatementDetailOldActivity's view fields to the widgets in its layout and sends clicks
 * from five of those widgets to the activity's single onClick method. The constructor looks up
 * each widget by resource id under a source view and casts it into the matching target field. For
 * each clickable widget it also keeps the View in a private field and attaches a debouncing
 * listener. unbind later uses those kept Views to detach the listeners, so it has to run after
 * construction and only once.
 */
package com.zallerio.superschool.activity.statement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.zallerio.superschool.R;

/**
 * target stays non-null from construction until unbind, and a null target is how a second unbind
 * is detected.
 */
public class StatementDetailOldActivity_ViewBinding implements Unbinder {
  private StatementDetailOldActivity target;

  /**
   * Each of these five View fields holds one clickable widget so that unbind can remove its
   * listener even after the activity's own fields have been nulled.
   */
  private View view7f0801d8;

  private View view7f080290;

  private View view7f080287;

  private View view7f0802b4;

  private View view7f0801ed;

  @UiThread
  public StatementDetailOldActivity_ViewBinding(StatementDetailOldActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set when this runs; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatementDetailOldActivity_ViewBinding(final StatementDetailOldActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is missing, and the quoted
    // text only names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onClick'");
    target.relativeLayoutCommonBackPush = Utils.castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);
    view7f0801d8 = view;
    // All five listeners forward to the same target.onClick, so that method must tell the views
    // apart by id; the debouncing base class drops a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Widgets without click handling are looked up and cast in one step, and nothing is kept for
    // them here, since unbind only needs to null the activity's field.
    target.textViewCommonClientTitlePush = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewCommonClientTitlePush'", TextView.class);
    target.radioButtonDay = Utils.findRequiredViewAsType(source, R.id.radio_button_day, "field 'radioButtonDay'", RadioButton.class);
    target.radioButtonMonth = Utils.findRequiredViewAsType(source, R.id.radio_button_month, "field 'radioButtonMonth'", RadioButton.class);
    target.radioButtonYear = Utils.findRequiredViewAsType(source, R.id.radio_button_year, "field 'radioButtonYear'", RadioButton.class);
    target.radioGroupStatement = Utils.findRequiredViewAsType(source, R.id.radio_group_statement, "field 'radioGroupStatement'", RadioGroup.class);
    target.textViewDepartment = Utils.findRequiredViewAsType(source, R.id.text_view_department, "field 'textViewDepartment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_statement_department, "field 'relativeLayoutStatementDepartment' and method 'onClick'");
    target.relativeLayoutStatementDepartment = Utils.castView(view, R.id.relative_layout_statement_department, "field 'relativeLayoutStatementDepartment'", RelativeLayout.class);
    view7f080290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textViewLineType = Utils.findRequiredViewAsType(source, R.id.text_view_line_type, "field 'textViewLineType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_statement_line_type, "field 'relativeLayoutStatementLineType' and method 'onClick'");
    target.relativeLayoutStatementLineType = Utils.castView(view, R.id.relative_layout_statement_line_type, "field 'relativeLayoutStatementLineType'", RelativeLayout.class);
    view7f080287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_statement_start_time, "field 'textViewStatementStartTime' and method 'onClick'");
    target.textViewStatementStartTime = Utils.castView(view, R.id.text_view_statement_start_time, "field 'textViewStatementStartTime'", TextView.class);
    view7f0802b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_statement_end_time, "field 'textViewStatementEndTime' and method 'onClick'");
    target.textViewStatementEndTime = Utils.castView(view, R.id.text_view_statement_end_time, "field 'textViewStatementEndTime'", TextView.class);
    view7f0801ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chartBar = Utils.findRequiredViewAsType(source, R.id.chart_bar, "field 'chartBar'", BarChart.class);
    target.chartLine = Utils.findRequiredViewAsType(source, R.id.chart_line, "field 'chartLine'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatementDetailOldActivity target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that the binding no longer refers to the activity,
    // whatever happens in the lines below.
    this.target = null;

    // The activity's view fields are nulled so it holds no widget references after unbinding.
    target.relativeLayoutCommonBackPush = null;
    target.textViewCommonClientTitlePush = null;
    target.radioButtonDay = null;
    target.radioButtonMonth = null;
    target.radioButtonYear = null;
    target.radioGroupStatement = null;
    target.textViewDepartment = null;
    target.relativeLayoutStatementDepartment = null;
    target.textViewLineType = null;
    target.relativeLayoutStatementLineType = null;
    target.textViewStatementStartTime = null;
    target.textViewStatementEndTime = null;
    target.chartBar = null;
    target.chartLine = null;

    // Listeners are detached through the kept Views because the activity's matching fields are
    // already null at this point.
    view7f0801d8.setOnClickListener(null);
    view7f0801d8 = null;
    view7f080290.setOnClickListener(null);
    view7f080290 = null;
    view7f080287.setOnClickListener(null);
    view7f080287 = null;
    view7f0802b4.setOnClickListener(null);
    view7f0802b4 = null;
    view7f0801ed.setOnClickListener(null);
    view7f0801ed = null;
  }
}
