/*
 * Shows the signed-in user's system messages in a pull-to-refresh list. Each resume with a
 * non-empty user token sends a type-1 MsgSysApi request through HttpManager and shows a loading
 * dialog until the listener answers. A response whose status is 1 replaces data, and
 * setListViewData then rebuilds the adapter from it. Pull-down and pull-up gestures reach
 * setPullData and setPullDataMore once setListRefresh has handed the refresh view to the base
 * class, and both send the same type-1 request. The load-more path also ends the refresh view's
 * loading footer on success and on error.
 */
package com.zallerio.superschool.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.MsgSysApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.MsgSysResponse;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.LogUtils;
import com.zallerio.superschool.util.NetUtil;

import java.util.ArrayList;
import java.util.List;

public class MsgSysFragment extends StateFragment {

    @BindView(R.id.refresh_view_zone_fragment)
    XRefreshView refreshViewClient;
    @BindView(R.id.list_view_zone)
    ListView listView;
    /**
     * Host activity, captured in initView; backgroundAlpha casts it to Activity, so it must be set
     * before that method is called.
     */
    private Context context;
    private List<MsgSysResponse.ResultBean> data = new ArrayList<>();
    /**
     * Holds the dialog of the latest request; each response or error callback dismisses whatever
     * dialog this field holds when the callback runs.
     */
    private Dialog dialog;
    /**
     * Reset to 1 on pull-down and raised by one on each pull-up, where it is logged.
     */
    private int pageindex = 1;
    private Screen screen;

    public static MsgSysFragment newInstance(Screen screen) {
        MsgSysFragment fragment = new MsgSysFragment();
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
        boolean connected = NetUtil.isConnected(getActivity());
        if (!connected) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty token ends here, so no request is made and the refresh gestures are not wired
        // up for this resume.
        if (App.getInstance().getUserToken().equals("")) {
            App.showToast("请先登陆");
            return;
        }
        // Runs on every resume, so coming back to this screen reloads the list.
        getInfomationListFirst(1);
        setListRefresh();
    }

    /**
     * 第一次从网络加载数据
     *
     * @param type
     */
    private void getInfomationListFirst(int type) {
        dialog = showLoadingDialog(this.getActivity());
        MsgSysApi msgSysApi = new MsgSysApi(new HttpOnNextListener<MsgSysResponse>() {
            @Override
            public void onNext(MsgSysResponse msgSysResponse) {
                dialog.dismiss();
                // Only status 1 updates the list; any other status leaves the rows already shown.
                if (msgSysResponse.getStatu() == 1) {
                    data = msgSysResponse.getData();
                    setListViewData();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);
        msgSysApi.setType(type);
        msgSysApi.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDealFragment(msgSysApi);
    }

    /***
     * 滑动加载
     */
    private void getInfomationListMore(int type) {
        dialog = showLoadingDialog(this.getActivity());
        MsgSysApi msgSysApi = new MsgSysApi(new HttpOnNextListener<MsgSysResponse>() {
            @Override
            public void onNext(MsgSysResponse msgSysResponse) {
                dialog.dismiss();
                if (msgSysResponse.getStatu() == 1) {
                    // Replaces data with the response list before the adapter is rebuilt.
                    data = msgSysResponse.getData();
                    setListViewData();
                }
                // Stopping the footer here and in onError keeps the load-more spinner from staying
                // on after the request ends.
                refreshViewClient.stopLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
                refreshViewClient.stopLoadMore();
            }
        }, this);
        msgSysApi.setType(type);
        msgSysApi.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDealFragment(msgSysApi);
    }

    /**
     * 设置适配器数据
     */
    private void setListViewData() {
        // A fresh adapter is built on every successful response, bound to the current data list.
        CommonAdapter mAdapter = new CommonAdapter<MsgSysResponse.ResultBean>(context, data, R.layout.item_msgsys) {
            @Override
            public void setViewData(ViewHolder helper, MsgSysResponse.ResultBean item, int position) {
                TextView title = (TextView) helper.getView(R.id.item_msgsys_tittle);
                TextView time = (TextView) helper.getView(R.id.item_msgsys_time);
                TextView content = (TextView) helper.getView(R.id.item_msgsys_content);
                // Concatenating "" turns each field into a String, so a null field shows as the
                // text "null".
                setTextViewShowText(title, item.getTitle() + "");
                setTextViewShowText(time, item.getCreateTime() + "");
                setTextViewShowText(content, item.getContent() + "");
            }
        };
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
        mAdapter.notifyDataSetChanged();
    }

    /*****
     * 上下拉刷新
     */
    public void setListRefresh() {
        setDataRefershPageMore(refreshViewClient);
    }

    //下拉刷新
    @Override
    public void setPullData() {
        super.setPullData();
        // Example: after two pull-ups pageindex is 3, and pulling down sets it back to 1.
        pageindex = 1;
        getInfomationListFirst(1);
    }

    //上拉加载
    @Override
    public void setPullDataMore(XRefreshView refresh) {
        super.setPullDataMore(refresh);
        pageindex = pageindex + 1;
        LogUtils.d("此时 上拉加载page值为", pageindex + "");
        getInfomationListMore(1);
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
        // Dims or restores the whole host window through its alpha attribute, for example 0.5f for
        // half-transparent and 1f for opaque.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    @Override
    protected int getContentView() {
        return R.layout.im_fragment_cheat_layout;
    }

}
