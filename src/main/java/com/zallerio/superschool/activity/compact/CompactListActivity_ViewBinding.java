/*
 * Binds the views of CompactListActivity from its layout and sends taps on four of them to its
 * onClick. The constructor looks up each required view by id, casts it to the field's type and
 * writes it straight into the activity's fields. The clickable views are also kept here, so unbind
 * can detach their listeners later. unbind works once: it clears the target first, so a second
 * call throws.
 */
package com.zallerio.superschool.activity.compact;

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

public class CompactListActivity_ViewBinding implements Unbinder {
  private CompactListActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the three fields below serve the
   * same purpose.
   */
  private View view2131297198;

  private View view2131297552;

  private View view2131297130;

  private View view2131298481;

  @UiThread
  public CompactListActivity_ViewBinding(CompactListActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompactListActivity_ViewBinding(final CompactListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back, "field 'relativeLayoutCommonBack' and method 'onClick'");
    target.relativeLayoutCommonBack = Utils.castView(view, R.id.relative_layout_common_back, "field 'relativeLayoutCommonBack'", RelativeLayout.class);
    view2131297198 = view;
    // DebouncingOnClickListener ignores a tap that arrives while an earlier one is still pending,
    // then forwards the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click binding are found and cast in one step.
    target.textViewCommonClientTitleTotal = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_total, "field 'textViewCommonClientTitleTotal'", TextView.class);
    target.editTextNumberCompactList = Utils.findRequiredViewAsType(source, R.id.edit_text_number_compact_list, "field 'editTextNumberCompactList'", EditText.class);
    target.editTextCustomerNameCompactList = Utils.findRequiredViewAsType(source, R.id.edit_text_customer_name_compact_list, "field 'editTextCustomerNameCompactList'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_view_add_time_compact_list_delete, "field 'textViewAddTimeCompactListDelete' and method 'onClick'");
    target.textViewAddTimeCompactListDelete = Utils.castView(view, R.id.text_view_add_time_compact_list_delete, "field 'textViewAddTimeCompactListDelete'", TextView.class);
    view2131297552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.textViewAddTimeCompactList = Utils.findRequiredViewAsType(source, R.id.text_view_add_time_compact_list, "field 'textViewAddTimeCompactList'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_add_time_compact_list, "field 'relativeAddTimeCompactList' and method 'onClick'");
    target.relativeAddTimeCompactList = Utils.castView(view, R.id.relative_add_time_compact_list, "field 'relativeAddTimeCompactList'", RelativeLayout.class);
    view2131297130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_search_compact_list, "field 'textViewSearchCompactList' and method 'onClick'");
    target.textViewSearchCompactList = Utils.castView(view, R.id.text_view_search_compact_list, "field 'textViewSearchCompactList'", TextView.class);
    view2131298481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.listViewCompactList = Utils.findRequiredViewAsType(source, R.id.list_view_compact_list, "field 'listViewCompactList'", ListView.class);
    target.xrefreshViewCompactList = Utils.findRequiredViewAsType(source, R.id.xrefresh_view_compact_list, "field 'xrefreshViewCompactList'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompactListActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.relativeLayoutCommonBack = null;
    target.textViewCommonClientTitleTotal = null;
    target.editTextNumberCompactList = null;
    target.editTextCustomerNameCompactList = null;
    target.textViewAddTimeCompactListDelete = null;
    target.textViewAddTimeCompactList = null;
    target.relativeAddTimeCompactList = null;
    target.textViewSearchCompactList = null;
    target.listViewCompactList = null;
    target.xrefreshViewCompactList = null;

    // Detaching each listener breaks the link from the view back to the activity.
    view2131297198.setOnClickListener(null);
    view2131297198 = null;
    view2131297552.setOnClickListener(null);
    view2131297552 = null;
    view2131297130.setOnClickListener(null);
    view2131297130 = null;
    view2131298481.setOnClickListener(null);
    view2131298481 = null;
  }
}
