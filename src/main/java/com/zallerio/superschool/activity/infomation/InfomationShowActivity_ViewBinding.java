/*
 * Connects InfomationShowActivity's view fields to views found under a source view, and sends
 * clicks from five of them to target.setClick. The constructor looks up every field by id through
 * Utils. For clickable views it also keeps the view in a view... field and attaches a debouncing
 * listener. unbind reverses all of this: it nulls the target's fields, removes the listeners and
 * drops the kept views, and only one call is allowed.
 */
package com.zallerio.superschool.activity.infomation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;
import com.zallerio.superschool.im.ui.ChatInput;
import com.zallerio.superschool.util.NestedExpandaleListView;

public class InfomationShowActivity_ViewBinding implements Unbinder {
  private InfomationShowActivity target;

  /**
   * Each view... field keeps the clickable view assigned right after its lookup in the
   * constructor, so unbind can remove that view's listener.
   */
  private View view2131296978;

  private View view2131296976;

  private View view2131296977;

  private View view2131296815;

  private View view2131296814;

  @UiThread
  public InfomationShowActivity_ViewBinding(InfomationShowActivity target) {
    // Uses the window's decor view as the source, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfomationShowActivity_ViewBinding(final InfomationShowActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field, so a failed lookup or cast reports which binding it
    // was.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonRight = Utils.findRequiredViewAsType(source, R.id.tv_common_right, "field 'tvCommonRight'", TextView.class);
    target.ivCommonRight = Utils.findRequiredViewAsType(source, R.id.iv_common_right, "field 'ivCommonRight'", ImageView.class);
    target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvInfoTitle'", TextView.class);
    target.wvInfoContent = Utils.findRequiredViewAsType(source, R.id.wv_info_content, "field 'wvInfoContent'", WebView.class);
    // For clickable views the plain view is found first, then cast into the field and kept, and
    // the description names both the field and setClick.
    view = Utils.findRequiredView(source, R.id.iv_share_wechat, "field 'ivShareWechat' and method 'setClick'");
    target.ivShareWechat = Utils.castView(view, R.id.iv_share_wechat, "field 'ivShareWechat'", ImageView.class);
    view2131296815 = view;
    // DebouncingOnClickListener passes clicks to doClick and drops extra taps that come right
    // after one, so setClick is not run twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_qq, "field 'ivShareQQ' and method 'setClick'");
    target.ivShareQQ = Utils.castView(view, R.id.iv_share_qq, "field 'ivShareQQ'", ImageView.class);
    view2131296814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.elCommonParent = Utils.findRequiredViewAsType(source, R.id.el_comment_parent, "field 'elCommonParent'", NestedExpandaleListView.class);
    view = Utils.findRequiredView(source, R.id.ll_info_share, "field 'llInfoShare' and method 'setClick'");
    target.llInfoShare = Utils.castView(view, R.id.ll_info_share, "field 'llInfoShare'", LinearLayout.class);
    view2131296978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info_comment, "field 'llInfoComment' and method 'setClick'");
    target.llInfoComment = Utils.castView(view, R.id.ll_info_comment, "field 'llInfoComment'", LinearLayout.class);
    view2131296976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info_like, "field 'llInfoLike' and method 'setClick'");
    target.llInfoLike = Utils.castView(view, R.id.ll_info_like, "field 'llInfoLike'", LinearLayout.class);
    view2131296977 = view;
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
    InfomationShowActivity target = this.target;
    // Because target is nulled on the first call, a second call ends here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonRight = null;
    target.ivCommonRight = null;
    target.tvInfoTitle = null;
    target.wvInfoContent = null;
    target.ivShareWechat = null;
    target.ivShareQQ = null;
    target.elCommonParent = null;
    target.llInfoShare = null;
    target.llInfoComment = null;
    target.llInfoLike = null;
    target.infoInputPanel = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable after unbinding.
    view2131296978.setOnClickListener(null);
    view2131296978 = null;
    view2131296976.setOnClickListener(null);
    view2131296976 = null;
    view2131296815.setOnClickListener(null);
    view2131296815 = null;
    view2131296814.setOnClickListener(null);
    view2131296814 = null;
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
  }
}
