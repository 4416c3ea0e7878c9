/*
 * Links ZoneSelfSchoolFragment's refresh view, list view and no-school text view to the views
 * found by id under the given root view. unbind nulls all three fields and the stored target, so
 * the binding can be released once only; a second call throws.
 */
package com.zallerio.superschool.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.zallerio.superschool.R;

public class ZoneSelfSchoolFragment_ViewBinding implements Unbinder {
  private ZoneSelfSchoolFragment target;

  @UiThread
  public ZoneSelfSchoolFragment_ViewBinding(ZoneSelfSchoolFragment target, View source) {
    this.target = target;

    // Each lookup fails immediately if the id is absent from source or the view's type does not
    // match.
    target.refreshViewClient = Utils.findRequiredViewAsType(source, R.id.refresh_view_zone_fragment, "field 'refreshViewClient'", XRefreshView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view_zone, "field 'listView'", ListView.class);
    target.tv_no_school = Utils.findRequiredViewAsType(source, R.id.tv_no_school, "field 'tv_no_school'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZoneSelfSchoolFragment target = this.target;
    // Target is nulled on the first unbind, so calling unbind again reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshViewClient = null;
    target.listView = null;
    // After this, onResume must not run before a new binding, because it touches tv_no_school and
    // refreshViewClient.
    target.tv_no_school = null;
  }
}
