/*
 * Recharge-purchase screen. initView inflates the layout and sets the title text, and tapping the
 * shared back bar closes the activity. The title TextView and the back bar are filled in, and the
 * back bar's click is routed to onClick, by BuyLoginActivity_ViewBinding from the inflated layout.
 */
package com.zallerio.superschool.login;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.base.Screen;

/**
 * 购买充值页面
 */

public class BuyLoginActivity extends Screen {
    @BindView(R.id.relative_layout_common_back_work_together)
    RelativeLayout relativeLayoutCommonBackWorkTogether;
    @BindView(R.id.text_view_common_work_together_title)
    TextView textViewCommonWorkTogetherTitle;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_buy_login);
        textViewCommonWorkTogetherTitle.setText("购买充值");
    }

    @Override
    protected void initData() {
        super.initData();
    }


    @OnClick(R.id.relative_layout_common_back_work_together)
    public void onClick() {
        finish();
    }
}
