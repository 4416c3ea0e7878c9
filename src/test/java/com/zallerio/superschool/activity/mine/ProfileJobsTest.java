package com.zallerio.superschool.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.AboutUsActivity;
import com.zallerio.superschool.activity.FeedbackActivity;
import com.zallerio.superschool.activity.MainActivity;
import com.zallerio.superschool.activity.MyCollectActivity;
import com.zallerio.superschool.activity.ServiceCenterActivity;
import com.zallerio.superschool.activity.work.WorkbenchActivity;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.fragment.MyCollectNewsFragment;
import com.zallerio.superschool.login.LoginActivity;
import com.zallerio.superschool.login.StandInServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile, support and settings jobs, each from the main screen after logging in through LoginActivity. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest extends StandInServerTest {

    /** Logs in and opens the launcher screen, waiting for the token refresh it starts on resume. */
    private MainActivity main(String phone, String password) throws InterruptedException {
        logIn(phone, password);
        String token = App.getInstance().getUserToken();
        MainActivity main = open(MainActivity.class);
        waitFor(() -> !token.equals(App.getInstance().getUserToken()));
        return main;
    }

    /** The screen the activity started last, built as Android would. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T follow(Activity from) throws Exception {
        Intent next = waitForStart(from);
        Class<T> screen = (Class<T>) Class.forName(next.getComponent().getClassName());
        T to = Robolectric.buildActivity(screen, next).setup().get();
        ShadowLooper.idleMainLooper();
        return to;
    }

    private static <T extends Activity> T drawer(MainActivity main, int item) throws Exception {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return follow(main);
    }

    private static <T extends Activity> T tap(Activity a, int id) throws Exception {
        click(a, id);
        return follow(a);
    }

    /** Hands the finished screen's result back to the screen that started it for a result. */
    private static void returnResult(Activity from, Activity finished) {
        ShadowActivity done = shadowOf(finished);
        assertTrue(finished.isFinishing());
        shadowOf(from).receiveResult(finished.getIntent(), done.getResultCode(), done.getResultIntent());
    }

    /** Taps the view that offers the photo choice, picks 从相册 and answers with a picture file. */
    private static void pickPhoto(Activity screen, View target) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        target.performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.text_view_add_pick).performClick();
        Intent album = waitForStart(screen);
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), "\u0000JPEG photo bytes %zz".getBytes("ISO-8859-1"));
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** Waits until the screen's last loading dialog is closed, which its callbacks do after their work. */
    private static void waitForLoading() throws InterruptedException {
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private JsonObject member(String id) {
        return server.store.find("Member", "ID", id);
    }

    @Test
    public void loggingOutFromMyInfoOrMyCenterClearsTheTokenSoTheDrawerHeaderOpensLogin() throws Exception {
        MyInfoActivity info = drawer(main("13800000001", "123456"), R.id.nav_recode);
        click(info, R.id.rl_my_info_logout);
        assertEquals(LoginActivity.class.getName(), waitForStart(info).getComponent().getClassName());
        assertEquals("", App.getInstance().getUserToken());
        MainActivity again = open(MainActivity.class);
        ((NavigationView) again.findViewById(R.id.nav_view)).getHeaderView(0).performClick();
        assertEquals(LoginActivity.class.getName(), waitForStart(again).getComponent().getClassName());

        AllSetActivity set = drawer(main("13800000001", "123456"), R.id.nav_set);
        MyCenterActivity center = tap(set, R.id.relative_layout_my_center);
        click(center, R.id.relative_layout_logout);
        assertEquals(LoginActivity.class.getName(), waitForStart(center).getComponent().getClassName());
        assertEquals("", App.getInstance().getUserToken());
    }

    /** The screen's second tab turns to the second page, and each page lists just the one row that holds its text. */
    private static void assertPages(FragmentActivity screen, String... rows) throws InterruptedException {
        ViewPager pager = screen.findViewById(R.id.view_pager_im);
        assertEquals(rows.length, pager.getAdapter().getCount());
        click(screen, R.id.radio_button_message_message);
        assertEquals(1, pager.getCurrentItem());
        for (int i = 0; i < rows.length; i++) {
            Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            ListView list = page.getView().findViewById(page instanceof MyCollectNewsFragment ? R.id.list_view_recommend : R.id.list_view_zone);
            String row = rows[i];
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1 && shadowOf(list).findIndexOfItemContainingText(row) == 0);
        }
    }

    /** Adds a row of these field, value pairs to the server's table. */
    private void add(String table, String... fields) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) o.addProperty(fields[i], fields[i + 1]);
        server.store.rows(table).add(o);
    }

    /** zhangsan's own post (wangwu's is not) and his task of the messages seed. */
    @Test
    public void myPublicationsListMyOwnPostAndTask() throws Exception {
        MyInfoActivity info = drawer(main("13800000001", "123456"), R.id.nav_recode);
        assertPages(tap(info, R.id.rl_my_info_publish), "食堂新开了麻辣烫窗口", "帮我到南门取一个快递送到宿舍");
    }

    @Test
    public void myCollectedRepliedAndLikedListTheNewsPostsAndTasksIMarked() throws Exception {
        add("Mark", "Kind", "InfoCollection", "Target", "2", "MemberID", "1");
        add("Mark", "Kind", "ActivityCollection", "Target", "2", "MemberID", "1");
        add("RaiseFundsCollection", "RaiseFundsID", "2", "MemberID", "1");
        add("CommentInfo", "Comment_ID", "1", "Comment_InfoID", "3", "Comment_MemberID", "1", "Comment_Content", "去看看");
        add("ActivityComment", "ActivityComment_ID", "1", "ActivityComment_ActivityID", "1", "ActivityComment_MemberID", "1", "ActivityComment_Content", "好吃");
        add("RaiseFundsComment", "RFC_ID", "1", "RFC_RaiseFundsID", "3", "RFC_MemberID", "1", "RFC_Content", "我来", "RFC_ParentID", "");
        add("Mark", "Kind", "InfoLike", "Target", "4", "MemberID", "1");
        add("Mark", "Kind", "ActivityLike", "Target", "2", "MemberID", "1");
        add("RaiseFundsLike", "RaiseFundsID", "1", "MemberID", "1");
        MyInfoActivity info = drawer(main("13800000001", "123456"), R.id.nav_recode);
        int[] rows = {R.id.rl_my_info_store, R.id.rl_my_info_comment, R.id.rl_my_info_like};
        String[] titles = {"我的收藏", "我回复的", "我赞过的"};
        String[][] marked = {{"图书馆延长开放时间", "周末一起去爬香山", "帮我把快递送到女生宿舍"},
                {"校园招聘会本周五举行", "食堂新开了麻辣烫窗口", "找人陪我练口语"}, {"四六级报名开始", "周末一起去爬香山", "帮我去图书馆还两本书"}};
        for (int i = 0; i < rows.length; i++) {
            MyCollectActivity collect = tap(info, rows[i]);
            assertEquals(titles[i], text(collect, R.id.tv_common_title));
            assertPages(collect, marked[i]);
        }
    }

    /** The list hands an expired task's row back for an open one, which then offers its grab. */
    @Test
    public void aCollectedOpenTaskInAnExpiredTasksRowOffersTheGrab() throws Exception {
        add("RaiseFundsCollection", "RaiseFundsID", "4", "MemberID", "1");
        add("RaiseFundsCollection", "RaiseFundsID", "1", "MemberID", "1");
        MyCollectActivity collect = tap(drawer(main("13800000001", "123456"), R.id.nav_recode), R.id.rl_my_info_store);
        click(collect, R.id.radio_button_message_list);
        ViewPager pager = (ViewPager) collect.findViewById(R.id.view_pager_im);
        ListView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.list_view_zone);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        View row = list.getAdapter().getView(0, null, list);
        int expired = "已失效".equals(((TextView) row.findViewById(R.id.item_help_grab)).getText().toString()) ? 0 : 1;
        row = list.getAdapter().getView(expired, row, list);
        row = list.getAdapter().getView(1 - expired, row, list);
        assertEquals("抢单", ((TextView) row.findViewById(R.id.item_help_grab)).getText().toString());
    }

    @Test
    public void editingTheProfileKeepsPhotoNameSignatureAndSexOnTheServer() throws Exception {
        MainActivity main = main("13800000001", "123456");
        ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).performClick();
        EdInfoActivity edit = follow(main);
        assertEquals("好好学习，天天向上", text(edit, R.id.et_add_zone_signature));
        pickPhoto(edit, edit.findViewById(R.id.civ_my_info_head));
        waitForLoading();
        JsonObject upload = lastUpload();
        type(edit, R.id.et_add_zone_name, "zhangsan2");
        type(edit, R.id.et_add_zone_signature, "天天向上");
        click(edit, R.id.rb_fragment_sui_woman);
        click(edit, R.id.btn_fragment_sui_confirm);
        waitForToast("修改成功");
        JsonObject m = member("1");
        assertEquals("zhangsan2", m.get("UserName").getAsString());
        assertEquals("天天向上", m.get("Signature").getAsString());
        assertEquals("女", m.get("Sex").getAsString());
        assertEquals(upload.get("url").getAsString(), m.get("Photo").getAsString());
        returnResult(main, edit);
        assertEquals("zhangsan2", text(main, R.id.user_name));
        // The drawer header, MyInfoActivity and EdInfoActivity load the saved address: the photo on the server.
        assertEquals("http://127.0.0.1:" + server.getPort() + upload.get("url").getAsString(), App.getInstance().getUserPhoto());
        assertEquals("\u0000JPEG photo bytes %zz", new String(get(App.getInstance().getUserPhoto()), "ISO-8859-1"));

        // Saving again with only a new signature keeps the photo's address, the host once.
        ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).performClick();
        EdInfoActivity again = follow(main);
        type(again, R.id.et_add_zone_signature, "只改签名");
        click(again, R.id.btn_fragment_sui_confirm);
        waitFor(() -> "只改签名".equals(member("1").get("Signature").getAsString()));
        waitFor(again::isFinishing);
        assertEquals("http://127.0.0.1:" + server.getPort() + member("1").get("Photo").getAsString(), App.getInstance().getUserPhoto());
        returnResult(main, again);

        // The CRM still knows him as its staff zhangsan: 工作台's reminder panel shows what is due for him.
        WorkbenchActivity work = drawer(main, R.id.nav_work);
        waitFor(() -> work.findViewById(R.id.text_view_message_reminder).getVisibility() == View.VISIBLE);
    }

    @Test
    public void bindingASchoolFromTheTitleNeedsAMajorAndThenShowsTheSchool() throws Exception {
        MainActivity main = main("13800000002", "654321");
        BindSchoolActivity bind = tap(main, R.id.toolbar_title);
        waitForLoading();
        click(bind, R.id.tv_activity_bs_school);
        ExpandableListView schools = (ExpandableListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.elv_bs_totalschool);
        schools.performItemClick(null, 2, 0);
        assertEquals("清华大学", text(bind, R.id.tv_activity_bs_school));

        click(bind, R.id.btn_activity_bs_confirm);
        assertEquals("请选择专业", ShadowToast.getTextOfLatestToast());
        assertEquals("", member("2").get("School").getAsString());

        click(bind, R.id.tv_activity_bs_major);
        ListView majors = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        majors.performItemClick(null, 1, 0);
        type(bind, R.id.et_activity_bs_xjh, "2018 0002");
        click(bind, R.id.btn_activity_bs_confirm);
        waitForToast("绑定成功");
        assertEquals("软件工程", member("2").get("Professional").getAsString());
        assertEquals("20180002", member("2").get("StudentCode").getAsString());
        returnResult(main, bind);
        assertEquals("清华大学", text(main, R.id.toolbar_title));
    }

    @Test
    public void searchingSchoolsLeavesTheFullListWhole() throws Exception {
        BindSchoolActivity bind = tap(main("13800000002", "654321"), R.id.toolbar_title);
        waitForLoading();
        click(bind, R.id.tv_activity_bs_school);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.ed_bs_searchword)).setText("复旦");
        pop.findViewById(R.id.iv_bs_searcher).performClick();
        ((ExpandableListView) pop.findViewById(R.id.elv_bs_searchschool)).performItemClick(null, 1, 0);
        assertEquals("复旦大学", text(bind, R.id.tv_activity_bs_school));

        click(bind, R.id.tv_activity_bs_school);
        ExpandableListView schools = (ExpandableListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.elv_bs_totalschool);
        schools.expandGroup(1);
        schools.performItemClick(null, 5, 0);
        assertEquals("同济大学", text(bind, R.id.tv_activity_bs_school));
    }

    private IdentificationCenterActivity identificationCenter() throws Exception {
        return tap(drawer(main("13800000001", "123456"), R.id.nav_recode), R.id.rl_my_info_icenter);
    }

    @Test
    public void aStudentIdentificationUploadsTheCardAndTheServerKeepsTheRequest() throws Exception {
        IdentificationCenterActivity center = identificationCenter();
        type(center, R.id.et_fragment_sti_name, "张三");
        type(center, R.id.et_fragment_sti_ic, "110101199901010011");
        type(center, R.id.tv_fragment_sti_intime, "2017-09-01");
        type(center, R.id.tv_fragment_sti_outtime, "2021-07-01");
        click(center, R.id.btn_fragment_sti_confirm);
        assertEquals("请上传学生证", ShadowToast.getTextOfLatestToast());

        pickPhoto(center, center.findViewById(R.id.tv_fragment_sti_idcard));
        waitFor(() -> text(center, R.id.tv_fragment_sti_idcard).startsWith("/Upload/"));
        click(center, R.id.btn_fragment_sti_confirm);
        waitForToast("提交成功，请等待审核");
        JsonObject request = server.store.rows("StudentQualification").get(0);
        assertEquals("1", request.get("MemberID").getAsString());
        assertEquals("2017-09-01", request.get("DmissionDate").getAsString());
        assertEquals(text(center, R.id.tv_fragment_sti_idcard), request.get("StudentIDCard").getAsString());
        assertTrue(center.isFinishing());
    }

    @Test
    public void aSuperManIdentificationKeepsTheIdPhotoAndTheStudentCardApart() throws Exception {
        IdentificationCenterActivity center = identificationCenter();
        click(center, R.id.radio_button_identification_super);
        pickPhoto(center, center.findViewById(R.id.iv_fragment_sui_pic));
        waitForLoading();
        type(center, R.id.et_fragment_sui_name, "张三");
        type(center, R.id.et_fragment_sui_ic, "110101199901010011");
        type(center, R.id.et_fragment_sui_age, "20");
        type(center, R.id.tv_fragment_sui_outtime, "2021-07-01");
        click(center, R.id.btn_fragment_sui_confirm);
        assertEquals("请上传学生证", ShadowToast.getTextOfLatestToast());

        pickPhoto(center, center.findViewById(R.id.iv_fragment_sui_stic));
        waitForLoading();
        click(center, R.id.btn_fragment_sui_confirm);
        waitForToast("提交成功，请等待审核");
        JsonObject request = server.store.rows("SchoolSuperManQualification").get(0);
        List<JsonObject> uploads = server.store.rows("UploadFile");
        assertEquals(uploads.get(uploads.size() - 2).get("url").getAsString(), request.get("FrontOfIDCard").getAsString());
        assertEquals(lastUpload().get("url").getAsString(), request.get("StudentIDCard").getAsString());
        assertEquals("20", request.get("Age").getAsString());
    }

    @Test
    public void anEmptyFeedbackIsRefusedAndAFullOneIsKeptWithItsTypeAndImage() throws Exception {
        FeedbackActivity feedback = drawer(main("13800000001", "123456"), R.id.nav_feedback);
        click(feedback, R.id.btn_add_zone_confirm);
        assertEquals("请输入遇到的问题或建议", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.rows("Feedback").isEmpty());

        pickPhoto(feedback, feedback.findViewById(R.id.iv_fragment_sui_stic));
        waitForLoading();
        click(feedback, R.id.radio_button_message_other);
        type(feedback, R.id.et_add_zone_content, "列表刷新后闪退");
        type(feedback, R.id.ed_add_zone_phone, "13800000001");
        click(feedback, R.id.btn_add_zone_confirm);
        waitForToast("提交成功，感谢您的反馈");
        JsonObject row = server.store.rows("Feedback").get(0);
        assertEquals("BUG", row.get("Feedback_Type").getAsString());
        assertEquals("列表刷新后闪退", row.get("Feedback_Content").getAsString());
        assertEquals("1", row.get("Feedback_MemberID").getAsString());
        assertEquals(lastUpload().get("url").getAsString(), row.get("Feedback_Image").getAsString());
        assertTrue(feedback.isFinishing());
    }

    private MyCenterActivity myCenter() throws Exception {
        AllSetActivity set = drawer(main("13800000001", "123456"), R.id.nav_set);
        return tap(set, R.id.relative_layout_my_center);
    }

    @Test
    public void customerServiceListsTheShownContactsInOrderWithTheHours() throws Exception {
        ServiceCenterActivity service = tap(myCenter(), R.id.relative_layout_call_center);
        ListView list = (ListView) service.findViewById(R.id.list_view_recommend);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("周一至周五", text(service, R.id.time1));
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("客服小李", ((android.widget.TextView) first.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void aboutUsAndMyMemberInfoShowWhatTheServerHolds() throws Exception {
        MyCenterActivity center = myCenter();
        AboutUsActivity about = tap(center, R.id.relative_layout_about_xy);
        WebView page = (WebView) about.findViewById(R.id.wv_about_us);
        waitFor(() -> shadowOf(page).getLastLoadData() != null);
        assertTrue(shadowOf(page).getLastLoadData().data.contains("关于我们"));

        MemberInfoActivity me = tap(center, R.id.relative_layout_my_info);
        waitFor(() -> text(me, R.id.tv_member_info_name).equals("zhangsan"));
        assertEquals("北京大学", text(me, R.id.tv_member_info_school));
        assertEquals("计算机科学与技术", text(me, R.id.tv_member_info_professional));
    }

    @Test
    public void theSettingsHubLeadsToMyCenterAndBackToTheMainScreen() throws Exception {
        AllSetActivity set = drawer(main("13800000001", "123456"), R.id.nav_set);
        assertEquals("全局设置", text(set, R.id.tv_common_title));
        MyCenterActivity center = tap(set, R.id.relative_layout_my_center);
        assertTrue(set.isFinishing());
        assertEquals(AllSetActivity.class.getName(), tap(center, R.id.iv_common_back).getClass().getName());
        assertTrue(center.isFinishing());
        assertEquals(MainActivity.class.getName(), tap(set, R.id.iv_common_back).getClass().getName());
    }

    @Test
    public void theVersionLogListsTheReleasesNewestFirst() throws Exception {
        main("13800000001", "123456");
        VersionHistoryActivity log = open(VersionHistoryActivity.class);
        ListView list = (ListView) log.findViewById(R.id.list_view_version_history);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("1.2.0", ((android.widget.TextView) first.findViewById(R.id.text_view_version_code_name_right)).getText().toString());
    }
}
