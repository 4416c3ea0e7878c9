/*
 * Connects SpecialBonusListActivity's annotated fields and its back-button click to views found
 * under a root view, and undoes that in unbind. The one-argument constructor uses the window's
 * decor view as the root, so it must run after the layout is set. Each lookup is required: a
 * missing id or a view of the wrong type throws during binding.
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

public class SpecialBonusListActivity_ViewBinding implements Unbinder {
  private SpecialBonusListActivity target;

  /**
   * Kept so unbind can remove the click listener from the back button.
   */
  private View view2131297201;

  @UiThread
  public SpecialBonusListActivity_ViewBinding(SpecialBonusListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialBonusListActivity_ViewBinding(final SpecialBonusListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onViewClicked'");
    target.relativeLayoutCommonBackPush = Utils.castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);
    view2131297201 = view;
    // Butter Knife's debouncing listener drops a click that comes too soon after another, so rapid
    // taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.textViewCommonClientTitlePush = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewCommonClientTitlePush'", TextView.class);
    target.listViewSpecialBonus = Utils.findRequiredViewAsType(source, R.id.list_view_special_bonus, "field 'listViewSpecialBonus'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialBonusListActivity target = this.target;
    // A second unbind throws, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutCommonBackPush = null;
    target.textViewCommonClientTitlePush = null;
    target.listViewSpecialBonus = null;

    // Removing the listener drops its reference to the activity.
    view2131297201.setOnClickListener(null);
    view2131297201 = null;
  }
}
