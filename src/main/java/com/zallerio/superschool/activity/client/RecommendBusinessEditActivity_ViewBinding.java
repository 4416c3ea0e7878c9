/*
 * Connects RecommendBusinessEditActivity's annotated fields to the views of its layout and routes
 * clicks on four of them to its onClick. The constructor looks up each view by id and casts it to
 * its field's type. It keeps the four clickable views so that unbind can detach their listeners
 * later. unbind may run only once: it drops the target first, then nulls every field and listener,
 * and a second call throws IllegalStateException.
 */
package com.zallerio.superschool.activity.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class RecommendBusinessEditActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; this is the state a second unbind call checks.
   */
  private RecommendBusinessEditActivity target;

  /**
   * These four references exist only so unbind can remove the click listeners it attached.
   */
  private View relativeLayoutCommonBackPushView;

  private View textViewNameEditRecommendView;

  private View textViewStateEditRecommendView;

  private View textViewSaveEditRecommendView;

  @UiThread
  public RecommendBusinessEditActivity_ViewBinding(RecommendBusinessEditActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendBusinessEditActivity_ViewBinding(final RecommendBusinessEditActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onClick'");
    target.relativeLayoutCommonBackPush = Utils.castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);
    relativeLayoutCommonBackPushView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the re-enable it posts to the
    // main thread has run, which cuts off rapid repeat taps on these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step, and no reference to them is
    // kept here.
    target.textViewCommonClientTitlePush = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewCommonClientTitlePush'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_view_name_edit_recommend, "field 'textViewNameEditRecommend' and method 'onClick'");
    target.textViewNameEditRecommend = Utils.castView(view, R.id.text_view_name_edit_recommend, "field 'textViewNameEditRecommend'", TextView.class);
    textViewNameEditRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textViewMonthNumberEditRecommendLeft = Utils.findRequiredViewAsType(source, R.id.text_view_month_number_edit_recommend_left, "field 'textViewMonthNumberEditRecommendLeft'", TextView.class);
    target.editTextMonthNumberEditRecommendLeft = Utils.findRequiredViewAsType(source, R.id.edit_text_month_number_edit_recommend_left, "field 'editTextMonthNumberEditRecommendLeft'", EditText.class);
    target.textViewCompeteManEditRecommendLeft = Utils.findRequiredViewAsType(source, R.id.text_view_compete_man_edit_recommend_left, "field 'textViewCompeteManEditRecommendLeft'", TextView.class);
    target.editTextCompeteManEditRecommend = Utils.findRequiredViewAsType(source, R.id.edit_text_compete_man_edit_recommend, "field 'editTextCompeteManEditRecommend'", EditText.class);
    target.textViewCompeteResourceEditRecommendLeft = Utils.findRequiredViewAsType(source, R.id.text_view_compete_resource_edit_recommend_left, "field 'textViewCompeteResourceEditRecommendLeft'", TextView.class);
    target.editTextCompeteResourceEditRecommend = Utils.findRequiredViewAsType(source, R.id.edit_text_compete_resource_edit_recommend, "field 'editTextCompeteResourceEditRecommend'", EditText.class);
    target.textViewEntryPersonEditRecommend = Utils.findRequiredViewAsType(source, R.id.text_view_entry_person_edit_recommend, "field 'textViewEntryPersonEditRecommend'", TextView.class);
    target.textViewEntryTimeEditRecommend = Utils.findRequiredViewAsType(source, R.id.text_view_entry_time_edit_recommend, "field 'textViewEntryTimeEditRecommend'", TextView.class);
    // The state picker view gets the same forwarding listener; onClick tells the views apart by
    // id.
    view = Utils.findRequiredView(source, R.id.text_view_state_edit_recommend, "field 'textViewStateEditRecommend' and method 'onClick'");
    target.textViewStateEditRecommend = Utils.castView(view, R.id.text_view_state_edit_recommend, "field 'textViewStateEditRecommend'", TextView.class);
    textViewStateEditRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save view's clicks also go to onClick, which starts the edit request.
    view = Utils.findRequiredView(source, R.id.text_view_save_edit_recommend, "field 'textViewSaveEditRecommend' and method 'onClick'");
    target.textViewSaveEditRecommend = Utils.castView(view, R.id.text_view_save_edit_recommend, "field 'textViewSaveEditRecommend'", TextView.class);
    textViewSaveEditRecommendView = view;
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
    RecommendBusinessEditActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail fast instead of touching
    // fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so the views are no longer reachable from it after unbind.
    target.relativeLayoutCommonBackPush = null;
    target.textViewCommonClientTitlePush = null;
    target.textViewNameEditRecommend = null;
    target.textViewMonthNumberEditRecommendLeft = null;
    target.editTextMonthNumberEditRecommendLeft = null;
    target.textViewCompeteManEditRecommendLeft = null;
    target.editTextCompeteManEditRecommend = null;
    target.textViewCompeteResourceEditRecommendLeft = null;
    target.editTextCompeteResourceEditRecommend = null;
    target.textViewEntryPersonEditRecommend = null;
    target.textViewEntryTimeEditRecommend = null;
    target.textViewStateEditRecommend = null;
    target.textViewSaveEditRecommend = null;

    // Each listener is removed before its reference is dropped, so a late click can't call onClick
    // on an unbound activity.
    relativeLayoutCommonBackPushView.setOnClickListener(null);
    relativeLayoutCommonBackPushView = null;
    textViewNameEditRecommendView.setOnClickListener(null);
    textViewNameEditRecommendView = null;
    textViewStateEditRecommendView.setOnClickListener(null);
    textViewStateEditRecommendView = null;
    textViewSaveEditRecommendView.setOnClickListener(null);
    textViewSaveEditRecommendView = null;
  }
}
