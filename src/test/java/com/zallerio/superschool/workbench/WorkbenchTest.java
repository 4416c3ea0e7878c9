package com.zallerio.superschool.workbench;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.MainActivity;
import com.zallerio.superschool.activity.compact.CompactListActivity;
import com.zallerio.superschool.activity.mine.VersionHistoryActivity;
import com.zallerio.superschool.activity.work.CompanyNewsActivity;
import com.zallerio.superschool.activity.work.CompanyNewsDetailsActivity;
import com.zallerio.superschool.activity.work.FileListActivity;
import com.zallerio.superschool.activity.work.WorkDialyActivity;
import com.zallerio.superschool.activity.work.WorkReminderActivity;
import com.zallerio.superschool.activity.work.WorkbenchActivity;
import com.zallerio.superschool.activity.work.target.TargetPlanListActivity;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.login.StandInServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The CRM half from the app's start: the drawer's 工作台, its rows and its panels. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchTest extends StandInServerTest {

    /** Logs in, starts the app as its launcher does and opens 工作台 from the drawer. */
    static ActivityController<WorkbenchActivity> openWorkbench() throws InterruptedException {
        logIn("13800000001", "123456");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity main = (MainActivity) Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_work, 0);
        Intent work = shadowOf(main).getNextStartedActivity();
        assertEquals(WorkbenchActivity.class.getName(), work.getComponent().getClassName());
        return Robolectric.buildActivity(WorkbenchActivity.class, work).setup();
    }

    static void clickRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theDrawerLeadsToEachRootScreen() throws Exception {
        WorkbenchActivity work = openWorkbench().get();
        String[] titles = {"合同记录", "工作日志", "公司新闻", "共享文件夹", "目标管理", "工作提醒", "版本更新日志"};
        Class<?>[] screens = {CompactListActivity.class, WorkDialyActivity.class, CompanyNewsActivity.class, FileListActivity.class,
                TargetPlanListActivity.class, WorkReminderActivity.class, VersionHistoryActivity.class};
        ViewGroup rows = (ViewGroup) work.findViewById(R.id.linear_layout_workbench_rows);
        assertEquals(titles.length, rows.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) rows.getChildAt(i)).getText().toString());
            rows.getChildAt(i).performClick();
            assertEquals(screens[i].getName(), shadowOf(work).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** J103: the unread news the server holds, opened from the panel; once read, the panel has none. */
    @Test
    public void theNewsPanelShowsUnreadNewsAndOpensIt() throws Exception {
        ActivityController<WorkbenchActivity> controller = openWorkbench();
        WorkbenchActivity work = controller.get();
        TextView badge = (TextView) work.findViewById(R.id.text_view_message_company_news);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
        View list = work.findViewById(R.id.relative_layout_message_detail_company_news);
        assertEquals(View.GONE, list.getVisibility());
        click(work, R.id.relative_layout_message_company_news);
        assertEquals(View.VISIBLE, list.getVisibility());
        ListView news = (ListView) work.findViewById(R.id.list_view_message_company_news);
        assertEquals(1, news.getAdapter().getCount());
        assertEquals("新产品上市", ((TextView) news.getAdapter().getView(0, null, news)
                .findViewById(R.id.text_view_company_news_title)).getText().toString());

        clickRow(news, 0);
        assertEquals(CompanyNewsDetailsActivity.class.getName(), shadowOf(work).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, App.getInstance().getNewsID());
        CompanyNewsDetailsActivity detail = open(CompanyNewsDetailsActivity.class);
        waitFor(() -> "新产品上市".equals(text(detail, R.id.text_view_news_detail_title)));

        controller.pause().resume();
        waitFor(() -> badge.getVisibility() == View.INVISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        click(work, R.id.relative_layout_message_company_news);
        waitForToast("暂无数据");
    }
}
