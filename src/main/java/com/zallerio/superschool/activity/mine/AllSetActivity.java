/*
 * Shows the global settings screen. The header gets a title and its right-hand text and icon are
 * hidden. Both the on-screen back arrow and the hardware back key open MainActivity and close this
 * screen, instead of simply returning to whatever was below. The annotated click handler opens
 * MyCenterActivity from the personal-center row and also finishes this screen, so it does not stay
 * in the back stack.
 */
package com.zallerio.superschool.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.MainActivity;
import com.zallerio.superschool.base.Screen;

public class AllSetActivity extends Screen {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_right)
    TextView tvCommonRight;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;
    @BindView(R.id.switch_msg_notice)
    TextView textViewMsgNotice;
    @BindView(R.id.switch_do_not_disturb)
    TextView textViewDonotDisturb;
    @BindView(R.id.relative_layout_my_center)
    RelativeLayout relativeLayoutMyCenter;

    private Dialog dialog;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_set);

        tvCommonTitle.setText("全局设置");
        tvCommonRight.setVisibility(View.GONE);
        ivCommonRight.setVisibility(View.GONE);

        ivCommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AllSetActivity.this, MainActivity.class));
                finish();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's ACTION_DOWN is handled. Returning true consumes it, so the default
        // back handling does not also finish the activity; every other key goes to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick({R.id.switch_msg_notice, R.id.switch_do_not_disturb, R.id.relative_layout_my_center})
    public void setClick(View view) {
        switch (view.getId()) {
            // Finishing right after starting MyCenterActivity means that leaving that screen does
            // not come back here.
            case R.id.relative_layout_my_center:
                startActivity(new Intent(this, MyCenterActivity.class));
                finish();
                break;
        }
    }
}
