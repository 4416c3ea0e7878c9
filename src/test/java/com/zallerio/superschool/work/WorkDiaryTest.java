/*
 * Tests the work diary screens against the test server's Workdiary table: listing and searching,
 * adding with a reminder person, paging with load-more before and after a search, reading a diary
 * and adding a comment to it, editing it, and the date and content checks. Each test logs in
 * first, waits for the data the screens load, and then checks the stored rows directly through
 * server.store as well as what the screen shows. Which account logs in decides which diaries
 * appear and whose name is recorded on new entries and comments.
 */
package com.zallerio.superschool.work;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.andview.refreshview.XRefreshView;
import com.google.gson.JsonObject;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.work.AddWorkDialyActivity;
import com.zallerio.superschool.activity.work.EditWorkDialyActivity;
import com.zallerio.superschool.activity.work.WorkDialyActivity;
import com.zallerio.superschool.activity.work.WorkDialyDetailActivity;
import com.zallerio.superschool.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The work diary list, adding, reading, commenting on and editing a diary. */
@RunWith(RobolectricTestRunner.class)
public class WorkDiaryTest extends WorkScreenTest {

    @Test
    public void listSearchAndAddDiary() throws Exception {
        logIn("13800000001", "123456");
        WorkDialyActivity list = open(WorkDialyActivity.class);
        ListView diaries = (ListView) list.findViewById(R.id.list_view_work_dialy);
        // The first account sees exactly one seeded diary.
        waitFor(() -> rows(diaries) == 1);
        assertEquals("拜访客户三家,整理报价单", rowText(diaries, 0, R.id.text_view_work_dialy_content_right));
        type(list, R.id.edit_text_entry_people_work_dialy, "王五");
        click(list, R.id.text_view_search_work_dialy);
        // No diary was entered by this person, so the search leaves the list empty.
        waitFor(() -> rows(diaries) == 0);

        click(list, R.id.text_view_common_client_add);
        assertEquals(AddWorkDialyActivity.class.getName(), waitForStart(list).getComponent().getClassName());
        AddWorkDialyActivity add = open(AddWorkDialyActivity.class);
        // Row 1 of the reminder pop-up is the second staff member.
        choose(openPopup(add.findViewById(R.id.linear_layout_remind_person)), 1);
        assertEquals("李四", text(add, R.id.text_view_add_work_remind_person));
        type(add, R.id.text_view_add_work_dialy_start_time, "2018-03-07");
        type(add, R.id.text_view_add_work_dialy_end_time, "2018-03-07");
        type(add, R.id.edit_text_text_view_add_work_dialy_content_right, "写周报");
        click(add, R.id.text_view_add_work_dialy_save);
        waitForToast("添加成功");
        assertEquals(WorkDialyActivity.class.getName(), waitForStart(add).getComponent().getClassName());
        // The diary is looked up by its exact content, so the content must be unique in the table.
        JsonObject stored = server.store.find("Workdiary", "work_content", "写周报");
        // remark2 holds the reminder's name and report_to holds their id as a string (2 for this
        // choice), while addname is the logged-in user.
        assertEquals("李四", stored.get("remark2").getAsString());
        assertEquals("2", stored.get("report_to").getAsString());
        assertEquals("张三", stored.get("addname").getAsString());
    }

    @Test
    public void loadMoreAfterASearchFetchesTheSecondPage() throws Exception {
        // Twenty copies of diary 1 give 21 rows in all.
        for (int i = 0; i < 20; i++) server.store.add("Workdiary", "id", "addtime", server.store.find("Workdiary", "id", "1").deepCopy());
        logIn("13800000001", "123456");
        WorkDialyActivity list = open(WorkDialyActivity.class);
        ListView diaries = (ListView) list.findViewById(R.id.list_view_work_dialy);
        XRefreshView refresh = (XRefreshView) list.findViewById(R.id.xrefresh_view_work_dialy);
        // The first page holds 20 of them, so loading more brings in the 21st.
        waitFor(() -> rows(diaries) == 20);
        list.setPullDataMore(refresh);
        waitFor(() -> rows(diaries) == 21);
        // Search goes back to page one with 20 rows. The second load-more reaching 21 shows that
        // search also reset the page counter; if it had not, the next page after the search would
        // be fetched instead.
        click(list, R.id.text_view_search_work_dialy);
        waitFor(() -> rows(diaries) == 20);
        list.setPullDataMore(refresh);
        waitFor(() -> rows(diaries) == 21);
    }

    @Test
    public void diaryWithALineBreakIsStoredAsTyped() throws Exception {
        logIn("13800000001", "123456");
        AddWorkDialyActivity add = open(AddWorkDialyActivity.class);
        choose(openPopup(add.findViewById(R.id.linear_layout_remind_person)), 1);
        type(add, R.id.text_view_add_work_dialy_start_time, "2018-03-07");
        type(add, R.id.text_view_add_work_dialy_end_time, "2018-03-07");
        // The content holds a newline, and the store lookup below matches it character for
        // character, so any change to the line break on the way would make the find fail.
        type(add, R.id.edit_text_text_view_add_work_dialy_content_right, "拜访客户\n整理报价单");
        click(add, R.id.text_view_add_work_dialy_save);
        waitForToast("添加成功");
        assertEquals("李四", server.store.find("Workdiary", "work_content", "拜访客户\n整理报价单").get("remark2").getAsString());
    }

    @Test
    public void diaryPageShowsACommentAndEditsTheDiary() throws Exception {
        // The second account sees a diary that was entered by this account.
        logIn("13800000002", "654321");
        WorkDialyActivity list = open(WorkDialyActivity.class);
        ListView diaries = (ListView) list.findViewById(R.id.list_view_work_dialy);
        waitFor(() -> rows(diaries) == 1);
        clickRow(diaries, 0);
        assertEquals(WorkDialyDetailActivity.class.getName(), waitForStart(list).getComponent().getClassName());
        // Clicking the row stores the diary's id (1) in App for the detail screen.
        assertEquals(1, App.getInstance().getWorkDialyRecoredID());

        WorkDialyDetailActivity detail = open(WorkDialyDetailActivity.class);
        waitFor(() -> "李四".equals(text(detail, R.id.text_view_work_dialy_detail_entry_person_right)));
        // The feedback section stays hidden while the diary has no comments.
        assertEquals(View.GONE, detail.findViewById(R.id.linear_layout_feedback_layout_dialy_detail).getVisibility());
        type(detail, R.id.edit_text_dialy_detail_content_back, "明天继续跟进");
        click(detail, R.id.text_view_detail_dialy_save);
        ListView comments = (ListView) detail.findViewById(R.id.my_list_view_feed_back_dialy_detail);
        // Saving a comment reloads the comment list, which then holds the new comment authored by
        // the logged-in account.
        waitFor(() -> rows(comments) == 1);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.linear_layout_feedback_layout_dialy_detail).getVisibility());
        assertEquals("明天继续跟进", rowText(comments, 0, R.id.text_view_back_content));
        assertEquals("李四", rowText(comments, 0, R.id.text_view_back_person));

        click(detail, R.id.text_view_common_client_add);
        // The add button on the detail page starts the editor and passes the diary's start time
        // and reminder names as extras.
        Intent edit = waitForStart(detail);
        assertEquals("2018-03-05", edit.getStringExtra("startTime"));
        assertEquals("张三", edit.getStringExtra("names"));
        EditWorkDialyActivity editor = Robolectric.buildActivity(EditWorkDialyActivity.class, edit).setup().get();
        assertEquals("张三", text(editor, R.id.text_view_add_work_remind_person_edit));
        // The end time may include an hour and minute, and it is stored exactly as typed.
        type(editor, R.id.text_view_edit_work_dialy_end_time, "2018-03-06 18:00");
        type(editor, R.id.edit_view_edit_work_dialy_compent_advice_right, "报价单已发出");
        click(editor, R.id.text_view_edit_work_dialy_save);
        waitForToast("修改成功");
        // After a successful save, the editor returns to the detail screen.
        assertEquals(WorkDialyDetailActivity.class.getName(), waitForStart(editor).getComponent().getClassName());
        JsonObject stored = server.store.find("Workdiary", "id", "1");
        assertEquals("2018-03-06 18:00", stored.get("end_time").getAsString());
        assertEquals("报价单已发出", stored.get("work_comment").getAsString());
    }

    @Test
    public void diaryTimesAndContentAreChecked() throws Exception {
        logIn("13800000001", "123456");
        AddWorkDialyActivity add = open(AddWorkDialyActivity.class);
        // A start date later than the end date is rejected, and so is empty content once the dates
        // are valid.
        type(add, R.id.text_view_add_work_dialy_start_time, "2018-03-08");
        type(add, R.id.text_view_add_work_dialy_end_time, "2018-03-07");
        type(add, R.id.edit_text_text_view_add_work_dialy_content_right, "写周报");
        click(add, R.id.text_view_add_work_dialy_save);
        waitForToast("请填写正确的开始时间或结束时间");
        type(add, R.id.text_view_add_work_dialy_end_time, "2018-03-08");
        type(add, R.id.edit_text_text_view_add_work_dialy_content_right, "");
        click(add, R.id.text_view_add_work_dialy_save);
        waitForToast("请填写日志内容");

        // The editor checks the start and end times it was given as extras, so a start time after
        // the end time is refused before anything is sent.
        Intent intent = new Intent().putExtra("startTime", "2018-03-06 09:00").putExtra("endTime", "2018-03-05 18:00");
        EditWorkDialyActivity editor = Robolectric.buildActivity(EditWorkDialyActivity.class, intent).setup().get();
        click(editor, R.id.text_view_edit_work_dialy_save);
        waitForToast("请填写正确的开始时间或结束时间");
        // The table still holds two diaries, so neither rejected save stored a row.
        assertEquals(2, server.store.rows("Workdiary").size());
    }
}
