/*
 * Connects WorkOverTimeDetailActivity's fields to views in its layout and routes five of those
 * views to its onClick. The two-argument constructor does the work; the one-argument form searches
 * the window's decor view, so the layout must already be set. Each required lookup fails with a
 * message naming the field if the id is missing or has the wrong type. unbind undoes everything
 * once: it clears the activity's fields, detaches the click listeners and drops its own
 * references, and a second call throws.
 */
package com.zallerio.superschool.activity.workTodo;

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
 * Holds the activity until unbind; a null target marks this binding as already cleared.
 */
public class WorkOverTimeDetailActivity_ViewBinding implements Unbinder {
    private WorkOverTimeDetailActivity target;

    /**
     * Keeps the five clickable views so unbind can remove their listeners later.
     */
    private View view2131298578;
    private View view2131298577;
    private View view2131298604;
    private View view2131298614;
    private View view2131298606;

    @UiThread
    public WorkOverTimeDetailActivity_ViewBinding(WorkOverTimeDetailActivity target) {
        // The decor view is used as the search root, so this constructor only finds views after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkOverTimeDetailActivity_ViewBinding(final WorkOverTimeDetailActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are found as a plain View and then cast, because the untyped reference
        // is also stored for unbind.
        view = Utils.findRequiredView(source, R.id.text_view_work_daily_detail_back, "field 'textViewWorkDailyDetailBack' and method 'onClick'");
        target.textViewWorkDailyDetailBack = Utils.castView(view, R.id.text_view_work_daily_detail_back, "field 'textViewWorkDailyDetailBack'", TextView.class);
        view2131298578 = view;
        // The debouncing listener drops rapid repeat taps, and doClick forwards to the activity's
        // single onClick, where the view id selects the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which finds and casts in one
        // step.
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
        target.textViewWorkOverTimePerson = Utils.findRequiredViewAsType(source, R.id.text_view_work_over_time_person, "field 'textViewWorkOverTimePerson'", TextView.class);
        target.linearLayoutName = Utils.findRequiredViewAsType(source, R.id.linear_layout_name, "field 'linearLayoutName'", LinearLayout.class);
        target.textViewWorkOverTimeType = Utils.findRequiredViewAsType(source, R.id.text_view_work_over_time_type, "field 'textViewWorkOverTimeType'", TextView.class);
        target.textViewWorkOverTimeStartTime = Utils.findRequiredViewAsType(source, R.id.text_view_work_over_time_start_time, "field 'textViewWorkOverTimeStartTime'", TextView.class);
        target.textViewWorkOverTimeEndTime = Utils.findRequiredViewAsType(source, R.id.text_view_work_over_time_end_time, "field 'textViewWorkOverTimeEndTime'", TextView.class);
        target.textViewWorkOverTimeApplyTime = Utils.findRequiredViewAsType(source, R.id.text_view_work_over_time_apply_time, "field 'textViewWorkOverTimeApplyTime'", TextView.class);
        target.textViewWorkOverTimeTotalTime = Utils.findRequiredViewAsType(source, R.id.text_view_work_over_time_total_time, "field 'textViewWorkOverTimeTotalTime'", TextView.class);
        target.textViewWorkOverTimeReason = Utils.findRequiredViewAsType(source, R.id.text_view_work_over_time_reason, "field 'textViewWorkOverTimeReason'", TextView.class);
        target.textViewWorkOverTimeStateReviewInformation = Utils.findRequiredViewAsType(source, R.id.text_view_work_over_time_state_review_information, "field 'textViewWorkOverTimeStateReviewInformation'", TextView.class);
        target.listViewAskForLeaveReviewInformation = Utils.findRequiredViewAsType(source, R.id.list_view_ask_for_leave_review_information, "field 'listViewAskForLeaveReviewInformation'", MyListView.class);
        target.editTextWorkOverTimeReviewContent = Utils.findRequiredViewAsType(source, R.id.edit_text_work_over_time_review_content, "field 'editTextWorkOverTimeReviewContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.text_view_work_over_time_back, "field 'textViewWorkOverTimeBack' and method 'onClick'");
        target.textViewWorkOverTimeBack = Utils.castView(view, R.id.text_view_work_over_time_back, "field 'textViewWorkOverTimeBack'", TextView.class);
        view2131298604 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_work_over_time_waste, "field 'textViewWorkOverTimeWaste' and method 'onClick'");
        target.textViewWorkOverTimeWaste = Utils.castView(view, R.id.text_view_work_over_time_waste, "field 'textViewWorkOverTimeWaste'", TextView.class);
        view2131298614 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_work_over_time_pass, "field 'textViewWorkOverTimePass' and method 'onClick'");
        target.textViewWorkOverTimePass = Utils.castView(view, R.id.text_view_work_over_time_pass, "field 'textViewWorkOverTimePass'", TextView.class);
        view2131298606 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These are the action panel and state label that getData shows, hides and fills.
        target.linearWorkOverTimeHide = Utils.findRequiredViewAsType(source, R.id.linear_work_over_time_hide, "field 'linearWorkOverTimeHide'", LinearLayout.class);
        target.textViewWorkOverTimeState = Utils.findRequiredViewAsType(source, R.id.text_view_work_over_time_state, "field 'textViewWorkOverTimeState'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkOverTimeDetailActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks this binding as used before any field is touched.
        this.target = null;

        // After this, any use of these fields in the activity, such as from a late network
        // callback, would throw NullPointerException.
        target.textViewWorkDailyDetailBack = null;
        target.textViewWorkDailyDetailTitle = null;
        target.textViewWorkDailyDetailAdd = null;
        target.textViewWorkOverTimePerson = null;
        target.linearLayoutName = null;
        target.textViewWorkOverTimeType = null;
        target.textViewWorkOverTimeStartTime = null;
        target.textViewWorkOverTimeEndTime = null;
        target.textViewWorkOverTimeApplyTime = null;
        target.textViewWorkOverTimeTotalTime = null;
        target.textViewWorkOverTimeReason = null;
        target.textViewWorkOverTimeStateReviewInformation = null;
        target.listViewAskForLeaveReviewInformation = null;
        target.editTextWorkOverTimeReviewContent = null;
        target.textViewWorkOverTimeBack = null;
        target.textViewWorkOverTimeWaste = null;
        target.textViewWorkOverTimePass = null;
        target.linearWorkOverTimeHide = null;
        target.textViewWorkOverTimeState = null;

        // Listeners are detached before the references are dropped, so the views stop holding the
        // activity through the anonymous listeners.
        view2131298578.setOnClickListener(null);
        view2131298578 = null;
        view2131298577.setOnClickListener(null);
        view2131298577 = null;
        view2131298604.setOnClickListener(null);
        view2131298604 = null;
        view2131298614.setOnClickListener(null);
        view2131298614 = null;
        view2131298606.setOnClickListener(null);
        view2131298606 = null;
    }
}
