/*
 * Attaches the title, star and chip views of a multi-choice row in ClientAddMultiRecyclerAdapter
 * to the fields of its holder, and can detach them later. The chip view is a MultiLineChooseLayout
 * from the multilinechooselib library. The constructor fills the fields from the inflated row, and
 * unbind empties them and is allowed only once.
 */
package com.zallerio.superschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ihidea.multilinechooselib.MultiLineChooseLayout;
import com.zallerio.superschool.R;

public class ClientAddMultiRecyclerAdapter$MyViewHolderMultiChoose_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; unbind sets it to null to mark the binding as finished.
   */
  private ClientAddMultiRecyclerAdapter.MyViewHolderMultiChoose target;

  @UiThread
  public ClientAddMultiRecyclerAdapter$MyViewHolderMultiChoose_ViewBinding(
      ClientAddMultiRecyclerAdapter.MyViewHolderMultiChoose target, View source) {
    this.target = target;

    target.textViewTypeCheckBoxFileName = Utils.findRequiredViewAsType(source, R.id.text_view_type_check_box_file_name, "field 'textViewTypeCheckBoxFileName'", TextView.class);
    target.textViewTypeCheckBoxStar = Utils.findRequiredViewAsType(source, R.id.text_view_type_check_box_star, "field 'textViewTypeCheckBoxStar'", TextView.class);
    // The layout id says flowLayout, but the view must be a MultiLineChooseLayout, or the lookup
    // fails with the field name in its message.
    target.multiLineChooseLayoutMultiline = Utils.findRequiredViewAsType(source, R.id.flowLayout_type_multiline_choose, "field 'multiLineChooseLayoutMultiline'", MultiLineChooseLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientAddMultiRecyclerAdapter.MyViewHolderMultiChoose target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTypeCheckBoxFileName = null;
    target.textViewTypeCheckBoxStar = null;
    target.multiLineChooseLayoutMultiline = null;
  }
}
