/*
 * Profile page that loads the current user's data once in initData, using the token and user id
 * stored in App. It fills an avatar and six text fields from the response. A loading dialog is
 * shown before the request and dismissed on success, on a non-1 status and on error.
 */
package com.zallerio.superschool.activity.mine;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallerio.superschool.R;
import com.zallerio.superschool.api.MemberIndexApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.FriendShowResponse;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

/**
 * 个人信息:显示服务器返回的当前用户资料
 */
public class MemberInfoActivity extends Screen {

    private Dialog dialog;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_member_info);
        ((TextView) findViewById(R.id.tv_common_title)).setText("个人信息");
        findViewById(R.id.iv_common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        dialog = showLoadingDialog(this);
        MemberIndexApi api = new MemberIndexApi(new HttpOnNextListener<FriendShowResponse>() {
            @Override
            public void onNext(FriendShowResponse response) {
                dialog.dismiss();
                // Status 1 is the only success value. Anything else toasts the server message and
                // leaves every field as the layout defines it.
                if (response.getStatu() != 1) {
                    App.showToast(response.getMsg());
                    return;
                }
                FriendShowResponse.ResultBean data = response.getData();
                // The avatar URL is the base string from App.setPhotoUrl followed by the photo
                // path. If loading fails, Glide shows unknown_client instead.
                Glide.with(MemberInfoActivity.this).load(App.getInstance().setPhotoUrl() + data.getPhoto()).error(R.mipmap.unknown_client)
                        .into((ImageView) findViewById(R.id.iv_member_info_head));
                ((TextView) findViewById(R.id.tv_member_info_name)).setText(data.getUserName());
                ((TextView) findViewById(R.id.tv_member_info_sex)).setText(data.getSex());
                ((TextView) findViewById(R.id.tv_member_info_birthday)).setText(data.getBirthday());
                ((TextView) findViewById(R.id.tv_member_info_phone)).setText(data.getPhone());
                ((TextView) findViewById(R.id.tv_member_info_school)).setText(data.getSchool());
                ((TextView) findViewById(R.id.tv_member_info_professional)).setText(data.getProfessional());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // super.onError runs first; then the message is toasted and the dialog closed.
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, this);
        api.setToken(App.getInstance().getUserToken());
        // The member id is the logged-in user's own id, so this page only shows the current user.
        api.setMemberID(App.getInstance().getUserID());
        HttpManager.getInstance().doHttpDeal(api);
    }
}
