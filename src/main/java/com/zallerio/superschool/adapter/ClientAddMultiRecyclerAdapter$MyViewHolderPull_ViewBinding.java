/*
 * Attaches the five views of a popup-or-date row in ClientAddMultiRecyclerAdapter to the fields of
 * its holder, and can detach them. These are the title, the star, the text that shows the current
 * choice, one more TextView and the RelativeLayout the adapter uses as the click target. The
 * constructor looks each one up by id. unbind nulls them and is allowed only once.
 */
package com.zallerio.superschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class ClientAddMultiRecyclerAdapter$MyViewHolderPull_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; set to null by unbind.
   */
  private ClientAddMultiRecyclerAdapter.MyViewHolderPull target;

  @UiThread
  public ClientAddMultiRecyclerAdapter$MyViewHolderPull_ViewBinding(
      ClientAddMultiRecyclerAdapter.MyViewHolderPull target, View source) {
    this.target = target;

    target.textViewTypePullFileName = Utils.findRequiredViewAsType(source, R.id.text_view_type_pull_file_name, "field 'textViewTypePullFileName'", TextView.class);
    target.textViewTypePullStar = Utils.findRequiredViewAsType(source, R.id.text_view_type_pull_star, "field 'textViewTypePullStar'", TextView.class);
    // The adapter stores its placeholder text in the tag of this view, and writes the chosen value
    // into it.
    target.textViewTypePullChoiceName = Utils.findRequiredViewAsType(source, R.id.text_view_type_pull_choice_name, "field 'textViewTypePullChoiceName'", TextView.class);
    target.textViewTypePullGo = Utils.findRequiredViewAsType(source, R.id.text_view_type_pull_go, "field 'textViewTypePullGo'", TextView.class);
    // The adapter sets the row's click listener on this container, which opens the popup or the
    // date picker.
    target.relativeTypePullPull = Utils.findRequiredViewAsType(source, R.id.relative_type_pull_pull, "field 'relativeTypePullPull'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientAddMultiRecyclerAdapter.MyViewHolderPull target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTypePullFileName = null;
    target.textViewTypePullStar = null;
    target.textViewTypePullChoiceName = null;
    target.textViewTypePullGo = null;
    target.relativeTypePullPull = null;
  }
}
