/*
 * Connects FeedbackActivity's layout views to the activity's fields and routes taps on the confirm
 * button to its setClick method. Construction looks up each view by resource id under a root view;
 * Butter Knife's required-view helpers fail if an id is absent or the view has the wrong type. The
 * button is also kept in this object so that unbind can detach its listener. unbind clears every
 * bound field and may run only once per binding.
 */
package com.zallerio.superschool.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Holds the confirm button only so unbind can remove the listener that this constructor
   * installs.
   */
  private View view2131296333;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the search root, so every lookup spans the whole window. The
    // activity's content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonRight = Utils.findRequiredViewAsType(source, R.id.tv_common_right, "field 'tvCommonRight'", TextView.class);
    target.ivCommonRight = Utils.findRequiredViewAsType(source, R.id.iv_common_right, "field 'ivCommonRight'", ImageView.class);
    target.radioButtonMessageHome = Utils.findRequiredViewAsType(source, R.id.radio_button_message_home, "field 'radioButtonMessageHome'", RadioButton.class);
    target.radioButtonMessageMessage = Utils.findRequiredViewAsType(source, R.id.radio_button_message_message, "field 'radioButtonMessageMessage'", RadioButton.class);
    target.radioButtonMessageList = Utils.findRequiredViewAsType(source, R.id.radio_button_message_list, "field 'radioButtonMessageList'", RadioButton.class);
    target.radioButtonMessageOther = Utils.findRequiredViewAsType(source, R.id.radio_button_message_other, "field 'radioButtonMessageOther'", RadioButton.class);
    target.radioGroupMessageTitle = Utils.findRequiredViewAsType(source, R.id.radio_group_message_title, "field 'radioGroupMessageTitle'", RadioGroup.class);
    target.edZoneContent = Utils.findRequiredViewAsType(source, R.id.et_add_zone_content, "field 'edZoneContent'", EditText.class);
    target.ed_add_zone_phone = Utils.findRequiredViewAsType(source, R.id.ed_add_zone_phone, "field 'ed_add_zone_phone'", EditText.class);
    target.tvZoneCount = Utils.findRequiredViewAsType(source, R.id.tv_add_zone_count, "field 'tvZoneCount'", TextView.class);
    target.ivFragmentSuiStic = Utils.findRequiredViewAsType(source, R.id.iv_fragment_sui_stic, "field 'ivFragmentSuiStic'", ImageView.class);
    target.et_add_zone_stic = Utils.findRequiredViewAsType(source, R.id.et_add_zone_stic, "field 'et_add_zone_stic'", EditText.class);
    // Fetched as a plain View rather than through findRequiredViewAsType, because the same view
    // serves as the Button field, as the stored view for unbind and as the listener host. The
    // description names both the field and setClick for the failure message.
    view = Utils.findRequiredView(source, R.id.btn_add_zone_confirm, "field 'btn_add_zone_confirm' and method 'setClick'");
    target.btn_add_zone_confirm = Utils.castView(view, R.id.btn_add_zone_confirm, "field 'btn_add_zone_confirm'", Button.class);
    view2131296333 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap does not run setClick twice. p0 is the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // Clearing target before the fields are nulled makes any second unbind call throw here instead
    // of acting on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonRight = null;
    target.ivCommonRight = null;
    target.radioButtonMessageHome = null;
    target.radioButtonMessageMessage = null;
    target.radioButtonMessageList = null;
    target.radioButtonMessageOther = null;
    target.radioGroupMessageTitle = null;
    target.edZoneContent = null;
    target.ed_add_zone_phone = null;
    target.tvZoneCount = null;
    target.ivFragmentSuiStic = null;
    target.et_add_zone_stic = null;
    target.btn_add_zone_confirm = null;

    // Detaches the anonymous listener, which holds the activity through target, so the button no
    // longer references the activity after unbinding.
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
  }
}
