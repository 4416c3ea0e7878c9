/*
 * Binds the views of an expense-account detail screen onto fields of an
 * ExpenseAccountDetailActivity, wires click handling, and undoes both on request. The two-argument
 * constructor looks up each view by resource id under a root view, casts it to the field's type
 * and stores it on the target. Five of those views also get a debouncing click listener that
 * forwards to target.onClick. Those five views are also kept in fields of this binding so that
 * unbind can detach their listeners. Construction must happen after the layout is inflated, and
 * unbind may succeed only once.
 */
package com.zallerio.superschool.activity.workTodo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;
import com.zallerio.superschool.util.MyGridView;
import com.zallerio.superschool.util.MyListView;

public class ExpenseAccountDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as released and
   * makes a second unbind throw.
   */
  private ExpenseAccountDetailActivity target;

  /**
   * Kept only so that unbind can remove the listener set on this view; the same holds for the four
   * view fields below.
   */
  private View view2131298578;

  private View view2131298577;

  private View view2131297917;

  private View view2131297927;

  private View view2131297920;

  @UiThread
  public ExpenseAccountDetailActivity_ViewBinding(ExpenseAccountDetailActivity target) {
    // Uses the activity window's decor view as the lookup root, so every id must exist somewhere
    // in the activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. The ButterKnife lookup helpers throw if an id is
   * absent or a view has the wrong type, so a layout missing any of these views fails here rather
   * than leaving a null field for later.
   */
  @UiThread
  public ExpenseAccountDetailActivity_ViewBinding(final ExpenseAccountDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A view that both fills a field and takes clicks is found once, cast separately, and saved in
    // a binding field for later unbinding.
    view = Utils.findRequiredView(source, R.id.text_view_work_daily_detail_back, "field 'textViewWorkDailyDetailBack' and method 'onClick'");
    target.textViewWorkDailyDetailBack = Utils.castView(view, R.id.text_view_work_daily_detail_back, "field 'textViewWorkDailyDetailBack'", TextView.class);
    view2131298578 = view;
    // The debouncing listener suppresses repeated clicks in quick succession. All five clickable
    // views share target.onClick, which receives the clicked view and can tell them apart by its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // A view without a click handler is found and cast in one step, and nothing about it is kept
    // on this binding.
    target.textViewWorkDailyDetailTitle = Utils.findRequiredViewAsType(source, R.id.text_view_work_daily_detail_title, "field 'textViewWorkDailyDetailTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_view_work_daily_detail_add, "field 'textViewWorkDailyDetailAdd' and method 'onClick'");
    target.textViewWorkDailyDetailAdd = Utils.castView(view, R.id.text_view_work_daily_detail_add, "field 'textViewWorkDailyDetailAdd'", TextView.class);
    view2131298577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.textViewExpenseAccountPerson = Utils.findRequiredViewAsType(source, R.id.text_view_expense_account_person, "field 'textViewExpenseAccountPerson'", TextView.class);
    target.textViewExpenseAccountType = Utils.findRequiredViewAsType(source, R.id.text_view_expense_account_type, "field 'textViewExpenseAccountType'", TextView.class);
    target.textViewExpenseAccountStartTime = Utils.findRequiredViewAsType(source, R.id.text_view_expense_account_start_time, "field 'textViewExpenseAccountStartTime'", TextView.class);
    target.textViewExpenseAccountEndTime = Utils.findRequiredViewAsType(source, R.id.text_view_expense_account_end_time, "field 'textViewExpenseAccountEndTime'", TextView.class);
    target.textViewExpenseAccountApplyTime = Utils.findRequiredViewAsType(source, R.id.text_view_expense_account_apply_time, "field 'textViewExpenseAccountApplyTime'", TextView.class);
    target.textViewExpenseAccountTotalTime = Utils.findRequiredViewAsType(source, R.id.text_view_expense_account_total_time, "field 'textViewExpenseAccountTotalTime'", TextView.class);
    target.textViewExpenseAccountNumber = Utils.findRequiredViewAsType(source, R.id.text_view_expense_account_number, "field 'textViewExpenseAccountNumber'", TextView.class);
    target.textViewExpenseAccountState = Utils.findRequiredViewAsType(source, R.id.text_view_expense_account_state, "field 'textViewExpenseAccountState'", TextView.class);
    target.editTextExpenseAccountReviewContent = Utils.findRequiredViewAsType(source, R.id.edit_text_expense_account_review_content, "field 'editTextExpenseAccountReviewContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_view_expense_account_back, "field 'textViewExpenseAccountBack' and method 'onClick'");
    target.textViewExpenseAccountBack = Utils.castView(view, R.id.text_view_expense_account_back, "field 'textViewExpenseAccountBack'", TextView.class);
    view2131297917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_expense_account_waste, "field 'textViewExpenseAccountWaste' and method 'onClick'");
    target.textViewExpenseAccountWaste = Utils.castView(view, R.id.text_view_expense_account_waste, "field 'textViewExpenseAccountWaste'", TextView.class);
    view2131297927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_expense_account_pass, "field 'textViewExpenseAccountPass' and method 'onClick'");
    target.textViewExpenseAccountPass = Utils.castView(view, R.id.text_view_expense_account_pass, "field 'textViewExpenseAccountPass'", TextView.class);
    view2131297920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.linearAskForLeaveHide = Utils.findRequiredViewAsType(source, R.id.linear_ask_for_leave_hide, "field 'linearAskForLeaveHide'", LinearLayout.class);
    target.textViewExpenseAccountReviewInformation = Utils.findRequiredViewAsType(source, R.id.text_view_expense_account_review_information, "field 'textViewExpenseAccountReviewInformation'", TextView.class);
    // MyListView and MyGridView are project view classes; the cast fails at bind time if the
    // layout declares a different view type under these ids.
    target.listViewExpenseAccountReviewInformation = Utils.findRequiredViewAsType(source, R.id.list_view_expense_account_review_information, "field 'listViewExpenseAccountReviewInformation'", MyListView.class);
    // The field name does not follow the id name, so the quoted description names the field in any
    // error message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView_money_detail, "field 'webView'", WebView.class);
    target.gridViewCompatImageDetail = Utils.findRequiredViewAsType(source, R.id.grid_view_compat_image_detail, "field 'gridViewCompatImageDetail'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpenseAccountDetailActivity target = this.target;
    // target is read and cleared before anything else, so a second call reaches this check and
    // throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view; any code that reads these fields after
    // unbind sees null.
    target.textViewWorkDailyDetailBack = null;
    target.textViewWorkDailyDetailTitle = null;
    target.textViewWorkDailyDetailAdd = null;
    target.textViewExpenseAccountPerson = null;
    target.textViewExpenseAccountType = null;
    target.textViewExpenseAccountStartTime = null;
    target.textViewExpenseAccountEndTime = null;
    target.textViewExpenseAccountApplyTime = null;
    target.textViewExpenseAccountTotalTime = null;
    target.textViewExpenseAccountNumber = null;
    target.textViewExpenseAccountState = null;
    target.editTextExpenseAccountReviewContent = null;
    target.textViewExpenseAccountBack = null;
    target.textViewExpenseAccountWaste = null;
    target.textViewExpenseAccountPass = null;
    target.linearAskForLeaveHide = null;
    target.textViewExpenseAccountReviewInformation = null;
    target.listViewExpenseAccountReviewInformation = null;
    target.webView = null;
    target.gridViewCompatImageDetail = null;

    // Each anonymous listener captures target, so leaving it attached would keep the activity
    // reachable through the view after unbinding.
    view2131298578.setOnClickListener(null);
    view2131298578 = null;
    view2131298577.setOnClickListener(null);
    view2131298577 = null;
    view2131297917.setOnClickListener(null);
    view2131297917 = null;
    view2131297927.setOnClickListener(null);
    view2131297927 = null;
    view2131297920.setOnClickListener(null);
    view2131297920 = null;
  }
}
