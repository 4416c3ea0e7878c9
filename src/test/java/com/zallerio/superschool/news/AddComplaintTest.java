/*
 * Reports a post from the 动态 tab and checks the whole path: the form's validation order, the
 * complaint type popup, the stored Complaint row, and the hidden post leaving the list after a
 * refresh. It reuses ZoneListTest's page and option helpers and AddZoneTest's photo picker.
 */
package com.zallerio.superschool.news;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.AddComplaintActivity;
import com.zallerio.superschool.activity.MainActivity;
import com.zallerio.superschool.fragment.ZoneWorksFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Report a post from its row's 举报 option, with a type, text, phone and photo. */
@RunWith(RobolectricTestRunner.class)
public class AddComplaintTest extends NewsAreaTest {

    @Test
    public void reportsAPostAndHidesItWhenAsked() throws Exception {
        logIn("13800000001", "123456");
        MainActivity main = launch();
        tab(main, 1);
        ZoneListTest.page(main, R.id.radio_button_message_message);
        ZoneWorksFragment works = fragment(main.getSupportFragmentManager(), ZoneWorksFragment.class);
        // Two posts are listed. The seventh option in the first row's dialog is the report entry,
        // which starts AddComplaintActivity.
        rows(works, R.id.list_view_recommend, 2);
        ZoneListTest.option(works, 0, R.id.tv_dialog_zone_option7);
        Intent intent = shadowOf(main).getNextStartedActivity();
        AddComplaintActivity report = Robolectric.buildActivity(AddComplaintActivity.class, intent).setup().visible().get();

        // Confirm checks the fields in a fixed order (content, phone, photo, type), so each step
        // fills one field and expects the next message.
        click(report, R.id.btn_add_zone_confirm);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        type(report, R.id.et_add_zone_content, "广告");
        click(report, R.id.btn_add_zone_confirm);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(report, R.id.ed_add_zone_phone, "13800000001");
        click(report, R.id.btn_add_zone_confirm);
        assertEquals("请添加图片", ShadowToast.getTextOfLatestToast());
        // The camera path is used here, while AddZoneTest takes the album path.
        AddZoneTest.addPhoto(report, R.id.gv_add_zone_pic, true);
        click(report, R.id.btn_add_zone_confirm);
        assertEquals("请选择话题", ShadowToast.getTextOfLatestToast());

        click(report, R.id.tv_add_zone_topic);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView() instanceof ListView);
        ListView types = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Three types are offered; position 0 shows 垃圾广告 and is stored as ComplaintType 1.
        assertEquals(3, types.getAdapter().getCount());
        types.performItemClick(null, 0, 0);
        assertEquals("垃圾广告", text(report, R.id.tv_add_zone_topic));
        // Hiding is chosen before confirming, which is why the list drops from two rows to one
        // after the refresh below.
        click(report, R.id.tv_add_zone_hide);
        click(report, R.id.btn_add_zone_confirm);
        waitForToast("举报成功");
        assertTrue(report.isFinishing());

        JsonObject complaint = server.store.rows("Complaint").get(0);
        // The first listed row is post 2, and the complaint records that id.
        assertEquals("2", complaint.get("ActivityID").getAsString());
        assertEquals("1", complaint.get("ComplaintType").getAsString());
        // Image holds the uploaded url wrapped in brackets, taken from the latest upload record.
        assertEquals("[" + lastUpload().get("url").getAsString() + "]", complaint.get("Image").getAsString());
        // A positive dy pulls down, which refreshes the list.
        pull(works.getView().findViewById(R.id.refresh_view_client_fragment), 200);
        rows(works, R.id.list_view_recommend, 1);
    }
}
