/*
 * Binds SpecialExchangeListActivity's annotated fields and back-button click to views under a root
 * view, and clears them again in unbind. The one-argument constructor takes the window's decor
 * view as the root, so it must run after the layout is set. Every lookup is required, so a missing
 * id or a view of the wrong type throws while binding.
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

public class SpecialExchangeListActivity_ViewBinding implements Unbinder {
  private SpecialExchangeListActivity target;

  /**
   * Held so unbind can detach the click listener from the back button.
   */
  private View view2131297201;

  @UiThread
  public SpecialExchangeListActivity_ViewBinding(SpecialExchangeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialExchangeListActivity_ViewBinding(final SpecialExchangeListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onViewClicked'");
    target.relativeLayoutCommonBackPush = Utils.castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);
    view2131297201 = view;
    // Butter Knife's debouncing listener ignores a click that comes too soon after the previous
    // one, so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.textViewCommonClientTitlePush = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewCommonClientTitlePush'", TextView.class);
    target.listViewSpecialExchange = Utils.findRequiredViewAsType(source, R.id.list_view_special_exchange, "field 'listViewSpecialExchange'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialExchangeListActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutCommonBackPush = null;
    target.textViewCommonClientTitlePush = null;
    target.listViewSpecialExchange = null;

    // Detaching the listener releases its hold on the activity.
    view2131297201.setOnClickListener(null);
    view2131297201 = null;
  }
}
