/*
 * Attaches the three views of a big-text row in ClientAddMultiRecyclerAdapter to the fields of its
 * holder, and can detach them later. The constructor finds each view by id in the inflated row and
 * stores it on the holder. unbind clears the same fields and may run only once per binding.
 */
package com.zallerio.superschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class ClientAddMultiRecyclerAdapter$MyViewHolderBig_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ClientAddMultiRecyclerAdapter.MyViewHolderBig target;

  @UiThread
  public ClientAddMultiRecyclerAdapter$MyViewHolderBig_ViewBinding(
      ClientAddMultiRecyclerAdapter.MyViewHolderBig target, View source) {
    this.target = target;

    // With ButterKnife's findRequiredViewAsType, a missing id or a view of another type ends in an
    // exception that names the field given in the string.
    target.textViewTypeBigTextFileName = Utils.findRequiredViewAsType(source, R.id.text_view_type_big_text_file_name, "field 'textViewTypeBigTextFileName'", TextView.class);
    target.textViewTypeBigTextStar = Utils.findRequiredViewAsType(source, R.id.text_view_type_big_text_star, "field 'textViewTypeBigTextStar'", TextView.class);
    target.editExtTypeBigTextValue = Utils.findRequiredViewAsType(source, R.id.edit_ext_type_big_text_value, "field 'editExtTypeBigTextValue'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientAddMultiRecyclerAdapter.MyViewHolderBig target = this.target;
    // A repeated unbind fails here instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTypeBigTextFileName = null;
    target.textViewTypeBigTextStar = null;
    target.editExtTypeBigTextValue = null;
  }
}
