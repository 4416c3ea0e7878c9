/*
 * Links the two annotated fields of FollowDetailAdapter.MyViewHolder to their views by id when the
 * holder calls ButterKnife.bind, and clears them again in unbind.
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

public class FollowDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FollowDetailAdapter.MyViewHolder target;

  @UiThread
  public FollowDetailAdapter$MyViewHolder_ViewBinding(FollowDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.imageGridView = Utils.findRequiredViewAsType(source, R.id.image_grid_view, "field 'imageGridView'", ImageView.class);
    target.textViewDeletePhoto = Utils.findRequiredViewAsType(source, R.id.text_view_delete_photo, "field 'textViewDeletePhoto'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowDetailAdapter.MyViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageGridView = null;
    target.textViewDeletePhoto = null;
  }
}
