/*
 * Screen that takes a phone number and, in the registration flow, a second value, checks them with
 * the server, and then asks for a verification code before opening JudgeCodeActivity. The comefrom
 * extra, read in initData, selects the reset flow only when it equals "reset"; every callback
 * reads it again to choose the label passed onward. Registration runs judgePhone, then judgeName,
 * then get2VerificationCode, and each step starts only when the previous request returns statu 1.
 * Reset goes straight to get2VerificationCode. A link also loads the registration agreement into a
 * WebView popup, and the SMSSDK handler registered in initData is removed in onDestroy.
 */
package com.zallerio.superschool.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.zallerio.superschool.R;
import com.zallerio.superschool.api.CustemProtocolApi;
import com.zallerio.superschool.api.JudgeNameApi;
import com.zallerio.superschool.api.JudgePhoneApi;
import com.zallerio.superschool.api.LoginApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.CustemProtocolEntity;
import com.zallerio.superschool.entity.MHttpResponse;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.StringUtil;

/**
 * 查看账号状态
 */
public class JudgePhoneNameActivity extends Screen {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_right)
    TextView tvCommonRight;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;
    @BindView(R.id.edit_text_username)
    EditText editTextUsername;
    @BindView(R.id.edit_text_password)
    EditText editTextPassword;
    @BindView(R.id.check_box_login)
    CheckBox checkBoxLogin;
    @BindView(R.id.button_login)
    Button buttonLogin;
    @BindView(R.id.text_view_change_password)
    TextView textViewChangePassword;
    @BindView(R.id.text_view_head_content)
    TextView textViewHeadContent;
    @BindView(R.id.text_view_pw_rule)
    TextView textViewPwRule;
    @BindView(R.id.text_view_self_login)
    TextView textViewSelfLogin;
    /**
     * Holds the loading dialog of the latest request. Every request method overwrites it, so each
     * callback dismisses whichever dialog was created last.
     */
    private Dialog dialog;
    /**
     * Set from the input fields on submit with spaces stripped. The later callbacks and the SMS
     * handler read these fields, so they must be assigned before a request starts.
     */
    private String name, password;
    private String comefrom;//判断是哪个界面跳入

    @Override
    protected void initView() {
        super.initView();
        // The layout must contain every id bound to the fields above, or binding fails.
        setContentView(R.layout.activity_judgephonename);
    }

    @Override
    protected void initData() {
        super.initData();
        // A null or missing extra falls through to the registration layout.
        comefrom = getIntent().getStringExtra("comefrom");
        //是找回密码
        if (comefrom != null && comefrom.equals("reset")) {
            tvCommonRight.setText("登陆");
            textViewHeadContent.setText("找回密码");
            // Reset needs only the phone number, so the password input, its rule text, the
            // agreement checkbox and the other registration-only views are hidden.
            editTextPassword.setVisibility(View.GONE);
            textViewPwRule.setVisibility(View.GONE);
            checkBoxLogin.setVisibility(View.GONE);
            textViewSelfLogin.setVisibility(View.GONE);
            textViewChangePassword.setVisibility(View.GONE);
        } else {
            tvCommonRight.setText("登陆");
        }
        ivCommonRight.setVisibility(View.GONE);
        // Paired with the unregister call in onDestroy. The handler reaches this activity through
        // the handler field.
        SMSSDK.registerEventHandler(eventHandler); //注册短信回调
        // Starts checked, so registration passes the agreement check unless the user unticks it.
        checkBoxLogin.setChecked(true);
    }

    @OnCheckedChanged(R.id.check_box_login)
    public void setCheckBoxChange() {
        if (checkBoxLogin.isChecked()) {

        }
    }

    /**
     * One handler for four views, chosen by view id. Back and the right-hand title text both just
     * close the screen.
     */
    @OnClick({R.id.button_login, R.id.text_view_change_password, R.id.iv_common_back, R.id.tv_common_right})
    public void setClick(View v) {
        switch (v.getId()) {
            case R.id.iv_common_back:
                this.finish();
                break;
            case R.id.tv_common_right:
                this.finish();
                break;
            case R.id.text_view_change_password: //查看协议
                // Shown before the request and dismissed in both onNext and onError, so a failed
                // request does not leave it on screen.
                dialog = showLoadingDialog(this);
                CustemProtocolApi custemProtocolApi = new CustemProtocolApi(new HttpOnNextListener<CustemProtocolEntity>() {
                    @Override
                    public void onNext(CustemProtocolEntity data) {
                        dialog.dismiss();
                        if (data.getStatu() == 1) {
                            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                            View view = inflater.inflate(R.layout.dialog_protocol_layout, null);
                            // This local AlertDialog shadows the dialog field, so the confirm
                            // button closes the agreement popup and not the loading dialog.
                            final AlertDialog dialog = new AlertDialog.Builder(JudgePhoneNameActivity.this).setView(view).create();
                            WebView webView = (WebView) view.findViewById(R.id.text_view_content);
                            String content = data.getData().getAboutUs_Contents();
                            // The server text is rendered as HTML in UTF-8, not shown as plain
                            // text.
                            webView.loadData(content, "text/html; charset=UTF-8", null);
                            TextView tv_confirm = (TextView) view.findViewById(R.id.text_view_confirm);
                            tv_confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } else {
                            App.showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        App.showToast(e.getMessage());
                        dialog.dismiss();
                    }
                }, this);
                custemProtocolApi.setAboutUs_Type("注册协议");
                HttpManager.getInstance().doHttpDeal(custemProtocolApi);
                break;
            case R.id.button_login:
                if (comefrom != null && comefrom.equals("reset")) { //找回密码按钮
                    if (!NetUtil.isConnected(this)) {
                        App.showToast("请先设置连接网络");
                        return;
                    }
                    // Spaces are removed anywhere in the input, so "138 0000 0000" becomes
                    // "13800000000". Only emptiness is checked here; the number's format is not.
                    name = editTextUsername.getText().toString().replaceAll(" ", "");
                    if (StringUtil.isEmpty(name)) {
                        App.showToast("请输入正确的手机号");
                        return;
                    }
                    //直接发验证码
                    get2VerificationCode(name);
                } else { //去注册按钮
                    // Checks run in a fixed order: agreement, network, phone, then the second
                    // field's length. The first failure shows a toast and stops.
                    if (!checkBoxLogin.isChecked()) {
                        App.showToast("请先同意指拇校园注册协议");
                        return;
                    }
                    if (!NetUtil.isConnected(this)) {
                        App.showToast("请先设置连接网络");
                        return;
                    }
                    name = editTextUsername.getText().toString().replaceAll(" ", "");
                    password = editTextPassword.getText().toString().replaceAll(" ", "");
                    if (StringUtil.isEmpty(name)) {
                        App.showToast("请输入正确的手机号");
                        return;
                    }
                    // Length is counted in bytes of the default charset, so a multi-byte character
                    // counts more than once. For example, "abc123" is 6 bytes and passes, while
                    // "abc12" is 5 bytes and is rejected.
                    if (StringUtil.isEmpty(password) || password.getBytes().length < 6 || password.getBytes().length > 20) {
                        App.showToast("请输入正确的用户名");
                        return;
                    }
                    // Starts the chain: judgePhone, then judgeName, then get2VerificationCode.
                    judgePhone();  //去注册，验证手机号是否存在
                }

                break;
            default:
                break;
        }
    }

    //直接发验证码
    private void get2VerificationCode(String name) {
        // Called from the reset button directly and from the end of the registration chain. The
        // name parameter shadows the name field.
        dialog = showLoadingDialog(this);
        LoginApi loginApi = new LoginApi(new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse data) {
                dialog.dismiss();
                // On statu 1 it opens the code screen and finishes, so Back does not return here.
                // Any other status shows the server message and leaves the user on this screen.
                if (data.getStatu() == 1) {
                    App.showToast("验证码已发送");
                    Intent intent = new Intent(JudgePhoneNameActivity.this, JudgeCodeActivity.class);
                    intent.putExtra("name", JudgePhoneNameActivity.this.name);
                    // In the reset flow this is null, because only the registration branch assigns
                    // password.
                    intent.putExtra("password", password);
                    if (comefrom != null && comefrom.equals("reset")) {
                        intent.putExtra("comefrom", "reset");
                    } else {
                        intent.putExtra("comefrom", "register");
                    }
                    startActivity(intent);
                    finish();
                } else {
                    App.showToast(data.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, this);
        loginApi.setPhone(name);
        // LoginApi is told by this request type to send a code to the phone number.
        loginApi.setRequestType("get2code");
        HttpManager.getInstance().doHttpDeal(loginApi);
    }

    //判断手机号是否已注册
    private void judgePhone() {
        dialog = showLoadingDialog(this);
        JudgePhoneApi judgePhoneApi = new JudgePhoneApi(new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse data) {
                dialog.dismiss();
                // Statu 1 lets the chain continue; any other value shows the server message and
                // ends it.
                if (data.getStatu() == 1) {
                    if (comefrom != null && comefrom.equals("reset")) {
                        get2VerificationCode(name);
                    } else {
                        judgeName();     //判断用户名是否已注册
                    }
                } else {
                    App.showToast(data.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, JudgePhoneNameActivity.this);
        judgePhoneApi.setPhone(name);
        HttpManager.getInstance().doHttpDeal(judgePhoneApi);
    }

    //判断用户名是否已存在
    private void judgeName() {
        dialog = showLoadingDialog(this);
        JudgeNameApi judgeNameApi = new JudgeNameApi(new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse data) {
                dialog.dismiss();
                if (data.getStatu() == 1) {
                    get2VerificationCode(name);//发送验证码
                } else {
                    App.showToast(data.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, JudgePhoneNameActivity.this);
        // The second input's value is what is sent as the user name here.
        judgeNameApi.setUserName(password);
        HttpManager.getInstance().doHttpDeal(judgeNameApi);
    }

    /**
     * SMSSDK callback. It touches no views; it only posts message 100 to handler.
     */
    private EventHandler eventHandler = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            // When the result is not -1, data is cast to Throwable and only printed, so the user
            // sees nothing.
            if (result == -1) { //回调完成
                if (event == 3) {    //验证码验证成功
                } else if (event == 2) {    //获取验证码成功
                    //发送完验证码，跳转界面
                    Message message = handler.obtainMessage();
                    message.what = 100;
                    handler.sendMessage(message);
                }
            } else {
                ((Throwable) data).printStackTrace();
            }
        }
    };
    /**
     * Created while the activity is constructed, so it is tied to the main looper and
     * handleMessage runs on the UI thread. It repeats the same hand-off to JudgeCodeActivity as
     * the success path of get2VerificationCode.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 100 is the only what value acted on; any other message is ignored.
            if (msg.what == 100) {
                App.showToast("验证码已发送");
                Intent intent = new Intent(JudgePhoneNameActivity.this, JudgeCodeActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("password", password);
                if (comefrom != null && comefrom.equals("reset")) {
                    intent.putExtra("comefrom", "reset");
                } else {
                    intent.putExtra("comefrom", "register");
                }
                startActivity(intent);
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SMSSDK.unregisterEventHandler(eventHandler); //销毁回调监听接口
    }
}
