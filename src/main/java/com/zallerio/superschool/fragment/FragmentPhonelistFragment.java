/*
 * Shows three child fragments in a ViewPager under a row of three radio buttons that act as tabs.
 * initView builds the pages and links the two controls. Tapping a button moves the pager, swiping
 * the pager checks the matching button, and each time only the current tab gets the checked bottom
 * drawable. There is no search box here, so a page change only updates the tab row.
 */
package com.zallerio.superschool.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.MyFragmentAdapter;
import com.zallerio.superschool.base.Screen;

import java.util.ArrayList;
import java.util.List;

public class FragmentPhonelistFragment extends StateFragment {
    /**
     * Holds the pages in pager order: indices 0, 1 and 2 line up with the home, message and list
     * buttons.
     */
    private List<Fragment> fragmentList;
    private FragmentManager fragmentManager ;

    @BindView(R.id.radio_group_message_title)
    RadioGroup radioGroupMessageTitle;
    @BindView(R.id.radio_button_message_home)
    RadioButton radioButtonMessageHome;
    @BindView(R.id.radio_button_message_message)
    RadioButton radioButtonMessageMessage;
    @BindView(R.id.radio_button_message_list)
    RadioButton radioButtonMessageList;
    @BindView(R.id.view_pager_im)
    ViewPager viewPagerIm;

    private Drawable drawableCheck,drawablenoCheck;

    /**
     * Passed to each page's newInstance, so it must be set before initView runs.
     */
    private Screen screen;

    /**
     * Hands the Screen over through the setter rather than through an arguments Bundle.
     */
    public static FragmentPhonelistFragment newInstance(Screen screen) {
        FragmentPhonelistFragment fragment = new FragmentPhonelistFragment();
        fragment.setFragmentActivity(screen);
        return fragment;
    }


    public void setFragmentActivity(Screen screen) {
        this.screen = screen;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        // Only three labels are set. Their order must match the three cases in both listeners and
        // the three pages added below.
        radioButtonMessageHome.setText("本校");
        radioButtonMessageMessage.setText("作品");
        radioButtonMessageList.setText("关注");


        //根据RadioButton的状态修改其drawableBottom属性
        drawableCheck = getResources().getDrawable(R.mipmap.icon_titel_check);
        // setCompoundDrawables uses a drawable's existing bounds, which start empty, so each
        // drawable is sized here once to its minimum size and then shared by all three buttons.
        drawableCheck.setBounds(0, 0, drawableCheck.getMinimumWidth(), drawableCheck.getMinimumHeight());
        drawablenoCheck = getResources().getDrawable(R.mipmap.icon_titel_nocheck);
        drawablenoCheck.setBounds(0, 0, drawablenoCheck.getMinimumWidth(), drawablenoCheck.getMinimumHeight());

        //初始化三个fragment
        fragmentManager = getChildFragmentManager();
        // The pages live only in this list, with no separate fields, because nothing has to be
        // pushed to them after creation.
        fragmentList = new ArrayList<>();
        fragmentList.add(ZoneSelfSchoolFragment.newInstance(screen));
        fragmentList.add(ZoneWorksFragment.newInstance(screen));
        fragmentList.add(ZoneConcernFragment.newInstance(screen));

        MyFragmentAdapter adapter = new MyFragmentAdapter(fragmentManager, fragmentList);
        // Page 0 is selected before the page listener is attached, so the first tab's drawables
        // are set only by the setChecked call at the end of this method.
        viewPagerIm.setAdapter(adapter);

        //默认显示第一个fragment
        viewPagerIm.setCurrentItem(0);
        //实现页面切换的监听
        viewPagerIm.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Keeps the tab row in step with swipes: exactly one button is checked and gets
            // drawableCheck. An index above 2 matches no case and leaves the row unchanged.
            // Checking a button here also fires the group listener, which calls setCurrentItem
            // with the index already shown.
            @Override
            public void onPageSelected(int i) {
                //点击上方RadioButton跳转后，会滚动ViewPager，从而使得ViewPager中显示的Fragment改变，
                // 这里主要是指对Fragment进行切换时，上方的RadioButton的状态能够变化
                switch (i) {
                    case 0:
                        radioButtonMessageHome.setChecked(true);
                        radioButtonMessageMessage.setChecked(false);
                        radioButtonMessageList.setChecked(false);

                        radioButtonMessageHome.setCompoundDrawables(null, null, null, drawableCheck);
                        radioButtonMessageMessage.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageList.setCompoundDrawables(null, null, null, drawablenoCheck);

                        break;
                    case 1:
                        radioButtonMessageHome.setChecked(false);
                        radioButtonMessageMessage.setChecked(true);
                        radioButtonMessageList.setChecked(false);

                        radioButtonMessageHome.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageMessage.setCompoundDrawables(null, null, null, drawableCheck);
                        radioButtonMessageList.setCompoundDrawables(null, null, null, drawablenoCheck);

                        break;
                    case 2:
                        radioButtonMessageHome.setChecked(false);
                        radioButtonMessageMessage.setChecked(false);
                        radioButtonMessageList.setChecked(true);

                        radioButtonMessageHome.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageMessage.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageList.setCompoundDrawables(null, null, null, drawableCheck);

                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        //点击RadioButton使得ViewPager中的Fragment发生切换，即按下RadioButton后滚动ViewPager
        radioGroupMessageTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Turns a button id into pager index 0 to 2 and sets the bottom drawables. When the
            // index changes, the pager's listener then runs and checks the same button again,
            // which leaves the row as it is.
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radio_button_message_home:
                        viewPagerIm.setCurrentItem(0);

                        radioButtonMessageHome.setCompoundDrawables(null, null, null, drawableCheck);
                        radioButtonMessageMessage.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageList.setCompoundDrawables(null, null, null, drawablenoCheck);

                        break;
                    case R.id.radio_button_message_message:
                        viewPagerIm.setCurrentItem(1);

                        radioButtonMessageHome.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageMessage.setCompoundDrawables(null, null, null, drawableCheck);
                        radioButtonMessageList.setCompoundDrawables(null, null, null, drawablenoCheck);

                        break;
                    case R.id.radio_button_message_list:
                        viewPagerIm.setCurrentItem(2);

                        radioButtonMessageHome.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageMessage.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageList.setCompoundDrawables(null, null, null, drawableCheck);

                        break;
                }
            }
        });


        // Runs after both listeners are attached, so the resulting check change reaches the group
        // listener and sets the first tab's drawable.
        radioButtonMessageHome.setChecked(true);

    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
    }

    @Override
    protected int getContentView() {
        // The layout inflated for this fragment must contain every id bound above.
        return R.layout.fragment_phonelist;
    }

}
