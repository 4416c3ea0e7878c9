package com.zallerio.superschool.client;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.ClientDetailActivity;
import com.zallerio.superschool.activity.client.ClientAddRelationShipActivity;
import com.zallerio.superschool.activity.client.ClientChangeRelationShipActivity;
import com.zallerio.superschool.activity.client.ClientRelationShipDetailActivity;
import com.zallerio.superschool.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Social relations of client 1 from its page. */
@RunWith(RobolectricTestRunner.class)
public class RelationJobsTest extends ClientScreensTest {

    @Test
    public void relationTabListsAndAddsRelations() throws Exception {
        App.getInstance().saveClientID(1);
        ClientDetailActivity page = open(ClientDetailActivity.class);
        click(page, R.id.radio_button_client_relationship);
        waitForText(page, "张丽");
        click(page, R.id.text_view_common_client_add);
        assertEquals(ClientAddRelationShipActivity.class.getName(), waitForStart(page).getComponent().getClassName());

        ClientAddRelationShipActivity add = open(ClientAddRelationShipActivity.class);
        type(add, R.id.edit_text_add_relation_ship_name, "王大明");
        // A seven-digit mobile number is refused with a toast; the full number is typed over it
        // next.
        type(add, R.id.edit_text_add_relation_ship_mobile_phone, "1390000");
        click(add, R.id.text_view_add_relation_ship_save);
        waitForToast("请输入正确的手机号码");
        type(add, R.id.edit_text_add_relation_ship_mobile_phone, "13900002222");
        // The left sex radio button; the assertion on the stored sex below depends on this choice.
        click(add, R.id.radio_button_add_relation_ship_left);
        choose(add, R.id.text_view_add_relation_ship_type, "子女");
        type(add, R.id.edit_text_add_relation_ship_position, "学生");
        click(add, R.id.text_view_add_relation_ship_save);
        // A successful save finishes the add screen, and the store is read only after that.
        waitFor(add::isFinishing);
        JsonObject row = server.store.find("SocialRelation", "name", "王大明");
        assertEquals("子女", row.get("type").getAsString());
        assertEquals("男", row.get("sex").getAsString());
        assertEquals("学生", row.get("job").getAsString());
        assertEquals("1", row.get("fk_customerID").getAsString());
    }

    @Test
    public void relationIsShownAndEdited() throws Exception {
        App.getInstance().saveClientID(1);
        App.getInstance().saveSocialRelationID(1);
        ClientRelationShipDetailActivity detail = open(ClientRelationShipDetailActivity.class);
        // Polls until the server's answer has filled the detail view with the stored job.
        waitFor(() -> text(detail, R.id.text_view_relationship_detail_position).equals("教师"));
        assertEquals("配偶", text(detail, R.id.text_view_relationship_detail_type));
        click(detail, R.id.text_view_common_client_detail_change);
        Intent change = waitForStart(detail);
        assertEquals(ClientChangeRelationShipActivity.class.getName(), change.getComponent().getClassName());
        ClientChangeRelationShipActivity edit = Robolectric.buildActivity(ClientChangeRelationShipActivity.class, change).setup().get();
        // Waits until the form shows the stored job before replacing it.
        waitFor(() -> text(edit, R.id.edit_text_change_relation_ship_position).equals("教师"));
        type(edit, R.id.edit_text_change_relation_ship_position, "校长");
        click(edit, R.id.text_view_relation_ship_change);
        waitFor(edit::isFinishing);
        JsonObject row = server.store.find("SocialRelation", "id", "1");
        assertEquals("校长", row.get("job").getAsString());
        // Name and type were not edited and must be kept.
        assertEquals("张丽", row.get("name").getAsString());
        assertEquals("配偶", row.get("type").getAsString());
    }

    @Test
    public void relationRowShowsNameAndTypeInTheirViews() throws Exception {
        App.getInstance().saveClientID(1);
        ClientDetailActivity page = open(ClientDetailActivity.class);
        click(page, R.id.radio_button_client_relationship);
        waitForText(page, "张丽");
        // Each value must sit in its own view, not merely somewhere on the page.
        assertEquals("张丽", text(page, R.id.text_view_relationship_name));
        assertEquals("配偶", text(page, R.id.text_view_relationship_type));
    }

    @Test
    public void editingAnotherFieldKeepsTheSex() throws Exception {
        App.getInstance().saveClientID(1);
        App.getInstance().saveSocialRelationID(1);
        ClientRelationShipDetailActivity detail = open(ClientRelationShipDetailActivity.class);
        waitFor(() -> text(detail, R.id.text_view_relationship_detail_position).equals("教师"));
        click(detail, R.id.text_view_common_client_detail_change);
        ClientChangeRelationShipActivity edit = Robolectric.buildActivity(ClientChangeRelationShipActivity.class, waitForStart(detail)).setup().get();
        type(edit, R.id.edit_text_change_relation_ship_position, "校长");
        click(edit, R.id.text_view_relation_ship_change);
        waitFor(edit::isFinishing);
        // The stored sex must survive an edit that only changes the job.
        assertEquals("女", server.store.find("SocialRelation", "id", "1").get("sex").getAsString());
    }
}
