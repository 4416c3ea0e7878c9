/*
 * Connects AllSetActivity to its layout. The constructor looks up every annotated view under a
 * root view, casts it to the field's declared type and stores it in the activity's package-visible
 * fields. It then installs click listeners on the three clickable views, and all of them forward
 * to setClick. References to those three views are kept so that unbind can later detach the
 * listeners and clear every field; unbind may run only once.
 */
package com.zallerio.superschool.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class AllSetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and treats a null value as bindings already
   * cleared.
   */
  private AllSetActivity target;

  private View view2131297370;

  private View view2131297365;

  private View view2131297217;

  @UiThread
  public AllSetActivity_ViewBinding(AllSetActivity target) {
    // Uses the window's decor view as the search root, so this must run after setContentView. A
    // required view that is not found makes the lookup throw instead of leaving the field null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllSetActivity_ViewBinding(final AllSetActivity target, View source) {
    this.target = target;

    View view;
    target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonRight = Utils.findRequiredViewAsType(source, R.id.tv_common_right, "field 'tvCommonRight'", TextView.class);
    target.ivCommonRight = Utils.findRequiredViewAsType(source, R.id.iv_common_right, "field 'ivCommonRight'", ImageView.class);
    // One lookup serves both the field and the click listener; the description string names both
    // so that the error for a missing view points at each.
    view = Utils.findRequiredView(source, R.id.switch_msg_notice, "field 'textViewMsgNotice' and method 'setClick'");
    target.textViewMsgNotice = Utils.castView(view, R.id.switch_msg_notice, "field 'textViewMsgNotice'", TextView.class);
    view2131297370 = view;
    // The debouncing listener ignores clicks that arrive in quick succession before it re-enables
    // itself, so a double tap reaches setClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_do_not_disturb, "field 'textViewDonotDisturb' and method 'setClick'");
    target.textViewDonotDisturb = Utils.castView(view, R.id.switch_do_not_disturb, "field 'textViewDonotDisturb'", TextView.class);
    view2131297365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_my_center, "field 'relativeLayoutMyCenter' and method 'setClick'");
    target.relativeLayoutMyCenter = Utils.castView(view, R.id.relative_layout_my_center, "field 'relativeLayoutMyCenter'", RelativeLayout.class);
    view2131297217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call throws
    // IllegalStateException rather than touching the views again.
    this.target = null;

    target.ivCommonBack = null;
    target.tvCommonTitle = null;
    target.tvCommonRight = null;
    target.ivCommonRight = null;
    target.textViewMsgNotice = null;
    target.textViewDonotDisturb = null;
    target.relativeLayoutMyCenter = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // no longer hold a reference to it.
    view2131297370.setOnClickListener(null);
    view2131297370 = null;
    view2131297365.setOnClickListener(null);
    view2131297365 = null;
    view2131297217.setOnClickListener(null);
    view2131297217 = null;
  }
}
