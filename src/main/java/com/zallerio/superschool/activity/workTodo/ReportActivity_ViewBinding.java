/*
 * Looks up the report screen's views in a view tree, stores them in fields of a ReportActivity,
 * and routes their clicks back to that activity; unbind later reverses all of it. Each of the
 * twenty clickable views is found by id, cast to its declared type, assigned to the activity, kept
 * in a field here and given a debouncing listener, while one title text view is only assigned.
 * Binding finishes inside the constructor, so the activity fields are set once it returns. Unbind
 * may run only once, since it clears the stored target and throws on a second call.
 */
package com.zallerio.superschool.activity.workTodo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

/**
 * An instance serves one bind in its constructor and one later unbind; the per-view fields exist
 * only so unbind can detach listeners after the activity's own fields are already null.
 */
public class ReportActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value is how unbind detects that the
     * bindings were already cleared.
     */
    private ReportActivity target;
    /**
     * Each of these fields keeps a view that received a listener, so unbind can remove it even
     * though the matching activity field has by then been set to null; the title view has no such
     * field because it gets no listener.
     */
    private View view2131297423;
    private View view2131297437;
    private View view2131297433;
    private View view2131297422;
    private View view2131297440;
    private View view2131297430;
    private View view2131297426;
    private View view2131297435;
    private View view2131297438;
    private View view2131297428;
    private View view2131297424;
    private View view2131297439;
    private View view2131297429;
    private View view2131297425;
    private View view2131297432;
    private View view2131297427;
    private View view2131297436;
    private View view2131297434;
    private View view2131297431;
    private View view2131297201;

    /**
     * Uses the window's decor view as the search root, so the activity's content layout must
     * already be set before this runs, otherwise the required lookups below fail.
     */
    @UiThread
    public ReportActivity_ViewBinding(ReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any given source tree; every lookup is required, so a missing id or a view of
     * the wrong type stops binding with an exception and leaves the fields assigned before it in
     * place.
     */
    @UiThread
    public ReportActivity_ViewBinding(final ReportActivity target, View source) {
        this.target = target;

        // One scratch variable is reused for each lookup; its value is copied into the matching
        // fields before the next lookup overwrites it.
        View view;
        // The description string is used only to build the error message when the id is missing or
        // the cast fails, naming both the field and the handler that depend on this view.
        view = Utils.findRequiredView(source, R.id.text_statement_customer_source, "field 'textStatementCustomerSource' and method 'onClick'");
        // castView checks the found view against TextView before assigning it, so a layout that
        // uses another widget under this id fails here rather than later when the activity uses
        // the field.
        target.textStatementCustomerSource = Utils.castView(view, R.id.text_statement_customer_source, "field 'textStatementCustomerSource'", TextView.class);
        // Remembered only for unbind; the activity never reads this reference.
        view2131297423 = view;
        // The debouncing listener ignores repeated taps that arrive before the library resets its
        // shared enable flag, so a fast double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All nineteen text views share this one handler and pass the clicked view, so
                // onClick has to tell them apart by that view, for example by its id.
                target.onClick(clicked);
            }
        });
        // Same four steps as above, find, cast, remember for unbind, attach a debouncing listener;
        // only the id, the activity field and the holding field change.
        view = Utils.findRequiredView(source, R.id.text_statement_sales_opportunity, "field 'textStatementSalesOpportunity' and method 'onClick'");
        target.textStatementSalesOpportunity = Utils.castView(view, R.id.text_statement_sales_opportunity, "field 'textStatementSalesOpportunity'", TextView.class);
        view2131297437 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_statement_member_types, "field 'textStatementMemberTypes' and method 'onClick'");
        target.textStatementMemberTypes = Utils.castView(view, R.id.text_statement_member_types, "field 'textStatementMemberTypes'", TextView.class);
        view2131297433 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_statement_client_hobbies, "field 'textStatementClientHobbies' and method 'onClick'");
        target.textStatementClientHobbies = Utils.castView(view, R.id.text_statement_client_hobbies, "field 'textStatementClientHobbies'", TextView.class);
        view2131297422 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_statement_total_sales, "field 'textStatementTotalSales' and method 'onClick'");
        target.textStatementTotalSales = Utils.castView(view, R.id.text_statement_total_sales, "field 'textStatementTotalSales'", TextView.class);
        view2131297440 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_statement_employee_sales, "field 'textStatementEmployeeSales' and method 'onClick'");
        target.textStatementEmployeeSales = Utils.castView(view, R.id.text_statement_employee_sales, "field 'textStatementEmployeeSales'", TextView.class);
        view2131297430 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_statement_department_sales, "field 'textStatementDepartmentSales' and method 'onClick'");
        target.textStatementDepartmentSales = Utils.castView(view, R.id.text_statement_department_sales, "field 'textStatementDepartmentSales'", TextView.class);
        view2131297426 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_statement_product_sales, "field 'textStatementProductSales' and method 'onClick'");
        target.textStatementProductSales = Utils.castView(view, R.id.text_statement_product_sales, "field 'textStatementProductSales'", TextView.class);
        view2131297435 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_statement_total_increase, "field 'textStatementTotalIncrease' and method 'onClick'");
        target.textStatementTotalIncrease = Utils.castView(view, R.id.text_statement_total_increase, "field 'textStatementTotalIncrease'", TextView.class);
        view2131297438 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_statement_employee_increase, "field 'textStatementEmployeeIncrease' and method 'onClick'");
        target.textStatementEmployeeIncrease = Utils.castView(view, R.id.text_statement_employee_increase, "field 'textStatementEmployeeIncrease'", TextView.class);
        view2131297428 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_statement_department_increase, "field 'textStatementDepartmentIncrease' and method 'onClick'");
        target.textStatementDepartmentIncrease = Utils.castView(view, R.id.text_statement_department_increase, "field 'textStatementDepartmentIncrease'", TextView.class);
        view2131297424 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_statement_total_return, "field 'textStatementTotalReturn' and method 'onClick'");
        target.textStatementTotalReturn = Utils.castView(view, R.id.text_statement_total_return, "field 'textStatementTotalReturn'", TextView.class);
        view2131297439 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_statement_employee_return, "field 'textStatementEmployeeReturn' and method 'onClick'");
        target.textStatementEmployeeReturn = Utils.castView(view, R.id.text_statement_employee_return, "field 'textStatementEmployeeReturn'", TextView.class);
        view2131297429 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_statement_department_return, "field 'textStatementDepartmentReturn' and method 'onClick'");
        target.textStatementDepartmentReturn = Utils.castView(view, R.id.text_statement_department_return, "field 'textStatementDepartmentReturn'", TextView.class);
        view2131297425 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_statement_have_sent, "field 'textStatementHaveSent' and method 'onClick'");
        target.textStatementHaveSent = Utils.castView(view, R.id.text_statement_have_sent, "field 'textStatementHaveSent'", TextView.class);
        view2131297432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_statement_deposit, "field 'textStatementDeposit' and method 'onClick'");
        target.textStatementDeposit = Utils.castView(view, R.id.text_statement_deposit, "field 'textStatementDeposit'", TextView.class);
        view2131297427 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_statement_rankings, "field 'textStatementRankings' and method 'onClick'");
        target.textStatementRankings = Utils.castView(view, R.id.text_statement_rankings, "field 'textStatementRankings'", TextView.class);
        view2131297436 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_statement_participants, "field 'textStatementParticipants' and method 'onClick'");
        target.textStatementParticipants = Utils.castView(view, R.id.text_statement_participants, "field 'textStatementParticipants'", TextView.class);
        view2131297434 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_statement_gift, "field 'textStatementGift' and method 'onClick'");
        target.textStatementGift = Utils.castView(view, R.id.text_statement_gift, "field 'textStatementGift'", TextView.class);
        view2131297431 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The back layout is the one clickable view bound to a different handler, and its
        // description names onViewClicked so an error message points at that method.
        view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onViewClicked'");
        // Cast to RelativeLayout rather than TextView, matching the type of the activity field it
        // fills.
        target.relativeLayoutCommonBackPush = Utils.castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);
        view2131297201 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // onViewClicked takes no argument, which works only because this listener serves a
                // single view; attaching it to a second view would make the two indistinguishable.
                target.onViewClicked();
            }
        });
        // Found and cast in one step with no listener, so it gets no holding field here and unbind
        // only clears the activity's reference to it.
        target.textViewCommonClientTitlePush = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewCommonClientTitlePush'", TextView.class);
    }

    /**
     * CallSuper requires any override to call this method, so the listeners and fields below are
     * still released.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Reading the target into a local and clearing the field before any other step makes a
        // second call fail fast with IllegalStateException instead of touching the views again.
        ReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to every bound view; any later use of these fields in
        // the activity meets null instead of a view from a discarded layout.
        target.textStatementCustomerSource = null;
        target.textStatementSalesOpportunity = null;
        target.textStatementMemberTypes = null;
        target.textStatementClientHobbies = null;
        target.textStatementTotalSales = null;
        target.textStatementEmployeeSales = null;
        target.textStatementDepartmentSales = null;
        target.textStatementProductSales = null;
        target.textStatementTotalIncrease = null;
        target.textStatementEmployeeIncrease = null;
        target.textStatementDepartmentIncrease = null;
        target.textStatementTotalReturn = null;
        target.textStatementEmployeeReturn = null;
        target.textStatementDepartmentReturn = null;
        target.textStatementHaveSent = null;
        target.textStatementDeposit = null;
        target.textStatementRankings = null;
        target.textStatementParticipants = null;
        target.textStatementGift = null;
        target.relativeLayoutCommonBackPush = null;
        target.textViewCommonClientTitlePush = null;

        // Listeners are removed through this class's own references because the activity fields
        // were nulled above; removing them also drops each anonymous listener, which holds the
        // target activity.
        view2131297423.setOnClickListener(null);
        view2131297423 = null;
        view2131297437.setOnClickListener(null);
        view2131297437 = null;
        view2131297433.setOnClickListener(null);
        view2131297433 = null;
        view2131297422.setOnClickListener(null);
        view2131297422 = null;
        view2131297440.setOnClickListener(null);
        view2131297440 = null;
        view2131297430.setOnClickListener(null);
        view2131297430 = null;
        view2131297426.setOnClickListener(null);
        view2131297426 = null;
        view2131297435.setOnClickListener(null);
        view2131297435 = null;
        view2131297438.setOnClickListener(null);
        view2131297438 = null;
        view2131297428.setOnClickListener(null);
        view2131297428 = null;
        view2131297424.setOnClickListener(null);
        view2131297424 = null;
        view2131297439.setOnClickListener(null);
        view2131297439 = null;
        view2131297429.setOnClickListener(null);
        view2131297429 = null;
        view2131297425.setOnClickListener(null);
        view2131297425 = null;
        view2131297432.setOnClickListener(null);
        view2131297432 = null;
        view2131297427.setOnClickListener(null);
        view2131297427 = null;
        view2131297436.setOnClickListener(null);
        view2131297436 = null;
        view2131297434.setOnClickListener(null);
        view2131297434 = null;
        view2131297431.setOnClickListener(null);
        view2131297431 = null;
        // The back layout is detached last like every other view; the title view needs no step
        // here because it never had a listener.
        view2131297201.setOnClickListener(null);
        view2131297201 = null;
    }
}
