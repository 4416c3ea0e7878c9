/*
 * Covers ZoneShowActivity, the post detail screen. Tests reach it either directly with an id extra
 * or, in openFromList, by tapping a row of MainActivity's 作品 page and building the started intent.
 * The first test opens the screen with no active network, checks the offline toast, restores the
 * network and sends a comment. The second adds an image to post 2 in the store, then checks the
 * photo viewer, collect, like, share, a comment with a reply and a like, the empty-comment
 * refusal, and the topic link. Both tests reuse NewsShowTest's send and group helpers because the
 * screen uses the same panel and comment list ids.
 */
package com.zallerio.superschool.news;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.MainActivity;
import com.zallerio.superschool.activity.TopicZoneActivity;
import com.zallerio.superschool.activity.ZoneShowActivity;
import com.zallerio.superschool.fragment.ZoneWorksFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A post's page: open a photo, like, collect, comment, reply, like a comment; its topic opens the topic's page. */
@RunWith(RobolectricTestRunner.class)
public class ZoneShowTest extends NewsAreaTest {

    /** Opens the post at the row of the 作品 page, as a tap on it does. */
    static ZoneShowActivity openFromList(int position) throws InterruptedException {
        // Tab 1 is the 动态 tab, whose 作品 page is looked up below.
        MainActivity main = launch();
        tab(main, 1);
        ZoneWorksFragment works = fragment(main.getSupportFragmentManager(), ZoneWorksFragment.class);
        rows(works, R.id.list_view_recommend, 2);
        ((ListView) works.getView().findViewById(R.id.list_view_recommend)).performItemClick(null, position, 0);
        // The tapped row's intent carries the post id; it is built by hand because Robolectric
        // only records started activities.
        Intent intent = shadowOf(main).getNextStartedActivity();
        ZoneShowActivity show = Robolectric.buildActivity(ZoneShowActivity.class, intent).setup().visible().get();
        // The post text fills in only after the post loads, so callers never see an empty content
        // view.
        waitFor(() -> text(show, R.id.tv_comment_groupcontent).length() > 0);
        return show;
    }

    @Test
    public void aCommentSentOnAPostOpenedOfflineIsAnswered() throws Exception {
        logIn("13800000001", "123456");
        // The active network info is kept so it can be restored once the screen has opened
        // offline.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        // With no active network, opening the screen shows 网络开小差了，请检查网络状况！ as its latest toast.
        shadowOf(manager).setActiveNetworkInfo(null);
        ZoneShowActivity show = open(ZoneShowActivity.class, "id", "2");
        assertEquals("网络开小差了，请检查网络状况！", ShadowToast.getTextOfLatestToast());
        // The network is back before commenting, and the expected answer is 评论的内容不存在 rather than
        // 评论成功.
        shadowOf(manager).setActiveNetworkInfo(online);
        click(show, R.id.ll_info_comment);
        NewsShowTest.send(show.findViewById(R.id.info_input_panel), "我去");
        waitForToast("评论的内容不存在");
    }

    @Test
    public void readsLikesCollectsCommentsRepliesAndOpensItsTopic() throws Exception {
        JsonArray images = new JsonArray();
        images.add("/Upload/1/cat.jpg");
        // find hands back the stored post 2, and the Images array added to it is what the screen
        // later shows. It must be added before the screen opens.
        server.store.find("Activity", "Activity_ID", "2").add("Images", images);
        logIn("13800000001", "123456");
        ZoneShowActivity show = openFromList(0);
        assertEquals("wangwu", text(show, R.id.tv_itemnzone_groupuser));
        assertEquals("周末一起去爬香山，有人吗 #运动# ", text(show, R.id.tv_comment_groupcontent));

        GridView photos = (GridView) show.findViewById(R.id.gv_comment_imgs);
        assertEquals(1, photos.getAdapter().getCount());
        photos.performItemClick(null, 0, 0);
        Intent viewer = shadowOf(show).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // The viewer intent's data is the test server's base URL followed by the stored image
        // path, so stored image paths are relative to the server root.
        assertEquals("http://127.0.0.1:" + server.getPort() + "/Upload/1/cat.jpg", viewer.getDataString());

        click(show, R.id.iv_common_right);
        waitForToast("收藏成功");
        click(show, R.id.ll_info_like);
        waitForToast("点赞成功");
        // Share is only clicked here; nothing it does is checked.
        click(show, R.id.ll_info_share);

        click(show, R.id.ll_info_comment);
        NewsShowTest.send(show.findViewById(R.id.info_input_panel), "我去");
        waitForToast("评论成功");
        ExpandableListView comments = (ExpandableListView) show.findViewById(R.id.el_comment_parent);
        waitFor(() -> comments.getExpandableListAdapter() != null && comments.getExpandableListAdapter().getGroupCount() == 1);
        // The reply is sent through the group's comment button and must appear as child 0 of group
        // 0.
        NewsShowTest.group(comments, 0).findViewById(R.id.tv_comment_comment).performClick();
        NewsShowTest.send(show.findViewById(R.id.info_input_panel), "带上我");
        waitFor(() -> comments.getExpandableListAdapter().getChildrenCount(0) == 1);
        TextView reply = (TextView) comments.getExpandableListAdapter().getChildView(0, 0, true, null, comments).findViewById(R.id.tv_comment_childcontent);
        assertEquals("带上我", reply.getText().toString());
        NewsShowTest.group(comments, 0).findViewById(R.id.tv_comment_like).performClick();
        waitForToast("点赞成功");

        click(show, R.id.ll_info_comment);
        // An empty string is refused with the same toast as whitespace in NewsShowTest, read
        // without a wait.
        NewsShowTest.send(show.findViewById(R.id.info_input_panel), "");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());

        // The " #运动# " part of the content is a ClickableSpan. Calling the first span's onClick
        // acts as a tap on that text; it starts TopicZoneActivity with topic 运动.
        TextView content = (TextView) show.findViewById(R.id.tv_comment_groupcontent);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[0].onClick(content);
        ShadowLooper.idleMainLooper();
        // The topic page is only checked through its intent here; TopicTest opens it with the same
        // extras.
        Intent topic = shadowOf(show).getNextStartedActivity();
        assertEquals(TopicZoneActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("运动", topic.getStringExtra("topic"));
    }
}
