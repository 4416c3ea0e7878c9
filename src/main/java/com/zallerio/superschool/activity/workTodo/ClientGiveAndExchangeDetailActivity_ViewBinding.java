/*
 * Wires the detail screen's layout views into the fields of a ClientGiveAndExchangeDetailActivity
 * and later undoes that wiring. The constructor looks up every view by id under a root view and
 * stores it in a field of the target. It also attaches a debouncing click listener to four of
 * those views, and each listener forwards to target.onClick. Only those four views are kept in
 * this object, so that unbind can detach their listeners. The expected order is one constructor
 * call, then at most one unbind, because a second unbind throws.
 */
package com.zallerio.superschool.activity.workTodo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;
import com.zallerio.superschool.util.MyListView;

/**
 * Holds the only links from the binding to the activity and to its clickable views, and both are
 * dropped on unbind.
 */
public class ClientGiveAndExchangeDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set to null by unbind, and that null marks the
   * binding as already cleared.
   */
  private ClientGiveAndExchangeDetailActivity target;

  /**
   * The clickable views are also kept here, apart from the target's fields, because unbind nulls
   * those fields before it removes the listeners.
   */
  private View textViewGiveDetailBackView;
  private View textViewGiveDetailWasteView;
  private View textViewGiveDetailPassView;
  private View relativeLayoutCommonBackPushView;

  @UiThread
  public ClientGiveAndExchangeDetailActivity_ViewBinding(ClientGiveAndExchangeDetailActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content can
    // be found. This only works after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientGiveAndExchangeDetailActivity_ViewBinding(final ClientGiveAndExchangeDetailActivity target,
      View source) {
    this.target = target;

    // A scratch variable reused for each clickable view: the view is found untyped first, then
    // cast, so a failure message names both the field and the onClick method.
    View view;
    // Each lookup fails with an exception if the id is missing under source or the view has
    // another type, so the layout and the activity's fields must stay in step.
    target.textViewClientGiveDetail = Utils.findRequiredViewAsType(source, R.id.text_view_client_give_detail, "field 'textViewClientGiveDetail'", TextView.class);
    target.textViewDateGiveDetail = Utils.findRequiredViewAsType(source, R.id.text_view_date_give_detail, "field 'textViewDateGiveDetail'", TextView.class);
    target.textViewPathGiveDetail = Utils.findRequiredViewAsType(source, R.id.text_view_path_give_detail, "field 'textViewPathGiveDetail'", TextView.class);
    target.textViewAddTimeGiveDetail = Utils.findRequiredViewAsType(source, R.id.text_view_add_time_give_detail, "field 'textViewAddTimeGiveDetail'", TextView.class);
    target.textViewSalesManGiveDetail = Utils.findRequiredViewAsType(source, R.id.text_view_sales_man_give_detail, "field 'textViewSalesManGiveDetail'", TextView.class);
    target.textViewUseCoinsGiveDetail = Utils.findRequiredViewAsType(source, R.id.text_view_use_coins_give_detail, "field 'textViewUseCoinsGiveDetail'", TextView.class);
    target.textViewCheckPersonGiveDetail = Utils.findRequiredViewAsType(source, R.id.text_view_check_person_give_detail, "field 'textViewCheckPersonGiveDetail'", TextView.class);
    target.textViewEntryPersonGiveDetail = Utils.findRequiredViewAsType(source, R.id.text_view_entry_person_give_detail, "field 'textViewEntryPersonGiveDetail'", TextView.class);
    target.textViewState = Utils.findRequiredViewAsType(source, R.id.text_view_state_give_detail, "field 'textViewState'", TextView.class);
    target.textViewRemarkGiveDetail = Utils.findRequiredViewAsType(source, R.id.text_view_remark_give_detail, "field 'textViewRemarkGiveDetail'", TextView.class);
    target.textViewProductInformationGiveDetail = Utils.findRequiredViewAsType(source, R.id.text_view_product_information_give_detail, "field 'textViewProductInformationGiveDetail'", TextView.class);
    target.listViewProductInformationGiveDetail = Utils.findRequiredViewAsType(source, R.id.list_view_product_information_give_detail, "field 'listViewProductInformationGiveDetail'", MyListView.class);
    target.textViewGiveDetailReviewInformation = Utils.findRequiredViewAsType(source, R.id.text_view_give_detail_review_information, "field 'textViewGiveDetailReviewInformation'", TextView.class);
    target.listViewGiveDetailReviewInformation = Utils.findRequiredViewAsType(source, R.id.list_view_give_detail_review_information, "field 'listViewGiveDetailReviewInformation'", MyListView.class);
    target.editTextGiveDetailReviewContent = Utils.findRequiredViewAsType(source, R.id.edit_text_give_detail_review_content, "field 'editTextGiveDetailReviewContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_view_give_detail_back, "field 'textViewGiveDetailBack' and method 'onClick'");
    target.textViewGiveDetailBack = Utils.castView(view, R.id.text_view_give_detail_back, "field 'textViewGiveDetailBack'", TextView.class);
    textViewGiveDetailBackView = view;
    // All four listeners forward to the same target.onClick, which must tell the views apart by
    // id. The debouncing base class filters out rapid repeat clicks before doClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_give_detail_waste, "field 'textViewGiveDetailWaste' and method 'onClick'");
    target.textViewGiveDetailWaste = Utils.castView(view, R.id.text_view_give_detail_waste, "field 'textViewGiveDetailWaste'", TextView.class);
    textViewGiveDetailWasteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_give_detail_pass, "field 'textViewGiveDetailPass' and method 'onClick'");
    target.textViewGiveDetailPass = Utils.castView(view, R.id.text_view_give_detail_pass, "field 'textViewGiveDetailPass'", TextView.class);
    textViewGiveDetailPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This layout is not clickable, so it is only assigned and gets no saved view or listener.
    target.linearBonusCoinsReviewLayoutOutside = Utils.findRequiredViewAsType(source, R.id.linear_bonus_coins_review_layout_outside, "field 'linearBonusCoinsReviewLayoutOutside'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onClick'");
    target.relativeLayoutCommonBackPush = Utils.castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);
    relativeLayoutCommonBackPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textViewCommonClientTitlePush = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewCommonClientTitlePush'", TextView.class);
    target.textViewIntent = Utils.findRequiredViewAsType(source, R.id.text_common_client_intent, "field 'textViewIntent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and set to null before anything else, so the fields can still
    // be cleared through the local and any later call hits the check below.
    ClientGiveAndExchangeDetailActivity target = this.target;
    // A second unbind, or one after a failed constructor never set target, ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewClientGiveDetail = null;
    target.textViewDateGiveDetail = null;
    target.textViewPathGiveDetail = null;
    target.textViewAddTimeGiveDetail = null;
    target.textViewSalesManGiveDetail = null;
    target.textViewUseCoinsGiveDetail = null;
    target.textViewCheckPersonGiveDetail = null;
    target.textViewEntryPersonGiveDetail = null;
    target.textViewState = null;
    target.textViewRemarkGiveDetail = null;
    target.textViewProductInformationGiveDetail = null;
    target.listViewProductInformationGiveDetail = null;
    target.textViewGiveDetailReviewInformation = null;
    target.listViewGiveDetailReviewInformation = null;
    target.editTextGiveDetailReviewContent = null;
    target.textViewGiveDetailBack = null;
    target.textViewGiveDetailWaste = null;
    target.textViewGiveDetailPass = null;
    target.linearBonusCoinsReviewLayoutOutside = null;
    target.relativeLayoutCommonBackPush = null;
    target.textViewCommonClientTitlePush = null;
    target.textViewIntent = null;

    // Each anonymous listener captures target, so leaving it on a view would keep the activity
    // reachable through that view. The saved reference is dropped afterwards.
    textViewGiveDetailBackView.setOnClickListener(null);
    textViewGiveDetailBackView = null;
    textViewGiveDetailWasteView.setOnClickListener(null);
    textViewGiveDetailWasteView = null;
    textViewGiveDetailPassView.setOnClickListener(null);
    textViewGiveDetailPassView = null;
    relativeLayoutCommonBackPushView.setOnClickListener(null);
    relativeLayoutCommonBackPushView = null;
  }
}
