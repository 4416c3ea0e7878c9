/*
 * Binds the eight view fields of MsgHelpResultActivity to views in its layout and later clears
 * them. The constructor looks up each id under a root view and writes the result straight into the
 * activity's package-visible fields. unbind nulls those same fields, so it must follow
 * construction and may run only once.
 */
package com.zallerio.superschool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;
import com.thinkcool.circletextimageview.CircleTextImageView;

public class MsgHelpResultActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind. A null value here means the bindings are
   * already cleared.
   */
  private MsgHelpResultActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  @UiThread
  public MsgHelpResultActivity_ViewBinding(MsgHelpResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the field if the id is absent under source or
   * the view is not of the given class. Fields assigned before a failing lookup stay assigned.
   */
  @UiThread
  public MsgHelpResultActivity_ViewBinding(MsgHelpResultActivity target, View source) {
    this.target = target;

    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonRight = Utils.findRequiredViewAsType(source, R.id.tv_common_right, "field 'tvCommonRight'", TextView.class);
    target.ivCommonRight = Utils.findRequiredViewAsType(source, R.id.iv_common_right, "field 'ivCommonRight'", ImageView.class);
    target.civMyInfoHead = Utils.findRequiredViewAsType(source, R.id.civ_my_info_head, "field 'civMyInfoHead'", CircleTextImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.btn_fragment_sui_confirm = Utils.findRequiredViewAsType(source, R.id.btn_fragment_sui_confirm, "field 'btn_fragment_sui_confirm'", Button.class);
    target.btn_finish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btn_finish'", Button.class);
  }

  /**
   * Clears this.target before nulling the fields, so a second call hits the guard and throws
   * instead of running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    MsgHelpResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonRight = null;
    target.ivCommonRight = null;
    target.civMyInfoHead = null;
    target.tv_content = null;
    target.btn_fragment_sui_confirm = null;
    target.btn_finish = null;
  }
}
