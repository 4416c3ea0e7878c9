/*
 * Connects the views of OrderCenterActivity to its annotated fields by looking each one up by
 * resource ID and casting it to the field's type, and unbind clears them again. The one-argument
 * constructor searches the activity window's decor view, so the layout must already be set when it
 * runs.
 */
package com.zallerio.superschool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.zallerio.superschool.R;

public class OrderCenterActivity_ViewBinding implements Unbinder {
  private OrderCenterActivity target;

  @UiThread
  public OrderCenterActivity_ViewBinding(OrderCenterActivity target) {
    // Searches the whole window, which includes the layout set with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCenterActivity_ViewBinding(OrderCenterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from source or the view has a different type, so a
    // layout lacking any of these nine views fails here.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonRight = Utils.findRequiredViewAsType(source, R.id.tv_common_right, "field 'tvCommonRight'", TextView.class);
    target.ivCommonRight = Utils.findRequiredViewAsType(source, R.id.iv_common_right, "field 'ivCommonRight'", ImageView.class);
    target.radioButtonMessageHome = Utils.findRequiredViewAsType(source, R.id.radio_button_message_home, "field 'radioButtonMessageHome'", RadioButton.class);
    target.radioButtonMessageMessage = Utils.findRequiredViewAsType(source, R.id.radio_button_message_message, "field 'radioButtonMessageMessage'", RadioButton.class);
    target.radioGroupMessageTitle = Utils.findRequiredViewAsType(source, R.id.radio_group_message_title, "field 'radioGroupMessageTitle'", RadioGroup.class);
    target.refreshViewClient = Utils.findRequiredViewAsType(source, R.id.refresh_view_zone_fragment, "field 'refreshViewClient'", XRefreshView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view_zone, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCenterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be freed while the activity object may still live.
    target.ivCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonRight = null;
    target.ivCommonRight = null;
    target.radioButtonMessageHome = null;
    target.radioButtonMessageMessage = null;
    target.radioGroupMessageTitle = null;
    target.refreshViewClient = null;
    target.listView = null;
  }
}
