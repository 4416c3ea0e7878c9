/*
 * Connects RechargeManagerDetailActivity's annotated fields and its onClick method to views in a
 * layout. The constructor looks up each view by id under a root view, stores it in the matching
 * activity field, and attaches a DebouncingOnClickListener to the back, waste, pass and title-back
 * views that forwards to target.onClick. The four clickable views are also kept here, so unbind
 * can clear every field and listener exactly once.
 */
package com.zallerio.superschool.activity.workTodo;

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
import com.zallerio.superschool.util.MyListView;

public class RechargeManagerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind detectable.
   */
  private RechargeManagerDetailActivity target;

  /**
   * These fields hold the views that got click listeners, so unbind can remove those listeners
   * after the activity fields are cleared.
   */
  private View view2131297634;

  private View view2131297644;

  private View view2131297640;

  private View view2131297201;

  @UiThread
  public RechargeManagerDetailActivity_ViewBinding(RechargeManagerDetailActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole content the activity
    // has set. The layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeManagerDetailActivity_ViewBinding(final RechargeManagerDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted text names the field in that error.
    target.textViewRechargePerson = Utils.findRequiredViewAsType(source, R.id.text_view_recharge_person, "field 'textViewRechargePerson'", TextView.class);
    target.linearLayoutClientName = Utils.findRequiredViewAsType(source, R.id.linear_layout_client_name, "field 'linearLayoutClientName'", LinearLayout.class);
    target.textViewRechargeNumber = Utils.findRequiredViewAsType(source, R.id.text_view_recharge_number, "field 'textViewRechargeNumber'", TextView.class);
    target.textViewRechargeBy = Utils.findRequiredViewAsType(source, R.id.text_view_recharge_by, "field 'textViewRechargeBy'", TextView.class);
    target.textViewStartTime = Utils.findRequiredViewAsType(source, R.id.text_view_start_time, "field 'textViewStartTime'", TextView.class);
    target.textViewRechargeBeginPerson = Utils.findRequiredViewAsType(source, R.id.text_view_recharge_begin_person, "field 'textViewRechargeBeginPerson'", TextView.class);
    target.textViewRechargeRemark = Utils.findRequiredViewAsType(source, R.id.text_view_recharge_remark, "field 'textViewRechargeRemark'", TextView.class);
    target.textViewRechargeState = Utils.findRequiredViewAsType(source, R.id.text_view_recharge_state, "field 'textViewRechargeState'", TextView.class);
    target.textViewRechargeReviewInformation = Utils.findRequiredViewAsType(source, R.id.text_view_recharge_review_information, "field 'textViewRechargeReviewInformation'", TextView.class);
    target.listViewBonusReviewInformation = Utils.findRequiredViewAsType(source, R.id.list_view_bonus_review_information, "field 'listViewBonusReviewInformation'", MyListView.class);
    target.editTextBonusReviewContent = Utils.findRequiredViewAsType(source, R.id.edit_text_bonus_review_content, "field 'editTextBonusReviewContent'", EditText.class);
    // A clickable view is looked up once, cast into its field, and kept in a local field for
    // unbind. The error text names both the field and the onClick method.
    view = Utils.findRequiredView(source, R.id.text_view_bonus_back, "field 'textViewRechargeBack' and method 'onClick'");
    target.textViewRechargeBack = Utils.castView(view, R.id.text_view_bonus_back, "field 'textViewRechargeBack'", TextView.class);
    view2131297634 = view;
    // The debouncing listener drops a quick repeat tap, so a double tap on a review button
    // normally sends only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_bonus_waste, "field 'textViewRechargeWaste' and method 'onClick'");
    target.textViewRechargeWaste = Utils.castView(view, R.id.text_view_bonus_waste, "field 'textViewRechargeWaste'", TextView.class);
    view2131297644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_bonus_pass, "field 'textViewRechargePass' and method 'onClick'");
    target.textViewRechargePass = Utils.castView(view, R.id.text_view_bonus_pass, "field 'textViewRechargePass'", TextView.class);
    view2131297640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linearBonusCoinsReviewLayoutOutside = Utils.findRequiredViewAsType(source, R.id.linear_bonus_coins_review_layout_outside, "field 'linearBonusCoinsReviewLayoutOutside'", LinearLayout.class);
    target.linearMiddleBonus = Utils.findRequiredViewAsType(source, R.id.linear_middle_bonus, "field 'linearMiddleBonus'", LinearLayout.class);
    // The title-bar back container goes to the same onClick, which tells the views apart by id.
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onClick'");
    target.relativeLayoutCommonBackPush = Utils.castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);
    view2131297201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textViewCommonClientTitlePush = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewCommonClientTitlePush'", TextView.class);
    target.textViewIntent = Utils.findRequiredViewAsType(source, R.id.text_common_client_intent, "field 'textViewIntent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeManagerDetailActivity target = this.target;
    // A second call fails at once instead of working on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding no longer holds the activity even while the
    // fields below are being nulled.
    this.target = null;

    target.textViewRechargePerson = null;
    target.linearLayoutClientName = null;
    target.textViewRechargeNumber = null;
    target.textViewRechargeBy = null;
    target.textViewStartTime = null;
    target.textViewRechargeBeginPerson = null;
    target.textViewRechargeRemark = null;
    target.textViewRechargeState = null;
    target.textViewRechargeReviewInformation = null;
    target.listViewBonusReviewInformation = null;
    target.editTextBonusReviewContent = null;
    target.textViewRechargeBack = null;
    target.textViewRechargeWaste = null;
    target.textViewRechargePass = null;
    target.linearBonusCoinsReviewLayoutOutside = null;
    target.linearMiddleBonus = null;
    target.relativeLayoutCommonBackPush = null;
    target.textViewCommonClientTitlePush = null;
    target.textViewIntent = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    view2131297634.setOnClickListener(null);
    view2131297634 = null;
    view2131297644.setOnClickListener(null);
    view2131297644 = null;
    view2131297640.setOnClickListener(null);
    view2131297640 = null;
    view2131297201.setOnClickListener(null);
    view2131297201 = null;
  }
}
