/*
 * Attaches the title, star and chip views of a single-choice row in ClientAddMultiRecyclerAdapter
 * to the fields of its holder, and can detach them. The chip view is a MultiLineChooseLayout, the
 * same class the multi-choice row uses, with another id. The constructor fills the fields by id,
 * and unbind clears them once.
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

public class ClientAddMultiRecyclerAdapter$MyViewHolderSingleChoose_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; unbind sets it to null, and that null is how a repeated call
   * is detected.
   */
  private ClientAddMultiRecyclerAdapter.MyViewHolderSingleChoose target;

  @UiThread
  public ClientAddMultiRecyclerAdapter$MyViewHolderSingleChoose_ViewBinding(
      ClientAddMultiRecyclerAdapter.MyViewHolderSingleChoose target, View source) {
    this.target = target;

    target.textViewTypeSingleChooseFileName = Utils.findRequiredViewAsType(source, R.id.text_view_type_single_choose_file_name, "field 'textViewTypeSingleChooseFileName'", TextView.class);
    target.textViewTypeSingleChooseStar = Utils.findRequiredViewAsType(source, R.id.text_view_type_single_choose_star, "field 'textViewTypeSingleChooseStar'", TextView.class);
    // The lookup fails with the field name if the id is absent or is not a MultiLineChooseLayout.
    target.multiLineChooseLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout_type_single_choose, "field 'multiLineChooseLayout'", MultiLineChooseLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientAddMultiRecyclerAdapter.MyViewHolderSingleChoose target = this.target;
    // A repeated unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTypeSingleChooseFileName = null;
    target.textViewTypeSingleChooseStar = null;
    target.multiLineChooseLayout = null;
  }
}
