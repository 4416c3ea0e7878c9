/*
 * Binds the views of a recharge-list screen to the activity's fields and sends clicks on four of
 * them to the activity's onClick. The constructor finds each view by resource id under a source
 * view, casts it to the field's type, and keeps each clickable view in its own field. unbind
 * clears the activity's fields, then detaches those listeners. A binding can be unbound once; a
 * second call throws IllegalStateException.
 */
package com.zallerio.superschool.activity.total;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.zallerio.superschool.R;

/**
 * Works with Butterknife's Unbinder, so callers can release the bindings through that interface
 * without knowing the activity type.
 */
public class TotalRechargeListActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound or unbound flag: it is non-null from construction until the first
     * unbind.
     */
    private TotalRechargeListActivity target;

    /**
     * The four click-wired views are kept only so unbind can remove their listeners; all four call
     * the same onClick, which must tell them apart by the view it receives.
     */
    private View view7f0802c4;
    private View view7f0801af;
    private View view7f080341;
    private View view7f080252;

    @UiThread
    public TotalRechargeListActivity_ViewBinding(TotalRechargeListActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TotalRechargeListActivity_ViewBinding(final TotalRechargeListActivity target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the error message Butterknife throws when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.relative_layout_common_back, "field 'relativeLayoutCommonBack' and method 'onClick'");
        target.relativeLayoutCommonBack = Utils.castView(view, R.id.relative_layout_common_back, "field 'relativeLayoutCommonBack'", RelativeLayout.class);
        view7f0802c4 = view;
        // A debouncing listener drops a repeat click that arrives before the previous one has been
        // handled, so a quick double tap on back or search reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are bound directly and are not stored, since unbind only
        // needs to null the activity field.
        target.textViewCommonClientTitleTotal = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_total, "field 'textViewCommonClientTitleTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_view_entry_time_total_recharge_delete, "field 'textViewEntryTimeTotalRechargeDelete' and method 'onClick'");
        target.textViewEntryTimeTotalRechargeDelete = Utils.castView(view, R.id.text_view_entry_time_total_recharge_delete, "field 'textViewEntryTimeTotalRechargeDelete'", TextView.class);
        view7f0801af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textViewEntryTimeTotalRecharge = Utils.findRequiredViewAsType(source, R.id.text_view_entry_time_total_recharge, "field 'textViewEntryTimeTotalRecharge'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relative_entry_time_total_recharge, "field 'relativeEntryTimeTotalRecharge' and method 'onClick'");
        target.relativeEntryTimeTotalRecharge = Utils.castView(view, R.id.relative_entry_time_total_recharge, "field 'relativeEntryTimeTotalRecharge'", RelativeLayout.class);
        view7f080341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.editTextEntryPeopleTotalRecharge = Utils.findRequiredViewAsType(source, R.id.edit_text_entry_people_total_recharge, "field 'editTextEntryPeopleTotalRecharge'", EditText.class);
        target.editTextClientNameTotalRecharge = Utils.findRequiredViewAsType(source, R.id.edit_text_client_name_total_recharge, "field 'editTextClientNameTotalRecharge'", EditText.class);
        view = Utils.findRequiredView(source, R.id.text_view_search_total_recharge, "field 'textViewSearchTotalRecharge' and method 'onClick'");
        target.textViewSearchTotalRecharge = Utils.castView(view, R.id.text_view_search_total_recharge, "field 'textViewSearchTotalRecharge'", TextView.class);
        view7f080252 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.listViewTotalRecharge = Utils.findRequiredViewAsType(source, R.id.list_view_total_recharge, "field 'listViewTotalRecharge'", ListView.class);
        target.xrefreshViewTotal = Utils.findRequiredViewAsType(source, R.id.xrefresh_view_total_recharge, "field 'xrefreshViewTotal'", XRefreshView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reading into a local and nulling this.target before any other work makes a second unbind
        // fail fast instead of clearing fields twice.
        TotalRechargeListActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets the views be collected along with the layout.
        target.relativeLayoutCommonBack = null;
        target.textViewCommonClientTitleTotal = null;
        target.textViewEntryTimeTotalRechargeDelete = null;
        target.textViewEntryTimeTotalRecharge = null;
        target.relativeEntryTimeTotalRecharge = null;
        target.editTextEntryPeopleTotalRecharge = null;
        target.editTextClientNameTotalRecharge = null;
        target.textViewSearchTotalRecharge = null;
        target.listViewTotalRecharge = null;
        target.xrefreshViewTotal = null;

        // Each anonymous listener captures the activity, so removing it stops a view that outlives
        // the activity from keeping the activity reachable.
        view7f0802c4.setOnClickListener(null);
        view7f0802c4 = null;
        view7f0801af.setOnClickListener(null);
        view7f0801af = null;
        view7f080341.setOnClickListener(null);
        view7f080341 = null;
        view7f080252.setOnClickListener(null);
        view7f080252 = null;
    }
}
