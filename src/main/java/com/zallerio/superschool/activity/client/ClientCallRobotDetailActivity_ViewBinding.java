/*
 * Butter Knife binding for ClientCallRobotDetailActivity. The constructor looks up each annotated
 * view id in the source view and assigns it to the matching field of the activity. Utils fails
 * with the quoted field description if an id is missing or has the wrong type. It also sets a
 * debounced click listener on the back layout that calls the activity's onClick, and unbind later
 * clears the fields and that listener.
 */
package com.zallerio.superschool.activity.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class ClientCallRobotDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which marks the bindings as cleared.
   */
  private ClientCallRobotDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View relativeLayoutCommonBackPushView;

  @UiThread
  public ClientCallRobotDetailActivity_ViewBinding(ClientCallRobotDetailActivity target) {
    // The activity's decor view is used as the search root, so every bound view must be inside its
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientCallRobotDetailActivity_ViewBinding(final ClientCallRobotDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvCallRobotDetailName = Utils.findRequiredViewAsType(source, R.id.tv_callrobot_detail_name, "field 'tvCallRobotDetailName'", TextView.class);
    target.tvCallRobotDetailPhone = Utils.findRequiredViewAsType(source, R.id.tv_callrobot_detail_phone, "field 'tvCallRobotDetailPhone'", TextView.class);
    target.tvCallRobotDetailLever = Utils.findRequiredViewAsType(source, R.id.tv_callrobot_detail_lever, "field 'tvCallRobotDetailLever'", TextView.class);
    target.tvCallRobotDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_callrobot_detail_time, "field 'tvCallRobotDetailTime'", TextView.class);
    target.tvCallRobotDetailLength = Utils.findRequiredViewAsType(source, R.id.tv_callrobot_detail_length, "field 'tvCallRobotDetailLength'", TextView.class);
    target.ivCallRobotDetailLength = Utils.findRequiredViewAsType(source, R.id.iv_callrobot_detail_length, "field 'ivCallRobotDetailLength'", ImageView.class);
    target.textViewCommonClientTitlePush = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewCommonClientTitlePush'", TextView.class);
    // This view serves as both a field and a click source, so it is first found untyped and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onClick'");
    target.relativeLayoutCommonBackPush = Utils.castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);
    relativeLayoutCommonBackPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvCallRobotDetailContents = Utils.findRequiredViewAsType(source, R.id.lv_callrobot_detail_contents, "field 'lvCallRobotDetailContents'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientCallRobotDetailActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallRobotDetailName = null;
    target.tvCallRobotDetailPhone = null;
    target.tvCallRobotDetailLever = null;
    target.tvCallRobotDetailTime = null;
    target.tvCallRobotDetailLength = null;
    target.ivCallRobotDetailLength = null;
    target.textViewCommonClientTitlePush = null;
    target.relativeLayoutCommonBackPush = null;
    target.lvCallRobotDetailContents = null;

    // Removes the click listener so the view no longer refers back to the activity.
    relativeLayoutCommonBackPushView.setOnClickListener(null);
    relativeLayoutCommonBackPushView = null;
  }
}
