package com.zallerio.superschool.workbench;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.MainActivity;
import com.zallerio.superschool.activity.compact.CompactListActivity;
import com.zallerio.superschool.activity.mine.VersionHistoryActivity;
import com.zallerio.superschool.activity.work.CompanyNewsActivity;
import com.zallerio.superschool.activity.work.FileListActivity;
import com.zallerio.superschool.activity.work.WorkDialyActivity;
import com.zallerio.superschool.activity.work.WorkReminderActivity;
import com.zallerio.superschool.activity.work.WorkbenchActivity;
import com.zallerio.superschool.activity.work.target.TargetPlanListActivity;
import com.zallerio.superschool.login.StandInServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The CRM half from the app's start: the drawer's 工作台, its rows and its panels. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchTest extends StandInServerTest {

    /** Logs in, starts the app as its launcher does and opens 工作台 from the drawer. */
    static WorkbenchActivity openWorkbench() throws InterruptedException {
        logIn("13800000001", "123456");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity main = (MainActivity) Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_work, 0);
        Intent work = shadowOf(main).getNextStartedActivity();
        assertEquals(WorkbenchActivity.class.getName(), work.getComponent().getClassName());
        return Robolectric.buildActivity(WorkbenchActivity.class, work).setup().get();
    }

    @Test
    public void theDrawerLeadsToEachRootScreen() throws Exception {
        WorkbenchActivity work = openWorkbench();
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
}
