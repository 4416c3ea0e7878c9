/*
 * Verification-code step: four one-character boxes collect a code sent to the user name passed in
 * the Intent. The login button sends that code through JudgeCodeApi. This activity is the single
 * TextWatcher and key listener for all four boxes, and currentView tracks which box the cursor
 * logic treats as active. Typing therefore advances focus, while backspace on an empty box steps
 * back and clears the previous box. On a status-1 reply the name, password, returned data and a
 * reset-or-register flag go to RegisterActivity, and this screen finishes.
 */
package com.zallerio.superschool.login;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.api.JudgeCodeApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.MHttpResponse;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.StringUtil;

public class JudgeCodeActivity extends Screen implements TextWatcher,
        View.OnKeyListener {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_right)
    TextView tvCommonRight;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;
    @BindView(R.id.text_view_receiver)
    TextView tvReceiver;
    @BindView(R.id.edit_text_code1)
    EditText editTextCode1;
    @BindView(R.id.edit_text_code2)
    EditText editTextCode2;
    @BindView(R.id.edit_text_code3)
    EditText editTextCode3;
    @BindView(R.id.edit_text_code4)
    EditText editTextCode4;
    @BindView(R.id.button_login)
    Button buttonLogin;

    /**
     * Box treated as active by the advance and backspace logic. It starts at box 1 and changes
     * only in onTextChanged and onKey, not when a box is tapped.
     */
    private EditText currentView;
    /**
     * Intent extra. An exact "reset" is forwarded as reset; anything else, including null, becomes
     * register.
     */
    private String comefrom;
    /**
     * Both come from the Intent. name is shown as the code's recipient and sent as the phone.
     */
    private String name, password;
    private Dialog dialog;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_judgecode);
        tvCommonRight.setText("登陆");
        ivCommonRight.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();

        comefrom = getIntent().getStringExtra("comefrom");
        if (comefrom != null) {
            if (comefrom.equals("reset")) {

            }
        }
        name = getIntent().getStringExtra("name");
        password = getIntent().getStringExtra("password");
        tvReceiver.setText("验证码已发送至 " + name);
        editTextCode1.setOnKeyListener(this);
        editTextCode1.addTextChangedListener(this);
        editTextCode2.setOnKeyListener(this);
        editTextCode2.addTextChangedListener(this);
        editTextCode3.setOnKeyListener(this);
        editTextCode3.addTextChangedListener(this);
        editTextCode4.setOnKeyListener(this);
        editTextCode4.addTextChangedListener(this);
        currentView = editTextCode1;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Advances only when text was inserted at position 0 and the active box is not the last.
        // For example, typing 7 into box 1 gives start 0 and count 1, so currentView becomes box
        // 2. Deletions (count 0) never advance.
        if (start == 0 && count >= 1 && currentView.getId() != R.id.edit_text_code4) {
            if (currentView.getId() == R.id.edit_text_code1) {
                currentView = editTextCode2;
                currentView.requestFocus();
            } else if (currentView.getId() == R.id.edit_text_code2) {
                currentView = editTextCode3;
                currentView.requestFocus();
            } else if (currentView.getId() == R.id.edit_text_code3) {
                currentView = editTextCode4;
                currentView.requestFocus();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text, as after a clear, skips refocusing, which leaves focus under onKey's
        // control.
        if (s.length() != 0) {
            focus();
        }
    }

    /**
     * Focuses the first empty box in order 1 to 4. When all four are filled, it removes focus from
     * whichever box has it, for example right after the last digit.
     */
    private void focus() {
        if (editTextCode1.getText().length() < 1) {
            editTextCode1.requestFocus();
        } else if (editTextCode2.getText().length() < 1) {
            editTextCode2.requestFocus();
        } else if (editTextCode3.getText().length() < 1) {
            editTextCode3.requestFocus();
        } else if (editTextCode4.getText().length() < 1) {
            editTextCode4.requestFocus();
        } else if (editTextCode1.isFocused()) {
            editTextCode1.clearFocus();
        } else if (editTextCode2.isFocused()) {
            editTextCode2.clearFocus();
        } else if (editTextCode3.isFocused()) {
            editTextCode3.clearFocus();
        } else if (editTextCode4.isFocused()) {
            editTextCode4.clearFocus();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        EditText et = (EditText) v;
        // Acts only on delete pressed in an already-empty box, and only on ACTION_DOWN so the
        // matching UP event does not step back a second time.
        if (keyCode == KeyEvent.KEYCODE_DEL && et.getText().length() == 0) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (currentView != null) {
                    if (currentView.getId() == R.id.edit_text_code2) {
                        currentView = editTextCode1;
                        currentView.requestFocus();
                        // Clearing the previous box fires the watcher with empty text, which
                        // neither advances nor refocuses.
                        editTextCode1.setText("");
                    } else if (currentView.getId() == R.id.edit_text_code3) {
                        currentView = editTextCode2;
                        currentView.requestFocus();
                        editTextCode2.setText("");
                    } else if (currentView.getId() == R.id.edit_text_code4) {
                        currentView = editTextCode3;
                        currentView.requestFocus();
                        editTextCode3.setText("");
                    }
                }
            }
        }
        // Returning false lets the EditText still handle the key itself.
        return false;
    }


    @OnClick({R.id.tv_common_right, R.id.iv_common_back, R.id.button_login})
    public void setClick(View view) {
        switch (view.getId()) {
            // The right-hand text and the back icon both just close the screen.
            case R.id.tv_common_right:
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.button_login:
                // Connectivity is checked before the boxes, so being offline is reported first.
                if (!NetUtil.isConnected(this)) {
                    App.showToast("请先设置连接网络");
                    return;
                }
                //判断验证码
                String code1 = editTextCode1.getText().toString().replaceAll(" ", "");
                String code2 = editTextCode2.getText().toString().replaceAll(" ", "");
                String code3 = editTextCode3.getText().toString().replaceAll(" ", "");
                String code4 = editTextCode4.getText().toString().replaceAll(" ", "");
                // Spaces are stripped from each box first, so a box holding only a space counts as
                // empty.
                if (StringUtil.isEmpty(code1) || StringUtil.isEmpty(code2) || StringUtil.isEmpty(code3) || StringUtil.isEmpty(code4)) {
                    App.showToast("请输入验证码");
                    return;
                }
                // Boxes are joined in order; for example, 1, 2, 3 and 4 give "1234".
                String code = code1 + code2 + code3 + code4;
                judgeCode(code);
                break;
        }

    }

    /**
     * 判断验证码是否正确
     *
     * @param code 验证码
     */
    private void judgeCode(String code) {
        // The dialog is dismissed at the start of onNext and in onError.
        dialog = showLoadingDialog(JudgeCodeActivity.this);

        JudgeCodeApi judgeCodeApi = new JudgeCodeApi(new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse s) {
                dialog.dismiss();
                if (s.getStatu() == 1) {
                    Intent intent = new Intent(JudgeCodeActivity.this, RegisterActivity.class);
                    intent.putExtra("name", name);
                    intent.putExtra("password", password);
                    intent.putExtra("dataCode",s.getData());
                    // Only an exact "reset" origin is kept; null or any other value is passed on
                    // as register.
                    if (comefrom != null && comefrom.equals("reset")) {
                        intent.putExtra("comefrom", "reset");
                    } else {
                        intent.putExtra("comefrom", "register");
                    }
                    JudgeCodeActivity.this.startActivity(intent);

                    // Finishing removes this step from the back stack, so going back from
                    // RegisterActivity skips it.
                    finish();
                } else {
                    // On failure the boxes keep their contents, so the user can correct them.
                    App.showToast(s.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, JudgeCodeActivity.this);
        // The name extra is sent as the phone number to verify against.
        judgeCodeApi.setPhone(name);
        judgeCodeApi.setCode(code);
        HttpManager.getInstance().doHttpDeal(judgeCodeApi);

    }
}
