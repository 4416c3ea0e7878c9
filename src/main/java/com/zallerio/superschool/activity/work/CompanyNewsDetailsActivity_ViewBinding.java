/*
 * Wires the news-detail screen's views into fields of CompanyNewsDetailsActivity and sends taps on
 * the back bar to target.onClick(). The constructor looks up each required view under a root view
 * and casts it to the field's type. It keeps the back bar in its own field so that unbind can
 * detach that view's listener later. unbind may run only once, and it nulls every field it set so
 * the activity no longer holds its views after teardown.
 */
package com.zallerio.superschool.activity.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerio.superschool.R;

public class CompanyNewsDetailsActivity_ViewBinding implements Unbinder {
  private CompanyNewsDetailsActivity target;

  private View view2131297201;

  @UiThread
  public CompanyNewsDetailsActivity_ViewBinding(CompanyNewsDetailsActivity target) {
    // Using the window's decor view as the root means ids anywhere in the activity's layout can be
    // found, so the content view must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyNewsDetailsActivity_ViewBinding(final CompanyNewsDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_company_detail, "field 'webView'", WebView.class);
    target.textViewNewsDetailTitle = Utils.findRequiredViewAsType(source, R.id.text_view_news_detail_title, "field 'textViewNewsDetailTitle'", TextView.class);
    target.textViewNewsDetailAddPerson = Utils.findRequiredViewAsType(source, R.id.text_view_news_detail_add_person, "field 'textViewNewsDetailAddPerson'", TextView.class);
    target.textViewNewsDetailAddTime = Utils.findRequiredViewAsType(source, R.id.text_view_news_detail_add_time, "field 'textViewNewsDetailAddTime'", TextView.class);
    // The back bar is fetched untyped because it needs both a field and a click listener; the same
    // View is cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush' and method 'onClick'");
    target.relativeLayoutCommonBackPush = Utils.castView(view, R.id.relative_layout_common_back_push, "field 'relativeLayoutCommonBackPush'", RelativeLayout.class);
    view2131297201 = view;
    // The listener captures the final target, so it keeps the activity reachable until unbind
    // clears it; the debouncing base ignores a second tap that arrives before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.relativeContainer = Utils.findRequiredViewAsType(source, R.id.relative_container, "field 'relativeContainer'", RelativeLayout.class);
    target.textViewCommonClientTitlePush = Utils.findRequiredViewAsType(source, R.id.text_view_common_client_title_push, "field 'textViewCommonClientTitlePush'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyNewsDetailsActivity target = this.target;
    // A second call stops here with a clear message, before it reaches the already-nulled view
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.textViewNewsDetailTitle = null;
    target.textViewNewsDetailAddPerson = null;
    target.textViewNewsDetailAddTime = null;
    target.relativeLayoutCommonBackPush = null;
    target.relativeContainer = null;
    target.textViewCommonClientTitlePush = null;

    view2131297201.setOnClickListener(null);
    view2131297201 = null;
  }
}
