/*
 * Connects the activity's annotated view fields to views in its layout and routes clicks on three
 * of them to its handler methods. unbind undoes all of this. Each lookup uses a required-view
 * helper that fails with the given description when the id is absent or the view has another type.
 * The back area and the save button both call onClick, which tells them apart by view id. The flow
 * label calls onClickFlow.
 */
package com.zallerio.superschool.activity.addance;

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

public class AttandceApplyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private AttandceApplyActivity target;

  /**
   * Kept so that unbind can remove the click listener that was attached to each view.
   */
  private View view2131297548;

  private View view2131297190;

  private View view2131296357;

  @UiThread
  public AttandceApplyActivity_ViewBinding(AttandceApplyActivity target) {
    // Using the decor view as the root makes the search cover the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttandceApplyActivity_ViewBinding(final AttandceApplyActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what appears in the error raised when this view cannot be found.
    view = Utils.findRequiredView(source, R.id.relative_layout_back_apply_for_old_attandce, "field 'relativeLayoutBackApplyForOldAttandce' and method 'onClick'");
    target.relativeLayoutBackApplyForOldAttandce = Utils.castView(view, R.id.relative_layout_back_apply_for_old_attandce, "field 'relativeLayoutBackApplyForOldAttandce'", RelativeLayout.class);
    view2131297190 = view;
    // A debouncing listener drops a click that comes too soon after another bound click, so a
    // quick double tap on save sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.textViewAttandceDate = Utils.findRequiredViewAsType(source, R.id.text_view_attandce_date, "field 'textViewAttandceDate'", TextView.class);
    target.textViewAttandceWeek = Utils.findRequiredViewAsType(source, R.id.text_view_attandce_week, "field 'textViewAttandceWeek'", TextView.class);
    target.textViewAttandceType = Utils.findRequiredViewAsType(source, R.id.text_view_attandce_type, "field 'textViewAttandceType'", TextView.class);
    target.textViewAttandceReason = Utils.findRequiredViewAsType(source, R.id.text_view_attandce_reason, "field 'textViewAttandceReason'", TextView.class);
    target.editTextAttandceReason = Utils.findRequiredViewAsType(source, R.id.edit_text_attandce_reason, "field 'editTextAttandceReason'", EditText.class);
    target.textViewAttandceCheckPersonLeft = Utils.findRequiredViewAsType(source, R.id.text_view_attandce_check_person_left, "field 'textViewAttandceCheckPersonLeft'", TextView.class);
    target.textViewAttandceEntryPersonLeft = Utils.findRequiredViewAsType(source, R.id.text_view_attandce_entry_person_left, "field 'textViewAttandceEntryPersonLeft'", TextView.class);
    target.textViewAttandceEntryPersonRight = Utils.findRequiredViewAsType(source, R.id.text_view_attandce_entry_person_right, "field 'textViewAttandceEntryPersonRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_add_apply_money_reason_save, "field 'buttonAddApplyMoneyReasonSave' and method 'onClick'");
    target.buttonAddApplyMoneyReasonSave = Utils.castView(view, R.id.button_add_apply_money_reason_save, "field 'buttonAddApplyMoneyReasonSave'", Button.class);
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This view is wired to onClickFlow, unlike the back area and the save button.
    view = Utils.findRequiredView(source, R.id.text_view_add_sign_flow, "field 'textViewAddSignFlow' and method 'onClickFlow'");
    target.textViewAddSignFlow = Utils.castView(view, R.id.text_view_add_sign_flow, "field 'textViewAddSignFlow'", TextView.class);
    view2131297548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickFlow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AttandceApplyActivity target = this.target;
    // A second call to unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbinding.
    target.relativeLayoutBackApplyForOldAttandce = null;
    target.textViewAttandceDate = null;
    target.textViewAttandceWeek = null;
    target.textViewAttandceType = null;
    target.textViewAttandceReason = null;
    target.editTextAttandceReason = null;
    target.textViewAttandceCheckPersonLeft = null;
    target.textViewAttandceEntryPersonLeft = null;
    target.textViewAttandceEntryPersonRight = null;
    target.buttonAddApplyMoneyReasonSave = null;
    target.textViewAddSignFlow = null;

    // The anonymous listeners hold target, so removing them breaks the link from the views back to
    // the activity.
    view2131297190.setOnClickListener(null);
    view2131297190 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131297548.setOnClickListener(null);
    view2131297548 = null;
  }
}
