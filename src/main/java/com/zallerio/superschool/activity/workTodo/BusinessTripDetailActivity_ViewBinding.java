/*
 * Wires BusinessTripDetailActivity's annotated fields and its click handler through ButterKnife.
 * The constructor looks up each required view in the given root, checks its type and assigns it to
 * the target, and gives the five clickable views a debouncing listener that forwards to
 * target.onClick. Those five views are kept in fields so unbind can remove their listeners after
 * nulling every target field. The binding can be cleared only once.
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
 * Implements Unbinder, so whoever holds it can release every reference to the activity's views
 * through a single unbind call.
 */
public class BusinessTripDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value marks the bindings as already
     * released.
     */
    private BusinessTripDetailActivity target;

    private View view2131298578;
    private View view2131298577;
    private View view2131297647;
    private View view2131297657;
    private View view2131297649;

    @UiThread
    public BusinessTripDetailActivity_ViewBinding(BusinessTripDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessTripDetailActivity_ViewBinding(final BusinessTripDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from source, and its message includes
        // this description of the field and method; castView then checks that the view is a
        // TextView.
        view = Utils.findRequiredView(source, R.id.text_view_work_daily_detail_back, "field 'textViewWorkDailyDetailBack' and method 'onClick'");
        target.textViewWorkDailyDetailBack = Utils.castView(view, R.id.text_view_work_daily_detail_back, "field 'textViewWorkDailyDetailBack'", TextView.class);
        view2131298578 = view;
        // DebouncingOnClickListener ignores extra taps that arrive in quick succession, then
        // forwards the tapped view so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which does the lookup and the
        // type check in one call.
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
        target.textViewBusinessTripPerson = Utils.findRequiredViewAsType(source, R.id.text_view_business_trip_person, "field 'textViewBusinessTripPerson'", TextView.class);
        target.textViewBusinessTripType = Utils.findRequiredViewAsType(source, R.id.text_view_business_trip_type, "field 'textViewBusinessTripType'", TextView.class);
        target.textViewBusinessTripStartTime = Utils.findRequiredViewAsType(source, R.id.text_view_business_trip_start_time, "field 'textViewBusinessTripStartTime'", TextView.class);
        target.textViewBusinessTripEndTime = Utils.findRequiredViewAsType(source, R.id.text_view_business_trip_end_time, "field 'textViewBusinessTripEndTime'", TextView.class);
        target.textViewBusinessTripApplyTime = Utils.findRequiredViewAsType(source, R.id.text_view_business_trip_apply_time, "field 'textViewBusinessTripApplyTime'", TextView.class);
        target.textViewBusinessTripTotalTime = Utils.findRequiredViewAsType(source, R.id.text_view_business_trip_total_time, "field 'textViewBusinessTripTotalTime'", TextView.class);
        target.textViewBusinessTripReason = Utils.findRequiredViewAsType(source, R.id.text_view_business_trip_reason, "field 'textViewBusinessTripReason'", TextView.class);
        target.textViewBusinessTripState = Utils.findRequiredViewAsType(source, R.id.text_view_business_trip_state, "field 'textViewBusinessTripState'", TextView.class);
        target.textViewBusinessTripReviewInformation = Utils.findRequiredViewAsType(source, R.id.text_view_business_trip_review_information, "field 'textViewBusinessTripReviewInformation'", TextView.class);
        target.listViewBusinessTripReviewInformation = Utils.findRequiredViewAsType(source, R.id.list_view_business_trip_review_information, "field 'listViewBusinessTripReviewInformation'", MyListView.class);
        target.editTextBusinessTripReviewContent = Utils.findRequiredViewAsType(source, R.id.edit_text_business_trip_review_content, "field 'editTextBusinessTripReviewContent'", EditText.class);
        // The three review buttons all forward to the same onClick, which tells them apart only by
        // view id.
        view = Utils.findRequiredView(source, R.id.text_view_business_trip_back, "field 'textViewBusinessTripBack' and method 'onClick'");
        target.textViewBusinessTripBack = Utils.castView(view, R.id.text_view_business_trip_back, "field 'textViewBusinessTripBack'", TextView.class);
        view2131297647 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_business_trip_waste, "field 'textViewBusinessTripWaste' and method 'onClick'");
        target.textViewBusinessTripWaste = Utils.castView(view, R.id.text_view_business_trip_waste, "field 'textViewBusinessTripWaste'", TextView.class);
        view2131297657 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_business_trip_pass, "field 'textViewBusinessTripPass' and method 'onClick'");
        target.textViewBusinessTripPass = Utils.castView(view, R.id.text_view_business_trip_pass, "field 'textViewBusinessTripPass'", TextView.class);
        view2131297649 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The review panel is bound last; getData changes its visibility according to the approval
        // code.
        target.linearBusinessTripHide = Utils.findRequiredViewAsType(source, R.id.linear_business_trip_hide, "field 'linearBusinessTripHide'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessTripDetailActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so this binding keeps no reference to
        // the activity afterwards.
        this.target = null;

        // Every bound field is set to null, so activity code that runs after unbind sees null
        // views.
        target.textViewWorkDailyDetailBack = null;
        target.textViewWorkDailyDetailTitle = null;
        target.textViewWorkDailyDetailAdd = null;
        target.textViewBusinessTripPerson = null;
        target.textViewBusinessTripType = null;
        target.textViewBusinessTripStartTime = null;
        target.textViewBusinessTripEndTime = null;
        target.textViewBusinessTripApplyTime = null;
        target.textViewBusinessTripTotalTime = null;
        target.textViewBusinessTripReason = null;
        target.textViewBusinessTripState = null;
        target.textViewBusinessTripReviewInformation = null;
        target.listViewBusinessTripReviewInformation = null;
        target.editTextBusinessTripReviewContent = null;
        target.textViewBusinessTripBack = null;
        target.textViewBusinessTripWaste = null;
        target.textViewBusinessTripPass = null;
        target.linearBusinessTripHide = null;

        // Removing each listener drops the anonymous listener's reference to target, and the
        // stored view is then nulled as well.
        view2131298578.setOnClickListener(null);
        view2131298578 = null;
        view2131298577.setOnClickListener(null);
        view2131298577 = null;
        view2131297647.setOnClickListener(null);
        view2131297647 = null;
        view2131297657.setOnClickListener(null);
        view2131297657 = null;
        view2131297649.setOnClickListener(null);
        view2131297649 = null;
    }
}
