/*
 * Fills each view field of AddZoneActivity by finding its id under a source view and casting it,
 * failing if any view is missing. The publish, anonymous and topic views also get click listeners
 * that forward to setClick. Their View references are kept so that unbind can detach the listeners
 * and null every field, once.
 */
package com.zallerio.superschool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;
import com.zallerio.superschool.util.MyGridView;

public class AddZoneActivity_ViewBinding implements Unbinder {
  private AddZoneActivity target;

  private View commonRightView;

  private View zoneHideView;

  private View zoneTopicView;

  @UiThread
  public AddZoneActivity_ViewBinding(AddZoneActivity target) {
    // By default the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddZoneActivity_ViewBinding(final AddZoneActivity target, View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    // The View is kept in a field so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.tv_common_right, "field 'tvCommonRight' and method 'setClick'");
    target.tvCommonRight = Utils.castView(view, R.id.tv_common_right, "field 'tvCommonRight'", TextView.class);
    commonRightView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap
    // reaches setClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.ivCommonRight = Utils.findRequiredViewAsType(source, R.id.iv_common_right, "field 'ivCommonRight'", ImageView.class);
    target.edZoneContent = Utils.findRequiredViewAsType(source, R.id.et_add_zone_content, "field 'edZoneContent'", EditText.class);
    target.tvZoneCount = Utils.findRequiredViewAsType(source, R.id.tv_add_zone_count, "field 'tvZoneCount'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_add_zone_pic, "field 'gridView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_zone_hide, "field 'tvZoneHide' and method 'setClick'");
    target.tvZoneHide = Utils.castView(view, R.id.tv_add_zone_hide, "field 'tvZoneHide'", TextView.class);
    zoneHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_zone_topic, "field 'tvZoneTopic' and method 'setClick'");
    target.tvZoneTopic = Utils.castView(view, R.id.tv_add_zone_topic, "field 'tvZoneTopic'", TextView.class);
    zoneTopicView = view;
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
    AddZoneActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonRight = null;
    target.ivCommonRight = null;
    target.edZoneContent = null;
    target.tvZoneCount = null;
    target.gridView = null;
    target.tvZoneHide = null;
    target.tvZoneTopic = null;

    // Removing the listeners stops them from calling setClick on a target whose view fields are
    // now null.
    commonRightView.setOnClickListener(null);
    commonRightView = null;
    zoneHideView.setOnClickListener(null);
    zoneHideView = null;
    zoneTopicView.setOnClickListener(null);
    zoneTopicView = null;
  }
}
