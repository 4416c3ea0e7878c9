/*
 * Binds the follow-up form's views from an activity's inflated layout into the activity's fields
 * and wires click handling onto nine of them. Six views (follow date, next date, save, type,
 * client, state) share the activity's onClick and pass the tapped view, so that method must tell
 * them apart by the view it receives. The back layout, the remind-person layout and the
 * sale-chance layout each call their own no-argument method instead. Every lookup is required, so
 * a layout missing any id fails in the constructor. unbind reverses all of this once and refuses a
 * second call.
 */
package com.zallerio.superschool.activity.client;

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
import com.zallerio.superschool.util.MyGridView;
import com.zallerio.superschool.util.ScrollRecyclerView;

public class ClientAddFollowActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings are gone.
   */
  private ClientAddFollowActivity target;

  /**
   * Each viewNNN field keeps one clicked view so unbind can remove its listener; there is one
   * field per setOnClickListener call below, nine in all.
   */
  private View view2131297485;

  private View view2131297487;

  private View view2131297491;

  private View view2131297493;

  private View view2131297482;

  private View view2131297492;

  private View view2131297201;

  private View view2131296884;

  private View view2131296849;

  @UiThread
  public ClientAddFollowActivity_ViewBinding(ClientAddFollowActivity target) {
    // Uses the window's decor view as the search root, which needs the activity's content view
    // already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientAddFollowActivity_ViewBinding(final ClientAddFollowActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method because this one view feeds both;
    // findRequiredView throws with that text when the id is absent.
    view = Utils.findRequiredView(source, R.id.text_view_add_follow_date, "field 'textViewAddFollowDate' and method 'onClick'");
    // castView checks the type and throws if the view found is not a TextView, so a layout change
    // to another widget type fails here rather than later.
    target.textViewAddFollowDate = Utils.castView(view, R.id.text_view_add_follow_date, "field 'textViewAddFollowDate'", TextView.class);
    view2131297485 = view;
    // Passes v through so the shared onClick can branch on which view was tapped; the debouncing
    // base class drops a repeat tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound for the activity to use but given no listener here, so it has no view field and unbind
    // only nulls it.
    target.relativeLayoutRemindTime = Utils.findRequiredViewAsType(source, R.id.relative_add_follow_remind_time, "field 'relativeLayoutRemindTime'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.text_view_add_follow_next_date, "field 'textViewAddFollowNextDate' and method 'onClick'");
    target.textViewAddFollowNextDate = Utils.castView(view, R.id.text_view_add_follow_next_date, "field 'textViewAddFollowNextDate'", TextView.class);
    view2131297487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each text view and edit text from here to the content field is a label and input pair bound
    // without listeners.
    target.textViewAddFollowCompentAdviceLeft = Utils.findRequiredViewAsType(source, R.id.text_view_add_follow_compent_advice_left, "field 'textViewAddFollowCompentAdviceLeft'", TextView.class);
    target.editTextAddFollowCompentAdvice = Utils.findRequiredViewAsType(source, R.id.edit_text_add_follow_compent_advice, "field 'editTextAddFollowCompentAdvice'", EditText.class);
    target.textViewAddFollowFeedBackAdviceLeft = Utils.findRequiredViewAsType(source, R.id.text_view_add_follow_feed_back_advice_left, "field 'textViewAddFollowFeedBackAdviceLeft'", TextView.class);
    target.editTextAddFollowFeedBackAdvice = Utils.findRequiredViewAsType(source, R.id.edit_text_add_follow_feed_back_advice, "field 'editTextAddFollowFeedBackAdvice'", EditText.class);
    target.textViewAddFollowReminderTimeLeft = Utils.findRequiredViewAsType(source, R.id.text_view_add_follow_reminder_time_left, "field 'textViewAddFollowReminderTimeLeft'", TextView.class);
    target.editTextAddFollowReminderTime = Utils.findRequiredViewAsType(source, R.id.edit_text_add_follow_reminder_time, "field 'editTextAddFollowReminderTime'", EditText.class);
    target.textViewAddFollowContentLeft = Utils.findRequiredViewAsType(source, R.id.text_view_add_follow_content_left, "field 'textViewAddFollowContentLeft'", TextView.class);
    target.editTextAddFollowContent = Utils.findRequiredViewAsType(source, R.id.edit_text_add_follow_content, "field 'editTextAddFollowContent'", EditText.class);
    // The save view shares onClick with the date, type, client and state views, so a tap here
    // reaches the same method as those.
    view = Utils.findRequiredView(source, R.id.text_view_add_follow_save, "field 'textViewAddFollowSave' and method 'onClick'");
    target.textViewAddFollowSave = Utils.castView(view, R.id.text_view_add_follow_save, "field 'textViewAddFollowSave'", TextView.class);
    view2131297491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_add_follow_type, "field 'textViewAddFollowType' and method 'onClick'");
    target.textViewAddFollowType = Utils.castView(view, R.id.text_view_add_follow_type, "field 'textViewAddFollowType'", TextView.class);
    view2131297493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textViewAddFollowPerson = Utils.findRequiredViewAsType(source, R.id.text_view_add_follow_person, "field 'textViewAddFollowPerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_view_add_follow_client, "field 'textViewAddFollowClient' and method 'onClick'");
    target.textViewAddFollowClient = Utils.castView(view, R.id.text_view_add_follow_client, "field 'textViewAddFollowClient'", TextView.class);
    view2131297482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_add_follow_state, "field 'textViewAddFollowState' and method 'onClick'");
    target.textViewAddFollowState = Utils.castView(view, R.id.text_view_add_follow_state, "field 'textViewAddFollowState'", TextView.class);
    view2131297492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back layout calls onClickBack with no argument, unlike the shared onClick views above.
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onClickBack'");
    target.relativeLayoutCommonBackPush = Utils.castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);
    view2131297201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    target.textViewCommonClientTitlePush = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewCommonClientTitlePush'", TextView.class);
    // The field name and the layout id differ here; the id decides the lookup and the string only
    // labels errors.
    view = Utils.findRequiredView(source, R.id.linear_layout_remind_person_add, "field 'linearLayoutRemindPerson' and method 'onClickReminder'");
    target.linearLayoutRemindPerson = Utils.castView(view, R.id.linear_layout_remind_person_add, "field 'linearLayoutRemindPerson'", LinearLayout.class);
    view2131296884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReminder();
      }
    });
    target.textViewRemindPerson = Utils.findRequiredViewAsType(source, R.id.text_view_remind_person_add, "field 'textViewRemindPerson'", TextView.class);
    target.linearLayoutFollowStateAdd = Utils.findRequiredViewAsType(source, R.id.linear_layout_follow_state_add, "field 'linearLayoutFollowStateAdd'", LinearLayout.class);
    // Bound as a plain View because no cast type is given, so any widget with this id is accepted.
    target.viewFollowStateAdd = Utils.findRequiredView(source, R.id.view_follow_state_add, "field 'viewFollowStateAdd'");
    target.viewIsRemindAdd = Utils.findRequiredView(source, R.id.view_is_remind_add, "field 'viewIsRemindAdd'");
    target.textViewAddFollowSaleChance = Utils.findRequiredViewAsType(source, R.id.text_view_add_follow_sale_chance, "field 'textViewAddFollowSaleChance'", TextView.class);
    // Calls onViewClicked, a third distinct handler with no view argument.
    view = Utils.findRequiredView(source, R.id.linear_add_follow_sale_chance, "field 'linearAddFollowSaleChance' and method 'onViewClicked'");
    target.linearAddFollowSaleChance = Utils.castView(view, R.id.linear_add_follow_sale_chance, "field 'linearAddFollowSaleChance'", LinearLayout.class);
    view2131296849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.viewAddFollowSaleChance = Utils.findRequiredView(source, R.id.view_add_follow_sale_chance, "field 'viewAddFollowSaleChance'");
    // Custom view types are cast like the platform widgets; a layout holding a different class
    // under this id throws here.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", MyGridView.class);
    target.scrollRecyclerView = Utils.findRequiredViewAsType(source, R.id.scrollViewRecyclerView, "field 'scrollRecyclerView'", ScrollRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientAddFollowActivity target = this.target;
    // Guards against a double unbind; the target reference is copied locally before the field is
    // cleared so the nulling below can still reach the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is reset to null, 28 in all, so the activity holds no
    // views after unbind.
    target.textViewAddFollowDate = null;
    target.relativeLayoutRemindTime = null;
    target.textViewAddFollowNextDate = null;
    target.textViewAddFollowCompentAdviceLeft = null;
    target.editTextAddFollowCompentAdvice = null;
    target.textViewAddFollowFeedBackAdviceLeft = null;
    target.editTextAddFollowFeedBackAdvice = null;
    target.textViewAddFollowReminderTimeLeft = null;
    target.editTextAddFollowReminderTime = null;
    target.textViewAddFollowContentLeft = null;
    target.editTextAddFollowContent = null;
    target.textViewAddFollowSave = null;
    target.textViewAddFollowType = null;
    target.textViewAddFollowPerson = null;
    target.textViewAddFollowClient = null;
    target.textViewAddFollowState = null;
    target.relativeLayoutCommonBackPush = null;
    target.textViewCommonClientTitlePush = null;
    target.linearLayoutRemindPerson = null;
    target.textViewRemindPerson = null;
    target.linearLayoutFollowStateAdd = null;
    target.viewFollowStateAdd = null;
    target.viewIsRemindAdd = null;
    target.textViewAddFollowSaleChance = null;
    target.linearAddFollowSaleChance = null;
    target.viewAddFollowSaleChance = null;
    target.gridView = null;
    target.scrollRecyclerView = null;

    // Each listener is removed before its field is cleared, in the order the constructor attached
    // them; skipping this would leave views calling into the activity.
    view2131297485.setOnClickListener(null);
    view2131297485 = null;
    view2131297487.setOnClickListener(null);
    view2131297487 = null;
    view2131297491.setOnClickListener(null);
    view2131297491 = null;
    view2131297493.setOnClickListener(null);
    view2131297493 = null;
    view2131297482.setOnClickListener(null);
    view2131297482 = null;
    view2131297492.setOnClickListener(null);
    view2131297492 = null;
    view2131297201.setOnClickListener(null);
    view2131297201 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131296849.setOnClickListener(null);
    view2131296849 = null;
  }
}
