/*
 * Password-change screen that collects the user name, the old password and the new password
 * entered twice. It checks them locally, then sends them with an MD5 signature through
 * ChangePwdApi and HttpManager while a loading dialog is shown. initView sets the layout, title,
 * back handling and smaller hint text. The button click drives the whole request. The response
 * callback closes the dialog, shows the server message, and finishes the screen when the status is
 * 1.
 */
package com.zallerio.superschool.login;

import android.app.Dialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.api.ChangePwdApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.MHttpResponse;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.StringUtil;

/*
 * 修改密码
 */

public class ChangePasswordActivity extends Screen {

    @BindView(R.id.edit_text_old_password)
    EditText editTextOldPassword;
    @BindView(R.id.edit_text_password_new)
    EditText editTextPasswordNew;
    @BindView(R.id.edit_text_password_more)
    EditText editTextPasswordMore;
    @BindView(R.id.button_change_password)
    Button buttonchange;
    @BindView(R.id.edit_text_change_username)
    EditText editTextChangeUsername;
    /**
     * Loading dialog created on each submit and dismissed by both response callbacks.
     */
    private Dialog dialog;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_change_password);
        setScreenTitle("");
        setScreenTitleMiddle("修改密码");
        registerTitleBack();
        changeHintSize();
    }

    @Override
    protected void initData() {
        super.initData();

    }

    /**
     * 更改提示文字大小
     */
    public void changeHintSize() {
        // Hints are wrapped in spannables so their text size can be set apart from the typed text.
        SpannableString ss  = new SpannableString("请输入用户名");
        SpannableString ss2 = new SpannableString("请输入原密码");
        SpannableString ss3 = new SpannableString("请输入6-16位新密码");
        SpannableString ss4 = new SpannableString("请确认新密码");
        //提示文字大小
        AbsoluteSizeSpan textSize = new AbsoluteSizeSpan(13, true);
        //提示文字的个数
        ss.setSpan(textSize, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A single AbsoluteSizeSpan of 13 dip (second argument true) covers the full length of
        // every hint.
        ss2.setSpan(textSize, 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss3.setSpan(textSize, 0, ss3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss4.setSpan(textSize, 0, ss4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        editTextChangeUsername.setHint(new SpannedString(ss));
        editTextOldPassword.setHint(new SpannableString(ss2));
        editTextPasswordNew.setHint(new SpannedString(ss3));
        editTextPasswordMore.setHint(new SpannableString(ss4));
    }


    @OnClick(R.id.button_change_password)
    public void onViewClicked() {
        // newPassword1 holds the old-password field, and it is sent as pwd and through
        // setStringPwdOld.
        String newPassword1 = editTextOldPassword.getText().toString();
        String password2 = editTextPasswordNew.getText().toString();
        String password3 = editTextPasswordMore.getText().toString();
        String userName = editTextChangeUsername.getText().toString();
        // Signature is the uppercased MD5 of loginname, pwd and newpwd joined as a query string
        // with a key appended. It is computed before the checks below, so it is built even when a
        // check returns early.
        String sign = MD5Util.encrypt("loginname=" + userName + "&pwd=" + newPassword1 + "&newpwd=" + password2 + "&key=YOUR_SIGN_KEY").toUpperCase();
        // Checks run in order and stop at the first failure with a toast. For example, a
        // five-character new password fails the length check even if the confirmation matches.
        if (StringUtil.isEmpty(userName)) {
            App.showToast("用户名不能为空");
            return;
        }
        if (StringUtil.isEmpty(newPassword1)) {
            App.showToast("原密码不能为空");
            return;
        }
        if (StringUtil.isEmpty(password2)) {
            App.showToast("新密码不能为空");
            return;
        }
        if (password2.length() < 6) {
            App.showToast("至少输入六位密码");
            return;
        }
        // The confirmation is only compared with the new password; password3 itself is never sent.
        if (!password3.equals(password2)) {
            App.showToast("两次输入密码不一致");
            return;
        }
        dialog = showLoadingDialog(ChangePasswordActivity.this);
        ChangePwdApi changePwdApi = new ChangePwdApi(new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse s) {
                // Status 1 closes the screen, and any other status keeps the form open; the server
                // message is toasted either way.
                if (s.getStatu() == 1) {
                    finish();
                }
                dialog.dismiss();
                App.showToast(s.getMsg());

            }
            @Override
            public void onError(Throwable e) {
                // The dialog is also dismissed on request errors, so it does not stay up after a
                // failure.
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, this);
        changePwdApi.setStringName(userName);
        changePwdApi.setStringPwdOld(newPassword1);
        changePwdApi.setStringPwdNew(password2);
        changePwdApi.setStringSign(sign);
        // All four setters run before doHttpDeal hands the request off.
        HttpManager.getInstance().doHttpDeal(changePwdApi);
    }
}
