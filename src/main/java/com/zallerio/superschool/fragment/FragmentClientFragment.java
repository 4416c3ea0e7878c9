/*
 * Builds a three-tab screen: a ViewPager holding three child fragments and a RadioGroup of three
 * radio buttons kept in step in both directions. Swiping a page checks the matching button, and
 * checking a button moves the pager; either path also puts a check drawable under the selected
 * button and a no-check drawable under the other two. The Screen given to newInstance is passed to
 * every child page, so it must be set before initView runs, and the view fields must already be
 * filled by FragmentClientFragment_ViewBinding.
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

public class FragmentClientFragment extends StateFragment {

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


    /**
     * A child fragment manager, so the pages live inside this fragment's lifecycle rather than the
     * activity's.
     */
    private FragmentManager fragmentManager;
    /**
     * Its order fixes the page indices: 0, 1 and 2 match the home, message and list buttons in
     * both listeners.
     */
    private List<Fragment> fragmentList;
    private Screen screen;
    /**
     * Created in initView and reused for every button; null before then.
     */
    private Drawable drawableCheck, drawablenoCheck;


    /**
     * Stores the Screen before the fragment is shown; a fragment built with the plain constructor
     * has a null screen unless setFragmentActivity is called.
     */
    public static FragmentClientFragment newInstance(Screen screen) {
        FragmentClientFragment fragment = new FragmentClientFragment();
        fragment.setFragmentActivity(screen);
        return fragment;
    }

    public void setFragmentActivity(Screen screen) {
        this.screen = screen;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);


        radioButtonMessageHome.setText("系统");
        radioButtonMessageMessage.setText("好友");
        radioButtonMessageList.setText("酬帮");

        drawableCheck = getResources().getDrawable(R.mipmap.icon_titel_check);
        // setCompoundDrawables draws nothing visible for a drawable whose bounds are empty, so
        // each one is sized to its minimum width and height here.
        drawableCheck.setBounds(0, 0, drawableCheck.getMinimumWidth(), drawableCheck.getMinimumHeight());
        drawablenoCheck = getResources().getDrawable(R.mipmap.icon_titel_nocheck);
        drawablenoCheck.setBounds(0, 0, drawablenoCheck.getMinimumWidth(), drawablenoCheck.getMinimumHeight());

        fragmentManager = getChildFragmentManager();
        fragmentList = new ArrayList<>();

        fragmentList.add(MsgSysFragment.newInstance(screen));
        fragmentList.add(MsgFriFragment.newInstance(screen));
        fragmentList.add(MsgHelpFragment.newInstance(screen));

        MyFragmentAdapter myFragmentAdapter = new MyFragmentAdapter(fragmentManager, fragmentList);
        viewPagerIm.setAdapter(myFragmentAdapter);
        // Page 0 is set before the page listener is attached, so onPageSelected does not run for
        // it and the starting button state has to come from the setChecked call at the end of this
        // method.
        viewPagerIm.setCurrentItem(0);
        viewPagerIm.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: swiping to position 2 checks radioButtonMessageList and gives it
                // drawableCheck, while the other two buttons get drawablenoCheck.
                switch (position) {
                    case 0:
                        // Checking a button also fires the radio group listener, which asks the
                        // pager for the page it already shows, so the two listeners do not keep
                        // triggering each other.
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
                    // Only three pages exist, so no other position arrives.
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
                // i is the id of the newly checked button; the cases are keyed by id, so their
                // order differs from page order, with list coming before message.
                switch (i) {
                    case R.id.radio_button_message_home:
                        viewPagerIm.setCurrentItem(0);
                        radioButtonMessageHome.setCompoundDrawables(null, null, null, drawableCheck);
                        radioButtonMessageMessage.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageList.setCompoundDrawables(null, null, null, drawablenoCheck);
                        break;
                    case R.id.radio_button_message_list:
                        // Example: tapping the list button shows page 2 and moves drawableCheck
                        // beneath that button.
                        viewPagerIm.setCurrentItem(2);
                        radioButtonMessageHome.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageMessage.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageList.setCompoundDrawables(null, null, null, drawableCheck);
                        break;
                    case R.id.radio_button_message_message:
                        viewPagerIm.setCurrentItem(1);
                        radioButtonMessageHome.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageMessage.setCompoundDrawables(null, null, null, drawableCheck);
                        radioButtonMessageList.setCompoundDrawables(null, null, null, drawablenoCheck);
                        break;
                    default:
                        break;
                }
            }
        });
        // Placed after both listeners are attached so the group listener can select page 0 and set
        // the first drawables.
        radioButtonMessageHome.setChecked(true);
    }

    @Override
    protected void initData(Bundle data) {
        // Adds nothing to the base behaviour.
        super.initData(data);
    }


    @Override
    protected int getContentView() {
        // This layout must contain all five ids the binding looks up, or binding fails.
        return R.layout.fragment_client;
    }
}
