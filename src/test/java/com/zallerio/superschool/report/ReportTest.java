package com.zallerio.superschool.report;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.ChartData;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.statement.StatementDetailActivity;
import com.zallerio.superschool.activity.workTodo.ReportActivity;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.login.StandInServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The reports menu opens a statement, whose chart the server computes from the records it holds. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest extends StandInServerTest {

    @Before
    public void staff() throws InterruptedException {
        // Every statement query here runs as this logged-in account.
        logIn("13800000001", "123456");
    }

    private static StatementDetailActivity statement(int entry) {
        // entry is the view id of the menu item to tap; the menu starts the statement activity,
        // which is then built from that intent.
        ReportActivity menu = open(ReportActivity.class);
        click(menu, entry);
        Intent next = shadowOf(menu).getNextStartedActivity();
        StatementDetailActivity statement = Robolectric.buildActivity(StatementDetailActivity.class, next).setup().get();
        // The start date is typed into the start-time view so the range covers the seeded orders
        // and the ones the tests add.
        type(statement, R.id.text_view_statement_start_time, "2018-01-01");
        return statement;
    }

    /** Runs the query and waits for the chart to hold count points. */
    private static ChartData<?> query(StatementDetailActivity statement, int chart, int count) throws InterruptedException {
        click(statement, R.id.text_view_statement_do);
        // One-element array because the lambda cannot assign a local; it keeps the data last read,
        // which is returned once the wait succeeds.
        ChartData<?>[] data = new ChartData<?>[1];
        // Reads the bar or the line chart by the given id, and waits until data exists and its
        // first data set has exactly count entries.
        waitFor(() -> (data[0] = chart == R.id.chart_bar ? ((BarChart) statement.findViewById(chart)).getData()
                : ((LineChart) statement.findViewById(chart)).getData()) != null
                && data[0].getDataSetByIndex(0).getEntryCount() == count);
        return data[0];
    }

    private static void choose(StatementDetailActivity statement, int row, int position) {
        click(statement, row);
        // The click opens a popup whose content view is a list; performItemClick picks position,
        // passing it as the row id too.
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        items.performItemClick(null, position, position);
    }

    private void addOrder(String date, int amount) throws Exception {
        // The order fields go in the query string, with the salesman's name URL-encoded as UTF-8;
        // the body is a JSON array of one product line.
        String query = "loginName=zhangsan&orderInfo.order_purchase_date=" + date + "&orderInfo.actual_amount=" + amount
                + "&orderInfo.salesmanname=" + URLEncoder.encode("张三", "UTF-8");
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/api/OrderMainInfo/Add?" + query).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write("[{\"buy_product\":\"1\",\"quantity\":1,\"real_quantity\":1}]".getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request; 200 means the server stored the order.
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void totalSalesPerMonthFollowTheOrdersHeld() throws Exception {
        StatementDetailActivity statement = statement(R.id.text_statement_total_sales);
        assertEquals("总销量报表", text(statement, R.id.text_view_common_client_title_push));
        assertEquals("总销量", App.getInstance().getStatementWords());
        BarChart bars = (BarChart) statement.findViewById(R.id.chart_bar);
        // The seeded orders sum to 2000 in one month, giving one bar labelled with that month.
        assertEquals(2000f, query(statement, R.id.chart_bar, 1).getDataSetByIndex(0).getEntryForIndex(0).getY(), 0);
        assertEquals("2018-03", bars.getXAxis().getFormattedLabel(0));

        // 300 in March adds to the seeded month, 2000 + 300 = 2300, and 500 in May opens a second
        // bar.
        addOrder("2018-03-20", 300);
        addOrder("2018-05-02", 500);
        ChartData<?> data = query(statement, R.id.chart_bar, 2);
        assertEquals(2300f, data.getDataSetByIndex(0).getEntryForIndex(0).getY(), 0);
        assertEquals("2018-05", bars.getXAxis().getFormattedLabel(1));

        // Period option 2 puts all three dates into one point: 2000 + 300 + 500 = 2800.
        choose(statement, R.id.relative_layout_statement_date_type, 2);
        assertEquals(2800f, query(statement, R.id.chart_bar, 1).getDataSetByIndex(0).getEntryForIndex(0).getY(), 0);
        // Chart-type option 1 shows the line chart and hides the bars; the query then fills the
        // line chart with one data set.
        choose(statement, R.id.relative_layout_statement_line_type, 1);
        assertEquals(View.VISIBLE, statement.findViewById(R.id.chart_line).getVisibility());
        assertEquals(View.GONE, bars.getVisibility());
        assertEquals(1, query(statement, R.id.chart_line, 1).getDataSetCount());
    }

    @Test
    public void employeeReportsCountPerPersonAndOwnDepartmentKeepsItsStaff() throws Exception {
        StatementDetailActivity statement = statement(R.id.text_statement_employee_increase);
        BarChart bars = (BarChart) statement.findViewById(R.id.chart_bar);
        // Three bars, one per person, with the pool's clients counted under an unfilled owner
        // label.
        query(statement, R.id.chart_bar, 3);
        assertEquals("张三", bars.getXAxis().getFormattedLabel(0));
        assertEquals("未填", bars.getXAxis().getFormattedLabel(1)); // the pool's clients, without an owner
        assertEquals("李四", bars.getXAxis().getFormattedLabel(2));

        // Moving the second person into another department in the store leaves, after department
        // option 1 is chosen, a single bar for the first person.
        server.store.find("AccountsUser", "truename", "李四").addProperty("department_name", "财务部");
        choose(statement, R.id.relative_layout_statement_department, 1);
        query(statement, R.id.chart_bar, 1);
        assertEquals("张三", bars.getXAxis().getFormattedLabel(0));
    }
}
