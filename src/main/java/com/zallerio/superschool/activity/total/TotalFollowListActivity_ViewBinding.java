/*
 * Connects a TotalFollowListActivity to its layout. The constructor finds each required view by id
 * under a root view and stores it in the activity's fields. Five of those views get a debounced
 * click listener that calls the activity's single onClick. The clickable views are also kept here,
 * because unbind must detach their listeners after it has cleared the activity's fields. Construct
 * this once after the activity's layout is set, and call unbind at most once, since a second call
 * throws.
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

public class TotalFollowListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private TotalFollowListActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners. The back view has no
   * matching activity field and is reachable only through its reference here.
   */
  private View textViewEntryTimeTotalFollowDeleteView;
  private View relativeEntryTimeTotalFollowView;
  private View relativeCheckPeopleTotalFollowView;
  private View textViewSearchTotalFollowView;
  private View relativeLayoutCommonBackView;

  @UiThread
  public TotalFollowListActivity_ViewBinding(TotalFollowListActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window content. The layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TotalFollowListActivity_ViewBinding(final TotalFollowListActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field when the id is absent or the view is not a TextView. A
    // layout edit that drops or retypes a view therefore fails here rather than as a later null.
    target.textViewCommonClientTitleTotal = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_total, "field 'textViewCommonClientTitleTotal'", TextView.class);
    // Views that are both fields and click targets are found once, cast separately for the field,
    // then remembered for unbind.
    view = Utils.findRequiredView(source, R.id.text_view_entry_time_total_follow_delete, "field 'textViewEntryTimeTotalFollowDelete' and method 'onClick'");
    target.textViewEntryTimeTotalFollowDelete = Utils.castView(view, R.id.text_view_entry_time_total_follow_delete, "field 'textViewEntryTimeTotalFollowDelete'", TextView.class);
    textViewEntryTimeTotalFollowDeleteView = view;
    // The debouncing listener filters rapid repeat clicks before doClick runs, so one quick double
    // tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textViewEntryTimeTotalFollow = Utils.findRequiredViewAsType(source, R.id.text_view_entry_time_total_follow, "field 'textViewEntryTimeTotalFollow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_entry_time_total_follow, "field 'relativeEntryTimeTotalFollow' and method 'onClick'");
    target.relativeEntryTimeTotalFollow = Utils.castView(view, R.id.relative_entry_time_total_follow, "field 'relativeEntryTimeTotalFollow'", RelativeLayout.class);
    relativeEntryTimeTotalFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editTextTrackPeople = Utils.findRequiredViewAsType(source, R.id.edit_text_track_people_total_follow, "field 'editTextTrackPeople'", EditText.class);
    target.textViewCheckPeopleTotalFollow = Utils.findRequiredViewAsType(source, R.id.text_view_check_people_total_follow, "field 'textViewCheckPeopleTotalFollow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_check_people_total_follow, "field 'relativeCheckPeopleTotalFollow' and method 'onClick'");
    target.relativeCheckPeopleTotalFollow = Utils.castView(view, R.id.relative_check_people_total_follow, "field 'relativeCheckPeopleTotalFollow'", RelativeLayout.class);
    relativeCheckPeopleTotalFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_search_total_follow, "field 'textViewSearchTotalFollow' and method 'onClick'");
    target.textViewSearchTotalFollow = Utils.castView(view, R.id.text_view_search_total_follow, "field 'textViewSearchTotalFollow'", TextView.class);
    textViewSearchTotalFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listViewTotalFollow = Utils.findRequiredViewAsType(source, R.id.list_view_total_follow, "field 'listViewTotalFollow'", ListView.class);
    target.xrefreshViewClientFollow = Utils.findRequiredViewAsType(source, R.id.xrefresh_view_total_follow, "field 'xrefreshViewClientFollow'", XRefreshView.class);
    // Bound for its click only. The description names just the method because no activity field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back, "method 'onClick'");
    relativeLayoutCommonBackView = view;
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
    TotalFollowListActivity target = this.target;
    // Clearing target before anything else means a second unbind fails here instead of calling
    // setOnClickListener on listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewCommonClientTitleTotal = null;
    target.textViewEntryTimeTotalFollowDelete = null;
    target.textViewEntryTimeTotalFollow = null;
    target.relativeEntryTimeTotalFollow = null;
    target.editTextTrackPeople = null;
    target.textViewCheckPeopleTotalFollow = null;
    target.relativeCheckPeopleTotalFollow = null;
    target.textViewSearchTotalFollow = null;
    target.listViewTotalFollow = null;
    target.xrefreshViewClientFollow = null;

    // Each anonymous listener captures the activity, so removing them stops the views from
    // referencing it after unbind.
    textViewEntryTimeTotalFollowDeleteView.setOnClickListener(null);
    textViewEntryTimeTotalFollowDeleteView = null;
    relativeEntryTimeTotalFollowView.setOnClickListener(null);
    relativeEntryTimeTotalFollowView = null;
    relativeCheckPeopleTotalFollowView.setOnClickListener(null);
    relativeCheckPeopleTotalFollowView = null;
    textViewSearchTotalFollowView.setOnClickListener(null);
    textViewSearchTotalFollowView = null;
    relativeLayoutCommonBackView.setOnClickListener(null);
    relativeLayoutCommonBackView = null;
  }
}
