/*
 * Looks up three views in an activity's already-inflated layout, stores them into the activity's
 * fields, and routes clicks on the back layout to the activity's onClickBack. The constructor must
 * run after the activity's content view is set, and unbind must run at most once, after which the
 * activity's fields are null again and the back view no longer calls the activity.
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

import com.zallerio.superschool.R;

public class ClientAddClientActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private ClientAddClientActivity target;

  /**
   * Held only so unbind can detach the click listener from the same view instance it was attached
   * to.
   */
  private View view2131297201;

  @UiThread
  public ClientAddClientActivity_ViewBinding(ClientAddClientActivity target) {
    // Searches the window's decor view, so every required id must already be in the inflated
    // layout, or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientAddClientActivity_ViewBinding(final ClientAddClientActivity target, View source) {
    this.target = target;

    View view;
    target.listViewAddClient = Utils.findRequiredViewAsType(source, R.id.recycler_view_add_client, "field 'listViewAddClient'", ListView.class);
    // Looked up as a plain View first so the same reference can be cast for the field and also get
    // the listener.
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onClickBack'");
    target.relativeLayoutCommonBackPush = Utils.castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);
    view2131297201 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one is
    // handled, so one rapid double tap gives a single onClickBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    target.textViewCommonClientTitlePush = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewCommonClientTitlePush'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientAddClientActivity target = this.target;
    // A second unbind throws instead of silently passing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listViewAddClient = null;
    target.relativeLayoutCommonBackPush = null;
    target.textViewCommonClientTitlePush = null;

    // Clearing the listener drops the anonymous class's hold on the activity, so the view no
    // longer keeps it reachable.
    view2131297201.setOnClickListener(null);
    view2131297201 = null;
  }
}
