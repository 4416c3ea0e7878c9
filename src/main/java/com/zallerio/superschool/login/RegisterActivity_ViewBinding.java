/*
 * Wires the views of a RegisterActivity to its fields and routes clicks on the back icon, the
 * right-hand header text and the submit button to its setClick. The constructor finds each view by
 * id, casts it and assigns it to the activity. The three clickable views are also kept here with a
 * debounced click listener attached. unbind, allowed once, nulls the activity's fields, removes
 * those three listeners and clears the kept references; a second call throws.
 */
package com.zallerio.superschool.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept so unbind can remove the click listeners after the activity's fields have been nulled.
   */
  private View ivCommonBackView;
  private View tvCommonRightView;
  private View buttonLoginView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the field and method named in the description if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'ivCommonBack' and method 'setClick'");
    target.ivCommonBack = Utils.castView(view, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    ivCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // Non-clickable views are looked up and cast in one step and not kept here, since unbind has
    // nothing to detach from them.
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_common_right, "field 'tvCommonRight' and method 'setClick'");
    target.tvCommonRight = Utils.castView(view, R.id.tv_common_right, "field 'tvCommonRight'", TextView.class);
    tvCommonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.ivCommonRight = Utils.findRequiredViewAsType(source, R.id.iv_common_right, "field 'ivCommonRight'", ImageView.class);
    target.editTextNewPW = Utils.findRequiredViewAsType(source, R.id.edit_text_newpw, "field 'editTextNewPW'", EditText.class);
    target.editTextREPW = Utils.findRequiredViewAsType(source, R.id.edit_text_repw, "field 'editTextREPW'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_login, "field 'buttonLogin' and method 'setClick'");
    target.buttonLogin = Utils.castView(view, R.id.button_login, "field 'buttonLogin'", Button.class);
    buttonLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.textViewHeadContent = Utils.findRequiredViewAsType(source, R.id.text_view_head_content, "field 'textViewHeadContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already cleared view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonRight = null;
    target.ivCommonRight = null;
    target.editTextNewPW = null;
    target.editTextREPW = null;
    target.buttonLogin = null;
    target.textViewHeadContent = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer keep it reachable.
    ivCommonBackView.setOnClickListener(null);
    ivCommonBackView = null;
    tvCommonRightView.setOnClickListener(null);
    tvCommonRightView = null;
    buttonLoginView.setOnClickListener(null);
    buttonLoginView = null;
  }
}
