/*
 * Shows the user's own profile page: avatar, name and bound school read from App. Its rows open
 * the wallet, collections, published posts, replies, likes, identification and school binding, or
 * log out. Row clicks arrive at setClick through the binding object, which dispatches on the view
 * id. School binding is the one round trip: it starts with request code 23, and onActivityResult
 * refreshes the school label when the result asks for it. The back arrow and the back key both
 * open MainActivity and finish.
 */
package com.zallerio.superschool.activity.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.MainActivity;
import com.zallerio.superschool.activity.MyCollectActivity;
import com.zallerio.superschool.activity.MyPublishActivity;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.login.LoginActivity;
import com.starrtc.demo.demo.MLOC;
import com.starrtc.demo.utils.AEvent;
import com.starrtc.starrtcsdk.api.XHClient;
import com.thinkcool.circletextimageview.CircleTextImageView;

/**
 * 我的首页
 */
public class MyInfoActivity extends Screen{

    private Dialog dialog;
    /**
     * Set to this in initView just before Glide uses it; no other value is ever assigned.
     */
    private Context context;
    @BindView(R.id.iv_my_info_back)
    ImageView ivCommonBack;
    @BindView(R.id.civ_my_info_head)
    CircleTextImageView civMyInfoHead;
    @BindView(R.id.tv_my_info_name)
    TextView tvMyInfoName;
    @BindView(R.id.rl_my_info_paybag)
    RelativeLayout rlMyInfoPayBag;
    @BindView(R.id.rl_my_info_store)
    RelativeLayout rlMyInfoStore;
    @BindView(R.id.rl_my_info_publish)
    RelativeLayout rlMyInfoPublish;
    @BindView(R.id.rl_my_info_comment)
    RelativeLayout rlMyInfoComment;
    @BindView(R.id.rl_my_info_like)
    RelativeLayout rlMyInfoLike;
    @BindView(R.id.rl_my_info_icenter)
    RelativeLayout rlMyInfoICenter;
    @BindView(R.id.rl_my_info_school)
    RelativeLayout rlMyInfoSchool;
    @BindView(R.id.rl_my_info_logout)
    RelativeLayout rlMyInfoLogout;
    @BindView(R.id.tv_my_info_bind_school)
    TextView tvMyInfoBindSchool;

    /**
     * 初始化
     * */
    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_my_info);
        // Back always leads to MainActivity, not to whichever screen opened this one.
        ivCommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyInfoActivity.this, MainActivity.class));
                finish();
            }
        });

        //设置头像
        context=this;
        // The photo source comes from App's stored user data, and unknown_client is shown if
        // loading fails. skipMemoryCache(false) leaves Glide's memory cache in use.
        Glide.with(context)
                .load(App.getInstance().getUserPhoto())
                .skipMemoryCache(false)
                .error(R.mipmap.unknown_client)
                .into(civMyInfoHead);
        //设置用户名
        tvMyInfoName.setText(App.getInstance().getUserName());
        //设置用户学校
        tvMyInfoBindSchool.setText(App.getInstance().getUserSchool());
    }

    /**
    * 屏蔽返回键
    * */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true stops the default back handling, so the only effect is the switch to
        // MainActivity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            startActivity(new Intent(MyInfoActivity.this, MainActivity.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick({R.id.rl_my_info_paybag, R.id.rl_my_info_store,
            R.id.rl_my_info_publish, R.id.rl_my_info_comment,
            R.id.rl_my_info_like, R.id.rl_my_info_icenter,
            R.id.rl_my_info_school, R.id.rl_my_info_logout})
    public void setClick(View view) {
        // Three rows share MyCollectActivity and differ only in their title and type extras. For
        // example, the like row sends the title 我赞过的 with type 4. MyPublishActivity gets type 1
        // and no title.
        switch (view.getId()) {
            case R.id.rl_my_info_paybag://我的钱包
                startActivity(new Intent(MyInfoActivity.this, PayBagActivity.class));
                break;
            case R.id.rl_my_info_store://我的收藏
                Intent intentCollect = new Intent(MyInfoActivity.this, MyCollectActivity.class);
                intentCollect.putExtra("title", "我的收藏");
                intentCollect.putExtra("type", 3);
                startActivity(intentCollect);
                break;
            case R.id.rl_my_info_publish://我的发布
                Intent intentPublish = new Intent(MyInfoActivity.this, MyPublishActivity.class);
                intentPublish.putExtra("type", 1);
                startActivity(intentPublish);
                break;
            case R.id.rl_my_info_comment://我回复的
                Intent intentComment = new Intent(MyInfoActivity.this, MyCollectActivity.class);
                intentComment.putExtra("title", "我回复的");
                intentComment.putExtra("type", 2);
                startActivity(intentComment);
                break;
            case R.id.rl_my_info_like://我赞过的
                Intent intentLike = new Intent(MyInfoActivity.this, MyCollectActivity.class);
                intentLike.putExtra("title", "我赞过的");
                intentLike.putExtra("type", 4);
                startActivity(intentLike);
                break;
            case R.id.rl_my_info_icenter://认证中心
                startActivity(new Intent(MyInfoActivity.this, IdentificationCenterActivity.class));
                break;
            case R.id.rl_my_info_school://绑定学校
                // Started for a result so that a changed school can be shown on return. The code
                // 23 must match the check in onActivityResult.
                startActivityForResult(new Intent(MyInfoActivity.this, BindSchoolActivity.class), 23);
                break;
            case R.id.rl_my_info_logout://退出登录
                // Same logout steps as the personal settings screen: clear App user data, sign out
                // of XHClient, notify AEVENT_LOGOUT, set MLOC's logout flag and overwrite its
                // saved user id. Then it opens LoginActivity and finishes.
                App.getInstance().clearUserInformation();
                XHClient.getInstance().getLoginManager().logout();
                AEvent.notifyListener("AEVENT_LOGOUT", true, null);
                MLOC.hasLogout = true;
                MLOC.saveUserId("");
                Intent intentLogout = new Intent(MyInfoActivity.this, LoginActivity.class);
                startActivity(intentLogout);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 监听学校绑定的回调
     * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and non-OK results are ignored; data is read only after RESULT_OK.
        if (23 == requestCode && resultCode == RESULT_OK) {
            // A missing flash extra counts as false and leaves the label unchanged. When it is
            // true, the school name is re-read from App, not taken from the returned intent.
            boolean flash = data.getBooleanExtra("flash", false);
            if (flash) {
                tvMyInfoBindSchool.setText(App.getInstance().getUserSchool());
            }
        }
    }
}
