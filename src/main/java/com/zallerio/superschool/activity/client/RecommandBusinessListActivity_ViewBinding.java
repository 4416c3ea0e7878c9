/*
 * Connects RecommandBusinessListActivity to its layout with Butter Knife. The constructor finds
 * the header, list and refresh views under the root, stores them in the activity's fields, and
 * wires the back and add views to its onClick. unbind clears them again. List row clicks are not
 * set here; the activity sets them in getListData after a successful load.
 */
package com.zallerio.superschool.activity.client;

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

public class RecommandBusinessListActivity_ViewBinding implements Unbinder {
  private RecommandBusinessListActivity target;

  private View relativeLayoutCommonBackView;

  private View textViewCommonClientAddView;

  @UiThread
  public RecommandBusinessListActivity_ViewBinding(RecommandBusinessListActivity activity) {
    // With only the activity given, its window's decor view is the root searched.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public RecommandBusinessListActivity_ViewBinding(
      final RecommandBusinessListActivity target, View source) {
    this.target = target;

    View view;
    // Found and then cast separately because the view is both a field and a click target; a
    // missing id throws with the quoted text in the message.
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back, "field 'relativeLayoutCommonBack' and method 'onClick'");
    target.relativeLayoutCommonBack = Utils.castView(view, R.id.relative_layout_common_back, "field 'relativeLayoutCommonBack'", RelativeLayout.class);
    relativeLayoutCommonBackView = view;
    // Debounced, so a quick double tap on back or add calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textViewCommonClientTitle = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title, "field 'textViewCommonClientTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_view_common_client_add, "field 'textViewCommonClientAdd' and method 'onClick'");
    target.textViewCommonClientAdd = Utils.castView(view, R.id.text_view_common_client_add, "field 'textViewCommonClientAdd'", TextView.class);
    textViewCommonClientAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listViewRecommendList = Utils.findRequiredViewAsType(source, R.id.list_view_recommend_list, "field 'listViewRecommendList'", ListView.class);
    target.xrefreshViewRecommendList = Utils.findRequiredViewAsType(source, R.id.xrefresh_view_recommend_list, "field 'xrefreshViewRecommendList'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommandBusinessListActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutCommonBack = null;
    target.textViewCommonClientTitle = null;
    target.textViewCommonClientAdd = null;
    target.listViewRecommendList = null;
    target.xrefreshViewRecommendList = null;

    // Removing the listeners drops the views' references to this binding and through it to the
    // activity.
    relativeLayoutCommonBackView.setOnClickListener(null);
    relativeLayoutCommonBackView = null;
    textViewCommonClientAddView.setOnClickListener(null);
    textViewCommonClientAddView = null;
  }
}
