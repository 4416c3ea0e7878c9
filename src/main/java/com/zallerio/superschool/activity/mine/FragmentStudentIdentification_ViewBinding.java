/*
 * Binds the fragment's input fields and button from the inflated layout and routes clicks on the
 * two time fields, the card field and the confirm button to the fragment's onClick. The
 * constructor fills the target's fields and keeps each clickable view so that unbind can detach
 * its listener and clear the fragment's view references. Views are looked up as required, so a
 * missing id or wrong type fails at binding time rather than later.
 */
package com.zallerio.superschool.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class FragmentStudentIdentification_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private FragmentStudentIdentification target;

    /**
     * Views that received click listeners, kept only so unbind can remove them.
     */
    private View view2131298721;
    private View view2131298722;
    private View view2131298720;
    private View view2131296342;

    @UiThread
    public FragmentStudentIdentification_ViewBinding(final FragmentStudentIdentification target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the layout lacks the id or the view is not of the expected
        // class; the quoted string names the field in that error.
        target.etFragmentStIName = Utils.findRequiredViewAsType(source, R.id.et_fragment_sti_name, "field 'etFragmentStIName'", EditText.class);
        target.etFragmentStIIc = Utils.findRequiredViewAsType(source, R.id.et_fragment_sti_ic, "field 'etFragmentStIIc'", EditText.class);
        target.etFragmentStIPhone = Utils.findRequiredViewAsType(source, R.id.et_fragment_sti_phone, "field 'etFragmentStIPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_fragment_sti_intime, "field 'tvFragmentStIIntime' and method 'onClick'");
        target.tvFragmentStIIntime = Utils.castView(view, R.id.tv_fragment_sti_intime, "field 'tvFragmentStIIntime'", TextView.class);
        view2131298721 = view;
        // DebouncingOnClickListener suppresses a click that arrives before the main thread has
        // moved on, then forwards the tapped view to onClick, whose id selects the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fragment_sti_outtime, "field 'tvFragmentStIOuttime' and method 'onClick'");
        target.tvFragmentStIOuttime = Utils.castView(view, R.id.tv_fragment_sti_outtime, "field 'tvFragmentStIOuttime'", TextView.class);
        view2131298722 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fragment_sti_idcard, "field 'tvFragmentStIIdcard' and method 'onClick'");
        target.tvFragmentStIIdcard = Utils.castView(view, R.id.tv_fragment_sti_idcard, "field 'tvFragmentStIIdcard'", TextView.class);
        view2131298720 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_fragment_sti_confirm, "field 'btnFragmentStIConfirm' and method 'onClick'");
        target.btnFragmentStIConfirm = Utils.castView(view, R.id.btn_fragment_sti_confirm, "field 'btnFragmentStIConfirm'", Button.class);
        view2131296342 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentStudentIdentification target = this.target;
        // A second unbind call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etFragmentStIName = null;
        target.etFragmentStIIc = null;
        target.etFragmentStIPhone = null;
        target.tvFragmentStIIntime = null;
        target.tvFragmentStIOuttime = null;
        target.tvFragmentStIIdcard = null;
        target.btnFragmentStIConfirm = null;

        // Removing the listeners stops the released views from still calling into the fragment.
        view2131298721.setOnClickListener(null);
        view2131298721 = null;
        view2131298722.setOnClickListener(null);
        view2131298722 = null;
        view2131298720.setOnClickListener(null);
        view2131298720 = null;
        view2131296342.setOnClickListener(null);
        view2131296342 = null;
    }
}
