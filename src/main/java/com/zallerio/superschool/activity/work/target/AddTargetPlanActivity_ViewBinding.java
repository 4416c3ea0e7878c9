/*
 * Binds AddTargetPlanActivity's view fields to views in its layout and routes clicks on the back
 * area, executor row, month row and save button to onViewClicked. The constructor looks up each
 * view by id under the source view, casts it to the field's type and assigns it to the activity,
 * keeping the clickable views so their listeners can be removed later. unbind undoes all of this
 * and may run only once.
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

public class AddTargetPlanActivity_ViewBinding implements Unbinder {
  private AddTargetPlanActivity target;

  private View relativeLayoutCommonBackPushView;
  private View linearLayoutTargetActionerView;
  private View linearLayoutTargetMonthView;
  private View buttonTargetAddSaveView;

  @UiThread
  public AddTargetPlanActivity_ViewBinding(AddTargetPlanActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTargetPlanActivity_ViewBinding(final AddTargetPlanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onViewClicked'");
    // castView checks that the found view has the declared type before assigning it to the
    // activity field.
    target.relativeLayoutCommonBackPush = Utils.castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);
    // Kept so unbind can detach the listener from this exact view.
    relativeLayoutCommonBackPushView = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier click on any bound
    // view has been handled, so a double tap on save sends only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step, and nothing is kept for them
    // here.
    target.textViewCommonClientTitlePush = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewCommonClientTitlePush'", TextView.class);
    target.textViewTargetActionerAdd = Utils.findRequiredViewAsType(source, R.id.text_view_target_actioner_add, "field 'textViewTargetActionerAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_layout_target_actioner, "field 'linearLayoutTargetActioner' and method 'onViewClicked'");
    target.linearLayoutTargetActioner = Utils.castView(view, R.id.linear_layout_target_actioner, "field 'linearLayoutTargetActioner'", LinearLayout.class);
    linearLayoutTargetActionerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewTargetMonthAdd = Utils.findRequiredViewAsType(source, R.id.text_view_target_month_add, "field 'textViewTargetMonthAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_layout_target_month, "field 'linearLayoutTargetMonth' and method 'onViewClicked'");
    target.linearLayoutTargetMonth = Utils.castView(view, R.id.linear_layout_target_month, "field 'linearLayoutTargetMonth'", LinearLayout.class);
    linearLayoutTargetMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextTargetNumber = Utils.findRequiredViewAsType(source, R.id.edit_text_target_number, "field 'editTextTargetNumber'", EditText.class);
    target.editTextPredictCompeteTarget = Utils.findRequiredViewAsType(source, R.id.edit_text_predict_compete_target, "field 'editTextPredictCompeteTarget'", EditText.class);
    target.editTextRemarkRechargeAddRight = Utils.findRequiredViewAsType(source, R.id.edit_text_remark_recharge_add_right, "field 'editTextRemarkRechargeAddRight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_target_add_save, "field 'buttonTargetAddSave' and method 'onViewClicked'");
    target.buttonTargetAddSave = Utils.castView(view, R.id.button_target_add_save, "field 'buttonTargetAddSave'", Button.class);
    buttonTargetAddSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTargetPlanActivity target = this.target;
    // target is nulled right after this check, so a second unbind always throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases the views from it once the bindings are cleared.
    target.relativeLayoutCommonBackPush = null;
    target.textViewCommonClientTitlePush = null;
    target.textViewTargetActionerAdd = null;
    target.linearLayoutTargetActioner = null;
    target.textViewTargetMonthAdd = null;
    target.linearLayoutTargetMonth = null;
    target.editTextTargetNumber = null;
    target.editTextPredictCompeteTarget = null;
    target.editTextRemarkRechargeAddRight = null;
    target.buttonTargetAddSave = null;

    // Listeners are removed so the views no longer hold the click handlers, which reference the
    // activity.
    relativeLayoutCommonBackPushView.setOnClickListener(null);
    relativeLayoutCommonBackPushView = null;
    linearLayoutTargetActionerView.setOnClickListener(null);
    linearLayoutTargetActionerView = null;
    linearLayoutTargetMonthView.setOnClickListener(null);
    linearLayoutTargetMonthView = null;
    buttonTargetAddSaveView.setOnClickListener(null);
    buttonTargetAddSaveView = null;
  }
}
