/*
 * Connects HelpShowActivity's detail-screen views to its fields, including views of the custom
 * types CircleTextImageView, NestedExpandaleListView and ChatInput. Construction looks up each
 * view by resource id under a root view, and each lookup fails if the id is missing or the view is
 * not of the requested class. Three clickable layouts (share, comment, like) get debounced
 * listeners that all call the activity's single setClick, which must tell them apart by the view
 * it receives. Those three views are kept in fields so unbind can detach their listeners after
 * nulling every bound field, and unbind may run only once.
 */
package com.zallerio.superschool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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

public class HelpShowActivity_ViewBinding implements Unbinder {
  private HelpShowActivity target;

  /**
   * Share layout, kept so unbind can remove its click listener.
   */
  private View view2131296978;

  /**
   * Comment layout, kept so unbind can remove its click listener.
   */
  private View view2131296976;

  /**
   * Like layout, kept so unbind can remove its click listener.
   */
  private View view2131296977;

  @UiThread
  public HelpShowActivity_ViewBinding(HelpShowActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpShowActivity_ViewBinding(final HelpShowActivity target, View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonRight = Utils.findRequiredViewAsType(source, R.id.tv_common_right, "field 'tvCommonRight'", TextView.class);
    target.ivCommonRight = Utils.findRequiredViewAsType(source, R.id.iv_common_right, "field 'ivCommonRight'", ImageView.class);
    target.item_msghelp_avatar = Utils.findRequiredViewAsType(source, R.id.item_msghelp_avatar, "field 'item_msghelp_avatar'", CircleTextImageView.class);
    target.item_msghelp_name = Utils.findRequiredViewAsType(source, R.id.item_msghelp_name, "field 'item_msghelp_name'", TextView.class);
    target.item_msghelp_time = Utils.findRequiredViewAsType(source, R.id.item_msghelp_time, "field 'item_msghelp_time'", TextView.class);
    target.item_msghelp_school = Utils.findRequiredViewAsType(source, R.id.item_msghelp_school, "field 'item_msghelp_school'", TextView.class);
    target.item_msghelp_content = Utils.findRequiredViewAsType(source, R.id.item_msghelp_content, "field 'item_msghelp_content'", TextView.class);
    target.tv_comment_distance = Utils.findRequiredViewAsType(source, R.id.tv_comment_distance, "field 'tv_comment_distance'", TextView.class);
    target.item_msghelp_commission = Utils.findRequiredViewAsType(source, R.id.item_msghelp_commission, "field 'item_msghelp_commission'", TextView.class);
    target.tv_comment_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment_comment, "field 'tv_comment_comment'", TextView.class);
    target.tv_comment_like = Utils.findRequiredViewAsType(source, R.id.tv_comment_like, "field 'tv_comment_like'", TextView.class);
    // Requested as ImageView, so the view under this id must be an ImageView and the field's
    // declared type must accept one, or binding fails.
    target.tv_comment_share = Utils.findRequiredViewAsType(source, R.id.tv_comment_share, "field 'tv_comment_share'", ImageView.class);
    target.item_help_grab = Utils.findRequiredViewAsType(source, R.id.item_help_grab, "field 'item_help_grab'", TextView.class);
    target.item_msghelp_endtime = Utils.findRequiredViewAsType(source, R.id.item_msghelp_endtime, "field 'item_msghelp_endtime'", TextView.class);
    target.item_msghelp_sex = Utils.findRequiredViewAsType(source, R.id.item_msghelp_sex, "field 'item_msghelp_sex'", TextView.class);
    target.item_msghelp_tel = Utils.findRequiredViewAsType(source, R.id.item_msghelp_tel, "field 'item_msghelp_tel'", TextView.class);
    target.elCommonParent = Utils.findRequiredViewAsType(source, R.id.el_comment_parent, "field 'elCommonParent'", NestedExpandaleListView.class);
    // The local variable view is reused for each clickable layout. Each value is stored in its
    // field and its stored-view slot before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.ll_info_share, "field 'llInfoShare' and method 'setClick'");
    target.llInfoShare = Utils.castView(view, R.id.ll_info_share, "field 'llInfoShare'", LinearLayout.class);
    view2131296978 = view;
    // Each of the three listeners forwards to the same setClick and passes the tapped view.
    // setClick therefore dispatches on that view, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // Comment layout, wired the same way as share, with the same setClick handler.
    view = Utils.findRequiredView(source, R.id.ll_info_comment, "field 'llInfoComment' and method 'setClick'");
    target.llInfoComment = Utils.castView(view, R.id.ll_info_comment, "field 'llInfoComment'", LinearLayout.class);
    view2131296976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // Like layout, wired the same way, which completes the three views released at the end of
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_info_like, "field 'llInfoLike' and method 'setClick'");
    target.llInfoLike = Utils.castView(view, R.id.ll_info_like, "field 'llInfoLike'", LinearLayout.class);
    view2131296977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // Bound after the listeners are installed. The lookups are independent, so this order has no
    // effect on the result.
    target.infoInputPanel = Utils.findRequiredViewAsType(source, R.id.info_input_panel, "field 'infoInputPanel'", ChatInput.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpShowActivity target = this.target;
    // target is nulled before any field, so a repeated unbind throws here rather than touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonRight = null;
    target.ivCommonRight = null;
    target.item_msghelp_avatar = null;
    target.item_msghelp_name = null;
    target.item_msghelp_time = null;
    target.item_msghelp_school = null;
    target.item_msghelp_content = null;
    target.tv_comment_distance = null;
    target.item_msghelp_commission = null;
    target.tv_comment_comment = null;
    target.tv_comment_like = null;
    target.tv_comment_share = null;
    target.item_help_grab = null;
    target.item_msghelp_endtime = null;
    target.item_msghelp_sex = null;
    target.item_msghelp_tel = null;
    target.elCommonParent = null;
    target.llInfoShare = null;
    target.llInfoComment = null;
    target.llInfoLike = null;
    target.infoInputPanel = null;

    // Each listener references the activity, so all three must be cleared to release it. These
    // stored views are non-null only for a binding that completed construction.
    view2131296978.setOnClickListener(null);
    view2131296978 = null;
    view2131296976.setOnClickListener(null);
    view2131296976 = null;
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
  }
}
