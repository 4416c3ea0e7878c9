/*
 * Binds AddHelpActivity's header, tab-button and pager fields to the views with matching ids, and
 * clears them in unbind. Each lookup fails with the quoted field name if its id is missing or has
 * a different type. No click listeners are set here; the activity registers its own in initView.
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

public class AddHelpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws IllegalStateException.
   */
  private AddHelpActivity target;

  @UiThread
  public AddHelpActivity_ViewBinding(AddHelpActivity target) {
    // Looks up views under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHelpActivity_ViewBinding(AddHelpActivity target, View source) {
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

  @Override
  @CallSuper
  public void unbind() {
    AddHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind fails straight away.
    this.target = null;

    // After unbinding, the activity no longer holds the views, and reading these fields gives
    // null.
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
