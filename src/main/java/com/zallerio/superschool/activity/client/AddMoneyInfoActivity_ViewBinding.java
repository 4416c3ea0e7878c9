/*
 * Butter Knife binding for AddMoneyInfoActivity. The constructor looks up each bound field by id
 * in a root view, casts it and stores it on the activity. The four views named in @OnClick get
 * debounced listeners that all forward to onViewClicked. Those four views are also kept here so
 * that unbind can detach their listeners. unbind clears the activity's view fields and may run
 * only once.
 */
package com.zallerio.superschool.activity.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;
import com.zallerio.superschool.util.MyListView;

public class AddMoneyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which is how a second unbind is detected.
   */
  private AddMoneyInfoActivity target;

  /**
   * This field and the three like it keep the views that received click listeners, so that unbind
   * can remove exactly those listeners.
   */
  private View view2131297201;

  private View view2131298654;

  private View view2131297281;

  private View view2131298646;

  @UiThread
  public AddMoneyInfoActivity_ViewBinding(AddMoneyInfoActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMoneyInfoActivity_ViewBinding(final AddMoneyInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and only appears in the exception thrown
    // when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onViewClicked'");
    target.relativeLayoutCommonBackPush = Utils.castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);
    view2131297201 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one onViewClicked call, which
    // keeps a double tap on commit from sending twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and cast in one step, for fields that need no click
    // listener.
    target.textViewCommonClientTitlePush = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewCommonClientTitlePush'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvWorkFollowName, "field 'tvWorkFollowName' and method 'onViewClicked'");
    target.tvWorkFollowName = Utils.castView(view, R.id.tvWorkFollowName, "field 'tvWorkFollowName'", TextView.class);
    view2131298654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tvProductTitle, "field 'tvProductTitle'", TextView.class);
    target.listViewProduct = Utils.findRequiredViewAsType(source, R.id.listViewProduct, "field 'listViewProduct'", MyListView.class);
    target.tvPayMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tvPayMoneyTitle, "field 'tvPayMoneyTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onViewClicked'");
    target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    view2131297281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRecieveMoney = Utils.findRequiredViewAsType(source, R.id.tvRecieveMoney, "field 'tvRecieveMoney'", TextView.class);
    target.rlRecieveMoney = Utils.findRequiredViewAsType(source, R.id.rlRecieveMoney, "field 'rlRecieveMoney'", RelativeLayout.class);
    target.editTextPayCard = Utils.findRequiredViewAsType(source, R.id.edit_text_pay_card, "field 'editTextPayCard'", EditText.class);
    target.editTextPayCash = Utils.findRequiredViewAsType(source, R.id.edit_text_pay_cash, "field 'editTextPayCash'", EditText.class);
    target.editTextRemark = Utils.findRequiredViewAsType(source, R.id.edit_text_remark, "field 'editTextRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    view2131298646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMoneyInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was nulled by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayoutCommonBackPush = null;
    target.textViewCommonClientTitlePush = null;
    target.tvWorkFollowName = null;
    target.tvProductTitle = null;
    target.listViewProduct = null;
    target.tvPayMoneyTitle = null;
    target.tvDate = null;
    target.rlDate = null;
    target.tvRecieveMoney = null;
    target.rlRecieveMoney = null;
    target.editTextPayCard = null;
    target.editTextPayCash = null;
    target.editTextRemark = null;
    target.tvCommit = null;

    // Removing each listener breaks the link from the view back to the activity before the saved
    // reference is dropped.
    view2131297201.setOnClickListener(null);
    view2131297201 = null;
    view2131298654.setOnClickListener(null);
    view2131298654 = null;
    view2131297281.setOnClickListener(null);
    view2131297281 = null;
    view2131298646.setOnClickListener(null);
    view2131298646 = null;
  }
}
