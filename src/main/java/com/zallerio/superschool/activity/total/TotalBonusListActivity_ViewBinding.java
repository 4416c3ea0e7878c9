/*
 * Binds the TotalBonusListActivity's view fields to views looked up by id under a root view, and
 * routes taps on four of those views to the activity's onClick. Each clickable view is kept in its
 * own field so unbind can remove its listener later. The constructor must run before the activity
 * touches any bound field, and unbind may run only once.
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
 * Holds the activity being bound, plus the clickable views whose listeners unbind must detach.
 */
public class TotalBonusListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private TotalBonusListActivity target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners.
   */
  private View view2131297902;

  private View view2131297156;

  private View view2131298484;

  private View view2131297198;

  @UiThread
  public TotalBonusListActivity_ViewBinding(TotalBonusListActivity target) {
    // Binding to an activity searches its window's decor view, so every id in the content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TotalBonusListActivity_ViewBinding(final TotalBonusListActivity target, View source) {
    this.target = target;

    View view;
    target.textViewCommonClientTitleTotal = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_total, "field 'textViewCommonClientTitleTotal'", TextView.class);
    // The findRequired lookups throw if the id is missing from the layout, and castView throws if
    // the view is not the declared type. The quoted description names the field in that error.
    view = Utils.findRequiredView(source, R.id.text_view_entry_time_total_bonus_delete, "field 'textViewEntryTimeTotalBonusDelete' and method 'onClick'");
    target.textViewEntryTimeTotalBonusDelete = Utils.castView(view, R.id.text_view_entry_time_total_bonus_delete, "field 'textViewEntryTimeTotalBonusDelete'", TextView.class);
    view2131297902 = view;
    // The DebouncingOnClickListener drops a tap that comes too soon after another, then passes the
    // tapped view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textViewEntryTimeTotalBonus = Utils.findRequiredViewAsType(source, R.id.text_view_entry_time_total_bonus, "field 'textViewEntryTimeTotalBonus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_entry_time_total_bonus, "field 'relativeEntryTimeTotalBonus' and method 'onClick'");
    target.relativeEntryTimeTotalBonus = Utils.castView(view, R.id.relative_entry_time_total_bonus, "field 'relativeEntryTimeTotalBonus'", RelativeLayout.class);
    view2131297156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editTextPeopleTotalBonus = Utils.findRequiredViewAsType(source, R.id.edit_text_entry_people_total_bonus, "field 'editTextPeopleTotalBonus'", EditText.class);
    target.editTextClientNameTotalBonus = Utils.findRequiredViewAsType(source, R.id.edit_text_client_name_total_bonus, "field 'editTextClientNameTotalBonus'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_view_search_total_bonus, "field 'textViewSearchTotalBonus' and method 'onClick'");
    target.textViewSearchTotalBonus = Utils.castView(view, R.id.text_view_search_total_bonus, "field 'textViewSearchTotalBonus'", TextView.class);
    view2131298484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listViewTotalBonus = Utils.findRequiredViewAsType(source, R.id.list_view_total_bonus, "field 'listViewTotalBonus'", ListView.class);
    target.xrefreshViewTotalBonus = Utils.findRequiredViewAsType(source, R.id.xrefresh_view_total_bonus, "field 'xrefreshViewTotalBonus'", XRefreshView.class);
    // The back button gets a click listener but no field on the activity, so unbind only detaches
    // its listener.
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back, "method 'onClick'");
    view2131297198 = view;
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
    TotalBonusListActivity target = this.target;
    // A second call to unbind fails here instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the check above.
    this.target = null;

    target.textViewCommonClientTitleTotal = null;
    target.textViewEntryTimeTotalBonusDelete = null;
    target.textViewEntryTimeTotalBonus = null;
    target.relativeEntryTimeTotalBonus = null;
    target.editTextPeopleTotalBonus = null;
    target.editTextClientNameTotalBonus = null;
    target.textViewSearchTotalBonus = null;
    target.listViewTotalBonus = null;
    target.xrefreshViewTotalBonus = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    view2131297902.setOnClickListener(null);
    view2131297902 = null;
    view2131297156.setOnClickListener(null);
    view2131297156 = null;
    view2131298484.setOnClickListener(null);
    view2131298484 = null;
    view2131297198.setOnClickListener(null);
    view2131297198 = null;
  }
}
