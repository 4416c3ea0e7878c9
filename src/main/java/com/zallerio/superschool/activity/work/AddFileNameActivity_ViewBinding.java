/*
 * Looks up the views of AddFileNameActivity's layout, stores them in the activity's fields, and
 * sends clicks on the back, save, choose-name and choose-person views to the activity's single
 * onClick. The constructor runs once per activity, under the root it is given. Each clickable view
 * is also kept in a field of its own so unbind can remove its listener. unbind must run exactly
 * once: it nulls the activity's view fields and detaches the listeners, and a second call throws.
 */
package com.zallerio.superschool.activity.work;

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

/**
 * Holds the activity and its four click listeners until unbind releases them.
 */
public class AddFileNameActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to mean the bindings are already
   * cleared.
   */
  private AddFileNameActivity target;

  /**
   * Kept only so unbind can reach this view and remove its click listener; the same holds for the
   * three view fields below.
   */
  private View view7f0900b1;

  private View view7f0900f9;

  private View view7f0901ac;

  private View view7f09027f;

  @UiThread
  public AddFileNameActivity_ViewBinding(AddFileNameActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFileNameActivity_ViewBinding(final AddFileNameActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has the wrong type, and the quoted
    // text names the field in that error.
    target.textViewtitle = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutBack' and method 'onClick'");
    target.relativeLayoutBack = Utils.castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutBack'", RelativeLayout.class);
    view7f0900b1 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_add_file_save, "field 'textViewSave' and method 'onClick'");
    target.textViewSave = Utils.castView(view, R.id.text_view_add_file_save, "field 'textViewSave'", TextView.class);
    view7f0901ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_add_file_file_name, "field 'relativeLayoutChooseName' and method 'onClick'");
    target.relativeLayoutChooseName = Utils.castView(view, R.id.relative_add_file_file_name, "field 'relativeLayoutChooseName'", RelativeLayout.class);
    view7f09027f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textViewChooseName = Utils.findRequiredViewAsType(source, R.id.text_view_add_file_file_name, "field 'textViewChooseName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_add_file_person, "field 'relativeLayoutChoosePerson' and method 'onClick'");
    target.relativeLayoutChoosePerson = Utils.castView(view, R.id.relative_add_file_person, "field 'relativeLayoutChoosePerson'", RelativeLayout.class);
    view7f0900f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textViewChoosePerson = Utils.findRequiredViewAsType(source, R.id.text_view_add_file_person, "field 'textViewChoosePerson'", TextView.class);
    target.editTextRemark = Utils.findRequiredViewAsType(source, R.id.edit_text_add_file_remark, "field 'editTextRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFileNameActivity target = this.target;
    // Stops a second unbind, which would otherwise throw a null pointer on the already-cleared
    // view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewtitle = null;
    target.relativeLayoutBack = null;
    target.textViewSave = null;
    target.relativeLayoutChooseName = null;
    target.textViewChooseName = null;
    target.relativeLayoutChoosePerson = null;
    target.textViewChoosePerson = null;
    target.editTextRemark = null;

    // The listeners capture the activity, so detaching them here is what releases it from these
    // views.
    view7f0900b1.setOnClickListener(null);
    view7f0900b1 = null;
    view7f0901ac.setOnClickListener(null);
    view7f0901ac = null;
    view7f09027f.setOnClickListener(null);
    view7f09027f = null;
    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
  }
}
