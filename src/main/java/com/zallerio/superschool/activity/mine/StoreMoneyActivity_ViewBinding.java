/*
 * Binds StoreMoneyActivity's annotated fields by looking up each id under a source view and
 * casting the view to the field's declared type. It also sends clicks on the pay button to
 * setClick through a debouncing listener. unbind clears the fields and detaches that listener, and
 * it works only once per binding.
 */
package com.zallerio.superschool.activity.mine;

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

public class StoreMoneyActivity_ViewBinding implements Unbinder {
  private StoreMoneyActivity target;

  private View payNextClickView;

  @UiThread
  public StoreMoneyActivity_ViewBinding(StoreMoneyActivity target) {
    // Uses the window's decor view as the root, so every view in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreMoneyActivity_ViewBinding(final StoreMoneyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or has the wrong type; the quoted
    // description names the field in that error.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonRight = Utils.findRequiredViewAsType(source, R.id.tv_common_right, "field 'tvCommonRight'", TextView.class);
    target.ivCommonRight = Utils.findRequiredViewAsType(source, R.id.iv_common_right, "field 'ivCommonRight'", ImageView.class);
    target.et_cash_count = Utils.findRequiredViewAsType(source, R.id.et_cash_count, "field 'et_cash_count'", EditText.class);
    target.tv_cash_all = Utils.findRequiredViewAsType(source, R.id.tv_cash_all, "field 'tv_cash_all'", TextView.class);
    // Finding and casting in two steps lets one view serve both as the btn_pay_next field and as
    // the click source kept in payNextClickView.
    view = Utils.findRequiredView(source, R.id.btn_pay_next, "field 'btn_pay_next' and method 'setClick'");
    target.btn_pay_next = Utils.castView(view, R.id.btn_pay_next, "field 'btn_pay_next'", Button.class);
    payNextClickView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap opens the
    // payment popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreMoneyActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonRight = null;
    target.ivCommonRight = null;
    target.et_cash_count = null;
    target.tv_cash_all = null;
    target.btn_pay_next = null;

    // Detaching the listener drops the button's reference to the activity through the click
    // callback.
    payNextClickView.setOnClickListener(null);
    payNextClickView = null;
  }
}
