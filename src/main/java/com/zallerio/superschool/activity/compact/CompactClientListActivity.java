/*
 * Shows one client's contracts as a paged list with pull-to-refresh and load-more. Setup takes the
 * login name from App, makes a request signature once and fetches page 1 behind a loading dialog.
 * It also reloads page 1 whenever a network-restored event comes through RxBus. All three fetch
 * methods send the same signed request and write into the shared dsBeanList. The first load builds
 * the adapter directly; pull and load-more post message 125 so MyHandler can update the adapter or
 * create it. Tapping a row stores that row's contract id in App and opens CompactDetailActivity.
 */
package com.zallerio.superschool.activity.compact;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetCompactClientListApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetCompactClientListEntity;
import com.zallerio.superschool.event.UpdataNetWorkStateEvent;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.RxBus;
import com.zallerio.superschool.util.net.DoubleUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Description ：合同列表
 */

public class CompactClientListActivity extends Screen {
    @BindView(R.id.list_view_compact_list_client)
    ListView listViewCompactList;
    @BindView(R.id.xrefresh_view_compact_list_client)
    XRefreshView xrefreshViewCompactList;
    @BindView(R.id.text_view_common_client_title)
    TextView textViewCommonClientTitle;
    @BindView(R.id.relative_layout_common_back)
    RelativeLayout relativeLayoutCommonBack;
    @BindView(R.id.text_view_common_client_add)
    TextView textViewCommonClientAdd;
    private Context context;
    private Dialog dialog;
    /**
     * The last page index asked for by load-more. Pull sets it back to 1, and a failed load-more
     * subtracts one again.
     */
    private int page = 1;
    /**
     * Rows per page, sent with every request.
     */
    private int pagesize = 20;
    private MyHandler myHandler;
    /**
     * The one list shared by every fetch, the adapter and the row-click handler, so row positions
     * always index into it.
     */
    private List<GetCompactClientListEntity.ResultBean.DsBean> dsBeanList;
    private CommonAdapter<GetCompactClientListEntity.ResultBean.DsBean> commonAdapter;
    /**
     * sign is computed once in setMD5Data and reused by every request.
     */
    private String userName, sign;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_client_compact_list_layout);
        textViewCommonClientTitle.setText("合同记录");
        // setMD5Data has to run first because it sets the context that the network check uses.
        setMD5Data();
        // The return here ends only initView, and the offline case does nothing beyond a toast.
        if (!NetUtil.isNetworkValidate(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The dialog is shown before the fetch, and the first-load callbacks dismiss it.
        dialog = showLoadingDialog(context);
        getListData(pagesize, 1);
        setDataRefersh();
    }

    public void setMD5Data() {
        context = this;
        myHandler = new MyHandler(this);
        userName = App.getInstance().getUserName();
        // The signature is the upper-case MD5 of "loginName=<userName>&key=<key>", so it changes
        // only when the user name does.
        String string = "loginName=" + userName + "&key=" + "SIGN_KEY_PLACEHOLDER";
        sign = MD5Util.encrypt(string).toUpperCase();
        dsBeanList = new ArrayList<>();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // The subscription is tied to the DESTROY event. A network-ok event shows a new loading
        // dialog in place of the old one and reloads page 1.
        RxBus.getBus().toObserverable(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof UpdataNetWorkStateEvent) {
                    UpdataNetWorkStateEvent updataNetWorkStateEvent = (UpdataNetWorkStateEvent) o;
                    if (updataNetWorkStateEvent.isNetOk()) {
                        dialog = showLoadingDialog(context);
                        getListData(pagesize, 1);
                    }
                }
            }
        });
    }

    public void setDataRefersh() {
        setDataRefershPageMore(xrefreshViewCompactList);
    }

    @Override
    public void setPullData() {
        super.setPullData();
        //下拉刷新
        page = 1;
        getListDataPull(pagesize, 1);
    }

    @Override
    public void setPullDataMore(XRefreshView xRefreshView) {
        super.setPullDataMore(xRefreshView);
        // page grows before the request. If the request fails, it is lowered again, so after a
        // failed page 3 the next attempt asks for page 3 again.
        page = page + 1;
        getListDataLoadMore(pagesize, page);
    }

    /**
     * 获取客户订单合同列表
     *
     * @param pagesize
     * @param page
     */
    public void getListData(int pagesize, int page) {
        // The shared list is emptied before the request goes out, and rows are added only when the
        // response succeeds.
        dsBeanList.clear();
        HttpOnNextListener<GetCompactClientListEntity> httpOnNextListener = new HttpOnNextListener<GetCompactClientListEntity>(){
            @Override
            public void onNext(GetCompactClientListEntity getCompactClientListEntity) {
                // The dialog is dismissed first, before the success flag is even read.
                dialog.dismiss();
                if (getCompactClientListEntity.getSuccess() == 1) {
                    // When page 1 is empty, the method returns before setListViewData, so no
                    // adapter is built and the list stays empty.
                    if (getCompactClientListEntity.getResult().getDs().size() == 0) {
                        App.showToast("暂无数据");
                        return;
                    } else {
                        for (int i = 0; i < getCompactClientListEntity.getResult().getDs().size(); i++) {
                            GetCompactClientListEntity.ResultBean.DsBean dsBean = getCompactClientListEntity.getResult().getDs().get(i);
                            dsBeanList.add(dsBean);
                        }
                    }
                    // Builds a new adapter over the filled shared list each time the first load
                    // succeeds.
                    setListViewData();
                } else {
                    App.showToast(getCompactClientListEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        };
        GetCompactClientListApi clientOrderCompactListApi = new GetCompactClientListApi(httpOnNextListener,this);
        clientOrderCompactListApi.setStringName(userName);
        clientOrderCompactListApi.setStringSign(sign);
        clientOrderCompactListApi.setCustomerId(App.getInstance().getClientID());
        clientOrderCompactListApi.setPageSize(pagesize);
        clientOrderCompactListApi.setPageIndex(page);
        HttpManager.getInstance().doHttpDeal(clientOrderCompactListApi);
    }

    public void getListDataPull(int pagesize, int page) {
        HttpOnNextListener<GetCompactClientListEntity> httpOnNextListener = new HttpOnNextListener<GetCompactClientListEntity>(){
            @Override
            public void onNext(GetCompactClientListEntity getCompactClientListEntity) {
               if (getCompactClientListEntity.getSuccess() == 1) {
                    // Pull empties the list only after a successful response, so a failed refresh
                    // keeps the rows already shown.
                    dsBeanList.clear();
                    if (getCompactClientListEntity.getResult().getDs().size() == 0) {
                        App.showToast("暂无数据");
                    } else {
                        for (int i = 0; i < getCompactClientListEntity.getResult().getDs().size(); i++) {
                            GetCompactClientListEntity.ResultBean.DsBean dsBean = getCompactClientListEntity.getResult().getDs().get(i);
                            dsBeanList.add(dsBean);
                        }
                    }
                    // Instead of touching the adapter here, the refreshed list goes to MyHandler
                    // under code 125, the only code it handles.
                    Message message = new Message();
                    message.what = 125;
                    message.obj = dsBeanList;
                    myHandler.sendMessage(message);
                } else {
                   App.showToast(getCompactClientListEntity.getMsg());
                }
            }
        };
        GetCompactClientListApi clientOrderCompactListApi = new GetCompactClientListApi(httpOnNextListener,this);
        clientOrderCompactListApi.setStringName(userName);
        clientOrderCompactListApi.setStringSign(sign);
        clientOrderCompactListApi.setCustomerId(App.getInstance().getClientID());
        clientOrderCompactListApi.setPageSize(pagesize);
        clientOrderCompactListApi.setPageIndex(page);
        HttpManager.getInstance().doHttpDeal(clientOrderCompactListApi);
    }

    public void getListDataLoadMore(int pagesize, int page) {
        HttpOnNextListener<GetCompactClientListEntity> httpOnNextListener = new HttpOnNextListener<GetCompactClientListEntity>(){
            @Override
            public void onNext(GetCompactClientListEntity getCompactClientListEntity) {
                if (getCompactClientListEntity.getSuccess() == 1) {
                    // An empty page only shows a toast: page is not lowered, and message 125 is
                    // still sent with the list unchanged.
                    if (getCompactClientListEntity.getResult().getDs().size() == 0) {
                        App.showToast("已无更多数据");
                        xrefreshViewCompactList.stopLoadMore();
                    } else {
                        for (int i = 0; i < getCompactClientListEntity.getResult().getDs().size(); i++) {
                            GetCompactClientListEntity.ResultBean.DsBean dsBean = getCompactClientListEntity.getResult().getDs().get(i);
                            dsBeanList.add(dsBean);
                        }
                    }
                    Message message = new Message();
                    message.what = 125;
                    message.obj = dsBeanList;
                    myHandler.sendMessage(message);
                    // stopLoadMore is called on every path, so the load-more footer always stops.
                    xrefreshViewCompactList.stopLoadMore();

                } else {
                    App.showToast(getCompactClientListEntity.getMsg());
                    // A server-side failure lowers page back, so the same page is asked for next
                    // time.
                    CompactClientListActivity.this.page--;
                    xrefreshViewCompactList.stopLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                CompactClientListActivity.this.page--;
                xrefreshViewCompactList.stopLoadMore();
            }
        };
        GetCompactClientListApi clientOrderCompactListApi = new GetCompactClientListApi(httpOnNextListener,this);
        clientOrderCompactListApi.setStringName(userName);
        clientOrderCompactListApi.setStringSign(sign);
        clientOrderCompactListApi.setCustomerId(App.getInstance().getClientID());
        clientOrderCompactListApi.setPageSize(pagesize);
        clientOrderCompactListApi.setPageIndex(page);
        HttpManager.getInstance().doHttpDeal(clientOrderCompactListApi);
    }

    public void setListViewData() {
        // A new CommonAdapter is made over dsBeanList itself, so later changes to that list are
        // what the adapter shows.
        commonAdapter = new CommonAdapter<GetCompactClientListEntity.ResultBean.DsBean>(context, dsBeanList, R.layout.item_compact_list_layout) {
            @Override
            public void setViewData(ViewHolder holder, GetCompactClientListEntity.ResultBean.DsBean dsBean, int position) {
                TextView textViewCustomerNameItemCompact = holder.getView(R.id.text_view_custorm_name_item_compact);
                setTextViewShowText(textViewCustomerNameItemCompact, "" + dsBean.getCustomer_name());
                TextView textViewStartTimeItemCompact = holder.getView(R.id.text_view_add_time_compact_item_compact);
                setTextViewShowText(textViewStartTimeItemCompact, dsBean.getSubmittime() + " ");
                TextView textViewTitleItemCompact = holder.getView(R.id.text_view_compact_title_item_compact);
                setTextViewShowText(textViewTitleItemCompact, "" + dsBean.getCompact_title());
                // Adding "" turns a null money value into the string "null", and such rows show
                // "0". Any other value is formatted by DoubleUtils.doubleTrans2.
                if (("" + dsBean.getMoney()).equals("null")) {
                    holder.setText("0", R.id.text_view_compact_number_item_compact);
                } else {
                    holder.setText(DoubleUtils.doubleTrans2(dsBean.getMoney()), R.id.text_view_compact_number_item_compact);
                }
            }
        };
        listViewCompactList.setAdapter(commonAdapter);
        listViewCompactList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(context, CompactDetailActivity.class);
                // The intent carries nothing. The detail screen gets the chosen contract through
                // the id stored in App.
                App.getInstance().saveCompactID(dsBeanList.get(position).getCompactId());
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.relative_layout_common_back, R.id.text_view_common_client_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_common_back:
                finish();
                break;
            case R.id.text_view_common_client_add:
                // Adding a contract is turned off here, and the add button only shows a toast.
                App.showToast("暂时不可以新增");
                break;
        }
    }

    /**
     * Handles message 125 only while its weakly held activity is still reachable.
     */
    private class MyHandler extends Handler {
        WeakReference<Activity> mActivityReference;

        public MyHandler(Activity activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(final Message msg) {
            final Activity activity = mActivityReference.get();
            if (activity != null) {
                if (msg.what == 125) {
                    // If no adapter exists yet, for example because the first load was empty, one
                    // is built. Otherwise the existing adapter is given the shared list.
                    if (commonAdapter != null) {
                        commonAdapter.update((List<GetCompactClientListEntity.ResultBean.DsBean>) msg.obj);
                    } else {
                        setListViewData();
                    }
                }
            }
        }
    }
}
