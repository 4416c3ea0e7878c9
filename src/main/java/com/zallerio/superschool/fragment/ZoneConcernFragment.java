/*
 * Shows a paged list of zone entries requested with type 3, reloaded from page 1 on every resume
 * and extended by pull-up loading. onResume resets pageindex, fetches the first 20 items and hands
 * the refresh view to the base-class setup; setPullData repeats the first-page load and
 * setPullDataMore advances pageindex and appends the next page. Each load keeps its loading dialog
 * in the shared dialog field and dismisses it in both callbacks. The data field backs the list:
 * the first-page load replaces it, later pages grow it, and setListViewData rebuilds the adapter
 * over it. An empty first page swaps the refresh view for the tv_no_school text.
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
import android.widget.TextView;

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

public class ZoneConcernFragment extends StateFragment {
    //Context
    private Context context;
    /**
     * The three view fields are package-visible because ZoneConcernFragment_ViewBinding, in the
     * same package, assigns them directly when the layout is bound.
     */
    @BindView(R.id.refresh_view_client_fragment)
    XRefreshView refreshViewClient;
    @BindView(R.id.list_view_recommend)
    ListView listView;
    @BindView(R.id.tv_no_school)
    TextView tv_no_school;
    private ZoneListAdapter mAdapter;
    /**
     * Holds only the most recent loading dialog; each load overwrites it, so a callback dismisses
     * whichever dialog is current when the callback runs.
     */
    private Dialog dialog;
    private Screen screen;

    /**
     * Stores the screen on the new instance through the setter rather than in an arguments Bundle.
     */
    public static ZoneConcernFragment newInstance(Screen screen) {
        ZoneConcernFragment zoneHotFragment = new ZoneConcernFragment();
        zoneHotFragment.setFragmentActivity(screen);
        return zoneHotFragment;
    }

    public void setFragmentActivity(Screen screen) {
        this.screen = screen;
    }

    /**
     * Backing list for the adapter; the click handler reads it by position, so it must hold the
     * same items the adapter shows.
     */
    private List<ZoneInfomationResponse.ResultBean.ZoneBean> data = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.fragment_home_layout;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Cached host activity, used to start ZoneShowActivity and cast to Activity in
        // backgroundAlpha.
        context = getActivity();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Offline, this only shows a toast and returns; it loads nothing itself, so the request
        // issued from onResume still runs.
        if (!NetUtil.isConnected(getActivity())) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting the page counter keeps the next pull-up numbered from page 2 after the reload
        // of page 1.
        pageindex = 1;
        getInfomationListFirst(3, 1, 20);
        setListRefresh();

    }

    private int pageindex = 1;

    /*
     * 获取第一页
     * */
    private void getInfomationListFirst(int type, int pageIndex, int pageSize) {
        dialog = showLoadingDialog(getActivity());
        ZoneInformationApi movieApi = new ZoneInformationApi(new
                HttpOnNextListener<ZoneInfomationResponse>() {

                    @Override
                    public void onNext(ZoneInfomationResponse infomationResponse) {
                        dialog.dismiss();
                        // Only status 1 is handled; any other status just dismisses the dialog and
                        // leaves the list and visibility unchanged.
                        if (infomationResponse.getStatu() == 1) {
                            data = infomationResponse.getData().getList();
                            // A null or empty list hides the refresh view and shows tv_no_school;
                            // any items reverse that and fill the list.
                            if (data != null && data.size() > 0) {
                                refreshViewClient.setVisibility(View.VISIBLE);
                                tv_no_school.setVisibility(View.GONE);
                                setListViewData();
                            } else {
                                refreshViewClient.setVisibility(View.GONE);
                                tv_no_school.setVisibility(View.VISIBLE);
                            }


                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dialog.dismiss();
                    }
                }, this);
        movieApi.setType(type);
        movieApi.setPageIndex(pageIndex);
        movieApi.setPageSize(pageSize);
        movieApi.setToken(App.getInstance().getUserToken());
        movieApi.setRequestType("list");
        HttpManager.getInstance().doHttpDealFragment(movieApi);

    }

    /*
     * 获取之后的页
     * */
    private void getInfomationListMore(int type, int pageIndex, int pageSize) {
        dialog = showLoadingDialog(getActivity());
        ZoneInformationApi movieApi = new ZoneInformationApi(new
                HttpOnNextListener<ZoneInfomationResponse>() {

                    @Override
                    public void onNext(ZoneInfomationResponse infomationResponse) {
                        dialog.dismiss();
                        if (infomationResponse.getStatu() == 1) {
                            // Appends the new page: after pages 1 and 2 of 20 items each, data
                            // holds 40 and setListViewData shows all 40 through a new adapter.
                            data.addAll(infomationResponse.getData().getList());
                            setListViewData();

                        }
                        // Runs for every status so the load-more footer stops; onError stops it as
                        // well.
                        refreshViewClient.stopLoadMore();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dialog.dismiss();
                        // Undoes the increment made in setPullDataMore so the next pull-up asks
                        // for the same page: pageindex goes 1 to 2, the request fails, it returns
                        // to 1, and the next pull-up requests 2 again.
                        pageindex--;
                        refreshViewClient.stopLoadMore();
                    }
                }, this);

        movieApi.setType(type);
        movieApi.setPageIndex(pageIndex);
        movieApi.setPageSize(pageSize);
        movieApi.setToken(App.getInstance().getUserToken());
        movieApi.setRequestType("list");
        HttpManager.getInstance().doHttpDealFragment(movieApi);


    }

    private void setListViewData() {
        // Builds a fresh adapter and listener on each call; setAdapter replaces whichever adapter
        // the list had before.
        mAdapter = new ZoneListAdapter(this, data);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, ZoneShowActivity.class);
                // The position indexes data, so data must not change between display and click
                // without the adapter being rebuilt.
                intent.putExtra("id", data.get(position).getActivity_ID());
                intent.putExtra("type", 3);
                context.startActivity(intent);
            }
        });
        mAdapter.notifyDataSetChanged();
    }

    public void setListRefresh() {
        // Passes the refresh view to the base-class setup; this runs on each resume, right after
        // the first-page request is sent.
        setDataRefershPageMore(refreshViewClient);

    }

    @Override
    public void setPullData() {
        super.setPullData();
        pageindex = 1;
        getInfomationListFirst(3, pageindex, 20);

    }

    @Override
    public void setPullDataMore(XRefreshView refreshView) {
        super.setPullDataMore(refreshView);
        // Incremented before the request, so the first pull-up after a reset asks for page 2.
        pageindex++;
        LogUtils.d("此时 上拉加载page值为", pageindex + "");
        getInfomationListMore(3, pageindex, 20);

    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole host window, not just this fragment; the cast holds
        // because context was taken from getActivity().
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);
    }


}
