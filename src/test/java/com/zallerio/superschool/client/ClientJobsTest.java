/*
 * Exercises client screens under Robolectric against the test server: adding a client through the
 * server-driven form, the client page with its relations and sale chances, editing, and the lists
 * and reports that new clients appear in. The form screens build their fields from server data, so
 * each test first waits for a label and then fills fields with the shared enter and field helpers.
 * Activities that open others are followed by reading the started intent and building the next
 * activity from it, and results such as the album pick and the crop are fed back by hand through
 * the shadow activity. Stored effects are checked directly in server.store.
 */
package com.zallerio.superschool.client;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.JsonObject;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.ClientDetailActivity;
import com.zallerio.superschool.activity.client.ClientAddClientActivity;
import com.zallerio.superschool.activity.client.ClientChangeActivity;
import com.zallerio.superschool.activity.special.SpecialTypeListActivity;
import com.zallerio.superschool.activity.statement.StatementDetailActivity;
import com.zallerio.superschool.activity.workTodo.ReportActivity;
import com.zallerio.superschool.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Clients from their screens against the stand-in server, as staff zhangsan; a client's page with its sale chances. */
@RunWith(RobolectricTestRunner.class)
public class ClientJobsTest extends ClientScreensTest {

    /**
     * The form's fields are laid out only after its field list arrives, so the 客户名称 label showing
     * up marks the form as ready to fill.
     */
    static ClientAddClientActivity addForm() throws InterruptedException {
        ClientAddClientActivity add = open(ClientAddClientActivity.class);
        waitForText(add, "客户名称:");
        return add;
    }

    @Test
    public void addClientOpensItsPage() throws Exception {
        ClientAddClientActivity add = addForm();
        View form = add.findViewById(R.id.recycler_view_add_client);
        enter(field(form, "客户名称"), "周杰");
        enter(field(form, "手机号"), "13911112222");
        enter(field(form, "备注"), "展会认识");
        // The photo: picked from the album, cropped by the host's crop screen, then uploaded.
        click(add, R.id.relative_add_head);
        PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Chooses the album option in the photo pop-up, which starts an ACTION_GET_CONTENT intent
        // for result.
        pop.getContentView().findViewById(R.id.text_view_add_pick).performClick();
        Intent pick = Shadows.shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Returns a content Uri as the picked image; the screen answers by starting a crop intent
        // for result.
        Shadows.shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://album/1")));
        Intent crop = Shadows.shadowOf(add).getNextStartedActivityForResult().intent;
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] photoBytes = png.toByteArray();
        // No crop screen runs under Robolectric, so the test writes a 4x4 PNG to the file named by
        // the crop intent's EXTRA_OUTPUT Uri.
        Files.write(Paths.get(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), photoBytes);
        Shadows.shadowOf(add).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // present is a private field reached by reflection; waiting for getPhotoName to become
        // non-null means the upload has finished before save is pressed.
        java.lang.reflect.Field present = ClientAddClientActivity.class.getDeclaredField("present");
        present.setAccessible(true);
        waitFor(() -> ((com.zallerio.superschool.present.SendImagePresent) get(present, add)).getPhotoName() != null);
        // Clears the intents started so far, so waitForStart returns the one started by the save.
        Shadows.shadowOf(add).clearNextStartedActivities();
        click(add, R.id.button_add_client_make_sure);
        Intent next = waitForStart(add);
        assertEquals(ClientDetailActivity.class.getName(), next.getComponent().getClassName());
        JsonObject row = server.store.find("Customer", "customer_name", "周杰");
        assertEquals("13911112222", row.get("phone").getAsString());
        assertEquals("展会认识", row.get("remark").getAsString());
        assertEquals("zhangsan", row.get("owner").getAsString());
        // After saving, the app's current client id is the new row's ID, so the client page that
        // opens shows this client.
        assertEquals(row.get("ID").getAsString(), String.valueOf(App.getInstance().getClientID()));
        JsonObject photo = lastUpload();
        // The row's photo is the url of the latest upload, and the bytes stored there equal the
        // PNG written for the crop.
        assertEquals(photo.get("url").getAsString(), row.get("photo").getAsString());
        assertArrayEquals(photoBytes, Files.readAllBytes(Paths.get(photo.get("localPath").getAsString())));
    }

    @Test
    public void eachFieldKeepsItsOwnTextWhenTheFormIsLaidOutAgain() throws Exception {
        ClientAddClientActivity add = addForm();
        View form = add.findViewById(R.id.recycler_view_add_client);
        enter(field(form, "客户名称"), "周杰");
        enter(field(form, "手机号"), "13911112222");
        // Waiting for another label lets the form lay out again; the check then shows the entered
        // number stayed in its own field and did not move to another row.
        waitForText(add, "手机号:");
        assertEquals("13911112222", field(form, "手机号").getText().toString());
        click(add, R.id.button_add_client_make_sure);
        waitForStart(add);
        assertEquals("13911112222", server.store.find("Customer", "customer_name", "周杰").get("phone").getAsString());
    }

    @Test
    public void requiredFieldLeftEmptyIsRefused() throws Exception {
        ClientAddClientActivity add = addForm();
        View form = add.findViewById(R.id.recycler_view_add_client);
        enter(field(form, "客户名称"), "周杰");
        // Clearing a required field shows a toast at once, and saving later is refused with a
        // second toast, so no customer with this phone is stored.
        enter(field(form, "客户名称"), "");
        assertEquals("请输入客户名称", ShadowToast.getTextOfLatestToast());
        enter(field(form, "手机号"), "13911112222");
        click(add, R.id.button_add_client_make_sure);
        waitForToast("请填写客户名称");
        assertNull(server.store.find("Customer", "phone", "13911112222"));
    }

    /** A client added without the optional 性别 lists among the important items of its product. */
    @Test
    public void clientAddedWithoutASexListsAmongTheImportantItems() throws Exception {
        ClientAddClientActivity add = addForm();
        View form = add.findViewById(R.id.recycler_view_add_client);
        enter(field(form, "客户名称"), "周杰");
        enter(field(form, "手机号"), "13911112222");
        enter(field(form, "意向产品"), "数学课程");
        click(add, R.id.button_add_client_make_sure);
        waitForStart(add);
        // The special-type list is chosen by the id stored in App, and after the add it should
        // hold two clients, the new one at index 1.
        App.getInstance().saveSpecialTypeId(501);
        SpecialTypeListActivity clients = open(SpecialTypeListActivity.class);
        ListView list = (ListView) clients.findViewById(R.id.list_view_special_type);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("周杰", ((TextView) row.findViewById(R.id.text_view_name_item_client_list_special)).getText().toString());
    }

    /** A client added with the server's 销售机会 field counts under it, the seeded ones under 未填. */
    @Test
    public void clientAddedWithASalesChanceCountsInItsReport() throws Exception {
        ClientAddClientActivity add = addForm();
        View form = add.findViewById(R.id.recycler_view_add_client);
        enter(field(form, "客户名称"), "周杰");
        enter(field(form, "手机号"), "13911112222");
        ((View) find(form, "销售机会:").getParent()).findViewById(R.id.relative_type_pull_pull).performClick();
        View pull = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ListView) pull.findViewById(R.id.list_view_pull)).performItemClick(null, 0, 0);
        pull.findViewById(R.id.text_view_pull_sure).performClick();
        ShadowLooper.idleMainLooper();
        click(add, R.id.button_add_client_make_sure);
        waitForStart(add);
        ReportActivity menu = open(ReportActivity.class);
        click(menu, R.id.text_statement_sales_opportunity);
        // The report is built from the intent that the menu click started.
        StatementDetailActivity statement = Robolectric.buildActivity(StatementDetailActivity.class, Shadows.shadowOf(menu).getNextStartedActivity()).setup().get();
        type(statement, R.id.text_view_statement_start_time, "2018-01-01");
        click(statement, R.id.text_view_statement_do);
        BarChart bars = (BarChart) statement.findViewById(R.id.chart_bar);
        // Waits until the bar chart holds two entries, the 未填 bar and the 高 bar, with the new
        // client counted once under 高 at index 1.
        waitFor(() -> bars.getData() != null && bars.getData().getDataSetByIndex(0).getEntryCount() == 2);
        assertEquals("未填", bars.getXAxis().getFormattedLabel(0));
        assertEquals("高", bars.getXAxis().getFormattedLabel(1));
        assertEquals(1, bars.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0);
    }

    @Test
    public void clientPageShowsFieldsAndRelationGraph() throws Exception {
        App.getInstance().saveClientID(1);
        ClientDetailActivity page = open(ClientDetailActivity.class);
        waitForText(page, "王小明");
        assertTrue(find(page.getWindow().getDecorView(), "北京市海淀区") != null);
        waitFor(() -> { // the relations load after the page: until then a click says 暂无社会关系
            click(page, R.id.text_view_client_realtion_ship_head);
            return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        PopupWindow graph = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(graph.isShowing());
        // The relation graph pop-up is shown with its force_view in place.
        assertTrue(graph.getContentView().findViewById(R.id.force_view) != null);
    }

    @Test
    public void saleChancesOpenTheServersPageOfTheClientsChancesByStage() throws Exception {
        App.getInstance().saveClientID(1);
        ClientDetailActivity page = open(ClientDetailActivity.class);
        waitForText(page, "王小明");
        waitFor(() -> { // the chances load after the page: until then a click says 暂无销售机会
            click(page, R.id.text_view_client_sale_chance_head);
            PopupWindow shown = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return shown != null && shown.getContentView().findViewById(R.id.webview_opp) != null;
        });
        WebView web = (WebView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.webview_opp);
        String address = Shadows.shadowOf(web).getLastLoadedUrl();
        // The sale-chance page is a server page loaded into a WebView, addressed by the client id
        // and the logged-in account as suffix.
        assertEquals("http://127.0.0.1:" + server.getPort() + "/AppPage/Costomer/Opportunity.aspx?id=1&suffix=zhangsan", address);
        String html = new String(get(address), "UTF-8");
        // Fetching the same address checks the stage counts that page shows for client 1: one 潜在客户
        // and no 意向客户.
        assertTrue(html, html.contains("<td>潜在客户</td><td>1</td>") && html.contains("<td>意向客户</td><td>0</td>"));
    }

    @Test
    public void editedClientShowsItsNewValuesOnItsPage() throws Exception {
        App.getInstance().saveClientID(2);
        ClientDetailActivity page = open(ClientDetailActivity.class);
        waitForText(page, "上海市浦东新区");
        click(page, R.id.text_view_client_edit_head);
        Intent change = waitForStart(page);
        ClientChangeActivity edit = Robolectric.buildActivity(ClientChangeActivity.class, change).setup().get();
        waitForText(edit, "公司地址:");
        View form = edit.findViewById(R.id.recycler_view_change_client);
        assertEquals("李红", field(form, "客户名称").getText().toString());
        enter(field(form, "公司地址"), "杭州市西湖区");
        // Clearing the phone shows a toast at once, and saving is refused until a number is
        // entered again.
        enter(field(form, "手机号"), "");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        click(edit, R.id.button_add_client_make_sure);
        waitForToast("请填写手机号");
        enter(field(form, "手机号"), "13900009999");
        click(edit, R.id.button_add_client_make_sure);
        assertEquals(ClientDetailActivity.class.getName(), waitForStart(edit).getComponent().getClassName());
        // The page is opened anew after the save, so what it shows comes from the server's stored
        // row.
        ClientDetailActivity shown = open(ClientDetailActivity.class);
        waitForText(shown, "杭州市西湖区");
        waitForText(shown, "13900009999");
        assertNull(find(shown.getWindow().getDecorView(), "上海市浦东新区"));
    }

    /**
     * Wraps the checked IllegalAccessException as an AssertionError, so the reflective read can be
     * used inside a waitFor lambda.
     */
    private static Object get(java.lang.reflect.Field field, Object of) {
        try {
            return field.get(of);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
