/*
 * Comment bar that builds its own layout in code: an edit box on the left and a send button on the
 * right. Before send can do anything, the host page registers itself with one of the
 * addTextCallBack methods. send then checks the text and hands it to that page's
 * sendFormInfoInputPanel. Showing the bar also focuses the box and asks for the keyboard.
 */
package com.zallerio.superschool.im.ui;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zallerio.superschool.activity.HelpShowActivity;
import com.zallerio.superschool.activity.ZoneShowActivity;
import com.zallerio.superschool.activity.infomation.InfomationShowActivity;
import com.zallerio.superschool.app.App;

/**
 * 评论输入栏:输入框加发送按钮,发送时把内容交给所在页面的sendFormInfoInputPanel
 */
public class ChatInput extends LinearLayout {

    private EditText mEditText;
    /**
     * Holds whichever page registered last; if none registered, send only runs its empty check.
     */
    private Activity mActivity;

    public ChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mEditText = new EditText(context);
        mEditText.setHint("说点什么吧...");
        // Width 0 with weight 1 lets the edit box take all width the button leaves free.
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void addTextCallBackContext(InfomationShowActivity activity) {
        mActivity = activity;
    }

    public void addTextCallBackZone(ZoneShowActivity activity) {
        mActivity = activity;
    }

    public void addTextCallBackHelp(HelpShowActivity activity) {
        mActivity = activity;
    }

    private void send() {
        String text = mEditText.getText().toString();
        // Whitespace-only input is rejected, but accepted text is passed on untrimmed and is not
        // cleared afterwards.
        if (text.trim().length() == 0) {
            App.showToast("请输入评论内容");
            return;
        }
        // The instanceof checks pick the page type that was registered; any other activity is
        // ignored.
        if (mActivity instanceof InfomationShowActivity) {
            ((InfomationShowActivity) mActivity).sendFormInfoInputPanel(text);
        } else if (mActivity instanceof ZoneShowActivity) {
            ((ZoneShowActivity) mActivity).sendFormInfoInputPanel(text);
        } else if (mActivity instanceof HelpShowActivity) {
            ((HelpShowActivity) mActivity).sendFormInfoInputPanel(text);
        }
    }

    public Editable getText() {
        return mEditText.getText();
    }

    public void setText(String text) {
        mEditText.setText(text);
    }

    /**
     * 显示时让输入框获得焦点并弹出键盘
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            mEditText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT is a request the system may decline, so the keyboard is not guaranteed
            // to appear.
            imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
