/*
 * Binds the view fields of PushBonusDetailActivity and routes its clicks. The constructor finds
 * each id under the source view, casts it and assigns it to the activity's field. For the four
 * clickable views it also keeps the view and installs a listener that forwards to target.onClick.
 * unbind reverses all of this: it clears the fields, detaches the listeners, and may run only
 * once.
 */
package com.zallerio.superschool.pushactivity;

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

public class PushBonusDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private PushBonusDetailActivity target;

  /**
   * The four kept views are the clickable ones, retained so unbind can detach their listeners.
   */
  private View view2131297634;

  private View view2131297644;

  private View view2131297640;

  private View view2131297201;

  @UiThread
  public PushBonusDetailActivity_ViewBinding(PushBonusDetailActivity target) {
    // By default the source is the window's decor view, so the layout must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushBonusDetailActivity_ViewBinding(final PushBonusDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.textViewBonusCoins = Utils.findRequiredViewAsType(source, R.id.text_view_bonus_coins, "field 'textViewBonusCoins'", TextView.class);
    target.textViewBonusBeginTime = Utils.findRequiredViewAsType(source, R.id.text_view_bonus_begin_time, "field 'textViewBonusBeginTime'", TextView.class);
    target.textViewBonusApprovalState = Utils.findRequiredViewAsType(source, R.id.text_view_bonus_approval_state, "field 'textViewBonusApprovalState'", TextView.class);
    target.textViewBonusBeginPerson = Utils.findRequiredViewAsType(source, R.id.text_view_bonus_begin_person, "field 'textViewBonusBeginPerson'", TextView.class);
    target.textViewBonusRewardReason = Utils.findRequiredViewAsType(source, R.id.text_view_bonus_reward_reason, "field 'textViewBonusRewardReason'", TextView.class);
    target.textViewBonusReviewInformation = Utils.findRequiredViewAsType(source, R.id.text_view_bonus_review_information, "field 'textViewBonusReviewInformation'", TextView.class);
    target.listViewBonusReviewInformation = Utils.findRequiredViewAsType(source, R.id.list_view_bonus_review_information, "field 'listViewBonusReviewInformation'", MyListView.class);
    target.editTextBonusReviewContent = Utils.findRequiredViewAsType(source, R.id.edit_text_bonus_review_content, "field 'editTextBonusReviewContent'", EditText.class);
    // Clickable views are found once and then cast, so the same instance serves as both the field
    // and the listener holder.
    view = Utils.findRequiredView(source, R.id.text_view_bonus_back, "field 'textViewBonusBack' and method 'onClick'");
    target.textViewBonusBack = Utils.castView(view, R.id.text_view_bonus_back, "field 'textViewBonusBack'", TextView.class);
    view2131297634 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding the view to
    // onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_bonus_waste, "field 'textViewBonusWaste' and method 'onClick'");
    target.textViewBonusWaste = Utils.castView(view, R.id.text_view_bonus_waste, "field 'textViewBonusWaste'", TextView.class);
    view2131297644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_bonus_pass, "field 'textViewBonusPass' and method 'onClick'");
    target.textViewBonusPass = Utils.castView(view, R.id.text_view_bonus_pass, "field 'textViewBonusPass'", TextView.class);
    view2131297640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textViewBonusClientName = Utils.findRequiredViewAsType(source, R.id.text_view_bonus_client_name, "field 'textViewBonusClientName'", TextView.class);
    target.linearBonusCoinsReviewLayoutOutside = Utils.findRequiredViewAsType(source, R.id.linear_bonus_coins_review_layout_outside, "field 'linearBonusCoinsReviewLayoutOutside'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onClick'");
    target.relativeLayoutCommonBackPush = Utils.castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);
    view2131297201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textViewCommonClientTitlePush = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewCommonClientTitlePush'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushBonusDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so any later call fails fast at the check above.
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.textViewBonusCoins = null;
    target.textViewBonusBeginTime = null;
    target.textViewBonusApprovalState = null;
    target.textViewBonusBeginPerson = null;
    target.textViewBonusRewardReason = null;
    target.textViewBonusReviewInformation = null;
    target.listViewBonusReviewInformation = null;
    target.editTextBonusReviewContent = null;
    target.textViewBonusBack = null;
    target.textViewBonusWaste = null;
    target.textViewBonusPass = null;
    target.textViewBonusClientName = null;
    target.linearBonusCoinsReviewLayoutOutside = null;
    target.relativeLayoutCommonBackPush = null;
    target.textViewCommonClientTitlePush = null;

    // Removing each listener drops the views' reference to the forwarding listeners, which hold
    // target.
    view2131297634.setOnClickListener(null);
    view2131297634 = null;
    view2131297644.setOnClickListener(null);
    view2131297644 = null;
    view2131297640.setOnClickListener(null);
    view2131297640 = null;
    view2131297201.setOnClickListener(null);
    view2131297201 = null;
  }
}
