/*
 * Attaches the views of a normal-text row in ClientAddMultiRecyclerAdapter to the fields of its
 * holder: the title, the required-field star and the EditText. The constructor fills the fields by
 * id from the inflated row. unbind sets them back to null and may be called only once.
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

public class ClientAddMultiRecyclerAdapter$MyViewHolderNormal_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; set to null by unbind so that a later call can be refused.
   */
  private ClientAddMultiRecyclerAdapter.MyViewHolderNormal target;

  @UiThread
  public ClientAddMultiRecyclerAdapter$MyViewHolderNormal_ViewBinding(
      ClientAddMultiRecyclerAdapter.MyViewHolderNormal target, View source) {
    this.target = target;

    // Each lookup needs the id in the row layout and the expected view class; otherwise it throws
    // with the quoted field name.
    target.textViewTypeNormalTextFileName = Utils.findRequiredViewAsType(source, R.id.text_view_type_normal_text_file_name, "field 'textViewTypeNormalTextFileName'", TextView.class);
    target.textViewTypeNormalTextStar = Utils.findRequiredViewAsType(source, R.id.text_view_type_normal_text_star, "field 'textViewTypeNormalTextStar'", TextView.class);
    target.editExtTypeNormalTextValue = Utils.findRequiredViewAsType(source, R.id.edit_ext_type_normal_text_value, "field 'editExtTypeNormalTextValue'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientAddMultiRecyclerAdapter.MyViewHolderNormal target = this.target;
    // The check guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTypeNormalTextFileName = null;
    target.textViewTypeNormalTextStar = null;
    target.editExtTypeNormalTextValue = null;
  }
}
