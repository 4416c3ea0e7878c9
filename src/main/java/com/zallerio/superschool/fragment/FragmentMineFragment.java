/*
 * Shows four child fragments in a ViewPager, with a row of four radio buttons above it acting as
 * tabs and a search box that filters the page being shown. initView connects the pieces. Tapping a
 * radio button moves the pager to the matching index, and swiping the pager checks the matching
 * button. Both paths swap the bottom drawables so that only the current tab shows the checked one.
 * The latest search text is kept in SearchText and sent to whichever child is shown, both as the
 * user types and each time another page is selected.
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
import android.widget.SearchView;

import butterknife.BindView;

import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.MyFragmentAdapter;
import com.zallerio.superschool.base.Screen;

import java.util.ArrayList;
import java.util.List;

public class FragmentMineFragment extends StateFragment {

    /**
     * Holds the last text typed into the search box. It starts empty, so a page selected before
     * any typing receives an empty query.
     */
    public String SearchText = "";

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
    @BindView(R.id.radio_button_message_other)
    RadioButton radioButtonMessageOther;
    @BindView(R.id.view_pager_im)
    ViewPager viewPagerIm;

    @BindView(R.id.searchView_friend)
    SearchView searchView_friend;
    private Drawable drawableCheck,drawablenoCheck;

    /**
     * These are kept as typed fields as well as in fragmentList, so the search and page listeners
     * can call doTextChange on the right child by pager index.
     */
    private HelpAllFragment helpAllFragment;
    private HelpDoneFragment helpDoneFragment;
    private HelpSendFragment helpSendFragment;
    private HelpOtherFragment helpOtherFragment;

    /**
     * Passed on to each child's newInstance in initView, so it has to be set before this
     * fragment's view is built.
     */
    private Screen screen;

    /**
     * Hands the Screen over through the setter rather than through an arguments Bundle.
     */
    public static FragmentMineFragment newInstance(Screen screen) {
        FragmentMineFragment fragment = new FragmentMineFragment();
        fragment.setFragmentActivity(screen);
        return fragment;
    }


    public void setFragmentActivity(Screen screen) {
        this.screen = screen;
    }


    @Override
    protected void initView(View rootView) {
        super.initView(rootView);


        // This listener is registered before the four children exist, so it relies on text changes
        // arriving only after initView has assigned them.
        searchView_friend.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves the SearchView's default submit handling in place;
                // filtering happens only on text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Stored first so that a later page switch can replay it. For example, typing "ab"
                // while page 2 is shown calls helpSendFragment.doTextChange("ab"), and swiping to
                // page 0 then calls helpAllFragment.doTextChange("ab").
                SearchText = newText;
                // Each pager index maps to the child at the same position in fragmentList. An
                // index outside 0 to 3 matches no case, and the text is then only stored.
                switch (viewPagerIm.getCurrentItem())
                {
                    case 0:
                        helpAllFragment.doTextChange(newText);
                        break;
                    case 1:
                        helpDoneFragment.doTextChange(newText);
                        break;
                    case 2:
                        helpSendFragment.doTextChange(newText);
                        break;
                    case 3:
                        helpOtherFragment.doTextChange(newText);
                        break;
                }

                // Returning false keeps the SearchView's default handling of text changes.
                return false;
            }
        });

        // Label order must follow the order of fragmentList below, because the check listener maps
        // each button to a fixed pager index.
        radioButtonMessageHome.setText("全部");
        radioButtonMessageMessage.setText("帮我做");
        radioButtonMessageList.setText("帮我送");
        radioButtonMessageOther.setText("其他");


        //根据RadioButton的状态修改其drawableBottom属性
        drawableCheck = getResources().getDrawable(R.mipmap.icon_titel_check);
        // setCompoundDrawables uses a drawable's existing bounds, which start empty, so each
        // drawable is sized here once to its minimum size. It is then shared by all four buttons.
        drawableCheck.setBounds(0, 0, drawableCheck.getMinimumWidth(), drawableCheck.getMinimumHeight());
        drawablenoCheck = getResources().getDrawable(R.mipmap.icon_titel_nocheck);
        drawablenoCheck.setBounds(0, 0, drawablenoCheck.getMinimumWidth(), drawablenoCheck.getMinimumHeight());

        //初始化四个fragment
        fragmentManager = getChildFragmentManager();
        // The child fragment manager nests the pages inside this fragment, so their lifecycle
        // follows this fragment's.
        fragmentList = new ArrayList<>();
        helpAllFragment = HelpAllFragment.newInstance(screen);
        helpDoneFragment = HelpDoneFragment.newInstance(screen);
        helpSendFragment = HelpSendFragment.newInstance(screen);
        helpOtherFragment = HelpOtherFragment.newInstance(screen);

        fragmentList.add(helpAllFragment);
        fragmentList.add(helpDoneFragment);
        fragmentList.add(helpSendFragment);
        fragmentList.add(helpOtherFragment);

        MyFragmentAdapter adapter = new MyFragmentAdapter(fragmentManager, fragmentList);
        // The adapter is set and page 0 is selected before the page listener is attached, so
        // onPageSelected does not run for the first page. The first tab's drawables come instead
        // from the setChecked call at the end of this method.
        viewPagerIm.setAdapter(adapter);

        //默认显示第一个fragment
        viewPagerIm.setCurrentItem(0);
        //实现页面切换的监听
        viewPagerIm.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Each case checks exactly one button and gives only that button drawableCheck. It
            // then pushes SearchText to the newly shown child so its content matches the current
            // query. Checking a button here also fires the group's check listener, which calls
            // setCurrentItem with the index already shown and repeats the same drawable settings.
            @Override
            public void onPageSelected(int i) {
                //点击上方RadioButton跳转后，会滚动ViewPager，从而使得ViewPager中显示的Fragment改变，
                // 这里主要是指对Fragment进行切换时，上方的RadioButton的状态能够变化
                switch (i) {
                    case 0:
                        radioButtonMessageHome.setChecked(true);
                        radioButtonMessageMessage.setChecked(false);
                        radioButtonMessageList.setChecked(false);
                        radioButtonMessageOther.setChecked(false);

                        radioButtonMessageHome.setCompoundDrawables(null, null, null, drawableCheck);
                        radioButtonMessageMessage.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageList.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageOther.setCompoundDrawables(null, null, null, drawablenoCheck);

                        helpAllFragment.doTextChange(SearchText);

                        break;
                    case 1:
                        radioButtonMessageHome.setChecked(false);
                        radioButtonMessageMessage.setChecked(true);
                        radioButtonMessageList.setChecked(false);
                        radioButtonMessageOther.setChecked(false);

                        radioButtonMessageHome.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageMessage.setCompoundDrawables(null, null, null, drawableCheck);
                        radioButtonMessageList.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageOther.setCompoundDrawables(null, null, null, drawablenoCheck);

                        helpDoneFragment.doTextChange(SearchText);

                        break;
                    case 2:
                        radioButtonMessageHome.setChecked(false);
                        radioButtonMessageMessage.setChecked(false);
                        radioButtonMessageList.setChecked(true);
                        radioButtonMessageOther.setChecked(false);

                        radioButtonMessageHome.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageMessage.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageList.setCompoundDrawables(null, null, null, drawableCheck);
                        radioButtonMessageOther.setCompoundDrawables(null, null, null, drawablenoCheck);

                        helpSendFragment.doTextChange(SearchText);

                        break;
                    case 3:
                        radioButtonMessageHome.setChecked(false);
                        radioButtonMessageMessage.setChecked(false);
                        radioButtonMessageList.setChecked(false);
                        radioButtonMessageOther.setChecked(true);

                        radioButtonMessageHome.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageMessage.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageList.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageOther.setCompoundDrawables(null, null, null, drawableCheck);

                        helpOtherFragment.doTextChange(SearchText);

                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        //点击RadioButton使得ViewPager中的Fragment发生切换，即按下RadioButton后滚动ViewPager
        radioGroupMessageTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Maps each button id to its pager index and sets the bottom drawables. When the index
            // actually changes, onPageSelected then runs, checks the same button again and
            // forwards SearchText, so tapping a tab also refreshes that child's filter.
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radio_button_message_home:
                        viewPagerIm.setCurrentItem(0);

                        radioButtonMessageHome.setCompoundDrawables(null, null, null, drawableCheck);
                        radioButtonMessageMessage.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageList.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageOther.setCompoundDrawables(null, null, null, drawablenoCheck);

                        break;
                    case R.id.radio_button_message_message:
                        viewPagerIm.setCurrentItem(1);

                        radioButtonMessageHome.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageMessage.setCompoundDrawables(null, null, null, drawableCheck);
                        radioButtonMessageList.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageOther.setCompoundDrawables(null, null, null, drawablenoCheck);

                        break;
                    case R.id.radio_button_message_list:
                        viewPagerIm.setCurrentItem(2);

                        radioButtonMessageHome.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageMessage.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageList.setCompoundDrawables(null, null, null, drawableCheck);
                        radioButtonMessageOther.setCompoundDrawables(null, null, null, drawablenoCheck);

                        break;
                    case R.id.radio_button_message_other:
                        viewPagerIm.setCurrentItem(3);

                        radioButtonMessageHome.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageMessage.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageList.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageOther.setCompoundDrawables(null, null, null, drawableCheck);

                        break;
                }
            }
        });


        // Runs after both listeners are attached, so the resulting check change reaches the group
        // listener and sets the first tab's drawables.
        radioButtonMessageHome.setChecked(true);

    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
    }

    @Override
    protected int getContentView() {
        // The layout inflated for this fragment must contain every id bound above.
        return R.layout.fragment_mine;
    }



}
