package com.zallerio.superschool.help;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SearchView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.AddHelpActivity;
import com.zallerio.superschool.activity.HelpShowActivity;
import com.zallerio.superschool.activity.MainActivity;
import com.zallerio.superschool.activity.OrderCenterActivity;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.fragment.FragmentHelpMeDo;
import com.zallerio.superschool.fragment.FragmentHelpMeSend;
import com.zallerio.superschool.fragment.FragmentMineFragment;
import com.zallerio.superschool.fragment.HelpAllFragment;
import com.zallerio.superschool.fragment.HelpDoneFragment;
import com.zallerio.superschool.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 酬帮 tab, a task's page, publishing and paying, the order centre; against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HelpTasksTest extends PaidScreenTest {

    /**
     * Runs the full create-start-resume lifecycle, then idles the looper so that fragment
     * transactions posted during setup have committed before a test looks for a fragment.
     */
    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * Returns the first fragment of the given type. Throwing AssertionError turns a missing page
     * into a clear test failure instead of a null.
     */
    private static <T> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Main > 酬帮 tab. */
    private static FragmentMineFragment helpTab(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.bottom_view_main)).getChildAt(4).performClick();
        // The tab click posts its fragment switch, and idling commits it so that getFragments
        // includes the tab's page.
        ShadowLooper.idleMainLooper();
        return find(main.getSupportFragmentManager().getFragments(), FragmentMineFragment.class);
    }

    private static ListView list(Fragment page) {
        // Every task page shows its tasks in a ListView with this same id, so one lookup serves
        // the 全部, done and order lists.
        return (ListView) page.getView().findViewById(R.id.list_view_zone);
    }

    /**
     * Reads the grab button's label in the row showing the given content. The label also shows the
     * task's state, such as 已失效 or 已抢单.
     */
    private static String grab(ListView list, String content) {
        return ((TextView) row(list, R.id.item_msghelp_content, content).findViewById(R.id.item_help_grab)).getText().toString();
    }

    /** A task's page opened from the 酬帮 tab's 全部 list. */
    private static HelpShowActivity openTask(String content) throws Exception {
        MainActivity main = main();
        ListView all = list(find(helpTab(main).getChildFragmentManager().getFragments(), HelpAllFragment.class));
        // The 全部 list loads four tasks, and waiting for all of them makes sure the scan below runs
        // over a loaded adapter.
        waitFor(() -> count(all) == 4);
        // Every matching row is clicked, because the loop has no early exit.
        for (int i = 0; i < count(all); i++)
            if (content.equals(((TextView) all.getAdapter().getView(i, null, all).findViewById(R.id.item_msghelp_content)).getText().toString()))
                all.performItemClick(null, i, 0);
        // next builds the task page from the Intent the click started, so the page receives its id
        // extra.
        HelpShowActivity show = next(main);
        // The page fills in from a server reply, so seeing the content shows that the task has
        // loaded.
        waitFor(() -> content.equals(text(show, R.id.item_msghelp_content)));
        return show;
    }

    @Test
    public void browseSearchAndGrabATask() throws Exception {
        logIn("13800000001", "123456");
        FragmentMineFragment tab = helpTab(main());
        ListView all = list(find(tab.getChildFragmentManager().getFragments(), HelpAllFragment.class));
        waitFor(() -> count(all) == 4);

        ((SearchView) tab.getView().findViewById(R.id.searchView_friend)).setQuery("快递", false);
        // The count drops to 1 without any wait, so the query filters the loaded adapter at once,
        // with no server round trip.
        assertEquals(1, count(all));
        assertEquals("帮我把快递送到女生宿舍", ((TextView) all.getAdapter().getView(0, null, all).findViewById(R.id.item_msghelp_content)).getText());
        ((SearchView) tab.getView().findViewById(R.id.searchView_friend)).setQuery("", false);

        // The second radio button switches to the HelpDoneFragment page, whose list holds two
        // tasks.
        tab.getView().findViewById(R.id.radio_button_message_message).performClick();
        ShadowLooper.idleMainLooper();
        ListView doForMe = list(find(tab.getChildFragmentManager().getFragments(), HelpDoneFragment.class));
        waitFor(() -> count(doForMe) == 2);
        // An expired task shows 已失效 where the grab action would be.
        assertEquals("已失效", grab(doForMe, "帮我占自习室的座位"));
        row(doForMe, R.id.item_msghelp_content, "帮我去图书馆还两本书").findViewById(R.id.item_help_grab).performClick();
        waitForToast("抢单成功");
        waitFor(() -> "已抢单".equals(grab(doForMe, "帮我去图书馆还两本书")));
        // On the server, a grab sets Status to 1 and GrabMemberID to the member now logged in,
        // here 1.
        assertEquals(1, row("RaiseFunds", "1").get("Status").getAsInt());
        assertEquals("1", row("RaiseFunds", "1").get("GrabMemberID").getAsString());
    }

    @Test
    public void grabbingFollowsPaymentSexAndLogin() throws Exception {
        logIn("13800000001", "123456");
        ListView all = list(find(helpTab(main()).getChildFragmentManager().getFragments(), HelpAllFragment.class));
        waitFor(() -> count(all) == 4);
        row(all, R.id.item_msghelp_content, "找人陪我练口语").findViewById(R.id.item_help_grab).performClick();
        // Toasts checked without a wait come from checks the screen makes before any request: the
        // task is unpaid, or it is restricted to women.
        assertEquals("未支付", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        row(all, R.id.item_msghelp_content, "帮我把快递送到女生宿舍").findViewById(R.id.item_help_grab).performClick();
        assertEquals("该任务限制为女", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The refused grab leaves task 2 at Status 0.
        assertEquals(0, row("RaiseFunds", "2").get("Status").getAsInt());

        // A guest sees a task's page; liking sends them to log in, and the server refuses their grab.
        App.getInstance().saveUserToken("");
        // A task page can be opened directly with its id extra, without going through a list.
        HelpShowActivity show = open(HelpShowActivity.class, "id", "1");
        waitFor(() -> "lisi".equals(text(show, R.id.item_msghelp_name)));
        click(show, R.id.item_help_grab);
        waitForToast("请先登陆");
        // The server turns down the guest's grab, so task 1 stays at Status 0.
        assertEquals(0, row("RaiseFunds", "1").get("Status").getAsInt());
        click(show, R.id.ll_info_like);
        assertEquals(LoginActivity.class.getName(), waitForStart(show).getComponent().getClassName());
        // Sending the user to log in also finishes the task page.
        assertTrue(show.isFinishing());
    }

    @Test
    public void likeCollectCommentGrabAndConfirmATask() throws Exception {
        logIn("13800000001", "123456");
        HelpShowActivity show = openTask("帮我去图书馆还两本书");
        click(show, R.id.ll_info_like);
        waitForToast("点赞成功");
        // The like count on the page reaches 1 once the server replies.
        waitFor(() -> "1".equals(text(show, R.id.tv_comment_like)));
        click(show, R.id.ll_info_like);
        // A second like is refused on the page, without waiting for any request.
        assertEquals("已点赞", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // The toolbar's right icon collects the task.
        click(show, R.id.iv_common_right);
        waitForToast("收藏成功");

        click(show, R.id.ll_info_comment);
        // Child 0 of the input panel is taken as the text box and child 1 as the send button, so
        // reordering that layout breaks this test.
        ViewGroup input = (ViewGroup) show.findViewById(R.id.info_input_panel);
        assertEquals(View.VISIBLE, input.getVisibility());
        ((TextView) input.getChildAt(0)).setText("我来帮你");
        input.getChildAt(1).performClick();
        waitForToast("评论成功");
        ExpandableListView comments = (ExpandableListView) show.findViewById(R.id.el_comment_parent);
        // The adapter is set only after the comments load, which is why it is checked for null
        // before its groups are counted.
        waitFor(() -> comments.getExpandableListAdapter() != null && comments.getExpandableListAdapter().getGroupCount() == 1);
        View comment = comments.getExpandableListAdapter().getGroupView(0, true, null, comments);
        assertEquals("我来帮你", ((TextView) comment.findViewById(R.id.tv_comment_groupcontent)).getText());
        // The comment is credited to the member who is logged in.
        assertEquals("zhangsan", ((TextView) comment.findViewById(R.id.tv_comment_groupuser)).getText());

        click(show, R.id.item_help_grab);
        waitForToast("抢单成功");
        // The grab label turns to 已抢单 once the server accepts the grab.
        waitFor(() -> "已抢单".equals(text(show, R.id.item_help_grab)));

        // The poster confirms it done.
        logIn("13800000002", "654321");
        HelpShowActivity poster = open(HelpShowActivity.class, "id", "1");
        // For the poster, the same button reads 确认完成 while the task is grabbed at Status 1.
        waitFor(() -> "确认完成".equals(text(poster, R.id.item_help_grab)));
        assertEquals(1, row("RaiseFunds", "1").get("Status").getAsInt());
        click(poster, R.id.item_help_grab);
        waitForToast("确认完成");
        waitFor(() -> "已完成".equals(text(poster, R.id.item_help_grab)));
        // Confirming moves the task from Status 1 to Status 3, which shows as 已完成.
        assertEquals(3, row("RaiseFunds", "1").get("Status").getAsInt());
    }

    @Test
    public void aCommissionOfOnlyAPointIsRefused() throws Exception {
        logIn("13800000001", "123456");
        AddHelpActivity add = open(AddHelpActivity.class);
        // The second tab is the 帮我送 form, FragmentHelpMeSend.
        click(add, R.id.radio_button_message_message);
        View v = find(add.getSupportFragmentManager().getFragments(), FragmentHelpMeSend.class).getView();
        ((TextView) v.findViewById(R.id.et_add_zone_content)).setText("帮我把书送到南门");
        ((TextView) v.findViewById(R.id.et_add_zone_commission)).setText(".");
        v.findViewById(R.id.btn_fragment_sui_confirm).performClick();
        // A commission that is only a point is rejected on the page with 佣金输入有误, before any
        // request is made.
        assertEquals("佣金输入有误", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** Main > popup 酬帮 > AddHelpActivity, on the given tab (0 帮我做, 1 帮我送, 2 其他), with the form filled in. */
    private static AddHelpActivity fillForm(int tab, Class<? extends Fragment> form, String content) throws Exception {
        MainActivity main = main();
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.toolbar_r_img, 0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_popmain_help).performClick();
        AddHelpActivity add = next(main);
        // This array is indexed by the tab argument, so 1 picks the 帮我送 button.
        int[] tabs = {R.id.radio_button_message_home, R.id.radio_button_message_message, R.id.radio_button_message_list};
        add.findViewById(tabs[tab]).performClick();
        ShadowLooper.idleMainLooper();
        View v = find(add.getSupportFragmentManager().getFragments(), form).getView();
        ((TextView) v.findViewById(R.id.et_add_zone_content)).setText(content);
        ((TextView) v.findViewById(R.id.et_add_zone_commission)).setText("12.5");
        ((TextView) v.findViewById(R.id.et_add_zone_address)).setText("南门");
        ((TextView) v.findViewById(R.id.et_add_zone_tel)).setText("13800000001");
        // Tapping the deadline opens a date dialog, and confirming that opens a time dialog, so
        // the two are handled in that order.
        v.findViewById(R.id.tv_fragment_sui_outtime).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month is zero-based, so 0 is January, as the label check below shows.
        date.updateDate(2099, 0, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(18, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The label joins the date and time to the minute, and the server later stores it with :00
        // seconds added.
        assertEquals("2099-01-01 18:30", ((TextView) v.findViewById(R.id.tv_fragment_sui_outtime)).getText().toString());
        v.findViewById(R.id.btn_fragment_sui_confirm).performClick();
        // Confirming publishes the task and then shows the pay menu, a popup whose content is a
        // ListView. The helper waits for that menu before it returns.
        waitFor(() -> {
            PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return pay.isShowing() && pay.getContentView() instanceof ListView;
        });
        return add;
    }

    @Test
    public void publishATaskAndPayForIt() throws Exception {
        logIn("13800000001", "123456");
        PayTask.answerPaid(true);
        AddHelpActivity add = fillForm(1, FragmentHelpMeSend.class, "帮我把书送到南门");
        // The task row already exists, unpaid, before any payment is chosen.
        assertFalse(newest("RaiseFunds").get("IsPay").getAsBoolean());
        // Position 1 is 支付宝支付.
        pick(1);
        waitForToast("支付成功");
        assertTrue(add.isFinishing());
        assertTrue(newest("RaiseFunds").get("IsPay").getAsBoolean());
        // Publishing from the 帮我送 tab, index 1, stores Type 2.
        assertEquals(2, newest("RaiseFunds").get("Type").getAsInt());
        // The deadline from the form is stored with :00 seconds added.
        assertEquals("2099-01-01 18:30:00", newest("RaiseFunds").get("EndTime").getAsString());
        // With no sex restriction chosen, the task is stored as 不限.
        assertEquals("不限", newest("RaiseFunds").get("Sex").getAsString());
    }

    @Test
    public void unpaidPublishingLeavesTheTaskUnpaid() throws Exception {
        logIn("13800000001", "123456");
        AddHelpActivity add = fillForm(0, FragmentHelpMeDo.class, "帮我买午饭");
        // PayTask still answers unpaid here, so the Alipay payment fails, the form stays open and
        // the row keeps IsPay false.
        pick(1);
        waitForToast("支付失败");
        assertFalse(add.isFinishing());
        assertFalse(newest("RaiseFunds").get("IsPay").getAsBoolean());

        // WeChat Pay gets its order, but without the WeChat app nothing is paid.
        fillForm(0, FragmentHelpMeDo.class, "帮我买晚饭");
        // Position 0 is 微信支付. The order is recorded on the server even though the payment never
        // completes.
        pick(0);
        waitFor(() -> row("PayOrder", "2") != null);
        assertEquals("微信", row("PayOrder", "2").get("PayType").getAsString());
        assertFalse(newest("RaiseFunds").get("IsPay").getAsBoolean());

        // Grabbing it is refused as unpaid.
        logIn("13800000002", "654321");
        // The second user opens the unpaid task directly by its ID.
        HelpShowActivity show = open(HelpShowActivity.class, "id", newest("RaiseFunds").get("ID").getAsString());
        waitFor(() -> "帮我买晚饭".equals(text(show, R.id.item_msghelp_content)));
        click(show, R.id.item_help_grab);
        // The page refuses the grab because the task is unpaid.
        assertEquals("未支付", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myTaskOrders() throws Exception {
        logIn("13800000001", "123456");
        // The server rows are edited in place before any screen loads: task 1 is grabbed by member
        // 1, and task 4 is grabbed and finished at Status 3.
        row("RaiseFunds", "1").addProperty("Status", 1);
        row("RaiseFunds", "1").addProperty("GrabMemberID", "1");
        row("RaiseFunds", "4").addProperty("Status", 3);
        row("RaiseFunds", "4").addProperty("GrabMemberID", "1");
        MainActivity main = main();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_order, 0);
        OrderCenterActivity orders = next(main);
        ListView list = (ListView) orders.findViewById(R.id.list_view_zone);
        waitFor(() -> count(list) == 2); // with task 801 of the messages seed, which lisi grabbed from him
        row(list, R.id.item_msghelp_content, "帮我去图书馆还两本书");
        // The second tab narrows the list to finished tasks, which leaves only task 4.
        click(orders, R.id.radio_button_message_message);
        assertEquals(1, count(list));
        assertEquals("已完成", grab(list, "帮我占自习室的座位"));
        list.performItemClick(null, 0, 0);
        // Tapping the row starts a task page with the task's id extra, here 4.
        assertEquals("4", waitForStart(orders).getStringExtra("id"));
    }
}
