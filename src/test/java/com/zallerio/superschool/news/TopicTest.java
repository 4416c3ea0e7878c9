/*
 * Tests the topic screens against the test server's store. The first test seeds a newer post
 * tagged 运动 and a like Mark, then opens TopicZoneActivity with the extras a post's topic link
 * sends. It checks the by-heat page, switches the radio to the by-date page, then follows the
 * topic and watches the follower count go from 0 to 1. The second test reaches the topic grid from
 * MyCenterActivity and toggles the first topic's follow state twice.
 */
package com.zallerio.superschool.news;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.TopicZoneActivity;
import com.zallerio.superschool.activity.mine.MyCenterActivity;
import com.zallerio.superschool.activity.mine.TopicMineActivity;
import com.zallerio.superschool.fragment.ZoneHotFragment;
import com.zallerio.superschool.fragment.ZoneNewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A topic's page lists its posts by heat and by date and follows the topic; manage followed topics. */
@RunWith(RobolectricTestRunner.class)
public class TopicTest extends NewsAreaTest {

    /**
     * Rows on both pages show the post text in tv_comment_groupcontent with the topic appended as
     * " #topic# ", which is why the expected strings end that way.
     */
    static String title(android.support.v4.app.Fragment page, int list, int position) {
        return text(row(page, list, position), R.id.tv_comment_groupcontent);
    }

    @Test
    public void aTopicsPageSortsItsPostsAndFollowsIt() throws Exception {
        // A newly stored post in topic 运动. It is expected first on the by-date page, while the
        // by-heat page still leads with a seeded post.
        JsonObject newer = new JsonObject();
        newer.addProperty("Contents", "夜跑");
        JsonArray topic = new JsonArray();
        topic.add("运动");
        newer.add("Topic", topic);
        newer.addProperty("MemberID", "1");
        newer.addProperty("SchoolName", "北京大学");
        server.store.add("Activity", "Activity_ID", "Activity_CreateTime", newer);
        // A like of kind ActivityLike on post 2 by member 3, added as a Mark row. The by-heat page
        // is expected to lead with that post rather than with the newer one.
        JsonObject like = new JsonObject();
        like.addProperty("Kind", "ActivityLike");
        like.addProperty("Target", "2");
        like.addProperty("MemberID", "3");
        server.store.rows("Mark").add(like);

        logIn("13800000001", "123456");
        // Started as ZoneShowTest sees a post's topic start it.
        TopicZoneActivity page = Robolectric.buildActivity(TopicZoneActivity.class,
                new Intent().putExtra("topic", "运动").putExtra("type", 1)).setup().visible().get();
        // The follower count arrives from the server after setup; it reads 0 until the topic is
        // followed.
        waitFor(() -> "0人关注".equals(text(page, R.id.tv_add_friend_memberschool)));
        assertEquals("运动", text(page, R.id.tv_add_friend_membername));

        ZoneHotFragment hot = fragment(page.getSupportFragmentManager(), ZoneHotFragment.class);
        rows(hot, R.id.list_view_zone, 2);
        assertEquals("周末一起去爬香山，有人吗 #运动# ", title(hot, R.id.list_view_zone, 0));
        // The message radio switches to the by-date fragment, so that fragment is looked up only
        // after the click.
        click(page, R.id.radio_button_message_message);
        ZoneNewFragment fresh = fragment(page.getSupportFragmentManager(), ZoneNewFragment.class);
        rows(fresh, R.id.list_view_recommend, 2);
        assertEquals("夜跑 #运动# ", title(fresh, R.id.list_view_recommend, 0));

        // After following, the count text changes once the page reloads it, so this is a wait
        // rather than a plain assert.
        click(page, R.id.tv_add_friend_concern);
        waitForToast("关注成功");
        waitFor(() -> "1人关注".equals(text(page, R.id.tv_add_friend_memberschool)));
    }

    @Test
    public void myTopicsFollowAndUnfollowOnATap() throws Exception {
        logIn("13800000001", "123456");
        MyCenterActivity center = open(MyCenterActivity.class);
        // The talk-manage row starts TopicMineActivity; the started intent is built by hand.
        click(center, R.id.relative_layout_talk_manage);
        TopicMineActivity mine = Robolectric.buildActivity(TopicMineActivity.class, shadowOf(center).getNextStartedActivity()).setup().visible().get();
        GridView grid = (GridView) mine.findViewById(R.id.gv_add_zone_pic);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
        assertEquals("美食", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.menuitem_sort_right)).getText().toString());

        // Each tap toggles the first topic. The first tap follows it and the grid reloads with
        // IsFollow 1 on item 0; the second tap unfollows it and the value returns to 0. The count
        // staying at 3 shows the grid lists every topic, not only followed ones.
        grid.performItemClick(null, 0, 0);
        waitForToast("您已成功关注该话题");
        waitFor(() -> grid.getAdapter().getCount() == 3 && ((com.zallerio.superschool.entity.TopicResponse.ResultBean.TopicBean) grid.getAdapter().getItem(0)).getIsFollow() == 1);
        grid.performItemClick(null, 0, 0);
        waitForToast("取消关注成功");
        waitFor(() -> ((com.zallerio.superschool.entity.TopicResponse.ResultBean.TopicBean) grid.getAdapter().getItem(0)).getIsFollow() == 0);
    }
}
