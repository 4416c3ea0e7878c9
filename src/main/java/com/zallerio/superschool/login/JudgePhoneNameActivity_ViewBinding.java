/*
 * Connects JudgePhoneNameActivity's annotated fields and handlers to the views in its layout. The
 * constructor finds each view by id under the source view (the window's decor view by default) and
 * casts it to the field's type. For the four clickable views it installs debouncing listeners that
 * all forward to setClick, and it adds a checked-change listener on the checkbox that forwards to
 * setCheckBoxChange. Views carrying listeners are also kept in private fields so that unbind can
 * detach them, and unbind clears everything and may run only once.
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

public class JudgePhoneNameActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind sees null and throws.
   */
  private JudgePhoneNameActivity target;

  /**
   * Each of these fields keeps one view that has a listener, so unbind can remove that listener
   * after the target's fields are cleared.
   */
  private View view2131296367;

  private View view2131297679;

  private View view2131296391;

  private View view2131296803;

  private View view2131298700;

  @UiThread
  public JudgePhoneNameActivity_ViewBinding(JudgePhoneNameActivity target) {
    // Uses the decor view as the search root, so it must run after setContentView has inflated the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JudgePhoneNameActivity_ViewBinding(final JudgePhoneNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in the message, so
    // a layout missing any of these ids fails when binding.
    view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'ivCommonBack' and method 'setClick'");
    target.ivCommonBack = Utils.castView(view, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    view2131296803 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released, so a quick double tap reaches setClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_common_right, "field 'tvCommonRight' and method 'setClick'");
    target.tvCommonRight = Utils.castView(view, R.id.tv_common_right, "field 'tvCommonRight'", TextView.class);
    view2131298700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.ivCommonRight = Utils.findRequiredViewAsType(source, R.id.iv_common_right, "field 'ivCommonRight'", ImageView.class);
    target.editTextUsername = Utils.findRequiredViewAsType(source, R.id.edit_text_username, "field 'editTextUsername'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.edit_text_password, "field 'editTextPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.check_box_login, "field 'checkBoxLogin' and method 'setCheckBoxChange'");
    target.checkBoxLogin = Utils.castView(view, R.id.check_box_login, "field 'checkBoxLogin'", CheckBox.class);
    view2131296391 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.setCheckBoxChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_login, "field 'buttonLogin' and method 'setClick'");
    target.buttonLogin = Utils.castView(view, R.id.button_login, "field 'buttonLogin'", Button.class);
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_change_password, "field 'textViewChangePassword' and method 'setClick'");
    target.textViewChangePassword = Utils.castView(view, R.id.text_view_change_password, "field 'textViewChangePassword'", TextView.class);
    view2131297679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.textViewHeadContent = Utils.findRequiredViewAsType(source, R.id.text_view_head_content, "field 'textViewHeadContent'", TextView.class);
    target.textViewPwRule = Utils.findRequiredViewAsType(source, R.id.text_view_pw_rule, "field 'textViewPwRule'", TextView.class);
    target.textViewSelfLogin = Utils.findRequiredViewAsType(source, R.id.text_view_self_login, "field 'textViewSelfLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JudgePhoneNameActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer references its views after unbind.
    target.ivCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonRight = null;
    target.ivCommonRight = null;
    target.editTextUsername = null;
    target.editTextPassword = null;
    target.checkBoxLogin = null;
    target.buttonLogin = null;
    target.textViewChangePassword = null;
    target.textViewHeadContent = null;
    target.textViewPwRule = null;
    target.textViewSelfLogin = null;

    // Listeners are detached before the references are dropped, because each anonymous listener
    // holds target and would otherwise stay attached to the view.
    view2131296803.setOnClickListener(null);
    view2131296803 = null;
    view2131298700.setOnClickListener(null);
    view2131298700 = null;
    ((CompoundButton) view2131296391).setOnCheckedChangeListener(null);
    view2131296391 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131297679.setOnClickListener(null);
    view2131297679 = null;
  }
}
