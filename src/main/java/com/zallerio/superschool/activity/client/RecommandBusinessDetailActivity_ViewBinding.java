/*
 * Connects RecommandBusinessDetailActivity to its layout with Butter Knife. The constructor finds
 * each annotated view under a root view, stores it in the activity's field, and wires the back and
 * add views to the activity's onClick. unbind later clears all of it. The views are looked up by
 * id, so the activity's layout must already be set when the binding is constructed.
 */
package com.zallerio.superschool.activity.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class RecommandBusinessDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is how a second unbind is detected.
   */
  private RecommandBusinessDetailActivity target;

  /**
   * Kept so unbind can remove the listener it set on this view.
   */
  private View relativeLayoutCommonBackView;

  private View textViewCommonClientAddView;

  @UiThread
  public RecommandBusinessDetailActivity_ViewBinding(
      RecommandBusinessDetailActivity activity) {
    // With only the activity given, the window's decor view is the search root, so any view in the
    // content can be found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public RecommandBusinessDetailActivity_ViewBinding(
      final RecommandBusinessDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type, with the
    // quoted field name in the message.
    target.textViewRecommendNameDetail = Utils.findRequiredViewAsType(source, R.id.text_view_recommend_name_detail, "field 'textViewRecommendNameDetail'", TextView.class);
    target.textViewMonthUserDetail = Utils.findRequiredViewAsType(source, R.id.text_view_month_user_detail, "field 'textViewMonthUserDetail'", TextView.class);
    target.textViewCompeteManDetail = Utils.findRequiredViewAsType(source, R.id.text_view_compete_man_detail, "field 'textViewCompeteManDetail'", TextView.class);
    target.textViewCompeteResourceDetail = Utils.findRequiredViewAsType(source, R.id.text_view_compete_resource_detail, "field 'textViewCompeteResourceDetail'", TextView.class);
    target.textViewEntryPersonDetail = Utils.findRequiredViewAsType(source, R.id.text_view_entry_person_detail, "field 'textViewEntryPersonDetail'", TextView.class);
    target.textViewEntryTimeDetail = Utils.findRequiredViewAsType(source, R.id.text_view_entry_time_detail, "field 'textViewEntryTimeDetail'", TextView.class);
    target.textViewStateDetail = Utils.findRequiredViewAsType(source, R.id.text_view_state_detail, "field 'textViewStateDetail'", TextView.class);
    // The back view is found, then cast separately because the same view is both a bound field and
    // a click target for onClick.
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back, "field 'relativeLayoutCommonBack' and method 'onClick'");
    target.relativeLayoutCommonBack = Utils.castView(view, R.id.relative_layout_common_back, "field 'relativeLayoutCommonBack'", RelativeLayout.class);
    relativeLayoutCommonBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run once more, so
    // a quick double tap reaches onClick only once.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommandBusinessDetailActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listeners lets the views and the activity drop their
    // references to each other.
    target.textViewRecommendNameDetail = null;
    target.textViewMonthUserDetail = null;
    target.textViewCompeteManDetail = null;
    target.textViewCompeteResourceDetail = null;
    target.textViewEntryPersonDetail = null;
    target.textViewEntryTimeDetail = null;
    target.textViewStateDetail = null;
    target.relativeLayoutCommonBack = null;
    target.textViewCommonClientTitle = null;
    target.textViewCommonClientAdd = null;

    relativeLayoutCommonBackView.setOnClickListener(null);
    relativeLayoutCommonBackView = null;
    textViewCommonClientAddView.setOnClickListener(null);
    textViewCommonClientAddView = null;
  }
}
