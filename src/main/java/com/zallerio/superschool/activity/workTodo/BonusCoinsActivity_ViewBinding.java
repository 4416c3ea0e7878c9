/*
 * Binds BonusCoinsActivity's views from a root view using ButterKnife helpers, and routes clicks
 * on the back and add buttons to the activity's onClick. The constructor must run after the layout
 * is set, because every lookup is required and fails if an id is missing. unbind undoes this work
 * once, clearing the fields and both click listeners.
 */
package com.zallerio.superschool.activity.workTodo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.zallerio.superschool.R;

public class BonusCoinsActivity_ViewBinding implements Unbinder {
  private BonusCoinsActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View commonBackView;

  private View commonClientAddView;

  @UiThread
  public BonusCoinsActivity_ViewBinding(BonusCoinsActivity target) {
    // Uses the window's decor view as the root, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BonusCoinsActivity_ViewBinding(final BonusCoinsActivity target, View source) {
    this.target = target;

    View view;
    // This is a required lookup; a missing view fails with a message that names the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.text_view_common_back, "field 'textViewCommonBack' and method 'onClick'");
    target.textViewCommonBack = Utils.castView(view, R.id.text_view_common_back, "field 'textViewCommonBack'", TextView.class);
    commonBackView = view;
    // DebouncingOnClickListener ignores repeat clicks that come close together, then forwards the
    // click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.textViewCommonClientTitle = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title, "field 'textViewCommonClientTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_view_common_client_add, "field 'textViewCommonClientAdd' and method 'onClick'");
    target.textViewCommonClientAdd = Utils.castView(view, R.id.text_view_common_client_add, "field 'textViewCommonClientAdd'", TextView.class);
    commonClientAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.listViewBonusCoins = Utils.findRequiredViewAsType(source, R.id.list_view_bonus_coins, "field 'listViewBonusCoins'", ListView.class);
    target.xrefreshViewBonusCoins = Utils.findRequiredViewAsType(source, R.id.xrefresh_view_bonus_coins, "field 'xrefreshViewBonusCoins'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BonusCoinsActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewCommonBack = null;
    target.textViewCommonClientTitle = null;
    target.textViewCommonClientAdd = null;
    target.listViewBonusCoins = null;
    target.xrefreshViewBonusCoins = null;

    // Removing the listeners drops their references to the activity.
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    commonClientAddView.setOnClickListener(null);
    commonClientAddView = null;
  }
}
