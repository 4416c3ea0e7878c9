/*
 * Walks the account screens against the running server. sendCode, typeCode and setPassword chain
 * JudgePhoneNameActivity, JudgeCodeActivity and RegisterActivity in that order, and the comefrom
 * extra chooses between registering and resetting. Each finished flow is proved by logging in with
 * the new credentials. Screens are followed through the intent each one starts, so the extras one
 * screen sets reach the next. The refusal tests assert toasts from local checks at once and wait
 * only for toasts that need a server answer.
 */
package com.zallerio.superschool.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;

import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.MainActivity;
import com.zallerio.superschool.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register, reset and change the password: JudgePhoneName -> JudgeCode -> Register, and ChangePassword. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends StandInServerTest {

    /** Follows the screen the activity started, as the system would. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        // The started intent is waited for and checked against the expected class. That class is
        // then built from the very same intent, so extras such as the phone or the code carry
        // over; any other target fails the assertion.
        Intent intent = waitForStart(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private JudgeCodeActivity sendCode(String comefrom, String phone, String userName) throws Exception {
        JudgePhoneNameActivity judge = open(JudgePhoneNameActivity.class, "comefrom", comefrom);
        type(judge, R.id.edit_text_username, phone);
        // The reset flow passes null, which leaves the user-name field untouched.
        if (userName != null) type(judge, R.id.edit_text_password, userName);
        click(judge, R.id.button_login);
        JudgeCodeActivity code = next(judge, JudgeCodeActivity.class);
        // Once the code is sent, the phone screen finishes and the code screen names the phone it
        // was sent to.
        assertTrue(judge.isFinishing());
        assertEquals("验证码已发送至 " + phone, text(code, R.id.text_view_receiver));
        return code;
    }

    private static void typeCode(JudgeCodeActivity screen, String code) {
        int[] ids = {R.id.edit_text_code1, R.id.edit_text_code2, R.id.edit_text_code3, R.id.edit_text_code4};
        // The code needs at least four characters, one going into each field; a shorter string
        // makes substring throw.
        for (int i = 0; i < 4; i++) type(screen, ids[i], code.substring(i, i + 1));
        click(screen, R.id.button_login);
    }

    private RegisterActivity setPassword(String comefrom, String phone, String userName, String password) throws Exception {
        JudgeCodeActivity code = sendCode(comefrom, phone, userName);
        // lastCode asks the server for the code it just issued to this phone, so the right code is
        // typed without any SMS.
        typeCode(code, lastCode(phone));
        RegisterActivity register = next(code, RegisterActivity.class);
        type(register, R.id.edit_text_newpw, password);
        type(register, R.id.edit_text_repw, password);
        // The same password goes into both fields, so the match check passes.
        click(register, R.id.button_login);
        return register;
    }

    private static void assertLogsIn(String phone, String password) throws Exception {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.edit_text_username, phone);
        type(login, R.id.edit_text_password, password);
        click(login, R.id.button_login);
        // A login only counts as successful if it starts MainActivity.
        assertEquals(MainActivity.class.getName(), waitForStart(login).getComponent().getClassName());
    }

    @Test
    public void registers() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.text_view_login_phone_number);
        // Only the extra of the started intent is checked here; setPassword then opens the flow
        // afresh with the same comefrom.
        assertEquals("register", shadowOf(login).getNextStartedActivity().getStringExtra("comefrom"));
        RegisterActivity register = setPassword("register", "13900000009", "wangwu01", "abc123");
        waitForToast("注册成功，返回登陆界面...");
        assertTrue(register.isFinishing());
        assertLogsIn("13900000009", "abc123");
        // After logging in by phone, App holds the name chosen at registration.
        assertEquals("wangwu01", App.getInstance().getUserName());
    }

    @Test
    public void resetsThePassword() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.text_view_buy_login);
        assertEquals("reset", shadowOf(login).getNextStartedActivity().getStringExtra("comefrom"));
        RegisterActivity register = setPassword("reset", "13800000002", null, "newpass");
        // The comefrom extra also changes the header of the password screen.
        assertEquals("重置登陆密码", text(register, R.id.text_view_head_content));
        waitForToast("密码修改成功，返回登陆界面...");
        assertTrue(register.isFinishing());
        assertLogsIn("13800000002", "newpass");
    }

    @Test
    public void changesThePassword() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.text_view_change_password);
        ChangePasswordActivity change = next(login, ChangePasswordActivity.class);
        type(change, R.id.edit_text_change_username, "zhangsan");
        type(change, R.id.edit_text_old_password, "123456");
        type(change, R.id.edit_text_password_new, "abcdef");
        type(change, R.id.edit_text_password_more, "abcdef");
        click(change, R.id.button_change_password);
        waitForToast("密码修改成功");
        assertTrue(change.isFinishing());
        // The change is made by user name and proved by logging in with the phone of the same
        // seeded account.
        assertLogsIn("13800000001", "abcdef");
    }

    @Test
    public void showsTheRegisterAgreement() throws Exception {
        JudgePhoneNameActivity judge = open(JudgePhoneNameActivity.class, "comefrom", "register");
        // On this screen this id opens the agreement, while on LoginActivity the same id opens the
        // password change.
        click(judge, R.id.text_view_change_password);
        waitFor(() -> ShadowAlertDialog.getLatestDialog().findViewById(R.id.text_view_content) != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        WebView web = dialog.findViewById(R.id.text_view_content);
        // The agreement is loaded into the WebView as data, so its HTML is searched for the
        // heading.
        assertTrue(shadowOf(web).getLastLoadData().data.contains("<h3>注册协议</h3>"));
    }

    @Test
    public void refusesBadPhonesAndNames() throws Exception {
        JudgePhoneNameActivity judge = open(JudgePhoneNameActivity.class, "comefrom", "register");
        click(judge, R.id.button_login);
        // With no phone typed, the refusal comes from the screen itself and is asserted without
        // waiting.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(judge, R.id.edit_text_username, "13900000009");
        type(judge, R.id.edit_text_password, "abc");
        click(judge, R.id.button_login);
        assertEquals("请输入正确的用户名", ShadowToast.getTextOfLatestToast());
        type(judge, R.id.edit_text_password, "zhangsan");
        click(judge, R.id.button_login);
        // The name and phone checks need the server, so these toasts are waited for.
        waitForToast("该用户名已存在");
        // Only the phone changes here, while the taken name stays typed.
        type(judge, R.id.edit_text_username, "13800000001");
        click(judge, R.id.button_login);
        waitForToast("该手机号已注册");
        // Toggling the box makes the next attempt stop at the agreement, a local refusal that is
        // asserted at once.
        judge.findViewById(R.id.check_box_login).performClick();
        click(judge, R.id.button_login);
        assertEquals("请先同意指拇校园注册协议", ShadowToast.getTextOfLatestToast());
        JudgePhoneNameActivity reset = open(JudgePhoneNameActivity.class, "comefrom", "reset");
        click(reset, R.id.button_login);
        // In reset mode the same missing-phone refusal applies.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusesWrongCodesAndPasswords() throws Exception {
        JudgeCodeActivity code = sendCode("reset", "13800000001", null);
        type(code, R.id.edit_text_code1, "1");
        click(code, R.id.button_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Whichever of 0000 and 1111 differs from the real code is typed, so the code is wrong
        // whatever the server issued.
        typeCode(code, lastCode("13800000001").equals("0000") ? "1111" : "0000");
        waitForToast("验证码错误");
        // A wrong code keeps the screen open.
        assertTrue(!code.isFinishing());

        // The screen is opened directly with the extras the code screen would pass, so the
        // password rules can be checked without sending a code.
        RegisterActivity register = open(RegisterActivity.class, "comefrom", "reset", "name", "13800000001", "dataCode", "0000");
        type(register, R.id.edit_text_newpw, "12345");
        click(register, R.id.button_login);
        // Five characters are one short of the six-character minimum.
        assertEquals("密码不可少于6位", ShadowToast.getTextOfLatestToast());
        type(register, R.id.edit_text_newpw, "123456");
        type(register, R.id.edit_text_repw, "1234567");
        click(register, R.id.button_login);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());

        ChangePasswordActivity change = open(ChangePasswordActivity.class);
        click(change, R.id.button_change_password);
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        type(change, R.id.edit_text_change_username, "zhangsan");
        // 111111 is not the seeded old password, but only the server finds that out, after the
        // local name, length and match checks have passed.
        type(change, R.id.edit_text_old_password, "111111");
        type(change, R.id.edit_text_password_new, "abcde");
        click(change, R.id.button_change_password);
        assertEquals("至少输入六位密码", ShadowToast.getTextOfLatestToast());
        type(change, R.id.edit_text_password_new, "abcdef");
        type(change, R.id.edit_text_password_more, "abcdeg");
        click(change, R.id.button_change_password);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        type(change, R.id.edit_text_password_more, "abcdef");
        click(change, R.id.button_change_password);
        waitForToast("原密码错误");
        // A wrong old password leaves the screen open.
        assertTrue(!change.isFinishing());
    }

    @Test
    public void buyLoginOpensAndGoesBack() {
        BuyLoginActivity buy = open(BuyLoginActivity.class);
        assertEquals("购买充值", text(buy, R.id.text_view_common_work_together_title));
        click(buy, R.id.relative_layout_common_back_work_together);
        // The back control finishes the screen.
        assertTrue(buy.isFinishing());
    }
}
