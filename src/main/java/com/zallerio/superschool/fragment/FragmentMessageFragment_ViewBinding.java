/*
 * Binds the three title radio buttons, their radio group and the content frame of a
 * FragmentMessageFragment from its inflated layout, and nulls them all on unbind.
 * FragmentMessageFragment.initView reads these fields, so binding must finish before it runs.
 */
package com.zallerio.superschool.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class FragmentMessageFragment_ViewBinding implements Unbinder {
  private FragmentMessageFragment target;

  @UiThread
  public FragmentMessageFragment_ViewBinding(FragmentMessageFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view there has another type. A
    // layout missing any of these five views therefore fails at bind time.
    target.radioButtonMessageHome = Utils.findRequiredViewAsType(source, R.id.radio_button_message_home, "field 'radioButtonMessageHome'", RadioButton.class);
    target.radioButtonMessageMessage = Utils.findRequiredViewAsType(source, R.id.radio_button_message_message, "field 'radioButtonMessageMessage'", RadioButton.class);
    target.radioButtonMessageList = Utils.findRequiredViewAsType(source, R.id.radio_button_message_list, "field 'radioButtonMessageList'", RadioButton.class);
    target.radioGroupMessageTitle = Utils.findRequiredViewAsType(source, R.id.radio_group_message_title, "field 'radioGroupMessageTitle'", RadioGroup.class);
    target.frameLayoutMessage = Utils.findRequiredViewAsType(source, R.id.frame_layout_message, "field 'frameLayoutMessage'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMessageFragment target = this.target;
    // The target is cleared before its fields, so a repeated unbind fails fast instead of touching
    // the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButtonMessageHome = null;
    target.radioButtonMessageMessage = null;
    target.radioButtonMessageList = null;
    target.radioGroupMessageTitle = null;
    target.frameLayoutMessage = null;
  }
}
