/*
 * Connects ClientFragmentOrder's annotated fields to views in its inflated layout and routes
 * clicks on the add text and the back layout to onViewClicked and onClick. The constructor needs
 * the layout to exist already, because every lookup is required and fails if its ID is missing.
 * unbind reverses all of this and may run only once.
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

public class ClientFragmentOrder_ViewBinding implements Unbinder
{
    private ClientFragmentOrder target;

    /**
     * Kept so that unbind can remove the click listeners from the exact views they were set on.
     */
    private View addClickView;
    private View backClickView;

    @UiThread
    public ClientFragmentOrder_ViewBinding(final ClientFragmentOrder target, View source)
    {
        this.target = target;

        View view;
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title, "field 'textViewTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_view_common_client_add, "field 'textViewAdd' and method 'onViewClicked'");
        target.textViewAdd = Utils.castView(view, R.id.text_view_common_client_add, "field 'textViewAdd'", TextView.class);
        addClickView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not open the add
        // screen twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked();
            }
        });
        target.listViewClientOrder = Utils.findRequiredViewAsType(source, R.id.list_view_client_order, "field 'listViewClientOrder'", ListView.class);
        target.xrefreshViewClientOrder = Utils.findRequiredViewAsType(source, R.id.xrefresh_view_client_order, "field 'xrefreshViewClientOrder'", XRefreshView.class);
        view = Utils.findRequiredView(source, R.id.relative_layout_common_back, "field 'relativeLayoutBack' and method 'onClick'");
        target.relativeLayoutBack = Utils.castView(view, R.id.relative_layout_common_back, "field 'relativeLayoutBack'", RelativeLayout.class);
        backClickView = view;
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
        ClientFragmentOrder target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewTitle = null;
        target.textViewAdd = null;
        target.listViewClientOrder = null;
        target.xrefreshViewClientOrder = null;
        target.relativeLayoutBack = null;

        // Removing the listeners stops the views from holding the fragment through the anonymous
        // listener classes.
        addClickView.setOnClickListener(null);
        addClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
