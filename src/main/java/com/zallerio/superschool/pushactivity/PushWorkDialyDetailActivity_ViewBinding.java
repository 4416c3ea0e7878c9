/*
 * Binds the views of PushWorkDialyDetailActivity's layout to that activity's fields and sends
 * clicks on four of them to target.onClick, then undoes all of it in unbind. The constructor looks
 * up each required view by resource id under source, and ButterKnife's Utils throws if a view is
 * missing or has the wrong type, quoting the given description. The four clickable views are also
 * kept in this object's own fields, so unbind can detach their listeners after the activity's
 * fields are cleared. unbind may run only once per binding.
 */
package com.zallerio.superschool.pushactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;
import com.zallerio.superschool.util.MyListView;

public class PushWorkDialyDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
     */
    private PushWorkDialyDetailActivity target;

    /**
     * These four fields hold the views that received click listeners; only unbind reads them, to
     * remove those listeners.
     */
    private View view2131297798;
    private View view2131297794;
    private View view2131297154;
    private View view2131297863;

    @UiThread
    public PushWorkDialyDetailActivity_ViewBinding(PushWorkDialyDetailActivity target) {
        // Binding against the window's decor view means the activity's content view must already
        // be set, otherwise the required lookups find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PushWorkDialyDetailActivity_ViewBinding(final PushWorkDialyDetailActivity target, View source) {
        this.target = target;

        View view;
        // For views that only need a field, lookup and cast happen in one call; the quoted text
        // names the field in any error message.
        target.textViewMiddle = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title, "field 'textViewMiddle'", TextView.class);
        // Views that are both a field and a click target are looked up and cast separately, so the
        // raw view can be kept for unbind.
        view = Utils.findRequiredView(source, R.id.text_view_common_client_add, "field 'textViewAdd' and method 'onClick'");
        target.textViewAdd = Utils.castView(view, R.id.text_view_common_client_add, "field 'textViewAdd'", TextView.class);
        view2131297798 = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before it has
        // re-enabled clicks after the previous one, which stops double taps from firing onClick
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views go to the same method, so target.onClick must tell them
                // apart by the clicked view's id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_common_back, "field 'textViewBack' and method 'onClick'");
        target.textViewBack = Utils.castView(view, R.id.text_view_common_back, "field 'textViewBack'", TextView.class);
        view2131297794 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textViewWorkDialyDetailEntryPersonRight = Utils.findRequiredViewAsType(source, R.id.text_view_work_dialy_detail_entry_person_right, "field 'textViewWorkDialyDetailEntryPersonRight'", TextView.class);
        target.textViewWorkDialyDetailEntryTimeRight = Utils.findRequiredViewAsType(source, R.id.text_view_work_dialy_detail_entry_time_right, "field 'textViewWorkDialyDetailEntryTimeRight'", TextView.class);
        target.textViewWorkDialyDetailBeginTimeRight = Utils.findRequiredViewAsType(source, R.id.text_view_work_dialy_detail_begin_time_right, "field 'textViewWorkDialyDetailBeginTimeRight'", TextView.class);
        target.textViewWorkDialyDetailEndTimeRight = Utils.findRequiredViewAsType(source, R.id.text_view_work_dialy_detail_end_time_right, "field 'textViewWorkDialyDetailEndTimeRight'", TextView.class);
        target.textViewWorkDialyDetailDirectorRight = Utils.findRequiredViewAsType(source, R.id.text_view_work_dialy_detail_director_right, "field 'textViewWorkDialyDetailDirectorRight'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view_work_dialy_detail_content_right, "field 'webView'", WebView.class);
        target.textViewWorkDialyDetailDirectorDiviceRight = Utils.findRequiredViewAsType(source, R.id.text_view_work_dialy_detail_director_divice_right, "field 'textViewWorkDialyDetailDirectorDiviceRight'", TextView.class);
        target.textViewRemindPerson = Utils.findRequiredViewAsType(source, R.id.text_view_work_dialy_detail_remind_person_right, "field 'textViewRemindPerson'", TextView.class);
        target.linearLayoutBack = Utils.findRequiredViewAsType(source, R.id.linear_layout_feedback_layout_dialy_detail, "field 'linearLayoutBack'", LinearLayout.class);
        target.myListViewBack = Utils.findRequiredViewAsType(source, R.id.my_list_view_feed_back_dialy_detail, "field 'myListViewBack'", MyListView.class);
        view = Utils.findRequiredView(source, R.id.relative_dialy_detail_person_back, "field 'relativeLayoutChoosePerson' and method 'onClick'");
        target.relativeLayoutChoosePerson = Utils.castView(view, R.id.relative_dialy_detail_person_back, "field 'relativeLayoutChoosePerson'", RelativeLayout.class);
        view2131297154 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textViewChoosePerson = Utils.findRequiredViewAsType(source, R.id.text_view_dialy_detail_person_back, "field 'textViewChoosePerson'", TextView.class);
        target.editTextContentBack = Utils.findRequiredViewAsType(source, R.id.edit_text_dialy_detail_content_back, "field 'editTextContentBack'", EditText.class);
        view = Utils.findRequiredView(source, R.id.text_view_detail_dialy_save, "field 'textViewSave' and method 'onClick'");
        target.textViewSave = Utils.castView(view, R.id.text_view_detail_dialy_save, "field 'textViewSave'", TextView.class);
        view2131297863 = view;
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
        PushWorkDialyDetailActivity target = this.target;
        // A second call to unbind fails here, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes any later call stop at the guard above, even
        // if a later step throws.
        this.target = null;

        // Every bound field is set to null, so code in the activity that reads these views after
        // unbind gets null.
        target.textViewMiddle = null;
        target.textViewAdd = null;
        target.textViewBack = null;
        target.textViewWorkDialyDetailEntryPersonRight = null;
        target.textViewWorkDialyDetailEntryTimeRight = null;
        target.textViewWorkDialyDetailBeginTimeRight = null;
        target.textViewWorkDialyDetailEndTimeRight = null;
        target.textViewWorkDialyDetailDirectorRight = null;
        target.webView = null;
        target.textViewWorkDialyDetailDirectorDiviceRight = null;
        target.textViewRemindPerson = null;
        target.linearLayoutBack = null;
        target.myListViewBack = null;
        target.relativeLayoutChoosePerson = null;
        target.textViewChoosePerson = null;
        target.editTextContentBack = null;
        target.textViewSave = null;

        // Each anonymous listener captures target, so removing the listeners also drops the views'
        // references to the activity.
        view2131297798.setOnClickListener(null);
        view2131297798 = null;
        view2131297794.setOnClickListener(null);
        view2131297794 = null;
        view2131297154.setOnClickListener(null);
        view2131297154 = null;
        view2131297863.setOnClickListener(null);
        view2131297863 = null;
    }
}
