/*
 * Connects a CompactAddActivity to its views: the constructor finds each required view under a
 * root, casts it into the matching field and, for the five clickable ones, adds a listener that
 * calls target.onClick. unbind undoes all of this. The clickable views are also kept in this
 * object's own fields, so unbind can remove their listeners after it has nulled the activity's
 * fields.
 */
package com.zallerio.superschool.activity.compact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class CompactAddActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private CompactAddActivity target;

  /**
   * Kept separately from target so its click listener can still be removed during unbind.
   */
  private View view2131297201;

  private View view2131297827;

  private View view2131297817;

  private View view2131296363;

  private View view2131297813;

  @UiThread
  public CompactAddActivity_ViewBinding(CompactAddActivity target) {
    // Searches the window's decor view, so this constructor has to be used after the activity's
    // layout is set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompactAddActivity_ViewBinding(final CompactAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing under source. castView
    // then checks that the view is a RelativeLayout before assigning it.
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onClick'");
    target.relativeLayoutCommonBackPush = Utils.castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);
    view2131297201 = view;
    // ButterKnife's DebouncingOnClickListener ignores a rapid repeat click and forwards the rest
    // through doClick to the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call and get no listener.
    target.textViewCommonClientTitlePush = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewCommonClientTitlePush'", TextView.class);
    target.editTextCompactNumberAdd = Utils.findRequiredViewAsType(source, R.id.edit_text_compact_number_add, "field 'editTextCompactNumberAdd'", EditText.class);
    target.editTextCompactTitleAdd = Utils.findRequiredViewAsType(source, R.id.edit_text_compact_title_add, "field 'editTextCompactTitleAdd'", EditText.class);
    target.editTextCompactTotalNumberAdd = Utils.findRequiredViewAsType(source, R.id.edit_text_compact_total_number_add, "field 'editTextCompactTotalNumberAdd'", EditText.class);
    // Same find, cast, keep and listen sequence as the back view, for the contract date field.
    view = Utils.findRequiredView(source, R.id.text_view_compact_time, "field 'textViewCompactTime' and method 'onClick'");
    target.textViewCompactTime = Utils.castView(view, R.id.text_view_compact_time, "field 'textViewCompactTime'", TextView.class);
    view2131297827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_compact_limit_time, "field 'textViewCompactLimitTime' and method 'onClick'");
    target.textViewCompactLimitTime = Utils.castView(view, R.id.text_view_compact_limit_time, "field 'textViewCompactLimitTime'", TextView.class);
    view2131297817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save button uses the same onClick and is told apart only by its id there.
    view = Utils.findRequiredView(source, R.id.button_add_rest_work_reason_save, "field 'buttonAddRestWorkReasonSave' and method 'onClick'");
    target.buttonAddRestWorkReasonSave = Utils.castView(view, R.id.button_add_rest_work_reason_save, "field 'buttonAddRestWorkReasonSave'", Button.class);
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textViewCommonBackPush = Utils.findRequiredViewAsType(source, R.id.text_view_common_back_push, "field 'textViewCommonBackPush'", TextView.class);
    target.textViewCompactClientNameAdd = Utils.findRequiredViewAsType(source, R.id.text_view_compact_client_name_add, "field 'textViewCompactClientNameAdd'", TextView.class);
    // The content field is clickable too, and its click starts the permission and file-picker
    // flow.
    view = Utils.findRequiredView(source, R.id.text_view_compact_content_add, "field 'textViewCompactContentAdd' and method 'onClick'");
    target.textViewCompactContentAdd = Utils.castView(view, R.id.text_view_compact_content_add, "field 'textViewCompactContentAdd'", TextView.class);
    view2131297813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompactAddActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means the activity keeps no view references once unbound.
    target.relativeLayoutCommonBackPush = null;
    target.textViewCommonClientTitlePush = null;
    target.editTextCompactNumberAdd = null;
    target.editTextCompactTitleAdd = null;
    target.editTextCompactTotalNumberAdd = null;
    target.textViewCompactTime = null;
    target.textViewCompactLimitTime = null;
    target.buttonAddRestWorkReasonSave = null;
    target.textViewCommonBackPush = null;
    target.textViewCompactClientNameAdd = null;
    target.textViewCompactContentAdd = null;

    // Listeners are removed because each one holds the final target reference passed to the
    // constructor.
    view2131297201.setOnClickListener(null);
    view2131297201 = null;
    view2131297827.setOnClickListener(null);
    view2131297827 = null;
    view2131297817.setOnClickListener(null);
    view2131297817 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131297813.setOnClickListener(null);
    view2131297813 = null;
  }
}
