/*
 * Calls lazyLoad each time the fragment becomes visible, either when a pager marks it visible or
 * when it is shown after being hidden. The current state is tracked in isVisible.
 */
package com.zallerio.superschool.fragment;

import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * 懒加载Fragment:可见时(ViewPager选中或被显示)调用lazyLoad
 */
public abstract class LazyFragment extends RxFragment {

    /**
     * ViewPager把未选中的页设为false,其余情况默认可见
     */
    protected boolean isVisible = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // lazyLoad runs on every transition to visible, not just once, so subclasses must tolerate
        // repeated calls.
        if (isVisible) {
            lazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisible = !hidden;
        if (isVisible) {
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();
}
