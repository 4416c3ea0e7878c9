/*
 * Wires ClientFragmentClient's view fields and click handling to an inflated layout through
 * ButterKnife. The constructor looks up each required id in the source view, casts it to the
 * declared widget type and assigns it to the target's field. The back and add containers both
 * forward clicks to target.onViewClicked with the clicked view, so the fragment must tell them
 * apart by the view it receives. unbind may run only once after construction: it nulls the fields
 * and detaches the listeners from the views kept in this object.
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

import com.zallerio.superschool.R;

public class ClientFragmentClient_ViewBinding implements Unbinder {
  private ClientFragmentClient target;

  /**
   * Kept only so unbind can detach the click listener from the back container; the target's own
   * field is nulled separately.
   */
  private View relativeLayoutBackView;

  private View relativeLayoutAddView;

  @UiThread
  public ClientFragmentClient_ViewBinding(final ClientFragmentClient target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and castView throws if the view there
    // is not a RelativeLayout, so a layout mismatch fails at binding time rather than later.
    view = Utils.findRequiredView(source, R.id.linear_layout_back, "field 'relativeLayoutBack' and method 'onViewClicked'");
    target.relativeLayoutBack = Utils.castView(view, R.id.linear_layout_back, "field 'relativeLayoutBack'", RelativeLayout.class);
    relativeLayoutBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_client_title_bar_add, "field 'relativeLayoutAdd' and method 'onViewClicked'");
    target.relativeLayoutAdd = Utils.castView(view, R.id.relative_client_title_bar_add, "field 'relativeLayoutAdd'", RelativeLayout.class);
    relativeLayoutAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views have no click handler, so only their fields are set and no view reference
    // is kept here.
    target.listViewClientDetailNew = Utils.findRequiredViewAsType(source, R.id.list_view_client_detail_new, "field 'listViewClientDetailNew'", ListView.class);
    target.textViewAdd = Utils.findRequiredViewAsType(source, R.id.text_view_client_title_bar_add, "field 'textViewAdd'", TextView.class);
    target.relativeLayoutTitle = Utils.findRequiredViewAsType(source, R.id.fragment_client_child_title_new, "field 'relativeLayoutTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientFragmentClient target = this.target;
    // Clearing target before anything else makes a second call fail here instead of dereferencing
    // the view references nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutBack = null;
    target.relativeLayoutAdd = null;
    target.listViewClientDetailNew = null;
    target.textViewAdd = null;
    target.relativeLayoutTitle = null;

    relativeLayoutBackView.setOnClickListener(null);
    relativeLayoutBackView = null;
    relativeLayoutAddView.setOnClickListener(null);
    relativeLayoutAddView = null;
  }
}
