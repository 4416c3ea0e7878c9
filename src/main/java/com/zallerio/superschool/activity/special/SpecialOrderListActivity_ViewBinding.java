/*
 * Connects SpecialOrderListActivity's annotated fields and back-button handler to views found in
 * its content, and undoes that in unbind. The single-argument constructor searches the window's
 * decor view, so the views must already exist from setContentView. Each required lookup throws if
 * its id is missing. The back button's view is kept in a field so that unbind can detach its click
 * listener.
 */
package com.zallerio.superschool.activity.special;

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

public class SpecialOrderListActivity_ViewBinding implements Unbinder {
  private SpecialOrderListActivity target;

  private View view2131297201;

  @UiThread
  public SpecialOrderListActivity_ViewBinding(SpecialOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialOrderListActivity_ViewBinding(final SpecialOrderListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onViewClicked'");
    target.relativeLayoutCommonBackPush = Utils.castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);
    view2131297201 = view;
    // A debounced listener forwards taps to onViewClicked, which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.textViewCommonClientTitlePush = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewCommonClientTitlePush'", TextView.class);
    target.listViewSpecialOrder = Utils.findRequiredViewAsType(source, R.id.list_view_special_order, "field 'listViewSpecialOrder'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialOrderListActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutCommonBackPush = null;
    target.textViewCommonClientTitlePush = null;
    target.listViewSpecialOrder = null;

    view2131297201.setOnClickListener(null);
    view2131297201 = null;
  }
}
