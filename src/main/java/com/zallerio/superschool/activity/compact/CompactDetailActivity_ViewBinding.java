/*
 * Connects CompactDetailActivity's annotated fields and its click handler to the views in its
 * layout. The constructor looks up each view by id in the given root, which defaults to the
 * window's decor view, and casts it to the field's type. Taps on the back view and the download
 * view are routed through DebouncingOnClickListener into target.onClick. unbind reverses all of
 * this: it nulls every field and removes both click listeners, and it may run only once.
 */
package com.zallerio.superschool.activity.compact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class CompactDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    private CompactDetailActivity target;

    @UiThread
    public CompactDetailActivity_ViewBinding(CompactDetailActivity target) {
        // Using the decor view lets the lookups cover the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompactDetailActivity_ViewBinding(final CompactDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, with a message naming the
        // field and the method. A renamed view id therefore fails at bind time instead of leaving
        // a null field.
        view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onClick'");
        target.relativeLayoutCommonBackPush = Utils.castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);
        // The view is kept so that unbind can detach its listener later.
        view2131297201 = view;
        // DebouncingOnClickListener drops clicks that arrive too close together, so rapid taps
        // reach onClick once. The download branch also applies clickUtil's own check on top of
        // this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step, for views that have no
        // click handler.
        target.textViewCommonClientTitlePush = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewCommonClientTitlePush'", TextView.class);
        target.textViewCompactNumberDetail = Utils.findRequiredViewAsType(source, R.id.text_view_compact_number_detail, "field 'textViewCompactNumberDetail'", TextView.class);
        target.textViewCompactClientNameDetail = Utils.findRequiredViewAsType(source, R.id.text_view_compact_client_name_detail, "field 'textViewCompactClientNameDetail'", TextView.class);
        target.textViewCompactMoneyDetail = Utils.findRequiredViewAsType(source, R.id.text_view_compact_money_detail, "field 'textViewCompactMoneyDetail'", TextView.class);
        target.textViewCompactSignTimeDetail = Utils.findRequiredViewAsType(source, R.id.text_view_compact_sign_time_detail, "field 'textViewCompactSignTimeDetail'", TextView.class);
        target.textViewCompactEndTimeDetail = Utils.findRequiredViewAsType(source, R.id.text_view_compact_end_time_detail, "field 'textViewCompactEndTimeDetail'", TextView.class);
        target.textViewCompactTitle = Utils.findRequiredViewAsType(source, R.id.text_view_compact_title, "field 'textViewCompactTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_view_compact_down_load, "field 'textViewCompactDownLoad' and method 'onClick'");
        target.textViewCompactDownLoad = Utils.castView(view, R.id.text_view_compact_down_load, "field 'textViewCompactDownLoad'", TextView.class);
        view2131297814 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.gridViewCompatImageDetail = Utils.findRequiredViewAsType(source, R.id.grid_view_compat_image_detail, "field 'gridViewCompatImageDetail'", GridView.class);
        target.textViewCompactTitleDetail = Utils.findRequiredViewAsType(source, R.id.text_view_compact_title_detail, "field 'textViewCompactTitleDetail'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CompactDetailActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This drops the activity's references to every bound view.
        target.relativeLayoutCommonBackPush = null;
        target.textViewCommonClientTitlePush = null;
        target.textViewCompactNumberDetail = null;
        target.textViewCompactClientNameDetail = null;
        target.textViewCompactMoneyDetail = null;
        target.textViewCompactSignTimeDetail = null;
        target.textViewCompactEndTimeDetail = null;
        target.textViewCompactTitle = null;
        target.textViewCompactDownLoad = null;
        target.gridViewCompatImageDetail = null;
        target.textViewCompactTitleDetail = null;

        // Both listeners capture target, so they are detached along with the stored views.
        view2131297201.setOnClickListener(null);
        view2131297201 = null;
        view2131297814.setOnClickListener(null);
        view2131297814 = null;


    }

    /**
     * These hold the two clickable views between bind and unbind.
     */
    private View view2131297814;
    private View view2131297201;
}
