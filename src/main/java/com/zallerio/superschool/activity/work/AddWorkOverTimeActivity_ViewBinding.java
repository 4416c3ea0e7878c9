/*
 * Connects AddWorkOverTimeActivity's annotated fields to views found under a given root view. It
 * routes clicks on the six clickable views to the activity's single onClick through debouncing
 * listeners. The one-argument constructor uses the window's decor view as the root. unbind undoes
 * this work once: it clears the fields, removes the listeners and drops its own references, and a
 * second call throws.
 */
package com.zallerio.superschool.activity.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class AddWorkOverTimeActivity_ViewBinding implements Unbinder {
    private AddWorkOverTimeActivity target;
    /**
     * The clickable views are kept here so that unbind can remove their listeners.
     */
    private View view2131297568;
    private View view2131297202;
    private View view2131297567;
    private View view2131297570;
    private View view2131297564;
    private View view2131296364;

    @UiThread
    public AddWorkOverTimeActivity_ViewBinding(AddWorkOverTimeActivity target) {
        // Looks up views from the decor view, so the activity's layout must already be set. A
        // required lookup fails with an exception that names the field if its id is missing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddWorkOverTimeActivity_ViewBinding(final AddWorkOverTimeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView followed by castView is used for views that also get a listener, so the
        // untyped View can be stored for unbind; findRequiredViewAsType covers the fields that
        // have no click handler.
        view = Utils.findRequiredView(source, R.id.relative_layout_common_back_work_together, "field 'relativeLayoutBack' and method 'onClick'");
        target.relativeLayoutBack = Utils.castView(view, R.id.relative_layout_common_back_work_together, "field 'relativeLayoutBack'", RelativeLayout.class);
        view2131297202 = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable step has run on the
        // main thread, so a quick double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view; onClick switches on its id.
                target.onClick(p0);
            }
        });
        target.textViewCommonWorkTogetherTitle = Utils.findRequiredViewAsType(source, R.id.text_view_common_work_together_title, "field 'textViewCommonWorkTogetherTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_view_add_work_over_time_work_flow, "field 'textViewAddWorkOverTimeWorkFlow' and method 'onClick'");
        target.textViewAddWorkOverTimeWorkFlow = Utils.castView(view, R.id.text_view_add_work_over_time_work_flow, "field 'textViewAddWorkOverTimeWorkFlow'", TextView.class);
        view2131297568 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_add_work_over_time_work_type, "field 'textViewAddWorkOverTimeWorkType' and method 'onClick'");
        target.textViewAddWorkOverTimeWorkType = Utils.castView(view, R.id.text_view_add_work_over_time_work_type, "field 'textViewAddWorkOverTimeWorkType'", TextView.class);
        view2131297570 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textViewAddWorkOverTimeWorkPersonName = Utils.findRequiredViewAsType(source, R.id.text_view_add_work_over_time_work_person_name, "field 'textViewAddWorkOverTimeWorkPersonName'", TextView.class);
        target.textViewAddWorkOverTimePersonId = Utils.findRequiredViewAsType(source, R.id.text_view_add_work_over_time_person_id, "field 'textViewAddWorkOverTimePersonId'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_view_add_work_over_time_start_time, "field 'textViewAddWorkOverTimeStartTime' and method 'onClick'");
        target.textViewAddWorkOverTimeStartTime = Utils.castView(view, R.id.text_view_add_work_over_time_start_time, "field 'textViewAddWorkOverTimeStartTime'", TextView.class);
        view2131297567 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_add_work_over_time_end_time, "field 'textViewAddWorkOverTimeEndTime' and method 'onClick'");
        target.textViewAddWorkOverTimeEndTime = Utils.castView(view, R.id.text_view_add_work_over_time_end_time, "field 'textViewAddWorkOverTimeEndTime'", TextView.class);
        view2131297564 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.editTextAddWorkOverTimeReasonRight = Utils.findRequiredViewAsType(source, R.id.edit_text_add_work_over_time_reason_right, "field 'editTextAddWorkOverTimeReasonRight'", EditText.class);
        view = Utils.findRequiredView(source, R.id.button_add_work_over_time_reason_save, "field 'buttonAddWorkOverTimeReasonSave' and method 'onClick'");
        target.buttonAddWorkOverTimeReasonSave = Utils.castView(view, R.id.button_add_work_over_time_reason_save, "field 'buttonAddWorkOverTimeReasonSave'", Button.class);
        view2131296364 = view;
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
        AddWorkOverTimeActivity target = this.target;
        // A null target marks a finished unbind, so a second call throws here instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding on to views after unbinding.
        target.relativeLayoutBack = null;
        target.textViewCommonWorkTogetherTitle = null;
        target.textViewAddWorkOverTimeWorkFlow = null;
        target.textViewAddWorkOverTimeWorkType = null;
        target.textViewAddWorkOverTimeWorkPersonName = null;
        target.textViewAddWorkOverTimePersonId = null;
        target.textViewAddWorkOverTimeStartTime = null;
        target.textViewAddWorkOverTimeEndTime = null;
        target.editTextAddWorkOverTimeReasonRight = null;
        target.buttonAddWorkOverTimeReasonSave = null;

        // Each stored view loses its listener, so it can no longer call back into the activity.
        view2131297568.setOnClickListener(null);
        view2131297568 = null;
        view2131297202.setOnClickListener(null);
        view2131297202 = null;
        view2131297570.setOnClickListener(null);
        view2131297570 = null;
        view2131297567.setOnClickListener(null);
        view2131297567 = null;
        view2131297564.setOnClickListener(null);
        view2131297564 = null;
        view2131296364.setOnClickListener(null);
        view2131296364 = null;
    }
}
