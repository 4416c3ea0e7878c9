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
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.addance.AttandanceSecondActivity;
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
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J94: signing in and out at the office by the phone's position, and in the field with a photo. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest extends StandInServerTest {
    /** The seeded office (stubs/server/seed/attendance.json) and a place 10 km away. */
    static final double[] OFFICE = {31.2305, 121.4738}, AWAY = {31.30, 121.55};

    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Stops the screens' polling threads before the server goes. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : screens) c.pause().stop().destroy();
    }

    /** The phone's location provider has a GPS fix here; the sign screen opens as its host starts it. */
    AttandanceSecondActivity openSignScreen(double[] at) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(at[0]);
        fix.setLongitude(at[1]);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(fix);
        ActivityController<AttandanceSecondActivity> c = Robolectric.buildActivity(AttandanceSecondActivity.class, new Intent()).setup();
        screens.add(c);
        return c.get();
    }

    /** The screen asks the server every five seconds. */
    static void waitForPoll(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 12000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue("last toast: " + ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }

    static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    static String rowText(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    private JsonObject lastSign() {
        List<JsonObject> rows = server.store.rows("Attendance");
        return rows.get(rows.size() - 1);
    }

    @Test
    public void signInAndOutAtTheOfficeAndSeeTodaysLog() throws Exception {
        logIn("13800000001", "123456");
        AttandanceSecondActivity screen = openSignScreen(OFFICE);
        int button = R.id.circle_image_view_location_get_location_up_work_up, state = R.id.text_view_location_get_location_up_work_up;
        waitForPoll(() -> "已进入考勤范围".equals(text(screen, R.id.text_view_location_get_location_up_work_wifi)));
        assertEquals("签到", text(screen, state));
        ListView shifts = (ListView) screen.findViewById(R.id.list_view_normal_sign_up);
        assertEquals("09:00-12:00", rowText(shifts, 0, R.id.text_view_item_normal_up_content));

        click(screen, button);
        waitFor(() -> "已签到".equals(text(screen, state)));
        JsonObject in = lastSign();
        assertEquals("1", in.get("userid").getAsString());
        assertEquals(LocalDate.now().toString(), in.get("date").getAsString());
        assertEquals(1, in.get("attendance_type").getAsInt());
        assertEquals("31.2305", in.get("lat").getAsString());

        ListView log = (ListView) screen.findViewById(R.id.list_view_normal_sign_down);
        waitForPoll(() -> rows(log) == 1 && "签退".equals(text(screen, state)));
        assertEquals(in.get("actualtime").getAsString(), rowText(log, 0, R.id.text_view_content_down_sign));
        click(screen, button);
        waitFor(() -> "已签退".equals(text(screen, state)));
        assertEquals(0, lastSign().get("attendance_type").getAsInt());
        assertEquals(1, lastSign().get("frequency").getAsInt());
    }

    @Test
    public void fieldSignNeedsTheClientsNameAndSendsThePhotoWithThePosition() throws Exception {
        logIn("13800000001", "123456");
        AttandanceSecondActivity screen = openSignScreen(AWAY);
        click(screen, R.id.relative_layout_addance_type);
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) types.getContentView();
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals("外部考勤", text(screen, R.id.text_view_addance_type_left));

        ShadowActivity shadow = shadowOf(screen);
        while (shadow.getNextStartedActivityForResult() != null) ;
        click(screen, R.id.circle_image_view_location_get_location_up_work_up);
        waitForToast("请先填写拜访客户姓名");
        assertNull(shadow.getNextStartedActivityForResult());

        type(screen, R.id.edit_text_client_name_right, "南方科技学校");
        click(screen, R.id.circle_image_view_location_get_location_up_work_up);
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = new File(Environment.getExternalStorageDirectory(), "mms/" + output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadow.receiveResult(camera, Activity.RESULT_OK, null);
        List<JsonObject> field = server.store.rows("OutsideAttendance");
        waitFor(() -> field.size() == 2);
        JsonObject sign = field.get(1);
        assertEquals("1", sign.get("userid").getAsString());
        assertEquals("南方科技学校", sign.get("customer_name").getAsString());
        assertEquals("31.3", sign.get("lat").getAsString());
        assertTrue(new File(server.store.find("UploadFile", "url", sign.get("url").getAsString()).get("localPath").getAsString()).isFile());
    }

    @Test
    public void withoutShiftSettingsTheServerAllowsNoSign() throws Exception {
        server.store.rows("AttendanceShift").clear();
        logIn("13800000001", "123456");
        AttandanceSecondActivity screen = openSignScreen(OFFICE);
        waitForPoll(() -> "已进入考勤范围".equals(text(screen, R.id.text_view_location_get_location_up_work_wifi)));
        click(screen, R.id.circle_image_view_location_get_location_up_work_up);
        waitFor(() -> ShadowToast.showedToast("暂时不可以签到"));
        assertEquals(4, server.store.rows("Attendance").size());
    }
}
