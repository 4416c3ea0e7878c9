/*
 * Binds each annotated field of PushAskForLeaveDetailActivity to its view and routes five buttons
 * to the activity's onClick. The constructor looks up every id under the source view and fails if
 * a view is missing or has the wrong type. It keeps the clickable views so that unbind can detach
 * their listeners. unbind clears the activity's fields and those listeners, and it may run only
 * once per binding object.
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

public class PushAskForLeaveDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, which is how a second unbind
     * is detected.
     */
    private PushAskForLeaveDetailActivity target;

    /**
     * The five clickable views, kept in the order they are bound so unbind can remove their
     * listeners.
     */
    private View view2131298578;
    private View view2131298577;
    private View view2131297591;
    private View view2131297601;
    private View view2131297593;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    @UiThread
    public PushAskForLeaveDetailActivity_ViewBinding(PushAskForLeaveDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PushAskForLeaveDetailActivity_ViewBinding(final PushAskForLeaveDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. The message names both the field and
        // onClick, so a layout mismatch points back to the annotation.
        view = Utils.findRequiredView(source, R.id.text_view_work_daily_detail_back, "field 'textViewWorkDailyDetailBack' and method 'onClick'");
        // castView checks the view's type and fails with the field name if it is not a TextView.
        target.textViewWorkDailyDetailBack = Utils.castView(view, R.id.text_view_work_daily_detail_back, "field 'textViewWorkDailyDetailBack'", TextView.class);
        view2131298578 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it,
        // which limits double taps from reaching onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The title is only looked up and is not wired to onClick.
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
        target.textViewAskForLeavePerson = Utils.findRequiredViewAsType(source, R.id.text_view_ask_for_leave_person, "field 'textViewAskForLeavePerson'", TextView.class);
        target.textViewAskForLeaveType = Utils.findRequiredViewAsType(source, R.id.text_view_ask_for_leave_type, "field 'textViewAskForLeaveType'", TextView.class);
        target.textViewAskForLeaveStartTime = Utils.findRequiredViewAsType(source, R.id.text_view_ask_for_leave_start_time, "field 'textViewAskForLeaveStartTime'", TextView.class);
        target.textViewAskForLeaveEndTime = Utils.findRequiredViewAsType(source, R.id.text_view_ask_for_leave_end_time, "field 'textViewAskForLeaveEndTime'", TextView.class);
        target.textViewAskForLeaveApplyTime = Utils.findRequiredViewAsType(source, R.id.text_view_ask_for_leave_apply_time, "field 'textViewAskForLeaveApplyTime'", TextView.class);
        target.textViewAskForLeaveTotalTime = Utils.findRequiredViewAsType(source, R.id.text_view_ask_for_leave_total_time, "field 'textViewAskForLeaveTotalTime'", TextView.class);
        target.textViewAskForLeaveReason = Utils.findRequiredViewAsType(source, R.id.text_view_ask_for_leave_reason, "field 'textViewAskForLeaveReason'", TextView.class);
        target.textViewAskForLeaveState = Utils.findRequiredViewAsType(source, R.id.text_view_ask_for_leave_state, "field 'textViewAskForLeaveState'", TextView.class);
        target.textViewAskForLeaveStateReviewInformation = Utils.findRequiredViewAsType(source, R.id.text_view_ask_for_leave_state_review_information, "field 'textViewAskForLeaveStateReviewInformation'", TextView.class);
        target.listViewAskForLeaveReviewInformation = Utils.findRequiredViewAsType(source, R.id.list_view_ask_for_leave_review_information, "field 'listViewAskForLeaveReviewInformation'", MyListView.class);
        target.editTextAskForLeaveReviewContent = Utils.findRequiredViewAsType(source, R.id.edit_text_ask_for_leave_review_content, "field 'editTextAskForLeaveReviewContent'", EditText.class);
        // The three audit buttons follow the same pattern and all forward to the single onClick,
        // which tells them apart by id.
        view = Utils.findRequiredView(source, R.id.text_view_ask_for_leave_back, "field 'textViewAskForLeaveBack' and method 'onClick'");
        target.textViewAskForLeaveBack = Utils.castView(view, R.id.text_view_ask_for_leave_back, "field 'textViewAskForLeaveBack'", TextView.class);
        view2131297591 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_ask_for_leave_waste, "field 'textViewAskForLeaveWaste' and method 'onClick'");
        target.textViewAskForLeaveWaste = Utils.castView(view, R.id.text_view_ask_for_leave_waste, "field 'textViewAskForLeaveWaste'", TextView.class);
        view2131297601 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_ask_for_leave_pass, "field 'textViewAskForLeavePass' and method 'onClick'");
        target.textViewAskForLeavePass = Utils.castView(view, R.id.text_view_ask_for_leave_pass, "field 'textViewAskForLeavePass'", TextView.class);
        view2131297593 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The panel that getData shows or hides is bound like the other plain fields, without a
        // listener.
        target.linearAskForLeaveHide = Utils.findRequiredViewAsType(source, R.id.linear_ask_for_leave_hide, "field 'linearAskForLeaveHide'", LinearLayout.class);
        target.linearMiddleBonus = Utils.findRequiredViewAsType(source, R.id.linear_middle_bonus, "field 'linearMiddleBonus'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PushAskForLeaveDetailActivity target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the field references means the activity no longer holds the bound views.
        target.textViewWorkDailyDetailBack = null;
        target.textViewWorkDailyDetailTitle = null;
        target.textViewWorkDailyDetailAdd = null;
        target.textViewAskForLeavePerson = null;
        target.textViewAskForLeaveType = null;
        target.textViewAskForLeaveStartTime = null;
        target.textViewAskForLeaveEndTime = null;
        target.textViewAskForLeaveApplyTime = null;
        target.textViewAskForLeaveTotalTime = null;
        target.textViewAskForLeaveReason = null;
        target.textViewAskForLeaveState = null;
        target.textViewAskForLeaveStateReviewInformation = null;
        target.listViewAskForLeaveReviewInformation = null;
        target.editTextAskForLeaveReviewContent = null;
        target.textViewAskForLeaveBack = null;
        target.textViewAskForLeaveWaste = null;
        target.textViewAskForLeavePass = null;
        target.linearAskForLeaveHide = null;
        target.linearMiddleBonus = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        view2131298578.setOnClickListener(null);
        view2131298578 = null;
        view2131298577.setOnClickListener(null);
        view2131298577 = null;
        view2131297591.setOnClickListener(null);
        view2131297591 = null;
        view2131297601.setOnClickListener(null);
        view2131297601 = null;
        view2131297593.setOnClickListener(null);
        view2131297593 = null;
    }
}
