/*
 * Shows one company news item opened from a push. initView sets the layout and tunes the WebView.
 * initData then calls getNews, which reads the user name and news id from the App singleton,
 * builds a signed request and hands it to HttpManager. The listener fills the title, author and
 * time labels and renders the HTML body in the WebView. The header back area always opens
 * MainActivity, while the hardware back key first steps back through WebView history.
 */
package com.zallerio.superschool.pushactivity;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.MainActivity;
import com.zallerio.superschool.api.GetCompanyNewsDetailsApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.CompanyNewsDetailsEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

public class PushCompanyNewsDetailsActivity extends Screen {

    @BindView(R.id.webview_company_detail)
    WebView webView;
    @BindView(R.id.text_view_news_detail_title)
    TextView textViewNewsDetailTitle;
    @BindView(R.id.text_view_news_detail_add_person)
    TextView textViewNewsDetailAddPerson;
    @BindView(R.id.text_view_news_detail_add_time)
    TextView textViewNewsDetailAddTime;
    private String sign;
    private int newsId;
    private WebSettings settings;
    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_company_news_details_layout);
        textViewCommonClientTitlePush.setText("新闻详情");
        settings = webView.getSettings();
        // Far zoom, wide viewport and overview mode shrink the page to fit the screen width; the
        // text zoom of 300 percent set below enlarges the text to three times its normal size so
        // it stays readable after that shrinking.
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        settings.setBuiltInZoomControls(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // 设置是否显示缩放工具
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);// 调整到适合webview的大小
        webView.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setTextZoom(300);

    }

    @Override
    protected void initData() {
        super.initData();
        getNews();
    }

    public void getNews() {
        String userName = App.getInstance().getUserName();
        newsId = App.getInstance().getNewsID();
        // The signed text joins loginName, id and a constant key in that order. For example, user
        // "amy" and news 12 give "loginName=amy&id=12&key=sl", which is hashed and upper-cased.
        // The request carries the same name and id, so the two must stay in step.
        sign = "loginName=" + userName + "&id=" + newsId + "&key=sl";
        String encryptedSign = MD5Util.encrypt(sign).toUpperCase();
        GetCompanyNewsDetailsApi getCompanyNewsDetailsApi = new GetCompanyNewsDetailsApi(new HttpOnNextListener<CompanyNewsDetailsEntity>() {
            @Override
            public void onNext(CompanyNewsDetailsEntity companyNewsDetailsEntity) {
                int success = companyNewsDetailsEntity.getSuccess();
                // Only success code 1 changes the screen; any other code leaves it unchanged with
                // no toast, unlike onError below.
                switch (success) {
                    case 1://请求成功
                        // The "" + prefix turns a null field into the text "null" instead of
                        // passing null to setTextViewShowText.
                        setTextViewShowText(textViewNewsDetailTitle, "" + companyNewsDetailsEntity.getResult().getNews_title());
                        setTextViewShowText(textViewNewsDetailAddPerson, "" + companyNewsDetailsEntity.getResult().getAdd_user());
                        setTextViewShowText(textViewNewsDetailAddTime, "" + companyNewsDetailsEntity.getResult().getAdd_time());
                        // With a null base URL, relative links or images inside the news HTML have
                        // no site to resolve against; the content is treated as UTF-8 HTML.
                        webView.loadDataWithBaseURL(null, companyNewsDetailsEntity.getResult().getNews_content(), "text/html", "utf-8", null);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
            }
        }, this);
        getCompanyNewsDetailsApi.setLoginname(userName);
        getCompanyNewsDetailsApi.setId(newsId);
        getCompanyNewsDetailsApi.setSign(encryptedSign);
        HttpManager.getInstance().doHttpDeal(getCompanyNewsDetailsApi);
    }


    /**
     * 设置返回键为返回页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first pops WebView history, such as pages reached by tapping links in the news
        // body; only when there is none does the key fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.relative_layout_common_back_push)
    public void onClick() {
        // Starts MainActivity before finishing, so the user always lands on the main screen
        // instead of whatever lay below this one.
        Intent intent = new Intent(PushCompanyNewsDetailsActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
