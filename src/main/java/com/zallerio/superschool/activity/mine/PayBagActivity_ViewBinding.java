/*
 * Connects PayBagActivity to its layout by looking up each annotated view by id and storing it in
 * the activity's fields. The three clickable views also get a debouncing click listener that
 * forwards to setClick. The one-argument constructor searches from the window's decor view, so it
 * must run after the activity's content view is set. unbind reverses all of this once, clearing
 * the fields and listeners, and throws if called again.
 */
package com.zallerio.superschool.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class PayBagActivity_ViewBinding implements Unbinder {
  private PayBagActivity target;

  /**
   * Kept so unbind can remove the listener it set on that view.
   */
  private View view7f0903d4;

  private View view7f0903d7;

  private View view7f090774;

  @UiThread
  public PayBagActivity_ViewBinding(PayBagActivity target) {
    // Searches the whole window, so every bound id must exist somewhere in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayBagActivity_ViewBinding(final PayBagActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an ImageView. The
    // message string names the field in that error.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonRight = Utils.findRequiredViewAsType(source, R.id.tv_common_right, "field 'tvCommonRight'", TextView.class);
    target.ivCommonRight = Utils.findRequiredViewAsType(source, R.id.iv_common_right, "field 'ivCommonRight'", ImageView.class);
    // Looked up first as a plain View so the same reference can both be cast into the field and
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.rl_my_info_paybag, "field 'rlMyInfoPayBag' and method 'setClick'");
    target.rlMyInfoPayBag = Utils.castView(view, R.id.rl_my_info_paybag, "field 'rlMyInfoPayBag'", RelativeLayout.class);
    view7f0903d4 = view;
    // DebouncingOnClickListener suppresses repeated clicks arriving in quick succession, so a
    // double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_info_store, "field 'rlMyInfoStore' and method 'setClick'");
    target.rlMyInfoStore = Utils.castView(view, R.id.rl_my_info_store, "field 'rlMyInfoStore'", RelativeLayout.class);
    view7f0903d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_recode, "field 'tv_get_recode' and method 'setClick'");
    target.tv_get_recode = Utils.castView(view, R.id.tv_get_recode, "field 'tv_get_recode'", TextView.class);
    view7f090774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_pay_month = Utils.findRequiredViewAsType(source, R.id.tv_pay_month, "field 'tv_pay_month'", TextView.class);
    target.tv_pay_total = Utils.findRequiredViewAsType(source, R.id.tv_pay_total, "field 'tv_pay_total'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayBagActivity target = this.target;
    // target is set to null right after this check, so a second call to unbind fails here instead
    // of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonRight = null;
    target.ivCommonRight = null;
    target.rlMyInfoPayBag = null;
    target.rlMyInfoStore = null;
    target.tv_get_recode = null;
    target.tv_balance = null;
    target.tv_pay_month = null;
    target.tv_pay_total = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    view7f0903d4.setOnClickListener(null);
    view7f0903d4 = null;
    view7f0903d7.setOnClickListener(null);
    view7f0903d7 = null;
    view7f090774.setOnClickListener(null);
    view7f090774 = null;
  }
}
