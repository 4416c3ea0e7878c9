/*
 * Binds MeetingListActivity's five annotated views from a root view and sends clicks on the back
 * area and the add text to the activity's onViewClicked, following ButterKnife's Unbinder
 * contract. The one-argument constructor uses the window's decor view as that root. Every lookup
 * is required and fails at once on a missing id or a wrong type. unbind may run only once; it
 * nulls the activity's view fields and removes both click listeners.
 */
package com.zallerio.superschool.activity.client.meeting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.zallerio.superschool.R;

public class MeetingListActivity_ViewBinding implements Unbinder {
  private MeetingListActivity target;

  /**
   * This field and the next keep the two clickable views so unbind can detach their listeners.
   */
  private View view2131297198;

  private View view2131297798;

  @UiThread
  public MeetingListActivity_ViewBinding(MeetingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingListActivity_ViewBinding(final MeetingListActivity target, View source) {
    this.target = target;

    View view;
    // Found first as a plain View, so one object serves both the field cast and the listener.
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back, "field 'relativeLayoutCommonBack' and method 'onViewClicked'");
    target.relativeLayoutCommonBack = Utils.castView(view, R.id.relative_layout_common_back, "field 'relativeLayoutCommonBack'", RelativeLayout.class);
    view2131297198 = view;
    // Debouncing drops a repeat click that arrives before its re-enable step, so a quick double
    // tap on add opens MeetingAddActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewCommonClientTitle = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title, "field 'textViewCommonClientTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_view_common_client_add, "field 'textViewCommonClientAdd' and method 'onViewClicked'");
    target.textViewCommonClientAdd = Utils.castView(view, R.id.text_view_common_client_add, "field 'textViewCommonClientAdd'", TextView.class);
    view2131297798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listViewMeeting = Utils.findRequiredViewAsType(source, R.id.list_view_meeting, "field 'listViewMeeting'", ListView.class);
    target.xrefreshViewMeeting = Utils.findRequiredViewAsType(source, R.id.xrefresh_view_meeting, "field 'xrefreshViewMeeting'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingListActivity target = this.target;
    // A second unbind is rejected. Clearing target first is what marks this binding as done.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutCommonBack = null;
    target.textViewCommonClientTitle = null;
    target.textViewCommonClientAdd = null;
    target.listViewMeeting = null;
    target.xrefreshViewMeeting = null;

    // Removing the listeners drops the hold that the anonymous listeners have on the activity.
    view2131297198.setOnClickListener(null);
    view2131297198 = null;
    view2131297798.setOnClickListener(null);
    view2131297798 = null;
  }
}
