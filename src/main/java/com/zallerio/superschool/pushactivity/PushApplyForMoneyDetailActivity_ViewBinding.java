/*
 * Connects PushApplyForMoneyDetailActivity's fields to the views under a root view and routes five
 * views' clicks to its onClick. The constructor looks up each view by id, assigns it to the
 * target, and keeps the clickable ones so their listeners can be removed later. unbind clears the
 * target's fields and those listeners. It may run only once, because the second call throws.
 */
package com.zallerio.superschool.pushactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;
import com.zallerio.superschool.util.MyListView;

/**
 * 请款详情
 */

public class PushApplyForMoneyDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private PushApplyForMoneyDetailActivity target;

  /**
   * Stored back button, kept only so unbind can remove its click listener.
   */
  private View view2131298578;

  /**
   * Stored add button, kept for unbind.
   */
  private View view2131298577;

  /**
   * Stored return button, kept for unbind.
   */
  private View view2131297578;

  /**
   * Stored void button, kept for unbind.
   */
  private View view2131297588;

  /**
   * Stored pass button, kept for unbind.
   */
  private View view2131297581;

  @UiThread
  public PushApplyForMoneyDetailActivity_ViewBinding(PushApplyForMoneyDetailActivity target) {
    // Uses the window's decor view as the root, so every bound id must already be in the content
    // set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushApplyForMoneyDetailActivity_ViewBinding(final PushApplyForMoneyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // TextView. Both error messages quote the field and method names.
    view = Utils.findRequiredView(source, R.id.text_view_work_daily_detail_back, "field 'textViewWorkDailyDetailBack' and method 'onClick'");
    target.textViewWorkDailyDetailBack = Utils.castView(view, R.id.text_view_work_daily_detail_back, "field 'textViewWorkDailyDetailBack'", TextView.class);
    view2131298578 = view;
    // The debouncing wrapper forwards the click to target.onClick, which picks the action by view
    // id. A click that follows another too closely may be dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that are not clickable are only looked up and type-checked; nothing else is stored for
    // them.
    target.textViewWorkDailyDetailTitle = Utils.findRequiredViewAsType(source, R.id.text_view_work_daily_detail_title, "field 'textViewWorkDailyDetailTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_view_work_daily_detail_add, "field 'textViewWorkDailyDetailAdd' and method 'onClick'");
    target.textViewWorkDailyDetailAdd = Utils.castView(view, R.id.text_view_work_daily_detail_add, "field 'textViewWorkDailyDetailAdd'", TextView.class);
    view2131298577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textViewApplyMoneyPerson = Utils.findRequiredViewAsType(source, R.id.text_view_apply_money_person, "field 'textViewApplyMoneyPerson'", TextView.class);
    target.textViewApplyMoneyType = Utils.findRequiredViewAsType(source, R.id.text_view_apply_money_type, "field 'textViewApplyMoneyType'", TextView.class);
    target.textViewApplyMoneyStartTime = Utils.findRequiredViewAsType(source, R.id.text_view_apply_money_start_time, "field 'textViewApplyMoneyStartTime'", TextView.class);
    target.textViewApplyMoneyEndTime = Utils.findRequiredViewAsType(source, R.id.text_view_apply_money_end_time, "field 'textViewApplyMoneyEndTime'", TextView.class);
    target.textViewApplyMoneyApplyTime = Utils.findRequiredViewAsType(source, R.id.text_view_apply_money_apply_time, "field 'textViewApplyMoneyApplyTime'", TextView.class);
    target.textViewApplyMoneyTotalTime = Utils.findRequiredViewAsType(source, R.id.text_view_apply_money_total_time, "field 'textViewApplyMoneyTotalTime'", TextView.class);
    target.textViewApplyMoneyNumber = Utils.findRequiredViewAsType(source, R.id.text_view_apply_money_number, "field 'textViewApplyMoneyNumber'", TextView.class);
    target.textViewApplyMoneyState = Utils.findRequiredViewAsType(source, R.id.text_view_apply_money_state, "field 'textViewApplyMoneyState'", TextView.class);
    target.textViewApplyMoneyReviewInformation = Utils.findRequiredViewAsType(source, R.id.text_view_apply_money_review_information, "field 'textViewApplyMoneyReviewInformation'", TextView.class);
    // The view with this id must be a MyListView in the layout, or the lookup throws.
    target.listViewApplyMoneyReviewInformation = Utils.findRequiredViewAsType(source, R.id.list_view_apply_money_review_information, "field 'listViewApplyMoneyReviewInformation'", MyListView.class);
    target.editTextApplyMoneyReviewContent = Utils.findRequiredViewAsType(source, R.id.edit_text_apply_money_review_content, "field 'editTextApplyMoneyReviewContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_view_apply_money_back, "field 'textViewApplyMoneyBack' and method 'onClick'");
    target.textViewApplyMoneyBack = Utils.castView(view, R.id.text_view_apply_money_back, "field 'textViewApplyMoneyBack'", TextView.class);
    view2131297578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_apply_money_waste, "field 'textViewApplyMoneyWaste' and method 'onClick'");
    target.textViewApplyMoneyWaste = Utils.castView(view, R.id.text_view_apply_money_waste, "field 'textViewApplyMoneyWaste'", TextView.class);
    view2131297588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_apply_money_pass, "field 'textViewApplyMoneyPass' and method 'onClick'");
    target.textViewApplyMoneyPass = Utils.castView(view, R.id.text_view_apply_money_pass, "field 'textViewApplyMoneyPass'", TextView.class);
    view2131297581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the panel whose visibility getData sets from the approval state.
    target.linearAskForLeaveHide = Utils.findRequiredViewAsType(source, R.id.linear_ask_for_leave_hide, "field 'linearAskForLeaveHide'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushApplyForMoneyDetailActivity target = this.target;
    // After the first unbind the target is null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.textViewWorkDailyDetailBack = null;
    target.textViewWorkDailyDetailTitle = null;
    target.textViewWorkDailyDetailAdd = null;
    target.textViewApplyMoneyPerson = null;
    target.textViewApplyMoneyType = null;
    target.textViewApplyMoneyStartTime = null;
    target.textViewApplyMoneyEndTime = null;
    target.textViewApplyMoneyApplyTime = null;
    target.textViewApplyMoneyTotalTime = null;
    target.textViewApplyMoneyNumber = null;
    target.textViewApplyMoneyState = null;
    target.textViewApplyMoneyReviewInformation = null;
    target.listViewApplyMoneyReviewInformation = null;
    target.editTextApplyMoneyReviewContent = null;
    target.textViewApplyMoneyBack = null;
    target.textViewApplyMoneyWaste = null;
    target.textViewApplyMoneyPass = null;
    target.linearAskForLeaveHide = null;

    // Removing the listeners stops the stored views from keeping the target reachable through the
    // anonymous click listeners, which capture it.
    view2131298578.setOnClickListener(null);
    view2131298578 = null;
    view2131298577.setOnClickListener(null);
    view2131298577 = null;
    view2131297578.setOnClickListener(null);
    view2131297578 = null;
    view2131297588.setOnClickListener(null);
    view2131297588 = null;
    view2131297581.setOnClickListener(null);
    view2131297581 = null;
  }
}
