/*
 * Starts the app the way its launcher does, opens the workbench from the drawer, and checks each
 * of its panels against rows the test adds to the server's store. openWorkbench logs in and
 * returns the workbench controller, so a test can pause and resume it to make the screen reload
 * and recount. The panels show a badge once the server answers. Clicking a panel opens its list,
 * and clicking a row records an id on the App singleton and starts a detail screen. The chart test
 * computes its expected figures from the rows it adds; the comments on each step show how those
 * numbers are reached.
 */
package com.zallerio.superschool.workbench;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.RadarData;
import com.google.gson.JsonObject;

import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.ClientDetailActivity;
import com.zallerio.superschool.activity.MainActivity;
import com.zallerio.superschool.activity.addance.AttandanceRecordActivity;
import com.zallerio.superschool.activity.addance.AttandanceSecondActivity;
import com.zallerio.superschool.activity.client.ClientAddClientActivity;
import com.zallerio.superschool.activity.client.ClientFollowDetailActivity;
import com.zallerio.superschool.activity.client.ClientOrderDetailActivity;
import com.zallerio.superschool.activity.client.MyBusinessClientListActivity;
import com.zallerio.superschool.activity.client.MyProductClientListActivity;
import com.zallerio.superschool.activity.compact.CompactListActivity;
import com.zallerio.superschool.activity.mine.VersionHistoryActivity;
import com.zallerio.superschool.activity.phonelist.PhoneListActivity;
import com.zallerio.superschool.activity.work.CompanyNewsActivity;
import com.zallerio.superschool.activity.work.CompanyNewsDetailsActivity;
import com.zallerio.superschool.activity.work.FileListActivity;
import com.zallerio.superschool.activity.work.WorkDialyActivity;
import com.zallerio.superschool.activity.work.WorkDialyDetailActivity;
import com.zallerio.superschool.activity.work.WorkReminderActivity;
import com.zallerio.superschool.activity.work.WorkbenchActivity;
import com.zallerio.superschool.activity.special.SpecialTypeListActivity;
import com.zallerio.superschool.activity.total.TotalBonusListActivity;
import com.zallerio.superschool.activity.total.TotalFollowListActivity;
import com.zallerio.superschool.activity.total.TotalGiveAndExchangeListActivity;
import com.zallerio.superschool.activity.total.TotalMeetingListActivity;
import com.zallerio.superschool.activity.total.TotalOrderListActivity;
import com.zallerio.superschool.activity.total.TotalRechargeListActivity;
import com.zallerio.superschool.activity.work.HaveDoneActivity;
import com.zallerio.superschool.activity.work.WorkTogetherActivity;
import com.zallerio.superschool.activity.work.target.TargetPlanListActivity;
import com.zallerio.superschool.activity.workTodo.ReportActivity;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.login.StandInServerTest;
import com.zallerio.superschool.view.MyProgressView;
import com.zallerio.superschool.view.MyRadarChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The CRM half from the app's start: the drawer's 工作台, its rows and its panels. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchTest extends StandInServerTest {

    /** Logs in, starts the app as its launcher does and opens 工作台 from the drawer. */
    static ActivityController<WorkbenchActivity> openWorkbench(String phone) throws InterruptedException {
        // The password is fixed, so callers may only pass accounts whose password is "123456".
        logIn(phone, "123456");
        // The launch intent comes from the package manager, so the test starts the activity the
        // manifest marks as the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_work, 0);
        Intent work = shadowOf(main).getNextStartedActivity();
        assertEquals(WorkbenchActivity.class.getName(), work.getComponent().getClassName());
        // The workbench is built from the exact intent that was started, and the controller is
        // returned so tests can pause and resume it.
        return Robolectric.buildActivity(WorkbenchActivity.class, work).setup();
    }

    static void clickRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theDrawerLeadsToEachRootScreen() throws Exception {
        WorkbenchActivity work = openWorkbench("13800000001").get();
        // titles and screens are parallel arrays. The i-th row must read titles[i] and start
        // screens[i], and the row count must equal their length.
        String[] titles = {"新增客户", "我的行业客户", "我的产品客户", "导入通讯录", "合同记录", "工作日志", "流程审批", "已办事项", "公司新闻", "共享文件夹", "目标管理", "工作提醒", "考勤签到",
                "考勤汇总", "报表", "订单记录", "跟踪记录", "充值记录", "奖励积分", "赠送兑换", "参会记录", "版本更新日志"};
        Class<?>[] screens = {ClientAddClientActivity.class, MyBusinessClientListActivity.class, MyProductClientListActivity.class,
                PhoneListActivity.class, CompactListActivity.class, WorkDialyActivity.class, WorkTogetherActivity.class, HaveDoneActivity.class,
                CompanyNewsActivity.class, FileListActivity.class, TargetPlanListActivity.class, WorkReminderActivity.class, AttandanceSecondActivity.class,
                AttandanceRecordActivity.class, ReportActivity.class,
                TotalOrderListActivity.class, TotalFollowListActivity.class, TotalRechargeListActivity.class, TotalBonusListActivity.class,
                TotalGiveAndExchangeListActivity.class, TotalMeetingListActivity.class, VersionHistoryActivity.class};
        ViewGroup rows = (ViewGroup) work.findViewById(R.id.linear_layout_workbench_rows);
        assertEquals(titles.length, rows.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) rows.getChildAt(i)).getText().toString());
            rows.getChildAt(i).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start caused by its own row.
            assertEquals(screens[i].getName(), shadowOf(work).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The unread news the server holds, opened from the panel; once read, the panel has none. */
    @Test
    public void theNewsPanelShowsUnreadNewsAndOpensIt() throws Exception {
        ActivityController<WorkbenchActivity> controller = openWorkbench("13800000001");
        WorkbenchActivity work = controller.get();
        TextView badge = (TextView) work.findViewById(R.id.text_view_message_company_news);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        // One unread news item is held by the server.
        assertEquals("1", badge.getText().toString());
        View list = work.findViewById(R.id.relative_layout_message_detail_company_news);
        assertEquals(View.GONE, list.getVisibility());
        click(work, R.id.relative_layout_message_company_news);
        // Clicking the panel header shows its list; before that the list is hidden.
        assertEquals(View.VISIBLE, list.getVisibility());
        ListView news = (ListView) work.findViewById(R.id.list_view_message_company_news);
        assertEquals(1, news.getAdapter().getCount());
        assertEquals("新产品上市", rowText(news, 0, R.id.text_view_company_news_title));

        clickRow(news, 0);
        assertEquals(CompanyNewsDetailsActivity.class.getName(), shadowOf(work).getNextStartedActivity().getComponent().getClassName());
        // The opened item is news id 2.
        assertEquals(2, App.getInstance().getNewsID());
        CompanyNewsDetailsActivity detail = open(CompanyNewsDetailsActivity.class);
        // The detail screen loading its title is what marks the news as read, so the test waits
        // for it before going back.
        waitFor(() -> "新产品上市".equals(text(detail, R.id.text_view_news_detail_title)));

        // Pausing and resuming makes the workbench reload its counts. With nothing unread, the
        // badge turns invisible and the panel shows a toast instead of opening an empty list.
        controller.pause().resume();
        waitFor(() -> badge.getVisibility() == View.INVISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        click(work, R.id.relative_layout_message_company_news);
        waitForToast("暂无数据");
    }

    /**
     * What is due for zhangsan (lisi's diary reported to him, his open March order and his follow-up on 王小明,
     * all past their dates), each opened on its own page; once he answers the diary, it is no longer due.
     */
    @Test
    public void theReminderPanelOpensEachDueRecord() throws Exception {
        ActivityController<WorkbenchActivity> controller = openWorkbench("13800000001");
        WorkbenchActivity work = controller.get();
        TextView badge = (TextView) work.findViewById(R.id.text_view_message_reminder);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        click(work, R.id.relative_layout_message_reminder);
        ListView due = (ListView) work.findViewById(R.id.list_view_message_detail_reminder);
        // The badge shows the same number as the list's rows.
        assertEquals(badge.getText().toString(), String.valueOf(due.getAdapter().getCount()));
        // types, names and pages are parallel arrays: each due record's type, the name shown on
        // its row, and the page its click opens.
        String[] types = {"工作日志", "订单提醒", "跟踪提醒"};
        String[] names = {"李四", "王小明", "王小明"};
        Class<?>[] pages = {WorkDialyDetailActivity.class, ClientOrderDetailActivity.class, ClientFollowDetailActivity.class};
        for (int t = 0; t < types.length; t++) {
            // Rows are found by type rather than position, so the order the server sends them in
            // does not matter.
            int i = find(due, types[t]);
            assertEquals(names[t], rowText(due, i, R.id.text_view_work_reminder_name));
            clickRow(due, i);
            assertEquals(pages[t].getName(), shadowOf(work).getNextStartedActivity().getComponent().getClassName());
        }
        // Each click recorded its record's id on the App singleton; all three seeded records have
        // id 1.
        assertEquals(1, App.getInstance().getWorkDialyRecoredID());
        assertEquals(1, App.getInstance().getClientOrderID());
        assertEquals(1, App.getInstance().getFollowID());

        // A comment whose adduser is the logged-in user's name, appended in the store to diary 1's
        // comment list, counts as his answer.
        JsonObject answer = new JsonObject();
        answer.addProperty("adduser", "张三");
        server.store.find("Workdiary", "id", "1").getAsJsonArray("WorkdiaryCommentList").add(answer);
        controller.pause().resume();
        // After the reload, no row of the diary type remains.
        waitFor(() -> find(due, "工作日志") < 0);
    }

    /** The first row of the reminder list whose type is that, or -1. */
    private static int find(ListView list, String type) {
        // Rows are read through the adapter, so a row counts whether or not it is on screen.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (type.equals(rowText(list, i, R.id.text_view_work_reminder_content))) return i;
        return -1;
    }

    private static String rowText(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** A row of the stand-in server's table, as the app's own paths would have stored it. */
    private JsonObject row(String table, Object... fields) {
        JsonObject o = new JsonObject();
        // Fields are name/value pairs; values go through the server's Gson so numbers stay numbers
        // in the stored row.
        for (int i = 0; i < fields.length; i += 2) o.add((String) fields[i], StubServer.GSON.toJsonTree(fields[i + 1]));
        server.store.rows(table).add(o);
        return o;
    }

    /**
     * zhaoliu's radar against 财务部's average (hers and a colleague's without records), and this month's target
     * against what she sold: her own records alone, so the other areas' seed rows don't count.
     */
    @Test
    public void theChartsShowWhatTheServerCounts() throws Exception {
        // The first seven characters of the ISO date are the year and month, the form the order
        // dates and the target plan's yearmonth use here.
        String month = LocalDate.now().toString().substring(0, 7);
        // A second member of 财务部 with no records, so the department has two users and its average
        // is half of one member's totals.
        row("AccountsUser", "userid", "99", "loginName", "qianba", "truename", "钱八", "department_name", "财务部");
        row("Customer", "ID", "901", "owner", "zhaoliu", "customer_name", "周一");
        row("Customer", "ID", "902", "owner", "zhaoliu", "customer_name", "周二");
        // Order 901 falls in this month, is finished and was paid 1000. Order 902 falls in a past
        // month and counts only on the radar.
        row("OrderMainInfo", "id", "901", "fk_customer", 901, "salesman", "4", "order_purchase_date", month + "-02",
                "Is_finish", 1, "contract_amount", 1200, "actual_amount", 1000);
        row("OrderMainInfo", "id", "902", "fk_customer", 901, "salesman", "4", "order_purchase_date", "2018-03-02",
                "Is_finish", 0, "contract_amount", 800, "actual_amount", 800);
        // Recharge 901 has is_approved 3 and counts toward sales; recharge 902 has is_approved 1
        // and does not. Sales are therefore 1000 + 500 = 1500.
        row("CustomerTopUpRecord", "id", "901", "remark2", "901", "top_up_amount", 500, "remark4", month + "-03", "is_approved", 3, "applicant", "4");
        row("CustomerTopUpRecord", "id", "902", "remark2", "901", "top_up_amount", 700, "remark4", month + "-03", "is_approved", 1, "applicant", "4");
        row("Recommend", "id", "901", "customerid", "901", "adduser", "赵六");
        row("TrackidRecord", "id", "901", "fk_customerID", "902", "track_people", "zhaoliu");
        // This month's target is 5000 with a forecast of 4000.
        row("TargetPlan", "id", "901", "fk_userid", "4", "fk_username", "赵六", "fkid_type", 1, "yearmonth", month, "salestarget", 5000, "saleforecast", 4000);

        WorkbenchActivity work = openWorkbench("13800000004").get();
        waitFor(() -> "1500元".equals(text(work, R.id.text_view_workbench_sale_order_number)));
        assertEquals("5000元", text(work, R.id.text_view_workbench_target_number));
        assertEquals("4000元", text(work, R.id.text_view_workbench_predict_number));
        // The progress score is sales over target as a percentage: 1500 / 5000 × 100 = 30.
        assertEquals(30.0, ((MyProgressView) work.findViewById(R.id.my_progress_view_workbench)).getScore(), 0.001);

        MyRadarChart radar = (MyRadarChart) work.findViewById(R.id.radar_chart_workbench);
        waitFor(() -> radar.getData() != null);
        // 客户开发, 订单数, 转介绍, 成交数 (a finished order, a passed recharge), 线索 (a client without orders), 回访量, 订单金额
        float[] own = {2, 2, 1, 2, 1, 1, 2000};
        RadarData data = radar.getData();
        for (int i = 0; i < own.length; i++) {
            assertEquals(own[i], data.getDataSetByIndex(0).getEntryForIndex(i).getY(), 0.001);
            // The second data set is the department average; with a member who has no records,
            // each figure is half of hers.
            assertEquals(own[i] / 2, data.getDataSetByIndex(1).getEntryForIndex(i).getY(), 0.001);
        }
    }

    /** Each important-item solution with the count of records it picks, opened on its list. */
    @Test
    public void theImportantItemsPanelCountsAndOpensEachSolution() throws Exception {
        // The solution picks Customer rows whose member_type is 白金, and exactly two such rows are
        // added.
        row("SeniorSolution", "id", "901", "module", "客户信息", "solutionname", "白金客户", "field", "member_type", "value", "白金");
        row("Customer", "ID", "901", "customer_name", "周一", "member_type", "白金");
        row("Customer", "ID", "902", "customer_name", "周二", "member_type", "白金");
        WorkbenchActivity work = openWorkbench("13800000001").get();
        TextView badge = (TextView) work.findViewById(R.id.text_view_message_special_reminder);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        // The badge counts the solutions in the store, seeded ones included.
        assertEquals(String.valueOf(server.store.rows("SeniorSolution").size()), badge.getText().toString());
        click(work, R.id.relative_layout_message_special_reminder);
        ListView items = (ListView) work.findViewById(R.id.list_view_message_detail_special_reminder);
        // The added solution is expected last, after the seeded ones.
        int i = items.getAdapter().getCount() - 1;
        assertEquals("白金客户", rowText(items, i, R.id.text_view_work_reminder_name));
        // The row's content is the count of clients the solution picks.
        assertEquals("2", rowText(items, i, R.id.text_view_work_reminder_content));
        clickRow(items, i);
        assertEquals(SpecialTypeListActivity.class.getName(), shadowOf(work).getNextStartedActivity().getComponent().getClassName());
        // Clicking the row records the solution's id, 901, on the App singleton.
        assertEquals(901, App.getInstance().getSpecialTypeId());
    }

    /** Today's sales chances of the caller's department (销售部), one bar each. */
    @Test
    public void theBarChartCountsTodaysSalesChances() throws Exception {
        String today = LocalDate.now().toString();
        // Four clients added today. The three owned within the caller's department give one 低 and
        // two 高. The 低 owned by a 财务部 member is left out.
        row("Customer", "ID", "901", "AddTime", today, "owner", "zhangsan", "sales_opportunity", "高");
        row("Customer", "ID", "902", "AddTime", today, "owner", "lisi", "sales_opportunity", "高");
        row("Customer", "ID", "903", "AddTime", today, "owner", "lisi", "sales_opportunity", "低");
        row("Customer", "ID", "904", "AddTime", today, "owner", "zhaoliu", "sales_opportunity", "低");
        BarChart chart = (BarChart) openWorkbench("13800000001").get().findViewById(R.id.bar_chart_workbench);
        waitFor(() -> chart.getData() != null);
        String[] labels = {"低", "高"};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], chart.getXAxis().getFormattedLabel(i));
            // The bars are labelled 低 then 高, and their heights are 1 and 2, which is i + 1 for
            // each index.
            assertEquals(i + 1, chart.getData().getDataSetByIndex(0).getEntryForIndex(i).getY(), 0.001);
        }
    }

    /** The caller's sales clues (zhangsan's one of the two seeded), each opening its client. */
    @Test
    public void theCluePanelOpensTheClient() throws Exception {
        WorkbenchActivity work = openWorkbench("13800000001").get();
        TextView badge = (TextView) work.findViewById(R.id.text_view_message_clue_reminder);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        // Only one of the two seeded clues belongs to the caller.
        assertEquals("1", badge.getText().toString());
        click(work, R.id.relative_layout_message_clue_reminder);
        ListView clues = (ListView) work.findViewById(R.id.list_view_message_detail_clue_reminder);
        assertEquals("李红", rowText(clues, 0, R.id.text_view_work_reminder_name));
        assertEquals("电话咨询", rowText(clues, 0, R.id.text_view_work_reminder_content));
        clickRow(clues, 0);
        assertEquals(ClientDetailActivity.class.getName(), shadowOf(work).getNextStartedActivity().getComponent().getClassName());
        // The clue's row opens its client, id 2.
        assertEquals(2, App.getInstance().getClientID());
    }

    /** Today's birthdays of a client and of a client's relation, not tomorrow's; a relation's row opens its client. */
    @Test
    public void theBirthdayPanelListsTodaysBirthdays() throws Exception {
        LocalDate today = LocalDate.now();
        // Client 901's birthday is today's date 28 years back, and client 902's is the day after
        // that. The relation of client 1 was born on today's date 60 years back.
        row("Customer", "ID", "901", "customer_name", "周一", "birthday", today.minusYears(28).toString());
        row("Customer", "ID", "902", "customer_name", "周二", "birthday", today.minusYears(28).plusDays(1).toString());
        row("SocialRelation", "id", "901", "fk_customerID", "1", "name", "王大明", "birthday", today.minusYears(60).toString());
        WorkbenchActivity work = openWorkbench("13800000001").get();
        TextView badge = (TextView) work.findViewById(R.id.text_view_message_birthday_reminder);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        click(work, R.id.relative_layout_message_birthday_reminder);
        ListView born = (ListView) work.findViewById(R.id.list_view_message_detail_birthday_reminder);
        // The badge and the list agree on how many birthdays are due today.
        assertEquals(badge.getText().toString(), String.valueOf(born.getAdapter().getCount()));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < born.getAdapter().getCount(); i++) names.add(rowText(born, i, R.id.text_view_work_reminder_name));
        // The list has no row for the client whose birthday is tomorrow.
        assertEquals(-1, names.indexOf("周二"));
        // The content column shows the full birth date, not just the day and month.
        assertEquals(today.minusYears(28).toString(), rowText(born, names.indexOf("周一"), R.id.text_view_work_reminder_content));
        clickRow(born, names.indexOf("王大明"));
        assertEquals(ClientDetailActivity.class.getName(), shadowOf(work).getNextStartedActivity().getComponent().getClassName());
        // A relation's row opens the client it belongs to, id 1 from its fk_customerID.
        assertEquals(1, App.getInstance().getClientID());
    }
}
