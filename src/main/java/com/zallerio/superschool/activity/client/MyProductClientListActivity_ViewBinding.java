/*
 * Connects the views of a MyProductClientListActivity screen to its fields, and routes clicks on
 * five container layouts to its onViewClicked handler. The constructor looks up every view by id
 * under a root view, checks its class, and assigns it to the target. It also remembers the
 * clickable layouts privately so their listeners can be detached later. unbind reverses the wiring
 * and may be called only once.
 */
package com.zallerio.superschool.activity.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.zallerio.superschool.R;

public class MyProductClientListActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; nulled by unbind, which uses that null to detect a repeated call.
   */
  private MyProductClientListActivity target;

  /**
   * Saved so unbind can detach this layout's listener after the activity's matching field is
   * cleared. The next four view fields do the same for the other clickable layouts.
   */
  private View view2131297201;

  private View view2131297145;

  private View view2131297144;

  private View view2131297143;

  private View view2131297146;

  /**
   * Uses the activity's decor view as the root, so the content view must be set before this runs.
   */
  @UiThread
  public MyProductClientListActivity_ViewBinding(MyProductClientListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If an id is absent, the required lookup throws an exception naming the field. If the view has
   * a different class, the cast throws. Either way, a mismatch shows up immediately at binding.
   */
  @UiThread
  public MyProductClientListActivity_ViewBinding(final MyProductClientListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onViewClicked'");
    target.relativeLayoutCommonBackPush = Utils.castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);
    view2131297201 = view;
    // Debouncing drops repeated clicks until the next main-thread pass, so one rapid double tap
    // produces a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same handler serves all five layouts and receives the clicked view, so it must
        // distinguish them itself.
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are only found and type-checked, so no private reference is kept for
    // them.
    target.textViewCommonClientTitlePush = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewCommonClientTitlePush'", TextView.class);
    target.textViewClientListTypeSpecialRight = Utils.findRequiredViewAsType(source, R.id.text_view_client_list_type_special_right, "field 'textViewClientListTypeSpecialRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_client_list_type_special, "field 'relativeClientListTypeSpecial' and method 'onViewClicked'");
    target.relativeClientListTypeSpecial = Utils.castView(view, R.id.relative_client_list_type_special, "field 'relativeClientListTypeSpecial'", RelativeLayout.class);
    view2131297145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewClientListTypeLevelSpecialRight = Utils.findRequiredViewAsType(source, R.id.text_view_client_list_type_level_special_right, "field 'textViewClientListTypeLevelSpecialRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_client_list_type_level_special, "field 'relativeClientListTypeLevelSpecial' and method 'onViewClicked'");
    target.relativeClientListTypeLevelSpecial = Utils.castView(view, R.id.relative_client_list_type_level_special, "field 'relativeClientListTypeLevelSpecial'", RelativeLayout.class);
    view2131297144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTextTitleSearchClientListSpecial = Utils.findRequiredViewAsType(source, R.id.edit_text_title_search_client_list_special, "field 'editTextTitleSearchClientListSpecial'", EditText.class);
    view = Utils.findRequiredView(source, R.id.relative_client_list_search_special, "field 'relativeClientListSearchSpecial' and method 'onViewClicked'");
    target.relativeClientListSearchSpecial = Utils.castView(view, R.id.relative_client_list_search_special, "field 'relativeClientListSearchSpecial'", RelativeLayout.class);
    view2131297143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewClientLeftSortSpecial = Utils.findRequiredViewAsType(source, R.id.text_view_client_left_sort_special, "field 'textViewClientLeftSortSpecial'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_client_sort_special, "field 'relativeClientSortSpecial' and method 'onViewClicked'");
    target.relativeClientSortSpecial = Utils.castView(view, R.id.relative_client_sort_special, "field 'relativeClientSortSpecial'", RelativeLayout.class);
    view2131297146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listViewClientSpecial = Utils.findRequiredViewAsType(source, R.id.list_view_client_special, "field 'listViewClientSpecial'", ListView.class);
    target.refreshViewClientSpecial = Utils.findRequiredViewAsType(source, R.id.refresh_view_client_special, "field 'refreshViewClientSpecial'", XRefreshView.class);
    target.textViewClientListSpecialType = Utils.findRequiredViewAsType(source, R.id.text_view_client_list_special_type, "field 'textViewClientListSpecialType'", TextView.class);
    target.textViewClientListTypeLevelSpecial = Utils.findRequiredViewAsType(source, R.id.text_view_client_list_type_level_special, "field 'textViewClientListTypeLevelSpecial'", TextView.class);
  }

  /**
   * Order matters here: the target is cleared first so a second call fails fast, then the
   * activity's fields are cleared, then the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyProductClientListActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutCommonBackPush = null;
    target.textViewCommonClientTitlePush = null;
    target.textViewClientListTypeSpecialRight = null;
    target.relativeClientListTypeSpecial = null;
    target.textViewClientListTypeLevelSpecialRight = null;
    target.relativeClientListTypeLevelSpecial = null;
    target.editTextTitleSearchClientListSpecial = null;
    target.relativeClientListSearchSpecial = null;
    target.textViewClientLeftSortSpecial = null;
    target.relativeClientSortSpecial = null;
    target.listViewClientSpecial = null;
    target.refreshViewClientSpecial = null;
    target.textViewClientListSpecialType = null;
    target.textViewClientListTypeLevelSpecial = null;

    // Detaching the listeners removes the views' hold on the activity, which each anonymous
    // listener captures. The private references are needed because the activity's fields were
    // nulled above.
    view2131297201.setOnClickListener(null);
    view2131297201 = null;
    view2131297145.setOnClickListener(null);
    view2131297145 = null;
    view2131297144.setOnClickListener(null);
    view2131297144 = null;
    view2131297143.setOnClickListener(null);
    view2131297143 = null;
    view2131297146.setOnClickListener(null);
    view2131297146 = null;
  }
}
