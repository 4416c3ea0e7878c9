/*
 * Connects BindSchoolActivity to its layout. The constructor finds each annotated view under a
 * root view, casts it to its field's type and stores it in the activity. The school field, the
 * major field and the confirm button get click listeners that forward to setClick, while the
 * student-code EditText is only stored. References to the three clickable views are kept so that
 * unbind can detach their listeners; unbind clears every field and may run only once.
 */
package com.zallerio.superschool.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class BindSchoolActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a null value tells unbind that the bindings were already cleared.
   */
  private BindSchoolActivity target;

  private View view2131298657;

  private View view2131298656;

  private View view2131296328;

  @UiThread
  public BindSchoolActivity_ViewBinding(BindSchoolActivity target) {
    // Searches from the window's decor view, so it must run after setContentView; a required view
    // that is missing makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindSchoolActivity_ViewBinding(final BindSchoolActivity target, View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonRight = Utils.findRequiredViewAsType(source, R.id.tv_common_right, "field 'tvCommonRight'", TextView.class);
    target.ivCommonRight = Utils.findRequiredViewAsType(source, R.id.iv_common_right, "field 'ivCommonRight'", ImageView.class);
    // One lookup both fills the field and receives the listener; the description names the field
    // and the method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_activity_bs_school, "field 'textViewBSSchool' and method 'setClick'");
    target.textViewBSSchool = Utils.castView(view, R.id.tv_activity_bs_school, "field 'textViewBSSchool'", TextView.class);
    view2131298657 = view;
    // Debounced so that a quick double tap on a picker or the confirm button reaches setClick
    // once, which avoids, for example, sending two bind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_bs_major, "field 'textViewBSMajor' and method 'setClick'");
    target.textViewBSMajor = Utils.castView(view, R.id.tv_activity_bs_major, "field 'textViewBSMajor'", TextView.class);
    view2131298656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // Bound without a listener because the activity only reads its text when confirm is pressed.
    target.edittextBSxjh = Utils.findRequiredViewAsType(source, R.id.et_activity_bs_xjh, "field 'edittextBSxjh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_activity_bs_confirm, "field 'btnBSConfirm' and method 'setClick'");
    target.btnBSConfirm = Utils.castView(view, R.id.btn_activity_bs_confirm, "field 'btnBSConfirm'", Button.class);
    view2131296328 = view;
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
    BindSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws IllegalStateException instead of repeating the
    // work.
    this.target = null;

    target.ivCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonRight = null;
    target.ivCommonRight = null;
    target.textViewBSSchool = null;
    target.textViewBSMajor = null;
    target.edittextBSxjh = null;
    target.btnBSConfirm = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views
    // stop referencing it.
    view2131298657.setOnClickListener(null);
    view2131298657 = null;
    view2131298656.setOnClickListener(null);
    view2131298656 = null;
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
  }
}
