/*
 * Connects AddBonusCoinsActivity to its layout: the constructor finds each required view under the
 * source view, casts it, assigns it to the activity's field, and hooks click listeners to onClick
 * or onClickBack. The three clickable views are kept in fields so unbind can detach their
 * listeners. unbind clears every field and listener, and a second call throws.
 */
package com.zallerio.superschool.activity.workTodo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class AddBonusCoinsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which doubles as the marker that the bindings were already cleared.
   */
  private AddBonusCoinsActivity target;

  /**
   * Holds the workflow text view so unbind can remove the click listener attached to it.
   */
  private View view2131297457;

  /**
   * Holds the save button for the same listener removal in unbind.
   */
  private View view2131296365;

  /**
   * Holds the back layout for the same listener removal in unbind.
   */
  private View view2131297201;

  @UiThread
  public AddBonusCoinsActivity_ViewBinding(AddBonusCoinsActivity target) {
    // The one-argument form searches the window's decor view, so any view anywhere in the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBonusCoinsActivity_ViewBinding(final AddBonusCoinsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.text_view_add_bonus_coins_work_flow, "field 'textViewAddBonusCoinsWorkFlow' and method 'onClick'");
    target.textViewAddBonusCoinsWorkFlow = Utils.castView(view, R.id.text_view_add_bonus_coins_work_flow, "field 'textViewAddBonusCoinsWorkFlow'", TextView.class);
    view2131297457 = view;
    // Debouncing drops a second click that arrives before the first has been handled, so a quick
    // double tap cannot open the popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editTextAddBonusCoinsCoinsRight = Utils.findRequiredViewAsType(source, R.id.edit_text_add_bonus_coins_coins_right, "field 'editTextAddBonusCoinsCoinsRight'", EditText.class);
    target.editTextAddBonusCoinsRewardReasonRight = Utils.findRequiredViewAsType(source, R.id.edit_text_add_bonus_coins_reward_reason_right, "field 'editTextAddBonusCoinsRewardReasonRight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_bonus_coins_save, "field 'buttonBonusCoinsSave' and method 'onClick'");
    target.buttonBonusCoinsSave = Utils.castView(view, R.id.button_bonus_coins_save, "field 'buttonBonusCoinsSave'", Button.class);
    view2131296365 = view;
    // The save button shares onClick with the workflow field, and onClick tells them apart by view
    // id. Debouncing here keeps a double tap from sending two reward requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textViewAddBonusCoinsCoinsLeft = Utils.findRequiredViewAsType(source, R.id.text_view_add_bonus_coins_coins_left, "field 'textViewAddBonusCoinsCoinsLeft'", TextView.class);
    target.textViewAddBonusCoinsRewardReasonLeft = Utils.findRequiredViewAsType(source, R.id.text_view_add_bonus_coins_reward_reason_left, "field 'textViewAddBonusCoinsRewardReasonLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onClickBack'");
    target.relativeLayoutCommonBackPush = Utils.castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);
    view2131297201 = view;
    // The back layout goes to onClickBack, which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.textViewCommonClientTitlePush = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewCommonClientTitlePush'", TextView.class);
    target.linearLayoutWorkFollowBonus = Utils.findRequiredViewAsType(source, R.id.linear_layout_work_follow_bonus, "field 'linearLayoutWorkFollowBonus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBonusCoinsActivity target = this.target;
    // Calling unbind twice fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewAddBonusCoinsWorkFlow = null;
    target.editTextAddBonusCoinsCoinsRight = null;
    target.editTextAddBonusCoinsRewardReasonRight = null;
    target.buttonBonusCoinsSave = null;
    target.textViewAddBonusCoinsCoinsLeft = null;
    target.textViewAddBonusCoinsRewardReasonLeft = null;
    target.relativeLayoutCommonBackPush = null;
    target.textViewCommonClientTitlePush = null;
    target.linearLayoutWorkFollowBonus = null;

    // Removing the listeners drops the views' references to the anonymous listeners, and with them
    // their reference to target.
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131297201.setOnClickListener(null);
    view2131297201 = null;
  }
}
