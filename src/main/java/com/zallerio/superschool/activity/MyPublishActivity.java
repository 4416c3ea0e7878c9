/*
 * Shows two swipeable pages, holding a zone fragment and a help fragment, under a fixed title,
 * with a two-button radio group serving as the tab strip. initView sets the layout, wires the
 * header, then builds the fragment list and pager adapter. Two listeners keep the pager and the
 * radio group in step: a swipe checks the matching button, and a check moves the pager. Each path
 * also moves the underline drawable. The add order of the fragments defines the page indices used
 * in both switches.
 */
package com.zallerio.superschool.activity;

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

import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.MyFragmentAdapter;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.fragment.HelpMyPublishFragment;
import com.zallerio.superschool.fragment.ZoneMyPublishFragment;

import java.util.ArrayList;
import java.util.List;

public class MyPublishActivity extends Screen {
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
    @BindView(R.id.radio_group_message_title)
    RadioGroup radioGroupMessageTitle;
    @BindView(R.id.view_pager_im)
    ViewPager viewPagerIm;
    /**
     * Bottom drawable of the selected tab, sized once in initView.
     */
    private Drawable drawableCheck;
    /**
     * Bottom drawable of the unselected tab.
     */
    private Drawable drawablenoCheck;
    private FragmentManager fragmentManager;
    private List<Fragment> fragmentList;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_my_publish);
        tvCommonTitle.setText("我的发布");
        tvCommonRight.setVisibility(View.GONE);
        ivCommonRight.setVisibility(View.GONE);
        ivCommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The third radio button is not bound here. The two labels map to page 0 and page 1 in
        // order.
        radioButtonMessageHome.setText("动态");
        radioButtonMessageMessage.setText("酬帮");

        // setCompoundDrawables uses the drawable's existing bounds, so each drawable is sized to
        // its minimum width and height first, or it would draw at zero size.
        drawableCheck = getResources().getDrawable(R.mipmap.icon_titel_check);
        drawableCheck.setBounds(0, 0, drawableCheck.getMinimumWidth(), drawableCheck.getMinimumHeight());

        drawablenoCheck = getResources().getDrawable(R.mipmap.icon_titel_nocheck);
        drawablenoCheck.setBounds(0, 0, drawablenoCheck.getMinimumWidth(), drawablenoCheck.getMinimumHeight());

        fragmentManager = getSupportFragmentManager();
        // Page 0 is the zone fragment and page 1 is the help fragment. Changing this order means
        // updating both switches.
        fragmentList = new ArrayList<>();
        ZoneMyPublishFragment he = ZoneMyPublishFragment.newInstance(MyPublishActivity.this);
        HelpMyPublishFragment her = HelpMyPublishFragment.newInstance(MyPublishActivity.this);
        fragmentList.add(he);
        fragmentList.add(her);

        MyFragmentAdapter adapter = new MyFragmentAdapter(fragmentManager, fragmentList);
        viewPagerIm.setAdapter(adapter);
        // Called before the page listener exists, so the first page triggers no onPageSelected.
        // The tab state is set by the final setChecked call.
        viewPagerIm.setCurrentItem(0);
        viewPagerIm.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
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
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        radioGroupMessageTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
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
                    default:
                        break;
                }
            }
        });
        // Placed after listener registration. If the first button was not already checked, the
        // group listener runs and draws the check underline on it.
        radioButtonMessageHome.setChecked(true);
    }

    /**
     * Only defers to the base class.
     */
    @Override
    protected void initData() {
        super.initData();
    }

}
