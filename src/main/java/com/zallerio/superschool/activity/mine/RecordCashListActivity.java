/*
 * Shows the user's cash-out records in a pull-to-refresh list loaded page by page. initData checks
 * for a token, resets to page 1 and loads. Pull-down resets the page and the list; pull-up
 * increments pageindex and loads the next page. Each response appends to dataNews, then
 * setListData either updates the existing adapter (later pages) or builds a new one (page 1).
 * pageindex, pagesize and dataNews are shared by these methods, so any page change must be
 * followed by getNews to keep them consistent.
 */
package com.zallerio.superschool.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.MineInformationApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.CashListResponse;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RecordCashListActivity extends Screen {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;
    @BindView(R.id.tv_common_right)
    TextView tvCommonRight;
    @BindView(R.id.list_view_company_news)
    ListView listViewNews;
    @BindView(R.id.xrefresh_view_company_news)
    XRefreshView xRefreshView;
    private Context context;
    private Dialog dialog;
    /**
     * Rows from all pages loaded since the last reset. It is replaced with a new list on the
     * initial load and on pull-down.
     */
    private List<CashListResponse.ResultBean.CashBean> dataNews;
    private CommonAdapter<CashListResponse.ResultBean.CashBean> commonAdapter;
    /**
     * One-based page number sent with each request; 1 means a fresh list.
     */
    private int pageindex = 1;
    /**
     * Rows requested per page, sent with every request.
     */
    private int pagesize = 30;
    private MyHandler myHandler;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_record_cash_list);
        tvCommonTitle.setText("提现记录");
        tvCommonRight.setVisibility(View.GONE);
        ivCommonRight.setVisibility(View.GONE);
        ivCommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        context = this;
        myHandler = new MyHandler(this);
        dataNews = new ArrayList<>();
    }


    @Override
    protected void initData() {
        super.initData();
        // Without a token nothing is loaded and refresh is never set up, so the list stays empty.
        if (App.getInstance().getUserToken().equals("")) {
            App.showToast("请先登陆");
            return;
        }
        pageindex = 1;
        // Both here and in setPullData the list is replaced, so a reload does not append to old
        // rows.
        dataNews = new ArrayList<>();
        getNews();
        // Hooks xRefreshView into the base Screen's refresh support, whose setPullData and
        // setPullDataMore this class overrides.
        setListRefresh();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 设置刷新
     */
    public void setListRefresh() {
        setDataRefershPageMore(xRefreshView);
    }

    @Override
    public void setPullData() {
        super.setPullData();
        // Resetting to 1 makes setListData build a new adapter on the new list rather than
        // updating the old one.
        pageindex = 1;
        dataNews = new ArrayList<>();
        getNews();
    }

    @Override
    public void setPullDataMore(XRefreshView xRefreshView) {
        super.setPullDataMore(xRefreshView);
        // Advanced before the request, so the call fetches the next page. For example, after pages
        // 1 and 2 a pull-up asks for page 3 and appends its rows.
        pageindex++;
        getNews();
    }


    public void getNews() {
        // A new loading dialog is opened for every page request, closed by either callback.
        dialog = showLoadingDialog(context);
        MineInformationApi api = new MineInformationApi(new HttpOnNextListener<CashListResponse>() {

            @Override
            public void onNext(CashListResponse mineResponse) {
                dialog.dismiss();
                if (mineResponse.getStatu() != 1) {
                    return;
                }
                if (mineResponse.getData() != null && mineResponse.getData().getList() != null) {
                    // Appends, so pages accumulate in the order their responses arrive.
                    dataNews.addAll(mineResponse.getData().getList());
                } else {
                    // Shows a toast when the response has no list. setListData still runs so the
                    // adapter reflects the current rows.
                    App.showToast("暂无数据");
                }
                setListData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);
        api.setPageIndex(pageindex);
        api.setPageSize(pagesize);
        api.setRequestType("cashlist");
        api.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDeal(api);
    }


    @Override
    public void initEvent() {
        super.initEvent();

    }

    public void setListData() {
        // For pages after the first, an existing adapter is given the grown list. On page 1, or
        // when no adapter exists yet, a new one is built and set on the list view; this also picks
        // up the new list made by a pull-down.
        if (commonAdapter != null && pageindex > 1) {
            commonAdapter.update(dataNews);
            return;
        }
        commonAdapter = new CommonAdapter<CashListResponse.ResultBean.CashBean>(this, dataNews, R.layout.item_record_ccash_list) {
            @Override
            public void setViewData(ViewHolder holder, final CashListResponse.ResultBean.CashBean itEntity, final int position) {
                TextView tv_membername = (TextView) holder.getView(R.id.tv_membername);
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                TextView tv_money = (TextView) holder.getView(R.id.tv_money);
                TextView tv_type = (TextView) holder.getView(R.id.tv_type);
                TextView tv_account = (TextView) holder.getView(R.id.tv_account);

                setTextViewShowText(tv_membername, "姓名：" + itEntity.getMemberName());
                setTextViewShowText(tv_name, "昵称：" + itEntity.getName());
                setTextViewShowText(tv_money, "金额：" + itEntity.getMoney());
                setTextViewShowText(tv_type, "支付方式：" + itEntity.getType());
                setTextViewShowText(tv_account, "账户：" + itEntity.getAccount());
            }
        };
        listViewNews.setAdapter(commonAdapter);
    }


    private class MyHandler extends Handler {
        /**
         * Weak reference so a queued message does not keep a finished activity alive.
         * handleMessage does nothing once the reference is cleared.
         */
        WeakReference<Activity> mActivityReference;

        MyHandler(Activity activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            final Activity activity = mActivityReference.get();
            if (activity != null) {
                // A message whose what is 123 passes the list in msg.obj to the existing adapter;
                // other codes are ignored.
                switch (msg.what) {
                    case 123:
                        if (commonAdapter != null) {
                            commonAdapter.update((List<CashListResponse.ResultBean.CashBean>) msg.obj);
                        }
                        break;
                }
            }
        }
    }

}
