/*
 * Connects ClientAddRelationShipActivity's annotated fields and click methods to views in its
 * layout, and undoes that on unbind. The one-argument constructor searches from the activity
 * window's decor view. The two-argument constructor looks up each required view, casts it and
 * stores it in the target field. For the save, type and back views it installs
 * DebouncingOnClickListener instances that forward to onClick or onClickBack. It keeps those three
 * views in fields so unbind can detach their listeners after nulling every target field, and
 * unbind may run only once.
 */
package com.zallerio.superschool.activity.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class ClientAddRelationShipActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that bindings are gone.
   */
  private ClientAddRelationShipActivity target;

  /**
   * Holds the save view so unbind can remove its listener.
   */
  private View view2131297537;

  /**
   * Holds the type view so unbind can remove its listener.
   */
  private View view2131297539;

  /**
   * Holds the back view so unbind can remove its listener.
   */
  private View view2131297201;

  @UiThread
  public ClientAddRelationShipActivity_ViewBinding(ClientAddRelationShipActivity target) {
    // The decor view is the window's root, so this works only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientAddRelationShipActivity_ViewBinding(final ClientAddRelationShipActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing view or a wrong type fails at once, and the quoted
    // field name appears in the error message.
    target.editTextAddRelationShipName = Utils.findRequiredViewAsType(source, R.id.edit_text_add_relation_ship_name, "field 'editTextAddRelationShipName'", EditText.class);
    target.radioGroupAddRelationShipSex = Utils.findRequiredViewAsType(source, R.id.radio_group_add_relation_ship_sex, "field 'radioGroupAddRelationShipSex'", RadioGroup.class);
    target.editTextAddRelationShipIdCardNumber = Utils.findRequiredViewAsType(source, R.id.edit_text_add_relation_ship_id_card_number, "field 'editTextAddRelationShipIdCardNumber'", EditText.class);
    target.editTextAddRelationShipAge = Utils.findRequiredViewAsType(source, R.id.edit_text_add_relation_ship_age, "field 'editTextAddRelationShipAge'", EditText.class);
    target.editTextAddRelationShipHobby = Utils.findRequiredViewAsType(source, R.id.edit_text_add_relation_ship_hobby, "field 'editTextAddRelationShipHobby'", EditText.class);
    target.editTextAddRelationShipMobilePhone = Utils.findRequiredViewAsType(source, R.id.edit_text_add_relation_ship_mobile_phone, "field 'editTextAddRelationShipMobilePhone'", EditText.class);
    target.editTextAddRelationShipPhone = Utils.findRequiredViewAsType(source, R.id.edit_text_add_relation_ship_phone, "field 'editTextAddRelationShipPhone'", EditText.class);
    target.editTextAddRelationShipPosition = Utils.findRequiredViewAsType(source, R.id.edit_text_add_relation_ship_position, "field 'editTextAddRelationShipPosition'", EditText.class);
    target.editTextAddRelationShipEmailAddress = Utils.findRequiredViewAsType(source, R.id.edit_text_add_relation_ship_email_address, "field 'editTextAddRelationShipEmailAddress'", EditText.class);
    target.editTextAddRelationShipQq = Utils.findRequiredViewAsType(source, R.id.edit_text_add_relation_ship_qq, "field 'editTextAddRelationShipQq'", EditText.class);
    target.editTextAddRelationShipBirthday = Utils.findRequiredViewAsType(source, R.id.edit_text_add_relation_ship_birthday, "field 'editTextAddRelationShipBirthday'", EditText.class);
    target.editTextAddRelationShipRemark = Utils.findRequiredViewAsType(source, R.id.edit_text_add_relation_ship_remark, "field 'editTextAddRelationShipRemark'", EditText.class);
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.text_view_add_relation_ship_save, "field 'textViewAddRelationShipSave' and method 'onClick'");
    target.textViewAddRelationShipSave = Utils.castView(view, R.id.text_view_add_relation_ship_save, "field 'textViewAddRelationShipSave'", TextView.class);
    view2131297537 = view;
    // The debouncing listener drops a second click that arrives before the main thread has handled
    // the first, so a quick double tap on save sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Save and type both call the same onClick, which tells them apart by view id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_add_relation_ship_type, "field 'textViewAddRelationShipType' and method 'onClick'");
    target.textViewAddRelationShipType = Utils.castView(view, R.id.text_view_add_relation_ship_type, "field 'textViewAddRelationShipType'", TextView.class);
    view2131297539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onClickBack'");
    target.relativeLayoutCommonBackPush = Utils.castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);
    view2131297201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The back area forwards to onClickBack, which finishes the activity.
        target.onClickBack();
      }
    });
    // The title is bound without a listener because only its text is set.
    target.textViewCommonClientTitlePush = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewCommonClientTitlePush'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientAddRelationShipActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextAddRelationShipName = null;
    target.radioGroupAddRelationShipSex = null;
    target.editTextAddRelationShipIdCardNumber = null;
    target.editTextAddRelationShipAge = null;
    target.editTextAddRelationShipHobby = null;
    target.editTextAddRelationShipMobilePhone = null;
    target.editTextAddRelationShipPhone = null;
    target.editTextAddRelationShipPosition = null;
    target.editTextAddRelationShipEmailAddress = null;
    target.editTextAddRelationShipQq = null;
    target.editTextAddRelationShipBirthday = null;
    target.editTextAddRelationShipRemark = null;
    target.textViewAddRelationShipSave = null;
    target.textViewAddRelationShipType = null;
    target.relativeLayoutCommonBackPush = null;
    target.textViewCommonClientTitlePush = null;

    // Removing the listeners drops the views' references to the activity through the forwarding
    // lambdas.
    view2131297537.setOnClickListener(null);
    view2131297537 = null;
    view2131297539.setOnClickListener(null);
    view2131297539 = null;
    view2131297201.setOnClickListener(null);
    view2131297201 = null;
  }
}
