/*
 * Shows a paged list of HomeInfomationResponse entries inside an XRefreshView, always requesting
 * type 2 in pages of 20. onResume and pull-to-refresh reset pageindex to 1 and replace the data
 * list, then rebuild the adapter. Load-more increments pageindex, appends the next page to the
 * same list and rolls the index back on failure. The data, pageindex and mAdapter fields are
 * shared by both load paths.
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

public class FragmentMessageChildFragment extends StateFragment {
    public static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 111;

    @BindView(R.id.list_view_recommend)
    ListView listView;

    @BindView(R.id.refresh_view_client_fragment)
    XRefreshView refreshViewClient;

    private Screen screen;
    private Context context;

    private HomeAdapter mAdapter;
    private Dialog dialog;
    /**
     * A first-page load replaces this list outright, while load-more appends to it; the adapter
     * holds whichever list it was built with.
     */
    private List<HomeInfomationResponse.ResultBean.HomeBean> data = new ArrayList<>();
    /**
     * The page index is 1-based and is incremented before each load-more request.
     */
    private int pageindex = 1;

    public static FragmentMessageChildFragment newInstance(Screen screen) {
        FragmentMessageChildFragment fragment = new FragmentMessageChildFragment();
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

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        if(!NetUtil.isConnected(getActivity())){
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_home_layout;
    }

    @Override
    public void onResume() {
        // Every return to the foreground reloads page 1 and hands the refresh view to the base
        // class again.
        super.onResume();
        pageindex = 1;
        getInfomationListFirst(2, pageindex, 20);
        setListRefresh();
    }


    private void getInfomationListFirst(int type, int pageindex, int pageSize) {
        dialog = showLoadingDialog(getActivity());
        HomeInfomationApi api = new HomeInfomationApi(new HttpOnNextListener<HomeInfomationResponse>() {
            @Override
            public void onNext(HomeInfomationResponse response) {
                dialog.dismiss();
                // Any status other than 1 is ignored, and the list on screen stays as it was.
                if (response.getStatu() == 1) {
                    // The field now points at a new list, so setListViewData builds a new adapter
                    // instead of notifying the old one, which still holds the previous list.
                    data = response.getData().getList();
                    setListViewData();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);
        api.setType(type);
        api.setPageIndex(pageindex);
        api.setPageSize(pageSize);
        api.setToken(App.getInstance().getUserToken());
        api.setRequestType("list");
        HttpManager.getInstance().doHttpDealFragment(api);
    }

    /**
     * The parameter pageindex shadows the field, so the rollback writes through
     * FragmentMessageChildFragment.this. For example, if a request for page 3 fails, the field
     * goes back to 2 and the next pull asks for page 3 again.
     */
    private void getInfomationListMore(int type, int pageindex, int pageSize) {
        dialog = showLoadingDialog(getActivity());
        HomeInfomationApi api = new HomeInfomationApi(new HttpOnNextListener<HomeInfomationResponse>() {
            @Override
            public void onNext(HomeInfomationResponse response) {
                dialog.dismiss();
                if (response.getStatu() == 1) {
                    data.addAll(response.getData().getList());
                    // The adapter is still null if load-more succeeds before any first-page load
                    // has, so it is built here.
                    if (mAdapter == null) {
                        setListViewData();
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    FragmentMessageChildFragment.this.pageindex = pageindex - 1;
                }
                // The load-more indicator is stopped on success, on a bad status and on error, so
                // the view is never left spinning.
                refreshViewClient.stopLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
                FragmentMessageChildFragment.this.pageindex = pageindex - 1;
                refreshViewClient.stopLoadMore();
            }
        }, this);
        api.setType(type);
        api.setPageIndex(pageindex);
        api.setPageSize(pageSize);
        api.setToken(App.getInstance().getUserToken());
        api.setRequestType("list");
        HttpManager.getInstance().doHttpDealFragment(api);
    }

    /**
     * A fresh adapter is built over data on each first-page load; load-more only updates it.
     */
    private void setListViewData() {
        mAdapter = new HomeAdapter(this, data);
        listView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    public void setListRefresh() {
        // Passes the refresh view to the base class, which calls setPullData and setPullDataMore.
        setDataRefershPageMore(refreshViewClient);
    }

    @Override
    public void setPullData() {
        super.setPullData();
        pageindex = 1;
        getInfomationListFirst(2, pageindex, 20);
    }

    @Override
    public void setPullDataMore(XRefreshView refreshView) {
        super.setPullDataMore(refreshView);
        // The index is raised before the request; getInfomationListMore lowers it again if the
        // page fails.
        pageindex++;
        LogUtils.d("此时 上拉加载page值为", "" + pageindex);
        getInfomationListMore(2, pageindex, 20);
    }

    @Override
    public void initEvent() {
        super.initEvent();

    }

    @Override
    public void backgroundAlpha(float bgAlpha) {
        // Casts context to Activity, so this relies on initView having set context first.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }


}
