/*
 * Connects the views of a MyBusinessClientListActivity screen to that activity's fields, and sends
 * clicks on five container layouts to its onViewClicked method. The constructor finds each view by
 * resource id under a root view, checks its type, and stores it on the target. It also keeps each
 * clickable layout in a private field. unbind later clears the activity's fields and uses those
 * saved references to detach every listener. Binding must happen after the layout is in place, and
 * unbind may run only once.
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

public class MyBusinessClientListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null also marks the binding as
   * already cleared.
   */
  private MyBusinessClientListActivity target;

  /**
   * Holds the back layout so unbind can remove its click listener. The four view fields below
   * serve the same purpose for the type, level, search and sort layouts.
   */
  private View view2131297201;

  private View view2131297145;

  private View view2131297144;

  private View view2131297143;

  private View view2131297146;

  /**
   * Binds against the activity's window decor view, so setContentView must already have run or the
   * required lookups below throw.
   */
  @UiThread
  public MyBusinessClientListActivity_ViewBinding(MyBusinessClientListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws with its quoted description if the id is missing under source, and
   * each cast throws if the view has another class. A layout change therefore fails at bind time
   * instead of as a later NullPointerException.
   */
  @UiThread
  public MyBusinessClientListActivity_ViewBinding(final MyBusinessClientListActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view between lookup, cast and listener setup.
    View view;
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onViewClicked'");
    target.relativeLayoutCommonBackPush = Utils.castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);
    view2131297201 = view;
    // The debouncing listener ignores further clicks until the main thread has cycled once, so a
    // fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five layouts share this one handler and the clicked view is passed on, so
        // onViewClicked itself must tell them apart.
        target.onViewClicked(p0);
      }
    });
    // Views that only display or hold data need a lookup and type check but no listener, so no
    // reference to them is kept here.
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
   * Clears the target reference first so a repeated call fails at once. It then nulls the
   * activity's view fields and finally detaches the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyBusinessClientListActivity target = this.target;
    // A second call throws IllegalStateException instead of silently running again.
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

    // The activity's own fields are already null by this point, so the saved view references are
    // what let the anonymous listeners, which capture the activity, be removed from the views.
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
