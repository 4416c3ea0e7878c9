/*
 * Wires AddWorkDialyActivity's view fields and click handlers to the views under a given root; the
 * one-argument constructor uses the activity's decor view. Each required view is looked up and
 * cast, failing with the quoted field description if it is missing or of the wrong type. Clickable
 * views get debounced listeners that call onClick(View), onClickBack or onClick(). Those clickable
 * views are also kept in fields so that unbind can remove their listeners after nulling the
 * activity's fields.
 */
package com.zallerio.superschool.activity.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class AddWorkDialyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private AddWorkDialyActivity target;

  /**
   * Views that carry a listener are remembered here so unbind can detach it.
   */
  private View view7f09051b;

  private View view7f090519;

  private View view7f09051a;

  private View view7f0903b2;

  private View view7f090273;

  @UiThread
  public AddWorkDialyActivity_ViewBinding(AddWorkDialyActivity target) {
    // Binds against the whole window, so every id below must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWorkDialyActivity_ViewBinding(final AddWorkDialyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_view_add_work_dialy_start_time, "field 'textViewAddWorkDialyStartTime' and method 'onClick'");
    target.textViewAddWorkDialyStartTime = Utils.castView(view, R.id.text_view_add_work_dialy_start_time, "field 'textViewAddWorkDialyStartTime'", TextView.class);
    view7f09051b = view;
    // The debouncing listener drops a click that comes right after another one, so a quick double
    // tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_add_work_dialy_end_time, "field 'textViewAddWorkDialyEndTime' and method 'onClick'");
    target.textViewAddWorkDialyEndTime = Utils.castView(view, R.id.text_view_add_work_dialy_end_time, "field 'textViewAddWorkDialyEndTime'", TextView.class);
    view7f090519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no handler are only looked up and cast.
    target.textViewTextViewAddWorkDialyContentLeft = Utils.findRequiredViewAsType(source, R.id.text_view_text_view_add_work_dialy_content_left, "field 'textViewTextViewAddWorkDialyContentLeft'", TextView.class);
    target.editTextTextViewAddWorkDialyContentRight = Utils.findRequiredViewAsType(source, R.id.edit_text_text_view_add_work_dialy_content_right, "field 'editTextTextViewAddWorkDialyContentRight'", EditText.class);
    target.textViewAddWorkDialyCompentAdviceLeft = Utils.findRequiredViewAsType(source, R.id.text_view_add_work_dialy_compent_advice_left, "field 'textViewAddWorkDialyCompentAdviceLeft'", TextView.class);
    target.editTextAddWorkDialyCompentAdviceRight = Utils.findRequiredViewAsType(source, R.id.edit_view_add_work_dialy_compent_advice_right, "field 'editTextAddWorkDialyCompentAdviceRight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_view_add_work_dialy_save, "field 'textViewAddWorkDialySave' and method 'onClick'");
    target.textViewAddWorkDialySave = Utils.castView(view, R.id.text_view_add_work_dialy_save, "field 'textViewAddWorkDialySave'", TextView.class);
    view7f09051a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_work_together, "field 'relativeLayoutBack' and method 'onClickBack'");
    target.relativeLayoutBack = Utils.castView(view, R.id.relative_layout_common_back_work_together, "field 'relativeLayoutBack'", RelativeLayout.class);
    view7f0903b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.textViewCommonWorkTogetherTitle = Utils.findRequiredViewAsType(source, R.id.text_view_common_work_together_title, "field 'textViewCommonWorkTogetherTitle'", TextView.class);
    target.textViewAddWorkRemindPerson = Utils.findRequiredViewAsType(source, R.id.text_view_add_work_remind_person, "field 'textViewAddWorkRemindPerson'", TextView.class);
    // The remind-person row is wired to the no-argument onClick, a different overload from the one
    // used by the time and save views.
    view = Utils.findRequiredView(source, R.id.linear_layout_remind_person, "field 'linearLayoutRemindPerson' and method 'onClick'");
    target.linearLayoutRemindPerson = Utils.castView(view, R.id.linear_layout_remind_person, "field 'linearLayoutRemindPerson'", LinearLayout.class);
    view7f090273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Throws if called twice. Otherwise it clears the target first, then nulls every bound field and
   * removes each stored listener, so the views no longer reach the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddWorkDialyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewAddWorkDialyStartTime = null;
    target.textViewAddWorkDialyEndTime = null;
    target.textViewTextViewAddWorkDialyContentLeft = null;
    target.editTextTextViewAddWorkDialyContentRight = null;
    target.textViewAddWorkDialyCompentAdviceLeft = null;
    target.editTextAddWorkDialyCompentAdviceRight = null;
    target.textViewAddWorkDialySave = null;
    target.relativeLayoutBack = null;
    target.textViewCommonWorkTogetherTitle = null;
    target.textViewAddWorkRemindPerson = null;
    target.linearLayoutRemindPerson = null;

    view7f09051b.setOnClickListener(null);
    view7f09051b = null;
    view7f090519.setOnClickListener(null);
    view7f090519 = null;
    view7f09051a.setOnClickListener(null);
    view7f09051a = null;
    view7f0903b2.setOnClickListener(null);
    view7f0903b2 = null;
    view7f090273.setOnClickListener(null);
    view7f090273 = null;
  }
}
