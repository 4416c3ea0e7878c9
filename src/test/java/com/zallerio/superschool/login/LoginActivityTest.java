/*
 * Checks LoginActivity against the running server: login by phone and password, by SMS code, by
 * WeChat and QQ openids, the agreement dialog, leaving as a guest, and the refusals. login() types
 * into a fresh screen and clicks without waiting, so each test then waits for the toast or for the
 * started MainActivity that proves the outcome, and reads what the screen stored in App.
 */
package com.zallerio.superschool.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.MainActivity;
import com.zallerio.superschool.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends StandInServerTest {

    private LoginActivity login(String phone, String password) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.edit_text_username, phone);
        type(login, R.id.edit_text_password, password);
        click(login, R.id.button_login);
        return login;
    }

    private static void assertStartsMain(LoginActivity login) throws Exception {
        // Success means the screen starts MainActivity and finishes itself; waitForStart consumes
        // that intent.
        Intent next = waitForStart(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void logsInWithPhoneAndPassword() throws Exception {
        // Spaces in the phone are accepted, and App ends up with the eleven digits alone.
        assertStartsMain(login("138 0000 0001", "123456"));
        assertEquals("1", App.getInstance().getUserID());
        assertEquals("zhangsan", App.getInstance().getUserName());
        assertEquals("13800000001", App.getInstance().getUserPhone());
        assertEquals("123456", App.getInstance().getUserPassword());
        assertEquals("北京大学", App.getInstance().getUserSchool());
        // The server's token is only required to be non-empty.
        assertTrue(App.getInstance().getUserToken().length() > 0);
    }

    @Test
    public void logsInWithSmsCode() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.text_view_login_setting);
        // This control switches to code login and shows the get-code button.
        assertEquals(View.VISIBLE, login.findViewById(R.id.edit_text_getcode).getVisibility());
        type(login, R.id.edit_text_username, "13800000002");
        click(login, R.id.edit_text_getcode);
        waitForToast("验证码已发送");
        // In code mode the password field takes the code.
        type(login, R.id.edit_text_password, lastCode("13800000002"));
        click(login, R.id.button_login);
        assertStartsMain(login);
        assertEquals("2", App.getInstance().getUserID());
        assertEquals("lisi", App.getInstance().getUserName());
    }

    @Test
    public void wechatAndQqNeedTheirApps() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.image_view_login_wechat);
        assertEquals(2, ShadowToast.shownToastCount()); // 请先安装微信, then 登录失败 (App reuses one toast)
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        click(login, R.id.image_view_login_qq);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        // Neither attempt starts another screen.
        assertTrue(shadowOf(login).getNextStartedActivity() == null);
    }

    @Test
    public void unboundWechatAndQqBindThroughTheDialog() throws Exception {
        for (String kind : new String[]{"wechat", "qq"}) {
            LoginActivity login = open(LoginActivity.class);
            // The openid is handed straight to loginQQ or loginWechat, with no app involved, and
            // an openid the server does not know brings up the bind prompt.
            if (kind.equals("qq")) login.loginQQ("qq-openid-new");
            else login.loginWechat("wx-openid-new");
            waitForToast("该账号未绑定手机号，请先绑定");
            waitFor(() -> ShadowAlertDialog.getLatestDialog().findViewById(R.id.et_bind_phone) != null);
            AlertDialog bind = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            // Binding uses the second seed account's phone and password, so the session afterwards
            // belongs to that account.
            type(bind, R.id.et_bind_phone, "13800000002");
            type(bind, R.id.et_bind_password, "654321");
            bind.findViewById(R.id.btn_bind_bind).performClick();
            assertStartsMain(login);
            assertEquals("lisi", App.getInstance().getUserName());
            // The openid is bound now: logging in with it goes straight in.
            LoginActivity again = open(LoginActivity.class);
            if (kind.equals("qq")) again.loginQQ("qq-openid-new");
            else again.loginWechat("wx-openid-new");
            assertStartsMain(again);
        }
    }

    @Test
    public void showsTheUserAgreement() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.edit_text_agreementprotocol);
        waitFor(() -> ShadowAlertDialog.getLatestDialog().findViewById(R.id.text_view_content) != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        WebView web = dialog.findViewById(R.id.text_view_content);
        assertTrue(shadowOf(web).getLastLoadData().data.contains("<h3>用户协议</h3>"));
        dialog.findViewById(R.id.text_view_confirm).performClick();
        // The confirm control closes the dialog.
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void backLeavesAsGuest() {
        App.getInstance().saveUserID("1");
        // Logged-in state is seeded straight into App so the test can see it cleared.
        App.getInstance().saveUserToken("t");
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.image_view_login_back);
        assertEquals("", App.getInstance().getUserID());
        assertEquals("", App.getInstance().getUserToken());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void refusesBadInput() throws Exception {
        // Each call opens a fresh screen. The first three refusals are local and asserted at once,
        // while the last two need the server and are waited for.
        login("", "123456");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        login("13800000001", "");
        assertEquals("请输入正确的密码", ShadowToast.getTextOfLatestToast());
        login("13800000001", "12345");
        assertEquals("至少输入六位密码", ShadowToast.getTextOfLatestToast());
        // Seven characters pass the length check, so only the server can refuse this password.
        LoginActivity wrong = login("13800000001", "1234567");
        waitForToast("密码错误");
        assertTrue(!wrong.isFinishing());
        login("13900000000", "123456");
        waitForToast("该手机号未注册");
    }

    @Test
    public void reportsAServerThatCannotBeReached() throws Exception {
        // Stopping the server makes the request fail to connect.
        server.stop();
        login("13800000001", "123456");
        waitForToast("连接失败");
        // A new server is started because stopServer stops whatever server the field holds after
        // each test; port 0 takes any free port.
        server = StubServer.start(0);
    }

    @Test
    public void refusesBadSmsCodes() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.text_view_login_setting);
        // Asking for a code with no phone is refused before any request.
        click(login, R.id.edit_text_getcode);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edit_text_username, "13800000001");
        click(login, R.id.button_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // A three-digit code is refused locally.
        type(login, R.id.edit_text_password, "123");
        click(login, R.id.button_login);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        click(login, R.id.edit_text_getcode);
        waitForToast("验证码已发送");
        String code = lastCode("13800000001");
        // A guaranteed wrong code, picked as in AccountScreensTest.
        type(login, R.id.edit_text_password, code.equals("0000") ? "1111" : "0000");
        click(login, R.id.button_login);
        waitForToast("验证码错误");
    }
}
