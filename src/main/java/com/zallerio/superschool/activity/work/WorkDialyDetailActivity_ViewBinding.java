/*
 * Looks up the detail screen's views by id in a given root view, stores each in the matching field
 * of a WorkDialyDetailActivity, and wires four of them (add, back, choose person, save) to the
 * activity's single onClick(View) handler. The one-argument constructor searches the whole
 * window's decor view, so the activity's layout must already be set when it runs, or the required
 * lookups fail. The binding keeps the target and the four clickable views so that unbind() can
 * clear every field and detach every listener once; a second unbind() throws.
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
import com.zallerio.superschool.util.MyListView;

public class WorkDialyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind() and null afterwards, which is how a repeated unbind() is detected.
   */
  private WorkDialyDetailActivity target;

  /**
   * The four clickable views are kept here so unbind() can remove their listeners; the fields on
   * the target are nulled separately.
   */
  private View viewAdd;

  private View viewBack;

  private View viewPerson;

  private View viewSave;

  @UiThread
  public WorkDialyDetailActivity_ViewBinding(WorkDialyDetailActivity target) {
    // Using the decor view as root lets ids anywhere in the activity's window be found, including
    // the shared title bar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkDialyDetailActivity_ViewBinding(final WorkDialyDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error message.
    target.textViewMiddle = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title, "field 'textViewMiddle'", TextView.class);
    // For clickable views the view is found once untyped, then cast for the field and kept for the
    // listener, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.text_view_common_client_add, "field 'textViewAdd' and method 'onClick'");
    target.textViewAdd = Utils.castView(view, R.id.text_view_common_client_add, "field 'textViewAdd'", TextView.class);
    viewAdd = view;
    // The debounced listener passes the clicked view on; since add, back, person and save all call
    // the same onClick(View), the activity must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_common_back, "field 'textViewBack' and method 'onClick'");
    target.textViewBack = Utils.castView(view, R.id.text_view_common_back, "field 'textViewBack'", TextView.class);
    viewBack = view;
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
    // The content is bound as a WebView rather than a TextView, so the layout element with this id
    // has to be a WebView or the typed lookup fails.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view_work_dialy_detail_content_right, "field 'webView'", WebView.class);
    target.textViewWorkDialyDetailDirectorDiviceRight = Utils.findRequiredViewAsType(source, R.id.text_view_work_dialy_detail_director_divice_right, "field 'textViewWorkDialyDetailDirectorDiviceRight'", TextView.class);
    target.textViewRemindPerson = Utils.findRequiredViewAsType(source, R.id.text_view_work_dialy_detail_remind_person_right, "field 'textViewRemindPerson'", TextView.class);
    target.linearLayoutBack = Utils.findRequiredViewAsType(source, R.id.linear_layout_feedback_layout_dialy_detail, "field 'linearLayoutBack'", LinearLayout.class);
    target.myListViewBack = Utils.findRequiredViewAsType(source, R.id.my_list_view_feed_back_dialy_detail, "field 'myListViewBack'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.relative_dialy_detail_person_back, "field 'relativeLayoutChoosePerson' and method 'onClick'");
    target.relativeLayoutChoosePerson = Utils.castView(view, R.id.relative_dialy_detail_person_back, "field 'relativeLayoutChoosePerson'", RelativeLayout.class);
    viewPerson = view;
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
    viewSave = view;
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
    WorkDialyDetailActivity target = this.target;
    // Clearing target before the fields means a second call sees null and fails here instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding onto views after unbinding.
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

    // Each anonymous listener captures target, so removing the listeners drops those references
    // too; this relies on the constructor having finished, since it is what sets these view
    // fields.
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPerson.setOnClickListener(null);
    viewPerson = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
