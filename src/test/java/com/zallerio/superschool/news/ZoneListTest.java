/*
 * Exercises MainActivity's 动态 tab. postsTab launches the main screen on tab 1. page clicks a radio
 * button inside FragmentPhonelistFragment's view to switch sub-page. option opens a works row's
 * dialog through its school name and clicks one entry. The first test reads the 本校, 作品 and 关注
 * pages. The second likes a post, goes through the dialog's collect, follow and report options,
 * checks the 关注 page on a second MainActivity, then hides the post and blocks a school until the
 * list is empty, including after a pull to refresh.
 */
package com.zallerio.superschool.news;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.AddComplaintActivity;
import com.zallerio.superschool.activity.MainActivity;
import com.zallerio.superschool.activity.ZoneShowActivity;
import com.zallerio.superschool.fragment.FragmentPhonelistFragment;
import com.zallerio.superschool.fragment.ZoneConcernFragment;
import com.zallerio.superschool.fragment.ZoneSelfSchoolFragment;
import com.zallerio.superschool.fragment.ZoneWorksFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The 动态 tab's pages 本校 / 作品 / 关注, and a row's actions. */
@RunWith(RobolectricTestRunner.class)
public class ZoneListTest extends NewsAreaTest {

    static MainActivity postsTab() {
        MainActivity main = launch();
        tab(main, 1);
        return main;
    }

    /** Picks the 动态 tab's page by its radio button. */
    static void page(MainActivity main, int radio) {
        // The radio buttons live in FragmentPhonelistFragment's view. Callers idle the looper
        // after the click so the chosen page's fragment exists before they look it up.
        fragment(main.getSupportFragmentManager(), FragmentPhonelistFragment.class).getView().findViewById(radio).performClick();
    }

    /** Taps the row's school name and then the option of the dialog that opens. */
    static void option(ZoneWorksFragment works, int position, int option) {
        row(works, R.id.list_view_recommend, position).findViewById(R.id.tv_itemnzone_groupschool).performClick();
        // The dialog opened by the school-name tap is the latest dialog; its options are the views
        // tv_dialog_zone_option1 to tv_dialog_zone_option7.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(option).performClick();
        // Runs the option's posted work before the caller waits for its toast or reads the started
        // intent.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void thePostsTabListsTheSchoolsAllAndFollowedPosts() throws Exception {
        logIn("13800000001", "123456");
        MainActivity main = postsTab();
        ZoneSelfSchoolFragment school = fragment(main.getSupportFragmentManager(), ZoneSelfSchoolFragment.class);
        // The 本校 page lists one post by the logged-in user, with the topic appended to its text.
        rows(school, R.id.list_view_zone, 1);
        View mine = row(school, R.id.list_view_zone, 0);
        assertText("zhangsan", mine, R.id.tv_itemnzone_groupuser);
        assertText("北京大学", mine, R.id.tv_itemnzone_groupschool);
        assertText("食堂新开了麻辣烫窗口，味道不错 #美食# ", mine, R.id.tv_comment_groupcontent);

        // The looper is idled so the page switch's fragment work runs before the lookup.
        page(main, R.id.radio_button_message_message);
        ShadowLooper.idleMainLooper();
        ZoneWorksFragment works = fragment(main.getSupportFragmentManager(), ZoneWorksFragment.class);
        rows(works, R.id.list_view_recommend, 2);
        assertText("清华大学", row(works, R.id.list_view_recommend, 0), R.id.tv_itemnzone_groupschool);
        ((android.widget.ListView) works.getView().findViewById(R.id.list_view_recommend)).performItemClick(null, 0, 0);
        // Row 0 of the 作品 page is post 2; tapping it starts ZoneShowActivity with that id as the
        // string extra id.
        Intent show = shadowOf(main).getNextStartedActivity();
        assertEquals(ZoneShowActivity.class.getName(), show.getComponent().getClassName());
        assertEquals("2", show.getStringExtra("id"));

        page(main, R.id.radio_button_message_list);
        ShadowLooper.idleMainLooper();
        ZoneConcernFragment followed = fragment(main.getSupportFragmentManager(), ZoneConcernFragment.class);
        // Nothing is followed yet in this test, so the 关注 page shows its tv_no_school view.
        waitFor(() -> followed.getView().findViewById(R.id.tv_no_school).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aRowLikesCollectsFollowsHidesBlocksAndReports() throws Exception {
        logIn("13800000001", "123456");
        MainActivity main = postsTab();
        page(main, R.id.radio_button_message_message);
        ShadowLooper.idleMainLooper();
        ZoneWorksFragment works = fragment(main.getSupportFragmentManager(), ZoneWorksFragment.class);
        rows(works, R.id.list_view_recommend, 2);

        // A like from the row raises the row's tv_comment_like count to 1; the row view is fetched
        // again so the refreshed value is read.
        row(works, R.id.list_view_recommend, 0).findViewById(R.id.tv_comment_like).performClick();
        waitForToast("点赞成功");
        assertText("1", row(works, R.id.list_view_recommend, 0), R.id.tv_comment_like);
        // Option 1 answers 收藏成功. Options 4 and 5 both answer 关注成功.
        option(works, 0, R.id.tv_dialog_zone_option1);
        waitForToast("收藏成功");
        option(works, 0, R.id.tv_dialog_zone_option4);
        waitForToast("关注成功");
        option(works, 0, R.id.tv_dialog_zone_option5);
        waitForToast("关注成功");
        // Option 7 gives no toast; it starts AddComplaintActivity with the post id in the
        // ActivityID extra.
        option(works, 0, R.id.tv_dialog_zone_option7);
        Intent report = shadowOf(main).getNextStartedActivity();
        assertEquals(AddComplaintActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("2", report.getStringExtra("ActivityID"));

        // A second MainActivity's 关注 page lists one post, so the follows above were saved on the
        // server. works still belongs to the first MainActivity and is used again below.
        MainActivity again = postsTab();
        page(again, R.id.radio_button_message_list);
        ShadowLooper.idleMainLooper();
        rows(fragment(again.getSupportFragmentManager(), ZoneConcernFragment.class), R.id.list_view_recommend, 1);

        // Hiding row 0 drops the list from 2 rows to 1. Blocking the remaining row's school then
        // leaves 0, so blocking removes every row of that school.
        option(works, 0, R.id.tv_dialog_zone_option2);
        waitForToast("已屏蔽该动态");
        rows(works, R.id.list_view_recommend, 1);
        option(works, 0, R.id.tv_dialog_zone_option3);
        waitForToast("已屏蔽该学校");
        rows(works, R.id.list_view_recommend, 0);
        // A pull of 200 on the refresh view reloads the list. The wait lets the latest dialog
        // close before counting, and the list stays empty after the reload.
        pull(works.getView().findViewById(R.id.refresh_view_client_fragment), 200);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        rows(works, R.id.list_view_recommend, 0);
    }
}
