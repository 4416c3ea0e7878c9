/*
 * Connects TopicZoneActivity's annotated view fields to views found by id in a source view, and
 * routes clicks on the follow view to the activity's setClick. The one-argument constructor uses
 * the window's decor view as the source. unbind clears every field and the click listener, and it
 * may be called only once.
 */
package com.zallerio.superschool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class TopicZoneActivity_ViewBinding implements Unbinder {
  private TopicZoneActivity target;

  /**
   * Kept apart from the target's field so unbind can still remove the listener after nulling that
   * field.
   */
  private View tvAddFriendConcernView;

  @UiThread
  public TopicZoneActivity_ViewBinding(TopicZoneActivity target) {
    // Passes the whole window's view tree, so the layout must already be set when this runs, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicZoneActivity_ViewBinding(final TopicZoneActivity target, View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_add_friend_back, "field 'ivCommonBack'", ImageView.class);
    target.iv_add_friend_img = Utils.findRequiredViewAsType(source, R.id.iv_add_friend_img, "field 'iv_add_friend_img'", ImageView.class);
    target.tvFriendMemberName = Utils.findRequiredViewAsType(source, R.id.tv_add_friend_membername, "field 'tvFriendMemberName'", TextView.class);
    target.tvFriendMemberSchool = Utils.findRequiredViewAsType(source, R.id.tv_add_friend_memberschool, "field 'tvFriendMemberSchool'", TextView.class);
    target.tv_add_friend_content = Utils.findRequiredViewAsType(source, R.id.tv_add_friend_content, "field 'tv_add_friend_content'", TextView.class);
    // Looked up as a plain View first because it serves both as the field (after the cast below)
    // and as the click source for setClick; the description string names both uses in the lookup's
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_add_friend_concern, "field 'tv_add_friend_concern' and method 'setClick'");
    target.tv_add_friend_concern = Utils.castView(view, R.id.tv_add_friend_concern, "field 'tv_add_friend_concern'", TextView.class);
    tvAddFriendConcernView = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another, then
    // forwards the click to setClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.radioButtonMessageHome = Utils.findRequiredViewAsType(source, R.id.radio_button_message_home, "field 'radioButtonMessageHome'", RadioButton.class);
    target.radioButtonMessageMessage = Utils.findRequiredViewAsType(source, R.id.radio_button_message_message, "field 'radioButtonMessageMessage'", RadioButton.class);
    target.radioGroupMessageTitle = Utils.findRequiredViewAsType(source, R.id.radio_group_message_title, "field 'radioGroupMessageTitle'", RadioGroup.class);
    target.viewPagerIm = Utils.findRequiredViewAsType(source, R.id.view_pager_im, "field 'viewPagerIm'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicZoneActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with the layout while the activity object
    // stays alive.
    target.ivCommonBack = null;
    target.iv_add_friend_img = null;
    target.tvFriendMemberName = null;
    target.tvFriendMemberSchool = null;
    target.tv_add_friend_content = null;
    target.tv_add_friend_concern = null;
    target.radioButtonMessageHome = null;
    target.radioButtonMessageMessage = null;
    target.radioGroupMessageTitle = null;
    target.viewPagerIm = null;

    // Removing the listener drops the reference to the activity that the anonymous listener holds.
    tvAddFriendConcernView.setOnClickListener(null);
    tvAddFriendConcernView = null;
  }
}
