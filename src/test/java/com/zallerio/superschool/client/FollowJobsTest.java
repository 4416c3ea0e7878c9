/*
 * Drives the client follow-up screens under Robolectric against the test server's store, as the
 * staff account chosen by staffPhone. Each test puts the client or follow-up id into App first,
 * because the screens read which record to load from there rather than from their intents. The
 * test then opens, types, picks and clicks through the screens with the base class's helpers. It
 * checks the toasts, the next started screen and the TrackidRecord rows the store ends up holding.
 * The edit screen is built from the intent the detail page started, so it gets the same extras a
 * real tap would pass.
 */
package com.zallerio.superschool.client;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.ClientDetailActivity;
import com.zallerio.superschool.activity.client.ClientAddFollowActivity;
import com.zallerio.superschool.activity.client.ClientChangeFollowActivity;
import com.zallerio.superschool.activity.client.ClientFollowDetailActivity;
import com.zallerio.superschool.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Follow-ups of client 1 from its page, as staff sunqi@ttxf. */
@RunWith(RobolectricTestRunner.class)
public class FollowJobsTest extends ClientScreensTest {

    /**
     * Replaces the base class's staff phone, so every test of this class runs as the staff member
     * with this number.
     */
    @Override
    protected String staffPhone() {
        return "13800000011";
    }

    @Test
    public void followTabListsAndAddsFollowUps() throws Exception {
        // The client page takes its client from App, so the id is saved before the page is opened.
        App.getInstance().saveClientID(1);
        ClientDetailActivity page = open(ClientDetailActivity.class);
        // The follow tab loads that client's follow-ups; waiting for a known seed entry proves the
        // list came from the server.
        click(page, R.id.radio_button_client_follow);
        waitForText(page, "电话沟通了课程安排");
        click(page, R.id.text_view_common_client_add);
        assertEquals(ClientAddFollowActivity.class.getName(), waitForStart(page).getComponent().getClassName());

        ClientAddFollowActivity add = open(ClientAddFollowActivity.class);
        // Waits until the store holds exactly two follow-up rows before typing, so the count is
        // settled before this screen adds one.
        waitFor(() -> server.store.rows("TrackidRecord").size() == 2);
        type(add, R.id.edit_text_add_follow_content, "上门演示了课程");
        click(add, R.id.text_view_add_follow_save);
        // Content alone is not enough; the follow mode is checked before the state and the
        // contact, so saving now is refused with the mode prompt and nothing is stored.
        waitForToast("请选择跟踪方式");
        choose(add, R.id.text_view_add_follow_type, "上门拜访");
        choose(add, R.id.text_view_add_follow_state, "意向明确");
        choose(add, R.id.text_view_add_follow_client, "张丽");
        click(add, R.id.text_view_add_follow_save);
        waitForToast("添加成功");
        JsonObject row = server.store.find("TrackidRecord", "trace_content", "上门演示了课程");
        assertEquals("上门拜访", row.get("track_mode").getAsString());
        assertEquals("意向明确", row.get("track_state").getAsString());
        assertEquals("张丽", row.get("trace_object").getAsString());
        // The new row's customer key is the client id saved in App, stored as the string "1".
        assertEquals("1", row.get("fk_customerID").getAsString());
    }

    @Test
    public void followUpWithQuotesIsStoredAsTyped() throws Exception {
        App.getInstance().saveClientID(1);
        ClientAddFollowActivity add = open(ClientAddFollowActivity.class);
        // The content holds double quotes, to check they reach the store unescaped and unchanged.
        type(add, R.id.edit_text_add_follow_content, "客户说\"下周签约\"");
        choose(add, R.id.text_view_add_follow_type, "上门拜访");
        choose(add, R.id.text_view_add_follow_state, "意向明确");
        choose(add, R.id.text_view_add_follow_client, "张丽");
        click(add, R.id.text_view_add_follow_save);
        waitForToast("添加成功");
        JsonObject row = server.store.find("TrackidRecord", "trace_content", "客户说\"下周签约\"");
        assertEquals("上门拜访", row.get("track_mode").getAsString());

        // edited after another client's page was opened: saved unchanged, its empty fields stay empty
        App.getInstance().saveClientID(3);
        // The detail page reads the follow-up from App, so the new row's id is saved before
        // opening it.
        App.getInstance().saveFollowID(row.get("id").getAsInt());
        ClientFollowDetailActivity detail = open(ClientFollowDetailActivity.class);
        waitForText(detail, "上门拜访");
        click(detail, R.id.text_view_common_client_detail_change);
        // The edit screen is built from the intent the detail page started, so it gets whatever
        // extras that page put on it.
        ClientChangeFollowActivity edit = Robolectric.buildActivity(ClientChangeFollowActivity.class, waitForStart(detail)).setup().get();
        // Saving with no changes must keep the row's own client, not the client 3 now held in App.
        click(edit, R.id.text_view_change_follow_save);
        waitForStart(edit);
        assertEquals("1", row.get("fk_customerID").getAsString());
        // Fields the add screen never set must stay absent after the edit, not be written back as
        // empty or placeholder text.
        assertNull(row.get("next_trace_time"));
        assertNull(row.get("feedback_comment"));
    }

    @Test
    public void commentAppearsUnderTheFollowUp() throws Exception {
        App.getInstance().saveFollowID(1);
        ClientFollowDetailActivity detail = open(ClientFollowDetailActivity.class);
        waitForText(detail, "王小明");
        // Saving an empty reply is refused with a toast before any request is made.
        click(detail, R.id.text_view_detail_follow_save);
        waitForToast("回复内容不能为空");
        type(detail, R.id.edit_text_follow_detail_content_back, "请尽快安排试听");
        click(detail, R.id.text_view_detail_follow_save);
        waitForToast("评论成功");
        // A fresh detail screen reloads from the server, so finding the reply there proves it was
        // stored.
        ClientFollowDetailActivity again = open(ClientFollowDetailActivity.class);
        waitForText(again, "请尽快安排试听");
    }

    @Test
    public void editedFollowUpShowsOnItsPage() throws Exception {
        App.getInstance().saveFollowID(1);
        ClientFollowDetailActivity detail = open(ClientFollowDetailActivity.class);
        waitForText(detail, "王小明");
        click(detail, R.id.text_view_common_client_detail_change);
        Intent change = waitForStart(detail);
        // The started intent carries the follow-up to edit; waiting for its old mode text shows
        // the form was filled before it is changed.
        ClientChangeFollowActivity edit = Robolectric.buildActivity(ClientChangeFollowActivity.class, change).setup().get();
        waitForText(edit, "电话");
        EditText advice = (EditText) edit.findViewById(R.id.edit_text_change_follow_feed_back_advice);
        advice.setText("客户希望周末试听");
        choose(edit, R.id.text_view_change_follow_type, "微信");
        click(edit, R.id.text_view_change_follow_save);
        assertEquals(ClientFollowDetailActivity.class.getName(), waitForStart(edit).getComponent().getClassName());
        JsonObject row = server.store.find("TrackidRecord", "id", "1");
        assertEquals("客户希望周末试听", row.get("feedback_comment").getAsString());
        // Only the feedback field was edited, so the original content must survive the update.
        assertEquals("电话沟通了课程安排", row.get("trace_content").getAsString());
        ClientFollowDetailActivity shown = open(ClientFollowDetailActivity.class);
        waitForText(shown, "客户希望周末试听");
        waitForText(shown, "微信");
    }
}
