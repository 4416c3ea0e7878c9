/*
 * Lets the user enter and save a server address for the app. initView shows the saved value in the
 * field and sets a small hint. Saving a non-empty value stores it through App and opens a
 * confirmation popup, whose confirm button closes the popup and the screen. While the popup is
 * open the window is dimmed to 0.6 alpha; any dismissal restores full opacity through
 * poponDismissListener.
 */
package com.zallerio.superschool.login;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.util.SFPopupWindow;
import com.zallerio.superschool.util.StringUtil;

//设置网络类型
public class SettingActivity extends Screen {
    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;
    @BindView(R.id.button_save_ip)
    Button buttonSaveIp;
    @BindView(R.id.edit_text_common)
    EditText editTextCommon;

    private Context context;
    /**
     * Confirmation popup; setOkPop checks it to decide whether to close an open popup or build a
     * new one.
     */
    private SFPopupWindow sfPopupWindowOk;
    private View popViewOk;
    private TextView textViewOkTime;
    private TextView textViewOkSure;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_setting);
        // Stored for inflating and constructing the popup later.
        context = this;
        textViewCommonClientTitlePush.setText("设置网络类型");
        // The hint only shows while the field is empty, so once the saved value is set below it
        // becomes visible only after the user clears the field.
        changeHintSize();
        editTextCommon.setText(App.getInstance().getIPByUserSet());
    }

    @Override
    protected void initData() {
        super.initData();
    }


    public void changeHintSize() {
        SpannableString spannableString = new SpannableString("http://或者https://");
        // The second argument true makes 11 a density-independent size, so the hint stays small
        // regardless of the text size set for the field.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(11, true);
        // The span covers the whole hint string, from 0 to its length.
        spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Passing the spanned text keeps the size span on the hint; a plain String would drop it.
        editTextCommon.setHint(new SpannedString(spannableString));

    }


    @OnClick(R.id.button_save_ip)
    public void onViewClicked() {
        String ip = editTextCommon.getText().toString();
        // An empty field is rejected before anything is saved; any other text is stored as typed.
        if (StringUtil.isEmpty(ip)) {
            App.showToast("IP地址不能为空");
            return;
        }
        // Saved before the popup opens, so the value persists even if the user leaves without
        // pressing the confirm button.
        App.getInstance().saveIPByUserSet(ip);
        setOkPop(ip);
    }

    @OnClick(R.id.relative_layout_common_back_push)
    public void onViewClickedBack() {
        finish();
    }

    @Override
    public void backgroundAlpha(float bgAlpha) {
        // Changing the window's alpha dims the whole activity behind the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }


    public void setOkPop(final String iptype) {
        // If a popup is already showing, this call only closes it and restores opacity; otherwise
        // a new popup and view are built every time.
        if (sfPopupWindowOk != null && sfPopupWindowOk.isShowing()) {
            sfPopupWindowOk.dismiss();
            backgroundAlpha(1f);
        } else {
            popViewOk = LayoutInflater.from(context).inflate(R.layout.attandce_dialog_sign_ok_layout, null);
            textViewOkTime = (TextView) popViewOk.findViewById(R.id.text_view_attdance_ok_time);
            textViewOkSure = (TextView) popViewOk.findViewById(R.id.text_view_attdance_sure);
            ((TextView) popViewOk.findViewById(R.id.text_view_attandce_state_ok)).setText("设置成功");
            textViewOkTime.setTextSize(16);
            textViewOkTime.setText("IP为：" + iptype);
            textViewOkSure.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Dismissing fires the dismiss listener, which restores opacity before the
                    // screen finishes.
                    sfPopupWindowOk.dismiss();
                    finish();
                }
            });
            // Sized from the screen: on a 1080 by 1920 pixel display the popup is 720 wide and 960
            // high.
            int mPopupWindowWidth = getResources().getDisplayMetrics().widthPixels * 2 / 3;
            int mPopupWindowHeigh = getResources().getDisplayMetrics().heightPixels * 1 / 2;
            sfPopupWindowOk = new SFPopupWindow(context);
            sfPopupWindowOk.setContentView(popViewOk);
            //设置高度
            sfPopupWindowOk.setHeight(mPopupWindowHeigh);
            //设置宽度
            sfPopupWindowOk.setWidth(mPopupWindowWidth);
            sfPopupWindowOk.setAnimationStyle(R.style.PopupAnimation);
            sfPopupWindowOk.setOnDismissListener(new poponDismissListener());
            // The window is dimmed before the popup is shown; every dismissal path resets it to 1.
            backgroundAlpha(0.6f);
            sfPopupWindowOk.update();
            sfPopupWindowOk.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            sfPopupWindowOk.setTouchable(true);
            sfPopupWindowOk.setOutsideTouchable(true);//设置点击popuwindow外屏幕其它地方消失
            sfPopupWindowOk.setFocusable(true);//解决popupwindow不能获取焦点的问题
            // With no background drawable, the layout's own background is what gets drawn.
            sfPopupWindowOk.setBackgroundDrawable(null);

            // Centered in the window, then shifted 100 pixels down by the y offset.
            sfPopupWindowOk.showAtLocation(textViewCommonClientTitlePush, Gravity.CENTER, 0, 100);
            sfPopupWindowOk.setTouchInterceptor(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Touches outside the popup are consumed here and close it; every other touch
                    // returns false and reaches the popup normally.
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        sfPopupWindowOk.dismiss();
                        backgroundAlpha(1f);
                        return true;
                    }
                    return false;
                }
            });
        }

    }

    /**
     * Registered as the popup's dismiss listener, so opacity is restored whichever way the popup
     * closes.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // popupWindow隐藏时恢复屏幕正常透明度
            backgroundAlpha(1f);
        }
    }

}
