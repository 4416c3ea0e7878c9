/*
 * Binds the views of a follow-up detail screen to fields on PushFollowDetailActivity and wires
 * four of them to that activity's click handlers, using ButterKnife helpers. The constructor looks
 * up every view by resource id under a root view, assigns it to the activity field and, for
 * clickable views, keeps the view and attaches a debouncing listener. unbind() reverses this: it
 * nulls every activity field, then removes the four listeners. The constructor must run after the
 * activity's layout is set, and unbind() may run only once per binding.
 */
package com.zallerio.superschool.pushactivity;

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
import com.zallerio.superschool.util.MyListView;

/**
 * Holds the activity being bound plus the clickable views, so that unbind() can undo exactly what
 * the constructor set up.
 */
public class PushFollowDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here to detect a second call.
   */
  private PushFollowDetailActivity target;

  /**
   * These four views are kept only because they received listeners; the other bound views are
   * reachable through the activity's fields and need no listener removal.
   */
  private View textViewCommonClientDetailChangeView;
  private View relativeLayoutBackView;
  private View relativeFollowDetailPersonBackView;
  private View textViewDetailFollowSaveView;

  @UiThread
  public PushFollowDetailActivity_ViewBinding(PushFollowDetailActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's current content; called before the layout is set, the first required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushFollowDetailActivity_ViewBinding(final PushFollowDetailActivity target,
      View source) {
    // Stored before any lookup so that unbind() can later clear the same activity's fields.
    this.target = target;

    // Reused for each clickable view, which needs both the raw View (for the listener) and the
    // cast field.
    View view;
    // findRequiredViewAsType throws an IllegalStateException if the id is absent under source or
    // the view is not of the given class; the quoted field name only appears in that error
    // message.
    target.textViewClientFollowAddTimeActivity = Utils.findRequiredViewAsType(source, R.id.text_view_client_follow_add_time_activity, "field 'textViewClientFollowAddTimeActivity'", TextView.class);
    target.textViewFollowTypeActivity = Utils.findRequiredViewAsType(source, R.id.text_view_follow_type_activity, "field 'textViewFollowTypeActivity'", TextView.class);
    target.textViewFollowPeopleActivity = Utils.findRequiredViewAsType(source, R.id.text_view_follow_people_activity, "field 'textViewFollowPeopleActivity'", TextView.class);
    target.textViewFollowDateActivity = Utils.findRequiredViewAsType(source, R.id.text_view_follow_date_activity, "field 'textViewFollowDateActivity'", TextView.class);
    target.textViewFollowNextTimeActivity = Utils.findRequiredViewAsType(source, R.id.text_view_follow_next_time_activity, "field 'textViewFollowNextTimeActivity'", TextView.class);
    target.textViewFollowCompetentResponseActivity = Utils.findRequiredViewAsType(source, R.id.text_view_follow_competent_response_activity, "field 'textViewFollowCompetentResponseActivity'", TextView.class);
    target.textViewFollowResponseActivity = Utils.findRequiredViewAsType(source, R.id.text_view_follow_response_activity, "field 'textViewFollowResponseActivity'", TextView.class);
    target.textViewFollowClientActivity = Utils.findRequiredViewAsType(source, R.id.text_view_follow_client_activity, "field 'textViewFollowClientActivity'", TextView.class);
    target.textViewFollowForwardReminderTimeActivity = Utils.findRequiredViewAsType(source, R.id.text_view_follow_forward_reminder_time_activity, "field 'textViewFollowForwardReminderTimeActivity'", TextView.class);
    // The follow-up content is shown in a WebView rather than a TextView, so this field is typed
    // WebView and the lookup fails if the layout uses another widget for this id.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view_follow_content_activity, "field 'webView'", WebView.class);
    target.textViewCommonClientDetailTitle = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_detail_title, "field 'textViewCommonClientDetailTitle'", TextView.class);
    // Looked up in two steps: findRequiredView fails if the id is missing, and castView then fails
    // if the view is not a TextView, so the field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.text_view_common_client_detail_change, "field 'textViewCommonClientDetailChange' and method 'onClick'");
    target.textViewCommonClientDetailChange = Utils.castView(view, R.id.text_view_common_client_detail_change, "field 'textViewCommonClientDetailChange'", TextView.class);
    textViewCommonClientDetailChangeView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so one onClick(View) can tell this change button from the back
        // bar by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_common_detail_title_bar_back, "field 'relativeLayoutBack' and method 'onClick'");
    target.relativeLayoutBack = Utils.castView(view, R.id.relative_common_detail_title_bar_back, "field 'relativeLayoutBack'", RelativeLayout.class);
    relativeLayoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back bar shares the onClick(View) handler above; the branch taken depends on the
        // view's id.
        target.onClick(p0);
      }
    });
    target.textViewFollowStateActivity = Utils.findRequiredViewAsType(source, R.id.text_view_follow_state_activity, "field 'textViewFollowStateActivity'", TextView.class);
    target.relativeLayoutFollowState = Utils.findRequiredViewAsType(source, R.id.relative_layout_follow_state_detail, "field 'relativeLayoutFollowState'", RelativeLayout.class);
    target.relativeLayoutRemindPersonDetail = Utils.findRequiredViewAsType(source, R.id.relative_follow_remind_person_detail, "field 'relativeLayoutRemindPersonDetail'", RelativeLayout.class);
    target.textViewFollowRemindPerson = Utils.findRequiredViewAsType(source, R.id.text_view_follow_remind_person, "field 'textViewFollowRemindPerson'", TextView.class);
    target.textViewCommonClientDetailBack = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_detail_back, "field 'textViewCommonClientDetailBack'", TextView.class);
    target.textViewFollowTypeActivityLeft = Utils.findRequiredViewAsType(source, R.id.text_view_follow_type_activity_left, "field 'textViewFollowTypeActivityLeft'", TextView.class);
    target.textViewFollowPeopleActivityLeft = Utils.findRequiredViewAsType(source, R.id.text_view_follow_people_activity_left, "field 'textViewFollowPeopleActivityLeft'", TextView.class);
    target.textViewFollowStateActivityLeft = Utils.findRequiredViewAsType(source, R.id.text_view_follow_state_activity_left, "field 'textViewFollowStateActivityLeft'", TextView.class);
    target.textViewFollowClientActivityLeft = Utils.findRequiredViewAsType(source, R.id.text_view_follow_client_activity_left, "field 'textViewFollowClientActivityLeft'", TextView.class);
    target.textCommonClientIntent = Utils.findRequiredViewAsType(source, R.id.text_common_client_intent, "field 'textCommonClientIntent'", TextView.class);
    target.textViewFollowDateActivityLeft = Utils.findRequiredViewAsType(source, R.id.text_view_follow_date_activity_left, "field 'textViewFollowDateActivityLeft'", TextView.class);
    target.textViewFollowNextTimeActivityLeft = Utils.findRequiredViewAsType(source, R.id.text_view_follow_next_time_activity_left, "field 'textViewFollowNextTimeActivityLeft'", TextView.class);
    target.textViewFollowRemindPersonLeft = Utils.findRequiredViewAsType(source, R.id.text_view_follow_remind_person_left, "field 'textViewFollowRemindPersonLeft'", TextView.class);
    target.textViewFollowForwardReminderTimeActivityLeft = Utils.findRequiredViewAsType(source, R.id.text_view_follow_forward_reminder_time_activity_left, "field 'textViewFollowForwardReminderTimeActivityLeft'", TextView.class);
    target.textViewClientFollowAddTimeActivityLeft = Utils.findRequiredViewAsType(source, R.id.text_view_client_follow_add_time_activity_left, "field 'textViewClientFollowAddTimeActivityLeft'", TextView.class);
    target.textViewFollowContentActivityLeft = Utils.findRequiredViewAsType(source, R.id.text_view_follow_content_activity_left, "field 'textViewFollowContentActivityLeft'", TextView.class);
    target.textViewFollowCompetentResponseActivityLeft = Utils.findRequiredViewAsType(source, R.id.text_view_follow_competent_response_activity_left, "field 'textViewFollowCompetentResponseActivityLeft'", TextView.class);
    target.textViewFollowResponseActivityLeft = Utils.findRequiredViewAsType(source, R.id.text_view_follow_response_activity_left, "field 'textViewFollowResponseActivityLeft'", TextView.class);
    target.myListViewFeedBackFollowDetail = Utils.findRequiredViewAsType(source, R.id.my_list_view_feed_back_follow_detail, "field 'myListViewFeedBackFollowDetail'", MyListView.class);
    target.linearLayoutFeedbackLayoutFollowDetail = Utils.findRequiredViewAsType(source, R.id.linear_layout_feedback_layout_follow_detail, "field 'linearLayoutFeedbackLayoutFollowDetail'", LinearLayout.class);
    target.textViewFollowDetailPersonBack = Utils.findRequiredViewAsType(source, R.id.text_view_follow_detail_person_back, "field 'textViewFollowDetailPersonBack'", TextView.class);
    // This view is wired to onClickChooseBack instead of onClick, so its clicks never pass through
    // the id-based handler.
    view = Utils.findRequiredView(source, R.id.relative_follow_detail_person_back, "field 'relativeFollowDetailPersonBack' and method 'onClickChooseBack'");
    target.relativeFollowDetailPersonBack = Utils.castView(view, R.id.relative_follow_detail_person_back, "field 'relativeFollowDetailPersonBack'", RelativeLayout.class);
    relativeFollowDetailPersonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed because the handler is specific to this one view.
        target.onClickChooseBack();
      }
    });
    target.editTextFollowDetailBack = Utils.findRequiredViewAsType(source, R.id.edit_text_follow_detail_content_back, "field 'editTextFollowDetailBack'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_view_detail_follow_save, "field 'textViewDetailFollowSave' and method 'onClick'");
    target.textViewDetailFollowSave = Utils.castView(view, R.id.text_view_detail_follow_save, "field 'textViewDetailFollowSave'", TextView.class);
    textViewDetailFollowSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onClick overload, unlike the change and back views, so the save
        // action does not receive the clicked view.
        target.onClick();
      }
    });
    target.textViewCompanyName = Utils.findRequiredViewAsType(source, R.id.text_view_company_name, "field 'textViewCompanyName'", TextView.class);
    target.relativeLayoutCompanyNameDetail = Utils.findRequiredViewAsType(source, R.id.relative_layout_company_name_detail, "field 'relativeLayoutCompanyNameDetail'", RelativeLayout.class);
    target.textViewFollowSaleChanceActivity = Utils.findRequiredViewAsType(source, R.id.text_view_follow_sale_chance_activity, "field 'textViewFollowSaleChanceActivity'", TextView.class);
    // The lookups run in order, so a missing id stops construction at that point with the earlier
    // fields and listeners already set.
    target.relativeFollowSaleChance = Utils.findRequiredViewAsType(source, R.id.relative_follow_sale_chance, "field 'relativeFollowSaleChance'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first while the fields below are still
    // reachable through the copy.
    PushFollowDetailActivity target = this.target;
    // A second unbind() finds the field already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before the other steps means that even if a later line throws, a repeated call
    // still reports the bindings as cleared.
    this.target = null;

    // Nulling each field stops the activity from holding views of a hierarchy it no longer shows;
    // any activity code that runs after unbind() sees null in these fields.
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
    target.textViewCommonClientDetailBack = null;
    target.textViewFollowTypeActivityLeft = null;
    target.textViewFollowPeopleActivityLeft = null;
    target.textViewFollowStateActivityLeft = null;
    target.textViewFollowClientActivityLeft = null;
    target.textCommonClientIntent = null;
    target.textViewFollowDateActivityLeft = null;
    target.textViewFollowNextTimeActivityLeft = null;
    target.textViewFollowRemindPersonLeft = null;
    target.textViewFollowForwardReminderTimeActivityLeft = null;
    target.textViewClientFollowAddTimeActivityLeft = null;
    target.textViewFollowContentActivityLeft = null;
    target.textViewFollowCompetentResponseActivityLeft = null;
    target.textViewFollowResponseActivityLeft = null;
    target.myListViewFeedBackFollowDetail = null;
    target.linearLayoutFeedbackLayoutFollowDetail = null;
    target.textViewFollowDetailPersonBack = null;
    target.relativeFollowDetailPersonBack = null;
    target.editTextFollowDetailBack = null;
    target.textViewDetailFollowSave = null;
    target.textViewCompanyName = null;
    target.relativeLayoutCompanyNameDetail = null;
    target.textViewFollowSaleChanceActivity = null;
    target.relativeFollowSaleChance = null;

    // Each listener captured the activity, so removing it stops a view that is still referenced
    // elsewhere from keeping the activity reachable; this relies on the constructor having
    // finished, since these fields are null if it threw.
    textViewCommonClientDetailChangeView.setOnClickListener(null);
    textViewCommonClientDetailChangeView = null;
    relativeLayoutBackView.setOnClickListener(null);
    relativeLayoutBackView = null;
    relativeFollowDetailPersonBackView.setOnClickListener(null);
    relativeFollowDetailPersonBackView = null;
    textViewDetailFollowSaveView.setOnClickListener(null);
    // After this line the binding holds no views and no activity; a new binding has to be created
    // to bind again.
    textViewDetailFollowSaveView = null;
  }
}
