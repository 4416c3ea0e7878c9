/*
 * Shows the personal settings screen and sends taps on its rows to other screens. The back arrow
 * and the hardware back key both open AllSetActivity and close this one. The logout row ends the
 * session before returning to the login screen. Row clicks reach setClick through the binding
 * object, which picks the action by the tapped view's id.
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
import com.zallerio.superschool.activity.AboutUsActivity;
import com.zallerio.superschool.activity.ServiceCenterActivity;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.login.LoginActivity;
import com.starrtc.demo.demo.MLOC;
import com.starrtc.demo.utils.AEvent;
import com.starrtc.starrtcsdk.api.XHClient;

/**
 * 我的—个人中心Activity
 */
public class MyCenterActivity extends Screen{

    private Dialog dialog;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_right)
    TextView tvCommonRight;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;
    /**
     * Clicks on this view also arrive at setClick through the binding object.
     */
    @BindView(R.id.switch_find_me_by_phone)
    TextView textViewFindMe;
    @BindView(R.id.relative_layout_my_info)
    RelativeLayout relativeLayoutMyInfo;
    @BindView(R.id.relative_layout_talk_manage)
    RelativeLayout relativeLayoutTalkManage;
    @BindView(R.id.relative_layout_black_list)
    RelativeLayout relativeLayoutBlackList;
    @BindView(R.id.relative_layout_call_center)
    RelativeLayout relativeLayoutCallCenter;
    @BindView(R.id.relative_layout_about_xy)
    RelativeLayout relativeLayoutAboutXY;
    @BindView(R.id.relative_layout_logout)
    RelativeLayout relativeLayoutLogout;


    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_my_center);
        tvCommonTitle.setText("个人设置");
        // Both right-side title-bar widgets are hidden, so only the back arrow and the title show.
        tvCommonRight.setVisibility(View.GONE);
        ivCommonRight.setVisibility(View.GONE);
        // The back arrow does not simply finish. It opens AllSetActivity first and then finishes,
        // so the user lands on that screen whichever screen opened this one.
        ivCommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyCenterActivity.this, AllSetActivity.class));
                finish();
            }
        });
    }

    /**
    * 屏蔽返回键
    * */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default back handling (finishing without opening
        // AllSetActivity) does not run. Other keys go to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            startActivity(new Intent(MyCenterActivity.this, AllSetActivity.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick({R.id.relative_layout_my_info, R.id.relative_layout_call_center,
            R.id.relative_layout_about_xy, R.id.relative_layout_talk_manage, R.id.relative_layout_black_list,
            R.id.relative_layout_logout, R.id.switch_find_me_by_phone})
    public void setClick(View view) {
        // Chooses the target screen by the tapped view's id. For example, a tap on the call-center
        // row opens ServiceCenterActivity and leaves this screen on the back stack, since only the
        // logout branch calls finish.
        switch (view.getId()) {
            case R.id.relative_layout_my_info://查看个人信息
                startActivity(new Intent(MyCenterActivity.this, MemberInfoActivity.class));
                break;
            case R.id.relative_layout_talk_manage://话题管理
                startActivity(new Intent(MyCenterActivity.this, TopicMineActivity.class));
                break;
            case R.id.relative_layout_call_center://联系客服
                startActivity(new Intent(MyCenterActivity.this, ServiceCenterActivity.class));
                break;
            case R.id.relative_layout_about_xy://关于我们
                startActivity(new Intent(MyCenterActivity.this, AboutUsActivity.class));
                break;
            case R.id.relative_layout_logout://退出登录
                // Logout clears the app's stored user data and signs out of the XHClient login
                // manager. It then tells AEvent listeners about AEVENT_LOGOUT, marks MLOC as
                // logged out and overwrites its saved user id. Finally it opens LoginActivity and
                // finishes, so this screen is not left behind the login screen.
                App.getInstance().clearUserInformation();
                XHClient.getInstance().getLoginManager().logout();
                AEvent.notifyListener("AEVENT_LOGOUT", true, null);
                MLOC.hasLogout = true;
                MLOC.saveUserId("");
                Intent intent = new Intent(MyCenterActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }
}
