/*
 * Wires the views of a LoginActivity to its fields and routes their events to its handlers, then
 * undoes that wiring. The constructor looks up each view by id in the source hierarchy and stores
 * it in the activity's field. For each clickable view it also keeps a private reference and
 * attaches a debounced click listener that forwards to setClick; the check box instead gets a
 * checked-change listener that calls setCheckBoxChange. unbind may run once, after the
 * constructor: it nulls the activity's fields, detaches the listeners through the kept references
 * and clears them, and a second call throws.
 */
package com.zallerio.superschool.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private LoginActivity target;

  /**
   * Views that carry listeners are kept here as plain View, so unbind can still detach the
   * listeners after the activity's fields have been nulled.
   */
  private View imageViewLoginBackView;
  private View checkBoxLoginView;
  private View buttonLoginView;
  private View textViewChangePasswordView;
  private View textViewSettingView;
  private View textViewBuyView;
  private View textViewChangePhoneNumberView;
  private View textViewGetCodeView;
  private View textViewAgreementProtocolView;
  private View imageViewLoginWechatView;
  private View imageViewLoginQQView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every id must already be in the
    // activity's content; binding before setContentView fails on the first lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, using the description string to name the
    // field and method in the error, so a layout without this id fails at bind time rather than on
    // first use.
    view = Utils.findRequiredView(source, R.id.image_view_login_back, "field 'imageViewLoginBack' and method 'setClick'");
    // castView checks that the found view is an ImageView and reports the field name if it is not.
    target.imageViewLoginBack = Utils.castView(view, R.id.image_view_login_back, "field 'imageViewLoginBack'", ImageView.class);
    imageViewLoginBackView = view;
    // The debouncing listener suppresses repeated clicks that arrive in quick succession, so
    // setClick is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same setClick, which must tell them apart from the
        // passed view, for example by its id.
        target.setClick(p0);
      }
    });
    // Views without handlers are looked up and cast in one step and are not kept here, because
    // unbind has no listener to detach from them.
    target.imageViewLoginLogo = Utils.findRequiredViewAsType(source, R.id.image_view_login_logo, "field 'imageViewLoginLogo'", ImageView.class);
    target.editTextUsername = Utils.findRequiredViewAsType(source, R.id.edit_text_username, "field 'editTextUsername'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.edit_text_password, "field 'editTextPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.check_box_login, "field 'checkBoxLogin' and method 'setCheckBoxChange'");
    target.checkBoxLogin = Utils.castView(view, R.id.check_box_login, "field 'checkBoxLogin'", CheckBox.class);
    checkBoxLoginView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.setCheckBoxChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_login, "field 'buttonLogin' and method 'setClick'");
    target.buttonLogin = Utils.castView(view, R.id.button_login, "field 'buttonLogin'", Button.class);
    buttonLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_change_password, "field 'textViewChangePassword' and method 'setClick'");
    target.textViewChangePassword = Utils.castView(view, R.id.text_view_change_password, "field 'textViewChangePassword'", TextView.class);
    textViewChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_login_setting, "field 'textViewSetting' and method 'setClick'");
    target.textViewSetting = Utils.castView(view, R.id.text_view_login_setting, "field 'textViewSetting'", TextView.class);
    textViewSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_buy_login, "field 'textViewBuy' and method 'setClick'");
    target.textViewBuy = Utils.castView(view, R.id.text_view_buy_login, "field 'textViewBuy'", TextView.class);
    textViewBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_login_phone_number, "field 'textViewChangePhoneNumber' and method 'setClick'");
    target.textViewChangePhoneNumber = Utils.castView(view, R.id.text_view_login_phone_number, "field 'textViewChangePhoneNumber'", TextView.class);
    textViewChangePhoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_getcode, "field 'textViewGetCode' and method 'setClick'");
    // The looked-up id names an edit text while the field is a TextView; the cast succeeds because
    // EditText is a subclass of TextView.
    target.textViewGetCode = Utils.castView(view, R.id.edit_text_getcode, "field 'textViewGetCode'", TextView.class);
    textViewGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_agreementprotocol, "field 'textViewAgreementProtocol' and method 'setClick'");
    target.textViewAgreementProtocol = Utils.castView(view, R.id.edit_text_agreementprotocol, "field 'textViewAgreementProtocol'", TextView.class);
    textViewAgreementProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_login_wechat, "field 'imageViewLoginWechat' and method 'setClick'");
    target.imageViewLoginWechat = Utils.castView(view, R.id.image_view_login_wechat, "field 'imageViewLoginWechat'", ImageView.class);
    imageViewLoginWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_login_qq, "field 'imageViewLoginQQ' and method 'setClick'");
    target.imageViewLoginQQ = Utils.castView(view, R.id.image_view_login_qq, "field 'imageViewLoginQQ'", ImageView.class);
    imageViewLoginQQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view hierarchy; any code that
    // reads these fields after unbind gets null.
    target.imageViewLoginBack = null;
    target.imageViewLoginLogo = null;
    target.editTextUsername = null;
    target.editTextPassword = null;
    target.checkBoxLogin = null;
    target.buttonLogin = null;
    target.textViewChangePassword = null;
    target.textViewSetting = null;
    target.textViewBuy = null;
    target.textViewChangePhoneNumber = null;
    target.textViewGetCode = null;
    target.textViewAgreementProtocol = null;
    target.imageViewLoginWechat = null;
    target.imageViewLoginQQ = null;

    // The anonymous listeners capture target, so they are removed here; otherwise the views would
    // keep the activity reachable after unbind.
    imageViewLoginBackView.setOnClickListener(null);
    imageViewLoginBackView = null;
    ((CompoundButton) checkBoxLoginView).setOnCheckedChangeListener(null);
    checkBoxLoginView = null;
    buttonLoginView.setOnClickListener(null);
    buttonLoginView = null;
    textViewChangePasswordView.setOnClickListener(null);
    textViewChangePasswordView = null;
    textViewSettingView.setOnClickListener(null);
    textViewSettingView = null;
    textViewBuyView.setOnClickListener(null);
    textViewBuyView = null;
    textViewChangePhoneNumberView.setOnClickListener(null);
    textViewChangePhoneNumberView = null;
    textViewGetCodeView.setOnClickListener(null);
    textViewGetCodeView = null;
    textViewAgreementProtocolView.setOnClickListener(null);
    textViewAgreementProtocolView = null;
    imageViewLoginWechatView.setOnClickListener(null);
    imageViewLoginWechatView = null;
    imageViewLoginQQView.setOnClickListener(null);
    imageViewLoginQQView = null;
  }
}
