/*
 * Shows a menu of report entries and, on a tap, opens the report detail screen for the chosen
 * entry. Each entry's handler first writes a label into the shared application object through
 * App.getInstance(). It then starts StatementDetailActivity with three string extras: a group code
 * under "reportBtn", a report name under "reportType" and a screen heading under "title". The
 * layout is set and the heading is filled during initView, and no report data is held here. A
 * separate back control closes the screen.
 */
package com.zallerio.superschool.activity.workTodo;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.statement.StatementDetailActivity;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;

/**
 * Inherits its setup hooks from Screen; initView and initData are overridden here, and each calls
 * the parent version first.
 */
public class ReportActivity extends Screen {
    /**
     * Set to this activity in initView; nothing else in this class reads it.
     */
    private Context context;
    /**
     * Every click reuses this one Intent field, and each case replaces it with a new Intent before
     * adding extras, so no extras from an earlier tap carry over to a later one.
     */
    private Intent intent;
    private Screen screen;

    /**
     * Back control; its click is handled by onViewClicked, which closes this screen.
     */
    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;
    /**
     * Heading view of the title bar; initView writes the report menu title into it.
     */
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;
    //参会
    @BindView(R.id.text_statement_participants)
    TextView textStatementParticipants;
    //赠品
    @BindView(R.id.text_statement_gift)
    TextView textStatementGift;
    //寄存数量
    @BindView(R.id.text_statement_deposit)
    TextView textStatementDeposit;
    //总新增
    @BindView(R.id.text_statement_total_increase)
    TextView textStatementTotalIncrease;
    //部门新增
    @BindView(R.id.text_statement_department_increase)
    TextView textStatementDepartmentIncrease;
    //员工新增
    @BindView(R.id.text_statement_employee_increase)
    TextView textStatementEmployeeIncrease;
    //已发数量
    @BindView(R.id.text_statement_have_sent)
    TextView textStatementHaveSent;
    //总回访
    @BindView(R.id.text_statement_total_return)
    TextView textStatementTotalReturn;
    //部门回访
    @BindView(R.id.text_statement_department_return)
    TextView textStatementDepartmentReturn;
    //员工回访
    @BindView(R.id.text_statement_employee_return)
    TextView textStatementEmployeeReturn;
    //产品销售
    @BindView(R.id.text_statement_product_sales)
    TextView textStatementProductSales;
    //总销量
    @BindView(R.id.text_statement_total_sales)
    TextView textStatementTotalSales;
    //部门销量
    @BindView(R.id.text_statement_department_sales)
    TextView textStatementDepartmentSales;
    //员工销量
    @BindView(R.id.text_statement_employee_sales)
    TextView textStatementEmployeeSales;
    //排行榜
    @BindView(R.id.text_statement_rankings)
    TextView textStatementRankings;
    //销售机会
    @BindView(R.id.text_statement_sales_opportunity)
    TextView textStatementSalesOpportunity;
    //会员类型
    @BindView(R.id.text_statement_member_types)
    TextView textStatementMemberTypes;
    //客户来源
    @BindView(R.id.text_statement_customer_source)
    TextView textStatementCustomerSource;
    //客户爱好
    @BindView(R.id.text_statement_client_hobbies)
    TextView textStatementClientHobbies;


    /**
     * Runs the parent setup first, then sets the report menu layout, then fills the heading, in
     * that order.
     */
    @Override
    protected void initView() {
        super.initView();
        // The layout has to be set before the heading view below is written, because that view
        // belongs to this layout.
        setContentView(R.layout.fragment_statement_layout_new);
        // Kept as a plain Context reference to this activity; the click handlers build their
        // Intents from ReportActivity.this instead.
        context  = this;
        // The heading text is hard-coded here rather than taken from a string resource.
        textViewCommonClientTitlePush.setText("报表");
    }

    @Override
    protected void initData() {
        // Only defers to Screen; this screen holds no report data itself and only routes to the
        // detail screen.
        super.initData();
    }



    /**
     * One handler serves all nineteen report entries. Every ID listed here needs a matching case
     * below, because the switch has no default and a tap on an unmatched ID does nothing.
     */
    @OnClick({R.id.text_statement_participants, R.id.text_statement_gift, R.id.text_statement_deposit, R.id.text_statement_total_increase, R.id.text_statement_department_increase, R.id.text_statement_employee_increase, R.id.text_statement_have_sent, R.id.text_statement_total_return, R.id.text_statement_department_return, R.id.text_statement_employee_return, R.id.text_statement_product_sales, R.id.text_statement_total_sales, R.id.text_statement_department_sales, R.id.text_statement_employee_sales, R.id.text_statement_rankings, R.id.text_statement_sales_opportunity, R.id.text_statement_member_types, R.id.text_statement_customer_source, R.id.text_statement_client_hobbies})
    public void onClick(View view) {
        // Every case keeps the same order: store the label in App, build the Intent, add the three
        // extras, then start. The label is written before startActivity, so it is already set when
        // the detail screen starts. Codes group the entries: "1" for the three new-customer
        // entries and "2" for sales opportunity, member types, customer source and hobbies. "4"
        // covers the three return-visit entries, "5" the four sales entries, "6" sent quantity,
        // and "7" participants, gift, deposit and rankings.
        switch (view.getId()) {
            // Here the label, report type and title all carry the same text, "参会报表".
            case R.id.text_statement_participants:
                App.getInstance().setStatementWords("参会报表");
                intent = new Intent(ReportActivity.this,StatementDetailActivity.class);
                intent.putExtra("reportBtn","7");
                intent.putExtra("reportType","参会报表");
                intent.putExtra("title","参会报表");
                startActivity(intent);
                break;
            // The label and report type are both "赠品", while only the title adds "报表".
            case R.id.text_statement_gift:
                App.getInstance().setStatementWords("赠品");
                intent = new Intent(ReportActivity.this,StatementDetailActivity.class);
                intent.putExtra("reportBtn","7");
                intent.putExtra("reportType","赠品");
                intent.putExtra("title","赠品报表");
                startActivity(intent);
                break;
            // The App label "寄存数量" differs from the report type "部门寄存数量报表" passed in the extras,
            // so code that reads one must not expect the other's text.
            case R.id.text_statement_deposit:
                App.getInstance().setStatementWords("寄存数量");
                intent = new Intent(ReportActivity.this,StatementDetailActivity.class);
                intent.putExtra("reportBtn","7");
                intent.putExtra("reportType","部门寄存数量报表");
                intent.putExtra("title","寄存数量报表");
                startActivity(intent);
                break;
            // Code "1" is shared with the department and employee new-customer entries below; only
            // the type and title text tell these three apart.
            case R.id.text_statement_total_increase:
                App.getInstance().setStatementWords("总新增客户");
                intent = new Intent(ReportActivity.this,StatementDetailActivity.class);
                intent.putExtra("reportBtn","1");
                intent.putExtra("reportType","总新增客户");
                intent.putExtra("title","总新增客户报表");
                startActivity(intent);
                break;
            case R.id.text_statement_department_increase:
                App.getInstance().setStatementWords("部门新增客户");
                intent = new Intent(ReportActivity.this,StatementDetailActivity.class);
                intent.putExtra("reportBtn","1");
                intent.putExtra("reportType","部门新增客户");
                intent.putExtra("title","部门新增客户报表");
                startActivity(intent);
                break;
            case R.id.text_statement_employee_increase:
                App.getInstance().setStatementWords("员工新增客户");
                intent = new Intent(ReportActivity.this,StatementDetailActivity.class);
                intent.putExtra("reportBtn","1");
                intent.putExtra("reportType","员工新增客户");
                intent.putExtra("title","员工新增客户报表");
                startActivity(intent);
                break;
            // The only entry sent with code "6"; its type names the department report while the
            // label does not.
            case R.id.text_statement_have_sent:
                App.getInstance().setStatementWords("已发数量");
                intent = new Intent(ReportActivity.this,StatementDetailActivity.class);
                intent.putExtra("reportBtn","6");
                intent.putExtra("reportType","部门已发数量报表");
                intent.putExtra("title","已发数量报表");
                startActivity(intent);
                break;
            // Code "4", with type and title both "总回访报表", while the App label drops "报表".
            case R.id.text_statement_total_return:
                App.getInstance().setStatementWords("总回访");
                intent = new Intent(ReportActivity.this,StatementDetailActivity.class);
                intent.putExtra("reportBtn","4");
                intent.putExtra("reportType","总回访报表");
                intent.putExtra("title","总回访报表");
                startActivity(intent);
                break;
            case R.id.text_statement_department_return:
                App.getInstance().setStatementWords("部门回访");
                intent = new Intent(ReportActivity.this,StatementDetailActivity.class);
                intent.putExtra("reportBtn","4");
                intent.putExtra("reportType","部门回访报表");
                intent.putExtra("title","部门回访报表");
                startActivity(intent);
                break;
            case R.id.text_statement_employee_return:
                App.getInstance().setStatementWords("员工回访");
                intent = new Intent(ReportActivity.this,StatementDetailActivity.class);
                intent.putExtra("reportBtn","4");
                intent.putExtra("reportType","员工回访报表");
                intent.putExtra("title","员工回访报表");
                startActivity(intent);
                break;
            // The label is "产品销售", but the type and title say "产品销量报表"; this entry shares code "5"
            // with the three sales entries after it.
            case R.id.text_statement_product_sales:
                App.getInstance().setStatementWords("产品销售");
                intent = new Intent(ReportActivity.this,StatementDetailActivity.class);
                intent.putExtra("reportBtn","5");
                intent.putExtra("reportType","产品销量报表");
                intent.putExtra("title","产品销量报表");
                startActivity(intent);
                break;
            case R.id.text_statement_total_sales:
                App.getInstance().setStatementWords("总销量");
                intent = new Intent(ReportActivity.this,StatementDetailActivity.class);
                intent.putExtra("reportBtn","5");
                intent.putExtra("reportType","总销量报表");
                intent.putExtra("title","总销量报表");
                startActivity(intent);
                break;
            // The label "部门销售" differs from the type "部门销量报表", unlike the total and employee sales
            // entries, whose labels use "销量".
            case R.id.text_statement_department_sales:
                App.getInstance().setStatementWords("部门销售");
                intent = new Intent(ReportActivity.this,StatementDetailActivity.class);
                intent.putExtra("reportBtn","5");
                intent.putExtra("reportType","部门销量报表");
                intent.putExtra("title","部门销量报表");
                startActivity(intent);
                break;
            case R.id.text_statement_employee_sales:
                App.getInstance().setStatementWords("员工销量");
                intent = new Intent(ReportActivity.this,StatementDetailActivity.class);
                intent.putExtra("reportBtn","5");
                intent.putExtra("reportType","员工销量报表");
                intent.putExtra("title","员工销量报表");
                startActivity(intent);
                break;
            // Shares code "7" with participants, gift and deposit; the type "排行榜" has no "报表"
            // suffix, but the title does.
            case R.id.text_statement_rankings:
                App.getInstance().setStatementWords("排行榜");
                intent = new Intent(ReportActivity.this,StatementDetailActivity.class);
                intent.putExtra("reportBtn","7");
                intent.putExtra("reportType","排行榜");
                intent.putExtra("title","排行榜报表");
                startActivity(intent);
                break;
            // First of the four entries with code "2"; for each of these the label and type match,
            // and only the title adds "报表".
            case R.id.text_statement_sales_opportunity:
                App.getInstance().setStatementWords("销售机会");
                intent = new Intent(ReportActivity.this,StatementDetailActivity.class);
                intent.putExtra("reportBtn","2");
                intent.putExtra("reportType","销售机会");
                intent.putExtra("title","销售机会报表");
                startActivity(intent);
                break;
            case R.id.text_statement_member_types:
                App.getInstance().setStatementWords("会员类型");
                intent = new Intent(ReportActivity.this,StatementDetailActivity.class);
                intent.putExtra("reportBtn","2");
                intent.putExtra("reportType","会员类型");
                intent.putExtra("title","会员类型报表");
                startActivity(intent);
                break;
            case R.id.text_statement_customer_source:
                App.getInstance().setStatementWords("客户来源");
                intent = new Intent(ReportActivity.this,StatementDetailActivity.class);
                intent.putExtra("reportBtn","2");
                intent.putExtra("reportType","客户来源");
                intent.putExtra("title","客户来源报表");
                startActivity(intent);
                break;
            case R.id.text_statement_client_hobbies:
                App.getInstance().setStatementWords("客户爱好");
                intent = new Intent(ReportActivity.this,StatementDetailActivity.class);
                intent.putExtra("reportBtn","2");
                intent.putExtra("reportType","客户爱好");
                intent.putExtra("title","客户爱好报表");
                startActivity(intent);
                break;
        }
    }

    /**
     * Bound only to the back control, separately from the report entries handled by onClick.
     */
    @OnClick(R.id.relative_layout_common_back_push)
    public void onViewClicked() {
        // Closes only this activity, which returns the user to the previous screen in the task.
        finish();
    }

}
