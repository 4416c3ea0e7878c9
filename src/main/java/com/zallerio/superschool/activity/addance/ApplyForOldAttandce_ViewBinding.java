/*
 * Binds the back button, record list and refresh view of ApplyForOldAttandce and sends back-button
 * clicks to its onClick, which finishes the activity. The back view is kept here only so unbind
 * can remove its listener. Unbind nulls the three activity fields and throws if called again.
 */
package com.zallerio.superschool.activity.addance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.zallerio.superschool.R;

public class ApplyForOldAttandce_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null here makes a repeated unbind throw.
   */
  private ApplyForOldAttandce target;

  private View relativeLayoutBackView;

  /**
   * Searches the decor view, so the activity's layout must already be set when this runs.
   */
  @UiThread
  public ApplyForOldAttandce_ViewBinding(ApplyForOldAttandce target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyForOldAttandce_ViewBinding(final ApplyForOldAttandce target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.relative_layout_back_apply_for_old_attandce, "field 'relativeLayoutBackApplyForOldAttandce' and method 'onClick'");
    target.relativeLayoutBackApplyForOldAttandce = Utils.castView(view, R.id.relative_layout_back_apply_for_old_attandce, "field 'relativeLayoutBackApplyForOldAttandce'", RelativeLayout.class);
    relativeLayoutBackView = view;
    // Ignores further taps until the main thread has handled the current one, so onClick runs once
    // per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Both views must exist with these types. setMd5Data later adds its header to this list view.
    target.listViewApplyForOldAttandce = Utils.findRequiredViewAsType(source, R.id.list_view_apply_for_old_attandce, "field 'listViewApplyForOldAttandce'", ListView.class);
    target.xrefreshViewClientFollow = Utils.findRequiredViewAsType(source, R.id.xrefresh_apply_for_old_attandce, "field 'xrefreshViewClientFollow'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyForOldAttandce target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutBackApplyForOldAttandce = null;
    target.listViewApplyForOldAttandce = null;
    target.xrefreshViewClientFollow = null;

    // Detaching the listener releases the anonymous listener, which holds the activity.
    relativeLayoutBackView.setOnClickListener(null);
    relativeLayoutBackView = null;
  }
}
