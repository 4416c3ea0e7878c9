/*
 * Connects SpecialRechargeListActivity to its layout: each bound field is found by id in the given
 * root view and cast to its declared type. The back row's clicks are routed to onViewClicked.
 * unbind later clears those fields and the listener.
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

public class SpecialRechargeListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private SpecialRechargeListActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View viewRelativeLayoutCommonBackPush;

  @UiThread
  public SpecialRechargeListActivity_ViewBinding(SpecialRechargeListActivity target) {
    // Uses the activity's decor view as the root to search for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialRechargeListActivity_ViewBinding(final SpecialRechargeListActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails if the id is missing from the layout; the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onViewClicked'");
    target.relativeLayoutCommonBackPush = Utils.castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);
    viewRelativeLayoutCommonBackPush = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so the back action fires once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.textViewCommonClientTitlePush = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewCommonClientTitlePush'", TextView.class);
    target.listViewSpecialRecharge = Utils.findRequiredViewAsType(source, R.id.list_view_special_recharge, "field 'listViewSpecialRecharge'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialRechargeListActivity target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutCommonBackPush = null;
    target.textViewCommonClientTitlePush = null;
    target.listViewSpecialRecharge = null;

    // Removes the listener so the view no longer holds a reference to the activity.
    viewRelativeLayoutCommonBackPush.setOnClickListener(null);
    viewRelativeLayoutCommonBackPush = null;
  }
}
