/*
 * Connects FragmentMineFragment's seven view fields to views found by id under a given root view,
 * and clears them again on unbind. The constructor does all the lookups at once, and unbind nulls
 * the same fields and works only once per binding.
 */
package com.zallerio.superschool.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class FragmentMineFragment_ViewBinding implements Unbinder {
  private FragmentMineFragment target;

  @UiThread
  public FragmentMineFragment_ViewBinding(FragmentMineFragment target, View source) {
    this.target = target;

    // Each lookup throws straight away, naming the field, if source lacks the id or the view has
    // another type. A layout missing any of these ids therefore cannot be bound.
    target.radioButtonMessageHome = Utils.findRequiredViewAsType(source, R.id.radio_button_message_home, "field 'radioButtonMessageHome'", RadioButton.class);
    target.radioButtonMessageMessage = Utils.findRequiredViewAsType(source, R.id.radio_button_message_message, "field 'radioButtonMessageMessage'", RadioButton.class);
    target.radioButtonMessageList = Utils.findRequiredViewAsType(source, R.id.radio_button_message_list, "field 'radioButtonMessageList'", RadioButton.class);
    target.radioButtonMessageOther = Utils.findRequiredViewAsType(source, R.id.radio_button_message_other, "field 'radioButtonMessageOther'", RadioButton.class);
    target.radioGroupMessageTitle = Utils.findRequiredViewAsType(source, R.id.radio_group_message_title, "field 'radioGroupMessageTitle'", RadioGroup.class);
    target.viewPagerIm = Utils.findRequiredViewAsType(source, R.id.view_pager_im, "field 'viewPagerIm'", ViewPager.class);
    target.searchView_friend = Utils.findRequiredViewAsType(source, R.id.searchView_friend, "field 'searchView_friend'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMineFragment target = this.target;
    // A second unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding stops holding the fragment.
    this.target = null;

    target.radioButtonMessageHome = null;
    target.radioButtonMessageMessage = null;
    target.radioButtonMessageList = null;
    target.radioButtonMessageOther = null;
    target.radioGroupMessageTitle = null;
    target.viewPagerIm = null;
    target.searchView_friend = null;
  }
}
