/*
 * Drives the 资讯 news detail screen under Robolectric against the test server the base class holds.
 * openFromList launches the main screen, taps a row of the home fragment's recommend list, and
 * builds InfomationShowActivity from the intent that tap queued, returning only once the title has
 * text. send types into the first child of the comment panel, clicks its second child, then idles
 * the main looper. group renders one comment group straight from the adapter. Both tests log in
 * before opening the screen; the second then clears the saved token so the next screen acts as a
 * guest.
 */
package com.zallerio.superschool.news;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.MainActivity;
import com.zallerio.superschool.activity.infomation.InfomationShowActivity;
import com.zallerio.superschool.fragment.HomeFragment;
import com.zallerio.superschool.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A news item's page: like, collect, comment, reply and like a comment. */
@RunWith(RobolectricTestRunner.class)
public class NewsShowTest extends NewsAreaTest {

    /** Opens the news item at the row of the 资讯 list, as a tap on it does. */
    static InfomationShowActivity openFromList(int position) throws InterruptedException {
        // The intent read below is taken from this activity's shadow, so the row tap has to happen
        // inside this activity's fragment.
        MainActivity main = launch();
        HomeFragment home = fragment(main.getSupportFragmentManager(), HomeFragment.class);
        // rows is given the expected count of 2 before any row is looked up, so 0 and 1 are the
        // positions callers may pass.
        rows(home, R.id.list_view_recommend, 2);
        // The click goes to the row's ll_home_item child rather than to the list item, so that
        // view's listener is the one that starts the detail screen.
        row(home, R.id.list_view_recommend, position).findViewById(R.id.ll_home_item).performClick();
        // Robolectric records started activities instead of launching them, so the queued intent
        // is built by hand below with the extras the row put in it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        InfomationShowActivity show = Robolectric.buildActivity(InfomationShowActivity.class, intent).setup().visible().get();
        // The title is filled only after the detail data arrives; returning earlier would let
        // callers assert on an empty title.
        waitFor(() -> text(show, R.id.tv_info_title).length() > 0);
        return show;
    }

    /** Types into the comment panel and presses its send button. */
    static void send(View panel, String text) {
        ((TextView) ((ViewGroup) panel).getChildAt(0)).setText(text);
        ((ViewGroup) panel).getChildAt(1).performClick();
        // Runs the work the send click posted to the main thread before the caller checks toasts
        // or lists.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Passing a null convertView builds a fresh view from the adapter's current data, so callers
     * call this again after the data changes instead of reusing an older view.
     */
    static View group(ExpandableListView list, int position) {
        return list.getExpandableListAdapter().getGroupView(position, true, null, list);
    }

    @Test
    public void readsLikesCollectsCommentsAndReplies() throws Exception {
        logIn("13800000001", "123456");
        InfomationShowActivity show = openFromList(1);
        assertEquals("新学期开学典礼举行", text(show, R.id.tv_info_title));

        // Collect goes through the title bar's right icon. The item is then liked twice: the first
        // like answers 点赞成功, the second answers 已点赞 (already liked) instead of a second success.
        click(show, R.id.iv_common_right);
        waitForToast("收藏成功");
        click(show, R.id.ll_info_like);
        waitForToast("点赞成功");
        click(show, R.id.ll_info_like);
        waitForToast("已点赞");

        // Tapping comment makes the input panel visible; send depends on its child order, text
        // field first and send button second.
        click(show, R.id.ll_info_comment);
        View panel = show.findViewById(R.id.info_input_panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        send(panel, "写得好");
        waitForToast("评论成功");
        ExpandableListView comments = (ExpandableListView) show.findViewById(R.id.el_comment_parent);
        // The list starts without an adapter, so the wait checks for the adapter as well as for
        // exactly one group, the comment just sent.
        waitFor(() -> comments.getExpandableListAdapter() != null && comments.getExpandableListAdapter().getGroupCount() == 1);
        View first = group(comments, 0);
        assertEquals("写得好", ((TextView) first.findViewById(R.id.tv_comment_groupcontent)).getText().toString());
        assertEquals("zhangsan", ((TextView) first.findViewById(R.id.tv_comment_groupuser)).getText().toString());

        // The group's comment button reuses the same input panel for a reply, which then appears
        // as child 0 of group 0 with the sender in tv_comment_childuser2.
        first.findViewById(R.id.tv_comment_comment).performClick();
        send(panel, "同意");
        waitFor(() -> comments.getExpandableListAdapter().getChildrenCount(0) == 1);
        ExpandableListAdapter adapter = comments.getExpandableListAdapter();
        View reply = adapter.getChildView(0, 0, true, null, comments);
        assertEquals("同意", ((TextView) reply.findViewById(R.id.tv_comment_childcontent)).getText().toString());
        assertEquals("zhangsan", ((TextView) reply.findViewById(R.id.tv_comment_childuser2)).getText().toString());

        // A fresh group view is built because the adapter's data changed when the reply was added
        // after first was made.
        group(comments, 0).findViewById(R.id.tv_comment_like).performClick();
        waitForToast("点赞成功");
    }

    @Test
    public void anEmptyCommentIsRefusedAndAGuestIsSentToLogin() throws Exception {
        logIn("13800000001", "123456");
        InfomationShowActivity show = openFromList(0);
        click(show, R.id.ll_info_comment);
        // Two spaces are refused as empty input. The toast is read directly, with no wait, because
        // the refusal happens on the click and send has already idled the looper. The CommentInfo
        // table staying empty shows that nothing reached the server.
        send(show.findViewById(R.id.info_input_panel), "  ");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.rows("CommentInfo").isEmpty());

        // With an empty saved token, a like on the new detail screen starts LoginActivity and
        // finishes the detail screen.
        com.zallerio.superschool.app.App.getInstance().saveUserToken("");
        InfomationShowActivity guest = openFromList(0);
        click(guest, R.id.ll_info_like);
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guest.isFinishing());
    }
}
