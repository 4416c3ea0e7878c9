/*
 * Connects AddRecommandBusinessActivity's annotated fields to the views in its layout and routes
 * clicks on the back, product name, state and save views to its onClick. The constructor finds
 * each required view by id, casts it to the field's type, and keeps the clickable ones privately
 * so unbind can detach their listeners later. unbind may run only once: it drops the activity
 * reference, clears every view field and removes every listener it added.
 */
package com.zallerio.superschool.activity.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class AddRecommandBusinessActivity_ViewBinding implements Unbinder {
    private AddRecommandBusinessActivity target;

    @UiThread
    public AddRecommandBusinessActivity_ViewBinding(AddRecommandBusinessActivity target) {
        // The one-argument form binds against the window's decor view, so the content view must
        // already be set when it runs.
        this (target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddRecommandBusinessActivity_ViewBinding(final AddRecommandBusinessActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description when the id is missing from the layout, so
        // the error names both the field and the click method that need it.
        view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onClick'");
        target.relativeLayoutCommonBackPush = Utils.castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);
        // Kept so unbind can remove this listener after the activity field is already cleared.
        view2131297201 = view;
        // A DebouncingOnClickListener drops a second click that lands before the first click's
        // re-enable runs on the main thread, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without click handling need only the lookup and cast, done here in one step.
        target.textViewCommonClientTitlePush = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewCommonClientTitlePush'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_view_name_add_recommend, "field 'textViewNameAddRecommend' and method 'onClick'");
        target.textViewNameAddRecommend = Utils.castView(view, R.id.text_view_name_add_recommend, "field 'textViewNameAddRecommend'", TextView.class);
        view2131298242 = view;
        // The product name view shares the single onClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textViewMonthNumberAddRecommendLeft = Utils.findRequiredViewAsType(source, R.id.text_view_month_number_add_recommend_left, "field 'textViewMonthNumberAddRecommendLeft'", TextView.class);
        target.editTextMonthNumberAddRecommendLeft = Utils.findRequiredViewAsType(source, R.id.edit_text_month_number_add_recommend_left, "field 'editTextMonthNumberAddRecommendLeft'", EditText.class);
        target.textViewCompeteManAddRecommendLeft = Utils.findRequiredViewAsType(source, R.id.text_view_compete_man_add_recommend_left, "field 'textViewCompeteManAddRecommendLeft'", TextView.class);
        target.editTextCompeteManAddRecommend = Utils.findRequiredViewAsType(source, R.id.edit_text_compete_man_add_recommend, "field 'editTextCompeteManAddRecommend'", EditText.class);
        target.textViewCompeteResourceAddRecommendLeft = Utils.findRequiredViewAsType(source, R.id.text_view_compete_resource_add_recommend_left, "field 'textViewCompeteResourceAddRecommendLeft'", TextView.class);
        target.editTextCompeteResourceAddRecommend = Utils.findRequiredViewAsType(source, R.id.edit_text_compete_resource_add_recommend, "field 'editTextCompeteResourceAddRecommend'", EditText.class);
        target.textViewEntryPersonAddRecommend = Utils.findRequiredViewAsType(source, R.id.text_view_entry_person_add_recommend, "field 'textViewEntryPersonAddRecommend'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_view_state_add_recommend, "field 'textViewStateAddRecommend' and method 'onClick'");
        target.textViewStateAddRecommend = Utils.castView(view, R.id.text_view_state_add_recommend, "field 'textViewStateAddRecommend'", TextView.class);
        view2131298496 = view;
        // The state view follows the same pattern; onClick chooses the state pop-up by this view's
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_save_add_recommend, "field 'textViewSaveAddRecommend' and method 'onClick'");
        target.textViewSaveAddRecommend = Utils.castView(view, R.id.text_view_save_add_recommend, "field 'textViewSaveAddRecommend'", TextView.class);
        view2131298478 = view;
        // On the save view, debouncing keeps one quick double tap from calling addData twice.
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
        AddRecommandBusinessActivity target = this.target;
        // A second unbind fails loudly instead of clearing fields that may belong to a later
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the guard above trips on any
        // later call.
        this.target = null;

        target.relativeLayoutCommonBackPush = null;
        target.textViewCommonClientTitlePush = null;
        target.textViewNameAddRecommend = null;
        target.textViewMonthNumberAddRecommendLeft = null;
        target.editTextMonthNumberAddRecommendLeft = null;
        target.textViewCompeteManAddRecommendLeft = null;
        target.editTextCompeteManAddRecommend = null;
        target.textViewCompeteResourceAddRecommendLeft = null;
        target.editTextCompeteResourceAddRecommend = null;
        target.textViewEntryPersonAddRecommend = null;
        target.textViewStateAddRecommend = null;
        target.textViewSaveAddRecommend = null;

        // Listeners are removed through the stored views because the activity's own fields are
        // already null by this point; each view is handled on its own, so the order does not
        // matter.
        view2131297201.setOnClickListener(null);
        view2131297201 = null;
        view2131298478.setOnClickListener(null);
        view2131298478 = null;
        view2131298496.setOnClickListener(null);
        view2131298496 = null;
        view2131298242.setOnClickListener(null);
        view2131298242 = null;
    }

    /**
     * One field per clickable view, set in the constructor and cleared in unbind.
     */
    private View view2131297201;
    private View view2131298478;
    private View view2131298496;
    private View view2131298242;
}
