/*
 * Connects the layout's views to AddRechargeManagerActivity's @BindView fields and routes their
 * clicks to its @OnClick methods. The constructor looks up each required view, casts it to the
 * field's type, stores it on the activity and, for clickable views, attaches a
 * DebouncingOnClickListener that calls onClick or onClickBack. unbind reverses this by clearing
 * the activity fields and removing those listeners, and can be called only once.
 */
package com.zallerio.superschool.activity.workTodo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class AddRechargeManagerActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already released.
     */
    private AddRechargeManagerActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners after the activity fields
     * are cleared.
     */
    private View view2131298602;
    private View view2131298552;
    private View view2131296370;
    private View view2131297201;

    @UiThread
    public AddRechargeManagerActivity_ViewBinding(AddRechargeManagerActivity target) {
        // Looks views up in the window's decor view, so the activity's content view must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddRechargeManagerActivity_ViewBinding(final AddRechargeManagerActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error message when the view is missing;
        // findRequiredView fails instead of returning null.
        view = Utils.findRequiredView(source, R.id.text_view_work_flow_number_remark_recharge_add, "field 'textViewWorkFlowNumberRemarkRechargeAdd' and method 'onClick'");
        target.textViewWorkFlowNumberRemarkRechargeAdd = Utils.castView(view, R.id.text_view_work_flow_number_remark_recharge_add, "field 'textViewWorkFlowNumberRemarkRechargeAdd'", TextView.class);
        view2131298602 = view;
        // Debouncing guards against rapid repeated taps; the real click goes to the activity's
        // onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without click handlers are looked up and cast in one step and not kept here.
        target.editTextNumberRemarkRechargeAddRight = Utils.findRequiredViewAsType(source, R.id.edit_text_number_remark_recharge_add_right, "field 'editTextNumberRemarkRechargeAddRight'", EditText.class);
        view = Utils.findRequiredView(source, R.id.text_view_type_recharge_add, "field 'textViewTypeRechargeAdd' and method 'onClick'");
        target.textViewTypeRechargeAdd = Utils.castView(view, R.id.text_view_type_recharge_add, "field 'textViewTypeRechargeAdd'", TextView.class);
        view2131298552 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.editTextRemarkRechargeAddRight = Utils.findRequiredViewAsType(source, R.id.edit_text_remark_recharge_add_right, "field 'editTextRemarkRechargeAddRight'", EditText.class);
        view = Utils.findRequiredView(source, R.id.button_recharge_add_save, "field 'buttonRechargeAddSave' and method 'onClick'");
        target.buttonRechargeAddSave = Utils.castView(view, R.id.button_recharge_add_save, "field 'buttonRechargeAddSave'", Button.class);
        view2131296370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onClickBack'");
        target.relativeLayoutCommonBackPush = Utils.castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);
        view2131297201 = view;
        // The back view is routed to onClickBack rather than the shared onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        target.textViewCommonClientTitlePush = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewCommonClientTitlePush'", TextView.class);
        target.linearLayoutFollowRecharge = Utils.findRequiredViewAsType(source, R.id.linear_layout_follow_recharge, "field 'linearLayoutFollowRecharge'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        AddRechargeManagerActivity target = this.target;
        // A second call throws instead of silently doing nothing, because target was set to null
        // by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from keeping references to the views.
        target.textViewWorkFlowNumberRemarkRechargeAdd = null;
        target.editTextNumberRemarkRechargeAddRight = null;
        target.textViewTypeRechargeAdd = null;
        target.editTextRemarkRechargeAddRight = null;
        target.buttonRechargeAddSave = null;
        target.relativeLayoutCommonBackPush = null;
        target.textViewCommonClientTitlePush = null;
        target.linearLayoutFollowRecharge = null;

        // Removing the listeners breaks the views' references back to the activity, held through
        // the anonymous listener classes.
        view2131298602.setOnClickListener(null);
        view2131298602 = null;
        view2131298552.setOnClickListener(null);
        view2131298552 = null;
        view2131296370.setOnClickListener(null);
        view2131296370 = null;
        view2131297201.setOnClickListener(null);
        view2131297201 = null;
    }
}
