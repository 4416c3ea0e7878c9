/*
 * Binds TopicMineActivity's five view fields by id under a source view, casting each to its
 * declared type, with no click handlers. unbind sets the fields back to null and throws if the
 * binding is already cleared.
 */
package com.zallerio.superschool.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;
import com.zallerio.superschool.util.MyGridView;

public class TopicMineActivity_ViewBinding implements Unbinder {
  private TopicMineActivity target;

  @UiThread
  public TopicMineActivity_ViewBinding(TopicMineActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicMineActivity_ViewBinding(TopicMineActivity target, View source) {
    this.target = target;

    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonRight = Utils.findRequiredViewAsType(source, R.id.tv_common_right, "field 'tvCommonRight'", TextView.class);
    target.ivCommonRight = Utils.findRequiredViewAsType(source, R.id.iv_common_right, "field 'ivCommonRight'", ImageView.class);
    // The cast fails if the gv_add_zone_pic element in the layout is not a MyGridView.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_add_zone_pic, "field 'gridView'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicMineActivity target = this.target;
    // Guards against a second unbind, which throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonRight = null;
    target.ivCommonRight = null;
    target.gridView = null;
  }
}
