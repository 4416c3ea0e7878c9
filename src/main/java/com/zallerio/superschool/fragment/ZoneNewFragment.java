/*
 * Shows a paged list of zone entries in a pull-to-refresh ListView, using the type and topic taken
 * from the hosting activity's intent. Resuming or pulling down resets pageindex to 1 and fetches
 * the first page of 20, which replaces the data list and rebuilds the adapter. Pulling up raises
 * pageindex and appends the next page to data. Both request callbacks share the data list, the
 * adapter and the loading dialog, and tapping a row opens ZoneShowActivity for that row's activity
 * ID.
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
 * 圈子中参加活动fragment
 */

public class ZoneNewFragment extends StateFragment {

    /**
     * Set from getActivity() in initView, then used to start ZoneShowActivity and cast to Activity
     * in backgroundAlpha, so both of those need initView to have run first.
     */
    private Context context;
    private Screen screen;
    /**
     * Starts empty. A successful first-page response swaps in the server's list and a load-more
     * response appends to whatever list is held here, so item clicks index the same list the
     * adapter was given.
     */
    private List<ZoneInfomationResponse.ResultBean.ZoneBean> data = new ArrayList<>();
    private ZoneListAdapter mAdapter;
    /**
     * 1-based number of the last page requested. For example, after a resume and two pull-ups it
     * is 3, so the last request asked for the third page of 20.
     */
    private int pageindex=1;
    /**
     * Holds only the newest loading dialog; each callback dismisses whatever dialog this field
     * refers to when the callback runs.
     */
    private Dialog dialog;
    private String strtopic;
    /**
     * Read from the "type" extra in initView, defaulting to 1 when the extra is absent; strtopic
     * is null when the "topic" extra is missing.
     */
    private int type;

    @BindView(R.id.refresh_view_client_fragment)
    XRefreshView refreshViewClient;
    @BindView(R.id.list_view_recommend)
    ListView listView;

    /**
     * Creates the fragment and records the given Screen on it through setFragmentActivity.
     */
    public static ZoneNewFragment newInstance(Screen screen) {
        ZoneNewFragment fragment = new ZoneNewFragment();
        fragment.setFragmentActivity(screen);
        return fragment;
    }


    public void setFragmentActivity(Screen screen) {
        this.screen = screen;
    }


    @Override
    protected void initView(View view) {
        super.initView(view);
        // onResume sends type and strtopic with its request, so these intent values have to be
        // read here before it runs.
        context=getActivity();
        strtopic=getActivity().getIntent().getStringExtra("topic");
        type= getActivity().getIntent().getIntExtra("type",1);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // When offline, the code only shows a toast and returns; the request in onResume is still
        // sent.
        if (!NetUtil.isConnected(getActivity())) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts at page 1 with sort type 2 and a page size of 20, and registers
        // the refresh listeners again.
        pageindex = 1;
        getInfomationListFirst(type, strtopic,2, 1, 20);
        setListRefresh();
    }

    /**
     * 获取 下拉刷新 首次时 资讯列表
     */
    private void getInfomationListFirst(int type,String topic,int sort_type,int pageindex,int pagesize) {
        // The dialog is shown before the request is sent and dismissed in both onNext and onError,
        // so each outcome closes it.
        dialog = showLoadingDialog(getActivity());
        ZoneInformationApi api = new ZoneInformationApi(new HttpOnNextListener<ZoneInfomationResponse>() {
            @Override
            public void onNext(ZoneInfomationResponse beanInfo) {
                dialog.dismiss();
                // Only statu 1 counts as success. Any other status keeps the current list and
                // adapter, but the dialog still closes.
                if (beanInfo.getStatu() == 1) {
                   // Replacing the reference, instead of clearing the list and adding to it, drops
                   // every page appended by earlier load-more calls.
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
        // Copies the parameters into the request, adds the user token from App and marks the
        // request type as "list".
        api.setType(type);
        api.setTopic(topic);
        api.setSortType(sort_type);
        api.setPageIndex(pageindex);
        api.setPageSize(pagesize);
        api.setToken(App.getInstance().getUserToken());
        api.setRequestType("list");
        // HttpManager runs the request and delivers the parsed response, or the error, to the
        // listener above.
        HttpManager.getInstance().doHttpDealFragment(api);
    }
    /**
     * 获取 上拉刷新 资讯列表
     */
    private void getInfomationListMore(int type,String topic,int sort_type,int pageindex,int pagesize) {
        dialog = showLoadingDialog(getActivity());
        ZoneInformationApi api = new ZoneInformationApi(new HttpOnNextListener<ZoneInfomationResponse>() {
            @Override
            public void onNext(ZoneInfomationResponse beanInfo) {
                dialog.dismiss();
                if (beanInfo.getStatu() == 1) {
                    // Adds the new page after the existing rows. If no adapter exists yet because
                    // no first page has succeeded, one is built; otherwise the existing adapter is
                    // given the grown list.
                    data.addAll(beanInfo.getData().getList());
                    if (mAdapter == null) {
                        setListViewData();
                    } else {
                        mAdapter.update(data);
                    }
                }
                // Ends the load-more footer on both success and non-success status; onError does
                // the same.
                refreshViewClient.stopLoadMore();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
                refreshViewClient.stopLoadMore();
            }

        }, this);
        api.setType(type);
        api.setTopic(topic);
        api.setSortType(sort_type);
        api.setPageIndex(pageindex);
        api.setPageSize(pagesize);
        api.setToken(App.getInstance().getUserToken());
        api.setRequestType("list");
        HttpManager.getInstance().doHttpDealFragment(api);
    }

    /**
     * Builds an adapter over the current data, attaches it, re-registers the click listener and
     * asks for a redraw.
     */
    private void setListViewData() {
        // A new adapter is built on every first-page load, so the list always shows the current
        // data reference, even after a first-page result replaced it.
        mAdapter=new ZoneListAdapter(this,data);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //跳转到资讯 圈子显示  activity
                Intent intent1 = new Intent(context, ZoneShowActivity.class);
                // Position i indexes data directly, which lines up with the adapter rows because
                // both were handed the same list.
                intent1.putExtra("id", data.get(i).getActivity_ID());
                // This list always sends type -123 to ZoneShowActivity, whatever type it was
                // opened with.
                intent1.putExtra("type", -123);
                context.startActivity(intent1);
            }
        });
        mAdapter.notifyDataSetChanged();
    }


    // 下拉刷新 与上拉加载
    public void setListRefresh() {
        // Hands the refresh view to the StateFragment helper; the setPullData and setPullDataMore
        // overrides below supply the pull-down and pull-up loading.
        setDataRefershPageMore(refreshViewClient);
    }
    /**
     * 数据 下拉刷新
     */
    @Override
    public void setPullData() {
        super.setPullData();
        // Resetting to 1 makes the request a first-page load, so its result replaces data instead
        // of adding to it.
        pageindex = 1;
        getInfomationListFirst(type, strtopic,2, pageindex, 20);
    }
    /**
     * 数据 上拉加载
     */
    @Override
    public void setPullDataMore(XRefreshView refreshView) {
        super.setPullDataMore(refreshView);
        // The increment comes before the request, so pageindex names the page being asked for; for
        // example, 1 becomes 2 and page 2 is requested.
        pageindex++;
        LogUtils.d("此时 上拉加载page值为", pageindex + "");
         getInfomationListMore(type, strtopic,2, pageindex, 20);
    }


    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public void backgroundAlpha(float f) {
        // Changes the alpha of the hosting activity's window; f runs from 0 (transparent) to 1
        // (opaque), so 0.5 dims the window and 1 restores it.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = f;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    @Override
    protected int getContentView() {
        // This layout must contain refresh_view_client_fragment and list_view_recommend, because
        // the binding for this class looks up both ids.
        return R.layout.fragment_home_layout;
    }


}
