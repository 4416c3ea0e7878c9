/*
 * Binds ChangePasswordActivity's four EditTexts and its submit button from a layout. Clicks on the
 * button are debounced and routed to onViewClicked. unbind nulls all five fields and removes the
 * click listener. Every lookup is required, so a layout missing one of these ids fails at bind
 * time rather than later.
 */
package com.zallerio.superschool.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View view2131296366;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Defaults the search root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.editTextOldPassword = Utils.findRequiredViewAsType(source, R.id.edit_text_old_password, "field 'editTextOldPassword'", EditText.class);
    target.editTextPasswordNew = Utils.findRequiredViewAsType(source, R.id.edit_text_password_new, "field 'editTextPasswordNew'", EditText.class);
    target.editTextPasswordMore = Utils.findRequiredViewAsType(source, R.id.edit_text_password_more, "field 'editTextPasswordMore'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_change_password, "field 'buttonchange' and method 'onViewClicked'");
    target.buttonchange = Utils.castView(view, R.id.button_change_password, "field 'buttonchange'", Button.class);
    // The button view is retained only so unbind can clear its listener.
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.editTextChangeUsername = Utils.findRequiredViewAsType(source, R.id.edit_text_change_username, "field 'editTextChangeUsername'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextOldPassword = null;
    target.editTextPasswordNew = null;
    target.editTextPasswordMore = null;
    target.buttonchange = null;
    target.editTextChangeUsername = null;

    view2131296366.setOnClickListener(null);
    view2131296366 = null;
  }
}
