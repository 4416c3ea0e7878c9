/*
 * Binds ClientFragmentRelationShip's list, title, add button, refresh view and back layout from
 * its inflated layout, and forwards add and back clicks to onViewClicked and onClick. Every lookup
 * is required, so a layout missing one of these IDs fails at bind time. unbind clears the fields
 * and listeners and throws if it is called a second time.
 */
package com.zallerio.superschool.fragment.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.zallerio.superschool.R;

public class ClientFragmentRelationShip_ViewBinding implements Unbinder
{
    private ClientFragmentRelationShip target;

    /**
     * Held only so that unbind can detach the listeners it set on these views.
     */
    private View addClickView;
    private View backClickView;

    @UiThread
    public ClientFragmentRelationShip_ViewBinding(final ClientFragmentRelationShip target, View source)
    {
        this.target = target;

        View view;
        target.listViewClientRelationship = Utils.findRequiredViewAsType(source, R.id.list_view_client_relationship, "field 'listViewClientRelationship'", ListView.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title, "field 'textViewTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_view_common_client_add, "field 'textViewAdd' and method 'onViewClicked'");
        target.textViewAdd = Utils.castView(view, R.id.text_view_common_client_add, "field 'textViewAdd'", TextView.class);
        addClickView = view;
        // The debouncing listener drops rapid repeat taps, so the add screen opens once per burst
        // of taps.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked();
            }
        });
        target.xrefreshViewClientRelationship = Utils.findRequiredViewAsType(source, R.id.xrefresh_view_client_relationship, "field 'xrefreshViewClientRelationship'", XRefreshView.class);
        view = Utils.findRequiredView(source, R.id.relative_layout_common_back, "field 'relativeLayoutBack' and method 'onClick'");
        target.relativeLayoutBack = Utils.castView(view, R.id.relative_layout_common_back, "field 'relativeLayoutBack'", RelativeLayout.class);
        backClickView = view;
        // Debounced in the same way, so a double tap on back runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ClientFragmentRelationShip target = this.target;
        // Guards against a second unbind, since target is set to null right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listViewClientRelationship = null;
        target.textViewTitle = null;
        target.textViewAdd = null;
        target.xrefreshViewClientRelationship = null;
        target.relativeLayoutBack = null;

        // Detaching the listeners drops their reference to the fragment, so the views no longer
        // keep it alive.
        addClickView.setOnClickListener(null);
        addClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
