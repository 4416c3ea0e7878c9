/*
 * Wires VersionHistoryActivity's annotated fields to views in its layout and routes taps on the
 * back layout to onClickBack; unbind undoes this. The one-argument constructor looks the views up
 * under the window's decor view, so the content view must already be set when it runs. unbind
 * nulls the activity's fields, detaches the click listener and may be called only once.
 */
package com.zallerio.superschool.activity.mine;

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

public class VersionHistoryActivity_ViewBinding implements Unbinder {
  private VersionHistoryActivity target;

  private View relativeLayoutCommonBackPushView;

  @UiThread
  public VersionHistoryActivity_ViewBinding(VersionHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionHistoryActivity_ViewBinding(final VersionHistoryActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if an id is missing from the layout or has the wrong type, so
    // a broken layout fails at bind time rather than later.
    target.listViewVersionHistory = Utils.findRequiredViewAsType(source, R.id.list_view_version_history, "field 'listViewVersionHistory'", ListView.class);
    target.textViewNoData = Utils.findRequiredViewAsType(source, R.id.text_view_no_data, "field 'textViewNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onClickBack'");
    target.relativeLayoutCommonBackPush = Utils.castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);
    relativeLayoutCommonBackPushView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has finished
    // the pass that handled the previous one.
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
    VersionHistoryActivity target = this.target;
    // A second call fails here, before it can reach the view reference that was already cleared
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listViewVersionHistory = null;
    target.textViewNoData = null;
    target.relativeLayoutCommonBackPush = null;
    target.textViewCommonClientTitlePush = null;

    // The saved view reference is used because target.relativeLayoutCommonBackPush was just set to
    // null.
    relativeLayoutCommonBackPushView.setOnClickListener(null);
    relativeLayoutCommonBackPushView = null;
  }
}
