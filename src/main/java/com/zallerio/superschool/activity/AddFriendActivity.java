/*
 * Shows a person's profile found by the name passed in the launching intent, and lets the user
 * send a friend request or open a one-to-one chat with them. initData reads the intent and starts
 * the lookup. The lookup's callback stores the first match in friendBean and fills the views. Both
 * button actions read friendBean, so they do nothing until a lookup has succeeded. Both network
 * calls go through FriendInformationApi and HttpManager, are told apart by their request type, and
 * share the dialog field for their loading indicator.
 */
package com.zallerio.superschool.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zallerio.superschool.R;
import com.zallerio.superschool.api.FriendInformationApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.FriendInfomationResponse;
import com.zallerio.superschool.entity.MHttpResponse;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.starrtc.demo.demo.im.c2c.C2CActivity;
import com.thinkcool.circletextimageview.CircleTextImageView;

public class AddFriendActivity extends Screen {
    @BindView(R.id.iv_add_friend_back)
    ImageView ivCommonBack;
    @BindView(R.id.civ_add_friend_head)
    CircleTextImageView civFriendHead;
    @BindView(R.id.tv_add_friend_membername)
    TextView tvFriendMemberName;
    @BindView(R.id.tv_add_friend_memberschool)
    TextView tvFriendMemberSchool;
    @BindView(R.id.tv_add_friend_sex)
    TextView tvFriendSex;
    @BindView(R.id.tv_add_friend_name)
    TextView tvFriendName;
    @BindView(R.id.tv_add_friend_birth)
    TextView tvFriendBirth;
    @BindView(R.id.tv_add_friend_school)
    TextView tvFriendSchool;
    @BindView(R.id.tv_add_friend_major)
    TextView tvFriendMajor;
    @BindView(R.id.btn_add_friend_add)
    Button btnFriendAdd;
    @BindView(R.id.btn_add_friend_msg)
    Button btnFriendMsg;
    /**
     * Loading indicator of the most recent request; each request replaces it, and that request's
     * callbacks dismiss it.
     */
    private Dialog dialog;
    private Context context;
    /**
     * First match of the lookup; stays null when the lookup fails, returns a status other than 1,
     * or returns an empty list.
     */
    private FriendInfomationResponse.ResultBean friendBean;
    /**
     * Search term from the intent extra "MemberName", sent as the phone-or-name query of the
     * lookup.
     */
    private String MemberName;
    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_add_friend);
        ivCommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        context = this;
        MemberName = getIntent().getStringExtra("MemberName");
        // A null or empty extra skips the lookup, leaving the profile views unfilled and both
        // button actions without effect.
        if(MemberName!=null && !MemberName.equals("")){
            getMemberData();
        }
    }

    /**
     * 获取通讯录好友资料
     */
    private void getMemberData(){
        dialog = showLoadingDialog(context);
        FriendInformationApi friendInformationApi = new FriendInformationApi(new HttpOnNextListener<FriendInfomationResponse>() {

            @Override
            public void onNext(FriendInfomationResponse friendInfomationResponse) {
                dialog.dismiss();
                // Only status 1 with at least one result fills the screen; any other reply just
                // closes the dialog. With two matches, only the one at index 0 is shown.
                if(friendInfomationResponse.getStatu()==1){
                    if(friendInfomationResponse.getData()!=null && friendInfomationResponse.getData().size()>0){
                        friendBean = friendInfomationResponse.getData().get(0);
                        // The mipmap image is shown instead if the photo cannot be loaded.
                        Glide.with(context)
                                .load(friendBean.getMemberPhoto())
                                .skipMemoryCache(false)
                                .error(R.mipmap.unknown_client)
                                .into(civFriendHead);
                        tvFriendMemberName.setText(friendBean.getMemberName());
                        tvFriendMemberSchool.setText(friendBean.getSchoolName());
                        tvFriendName.setText(friendBean.getMemberName());
                        tvFriendSchool.setText(friendBean.getSchoolName());
                        // One button is restyled and made non-clickable: the add button when
                        // isFriend is 1, otherwise the message button.
                        if(friendBean.getIsFriend()==1){
                            //好友
                            btnFriendAdd.setBackgroundResource(R.drawable.btncircle_bg_lightblue);
                            btnFriendAdd.setClickable(false);
                        }else{
                            //非好友
                            btnFriendMsg.setBackgroundResource(R.drawable.btncircle_bg_lightblue);
                            btnFriendMsg.setClickable(false);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed lookup shows no message to the user; it only closes the dialog.
                super.onError(e);
                dialog.dismiss();
            }
        },this);
        friendInformationApi.setPhoneOrName(MemberName);
        friendInformationApi.setToken(App.getInstance().getUserToken());
        // Request type "so" selects the lookup; doAddFriend uses the same API class with "add".
        friendInformationApi.setRequestType("so");
        HttpManager.getInstance().doHttpDeal(friendInformationApi);
    }

    @OnClick({R.id.btn_add_friend_add,R.id.btn_add_friend_msg})
    public void setClick(View view){
        switch (view.getId()){
            // Does nothing until a lookup has set friendBean.
            case R.id.btn_add_friend_add:
                //添加好友
                if(friendBean!=null){
                    doAddFriend(friendBean.getMemberID());
                }
                break;
            case R.id.btn_add_friend_msg:
                //发起会话
                if(friendBean==null){
                    break;
                }
                // The chat screen receives the member ID as targetId, plus the name and photo for
                // display.
                Intent chatIntent = new Intent(context, C2CActivity.class);
                chatIntent.putExtra("targetId", friendBean.getMemberID());
                chatIntent.putExtra("name", friendBean.getMemberName());
                chatIntent.putExtra("photo",friendBean.getMemberPhoto());
                startActivity(chatIntent);
                break;
        }
    }

    /**
     * Sends a friend request for the given member ID. On status 1 the screen closes; otherwise the
     * server's message is shown as a toast, and a network error toasts the exception's message.
     */
    private void doAddFriend(String friendID){
        dialog = showLoadingDialog(context);
        FriendInformationApi friendInformationApi = new FriendInformationApi(new HttpOnNextListener<MHttpResponse>() {

            @Override
            public void onNext(MHttpResponse mHttpResponse) {
                dialog.dismiss();
                if(mHttpResponse.getStatu()==1){
                    finish();
                }else{
                    App.showToast(mHttpResponse.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        },this);
        friendInformationApi.setFriendID(friendID);
        friendInformationApi.setToken(App.getInstance().getUserToken());
        friendInformationApi.setRequestType("add");
        HttpManager.getInstance().doHttpDeal(friendInformationApi);
    }
}
