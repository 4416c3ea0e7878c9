/*
 * Connects AttandceCheckActivity's annotated fields to the views in its layout and routes clicks
 * on four of them to the activity's onClick. The constructor looks each view up by id in the
 * source view and fails if one is missing or has the wrong type; it keeps the four clickable views
 * so unbind can remove their listeners. unbind clears every field and listener and may run only
 * once per binding.
 */
package com.zallerio.superschool.activity.addance;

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

public class AttandceCheckActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which also marks the binding as already cleared.
   */
  private AttandceCheckActivity target;

  /**
   * Kept back-area view, so unbind can detach its listener after the target's field is cleared.
   */
  private View view2131297190;

  /**
   * Kept return-button view, held for the same reason.
   */
  private View view2131297698;

  /**
   * Kept void-button view.
   */
  private View view2131297704;

  /**
   * Kept pass-button view.
   */
  private View view2131297699;

  @UiThread
  public AttandceCheckActivity_ViewBinding(AttandceCheckActivity target) {
    // With no explicit source the window's decor view is searched, so views anywhere in the
    // activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttandceCheckActivity_ViewBinding(final AttandceCheckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, with the quoted text naming the field and
    // method in its message; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.relative_layout_back_apply_for_old_attandce, "field 'relativeLayoutBackApplyForOldAttandce' and method 'onClick'");
    target.relativeLayoutBackApplyForOldAttandce = Utils.castView(view, R.id.relative_layout_back_apply_for_old_attandce, "field 'relativeLayoutBackApplyForOldAttandce'", RelativeLayout.class);
    view2131297190 = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still in its
    // debounce window, then passes the view to onClick, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers only need a typed lookup.
    target.textViewCheckAttandceApplyPerson = Utils.findRequiredViewAsType(source, R.id.text_view_check_attandce_apply_person, "field 'textViewCheckAttandceApplyPerson'", TextView.class);
    target.linearLayoutCheckAttandceApplyPerson = Utils.findRequiredViewAsType(source, R.id.linear_layout_check_attandce_apply_person, "field 'linearLayoutCheckAttandceApplyPerson'", LinearLayout.class);
    target.textViewCheckAttandceTime = Utils.findRequiredViewAsType(source, R.id.text_view_check_attandce_time, "field 'textViewCheckAttandceTime'", TextView.class);
    target.textViewCheckAttandceApplyTime = Utils.findRequiredViewAsType(source, R.id.text_view_check_attandce_apply_time, "field 'textViewCheckAttandceApplyTime'", TextView.class);
    target.textViewCheckAttandceReason = Utils.findRequiredViewAsType(source, R.id.text_view_check_attandce_reason, "field 'textViewCheckAttandceReason'", TextView.class);
    target.textViewCheckAttandceState = Utils.findRequiredViewAsType(source, R.id.text_view_check_attandce_state, "field 'textViewCheckAttandceState'", TextView.class);
    target.textViewCheckAttandceReviewInformation = Utils.findRequiredViewAsType(source, R.id.text_view_check_attandce_review_information, "field 'textViewCheckAttandceReviewInformation'", TextView.class);
    target.listViewCheckAttandceReviewInformation = Utils.findRequiredViewAsType(source, R.id.list_view_check_attandce_review_information, "field 'listViewCheckAttandceReviewInformation'", MyListView.class);
    target.editTextCheckAttandceReviewContent = Utils.findRequiredViewAsType(source, R.id.edit_text_check_attandce_review_content, "field 'editTextCheckAttandceReviewContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_view_check_attandce_back, "field 'textViewCheckAttandceBack' and method 'onClick'");
    target.textViewCheckAttandceBack = Utils.castView(view, R.id.text_view_check_attandce_back, "field 'textViewCheckAttandceBack'", TextView.class);
    view2131297698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_check_attandce_waste, "field 'textViewCheckAttandceWaste' and method 'onClick'");
    target.textViewCheckAttandceWaste = Utils.castView(view, R.id.text_view_check_attandce_waste, "field 'textViewCheckAttandceWaste'", TextView.class);
    view2131297704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_check_attandce_pass, "field 'textViewCheckAttandcePass' and method 'onClick'");
    target.textViewCheckAttandcePass = Utils.castView(view, R.id.text_view_check_attandce_pass, "field 'textViewCheckAttandcePass'", TextView.class);
    view2131297699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linearCheckAttandceReviewLayoutOutside = Utils.findRequiredViewAsType(source, R.id.linear_check_attandce_review_layout_outside, "field 'linearCheckAttandceReviewLayoutOutside'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttandceCheckActivity target = this.target;
    // A second unbind throws here instead of repeating the work on an already-cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; code that reads them after
    // unbinding gets null.
    target.relativeLayoutBackApplyForOldAttandce = null;
    target.textViewCheckAttandceApplyPerson = null;
    target.linearLayoutCheckAttandceApplyPerson = null;
    target.textViewCheckAttandceTime = null;
    target.textViewCheckAttandceApplyTime = null;
    target.textViewCheckAttandceReason = null;
    target.textViewCheckAttandceState = null;
    target.textViewCheckAttandceReviewInformation = null;
    target.listViewCheckAttandceReviewInformation = null;
    target.editTextCheckAttandceReviewContent = null;
    target.textViewCheckAttandceBack = null;
    target.textViewCheckAttandceWaste = null;
    target.textViewCheckAttandcePass = null;
    target.linearCheckAttandceReviewLayoutOutside = null;

    // Listeners are removed through the kept views because the target's fields are already null at
    // this point.
    view2131297190.setOnClickListener(null);
    view2131297190 = null;
    view2131297698.setOnClickListener(null);
    view2131297698 = null;
    view2131297704.setOnClickListener(null);
    view2131297704 = null;
    view2131297699.setOnClickListener(null);
    view2131297699 = null;
  }
}
