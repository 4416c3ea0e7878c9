/*
 * Binds the nine view fields of MyCollectActivity, covering header views, three tab buttons, their
 * radio group and the pager, and clears them again. The constructor writes each looked-up view
 * into the activity's package-visible field. unbind nulls the same fields and must run once, after
 * construction.
 */
package com.zallerio.superschool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class MyCollectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where null marks the bindings as cleared.
   */
  private MyCollectActivity target;

  /**
   * Looks views up under the window's decor view, so the activity's content view must be set
   * before this runs.
   */
  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another class throws IllegalStateException
   * naming the field. Fields bound before the failure keep their values.
   */
  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
    this.target = target;

    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonRight = Utils.findRequiredViewAsType(source, R.id.tv_common_right, "field 'tvCommonRight'", TextView.class);
    target.ivCommonRight = Utils.findRequiredViewAsType(source, R.id.iv_common_right, "field 'ivCommonRight'", ImageView.class);
    target.radioButtonMessageHome = Utils.findRequiredViewAsType(source, R.id.radio_button_message_home, "field 'radioButtonMessageHome'", RadioButton.class);
    target.radioButtonMessageMessage = Utils.findRequiredViewAsType(source, R.id.radio_button_message_message, "field 'radioButtonMessageMessage'", RadioButton.class);
    target.radioButtonMessageList = Utils.findRequiredViewAsType(source, R.id.radio_button_message_list, "field 'radioButtonMessageList'", RadioButton.class);
    target.radioGroupMessageTitle = Utils.findRequiredViewAsType(source, R.id.radio_group_message_title, "field 'radioGroupMessageTitle'", RadioGroup.class);
    target.viewPagerIm = Utils.findRequiredViewAsType(source, R.id.view_pager_im, "field 'viewPagerIm'", ViewPager.class);
  }

  /**
   * Takes and clears this.target first, so a repeated call throws at the guard instead of nulling
   * fields twice. Nulling the fields lets the activity drop its references to these views.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonRight = null;
    target.ivCommonRight = null;
    target.radioButtonMessageHome = null;
    target.radioButtonMessageMessage = null;
    target.radioButtonMessageList = null;
    target.radioGroupMessageTitle = null;
    target.viewPagerIm = null;
  }
}
