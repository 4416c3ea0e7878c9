/*
 * Shows the paged zone list with a fixed request type of 2 in a pull-to-refresh ListView. Resuming
 * and pulling down both reset pageindex to 1 and fetch a first page of 20, which replaces data and
 * rebuilds the adapter. Pulling up raises pageindex, appends the next page and rebuilds the
 * adapter, and on error the counter is stepped back. Rows open ZoneShowActivity with the row's
 * activity ID and type 2.
 */
package com.zallerio.superschool.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.ZoneShowActivity;
import com.zallerio.superschool.adapter.ZoneListAdapter;
import com.zallerio.superschool.api.ZoneInformationApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.ZoneInfomationResponse;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.LogUtils;
import com.zallerio.superschool.util.NetUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子中作品fragment
 */

public class ZoneWorksFragment extends StateFragment {

    /**
     * Taken from getActivity() in initView; used to launch ZoneShowActivity and as the Activity in
     * backgroundAlpha.
     */
    private Context context;
    private Screen screen;
    /**
     * Replaced whole by a first-page response and extended by each load-more response; row clicks
     * read positions from it.
     */
    private List<ZoneInfomationResponse.ResultBean.ZoneBean> data = new ArrayList<>();
    private ZoneListAdapter mAdapter;
    /**
     * Page last requested, starting at 1. Each pull-up adds 1 before asking, and a failed pull-up
     * subtracts it again, so after a failure on page 4 the value is back to 3.
     */
    private int pageindex=1;
    /**
     * Overwritten by every request; each callback dismisses the dialog the field refers to when it
     * runs.
     */
    private Dialog dialog;
    @BindView(R.id.refresh_view_client_fragment)
    XRefreshView refreshViewClient;
    @BindView(R.id.list_view_recommend)
    ListView listView;

    public static ZoneWorksFragment newInstance(Screen screen) {
        ZoneWorksFragment fragment = new ZoneWorksFragment();
        fragment.setFragmentActivity(screen);
        return fragment;
    }


    public void setFragmentActivity(Screen screen) {
        this.screen = screen;
    }


    @Override
    protected void initView(View view) {
        super.initView(view);
        context=getActivity();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Without a network, the code only shows a toast; onResume still sends its request.
        if (!NetUtil.isConnected(getActivity())) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume discards the paging state and reloads page 1 of type 2, 20 rows per page.
        pageindex = 1;
        getInfomationListFirst(2, pageindex, 20);
        setListRefresh();
    }

    /**
     * 获取 下拉刷新 首次时 资讯列表
     */
    private void getInfomationListFirst(int type,int pageindex,int pagesize) {
        // Shown before the request; both onNext and onError dismiss it.
        dialog = showLoadingDialog(getActivity());
        ZoneInformationApi api = new ZoneInformationApi(new HttpOnNextListener<ZoneInfomationResponse>() {
            @Override
            public void onNext(ZoneInfomationResponse beanInfo) {
                dialog.dismiss();
                // A statu other than 1 keeps whatever list is already shown.
                if (beanInfo.getStatu() == 1) {
                   // Assigning the server list drops any pages appended before.
                   data=beanInfo.getData().getList();
                    setListViewData();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }

        }, this);
        // The request carries the type, page, size, token and "list" request type, with no topic
        // or sort type.
        api.setType(type);
        api.setPageIndex(pageindex);
        api.setPageSize(pagesize);
        api.setToken(App.getInstance().getUserToken());
        api.setRequestType("list");
        HttpManager.getInstance().doHttpDealFragment(api);
    }
    /**
     * 获取 上拉刷新 资讯列表
     */
    private void getInfomationListMore(int type,int pageindex,int pagesize) {
        dialog = showLoadingDialog(getActivity());
        ZoneInformationApi api = new ZoneInformationApi(new HttpOnNextListener<ZoneInfomationResponse>() {
            @Override
            public void onNext(ZoneInfomationResponse beanInfo) {
                dialog.dismiss();
                if (beanInfo.getStatu() == 1) {
                    // The new page goes after the existing rows, then the whole adapter is
                    // recreated over the grown list.
                    data.addAll(beanInfo.getData().getList());
                    setListViewData();
                }
                // Stops the load-more footer on both success and non-success status.
                refreshViewClient.stopLoadMore();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
                // The field is named through the outer class because the parameter pageindex hides
                // it; this reverses the increment so the same page is asked for on the next
                // pull-up.
                ZoneWorksFragment.this.pageindex--;
                refreshViewClient.stopLoadMore();
            }

        }, this);
        api.setType(type);
        api.setPageIndex(pageindex);
        api.setPageSize(pagesize);
        api.setToken(App.getInstance().getUserToken());
        api.setRequestType("list");
        HttpManager.getInstance().doHttpDealFragment(api);
    }

    private void setListViewData() {
        // A fresh adapter and click listener are attached each time this runs.
        mAdapter=new ZoneListAdapter(this,data);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //跳转到资讯 圈子显示  activity
                Intent intent1 = new Intent(context, ZoneShowActivity.class);
                intent1.putExtra("id", data.get(i).getActivity_ID());
                // Rows from this list pass type 2 to ZoneShowActivity.
                intent1.putExtra("type", 2);
                context.startActivity(intent1);
            }
        });
        mAdapter.notifyDataSetChanged();
    }


    // 下拉刷新 与上拉加载
    public void setListRefresh() {
        // Gives refreshViewClient to the StateFragment helper; setPullData and setPullDataMore
        // below do the loading.
        setDataRefershPageMore(refreshViewClient);
    }
    /**
     * 数据 下拉刷新
     */
    @Override
    public void setPullData() {
        super.setPullData();
        // Back to page 1, so the response replaces the list.
        pageindex = 1;
        getInfomationListFirst(2, pageindex, 20);
    }
    /**
     * 数据 上拉加载
     */
    @Override
    public void setPullDataMore(XRefreshView refreshView) {
        super.setPullDataMore(refreshView);
        // Incremented before the request, so from 1 the request is for page 2.
        pageindex++;
        LogUtils.d("此时 上拉加载page值为", pageindex + "");
         getInfomationListMore(2, pageindex, 20);
    }


    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public void backgroundAlpha(float f) {
        // Applies f as the activity window's alpha, from 0 (transparent) to 1 (opaque); context
        // must already be set by initView.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = f;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    @Override
    protected int getContentView() {
        // Must contain refresh_view_client_fragment and list_view_recommend, the two ids the
        // binding resolves.
        return R.layout.fragment_home_layout;
    }


}
