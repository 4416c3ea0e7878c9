/*
 * Binds nine view fields of EditWorkDialyActivity. Taps on the start-time, end-time and save views
 * go to target.onClick(View), and taps on the back bar go to target.onClickBack(). Each clickable
 * view is fetched once, cast into its field, kept in a field of its own and given a debouncing
 * listener. unbind later uses those kept views to detach the listeners. The binding holds the
 * activity only until unbind, which may run only once.
 */
package com.zallerio.superschool.activity.work;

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

public class EditWorkDialyActivity_ViewBinding implements Unbinder {
  private EditWorkDialyActivity target;

  private View view2131297877;

  private View view2131297875;

  private View view2131297201;

  private View view2131297876;

  @UiThread
  public EditWorkDialyActivity_ViewBinding(EditWorkDialyActivity target) {
    // With the decor view as the root, the lookup covers the whole window, so the activity's
    // content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditWorkDialyActivity_ViewBinding(final EditWorkDialyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and its message names the
    // field and the method. A layout change that drops a bound id therefore fails at bind time
    // rather than later.
    view = Utils.findRequiredView(source, R.id.text_view_edit_work_dialy_start_time, "field 'textViewEditWorkDialyStartTime' and method 'onClick'");
    target.textViewEditWorkDialyStartTime = Utils.castView(view, R.id.text_view_edit_work_dialy_start_time, "field 'textViewEditWorkDialyStartTime'", TextView.class);
    view2131297877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0, the view that was tapped, lets the activity's single onClick tell the three
        // views apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_edit_work_dialy_end_time, "field 'textViewEditWorkDialyEndTime' and method 'onClick'");
    target.textViewEditWorkDialyEndTime = Utils.castView(view, R.id.text_view_edit_work_dialy_end_time, "field 'textViewEditWorkDialyEndTime'", TextView.class);
    view2131297875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that need no listener are looked up and cast in one call and are not kept for unbind.
    target.linearLayoutRemindPerson = Utils.findRequiredViewAsType(source, R.id.linear_layout_remind_person_edit, "field 'linearLayoutRemindPerson'", LinearLayout.class);
    target.textViewRemindPerson = Utils.findRequiredViewAsType(source, R.id.text_view_add_work_remind_person_edit, "field 'textViewRemindPerson'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view_dit_work_dialy_content_right, "field 'webView'", WebView.class);
    target.editViewEditWorkDialyCompentAdviceRight = Utils.findRequiredViewAsType(source, R.id.edit_view_edit_work_dialy_compent_advice_right, "field 'editViewEditWorkDialyCompentAdviceRight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_view_edit_work_dialy_save, "field 'textViewEditWorkDialySave' and method 'onClick'");
    target.textViewEditWorkDialySave = Utils.castView(view, R.id.text_view_edit_work_dialy_save, "field 'textViewEditWorkDialySave'", TextView.class);
    view2131297876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onClickBack'");
    target.relativeLayoutCommonBackPush = Utils.castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);
    view2131297201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back bar goes to its own handler, not to the shared onClick.
        target.onClickBack();
      }
    });
    target.textViewCommonClientTitlePush = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewCommonClientTitlePush'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditWorkDialyActivity target = this.target;
    // A second unbind throws here, before it tries to detach any listener from views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewEditWorkDialyStartTime = null;
    target.textViewEditWorkDialyEndTime = null;
    target.linearLayoutRemindPerson = null;
    target.textViewRemindPerson = null;
    target.webView = null;
    target.editViewEditWorkDialyCompentAdviceRight = null;
    target.textViewEditWorkDialySave = null;
    target.relativeLayoutCommonBackPush = null;
    target.textViewCommonClientTitlePush = null;

    // Detaching the listeners drops the anonymous classes that capture the activity, so the views
    // can no longer reach it after unbind.
    view2131297877.setOnClickListener(null);
    view2131297877 = null;
    view2131297875.setOnClickListener(null);
    view2131297875 = null;
    view2131297876.setOnClickListener(null);
    view2131297876 = null;
    view2131297201.setOnClickListener(null);
    view2131297201 = null;
  }
}
