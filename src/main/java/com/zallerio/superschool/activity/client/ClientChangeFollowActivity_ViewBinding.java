/*
 * Connects a ClientChangeFollowActivity to the views of its layout: the constructor looks up each
 * required view under a root view, casts it, stores it in the activity's fields and attaches click
 * listeners that forward to the activity's handlers. Seven clickable views are also kept in this
 * object's own fields so that unbind can detach their listeners later. Construction runs on the UI
 * thread after the layout is in place, because every lookup is required. unbind may be called
 * once; it clears every field it set on the activity and removes the listeners.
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

public class ClientChangeFollowActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null and treats that null as the sign
   * that the bindings are already cleared.
   */
  private ClientChangeFollowActivity target;

  /**
   * Clickable views kept so that unbind can remove their listeners; each one is assigned in the
   * constructor right after its view is found.
   */
  private View view2131297670;

  private View view2131297672;

  private View view2131297676;

  private View view2131297678;

  private View view2131297677;

  private View view2131297201;

  private View view2131296854;

  @UiThread
  public ClientChangeFollowActivity_ViewBinding(ClientChangeFollowActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window; the window content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientChangeFollowActivity_ViewBinding(final ClientChangeFollowActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with the description string naming the field
    // and method. A layout missing any of these views therefore stops binding here instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.text_view_change_follow_date, "field 'textViewChangeFollowDate' and method 'onClick'");
    target.textViewChangeFollowDate = Utils.castView(view, R.id.text_view_change_follow_date, "field 'textViewChangeFollowDate'", TextView.class);
    view2131297670 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being handled. The clicked view is passed on so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The next-date field shares the same onClick(View) handler as the date field; the activity
    // tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.text_view_change_follow_next_date, "field 'textViewChangeFollowNextDate' and method 'onClick'");
    target.textViewChangeFollowNextDate = Utils.castView(view, R.id.text_view_change_follow_next_date, "field 'textViewChangeFollowNextDate'", TextView.class);
    view2131297672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a handler are looked up and cast in one step. A view of the wrong type in the
    // layout throws, with the field name in the message.
    target.editTextChangeFollowCompentAdvice = Utils.findRequiredViewAsType(source, R.id.edit_text_change_follow_compent_advice, "field 'editTextChangeFollowCompentAdvice'", EditText.class);
    target.editTextChangeFollowFeedBackAdvice = Utils.findRequiredViewAsType(source, R.id.edit_text_change_follow_feed_back_advice, "field 'editTextChangeFollowFeedBackAdvice'", EditText.class);
    target.editTextChangeFollowReminderTime = Utils.findRequiredViewAsType(source, R.id.edit_text_change_follow_reminder_time, "field 'editTextChangeFollowReminderTime'", EditText.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view_change_follow_content, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.text_view_change_follow_save, "field 'textViewChangeFollowSave' and method 'onClick'");
    target.textViewChangeFollowSave = Utils.castView(view, R.id.text_view_change_follow_save, "field 'textViewChangeFollowSave'", TextView.class);
    view2131297676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.relativeChangeFollowRemind = Utils.findRequiredViewAsType(source, R.id.relative_change_follow_remind, "field 'relativeChangeFollowRemind'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.text_view_change_follow_type, "field 'textViewChangeFollowType' and method 'onClick'");
    target.textViewChangeFollowType = Utils.castView(view, R.id.text_view_change_follow_type, "field 'textViewChangeFollowType'", TextView.class);
    view2131297678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.textViewChangeFollowPerson = Utils.findRequiredViewAsType(source, R.id.text_view_change_follow_person, "field 'textViewChangeFollowPerson'", TextView.class);
    target.textViewChangeFollowClient = Utils.findRequiredViewAsType(source, R.id.text_view_change_follow_client, "field 'textViewChangeFollowClient'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_view_change_follow_state, "field 'textViewChangeFollowState' and method 'onClick'");
    target.textViewChangeFollowState = Utils.castView(view, R.id.text_view_change_follow_state, "field 'textViewChangeFollowState'", TextView.class);
    view2131297677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onClick'");
    target.relativeLayoutCommonBackPush = Utils.castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);
    view2131297201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The back view calls the no-argument onClick overload, unlike the five views above that
        // pass the clicked view.
        target.onClick();
      }
    });
    target.textViewCommonClientTitlePush = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewCommonClientTitlePush'", TextView.class);
    target.textViewChangeFollowReminderTimeLeft = Utils.findRequiredViewAsType(source, R.id.text_view_change_follow_reminder_time_left, "field 'textViewChangeFollowReminderTimeLeft'", TextView.class);
    target.textViewChangeFollowContentLeft = Utils.findRequiredViewAsType(source, R.id.text_view_change_follow_content_left, "field 'textViewChangeFollowContentLeft'", TextView.class);
    target.textViewChangeFollowCompentAdviceLeft = Utils.findRequiredViewAsType(source, R.id.text_view_change_follow_compent_advice_left, "field 'textViewChangeFollowCompentAdviceLeft'", TextView.class);
    target.textViewChangeFollowFeedBackAdviceLeft = Utils.findRequiredViewAsType(source, R.id.text_view_change_follow_feed_back_advice_left, "field 'textViewChangeFollowFeedBackAdviceLeft'", TextView.class);
    target.textViewRemindPersonEditFollow = Utils.findRequiredViewAsType(source, R.id.text_view_remind_person_edit_follow, "field 'textViewRemindPersonEditFollow'", TextView.class);
    // Plain View fields use findRequiredView without a cast, since View needs no narrowing.
    target.viewFollowStateChange = Utils.findRequiredView(source, R.id.view_follow_state_change, "field 'viewFollowStateChange'");
    target.linearLayoutCompanyNameChange = Utils.findRequiredViewAsType(source, R.id.linear_layout_company_name_change, "field 'linearLayoutCompanyNameChange'", LinearLayout.class);
    target.linearLayoutChangeFollowState = Utils.findRequiredViewAsType(source, R.id.linear_layout_follow_state_change, "field 'linearLayoutChangeFollowState'", LinearLayout.class);
    target.viewCompanyNameChange = Utils.findRequiredView(source, R.id.view_company_name_change, "field 'viewCompanyNameChange'");
    target.textViewChangeCompanyName = Utils.findRequiredViewAsType(source, R.id.text_view_change_company_name, "field 'textViewChangeCompanyName'", TextView.class);
    target.textViewChangeFollowSaleChance = Utils.findRequiredViewAsType(source, R.id.text_view_change_follow_sale_chance, "field 'textViewChangeFollowSaleChance'", TextView.class);
    // The sale-chance row is the only binding routed to onViewClicked, which takes no argument.
    view = Utils.findRequiredView(source, R.id.linear_change_follow_sale_chance, "field 'linearChangeFollowSaleChance' and method 'onViewClicked'");
    target.linearChangeFollowSaleChance = Utils.castView(view, R.id.linear_change_follow_sale_chance, "field 'linearChangeFollowSaleChance'", LinearLayout.class);
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.viewChangeFollowSaleChance = Utils.findRequiredView(source, R.id.view_change_follow_sale_chance, "field 'viewChangeFollowSaleChance'");
    // MyGridView is cast like any other view type, so a different widget under this id fails here.
    target.gridViewCompatImageDetail = Utils.findRequiredViewAsType(source, R.id.grid_view_compat_image_detail, "field 'gridViewCompatImageDetail'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the lines below can still reach the
    // activity.
    ClientChangeFollowActivity target = this.target;
    // A second call finds null and throws IllegalStateException, so each instance can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views so they can be released
    // along with the window.
    target.textViewChangeFollowDate = null;
    target.textViewChangeFollowNextDate = null;
    target.editTextChangeFollowCompentAdvice = null;
    target.editTextChangeFollowFeedBackAdvice = null;
    target.editTextChangeFollowReminderTime = null;
    target.webView = null;
    target.textViewChangeFollowSave = null;
    target.relativeChangeFollowRemind = null;
    target.textViewChangeFollowType = null;
    target.textViewChangeFollowPerson = null;
    target.textViewChangeFollowClient = null;
    target.textViewChangeFollowState = null;
    target.relativeLayoutCommonBackPush = null;
    target.textViewCommonClientTitlePush = null;
    target.textViewChangeFollowReminderTimeLeft = null;
    target.textViewChangeFollowContentLeft = null;
    target.textViewChangeFollowCompentAdviceLeft = null;
    target.textViewChangeFollowFeedBackAdviceLeft = null;
    target.textViewRemindPersonEditFollow = null;
    target.viewFollowStateChange = null;
    target.linearLayoutCompanyNameChange = null;
    target.linearLayoutChangeFollowState = null;
    target.viewCompanyNameChange = null;
    target.textViewChangeCompanyName = null;
    target.textViewChangeFollowSaleChance = null;
    target.linearChangeFollowSaleChance = null;
    target.viewChangeFollowSaleChance = null;
    target.gridViewCompatImageDetail = null;

    // Each stored view's listener is removed before the reference is dropped. The listeners
    // capture the activity, so leaving them in place would keep it reachable through the views.
    view2131297670.setOnClickListener(null);
    view2131297670 = null;
    view2131297672.setOnClickListener(null);
    view2131297672 = null;
    view2131297676.setOnClickListener(null);
    view2131297676 = null;
    view2131297678.setOnClickListener(null);
    view2131297678 = null;
    view2131297677.setOnClickListener(null);
    view2131297677 = null;
    view2131297201.setOnClickListener(null);
    view2131297201 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
  }
}
