/*
 * Links WorkDialyActivity's annotated view fields and its onClickNew handler to the views of the
 * inflated layout, and releases them again. The constructor looks up each view by id, assigns it
 * to the matching activity field, and attaches a debouncing click listener to the five clickable
 * views that forwards to onClickNew. Those five views are also kept here so that unbind can remove
 * their listeners after clearing the activity's fields. unbind may be called only once.
 */
package com.zallerio.superschool.activity.work;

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

public class WorkDialyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call detects this and throws.
   */
  private WorkDialyActivity target;

  /**
   * Kept only so unbind can detach its click listener; the same applies to the other four view
   * fields below.
   */
  private View clickViewAdd;

  private View clickViewBack;

  private View clickViewEntryTimeDelete;

  private View clickViewEntryTime;

  private View clickViewSearch;

  @UiThread
  public WorkDialyActivity_ViewBinding(WorkDialyActivity target) {
    // Uses the window's decor view as the root for every id lookup, so the content view must be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkDialyActivity_ViewBinding(final WorkDialyActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup fails with an error message built from the quoted description
    // if the id is missing or the view is of the wrong type.
    target.textViewMiddle = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title, "field 'textViewMiddle'", TextView.class);
    // For a clickable view, the plain view is found first so that the same reference can be cast
    // into the field, stored for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.text_view_common_client_add, "field 'textViewAdd' and method 'onClickNew'");
    target.textViewAdd = Utils.castView(view, R.id.text_view_common_client_add, "field 'textViewAdd'", TextView.class);
    clickViewAdd = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before the current click
    // has been handled, so a fast double tap calls onClickNew only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickNew(clicked);
      }
    });
    target.listViewWorkDialy = Utils.findRequiredViewAsType(source, R.id.list_view_work_dialy, "field 'listViewWorkDialy'", ListView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefresh_view_work_dialy, "field 'xRefreshView'", XRefreshView.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back, "field 'relativeLayoutCommonBack' and method 'onClickNew'");
    target.relativeLayoutCommonBack = Utils.castView(view, R.id.relative_layout_common_back, "field 'relativeLayoutCommonBack'", RelativeLayout.class);
    clickViewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickNew(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_entry_time_work_dialy_delete, "field 'textViewEntryTimeWorkDialyDelete' and method 'onClickNew'");
    target.textViewEntryTimeWorkDialyDelete = Utils.castView(view, R.id.text_view_entry_time_work_dialy_delete, "field 'textViewEntryTimeWorkDialyDelete'", TextView.class);
    clickViewEntryTimeDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickNew(clicked);
      }
    });
    target.textViewEntryTimeWorkDialy = Utils.findRequiredViewAsType(source, R.id.text_view_entry_time_work_dialy, "field 'textViewEntryTimeWorkDialy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_entry_time_work_dialy, "field 'relativeEntryTimeWorkDialy' and method 'onClickNew'");
    target.relativeEntryTimeWorkDialy = Utils.castView(view, R.id.relative_entry_time_work_dialy, "field 'relativeEntryTimeWorkDialy'", RelativeLayout.class);
    clickViewEntryTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickNew(clicked);
      }
    });
    target.editTextEntryPeople = Utils.findRequiredViewAsType(source, R.id.edit_text_entry_people_work_dialy, "field 'editTextEntryPeople'", EditText.class);
    target.editTextCheckPeople = Utils.findRequiredViewAsType(source, R.id.edit_text_check_people_work_dialy, "field 'editTextCheckPeople'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_view_search_work_dialy, "field 'textViewSearchWorkDialy' and method 'onClickNew'");
    target.textViewSearchWorkDialy = Utils.castView(view, R.id.text_view_search_work_dialy, "field 'textViewSearchWorkDialy'", TextView.class);
    clickViewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickNew(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkDialyActivity target = this.target;
    // Calling unbind a second time is rejected instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to its views.
    target.textViewMiddle = null;
    target.textViewAdd = null;
    target.listViewWorkDialy = null;
    target.xRefreshView = null;
    target.relativeLayoutCommonBack = null;
    target.textViewEntryTimeWorkDialyDelete = null;
    target.textViewEntryTimeWorkDialy = null;
    target.relativeEntryTimeWorkDialy = null;
    target.editTextEntryPeople = null;
    target.editTextCheckPeople = null;
    target.textViewSearchWorkDialy = null;

    // Listeners are removed so the views no longer call back into the activity after unbinding.
    clickViewAdd.setOnClickListener(null);
    clickViewAdd = null;
    clickViewBack.setOnClickListener(null);
    clickViewBack = null;
    clickViewEntryTimeDelete.setOnClickListener(null);
    clickViewEntryTimeDelete = null;
    clickViewEntryTime.setOnClickListener(null);
    clickViewEntryTime = null;
    clickViewSearch.setOnClickListener(null);
    clickViewSearch = null;
  }
}
