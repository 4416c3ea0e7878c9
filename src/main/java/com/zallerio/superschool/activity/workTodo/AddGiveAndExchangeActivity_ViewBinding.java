/*
 * Connects the views of AddGiveAndExchangeActivity's layout to that activity's fields and sends
 * their clicks back to it, using ButterKnife's Unbinder contract. The constructor finds each
 * required view by id under a root view, casts it, and stores it on the target. For six clickable
 * views it also keeps its own reference and attaches a DebouncingOnClickListener that calls
 * target.onClick or target.onClickBack. unbind undoes all of this: it nulls the target's fields,
 * detaches the six listeners and drops its references. The target field is the shared state that
 * tells whether the bindings are still live.
 */
package com.zallerio.superschool.activity.workTodo;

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

public class AddGiveAndExchangeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. It is set by the constructor and cleared at the start of unbind,
   * so a null value means the bindings have already been released.
   */
  private AddGiveAndExchangeActivity target;

  /**
   * These six fields keep the clickable views so unbind can remove their listeners without
   * searching the layout again. Only the constructor assigns them.
   */
  private View workFlowAddGiveView;
  private View dateAddGiveView;
  private View numberReduceAddGiveView;
  private View numberAddAddGiveView;
  private View buttonSaveView;
  private View commonBackPushView;

  @UiThread
  public AddGiveAndExchangeActivity_ViewBinding(AddGiveAndExchangeActivity target) {
    // The lookup root is the window's decor view, so ids are searched across the whole window. The
    // activity's content view must already be set, otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with an exception if its id is not under source. The description
   * string, such as "field 'buttonSave'", names the field or method that needed the view, so a
   * layout mismatch is reported here at bind time rather than as a later null access.
   */
  @UiThread
  public AddGiveAndExchangeActivity_ViewBinding(final AddGiveAndExchangeActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one step, so a view of the wrong
    // class in the layout fails here.
    target.textViewClientName = Utils.findRequiredViewAsType(source, R.id.text_view_client_name_add_give, "field 'textViewClientName'", TextView.class);
    // view is reused as a scratch variable for each clickable view, because the same instance goes
    // into the target field, into this binding's own field and into setOnClickListener.
    View view;
    view = Utils.findRequiredView(source, R.id.text_view_work_flow_add_give, "field 'textViewWorkFlowAddGive' and method 'onClick'");
    target.textViewWorkFlowAddGive = Utils.castView(view, R.id.text_view_work_flow_add_give, "field 'textViewWorkFlowAddGive'", TextView.class);
    workFlowAddGiveView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap does not
    // call the handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Five views (work flow, date, minus, plus and save) all call the same onClick, so the
        // activity must tell them apart by the id of clickedView.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_date_add_give, "field 'textViewDateAddGive' and method 'onClick'");
    target.textViewDateAddGive = Utils.castView(view, R.id.text_view_date_add_give, "field 'textViewDateAddGive'", TextView.class);
    dateAddGiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.textViewLocationAddGive = Utils.findRequiredViewAsType(source, R.id.text_view_location_add_give, "field 'textViewLocationAddGive'", TextView.class);
    target.textViewSalesManAddGive = Utils.findRequiredViewAsType(source, R.id.text_view_sales_man_add_give, "field 'textViewSalesManAddGive'", TextView.class);
    target.textViewEntryDateAddGive = Utils.findRequiredViewAsType(source, R.id.text_view_entry_date_add_give, "field 'textViewEntryDateAddGive'", TextView.class);
    target.textViewUseCoinsAddGive = Utils.findRequiredViewAsType(source, R.id.text_view_use_coins_add_give, "field 'textViewUseCoinsAddGive'", TextView.class);
    target.textViewChargePersonAddGive = Utils.findRequiredViewAsType(source, R.id.text_view_charge_person_add_give, "field 'textViewChargePersonAddGive'", TextView.class);
    target.textViewEntryPersonAddGive = Utils.findRequiredViewAsType(source, R.id.text_view_entry_person_add_give, "field 'textViewEntryPersonAddGive'", TextView.class);
    target.editTextRemarkAddGiveRight = Utils.findRequiredViewAsType(source, R.id.edit_text_remark_add_give_right, "field 'editTextRemarkAddGiveRight'", EditText.class);
    target.textViewProductInformationAddGive = Utils.findRequiredViewAsType(source, R.id.text_view_product_information_add_give, "field 'textViewProductInformationAddGive'", TextView.class);
    target.textViewNumberAddGiveLeft = Utils.findRequiredViewAsType(source, R.id.text_view_number_add_give_left, "field 'textViewNumberAddGiveLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_view_number_reduce_add_give, "field 'textViewNumberReduceAddGive' and method 'onClick'");
    target.textViewNumberReduceAddGive = Utils.castView(view, R.id.text_view_number_reduce_add_give, "field 'textViewNumberReduceAddGive'", TextView.class);
    numberReduceAddGiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.textViewNumberAddGive = Utils.findRequiredViewAsType(source, R.id.text_view_number_add_give, "field 'textViewNumberAddGive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_view_number_add_add_give, "field 'textViewNumberAddAddGive' and method 'onClick'");
    target.textViewNumberAddAddGive = Utils.castView(view, R.id.text_view_number_add_add_give, "field 'textViewNumberAddAddGive'", TextView.class);
    numberAddAddGiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.relativeProductNumberAddGive = Utils.findRequiredViewAsType(source, R.id.relative_product_number_add_give, "field 'relativeProductNumberAddGive'", RelativeLayout.class);
    target.myListViewAddGive = Utils.findRequiredViewAsType(source, R.id.my_list_view_add_give, "field 'myListViewAddGive'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.button_add_give_save, "field 'buttonSave' and method 'onClick'");
    target.buttonSave = Utils.castView(view, R.id.button_add_give_save, "field 'buttonSave'", Button.class);
    buttonSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The back area is bound to a different method, onClickBack, which takes no view argument.
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onClickBack'");
    target.relativeLayoutCommonBackPush = Utils.castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);
    commonBackPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Unlike the other handlers, this one passes no view, so onClickBack cannot tell which
        // view was tapped.
        target.onClickBack();
      }
    });
    target.textViewCommonClientTitlePush = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewCommonClientTitlePush'", TextView.class);
    target.linearLayoutWorkFollowExchange = Utils.findRequiredViewAsType(source, R.id.linear_layout_work_follow_exchange, "field 'linearLayoutWorkFollowExchange'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGiveAndExchangeActivity target = this.target;
    // unbind may run only once per binding; a second call finds target null and throws
    // IllegalStateException with "Bindings already cleared.".
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so even if a later step throws, a repeat call
    // is still rejected rather than nulling fields twice.
    this.target = null;

    // After these assignments every bound field on the activity reads null, so any activity code
    // that runs after unbind must not touch these views.
    target.textViewClientName = null;
    target.textViewWorkFlowAddGive = null;
    target.textViewDateAddGive = null;
    target.textViewLocationAddGive = null;
    target.textViewSalesManAddGive = null;
    target.textViewEntryDateAddGive = null;
    target.textViewUseCoinsAddGive = null;
    target.textViewChargePersonAddGive = null;
    target.textViewEntryPersonAddGive = null;
    target.editTextRemarkAddGiveRight = null;
    target.textViewProductInformationAddGive = null;
    target.textViewNumberAddGiveLeft = null;
    target.textViewNumberReduceAddGive = null;
    target.textViewNumberAddGive = null;
    target.textViewNumberAddAddGive = null;
    target.relativeProductNumberAddGive = null;
    target.myListViewAddGive = null;
    target.buttonSave = null;
    target.relativeLayoutCommonBackPush = null;
    target.textViewCommonClientTitlePush = null;
    target.linearLayoutWorkFollowExchange = null;

    // Each listener holds the target, so setting it to null stops the views from keeping a path
    // back to the activity. Dropping the stored reference then frees the view from this binding as
    // well.
    workFlowAddGiveView.setOnClickListener(null);
    workFlowAddGiveView = null;
    dateAddGiveView.setOnClickListener(null);
    dateAddGiveView = null;
    numberReduceAddGiveView.setOnClickListener(null);
    numberReduceAddGiveView = null;
    numberAddAddGiveView.setOnClickListener(null);
    numberAddAddGiveView = null;
    buttonSaveView.setOnClickListener(null);
    buttonSaveView = null;
    commonBackPushView.setOnClickListener(null);
    commonBackPushView = null;
  }
}
