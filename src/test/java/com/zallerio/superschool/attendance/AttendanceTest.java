/*
 * Drives the attendance screens under Robolectric against the local server that StandInServerTest
 * starts, logging in as seeded users and checking both what the screens show and which rows land
 * in server.store. Sign-screen tests grant location permission and inject a GPS fix before
 * building the activity, then keep idling the main looper, because the screen fills itself from
 * background polling threads. Every controller built for a sign screen is recorded in screens so
 * the @After hook can shut it down before the next test. signedToday and lastSign seed and read
 * today's Attendance rows, and the static helpers (waitForPoll, rows, rowText, popupList,
 * clickRow) turn asynchronous screen updates into bounded waits.
 */
package com.zallerio.superschool.attendance;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.addance.ApplyForOldAttandce;
import com.zallerio.superschool.activity.addance.AskForLeaveDetailActivity;
import com.zallerio.superschool.activity.addance.AttandanceRecordActivity;
import com.zallerio.superschool.activity.addance.AttandanceSecondActivity;
import com.zallerio.superschool.activity.addance.AttandceApplyActivity;
import com.zallerio.superschool.activity.addance.AttandceCheckActivity;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.login.StandInServerTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing in and out, missed-sign requests and their review, the monthly summary and leave list. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest extends StandInServerTest {
    /** The seeded office (stubs/server/seed/attendance.json) and a place 10 km away. */
    static final double[] OFFICE = {31.2305, 121.4738}, AWAY = {31.30, 121.55};

    /**
     * Holds each controller built for a sign screen; closeScreens walks this list, so a controller
     * built without being added here would keep its polling threads running after the test ends.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * Stops the screens' polling threads before the server goes. FileProvider keeps the storage roots of the first
     * test that shared a photo; each test's device has its own, so they are forgotten.
     */
    @After
    public void closeScreens() throws Exception {
        // Each controller runs pause, stop and destroy in the order the activity lifecycle
        // expects, so the polling threads end before this test's server goes away.
        for (ActivityController<?> c : screens) c.pause().stop().destroy();
        // sCache is a private static field of FileProvider, reached by reflection; if the support
        // library lacks it, getDeclaredField throws NoSuchFieldException and teardown fails for
        // every test.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** The phone's location provider has a GPS fix here; the sign screen opens as its host starts it. */
    AttandanceSecondActivity openSignScreen(double[] at) {
        // The permission is granted before the activity is set up so the screen finds it already
        // held; the denied-location test builds the screen without this call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(at[0]);
        fix.setLongitude(at[1]);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // simulateLocation sets the manager's last known GPS location and notifies listeners, and
        // it runs before setup so the fix is there as soon as the screen starts.
        shadowOf(manager).simulateLocation(fix);
        // setup() takes the activity through create, start, postCreate, resume and visible in one
        // call, so the returned screen is already running its polls.
        ActivityController<AttandanceSecondActivity> c = Robolectric.buildActivity(AttandanceSecondActivity.class, new Intent()).setup();
        screens.add(c);
        return c.get();
    }

    /** The screen asks the server every five seconds. */
    static void waitForPoll(BooleanSupplier done) throws InterruptedException {
        // Waits at most 12 seconds, a little over two five-second polls, checking every 50 ms;
        // each pass idles the main looper so results the polling threads posted are delivered
        // before the condition is read again.
        for (long end = System.currentTimeMillis() + 12000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // The condition is read once more after the loop, so a timeout fails with the text of the
        // latest toast in the message.
        assertTrue("last toast: " + ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }

    static int rows(ListView list) {
        // A list whose adapter has not been set yet counts as zero rows, so callers can poll
        // before the first server answer arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    static String rowText(ListView list, int position, int id) {
        // Inflates the row through the adapter with no recycled view, so it reads the bound data
        // even when the ListView has not laid out any children.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** Stores zhangsan's sign of today as signing leaves it. */
    private JsonObject signedToday(int frequency, int type, String time, String abnormal) {
        // The fields mirror a stored sign: attendancetime is always the 09:00 schedule while
        // actualtime and abnormal_type come from the caller, so ("09:40:00", "迟到") seeds a late
        // morning sign-in; isapproved starts at 0, and the missed-sign test expects a request to
        // turn it into 1.
        JsonObject sign = new JsonObject();
        sign.addProperty("userid", "1");
        sign.addProperty("date", LocalDate.now().toString());
        sign.addProperty("frequency", frequency);
        sign.addProperty("attendance_type", type);
        sign.addProperty("attendancetime", "09:00");
        sign.addProperty("actualtime", time);
        sign.addProperty("abnormal_type", abnormal);
        sign.addProperty("isapproved", 0);
        // The store fills the "id" key column, and the returned row carries that id, which the
        // missed-sign test compares with the request's attendanceId.
        return server.store.add("Attendance", "id", null, sign);
    }

    /**
     * Signs are appended, so the last Attendance row is the newest one; this throws if the table
     * is empty.
     */
    private JsonObject lastSign() {
        List<JsonObject> rows = server.store.rows("Attendance");
        return rows.get(rows.size() - 1);
    }

    @Test
    public void signInAndOutAtTheOfficeAndSeeTodaysLog() throws Exception {
        logIn("13800000001", "123456");
        AttandanceSecondActivity screen = openSignScreen(OFFICE);
        int button = R.id.circle_image_view_location_get_location_up_work_up, state = R.id.text_view_location_get_location_up_work_up;
        // The in-range text appears only after a poll has compared the injected fix with the
        // office position; OFFICE is the seeded office, so it must come within the poll timeout.
        waitForPoll(() -> "已进入考勤范围".equals(text(screen, R.id.text_view_location_get_location_up_work_wifi)));
        assertEquals("签到", text(screen, state));
        ListView shifts = (ListView) screen.findViewById(R.id.list_view_normal_sign_up);
        // The first shift row comes from the seeded schedule and begins at 09:00, matching the
        // attendancetime that signedToday writes.
        assertEquals("09:00-12:00", rowText(shifts, 0, R.id.text_view_item_normal_up_content));

        // The same button signs in and later signs out; its state label goes from 签到 to 已签到, and
        // after the next poll to 签退.
        click(screen, button);
        waitFor(() -> "已签到".equals(text(screen, state)));
        JsonObject in = lastSign();
        assertEquals("1", in.get("userid").getAsString());
        assertEquals(LocalDate.now().toString(), in.get("date").getAsString());
        assertEquals(1, in.get("attendance_type").getAsInt());
        // The latitude is stored as the string of the injected fix, here 31.2305 exactly.
        assertEquals("31.2305", in.get("lat").getAsString());

        ListView log = (ListView) screen.findViewById(R.id.list_view_normal_sign_down);
        // The log row and the button's return to 签退 arrive only with a later poll, so this uses
        // waitForPoll rather than waitFor.
        waitForPoll(() -> rows(log) == 1 && "签退".equals(text(screen, state)));
        // The log shows the sign's actual time as the server stored it, not the scheduled 09:00.
        assertEquals(in.get("actualtime").getAsString(), rowText(log, 0, R.id.text_view_content_down_sign));
        click(screen, button);
        waitFor(() -> "已签退".equals(text(screen, state)));
        // The second click stores attendance_type 0 (out), where the first stored 1 (in), and both
        // belong to frequency 1, the first shift.
        assertEquals(0, lastSign().get("attendance_type").getAsInt());
        assertEquals(1, lastSign().get("frequency").getAsInt());
    }

    @Test
    public void fieldSignNeedsTheClientsNameAndSendsThePhotoWithThePosition() throws Exception {
        logIn("13800000001", "123456");
        AttandanceSecondActivity screen = openSignScreen(AWAY);
        // Opens the sign-type pop-up; its content view is itself the ListView, and row 1 is the
        // field-sign type the label check expects.
        click(screen, R.id.relative_layout_addance_type);
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) types.getContentView();
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals("外部考勤", text(screen, R.id.text_view_addance_type_left));

        ShadowActivity shadow = shadowOf(screen);
        while (shadow.getNextStartedActivityForResult() != null) ;
        click(screen, R.id.circle_image_view_location_get_location_up_work_up);
        // Without a client name the click only shows a toast and starts no camera intent.
        waitForToast("请先填写拜访客户姓名");
        assertNull(shadow.getNextStartedActivityForResult());

        type(screen, R.id.edit_text_client_name_right, "南方科技学校");
        click(screen, R.id.circle_image_view_location_get_location_up_work_up);
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The shadowed camera never writes a file, so the test writes the photo itself: under
        // external storage "mms/", named by the last segment of the provider Uri the screen passed
        // as EXTRA_OUTPUT.
        File photo = new File(Environment.getExternalStorageDirectory(), "mms/" + output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40x30 JPEG is enough to give the upload a real image file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Returning RESULT_OK makes the screen upload the photo and send the field sign; the
        // seeded OutsideAttendance row is index 0, so the new one must appear as the second row.
        shadow.receiveResult(camera, Activity.RESULT_OK, null);
        List<JsonObject> field = server.store.rows("OutsideAttendance");
        waitFor(() -> field.size() == 2);
        JsonObject sign = field.get(1);
        assertEquals("1", sign.get("userid").getAsString());
        assertEquals("南方科技学校", sign.get("customer_name").getAsString());
        // AWAY's latitude 31.30 is stored as the string "31.3".
        assertEquals("31.3", sign.get("lat").getAsString());
        // The sign's url must match an UploadFile row whose localPath is an existing file, which
        // shows that the photo itself reached the server.
        assertTrue(new File(server.store.find("UploadFile", "url", sign.get("url").getAsString()).get("localPath").getAsString()).isFile());
    }

    @Test
    public void afterTodaysLastShiftTheServerAllowsNoSign() throws Exception {
        // Seeds both shifts of today fully: for frequency 1 and then 2, a sign-in (type 1)
        // followed by a sign-out (type 0), all at 12:00:00, so four rows are added before login.
        for (int frequency = 1; frequency <= 2; frequency++)
            for (int type = 1; type >= 0; type--) signedToday(frequency, type, "12:00:00", "");
        logIn("13800000001", "123456");
        AttandanceSecondActivity screen = openSignScreen(OFFICE);
        waitForPoll(() -> "已进入考勤范围".equals(text(screen, R.id.text_view_location_get_location_up_work_wifi)));
        click(screen, R.id.circle_image_view_location_get_location_up_work_up);
        waitForToast("暂时不可以签到");
        // The table still holds the seeded rows plus these four, so the refused click stored
        // nothing.
        assertEquals(8, server.store.rows("Attendance").size());
    }

    @Test
    public void withLocationDeniedTheSignScreenGoesToTheBackgroundAndComesBackPolling() throws Exception {
        logIn("13800000001", "123456");
        // No permission is granted and no fix is injected here, so the screen starts with location
        // denied.
        ActivityController<AttandanceSecondActivity> c = Robolectric.buildActivity(AttandanceSecondActivity.class, new Intent()).setup();
        screens.add(c);
        // Pausing and stopping sends the screen to the background, which the polling threads check
        // before they end.
        c.pause().stop();
        Thread.sleep(6000); // the polling threads see the stop and end
        // This sign is seeded while the screen is stopped, so only a poll started after resume can
        // bring it into the log.
        JsonObject in = signedToday(1, 1, "09:00:00", "");
        // restart, start and resume bring the screen back; seeing the seeded row shows that
        // polling began again.
        c.restart().start().resume();
        ListView log = (ListView) c.get().findViewById(R.id.list_view_normal_sign_down);
        waitForPoll(() -> rows(log) == 1);
        assertEquals(in.get("actualtime").getAsString(), rowText(log, 0, R.id.text_view_content_down_sign));
    }

    /** Clicks the view until it opens a pop-up (its list may still be loading); answers the pop-up's list. */
    static ListView popupList(View opener, int listId) throws InterruptedException {
        // A one-element array lets the lambda hand the found pop-up back, since a captured local
        // cannot be reassigned.
        PopupWindow[] pop = new PopupWindow[1];
        waitFor(() -> {
            pop[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // The opener is clicked only while no pop-up is showing, so a pop-up that is already
            // showing is not clicked again.
            if (pop[0] == null || !pop[0].isShowing()) opener.performClick();
            return pop[0] != null && pop[0].isShowing();
        });
        // A listId of 0 means the pop-up's content view is the list itself; any other id is looked
        // up inside it.
        return listId == 0 ? (ListView) pop[0].getContentView() : (ListView) pop[0].getContentView().findViewById(listId);
    }

    static void clickRow(ListView list, int position) {
        // The position also serves as the row id, and idling afterwards runs whatever the click
        // posted to the main looper.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void applyForAMissedSignFromTheSignScreen() throws Exception {
        // Seeds a late morning sign for today (09:40:00 against 09:00), the missed sign that the
        // request will point at.
        JsonObject late = signedToday(1, 1, "09:40:00", "迟到");
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // the phone's clock reads today
        logIn("13800000001", "123456");
        AttandanceSecondActivity sign = openSignScreen(AWAY);
        click(sign, R.id.relative_layout_common_signed_supplement);
        // The supplement button only starts the list screen; the test then builds that screen
        // itself with open.
        assertEquals(ApplyForOldAttandce.class.getName(), waitForStart(sign).getComponent().getClassName());

        ApplyForOldAttandce list = open(ApplyForOldAttandce.class);
        ListView days = (ListView) list.findViewById(R.id.list_view_apply_for_old_attandce);
        // Two day groups are expected, and the group at index 1 is today's, holding the seeded
        // late sign.
        waitFor(() -> rows(days) == 2);
        // The header counts one day with a late or early sign, the seeded one.
        assertEquals("迟到早退\n1天", text(list, R.id.text_view_innormal_addance));
        View day = days.getAdapter().getView(1, null, days);
        assertTrue(((TextView) day.findViewById(R.id.text_view_item_innormal_sign)).getText().toString().startsWith(LocalDate.now().toString()));
        ListView signs = day.findViewById(R.id.list_view_item_innormal_sign);
        View row = signs.getAdapter().getView(0, null, signs);
        // The inner row shows the shift kind and the scheduled 09:00, not the actual 09:40.
        assertEquals("上班  09:00", ((TextView) row.findViewById(R.id.text_inner_type_time)).getText().toString());
        row.findViewById(R.id.text_inner_type_button).performClick();
        Intent apply = waitForStart(list);
        // The apply button starts the form with today's date as the "date" extra, which the form
        // is then built from.
        assertEquals(LocalDate.now().toString(), apply.getStringExtra("date"));

        AttandceApplyActivity form = Robolectric.buildActivity(AttandceApplyActivity.class, apply).setup().get();
        // Saving without a reason is refused with a toast before anything is sent.
        click(form, R.id.button_add_apply_money_reason_save);
        waitForToast("请填写补签理由");
        type(form, R.id.edit_text_attandce_reason, "忘记带工牌");
        // The approval flow is picked from the pop-up's menulist_sort list, and row 0 is the flow
        // whose name the label check expects.
        clickRow(popupList(form.findViewById(R.id.text_view_add_sign_flow), R.id.menulist_sort), 0);
        assertEquals("考勤补签审批", text(form, R.id.text_view_add_sign_flow));
        click(form, R.id.button_add_apply_money_reason_save);
        waitForToast("补签成功");
        // One ReplenishSign row is seeded, so the new request is index 1, and it refers to the
        // late sign by its id.
        JsonObject request = server.store.rows("ReplenishSign").get(1);
        assertEquals(late.get("id").getAsString(), request.get("attendanceId").getAsString());
        assertEquals("忘记带工牌", request.get("reason").getAsString());
        // After the request is saved, the stored sign's isapproved has moved from 0 to 1.
        assertEquals(1, late.get("isapproved").getAsInt());
    }

    @Test
    public void theWorkflowsReviewerPassesAMissedSign() throws Exception {
        logIn("13800000002", "654321");
        // Selects which missed-sign request the check screen loads, here seeded request 1, viewed
        // by its reviewer.
        App.getInstance().setAttdenceSignId(1);
        AttandceCheckActivity check = open(AttandceCheckActivity.class);
        waitFor(() -> "张三".equals(text(check, R.id.text_view_check_attandce_apply_person)));
        assertEquals("申请中", text(check, R.id.text_view_check_attandce_state));
        // The reviewer sees the review panel while the request is still pending.
        assertEquals(View.VISIBLE, check.findViewById(R.id.linear_check_attandce_review_layout_outside).getVisibility());
        click(check, R.id.text_view_check_attandce_back);
        // Sending it back without a comment is refused.
        waitForToast("请填写退回理由");
        type(check, R.id.edit_text_check_attandce_review_content, "情况属实");
        click(check, R.id.text_view_check_attandce_pass);
        waitForToast("审核通过");
        // Passing sets is_approved to 3 on the request, clears abnormal_type on the sign it points
        // at, and appends the comment as the second audit-log row.
        assertEquals(3, server.store.find("ReplenishSign", "id", "1").get("is_approved").getAsInt());
        assertEquals("", server.store.find("Attendance", "id", "1").get("abnormal_type").getAsString());
        assertEquals("情况属实", server.store.rows("ReplenishSignAuditLog").get(1).get("comments").getAsString());
        // The same request is reopened by its requester, who sees the new state but no review
        // panel.
        logIn("13800000001", "123456");
        AttandceCheckActivity mine = open(AttandceCheckActivity.class);
        waitFor(() -> "审核通过".equals(text(mine, R.id.text_view_check_attandce_state)));
        assertEquals(View.GONE, mine.findViewById(R.id.linear_check_attandce_review_layout_outside).getVisibility());
    }

    @Test
    public void theRequesterSeesNoReview() throws Exception {
        logIn("13800000001", "123456");
        App.getInstance().setAttdenceSignId(1);
        AttandceCheckActivity check = open(AttandceCheckActivity.class);
        ListView log = (ListView) check.findViewById(R.id.list_view_check_attandce_review_information);
        // Waits for the one audit-log row first, so the panel's visibility is read after the
        // request has loaded rather than before.
        waitFor(() -> rows(log) == 1);
        assertEquals(View.GONE, check.findViewById(R.id.linear_check_attandce_review_layout_outside).getVisibility());
    }

    @Test
    public void summaryOfADepartmentsMonthOpensAPersonsLeave() throws Exception {
        logIn("13800000001", "123456");
        AttandanceRecordActivity summary = open(AttandanceRecordActivity.class);
        ListView people = (ListView) summary.findViewById(R.id.list_view_attandance_summary);
        waitFor(() -> rows(people) > 0);
        // The month is typed straight into the date view, and the search sends whatever text it
        // holds.
        type(summary, R.id.text_view_attandance_summary_date, "2018-03");
        // Department row 1 in the pop-up is the one whose name the next assertion expects.
        clickRow(popupList(summary.findViewById(R.id.relative_attandance_summary_department), 0), 1);
        assertEquals("销售部", text(summary, R.id.text_view_attandance_summary_department));
        click(summary, R.id.text_view_attandance_summary_search);
        // Waits until every row ends in the chosen department and there are at least two, so the
        // list shown before the search cannot pass the check.
        waitFor(() -> {
            for (int i = 0; i < rows(people); i++)
                if (!rowText(people, i, R.id.text_view_item_attandance_summary_name).endsWith("  销售部")) return false;
            return rows(people) > 1;
        });
        assertEquals("李四  销售部", rowText(people, 1, R.id.text_view_item_attandance_summary_name));
        // Row 0 carries the counts for the month: attendance days, late/early signs, missing
        // signs, field signs and leaves.
        assertEquals("出勤2天  迟到早退1次  缺卡1次  外勤1次  请假1次", rowText(people, 0, R.id.text_view_item_attandance_summary_count));

        // Clicking a person starts the leave detail with that person's userid and the searched
        // year_month as string extras.
        clickRow(people, 0);
        Intent leave = waitForStart(summary);
        assertEquals("1", leave.getStringExtra("userid"));
        assertEquals("2018-03", leave.getStringExtra("year_month"));
        AskForLeaveDetailActivity detail = Robolectric.buildActivity(AskForLeaveDetailActivity.class, leave).setup().get();
        assertEquals("请假详情", text(detail, R.id.text_view_common_client_title_push));
        ListView list = (ListView) detail.findViewById(R.id.list_view_attendance_detail);
        waitFor(() -> rows(list) == 1);
        assertEquals("感冒就医", rowText(list, 0, R.id.text_view_leave_reason));
        assertEquals("申请中", rowText(list, 0, R.id.text_view_isapproved));
    }
}
