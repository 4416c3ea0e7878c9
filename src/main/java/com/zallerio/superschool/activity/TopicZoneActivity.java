/*
 * Shows one topic's page: its image, name, follower count and summary, a follow toggle, and two
 * pages (hot and new posts) in a pager with tab-like radio buttons. initView builds the pager and
 * keeps the radio buttons and the current page in step through two listeners, both of which swap
 * the underline drawables. initData reads the topic name from the intent and starts the "show"
 * request. The show response sets followStatus, and a click on the follow button sends that value
 * in a "follow" request; on success the page reloads with another show request. The loading dialog
 * field is shared, so each callback dismisses whichever dialog was stored last.
 */
package com.zallerio.superschool.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.MyFragmentAdapter;
import com.zallerio.superschool.api.TopicApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.MHttpResponse;
import com.zallerio.superschool.entity.TopicShowResponse;
import com.zallerio.superschool.fragment.ZoneHotFragment;
import com.zallerio.superschool.fragment.ZoneNewFragment;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.List;

//话题圈界面
public class TopicZoneActivity extends Screen{
    private Context context;

    private Dialog dialog;
    /**
     * Stays 0 until a show response with data arrives, so clicks before then are ignored. Each
     * later show response sets 1 or 2 from isFollow, and that value itself goes out as the follow
     * request's type.
     */
    private int followStatus = 0;//0不能点击，1关注，2取消关注
    private String strtopic;

    private FragmentManager fragmentManager;
    private List<Fragment> fragmentList;
    /**
     * Shared by both listeners: the selected button gets drawableCheck under its text and the
     * other gets drawablenoCheck.
     */
    private Drawable drawableCheck, drawablenoCheck;

    @BindView(R.id.iv_add_friend_back)
    ImageView ivCommonBack;//返回
    @BindView(R.id.iv_add_friend_img)
    ImageView iv_add_friend_img;//话题图片
    @BindView(R.id.tv_add_friend_membername)
    TextView tvFriendMemberName;//话题名称
    @BindView(R.id.tv_add_friend_memberschool)
    TextView tvFriendMemberSchool;//关注人数
    @BindView(R.id.tv_add_friend_content)
    TextView tv_add_friend_content;//话题简介

    @BindView(R.id.tv_add_friend_concern)
    TextView tv_add_friend_concern;//关注

    @BindView(R.id.radio_button_message_home)
    RadioButton radioButtonMessageHome;
    @BindView(R.id.radio_button_message_message)
    RadioButton radioButtonMessageMessage;
    @BindView(R.id.radio_group_message_title)
    RadioGroup radioGroupMessageTitle;
    @BindView(R.id.view_pager_im)
    ViewPager viewPagerIm;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_topic_zone);
        ivCommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //热度
        radioButtonMessageHome.setText("热度");
        //新帖
        radioButtonMessageMessage.setText("新帖");

        // setCompoundDrawables draws each drawable with its own bounds, so both are given their
        // minimum size here; without setBounds they would draw with empty bounds.
        drawableCheck = getResources().getDrawable(R.mipmap.icon_titel_check);
        drawableCheck.setBounds(0, 0, drawableCheck.getMinimumWidth(), drawableCheck.getMinimumHeight());

        drawablenoCheck = getResources().getDrawable(R.mipmap.icon_titel_nocheck);
        drawablenoCheck.setBounds(0, 0, drawablenoCheck.getMinimumWidth(), drawablenoCheck.getMinimumHeight());


//ViewPage切换到当前界面
        fragmentManager = getSupportFragmentManager();
        fragmentList = new ArrayList<>();
        ZoneHotFragment hotFragment = ZoneHotFragment.newInstance(this);
        ZoneNewFragment newFragment = ZoneNewFragment.newInstance(this);
        fragmentList.add(hotFragment);
        fragmentList.add(newFragment);
        // The list order fixes the page indexes: 0 is the hot fragment and 1 the new one, matching
        // the switch cases in both listeners below.
        MyFragmentAdapter adapter = new MyFragmentAdapter(fragmentManager, fragmentList);
        viewPagerIm.setAdapter(adapter);
        viewPagerIm.setCurrentItem(0);
    // viewPagerIm切换事件
        viewPagerIm.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            //以下是当自定页面切换时，设置按钮的状态
            @Override
            public void onPageSelected(int position) {
                // Checking a button here also fires the group's listener below, which sets the
                // pager to the page it already shows and reapplies the same drawables, so a swipe
                // and a tap end in the same state.
                switch (position) {
                    case 0:
                        radioButtonMessageHome.setChecked(true);
                        radioButtonMessageMessage.setChecked(false);

                        radioButtonMessageHome.setCompoundDrawables(null, null, null, drawableCheck);
                        radioButtonMessageMessage.setCompoundDrawables(null, null, null, drawablenoCheck);
                        break;
                    case 1:
                        radioButtonMessageHome.setChecked(false);
                        radioButtonMessageMessage.setChecked(true);

                        radioButtonMessageHome.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageMessage.setCompoundDrawables(null, null, null, drawableCheck);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //点击按钮的方式切换
        radioGroupMessageTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A tap on either button moves the pager; the pager's own listener then re-checks
                // the buttons, which leaves them as they are.
                switch (checkedId) {
                    case R.id.radio_button_message_home:
                        viewPagerIm.setCurrentItem(0);

                        radioButtonMessageHome.setCompoundDrawables(null, null, null, drawableCheck);
                        radioButtonMessageMessage.setCompoundDrawables(null, null, null, drawablenoCheck);
                        break;
                    case R.id.radio_button_message_message:
                        viewPagerIm.setCurrentItem(1);

                        radioButtonMessageHome.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageMessage.setCompoundDrawables(null, null, null, drawableCheck);
                        break;
                }
            }
        });
        // This is set after the group listener is registered, so it runs that listener for the
        // first tab and draws the initial underline; without it no drawables would show until the
        // first tap or swipe.
        radioButtonMessageHome.setChecked(true);//设置默认选中第一个按钮

    }

    @Override
    protected void initData() {
        super.initData();
        context = this;

        // The topic name from the "topic" extra is the key for both the show and follow requests.
        strtopic = getIntent().getStringExtra("topic");
        // Shown before the request; onNext or onError below dismisses it.
        dialog = showLoadingDialog(this);
        getInfomationShow();
    }

    //获取数据
    public void getInfomationShow() {
        TopicApi api = new TopicApi(new HttpOnNextListener<TopicShowResponse>() {
            @Override
            public void onNext(TopicShowResponse response) {
                // Dismissed before the status check, so a failed status still clears the dialog.
                dialog.dismiss();
                // On a status other than 1, the views keep their current text and followStatus
                // keeps its value.
                if (response.getStatu() != 1) {
                    return;
                }
                if (response.getData() != null) {
                    Glide.with(context)
                            .load(App.getInstance().setPhotoUrl() + response.getData().getTopic_Image())
                            .skipMemoryCache(false).error(R.mipmap.error_picture)
                            .into(iv_add_friend_img);

                    tvFriendMemberName.setText(response.getData().getTopic_Name());
                    // A null count shows just "0"; otherwise the count gets the suffix, so 12
                    // becomes "12人关注".
                    tvFriendMemberSchool.setText(response.getData().getTopic_FollowCount() == null ? "0" :(response.getData().getTopic_FollowCount()) + "人关注");
                    tv_add_friend_content.setText(response.getData().getTopic_Info());

                    // When isFollow is true this sets 2 and the unfollow text; when false it sets
                    // 1 and the follow text.
                    if (response.getData().isFollow() == true) {//已关注
                        followStatus = 2;
                        tv_add_friend_concern.setText("取消关注");
                    } else {
                        followStatus = 1;
                        tv_add_friend_concern.setText("  +关注  ");
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);
        api.setTopicName(strtopic);
        api.setToken(App.getInstance().getUserToken());
        api.setRequestType("show");
        HttpManager.getInstance().doHttpDeal(api);
    }

    //关注，取消关注
    @OnClick({R.id.tv_add_friend_concern})
    public void setClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_friend_concern://关注
                // Acts only once a show response has set 1 or 2.
                if (followStatus > 0) {
                    doInfomationLike();
                }
                break;
        }
    }

    private void doInfomationLike() {
        // Replaces the stored dialog, so the callbacks below dismiss this one.
        dialog = showLoadingDialog(this);
        TopicApi api = new TopicApi(new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse response) {
                dialog.dismiss();
                App.showToast(response.getMsg());
                if (response.getStatu() == 1) {
                    // A new dialog is stored before the reload because the onNext in
                    // getInfomationShow dismisses whatever the field holds; the reload then
                    // refreshes followStatus and the button text from the response.
                    dialog = showLoadingDialog(TopicZoneActivity.this);
                    getInfomationShow();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, this);
        api.setTopicName(strtopic);
        // Sends 1 to follow or 2 to unfollow, as set by the last show response.
        api.setType(followStatus);
        api.setToken(App.getInstance().getUserToken());
        api.setRequestType("follow");
        HttpManager.getInstance().doHttpDeal(api);

    }

}
