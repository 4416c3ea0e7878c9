/*
 * Looks up the views of AddRestActivity's leave form, stores them in the activity's fields, and
 * sends clicks on the back view, the flow, type, start and end fields, the save button and the
 * back text view to the activity's single onClick. Each of these seven clickable views is also
 * kept in a field of its own so unbind can remove its listener. unbind must run exactly once: it
 * nulls the activity's view fields and detaches all seven listeners, and a second call throws.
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

public class AddRestActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to mean the bindings are already
   * cleared.
   */
  private AddRestActivity target;

  /**
   * Kept only so unbind can reach this view and remove its click listener; the six view fields
   * below serve the same purpose.
   */
  private View view7f090231;

  private View view7f090730;

  private View view7f09072f;

  private View view7f090724;

  private View view7f090112;

  private View view7f090103;

  private View view7f090725;

  @UiThread
  public AddRestActivity_ViewBinding(AddRestActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRestActivity_ViewBinding(final AddRestActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent, and the quoted text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_work_together, "field 'relativeLayoutBack' and method 'onClick'");
    target.relativeLayoutBack = Utils.castView(view, R.id.relative_layout_common_back_work_together, "field 'relativeLayoutBack'", RelativeLayout.class);
    view7f090231 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap on save calls onClick once and sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textViewCommonWorkTogetherTitle = Utils.findRequiredViewAsType(source, R.id.text_view_common_work_together_title, "field 'textViewCommonWorkTogetherTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_view_add_rest_work_flow, "field 'textViewAddRestWorkFlow' and method 'onClick'");
    target.textViewAddRestWorkFlow = Utils.castView(view, R.id.text_view_add_rest_work_flow, "field 'textViewAddRestWorkFlow'", TextView.class);
    view7f090730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_add_rest_work_type, "field 'textViewAddRestWorkType' and method 'onClick'");
    target.textViewAddRestWorkType = Utils.castView(view, R.id.text_view_add_rest_work_type, "field 'textViewAddRestWorkType'", TextView.class);
    view7f09072f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The name and work-number views are bound without listeners because they only display values
    // that initView fills in.
    target.textViewAddRestWorkPersonName = Utils.findRequiredViewAsType(source, R.id.text_view_add_rest_work_person_name, "field 'textViewAddRestWorkPersonName'", TextView.class);
    target.textViewAddRestWorkPersonId = Utils.findRequiredViewAsType(source, R.id.text_view_add_rest_work_person_id, "field 'textViewAddRestWorkPersonId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_view_add_rest_work_start_time, "field 'textViewAddRestWorkStartTime' and method 'onClick'");
    target.textViewAddRestWorkStartTime = Utils.castView(view, R.id.text_view_add_rest_work_start_time, "field 'textViewAddRestWorkStartTime'", TextView.class);
    view7f090724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_add_rest_work_end_time, "field 'textViewAddRestWorkEndTime' and method 'onClick'");
    target.textViewAddRestWorkEndTime = Utils.castView(view, R.id.text_view_add_rest_work_end_time, "field 'textViewAddRestWorkEndTime'", TextView.class);
    view7f090112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textViewAddRestWorkReasonLeft = Utils.findRequiredViewAsType(source, R.id.text_view_add_rest_work_reason_left, "field 'textViewAddRestWorkReasonLeft'", TextView.class);
    target.editTextAddRestWorkReasonRight = Utils.findRequiredViewAsType(source, R.id.edit_text_add_rest_work_reason_right, "field 'editTextAddRestWorkReasonRight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_add_rest_work_reason_save, "field 'buttonAddRestWorkReasonSave' and method 'onClick'");
    target.buttonAddRestWorkReasonSave = Utils.castView(view, R.id.button_add_rest_work_reason_save, "field 'buttonAddRestWorkReasonSave'", Button.class);
    view7f090103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view gets a click listener but no field in the activity, so it is looked up only to
    // attach the listener.
    view = Utils.findRequiredView(source, R.id.text_view_common_work_together_back, "method 'onClick'");
    view7f090725 = view;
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
    AddRestActivity target = this.target;
    // Stops a second unbind, which would otherwise throw a null pointer on the already-cleared
    // view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutBack = null;
    target.textViewCommonWorkTogetherTitle = null;
    target.textViewAddRestWorkFlow = null;
    target.textViewAddRestWorkType = null;
    target.textViewAddRestWorkPersonName = null;
    target.textViewAddRestWorkPersonId = null;
    target.textViewAddRestWorkStartTime = null;
    target.textViewAddRestWorkEndTime = null;
    target.textViewAddRestWorkReasonLeft = null;
    target.editTextAddRestWorkReasonRight = null;
    target.buttonAddRestWorkReasonSave = null;

    // The listeners capture the activity, so detaching all seven here is what releases it from
    // these views.
    view7f090231.setOnClickListener(null);
    view7f090231 = null;
    view7f090730.setOnClickListener(null);
    view7f090730 = null;
    view7f09072f.setOnClickListener(null);
    view7f09072f = null;
    view7f090724.setOnClickListener(null);
    view7f090724 = null;
    view7f090112.setOnClickListener(null);
    view7f090112 = null;
    view7f090103.setOnClickListener(null);
    view7f090103 = null;
    view7f090725.setOnClickListener(null);
    view7f090725 = null;
  }
}
