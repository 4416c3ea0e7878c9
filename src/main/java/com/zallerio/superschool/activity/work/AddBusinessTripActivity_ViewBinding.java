/*
 * Wires the views of an AddBusinessTripActivity screen into that activity's ten bound fields and
 * sends clicks on five of them, back, flow, start time, end time and save, to its single onClick
 * method. The constructor finds each view by id under a root view, casts it to the field's type
 * and assigns it; each clickable view is also kept in a private field and gets a
 * DebouncingOnClickListener. unbind clears the activity's fields, detaches each listener and drops
 * the kept views, and may run only once per binding object.
 */
package com.zallerio.superschool.activity.work;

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

public class AddBusinessTripActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null so that a second call is detected and throws.
   */
  private AddBusinessTripActivity target;

  /**
   * Each of these keeps one view that got a click listener, held only so unbind can detach it.
   */
  private View view2131297202;

  private View view2131297459;

  private View view2131297464;

  private View view2131297458;

  private View view2131296358;

  @UiThread
  public AddBusinessTripActivity_ViewBinding(AddBusinessTripActivity target) {
    // Searches the window's decor view for all ids, so the content view must be set before this
    // runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBusinessTripActivity_ViewBinding(final AddBusinessTripActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method from the description string
    // if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_work_together, "field 'relativeLayoutBack' and method 'onClick'");
    target.relativeLayoutBack = Utils.castView(view, R.id.relative_layout_common_back_work_together, "field 'relativeLayoutBack'", RelativeLayout.class);
    // Kept so unbind can remove the listener set next.
    view2131297202 = view;
    // The debouncing listener filters rapid repeat clicks, then passes the view to the activity's
    // shared onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one findRequiredViewAsType call and are
    // not kept.
    target.textViewCommonWorkTogetherTitle = Utils.findRequiredViewAsType(source, R.id.text_view_common_work_together_title, "field 'textViewCommonWorkTogetherTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_view_add_business_trip_flow, "field 'textViewAddBusinessTripFlow' and method 'onClick'");
    target.textViewAddBusinessTripFlow = Utils.castView(view, R.id.text_view_add_business_trip_flow, "field 'textViewAddBusinessTripFlow'", TextView.class);
    view2131297459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Binds the edit_text_add_business_trip_right id to the field the activity reads as the trip
    // type.
    target.editTextAddBusinessTripType = Utils.findRequiredViewAsType(source, R.id.edit_text_add_business_trip_right, "field 'editTextAddBusinessTripType'", EditText.class);
    target.textViewAddBusinessTripPersonName = Utils.findRequiredViewAsType(source, R.id.text_view_add_business_trip_person_name, "field 'textViewAddBusinessTripPersonName'", TextView.class);
    target.textViewAddBusinessTripPersonId = Utils.findRequiredViewAsType(source, R.id.text_view_add_business_trip_person_id, "field 'textViewAddBusinessTripPersonId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_view_add_business_trip_start_time, "field 'textViewAddBusinessTripStartTime' and method 'onClick'");
    target.textViewAddBusinessTripStartTime = Utils.castView(view, R.id.text_view_add_business_trip_start_time, "field 'textViewAddBusinessTripStartTime'", TextView.class);
    view2131297464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_add_business_trip_end_time, "field 'textViewAddBusinessTripEndTime' and method 'onClick'");
    target.textViewAddBusinessTripEndTime = Utils.castView(view, R.id.text_view_add_business_trip_end_time, "field 'textViewAddBusinessTripEndTime'", TextView.class);
    view2131297458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editTextAddBusinessTripReasonRight = Utils.findRequiredViewAsType(source, R.id.edit_text_add_business_trip_reason_right, "field 'editTextAddBusinessTripReasonRight'", EditText.class);
    // castView checks that the save view really is a Button and reports the named field if it is
    // not.
    view = Utils.findRequiredView(source, R.id.button_add_business_trip_reason_save, "field 'buttonAddBusinessTripReasonSave' and method 'onClick'");
    target.buttonAddBusinessTripReasonSave = Utils.castView(view, R.id.button_add_business_trip_reason_save, "field 'buttonAddBusinessTripReasonSave'", Button.class);
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy and nulling the field before any other work makes a repeated unbind
    // throw instead of clearing fields twice.
    AddBusinessTripActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's bound fields are null and must not be used.
    target.relativeLayoutBack = null;
    target.textViewCommonWorkTogetherTitle = null;
    target.textViewAddBusinessTripFlow = null;
    target.editTextAddBusinessTripType = null;
    target.textViewAddBusinessTripPersonName = null;
    target.textViewAddBusinessTripPersonId = null;
    target.textViewAddBusinessTripStartTime = null;
    target.textViewAddBusinessTripEndTime = null;
    target.editTextAddBusinessTripReasonRight = null;
    target.buttonAddBusinessTripReasonSave = null;

    // Detaching the listeners drops their hold on the activity, which each anonymous listener
    // keeps through the final target parameter.
    view2131297202.setOnClickListener(null);
    view2131297202 = null;
    view2131297459.setOnClickListener(null);
    view2131297459 = null;
    view2131297464.setOnClickListener(null);
    view2131297464 = null;
    view2131297458.setOnClickListener(null);
    view2131297458 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
  }
}
