/*
 * Finds the three annotated views of ClientChangeActivity in a root view and assigns them to its
 * fields. The root view is the window's decor view unless one is passed in. The back layout's
 * clicks go to onClick through a debouncing listener. unbind clears the fields and the listener
 * and throws if it runs a second time.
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

public class ClientChangeActivity_ViewBinding implements Unbinder {
  private ClientChangeActivity target;
  /**
   * Keeps the back view so that unbind can remove its click listener.
   */
  private View view7f0903b1;
  @UiThread
  public ClientChangeActivity_ViewBinding(ClientChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientChangeActivity_ViewBinding(final ClientChangeActivity target, View source) {
    this.target = target;

    View view;
    target.listViewChangeClient = Utils
        .findRequiredViewAsType(source, R.id.recycler_view_change_client, "field 'listViewChangeClient'", ListView.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onClick'");
    target.relativeLayoutCommonBackPush = Utils
        .castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);
    view7f0903b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.textViewCommonClientTitlePush = Utils
        .findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewCommonClientTitlePush'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientChangeActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listViewChangeClient = null;
    target.relativeLayoutCommonBackPush = null;
    target.textViewCommonClientTitlePush = null;

    view7f0903b1.setOnClickListener(null);
    view7f0903b1 = null;
  }
}
