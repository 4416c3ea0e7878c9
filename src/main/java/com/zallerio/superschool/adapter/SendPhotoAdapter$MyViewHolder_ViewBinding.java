/*
 * Binds and releases the two views of a SendPhotoAdapter.MyViewHolder. The constructor looks up
 * each view by id in the item view and assigns it to the holder, and unbind sets those fields back
 * to null.
 */
package com.zallerio.superschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class SendPhotoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SendPhotoAdapter.MyViewHolder target;

  @UiThread
  public SendPhotoAdapter$MyViewHolder_ViewBinding(SendPhotoAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws an exception naming the field if the id is missing or
    // the view has a different type.
    target.imageGridView = Utils.findRequiredViewAsType(source, R.id.image_grid_view, "field 'imageGridView'", ImageView.class);
    target.textViewDeletePhoto = Utils.findRequiredViewAsType(source, R.id.text_view_delete_photo, "field 'textViewDeletePhoto'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendPhotoAdapter.MyViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageGridView = null;
    target.textViewDeletePhoto = null;
  }
}
