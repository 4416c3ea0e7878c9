/*
 * Links MyInfoActivity's annotated view fields and its setClick method to a layout's views, then
 * undoes that link on unbind. The constructor resolves every id in turn and stores each view in
 * the activity. The eight clickable rows are also kept in this object's fields and given a
 * listener that forwards the tap to setClick. unbind works once per instance: it nulls the
 * activity's fields and then detaches each listener it attached.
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
import com.thinkcool.circletextimageview.CircleTextImageView;

public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state marks the binding as released.
   */
  private MyInfoActivity target;

  /**
   * These references let unbind reach the rows even after the matching activity fields have been
   * cleared.
   */
  private View viewPayBag;
  private View viewStore;
  private View viewPublish;
  private View viewComment;
  private View viewLike;
  private View viewICenter;
  private View viewSchool;
  private View viewLogout;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // Uses the decor view as the search root, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class raises an exception whose message quotes the field
    // description given here.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_my_info_back, "field 'ivCommonBack'", ImageView.class);
    // The avatar view must be a CircleTextImageView, because MyInfoActivity loads the user photo
    // into this field with Glide.
    target.civMyInfoHead = Utils.findRequiredViewAsType(source, R.id.civ_my_info_head, "field 'civMyInfoHead'", CircleTextImageView.class);
    target.tvMyInfoName = Utils.findRequiredViewAsType(source, R.id.tv_my_info_name, "field 'tvMyInfoName'", TextView.class);
    // Each clickable row follows the same steps. An untyped lookup lets the error message cite
    // setClick too; the view is then cast to RelativeLayout, kept in a field, and given a
    // debouncing listener.
    view = Utils.findRequiredView(source, R.id.rl_my_info_paybag, "field 'rlMyInfoPayBag' and method 'setClick'");
    target.rlMyInfoPayBag = Utils.castView(view, R.id.rl_my_info_paybag, "field 'rlMyInfoPayBag'", RelativeLayout.class);
    viewPayBag = view;
    // The debouncing listener ignores a tap that arrives before it re-enables, so a quick double
    // tap on the logout row runs the logout steps once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the tapped view so setClick can branch on its id.
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_info_store, "field 'rlMyInfoStore' and method 'setClick'");
    target.rlMyInfoStore = Utils.castView(view, R.id.rl_my_info_store, "field 'rlMyInfoStore'", RelativeLayout.class);
    viewStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_info_publish, "field 'rlMyInfoPublish' and method 'setClick'");
    target.rlMyInfoPublish = Utils.castView(view, R.id.rl_my_info_publish, "field 'rlMyInfoPublish'", RelativeLayout.class);
    viewPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_info_comment, "field 'rlMyInfoComment' and method 'setClick'");
    target.rlMyInfoComment = Utils.castView(view, R.id.rl_my_info_comment, "field 'rlMyInfoComment'", RelativeLayout.class);
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_info_like, "field 'rlMyInfoLike' and method 'setClick'");
    target.rlMyInfoLike = Utils.castView(view, R.id.rl_my_info_like, "field 'rlMyInfoLike'", RelativeLayout.class);
    viewLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_info_icenter, "field 'rlMyInfoICenter' and method 'setClick'");
    target.rlMyInfoICenter = Utils.castView(view, R.id.rl_my_info_icenter, "field 'rlMyInfoICenter'", RelativeLayout.class);
    viewICenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_info_school, "field 'rlMyInfoSchool' and method 'setClick'");
    target.rlMyInfoSchool = Utils.castView(view, R.id.rl_my_info_school, "field 'rlMyInfoSchool'", RelativeLayout.class);
    viewSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_info_logout, "field 'rlMyInfoLogout' and method 'setClick'");
    target.rlMyInfoLogout = Utils.castView(view, R.id.rl_my_info_logout, "field 'rlMyInfoLogout'", RelativeLayout.class);
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // The school label gets no click handler. MyInfoActivity sets its text in initView and again
    // after a school binding result.
    target.tvMyInfoBindSchool = Utils.findRequiredViewAsType(source, R.id.tv_my_info_bind_school, "field 'tvMyInfoBindSchool'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoActivity target = this.target;
    // Calling unbind twice throws instead of failing later on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.civMyInfoHead = null;
    target.tvMyInfoName = null;
    target.rlMyInfoPayBag = null;
    target.rlMyInfoStore = null;
    target.rlMyInfoPublish = null;
    target.rlMyInfoComment = null;
    target.rlMyInfoLike = null;
    target.rlMyInfoICenter = null;
    target.rlMyInfoSchool = null;
    target.rlMyInfoLogout = null;
    target.tvMyInfoBindSchool = null;

    // Detaching the listeners removes the reference to target that each anonymous listener holds
    // on its view.
    viewPayBag.setOnClickListener(null);
    viewPayBag = null;
    viewStore.setOnClickListener(null);
    viewStore = null;
    viewPublish.setOnClickListener(null);
    viewPublish = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewLike.setOnClickListener(null);
    viewLike = null;
    viewICenter.setOnClickListener(null);
    viewICenter = null;
    viewSchool.setOnClickListener(null);
    viewSchool = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
  }
}
