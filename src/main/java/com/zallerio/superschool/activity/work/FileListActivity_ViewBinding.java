/*
 * Connects FileListActivity's annotated view fields to views in its layout and sends clicks on the
 * back area, the upload label and the back-choose label to the activity's onClick. The constructor
 * does all the binding and unbind undoes it, clearing the fields and the click listeners.
 */
package com.zallerio.superschool.activity.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class FileListActivity_ViewBinding implements Unbinder {
  private FileListActivity target;

  private View relativeLayoutCommonBackView;

  private View textViewBackChooseView;

  private View textViewCommonClientAddView;

  @UiThread
  public FileListActivity_ViewBinding(FileListActivity target) {
    // Looks the views up in the activity's decor view, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileListActivity_ViewBinding(final FileListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout. The view is kept in a field so
    // that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back, "field 'relativeLayoutCommonBack' and method 'onClick'");
    target.relativeLayoutCommonBack = Utils.castView(view, R.id.relative_layout_common_back, "field 'relativeLayoutCommonBack'", RelativeLayout.class);
    relativeLayoutCommonBackView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap runs onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no click handler and are only cast and assigned.
    target.linearLayoutPath = Utils.findRequiredViewAsType(source, R.id.layout_path, "field 'linearLayoutPath'", LinearLayout.class);
    target.textViewChoosePath = Utils.findRequiredViewAsType(source, R.id.text_view_choose_path, "field 'textViewChoosePath'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_view_back_choose, "field 'textViewChooseBack' and method 'onClick'");
    target.textViewChooseBack = Utils.castView(view, R.id.text_view_back_choose, "field 'textViewChooseBack'", TextView.class);
    textViewBackChooseView = view;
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
    target.listViewFileList = Utils.findRequiredViewAsType(source, R.id.list_view_file_list, "field 'listViewFileList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileListActivity target = this.target;
    // Unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutCommonBack = null;
    target.linearLayoutPath = null;
    target.textViewChoosePath = null;
    target.textViewChooseBack = null;
    target.textViewCommonClientTitle = null;
    target.textViewCommonClientAdd = null;
    target.listViewFileList = null;

    // Removing the listeners drops their reference to the activity along with the view references.
    relativeLayoutCommonBackView.setOnClickListener(null);
    relativeLayoutCommonBackView = null;
    textViewBackChooseView.setOnClickListener(null);
    textViewBackChooseView = null;
    textViewCommonClientAddView.setOnClickListener(null);
    textViewCommonClientAddView = null;
  }
}
