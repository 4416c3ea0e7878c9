/*
 * Connects AskForLeaveDetailActivity to its layout. The constructor finds the list, back button
 * and title views under a root view and assigns them to the activity's fields, and it routes
 * back-button clicks to onClickBack. unbind reverses this by clearing those fields and the click
 * listener, and it can run only once.
 */
package com.zallerio.superschool.activity.addance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class AskForLeaveDetailActivity_ViewBinding implements Unbinder {
  private AskForLeaveDetailActivity target;

  private View view2131297201;

  @UiThread
  public AskForLeaveDetailActivity_ViewBinding(AskForLeaveDetailActivity target) {
    // With no root given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskForLeaveDetailActivity_ViewBinding(final AskForLeaveDetailActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an error naming the field and method when the id is absent
    // from the layout.
    target.listViewAttendanceDetail = Utils.findRequiredViewAsType(source, R.id.list_view_attendance_detail, "field 'listViewAttendanceDetail'", ListView.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onClickBack'");
    target.relativeLayoutCommonBackPush = Utils.castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);
    // Keeps the back view so that unbind can remove its listener later.
    view2131297201 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls onClickBack
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.textViewCommonClientTitlePush = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewCommonClientTitlePush'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskForLeaveDetailActivity target = this.target;
    // Because target is cleared first, a second unbind call fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listViewAttendanceDetail = null;
    target.relativeLayoutCommonBackPush = null;
    target.textViewCommonClientTitlePush = null;

    view2131297201.setOnClickListener(null);
    view2131297201 = null;
  }
}
