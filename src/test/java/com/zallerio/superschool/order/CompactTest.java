/*
 * Drives the contract (合同) screens against the test server. The @Before method logs in and saves
 * client 1 and its name in App, which the client page and the add screen read. The tests reach a
 * client's contracts through ClientDetailActivity's add popup and open one contract and its file.
 * They also search all contracts by name and by add date, pick a Word file through the file picker
 * library, and check that save requires both dates. listed waits for a list to hold an exact
 * count; findList walks a view tree for its first ListView.
 */
package com.zallerio.superschool.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ListView;

import com.leon.lfilepickerlibrary.FilePickerActivity;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.ClientDetailActivity;
import com.zallerio.superschool.activity.compact.CompactAddActivity;
import com.zallerio.superschool.activity.compact.CompactClientListActivity;
import com.zallerio.superschool.activity.compact.CompactDetailActivity;
import com.zallerio.superschool.activity.compact.CompactListActivity;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.login.StandInServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A client's contracts and a contract's page, all contracts with search, adding one. */
@RunWith(RobolectricTestRunner.class)
public class CompactTest extends StandInServerTest {

    /**
     * Runs before every test. ClientDetailActivity and CompactAddActivity are opened with no
     * extras, so they rely on the client saved here.
     */
    @Before
    public void client() throws InterruptedException {
        logIn("13800000001", "123456");
        App.getInstance().saveClientID(1);
        App.getInstance().saveClientName("王小明");
    }

    /**
     * The wait needs the adapter to exist and hold exactly count rows, not at least that many.
     */
    private static ListView listed(Activity screen, int id, int count) throws InterruptedException {
        ListView list = screen.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    /** A client's contracts from a seeded client's page: its "+" menu's 合同记录. */
    @Test
    public void showsAClientsContractAndOpensItsFile() throws Exception {
        // The + button opens a popup; item 3 of menulist_client_add starts
        // CompactClientListActivity.
        ClientDetailActivity page = open(ClientDetailActivity.class);
        click(page, R.id.relative_client_title_bar_add);
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menulist_client_add)).performItemClick(null, 3, 3);
        CompactClientListActivity contracts = Robolectric.buildActivity(CompactClientListActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // The client has two contracts, and the first one opens CompactDetailActivity.
        listed(contracts, R.id.list_view_compact_list_client, 2).performItemClick(null, 0, 0);
        Intent next = shadowOf(contracts).getNextStartedActivity();
        assertEquals(CompactDetailActivity.class.getName(), next.getComponent().getClassName());
        CompactDetailActivity detail = Robolectric.buildActivity(CompactDetailActivity.class, next).setup().get();
        // The contract number and end date arrive after the detail request returns.
        waitFor(() -> "HT2018001".equals(text(detail, R.id.text_view_compact_number_detail)));
        assertEquals("2019-03-04", text(detail, R.id.text_view_compact_end_time_detail));

        // Download starts ACTION_VIEW on the file's URL on the test server. The bytes fetched from
        // that URL must equal the seed file on disk.
        click(detail, R.id.text_view_compact_down_load);
        Intent file = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, file.getAction());
        assertEquals("http://127.0.0.1:" + server.getPort() + "/Upload/HT2018001.doc", file.getDataString());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/seed/files/HT2018001.doc")), get(file.getDataString()));

        // Tapping the first contract image shows a dialog rather than starting an activity.
        GridView images = (GridView) detail.findViewById(R.id.grid_view_compat_image_detail);
        images.performItemClick(null, 0, 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void searchesAllContracts() throws Exception {
        CompactListActivity contracts = open(CompactListActivity.class);
        // There are three contracts in all. A name search leaves one. Clearing the name and
        // setting only an add time leaves two.
        listed(contracts, R.id.list_view_compact_list, 3);
        type(contracts, R.id.edit_text_customer_name_compact_list, "李红");
        click(contracts, R.id.text_view_search_compact_list);
        listed(contracts, R.id.list_view_compact_list, 1);
        type(contracts, R.id.edit_text_customer_name_compact_list, "");
        // The add-time field is a text view whose text is set directly.
        type(contracts, R.id.text_view_add_time_compact_list, "2018-04-01");
        click(contracts, R.id.text_view_search_compact_list);
        listed(contracts, R.id.list_view_compact_list, 2);
    }

    @Test
    public void picksTheContractsWordFile() throws Exception {
        // A .doc file is written to external storage and write permission is granted before the
        // add screen opens, so the picker can list the file.
        File word = new File(Environment.getExternalStorageDirectory(), "合同.doc");
        word.getParentFile().mkdirs();
        Files.write(word.toPath(), Collections.singletonList("合同正文"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CompactAddActivity add = open(CompactAddActivity.class);
        assertEquals("王小明", text(add, R.id.text_view_compact_client_name_add));
        click(add, R.id.text_view_compact_content_add);
        // The add screen starts the picker for a result; the same intent is passed back with the
        // result below.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;

        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, pick).setup().get();
        ListView files = findList(picker.getWindow().getDecorView());
        int row = -1;
        // row ends at the picker list position whose item equals the file name, or stays -1 if no
        // item matches.
        for (int i = 0; i < files.getCount(); i++) if ("合同.doc".equals(files.getItemAtPosition(i))) row = i;
        files.performItemClick(null, row, row);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker's result intent is handed to the add screen by hand, and the screen then
        // shows the picked file's name.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("合同.doc", text(add, R.id.text_view_compact_content_add));
    }

    @Test
    public void aContractNeedsItsDates() throws Exception {
        CompactAddActivity add = open(CompactAddActivity.class);
        // The contract time is checked first: with the unset text 请选择, save answers 请选择合同时间. Only
        // once that date is set does an empty limit time give 请选择到期时间.
        type(add, R.id.text_view_compact_time, "请选择");
        click(add, R.id.button_add_rest_work_reason_save);
        waitForToast("请选择合同时间");
        type(add, R.id.text_view_compact_time, "2018-06-01");
        type(add, R.id.text_view_compact_limit_time, "");
        click(add, R.id.button_add_rest_work_reason_save);
        waitForToast("请选择到期时间");
    }

    /**
     * Depth-first search of the tree that returns the first ListView found, or null when there is
     * none.
     */
    private static ListView findList(android.view.View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        return null;
    }
}
