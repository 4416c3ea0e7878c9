/*
 * Adds a dispatchEvent hook that does nothing by default, for subclasses to override.
 */
package com.zallerio.superschool.fragment;

/**
 * 带即时通讯事件的页面Fragment基类,事件到达时调用dispatchEvent
 */
public abstract class StateC2CFragment extends StateFragment {

    public void dispatchEvent(String type, boolean isKilled, Object extra) {
    }
}
