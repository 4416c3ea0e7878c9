/*
 * Connects CompanyNewsActivity's annotated fields and its back-button handler to the layout's
 * views, and unbind releases them again.
 */
package com.zallerio.superschool.activity.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.zallerio.superschool.R;

public class CompanyNewsActivity_ViewBinding implements Unbinder {
  private CompanyNewsActivity target;

  /**
   * Kept so unbind can detach the click listener from the back button view.
   */
  private View view2131297201;

  @UiThread
  public CompanyNewsActivity_ViewBinding(CompanyNewsActivity target) {
    // With no source given, views are looked up under the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyNewsActivity_ViewBinding(final CompanyNewsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception that names the field when the id is missing or the
    // view has a different type.
    target.editTextCommonAddressAndSearchTitle = Utils.findRequiredViewAsType(source, R.id.edit_text_common, "field 'editTextCommonAddressAndSearchTitle'", EditText.class);
    target.relativeLayoutCommonAddressAndSearchTitle = Utils.findRequiredViewAsType(source, R.id.relative_layout_common_address_and_search_title, "field 'relativeLayoutCommonAddressAndSearchTitle'", LinearLayout.class);
    target.listViewNews = Utils.findRequiredViewAsType(source, R.id.list_view_company_news, "field 'listViewNews'", ListView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefresh_view_company_news, "field 'xRefreshView'", XRefreshView.class);
    target.textViewCommonClientTitlePush = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewCommonClientTitlePush'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "method 'onClick'");
    view2131297201 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on a handled one, so rapid
    // taps finish the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyNewsActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextCommonAddressAndSearchTitle = null;
    target.relativeLayoutCommonAddressAndSearchTitle = null;
    target.listViewNews = null;
    target.xRefreshView = null;
    target.textViewCommonClientTitlePush = null;

    // Removing the listener drops its captured reference to the activity.
    view2131297201.setOnClickListener(null);
    view2131297201 = null;
  }
}
