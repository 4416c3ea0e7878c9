/*
 * Finds the views of a follow-up detail screen within a root view and assigns them to the
 * activity's fields. Four of those views get debounced click listeners. Two of them call
 * onClick(View), one calls onClickChooseBack and one calls onClickSave. The binding keeps the
 * target and those four views so that unbind can null every bound field and detach each listener.
 * Unbind may run only once, because it throws once the target has been cleared.
 */
package com.zallerio.superschool.activity.client;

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
import com.zallerio.superschool.util.MyGridView;
import com.zallerio.superschool.util.MyListView;

public class ClientFollowDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind. The null check at the start of unbind depends on this.
   */
  private ClientFollowDetailActivity target;

  /**
   * One saved reference for each view that has a listener. Display-only views have no entry here
   * because unbind only needs to detach listeners.
   */
  private View textViewCommonClientDetailChangeView;
  private View relativeLayoutBackView;
  private View relativeFollowDetailPersonBackView;
  private View textViewDetailFollowSaveView;

  /**
   * Searches the whole window through its decor view, so this constructor is only valid after the
   * activity's layout has been set.
   */
  @UiThread
  public ClientFollowDetailActivity_ViewBinding(ClientFollowDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of the wrong type makes the Butter Knife
   * helper throw, with the description string naming the field. Any view in the layout that is
   * absent aborts the whole binding. For example, if the layout lacked the save button, the
   * exception would leave onClickSave with no listener.
   */
  @UiThread
  public ClientFollowDetailActivity_ViewBinding(final ClientFollowDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.textViewIntent = Utils.findRequiredViewAsType(source, R.id.text_common_client_intent, "field 'textViewIntent'", TextView.class);
    target.textViewClientFollowAddTimeActivity = Utils.findRequiredViewAsType(source, R.id.text_view_client_follow_add_time_activity, "field 'textViewClientFollowAddTimeActivity'", TextView.class);
    target.textViewFollowTypeActivity = Utils.findRequiredViewAsType(source, R.id.text_view_follow_type_activity, "field 'textViewFollowTypeActivity'", TextView.class);
    target.textViewFollowPeopleActivity = Utils.findRequiredViewAsType(source, R.id.text_view_follow_people_activity, "field 'textViewFollowPeopleActivity'", TextView.class);
    target.textViewFollowDateActivity = Utils.findRequiredViewAsType(source, R.id.text_view_follow_date_activity, "field 'textViewFollowDateActivity'", TextView.class);
    target.textViewFollowNextTimeActivity = Utils.findRequiredViewAsType(source, R.id.text_view_follow_next_time_activity, "field 'textViewFollowNextTimeActivity'", TextView.class);
    target.textViewFollowCompetentResponseActivity = Utils.findRequiredViewAsType(source, R.id.text_view_follow_competent_response_activity, "field 'textViewFollowCompetentResponseActivity'", TextView.class);
    target.textViewFollowResponseActivity = Utils.findRequiredViewAsType(source, R.id.text_view_follow_response_activity, "field 'textViewFollowResponseActivity'", TextView.class);
    target.textViewFollowClientActivity = Utils.findRequiredViewAsType(source, R.id.text_view_follow_client_activity, "field 'textViewFollowClientActivity'", TextView.class);
    target.textViewFollowForwardReminderTimeActivity = Utils.findRequiredViewAsType(source, R.id.text_view_follow_forward_reminder_time_activity, "field 'textViewFollowForwardReminderTimeActivity'", TextView.class);
    // A WebView is bound here like any other view, with no listener attached.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view_follow_content_activity, "field 'webView'", WebView.class);
    target.textViewCommonClientDetailTitle = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_detail_title, "field 'textViewCommonClientDetailTitle'", TextView.class);
    // The untyped view is kept so the same object can be cast into the field, saved for unbind and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.text_view_common_client_detail_change, "field 'textViewCommonClientDetailChange' and method 'onClick'");
    target.textViewCommonClientDetailChange = Utils.castView(view, R.id.text_view_common_client_detail_change, "field 'textViewCommonClientDetailChange'", TextView.class);
    textViewCommonClientDetailChangeView = view;
    // Debouncing drops rapid repeat clicks, so a quick double tap produces only one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The change button and the back layout both call onClick(View) and pass the clicked view
        // so the activity can tell which one was pressed.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_common_detail_title_bar_back, "field 'relativeLayoutBack' and method 'onClick'");
    target.relativeLayoutBack = Utils.castView(view, R.id.relative_common_detail_title_bar_back, "field 'relativeLayoutBack'", RelativeLayout.class);
    relativeLayoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textViewFollowStateActivity = Utils.findRequiredViewAsType(source, R.id.text_view_follow_state_activity, "field 'textViewFollowStateActivity'", TextView.class);
    target.relativeLayoutFollowState = Utils.findRequiredViewAsType(source, R.id.relative_layout_follow_state_detail, "field 'relativeLayoutFollowState'", RelativeLayout.class);
    target.relativeLayoutRemindPersonDetail = Utils.findRequiredViewAsType(source, R.id.relative_follow_remind_person_detail, "field 'relativeLayoutRemindPersonDetail'", RelativeLayout.class);
    target.textViewFollowRemindPerson = Utils.findRequiredViewAsType(source, R.id.text_view_follow_remind_person, "field 'textViewFollowRemindPerson'", TextView.class);
    target.textViewFollowDetailPersonBack = Utils.findRequiredViewAsType(source, R.id.text_view_follow_detail_person_back, "field 'textViewFollowDetailPersonBack'", TextView.class);
    // This view's description string names onClickChooseBack. That method takes no arguments, so
    // the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.relative_follow_detail_person_back, "field 'relativeFollowDetailPersonBack' and method 'onClickChooseBack'");
    target.relativeFollowDetailPersonBack = Utils.castView(view, R.id.relative_follow_detail_person_back, "field 'relativeFollowDetailPersonBack'", RelativeLayout.class);
    relativeFollowDetailPersonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debounced click is routed to a dedicated handler rather than the shared onClick.
        target.onClickChooseBack();
      }
    });
    target.editTextFollowDetailContentBack = Utils.findRequiredViewAsType(source, R.id.edit_text_follow_detail_content_back, "field 'editTextFollowDetailContentBack'", EditText.class);
    target.linearLayoutFeedbackLayoutFollowDetail = Utils.findRequiredViewAsType(source, R.id.linear_layout_feedback_layout_follow_detail, "field 'linearLayoutFeedbackLayoutFollowDetail'", LinearLayout.class);
    target.myListViewFeedBackFollowDetail = Utils.findRequiredViewAsType(source, R.id.my_list_view_feed_back_follow_detail, "field 'myListViewFeedBackFollowDetail'", MyListView.class);
    // The save button also has its own no-argument handler, onClickSave.
    view = Utils.findRequiredView(source, R.id.text_view_detail_follow_save, "field 'textViewDetailFollowSave' and method 'onClickSave'");
    target.textViewDetailFollowSave = Utils.castView(view, R.id.text_view_detail_follow_save, "field 'textViewDetailFollowSave'", TextView.class);
    textViewDetailFollowSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
    target.textViewCompanyName = Utils.findRequiredViewAsType(source, R.id.text_view_company_name, "field 'textViewCompanyName'", TextView.class);
    target.relativeLayoutCompanyNameDetail = Utils.findRequiredViewAsType(source, R.id.relative_layout_company_name_detail, "field 'relativeLayoutCompanyNameDetail'", RelativeLayout.class);
    target.textViewFollowSaleChanceActivity = Utils.findRequiredViewAsType(source, R.id.text_view_follow_sale_chance_activity, "field 'textViewFollowSaleChanceActivity'", TextView.class);
    target.relativeFollowSaleChance = Utils.findRequiredViewAsType(source, R.id.relative_follow_sale_chance, "field 'relativeFollowSaleChance'", RelativeLayout.class);
    // The custom list and grid types are looked up by exact class. A layout that declares a plain
    // list or grid under these ids would fail the type check.
    target.gridViewCompatImageDetail = Utils.findRequiredViewAsType(source, R.id.grid_view_compat_image_detail, "field 'gridViewCompatImageDetail'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientFollowDetailActivity target = this.target;
    // A second unbind fails here because the first call has already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any field resets, so the binding counts as cleared even if a
    // later step throws.
    this.target = null;

    target.textViewIntent = null;
    target.textViewClientFollowAddTimeActivity = null;
    target.textViewFollowTypeActivity = null;
    target.textViewFollowPeopleActivity = null;
    target.textViewFollowDateActivity = null;
    target.textViewFollowNextTimeActivity = null;
    target.textViewFollowCompetentResponseActivity = null;
    target.textViewFollowResponseActivity = null;
    target.textViewFollowClientActivity = null;
    target.textViewFollowForwardReminderTimeActivity = null;
    target.webView = null;
    target.textViewCommonClientDetailTitle = null;
    target.textViewCommonClientDetailChange = null;
    target.relativeLayoutBack = null;
    target.textViewFollowStateActivity = null;
    target.relativeLayoutFollowState = null;
    target.relativeLayoutRemindPersonDetail = null;
    target.textViewFollowRemindPerson = null;
    target.textViewFollowDetailPersonBack = null;
    target.relativeFollowDetailPersonBack = null;
    target.editTextFollowDetailContentBack = null;
    target.linearLayoutFeedbackLayoutFollowDetail = null;
    target.myListViewFeedBackFollowDetail = null;
    target.textViewDetailFollowSave = null;
    target.textViewCompanyName = null;
    target.relativeLayoutCompanyNameDetail = null;
    target.textViewFollowSaleChanceActivity = null;
    target.relativeFollowSaleChance = null;
    target.gridViewCompatImageDetail = null;

    // The anonymous listeners hold the final target parameter. Detaching them and dropping the
    // saved views releases the activity from those views.
    textViewCommonClientDetailChangeView.setOnClickListener(null);
    textViewCommonClientDetailChangeView = null;
    relativeLayoutBackView.setOnClickListener(null);
    relativeLayoutBackView = null;
    relativeFollowDetailPersonBackView.setOnClickListener(null);
    relativeFollowDetailPersonBackView = null;
    textViewDetailFollowSaveView.setOnClickListener(null);
    textViewDetailFollowSaveView = null;
  }
}
