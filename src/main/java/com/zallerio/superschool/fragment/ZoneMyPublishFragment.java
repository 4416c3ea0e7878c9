/*
 * Shows a paged list of zone entries filtered by an activity type taken from the host activity's
 * "type" intent extra, 20 items per page. onResume and setPullData reset pageindex and load page 1
 * into the data field, replacing it; setPullDataMore advances pageindex and appends the next page.
 * Every successful load rebuilds the adapter over data through setListViewData. Both loads keep
 * their loading dialog in the shared dialog field and dismiss it in either callback, and item
 * clicks open ZoneShowActivity with the item's id and type 1.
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

public class ZoneMyPublishFragment extends StateFragment {
    //Context
    private Context context;
    /**
     * Package-visible so ZoneMyPublishFragment_ViewBinding can assign them; the ids are the same
     * as in ZoneHotFragment's layout.
     */
    @BindView(R.id.refresh_view_zone_fragment)
    XRefreshView refreshViewClient;
    @BindView(R.id.list_view_zone)
    ListView listView;
    private ZoneListAdapter mAdapter;
    private Dialog dialog;
    private Screen screen;
    /**
     * Activity-type filter sent with every request; it stays 0 when the extra is missing or no
     * activity is attached.
     */
    private int fromtype;

    public static ZoneMyPublishFragment newInstance(Screen screen) {
        ZoneMyPublishFragment zoneHotFragment = new ZoneMyPublishFragment();
        zoneHotFragment.setFragmentActivity(screen);
        return zoneHotFragment;
    }

    public void setFragmentActivity(Screen screen) {
        this.screen = screen;
    }

    private List<ZoneInfomationResponse.ResultBean.ZoneBean> data = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.im_fragment_cheat_layout;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        context = getActivity();
        // When getActivity() returns null, fromtype keeps its default of 0, although context has
        // already been set to that null value.
        if (getActivity() != null) {
            fromtype = getActivity().getIntent().getIntExtra("type", 0);
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (!NetUtil.isConnected(getActivity())) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        pageindex = 1;
        // Page 1 of 20 with the stored activity type; unlike the other zone lists, no type or
        // topic is sent.
        getInfomationListFirst(1, 20);
        setListRefresh();

    }

    private int pageindex = 1;

    /*
     * 获取第一页
     * */
    private void getInfomationListFirst(int pageIndex, int pageSize) {
        dialog = showLoadingDialog(getActivity());
        ZoneInformationApi movieApi = new ZoneInformationApi(new
                HttpOnNextListener<ZoneInfomationResponse>() {

                    @Override
                    public void onNext(ZoneInfomationResponse infomationResponse) {
                        dialog.dismiss();
                        if (infomationResponse.getStatu() == 1) {
                            // Replaces data with the response list, dropping any earlier pages,
                            // then rebuilds the adapter.
                            data = infomationResponse.getData().getList();
                            setListViewData();

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dialog.dismiss();
                    }
                }, this);
        // The filter goes through setActivityType rather than setType.
        movieApi.setActivityType(fromtype);
        movieApi.setPageIndex(pageIndex);
        movieApi.setPageSize(pageSize);
        movieApi.setToken(App.getInstance().getUserToken());
        movieApi.setRequestType("list");
        HttpManager.getInstance().doHttpDealFragment(movieApi);

    }

    /*
     * 获取之后的页
     * */
    private void getInfomationListMore(int pageIndex, int pageSize) {
        dialog = showLoadingDialog(getActivity());
        ZoneInformationApi movieApi = new ZoneInformationApi(new
                HttpOnNextListener<ZoneInfomationResponse>() {

                    @Override
                    public void onNext(ZoneInfomationResponse infomationResponse) {
                        dialog.dismiss();
                        if (infomationResponse.getStatu() == 1) {
                            // Appends the page: after pages 1 and 2 of 20 items each, data holds
                            // 40 and a new adapter shows all 40.
                            data.addAll(infomationResponse.getData().getList());
                            setListViewData();

                        }
                        // Stops the load-more footer whatever the status was; onError stops it
                        // too.
                        refreshViewClient.stopLoadMore();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dialog.dismiss();
                        refreshViewClient.stopLoadMore();
                    }
                }, this);

        movieApi.setActivityType(fromtype);
        movieApi.setPageIndex(pageIndex);
        movieApi.setPageSize(pageSize);
        movieApi.setToken(App.getInstance().getUserToken());
        movieApi.setRequestType("list");
        HttpManager.getInstance().doHttpDealFragment(movieApi);


    }

    private void setListViewData() {
        // A new adapter and click listener are created on every successful load.
        mAdapter = new ZoneListAdapter(this, data);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, ZoneShowActivity.class);
                intent.putExtra("id", data.get(position).getActivity_ID());
                // Opens the detail screen with the item's id and type 1; position indexes data, so
                // it must match the adapter's list.
                intent.putExtra("type", 1);
                context.startActivity(intent);
            }
        });
        mAdapter.notifyDataSetChanged();
    }

    public void setListRefresh() {
        setDataRefershPageMore(refreshViewClient);

    }

    @Override
    public void setPullData() {
        super.setPullData();
        pageindex = 1;
        // Same request as onResume: page 1 of 20.
        getInfomationListFirst(pageindex, 20);

    }

    @Override
    public void setPullDataMore(XRefreshView refreshView) {
        super.setPullDataMore(refreshView);
        // Incremented before the request, so the first pull-up after a reset asks for page 2.
        pageindex++;
        LogUtils.d("此时 上拉加载page值为", pageindex + "");
        getInfomationListMore(pageindex, 20);

    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole host window; the cast relies on context having been set
        // from getActivity().
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);
    }

}
