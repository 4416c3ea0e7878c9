/*
 * Connects the form's views to FragmentHelpMeOther. The constructor finds each view by id in
 * source, assigns it to the matching target field, and gives the deadline TextView and the confirm
 * Button click listeners that both call target.onClick. unbind clears those fields and listeners,
 * and can be called only once.
 */
package com.zallerio.superschool.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class FragmentHelpMeOther_ViewBinding implements Unbinder {
  private FragmentHelpMeOther target;

  private View tvFragmentsuiOuttimeView;
  private View btnFragmentsuiConfirmView;

  /**
   * Utils.findRequiredViewAsType throws if a view is missing or has the wrong type; the quoted
   * field text names the field in that error.
   */
  @UiThread
  public FragmentHelpMeOther_ViewBinding(final FragmentHelpMeOther target, View source) {
    this.target = target;

    target.edZoneContent = Utils.findRequiredViewAsType(source, R.id.et_add_zone_content, "field 'edZoneContent'", EditText.class);
    target.tvZoneCount = Utils.findRequiredViewAsType(source, R.id.tv_add_zone_count, "field 'tvZoneCount'", TextView.class);
    target.et_add_zone_commission = Utils.findRequiredViewAsType(source, R.id.et_add_zone_commission, "field 'et_add_zone_commission'", EditText.class);
    target.et_add_zone_address = Utils.findRequiredViewAsType(source, R.id.et_add_zone_address, "field 'et_add_zone_address'", EditText.class);
    target.et_add_zone_tel = Utils.findRequiredViewAsType(source, R.id.et_add_zone_tel, "field 'et_add_zone_tel'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_fragment_sui_outtime, "field 'tvFragmentsuiOuttime' and method 'onClick'");
    target.tvFragmentsuiOuttime = Utils.castView(view, R.id.tv_fragment_sui_outtime, "field 'tvFragmentsuiOuttime'", TextView.class);
    // Kept so unbind can remove the listener later.
    tvFragmentsuiOuttimeView = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so a double tap on the deadline
    // field or the confirm button runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rgFragmentSuiGender = Utils.findRequiredViewAsType(source, R.id.rg_fragment_sui_gender, "field 'rgFragmentSuiGender'", RadioGroup.class);
    target.rbFragmentSuiAuto = Utils.findRequiredViewAsType(source, R.id.rb_fragment_sui_auto, "field 'rbFragmentSuiAuto'", RadioButton.class);
    target.rbFragmentSuiMan = Utils.findRequiredViewAsType(source, R.id.rb_fragment_sui_man, "field 'rbFragmentSuiMan'", RadioButton.class);
    target.rbFragmentSuiWoman = Utils.findRequiredViewAsType(source, R.id.rb_fragment_sui_woman, "field 'rbFragmentSuiWoman'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_fragment_sui_confirm, "field 'btnFragmentsuiConfirm' and method 'onClick'");
    target.btnFragmentsuiConfirm = Utils.castView(view, R.id.btn_fragment_sui_confirm, "field 'btnFragmentsuiConfirm'", Button.class);
    btnFragmentsuiConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHelpMeOther target = this.target;
    // target is cleared before the fields, so a second unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edZoneContent = null;
    target.tvZoneCount = null;
    target.et_add_zone_commission = null;
    target.et_add_zone_address = null;
    target.et_add_zone_tel = null;
    target.tvFragmentsuiOuttime = null;
    target.rgFragmentSuiGender = null;
    target.rbFragmentSuiAuto = null;
    target.rbFragmentSuiMan = null;
    target.rbFragmentSuiWoman = null;
    target.btnFragmentsuiConfirm = null;

    // Removing the listeners stops the views from keeping a reference to the fragment through
    // target.
    tvFragmentsuiOuttimeView.setOnClickListener(null);
    tvFragmentsuiOuttimeView = null;
    btnFragmentsuiConfirmView.setOnClickListener(null);
    btnFragmentsuiConfirmView = null;
  }
}
