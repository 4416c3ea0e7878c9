/*
 * Connects the views of SearchActivity to its annotated fields by looking each one up by resource
 * ID and casting it to the field's type, and unbind clears them again. The one-argument
 * constructor searches the activity window's decor view.
 */
package com.zallerio.superschool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has a different type, so all six views
    // must be in the layout.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonRight = Utils.findRequiredViewAsType(source, R.id.tv_common_right, "field 'tvCommonRight'", TextView.class);
    target.ivCommonRight = Utils.findRequiredViewAsType(source, R.id.iv_common_right, "field 'ivCommonRight'", ImageView.class);
    target.searchView_friend = Utils.findRequiredViewAsType(source, R.id.searchView_friend, "field 'searchView_friend'", SearchView.class);
    target.btn_search_now = Utils.findRequiredViewAsType(source, R.id.btn_search_now, "field 'btn_search_now'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Calling unbind twice throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared after the target reference is dropped, so this binding no longer keeps
    // the views reachable.
    target.ivCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonRight = null;
    target.ivCommonRight = null;
    target.searchView_friend = null;
    target.btn_search_now = null;
  }
}
