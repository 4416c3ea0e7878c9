/*
 * Butter Knife binding for MainActivity: finds the title, the content frame and the bottom bar by
 * id, assigns them to its fields, and clears them again on unbind.
 */
package com.zallerio.superschool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;
import com.zallerio.superschool.view.boottom_bar.BottomBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Without an explicit root, lookups search the window's decor view, which is the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has a
    // different type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.containerMain = Utils.findRequiredViewAsType(source, R.id.container_main, "field 'containerMain'", FrameLayout.class);
    target.bottomViewMain = Utils.findRequiredViewAsType(source, R.id.bottom_view_main, "field 'bottomViewMain'", BottomBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.containerMain = null;
    target.bottomViewMain = null;
  }
}
