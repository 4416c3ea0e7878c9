/*
 * Binds the relation-detail screen: looks up each annotated view from the given root, casts it to
 * its field type, and attaches click listeners to the back row, the Change text and the phone row.
 * Each listener forwards to the screen's onClick(View), and the phone row also calls the
 * no-argument onClick() afterwards. unbind() clears the screen's fields, detaches the three
 * listeners, and can run only once.
 */
package com.zallerio.superschool.activity.client;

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

public class ClientRelationShipDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null first so that a repeat call throws.
   */
  private ClientRelationShipDetailActivity target;

  /**
   * view2131624457, view2131624462 and view2131624488 hold the back row, Change text and phone row
   * so that unbind() can detach their listeners.
   */
  private View view2131624457;

  private View view2131624462;

  private View view2131624488;

  @UiThread
  public ClientRelationShipDetailActivity_ViewBinding(ClientRelationShipDetailActivity target) {
    // Uses the decor view as the search root, so the layout must already be set on the window when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientRelationShipDetailActivity_ViewBinding(final ClientRelationShipDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view fails binding at once; the description names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.relative_common_detail_title_bar_back, "field 'relativeLayoutBack' and method 'onClick'");
    target.relativeLayoutBack = Utils.castView(view, R.id.relative_common_detail_title_bar_back, "field 'relativeLayoutBack'", RelativeLayout.class);
    view2131624457 = view;
    // The debouncing listener drops clicks that arrive before it has re-enabled itself after the
    // previous one, so a fast double tap does not finish or launch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textViewCommonClientDetailTitle = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_detail_title, "field 'textViewCommonClientDetailTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_view_common_client_detail_change, "field 'textViewCommonClientDetailChange' and method 'onClick'");
    target.textViewCommonClientDetailChange = Utils.castView(view, R.id.text_view_common_client_detail_change, "field 'textViewCommonClientDetailChange'", TextView.class);
    view2131624462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are looked up and cast without attaching any listener.
    target.textViewRelationshipDetailType = Utils.findRequiredViewAsType(source, R.id.text_view_relationship_detail_type, "field 'textViewRelationshipDetailType'", TextView.class);
    target.textViewRelationshipDetailName = Utils.findRequiredViewAsType(source, R.id.text_view_relationship_detail_name, "field 'textViewRelationshipDetailName'", TextView.class);
    target.textViewRelationshipDetailSex = Utils.findRequiredViewAsType(source, R.id.text_view_relationship_detail_sex, "field 'textViewRelationshipDetailSex'", TextView.class);
    target.textViewRelationshipDetailIdCardNumber = Utils.findRequiredViewAsType(source, R.id.text_view_relationship_detail_id_card_number, "field 'textViewRelationshipDetailIdCardNumber'", TextView.class);
    target.textViewRelationshipDetailAge = Utils.findRequiredViewAsType(source, R.id.text_view_relationship_detail_age, "field 'textViewRelationshipDetailAge'", TextView.class);
    target.textViewRelationshipDetailHobby = Utils.findRequiredViewAsType(source, R.id.text_view_relationship_detail_hobby, "field 'textViewRelationshipDetailHobby'", TextView.class);
    target.textViewRelationshipDetailMobilePhone = Utils.findRequiredViewAsType(source, R.id.text_view_relationship_detail_mobile_phone, "field 'textViewRelationshipDetailMobilePhone'", TextView.class);
    target.textViewRelationshipDetailTelephone = Utils.findRequiredViewAsType(source, R.id.text_view_relationship_detail_telephone, "field 'textViewRelationshipDetailTelephone'", TextView.class);
    target.textViewRelationshipDetailPosition = Utils.findRequiredViewAsType(source, R.id.text_view_relationship_detail_position, "field 'textViewRelationshipDetailPosition'", TextView.class);
    target.textViewRelationshipDetailEmile = Utils.findRequiredViewAsType(source, R.id.text_view_relationship_detail_emile, "field 'textViewRelationshipDetailEmile'", TextView.class);
    target.textViewRelationshipDetailQq = Utils.findRequiredViewAsType(source, R.id.text_view_relationship_detail_qq, "field 'textViewRelationshipDetailQq'", TextView.class);
    target.textViewRelationshipDetailBirthday = Utils.findRequiredViewAsType(source, R.id.text_view_relationship_detail_birthday, "field 'textViewRelationshipDetailBirthday'", TextView.class);
    target.textViewRelationshipDetailRemark = Utils.findRequiredViewAsType(source, R.id.text_view_relationship_detail_remark, "field 'textViewRelationshipDetailRemark'", TextView.class);
    target.imageViewCallRelationDetail = Utils.findRequiredViewAsType(source, R.id.image_view_call_relation_detail, "field 'imageViewCallRelationDetail'", ImageView.class);
    // The phone row is tied to both onClick methods, so its single listener has to call both.
    view = Utils.findRequiredView(source, R.id.relative_layout_phone_detail, "field 'relativeLayoutPhoneDetail', method 'onClick', and method 'onClick'");
    target.relativeLayoutPhoneDetail = Utils.castView(view, R.id.relative_layout_phone_detail, "field 'relativeLayoutPhoneDetail'", RelativeLayout.class);
    view2131624488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick(View) does the dialing, and the no-argument onClick() follows it on every click
        // of the phone row.
        target.onClick(p0);
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientRelationShipDetailActivity target = this.target;
    // A second unbind() throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the screen no longer holds these views, and any later use of these fields by
    // the screen would find null.
    target.relativeLayoutBack = null;
    target.textViewCommonClientDetailTitle = null;
    target.textViewCommonClientDetailChange = null;
    target.textViewRelationshipDetailType = null;
    target.textViewRelationshipDetailName = null;
    target.textViewRelationshipDetailSex = null;
    target.textViewRelationshipDetailIdCardNumber = null;
    target.textViewRelationshipDetailAge = null;
    target.textViewRelationshipDetailHobby = null;
    target.textViewRelationshipDetailMobilePhone = null;
    target.textViewRelationshipDetailTelephone = null;
    target.textViewRelationshipDetailPosition = null;
    target.textViewRelationshipDetailEmile = null;
    target.textViewRelationshipDetailQq = null;
    target.textViewRelationshipDetailBirthday = null;
    target.textViewRelationshipDetailRemark = null;
    target.imageViewCallRelationDetail = null;
    target.relativeLayoutPhoneDetail = null;

    // The listeners are removed because each captures target, which would keep the screen
    // reachable from the views.
    view2131624457.setOnClickListener(null);
    view2131624457 = null;
    view2131624462.setOnClickListener(null);
    view2131624462 = null;
    view2131624488.setOnClickListener(null);
    view2131624488 = null;
  }
}
