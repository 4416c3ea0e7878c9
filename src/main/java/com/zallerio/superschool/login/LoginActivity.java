/*
 * Runs the login screen. The user logs in with a phone number and either a password or an SMS
 * code, or through QQ or WeChat authorization; each path builds a LoginApi request and sends it
 * through HttpManager. A QQ or WeChat listener result is posted to the main thread through
 * handler, and handler then calls loginQQ or loginWechat. A status of 2 from either of those opens
 * a binding dialog that finishes through bindWechat. Every successful login stores the returned
 * profile, token, signature and login time in App, then starts MainActivity and finishes this
 * screen. The SMS event handler is registered in initData and unregistered in onDestroy.
 */
package com.zallerio.superschool.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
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

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.google.gson.Gson;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.MainActivity;
import com.zallerio.superschool.api.CustemProtocolApi;
import com.zallerio.superschool.api.LoginApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.CustemProtocolEntity;
import com.zallerio.superschool.entity.MHttpLoginResponse;
import com.zallerio.superschool.entity.MHttpResponse;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.listener.OnDialogListenerImpl;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.DialogFactory;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends Screen {
    public static final String TAG = "LoginActivity";
    @BindView(R.id.button_login)
    Button buttonLogin;
    @BindView(R.id.text_view_login_phone_number)
    TextView textViewChangePhoneNumber;
    @BindView(R.id.edit_text_username)
    EditText editTextUsername;
    @BindView(R.id.edit_text_password)
    EditText editTextPassword;
    /**
     * Bound as a TextView despite its id. It is visible only in SMS-code mode, and tapping it asks
     * the server to send a code to the typed phone number.
     */
    @BindView(R.id.edit_text_getcode)
    TextView textViewGetCode;
    /**
     * Its text doubles as the current login mode. When it reads "账号密码登陆" (offering password
     * login), the screen is in SMS-code mode, and the reverse holds for "手机验证码登陆".
     */
    @BindView(R.id.text_view_login_setting)
    TextView textViewSetting;

    @BindView(R.id.text_view_buy_login)
    TextView textViewBuy;
    @BindView(R.id.edit_text_agreementprotocol)
    TextView textViewAgreementProtocol;
    @BindView(R.id.text_view_change_password)
    TextView textViewChangePassword;
    @BindView(R.id.check_box_login)
    CheckBox checkBoxLogin;
    @BindView(R.id.image_view_login_back)
    ImageView imageViewLoginBack;
    @BindView(R.id.image_view_login_qq)
    ImageView imageViewLoginQQ;
    @BindView(R.id.image_view_login_wechat)
    ImageView imageViewLoginWechat;
    @BindView(R.id.image_view_login_logo)
    ImageView imageViewLoginLogo;


    /**
     * Kept as a field so that bindWechat's success callback can dismiss the binding dialog that
     * showBindDialog created.
     */
    private AlertDialog dialogBindWechat;
    /**
     * Shared by every request in this class. Each request overwrites it with a new loading dialog,
     * and its callbacks dismiss whatever the field holds when they run, so only the most recent
     * loading dialog is dismissed.
     */
    private Dialog dialog;
    @Override
    protected void initView() {
        super.initView();
        //将activity内容加载到父类容器中
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initData() {
        // Registers the SMS event handler that onDestroy later unregisters, ticks the check box
        // and masks the password. It then shows the forced-logout notice if needed and prefills
        // the phone and password saved by an earlier password login.
        super.initData();

        SMSSDK.registerEventHandler(eventHandler);
        checkBoxLogin.setChecked(true);
        changeHintSize();
        //如被强制下线则显示提示dialog
        setExit();
        // Each stored value is compared with the empty string, so a field is filled only when
        // something was saved before; a first launch leaves both inputs blank.
        if (!App.getInstance().getUserPhone().equals(""))
            editTextUsername.setText(App.getInstance().getUserPhone());
        if (!App.getInstance().getUserPassword().equals(""))
            editTextPassword.setText(App.getInstance().getUserPassword());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void changeHintSize() {
        // With the password transformation the password field shows masked characters rather than
        // plain text; the mode toggle reuses the same field for SMS codes.
        editTextPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @OnClick({R.id.button_login, R.id.text_view_change_password, R.id.edit_text_getcode,
            R.id.image_view_login_back, R.id.image_view_login_qq, R.id.edit_text_agreementprotocol,
            R.id.text_view_login_setting, R.id.text_view_login_phone_number,
            R.id.text_view_buy_login, R.id.image_view_login_wechat})
    public void setClick(View view) {
        // All clickable views share this method and are told apart by id. Any case can return
        // early after a toast, so no request is sent on invalid input.
        switch (view.getId()) {
            case R.id.button_login://登陆
                if (!NetUtil.isConnected(LoginActivity.this)) {
                    App.showToast("请先设置连接网络");
                    return;
                }
                // Spaces are removed from the phone number, so "138 0000 0000" is sent as
                // "13800000000"; the password or code is sent exactly as typed.
                String username = editTextUsername.getText().toString().replaceAll(" ", "");
                String password = editTextPassword.getText().toString();
                if (StringUtil.isEmpty(username)) {
                    App.showToast("请输入手机号");
                    return;
                }
                //证明当前状态是验证码登陆，此时并没有切换登陆方式
                if (textViewSetting.getText().toString().equals("账号密码登陆")) {
                    //验证验证码是否可用
                    if (StringUtil.isEmpty(password)) {
                        App.showToast("请输入验证码");
                        return;
                    }
                    // A code must have at least 4 characters and a password at least 6. For
                    // example, a 3-character code stops here with a toast, while a 5-character
                    // password passes this branch and fails only in password mode.
                    if (password.length() < 4) {
                        App.showToast("请输入正确的验证码");
                        return;
                    }
                    // The request type decides what loginRequst saves: "code" logins store only
                    // the phone number, while "pw" logins also store the password for prefill.
                    loginRequst(username, password, "code");
                } else {
                    if (StringUtil.isEmpty(password)) {
                        App.showToast("请输入正确的密码");
                        return;
                    }
                    if (password.length() < 6) {
                        App.showToast("至少输入六位密码");
                        return;
                    }
                    loginRequst(username, password, "pw");
                }

                break;
            case R.id.image_view_login_back://返回主页面
                // Stored user information is cleared before the app returns to MainActivity, so
                // leaving from here drops any saved session data.
                App.getInstance().clearUserInformation();
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
                break;
            case R.id.image_view_login_qq:
                doQQAccount();
                break;
            case R.id.image_view_login_wechat:
                doWechatAccount();
                break;
            // Both this case and the register link open the same screen. Only the "comefrom"
            // extra, "reset" here and "register" below, tells it which flow to run.
            case R.id.text_view_buy_login:
                Intent intent = new Intent(LoginActivity.this, JudgePhoneNameActivity.class);
                intent.putExtra("comefrom", "reset");
                startActivity(intent);
                break;
            case R.id.text_view_login_phone_number://注册
                Intent intentRegister = new Intent(LoginActivity.this, JudgePhoneNameActivity.class);
                intentRegister.putExtra("comefrom", "register");
                startActivity(intentRegister);
                break;
            case R.id.edit_text_getcode:
                // Requesting a code needs a connection and a non-empty phone number, but it does
                // not check the current mode; the button is only visible in code mode.
                if (!NetUtil.isConnected(LoginActivity.this)) {
                    App.showToast("请先设置连接网络");
                    return;
                }
                String username_s = editTextUsername.getText().toString().replaceAll(" ", "");

                if (StringUtil.isEmpty(username_s)) {
                    App.showToast("请输入手机号");
                    return;
                }

                get2VerificationCode(username_s);
                break;
            case R.id.text_view_login_setting:
                // Switching to password mode hides the get-code button and restores the saved
                // password. Switching to code mode clears the field so a saved password is not
                // sent as a code.
                if (textViewSetting.getText().toString().equals("账号密码登陆")) {
                    textViewSetting.setText("手机验证码登陆");
                    textViewGetCode.setVisibility(View.GONE);
                    editTextPassword.setHint("请输入密码");
                    if (!App.getInstance().getUserPassword().equals(""))
                        editTextPassword.setText(App.getInstance().getUserPassword());
                } else {
                    textViewSetting.setText("账号密码登陆");
                    textViewGetCode.setVisibility(View.VISIBLE);
                    editTextPassword.setText("");
                    editTextPassword.setHint("请输入验证码");
                }
                break;
            case R.id.text_view_change_password://修改密码
                Intent intent2 = new Intent(LoginActivity.this, ChangePasswordActivity.class);

                startActivity(intent2);
                break;
            case R.id.edit_text_agreementprotocol://用户注册协议
                // The user agreement is fetched from the server each time it is opened. A loading
                // dialog covers the request and is dismissed on both success and error.
                dialog = showLoadingDialog(this);
                CustemProtocolApi api = new CustemProtocolApi(new HttpOnNextListener<CustemProtocolEntity>() {
                    @Override
                    public void onNext(CustemProtocolEntity data) {
                        dialog.dismiss();
                        // Any status other than 1 shows the server's message and opens no dialog.
                        if (data.getStatu() != 1) {
                            App.showToast(data.getMsg());
                            return;
                        }
                        LayoutInflater inflater = (LayoutInflater) LoginActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View view1 = inflater.inflate(R.layout.dialog_protocol_layout, null);
                        final AlertDialog alertDialog = new AlertDialog.Builder(LoginActivity.this).setView(view1).create();
                        WebView webView = (WebView) view1.findViewById(R.id.text_view_content);
                        // The agreement body is rendered as HTML in a WebView. The charset sits in
                        // the MIME string, and null is passed as the encoding argument.
                        webView.loadData(data.getData().getAboutUs_Contents(), "text/html; charset=UTF-8", null);
                        TextView textViewConfirm = (TextView) view1.findViewById(R.id.text_view_confirm);
                        textViewConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                            }
                        });
                        alertDialog.show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        App.showToast(e.getMessage());
                        dialog.dismiss();
                    }
                }, this);
                // The about-us type string chooses which server-side document the request returns.
                api.setAboutUs_Type("用户协议");
                HttpManager.getInstance().doHttpDeal(api);
                break;
        }
    }

    private void get2VerificationCode(String phonenumber) {
        // Reuses LoginApi with request type "get2code", so the server sends the SMS. Status 1
        // confirms that a code was sent, and any other status shows the server's message.
        dialog = showLoadingDialog(this);
        LoginApi api = new LoginApi(new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse data) {
                dialog.dismiss();
                if (data.getStatu() != 1) {
                    App.showToast(data.getMsg());
                } else {
                    App.showToast("验证码已发送");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, this);
        api.setPhone(phonenumber);
        api.setRequestType("get2code");
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * 处理和UI相关的操作，eventHandler在短信回调的线程中
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Messages arrive from the SMS callback and the QQ and WeChat listeners of this class.
            // Code 100 confirms a code was sent, while 99 and 98 carry a token string in obj,
            // which is passed to loginQQ or loginWechat on this handler's thread.
            super.handleMessage(msg);
            if (msg.what == 100) {
                App.showToast("验证码已发送");
            } else if (msg.what == 99) {
                String token = (String) msg.obj;
                loginQQ(token);
            } else if (msg.what == 98) {
                String token = (String) msg.obj;
                loginWechat(token);
            }
        }

    };
    /**
     * SMSSDK相关内容
     */
    private EventHandler eventHandler = new EventHandler() {

        @Override
        public void afterEvent(int event, int result, Object data) {
            // Only a successful event of type 2 is forwarded to the handler; other successful
            // events are ignored. On failure, data is cast to Throwable and printed.
            if (result == -1) {//成功
                if (event == 2) {//获取验证码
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
     * 微信登录
     */
    private void doWechatAccount() {

        // The listener is attached before showUser is called, so the authorization result reaches
        // onComplete, onError or onCancel.
        Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
        weixin.removeAccount(true); // 移除授权
        weixin.SSOSetting(false); //设置false 表示使用SSO授权方式

        weixin.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> map) {
                Log.d("ShareSDK", "hashMap ---->  " + map.get("openid"));
                // The "openid" entry from the returned user map is what this class forwards, under
                // code 98, to loginWechat.
                String token = (String) map.get("openid");
                Message message = handler.obtainMessage();
                message.what = 98;
                message.obj = token;
                handler.sendMessage(message);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("ShareSDK", "onError ----> " + " 登录失败" + throwable.toString());
                Log.d("ShareSDK", "onError ----> " + " 登录失败" + throwable.getStackTrace().toString());
                Log.d("ShareSDK", "onError ----> " + " 登录失败" + throwable.getMessage());
                // Errors and cancellations leave the screen unchanged; only an error shows a
                // toast.
                App.showToast("登录失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("ShareSDK", "onCancel ----> " + " 登录取消");
            }
        });
        // If the client check fails, a toast asks the user to install WeChat, and showUser is
        // still called afterwards.
        boolean bb = weixin.isClientValid();
        if (!bb) {
            App.showToast("请先安装微信");
        }
        weixin.showUser(null);
    }

    /**
     * QQ登录
     */
    private void doQQAccount() {
        Platform qqWeibo = ShareSDK.getPlatform(QQ.NAME);
        qqWeibo.removeAccount(true); // 移除授权
        qqWeibo.SSOSetting(false); //设置false 表示使用SSO授权方式
        qqWeibo.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> map) {

                // Instead of using the callback map, the platform's stored authorization data is
                // exported as JSON and read into a raw Map. Its "token" entry is sent under code
                // 99 to loginQQ.
                Gson gson = new Gson();
                Map hashMap1 = new HashMap();
                Map hashMap = gson.fromJson(platform.getDb().exportData(), hashMap1.getClass());
                Log.d("ShareSDK", "hashMap ---->  " + hashMap.get("token"));
                String token = (String) hashMap.get("token");
                Message message = handler.obtainMessage();
                message.what = 99;
                message.obj = token;
                handler.sendMessage(message);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("ShareSDK", "onError ----> " + " 登录失败" + throwable.toString());
                Log.d("ShareSDK", "onError ----> " + " 登录失败" + throwable.getStackTrace().toString());
                Log.d("ShareSDK", "onError ----> " + " 登录失败" + throwable.getMessage());
                App.showToast("登录失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("ShareSDK", "onCancel ----> " + " 登录取消");
            }
        });

        qqWeibo.showUser(null);  //获取用户资料

    }


    public void loginQQ(String openid) {
        // The openid parameter receives the QQ token from the handler. Status 1 logs in, and
        // status 2 shows the message and opens the binding dialog with the openid returned in the
        // response.
        dialog = showLoadingDialog(this);
        LoginApi api = new LoginApi(new HttpOnNextListener<MHttpLoginResponse>() {
            @Override
            public void onNext(MHttpLoginResponse data) {
                dialog.dismiss();
                // Any status other than 1 or 2 only shows the server's message.
                if (data.getStatu() != 1 && data.getStatu() != 2) {
                    App.showToast(data.getMsg());
                    return;
                }
                if (data.getStatu() == 2) {
                    App.showToast(data.getMsg());
                    showBindDialog(data.getData().getOpenid(), "qq");
                    return;
                }
                Intent intent;

                MHttpLoginResponse.ResultBean resultBean = data.getData();
                editTextPassword.setText("");
                App.getInstance().saveUserSig(resultBean.getSignature());
                App.getInstance().setUserName(resultBean.getUserName());
                App.getInstance().saveUserID(resultBean.getID());
                App.getInstance().saveUserSchool(resultBean.getSchool());
                App.getInstance().saveUserPhoto(resultBean.getPhoto());
                App.getInstance().saveUserSex(resultBean.getSex());
                App.getInstance().saveUserToken(resultBean.getToken());
                App.getInstance().saveLoginTime(System.currentTimeMillis());
                intent = new Intent(LoginActivity.this, MainActivity.class);

                startActivity(intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, this);


        // This sends the same "wechat" request type as loginWechat. Only the values passed to
        // setType and setLoginType differ between the two.
        api.setRequestType("wechat");
        api.setOpenID(openid);
        api.setType(0);
        api.setLoginType(2);
        HttpManager.getInstance().doHttpDeal(api);
    }

    public void loginWechat(String openid) {
        // Same flow as loginQQ, except that a status-2 reply binds the openid passed in rather
        // than one taken from the response.
        dialog = showLoadingDialog(this);
        LoginApi api = new LoginApi(new HttpOnNextListener<MHttpLoginResponse>() {
            @Override
            public void onNext(MHttpLoginResponse data) {
                dialog.dismiss();
                if (data.getStatu() != 1 && data.getStatu() != 2) {
                    App.showToast(data.getMsg());
                    return;
                }
                if (data.getStatu() == 2) {
                    App.showToast(data.getMsg());
                    showBindDialog(openid, "wechat");

                    return;
                }
                MHttpLoginResponse.ResultBean resultBean = data.getData();
                editTextPassword.setText("");
                App.getInstance().saveUserSig(resultBean.getSignature());
                App.getInstance().setUserName(resultBean.getUserName());
                App.getInstance().saveUserID(resultBean.getID());
                App.getInstance().saveUserSchool(resultBean.getSchool());
                App.getInstance().saveUserPhoto(resultBean.getPhoto());
                App.getInstance().saveUserSex(resultBean.getSex());
                App.getInstance().saveUserToken(resultBean.getToken());
                App.getInstance().saveLoginTime(System.currentTimeMillis());
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);

                startActivity(intent);
                finish();


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, this);

        api.setRequestType("wechat");
        api.setOpenID(openid);
        // The type and login-type values here differ from those in loginQQ; everything else in the
        // request is the same.
        api.setType(1);
        api.setLoginType(1);
        HttpManager.getInstance().doHttpDeal(api);
    }

    private void showBindDialog(String openid, String fromtype) {

        // The binding dialog is built on each call and stored in dialogBindWechat. It has no close
        // action of its own here; bindWechat dismisses it only after a successful bind.
        LayoutInflater inflater = (LayoutInflater) LoginActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view1 = inflater.inflate(R.layout.dialog_bindwechat, null);
        dialogBindWechat = new AlertDialog.Builder(LoginActivity.this).setView(view1).create();
        final EditText etBindPhone = (EditText) view1.findViewById(R.id.et_bind_phone);
        final EditText etBindPassword = (EditText) view1.findViewById(R.id.et_bind_password);
        Button btnBindBind = (Button) view1.findViewById(R.id.btn_bind_bind);
        btnBindBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same checks as password login: spaces are stripped from the phone
                // number, it must not be empty, and the password needs at least 6 characters.
                String telephone = etBindPhone.getText().toString().replaceAll(" ", "");
                String password = etBindPassword.getText().toString();

                if (StringUtil.isEmpty(telephone)) {
                    App.showToast("请输入手机号");
                    return;
                }

                if (StringUtil.isEmpty(password)) {
                    App.showToast("请输入正确的密码");
                    return;
                }
                if (password.length() < 6) {
                    App.showToast("至少输入六位密码");
                    return;
                }

                bindWechat(telephone, password, openid, fromtype);
            }
        });
        dialogBindWechat.show();
    }

    public void bindWechat(String phone, String code, String openid, final String fromtype) {
        // The password typed in the binding dialog travels in the code parameter. It is never
        // stored; only the returned profile and token are saved.
        dialog = showLoadingDialog(this);
        LoginApi api = new LoginApi(new HttpOnNextListener<MHttpLoginResponse>() {
            @Override
            public void onNext(MHttpLoginResponse data) {
                dialog.dismiss();
                // On failure the binding dialog stays open with its inputs intact, so the user can
                // correct them and retry.
                if (data.getStatu() != 1) {
                    App.showToast(data.getMsg());
                    return;
                }
                dialogBindWechat.dismiss();
                MHttpLoginResponse.ResultBean resultBean = data.getData();
                editTextPassword.setText("");
                App.getInstance().saveUserSig(resultBean.getSignature());
                App.getInstance().setUserName(resultBean.getUserName());
                App.getInstance().saveUserID(resultBean.getID());
                App.getInstance().saveUserSchool(resultBean.getSchool());
                App.getInstance().saveUserPhoto(resultBean.getPhoto());
                App.getInstance().saveUserSex(resultBean.getSex());
                App.getInstance().saveUserToken(resultBean.getToken());
                App.getInstance().saveLoginTime(System.currentTimeMillis());
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);

                startActivity(intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, this);
        api.setPhone(phone);
        api.setCode(code);
        // A fromtype of "qq" selects request type "qq". Every other value, including "wechat",
        // selects "bind".
        if (fromtype.equals("qq")) {
            api.setRequestType("qq");
        } else {
            api.setRequestType("bind");
        }
        api.setOpenID(openid);
        HttpManager.getInstance().doHttpDeal(api);
    }

    @OnCheckedChanged(R.id.check_box_login)
    public void setCheckBoxChange() {
        checkBoxLogin.isChecked();
    }


    public void selfLogin() {
        // Runs only when the app's auto-login flag is set and both stored values are non-empty. It
        // then reuses loginRequst in password mode.
        if (App.getInstance().getBooleanAppSelfLogin()) {
            String username = App.getInstance().getUserName();
            String password = App.getInstance().getUserPassword();
            if (StringUtil.isEmpty(username))
                return;
            if (StringUtil.isEmpty(password))
                return;
            loginRequst(username, password, "pw");
        }
    }

    public void loginRequst(String sname, String spassword, final String requestType) {
        // Phone and secret are sent as the phone and code fields for both password and SMS logins;
        // requestType tells the server which one it is.
        dialog = showLoadingDialog(this);
        LoginApi api = new LoginApi(new HttpOnNextListener<MHttpLoginResponse>() {
            @Override
            public void onNext(MHttpLoginResponse data) {
                dialog.dismiss();
                // Only status 1 counts as success; any other status shows the server's message and
                // stays on this screen.
                if (data.getStatu() != 1) {
                    App.showToast(data.getMsg());
                    return;
                }
                Intent intent;

                MHttpLoginResponse.ResultBean resultBean = data.getData();
                // The password field is cleared before leaving the screen. The phone number is
                // always saved, but the password is saved only for "pw" logins, so an SMS code is
                // never stored as a password.
                editTextPassword.setText("");
                App.getInstance().setUserPhone(sname);
                if (requestType.equals("pw")) {
                    App.getInstance().setUserPassword(spassword);
                }
                App.getInstance().saveUserSig(resultBean.getSignature());
                App.getInstance().setUserName(resultBean.getUserName());
                App.getInstance().saveUserID(resultBean.getID());
                App.getInstance().saveUserSchool(resultBean.getSchool());
                App.getInstance().saveUserPhoto(resultBean.getPhoto());
                App.getInstance().saveUserSex(resultBean.getSex());
                App.getInstance().saveUserToken(resultBean.getToken());
                // The current time is saved as the login time together with the profile, token and
                // signature; MainActivity then replaces this screen.
                App.getInstance().saveLoginTime(System.currentTimeMillis());
                intent = new Intent(LoginActivity.this, MainActivity.class);

                startActivity(intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, this);
        api.setPhone(sname);
        api.setCode(spassword);
        api.setRequestType(requestType);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * 判断用户是否在其他设备登录，是则提示退出原登录设备
     */
    public void setExit() {
        // Shows the forced-logout notice only while the exit flag is set. Both buttons reset the
        // flag, so the notice appears once per forced logout.
        if (App.getInstance().getExitApp())
            DialogFactory.createNormalDialog(LoginActivity.this, "提示",
                    "您的账号在其他设备登陆，强制下线", new OnDialogListenerImpl() {
                        @Override
                        public void doPositiveAction() {
                            App.getInstance().saveExitApp(false);
                        }

                        @Override
                        public void doNegativeAction() {
                            super.doNegativeAction();
                            App.getInstance().saveExitApp(false);
                        }
                    });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so SMS events stop reaching this screen's
        // handler once the activity is destroyed.
        SMSSDK.unregisterEventHandler(eventHandler);
    }
}
