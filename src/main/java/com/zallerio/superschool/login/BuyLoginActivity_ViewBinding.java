/*
 * Wires BuyLoginActivity's annotated fields and click handler to views found in a layout, and
 * undoes that on unbind. The constructor looks up each required view by id and casts it into the
 * activity's field. It also puts a debouncing click listener on the back bar that calls onClick.
 * unbind nulls the activity's fields and detaches that listener, so the binding no longer
 * references the activity's views.
 */
package com.zallerio.superschool.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class BuyLoginActivity_ViewBinding implements Unbinder {
  private BuyLoginActivity target;

  private View view2131297202;

  @UiThread
  public BuyLoginActivity_ViewBinding(BuyLoginActivity target) {
    // With no explicit root, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyLoginActivity_ViewBinding(final BuyLoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_work_together, "field 'relativeLayoutCommonBackWorkTogether' and method 'onClick'");
    target.relativeLayoutCommonBackWorkTogether = Utils.castView(view, R.id.relative_layout_common_back_work_together, "field 'relativeLayoutCommonBackWorkTogether'", RelativeLayout.class);
    // The back bar is kept only so unbind can remove its click listener later.
    view2131297202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.textViewCommonWorkTogetherTitle = Utils.findRequiredViewAsType(source, R.id.text_view_common_work_together_title, "field 'textViewCommonWorkTogetherTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyLoginActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutCommonBackWorkTogether = null;
    target.textViewCommonWorkTogetherTitle = null;

    view2131297202.setOnClickListener(null);
    view2131297202 = null;
  }
}
