/*
 * Finds the views of a relation-change screen inside a given root view, stores them in the
 * activity's fields, and sends clicks on three of them to the activity's onClick handlers. One of
 * the two constructors does all the binding work. The binding object remembers the target and the
 * three clickable views, so that unbind can later clear the activity's fields and detach the
 * listeners. Call unbind only once: a second call throws because the target has already been
 * cleared.
 */
package com.zallerio.superschool.activity.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class ClientChangeRelationShipActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the bindings as already cleared.
   */
  private ClientChangeRelationShipActivity target;

  /**
   * Raw references to the clickable views are kept here and not read back from the target. Unbind
   * nulls the target's fields before it detaches the listeners, so it needs these references.
   */
  private View textViewRelationShipChangeView;
  private View textViewChangeRelationShipTypeView;
  private View relativeLayoutCommonBackPushView;

  /**
   * Uses the window's decor view as the search root, so the activity must already have set its
   * content view, or the lookups below will fail.
   */
  @UiThread
  public ClientChangeRelationShipActivity_ViewBinding(ClientChangeRelationShipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Every lookup is required: if an id is missing from the
   * layout, or its view has another type, the Butter Knife helper throws. Its error message names
   * the field described by the string argument.
   */
  @UiThread
  public ClientChangeRelationShipActivity_ViewBinding(
      final ClientChangeRelationShipActivity target, View source) {
    this.target = target;

    View view;
    target.editTextChangeRelationShipName = Utils.findRequiredViewAsType(source, R.id.edit_text_change_relation_ship_name, "field 'editTextChangeRelationShipName'", EditText.class);
    target.radioButtonChangeRelationShipLeft = Utils.findRequiredViewAsType(source, R.id.radio_button_change_relation_ship_left, "field 'radioButtonChangeRelationShipLeft'", RadioButton.class);
    target.radioButtonChangeRelationShipRight = Utils.findRequiredViewAsType(source, R.id.radio_button_change_relation_ship_right, "field 'radioButtonChangeRelationShipRight'", RadioButton.class);
    target.radioGroupChangeRelationShipSex = Utils.findRequiredViewAsType(source, R.id.radio_group_change_relation_ship_sex, "field 'radioGroupChangeRelationShipSex'", RadioGroup.class);
    target.editTextChangeRelationShipIdCardNumber = Utils.findRequiredViewAsType(source, R.id.edit_text_change_relation_ship_id_card_number, "field 'editTextChangeRelationShipIdCardNumber'", EditText.class);
    target.editTextChangeRelationShipAge = Utils.findRequiredViewAsType(source, R.id.edit_text_change_relation_ship_age, "field 'editTextChangeRelationShipAge'", EditText.class);
    target.editTextChangeRelationShipHobby = Utils.findRequiredViewAsType(source, R.id.edit_text_change_relation_ship_hobby, "field 'editTextChangeRelationShipHobby'", EditText.class);
    target.editTextChangeRelationShipMobilePhone = Utils.findRequiredViewAsType(source, R.id.edit_text_change_relation_ship_mobile_phone, "field 'editTextChangeRelationShipMobilePhone'", EditText.class);
    target.editTextChangeRelationShipPhone = Utils.findRequiredViewAsType(source, R.id.edit_text_change_relation_ship_phone, "field 'editTextChangeRelationShipPhone'", EditText.class);
    target.editTextChangeRelationShipPosition = Utils.findRequiredViewAsType(source, R.id.edit_text_change_relation_ship_position, "field 'editTextChangeRelationShipPosition'", EditText.class);
    target.editTextChangeRelationShipEmailAddress = Utils.findRequiredViewAsType(source, R.id.edit_text_change_relation_ship_email_address, "field 'editTextChangeRelationShipEmailAddress'", EditText.class);
    target.editTextChangeRelationShipQq = Utils.findRequiredViewAsType(source, R.id.edit_text_change_relation_ship_qq, "field 'editTextChangeRelationShipQq'", EditText.class);
    target.editTextChangeRelationShipBirthday = Utils.findRequiredViewAsType(source, R.id.edit_text_change_relation_ship_birthday, "field 'editTextChangeRelationShipBirthday'", EditText.class);
    target.editTextChangeRelationShipRemark = Utils.findRequiredViewAsType(source, R.id.edit_text_change_relation_ship_remark, "field 'editTextChangeRelationShipRemark'", EditText.class);
    // Looks up the view and casts it as separate steps because the same untyped View is also
    // needed to store for unbind and to attach the listener to.
    view = Utils.findRequiredView(source, R.id.text_view_relation_ship_change, "field 'textViewRelationShipChange' and method 'onClick'");
    target.textViewRelationShipChange = Utils.castView(view, R.id.text_view_relation_ship_change, "field 'textViewRelationShipChange'", TextView.class);
    textViewRelationShipChangeView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the activity's shared onClick(View) can tell the
        // relation-change button from the type selector.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_change_relation_ship_type, "field 'textViewChangeRelationShipType' and method 'onClick'");
    target.textViewChangeRelationShipType = Utils.castView(view, R.id.text_view_change_relation_ship_type, "field 'textViewChangeRelationShipType'", TextView.class);
    textViewChangeRelationShipTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onClick'");
    target.relativeLayoutCommonBackPush = Utils.castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);
    relativeLayoutCommonBackPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back view calls the no-argument onClick overload instead, so the activity has two
        // onClick methods with different parameters.
        target.onClick();
      }
    });
    // This title view is bound for display only and gets no listener, so unbind does not need a
    // saved reference to it.
    target.textViewCommonClientTitlePush = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewCommonClientTitlePush'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientChangeRelationShipActivity target = this.target;
    // Reading the target first and throwing when it is null makes a repeated unbind fail loudly
    // instead of dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the field resets means that a failure partway through still
    // leaves this binding marked as cleared.
    this.target = null;

    target.editTextChangeRelationShipName = null;
    target.radioButtonChangeRelationShipLeft = null;
    target.radioButtonChangeRelationShipRight = null;
    target.radioGroupChangeRelationShipSex = null;
    target.editTextChangeRelationShipIdCardNumber = null;
    target.editTextChangeRelationShipAge = null;
    target.editTextChangeRelationShipHobby = null;
    target.editTextChangeRelationShipMobilePhone = null;
    target.editTextChangeRelationShipPhone = null;
    target.editTextChangeRelationShipPosition = null;
    target.editTextChangeRelationShipEmailAddress = null;
    target.editTextChangeRelationShipQq = null;
    target.editTextChangeRelationShipBirthday = null;
    target.editTextChangeRelationShipRemark = null;
    target.textViewRelationShipChange = null;
    target.textViewChangeRelationShipType = null;
    target.relativeLayoutCommonBackPush = null;
    target.textViewCommonClientTitlePush = null;

    // The anonymous listeners capture the final target parameter. Removing them stops the views
    // from keeping the activity reachable after unbind.
    textViewRelationShipChangeView.setOnClickListener(null);
    textViewRelationShipChangeView = null;
    textViewChangeRelationShipTypeView.setOnClickListener(null);
    textViewChangeRelationShipTypeView = null;
    relativeLayoutCommonBackPushView.setOnClickListener(null);
    relativeLayoutCommonBackPushView = null;
  }
}
