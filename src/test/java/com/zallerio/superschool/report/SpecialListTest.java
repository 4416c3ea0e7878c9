/*
 * Opens each special-list screen after storing a type id in App, which the screen uses to ask the
 * server for that type's records. Each test waits for the one expected row, opens it with a helper
 * shared with the total-list tests, and checks that App now holds the row's record id, which the
 * detail screen reads. The last test adds a type selecting bonuses by their entry person and
 * strips the seeded bonus's state field, checking the row still renders.
 */
package com.zallerio.superschool.report;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.ClientDetailActivity;
import com.zallerio.superschool.activity.client.ClientFollowDetailActivity;
import com.zallerio.superschool.activity.client.ClientOrderDetailActivity;
import com.zallerio.superschool.activity.special.SpecialBonusListActivity;
import com.zallerio.superschool.activity.special.SpecialExchangeListActivity;
import com.zallerio.superschool.activity.special.SpecialFollowListActivity;
import com.zallerio.superschool.activity.special.SpecialOrderListActivity;
import com.zallerio.superschool.activity.special.SpecialRechargeListActivity;
import com.zallerio.superschool.activity.special.SpecialTypeListActivity;
import com.zallerio.superschool.activity.workTodo.BonusCoinsDetailActivity;
import com.zallerio.superschool.activity.workTodo.ClientGiveAndExchangeDetailActivity;
import com.zallerio.superschool.activity.workTodo.RechargeManagerDetailActivity;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.login.StandInServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zallerio.superschool.report.TotalListTest.listed;
import static com.zallerio.superschool.report.TotalListTest.openFirst;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The important items of each type (App's special type id), each row opening its record. */
@RunWith(RobolectricTestRunner.class)
public class SpecialListTest extends StandInServerTest {

    @Before
    public void staff() throws InterruptedException {
        // All special lists here load as this logged-in account.
        logIn("13800000001", "123456");
    }

    private static <T extends Activity> T special(Class<T> screen, int typeId) {
        // The type id must be in App before open() builds the screen, since the screen loads its
        // list during setup.
        App.getInstance().saveSpecialTypeId(typeId);
        return open(screen);
    }

    @Test
    public void clientsOfATypeOpenAndDial() throws Exception {
        SpecialTypeListActivity clients = special(SpecialTypeListActivity.class, 501);
        ListView list = listed(clients, R.id.list_view_special_type, 1);
        assertEquals("赵强", text(clients, R.id.text_view_name_item_client_list_special));
        openFirst(clients, list, ClientDetailActivity.class);
        // Opening the row stores the client's id, 3, in App for the detail screen.
        assertEquals(3, App.getInstance().getClientID());
        // Tapping the dial area starts a dial intent whose tel: data is the client's phone number.
        clients.findViewById(R.id.relative_layout_special_client_list).performClick();
        Intent dial = shadowOf(clients).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000003", dial.getDataString());
    }

    @Test
    public void ordersUnderReviewOpenTheOrder() throws Exception {
        SpecialOrderListActivity orders = special(SpecialOrderListActivity.class, 502);
        openFirst(orders, listed(orders, R.id.list_view_special_order, 1), ClientOrderDetailActivity.class);
        // The order under review is order 1, whose id the row stores in App.
        assertEquals(1, App.getInstance().getClientOrderID());
    }

    @Test
    public void followUpsBonusRechargesAndExchangesOpenTheirRecords() throws Exception {
        SpecialFollowListActivity follows = special(SpecialFollowListActivity.class, 503);
        openFirst(follows, listed(follows, R.id.list_view_special_follow, 1), ClientFollowDetailActivity.class);
        // Each list stores the clicked record's id in the App field its detail screen reads:
        // follow-up 502, the others 501.
        assertEquals(502, App.getInstance().getFollowID());
        SpecialBonusListActivity bonus = special(SpecialBonusListActivity.class, 504);
        openFirst(bonus, listed(bonus, R.id.list_view_special_bonus, 1), BonusCoinsDetailActivity.class);
        assertEquals(501, App.getInstance().getIntegerRewardCoinsID());
        SpecialRechargeListActivity recharges = special(SpecialRechargeListActivity.class, 505);
        openFirst(recharges, listed(recharges, R.id.list_view_special_recharge, 1), RechargeManagerDetailActivity.class);
        assertEquals(501, App.getInstance().getRechargeMoneyID());
        SpecialExchangeListActivity exchanges = special(SpecialExchangeListActivity.class, 506);
        openFirst(exchanges, listed(exchanges, R.id.list_view_special_exchange, 1), ClientGiveAndExchangeDetailActivity.class);
        assertEquals(501, App.getInstance().getGiveExchangeID());
    }

    @Test
    public void bonusWithoutAStateCodeStillShows() throws Exception {
        // A special type whose filter is a field and value, here bonuses entered by one person,
        // stored as row 507 of the type table.
        JsonObject byPerson = new JsonObject();
        byPerson.addProperty("id", "507");
        byPerson.addProperty("module", "积分奖励信息");
        byPerson.addProperty("solutionname", "张三录入的积分奖励");
        byPerson.addProperty("field", "entry_people");
        byPerson.addProperty("value", "张三");
        server.store.rows("SeniorSolution").add(byPerson);
        // Drops the state code from the bonus that filter matches, so the row must render without
        // it.
        server.store.find("IntegralReward", "id", "501").remove("remark4");
        SpecialBonusListActivity bonus = special(SpecialBonusListActivity.class, 507);
        ListView list = listed(bonus, R.id.list_view_special_bonus, 1);
        // Builds the first row's view from the adapter to read its reward reason, which must still
        // show.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("推荐新客户", ((TextView) row.findViewById(R.id.text_view_reward_reason_bonus_coins)).getText().toString());
    }
}
