package com.zallerio.superschool.work;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.work.AddRestActivity;
import com.zallerio.superschool.activity.work.WorkTogetherActivity;
import com.zallerio.superschool.activity.workTodo.ClientAskForLeaveDetailActivity;
import com.zallerio.superschool.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J77-J82, J84-J88: requests applied for from 流程审批, reviewed along their workflow, and the reviewer's done items. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalTest extends WorkScreenTest {

    /** Picks the row of the view's pop-up list once the screen has filled it from the server. */
    static void pick(View opener, int position) throws InterruptedException {
        waitFor(() -> {
            PopupWindow pop = popup();
            if (pop == null) opener.performClick();
            else if (rows((ListView) pop.getContentView()) == 0) pop.dismiss();
            return popup() != null && rows((ListView) popup().getContentView()) > 0;
        });
        clickRow((ListView) popup().getContentView(), position);
    }

    /** Sets a date (and a time, when the picker asks for one) through the view's pickers. */
    static void pickDate(View opener, int year, int month, int day, int... time) {
        opener.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month - 1, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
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
        grid.performItemClick(grid.getAdapter().getView(item, null, grid), item, item);
        Intent started = waitForStart(together);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    private JsonObject request(String table, String id) {
        return server.store.find(table, "id", id);
    }

    @Test
    public void j78j84LeaveAppliedForThenPassedByTheFirstReviewer() throws Exception {
        logIn("13800000001", "123456");
        AddRestActivity rest = apply(0, AddRestActivity.class);
        assertEquals("请假申请", text(rest, R.id.text_view_common_work_together_title));
        pick(rest.findViewById(R.id.text_view_add_rest_work_type), 1);
        assertEquals("病假", text(rest, R.id.text_view_add_rest_work_type));
        pickDate(rest.findViewById(R.id.text_view_add_rest_work_start_time), 2018, 5, 2, 9, 0);
        pickDate(rest.findViewById(R.id.text_view_add_rest_work_end_time), 2018, 5, 2, 17, 30);
        type(rest, R.id.edit_text_add_rest_work_reason_right, "看病");
        pick(rest.findViewById(R.id.text_view_add_rest_work_flow), 0);
        assertEquals("请假审批", text(rest, R.id.text_view_add_rest_work_flow));
        click(rest, R.id.button_add_rest_work_reason_save);
        waitForToast("提交成功");
        assertTrue(rest.isFinishing());
        JsonObject leave = request("AskForLeave", "2");
        assertEquals("2018-05-02 09:00", leave.get("start_time").getAsString());

        logIn("13800000002", "654321");
        App.getInstance().saveAskForLeaveID(2);
        ClientAskForLeaveDetailActivity detail = open(ClientAskForLeaveDetailActivity.class);
        waitFor(() -> "zhangsan".equals(text(detail, R.id.text_view_ask_for_leave_person)));
        assertEquals("病假", text(detail, R.id.text_view_ask_for_leave_type));
        assertEquals("8.5小时", text(detail, R.id.text_view_ask_for_leave_total_time));
        assertEquals("待审批", text(detail, R.id.text_view_ask_for_leave_state));
        type(detail, R.id.edit_text_ask_for_leave_review_content, "同意,注意休息");
        click(detail, R.id.text_view_ask_for_leave_pass);
        waitForToast("审核成功");
        assertTrue(detail.isFinishing());
        assertEquals(2, leave.get("step").getAsInt());
        assertEquals(1, leave.get("is_approved").getAsInt());
    }
}
