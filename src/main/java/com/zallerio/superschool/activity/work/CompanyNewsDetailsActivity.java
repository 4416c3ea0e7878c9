/*
 * Shows one company news article. The id saved by the list screen is read from App and sent in a
 * signed request, and the reply fills the title, author and time labels while the HTML body goes
 * into a WebView. A network-restored event from RxBus repeats the request. The back key first
 * walks the WebView's history, and onDestroy detaches and destroys the WebView.
 */
package com.zallerio.superschool.activity.work;

import android.app.Dialog;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.api.GetCompanyNewsDetailsApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.CompanyNewsDetailsEntity;
import com.zallerio.superschool.event.UpdataNetWorkStateEvent;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.RxBus;
import com.trello.rxlifecycle.android.ActivityEvent;

import rx.functions.Action1;

/**
 * @description 新闻详情页。
 */
public class CompanyNewsDetailsActivity extends Screen {

    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;

    //标题
    @BindView(R.id.text_view_news_detail_title)
    TextView textViewNewsDetailTitle;
    //作者
    @BindView(R.id.text_view_news_detail_add_person)
    TextView textViewNewsDetailAddPerson;
    //时间
    @BindView(R.id.text_view_news_detail_add_time)
    TextView textViewNewsDetailAddTime;

    @BindView(R.id.webview_company_detail)
    WebView webView;

    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;

    @BindView(R.id.relative_container)
    RelativeLayout relativeContainer;

    private WebSettings settings;

    //等待dialog
    private Dialog dialog;
    private int newsId;
    private String sign;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_company_news_details_layout);
        textViewCommonClientTitlePush.setText("新闻详情");

        //webview的准备
        settings = webView.getSettings();
        //缩放
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        // Built-in zoom allows pinch gestures, while setDisplayZoomControls(false) below hides the
        // on-screen zoom buttons.
        settings.setBuiltInZoomControls(true);//设置可以放大缩小，默认为false
        //设置缓存
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置存储属性
        settings.setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        // The same settings object as settings, fetched again.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);
        // Wide viewport makes the page's viewport width count, and overview mode then zooms out so
        // that width fits the screen.
        webView.getSettings().setUseWideViewPort(true);// 关键点
        webView.getSettings().setLoadWithOverviewMode(true);

        // Text zoom is a percentage, so 300 draws text at three times its normal size, on top of
        // the fit-to-width zoom above.
        settings.setTextZoom(300);

        //判断是否有网，没有网络时，显示没有网络
        if (!NetUtil.isConnected(this)) {
            // The check comes last, so the WebView is set up even when offline; the network event
            // in initEvent triggers the load later.
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The dialog must exist before getNews runs, because both of its callbacks dismiss it.
        dialog = showLoadingDialog(this);
        getNews();
    }

    @Override
    public void initEvent() {
        super.initEvent();

        //监听网络状态的变化情况
        RxBus.getBus().toObserverable(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // Only a restored network reloads; losing the network changes nothing
                        // here.
                        if (o instanceof UpdataNetWorkStateEvent) {
                            if (((UpdataNetWorkStateEvent) o).isNetOk()) {
                                //等待dialog
                                dialog = showLoadingDialog(CompanyNewsDetailsActivity.this);
                                getNews();
                            }
                        }
                    }
                });
    }

    public void getNews() {
        //输出新闻内容
        String name = App.getInstance().getUserName();
        // The id comes from App, where the list screen stores it on item click, so that must
        // happen before this runs.
        newsId = App.getInstance().getNewsID();
        // The field name here is loginName with a capital N, unlike the list request. The
        // signature covers login name and id, so user1 and id 42 give loginName=user1&id=42&key=
        // followed by the key, MD5-hashed and uppercased.
        sign = "loginName=" + name + "&id=" + newsId + "&key=YOUR_SIGN_KEY";
        String md5Sign = MD5Util.encrypt(sign).toUpperCase();

        GetCompanyNewsDetailsApi getCompanyNewsDetailsApi = new GetCompanyNewsDetailsApi(new HttpOnNextListener<CompanyNewsDetailsEntity>() {
            @Override
            public void onNext(CompanyNewsDetailsEntity companyNewsDetailsEntity) {
                //dialog消失
                dialog.dismiss();
                if (companyNewsDetailsEntity.getSuccess() == 1) {
                    setTextViewShowText(textViewNewsDetailTitle, companyNewsDetailsEntity.getResult().getNews_title() + "");
                    setTextViewShowText(textViewNewsDetailAddPerson, companyNewsDetailsEntity.getResult().getAdd_user() + "");
                    setTextViewShowText(textViewNewsDetailAddTime, companyNewsDetailsEntity.getResult().getAdd_time() + "");
                    // With a null base URL the HTML is loaded against about:blank, so relative
                    // links and images in the body do not resolve to a server.
                    webView.loadDataWithBaseURL(null, companyNewsDetailsEntity.getResult().getNews_content(), "text/html", "utf-8", null);
                } else {
                    // On failure the server's message is shown and any earlier content stays on
                    // screen.
                    App.showToast(companyNewsDetailsEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                //dialog消失
                dialog.dismiss();
            }
        }, this);
        getCompanyNewsDetailsApi.setLoginname(name);
        getCompanyNewsDetailsApi.setId(newsId);
        getCompanyNewsDetailsApi.setSign(md5Sign);

        HttpManager.getInstance().doHttpDeal(getCompanyNewsDetailsApi);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //点击返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.relative_layout_common_back_push)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The WebView is removed from its parent before destroy, as WebView.destroy expects.
        // Loading and JavaScript are stopped first so nothing runs during teardown.
        relativeContainer.removeView(webView);
        webView.stopLoading();
        webView.getSettings().setJavaScriptEnabled(false);

        webView.clearHistory();

        webView.removeAllViews();

        webView.destroy();

    }
}
