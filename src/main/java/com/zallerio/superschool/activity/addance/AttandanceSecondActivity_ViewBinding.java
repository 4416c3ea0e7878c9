/*
 * Binds the views of the second attendance screen from a given view tree into the fields of
 * AttandanceSecondActivity and sends clicks on four of them to the activity's onClick method. The
 * constructor fills all twenty-nine fields in one pass and keeps its own reference to each of the
 * four clickable views. Unbind reverses this by nulling every field and clearing the listeners on
 * those stored views. The activity's view fields are usable only between these two calls, and
 * unbind works once per instance.
 */
package com.zallerio.superschool.activity.addance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;
import com.zallerio.superschool.util.MyListView;
import com.zallerio.superschool.view.CircleImageView;

public class AttandanceSecondActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null here is how a repeated unbind is
   * detected.
   */
  private AttandanceSecondActivity target;

  /**
   * Own references to the four clickable views. Unbind uses them to detach listeners from exactly
   * the views it attached them to, whatever the activity later does with its own fields.
   */
  private View view2131297199;

  private View view2131297204;

  private View view2131296404;

  private View view2131297187;

  @UiThread
  public AttandanceSecondActivity_ViewBinding(AttandanceSecondActivity target) {
    // Searches the whole window from its decor view, which only works once the activity's layout
    // is in place. Any required id not found there throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * This form lets a caller bind against any view tree, provided every id looked up below is
   * present in it.
   */
  @UiThread
  public AttandanceSecondActivity_ViewBinding(final AttandanceSecondActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message. If the id is missing, the message
    // names both the field and the onClick method that needed it.
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_attance, "field 'relativeLayoutCommonBackAttance' and method 'onClick'");
    target.relativeLayoutCommonBackAttance = Utils.castView(view, R.id.relative_layout_common_back_attance, "field 'relativeLayoutCommonBackAttance'", RelativeLayout.class);
    view2131297199 = view;
    // Each clickable view gets its own debounced listener, so a second tap that arrives before the
    // first is handled on the next frame is dropped and onClick runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // One handler serves back, signed supplement, the location circle and the type row, so the
        // passed view is the only thing that distinguishes them.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_common_signed_supplement, "field 'relativeLayoutCommonSignedSupplement' and method 'onClick'");
    target.relativeLayoutCommonSignedSupplement = Utils.castView(view, R.id.relative_layout_common_signed_supplement, "field 'relativeLayoutCommonSignedSupplement'", RelativeLayout.class);
    view2131297204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textViewLocationWorkNumber = Utils.findRequiredViewAsType(source, R.id.text_view_location_work_number, "field 'textViewLocationWorkNumber'", TextView.class);
    target.textViewLocationDepartment = Utils.findRequiredViewAsType(source, R.id.text_view_location_department, "field 'textViewLocationDepartment'", TextView.class);
    target.textViewAttanceNowDate = Utils.findRequiredViewAsType(source, R.id.text_view_attance_now_date, "field 'textViewAttanceNowDate'", TextView.class);
    target.textViewAttanceType = Utils.findRequiredViewAsType(source, R.id.text_view_attance_type, "field 'textViewAttanceType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.circle_image_view_location_get_location_up_work_up, "field 'circleImageViewLocationGetLocationUpWorkUp' and method 'onClick'");
    // castView rejects a view that is not a CircleImageView with an exception naming this field,
    // so layout changes are caught at bind time.
    target.circleImageViewLocationGetLocationUpWorkUp = Utils.castView(view, R.id.circle_image_view_location_get_location_up_work_up, "field 'circleImageViewLocationGetLocationUpWorkUp'", CircleImageView.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textViewLocationGetLocationUpWorkUp = Utils.findRequiredViewAsType(source, R.id.text_view_location_get_location_up_work_up, "field 'textViewLocationGetLocationUpWorkUp'", TextView.class);
    target.textViewLocationGetLocationUpWorkTime = Utils.findRequiredViewAsType(source, R.id.text_view_location_get_location_up_work_time, "field 'textViewLocationGetLocationUpWorkTime'", TextView.class);
    target.textViewIsSuccess = Utils.findRequiredViewAsType(source, R.id.text_view_is_success, "field 'textViewIsSuccess'", TextView.class);
    target.textViewLocationGetLocationUpWorkWifi = Utils.findRequiredViewAsType(source, R.id.text_view_location_get_location_up_work_wifi, "field 'textViewLocationGetLocationUpWorkWifi'", TextView.class);
    // The field name differs from its id relative_layout_is_location_ok. The id, not the field
    // name, decides which view is fetched.
    target.relativeLayoutOk = Utils.findRequiredViewAsType(source, R.id.relative_layout_is_location_ok, "field 'relativeLayoutOk'", RelativeLayout.class);
    target.relativeLocationGetLocationUp = Utils.findRequiredViewAsType(source, R.id.relative_location_get_location_up, "field 'relativeLocationGetLocationUp'", RelativeLayout.class);
    target.textViewClientNameLeft = Utils.findRequiredViewAsType(source, R.id.text_view_client_name_left, "field 'textViewClientNameLeft'", TextView.class);
    target.editTextClientNameRight = Utils.findRequiredViewAsType(source, R.id.edit_text_client_name_right, "field 'editTextClientNameRight'", EditText.class);
    target.relativeOuterClient = Utils.findRequiredViewAsType(source, R.id.relative_outer_client, "field 'relativeOuterClient'", RelativeLayout.class);
    target.textViewClientLocationLeft = Utils.findRequiredViewAsType(source, R.id.text_view_client_location_left, "field 'textViewClientLocationLeft'", TextView.class);
    target.textViewClientLocationRight = Utils.findRequiredViewAsType(source, R.id.text_view_client_location_right, "field 'textViewClientLocationRight'", TextView.class);
    target.relativeLayoutOuterAttance = Utils.findRequiredViewAsType(source, R.id.relative_layout_outer_attance, "field 'relativeLayoutOuterAttance'", RelativeLayout.class);
    target.textViewAddanceTypeLeft = Utils.findRequiredViewAsType(source, R.id.text_view_addance_type_left, "field 'textViewAddanceTypeLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_addance_type, "field 'relativeLayoutAddanceType' and method 'onClick'");
    target.relativeLayoutAddanceType = Utils.castView(view, R.id.relative_layout_addance_type, "field 'relativeLayoutAddanceType'", RelativeLayout.class);
    view2131297187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.circleImageViewAttanceCircleOutside = Utils.findRequiredViewAsType(source, R.id.circle_image_view_attance_circle_outside, "field 'circleImageViewAttanceCircleOutside'", CircleImageView.class);
    target.circleImageViewAttanceCircleInside = Utils.findRequiredViewAsType(source, R.id.circle_image_view_attance_circle_inside, "field 'circleImageViewAttanceCircleInside'", CircleImageView.class);
    target.circleImageViewAttanceCircleInnormal = Utils.findRequiredViewAsType(source, R.id.circle_image_view_attance_circle_innormal, "field 'circleImageViewAttanceCircleInnormal'", CircleImageView.class);
    // Both sign lists are cast to MyListView, so the layout must declare that type at these ids or
    // the bind fails.
    target.listViewNormalSignUp = Utils.findRequiredViewAsType(source, R.id.list_view_normal_sign_up, "field 'listViewNormalSignUp'", MyListView.class);
    target.textViewNormalSignFrequency = Utils.findRequiredViewAsType(source, R.id.text_view_normal_sign_frequency, "field 'textViewNormalSignFrequency'", TextView.class);
    target.relativeLayoutNormalSignUp = Utils.findRequiredViewAsType(source, R.id.relative_layout_normal_sign_up, "field 'relativeLayoutNormalSignUp'", RelativeLayout.class);
    target.listViewNormalSignDown = Utils.findRequiredViewAsType(source, R.id.list_view_normal_sign_down, "field 'listViewNormalSignDown'", MyListView.class);
    target.relativeLayoutNormalSign = Utils.findRequiredViewAsType(source, R.id.relative_layout_normal_sign, "field 'relativeLayoutNormalSign'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttandanceSecondActivity target = this.target;
    // target was read into a local and nulling the field comes next, so a second unbind throws
    // instead of touching an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the activity drop its views; any code that reads these fields
    // after unbind sees null.
    target.relativeLayoutCommonBackAttance = null;
    target.relativeLayoutCommonSignedSupplement = null;
    target.textViewLocationWorkNumber = null;
    target.textViewLocationDepartment = null;
    target.textViewAttanceNowDate = null;
    target.textViewAttanceType = null;
    target.circleImageViewLocationGetLocationUpWorkUp = null;
    target.textViewLocationGetLocationUpWorkUp = null;
    target.textViewLocationGetLocationUpWorkTime = null;
    target.textViewIsSuccess = null;
    target.textViewLocationGetLocationUpWorkWifi = null;
    target.relativeLayoutOk = null;
    target.relativeLocationGetLocationUp = null;
    target.textViewClientNameLeft = null;
    target.editTextClientNameRight = null;
    target.relativeOuterClient = null;
    target.textViewClientLocationLeft = null;
    target.textViewClientLocationRight = null;
    target.relativeLayoutOuterAttance = null;
    target.textViewAddanceTypeLeft = null;
    target.relativeLayoutAddanceType = null;
    target.circleImageViewAttanceCircleOutside = null;
    target.circleImageViewAttanceCircleInside = null;
    target.circleImageViewAttanceCircleInnormal = null;
    target.listViewNormalSignUp = null;
    target.textViewNormalSignFrequency = null;
    target.relativeLayoutNormalSignUp = null;
    target.listViewNormalSignDown = null;
    target.relativeLayoutNormalSign = null;

    // Each anonymous listener holds target, so a listener left in place would keep the activity
    // reachable from its view.
    view2131297199.setOnClickListener(null);
    // The stored reference is dropped only after its listener is removed, because it is this
    // object's only handle on that view.
    view2131297199 = null;
    view2131297204.setOnClickListener(null);
    view2131297204 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131297187.setOnClickListener(null);
    view2131297187 = null;
  }
}
