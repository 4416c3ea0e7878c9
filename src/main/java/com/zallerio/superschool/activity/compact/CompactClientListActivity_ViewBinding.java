/*
 * Connects a CompactClientListActivity to its views: it finds and casts five required views under
 * a root, and sends clicks on the back view and the add view to target.onClick. unbind nulls the
 * activity's view fields and removes both listeners through the references kept here.
 */
package com.zallerio.superschool.activity.compact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.zallerio.superschool.R;

public class CompactClientListActivity_ViewBinding implements Unbinder {
  private CompactClientListActivity target;

  /**
   * Holds the back view and the add view so unbind can remove their listeners after target is
   * cleared.
   */
  private View view2131297198;

  private View view2131297798;

  @UiThread
  public CompactClientListActivity_ViewBinding(CompactClientListActivity target) {
    // Uses the window's decor view as root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompactClientListActivity_ViewBinding(final CompactClientListActivity target, View source) {
    this.target = target;

    View view;
    // The list, refresh view and title have no click handler, so each is simply looked up and
    // cast.
    target.listViewCompactList = Utils.findRequiredViewAsType(source, R.id.list_view_compact_list_client, "field 'listViewCompactList'", ListView.class);
    target.xrefreshViewCompactList = Utils.findRequiredViewAsType(source, R.id.xrefresh_view_compact_list_client, "field 'xrefreshViewCompactList'", XRefreshView.class);
    target.textViewCommonClientTitle = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title, "field 'textViewCommonClientTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back, "field 'relativeLayoutCommonBack' and method 'onClick'");
    target.relativeLayoutCommonBack = Utils.castView(view, R.id.relative_layout_common_back, "field 'relativeLayoutCommonBack'", RelativeLayout.class);
    view2131297198 = view;
    // The debouncing listener drops a rapid repeat click before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_common_client_add, "field 'textViewCommonClientAdd' and method 'onClick'");
    target.textViewCommonClientAdd = Utils.castView(view, R.id.text_view_common_client_add, "field 'textViewCommonClientAdd'", TextView.class);
    view2131297798 = view;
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
    CompactClientListActivity target = this.target;
    // Fails on a second call, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listViewCompactList = null;
    target.xrefreshViewCompactList = null;
    target.textViewCommonClientTitle = null;
    target.relativeLayoutCommonBack = null;
    target.textViewCommonClientAdd = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity.
    view2131297198.setOnClickListener(null);
    view2131297198 = null;
    view2131297798.setOnClickListener(null);
    view2131297798 = null;
  }
}
