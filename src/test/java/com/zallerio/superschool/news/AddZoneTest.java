package com.zallerio.superschool.news;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.AddZoneActivity;
import com.zallerio.superschool.activity.MainActivity;
import com.zallerio.superschool.activity.TopicSelectActivity;
import com.zallerio.superschool.fragment.ZoneSelfSchoolFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publish a post with a photo from the album, anonymously, under a topic; the list shows it and opens its photo. */
@RunWith(RobolectricTestRunner.class)
public class AddZoneTest extends NewsAreaTest {

    /** Writes a small picture into the file, as the host's album or camera does. */
    static File picture(File f) throws Exception {
        // Writes a 4 by 4 RGB image as JPEG through desktop ImageIO, since the test runs on the
        // JVM; the picker then gets a real, readable image file.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", f);
        return f;
    }

    /** Taps the grid's add cell, picks 相册 or 拍照 and hands back a picture as the host does. */
    static void addPhoto(Activity screen, int grid, boolean camera) throws Exception {
        // Granting storage and camera up front keeps the test from depending on a permission
        // request being answered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        GridView g = screen.findViewById(grid);
        // The add cell is the grid's last child. Clicking it at its own position opens the 相册/拍照
        // popup.
        g.performItemClick(g.getChildAt(g.getChildCount() - 1), g.getChildCount() - 1, 0);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(camera ? R.id.text_view_add_take_photo : R.id.text_view_add_pick).performClick();
        // The picker was started for a result, and the test plays the host app by replying to that
        // same intent.
        ShadowActivity.IntentForResult host = shadowOf(screen).getNextStartedActivityForResult();
        if (camera) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, host.intent.getAction());
            // For the camera, the picture is written to image.jpg in the external cache directory
            // and the result carries no data intent.
            picture(new File(screen.getExternalCacheDir(), "image.jpg"));
            shadowOf(screen).receiveResult(host.intent, Activity.RESULT_OK, null);
        } else {
            assertEquals(Intent.ACTION_GET_CONTENT, host.intent.getAction());
            // For the album, the reply carries a file Uri to a temp file whose name starts with
            // album, which publishesAPostWithAPhotoAndATopic checks on the upload.
            shadowOf(screen).receiveResult(host.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(File.createTempFile("album", ".jpg")))));
        }
        // The grid goes from the add cell alone to two cells once the photo is in.
        waitFor(() -> g.getAdapter().getCount() == 2);
    }

    @Test
    public void publishesAPostWithAPhotoAndATopic() throws Exception {
        logIn("13800000001", "123456");
        MainActivity main = launch();
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.toolbar_r_img, 0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_popmain_zone).performClick();
        // The toolbar's right icon opens a popup, and its tv_popmain_zone entry starts
        // AddZoneActivity.
        AddZoneActivity add = Robolectric.buildActivity(AddZoneActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();

        // tv_common_right publishes. Validation runs content, then photo, then topic.
        click(add, R.id.tv_common_right);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_add_zone_content, "图书馆的猫");
        click(add, R.id.tv_common_right);
        assertEquals("请添加图片", ShadowToast.getTextOfLatestToast());

        addPhoto(add, R.id.gv_add_zone_pic, false);
        // Adding the photo uploads it straight away, so the upload record is taken now and
        // compared with the post later.
        JsonObject upload = lastUpload();
        assertTrue(upload.get("fileName").getAsString().startsWith("album"));
        click(add, R.id.tv_common_right);
        assertEquals("请选择话题", ShadowToast.getTextOfLatestToast());

        click(add, R.id.tv_add_zone_topic);
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        TopicSelectActivity topics = Robolectric.buildActivity(TopicSelectActivity.class, pick.intent).setup().visible().get();
        ExpandableListView list = (ExpandableListView) topics.findViewById(R.id.elv_topic_list);
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 2);
        // Picks the first child of group 1. TopicSelectActivity's result is then handed back
        // through receiveResult as Android would, giving the label [美食].
        list.performItemClick(null, 1, list.getExpandableListAdapter().getChildId(0, 0));
        click(topics, R.id.tv_common_right);
        assertTrue(topics.isFinishing());
        shadowOf(add).receiveResult(pick.intent, shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());
        assertEquals("[美食]", text(add, R.id.tv_add_zone_topic));

        click(add, R.id.tv_add_zone_hide);
        click(add, R.id.tv_common_right);
        waitForToast("发布成功");
        assertTrue(add.isFinishing());
        // Index 2 means two Activity rows were already stored, so the new post is the third.
        JsonObject post = server.store.rows("Activity").get(2);
        assertEquals("图书馆的猫", post.get("Contents").getAsString());
        // The post's first image equals the upload's url exactly as the server stored it.
        assertEquals(upload.get("url"), post.getAsJsonArray("Images").get(0));
        assertEquals("美食", post.getAsJsonArray("Topic").get(0).getAsString());
        assertTrue(post.get("IsAnonymous").getAsBoolean());

        // The 本校 page shows the post with its photo; a tap opens the photo, which the server hands back.
        MainActivity posts = ZoneListTest.postsTab();
        ZoneSelfSchoolFragment school = fragment(posts.getSupportFragmentManager(), ZoneSelfSchoolFragment.class);
        rows(school, R.id.list_view_zone, 2);
        // The new post heads the list, and tapping its photo starts an ACTION_VIEW intent.
        row(school, R.id.list_view_zone, 0).findViewById(R.id.iv_comment_left).performClick();
        Intent photo = shadowOf(posts).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, photo.getAction());
        // The URL is the server's relative url prefixed with the local host and port. Fetching it
        // must return the same bytes as the uploaded local file.
        assertEquals("http://127.0.0.1:" + server.getPort() + upload.get("url").getAsString(), photo.getDataString());
        assertArrayEquals(Files.readAllBytes(Paths.get(upload.get("localPath").getAsString())), get(photo.getDataString()));
    }
}
