/*
 * Binds MeetingDetailActivity's annotated fields to views in a layout and sends clicks on three of
 * those views to the activity's onViewClicked, following ButterKnife's Unbinder contract. The
 * two-argument constructor does every lookup from a given root view. The one-argument form uses
 * the activity window's decor view as that root. Every lookup is a required one, so a missing id
 * or a wrong view type fails when binding runs, not later as a null field. unbind undoes all of
 * this exactly once: it clears the activity's fields, detaches the three click listeners, and
 * refuses to run a second time.
 */
package com.zallerio.superschool.activity.client.meeting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class MeetingDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MeetingDetailActivity target;

  /**
   * This field and the next two keep the clickable views so unbind can remove their listeners.
   * Each is assigned at the moment its listener is attached.
   */
  private View view2131297149;

  private View view2131297800;

  private View view2131297387;

  @UiThread
  public MeetingDetailActivity_ViewBinding(MeetingDetailActivity target) {
    // The activity's content must already be set, because every lookup searches the decor view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingDetailActivity_ViewBinding(final MeetingDetailActivity target, View source) {
    this.target = target;

    View view;
    // Plain field lookups throw if the id is not under source or the view is not of the given
    // class. The quoted string only names the field in that error message.
    target.textViewMeetingDetailDate = Utils.findRequiredViewAsType(source, R.id.text_view_meeting_detail_date, "field 'textViewMeetingDetailDate'", TextView.class);
    target.linearLayoutClientName = Utils.findRequiredViewAsType(source, R.id.linear_layout_client_name, "field 'linearLayoutClientName'", LinearLayout.class);
    target.textViewMeetingDetailType = Utils.findRequiredViewAsType(source, R.id.text_view_meeting_detail_type, "field 'textViewMeetingDetailType'", TextView.class);
    target.textViewMeetingDetailInviter = Utils.findRequiredViewAsType(source, R.id.text_view_meeting_detail_inviter, "field 'textViewMeetingDetailInviter'", TextView.class);
    target.textViewMeetingDetailInvited = Utils.findRequiredViewAsType(source, R.id.text_view_meeting_detail_invited, "field 'textViewMeetingDetailInvited'", TextView.class);
    target.textViewMeetingDetailTheme = Utils.findRequiredViewAsType(source, R.id.text_view_meeting_detail_theme, "field 'textViewMeetingDetailTheme'", TextView.class);
    target.textViewMeetingDetailIsHere = Utils.findRequiredViewAsType(source, R.id.text_view_meeting_detail_is_here, "field 'textViewMeetingDetailIsHere'", TextView.class);
    target.textViewMeetingDetailAddress = Utils.findRequiredViewAsType(source, R.id.text_view_meeting_detail_address, "field 'textViewMeetingDetailAddress'", TextView.class);
    target.textViewMeetingDetailComeReason = Utils.findRequiredViewAsType(source, R.id.text_view_meeting_detail_come_reason, "field 'textViewMeetingDetailComeReason'", TextView.class);
    target.textViewMeetingDetailResponse = Utils.findRequiredViewAsType(source, R.id.text_view_meeting_detail_response, "field 'textViewMeetingDetailResponse'", TextView.class);
    target.textViewMeetingDetailRemark = Utils.findRequiredViewAsType(source, R.id.text_view_meeting_detail_remark, "field 'textViewMeetingDetailRemark'", TextView.class);
    // A clickable view is first found as a plain View, so the same object can be cast into the
    // field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.relative_common_detail_title_bar_back, "field 'relativeCommonDetailTitleBarBack' and method 'onViewClicked'");
    target.relativeCommonDetailTitleBarBack = Utils.castView(view, R.id.relative_common_detail_title_bar_back, "field 'relativeCommonDetailTitleBarBack'", RelativeLayout.class);
    view2131297149 = view;
    // DebouncingOnClickListener drops a click that arrives before its short re-enable step has
    // run, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same target method with the clicked view, so any
        // distinction between them has to be made from that view.
        target.onViewClicked(p0);
      }
    });
    target.textViewCommonClientDetailTitle = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_detail_title, "field 'textViewCommonClientDetailTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_view_common_client_detail_change, "field 'textViewCommonClientDetailChange' and method 'onViewClicked'");
    target.textViewCommonClientDetailChange = Utils.castView(view, R.id.text_view_common_client_detail_change, "field 'textViewCommonClientDetailChange'", TextView.class);
    view2131297800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_common_client_intent, "field 'textCommonClientIntent' and method 'onViewClicked'");
    target.textCommonClientIntent = Utils.castView(view, R.id.text_common_client_intent, "field 'textCommonClientIntent'", TextView.class);
    view2131297387 = view;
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
    MeetingDetailActivity target = this.target;
    // A second unbind fails here with a clear error instead of reaching the cleared view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so this binding cannot be unbound again.
    this.target = null;

    // Nulling the activity's view fields releases the views even while the activity object lives
    // on. Any code that reads these fields after unbind sees null.
    target.textViewMeetingDetailDate = null;
    target.linearLayoutClientName = null;
    target.textViewMeetingDetailType = null;
    target.textViewMeetingDetailInviter = null;
    target.textViewMeetingDetailInvited = null;
    target.textViewMeetingDetailTheme = null;
    target.textViewMeetingDetailIsHere = null;
    target.textViewMeetingDetailAddress = null;
    target.textViewMeetingDetailComeReason = null;
    target.textViewMeetingDetailResponse = null;
    target.textViewMeetingDetailRemark = null;
    target.relativeCommonDetailTitleBarBack = null;
    target.textViewCommonClientDetailTitle = null;
    target.textViewCommonClientDetailChange = null;
    target.textCommonClientIntent = null;

    // Each anonymous listener holds the activity as target, so removing the listeners stops a
    // retained view from keeping the activity reachable.
    view2131297149.setOnClickListener(null);
    view2131297149 = null;
    view2131297800.setOnClickListener(null);
    view2131297800 = null;
    view2131297387.setOnClickListener(null);
    view2131297387 = null;
  }
}
