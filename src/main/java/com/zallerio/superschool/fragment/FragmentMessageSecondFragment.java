/*
 * Shows a paged, pull-to-refresh list fetched through HomeInfomationApi with type 3 and 20 items
 * per page. Every resume and every pull-down requests page 1 and rebuilds the adapter over the new
 * list. Each pull-up raises pageindex and appends the next page to data, and it steps pageindex
 * back when the status is not 1 or the request fails. Every request shows a loading dialog kept in
 * dialog, which both callbacks dismiss.
 */
package com.zallerio.superschool.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.HomeAdapter;
import com.zallerio.superschool.api.HomeInfomationApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.HomeInfomationResponse;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.LogUtils;
import com.zallerio.superschool.util.NetUtil;

import java.util.ArrayList;
import java.util.List;

public class FragmentMessageSecondFragment extends StateFragment {

    @BindView(R.id.refresh_view_client_fragment)
    XRefreshView refreshViewClient;
    @BindView(R.id.list_view_recommend)
    ListView listView;
    /**
     * A first-page response replaces this reference, while load-more appends to it in place. The
     * adapter must therefore be rebuilt after a replacement but only notified after an append.
     */
    private List<HomeInfomationResponse.ResultBean.HomeBean> data = new ArrayList<>(); // 详细列表
    private HomeAdapter mAdapter;
    private Screen screen;
    /**
     * Set in initView. backgroundAlpha casts it to Activity, so it must be set before that call.
     */
    private Context context;

    public static FragmentMessageSecondFragment newInstance(Screen screen) {
        FragmentMessageSecondFragment fragment = new FragmentMessageSecondFragment();
        fragment.setFragmentActivity(screen);
        return fragment;
    }

    public void setFragmentActivity(Screen screen) {
        this.screen = screen;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_home_layout;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        context = this.getActivity();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The return ends only initData. onResume still sends its request when the device is
        // offline.
        if (!NetUtil.isConnected(this.getActivity())) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets paging so that the next pull-up asks for page 2.
        pageindex = 1;
        getInfomationListFirst(3, 1, 20);

        setListRefresh();

    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    // 以下为请求数据
    // 此处请求的是网络
    // 请求一次查看文章数据
    private void getInfomationListFirst(int type, int pageIndex, int pageSize) {

        // dialog holds the latest loading dialog, and each callback dismisses whatever dialog
        // holds at the time it runs.
        dialog = showLoadingDialog(getActivity());
        HomeInfomationApi snsApi = new HomeInfomationApi(new HttpOnNextListener<HomeInfomationResponse>() {
            @Override
            public void onNext(HomeInfomationResponse homeInfomationResponse) {
                dialog.dismiss();
                if (homeInfomationResponse.getStatu() == 1) {
                    // The list reference is replaced, so any existing adapter still points at the
                    // old list. setListViewData builds a new adapter over this one. A status other
                    // than 1 leaves the shown list unchanged.
                    data = homeInfomationResponse.getData().getList();
                    setListViewData();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);
        snsApi.setType(type);
        snsApi.setPageIndex(pageIndex);
        snsApi.setPageSize(pageSize);
        snsApi.setToken(App.getInstance().getUserToken());
        snsApi.setRequestType("list");
        HttpManager.getInstance().doHttpDealFragment(snsApi);

    }

    // 文章信息加载更多，追加到已有列表
    private void getInfomationListMore(int type, int pageIndex, int pageSize) {

        dialog = showLoadingDialog(getActivity());
        HomeInfomationApi snsApi = new HomeInfomationApi(new HttpOnNextListener<HomeInfomationResponse>() {
            @Override
            public void onNext(HomeInfomationResponse homeInfomationResponse) {
                dialog.dismiss();
                if (homeInfomationResponse.getStatu() == 1) {
                    // If no first page has produced an adapter yet, one is built over data.
                    // Otherwise the existing adapter already holds this same list and only needs
                    // notifying.
                    data.addAll(homeInfomationResponse.getData().getList());
                    if (mAdapter == null) {
                        setListViewData();
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // This undoes the increment from setPullDataMore, so the same page is
                    // requested again next time. For example, at page 2 a pull-up makes it 3, a
                    // failure sets it back to 2, and the next pull-up asks for 3 again.
                    pageindex--;
                }
                // Ends the load-more indicator on success and on a bad status. onError does the
                // same below.
                refreshViewClient.stopLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
                pageindex--;
                refreshViewClient.stopLoadMore();
            }
        }, this);
        snsApi.setType(type);
        snsApi.setPageIndex(pageIndex);
        snsApi.setPageSize(pageSize);
        snsApi.setToken(App.getInstance().getUserToken());
        snsApi.setRequestType("list");
        HttpManager.getInstance().doHttpDealFragment(snsApi);

    }

    // 文章列表下拉刷新使用Adapter
    private void setListViewData() {
        // A new adapter is built over data on each first-page load; load-more only updates it.
        mAdapter = new HomeAdapter(this, data);
        listView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    public void setListRefresh() {
        setDataRefershPageMore(refreshViewClient);
    }

    /**
     * Number of the last page requested: 1 after each resume or pull-down, and raised by one with
     * each pull-up.
     */
    private int pageindex = 1;

    @Override
    public void setPullData() {
        super.setPullData();
        // A pull-down starts paging over from page 1 and replaces the list rather than appending
        // to it.
        pageindex = 1;
        getInfomationListFirst(3, pageindex, 20);
    }

    @Override
    public void setPullDataMore(XRefreshView refreshView) {
        super.setPullDataMore(refreshView);
        // The page number is raised before the request, and the callbacks of getInfomationListMore
        // step it back when the request does not succeed.
        pageindex++;
        LogUtils.d("此时 上拉加载page值为", pageindex + "");
        getInfomationListMore(3, pageindex, 20);
    }

    // 弹出dialog
    private Dialog dialog;

    @Override
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the host activity's window, where 1 is opaque and 0 is fully
        // transparent.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

}
