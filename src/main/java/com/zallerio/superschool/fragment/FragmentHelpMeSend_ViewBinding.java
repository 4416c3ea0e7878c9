/*
 * Binds FragmentHelpMeSend's eleven view fields from the source view and routes clicks on the
 * end-time text and the confirm button to target.onClick. unbind clears the same fields, detaches
 * both click listeners and drops the target, so it can run only once per binding.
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

/**
 * Created with the fragment and its root view; unbind is the only way the references taken here
 * are released.
 */
public class FragmentHelpMeSend_ViewBinding implements Unbinder {
  private FragmentHelpMeSend target;

  /**
   * Keeps the confirm button so unbind can remove its click listener.
   */
  private View view2131296343;

  /**
   * Keeps the end-time text view so unbind can remove its click listener.
   */
  private View view2131298723;

  @UiThread
  public FragmentHelpMeSend_ViewBinding(final FragmentHelpMeSend target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, and the
    // quoted description names the field in that error.
    target.edZoneContent = Utils.findRequiredViewAsType(source, R.id.et_add_zone_content, "field 'edZoneContent'", EditText.class);
    target.tvZoneCount = Utils.findRequiredViewAsType(source, R.id.tv_add_zone_count, "field 'tvZoneCount'", TextView.class);
    target.et_add_zone_commission = Utils.findRequiredViewAsType(source, R.id.et_add_zone_commission, "field 'et_add_zone_commission'", EditText.class);
    target.et_add_zone_address = Utils.findRequiredViewAsType(source, R.id.et_add_zone_address, "field 'et_add_zone_address'", EditText.class);
    target.et_add_zone_tel = Utils.findRequiredViewAsType(source, R.id.et_add_zone_tel, "field 'et_add_zone_tel'", EditText.class);
    // The view is fetched once and then cast, because the same instance also needs a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_fragment_sui_outtime, "field 'tvFragmentsuiOuttime' and method 'onClick'");
    target.tvFragmentsuiOuttime = Utils.castView(view, R.id.tv_fragment_sui_outtime, "field 'tvFragmentsuiOuttime'", TextView.class);
    view2131298723 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding the view to
    // target.onClick.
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
    view2131296343 = view;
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
    FragmentHelpMeSend target = this.target;
    // A second call finds target null and throws instead of clearing twice.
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

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    view2131298723.setOnClickListener(null);
    view2131298723 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
  }
}
