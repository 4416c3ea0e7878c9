/*
 * Fills the fragment's five view fields from a root view and clears them again on unbind; the
 * constructor has to run before the fragment uses those fields.
 */
package com.zallerio.superschool.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class FragmentClientFragment_ViewBinding implements Unbinder {
    private FragmentClientFragment target;

    @UiThread
    public FragmentClientFragment_ViewBinding(FragmentClientFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, and
        // the quoted field name goes into that error message.
        target.radioButtonMessageHome = Utils.findRequiredViewAsType(source, R.id.radio_button_message_home, "field 'radioButtonMessageHome'", RadioButton.class);
        target.radioButtonMessageMessage = Utils.findRequiredViewAsType(source, R.id.radio_button_message_message, "field 'radioButtonMessageMessage'", RadioButton.class);
        target.radioButtonMessageList = Utils.findRequiredViewAsType(source, R.id.radio_button_message_list, "field 'radioButtonMessageList'", RadioButton.class);
        target.radioGroupMessageTitle = Utils.findRequiredViewAsType(source, R.id.radio_group_message_title, "field 'radioGroupMessageTitle'", RadioGroup.class);
        target.viewPagerIm = Utils.findRequiredViewAsType(source, R.id.view_pager_im, "field 'viewPagerIm'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentClientFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so this binding no longer holds the fragment.
        this.target = null;

        // Nulling the fields releases the views; the fragment must not touch them after this.
        target.radioButtonMessageHome = null;
        target.radioButtonMessageMessage = null;
        target.radioButtonMessageList = null;
        target.radioGroupMessageTitle = null;
        target.viewPagerIm = null;
    }
}
