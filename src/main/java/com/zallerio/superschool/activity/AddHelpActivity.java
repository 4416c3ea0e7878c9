/*
 * Task-posting screen with three tabs, each a fragment in a ViewPager, chosen either by swiping or
 * by a row of three radio buttons. Fragments and buttons are paired by index: 0 is the home button
 * with FragmentHelpMeDo, 1 the message button with FragmentHelpMeSend, and 2 the list button with
 * FragmentHelpMeOther. Two listeners keep the pager and the buttons in step. They paint the
 * selected button blue with white text and the others white with dark text. While it exists, the
 * activity is also registered in App's pay-activity list, and it removes itself in onDestroy.
 */
package com.zallerio.superschool.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.MyFragmentAdapter;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.fragment.FragmentHelpMeDo;
import com.zallerio.superschool.fragment.FragmentHelpMeOther;
import com.zallerio.superschool.fragment.FragmentHelpMeSend;

import java.util.ArrayList;
import java.util.List;

public class AddHelpActivity extends Screen {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_right)
    TextView tvCommonRight;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;
    @BindView(R.id.radio_button_message_home)
    RadioButton radioButtonMessageHome;
    @BindView(R.id.radio_button_message_message)
    RadioButton radioButtonMessageMessage;
    @BindView(R.id.radio_button_message_list)
    RadioButton radioButtonMessageList;
    @BindView(R.id.radio_group_message_title)
    RadioGroup radioGroupMessageTitle;
    @BindView(R.id.view_pager_im)
    ViewPager viewPagerIm;
    private FragmentManager fragmentManager;
    /**
     * Pager pages in tab order; their indexes must match the cases in both listeners below.
     */
    private List<Fragment> fragmentList;
    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_add_help);
        // The shared header gets a title, and its right-hand text and icon are hidden.
        tvCommonTitle.setText("发布任务");
        tvCommonRight.setVisibility(View.GONE);
        ivCommonRight.setVisibility(View.GONE);
        ivCommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Added here and removed in onDestroy, so App's list holds this activity only during its
        // lifetime.
        App.getInstance().addPayActivity(AddHelpActivity.this);
        radioButtonMessageHome.setText("帮我做");
        radioButtonMessageMessage.setText("帮我送");
        radioButtonMessageList.setText("其他");
        fragmentManager = getSupportFragmentManager();
        fragmentList = new ArrayList<>();
        // Each fragment receives this activity through newInstance; list order fixes the tab
        // order.
        fragmentList.add(FragmentHelpMeDo.newInstance(AddHelpActivity.this));
        fragmentList.add(FragmentHelpMeSend.newInstance(AddHelpActivity.this));
        fragmentList.add(FragmentHelpMeOther.newInstance(AddHelpActivity.this));
        MyFragmentAdapter fragmentAdapter = new MyFragmentAdapter(fragmentManager, fragmentList);
        viewPagerIm.setAdapter(fragmentAdapter);
        viewPagerIm.setCurrentItem(0);
        // Handles swipes. Checking the matching radio button also fires the group listener below,
        // which repeats the same styling and calls setCurrentItem with the page already shown, so
        // the exchange stops there. Example: a swipe to page 1 checks the message button, and the
        // group listener's setCurrentItem(1) returns without a new page event.
        viewPagerIm.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions outside 0 to 2 change nothing; adding a page needs a new case here and
                // in the group listener.
                switch (position){
                    case 0:
                        radioButtonMessageHome.setChecked(true);
                        radioButtonMessageMessage.setChecked(false);
                        radioButtonMessageList.setChecked(false);
                        radioButtonMessageHome.setTextColor(getResources().getColor(R.color.white));
                        radioButtonMessageMessage.setTextColor(getResources().getColor(R.color.common_color_black_text));
                        radioButtonMessageList.setTextColor(getResources().getColor(R.color.common_color_black_text));
                        radioButtonMessageHome.setBackgroundResource(R.drawable.btncircle_bg_blue);
                        radioButtonMessageMessage.setBackgroundResource(R.color.white);
                        radioButtonMessageList.setBackgroundResource(R.color.white);
                        break;
                    case 1:
                        radioButtonMessageHome.setChecked(false);
                        radioButtonMessageMessage.setChecked(true);
                        radioButtonMessageList.setChecked(false);
                        radioButtonMessageHome.setTextColor(getResources().getColor(R.color.common_color_black_text));
                        radioButtonMessageMessage.setTextColor(getResources().getColor(R.color.white));
                        radioButtonMessageList.setTextColor(getResources().getColor(R.color.common_color_black_text));
                        radioButtonMessageHome.setBackgroundResource(R.color.white);
                        radioButtonMessageMessage.setBackgroundResource(R.drawable.btncircle_bg_blue);
                        radioButtonMessageList.setBackgroundResource(R.color.white);
                        break;
                    case 2:
                        radioButtonMessageHome.setChecked(false);
                        radioButtonMessageMessage.setChecked(false);
                        radioButtonMessageList.setChecked(true);
                        radioButtonMessageHome.setTextColor(getResources().getColor(R.color.common_color_black_text));
                        radioButtonMessageMessage.setTextColor(getResources().getColor(R.color.common_color_black_text));
                        radioButtonMessageList.setTextColor(getResources().getColor(R.color.white));
                        radioButtonMessageHome.setBackgroundResource(R.color.white);
                        radioButtonMessageMessage.setBackgroundResource(R.color.white);
                        radioButtonMessageList.setBackgroundResource(R.drawable.btncircle_bg_blue);
                        break;
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Handles button taps. Moving the pager fires onPageSelected, whose setChecked calls leave
        // the check state unchanged and so raise no further check event.
        radioGroupMessageTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // i is the view id of the checked button, not a page index.
                switch (i){
                    case R.id.radio_button_message_home:
                        // 设置当前点击的TAB所含有的Fragment
                        viewPagerIm.setCurrentItem(0);
                        radioButtonMessageHome.setTextColor(getResources().getColor(R.color.white));
                        radioButtonMessageMessage.setTextColor(getResources().getColor(R.color.common_color_black_text));
                        radioButtonMessageList.setTextColor(getResources().getColor(R.color.common_color_black_text));
                        radioButtonMessageHome.setBackgroundResource(R.drawable.btncircle_bg_blue);
                        radioButtonMessageMessage.setBackgroundResource(R.color.white);
                        radioButtonMessageList.setBackgroundResource(R.color.white);
                        break;
                    case R.id.radio_button_message_message:
                        viewPagerIm.setCurrentItem(1);
                        radioButtonMessageHome.setTextColor(getResources().getColor(R.color.common_color_black_text));
                        radioButtonMessageMessage.setTextColor(getResources().getColor(R.color.white));
                        radioButtonMessageList.setTextColor(getResources().getColor(R.color.common_color_black_text));
                        radioButtonMessageHome.setBackgroundResource(R.color.white);
                        radioButtonMessageMessage.setBackgroundResource(R.drawable.btncircle_bg_blue);
                        radioButtonMessageList.setBackgroundResource(R.color.white);
                        break;
                    case R.id.radio_button_message_list:
                        viewPagerIm.setCurrentItem(2);
                        radioButtonMessageHome.setTextColor(getResources().getColor(R.color.common_color_black_text));
                        radioButtonMessageMessage.setTextColor(getResources().getColor(R.color.common_color_black_text));
                        radioButtonMessageList.setTextColor(getResources().getColor(R.color.white));
                        radioButtonMessageHome.setBackgroundResource(R.color.white);
                        radioButtonMessageMessage.setBackgroundResource(R.color.white);
                        radioButtonMessageList.setBackgroundResource(R.drawable.btncircle_bg_blue);
                        break;
                }
            }
        });
        // Called after both listeners are registered, so the group listener applies the first
        // tab's styling. If the layout already marks this button checked, no change event fires
        // and that styling is not applied.
        radioButtonMessageHome.setChecked(true);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must stay paired with the addPayActivity call in initView.
        App.getInstance().removePayActivity(AddHelpActivity.this);
    }
}
