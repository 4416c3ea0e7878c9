/*
 * Connects SettingActivity's fields and click handlers to its views. The constructor finds each
 * view by id, checks its type, stores it in the activity's field and attaches debounced click
 * listeners for back and save. unbind reverses this once, so views stop calling into the activity
 * after it is gone.
 */
package com.zallerio.superschool.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

/**
 * Binds SettingActivity's views and handlers, as Butter Knife generates for the other screens.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Kept so unbind can remove the click listeners it set.
   */
  private View buttonSaveIpView;
  private View relativeLayoutCommonBackPushView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With only the activity given, the whole window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The description text is used in the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onViewClickedBack'");
    target.relativeLayoutCommonBackPush = Utils.castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);
    relativeLayoutCommonBackPushView = view;
    // The debouncing listener drops extra clicks that arrive right after the first, so a double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBack();
      }
    });
    target.textViewCommonClientTitlePush = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewCommonClientTitlePush'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_save_ip, "field 'buttonSaveIp' and method 'onViewClicked'");
    target.buttonSaveIp = Utils.castView(view, R.id.button_save_ip, "field 'buttonSaveIp'", Button.class);
    buttonSaveIpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.editTextCommon = Utils.findRequiredViewAsType(source, R.id.edit_text_common, "field 'editTextCommon'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutCommonBackPush = null;
    target.textViewCommonClientTitlePush = null;
    target.buttonSaveIp = null;
    target.editTextCommon = null;

    // Removing the listeners stops the views from keeping the activity reachable.
    relativeLayoutCommonBackPushView.setOnClickListener(null);
    relativeLayoutCommonBackPushView = null;
    buttonSaveIpView.setOnClickListener(null);
    buttonSaveIpView = null;
  }
}
