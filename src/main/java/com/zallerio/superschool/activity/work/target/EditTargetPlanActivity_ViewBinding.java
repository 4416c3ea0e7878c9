/*
 * Connects EditTargetPlanActivity's fields to views in its layout and sends clicks on the back
 * area, actioner row, month row and save button to onViewClicked. The one-argument constructor
 * uses the activity's decor view as the root for every lookup. Each clickable view is also kept in
 * its own field so that unbind can detach its listener. unbind clears those listeners and the
 * activity's view fields, and may be called only once.
 */
package com.zallerio.superschool.activity.work.target;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class EditTargetPlanActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private EditTargetPlanActivity target;

  /**
   * The four view fields hold the back area, actioner row, month row and save button, kept only so
   * unbind can remove their listeners.
   */
  private View view2131297201;

  private View view2131296888;

  private View view2131296890;

  private View view2131296373;

  @UiThread
  public EditTargetPlanActivity_ViewBinding(EditTargetPlanActivity target) {
    // Using the decor view means lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTargetPlanActivity_ViewBinding(final EditTargetPlanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onViewClicked'");
    target.relativeLayoutCommonBackPush = Utils.castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);
    view2131297201 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are found and cast to their type in one step.
    target.textViewCommonClientTitlePush = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewCommonClientTitlePush'", TextView.class);
    target.textViewTargetActionerEdit = Utils.findRequiredViewAsType(source, R.id.text_view_target_actioner_edit, "field 'textViewTargetActionerEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_layout_target_actioner_edit, "field 'linearLayoutTargetActionerEdit' and method 'onViewClicked'");
    target.linearLayoutTargetActionerEdit = Utils.castView(view, R.id.linear_layout_target_actioner_edit, "field 'linearLayoutTargetActionerEdit'", LinearLayout.class);
    view2131296888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textViewTargetMonthEdit = Utils.findRequiredViewAsType(source, R.id.text_view_target_month_edit, "field 'textViewTargetMonthEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_layout_target_month_edit, "field 'linearLayoutTargetMonthEdit' and method 'onViewClicked'");
    target.linearLayoutTargetMonthEdit = Utils.castView(view, R.id.linear_layout_target_month_edit, "field 'linearLayoutTargetMonthEdit'", LinearLayout.class);
    view2131296890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editTextTargetNumberEdit = Utils.findRequiredViewAsType(source, R.id.edit_text_target_number_edit, "field 'editTextTargetNumberEdit'", EditText.class);
    target.editTextPredictCompeteTargetEdit = Utils.findRequiredViewAsType(source, R.id.edit_text_predict_compete_target_edit, "field 'editTextPredictCompeteTargetEdit'", EditText.class);
    target.editTextRemarkRechargeEditRight = Utils.findRequiredViewAsType(source, R.id.edit_text_remark_recharge_edit_right, "field 'editTextRemarkRechargeEditRight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_target_edit_save, "field 'buttonTargetEditSave' and method 'onViewClicked'");
    target.buttonTargetEditSave = Utils.castView(view, R.id.button_target_edit_save, "field 'buttonTargetEditSave'", Button.class);
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTargetPlanActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding references to its views.
    target.relativeLayoutCommonBackPush = null;
    target.textViewCommonClientTitlePush = null;
    target.textViewTargetActionerEdit = null;
    target.linearLayoutTargetActionerEdit = null;
    target.textViewTargetMonthEdit = null;
    target.linearLayoutTargetMonthEdit = null;
    target.editTextTargetNumberEdit = null;
    target.editTextPredictCompeteTargetEdit = null;
    target.editTextRemarkRechargeEditRight = null;
    target.buttonTargetEditSave = null;

    // Listeners are removed so the views no longer call back into the activity after unbinding.
    view2131297201.setOnClickListener(null);
    view2131297201 = null;
    view2131296888.setOnClickListener(null);
    view2131296888 = null;
    view2131296890.setOnClickListener(null);
    view2131296890 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
  }
}
