/*
 * Screen where the user sets a password, either to register a new account or to reset an existing
 * one, depending on the comefrom intent extra. initData reads name, password, comefrom and
 * dataCode from the intent and adjusts the header. A submit click checks connectivity, validates
 * the two typed passwords, then doregister sends them with the intent values through RegisterApi
 * and HttpManager. The response callback closes the loading dialog and finishes the screen on
 * status 1, otherwise it shows the server's message.
 */
package com.zallerio.superschool.login;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.api.RegisterApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.MHttpResponse;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.StringUtil;

//注册  重置密码界面

public class RegisterActivity extends Screen {

    /**
     * initData writes to these fields, so the binding must be complete before initData runs.
     */
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_right)
    TextView tvCommonRight;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;
    @BindView(R.id.edit_text_newpw)
    EditText editTextNewPW;
    @BindView(R.id.edit_text_repw)
    EditText editTextREPW;
    @BindView(R.id.button_login)
    Button buttonLogin;
    @BindView(R.id.text_view_head_content)
    TextView textViewHeadContent;
    /**
     * Loading dialog for the current request; replaced on each submit and dismissed in both the
     * success and the error callback.
     */
    private Dialog dialog;

    /**
     * Values read from the intent and passed unchanged into the request; each is null when its
     * extra is absent.
     */
    private String name;
    private String password;
    private String dataCode;

    /**
     * Only the exact value "reset" selects reset mode; null or any other value means registration.
     */
    private String comefrom;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_register);

    }

    @Override
    protected void initData() {
        super.initData();
        name = getIntent().getStringExtra("name");
        password = getIntent().getStringExtra("password");
        comefrom = getIntent().getStringExtra("comefrom");
        dataCode = getIntent().getStringExtra("dataCode");

        // Testing for null first keeps a missing extra from throwing; the right-hand text is the
        // same in both branches, and only the header text changes in reset mode.
        if (comefrom != null && comefrom.equals("reset")) {
            tvCommonRight.setText("登陆");
            textViewHeadContent.setText("重置登陆密码");
        } else {
            tvCommonRight.setText("登陆");
        }
        ivCommonRight.setVisibility(View.GONE);

    }


    @OnClick({R.id.iv_common_back, R.id.tv_common_right, R.id.button_login})
    public void setClick(View view) {
        // The back icon and the right-hand header text both just close the screen; only the submit
        // button sends a request.
        switch (view.getId()) {
            case R.id.iv_common_back:
            case R.id.tv_common_right:
                finish();
                break;
            case R.id.button_login:
                if (!NetUtil.isConnected(this)) {
                    App.showToast("请先设置连接网络");
                    return;
                }
                // Every space is removed, not only leading and trailing ones: "ab c 123" becomes
                // "abc123", length 6, which passes the check below.
                final String newPw = editTextNewPW.getText().toString().replaceAll(" ", "");
                final String repw = editTextREPW.getText().toString().replaceAll(" ", "");

                // The minimum length of 6 is counted after the spaces have been removed.
                if (StringUtil.isEmpty(newPw) || newPw.length() < 6) {
                    App.showToast("密码不可少于6位");
                    return;
                }
                // An empty confirmation or any difference from the first entry stops the submit
                // with a toast.
                if (StringUtil.isEmpty(repw) || !newPw.equals(repw)) {
                    App.showToast("两次输入密码不一致");
                    return;
                }

                // The mode string sent to the server follows the same comefrom test as the header.
                if (comefrom != null && comefrom.equals("reset")) {
                    doregister(newPw, "reset");
                } else {
                    doregister(newPw, "register");
                }

                break;
        }
    }

    private void doregister(String newPw, String registerType) {
        // Shown before the request starts; nothing else closes it except the two callbacks below.
        dialog = showLoadingDialog(RegisterActivity.this);
        RegisterApi registerApi = new RegisterApi(new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse mHttpResponse) {
                // Dismissed first so the dialog closes whether the status means success or
                // failure.
                dialog.dismiss();
                // Status 1 is treated as success; the toast text depends on the mode, and the
                // screen then closes.
                if (mHttpResponse.getStatu() == 1) {

                    if (comefrom != null && comefrom.equals("reset")) {
                        App.showToast("密码修改成功，返回登陆界面...");
                    } else {
                        App.showToast("注册成功，返回登陆界面...");
                    }
                    finish();
                } else {
                    App.showToast(mHttpResponse.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, this);
        // The intent values are set as they were read in initData, nulls included.
        registerApi.setPhone(name);
        registerApi.setUserName(password);
        registerApi.setPassword(newPw);
        registerApi.setCode(dataCode);
        registerApi.setRequestType(registerType);
        // Sends the request; its result arrives in the listener built above.
        HttpManager.getInstance().doHttpDeal(registerApi);
    }


}
