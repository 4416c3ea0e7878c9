/*
 * Binds MeetingAddActivity's view fields to the views in its layout and routes clicks on the back
 * area, the date view and the save button to onViewClicked. The constructor looks up each id under
 * the source view and throws if a view is missing or has the wrong type. It keeps the three
 * clickable views so unbind can detach their listeners. unbind is meant to run once, after the
 * activity is done with its views: it nulls every bound field and the stored views, and a second
 * call throws.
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

public class MeetingAddActivity_ViewBinding implements Unbinder {
  /**
   * target is cleared in unbind, and a null value marks the bindings as already released.
   */
  private MeetingAddActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners.
   */
  private View backPushClick;

  private View timeClick;

  private View saveClick;

  @UiThread
  public MeetingAddActivity_ViewBinding(MeetingAddActivity target) {
    // With no explicit root, the search covers the activity window's whole decor view, which
    // contains whatever layout setContentView installed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingAddActivity_ViewBinding(final MeetingAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if the id is
    // absent. A layout that lacks this view therefore fails at bind time instead of on first use.
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onViewClicked'");
    target.relativeLayoutCommonBackPush = Utils.castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);
    backPushClick = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession until it
    // re-enables itself on the main thread's next pass, so one rapid double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.textViewCommonClientTitlePush = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewCommonClientTitlePush'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_view_meeting_time, "field 'textViewMeetingTime' and method 'onViewClicked'");
    target.textViewMeetingTime = Utils.castView(view, R.id.text_view_meeting_time, "field 'textViewMeetingTime'", TextView.class);
    timeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewInviter = Utils.findRequiredViewAsType(source, R.id.text_view_inviter, "field 'textViewInviter'", TextView.class);
    target.editTextInvited = Utils.findRequiredViewAsType(source, R.id.edit_text_invited, "field 'editTextInvited'", EditText.class);
    target.editTextMeetingTheme = Utils.findRequiredViewAsType(source, R.id.edit_text_meeting_theme, "field 'editTextMeetingTheme'", EditText.class);
    // The attendance switch is bound as a plain TextView, which matches the field type declared in
    // the activity.
    target.switchIsReminderAddFollow = Utils.findRequiredViewAsType(source, R.id.switch_is_reminder_add_follow, "field 'switchIsReminderAddFollow'", TextView.class);
    target.editTextMeetingAddress = Utils.findRequiredViewAsType(source, R.id.edit_text_meeting_address, "field 'editTextMeetingAddress'", EditText.class);
    target.editTextMeetingReason = Utils.findRequiredViewAsType(source, R.id.edit_text_meeting_reason, "field 'editTextMeetingReason'", EditText.class);
    target.editTextMeetingResponse = Utils.findRequiredViewAsType(source, R.id.edit_text_meeting_response, "field 'editTextMeetingResponse'", EditText.class);
    target.editTextMeetingRemark = Utils.findRequiredViewAsType(source, R.id.edit_text_meeting_remark, "field 'editTextMeetingRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_view_meeting_save, "field 'textViewMeetingSave' and method 'onViewClicked'");
    target.textViewMeetingSave = Utils.castView(view, R.id.text_view_meeting_save, "field 'textViewMeetingSave'", TextView.class);
    saveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextMeetingType = Utils.findRequiredViewAsType(source, R.id.edit_text_meeting_type, "field 'editTextMeetingType'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingAddActivity target = this.target;
    // This guards against a second unbind, which would otherwise reach the stored views after they
    // have already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutCommonBackPush = null;
    target.textViewCommonClientTitlePush = null;
    target.textViewMeetingTime = null;
    target.textViewInviter = null;
    target.editTextInvited = null;
    target.editTextMeetingTheme = null;
    target.switchIsReminderAddFollow = null;
    target.editTextMeetingAddress = null;
    target.editTextMeetingReason = null;
    target.editTextMeetingResponse = null;
    target.editTextMeetingRemark = null;
    target.textViewMeetingSave = null;
    target.editTextMeetingType = null;

    // Removing each listener breaks the path from the view back to target through the anonymous
    // listener, so the activity can be released even if the views outlive it.
    backPushClick.setOnClickListener(null);
    backPushClick = null;
    timeClick.setOnClickListener(null);
    timeClick = null;
    saveClick.setOnClickListener(null);
    saveClick = null;
  }
}
