/*
 * Binds PhoneListActivity's annotated fields to views under a source view. Taps on the back
 * layout, the select-all text and the import text go to onViewClicked, which tells them apart by
 * view id. The one-argument constructor searches the window's decor view, so the activity's
 * content view has to be set before binding. Each clickable view is also kept in a field of its
 * own, so unbind can remove its listener after the activity's fields are nulled. unbind can run
 * only once.
 */
package com.zallerio.superschool.activity.phonelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class PhoneListActivity_ViewBinding implements Unbinder {
  private PhoneListActivity target;

  private View relativeLayoutCommonBackPhoneView;
  private View textPhoneListLeftView;
  private View textPhoneListRightView;

  @UiThread
  public PhoneListActivity_ViewBinding(PhoneListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneListActivity_ViewBinding(final PhoneListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_phone, "field 'relativeLayoutCommonBackPhone' and method 'onViewClicked'");
    target.relativeLayoutCommonBackPhone = Utils.castView(view, R.id.relative_layout_common_back_phone, "field 'relativeLayoutCommonBackPhone'", RelativeLayout.class);
    relativeLayoutCommonBackPhoneView = view;
    // DebouncingOnClickListener ignores a click delivered before the main thread has finished the
    // pass that handled the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.textViewCommonEdit = Utils.findRequiredViewAsType(source, R.id.text_view_common_edit, "field 'textViewCommonEdit'", TextView.class);
    target.relativeLayoutCommonEdit = Utils.findRequiredViewAsType(source, R.id.relative_layout_common_edit, "field 'relativeLayoutCommonEdit'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.text_phone_list_left, "field 'textPhoneListLeft' and method 'onViewClicked'");
    target.textPhoneListLeft = Utils.castView(view, R.id.text_phone_list_left, "field 'textPhoneListLeft'", TextView.class);
    textPhoneListLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_phone_list_right, "field 'textPhoneListRight' and method 'onViewClicked'");
    target.textPhoneListRight = Utils.castView(view, R.id.text_phone_list_right, "field 'textPhoneListRight'", TextView.class);
    textPhoneListRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listViewPhoneList = Utils.findRequiredViewAsType(source, R.id.list_view_phone_list, "field 'listViewPhoneList'", ListView.class);
    // The SearchView is looked up by the id scrollView_home, and the cast is checked. The layout
    // must keep a SearchView under that id, or binding fails here.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.scrollView_home, "field 'searchView'", SearchView.class);
    target.list_view_phone_search_list = Utils.findRequiredViewAsType(source, R.id.list_view_phone_search_list, "field 'list_view_phone_search_list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneListActivity target = this.target;
    // Without this check, a second call would reach the nulled view fields below and fail there
    // instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutCommonBackPhone = null;
    target.textViewCommonEdit = null;
    target.relativeLayoutCommonEdit = null;
    target.textPhoneListLeft = null;
    target.textPhoneListRight = null;
    target.listViewPhoneList = null;
    target.searchView = null;
    target.list_view_phone_search_list = null;

    // Listeners are removed through the saved view references, because the activity's own fields
    // were set to null just above.
    relativeLayoutCommonBackPhoneView.setOnClickListener(null);
    relativeLayoutCommonBackPhoneView = null;
    textPhoneListLeftView.setOnClickListener(null);
    textPhoneListLeftView = null;
    textPhoneListRightView.setOnClickListener(null);
    textPhoneListRightView = null;
  }
}
