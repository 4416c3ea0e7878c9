/*
 * Binds the views of TotalOrderListActivity's layout to its fields and routes clicks on six of
 * them to the activity's single onClick(View) method. unbind undoes all of it. The constructor
 * looks each view up by resource id in the source view. If a required view is missing or has the
 * wrong type, it fails with the quoted field or method description. Views that also take clicks
 * are kept in private fields so unbind can detach their listeners later. unbind may run only once:
 * it nulls the target's bound fields, detaches every listener and throws on a second call.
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

public class TotalOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private TotalOrderListActivity target;

  /**
   * Clickable views kept only so unbind can remove their click listeners; the target's own fields
   * are cleared separately.
   */
  private View textViewBuyTimeTotalOrderDeleteView;
  private View relativeBuyTimeTotalOrderView;
  private View textViewLimitDateTotalOrderDeleteView;
  private View relativeLimitDateTotalOrderView;
  private View textViewSearchTotalOrderView;
  private View relativeLayoutCommonBackView;

  /**
   * Binds against the activity's whole window by using its decor view as the root for every id
   * lookup.
   */
  @UiThread
  public TotalOrderListActivity_ViewBinding(TotalOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TotalOrderListActivity_ViewBinding(final TotalOrderListActivity target, View source) {
    this.target = target;

    View view;
    target.textViewCommonClientTitleTotal = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_total, "field 'textViewCommonClientTitleTotal'", TextView.class);
    // Clickable views are looked up once as plain Views and then cast, so the same instance can
    // receive the listener and also be stored for unbind.
    view = Utils.findRequiredView(source, R.id.text_view_buy_time_total_order_delete, "field 'textViewBuyTimeTotalOrderDelete' and method 'onClick'");
    target.textViewBuyTimeTotalOrderDelete = Utils.castView(view, R.id.text_view_buy_time_total_order_delete, "field 'textViewBuyTimeTotalOrderDelete'", TextView.class);
    textViewBuyTimeTotalOrderDeleteView = view;
    // Every listener forwards to the same target.onClick, which must tell the views apart by id;
    // the debouncing base class drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textViewBuyTimeTotalOrder = Utils.findRequiredViewAsType(source, R.id.text_view_buy_time_total_order, "field 'textViewBuyTimeTotalOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_buy_time_total_order, "field 'relativeBuyTimeTotalOrder' and method 'onClick'");
    target.relativeBuyTimeTotalOrder = Utils.castView(view, R.id.relative_buy_time_total_order, "field 'relativeBuyTimeTotalOrder'", RelativeLayout.class);
    relativeBuyTimeTotalOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editTextSalesMan = Utils.findRequiredViewAsType(source, R.id.edit_text_sales_man_total_order, "field 'editTextSalesMan'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_view_limit_date_total_order_delete, "field 'textViewLimitDateTotalOrderDelete' and method 'onClick'");
    target.textViewLimitDateTotalOrderDelete = Utils.castView(view, R.id.text_view_limit_date_total_order_delete, "field 'textViewLimitDateTotalOrderDelete'", TextView.class);
    textViewLimitDateTotalOrderDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textViewLimitDateTotalOrder = Utils.findRequiredViewAsType(source, R.id.text_view_limit_date_total_order, "field 'textViewLimitDateTotalOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_limit_date_total_order, "field 'relativeLimitDateTotalOrder' and method 'onClick'");
    target.relativeLimitDateTotalOrder = Utils.castView(view, R.id.relative_limit_date_total_order, "field 'relativeLimitDateTotalOrder'", RelativeLayout.class);
    relativeLimitDateTotalOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_search_total_order, "field 'textViewSearchTotalOrder' and method 'onClick'");
    target.textViewSearchTotalOrder = Utils.castView(view, R.id.text_view_search_total_order, "field 'textViewSearchTotalOrder'", TextView.class);
    textViewSearchTotalOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listViewTotalOrder = Utils.findRequiredViewAsType(source, R.id.list_view_total_order, "field 'listViewTotalOrder'", ListView.class);
    target.xrefreshViewTotalOrder = Utils.findRequiredViewAsType(source, R.id.xrefresh_view_total_order, "field 'xrefreshViewTotalOrder'", XRefreshView.class);
    // The back button gets a click handler but no activity field, so only its listener is cleared
    // in unbind.
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back, "method 'onClick'");
    relativeLayoutCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Callers must invoke this before the activity is discarded, and only once; subclasses
   * overriding it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    TotalOrderListActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a call that fails partway still counts as unbound.
    this.target = null;

    target.textViewCommonClientTitleTotal = null;
    target.textViewBuyTimeTotalOrderDelete = null;
    target.textViewBuyTimeTotalOrder = null;
    target.relativeBuyTimeTotalOrder = null;
    target.editTextSalesMan = null;
    target.textViewLimitDateTotalOrderDelete = null;
    target.textViewLimitDateTotalOrder = null;
    target.relativeLimitDateTotalOrder = null;
    target.textViewSearchTotalOrder = null;
    target.listViewTotalOrder = null;
    target.xrefreshViewTotalOrder = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity
    // before the view field itself is nulled.
    textViewBuyTimeTotalOrderDeleteView.setOnClickListener(null);
    textViewBuyTimeTotalOrderDeleteView = null;
    relativeBuyTimeTotalOrderView.setOnClickListener(null);
    relativeBuyTimeTotalOrderView = null;
    textViewLimitDateTotalOrderDeleteView.setOnClickListener(null);
    textViewLimitDateTotalOrderDeleteView = null;
    relativeLimitDateTotalOrderView.setOnClickListener(null);
    relativeLimitDateTotalOrderView = null;
    textViewSearchTotalOrderView.setOnClickListener(null);
    textViewSearchTotalOrderView = null;
    relativeLayoutCommonBackView.setOnClickListener(null);
    relativeLayoutCommonBackView = null;
  }
}
