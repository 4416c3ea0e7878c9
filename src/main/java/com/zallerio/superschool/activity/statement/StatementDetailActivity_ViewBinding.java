/*
 * Connects the views of a StatementDetailActivity layout to the activity's fields and forwards
 * their clicks to it, and later reverses both. Construction resolves every view by id under a root
 * view, throwing when one is absent or of another class. It hands each view to the activity and
 * keeps the seven clickable views privately. Five of those call onClick and two call
 * onViewClicked. unbind must be called at most once: it nulls the thirteen activity fields and
 * removes every listener, so no view keeps the activity reachable.
 */
package com.zallerio.superschool.activity.statement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.zallerio.superschool.R;

public class StatementDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; its null state is how a repeated unbind is
   * detected.
   */
  private StatementDetailActivity target;

  /**
   * These hold the clickable views only so unbind can detach their listeners, because the
   * activity's copies are cleared first.
   */
  private View view7f080232;

  private View view7f080405;

  private View view7f0803c3;

  private View view7f080406;

  private View view7f080404;

  private View view7f0803d0;

  private View view7f0803c7;

  /**
   * Uses the decor view as the search root, so setContentView must already have run or the first
   * required lookup fails.
   */
  @UiThread
  public StatementDetailActivity_ViewBinding(StatementDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view holding all the ids below, not only the window.
   */
  @UiThread
  public StatementDetailActivity_ViewBinding(final StatementDetailActivity target, View source) {
    this.target = target;

    // Shared across the clickable lookups: the untyped result of findRequiredView is class-checked
    // by castView and then saved for unbind.
    View view;
    // The description string matters only for the exception raised when the id is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onClick'");
    target.relativeLayoutCommonBackPush = Utils.castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);
    view7f080232 = view;
    // Because this listener captures target, unbind has to clear it; the debouncing base class
    // drops quick repeat clicks before doClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views without click handling are found and class-checked in a single call.
    target.textViewCommonClientTitlePush = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewCommonClientTitlePush'", TextView.class);
    target.textViewDepartment = Utils.findRequiredViewAsType(source, R.id.text_view_department, "field 'textViewDepartment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_statement_department, "field 'relativeLayoutStatementDepartment' and method 'onClick'");
    target.relativeLayoutStatementDepartment = Utils.castView(view, R.id.relative_layout_statement_department, "field 'relativeLayoutStatementDepartment'", RelativeLayout.class);
    view7f0803c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.textViewLineType = Utils.findRequiredViewAsType(source, R.id.text_view_line_type, "field 'textViewLineType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_statement_line_type, "field 'relativeLayoutStatementLineType' and method 'onClick'");
    target.relativeLayoutStatementLineType = Utils.castView(view, R.id.relative_layout_statement_line_type, "field 'relativeLayoutStatementLineType'", RelativeLayout.class);
    view7f0803c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_statement_start_time, "field 'textViewStatementStartTime' and method 'onClick'");
    target.textViewStatementStartTime = Utils.castView(view, R.id.text_view_statement_start_time, "field 'textViewStatementStartTime'", TextView.class);
    view7f080406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_statement_end_time, "field 'textViewStatementEndTime' and method 'onClick'");
    target.textViewStatementEndTime = Utils.castView(view, R.id.text_view_statement_end_time, "field 'textViewStatementEndTime'", TextView.class);
    view7f080404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The charts must be MPAndroidChart BarChart and LineChart; other chart classes at these ids
    // make the class check throw.
    target.chartBar = Utils.findRequiredViewAsType(source, R.id.chart_bar, "field 'chartBar'", BarChart.class);
    target.chartLine = Utils.findRequiredViewAsType(source, R.id.chart_line, "field 'chartLine'", LineChart.class);
    target.textViewDateType = Utils.findRequiredViewAsType(source, R.id.text_view_date_type, "field 'textViewDateType'", TextView.class);
    // The last two clickable views call onViewClicked instead of onClick, so the activity handles
    // the date-type row and the do button separately.
    view = Utils.findRequiredView(source, R.id.relative_layout_statement_date_type, "field 'relativeLayoutStatementDateType' and method 'onViewClicked'");
    target.relativeLayoutStatementDateType = Utils.castView(view, R.id.relative_layout_statement_date_type, "field 'relativeLayoutStatementDateType'", RelativeLayout.class);
    view7f0803d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_statement_do, "field 'textViewStatementDo' and method 'onViewClicked'");
    target.textViewStatementDo = Utils.castView(view, R.id.text_view_statement_do, "field 'textViewStatementDo'", TextView.class);
    view7f080405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and cleared before any other work, so a second call sees null
    // and throws.
    StatementDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view references are dropped so it no longer holds views from the discarded
    // layout.
    target.relativeLayoutCommonBackPush = null;
    target.textViewCommonClientTitlePush = null;
    target.textViewDepartment = null;
    target.relativeLayoutStatementDepartment = null;
    target.textViewLineType = null;
    target.relativeLayoutStatementLineType = null;
    target.textViewStatementStartTime = null;
    target.textViewStatementEndTime = null;
    target.chartBar = null;
    target.chartLine = null;
    target.textViewDateType = null;
    target.relativeLayoutStatementDateType = null;
    target.textViewStatementDo = null;

    // The constructor assigned all seven fields, so none is null here; clearing each listener
    // frees the activity it captured.
    view7f080232.setOnClickListener(null);
    view7f080232 = null;
    view7f0803c3.setOnClickListener(null);
    view7f0803c3 = null;
    view7f0803c7.setOnClickListener(null);
    view7f0803c7 = null;
    view7f080406.setOnClickListener(null);
    view7f080406 = null;
    view7f080404.setOnClickListener(null);
    view7f080404 = null;
    view7f0803d0.setOnClickListener(null);
    view7f0803d0 = null;
    view7f080405.setOnClickListener(null);
    view7f080405 = null;
  }
}
