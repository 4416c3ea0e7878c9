/*
 * Connects AddFriendActivity's view fields and button clicks to its layout, and undoes that in
 * unbind. The constructor looks up each id under the source view and assigns the result to the
 * activity's field. If an id is missing or has the wrong type, the lookup fails with the quoted
 * field description. Clicks on both buttons are routed to setClick. unbind clears the fields and
 * listeners and may only be called once.
 */
package com.zallerio.superschool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;
import com.thinkcool.circletextimageview.CircleTextImageView;

public class AddFriendActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private AddFriendActivity target;

  /**
   * Kept only so that unbind can detach this button's click listener.
   */
  private View btnFriendAddView;
  private View btnFriendMsgView;

  @UiThread
  public AddFriendActivity_ViewBinding(AddFriendActivity target) {
    // Uses the window's decor view as the root for all lookups, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_add_friend_back, "field 'ivCommonBack'", ImageView.class);
    target.civFriendHead = Utils.findRequiredViewAsType(source, R.id.civ_add_friend_head, "field 'civFriendHead'", CircleTextImageView.class);
    target.tvFriendMemberName = Utils.findRequiredViewAsType(source, R.id.tv_add_friend_membername, "field 'tvFriendMemberName'", TextView.class);
    target.tvFriendMemberSchool = Utils.findRequiredViewAsType(source, R.id.tv_add_friend_memberschool, "field 'tvFriendMemberSchool'", TextView.class);
    target.tvFriendSex = Utils.findRequiredViewAsType(source, R.id.tv_add_friend_sex, "field 'tvFriendSex'", TextView.class);
    target.tvFriendName = Utils.findRequiredViewAsType(source, R.id.tv_add_friend_name, "field 'tvFriendName'", TextView.class);
    target.tvFriendBirth = Utils.findRequiredViewAsType(source, R.id.tv_add_friend_birth, "field 'tvFriendBirth'", TextView.class);
    target.tvFriendSchool = Utils.findRequiredViewAsType(source, R.id.tv_add_friend_school, "field 'tvFriendSchool'", TextView.class);
    target.tvFriendMajor = Utils.findRequiredViewAsType(source, R.id.tv_add_friend_major, "field 'tvFriendMajor'", TextView.class);
    // The button view is fetched untyped first, so the same view can be cast into the field and
    // also given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_add_friend_add, "field 'btnFriendAdd' and method 'setClick'");
    target.btnFriendAdd = Utils.castView(view, R.id.btn_add_friend_add, "field 'btnFriendAdd'", Button.class);
    btnFriendAddView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession and passes one of
    // them to setClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_friend_msg, "field 'btnFriendMsg' and method 'setClick'");
    target.btnFriendMsg = Utils.castView(view, R.id.btn_add_friend_msg, "field 'btnFriendMsg'", Button.class);
    btnFriendMsgView = view;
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
    AddFriendActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.civFriendHead = null;
    target.tvFriendMemberName = null;
    target.tvFriendMemberSchool = null;
    target.tvFriendSex = null;
    target.tvFriendName = null;
    target.tvFriendBirth = null;
    target.tvFriendSchool = null;
    target.tvFriendMajor = null;
    target.btnFriendAdd = null;
    target.btnFriendMsg = null;

    // Removing the listeners drops the references they hold to the activity.
    btnFriendAddView.setOnClickListener(null);
    btnFriendAddView = null;
    btnFriendMsgView.setOnClickListener(null);
    btnFriendMsgView = null;
  }
}
