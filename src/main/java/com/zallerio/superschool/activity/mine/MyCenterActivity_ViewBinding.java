/*
 * Connects MyCenterActivity's annotated view fields and its setClick method to the views of a
 * layout, and later undoes that link. The constructor looks up each view by id and stores it in
 * the activity. For clickable views it also keeps its own reference and attaches a listener that
 * forwards the tap to setClick. unbind is meant to run once after construction: it clears the
 * activity's fields and then detaches every listener the constructor attached.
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

public class MyCenterActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind and null afterwards; a null here is how a second unbind is
   * detected.
   */
  private MyCenterActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still detach listeners after those fields
   * have been nulled.
   */
  private View viewFindMe;
  private View viewMyInfo;
  private View viewTalkManage;
  private View viewBlackList;
  private View viewCallCenter;
  private View viewAboutXy;
  private View viewLogout;

  @UiThread
  public MyCenterActivity_ViewBinding(MyCenterActivity target) {
    // With no source given, lookups run against the window's decor view. The content view must
    // therefore already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCenterActivity_ViewBinding(final MyCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another class. The
    // quoted field text is used only in that error message.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonRight = Utils.findRequiredViewAsType(source, R.id.tv_common_right, "field 'tvCommonRight'", TextView.class);
    target.ivCommonRight = Utils.findRequiredViewAsType(source, R.id.iv_common_right, "field 'ivCommonRight'", ImageView.class);
    // Clickable views are found untyped first and then cast, so an error message can name both the
    // field and the setClick method that depend on the view.
    view = Utils.findRequiredView(source, R.id.switch_find_me_by_phone, "field 'textViewFindMe' and method 'setClick'");
    target.textViewFindMe = Utils.castView(view, R.id.switch_find_me_by_phone, "field 'textViewFindMe'", TextView.class);
    viewFindMe = view;
    // The debouncing listener drops a further tap that arrives before it re-enables. This keeps a
    // fast double tap from opening the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so setClick can branch on its id.
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_my_info, "field 'relativeLayoutMyInfo' and method 'setClick'");
    target.relativeLayoutMyInfo = Utils.castView(view, R.id.relative_layout_my_info, "field 'relativeLayoutMyInfo'", RelativeLayout.class);
    viewMyInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_talk_manage, "field 'relativeLayoutTalkManage' and method 'setClick'");
    target.relativeLayoutTalkManage = Utils.castView(view, R.id.relative_layout_talk_manage, "field 'relativeLayoutTalkManage'", RelativeLayout.class);
    viewTalkManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_black_list, "field 'relativeLayoutBlackList' and method 'setClick'");
    target.relativeLayoutBlackList = Utils.castView(view, R.id.relative_layout_black_list, "field 'relativeLayoutBlackList'", RelativeLayout.class);
    viewBlackList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_call_center, "field 'relativeLayoutCallCenter' and method 'setClick'");
    target.relativeLayoutCallCenter = Utils.castView(view, R.id.relative_layout_call_center, "field 'relativeLayoutCallCenter'", RelativeLayout.class);
    viewCallCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_about_xy, "field 'relativeLayoutAboutXY' and method 'setClick'");
    target.relativeLayoutAboutXY = Utils.castView(view, R.id.relative_layout_about_xy, "field 'relativeLayoutAboutXY'", RelativeLayout.class);
    viewAboutXy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_logout, "field 'relativeLayoutLogout' and method 'setClick'");
    target.relativeLayoutLogout = Utils.castView(view, R.id.relative_layout_logout, "field 'relativeLayoutLogout'", RelativeLayout.class);
    viewLogout = view;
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
    MyCenterActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the binding counts as released even if a later step throws.
    this.target = null;

    // Nulling the activity's view fields stops the activity object from holding the views once the
    // binding is released.
    target.ivCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonRight = null;
    target.ivCommonRight = null;
    target.textViewFindMe = null;
    target.relativeLayoutMyInfo = null;
    target.relativeLayoutTalkManage = null;
    target.relativeLayoutBlackList = null;
    target.relativeLayoutCallCenter = null;
    target.relativeLayoutAboutXY = null;
    target.relativeLayoutLogout = null;

    // Each anonymous listener captured target in the constructor; removing the listeners drops
    // that reference from the views.
    viewFindMe.setOnClickListener(null);
    viewFindMe = null;
    viewMyInfo.setOnClickListener(null);
    viewMyInfo = null;
    viewTalkManage.setOnClickListener(null);
    viewTalkManage = null;
    viewBlackList.setOnClickListener(null);
    viewBlackList = null;
    viewCallCenter.setOnClickListener(null);
    viewCallCenter = null;
    viewAboutXy.setOnClickListener(null);
    viewAboutXy = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
  }
}
