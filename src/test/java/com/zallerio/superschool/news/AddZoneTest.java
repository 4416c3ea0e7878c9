package com.zallerio.superschool.news;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.AddZoneActivity;
import com.zallerio.superschool.activity.MainActivity;
import com.zallerio.superschool.activity.TopicSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16: publish a post with a photo from the album, anonymously, under a topic. */
@RunWith(RobolectricTestRunner.class)
public class AddZoneTest extends NewsAreaTest {

    /** A picture file as the album hands it back. */
    static Uri picture() throws Exception {
        File f = File.createTempFile("album", ".jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", f);
        return Uri.fromFile(f);
    }

    /** Taps the grid's add cell, picks 相册 and hands back the picture as the host's album does. */
    static void addPhoto(Activity screen, int grid) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GridView g = (GridView) screen.findViewById(grid);
        g.performItemClick(g.getChildAt(g.getChildCount() - 1), g.getChildCount() - 1, 0);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.text_view_add_pick).performClick();
        ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picture()));
        waitFor(() -> g.getAdapter().getCount() == 2);
    }

    @Test
    public void publishesAPostWithAPhotoAndATopic() throws Exception {
        logIn("13800000001", "123456");
        MainActivity main = launch();
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.toolbar_r_img, 0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_popmain_zone).performClick();
        AddZoneActivity add = Robolectric.buildActivity(AddZoneActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();

        click(add, R.id.tv_common_right);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_add_zone_content, "图书馆的猫");
        click(add, R.id.tv_common_right);
        assertEquals("请添加图片", ShadowToast.getTextOfLatestToast());

        addPhoto(add, R.id.gv_add_zone_pic);
        JsonObject upload = server.store.rows("Upload").get(0);
        assertTrue(upload.get("FileName").getAsString().startsWith("album"));
        assertTrue(upload.get("Size").getAsInt() > 0);
        click(add, R.id.tv_common_right);
        assertEquals("请选择话题", ShadowToast.getTextOfLatestToast());

        click(add, R.id.tv_add_zone_topic);
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        TopicSelectActivity topics = Robolectric.buildActivity(TopicSelectActivity.class, pick.intent).setup().visible().get();
        ExpandableListView list = (ExpandableListView) topics.findViewById(R.id.elv_topic_list);
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 2);
        list.performItemClick(null, 1, list.getExpandableListAdapter().getChildId(0, 0));
        click(topics, R.id.tv_common_right);
        assertTrue(topics.isFinishing());
        shadowOf(add).receiveResult(pick.intent, shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());
        assertEquals("[美食]", text(add, R.id.tv_add_zone_topic));

        click(add, R.id.tv_add_zone_hide);
        click(add, R.id.tv_common_right);
        waitForToast("发布成功");
        assertTrue(add.isFinishing());
        JsonObject post = server.store.rows("Activity").get(2);
        assertEquals("图书馆的猫", post.get("Contents").getAsString());
        assertEquals(upload.get("Path"), post.getAsJsonArray("Images").get(0));
        assertEquals("美食", post.getAsJsonArray("Topic").get(0).getAsString());
        assertTrue(post.get("IsAnonymous").getAsBoolean());
    }
}
