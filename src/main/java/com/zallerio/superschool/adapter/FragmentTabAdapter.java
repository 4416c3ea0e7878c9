/*
 * Switches fragments in one container when a bottom bar tab is selected. The constructor adds the
 * first fragment and registers itself with the bar. Later selections hide the fragment recorded in
 * currentTab and show the chosen one, adding it on first use, so every fragment stays alive with
 * its state.
 */
package com.zallerio.superschool.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.zallerio.superschool.view.boottom_bar.BottomBar;

import java.util.List;

/**
 * 底部导航切换Fragment:首次选中时添加,之后只做隐藏/显示
 */
public class FragmentTabAdapter implements BottomBar.OnTabSelectedListener {

    private FragmentActivity activity;
    private List<Fragment> fragments;
    private int containerId;
    /**
     * Index of the visible fragment; it starts at 0 to match the fragment the constructor adds.
     */
    private int currentTab = 0;

    public FragmentTabAdapter(FragmentActivity activity, List<Fragment> fragments, int containerId, BottomBar bottomBar) {
        this.activity = activity;
        this.fragments = fragments;
        this.containerId = containerId;
        activity.getSupportFragmentManager().beginTransaction().add(containerId, fragments.get(0)).commit();
        bottomBar.setOnTabSelectedListener(this);
    }

    @Override
    public void onTabSelected(int position, int prePosition) {
        Fragment fragment = fragments.get(position);
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        // prePosition is not used; the fragment hidden is always the one recorded in currentTab.
        ft.hide(fragments.get(currentTab));
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(containerId, fragment);
        }
        ft.commit();
        currentTab = position;
    }
}
