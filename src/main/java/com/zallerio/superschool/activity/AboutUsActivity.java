/*
 * Shows an about page. initView sets the layout, the title and the back button. initData then
 * opens a loading dialog and sends one request, and its HTML result is rendered into a WebView.
 * The dialog is dismissed on success, on a failed status and on error, so every request path
 * closes it.
 */
package com.zallerio.superschool.activity;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zallerio.superschool.R;
import com.zallerio.superschool.api.CustemProtocolApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.CustemProtocolEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

/**
 * 关于我们:显示服务器上"关于我们"的内容
 */
public class AboutUsActivity extends Screen {

    private Dialog dialog;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_about_us);
        ((TextView) findViewById(R.id.tv_common_title)).setText("关于我们");
        findViewById(R.id.iv_common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        dialog = showLoadingDialog(this);
        CustemProtocolApi api = new CustemProtocolApi(new HttpOnNextListener<CustemProtocolEntity>() {
            @Override
            public void onNext(CustemProtocolEntity data) {
                dialog.dismiss();
                // Any status other than 1 counts as failure: the server message is toasted and the
                // WebView keeps its empty content.
                if (data.getStatu() != 1) {
                    App.showToast(data.getMsg());
                    return;
                }
                WebView webView = (WebView) findViewById(R.id.wv_about_us);
                // The encoding argument is null rather than "base64", so the HTML string is not
                // read as base64; the charset in the MIME type tells the WebView how to decode it.
                webView.loadData(data.getData().getAboutUs_Contents(), "text/html; charset=UTF-8", null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, this);
        // The type is set before doHttpDeal, because the request is built from the api object as
        // it stands when handed over.
        api.setAboutUs_Type("关于我们");
        HttpManager.getInstance().doHttpDeal(api);
    }
}
