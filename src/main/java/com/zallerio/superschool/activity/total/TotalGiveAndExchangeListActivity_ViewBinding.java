/*
 * Connects a TotalGiveAndExchangeListActivity to the views under a root view. The constructor
 * looks up nine required widgets by resource id and stores them in the activity's fields. It also
 * attaches a debounced click listener to four views, and all four forward to the activity's single
 * onClick method. Those four clicked views are kept in this object's own fields because unbind
 * still needs them after it has nulled the activity's fields. Construction must come after the
 * layout is inflated, and unbind may be called only once.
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

public class TotalGiveAndExchangeListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks that the bindings were
   * already released, which makes a second unbind throw.
   */
  private TotalGiveAndExchangeListActivity target;

  /**
   * The four view fields below hold the views that received click listeners, so unbind can detach
   * those listeners. They are separate from the activity's fields because one of them, the back
   * layout, has no activity field at all.
   */
  private View view2131297905;

  private View view2131297157;

  private View view2131298485;

  private View view2131297198;

  @UiThread
  public TotalGiveAndExchangeListActivity_ViewBinding(TotalGiveAndExchangeListActivity target) {
    // Uses the window's decor view as the lookup root, so this must run after the activity's
    // content view is set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TotalGiveAndExchangeListActivity_ViewBinding(final TotalGiveAndExchangeListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view has another type.
    // The quoted text names the field in that exception's message.
    target.textViewCommonClientTitleTotal = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_total, "field 'textViewCommonClientTitleTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_view_entry_time_total_exchange_delete, "field 'textViewEntryTimeTotalExchangeDelete' and method 'onClick'");
    target.textViewEntryTimeTotalExchangeDelete = Utils.castView(view, R.id.text_view_entry_time_total_exchange_delete, "field 'textViewEntryTimeTotalExchangeDelete'", TextView.class);
    view2131297905 = view;
    // All four listeners call the same target.onClick with the clicked view, so the activity tells
    // them apart by view id. The debouncing base class ignores further clicks until its re-enable
    // step runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textViewEntryTimeTotalExchange = Utils.findRequiredViewAsType(source, R.id.text_view_entry_time_total_exchange, "field 'textViewEntryTimeTotalExchange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_entry_time_total_exchange, "field 'relativeEntryTimeTotalExchange' and method 'onClick'");
    target.relativeEntryTimeTotalExchange = Utils.castView(view, R.id.relative_entry_time_total_exchange, "field 'relativeEntryTimeTotalExchange'", RelativeLayout.class);
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editTextEntryPeopleTotalExchange = Utils.findRequiredViewAsType(source, R.id.edit_text_entry_people_total_exchange, "field 'editTextEntryPeopleTotalExchange'", EditText.class);
    target.editTextClientNameTotalExchange = Utils.findRequiredViewAsType(source, R.id.edit_text_client_name_total_exchange, "field 'editTextClientNameTotalExchange'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_view_search_total_exchange, "field 'textViewSearchTotalExchange' and method 'onClick'");
    target.textViewSearchTotalExchange = Utils.castView(view, R.id.text_view_search_total_exchange, "field 'textViewSearchTotalExchange'", TextView.class);
    view2131298485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listViewTotalExchange = Utils.findRequiredViewAsType(source, R.id.list_view_total_exchange, "field 'listViewTotalExchange'", ListView.class);
    target.xrefreshViewTotal = Utils.findRequiredViewAsType(source, R.id.xrefresh_view_total_exchange, "field 'xrefreshViewTotal'", XRefreshView.class);
    // The back layout is bound only for its click, so no activity field is assigned and unbind
    // clears only its listener.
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
    TotalGiveAndExchangeListActivity target = this.target;
    // Target is read into a local and the field is nulled before the views are released, so any
    // later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewCommonClientTitleTotal = null;
    target.textViewEntryTimeTotalExchangeDelete = null;
    target.textViewEntryTimeTotalExchange = null;
    target.relativeEntryTimeTotalExchange = null;
    target.editTextEntryPeopleTotalExchange = null;
    target.editTextClientNameTotalExchange = null;
    target.textViewSearchTotalExchange = null;
    target.listViewTotalExchange = null;
    target.xrefreshViewTotal = null;

    // Clearing each listener removes the anonymous listener, and the activity reference it
    // captured, from the view.
    view2131297905.setOnClickListener(null);
    view2131297905 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
    view2131298485.setOnClickListener(null);
    view2131298485 = null;
    view2131297198.setOnClickListener(null);
    view2131297198 = null;
  }
}
