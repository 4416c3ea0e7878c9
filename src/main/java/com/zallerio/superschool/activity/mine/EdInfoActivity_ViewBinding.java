/*
 * Wires EdInfoActivity's annotated fields to views found by id under a source view, and routes
 * clicks on the head image and the confirm button to setClick. Every lookup is required, so
 * binding must come after the layout is set, and a missing id or wrong type fails at once. Clicks
 * go through ButterKnife's debouncing listener, which ignores rapid repeat clicks. unbind clears
 * the fields and listeners and may run only once.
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
import com.thinkcool.circletextimageview.CircleTextImageView;

public class EdInfoActivity_ViewBinding implements Unbinder {
  private EdInfoActivity target;

  /**
   * Kept so unbind can remove the click listeners from these two views.
   */
  private View civMyInfoHeadView;
  private View btnFragmentsuiConfirmView;

  @UiThread
  public EdInfoActivity_ViewBinding(EdInfoActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EdInfoActivity_ViewBinding(final EdInfoActivity target, View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonRight = Utils.findRequiredViewAsType(source, R.id.tv_common_right, "field 'tvCommonRight'", TextView.class);
    target.ivCommonRight = Utils.findRequiredViewAsType(source, R.id.iv_common_right, "field 'ivCommonRight'", ImageView.class);
    // A plain lookup followed by castView keeps the raw view for the listener, and any error
    // message names both the field and setClick.
    view = Utils.findRequiredView(source, R.id.civ_my_info_head, "field 'civMyInfoHead' and method 'setClick'");
    target.civMyInfoHead = Utils.castView(view, R.id.civ_my_info_head, "field 'civMyInfoHead'", CircleTextImageView.class);
    civMyInfoHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setClick(v);
      }
    });
    target.rgFragmentSuiGender = Utils.findRequiredViewAsType(source, R.id.rg_fragment_sui_gender, "field 'rgFragmentSuiGender'", RadioGroup.class);
    target.rbFragmentSuiMan = Utils.findRequiredViewAsType(source, R.id.rb_fragment_sui_man, "field 'rbFragmentSuiMan'", RadioButton.class);
    target.rbFragmentSuiWoman = Utils.findRequiredViewAsType(source, R.id.rb_fragment_sui_woman, "field 'rbFragmentSuiWoman'", RadioButton.class);
    target.et_add_zone_name = Utils.findRequiredViewAsType(source, R.id.et_add_zone_name, "field 'et_add_zone_name'", EditText.class);
    target.et_add_zone_signature = Utils.findRequiredViewAsType(source, R.id.et_add_zone_signature, "field 'et_add_zone_signature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_fragment_sui_confirm, "field 'btnFragmentsuiConfirm' and method 'setClick'");
    target.btnFragmentsuiConfirm = Utils.castView(view, R.id.btn_fragment_sui_confirm, "field 'btnFragmentsuiConfirm'", Button.class);
    btnFragmentsuiConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EdInfoActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonRight = null;
    target.ivCommonRight = null;
    target.civMyInfoHead = null;
    target.rgFragmentSuiGender = null;
    target.rbFragmentSuiMan = null;
    target.rbFragmentSuiWoman = null;
    target.et_add_zone_name = null;
    target.et_add_zone_signature = null;
    target.btnFragmentsuiConfirm = null;

    // Removing the listeners stops these views from calling setClick on the released activity.
    civMyInfoHeadView.setOnClickListener(null);
    civMyInfoHeadView = null;
    btnFragmentsuiConfirmView.setOnClickListener(null);
    btnFragmentsuiConfirmView = null;
  }
}
