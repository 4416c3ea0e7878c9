/*
 * Tests the workbench client list through its two pop-ups. The first pop-up switches the list
 * between unowned clients and clients whose follow-ups name the caller. The second picks a search
 * field from the server's list. Rows are added to the server's store before the workbench opens,
 * so its first requests already include them. The chosen client's id and the chosen field's key
 * are read from the App singleton. Row clicks go through WorkbenchTest.clickRow, which also runs
 * the work the click posts.
 */
package com.zallerio.superschool.workbench;

import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.ClientDetailActivity;
import com.zallerio.superschool.activity.work.WorkbenchActivity;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.login.StandInServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 工作台's client list, its 公海 / @我 chooser and its field type pop-up. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchClientListTest extends StandInServerTest {

    /** Opens the pop-up under a view and picks one of its rows. */
    private static void choose(WorkbenchActivity work, int id, int position) {
        // Reads the latest pop-up right after the click without waiting, so the chooser's rows
        // must already be in place when the click returns.
        click(work, id);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        WorkbenchTest.clickRow((ListView) pop.getContentView().findViewById(R.id.menulist_sort), position);
    }

    private static String name(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.text_view_name_item_client_list)).getText().toString();
    }

    private void row(String table, Object... fields) {
        JsonObject o = new JsonObject();
        // Fields come as name/value pairs, so an odd count fails on fields[i + 1]. Values are
        // converted with the server's Gson, so numbers and strings become JSON the way the
        // server's own rows hold them.
        for (int i = 0; i < fields.length; i += 2) o.add((String) fields[i], StubServer.GSON.toJsonTree(fields[i + 1]));
        // Adds to the store's live table, so the server's answers include the row from then on.
        server.store.rows(table).add(o);
    }

    /** 公海: the seeded clients without an owner; @我: those whose follow-up reminds zhangsan (user 1), not only others; each row opens its client. */
    @Test
    public void theChooserListsThePoolAndTheClientsThatNameMe() throws Exception {
        row("Customer", "ID", "91", "owner", "lisi", "customer_name", "吴提醒");
        row("Customer", "ID", "92", "owner", "lisi", "customer_name", "郑别人");
        // The follow-up for client 91 lists user ids "2,1", which names user 1. The one for client
        // 92 lists "2,11", which contains the digit 1 but not the id 1, so only client 91 belongs
        // under @我.
        row("TrackidRecord", "id", "90", "fk_customerID", "91", "userids", "2,1");
        row("TrackidRecord", "id", "91", "fk_customerID", "92", "userids", "2,11");
        WorkbenchActivity work = WorkbenchTest.openWorkbench("13800000001").get();
        ListView clients = (ListView) work.findViewById(R.id.list_view_client_list);

        choose(work, R.id.text_view_client_list_sea, 0);
        assertEquals("公海客户", text(work, R.id.text_view_client_list_sea));
        // The list's adapter is set only when the first answer arrives.
        waitFor(() -> clients.getAdapter() != null);
        // Two seeded clients have no owner. The first is named 陈海 and, as the click below shows,
        // has id 4.
        assertEquals(2, clients.getAdapter().getCount());
        assertEquals("陈海", name(clients, 0));
        WorkbenchTest.clickRow(clients, 0);
        assertEquals(ClientDetailActivity.class.getName(), shadowOf(work).getNextStartedActivity().getComponent().getClassName());
        assertEquals(4, App.getInstance().getClientID());

        choose(work, R.id.text_view_client_list_sea, 1);
        assertEquals("@过来的客户", text(work, R.id.text_view_client_list_sea));
        // The test waits on the first name rather than the count, because the list may still hold
        // the pool's rows while the new answer loads.
        waitFor(() -> "吴提醒".equals(name(clients, 0)));
        assertEquals(1, clients.getAdapter().getCount());
        WorkbenchTest.clickRow(clients, 0);
        assertEquals(ClientDetailActivity.class.getName(), shadowOf(work).getNextStartedActivity().getComponent().getClassName());
        assertEquals(91, App.getInstance().getClientID());

        // the type pop-up: the server's search fields after 请选择; the chosen one is kept for the client lists
        choose(work, R.id.relative_client_list_type, 1);
        assertEquals("客户名称", text(work, R.id.text_view_client_list_type));
        // The chosen field's key, not its label, is kept on the App singleton.
        assertEquals("customer_name", App.getInstance().getClientFiledTypeName());
    }

    /** Without search fields from the server the type pop-up doesn't open and asks for the permission. */
    @Test
    public void withoutSearchFieldsTheTypePopUpAsksForThePermission() throws Exception {
        // Clearing the field table leaves the server with no search fields to send.
        server.store.rows("CustomerField").clear();
        WorkbenchActivity work = WorkbenchTest.openWorkbench("13800000001").get();
        ListView clients = (ListView) work.findViewById(R.id.list_view_client_list);
        choose(work, R.id.text_view_client_list_sea, 0);
        waitFor(() -> clients.getAdapter() != null);
        // The latest pop-up before the click is kept, so the check after the toast proves that no
        // new pop-up was made.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(work, R.id.relative_client_list_type);
        waitForToast("请检查是否开通权限");
        assertEquals(before, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
