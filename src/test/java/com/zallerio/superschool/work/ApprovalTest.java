/*
 * Walks office requests through their workflows. An applicant opens a form from the 流程审批 grid,
 * fills it through pop-up lists, date and time pickers and typed fields, and submits. Then another
 * account logs in, opens the detail screen by the id saved in the App singleton, and passes,
 * returns or voids the request. Each test checks both the screen texts and the server store's
 * JsonObject rows; a row fetched before a review shows the review's changes when read afterwards.
 * pick, pickDate and apply are static so other tests can reuse them, and addPhoto depends on the
 * album, crop and upload steps happening in that order.
 */
package com.zallerio.superschool.work;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.client.OrderCheckListDetailActivity;
import com.zallerio.superschool.activity.work.AddApplyForMoneyActivity;
import com.zallerio.superschool.activity.work.AddBusinessTripActivity;
import com.zallerio.superschool.activity.work.AddExpenseAccountActivity;
import com.zallerio.superschool.activity.work.AddRestActivity;
import com.zallerio.superschool.activity.work.AddWorkOverTimeActivity;
import com.zallerio.superschool.activity.work.HaveDoneActivity;
import com.zallerio.superschool.activity.work.WorkTogetherActivity;
import com.zallerio.superschool.activity.workTodo.ApplyForMoneyDetailActivity;
import com.zallerio.superschool.activity.workTodo.BusinessTripDetailActivity;
import com.zallerio.superschool.activity.workTodo.ClientAskForLeaveDetailActivity;
import com.zallerio.superschool.activity.workTodo.ExpenseAccountDetailActivity;
import com.zallerio.superschool.activity.workTodo.OrderTodoActivity;
import com.zallerio.superschool.activity.workTodo.WorkOverTimeDetailActivity;
import com.zallerio.superschool.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Requests applied for from 流程审批, reviewed along their workflow, the reviewer's done items, and an order's review round. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalTest extends WorkScreenTest {

    /** Picks the row of the view's pop-up list once the screen has filled it from the server. */
    static void pick(View opener, int position) throws InterruptedException {
        // Loops until a pop-up with rows is showing. With none open it taps the opener, and an
        // empty one, opened before the server's list arrived, is dismissed so the next pass taps
        // again.
        waitFor(() -> {
            PopupWindow pop = popup();
            if (pop == null) opener.performClick();
            else if (rows((ListView) pop.getContentView()) == 0) pop.dismiss();
            return popup() != null && rows((ListView) popup().getContentView()) > 0;
        });
        // position counts rows of the filled list, so 0 is its first entry.
        clickRow((ListView) popup().getContentView(), position);
    }

    /** Sets a date (and a time, when the picker asks for one) through the view's pickers. */
    static void pickDate(View opener, int year, int month, int day, int... time) {
        opener.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months run from 0, so month is passed in as on a calendar and shifted down by
        // one here.
        date.updateDate(year, month - 1, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the date listener run, which for timed fields opens the time
        // dialog fetched next.
        ShadowLooper.idleMainLooper();
        // With no time values, only the date dialog is used. When given, time must hold an hour
        // and a minute, as in 9, 0 for nine o'clock.
        if (time.length == 0) return;
        TimePickerDialog clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
        clock.updateTime(time[0], time[1]);
        clock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The screen 流程审批 starts for its grid item (0 请假 ... 4 报销). */
    static <T extends Activity> T apply(int item, Class<T> screen) throws InterruptedException {
        WorkTogetherActivity together = open(WorkTogetherActivity.class);
        GridView grid = (GridView) together.findViewById(R.id.grid_view_work_together);
        // The item view is built from the adapter rather than looked up among the grid's children,
        // and the same index serves as both position and id.
        grid.performItemClick(grid.getAdapter().getView(item, null, grid), item, item);
        Intent started = waitForStart(together);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Building the screen from the started intent keeps any extras the grid item put on it.
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Adds a photo through the grid's add cell: 从相册, the album's answer, then the crop's picture where the crop was told to write it. */
    private void addPhoto(Activity screen) throws Exception {
        // The wait at the end compares against this count, so exactly one new UploadFile row is
        // expected.
        int before = server.store.rows("UploadFile").size();
        GridView grid = screen.findViewById(R.id.grid_view);
        // The add cell is the adapter's last item, so with no photos yet it sits at position 0.
        int add = grid.getAdapter().getCount() - 1;
        // getChildAt indexes visible children, which matches the adapter position only while the
        // grid shows its first row.
        grid.performItemClick(grid.getChildAt(add), add, add);
        popup().getContentView().findViewById(R.id.text_view_add_pick).performClick();
        Intent album = waitForStart(screen);
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // The album's answer points at an empty temporary file; only the crop output written below
        // holds picture data.
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(File.createTempFile("picked", ".jpg"))));
        Intent crop = waitForStart(screen);
        List<Intent> scans = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The path the crop writes to is taken from the data of the latest broadcast the app sent,
        // so no other broadcast may come between the album answer and this read.
        File cropped = new File(scans.get(scans.size() - 1).getData().getPath());
        cropped.getParentFile().mkdirs();
        cropped.deleteOnExit();
        // A _compress file beside the crop output is also removed on exit, alongside the cropped
        // file itself.
        new File(cropped.getPath().replace(".jpg", "_compress.jpg")).deleteOnExit();
        try (OutputStream out = new FileOutputStream(cropped)) {
            // An 8 by 8 bitmap compressed as JPEG gives the crop output real image bytes for the
            // screen to read.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // Waits until the server has stored exactly one more upload than before.
        waitFor(() -> server.store.rows("UploadFile").size() == before + 1);
        // the upload's answer reaches the screen just after the server keeps the file
        for (long end = System.currentTimeMillis() + 500; System.currentTimeMillis() < end; Thread.sleep(20)) ShadowLooper.idleMainLooper();
    }

    private JsonObject request(String table, String id) {
        // Returns the store's own row, or null when no row has that id, which the refused-leave
        // test relies on.
        return server.store.find(table, "id", id);
    }

    @Test
    public void leaveAppliedForThenPassedByTheFirstReviewer() throws Exception {
        logIn("13800000001", "123456");
        AddRestActivity rest = apply(0, AddRestActivity.class);
        assertEquals("请假申请", text(rest, R.id.text_view_common_work_together_title));
        pick(rest.findViewById(R.id.text_view_add_rest_work_type), 1);
        assertEquals("病假", text(rest, R.id.text_view_add_rest_work_type));
        // Start and end fall on the same day, at 9:00 and 17:30, which the reviewer later sees as
        // 8.5小时.
        pickDate(rest.findViewById(R.id.text_view_add_rest_work_start_time), 2018, 5, 2, 9, 0);
        pickDate(rest.findViewById(R.id.text_view_add_rest_work_end_time), 2018, 5, 2, 17, 30);
        type(rest, R.id.edit_text_add_rest_work_reason_right, "看病");
        pick(rest.findViewById(R.id.text_view_add_rest_work_flow), 0);
        assertEquals("请假审批", text(rest, R.id.text_view_add_rest_work_flow));
        click(rest, R.id.button_add_rest_work_reason_save);
        waitForToast("提交成功");
        assertTrue(rest.isFinishing());
        // The new leave is stored with id 2, which is also the id the reviewer's screen is pointed
        // at below.
        JsonObject leave = request("AskForLeave", "2");
        assertEquals("2018-05-02 09:00", leave.get("start_time").getAsString());

        logIn("13800000002", "654321");
        // The detail screen fetches whatever leave id the App singleton holds, so the id is set
        // after switching accounts and before opening.
        App.getInstance().saveAskForLeaveID(2);
        ClientAskForLeaveDetailActivity detail = open(ClientAskForLeaveDetailActivity.class);
        // The applicant name appears only once the fetch has finished, so the later checks wait on
        // it.
        waitFor(() -> "zhangsan".equals(text(detail, R.id.text_view_ask_for_leave_person)));
        assertEquals("病假", text(detail, R.id.text_view_ask_for_leave_type));
        assertEquals("8.5小时", text(detail, R.id.text_view_ask_for_leave_total_time));
        assertEquals("待审批", text(detail, R.id.text_view_ask_for_leave_state));
        type(detail, R.id.edit_text_ask_for_leave_review_content, "同意,注意休息");
        click(detail, R.id.text_view_ask_for_leave_pass);
        waitForToast("审核成功");
        assertTrue(detail.isFinishing());
        // leave is the row fetched before the review. Reading it again shows that the pass moved
        // it to step 2 with is_approved 1.
        assertEquals(2, leave.get("step").getAsInt());
        assertEquals(1, leave.get("is_approved").getAsInt());
    }

    /** Fills a request's start and end through their pickers: 2018-06-01 09:00 to 12:00. */
    static void times(Activity add, int start, int end) {
        // The span from 9:00 to 12:00 gives the three hours the overtime reviewer sees.
        pickDate(add.findViewById(start), 2018, 6, 1, 9, 0);
        pickDate(add.findViewById(end), 2018, 6, 1, 12, 0);
    }

    @Test
    public void overtimeReturnedShowsItsNewStateToTheApplicantWhoSendsItOnAgain() throws Exception {
        logIn("13800000001", "123456");
        AddWorkOverTimeActivity over = apply(1, AddWorkOverTimeActivity.class);
        pick(over.findViewById(R.id.text_view_add_work_over_time_work_type), 0);
        times(over, R.id.text_view_add_work_over_time_start_time, R.id.text_view_add_work_over_time_end_time);
        type(over, R.id.edit_text_add_work_over_time_reason_right, "版本上线");
        pick(over.findViewById(R.id.text_view_add_work_over_time_work_flow), 0);
        click(over, R.id.button_add_work_over_time_reason_save);
        waitForToast("提交成功");
        JsonObject overtime = request("WorkOvertime", "1");
        assertEquals("工作日加班", overtime.get("time_type").getAsString());

        logIn("13800000002", "654321");
        App.getInstance().saveWorkOverTimeID(1);
        WorkOverTimeDetailActivity review = open(WorkOverTimeDetailActivity.class);
        waitFor(() -> "3小时".equals(text(review, R.id.text_view_work_over_time_total_time)));
        click(review, R.id.text_view_work_over_time_back);
        // Returning with an empty review text is refused with a toast before anything is sent.
        waitForToast("请填写退回内容");
        type(review, R.id.edit_text_work_over_time_review_content, "请写明加班内容");
        click(review, R.id.text_view_work_over_time_back);
        waitForToast("审核成功");

        logIn("13800000001", "123456");
        // The applicant opens the same overtime id, still held in the App singleton from the
        // reviewer's step.
        WorkOverTimeDetailActivity mine = open(WorkOverTimeDetailActivity.class);
        waitFor(() -> "已退回".equals(text(mine, R.id.text_view_work_over_time_state)));
        // The review box stays shown for a returned request, so the applicant can answer and
        // resend it.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.linear_work_over_time_hide).getVisibility());
        ListView log = (ListView) mine.findViewById(R.id.list_view_ask_for_leave_review_information);
        // The first log row holds the reviewer's name and the return reason.
        assertEquals("李四", rowText(log, 0, R.id.text_view_item_integer_reward_info_person_right));
        assertEquals("请写明加班内容", rowText(log, 0, R.id.text_view_item_integer_reward_info_title_right));
        type(mine, R.id.edit_text_work_over_time_review_content, "已写明:版本上线");
        click(mine, R.id.text_view_work_over_time_pass);
        waitFor(mine::isFinishing);
        // Resending leaves the request at step 1 with is_approved 1.
        assertEquals(1, overtime.get("step").getAsInt());
        assertEquals(1, overtime.get("is_approved").getAsInt());
    }

    @Test
    public void businessTripVoidedByItsReviewer() throws Exception {
        logIn("13800000001", "123456");
        AddBusinessTripActivity trip = apply(2, AddBusinessTripActivity.class);
        type(trip, R.id.edit_text_add_business_trip_right, "客户拜访");
        times(trip, R.id.text_view_add_business_trip_start_time, R.id.text_view_add_business_trip_end_time);
        type(trip, R.id.edit_text_add_business_trip_reason_right, "拜访华东贸易");
        pick(trip.findViewById(R.id.text_view_add_business_trip_flow), 0);
        click(trip, R.id.button_add_business_trip_reason_save);
        waitForToast("提交成功");

        logIn("13800000002", "654321");
        App.getInstance().saveBusinessTripID(2);
        BusinessTripDetailActivity review = open(BusinessTripDetailActivity.class);
        waitFor(() -> "拜访华东贸易".equals(text(review, R.id.text_view_business_trip_reason)));
        assertEquals("待审批", text(review, R.id.text_view_business_trip_state));
        // Voiding, like returning, needs a review text first.
        click(review, R.id.text_view_business_trip_waste);
        waitForToast("请填写作废内容");
        type(review, R.id.edit_text_business_trip_review_content, "客户已取消");
        click(review, R.id.text_view_business_trip_waste);
        waitForToast("审核成功");
        // A voided request is stored with is_approved 4.
        assertEquals(4, request("BusinessTrip", "2").get("is_approved").getAsInt());
        // Reopening with the same saved id reloads the request, which now has one review-log row.
        BusinessTripDetailActivity again = open(BusinessTripDetailActivity.class);
        waitFor(() -> rows((ListView) again.findViewById(R.id.list_view_business_trip_review_information)) == 1);
        assertEquals("已作废", text(again, R.id.text_view_business_trip_state));
        // Once the request is voided, the review box is hidden.
        assertEquals(View.GONE, again.findViewById(R.id.linear_business_trip_hide).getVisibility());
    }

    @Test
    public void moneyAppliedForPassesBothStepsOfItsWorkflow() throws Exception {
        logIn("13800000001", "123456");
        AddApplyForMoneyActivity money = apply(3, AddApplyForMoneyActivity.class);
        times(money, R.id.text_view_add_apply_money_start_time, R.id.text_view_add_apply_money_end_time);
        type(money, R.id.edit_text_add_apply_money_right, "差旅备用金");
        type(money, R.id.edit_text_add_apply_money_total_number_right, "2000");
        type(money, R.id.edit_text_add_apply_money_reason_right, "出差借款");
        pick(money.findViewById(R.id.text_view_add_apply_money_flow), 0);
        click(money, R.id.button_add_apply_money_reason_save);
        waitForToast("提交成功");

        // The two accounts are the workflow's two steps, in order. Each iteration saves the id
        // again, opens the detail and passes it, waiting for the screen to close before the next
        // login.
        for (String[] reviewer : new String[][]{{"13800000002", "654321"}, {"13800000004", "123456"}}) {
            logIn(reviewer[0], reviewer[1]);
            App.getInstance().saveApplyMoneyID(1);
            ApplyForMoneyDetailActivity review = open(ApplyForMoneyDetailActivity.class);
            waitFor(() -> "2000".equals(text(review, R.id.text_view_apply_money_number)));
            assertEquals("差旅备用金", text(review, R.id.text_view_apply_money_type));
            click(review, R.id.text_view_apply_money_pass);
            waitFor(review::isFinishing);
        }
        // After the second pass, the request is stored with is_approved 3, unlike the 1 that a
        // single pass leaves in the other tests.
        assertEquals(3, request("RequestFunds", "1").get("is_approved").getAsInt());
    }

    @Test
    public void expenseClaimWithAPhotoShowsItToItsReviewer() throws Exception {
        logIn("13800000001", "123456");
        AddExpenseAccountActivity claim = apply(4, AddExpenseAccountActivity.class);
        // The photo is added before any field is filled, so its upload has finished when the claim
        // is submitted.
        addPhoto(claim);
        times(claim, R.id.text_view_add_expense_account_start_time, R.id.text_view_add_expense_account_end_time);
        type(claim, R.id.edit_text_add_expense_account_right, "交通费");
        type(claim, R.id.edit_text_add_expense_account_total_number_right, "120");
        type(claim, R.id.edit_text_add_expense_account_reason_right, "拜访客户打车");
        pick(claim.findViewById(R.id.text_view_add_expense_account_flow), 0);
        click(claim, R.id.button_add_expense_account_reason_save);
        waitForToast("提交成功");
        // The claim's first image is the url the server gave the newest upload.
        String photo = request("Reimbursement", "1").getAsJsonArray("images").get(0).getAsString();
        assertEquals(photo, server.store.rows("UploadFile").get(server.store.rows("UploadFile").size() - 1).get("url").getAsString());

        logIn("13800000002", "654321");
        App.getInstance().saveExpenseAccountID(1);
        ExpenseAccountDetailActivity review = open(ExpenseAccountDetailActivity.class);
        GridView shown = (GridView) review.findViewById(R.id.grid_view_compat_image_detail);
        waitFor(() -> shown.getAdapter() != null && shown.getAdapter().getCount() == 1);
        // The reviewer's grid item is a longer string ending in the stored url.
        assertTrue(((String) shown.getAdapter().getItem(0)).endsWith(photo));
        assertEquals("120", text(review, R.id.text_view_expense_account_number));
        click(review, R.id.text_view_expense_account_pass);
        waitForToast("审核成功");
        // A single pass leaves the claim at step 2, as it does for leave.
        assertEquals(2, request("Reimbursement", "1").get("step").getAsInt());
    }

    /** Taps 搜索 again once the screen's one-second guard against repeated taps has passed. */
    private static void searchAgain(HaveDoneActivity done) throws InterruptedException {
        // 1100 ms gives a margin over the one-second guard.
        Thread.sleep(1100);
        click(done, R.id.text_view_search_have_done);
    }

    @Test
    public void doneItemsFilterByTypeApplicantAndDateAndOpenTheirDetail() throws Exception {
        logIn("13800000002", "654321");
        HaveDoneActivity done = open(HaveDoneActivity.class);
        ListView list = (ListView) done.findViewById(R.id.list_view_have_done);
        // The reviewer's done list starts with two seeded items.
        waitFor(() -> rows(list) == 2);
        // Row 4 of the type pop-up is 出差.
        pick(done.findViewById(R.id.relative_check_people_have_done), 4);
        assertEquals("出差", text(done, R.id.text_view_check_people_have_done));
        click(done, R.id.text_view_search_have_done);
        waitFor(() -> rows(list) == 1 && "拜访南方科技学校".equals(rowText(list, 0, R.id.text_view_have_done_reason)));

        pick(done.findViewById(R.id.relative_check_people_have_done), 0);
        type(done, R.id.edit_text_entry_people_have_done, "zhangsan");
        // Type row 0 combined with the applicant name narrows the list to the one leave item.
        searchAgain(done);
        waitFor(() -> rows(list) == 1 && "请假".equals(rowText(list, 0, R.id.text_view_have_done_flow_type)));

        // The applicant filter is cleared so that only the type and the date picked next apply.
        // The date is picked without a time.
        type(done, R.id.edit_text_entry_people_have_done, "");
        pickDate(done.findViewById(R.id.relative_entry_time_have_done), 2018, 4, 1);
        searchAgain(done);
        waitFor(() -> rows(list) == 1 && "zhaoliu".equals(rowText(list, 0, R.id.text_view_have_done_apply_person)));
        // Clicking the row opens the business-trip detail and saves its id, 1, in the App
        // singleton.
        clickRow(list, 0);
        assertEquals(BusinessTripDetailActivity.class.getName(), waitForStart(done).getComponent().getClassName());
        assertEquals(1, App.getInstance().getBusinessTripID());
    }

    @Test
    public void orderReviewedInItsRoundByEachStepWithItsHistory() throws Exception {
        App.getInstance().saveClientOrderID(1);
        logIn("13800000001", "123456");
        // The first account opens the order's review round 1 but is not one of its reviewers, so
        // the review section stays hidden.
        OrderTodoActivity notMine = open(OrderTodoActivity.class, "cishu", "1");
        waitFor(() -> "DD201803051".equals(text(notMine, R.id.text_view_order_detail_order_number)));
        assertEquals(View.GONE, notMine.findViewById(R.id.linear_bonus_coins_review_layout_outside_order).getVisibility());

        // records keeps the order-records intent from the last reviewer's tap, which is used after
        // the loop to open that screen.
        Intent records = null;
        for (String[] reviewer : new String[][]{{"13800000002", "654321", "李四看过"}, {"13800000004", "123456", "财务确认"}}) {
            logIn(reviewer[0], reviewer[1]);
            OrderTodoActivity review = open(OrderTodoActivity.class, "cishu", "1");
            waitFor(() -> "DD201803051".equals(text(review, R.id.text_view_order_detail_order_number)));
            assertEquals(View.VISIBLE, review.findViewById(R.id.linear_bonus_coins_review_layout_outside_order).getVisibility());
            // This tap starts the records screen, while the review is still filled in and passed
            // on the order screen the test holds.
            click(review, R.id.text_view_common_client_detail_change);
            records = waitForStart(review);
            assertEquals(OrderCheckListDetailActivity.class.getName(), records.getComponent().getClassName());
            type(review, R.id.edit_text_bonus_review_content_order, reviewer[2]);
            click(review, R.id.text_view_bonus_pass_order);
            waitFor(review::isFinishing);
        }
        JsonObject order = server.store.find("OrderMainInfo", "id", "1");
        // Two passes finish the order, setting Is_finish to 1.
        assertEquals(1, order.get("Is_finish").getAsInt());
        // The records screen is built from the saved intent, so it gets the same extras the review
        // screen gave it.
        OrderCheckListDetailActivity payments = Robolectric.buildActivity(OrderCheckListDetailActivity.class, records).setup().get();
        ListView entries = (ListView) payments.findViewById(R.id.list_view_client_order_check);
        waitFor(() -> rows(entries) == 1);
        assertEquals("审批通过", rowText(entries, 0, R.id.text_view_check_list_state_right));
        OrderTodoActivity history = open(OrderTodoActivity.class, "cishu", "1");
        ListView log = (ListView) history.findViewById(R.id.list_view_detail_check);
        // The history lists three entries, the last holding the second reviewer's comment and
        // name.
        waitFor(() -> rows(log) == 3);
        assertEquals("财务确认", rowText(log, 2, R.id.text_view_item_integer_reward_info_title_right));
        assertEquals("赵六", rowText(log, 2, R.id.text_view_item_integer_reward_info_person_right));
    }

    @Test
    public void leaveWithoutATypeOrReasonOrWorkflowIsRefused() throws Exception {
        logIn("13800000001", "123456");
        AddRestActivity rest = apply(0, AddRestActivity.class);
        times(rest, R.id.text_view_add_rest_work_start_time, R.id.text_view_add_rest_work_end_time);
        // Checks run in order, type, then reason, then workflow, and each stops the save with its
        // own toast.
        click(rest, R.id.button_add_rest_work_reason_save);
        waitForToast("请选择请假类型");
        pick(rest.findViewById(R.id.text_view_add_rest_work_type), 0);
        click(rest, R.id.button_add_rest_work_reason_save);
        waitForToast("请填写请假原因");
        type(rest, R.id.edit_text_add_rest_work_reason_right, "家中有事");
        click(rest, R.id.button_add_rest_work_reason_save);
        waitForToast("请选择流程");
        // No leave with id 2 exists afterwards, so nothing reached the server.
        assertNull(request("AskForLeave", "2"));
    }
}
