/*
 * Shows a paged list of home items with pull-down refresh and pull-up load-more. Resuming and
 * pulling down both reset pageindex to 1 and load page 1 of 20 through getInfomationListFirst,
 * which replaces data and rebuilds the adapter. A pull-up raises pageindex, and
 * getInfomationListMore appends that page. A failed or rejected load-more lowers pageindex again,
 * so the next pull-up asks for the same page. initData only warns about a missing connection or
 * storage-write permission; loading still starts from onResume.
 */
package com.zallerio.superschool.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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

public class HomeFragment extends StateFragment {
    @BindView(R.id.refresh_view_client_fragment)
    XRefreshView refreshViewClient;//刷新控件
    @BindView(R.id.list_view_recommend)
    ListView listView;//列表控件
    /**
     * Host activity, set in initView; backgroundAlpha casts it to Activity.
     */
    private Context context;
    private Screen screen;
    /**
     * Rows loaded so far. A first-page load replaces the list and each load-more appends to it.
     */
    private List<HomeInfomationResponse.ResultBean.HomeBean> data = new ArrayList<>();
    private int pageindex = 1;//初始页码 上拉加载更多使用
    /**
     * Stays null until the first successful list load builds it.
     */
    private HomeAdapter mAdapter;
    private Dialog dialog;

    public static HomeFragment newInstance(Screen activity) {
        HomeFragment fragment = new HomeFragment();
        fragment.setFragmentActivity(activity);
        return fragment;
    }

    public void setFragmentActivity(Screen activity) {
        this.screen = activity;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_home_layout;
    }


    @Override
    protected void initView(View view) {
        super.initView(view);
        context = getActivity();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (!NetUtil.isConnected(getActivity())) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }
        // Without storage-write permission, asks for it with request code 111 and shows a toast.
        // The return only ends initData.
        if (ContextCompat.checkSelfPermission(getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            /**
             * 申请相关权限
             */
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
            App.showToast("请开启相关权限");
            return;
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Resetting before the request means resuming always restarts paging at page 1.
        pageindex = 1;
        getInfomationListFirst(1, pageindex, 20);
        setListRefresh();
    }

    //网络请求1 初始化列表
    private void getInfomationListFirst(int type, int pageIndex, int pageSize) {
        dialog = showLoadingDialog(getActivity());
        HomeInfomationApi homeInformationApi = new HomeInfomationApi(new HttpOnNextListener<HomeInfomationResponse>() {
            @Override
            public void onNext(HomeInfomationResponse homeInform) {
                dialog.dismiss();
                if (homeInform.getStatu() == 1) {
                    // Replaces the list rather than merging it, so a pull-down refresh drops every
                    // appended page.
                    data = homeInform.getData().getList();
                    setListViewData();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);
        homeInformationApi.setType(type);
        homeInformationApi.setPageIndex(pageIndex);
        homeInformationApi.setPageSize(pageSize);
        homeInformationApi.setToken(App.getInstance().getUserToken());
        homeInformationApi.setRequestType("list");
        HttpManager.getInstance().doHttpDealFragment(homeInformationApi);
    }

    //网络请求2 上拉加载更多
    private void getInfomationListMore(int type, int pageIndex, int pageSize) {
        dialog = showLoadingDialog(getActivity());
        HomeInfomationApi homeInformationApi = new HomeInfomationApi(new HttpOnNextListener<HomeInfomationResponse>() {
            @Override
            public void onNext(HomeInfomationResponse homeInform) {
                dialog.dismiss();
                if (homeInform.getStatu() == 1) {
                    data.addAll(homeInform.getData().getList());
                    // When no adapter exists yet, for example because the first load failed, the
                    // adapter is built here. Otherwise it is only notified, which keeps the
                    // current scroll position.
                    if (mAdapter == null) {
                        setListViewData();
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Undoes the increment from setPullDataMore. For example, pageindex 2 becomes
                    // 3 for the request, then drops back to 2 on failure, so the next pull-up asks
                    // for page 3 again.
                    pageindex--;
                }
                // Reached on every response, so the load-more footer stops whatever the status
                // was.
                refreshViewClient.stopLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
                // Same rollback as a rejected status, so a network error does not skip a page.
                pageindex--;
                refreshViewClient.stopLoadMore();
            }
        }, this);
        homeInformationApi.setType(type);
        homeInformationApi.setPageIndex(pageIndex);
        homeInformationApi.setPageSize(pageSize);
        homeInformationApi.setToken(App.getInstance().getUserToken());
        homeInformationApi.setRequestType("list");
        HttpManager.getInstance().doHttpDealFragment(homeInformationApi);
    }

    //列表装载数据方法
    private void setListViewData() {
        // A new adapter over the current data is built each time this is called.
        mAdapter = new HomeAdapter(this, data);
        listView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }


    public void setListRefresh() {
        setDataRefershPageMore(refreshViewClient);//开启刷新控件并上拉加载
    }

    @Override
    public void setPullData() {
        super.setPullData();
        pageindex = 1;
        getInfomationListFirst(1, pageindex, 20);//网络获取信息  初始化列表
    }

    @Override
    public void setPullDataMore(XRefreshView refreshView) {
        super.setPullDataMore(refreshView);
        // Raised before the request, and the callbacks of getInfomationListMore lower it again if
        // the page is not added.
        pageindex++;
        LogUtils.d("此时 上拉加载page值为", pageindex + "");
        getInfomationListMore(1, pageindex, 20);//网络获取信息  更多
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }


    /**
     * Sets the host window's alpha, which WindowManager.LayoutParams expects in 0.0 to 1.0;
     * context must already hold the activity.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }


}
