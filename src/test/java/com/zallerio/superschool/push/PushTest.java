/*
 * Robolectric tests drive the app's broadcast receivers: notification-opened pushes, connectivity
 * changes and phone-state changes. A push is simulated by broadcasting the notification-opened
 * intent whose extra is a JSON text with a type and an id. The main looper is then idled so the
 * receiver runs, and the screen the app started is built. Review tests first seed request rows
 * with request or approval, log in as the reviewer, then pass, send back or waste from the push
 * screen. They check the stored row's step or state, reading the row object the store returned.
 * push, opens and opened form that chain, and the store and App singleton are shared between the
 * steps of a test.
 */
package com.zallerio.superschool.push;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.MainActivity;
import com.zallerio.superschool.activity.client.ClientChangeFollowActivity;
import com.zallerio.superschool.activity.work.CompanyNewsDetailsActivity;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.login.StandInServerTest;
import com.zallerio.superschool.pushactivity.PushApplyForMoneyDetailActivity;
import com.zallerio.superschool.pushactivity.PushAskForLeaveDetailActivity;
import com.zallerio.superschool.pushactivity.PushBonusDetailActivity;
import com.zallerio.superschool.pushactivity.PushCompanyNewsDetailsActivity;
import com.zallerio.superschool.pushactivity.PushExpenseAccountDetailActivity;
import com.zallerio.superschool.pushactivity.PushFollowDetailActivity;
import com.zallerio.superschool.pushactivity.PushGiveAndExchangeDetailActivity;
import com.zallerio.superschool.pushactivity.PushOrderDetailActivity;
import com.zallerio.superschool.pushactivity.PushOrderTodoActivity;
import com.zallerio.superschool.pushactivity.PushRechargeManagerDetailActivity;
import com.zallerio.superschool.pushactivity.PushResignCheckActivity;
import com.zallerio.superschool.pushactivity.PushWorkDialyDetailActivity;
import com.zallerio.superschool.pushactivity.PushWorkOverTimeDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pushes as JPush hands them to the app when its notification is opened, and the app's other receivers. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends StandInServerTest {

    /**
     * Broadcasts go out through this application, and the activities the receivers start are read
     * back from its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eachPushOpensItsScreenWithTheRecord() throws Exception {
        logIn("13800000001", "123456");
        // A work-diary push with id 1 opens the diary screen, which then loads the record; its
        // author is shown as 李四.
        PushWorkDialyDetailActivity diary = push("工作日志", "1", PushWorkDialyDetailActivity.class);
        waitFor(() -> "李四".equals(text(diary, R.id.text_view_work_dialy_detail_entry_person_right)));
        // A comment posted from the push screen is accepted by the server.
        type(diary, R.id.edit_text_dialy_detail_content_back, "收到");
        click(diary, R.id.text_view_detail_dialy_save);
        waitForToast("评论成功");
        // Going back from a push screen starts the main screen rather than only closing.
        click(diary, R.id.text_view_common_back);
        assertEquals(MainActivity.class.getName(), shadowOf(diary).getNextStartedActivity().getComponent().getClassName());

        PushCompanyNewsDetailsActivity news = push("公司新闻", "2", PushCompanyNewsDetailsActivity.class);
        waitFor(() -> "新产品上市".equals(text(news, R.id.text_view_news_detail_title)));
        PushOrderDetailActivity order = push("订单提醒", "1", PushOrderDetailActivity.class);
        waitFor(() -> "DD201803051".equals(text(order, R.id.text_view_order_detail_order_number)));
        // Opening an order push also saves its id in App, where other order screens read it.
        assertEquals(1, App.getInstance().getClientOrderID());

        // a type without a push screen, and a push without its JSON, open nothing
        app.sendBroadcast(opened("{\"type\":\"出差\",\"id\":\"1\"}"));
        app.sendBroadcast(opened("不是JSON"));
        ShadowLooper.idleMainLooper();
        // After idling, no screen has been started for either broadcast.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aReviewFromAPushMovesTheRecordOn() throws Exception {
        // A recharge request on workflow 8 waiting for its first review, with 300 as the amount
        // the screen has to show.
        JsonObject recharge = request("CustomerTopUpRecord", "8", "is_approved", new JsonPrimitive(1));
        recharge.addProperty("remark2", "201");
        recharge.addProperty("top_up_amount", 300);
        JsonObject reward = request("IntegralReward", "9", "remark4", new JsonPrimitive("1"));
        reward.addProperty("fk_customerID", "201");
        reward.addProperty("integral", 50);
        JsonObject exchange = request("IntegralExchange", "10", "is_finish", new JsonPrimitive(0));
        exchange.addProperty("fk_customer", "201");
        exchange.addProperty("use_integral", 100);
        logIn("13800000002", "654321"); // lisi reviews the first step of each

        // Passing with a comment moves the request from step 1 to step 2 and returns to the main
        // screen.
        PushRechargeManagerDetailActivity pass = push("充值", id(recharge), PushRechargeManagerDetailActivity.class);
        waitFor(() -> "300".equals(text(pass, R.id.text_view_recharge_number)));
        assertEquals("孙丽", text(pass, R.id.text_view_recharge_person));
        type(pass, R.id.edit_text_bonus_review_content, "同意");
        click(pass, R.id.text_view_bonus_pass);
        assertEquals(MainActivity.class.getName(), waitForStart(pass).getComponent().getClassName());
        assertEquals("2", recharge.get("step").getAsString());

        PushBonusDetailActivity back = push("奖励积分", id(reward), PushBonusDetailActivity.class);
        waitFor(() -> "50".equals(text(back, R.id.text_view_bonus_coins)));
        // Sending back without a reason is refused with a toast at once, before any request is
        // made.
        click(back, R.id.text_view_bonus_back);
        assertEquals("请填写退回理由", ShadowToast.getTextOfLatestToast());
        type(back, R.id.edit_text_bonus_review_content, "积分过多");
        click(back, R.id.text_view_bonus_back);
        waitForStart(back);
        // With a reason given, sending back sets remark4 from "1" to "-1".
        assertEquals("-1", reward.get("remark4").getAsString());

        PushGiveAndExchangeDetailActivity waste = push("赠送/兑换", id(exchange), PushGiveAndExchangeDetailActivity.class);
        waitFor(() -> waste.findViewById(R.id.linear_bonus_coins_review_layout_outside).getVisibility() == View.VISIBLE);
        assertEquals("100", text(waste, R.id.text_view_use_coins_give_detail));
        type(waste, R.id.edit_text_give_detail_review_content, "客户取消");
        // Wasting the exchange sets is_finish from 0 to 3.
        click(waste, R.id.text_view_give_detail_waste);
        waitForStart(waste);
        assertEquals(3, exchange.get("is_finish").getAsInt());
        // Opened again, the wasted exchange shows its one review entry and hides the review
        // controls.
        PushGiveAndExchangeDetailActivity after = push("赠送/兑换", id(exchange), PushGiveAndExchangeDetailActivity.class);
        ListView log = (ListView) after.findViewById(R.id.list_view_give_detail_review_information);
        waitFor(() -> log.getAdapter() != null && log.getAdapter().getCount() == 1);
        assertEquals(View.GONE, after.findViewById(R.id.linear_bonus_coins_review_layout_outside).getVisibility());

        PushFollowDetailActivity follow = push("跟踪提醒", "1", PushFollowDetailActivity.class);
        waitFor(() -> "电话".equals(text(follow, R.id.text_view_follow_type_activity)));
        // The follow-up's content is loaded into a web view, so it is checked through the last
        // data the view loaded.
        assertEquals("电话沟通了课程安排", shadowOf((WebView) follow.findViewById(R.id.web_view_follow_content_activity)).getLastLoadDataWithBaseURL().data);
        // An empty reply is refused with a toast; a typed reply is then stored as the first
        // comment of the record.
        click(follow, R.id.text_view_detail_follow_save);
        assertEquals("回复内容不能为空", ShadowToast.getTextOfLatestToast());
        type(follow, R.id.edit_text_follow_detail_content_back, "已安排试听");
        click(follow, R.id.text_view_detail_follow_save);
        assertEquals(MainActivity.class.getName(), waitForStart(follow).getComponent().getClassName());
        JsonObject comment = server.store.find("TrackidRecord", "id", "1").getAsJsonArray("TrackidCommentList").get(0).getAsJsonObject();
        assertEquals("已安排试听", comment.get("Comment").getAsString());

        // edited from its push in a fresh start, after another client's page was opened
        App.getInstance().saveClientID(3);
        PushFollowDetailActivity edited = push("跟踪提醒", "1", PushFollowDetailActivity.class);
        waitFor(() -> "电话".equals(text(edited, R.id.text_view_follow_type_activity)));
        click(edited, R.id.text_view_common_client_detail_change);
        // The edit screen is built from the intent the push screen started, as the app would open
        // it.
        ClientChangeFollowActivity edit = Robolectric.buildActivity(ClientChangeFollowActivity.class, waitForStart(edited)).setup().get();
        // The edit screen is filled from the follow-up record itself, including its sales chance.
        assertEquals("潜在客户", text(edit, R.id.text_view_change_follow_sale_chance));
        click(edit, R.id.text_view_change_follow_save);
        waitForStart(edit);
        assertEquals("电话沟通了课程安排", server.store.find("TrackidRecord", "id", "1").get("trace_content").getAsString());
        // After saving, the record keeps customer "1", its own, and not client 3 saved in App.
        assertEquals("1", server.store.find("TrackidRecord", "id", "1").get("fk_customerID").getAsString());
    }

    @Test
    public void approvalPushesAreReviewedFromTheirScreens() throws Exception {
        // Three approval requests on workflows 3, 5 and 6, each waiting for the first review.
        JsonObject overtime = approval("WorkOvertime", "3", "time_type", "节假日加班");
        JsonObject money = approval("RequestFunds", "5", "funds_type", "差旅费");
        JsonObject expense = approval("Reimbursement", "6", "reim_type", "交通费");
        logIn("13800000002", "654321"); // lisi reviews the first step of each, of order 1 and of seeded missed sign 1

        PushWorkOverTimeDetailActivity pass = push("加班", id(overtime), PushWorkOverTimeDetailActivity.class);
        waitFor(() -> "节假日加班".equals(text(pass, R.id.text_view_work_over_time_type)));
        // Passing moves the overtime request from step 1 to step 2.
        click(pass, R.id.text_view_work_over_time_pass);
        assertEquals(MainActivity.class.getName(), waitForStart(pass).getComponent().getClassName());
        assertEquals(2, overtime.get("step").getAsInt());

        PushApplyForMoneyDetailActivity back = push("请款", id(money), PushApplyForMoneyDetailActivity.class);
        waitFor(() -> "差旅费".equals(text(back, R.id.text_view_apply_money_type)));
        // Sending back without content is refused with a toast; with content it sets is_approved
        // to -1.
        click(back, R.id.text_view_apply_money_back);
        assertEquals("请填写退回内容", ShadowToast.getTextOfLatestToast());
        type(back, R.id.edit_text_apply_money_review_content, "金额不符");
        click(back, R.id.text_view_apply_money_back);
        waitForStart(back);
        assertEquals(-1, money.get("is_approved").getAsInt());

        PushExpenseAccountDetailActivity waste = push("报销", id(expense), PushExpenseAccountDetailActivity.class);
        waitFor(() -> "交通费".equals(text(waste, R.id.text_view_expense_account_type)));
        type(waste, R.id.edit_text_expense_account_review_content, "重复报销");
        // Wasting the expense claim sets is_approved to 4.
        click(waste, R.id.text_view_expense_account_waste);
        waitForStart(waste);
        assertEquals(4, expense.get("is_approved").getAsInt());

        // the order review carries its round; the server refuses a review of another round
        app.sendBroadcast(opened("{\"type\":\"订单\",\"id\":\"1\",\"cishu\":\"1\"}"));
        ShadowLooper.idleMainLooper();
        PushOrderTodoActivity order = Robolectric.buildActivity(PushOrderTodoActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(() -> "DD201803051".equals(text(order, R.id.text_view_order_detail_order_number)));
        click(order, R.id.text_view_bonus_pass_order);
        assertEquals(MainActivity.class.getName(), waitForStart(order).getComponent().getClassName());
        // Passing the order review moves order 1 from step 1 to step 2.
        assertEquals(2, server.store.find("OrderMainInfo", "id", "1").get("step").getAsInt());

        PushResignCheckActivity sign = push("考勤补签", "1", PushResignCheckActivity.class);
        waitFor(() -> "地铁故障".equals(text(sign, R.id.text_view_check_attandce_reason)));
        click(sign, R.id.text_view_check_attandce_pass);
        waitForStart(sign);
        // Passing the missed sign sets its is_approved to 3.
        assertEquals(3, server.store.find("ReplenishSign", "id", "1").get("is_approved").getAsInt());

        logIn("13800000003", "123456"); // wangwu: the second step of seeded leave 1
        // A leave push reviewed by the second-step reviewer sets the leave's is_approved to 3.
        PushAskForLeaveDetailActivity leave = push("请假", "1", PushAskForLeaveDetailActivity.class);
        waitFor(() -> "感冒就医".equals(text(leave, R.id.text_view_ask_for_leave_reason)));
        click(leave, R.id.text_view_ask_for_leave_pass);
        waitForStart(leave);
        assertEquals(3, server.store.find("AskForLeave", "id", "1").get("is_approved").getAsInt());
    }

    @Test
    public void networkChangesAreToldAndReloadTheOpenPage() throws Exception {
        logIn("13800000001", "123456");
        // Saves news 1, so the news page opened next shows it.
        App.getInstance().saveNewsID(1);
        CompanyNewsDetailsActivity page = open(CompanyNewsDetailsActivity.class);
        waitFor(() -> "公司年会通知".equals(text(page, R.id.text_view_news_detail_title)));
        // The server's title changes while the page is open, so a reload is visible as the new
        // title.
        server.store.find("News", "id", "1").addProperty("news_title", "年会改期");
        // A Wi-Fi disconnect is told with a toast, and the page keeps its old title since nothing
        // reloads.
        app.sendBroadcast(network(NetworkInfo.State.DISCONNECTED));
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.showedToast("WIFI网络断开"));
        assertEquals("公司年会通知", text(page, R.id.text_view_news_detail_title));
        // A reconnect reloads the open page, which then shows the changed title.
        app.sendBroadcast(network(NetworkInfo.State.CONNECTED));
        ShadowLooper.idleMainLooper();
        waitFor(() -> "年会改期".equals(text(page, R.id.text_view_news_detail_title)));
    }

    @Test
    public void aRingingPhoneIsPassedOnAsCaptureActivity() {
        // Puts the phone in the ringing state before the phone-state broadcast, so the receiver
        // reads a ringing call.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        ShadowLooper.idleMainLooper();
        // Index 0 is the test's own phone-state broadcast, and index 1 is the broadcast the
        // receiver sent in response.
        Intent told = shadowOf(app).getBroadcastIntents().get(1);
        assertEquals("CaptureActivity", told.getAction());
        assertEquals(1, told.getIntExtra("type", 0));
    }

    /** Opens the push's notification, then the screen the app starts for it. */
    private <T extends Activity> T push(String type, String id, Class<T> screen) {
        Intent started = opens(type, id);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Opens the push's notification: what the app starts. */
    private Intent opens(String type, String id) {
        // type and id are inserted without escaping, so they must not contain quotes or
        // backslashes or the payload stops being valid JSON.
        app.sendBroadcast(opened("{\"type\":\"" + type + "\",\"id\":\"" + id + "\"}"));
        ShadowLooper.idleMainLooper();
        // Takes the activity the receiver started, or null if it started none.
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Takes the extra as-is, so tests can also send payloads that are not JSON.
     */
    private Intent opened(String extra) {
        return new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", extra);
    }

    private static Intent network(NetworkInfo.State state) {
        // A Wi-Fi network info with no detailed state, marked available, in the given state.
        NetworkInfo info = ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state);
        return new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info);
    }

    /** A request zhangsan applied for, waiting at step 1 of the workflow. */
    private JsonObject request(String table, String workflow, String stateField, JsonPrimitive applying) {
        JsonObject row = new JsonObject();
        row.addProperty("workflowid", workflow);
        row.addProperty("step", 1);
        row.addProperty("applicant", "1");
        row.add(stateField, applying);
        return server.store.add(table, "id", null, row);
    }

    /** An approval request zhangsan applied for, waiting at step 1 of the workflow. */
    private JsonObject approval(String table, String workflow, String typeField, String type) {
        JsonObject row = new JsonObject();
        row.addProperty("workflowId", workflow);
        row.addProperty("step", 1);
        row.addProperty("is_approved", 0);
        row.addProperty("userid", "1");
        row.addProperty("name", "zhangsan");
        row.addProperty(typeField, type);
        row.add("images", new JsonArray());
        return server.store.add(table, "id", null, row);
    }

    /**
     * The id the store assigned when the row was added, as text for the push payload.
     */
    private static String id(JsonObject row) {
        return row.get("id").getAsString();
    }
}
