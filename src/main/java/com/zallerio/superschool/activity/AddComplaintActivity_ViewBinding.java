/*
 * Connects the layout's views to the activity's fields and sends clicks on the hide switch, topic
 * view and confirm button to its setClick method. Lookups run under the given root view, and each
 * required view must exist with the expected type. unbind reverses this: it nulls the fields and
 * detaches the three click listeners, and it can run only once.
 */
package com.zallerio.superschool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;
import com.zallerio.superschool.util.MyGridView;

public class AddComplaintActivity_ViewBinding implements Unbinder {
  private AddComplaintActivity target;

  private View tvZoneHideView;
  private View tvZoneTopicView;
  private View btnAddZoneConfirmView;

  @UiThread
  public AddComplaintActivity_ViewBinding(AddComplaintActivity target) {
    // Uses the window's decor view as the root, so the content layout has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddComplaintActivity_ViewBinding(final AddComplaintActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type throws at once, with the quoted field name in the
    // message.
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonRight = Utils.findRequiredViewAsType(source, R.id.tv_common_right, "field 'tvCommonRight'", TextView.class);
    target.ivCommonRight = Utils.findRequiredViewAsType(source, R.id.iv_common_right, "field 'ivCommonRight'", ImageView.class);
    target.edZoneContent = Utils.findRequiredViewAsType(source, R.id.et_add_zone_content, "field 'edZoneContent'", EditText.class);
    target.ed_add_zone_phone = Utils.findRequiredViewAsType(source, R.id.ed_add_zone_phone, "field 'ed_add_zone_phone'", EditText.class);
    target.tvZoneCount = Utils.findRequiredViewAsType(source, R.id.tv_add_zone_count, "field 'tvZoneCount'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_add_zone_pic, "field 'gridView'", MyGridView.class);
    // Each click view is kept in its own field so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.tv_add_zone_hide, "field 'tvZoneHide' and method 'setClick'");
    target.tvZoneHide = Utils.castView(view, R.id.tv_add_zone_hide, "field 'tvZoneHide'", TextView.class);
    tvZoneHideView = view;
    // The debouncing listener drops further clicks on any bound view until the main thread has
    // posted its next message, so a double tap on confirm submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_zone_topic, "field 'tvZoneTopic' and method 'setClick'");
    target.tvZoneTopic = Utils.castView(view, R.id.tv_add_zone_topic, "field 'tvZoneTopic'", TextView.class);
    tvZoneTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_zone_confirm, "field 'btn_add_zone_confirm' and method 'setClick'");
    target.btn_add_zone_confirm = Utils.castView(view, R.id.btn_add_zone_confirm, "field 'btn_add_zone_confirm'", Button.class);
    btnAddZoneConfirmView = view;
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
    AddComplaintActivity target = this.target;
    // A second call fails, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonRight = null;
    target.ivCommonRight = null;
    target.edZoneContent = null;
    target.ed_add_zone_phone = null;
    target.tvZoneCount = null;
    target.gridView = null;
    target.tvZoneHide = null;
    target.tvZoneTopic = null;
    target.btn_add_zone_confirm = null;

    // Removing the listeners stops these views from holding the target through their click
    // callbacks.
    tvZoneHideView.setOnClickListener(null);
    tvZoneHideView = null;
    tvZoneTopicView.setOnClickListener(null);
    tvZoneTopicView = null;
    btnAddZoneConfirmView.setOnClickListener(null);
    btnAddZoneConfirmView = null;
  }
}
