/*
 * Connects the widgets of a client multi-order screen to the fields and click handlers of a
 * ClientAddOrderMutiActivity, using ButterKnife's Unbinder contract. The constructor looks up each
 * required view under a root view, casts it to the declared widget type, stores it in the
 * activity, and attaches debounced click listeners that forward to the activity's handlers. Eight
 * clickable views are also kept in this object so that unbind can detach their listeners later.
 * Calls must come in order: construct once after the layout is inflated, then call unbind once
 * when the views are no longer needed.
 */
package com.zallerio.superschool.activity.client;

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
import com.zallerio.superschool.util.MyListView;

/**
 * Holds the bound activity plus each view that received a click listener; the activity's widget
 * fields stay filled from construction until unbind.
 */
public class ClientAddOrderMutiActivity_ViewBinding implements Unbinder {
  /**
   * Non-null means the bindings are live; unbind sets it to null and uses that state to reject a
   * second call.
   */
  private ClientAddOrderMutiActivity target;

  /**
   * Clickable view kept only so unbind can remove its listener; it is the same object stored in
   * buttonAddOrderMakeSure.
   */
  private View view2131296362;

  /**
   * Kept for listener removal; same view as relativeAddOrderFlowPath.
   */
  private View view2131297122;

  private View view2131297497;

  private View view2131297522;

  private View view2131297123;

  private View view2131297515;

  /**
   * Kept for listener removal; same view as textViewOrderAddSalesMan, even though it is declared
   * after the two limit-date fields.
   */
  private View view2131298286;

  private View view2131297201;

  @UiThread
  public ClientAddOrderMutiActivity_ViewBinding(ClientAddOrderMutiActivity target) {
    // Uses the window's decor view as the search root, so every lookup covers the whole window;
    // the activity's content view must already be set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientAddOrderMutiActivity_ViewBinding(final ClientAddOrderMutiActivity target,
      View source) {
    // Stored before any lookup so unbind can later reach the same activity even if this
    // constructor is the only place target was passed.
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string is used in
    // that error message, so it names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.button_add_order_make_sure, "field 'buttonAddOrderMakeSure' and method 'onClick'");
    // castView throws if the found view is not a Button, so a layout change to another widget type
    // fails here rather than at first use.
    target.buttonAddOrderMakeSure = Utils.castView(view, R.id.button_add_order_make_sure, "field 'buttonAddOrderMakeSure'", Button.class);
    view2131296362 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier debounced
    // click is still being handled, so a double tap on confirm reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This button and the other four views wired to onClick share one handler; the activity
        // tells them apart by the view passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_add_order_flow_path, "field 'relativeAddOrderFlowPath' and method 'onClick'");
    target.relativeAddOrderFlowPath = Utils.castView(view, R.id.relative_add_order_flow_path, "field 'relativeAddOrderFlowPath'", RelativeLayout.class);
    view2131297122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no listener use findRequiredViewAsType, which combines lookup and cast; no
    // reference is kept here because unbind has no listener to remove from them.
    target.textViewAddOrderFlowPathLeft = Utils.findRequiredViewAsType(source, R.id.text_view_add_order_flow_path_left, "field 'textViewAddOrderFlowPathLeft'", TextView.class);
    target.textViewAddOrderNumber = Utils.findRequiredViewAsType(source, R.id.text_view_add_order_number, "field 'textViewAddOrderNumber'", TextView.class);
    // The add and reduce controls below both route to onClick, presumably to change the quantity
    // shown in textViewAddOrderNumber, which is bound with no handler of its own.
    view = Utils.findRequiredView(source, R.id.text_view_add_order_add, "field 'textViewAddOrderAdd' and method 'onClick'");
    target.textViewAddOrderAdd = Utils.castView(view, R.id.text_view_add_order_add, "field 'textViewAddOrderAdd'", TextView.class);
    view2131297497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_add_order_reduce, "field 'textViewAddOrderReduce' and method 'onClick'");
    target.textViewAddOrderReduce = Utils.castView(view, R.id.text_view_add_order_reduce, "field 'textViewAddOrderReduce'", TextView.class);
    view2131297522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textViewOrderAddSaleByDepartment = Utils.findRequiredViewAsType(source, R.id.text_view_order_add_sale_by_department, "field 'textViewOrderAddSaleByDepartment'", TextView.class);
    target.textViewOrderAddOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.text_view_order_add_order_total_price, "field 'textViewOrderAddOrderTotalPrice'", TextView.class);
    target.textViewOrderAddDiscountPrice = Utils.findRequiredViewAsType(source, R.id.text_view_order_add_discount_price, "field 'textViewOrderAddDiscountPrice'", TextView.class);
    target.textViewOrderAddShouldRecieveMoney = Utils.findRequiredViewAsType(source, R.id.text_view_add_order_should_recieve_money, "field 'textViewOrderAddShouldRecieveMoney'", TextView.class);
    // The salesperson field is clickable, unlike the neighbouring price and payment text views,
    // and also forwards to the shared onClick.
    view = Utils.findRequiredView(source, R.id.text_view_order_add_sales_man, "field 'textViewOrderAddSalesMan' and method 'onClick'");
    target.textViewOrderAddSalesMan = Utils.castView(view, R.id.text_view_order_add_sales_man, "field 'textViewOrderAddSalesMan'", TextView.class);
    view2131298286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textViewOrderAddHavePayByCard = Utils.findRequiredViewAsType(source, R.id.text_view_order_add_have_pay_by_card, "field 'textViewOrderAddHavePayByCard'", TextView.class);
    target.textViewOrderAddToCheckAmountOfCard = Utils.findRequiredViewAsType(source, R.id.text_view_order_add_to_check_amount_of_card, "field 'textViewOrderAddToCheckAmountOfCard'", TextView.class);
    target.textViewOrderAddTotalCoins = Utils.findRequiredViewAsType(source, R.id.text_view_order_add_total_coins, "field 'textViewOrderAddTotalCoins'", TextView.class);
    target.textViewOrderAddMemberLevelDiscount = Utils.findRequiredViewAsType(source, R.id.text_view_order_add_member_level_discount, "field 'textViewOrderAddMemberLevelDiscount'", TextView.class);
    // Editable inputs are bound as EditText, so a layout that swaps one for a plain TextView fails
    // the cast at construction.
    target.editTextOrderAddDiscountNumericNull = Utils.findRequiredViewAsType(source, R.id.edit_text_order_add_discount_numeric_null, "field 'editTextOrderAddDiscountNumericNull'", EditText.class);
    target.editTextOrderAddDiscountDiscountAmount = Utils.findRequiredViewAsType(source, R.id.edit_text_order_add_discount_discount_amount, "field 'editTextOrderAddDiscountDiscountAmount'", EditText.class);
    target.textViewOrderAddRemainingUnpaid = Utils.findRequiredViewAsType(source, R.id.text_view_order_add_remaining_unpaid, "field 'textViewOrderAddRemainingUnpaid'", TextView.class);
    target.editTextOrderAddConsumptionByCard = Utils.findRequiredViewAsType(source, R.id.edit_text_order_add_consumption_by_card, "field 'editTextOrderAddConsumptionByCard'", EditText.class);
    target.textViewOrderAddHavePaidCash = Utils.findRequiredViewAsType(source, R.id.text_view_order_add_have_paid_cash, "field 'textViewOrderAddHavePaidCash'", TextView.class);
    target.textViewOrderAddToCheckCash = Utils.findRequiredViewAsType(source, R.id.text_view_order_add_to_check_cash, "field 'textViewOrderAddToCheckCash'", TextView.class);
    target.textViewOrderAddEntryPerson = Utils.findRequiredViewAsType(source, R.id.text_view_order_add_entry_person, "field 'textViewOrderAddEntryPerson'", TextView.class);
    target.editTextOrderAddEarlyReminderTime = Utils.findRequiredViewAsType(source, R.id.edit_text_order_add_early_reminder_time, "field 'editTextOrderAddEarlyReminderTime'", EditText.class);
    target.editTextOrderAddRemark = Utils.findRequiredViewAsType(source, R.id.edit_text_order_add_remark, "field 'editTextOrderAddRemark'", EditText.class);
    target.editTextOrderAddPaidByCashAmount = Utils.findRequiredViewAsType(source, R.id.edit_text_order_add_paid_by_cash_amount, "field 'editTextOrderAddPaidByCashAmount'", EditText.class);
    target.TextViewOrderAddHaveRecieveMoneyAmount = Utils.findRequiredViewAsType(source, R.id.text_view_order_add_have_recieve_money_amount, "field 'TextViewOrderAddHaveRecieveMoneyAmount'", TextView.class);
    target.editTextOrderAddReceieveMoneyRemark = Utils.findRequiredViewAsType(source, R.id.edit_text_order_add_receieve_money_remark, "field 'editTextOrderAddReceieveMoneyRemark'", EditText.class);
    target.linearLayoutFooter = Utils.findRequiredViewAsType(source, R.id.footer_client_add_order, "field 'linearLayoutFooter'", LinearLayout.class);
    // MyListView is the app's own list class; the cast requires exactly that type or a subclass in
    // the layout.
    target.myListViewAddOrder = Utils.findRequiredViewAsType(source, R.id.my_list_view_add_order, "field 'myListViewAddOrder'", MyListView.class);
    // The delete control and the limit-date row below both call onLimitDateClick, so that handler
    // must check which view was tapped.
    view = Utils.findRequiredView(source, R.id.text_view_add_order_limit_date_delete, "field 'textViewAddOrderLimitDateDelete' and method 'onLimitDateClick'");
    target.textViewAddOrderLimitDateDelete = Utils.castView(view, R.id.text_view_add_order_limit_date_delete, "field 'textViewAddOrderLimitDateDelete'", TextView.class);
    view2131297515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLimitDateClick(p0);
      }
    });
    target.textViewAddOrderLimitDate = Utils.findRequiredViewAsType(source, R.id.text_view_add_order_limit_date, "field 'textViewAddOrderLimitDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_add_order_limit_date, "field 'relativeAddOrderLimitDate' and method 'onLimitDateClick'");
    target.relativeAddOrderLimitDate = Utils.castView(view, R.id.relative_add_order_limit_date, "field 'relativeAddOrderLimitDate'", RelativeLayout.class);
    view2131297123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLimitDateClick(p0);
      }
    });
    target.relativeLayoutTitleAddOrderPath = Utils.findRequiredViewAsType(source, R.id.relative_layout_title_add_order_path, "field 'relativeLayoutTitleAddOrderPath'", RelativeLayout.class);
    // The back control is bound like the others, but its handler receives no view argument.
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onViewClickedBack'");
    target.relativeLayoutCommonBackPush = Utils.castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);
    view2131297201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClickedBack takes no parameters, so the clicked view is dropped here.
        target.onViewClickedBack();
      }
    });
    target.textViewCommonClientTitlePush = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewCommonClientTitlePush'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the widget fields are reset.
    ClientAddOrderMutiActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets every widget field that the constructor filled, so the activity stops referencing
    // views from the old layout.
    target.buttonAddOrderMakeSure = null;
    target.relativeAddOrderFlowPath = null;
    target.textViewAddOrderFlowPathLeft = null;
    target.textViewAddOrderNumber = null;
    target.textViewAddOrderAdd = null;
    target.textViewAddOrderReduce = null;
    target.textViewOrderAddSaleByDepartment = null;
    target.textViewOrderAddOrderTotalPrice = null;
    target.textViewOrderAddDiscountPrice = null;
    target.textViewOrderAddShouldRecieveMoney = null;
    target.textViewOrderAddSalesMan = null;
    target.textViewOrderAddHavePayByCard = null;
    target.textViewOrderAddToCheckAmountOfCard = null;
    target.textViewOrderAddTotalCoins = null;
    target.textViewOrderAddMemberLevelDiscount = null;
    target.editTextOrderAddDiscountNumericNull = null;
    target.editTextOrderAddDiscountDiscountAmount = null;
    target.textViewOrderAddRemainingUnpaid = null;
    target.editTextOrderAddConsumptionByCard = null;
    target.textViewOrderAddHavePaidCash = null;
    target.textViewOrderAddToCheckCash = null;
    target.textViewOrderAddEntryPerson = null;
    target.editTextOrderAddEarlyReminderTime = null;
    target.editTextOrderAddRemark = null;
    target.editTextOrderAddPaidByCashAmount = null;
    target.TextViewOrderAddHaveRecieveMoneyAmount = null;
    target.editTextOrderAddReceieveMoneyRemark = null;
    target.linearLayoutFooter = null;
    target.myListViewAddOrder = null;
    target.textViewAddOrderLimitDateDelete = null;
    target.textViewAddOrderLimitDate = null;
    target.relativeAddOrderLimitDate = null;
    target.relativeLayoutTitleAddOrderPath = null;
    target.relativeLayoutCommonBackPush = null;
    target.textViewCommonClientTitlePush = null;

    // Each anonymous listener captures the activity, so removing it stops the view from keeping
    // the activity reachable; the stored reference is then dropped too. All eight clickable views
    // are handled the same way, in the order they were bound.
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131297122.setOnClickListener(null);
    view2131297122 = null;
    view2131297497.setOnClickListener(null);
    view2131297497 = null;
    view2131297522.setOnClickListener(null);
    view2131297522 = null;
    view2131298286.setOnClickListener(null);
    view2131298286 = null;
    view2131297515.setOnClickListener(null);
    view2131297515 = null;
    view2131297123.setOnClickListener(null);
    view2131297123 = null;
    view2131297201.setOnClickListener(null);
    view2131297201 = null;
  }
}
