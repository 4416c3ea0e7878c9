/*
 * Drives each company-wide list screen against the test server: it logs in as the first staff
 * account, waits for the list to load, types a filter, presses search and checks the row count
 * that comes back. The helpers listed and openFirst share the same flow: listed waits on the
 * adapter's count, and openFirst clicks row 0 and returns the intent the screen started. Most
 * tests then read back, from the App singleton, the record id that the click stored, which ties
 * the remaining row to a known seeded id. Two tests go further: one empties the server's reward
 * rows before the first load, and one checks that the ListView stays in step with its adapter
 * while a reload is pending.
 */
package com.zallerio.superschool.report;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.client.ClientFollowDetailActivity;
import com.zallerio.superschool.activity.client.ClientOrderDetailActivity;
import com.zallerio.superschool.activity.client.meeting.MeetingDetailActivity;
import com.zallerio.superschool.activity.total.TotalBonusListActivity;
import com.zallerio.superschool.activity.total.TotalFollowListActivity;
import com.zallerio.superschool.activity.total.TotalGiveAndExchangeListActivity;
import com.zallerio.superschool.activity.total.TotalMeetingListActivity;
import com.zallerio.superschool.activity.total.TotalOrderListActivity;
import com.zallerio.superschool.activity.total.TotalRechargeListActivity;
import com.zallerio.superschool.activity.workTodo.BonusCoinsDetailActivity;
import com.zallerio.superschool.activity.workTodo.ClientGiveAndExchangeDetailActivity;
import com.zallerio.superschool.activity.workTodo.RechargeManagerDetailActivity;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.login.StandInServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The company-wide lists, each filtered through its own search row and opening its record. */
@RunWith(RobolectricTestRunner.class)
public class TotalListTest extends StandInServerTest {

    @Before
    public void staff() throws InterruptedException {
        // Runs before every test, so each list is fetched as this account.
        logIn("13800000001", "123456");
    }

    static ListView listed(Activity screen, int id, int count) throws InterruptedException {
        ListView list = screen.findViewById(id);
        // The null check comes first because the adapter may only be set once the first load
        // returns. The count must match exactly, so waiting for 0 holds only while the list is
        // empty.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    /** Clicks the list's first row and answers the screen it starts. */
    static Intent openFirst(Activity screen, ListView list, Class<?> detail) {
        // Passes a null view with position 0 and id 0, so this works only if the screen's item
        // listener reads the row from the position alone.
        list.performItemClick(null, 0, 0);
        // This takes the most recent intent the screen started; if the click started nothing, next
        // is null and the test fails on getComponent.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(detail.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void ordersFilterBySalesmanAndOpenTheOrder() throws Exception {
        TotalOrderListActivity orders = open(TotalOrderListActivity.class);
        listed(orders, R.id.list_view_total_order, 1);
        type(orders, R.id.edit_text_sales_man_total_order, "李四");
        click(orders, R.id.text_view_search_total_order);
        // The seeded order belongs to a different salesman, so a search for this name leaves no
        // rows.
        listed(orders, R.id.list_view_total_order, 0);
        type(orders, R.id.edit_text_sales_man_total_order, "张三");
        type(orders, R.id.text_view_limit_date_total_order, "2018-06-05");
        Thread.sleep(1000);
        click(orders, R.id.text_view_search_total_order);
        Intent next = openFirst(orders, listed(orders, R.id.list_view_total_order, 1), ClientOrderDetailActivity.class);
        // The detail screen receives the marker extra "total", which tells it that it was opened
        // from this list.
        assertEquals("total", next.getStringExtra("total"));
        // Clicking the row stores the order's id (1 here) in App, which the detail screen
        // presumably reads instead of an extra.
        assertEquals(1, App.getInstance().getClientOrderID());
    }

    @Test
    public void followUpsFilterByTrackerAndShowNothingWhenNoneMatch() throws Exception {
        TotalFollowListActivity follows = open(TotalFollowListActivity.class);
        listed(follows, R.id.list_view_total_follow, 2);
        type(follows, R.id.edit_text_track_people_total_follow, "王五");
        click(follows, R.id.text_view_search_total_follow);
        // An empty search result shows the no-data toast and then clears the list.
        waitForToast("暂无数据");
        listed(follows, R.id.list_view_total_follow, 0);
        // Clears the recorded toasts so that a later toast check cannot match this earlier one.
        ShadowToast.reset();
        type(follows, R.id.edit_text_track_people_total_follow, "李四");
        Thread.sleep(1000);
        click(follows, R.id.text_view_search_total_follow);
        openFirst(follows, listed(follows, R.id.list_view_total_follow, 1), ClientFollowDetailActivity.class);
        // Only one of the two seeded follow-ups has this tracker, and its id is 502.
        assertEquals(502, App.getInstance().getFollowID());
    }

    /** Opens a list of both seeded records, types one filter, searches and opens the one row left. */
    private static void filterToOneAndOpen(Class<? extends Activity> screen, int listId, int filterId, String value, int searchId,
                                           Class<?> detail) throws InterruptedException {
        // The caller must choose a screen whose table is seeded with exactly two rows and a filter
        // value that matches exactly one of them.
        Activity list = open(screen);
        listed(list, listId, 2);
        type(list, filterId, value);
        click(list, searchId);
        openFirst(list, listed(list, listId, 1), detail);
    }

    @Test
    public void bonusCoinsFilterByClient() throws Exception {
        filterToOneAndOpen(TotalBonusListActivity.class, R.id.list_view_total_bonus, R.id.edit_text_client_name_total_bonus, "赵强",
                R.id.text_view_search_total_bonus, BonusCoinsDetailActivity.class);
        // The client-name filter keeps the reward whose id is 502.
        assertEquals(502, App.getInstance().getIntegerRewardCoinsID());
    }

    @Test
    public void bonusSearchShowsRowsAddedAfterAnEmptyFirstLoad() throws Exception {
        // The store hands back its own row list, so clearing it empties the IntegralReward table
        // that the screen reads from.
        List<JsonObject> rewards = server.store.rows("IntegralReward");
        List<JsonObject> held = new ArrayList<>(rewards);
        rewards.clear();
        TotalBonusListActivity bonus = open(TotalBonusListActivity.class);
        // With no rows, the first load ends in the no-data toast.
        waitForToast("暂无数据");
        // Puts the same two objects back, so the table returns to its seeded state without the
        // screen reloading.
        rewards.addAll(held);
        // Search must fetch from the server again; a search that only filtered the empty first
        // load would find nothing.
        click(bonus, R.id.text_view_search_total_bonus);
        openFirst(bonus, listed(bonus, R.id.list_view_total_bonus, 2), BonusCoinsDetailActivity.class);
    }

    @Test
    public void rechargesFilterByEntryPerson() throws Exception {
        filterToOneAndOpen(TotalRechargeListActivity.class, R.id.list_view_total_recharge, R.id.edit_text_entry_people_total_recharge, "张三",
                R.id.text_view_search_total_recharge, RechargeManagerDetailActivity.class);
        assertEquals(501, App.getInstance().getRechargeMoneyID());
    }

    @Test
    public void exchangesFilterByEntryDate() throws Exception {
        filterToOneAndOpen(TotalGiveAndExchangeListActivity.class, R.id.list_view_total_exchange, R.id.text_view_entry_time_total_exchange,
                "2018-04-18", R.id.text_view_search_total_exchange, ClientGiveAndExchangeDetailActivity.class);
        assertEquals(502, App.getInstance().getGiveExchangeID());
    }

    /** Search and pull to refresh empty the rows while they wait; the list is told, else its next layout throws. */
    @Test
    public void meetingSearchAndRefreshTellTheListTheyEmptiedIt() throws Exception {
        TotalMeetingListActivity meetings = open(TotalMeetingListActivity.class);
        ListView list = listed(meetings, R.id.list_view_total_meeting, 2);
        // Calls performClick directly so that the assertion runs straight after the click, while
        // the rows are still emptied and before the server answers.
        meetings.findViewById(R.id.text_view_search_total_meeting).performClick();
        // ListView keeps its own count from the last change notification, so the two counts match
        // only if the adapter was notified when the rows were cleared.
        assertEquals(list.getAdapter().getCount(), list.getCount());
        // Waits for the search to refill both rows before the refresh empties them again.
        listed(meetings, R.id.list_view_total_meeting, 2);
        meetings.setPullData();
        assertEquals(list.getAdapter().getCount(), list.getCount());
    }

    @Test
    public void meetingsFilterByAddress() throws Exception {
        filterToOneAndOpen(TotalMeetingListActivity.class, R.id.list_view_total_meeting, R.id.edit_text_meeting_address_total, "上海",
                R.id.text_view_search_total_meeting, MeetingDetailActivity.class);
        // The address filter keeps meeting 501.
        assertEquals(501, App.getInstance().getMeetingID());
    }
}
