/*
 * Wires the views of an AddApplyForMoneyActivity screen into that activity's fields and sends
 * clicks on five of them to its single onClick method. The constructor looks up each view by
 * resource id under a root view, casts it to the field's type and assigns it. For each of the five
 * clickable views it also keeps the view in a private field and attaches a
 * DebouncingOnClickListener. unbind undoes this: it clears the activity's fields, detaches each
 * listener from the kept views and drops them, and it may run only once per binding object.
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
import com.zallerio.superschool.util.MyGridView;
import com.zallerio.superschool.util.ScrollRecyclerView;

/**
 * Implements Unbinder so the owner can release every view reference through one unbind call.
 */
public class AddApplyForMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private AddApplyForMoneyActivity target;

  /**
   * Each of these holds one view that got a click listener, kept only so unbind can remove that
   * listener again.
   */
  private View view2131297202;

  private View view2131297448;

  private View view2131297453;

  private View view2131297447;

  private View view2131296357;

  @UiThread
  public AddApplyForMoneyActivity_ViewBinding(AddApplyForMoneyActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched in the whole window;
    // the content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddApplyForMoneyActivity_ViewBinding(final AddApplyForMoneyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method from the description string
    // when the id is absent, so a layout without any one of these ids stops binding here.
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_work_together, "field 'relativeLayoutBack' and method 'onClick'");
    // castView checks the found view against RelativeLayout and reports the named field if the
    // type does not match.
    target.relativeLayoutBack = Utils.castView(view, R.id.relative_layout_common_back_work_together, "field 'relativeLayoutBack'", RelativeLayout.class);
    // Kept so unbind can detach the listener that is set next.
    view2131297202 = view;
    // The debouncing listener filters rapid repeat clicks, then forwards the clicked view to the
    // activity's shared onClick, which tells the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one findRequiredViewAsType call, and are
    // not kept here.
    target.textViewCommonWorkTogetherTitle = Utils.findRequiredViewAsType(source, R.id.text_view_common_work_together_title, "field 'textViewCommonWorkTogetherTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_view_add_apply_money_flow, "field 'textViewAddApplyMoneyFlow' and method 'onClick'");
    target.textViewAddApplyMoneyFlow = Utils.castView(view, R.id.text_view_add_apply_money_flow, "field 'textViewAddApplyMoneyFlow'", TextView.class);
    view2131297448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editTextAddApplyMoneyRight = Utils.findRequiredViewAsType(source, R.id.edit_text_add_apply_money_right, "field 'editTextAddApplyMoneyRight'", EditText.class);
    target.textViewAddApplyMoneyPersonName = Utils.findRequiredViewAsType(source, R.id.text_view_add_apply_money_person_name, "field 'textViewAddApplyMoneyPersonName'", TextView.class);
    target.textViewAddApplyMoneyPersonId = Utils.findRequiredViewAsType(source, R.id.text_view_add_apply_money_person_id, "field 'textViewAddApplyMoneyPersonId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_view_add_apply_money_start_time, "field 'textViewAddApplyMoneyStartTime' and method 'onClick'");
    target.textViewAddApplyMoneyStartTime = Utils.castView(view, R.id.text_view_add_apply_money_start_time, "field 'textViewAddApplyMoneyStartTime'", TextView.class);
    view2131297453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_add_apply_money_end_time, "field 'textViewAddApplyMoneyEndTime' and method 'onClick'");
    target.textViewAddApplyMoneyEndTime = Utils.castView(view, R.id.text_view_add_apply_money_end_time, "field 'textViewAddApplyMoneyEndTime'", TextView.class);
    view2131297447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editTextAddApplyMoneyTotalNumberRight = Utils.findRequiredViewAsType(source, R.id.edit_text_add_apply_money_total_number_right, "field 'editTextAddApplyMoneyTotalNumberRight'", EditText.class);
    target.editTextAddApplyMoneyReasonRight = Utils.findRequiredViewAsType(source, R.id.edit_text_add_apply_money_reason_right, "field 'editTextAddApplyMoneyReasonRight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_add_apply_money_reason_save, "field 'buttonAddApplyMoneyReasonSave' and method 'onClick'");
    target.buttonAddApplyMoneyReasonSave = Utils.castView(view, R.id.button_add_apply_money_reason_save, "field 'buttonAddApplyMoneyReasonSave'", Button.class);
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout must use the project's ScrollRecyclerView and MyGridView classes at these ids, or
    // the cast fails.
    target.scrollRecyclerView = Utils.findRequiredViewAsType(source, R.id.scrollViewRecyclerView, "field 'scrollRecyclerView'", ScrollRecyclerView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field before any other work makes a repeated unbind throw
    // instead of clearing fields twice.
    AddApplyForMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not touch these fields, since each one is null.
    target.relativeLayoutBack = null;
    target.textViewCommonWorkTogetherTitle = null;
    target.textViewAddApplyMoneyFlow = null;
    target.editTextAddApplyMoneyRight = null;
    target.textViewAddApplyMoneyPersonName = null;
    target.textViewAddApplyMoneyPersonId = null;
    target.textViewAddApplyMoneyStartTime = null;
    target.textViewAddApplyMoneyEndTime = null;
    target.editTextAddApplyMoneyTotalNumberRight = null;
    target.editTextAddApplyMoneyReasonRight = null;
    target.buttonAddApplyMoneyReasonSave = null;
    target.scrollRecyclerView = null;
    target.gridView = null;

    // Removing the listeners drops their hold on the activity, which each anonymous listener keeps
    // through the final target parameter.
    view2131297202.setOnClickListener(null);
    view2131297202 = null;
    view2131297448.setOnClickListener(null);
    view2131297448 = null;
    view2131297453.setOnClickListener(null);
    view2131297453 = null;
    view2131297447.setOnClickListener(null);
    view2131297447 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
  }
}
