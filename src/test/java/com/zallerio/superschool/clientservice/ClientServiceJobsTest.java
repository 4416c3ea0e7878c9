/*
 * Exercises the screens a client page's add menu opens: recharges, bonus coins, gifts and
 * exchanges, meetings and recommended business, each against the test server's store. The @Before
 * method re-enables ButterKnife clicks, logs in, and saves the client id, name and department into
 * App. The screens read which client they work on from App. Tests chain screens the way a user
 * does: clickItem or waitForStart returns the started intent, and follow builds the next activity
 * from it. Workflow tests log in again as a reviewer between steps. The private helpers wait on
 * the server's answers by polling waitFor, because list rows and popups fill in only after a
 * response arrives.
 */
package com.zallerio.superschool.clientservice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.google.gson.JsonObject;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.ClientDetailActivity;
import com.zallerio.superschool.activity.client.AddRecommandBusinessActivity;
import com.zallerio.superschool.activity.client.RecommandBusinessDetailActivity;
import com.zallerio.superschool.activity.client.RecommandBusinessListActivity;
import com.zallerio.superschool.activity.client.RecommendBusinessEditActivity;
import com.zallerio.superschool.activity.client.meeting.MeetingAddActivity;
import com.zallerio.superschool.activity.client.meeting.MeetingDetailActivity;
import com.zallerio.superschool.activity.client.meeting.MeetingListActivity;
import com.zallerio.superschool.activity.client.meeting.MeetingUpdateActivity;
import com.zallerio.superschool.activity.workTodo.AddBonusCoinsActivity;
import com.zallerio.superschool.activity.workTodo.AddGiveAndExchangeActivity;
import com.zallerio.superschool.activity.workTodo.AddRechargeManagerActivity;
import com.zallerio.superschool.activity.workTodo.BonusCoinsActivity;
import com.zallerio.superschool.activity.workTodo.BonusCoinsDetailActivity;
import com.zallerio.superschool.activity.workTodo.ClientGiveAndExchangeActivity;
import com.zallerio.superschool.activity.workTodo.ClientGiveAndExchangeDetailActivity;
import com.zallerio.superschool.activity.workTodo.RechargeManagerActivity;
import com.zallerio.superschool.activity.workTodo.RechargeManagerDetailActivity;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.login.StandInServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens a client page's "+" menu opens (ClientFragmentClient cases 0-6),
 * started as that menu starts them, for client 201 of seed/clientservice.json.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientServiceJobsTest extends StandInServerTest {

    @Before
    public void openClient() throws Exception {
        // A click that ends a test before ButterKnife's re-enable post has run leaves every @OnClick
        // of the next test ignored (LogoutTest's logout click does); enable clicks as that post would.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is not public, so reflection must lift the access check before writing it.
        enabled.setAccessible(true);
        // The receiver is null because the field is static and shared by every debouncing listener
        // in the process.
        enabled.setBoolean(null, true);
        // Runs each test as the applicant account; later tests switch to reviewers with further
        // logIn calls.
        logIn("13800000001", "123456");
        // what the client page saves before its menu starts these screens
        App.getInstance().saveClientID(201);
        App.getInstance().saveClientName("孙丽");
        App.getInstance().saveClientDeparmentName("销售部");
    }

    // ---- recharges ----

    @Test
    public void addRechargeGoesBackToTheRecords() throws Exception {
        // Mode position 1 is the mode stored as "转账"; the first workflow in the picker is the one
        // stored with workflowid "8".
        addRecharge("500", 1);
        // remark2 holds the client id, which is how a recharge row is tied to client 201.
        JsonObject row = server.store.find("CustomerTopUpRecord", "remark2", "201");
        assertEquals("201", row.get("remark2").getAsString());
        assertEquals("转账", row.get("top_up_mode").getAsString());
        assertEquals(500, row.get("top_up_amount").getAsInt());
        assertEquals("8", row.get("workflowid").getAsString());
    }

    @Test
    public void recordsListAndOneRecord() throws Exception {
        addRecharge("300", 0);
        RechargeManagerActivity list = open(RechargeManagerActivity.class);
        View item = item(list, R.id.list_view_recharge_manager, 0);
        // The list shows the amount as a decimal, so the 300 typed here appears as "300.0".
        assertEquals("300.0", text(item, R.id.text_view_number_recharge_manager));
        assertEquals("现金", text(item, R.id.text_view_type_recharge_manager));
        assertEquals("审批中", text(item, R.id.text_view_state_recharge_manager));
        // Clicking the first row starts the detail screen; follow checks it is the expected screen
        // before building it.
        RechargeManagerDetailActivity detail = follow(clickItem(list, R.id.list_view_recharge_manager, 0), RechargeManagerDetailActivity.class);
        waitFor(() -> "孙丽".equals(text(detail, R.id.text_view_recharge_person)));
        assertEquals("300.0", text(detail, R.id.text_view_recharge_number));
        // the applicant is no reviewer of step 1
        assertEquals(View.GONE, detail.findViewById(R.id.linear_bonus_coins_review_layout_outside).getVisibility());
    }

    @Test
    public void rechargePassesBothStepsOfItsWorkflow() throws Exception {
        // Mode position 0 is cash.
        addRecharge("300", 0);
        logIn("13800000002", "654321");
        // A different account logs in here, so the record is reopened to load the reviewer's view
        // of it.
        RechargeManagerDetailActivity first = openRecharge();
        assertEquals("申请中", text(first, R.id.text_view_recharge_state));
        type(first, R.id.edit_text_bonus_review_content, "同意");
        click(first, R.id.text_view_bonus_pass);
        waitForToast("审核成功");
        // After the first reviewer passes it, is_approved is 1.
        assertEquals(1, server.store.find("CustomerTopUpRecord", "remark2", "201").get("is_approved").getAsInt());
        logIn("13800000004", "123456");
        // A second reviewer account passes the second step; the detail screen then closes itself,
        // which waitFor(second::isFinishing) awaits.
        RechargeManagerDetailActivity second = openRecharge();
        click(second, R.id.text_view_bonus_pass);
        waitFor(second::isFinishing);
        // Once both steps pass, is_approved becomes 3.
        assertEquals(3, server.store.find("CustomerTopUpRecord", "remark2", "201").get("is_approved").getAsInt());
        RechargeManagerDetailActivity after = openRecharge();
        ListView log = (ListView) after.findViewById(R.id.list_view_bonus_review_information);
        // The review log holds one entry per step, so it must reach two rows; the first row
        // carries the first reviewer's verdict and comment.
        waitFor(() -> log.getAdapter() != null && log.getAdapter().getCount() == 2);
        assertEquals("通过：同意", text(log.getAdapter().getView(0, null, log), R.id.text_view_item_integer_reward_info_title_right));
    }

    @Test
    public void rechargeRecordsLoadMoreAddsTheNextPage() throws Exception {
        // Seeds 21 approved records straight into the store, one more than the first page holds,
        // so a load-more call has a row left to fetch.
        for (int n = 1; n <= 21; n++) {
            JsonObject row = new JsonObject();
            row.addProperty("remark2", "201");
            // Amounts run 101 to 121, so the 21st row's amount is 100 + 21 = 121.
            row.addProperty("top_up_amount", 100 + n);
            row.addProperty("top_up_mode", "现金");
            row.addProperty("is_approved", 1);
            server.store.add("CustomerTopUpRecord", "id", null, row);
        }
        RechargeManagerActivity list = open(RechargeManagerActivity.class);
        // Waits for index 19, the 20th row, so the first page is fully loaded before asking for
        // more.
        item(list, R.id.list_view_recharge_manager, 19);
        // Calls the load-more handler directly with the screen's refresh view, as a pull-up
        // gesture would.
        list.setPullDataMore((XRefreshView) list.findViewById(R.id.xrefresh_view_recharge_manager));
        View last = item(list, R.id.list_view_recharge_manager, 20);
        assertEquals(21, ((ListView) list.findViewById(R.id.list_view_recharge_manager)).getAdapter().getCount());
        // The row appended by the second page shows "121", with no decimal part, unlike amounts
        // added through the add screen.
        assertEquals("121", text(last, R.id.text_view_number_recharge_manager));
    }

    // ---- bonus coins ----

    @Test
    public void addBonusCoinsAndViewIt() throws Exception {
        // Creates the request through the add screen as the applicant, so the list holds it first.
        addBonus("50", "推荐新客户");
        BonusCoinsActivity list = open(BonusCoinsActivity.class);
        View item = item(list, R.id.list_view_bonus_coins, 0);
        assertEquals("50", text(item, R.id.text_view_coins_bonus_coins));
        assertEquals("推荐新客户", text(item, R.id.text_view_reward_reason_bonus_coins));
        // The detail screen fills its fields from the server after opening, so the test waits for
        // the client name before reading the rest.
        BonusCoinsDetailActivity detail = follow(clickItem(list, R.id.list_view_bonus_coins, 0), BonusCoinsDetailActivity.class);
        waitFor(() -> "孙丽".equals(text(detail, R.id.text_view_bonus_client_name)));
        assertEquals("50", text(detail, R.id.text_view_bonus_coins));
        // The starter shown is the logged-in applicant account.
        assertEquals("张三", text(detail, R.id.text_view_bonus_begin_person));
    }

    @Test
    public void returnedRequestShowsItsNewStateToItsApplicant() throws Exception {
        addBonus("50", "推荐新客户");
        logIn("13800000002", "654321");
        BonusCoinsDetailActivity review = openBonus();
        // A reviewer sees a new request in the applied state before any step is taken.
        assertEquals("申请中", text(review, R.id.text_view_bonus_approval_state));
        click(review, R.id.text_view_bonus_back);
        // A return with no reason is refused at once with a toast, so no waiting is needed before
        // reading it.
        assertEquals("请填写退回理由", ShadowToast.getTextOfLatestToast());
        type(review, R.id.edit_text_bonus_review_content, "积分过多");
        click(review, R.id.text_view_bonus_back);
        waitForToast("审核成功");
        // Logs back in as the applicant to see how the returned request looks to its owner.
        logIn("13800000001", "123456");
        BonusCoinsDetailActivity mine = openBonus();
        // After a return the applicant sees the returned state and the review panel; the log's
        // first line joins the verdict and the reason.
        assertEquals("退回中", text(mine, R.id.text_view_bonus_approval_state));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.linear_bonus_coins_review_layout_outside).getVisibility());
        ListView log = (ListView) mine.findViewById(R.id.list_view_bonus_review_information);
        assertEquals("退回：积分过多", text(log.getAdapter().getView(0, null, log), R.id.text_view_item_integer_reward_info_title_right));
    }

    @Test
    public void emptyAmountOrReasonIsRefused() throws Exception {
        AddRechargeManagerActivity recharge = open(AddRechargeManagerActivity.class);
        // The mode is checked first, so saving a blank form is refused with the mode prompt.
        click(recharge, R.id.button_recharge_add_save);
        assertEquals("请选择充值方式", ShadowToast.getTextOfLatestToast());
        pick(recharge, R.id.text_view_work_flow_number_remark_recharge_add, 0);
        pick(recharge, R.id.text_view_type_recharge_add, 0);
        click(recharge, R.id.button_recharge_add_save);
        // With workflow and mode picked, the empty amount is the next field refused.
        assertEquals("请填写充值金额", ShadowToast.getTextOfLatestToast());

        AddBonusCoinsActivity bonus = open(AddBonusCoinsActivity.class);
        pick(bonus, R.id.text_view_add_bonus_coins_work_flow, 0);
        // A zero score counts as not correct, so it is refused before the reason is checked.
        type(bonus, R.id.edit_text_add_bonus_coins_coins_right, "0");
        click(bonus, R.id.button_bonus_coins_save);
        assertEquals("请填写正确的积分", ShadowToast.getTextOfLatestToast());
        type(bonus, R.id.edit_text_add_bonus_coins_coins_right, "20");
        click(bonus, R.id.button_bonus_coins_save);
        assertEquals("请填写奖励原因", ShadowToast.getTextOfLatestToast());
        // Drains pending main-thread work so any screen start or request the refused saves queued
        // would have taken place before the checks.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(recharge).getNextStartedActivity());
        assertNull(shadowOf(bonus).getNextStartedActivity());
        // Neither refused form may leave a row for client 201 in either table.
        assertNull(server.store.find("CustomerTopUpRecord", "remark2", "201"));
        assertNull(server.store.find("IntegralReward", "fk_customerID", "201"));
    }

    // ---- gifts and exchanges ----

    @Test
    public void addGiftAndExchangeOpensItsPage() throws Exception {
        // The add screen opens the new exchange's detail page on save; the used coins are 2 × 50 =
        // 100.
        ClientGiveAndExchangeDetailActivity detail = addExchange();
        waitFor(() -> "100".equals(text(detail, R.id.text_view_use_coins_give_detail)));
        assertEquals("孙丽", text(detail, R.id.text_view_client_give_detail));
        assertEquals("销售部", text(detail, R.id.text_view_path_give_detail));
        // A new exchange starts in the created state, shown both on its page and in the list.
        assertEquals("建单", text(detail, R.id.text_view_state_give_detail));
        ListView products = (ListView) detail.findViewById(R.id.list_view_product_information_give_detail);
        View row = products.getAdapter().getView(0, null, products);
        assertEquals("兑换", text(row, R.id.text_view_item_give_is_give));
        assertEquals("2", text(row, R.id.text_view_item_give_number));
        // The product row's total price is 2 × 10 = 20, and the row is marked exchanged.
        assertEquals("20", text(row, R.id.text_view_item_give_total_price));
        ClientGiveAndExchangeActivity list = open(ClientGiveAndExchangeActivity.class);
        View item = item(list, R.id.list_view_give, 0);
        assertEquals("100", text(item, R.id.text_view_use_coins_give));
        assertEquals("建单", text(item, R.id.text_view_state_give));
    }

    @Test
    public void voidedExchangeIsShownVoid() throws Exception {
        addExchange();
        // A reviewer account opens the same exchange; the review panel shows only once its data is
        // loaded and the viewer may review.
        logIn("13800000002", "654321");
        ClientGiveAndExchangeActivity list = open(ClientGiveAndExchangeActivity.class);
        ClientGiveAndExchangeDetailActivity review = follow(clickItem(list, R.id.list_view_give, 0), ClientGiveAndExchangeDetailActivity.class);
        waitFor(() -> review.findViewById(R.id.linear_bonus_coins_review_layout_outside).getVisibility() == View.VISIBLE);
        click(review, R.id.text_view_give_detail_waste);
        // Voiding without a reason is refused before any request.
        assertEquals("请填写作废理由", ShadowToast.getTextOfLatestToast());
        type(review, R.id.edit_text_give_detail_review_content, "客户取消");
        click(review, R.id.text_view_give_detail_waste);
        waitForToast("审核成功");
        ClientGiveAndExchangeActivity after = open(ClientGiveAndExchangeActivity.class);
        // After the void, the list shows the exchange in the void state.
        assertEquals("作废", text(item(after, R.id.list_view_give, 0), R.id.text_view_state_give));
    }

    // ---- meetings ----

    @Test
    public void addMeetingToTheClientsList() throws Exception {
        MeetingListActivity list = open(MeetingListActivity.class);
        // The list's add button starts the add screen; the started intent is taken from the list
        // activity's shadow.
        click(list, R.id.text_view_common_client_add);
        MeetingAddActivity add = follow(shadowOf(list).getNextStartedActivity(), MeetingAddActivity.class);
        addMeeting(add);
        // The new meeting is stored with the client id from App as its customer key.
        assertEquals("201", server.store.find("Meeting", "fkCustomer", "201").get("fkCustomer").getAsString());
        View item = item(open(MeetingListActivity.class), R.id.list_view_meeting, 0);
        assertEquals("年会", text(item, R.id.text_view_meeting_content));
        assertEquals("李总", text(item, R.id.text_view_people_meeting));
    }

    @Test
    public void meetingPageAndUpdate() throws Exception {
        // Opening the add screen directly is enough here, since it too takes its client from App.
        addMeeting(open(MeetingAddActivity.class));
        MeetingListActivity list = open(MeetingListActivity.class);
        item(list, R.id.list_view_meeting, 0);
        MeetingDetailActivity detail = follow(clickItem(list, R.id.list_view_meeting, 0), MeetingDetailActivity.class);
        // Waiting on the address proves the detail screen has been filled from the server before
        // the edit is started.
        waitFor(() -> "会展中心".equals(text(detail, R.id.text_view_meeting_detail_address)));
        click(detail, R.id.text_view_common_client_detail_change);
        MeetingUpdateActivity update = follow(shadowOf(detail).getNextStartedActivity(), MeetingUpdateActivity.class);
        // The update form starts filled with the stored theme.
        assertEquals("年会", text(update, R.id.edit_text_meeting_theme_update));
        // Clearing the address makes the save fail with the address prompt and leaves the screen
        // open.
        type(update, R.id.edit_text_meeting_address_update, "");
        click(update, R.id.text_view_meeting_save_update);
        assertEquals("请填写参会地点", ShadowToast.getTextOfLatestToast());
        type(update, R.id.edit_text_meeting_address_update, "酒店二楼");
        click(update, R.id.text_view_meeting_save_update);
        // A valid save closes the update screen; a fresh detail screen must show the new address
        // while the theme and customer key stay as they were.
        waitFor(update::isFinishing);
        MeetingDetailActivity again = open(MeetingDetailActivity.class);
        waitFor(() -> "酒店二楼".equals(text(again, R.id.text_view_meeting_detail_address)));
        assertEquals("年会", text(again, R.id.text_view_meeting_detail_theme));
        assertEquals("201", server.store.find("Meeting", "fkCustomer", "201").get("fkCustomer").getAsString());
    }

    // ---- recommended business ----

    /** Recommended business as 泰坦 staff zhouba@taitan: the client page hides the order tab's + and its menu holds 推荐业务. */
    @Test
    public void recommendAddViewAndEdit() throws Exception {
        // Logs in as another staff account whose client page shows a different menu.
        logIn("13800000005", "123456");
        ClientDetailActivity page = open(ClientDetailActivity.class);
        click(page, R.id.radio_button_client_order);
        // On the order tab this account's add button is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.text_view_common_client_add).getVisibility());
        click(page, R.id.radio_button_client_client);
        click(page, R.id.relative_client_title_bar_add);
        // The title bar's add button shows a popup; its list is read from the latest popup window
        // the application shadow recorded.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menulist_client_add);
        // This account's menu has 7 entries, the 7th of which, at position 6, starts the
        // recommended-business list.
        assertEquals(7, menu.getAdapter().getCount());
        menu.performItemClick(null, 6, 6);
        RecommandBusinessListActivity none = follow(shadowOf(page).getNextStartedActivity(), RecommandBusinessListActivity.class);
        click(none, R.id.text_view_common_client_add);
        AddRecommandBusinessActivity add = follow(shadowOf(none).getNextStartedActivity(), AddRecommandBusinessActivity.class);
        // Saving with no product picked is refused with the product prompt.
        click(add, R.id.text_view_save_add_recommend);
        assertEquals("请选择推荐业务", ShadowToast.getTextOfLatestToast());
        pick(add, R.id.text_view_name_add_recommend, 0);
        pick(add, R.id.text_view_state_add_recommend, 0);
        // Reads the picked product's name back from the form, so later checks do not depend on
        // which product is listed first.
        String product = text(add, R.id.text_view_name_add_recommend);
        type(add, R.id.edit_text_month_number_add_recommend_left, "30");
        type(add, R.id.edit_text_compete_man_add_recommend, "某公司");
        click(add, R.id.text_view_save_add_recommend);
        waitForToast("添加成功");

        RecommandBusinessListActivity list = open(RecommandBusinessListActivity.class);
        View item = item(list, R.id.list_view_recommend_list, 0);
        assertEquals(product, text(item, R.id.text_view_name_file_item));
        // A new recommendation is listed as not closed.
        assertEquals("未成交", text(item, R.id.text_view_state_file_item));
        JsonObject row = server.store.rows("Recommend").get(0);
        // Points the App's product id at another product, so the detail and edit screens must use
        // the row's own product rather than this value.
        App.getInstance().setRecommendBusinessProductId(row.get("cargoid").getAsInt() + 1); // another product picked since
        RecommandBusinessDetailActivity detail = follow(clickItem(list, R.id.list_view_recommend_list, 0), RecommandBusinessDetailActivity.class);
        waitFor(() -> "30".equals(text(detail, R.id.text_view_month_user_detail)));
        assertEquals("周八", text(detail, R.id.text_view_entry_person_detail));
        click(detail, R.id.text_view_common_client_add);
        RecommendBusinessEditActivity edit = follow(shadowOf(detail).getNextStartedActivity(), RecommendBusinessEditActivity.class);
        // State position 1 is the closed state, shown after the save.
        pick(edit, R.id.text_view_state_edit_recommend, 1);
        type(edit, R.id.edit_text_compete_man_edit_recommend, "另一家");
        click(edit, R.id.text_view_save_edit_recommend);
        waitFor(edit::isFinishing);
        RecommandBusinessDetailActivity again = open(RecommandBusinessDetailActivity.class);
        waitFor(() -> "另一家".equals(text(again, R.id.text_view_compete_man_detail)));
        assertEquals("已成交", text(again, R.id.text_view_state_detail));
        // The edit leaves the row's business name and the product it names unchanged, despite the
        // other product id held in App.
        assertEquals(product, row.get("businessname").getAsString());
        assertEquals(product, server.store.find("Products", "id", row.get("cargoid").getAsString()).get("products_name").getAsString());
    }

    // ---- steps the jobs share ----

    /** Adds a recharge through AddRechargeManagerActivity, with the first workflow and the given recharge mode. */
    private void addRecharge(String amount, int mode) throws InterruptedException {
        // Each call adds one recharge for the client in App, with the first workflow, then expects
        // the screen to go back to the records list.
        AddRechargeManagerActivity add = open(AddRechargeManagerActivity.class);
        pick(add, R.id.text_view_work_flow_number_remark_recharge_add, 0);
        pick(add, R.id.text_view_type_recharge_add, mode);
        type(add, R.id.edit_text_number_remark_recharge_add_right, amount);
        click(add, R.id.button_recharge_add_save);
        assertEquals(RechargeManagerActivity.class.getName(), waitForStart(add).getComponent().getClassName());
    }

    /**
     * Reopens the newest record from the list and waits until its amount is filled in, so callers
     * read loaded values.
     */
    private RechargeManagerDetailActivity openRecharge() throws InterruptedException {
        RechargeManagerActivity list = open(RechargeManagerActivity.class);
        item(list, R.id.list_view_recharge_manager, 0);
        RechargeManagerDetailActivity detail = follow(clickItem(list, R.id.list_view_recharge_manager, 0), RechargeManagerDetailActivity.class);
        waitFor(() -> !text(detail, R.id.text_view_recharge_number).isEmpty());
        return detail;
    }

    /**
     * Adds one bonus-coin request with the first workflow and expects the screen to go back to the
     * bonus list.
     */
    private void addBonus(String coins, String reason) throws InterruptedException {
        AddBonusCoinsActivity add = open(AddBonusCoinsActivity.class);
        pick(add, R.id.text_view_add_bonus_coins_work_flow, 0);
        type(add, R.id.edit_text_add_bonus_coins_coins_right, coins);
        type(add, R.id.edit_text_add_bonus_coins_reward_reason_right, reason);
        click(add, R.id.button_bonus_coins_save);
        assertEquals(BonusCoinsActivity.class.getName(), waitForStart(add).getComponent().getClassName());
    }

    /**
     * Reopens the first bonus entry and waits until its score is filled in, so callers read loaded
     * values.
     */
    private BonusCoinsDetailActivity openBonus() throws InterruptedException {
        BonusCoinsActivity list = open(BonusCoinsActivity.class);
        item(list, R.id.list_view_bonus_coins, 0);
        BonusCoinsDetailActivity detail = follow(clickItem(list, R.id.list_view_bonus_coins, 0), BonusCoinsDetailActivity.class);
        waitFor(() -> !text(detail, R.id.text_view_bonus_coins).isEmpty());
        return detail;
    }

    /** Adds a gift through AddGiveAndExchangeActivity: 2 of the first product at 10 each, 50 points each, exchanged. */
    private ClientGiveAndExchangeDetailActivity addExchange() throws InterruptedException {
        AddGiveAndExchangeActivity add = open(AddGiveAndExchangeActivity.class);
        // Saving with no product is refused first; this also leaves the form's first product row
        // in place for filling.
        click(add, R.id.button_add_give_save);
        assertEquals("请选择要赠送兑换的商品", ShadowToast.getTextOfLatestToast());
        ListView rows = (ListView) add.findViewById(R.id.my_list_view_add_give);
        // Takes the first product row view from the adapter and fills its fields directly.
        View row = rows.getAdapter().getView(0, null, rows);
        // The product list comes from the server, so the field is clicked again until the dialog
        // offers at least one product; an empty dialog is dismissed before the next try.
        waitFor(() -> {
            row.findViewById(R.id.text_view_item_add_give_product).performClick();
            AlertDialog products = ShadowAlertDialog.getLatestAlertDialog();
            if (shadowOf(products).getItems() != null && shadowOf(products).getItems().length > 0) return true;
            products.dismiss();
            return false;
        });
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        type(row, R.id.edit_text_item_add_give_number, "2");
        type(row, R.id.edit_text_item_add_give_price, "10");
        type(row, R.id.edit_text_item_add_give_coins, "50");
        // Lets the row's text watchers run, so the used-coins total becomes 2 × 50 = 100.
        ShadowLooper.idleMainLooper();
        assertEquals("100", text(add, R.id.text_view_use_coins_add_give));
        // The date field opens a date dialog and then a time dialog, each confirmed with its
        // positive button.
        click(add, R.id.text_view_date_add_give);
        for (int dialog = 0; dialog < 2; dialog++) { // the date, then the time
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
        }
        pick(add, R.id.text_view_work_flow_add_give, 0);
        click(add, R.id.button_add_give_save);
        // Save starts the new exchange's detail screen, which follow builds and returns.
        return follow(waitForStart(add), ClientGiveAndExchangeDetailActivity.class);
    }

    /**
     * Fills every field but the reason first, to check that prompt; the screen closes once the
     * full save succeeds.
     */
    private void addMeeting(MeetingAddActivity add) throws InterruptedException {
        type(add, R.id.edit_text_meeting_theme, "年会");
        type(add, R.id.edit_text_invited, "李总");
        type(add, R.id.edit_text_meeting_address, "会展中心");
        click(add, R.id.text_view_meeting_save);
        assertEquals("请填写参会事由", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edit_text_meeting_reason, "产品介绍");
        click(add, R.id.text_view_meeting_save);
        waitFor(add::isFinishing);
    }

    // ---- view helpers ----

    /** Clicks the view until its list popup offers the row, then picks it. */
    private static void pick(Activity a, int id, int position) throws InterruptedException {
        // The one-slot array lets the lambda hand back the list it found, since lambdas may only
        // capture effectively final locals.
        ListView[] list = new ListView[1];
        waitFor(() -> {
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // Until the popup is showing, each pass clicks the view again to open it.
            if (pop == null || !pop.isShowing()) {
                a.findViewById(id).performClick();
                return false;
            }
            View content = pop.getContentView();
            // Some popups use the list as their whole content; others hold it under menulist_sort.
            list[0] = content instanceof ListView ? (ListView) content : (ListView) content.findViewById(R.id.menulist_sort);
            // Rows arrive from the server, so a popup with too few rows is dismissed, and the next
            // pass reopens it.
            if (list[0].getAdapter().getCount() > position) return true;
            pop.dismiss();
            return false;
        });
        // Passes the row's view, position and id (the position) to the list's item listener, then
        // idles the looper so the choice takes effect.
        list[0].performItemClick(list[0].getAdapter().getView(position, null, list[0]), position, position);
        ShadowLooper.idleMainLooper();
    }

    /** The list's row once the server's answer has filled it. */
    private static View item(Activity a, int listId, int position) throws InterruptedException {
        ListView list = a.findViewById(listId);
        // Waits until the adapter holds at least position + 1 rows; getView with a null
        // convertView then inflates a fresh row to read.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        return list.getAdapter().getView(position, null, list);
    }

    private static Intent clickItem(Activity a, int listId, int position) throws InterruptedException {
        ListView list = a.findViewById(listId);
        // Waits for the row, clicks it, and returns the intent the click started, if any.
        list.performItemClick(item(a, listId, position), position, position);
        return shadowOf(a).getNextStartedActivity();
    }

    private static <T extends Activity> T follow(Intent intent, Class<T> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Checks the intent targets the expected screen, then builds it through setup, so it is
        // created, started and resumed with that intent.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(View v, int id) {
        // Works for any TextView, including EditText.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void type(View v, int id, String text) {
        ((TextView) v.findViewById(id)).setText(text);
    }
}
