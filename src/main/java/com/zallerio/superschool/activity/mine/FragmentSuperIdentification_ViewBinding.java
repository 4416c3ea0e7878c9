/*
 * Connects FragmentSuperIdentification to its layout. The constructor looks up each required view
 * by id, casts it and assigns it to the matching target field. It also routes clicks on the
 * graduation-date text and the confirm button to target.onClick. unbind reverses all of this and
 * may run once per binding.
 */
package com.zallerio.superschool.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class FragmentSuperIdentification_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value marks the binding as already released.
   */
  private FragmentSuperIdentification target;

  /**
   * Kept so that unbind can detach the date view's click listener.
   */
  private View view2131298723;

  /**
   * Kept so that unbind can detach the confirm button's click listener.
   */
  private View view2131296343;

  @UiThread
  public FragmentSuperIdentification_ViewBinding(final FragmentSuperIdentification target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the id is absent or the
    // view has another type.
    target.etFragmentsuiName = Utils.findRequiredViewAsType(source, R.id.et_fragment_sui_name, "field 'etFragmentsuiName'", EditText.class);
    target.etFragmentsuiIc = Utils.findRequiredViewAsType(source, R.id.et_fragment_sui_ic, "field 'etFragmentsuiIc'", EditText.class);
    target.etFragmentsuiSchool = Utils.findRequiredViewAsType(source, R.id.et_fragment_sui_school, "field 'etFragmentsuiSchool'", EditText.class);
    target.etFragmentsuiMajor = Utils.findRequiredViewAsType(source, R.id.et_fragment_sui_major, "field 'etFragmentsuiMajor'", EditText.class);
    target.etFragmentsuiAge = Utils.findRequiredViewAsType(source, R.id.et_fragment_sui_age, "field 'etFragmentsuiAge'", EditText.class);
    target.etFragmentsuiPhone = Utils.findRequiredViewAsType(source, R.id.et_fragment_sui_phone, "field 'etFragmentsuiPhone'", EditText.class);
    // Looked up as a plain View first because it serves both as a field and as a click target;
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.tv_fragment_sui_outtime, "field 'tvFragmentsuiOuttime' and method 'onClick'");
    target.tvFragmentsuiOuttime = Utils.castView(view, R.id.tv_fragment_sui_outtime, "field 'tvFragmentsuiOuttime'", TextView.class);
    view2131298723 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rgFragmentSuiGender = Utils.findRequiredViewAsType(source, R.id.rg_fragment_sui_gender, "field 'rgFragmentSuiGender'", RadioGroup.class);
    target.rbFragmentSuiMan = Utils.findRequiredViewAsType(source, R.id.rb_fragment_sui_man, "field 'rbFragmentSuiMan'", RadioButton.class);
    target.rbFragmentSuiWoman = Utils.findRequiredViewAsType(source, R.id.rb_fragment_sui_woman, "field 'rbFragmentSuiWoman'", RadioButton.class);
    target.ivFragmentSuiStic = Utils.findRequiredViewAsType(source, R.id.iv_fragment_sui_stic, "field 'ivFragmentSuiStic'", ImageView.class);
    target.ivFragmentSuiPic = Utils.findRequiredViewAsType(source, R.id.iv_fragment_sui_pic, "field 'ivFragmentSuiPic'", ImageView.class);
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
    FragmentSuperIdentification target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFragmentsuiName = null;
    target.etFragmentsuiIc = null;
    target.etFragmentsuiSchool = null;
    target.etFragmentsuiMajor = null;
    target.etFragmentsuiAge = null;
    target.etFragmentsuiPhone = null;
    target.tvFragmentsuiOuttime = null;
    target.rgFragmentSuiGender = null;
    target.rbFragmentSuiMan = null;
    target.rbFragmentSuiWoman = null;
    target.ivFragmentSuiStic = null;
    target.ivFragmentSuiPic = null;
    target.btnFragmentsuiConfirm = null;

    // Detaching the listeners ensures the views no longer reference the target after unbinding.
    view2131298723.setOnClickListener(null);
    view2131298723 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
  }
}
