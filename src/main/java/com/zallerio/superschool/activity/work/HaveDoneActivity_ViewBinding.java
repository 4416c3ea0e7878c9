/*
 * Connects HaveDoneActivity's annotated fields to views found under a root view, and wires clicks.
 * The four filter controls go to onClick, which switches on the view id, and the back button goes
 * to onClickBack. The constructor fails, naming the field, if an id is missing or has the wrong
 * view type. unbind nulls every field and removes every listener, and it may be called only once.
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

public class HaveDoneActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it is set to null by unbind, which is how a second
   * unbind is detected.
   */
  private HaveDoneActivity target;

  /**
   * Clickable views are kept so that unbind can remove their listeners.
   */
  private View textViewEntryTimeHaveDoneDeleteView;
  private View relativeEntryTimeHaveDoneView;
  private View relativeCheckPeopleHaveDoneView;
  private View textViewSearchHaveDoneView;
  private View relativeLayoutCommonBackPushView;

  @UiThread
  public HaveDoneActivity_ViewBinding(HaveDoneActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaveDoneActivity_ViewBinding(final HaveDoneActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first, because the same view is both cast into the field and given
    // a click listener.
    view = Utils.findRequiredView(source, R.id.text_view_entry_time_have_done_delete, "field 'textViewEntryTimeHaveDoneDelete' and method 'onClick'");
    target.textViewEntryTimeHaveDoneDelete = Utils.castView(view, R.id.text_view_entry_time_have_done_delete, "field 'textViewEntryTimeHaveDoneDelete'", TextView.class);
    textViewEntryTimeHaveDoneDeleteView = view;
    // A debounced listener that passes the clicked view to onClick, which decides the action by
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler need only a typed lookup.
    target.textViewEntryTimeHaveDone = Utils.findRequiredViewAsType(source, R.id.text_view_entry_time_have_done, "field 'textViewEntryTimeHaveDone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_entry_time_have_done, "field 'relativeEntryTimeHaveDone' and method 'onClick'");
    target.relativeEntryTimeHaveDone = Utils.castView(view, R.id.relative_entry_time_have_done, "field 'relativeEntryTimeHaveDone'", RelativeLayout.class);
    relativeEntryTimeHaveDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editTextEntryPeople = Utils.findRequiredViewAsType(source, R.id.edit_text_entry_people_have_done, "field 'editTextEntryPeople'", EditText.class);
    target.textViewCheckPeopleHaveDone = Utils.findRequiredViewAsType(source, R.id.text_view_check_people_have_done, "field 'textViewCheckPeopleHaveDone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_check_people_have_done, "field 'relativeCheckPeopleHaveDone' and method 'onClick'");
    target.relativeCheckPeopleHaveDone = Utils.castView(view, R.id.relative_check_people_have_done, "field 'relativeCheckPeopleHaveDone'", RelativeLayout.class);
    relativeCheckPeopleHaveDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_search_have_done, "field 'textViewSearchHaveDone' and method 'onClick'");
    target.textViewSearchHaveDone = Utils.castView(view, R.id.text_view_search_have_done, "field 'textViewSearchHaveDone'", TextView.class);
    textViewSearchHaveDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listViewHaveDone = Utils.findRequiredViewAsType(source, R.id.list_view_have_done, "field 'listViewHaveDone'", ListView.class);
    target.xrefreshViewHaveDone = Utils.findRequiredViewAsType(source, R.id.xrefresh_view_have_done, "field 'xrefreshViewHaveDone'", XRefreshView.class);
    // The back button is bound to onClickBack, not to the shared onClick.
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onClickBack'");
    target.relativeLayoutCommonBackPush = Utils.castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);
    relativeLayoutCommonBackPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.textViewCommonClientTitlePush = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewCommonClientTitlePush'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaveDoneActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no view references after unbind.
    target.textViewEntryTimeHaveDoneDelete = null;
    target.textViewEntryTimeHaveDone = null;
    target.relativeEntryTimeHaveDone = null;
    target.editTextEntryPeople = null;
    target.textViewCheckPeopleHaveDone = null;
    target.relativeCheckPeopleHaveDone = null;
    target.textViewSearchHaveDone = null;
    target.listViewHaveDone = null;
    target.xrefreshViewHaveDone = null;
    target.relativeLayoutCommonBackPush = null;
    target.textViewCommonClientTitlePush = null;

    // Removing the listeners means the saved views stop referencing this binding and, through it,
    // the activity.
    textViewEntryTimeHaveDoneDeleteView.setOnClickListener(null);
    textViewEntryTimeHaveDoneDeleteView = null;
    relativeEntryTimeHaveDoneView.setOnClickListener(null);
    relativeEntryTimeHaveDoneView = null;
    relativeCheckPeopleHaveDoneView.setOnClickListener(null);
    relativeCheckPeopleHaveDoneView = null;
    textViewSearchHaveDoneView.setOnClickListener(null);
    textViewSearchHaveDoneView = null;
    relativeLayoutCommonBackPushView.setOnClickListener(null);
    relativeLayoutCommonBackPushView = null;
  }
}
