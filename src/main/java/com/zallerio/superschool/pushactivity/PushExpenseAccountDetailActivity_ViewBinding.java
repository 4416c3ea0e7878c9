/*
 * Looks up the expense account detail screen's views under a root view, stores them in the fields
 * of a PushExpenseAccountDetailActivity, and routes clicks on five of them to that activity's
 * onClick. The constructor binds everything at once. unbind reverses it by nulling the activity's
 * view fields and detaching the listeners. The binding holds the activity in target until unbind
 * runs, and it can be unbound only once.
 */
package com.zallerio.superschool.pushactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;
import com.zallerio.superschool.util.MyListView;

public class PushExpenseAccountDetailActivity_ViewBinding implements Unbinder {
  private PushExpenseAccountDetailActivity target;

  /**
   * The five view fields hold the views that received click listeners, so that unbind can detach
   * those listeners later. Views bound without a listener are not kept here.
   */
  private View view2131298578;

  private View view2131298577;

  private View view2131297917;

  private View view2131297927;

  private View view2131297920;

  @UiThread
  public PushExpenseAccountDetailActivity_ViewBinding(PushExpenseAccountDetailActivity target) {
    // Uses the window's decor view as the root, so the whole window is searched. The layout must
    // already be set, because a view that is not found makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed order. If any lookup or cast throws partway through, the activity fields
   * assigned before it stay set and the constructor fails.
   */
  @UiThread
  public PushExpenseAccountDetailActivity_ViewBinding(final PushExpenseAccountDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message that is thrown when the id is
    // missing under source.
    view = Utils.findRequiredView(source, R.id.text_view_work_daily_detail_back, "field 'textViewWorkDailyDetailBack' and method 'onClick'");
    // castView throws if the found view is not a TextView rather than returning null, so the field
    // is never left holding a wrong type.
    target.textViewWorkDailyDetailBack = Utils.castView(view, R.id.text_view_work_daily_detail_back, "field 'textViewWorkDailyDetailBack'", TextView.class);
    view2131298578 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before they
    // reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call the same target.onClick, so the activity has to tell them
        // apart by the view it receives.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. It is used for views that
    // need no listener and so need no field here.
    target.textViewWorkDailyDetailTitle = Utils.findRequiredViewAsType(source, R.id.text_view_work_daily_detail_title, "field 'textViewWorkDailyDetailTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_view_work_daily_detail_add, "field 'textViewWorkDailyDetailAdd' and method 'onClick'");
    target.textViewWorkDailyDetailAdd = Utils.castView(view, R.id.text_view_work_daily_detail_add, "field 'textViewWorkDailyDetailAdd'", TextView.class);
    view2131298577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
    // The only EditText in the binding. A view with this id of any other type makes the cast
    // throw.
    target.editTextExpenseAccountReviewContent = Utils.findRequiredViewAsType(source, R.id.edit_text_expense_account_review_content, "field 'editTextExpenseAccountReviewContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_view_expense_account_back, "field 'textViewExpenseAccountBack' and method 'onClick'");
    target.textViewExpenseAccountBack = Utils.castView(view, R.id.text_view_expense_account_back, "field 'textViewExpenseAccountBack'", TextView.class);
    view2131297917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_expense_account_waste, "field 'textViewExpenseAccountWaste' and method 'onClick'");
    target.textViewExpenseAccountWaste = Utils.castView(view, R.id.text_view_expense_account_waste, "field 'textViewExpenseAccountWaste'", TextView.class);
    view2131297927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_expense_account_pass, "field 'textViewExpenseAccountPass' and method 'onClick'");
    target.textViewExpenseAccountPass = Utils.castView(view, R.id.text_view_expense_account_pass, "field 'textViewExpenseAccountPass'", TextView.class);
    view2131297920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linearAskForLeaveHide = Utils.findRequiredViewAsType(source, R.id.linear_ask_for_leave_hide, "field 'linearAskForLeaveHide'", LinearLayout.class);
    target.textViewExpenseAccountReviewInformation = Utils.findRequiredViewAsType(source, R.id.text_view_expense_account_review_information, "field 'textViewExpenseAccountReviewInformation'", TextView.class);
    // The view must be a MyListView, not just any ListView, or the cast fails.
    target.listViewExpenseAccountReviewInformation = Utils.findRequiredViewAsType(source, R.id.list_view_expense_account_review_information, "field 'listViewExpenseAccountReviewInformation'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and then clears the field. The check that follows makes a second
    // unbind call throw instead of silently running again.
    PushExpenseAccountDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its references to the view tree, so the
    // views stop being reachable through it.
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

    // Each anonymous listener captures target, so clearing the listeners breaks the link from the
    // views back to the activity. The view fields are nulled right after so this binding no longer
    // references them either.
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
