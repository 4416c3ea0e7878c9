package com.zallerio.superschool.message;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SearchView;

import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.AddFriendActivity;
import com.zallerio.superschool.activity.HelpShowActivity;
import com.zallerio.superschool.activity.MainActivity;
import com.zallerio.superschool.activity.MsgHelpResultActivity;
import com.zallerio.superschool.activity.SearchActivity;
import com.zallerio.superschool.activity.SearchDetailActivity;
import com.zallerio.superschool.entity.FriendInfomationResponse;
import com.zallerio.superschool.fragment.FragmentClientFragment;
import com.zallerio.superschool.fragment.FragmentWorkFragment;
import com.zallerio.superschool.fragment.MsgFriFragment;
import com.zallerio.superschool.fragment.MsgHelpFragment;
import com.zallerio.superschool.fragment.MsgSysFragment;
import com.zallerio.superschool.login.LoginActivity;
import com.zallerio.superschool.login.StandInServerTest;
import com.starrtc.demo.demo.im.c2c.C2CActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages, friends and chat, from MainActivity's 消息 and 好友 tabs against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MessagesAndFriendsTest extends StandInServerTest {

    /**
     * Set by the latest tab call and read by messagePage, friendList and the tests after it; a
     * second tab call replaces the screen whose started intents a test inspects.
     */
    private MainActivity main;

    /** MainActivity with the bottom tab at index shown (2 消息, 3 好友). */
    private MainActivity tab(int index) {
        // A new activity per call sends every page load through the full create and resume path
        // again, which is how a test sees data written by an earlier step, such as a chat sent
        // before the recent-chats page opens.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom_view_main)).getChildAt(index).performClick();
        // Runs the work the tab click posted, so the tab's fragment is attached before find looks
        // for it.
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * Returns the first fragment held directly by this manager that is an instance of type. Unlike
     * NewsAreaTest.fragment, it does not descend into child managers, and it fails the test
     * instead of returning null.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments())
            if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** The 消息 tab's page, chosen through its radio button. */
    private ListView messagePage(int button, Class<? extends Fragment> page, int list) {
        // Index 2 is the 消息 tab, opened on a new MainActivity.
        tab(2);
        FragmentClientFragment messages = find(main.getSupportFragmentManager(), FragmentClientFragment.class);
        // The radio button switches the inner page, and that page lives in the messages fragment's
        // child manager, hence the second find on getChildFragmentManager.
        messages.getView().findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        return (ListView) find(messages.getChildFragmentManager(), page).getView().findViewById(list);
    }

    private ListView friendList() {
        // Index 3 is the 好友 tab, whose FragmentWorkFragment sits directly in the activity's
        // manager; its list_view_zone holds the member's friends.
        return (ListView) find(tab(3).getSupportFragmentManager(), FragmentWorkFragment.class).getView().findViewById(R.id.list_view_zone);
    }

    private static void clickRow(ListView list, String text) throws InterruptedException {
        // Rows arrive from the server asynchronously, so this waits for an adapter and a row with
        // the text; a click made earlier would find nothing.
        waitFor(() -> list.getAdapter() != null && shadowOf(list).findIndexOfItemContainingText(text) >= 0);
        shadowOf(list).clickFirstItemContainingText(text);
        // Idles so that the item click's posted work, including any startActivity, has run before
        // the caller reads started().
        ShadowLooper.idleMainLooper();
    }

    private static <T extends Activity> T follow(Intent intent, Class<T> screen) {
        // The target class is checked before building, so a wrong screen fails here with both
        // class names rather than later with a bad cast or a missing view.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The activity is built from the very intent that was started, so its extras reach it as
        // they would on a device.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent started(Activity a) {
        // getNextStartedActivity removes the intent it returns, so a second call on the same
        // activity gives the next intent, or null when none is left.
        return shadowOf(a).getNextStartedActivity();
    }

    private static SearchDetailActivity search(SearchActivity search, String text) throws InterruptedException {
        ((SearchView) search.findViewById(R.id.searchView_friend)).setQuery(text, false);
        // Submitting leaves SearchActivity open. waitForStart hands back the intent it started, so
        // one SearchActivity can run several searches in a row.
        click(search, R.id.btn_search_now);
        return follow(waitForStart(search), SearchDetailActivity.class);
    }

    @Test
    public void systemMessagesListTheMembersOwn() throws Exception {
        logIn("13800000001", "123456");
        ListView list = messagePage(R.id.radio_button_message_home, MsgSysFragment.class, R.id.list_view_zone);
        // A count of exactly one both waits for the load and shows that no other member's system
        // messages are listed.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals(0, shadowOf(list).findIndexOfItemContainingText("欢迎使用，绑定学校后可以查看本校动态。"));
    }

    @Test
    public void paidHelpMessageOpensTheResultAndConfirmsTheTask() throws Exception {
        logIn("13800000001", "123456");
        ListView list = messagePage(R.id.radio_button_message_list, MsgHelpFragment.class, R.id.list_view_zone);
        // The 酬帮接单 row is the help message for task 801, which the last assertion checks.
        clickRow(list, "酬帮接单");
        MsgHelpResultActivity result = follow(started(main), MsgHelpResultActivity.class);
        // The finish button becomes visible only once the task's state has loaded, so clicking any
        // earlier would hit a hidden view.
        waitFor(() -> result.findViewById(R.id.btn_finish).isShown());
        click(result, R.id.btn_finish);
        waitForToast("确认完成");
        // The toast comes first and the button text turns to 已完成 afterwards, so both are waited
        // for rather than asserted at once.
        waitFor(() -> "已完成".equals(text(result, R.id.btn_finish)));
        // The confirm button opens the task itself: the started intent must name HelpShowActivity
        // and carry the task id 801 as a string extra.
        click(result, R.id.btn_fragment_sui_confirm);
        Intent show = started(result);
        assertEquals(HelpShowActivity.class.getName(), show.getComponent().getClassName());
        assertEquals("801", show.getStringExtra("id"));
    }

    @Test
    public void onlyThePublisherConfirms() throws Exception {
        logIn("13800000002", "654321");
        // Opened directly with the extras the message row would pass: title, content and task id
        // 801.
        MsgHelpResultActivity result = open(MsgHelpResultActivity.class, "title", "酬帮接单", "content", "抢单", "id", "801");
        waitFor(() -> result.findViewById(R.id.btn_finish).isShown());
        click(result, R.id.btn_finish);
        // 13800000002 did not publish task 801, so the server refuses and the button keeps its
        // 确认完成 text.
        waitForToast("只有发布者可以确认完成");
        assertEquals("确认完成", text(result, R.id.btn_finish));
    }

    @Test
    public void grabbingATaskWritesTheMessagesOfBothMembers() throws Exception {
        logIn("13800000001", "123456");
        HelpShowActivity task = open(HelpShowActivity.class, "id", "1");
        // Waiting for the publisher name lisi makes sure task 1 has loaded before the grab click.
        waitFor(() -> "lisi".equals(text(task, R.id.item_msghelp_name)));
        click(task, R.id.item_help_grab);
        waitForToast("抢单成功");
        // The grabber's own help list now holds a 抢单成功 row; its screen names the publisher and
        // carries task id 1.
        clickRow(messagePage(R.id.radio_button_message_list, MsgHelpFragment.class, R.id.list_view_zone), "抢单成功");
        MsgHelpResultActivity grabbed = follow(started(main), MsgHelpResultActivity.class);
        assertEquals("你已抢到lisi发布的任务，请尽快完成。", text(grabbed, R.id.tv_content));
        assertEquals("1", grabbed.getIntent().getStringExtra("id"));

        // Logging in as the publisher shows the other side: a 酬帮接单 message that names the grabber
        // zhangsan and the task's title.
        logIn("13800000002", "654321");
        clickRow(messagePage(R.id.radio_button_message_list, MsgHelpFragment.class, R.id.list_view_zone), "酬帮接单");
        MsgHelpResultActivity posted = follow(started(main), MsgHelpResultActivity.class);
        assertEquals("你发布的任务“帮我去图书馆还两本书”已被zhangsan抢单，完成后请确认。", text(posted, R.id.tv_content));
    }

    @Test
    public void chatWithAFriendThenReopenItFromRecentChats() throws Exception {
        logIn("13800000001", "123456");
        ListView friends = friendList();
        clickRow(friends, "zhouqi");
        C2CActivity chat = follow(started(main), C2CActivity.class);
        type(chat, android.R.id.edit, "明天一起去图书馆吗");
        click(chat, android.R.id.button1);
        // An empty input after send is the visible sign that the message was accepted.
        assertEquals("", text(chat, android.R.id.edit));

        // Recent chats live on MsgFriFragment, whose list id is list_view_recommend rather than
        // the list_view_zone of the other message pages.
        ListView recent = messagePage(R.id.radio_button_message_message, MsgFriFragment.class, R.id.list_view_recommend);
        clickRow(recent, "明天一起去图书馆吗");
        C2CActivity again = follow(started(main), C2CActivity.class);
        // Reopening from recent chats must pass the same target id 801 and the same name as the
        // friend list did. The chat list's last item must be the sent text, so the message was
        // kept between the two screens.
        assertEquals("801", again.getIntent().getStringExtra("targetId"));
        assertEquals("zhouqi", again.getIntent().getStringExtra("name"));
        ListView said = again.findViewById(android.R.id.list);
        assertEquals("明天一起去图书馆吗", said.getAdapter().getItem(said.getAdapter().getCount() - 1));
    }

    @Test
    public void findAMemberAndAskThemAsAFriend() throws Exception {
        logIn("13800000001", "123456");
        FragmentWorkFragment work = find(tab(3).getSupportFragmentManager(), FragmentWorkFragment.class);
        // For a logged-in member, ll_add_friend starts SearchActivity; aGuestsAddFriendOpensLogin
        // covers the guest case.
        work.getView().findViewById(R.id.ll_add_friend).performClick();
        SearchActivity search = follow(started(main), SearchActivity.class);

        SearchDetailActivity found = search(search, "lisi");
        ListView list = (ListView) found.findViewById(R.id.list_view_zone);
        // Searching by the name lisi finds exactly one member. The row's 添加 button sends the
        // request and closes the result screen.
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).findItemContainingText("添加").findViewById(R.id.tv_itemnzone_requestadd).performClick();
        waitForToast("您的好友请求已发送");
        assertTrue(found.isFinishing());

        // A second request while the first waits is refused with the server's word.
        SearchDetailActivity again = search(search, "13800000002");
        shadowOf((ListView) again.findViewById(R.id.list_view_zone)).findItemContainingText("添加")
                .findViewById(R.id.tv_itemnzone_requestadd).performClick();
        waitForToast("已发送过好友请求，请等待对方同意");
    }

    @Test
    public void addFriendFromAMemberName() throws Exception {
        logIn("13800000002", "654321");
        AddFriendActivity add = open(AddFriendActivity.class, "MemberName", "zhouqi");
        // The school text appearing shows the screen looked the member up from the name alone;
        // finishing after the add button is the only sign of success checked.
        waitFor(() -> "清华大学".equals(text(add, R.id.tv_add_friend_school)));
        click(add, R.id.btn_add_friend_add);
        waitFor(add::isFinishing);
    }

    @Test
    public void searchingAnUnknownNameOrNothingStaysOnTheSearch() throws Exception {
        logIn("13800000001", "123456");
        SearchActivity search = open(SearchActivity.class);
        click(search, R.id.btn_search_now);
        // An empty query is refused with a toast, while an unknown name gets the empty-result
        // toast.
        waitForToast("请输入好友手机号");
        ((SearchView) search.findViewById(R.id.searchView_friend)).setQuery("nobody", false);
        click(search, R.id.btn_search_now);
        waitForToast("搜索的好友信息为空");
        // Neither search started a screen, so the user stays on SearchActivity.
        assertEquals(null, started(search));
    }

    @Test
    public void aGuestsAddFriendOpensLogin() {
        // With no logIn, the add-friend entry sends the guest to LoginActivity and finishes
        // MainActivity.
        tab(3);
        find(main.getSupportFragmentManager(), FragmentWorkFragment.class).getView().findViewById(R.id.ll_add_friend).performClick();
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void acceptARequestAndTheFriendIsListed() throws Exception {
        logIn("13800000001", "123456");
        FragmentWorkFragment work = find(tab(3).getSupportFragmentManager(), FragmentWorkFragment.class);
        work.getView().findViewById(R.id.ll_confirm_friend).performClick();
        Intent next = started(main);
        // The extra is read with a default of true, so it passes only if the entry sets
        // isRequestAdd to false explicitly, choosing the screen's requests mode.
        assertEquals(false, next.getBooleanExtra("isRequestAdd", true));
        SearchDetailActivity requests = follow(next, SearchDetailActivity.class);
        ListView list = (ListView) requests.findViewById(R.id.list_view_zone);
        // Exactly one pending request is expected, from lisi; its row button accepts it.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        shadowOf(list).findItemContainingText("lisi").findViewById(R.id.tv_itemnzone_requestadd).performClick();
        waitForToast("已添加好友");
        // Following the same intent again builds a fresh screen whose reloaded list shows the
        // request as 已同意 in row 0.
        ListView again = (ListView) follow(next, SearchDetailActivity.class).findViewById(R.id.list_view_zone);
        waitFor(() -> again.getAdapter() != null && shadowOf(again).findIndexOfItemContainingText("已同意") == 0);

        // A new MainActivity reloads the friend list. The poll casts each item to
        // FriendInfomationResponse.ResultBean and succeeds once lisi appears at any position.
        MainActivity friendsTab = tab(3);
        waitFor(() -> {
            ListView friends = (ListView) find(friendsTab.getSupportFragmentManager(), FragmentWorkFragment.class).getView().findViewById(R.id.list_view_zone);
            for (int i = 0; friends.getAdapter() != null && i < friends.getAdapter().getCount(); i++)
                if ("lisi".equals(((FriendInfomationResponse.ResultBean) friends.getAdapter().getItem(i)).getMemberName())) return true;
            return false;
        });
    }
}
