/*
 * Binds six views of the client detail screen (four radio buttons, their radio group and a frame
 * layout) into fields of a ClientDetailActivity, and clears them again in unbind. The one-argument
 * constructor binds against the window's decor view, and unbind may run only once per binding.
 */
package com.zallerio.superschool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class ClientDetailActivity_ViewBinding implements Unbinder {
  private ClientDetailActivity target;

  @UiThread
  public ClientDetailActivity_ViewBinding(ClientDetailActivity target) {
    // Lookups start at the decor view, so views anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientDetailActivity_ViewBinding(ClientDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is absent or the view has
    // another type, so a mismatch between layout and field shows up here.
    target.radioButtonClientClient = Utils.findRequiredViewAsType(source, R.id.radio_button_client_client, "field 'radioButtonClientClient'", RadioButton.class);
    target.radioButtonClientOrder = Utils.findRequiredViewAsType(source, R.id.radio_button_client_order, "field 'radioButtonClientOrder'", RadioButton.class);
    target.radioButtonClientFollow = Utils.findRequiredViewAsType(source, R.id.radio_button_client_follow, "field 'radioButtonClientFollow'", RadioButton.class);
    target.radioButtonClientRelationship = Utils.findRequiredViewAsType(source, R.id.radio_button_client_relationship, "field 'radioButtonClientRelationship'", RadioButton.class);
    target.radioGroupClientBottom = Utils.findRequiredViewAsType(source, R.id.radio_group_client_bottom, "field 'radioGroupClientBottom'", RadioGroup.class);
    target.frameLayoutClient = Utils.findRequiredViewAsType(source, R.id.frame_layout_client, "field 'frameLayoutClient'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so a second unbind call hits
    // the check above.
    this.target = null;

    target.radioButtonClientClient = null;
    target.radioButtonClientOrder = null;
    target.radioButtonClientFollow = null;
    target.radioButtonClientRelationship = null;
    target.radioGroupClientBottom = null;
    target.frameLayoutClient = null;
  }
}
