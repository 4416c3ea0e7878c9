/*
 * Connects CashActivity's annotated view fields to views found under a root view. It also sends
 * clicks from four of those views to CashActivity.setClick. Each clickable view is also kept in a
 * private field, so unbind can remove its listener later. unbind clears every bound field on the
 * activity and works only once; a second call throws.
 */
package com.zallerio.superschool.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class CashActivity_ViewBinding implements Unbinder {
    private CashActivity target;

    /**
     * One field per clickable view, in the order the views are bound below. These fields exist
     * only so unbind can detach the listeners.
     */
    private View view2131297286;
    private View view2131297289;
    private View view2131298685;
    private View view2131296347;

    @UiThread
    public CashActivity_ViewBinding(CashActivity target) {
        // Uses the window's decor view as the root. Every id below must already be present in the
        // layout, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CashActivity_ViewBinding(final CashActivity target, View source) {
        this.target = target;

        View view;
        target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
        target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
        target.tvCommonRight = Utils.findRequiredViewAsType(source, R.id.tv_common_right, "field 'tvCommonRight'", TextView.class);
        target.ivCommonRight = Utils.findRequiredViewAsType(source, R.id.iv_common_right, "field 'ivCommonRight'", ImageView.class);
        // A single lookup serves both the field and the click listener. The quoted text names the
        // field and method in the error thrown when the view is missing.
        view = Utils.findRequiredView(source, R.id.rl_my_info_paybag, "field 'rlMyInfoPayBag' and method 'setClick'");
        target.rlMyInfoPayBag = Utils.castView(view, R.id.rl_my_info_paybag, "field 'rlMyInfoPayBag'", RelativeLayout.class);
        view2131297286 = view;
        // The debouncing listener drops a click that comes too soon after another one. For
        // example, a double tap on btn_pay_next does not reach setClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_info_store, "field 'rlMyInfoStore' and method 'setClick'");
        target.rlMyInfoStore = Utils.castView(view, R.id.rl_my_info_store, "field 'rlMyInfoStore'", RelativeLayout.class);
        view2131297289 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        // These views are bound as fields only and get no listener, so setClick never sees them.
        target.iv_pay_wechat = Utils.findRequiredViewAsType(source, R.id.iv_pay_wechat, "field 'iv_pay_wechat'", ImageView.class);
        target.iv_pay_zfb = Utils.findRequiredViewAsType(source, R.id.iv_pay_zfb, "field 'iv_pay_zfb'", ImageView.class);
        target.et_cash_count = Utils.findRequiredViewAsType(source, R.id.et_cash_count, "field 'et_cash_count'", EditText.class);
        target.tv_cash_balance = Utils.findRequiredViewAsType(source, R.id.tv_cash_balance, "field 'tv_cash_balance'", TextView.class);
        // tv_cash_all is a TextView but still gets a click listener. Tapping it fills the amount
        // field with the whole balance.
        view = Utils.findRequiredView(source, R.id.tv_cash_all, "field 'tv_cash_all' and method 'setClick'");
        target.tv_cash_all = Utils.castView(view, R.id.tv_cash_all, "field 'tv_cash_all'", TextView.class);
        view2131298685 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pay_next, "field 'btn_pay_next' and method 'setClick'");
        target.btn_pay_next = Utils.castView(view, R.id.btn_pay_next, "field 'btn_pay_next'", Button.class);
        view2131296347 = view;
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
        CashActivity target = this.target;
        // Because target is set to null just below, a second unbind reaches this check and throws
        // instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity no longer holds its views after unbinding.
        target.ivCommonBack = null;
        target.tvCommonTitle = null;
        target.tvCommonRight = null;
        target.ivCommonRight = null;
        target.rlMyInfoPayBag = null;
        target.rlMyInfoStore = null;
        target.iv_pay_wechat = null;
        target.iv_pay_zfb = null;
        target.et_cash_count = null;
        target.tv_cash_balance = null;
        target.tv_cash_all = null;
        target.btn_pay_next = null;

        // Each listener holds the activity through target, so it is removed before the view
        // reference is dropped.
        view2131297286.setOnClickListener(null);
        view2131297286 = null;
        view2131297289.setOnClickListener(null);
        view2131297289 = null;
        view2131298685.setOnClickListener(null);
        view2131298685 = null;
        view2131296347.setOnClickListener(null);
        view2131296347 = null;
    }
}
