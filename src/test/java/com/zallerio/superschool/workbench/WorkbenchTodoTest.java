/*
 * Exercises the workbench's to-do panel under Robolectric as the user who logs in with phone
 * 13800000002, checking it against rows held in the inherited server's store. openAsLisi follows
 * the same path a user takes: it starts MainActivity from the launch intent, picks the drawer's
 * nav_work item, and then builds WorkbenchActivity from the intent that pick started. It returns
 * only after the to-do badge is visible, so each test starts with the list already loaded. row and
 * rowText read rows straight from the adapter. The second test edits the store and resumes the
 * activity again, so the panel reloads from the changed rows.
 */
package com.zallerio.superschool.workbench;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.MainActivity;
import com.zallerio.superschool.activity.addance.AttandceCheckActivity;
import com.zallerio.superschool.activity.work.WorkbenchActivity;
import com.zallerio.superschool.activity.workTodo.OrderTodoActivity;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.login.StandInServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 工作台's to-do panel, for lisi, the reviewer of the first step of each seeded workflow. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchTodoTest extends StandInServerTest {

    /** lisi logs in, starts the app as its launcher does and opens 工作台 from the drawer; the panel has loaded its to-dos. */
    private static ActivityController<WorkbenchActivity> openAsLisi() throws InterruptedException {
        logIn("13800000002", "654321");
        // Using the package's launch intent gives MainActivity the same intent a launcher would
        // send, rather than a bare one.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_work, 0);
        // getNextStartedActivity returns the intent the drawer item fired. Building
        // WorkbenchActivity from it keeps whatever MainActivity put into that intent.
        ActivityController<WorkbenchActivity> controller = Robolectric.buildActivity(WorkbenchActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        TextView badge = (TextView) controller.get().findViewById(R.id.text_view_message_todo);
        // The to-dos arrive after setup returns, and the badge becomes visible once they have
        // loaded. Without this wait, the tests would read an empty adapter.
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        return controller;
    }

    /** The position of the to-do row of the given type. */
    private static int row(ListView list, String type) {
        // Scans the positions in order and returns the first row whose content text matches. If
        // two rows share a type, only the earlier one is ever found.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (type.equals(rowText(list, i, R.id.text_view_to_do_content))) return i;
        // Failing here names the missing type, instead of handing back a position that a later
        // assertion would misread.
        throw new AssertionError("no to-do " + type);
    }

    private static String rowText(ListView list, int position, int id) {
        // Passing a null convertView asks the adapter for a fresh row view, so the bound text can
        // be read even though the ListView was never laid out.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** zhangsan's order (at its first review round) and missed-sign request wait for lisi; each row opens its review screen. */
    @Test
    public void thePanelListsWhatWaitsForTheReviewerAndOpensIt() throws Exception {
        WorkbenchActivity work = openAsLisi().get();
        assertEquals("5", text(work, R.id.text_view_message_todo)); // with the reports seed's bonus, recharge and exchange 501
        // Clicking the header is what reveals the detail list. The next line checks that it became
        // visible.
        click(work, R.id.relative_layout_message_todo);
        assertEquals(View.VISIBLE, work.findViewById(R.id.relative_layout_message_detail_todo).getVisibility());
        ListView todo = (ListView) work.findViewById(R.id.list_view_message_detail_todo);
        // Rows are located by their type text rather than by a fixed position, so the order the
        // server returns them in does not matter.
        int sign = row(todo, "考勤补签"), orderRow = row(todo, "订单");
        assertEquals("张三", rowText(todo, orderRow, R.id.text_view_to_do_name));

        WorkbenchTest.clickRow(todo, sign);
        assertEquals(AttandceCheckActivity.class.getName(), shadowOf(work).getNextStartedActivity().getComponent().getClassName());
        // Besides starting the attendance screen, the click must leave the sign request's id, 1,
        // in App for that screen to use.
        assertEquals(1, App.getInstance().getAttdenceSignID());
        WorkbenchTest.clickRow(todo, orderRow);
        Intent order = shadowOf(work).getNextStartedActivity();
        assertEquals(OrderTodoActivity.class.getName(), order.getComponent().getClassName());
        // The extra carries the order's approval round. An order still at its first round gives
        // "1".
        assertEquals("1", order.getStringExtra("cishu"));
        assertEquals(1, App.getInstance().getClientOrderID());
    }

    /** Once both are reviewed, the panel hides its list and has nothing to open. */
    @Test
    public void anEmptyListHidesThePanel() throws Exception {
        ActivityController<WorkbenchActivity> controller = openAsLisi();
        WorkbenchActivity work = controller.get();
        click(work, R.id.relative_layout_message_todo);
        // These five edits move every entry behind the badge's count of 5 out of its pending
        // state. That means is_approved 3 for the order, the sign and the top-up, remark4 "3" for
        // the reward, and is_finish 1 for the exchange. Leaving any of them pending would keep the
        // badge visible, and the wait below would never succeed.
        server.store.find("OrderMainInfo", "id", "1").addProperty("is_approved", 3);
        server.store.find("ReplenishSign", "id", "1").addProperty("is_approved", 3);
        server.store.find("IntegralReward", "id", "501").addProperty("remark4", "3");
        server.store.find("CustomerTopUpRecord", "id", "501").addProperty("is_approved", 3);
        server.store.find("IntegralExchange", "id", "501").addProperty("is_finish", 1);
        // pause().resume() takes the activity through onResume again, which is where this test
        // expects the to-dos to be loaded anew.
        controller.pause().resume();
        // An empty list leaves the badge INVISIBLE, while the detail list below is GONE. The two
        // checks use different visibility values for that reason.
        waitFor(() -> work.findViewById(R.id.text_view_message_todo).getVisibility() == View.INVISIBLE);
        assertEquals(View.GONE, work.findViewById(R.id.relative_layout_message_detail_todo).getVisibility());
        click(work, R.id.relative_layout_message_todo);
        // With nothing to show, clicking the header gives a toast instead of opening the list.
        waitForToast("暂无数据");
    }
}
