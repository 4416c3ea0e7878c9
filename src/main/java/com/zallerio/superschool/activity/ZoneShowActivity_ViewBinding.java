/*
 * Binds the zone-detail screen's views onto fields of a ZoneShowActivity and sends clicks on the
 * two share icons and on the share, comment and like rows to its setClick method. The one-argument
 * constructor searches the activity window's decor view, while the two-argument one accepts any
 * root, so binding has to happen after the layout is in place. Each clickable view is also kept in
 * a field here so unbind can detach its listener. Unbind nulls every activity field it filled and
 * may be called only once.
 */
package com.zallerio.superschool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;
import com.zallerio.superschool.im.ui.ChatInput;
import com.zallerio.superschool.util.NestedExpandaleListView;
import com.thinkcool.circletextimageview.CircleTextImageView;

public class ZoneShowActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. Unbind clears it and uses the resulting null to detect a second
   * call.
   */
  private ZoneShowActivity target;

  /**
   * These five views are kept only so unbind can remove their click listeners. The activity's own
   * fields for the same views are nulled separately.
   */
  private View shareWechatView;
  private View shareQqView;
  private View llInfoShareView;
  private View llInfoCommentView;
  private View llInfoLikeView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's current content.
   */
  @UiThread
  public ZoneShowActivity_ViewBinding(ZoneShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZoneShowActivity_ViewBinding(final ZoneShowActivity target, View source) {
    this.target = target;

    // A required lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a field is never left null.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonRight = Utils.findRequiredViewAsType(source, R.id.tv_common_right, "field 'tvCommonRight'", TextView.class);
    target.ivCommonRight = Utils.findRequiredViewAsType(source, R.id.iv_common_right, "field 'ivCommonRight'", ImageView.class);
    target.civ_itemzone_avatar = Utils.findRequiredViewAsType(source, R.id.civ_itemzone_avatar, "field 'civ_itemzone_avatar'", CircleTextImageView.class);
    target.tv_itemnzone_groupuser = Utils.findRequiredViewAsType(source, R.id.tv_itemnzone_groupuser, "field 'tv_itemnzone_groupuser'", TextView.class);
    target.tv_itemnzone_groupschool = Utils.findRequiredViewAsType(source, R.id.tv_itemnzone_groupschool, "field 'tv_itemnzone_groupschool'", TextView.class);
    target.tv_comment_groupcontent = Utils.findRequiredViewAsType(source, R.id.tv_comment_groupcontent, "field 'tv_comment_groupcontent'", TextView.class);
    target.gv_comment_imgs = Utils.findRequiredViewAsType(source, R.id.gv_comment_imgs, "field 'gv_comment_imgs'", GridView.class);
    target.tv_comment_distance = Utils.findRequiredViewAsType(source, R.id.tv_comment_distance, "field 'tv_comment_distance'", TextView.class);
    // Clickable views are fetched once as a plain View and then cast for the typed field, so the
    // field and the listener refer to the same instance.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_share_wechat, "field 'ivShareWechat' and method 'setClick'");
    target.ivShareWechat = Utils.castView(view, R.id.iv_share_wechat, "field 'ivShareWechat'", ImageView.class);
    shareWechatView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a quick double tap reaches setClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share setClick, which receives the clicked view and must tell
        // the views apart by its id.
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_qq, "field 'ivShareQQ' and method 'setClick'");
    target.ivShareQQ = Utils.castView(view, R.id.iv_share_qq, "field 'ivShareQQ'", ImageView.class);
    shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // Each lookup is independent, so placing this non-clickable list among the clickable views
    // does not affect binding.
    target.elCommonParent = Utils.findRequiredViewAsType(source, R.id.el_comment_parent, "field 'elCommonParent'", NestedExpandaleListView.class);
    view = Utils.findRequiredView(source, R.id.ll_info_share, "field 'llInfoShare' and method 'setClick'");
    target.llInfoShare = Utils.castView(view, R.id.ll_info_share, "field 'llInfoShare'", LinearLayout.class);
    llInfoShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info_comment, "field 'llInfoComment' and method 'setClick'");
    target.llInfoComment = Utils.castView(view, R.id.ll_info_comment, "field 'llInfoComment'", LinearLayout.class);
    llInfoCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info_like, "field 'llInfoLike' and method 'setClick'");
    target.llInfoLike = Utils.castView(view, R.id.ll_info_like, "field 'llInfoLike'", LinearLayout.class);
    llInfoLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.infoInputPanel = Utils.findRequiredViewAsType(source, R.id.info_input_panel, "field 'infoInputPanel'", ChatInput.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the field can be cleared right after the null check while
    // the activity's fields are still reachable.
    ZoneShowActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonRight = null;
    target.ivCommonRight = null;
    target.civ_itemzone_avatar = null;
    target.tv_itemnzone_groupuser = null;
    target.tv_itemnzone_groupschool = null;
    target.tv_comment_groupcontent = null;
    target.gv_comment_imgs = null;
    target.tv_comment_distance = null;
    target.ivShareWechat = null;
    target.ivShareQQ = null;
    target.elCommonParent = null;
    target.llInfoShare = null;
    target.llInfoComment = null;
    target.llInfoLike = null;
    target.infoInputPanel = null;

    // Removing the listeners drops the anonymous listeners, and with them their hold on the
    // activity, from views that may outlive this binding.
    shareWechatView.setOnClickListener(null);
    shareWechatView = null;
    shareQqView.setOnClickListener(null);
    shareQqView = null;
    llInfoShareView.setOnClickListener(null);
    llInfoShareView = null;
    llInfoCommentView.setOnClickListener(null);
    llInfoCommentView = null;
    llInfoLikeView.setOnClickListener(null);
    llInfoLikeView = null;
  }
}
