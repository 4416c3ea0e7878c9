/*
 * Workbench screen that builds one clickable row per ROWS entry, each opening the listed activity.
 * It also wires the charts and message panels above the rows to presenter objects. Before any
 * presenter is created, hidden HomeFragment and FragmentClientFragment instances are attached with
 * commitNow. initView reads the user name and id and computes one signature that every presenter
 * shares. The six message presenters are kept in fields so onResume can request their lists again
 * each time the screen returns. Clicking a panel header only calls the presenter's show-or-hide
 * method.
 */
package com.zallerio.superschool.activity.work;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.andview.refreshview.XRefreshView;
import com.github.mikephil.charting.charts.BarChart;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.addance.AttandanceRecordActivity;
import com.zallerio.superschool.activity.addance.AttandanceSecondActivity;
import com.zallerio.superschool.activity.client.ClientAddClientActivity;
import com.zallerio.superschool.activity.client.MyBusinessClientListActivity;
import com.zallerio.superschool.activity.client.MyProductClientListActivity;
import com.zallerio.superschool.activity.compact.CompactListActivity;
import com.zallerio.superschool.activity.mine.VersionHistoryActivity;
import com.zallerio.superschool.activity.phonelist.PhoneListActivity;
import com.zallerio.superschool.activity.total.TotalBonusListActivity;
import com.zallerio.superschool.activity.total.TotalFollowListActivity;
import com.zallerio.superschool.activity.total.TotalGiveAndExchangeListActivity;
import com.zallerio.superschool.activity.total.TotalMeetingListActivity;
import com.zallerio.superschool.activity.total.TotalOrderListActivity;
import com.zallerio.superschool.activity.total.TotalRechargeListActivity;
import com.zallerio.superschool.activity.work.target.TargetPlanListActivity;
import com.zallerio.superschool.activity.workTodo.ReportActivity;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.fragment.FragmentClientFragment;
import com.zallerio.superschool.fragment.HomeFragment;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.present.ChartDataPresent;
import com.zallerio.superschool.present.ChooseSeaOrAtClientPresent;
import com.zallerio.superschool.present.ClientListFirstPopWindowPresent;
import com.zallerio.superschool.present.HomeRechartDataPresent;
import com.zallerio.superschool.present.HomeTargetPlanDataPresent;
import com.zallerio.superschool.present.MessageBirthdayReminderPresent;
import com.zallerio.superschool.present.MessageCluePresent;
import com.zallerio.superschool.present.MessageCompanyNewsPresent;
import com.zallerio.superschool.present.MessageSpecialDataPresent;
import com.zallerio.superschool.present.MessageTodoDataPresent;
import com.zallerio.superschool.present.MessageWorkReminderPresent;
import com.zallerio.superschool.util.TimeSetUtil;
import com.zallerio.superschool.view.MyProgressView;
import com.zallerio.superschool.view.MyRadarChart;

import java.util.Calendar;

/**
 * 工作台:抽屉菜单进入CRM的入口,上方是图表和各提醒面板,下面每行打开一个根页面
 */
public class WorkbenchActivity extends Screen {

    /**
     * 每行:页面自己的标题, 打开的页面
     */
    private static final Object[][] ROWS = {
            {"新增客户", ClientAddClientActivity.class},
            {"我的行业客户", MyBusinessClientListActivity.class},
            {"我的产品客户", MyProductClientListActivity.class},
            {"导入通讯录", PhoneListActivity.class},
            {"合同记录", CompactListActivity.class},
            {"工作日志", WorkDialyActivity.class},
            {"流程审批", WorkTogetherActivity.class},
            {"已办事项", HaveDoneActivity.class},
            {"公司新闻", CompanyNewsActivity.class},
            {"共享文件夹", FileListActivity.class},
            {"目标管理", TargetPlanListActivity.class},
            {"工作提醒", WorkReminderActivity.class},
            {"考勤签到", AttandanceSecondActivity.class},
            {"考勤汇总", AttandanceRecordActivity.class},
            {"报表", ReportActivity.class},
            {"订单记录", TotalOrderListActivity.class},
            {"跟踪记录", TotalFollowListActivity.class},
            {"充值记录", TotalRechargeListActivity.class},
            {"奖励积分", TotalBonusListActivity.class},
            {"赠送兑换", TotalGiveAndExchangeListActivity.class},
            {"参会记录", TotalMeetingListActivity.class},
            {"版本更新日志", VersionHistoryActivity.class},
    };

    /**
     * Message presenters kept as fields so onResume can reload them. The chart and client
     * presenters are only local to initView.
     */
    private MessageTodoDataPresent todoDataPresent;
    private MessageWorkReminderPresent workReminderPresent;
    private MessageCompanyNewsPresent companyNewsPresent;
    private MessageSpecialDataPresent specialDataPresent;
    private MessageCluePresent cluePresent;
    private MessageBirthdayReminderPresent birthdayReminderPresent;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_workbench);
        setScreenTitleMiddle("工作台");
        registerTitleBack();
        LinearLayout rows = (LinearLayout) findViewById(R.id.linear_layout_workbench_rows);
        // Rows appear in ROWS order. row[0] is cast to String while the rows are built, and row[1]
        // is cast to Class when a row is clicked. A new entry therefore needs a String and an
        // activity class, or a ClassCastException occurs.
        for (final Object[] row : ROWS) {
            // Inflated with attachToRoot false so the row takes the container's layout params,
            // then added by addView.
            TextView item = (TextView) getLayoutInflater().inflate(R.layout.item_workbench_row, rows, false);
            item.setText((String) row[0]);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each listener captures its own row through the final loop variable.
                    startActivity(new Intent(WorkbenchActivity.this, (Class<?>) row[1]));
                }
            });
            rows.addView(item);
        }

        // 图表和面板只把fragment用作请求的生命周期:附在本页、不占位置的HomeFragment
        HomeFragment lifecycle = HomeFragment.newInstance(this);
        // commitNow attaches the fragment at once, so it is already added when the presenters
        // below receive it.
        getSupportFragmentManager().beginTransaction().add(lifecycle, "workbench").commitNow();
        final String name = App.getInstance().getUserName();
        // A single signature built from the lowercase "loginname" parameter and a fixed key,
        // MD5-hashed and upper-cased. Every presenter on this screen receives it.
        final String sign = MD5Util.encrypt("loginname=" + name + "&key=YOUR_SIGN_KEY").toUpperCase();
        String userId = App.getInstance().getUserID();
        // Requests the radar chart data for this user id.
        new HomeRechartDataPresent(lifecycle, (MyRadarChart) findViewById(R.id.radar_chart_workbench), this)
                .getRaderWapData(userId, name, sign);
        // 本人(类型1)本月的目标
        Calendar now = Calendar.getInstance();
        // The same Calendar instance supplies the year, month and day for both the target request
        // and the bar chart, so they use one moment in time.
        new HomeTargetPlanDataPresent(lifecycle, (TextView) findViewById(R.id.text_view_workbench_target_number),
                (TextView) findViewById(R.id.text_view_workbench_predict_number),
                (TextView) findViewById(R.id.text_view_workbench_sale_order_number),
                (MyProgressView) findViewById(R.id.my_progress_view_workbench))
                .getTargetData(userId, 1, now.get(Calendar.YEAR), now.get(Calendar.MONTH), name, sign);
        // Receives the user name and a date string made by TimeSetUtil from today. No method is
        // called on this presenter after it is built.
        new ChartDataPresent(lifecycle, (BarChart) findViewById(R.id.bar_chart_workbench), name,
                TimeSetUtil.getNowDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)));
        // 客户列表的Present要的是FragmentClientFragment:同样附在本页、不占位置;公海=没有负责人的客户,@过来的=跟进提醒了本人的客户
        final FragmentClientFragment clientLifecycle = FragmentClientFragment.newInstance(this);
        // Attached the same way before the client presenters are created, because they take this
        // fragment.
        getSupportFragmentManager().beginTransaction().add(clientLifecycle, "workbench_client").commitNow();
        final ClientListFirstPopWindowPresent typePresent = new ClientListFirstPopWindowPresent(clientLifecycle, this,
                (RelativeLayout) findViewById(R.id.relative_client_list_type), (TextView) findViewById(R.id.text_view_client_list_type), name, sign);
        // Loads the field list for the type chooser once. Each tap on the type row then opens the
        // type popup with setPopTypeSearch.
        typePresent.getSearchFiledManager();
        findViewById(R.id.relative_client_list_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typePresent.setPopTypeSearch();
            }
        });
        findViewById(R.id.text_view_client_list_sea).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a new presenter, passing the tapped TextView together with the
                // client list and its refresh view.
                new ChooseSeaOrAtClientPresent((TextView) view, WorkbenchActivity.this, clientLifecycle, name, sign, (ListView) findViewById(R.id.list_view_client_list),
                        (XRefreshView) findViewById(R.id.refresh_view_client_list), "", "", 1, 1000, "", "");
            }
        });
        // Each message panel follows the same pattern. A presenter gets the detail container, the
        // header text, the arrow image and the list, and clicking the header toggles the list.
        // Loading happens in onResume, not here.
        todoDataPresent = new MessageTodoDataPresent(lifecycle, name, sign, this,
                (RelativeLayout) findViewById(R.id.relative_layout_message_detail_todo),
                (TextView) findViewById(R.id.text_view_message_todo),
                (ImageView) findViewById(R.id.image_view_message_todo_pull),
                (ListView) findViewById(R.id.list_view_message_detail_todo));
        findViewById(R.id.relative_layout_message_todo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                todoDataPresent.toDoListShowOrNot();
            }
        });
        workReminderPresent = new MessageWorkReminderPresent(lifecycle, name, sign, this,
                (RelativeLayout) findViewById(R.id.relative_layout_message_detail_reminder),
                (TextView) findViewById(R.id.text_view_message_reminder),
                (ImageView) findViewById(R.id.image_view_message_reminder_pull),
                (ListView) findViewById(R.id.list_view_message_detail_reminder));
        findViewById(R.id.relative_layout_message_reminder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                workReminderPresent.workReminderListShowOrNot();
            }
        });
        companyNewsPresent = new MessageCompanyNewsPresent(lifecycle, name, sign, this,
                (RelativeLayout) findViewById(R.id.relative_layout_message_detail_company_news),
                (TextView) findViewById(R.id.text_view_message_company_news),
                (ImageView) findViewById(R.id.image_view_message_company_news_pull),
                (ListView) findViewById(R.id.list_view_message_company_news));
        findViewById(R.id.relative_layout_message_company_news).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                companyNewsPresent.newsListShowOrNot();
            }
        });
        specialDataPresent = new MessageSpecialDataPresent(lifecycle, name, sign, this,
                (RelativeLayout) findViewById(R.id.relative_layout_message_detail_special_reminder),
                (TextView) findViewById(R.id.text_view_message_special_reminder),
                (ImageView) findViewById(R.id.image_view_message_special_reminder_pull),
                (ListView) findViewById(R.id.list_view_message_detail_special_reminder));
        findViewById(R.id.relative_layout_message_special_reminder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                specialDataPresent.specialReminderListShowOrNot();
            }
        });
        cluePresent = new MessageCluePresent(lifecycle, name, sign, this,
                (RelativeLayout) findViewById(R.id.relative_layout_message_detail_clue_reminder),
                (TextView) findViewById(R.id.text_view_message_clue_reminder),
                (ImageView) findViewById(R.id.image_view_message_clue_reminder_pull),
                (ListView) findViewById(R.id.list_view_message_detail_clue_reminder));
        findViewById(R.id.relative_layout_message_clue_reminder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cluePresent.clueListShowOrNot();
            }
        });
        birthdayReminderPresent = new MessageBirthdayReminderPresent(lifecycle, name, sign, this,
                (RelativeLayout) findViewById(R.id.relative_layout_message_detail_birthday_reminder),
                (TextView) findViewById(R.id.text_view_message_birthday_reminder),
                (ImageView) findViewById(R.id.image_view_message_birthday_reminder_pull),
                (ListView) findViewById(R.id.list_view_message_detail_birthday_reminder));
        findViewById(R.id.relative_layout_message_birthday_reminder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                birthdayReminderPresent.birthdayReminderListShowOrNot();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // All six lists are requested again on every resume, so coming back from a row's page
        // shows current data.
        todoDataPresent.getToDoList();
        workReminderPresent.getWorkReminderList();
        companyNewsPresent.getCompanyNews();
        specialDataPresent.getSpecialReminderListData();
        cluePresent.getHomeClueList();
        birthdayReminderPresent.getBirthdayRemindList();
    }
}
