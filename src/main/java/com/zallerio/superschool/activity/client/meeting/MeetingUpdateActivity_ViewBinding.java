/*
 * Connects MeetingUpdateActivity's annotated fields to the views of its layout and routes clicks
 * on the back, date and save views to onViewClicked. The constructor looks up each view by id,
 * casts it to the field's type and assigns it. It keeps the three clickable views so their
 * listeners can be removed later. unbind reverses all of this: it clears the fields and listeners,
 * and it may run only once per binding.
 */
package com.zallerio.superschool.activity.client.meeting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class MeetingUpdateActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value marks the binding as cleared.
     */
    private MeetingUpdateActivity target;

    /**
     * References to the back, date and save views, kept only so unbind can detach their listeners.
     */
    private View view2131297201;
    private View view2131298233;
    private View view2131298231;

    @UiThread
    public MeetingUpdateActivity_ViewBinding(MeetingUpdateActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeetingUpdateActivity_ViewBinding(final MeetingUpdateActivity target, View source) {
        this.target = target;

        View view;
        // When the layout lacks this id, findRequiredView throws with a message built from this
        // description instead of leaving the field null.
        view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onViewClicked'");
        target.relativeLayoutCommonBackPush = Utils.castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);
        view2131297201 = view;
        // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap does not
        // reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are looked up and cast in one step, and they are not kept
        // for unbinding.
        target.textViewCommonClientTitlePush = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewCommonClientTitlePush'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_view_meeting_time_update, "field 'textViewMeetingTimeUpdate' and method 'onViewClicked'");
        target.textViewMeetingTimeUpdate = Utils.castView(view, R.id.text_view_meeting_time_update, "field 'textViewMeetingTimeUpdate'", TextView.class);
        view2131298233 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editTextMeetingTypeUpdate = Utils.findRequiredViewAsType(source, R.id.edit_text_meeting_type_update, "field 'editTextMeetingTypeUpdate'", EditText.class);
        target.textViewInviterUpdate = Utils.findRequiredViewAsType(source, R.id.text_view_inviter_update, "field 'textViewInviterUpdate'", TextView.class);
        target.editTextInvitedUpdate = Utils.findRequiredViewAsType(source, R.id.edit_text_invited_update, "field 'editTextInvitedUpdate'", EditText.class);
        target.editTextMeetingThemeUpdate = Utils.findRequiredViewAsType(source, R.id.edit_text_meeting_theme_update, "field 'editTextMeetingThemeUpdate'", EditText.class);
        // The toggle is bound as a plain TextView; its switch behaviour comes from the listener
        // the activity installs itself.
        target.switchIsReminderAddFollow = Utils.findRequiredViewAsType(source, R.id.switch_is_reminder_update_follow, "field 'switchIsReminderAddFollow'", TextView.class);
        target.editTextMeetingAddressUpdate = Utils.findRequiredViewAsType(source, R.id.edit_text_meeting_address_update, "field 'editTextMeetingAddressUpdate'", EditText.class);
        target.editTextMeetingReasonUpdate = Utils.findRequiredViewAsType(source, R.id.edit_text_meeting_reason_update, "field 'editTextMeetingReasonUpdate'", EditText.class);
        target.editTextMeetingResponseUpdate = Utils.findRequiredViewAsType(source, R.id.edit_text_meeting_response_update, "field 'editTextMeetingResponseUpdate'", EditText.class);
        target.editTextMeetingRemarkUpdate = Utils.findRequiredViewAsType(source, R.id.edit_text_meeting_remark_update, "field 'editTextMeetingRemarkUpdate'", EditText.class);
        view = Utils.findRequiredView(source, R.id.text_view_meeting_save_update, "field 'textViewMeetingSaveUpdate' and method 'onViewClicked'");
        target.textViewMeetingSaveUpdate = Utils.castView(view, R.id.text_view_meeting_save_update, "field 'textViewMeetingSaveUpdate'", TextView.class);
        view2131298231 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MeetingUpdateActivity target = this.target;
        // A second call finds the target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding on to views after teardown.
        target.relativeLayoutCommonBackPush = null;
        target.textViewCommonClientTitlePush = null;
        target.textViewMeetingTimeUpdate = null;
        target.editTextMeetingTypeUpdate = null;
        target.textViewInviterUpdate = null;
        target.editTextInvitedUpdate = null;
        target.editTextMeetingThemeUpdate = null;
        target.switchIsReminderAddFollow = null;
        target.editTextMeetingAddressUpdate = null;
        target.editTextMeetingReasonUpdate = null;
        target.editTextMeetingResponseUpdate = null;
        target.editTextMeetingRemarkUpdate = null;
        target.textViewMeetingSaveUpdate = null;

        // Each listener holds the target, so removing the listeners means the views no longer keep
        // the activity reachable.
        view2131297201.setOnClickListener(null);
        view2131297201 = null;
        view2131298233.setOnClickListener(null);
        view2131298233 = null;
        view2131298231.setOnClickListener(null);
        view2131298231 = null;
    }
}
