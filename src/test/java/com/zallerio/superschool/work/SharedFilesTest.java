/*
 * Drives the shared folder screens end to end against the local server the base class runs. After
 * logging in, the test waits for the single top folder and steps into it. It checks the seeded
 * document's link and bytes, then goes through the add screen with a picked file and a chosen
 * person. Finally it goes back to the root, enters the folder again, finds the new file second in
 * the list and reads its bytes back over HTTP. The list view is fetched once and reused, so every
 * wait polls the same adapter while the screen swaps its data.
 */
package com.zallerio.superschool.work;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.leon.lfilepickerlibrary.FilePickerActivity;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.work.AddFileNameActivity;
import com.zallerio.superschool.activity.work.FileListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.DataInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Browsing the shared folders, uploading a file into a folder and opening it. */
@RunWith(RobolectricTestRunner.class)
public class SharedFilesTest extends WorkScreenTest {

    @Test
    public void browseFoldersOpenAFileAndUploadOne() throws Exception {
        logIn("13800000001", "123456");
        FileListActivity files = open(FileListActivity.class);
        ListView list = (ListView) files.findViewById(R.id.list_view_file_list);
        // The list fills only when the server answers, so waitFor polls the row count rather than
        // asserting at once.
        waitFor(() -> rows(list) == 1);
        assertEquals("公司制度", rowText(list, 0, R.id.text_view_file_name));
        row(list, 0).findViewById(R.id.relative_layout_go_to_next).performClick();
        // Moving into the folder keeps the row count at 1, so only the changed name shows that the
        // new level has loaded; waiting on the count alone could pass too early.
        waitFor(() -> rows(list) == 1 && "考勤制度.docx".equals(rowText(list, 0, R.id.text_view_file_name)));
        assertEquals("已选择公司制度>", text(files, R.id.text_view_choose_path));
        row(list, 0).findViewById(R.id.text_view_down_load).performClick();
        Intent seeded = waitForStart(files);
        // The seeded link points at the server's own port, so the expected URL is built from
        // server.getPort() rather than a fixed number.
        assertEquals("http://127.0.0.1:" + server.getPort() + "/Upload/kaoqinzhidu.docx", seeded.getDataString());
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/seed/files/kaoqinzhidu.docx").toPath()), get(seeded.getDataString()));

        click(files, R.id.text_view_common_client_add);
        assertEquals(AddFileNameActivity.class.getName(), waitForStart(files).getComponent().getClassName());
        // The permission is granted before the add screen is built, so clicking the file field
        // opens the picker directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddFileNameActivity add = open(AddFileNameActivity.class);
        click(add, R.id.relative_add_file_file_name);
        Intent picker = waitForStart(add);
        assertEquals(FilePickerActivity.class.getName(), picker.getComponent().getClassName());
        File report = new File(RuntimeEnvironment.getApplication().getFilesDir(), "weekly.docx");
        // Three known bytes give a content that can be compared exactly after the upload and
        // download round trip.
        Files.write(report.toPath(), new byte[]{1, 2, 3});
        // Delivers the picker's result the way the library returns it, a list of paths under
        // "paths"; the add screen then shows only the file's name.
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("paths", new ArrayList<>(Collections.singletonList(report.getPath()))));
        assertEquals("weekly.docx", text(add, R.id.text_view_add_file_file_name));
        choose(openPopup(add.findViewById(R.id.relative_add_file_person)), 1);
        type(add, R.id.edit_text_add_file_remark, "本周");
        click(add, R.id.text_view_add_file_save);
        waitForToast("上传成功");

        // The list still shows the folder as it was before the upload, so the test goes back to
        // the root and enters the folder again to see the new file.
        files.findViewById(R.id.text_view_back_choose).performClick();
        waitFor(() -> rows(list) == 1 && "公司制度".equals(rowText(list, 0, R.id.text_view_file_name)));
        row(list, 0).findViewById(R.id.relative_layout_go_to_next).performClick();
        waitFor(() -> rows(list) == 2);
        assertEquals("weekly.docx", rowText(list, 1, R.id.text_view_file_name));
        row(list, 1).findViewById(R.id.text_view_down_load).performClick();
        Intent view = waitForStart(files);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // readFully fails if fewer than three bytes arrive, and the read of -1 that follows proves
        // nothing more comes, so the served file is exactly the uploaded one.
        try (InputStream in = new URL(view.getDataString()).openStream()) {
            byte[] got = new byte[3];
            new DataInputStream(in).readFully(got);
            assertArrayEquals(new byte[]{1, 2, 3}, got);
            assertEquals(-1, in.read());
        }
    }
}
