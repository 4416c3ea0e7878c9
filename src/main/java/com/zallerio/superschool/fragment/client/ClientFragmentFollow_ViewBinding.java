/*
 * Attaches ClientFragmentFollow's list, title, add button, refresh view and back container to an
 * inflated layout through ButterKnife, throwing at construction if an id is missing or its view
 * has the wrong type. The add text view calls onViewClicked and the back container calls onClick,
 * both without arguments and through debounced listeners. The two clickable views are kept so
 * unbind can remove their listeners; unbind may run only once and nulls all five fields on the
 * fragment.
 */
package com.zallerio.superschool.fragment.client;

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

public class ClientFragmentFollow_ViewBinding implements Unbinder {
  private ClientFragmentFollow target;

  /**
   * Held only so unbind can remove the add button's click listener.
   */
  private View textViewCommonClientAddView;

  private View relativeLayoutBackView;

  @UiThread
  public ClientFragmentFollow_ViewBinding(final ClientFragmentFollow target, View source) {
    this.target = target;

    View view;
    // Views without handlers are found and cast in one step, and no reference to them is kept
    // here.
    target.listViewClientFollow = Utils.findRequiredViewAsType(source, R.id.list_view_client_follow, "field 'listViewClientFollow'", ListView.class);
    target.textViewCommonClientTitle = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title, "field 'textViewCommonClientTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_view_common_client_add, "field 'textViewCommonClientAdd' and method 'onViewClicked'");
    target.textViewCommonClientAdd = Utils.castView(view, R.id.text_view_common_client_add, "field 'textViewCommonClientAdd'", TextView.class);
    textViewCommonClientAddView = view;
    // The clicked view is discarded because onViewClicked takes no parameters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.xrefreshViewClientFollow = Utils.findRequiredViewAsType(source, R.id.xrefresh_view_client_follow, "field 'xrefreshViewClientFollow'", XRefreshView.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back, "field 'relativeLayoutBack' and method 'onClick'");
    target.relativeLayoutBack = Utils.castView(view, R.id.relative_layout_common_back, "field 'relativeLayoutBack'", RelativeLayout.class);
    relativeLayoutBackView = view;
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
    ClientFragmentFollow target = this.target;
    // A second unbind fails here, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listViewClientFollow = null;
    target.textViewCommonClientTitle = null;
    target.textViewCommonClientAdd = null;
    target.xrefreshViewClientFollow = null;
    target.relativeLayoutBack = null;

    // Listeners are detached from the stored views rather than through the target, whose fields
    // were just nulled.
    textViewCommonClientAddView.setOnClickListener(null);
    textViewCommonClientAddView = null;
    relativeLayoutBackView.setOnClickListener(null);
    relativeLayoutBackView = null;
  }
}
