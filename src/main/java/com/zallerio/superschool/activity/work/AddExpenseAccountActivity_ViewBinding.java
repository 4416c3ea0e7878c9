/*
 * Binds the views of AddExpenseAccountActivity and routes their clicks back to it. The constructor
 * looks up each required view in the source view by resource id, casts it to the field's type and
 * stores it in the target's field. Five clickable views also get a DebouncingOnClickListener that
 * forwards to target.onClick, and they are kept in this object's own fields so that unbind can
 * detach them later. unbind must run once, after binding: it clears the target's fields and
 * listeners, and a second call throws.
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

public class AddExpenseAccountActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null means the bindings were already cleared.
   */
  private AddExpenseAccountActivity target;

  /**
   * Kept so that unbind can remove this view's click listener; the next four view fields serve the
   * same purpose for the other clickable views.
   */
  private View view2131297202;

  private View view2131297468;

  private View view2131297473;

  private View view2131297467;

  private View view2131296360;

  @UiThread
  public AddExpenseAccountActivity_ViewBinding(AddExpenseAccountActivity target) {
    // Uses the window's decor view as the lookup root, so the whole activity layout is searched;
    // the content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddExpenseAccountActivity_ViewBinding(final AddExpenseAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error; castView then checks that the view has the
    // declared type.
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_work_together, "field 'relativeLayoutBack' and method 'onClick'");
    target.relativeLayoutBack = Utils.castView(view, R.id.relative_layout_common_back_work_together, "field 'relativeLayoutBack'", RelativeLayout.class);
    view2131297202 = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap does not run
    // target.onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // For views with no click handler, findRequiredViewAsType does the lookup and the cast in a
    // single call.
    target.textViewCommonWorkTogetherTitle = Utils.findRequiredViewAsType(source, R.id.text_view_common_work_together_title, "field 'textViewCommonWorkTogetherTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_view_add_expense_account_flow, "field 'textViewAddExpenseAccountFlow' and method 'onClick'");
    target.textViewAddExpenseAccountFlow = Utils.castView(view, R.id.text_view_add_expense_account_flow, "field 'textViewAddExpenseAccountFlow'", TextView.class);
    view2131297468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editTextAddExpenseAccountRight = Utils.findRequiredViewAsType(source, R.id.edit_text_add_expense_account_right, "field 'editTextAddExpenseAccountRight'", EditText.class);
    target.textViewAddExpenseAccountPersonName = Utils.findRequiredViewAsType(source, R.id.text_view_add_expense_account_person_name, "field 'textViewAddExpenseAccountPersonName'", TextView.class);
    target.textViewAddExpenseAccountPersonId = Utils.findRequiredViewAsType(source, R.id.text_view_add_expense_account_person_id, "field 'textViewAddExpenseAccountPersonId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_view_add_expense_account_start_time, "field 'textViewAddExpenseAccountStartTime' and method 'onClick'");
    target.textViewAddExpenseAccountStartTime = Utils.castView(view, R.id.text_view_add_expense_account_start_time, "field 'textViewAddExpenseAccountStartTime'", TextView.class);
    view2131297473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_add_expense_account_end_time, "field 'textViewAddExpenseAccountEndTime' and method 'onClick'");
    target.textViewAddExpenseAccountEndTime = Utils.castView(view, R.id.text_view_add_expense_account_end_time, "field 'textViewAddExpenseAccountEndTime'", TextView.class);
    view2131297467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editTextAddExpenseAccountTotalNumberRight = Utils.findRequiredViewAsType(source, R.id.edit_text_add_expense_account_total_number_right, "field 'editTextAddExpenseAccountTotalNumberRight'", EditText.class);
    target.editTextAddExpenseAccountReasonRight = Utils.findRequiredViewAsType(source, R.id.edit_text_add_expense_account_reason_right, "field 'editTextAddExpenseAccountReasonRight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_add_expense_account_reason_save, "field 'buttonAddExpenseAccountReasonSave' and method 'onClick'");
    target.buttonAddExpenseAccountReasonSave = Utils.castView(view, R.id.button_add_expense_account_reason_save, "field 'buttonAddExpenseAccountReasonSave'", Button.class);
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollRecyclerView = Utils.findRequiredViewAsType(source, R.id.scrollViewRecyclerView, "field 'scrollRecyclerView'", ScrollRecyclerView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable after this.target is nulled; the null check makes
    // a second unbind throw instead of clearing things twice.
    AddExpenseAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps the activity from holding on to a layout that is being
    // torn down.
    target.relativeLayoutBack = null;
    target.textViewCommonWorkTogetherTitle = null;
    target.textViewAddExpenseAccountFlow = null;
    target.editTextAddExpenseAccountRight = null;
    target.textViewAddExpenseAccountPersonName = null;
    target.textViewAddExpenseAccountPersonId = null;
    target.textViewAddExpenseAccountStartTime = null;
    target.textViewAddExpenseAccountEndTime = null;
    target.editTextAddExpenseAccountTotalNumberRight = null;
    target.editTextAddExpenseAccountReasonRight = null;
    target.buttonAddExpenseAccountReasonSave = null;
    target.scrollRecyclerView = null;
    target.gridView = null;

    // Listeners are removed because each anonymous listener captures target; clearing them breaks
    // that reference before the view fields are dropped.
    view2131297202.setOnClickListener(null);
    view2131297202 = null;
    view2131297468.setOnClickListener(null);
    view2131297468 = null;
    view2131297473.setOnClickListener(null);
    view2131297473 = null;
    view2131297467.setOnClickListener(null);
    view2131297467 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
  }
}
