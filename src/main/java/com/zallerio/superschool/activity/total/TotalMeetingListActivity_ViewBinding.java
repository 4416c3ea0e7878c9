/*
 * Connects TotalMeetingListActivity's widget fields and click handlers to a view tree, then undoes
 * that work in unbind. The constructor looks up each required view by resource id and stores it
 * into the activity's fields. Four views also get a debouncing click listener that calls into the
 * activity. Those four views are kept in their own fields so that unbind can detach the listeners.
 * The constructor must run after the activity's layout is set, or the required lookups fail.
 * unbind may be called only once.
 */
package com.zallerio.superschool.activity.total;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.zallerio.superschool.R;

public class TotalMeetingListActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields are filled in. It is set back to null by unbind, and unbind
   * uses that null to detect a second call.
   */
  private TotalMeetingListActivity target;

  /**
   * These four fields hold only the views that got a click listener, so unbind can clear each
   * listener without looking the view up again.
   */
  private View view2131297198;

  private View view2131298531;

  private View view2131298530;

  private View view2131298487;

  @UiThread
  public TotalMeetingListActivity_ViewBinding(TotalMeetingListActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TotalMeetingListActivity_ViewBinding(final TotalMeetingListActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a lookup failure reports what
    // needed the view. findRequiredView fails when the id is absent instead of returning null.
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back, "field 'relativeLayoutCommonBack' and method 'onViewClicked'");
    target.relativeLayoutCommonBack = Utils.castView(view, R.id.relative_layout_common_back, "field 'relativeLayoutCommonBack'", RelativeLayout.class);
    view2131297198 = view;
    // Three of the four clickable views share onViewClicked, which receives the clicked view and
    // must tell them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewCommonClientTitleTotal = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_total, "field 'textViewCommonClientTitleTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_view_total_meeting_time_delete, "field 'textViewTotalMeetingTimeDelete' and method 'onViewClicked'");
    target.textViewTotalMeetingTimeDelete = Utils.castView(view, R.id.text_view_total_meeting_time_delete, "field 'textViewTotalMeetingTimeDelete'", TextView.class);
    view2131298531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_total_meeting_time, "field 'textViewTotalMeetingTime' and method 'onViewClicked'");
    target.textViewTotalMeetingTime = Utils.castView(view, R.id.text_view_total_meeting_time, "field 'textViewTotalMeetingTime'", TextView.class);
    view2131298530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativeTotalMeetingTime = Utils.findRequiredViewAsType(source, R.id.relative_total_meeting_time, "field 'relativeTotalMeetingTime'", RelativeLayout.class);
    target.editTextInvitePeopleTotal = Utils.findRequiredViewAsType(source, R.id.edit_text_invite_people_total, "field 'editTextInvitePeopleTotal'", EditText.class);
    target.editTextMeetingAddressTotal = Utils.findRequiredViewAsType(source, R.id.edit_text_meeting_address_total, "field 'editTextMeetingAddressTotal'", EditText.class);
    // The search view calls onViewClickedSearch with no argument, unlike the other three
    // listeners.
    view = Utils.findRequiredView(source, R.id.text_view_search_total_meeting, "field 'textViewSearchTotalMeeting' and method 'onViewClickedSearch'");
    target.textViewSearchTotalMeeting = Utils.castView(view, R.id.text_view_search_total_meeting, "field 'textViewSearchTotalMeeting'", TextView.class);
    view2131298487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedSearch();
      }
    });
    target.listViewTotalMeeting = Utils.findRequiredViewAsType(source, R.id.list_view_total_meeting, "field 'listViewTotalMeeting'", ListView.class);
    target.xrefreshViewTotalMeeting = Utils.findRequiredViewAsType(source, R.id.xrefresh_view_total_meeting, "field 'xrefreshViewTotalMeeting'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalMeetingListActivity target = this.target;
    // A second unbind throws here instead of clearing listeners on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call fails fast at the check above.
    this.target = null;

    target.relativeLayoutCommonBack = null;
    target.textViewCommonClientTitleTotal = null;
    target.textViewTotalMeetingTimeDelete = null;
    target.textViewTotalMeetingTime = null;
    target.relativeTotalMeetingTime = null;
    target.editTextInvitePeopleTotal = null;
    target.editTextMeetingAddressTotal = null;
    target.textViewSearchTotalMeeting = null;
    target.listViewTotalMeeting = null;
    target.xrefreshViewTotalMeeting = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity through the
    // captured final target.
    view2131297198.setOnClickListener(null);
    view2131297198 = null;
    view2131298531.setOnClickListener(null);
    view2131298531 = null;
    view2131298530.setOnClickListener(null);
    view2131298530 = null;
    view2131298487.setOnClickListener(null);
    view2131298487 = null;
  }
}
