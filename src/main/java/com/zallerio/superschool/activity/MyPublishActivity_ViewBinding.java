/*
 * Binds the eight view fields of MyPublishActivity, covering header views, two tab buttons, their
 * radio group and the pager, and clears them again. Construction writes each looked-up view into
 * the activity's package-visible field, and unbind nulls the same fields. unbind is valid exactly
 * once, after construction.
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

public class MyPublishActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null afterwards means the bindings have been cleared.
   */
  private MyPublishActivity target;

  /**
   * The decor view is the lookup root, so the layout must already be set on the activity or the
   * lookups fail.
   */
  @UiThread
  public MyPublishActivity_ViewBinding(MyPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class throws IllegalStateException naming the field.
   * Earlier assignments are kept.
   */
  @UiThread
  public MyPublishActivity_ViewBinding(MyPublishActivity target, View source) {
    this.target = target;

    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonRight = Utils.findRequiredViewAsType(source, R.id.tv_common_right, "field 'tvCommonRight'", TextView.class);
    target.ivCommonRight = Utils.findRequiredViewAsType(source, R.id.iv_common_right, "field 'ivCommonRight'", ImageView.class);
    target.radioButtonMessageHome = Utils.findRequiredViewAsType(source, R.id.radio_button_message_home, "field 'radioButtonMessageHome'", RadioButton.class);
    target.radioButtonMessageMessage = Utils.findRequiredViewAsType(source, R.id.radio_button_message_message, "field 'radioButtonMessageMessage'", RadioButton.class);
    target.radioGroupMessageTitle = Utils.findRequiredViewAsType(source, R.id.radio_group_message_title, "field 'radioGroupMessageTitle'", RadioGroup.class);
    target.viewPagerIm = Utils.findRequiredViewAsType(source, R.id.view_pager_im, "field 'viewPagerIm'", ViewPager.class);
  }

  /**
   * Clearing this.target first makes a second call throw at the guard. The nulled fields stop the
   * activity referencing its views after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonRight = null;
    target.ivCommonRight = null;
    target.radioButtonMessageHome = null;
    target.radioButtonMessageMessage = null;
    target.radioGroupMessageTitle = null;
    target.viewPagerIm = null;
  }
}
