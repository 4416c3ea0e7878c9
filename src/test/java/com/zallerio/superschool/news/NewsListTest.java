/*
 * Checks the 资讯 tab's pages and list actions. It covers HomeFragment's pinned and regular rows,
 * liking once and then again, opening an item, and switching to the other two category pages. It
 * also checks that a guest's like leads to login. Paging is tested with pull gestures, including
 * after the activity is stopped and restarted. addNews puts rows straight into the server's
 * Information table, so there is more than one page of data to page through.
 */
package com.zallerio.superschool.news;

import android.view.View;
import android.widget.ListAdapter;

import com.google.gson.JsonObject;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.MainActivity;
import com.zallerio.superschool.activity.infomation.InfomationShowActivity;
import com.zallerio.superschool.fragment.FragmentMessageChildFragment;
import com.zallerio.superschool.fragment.FragmentMessageSecondFragment;
import com.zallerio.superschool.fragment.HomeFragment;
import com.zallerio.superschool.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 资讯 tab's three pages list the server's news; like and share from the list. */
@RunWith(RobolectricTestRunner.class)
public class NewsListTest extends NewsAreaTest {

    @Test
    public void theNewsTabListsEachCategoryAndLikesFromTheList() throws Exception {
        logIn("13800000001", "123456");
        MainActivity main = launch();
        HomeFragment home = fragment(main.getSupportFragmentManager(), HomeFragment.class);
        // Two seeded rows: the pinned one first with its info line hidden, then the regular item
        // whose info text is shown.
        rows(home, R.id.list_view_recommend, 2);
        View pinned = row(home, R.id.list_view_recommend, 0);
        assertText("图书馆延长开放时间", pinned, R.id.item_home_title);
        assertEquals(View.GONE, pinned.findViewById(R.id.item_home_info).getVisibility());
        View first = row(home, R.id.list_view_recommend, 1);
        assertText("全体新生参加了开学典礼。", first, R.id.item_home_info);

        first.findViewById(R.id.item_home_like).performClick();
        waitForToast("点赞成功");
        // The first like succeeds and a freshly laid-out row shows a count of 1. A second tap is
        // answered with 已点赞 instead of another like.
        assertText("1", row(home, R.id.list_view_recommend, 1), R.id.item_home_like);
        row(home, R.id.list_view_recommend, 1).findViewById(R.id.item_home_like).performClick();
        waitForToast("已点赞");
        // getNextStartedActivity returns the earliest queued intent, so the check below also
        // requires that share start no other screen first.
        row(home, R.id.list_view_recommend, 1).findViewById(R.id.item_home_share).performClick();
        row(home, R.id.list_view_recommend, 1).findViewById(R.id.item_home_title).performClick();
        assertEquals(InfomationShowActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The radio buttons switch pages within the same activity. Each page is a different
        // fragment class, so it is found anew.
        main.findViewById(R.id.radio_button_message_message).performClick();
        ShadowLooper.idleMainLooper();
        FragmentMessageChildFragment second = fragment(main.getSupportFragmentManager(), FragmentMessageChildFragment.class);
        rows(second, R.id.list_view_recommend, 1);
        assertText("校园招聘会本周五举行", row(second, R.id.list_view_recommend, 0), R.id.item_home_title);
        main.findViewById(R.id.radio_button_message_list).performClick();
        ShadowLooper.idleMainLooper();
        FragmentMessageSecondFragment third = fragment(main.getSupportFragmentManager(), FragmentMessageSecondFragment.class);
        rows(third, R.id.list_view_recommend, 1);
        assertText("四六级报名开始", row(third, R.id.list_view_recommend, 0), R.id.item_home_title);
    }

    @Test
    public void aGuestsLikeOpensLogin() throws Exception {
        MainActivity main = launch();
        HomeFragment home = fragment(main.getSupportFragmentManager(), HomeFragment.class);
        rows(home, R.id.list_view_recommend, 2);
        // With no logIn, liking sends the user to LoginActivity and closes MainActivity.
        row(home, R.id.list_view_recommend, 0).findViewById(R.id.item_home_like).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void pullingPagesThroughTheServersRowsAndStopsAtTheEnd() throws Exception {
        // 25 added rows plus the two seeded ones make 27. The first load shows 20, and one pull up
        // adds the remaining 7, so item 26 is the seeded 新学期开学典礼举行.
        addNews(25);
        MainActivity main = launch();
        HomeFragment home = fragment(main.getSupportFragmentManager(), HomeFragment.class);
        View refresh = home.getView().findViewById(R.id.refresh_view_client_fragment);
        rows(home, R.id.list_view_recommend, 20);
        pull(refresh, -200);
        ListAdapter all = rows(home, R.id.list_view_recommend, 27);
        assertEquals("新学期开学典礼举行", ((com.zallerio.superschool.entity.HomeInfomationResponse.ResultBean.HomeBean) all.getItem(26)).getInfo_Title());
        pull(refresh, -200);
        // A second pull up finds nothing more: the test waits for the loading dialog to close, and
        // the count stays at 27.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        rows(home, R.id.list_view_recommend, 27);
        // A pull down refreshes back to the first page of 20.
        pull(refresh, 200);
        rows(home, R.id.list_view_recommend, 20);
    }

    @Test
    public void afterLeavingAndReturningLoadMoreFetchesTheSecondPageAgain() throws Exception {
        addNews(25);
        // Kept as a controller so the lifecycle can be driven below.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup().visible();
        HomeFragment home = fragment(screen.get().getSupportFragmentManager(), HomeFragment.class);
        View refresh = home.getView().findViewById(R.id.refresh_view_client_fragment);
        rows(home, R.id.list_view_recommend, 20);
        pull(refresh, -200);
        rows(home, R.id.list_view_recommend, 27);
        // After stopping and restarting, the list reloads its first 20 rows. The next pull up must
        // ask for page two again and reach 27 rather than skip ahead.
        screen.pause().stop().restart().start().resume();
        rows(home, R.id.list_view_recommend, 20);
        pull(refresh, -200);
        rows(home, R.id.list_view_recommend, 27);
    }

    private void addNews(int count) {
        for (int i = 0; i < count; i++) {
            JsonObject o = new JsonObject();
            // Each row has type 1, a title of 资讯 plus its index, and is not pinned. It is stored
            // along with the ID and Info_CreateTime column names.
            o.addProperty("Type", "1");
            o.addProperty("Info_Title", "资讯" + i);
            o.addProperty("Info_IsTop", 0);
            server.store.add("Information", "ID", "Info_CreateTime", o);
        }
    }
}
