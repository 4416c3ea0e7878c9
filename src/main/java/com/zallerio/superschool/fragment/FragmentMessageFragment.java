/*
 * Hosts three child pages (home, list and message) in one frame layout and switches among them
 * from a radio group at the top. Each check change opens a new transaction, hides every child
 * created so far, then adds the chosen child on its first visit or shows it after that, moves the
 * checked underline to the chosen button, and commits. Children are built lazily and kept in
 * fields, so each is created at most once per instance of this fragment. initView sets up the
 * manager, drawables and listener, then checks the home button so that the home page appears
 * first.
 */
package com.zallerio.superschool.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.zallerio.superschool.R;
import com.zallerio.superschool.base.Screen;

public class FragmentMessageFragment extends StateFragment {

    @BindView(R.id.radio_button_message_home)
    RadioButton radioButtonMessageHome;
    @BindView(R.id.radio_button_message_message)
    RadioButton radioButtonMessageMessage;
    @BindView(R.id.radio_button_message_list)
    RadioButton radioButtonMessageList;
    @BindView(R.id.radio_group_message_title)
    RadioGroup radioGroupMessageTitle;

    @BindView(R.id.frame_layout_message)
    FrameLayout frameLayoutMessage;

    /**
     * drawableCheck underlines the checked title button and drawablenoCheck the others. Both are
     * loaded and sized in initView before the listener can use them.
     */
    private Drawable drawableCheck;
    private Drawable drawablenoCheck;
    /**
     * Handed to each child's newInstance. It is held only in this field, so it is set only on
     * instances made through newInstance.
     */
    private Screen screen;
    private FragmentManager manager;
    /**
     * Replaced on every check change, because a committed transaction cannot be committed again.
     */
    private FragmentTransaction transaction;
    private FragmentMessageChildFragment messageChildFragment;
    private FragmentMessageSecondFragment messageSecondFragment;
    private HomeFragment homeFragment;

    public static FragmentMessageFragment newInstance(Screen screen) {
        FragmentMessageFragment fragment = new FragmentMessageFragment();
        fragment.setFragmentActivity(screen);
        return fragment;
    }

    public void setFragmentActivity(Screen screen) {
        this.screen = screen;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // The child manager ties the three pages to this fragment rather than to the activity.
        manager = this.getChildFragmentManager();
        drawableCheck = getResources().getDrawable(R.mipmap.icon_titel_check);
        // setCompoundDrawables draws a drawable within its own bounds, so each drawable needs
        // bounds set here to its intrinsic minimum size. Without them it would show at zero size.
        drawableCheck.setBounds(0, 0, drawableCheck.getMinimumWidth(), drawableCheck.getMinimumHeight());

        drawablenoCheck = getResources().getDrawable(R.mipmap.icon_titel_nocheck);
        drawablenoCheck.setBounds(0, 0, drawablenoCheck.getMinimumWidth(), drawablenoCheck.getMinimumHeight());

        radioGroupMessageTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                transaction = manager.beginTransaction();
                // Everything is hidden first, so after commit only the page chosen below is
                // visible. A page added for the first time is added visible.
                hideAll(transaction);
                switch (checkedId) {
                    case R.id.radio_button_message_home:
                        // The first visit creates and adds the page, and later visits only show
                        // it. The page's state therefore survives switching tabs.
                        if (null == homeFragment) {
                            homeFragment = HomeFragment.newInstance(screen);
                            transaction.add(R.id.frame_layout_message, homeFragment);
                        } else {
                            transaction.show(homeFragment);
                        }
                        // Each case sets the bottom drawable of all three buttons, so exactly one
                        // carries the check underline. For example, choosing list puts
                        // drawableCheck on the list button and drawablenoCheck on home and
                        // message.
                        radioButtonMessageHome.setCompoundDrawables(null, null, null, drawableCheck);
                        radioButtonMessageMessage.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageList.setCompoundDrawables(null, null, null, drawablenoCheck);
                        break;
                    case R.id.radio_button_message_list:
                        if (messageSecondFragment == null) {
                            messageSecondFragment = FragmentMessageSecondFragment.newInstance(screen);
                            transaction.add(R.id.frame_layout_message, messageSecondFragment);
                        } else {
                            transaction.show(messageSecondFragment);
                        }
                        radioButtonMessageHome.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageMessage.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageList.setCompoundDrawables(null, null, null, drawableCheck);
                        break;
                    case R.id.radio_button_message_message:
                        if (messageChildFragment == null) {
                            messageChildFragment = FragmentMessageChildFragment.newInstance(screen);
                            transaction.add(R.id.frame_layout_message, messageChildFragment);
                        } else {
                            transaction.show(messageChildFragment);
                        }
                        radioButtonMessageHome.setCompoundDrawables(null, null, null, drawablenoCheck);
                        radioButtonMessageMessage.setCompoundDrawables(null, null, null, drawableCheck);
                        radioButtonMessageList.setCompoundDrawables(null, null, null, drawablenoCheck);
                        break;
                }
                transaction.commit();
            }
        });
        // This fires the listener only if home was not already checked, and in that case it adds
        // the home page on first display.
        radioButtonMessageHome.setChecked(true);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    /**
     * 隐藏所有的碎片
     *
     * @param transaction
     */
    public void hideAll(FragmentTransaction transaction) {
        // A child that is still null was never added, so only created children are hidden.
        if (null != messageChildFragment) {
            transaction.hide(messageChildFragment);
        }
        if (null != messageSecondFragment) {
            transaction.hide(messageSecondFragment);
        }
        if (null != homeFragment) {
            transaction.hide(homeFragment);
        }
    }

    public interface OnTabChangeListener {
        void changeTab(int index);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * 底部导航栏
     */
    int bottomHeight = 0;

    /**
     * Stores the height for this fragment. Nothing in this class reads it back.
     */
    public void setBottomHeight(int bottomHeight) {
        this.bottomHeight = bottomHeight;
    }

}
