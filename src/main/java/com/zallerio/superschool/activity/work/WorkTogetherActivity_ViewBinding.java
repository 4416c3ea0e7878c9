/*
 * Finds the grid, the back bar and the title text of WorkTogetherActivity by id, stores them in
 * its fields, and sends taps on the back bar to the activity's no-argument onClick(). The
 * one-argument constructor searches the activity's decor view, so the layout must be set first.
 * unbind() clears the three fields and the back bar's listener, and a second call throws because
 * target is already null.
 */
package com.zallerio.superschool.activity.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class WorkTogetherActivity_ViewBinding implements Unbinder {
  private WorkTogetherActivity target;

  private View viewBackPush;

  @UiThread
  public WorkTogetherActivity_ViewBinding(WorkTogetherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkTogetherActivity_ViewBinding(final WorkTogetherActivity target, View source) {
    this.target = target;

    View view;
    target.gridViewWorkTogether = Utils.findRequiredViewAsType(source, R.id.grid_view_work_together, "field 'gridViewWorkTogether'", GridView.class);
    // The back bar is looked up once untyped so the same view can be cast for the field and kept
    // in viewBackPush for removing its listener in unbind().
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onClick'");
    target.relativeLayoutCommonBackPush = Utils.castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);
    viewBackPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.textViewCommonClientTitlePush = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewCommonClientTitlePush'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkTogetherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridViewWorkTogether = null;
    target.relativeLayoutCommonBackPush = null;
    target.textViewCommonClientTitlePush = null;

    viewBackPush.setOnClickListener(null);
    viewBackPush = null;
  }
}
