/*
 * Connects JudgeCodeActivity's ten view fields to a layout. Clicks on the back icon, the
 * right-hand text and the login button each go through a debouncing listener to setClick with the
 * clicked view, and setClick tells them apart by id. The three clickable views are also kept in
 * fields so unbind can remove their listeners after nulling every bound field. Required lookups
 * make a missing or wrongly typed view fail during binding.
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

public class JudgeCodeActivity_ViewBinding implements Unbinder {
  private JudgeCodeActivity target;

  private View view2131296803;

  private View view2131298700;

  private View view2131296367;

  @UiThread
  public JudgeCodeActivity_ViewBinding(JudgeCodeActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JudgeCodeActivity_ViewBinding(final JudgeCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'ivCommonBack' and method 'setClick'");
    target.ivCommonBack = Utils.castView(view, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    // Back icon retained so its listener can be removed in unbind.
    view2131296803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets setClick pick its branch by the view's id.
        target.setClick(p0);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_common_right, "field 'tvCommonRight' and method 'setClick'");
    target.tvCommonRight = Utils.castView(view, R.id.tv_common_right, "field 'tvCommonRight'", TextView.class);
    // Right-hand text retained the same way; it shares setClick with the back icon.
    view2131298700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.ivCommonRight = Utils.findRequiredViewAsType(source, R.id.iv_common_right, "field 'ivCommonRight'", ImageView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.text_view_receiver, "field 'tvReceiver'", TextView.class);
    target.editTextCode1 = Utils.findRequiredViewAsType(source, R.id.edit_text_code1, "field 'editTextCode1'", EditText.class);
    target.editTextCode2 = Utils.findRequiredViewAsType(source, R.id.edit_text_code2, "field 'editTextCode2'", EditText.class);
    target.editTextCode3 = Utils.findRequiredViewAsType(source, R.id.edit_text_code3, "field 'editTextCode3'", EditText.class);
    target.editTextCode4 = Utils.findRequiredViewAsType(source, R.id.edit_text_code4, "field 'editTextCode4'", EditText.class);
    // The login button needs a click listener too, so it is found as a plain view and then cast,
    // rather than being found directly as its type.
    view = Utils.findRequiredView(source, R.id.button_login, "field 'buttonLogin' and method 'setClick'");
    target.buttonLogin = Utils.castView(view, R.id.button_login, "field 'buttonLogin'", Button.class);
    view2131296367 = view;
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
    JudgeCodeActivity target = this.target;
    // A repeated unbind throws, because target is nulled on the first call before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonRight = null;
    target.ivCommonRight = null;
    target.tvReceiver = null;
    target.editTextCode1 = null;
    target.editTextCode2 = null;
    target.editTextCode3 = null;
    target.editTextCode4 = null;
    target.buttonLogin = null;

    // Listeners are removed from the three retained views so they no longer call into the
    // activity.
    view2131296803.setOnClickListener(null);
    view2131296803 = null;
    view2131298700.setOnClickListener(null);
    view2131298700 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
  }
}
