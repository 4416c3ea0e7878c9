/*
 * Shows the current customer's gift-and-exchange records in a pull-to-refresh list, and opens the
 * detail or add screens from it. initView sets the layout, reads the user name and customer id
 * from App and builds the uppercase MD5 sign once. initData then shows a loading dialog, sends the
 * first request through getData and wires up refresh and item clicks. getData fills beanList and
 * builds a new adapter, while a refresh goes through getDataRefresh, which refills the same list
 * and hands it to MyHandler to update the adapter already in place. A network-restored event on
 * RxBus repeats the first load until the activity is destroyed.
 */
package com.zallerio.superschool.activity.workTodo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetIntegralExchangeApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetIntegralExchangeEntity;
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
 * desc  : 客户赠送兑换
 */
public class ClientGiveAndExchangeActivity extends Screen {
    private Context context;
    private int customerId;
    private String stringSign;
    /**
     * Uppercase MD5 of stringSign, computed once in initView and sent with every request this
     * screen makes.
     */
    private String md5Sign;
    private String stringUserName;
    @BindView(R.id.text_view_common_back)
    TextView textViewCommonBack;
    @BindView(R.id.text_view_common_client_title)
    TextView textViewCommonClientTitle;
    @BindView(R.id.text_view_common_client_add)
    TextView textViewCommonClientAdd;
    @BindView(R.id.list_view_give)
    ListView listViewGive;
    @BindView(R.id.xrefresh_view_give)
    XRefreshView xrefreshViewGive;
    /**
     * Rows shown by the list. The adapter is built over this same list object, so both loaders
     * clear and refill it in place rather than replacing it.
     */
    private List<GetIntegralExchangeEntity.ResultBean.IntegralExchangeBean> beanList;//赠送兑换
    private Dialog dialog;
    /**
     * Stays null until a successful, non-empty getData response runs setlistViewData; until then
     * MyHandler has nothing to update.
     */
    private CommonAdapter<GetIntegralExchangeEntity.ResultBean.IntegralExchangeBean> commonAdapter;
    private MyHandler myHandler;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_give_and_exchange_layout);
        context = this;
        myHandler = new MyHandler(ClientGiveAndExchangeActivity.this);
        textViewCommonClientTitle.setText("赠送兑换");
        stringUserName = App.getInstance().getUserName();
        customerId = App.getApp().getClientID();
        // The signed text has the form loginName=<user>&key=<fixed key>; for a user named ann it
        // begins loginName=ann&key=, and the MD5 hex of the whole string is then uppercased.
        stringSign = "loginName=" + stringUserName + "&" + "key=" + "sl";//签名md5串
        md5Sign = MD5Util.encrypt(stringSign).toUpperCase();
        beanList = new ArrayList<>();
        // Only a toast is shown here; reloading when the network comes back is handled by the
        // subscription in initEvent.
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The dialog is created before the request because both getData callbacks dismiss it.
        dialog = showLoadingDialog(context);
        getData();
        setDataRefersh();
        listViewGive.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(context, ClientGiveAndExchangeDetailActivity.class);
                // The clicked row's id reaches the detail screen through App rather than as an
                // Intent extra. Index i is valid for beanList because the adapter shows that same
                // list.
                App.getInstance().saveGiveExchangeID(beanList.get(i).getId());
                startActivity(intent);
            }
        });
    }

    //订阅事件
    @Override
    public void initEvent() {
        super.initEvent();
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so later
        // events no longer start requests.
        RxBus.getBus().toObserverable(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof UpdataNetWorkStateEvent) {
                    UpdataNetWorkStateEvent updataNetWorkStateEvent = (UpdataNetWorkStateEvent) o;
                    // Only a network-up event reloads. It goes through getData, which clears the
                    // list first and rebuilds the adapter on success.
                    if (updataNetWorkStateEvent.isNetOk()) {
                        dialog = showLoadingDialog(context);
                        getData();
                    }
                }
            }
        });
    }

    @OnClick({R.id.text_view_common_back, R.id.text_view_common_client_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_view_common_back:
                finish();
                break;
            case R.id.text_view_common_client_add:
                Intent intent = new Intent(context, AddGiveAndExchangeActivity.class);
                startActivity(intent);
                // The list screen is finished after the add screen is started, so Back from the
                // add screen does not return here.
                finish();
                break;
        }
    }

    /**
     * Applies list updates posted by getDataRefresh. It is created in initView with the
     * no-argument Handler constructor, so messages run on that thread's looper. The weak reference
     * only skips the update once the activity has been collected.
     */
    private class MyHandler extends Handler {
        WeakReference<Activity> mActivityReference;

        public MyHandler(Activity activity) {
            mActivityReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final Activity activity = mActivityReference.get();
            if (activity != null) {
                // 125 is the what value getDataRefresh sends; any other message is ignored.
                if (msg.what == 125) {
                    if (commonAdapter != null) {
                        commonAdapter.update((List) msg.obj);
                    }
                }
            }
        }
    }

    public void setDataRefersh() {
        // Sets up xrefreshViewGive through the base class without load-more paging.
        setDataRefershNoPageMore(xrefreshViewGive);
    }

    @Override
    public void setPullData() {
        super.setPullData();
        // Reloads through getDataRefresh, which updates the existing adapter instead of building a
        // new one.
        dialog = showLoadingDialog(context);
        getDataRefresh();
    }

    //获取数据
    public void getData() {
        // The list is emptied before the request is sent. A failed or empty response therefore
        // leaves it empty and skips setlistViewData, so the adapter is not rebuilt.
        beanList.clear();
        GetIntegralExchangeApi getIntegralExchangeApi = new GetIntegralExchangeApi(new HttpOnNextListener<GetIntegralExchangeEntity>() {
            @Override
            public void onNext(GetIntegralExchangeEntity getIntegralExchangeEntity) {
                dialog.dismiss();
                // A success value other than 1, or an empty result, returns right after the dialog
                // is dismissed.
                if (getIntegralExchangeEntity.getSuccess() != 1) {
                    return;
                }
                if (getIntegralExchangeEntity.getResult().size() == 0) {
                    return;
                }
                for (int i = 0; i < getIntegralExchangeEntity.getResult().size(); i++) {
                    // Each result entry wraps one IntegralExchangeBean, and only that inner bean
                    // is kept.
                    GetIntegralExchangeEntity.ResultBean.IntegralExchangeBean bean = getIntegralExchangeEntity.getResult().get(i).getIntegralExchange();
                    beanList.add(bean);
                }
                setlistViewData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);
        // Both loaders send the same name, sign and customer id. HttpManager runs the call and
        // delivers either onNext or onError to the listener.
        getIntegralExchangeApi.setName(stringUserName);
        getIntegralExchangeApi.setSign(md5Sign);
        getIntegralExchangeApi.setCustomerid(customerId);
        HttpManager.getInstance().doHttpDeal(getIntegralExchangeApi);
    }

    //下拉刷新数据
    public void getDataRefresh() {
        GetIntegralExchangeApi getIntegralExchangeApi = new GetIntegralExchangeApi(new HttpOnNextListener<GetIntegralExchangeEntity>() {
            @Override
            public void onNext(GetIntegralExchangeEntity getIntegralExchangeEntity) {
                dialog.dismiss();
                if (getIntegralExchangeEntity.getSuccess() != 1) {
                    return;
                }
                if (getIntegralExchangeEntity.getResult().size() == 0) {
                    return;
                }
                // Clearing only after a successful, non-empty response keeps the old rows when a
                // refresh fails or returns nothing.
                beanList.clear();
                for (int i = 0; i < getIntegralExchangeEntity.getResult().size(); i++) {
                    GetIntegralExchangeEntity.ResultBean.IntegralExchangeBean bean = getIntegralExchangeEntity.getResult().get(i).getIntegralExchange();
                    beanList.add(bean);
                }

                // The update is posted through myHandler rather than made on the adapter directly.
                // The message carries beanList itself, the list the adapter already holds.
                Message message = new Message();
                message.obj = beanList;
                message.what = 125;
                myHandler.sendMessage(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);
        getIntegralExchangeApi.setName(stringUserName);
        getIntegralExchangeApi.setSign(md5Sign);
        getIntegralExchangeApi.setCustomerid(customerId);
        HttpManager.getInstance().doHttpDeal(getIntegralExchangeApi);
    }

    //填充数据
    public void setlistViewData() {
        // Each call builds a new adapter over beanList and replaces the list's current adapter.
        commonAdapter = new CommonAdapter<GetIntegralExchangeEntity.ResultBean.IntegralExchangeBean>(context
                , beanList, R.layout.item_give_and_exchange_layout) {
            @Override
            public void setViewData(ViewHolder holder, GetIntegralExchangeEntity.ResultBean.IntegralExchangeBean integralExchangeBean, int position) {
                holder.setText("" + DoubleUtils.doubleTrans2(integralExchangeBean.getUse_integral()), R.id.text_view_use_coins_give);
                TextView textViewAddTime = (TextView) holder.getView(R.id.text_view_add_time_give);
                TextView textViewSalesMan = (TextView) holder.getView(R.id.text_view_sales_man_give);
                TextView textViewEntryPerson = (TextView) holder.getView(R.id.text_view_entry_person_give);
                // The "" prefix turns each value into a string, so a null field shows as the text
                // null.
                setTextViewShowText(textViewAddTime, "" + integralExchangeBean.getAddtime());
                setTextViewShowText(textViewSalesMan, "" + integralExchangeBean.getSalesmanName());
                setTextViewShowText(textViewEntryPerson, "" + integralExchangeBean.getAdduser());
                int state = integralExchangeBean.getIs_finish();
                // Is_finish values -1, 0, 1 and 3 map to status labels; any other value, such as
                // 2, sets no text here.
                switch (state) {
                    case -1:
                        holder.setText("退回", R.id.text_view_state_give);
                        break;
                    case 0:
                        holder.setText("建单", R.id.text_view_state_give);
                        break;
                    case 1:
                        holder.setText("审批通过", R.id.text_view_state_give);
                        break;
                    case 3:
                        holder.setText("作废", R.id.text_view_state_give);
                        break;
                }
            }
        };
        listViewGive.setAdapter(commonAdapter);
    }
}
