/*
 * Shows a paged list of news items in a pull-to-refresh list filled by HomeAdapter, fetched with
 * HomeInfomationApi using request type "list". The info type comes from the host activity's intent
 * extra "type", read in initView. Every resume and every pull-down request page 1 with 20 items
 * and replace data. Each pull-up raises pageindex and appends the next page to data. After any
 * successful response setListViewData rebuilds the adapter over the whole list, and the load-more
 * path ends the refresh footer on success or error.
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

public class MyCollectNewsFragment extends StateFragment {

    @BindView(R.id.refresh_view_client_fragment)
    XRefreshView refreshViewClient;
    @BindView(R.id.list_view_recommend)
    ListView listView;
    private HomeAdapter mAdapter;
    private Context context;
    private List<HomeInfomationResponse.ResultBean.HomeBean> data = new ArrayList<>();
    private Dialog dialog;
    /**
     * Page number of the latest request: 1 after a resume or pull-down, then 2, 3 and so on with
     * each pull-up.
     */
    private int pageindex = 1;
    /**
     * Defaults to 0 when the intent has no "type" extra, and is sent as the info type on every
     * request.
     */
    private int fromtype;
    private Screen screen;

    public static MyCollectNewsFragment newInstance(Screen screen) {
        MyCollectNewsFragment fragment = new MyCollectNewsFragment();
        fragment.setFragmentActivity(screen);
        return fragment;
    }

    public void setFragmentActivity(Screen screen) {
        this.screen = screen;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        context = getActivity();
        // Skipped when the fragment is not attached, which leaves fromtype at 0.
        if (getActivity() != null) {
            fromtype = getActivity().getIntent().getIntExtra("type", 0);
        }
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        boolean connected = NetUtil.isConnected(getActivity());
        if (!connected) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }
        // The write-storage permission is checked only after the network check passes, and a
        // request with code 111 is made when it is not granted.
        boolean b = ContextCompat.checkSelfPermission(getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!b) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
            App.showToast("请开启相关权限");
            return;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting here makes later pull-ups count on from page 1 after the list is reloaded.
        pageindex = 1;
        getInfomationListFirst(pageindex, 20);
        setListRefresh();
    }

    /**
     * 第一次从网络加载数据
     *
     * @param pageIndex
     * @param pageSize
     */
    private void getInfomationListFirst(int pageIndex, int pageSize) {
        dialog = showLoadingDialog(this.getActivity());
        HomeInfomationApi homeInfomationApi = new HomeInfomationApi(new HttpOnNextListener<HomeInfomationResponse>() {
            @Override
            public void onNext(HomeInfomationResponse homeInfomationResponse) {
                dialog.dismiss();
                if (homeInfomationResponse.getStatu() == 1) {
                    // Replaces data, discarding any pages that earlier pull-ups appended.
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
        homeInfomationApi.setInfoType(fromtype);
        homeInfomationApi.setPageIndex(pageIndex);
        homeInfomationApi.setPageSize(pageSize);
        homeInfomationApi.setToken(App.getInstance().getUserToken());
        homeInfomationApi.setRequestType("list");
        HttpManager.getInstance().doHttpDealFragment(homeInfomationApi);
    }

    /***
     * 滑动加载
     */
    private void getInfomationListMore(int pageIndex, int pageSize) {
        dialog = showLoadingDialog(this.getActivity());
        HomeInfomationApi homeInfomationApi = new HomeInfomationApi(new HttpOnNextListener<HomeInfomationResponse>() {
            @Override
            public void onNext(HomeInfomationResponse homeInfomationResponse) {
                dialog.dismiss();
                if (homeInfomationResponse.getStatu() == 1) {
                    // Appends so that earlier pages stay in the list; at 20 per page, once page 3
                    // has loaded the list holds up to 60 rows.
                    data.addAll(homeInfomationResponse.getData().getList());
                    setListViewData();
                }
                // Ending the footer on both paths keeps the load-more spinner from staying on.
                refreshViewClient.stopLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
                refreshViewClient.stopLoadMore();
            }
        }, this);
        homeInfomationApi.setInfoType(fromtype);
        homeInfomationApi.setPageIndex(pageIndex);
        homeInfomationApi.setPageSize(pageSize);
        homeInfomationApi.setToken(App.getInstance().getUserToken());
        homeInfomationApi.setRequestType("list");
        HttpManager.getInstance().doHttpDealFragment(homeInfomationApi);
    }

    /**
     * 设置适配器数据
     */
    private void setListViewData() {
        // A new adapter over the full data list is set after every successful response.
        mAdapter = new HomeAdapter(this, data);
        listView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /*****
     * 推荐新闻上下拉刷新
     */
    public void setListRefresh() {
        setDataRefershPageMore(refreshViewClient);
    }

    //下拉刷新
    @Override
    public void setPullData() {
        super.setPullData();
        pageindex = 1;
        getInfomationListFirst(pageindex, 20);
    }

    //上拉加载
    @Override
    public void setPullDataMore(XRefreshView refresh) {
        super.setPullDataMore(refresh);
        // Example: starting from 1, the first pull-up requests page 2 and the second requests page
        // 3, each with 20 items.
        pageindex = pageindex + 1;
        LogUtils.d("此时 上拉加载page值为", pageindex + "");
        getInfomationListMore(pageindex, 20);
    }

    @Override
    public void initEvent() {
        super.initEvent();

    }

    /**
     * 背景变暗
     */
    @Override
    public void backgroundAlpha(float bgAlpha) {
        // context is the host activity set in initView; the cast and the window update need it to
        // be non-null.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_home_layout;
    }


}
