/*
 * Shows the logged-in client's recharge records in a paged list. initView builds the signed
 * request parameters, initData runs the first load and wires paging and row clicks, and initEvent
 * reloads when RxBus reports the network is back. The three loaders share beanList and the page
 * counter. getData fills the list and builds the adapter, while getDataRefresh and getDataMore
 * fill beanList and hand it to MyHandler to update that adapter. Tapping a row stores the record
 * id in App and opens the detail screen; the add button opens the creation screen and closes this
 * one.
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
import com.zallerio.superschool.api.GetRechargeManagerApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetRechargeManagerEntity;
import com.zallerio.superschool.event.UpdataNetWorkStateEvent;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.RxBus;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class RechargeManagerActivity extends Screen {
    @BindView(R.id.text_view_common_back)
    TextView textViewCommonBack;
    @BindView(R.id.text_view_common_client_title)
    TextView textViewCommonClientTitle;
    @BindView(R.id.text_view_common_client_add)
    TextView textViewCommonClientAdd;
    @BindView(R.id.list_view_recharge_manager)
    ListView listViewRechargeManager;
    @BindView(R.id.xrefresh_view_recharge_manager)
    XRefreshView xrefreshViewRechargeManager;

    /**
     * Set in initView and used later for dialogs, intents and the adapter, so initData and the
     * loaders depend on initView having run first.
     */
    private Context context;
    /**
     * Created in initView; the load-more and refresh callbacks post their results through it.
     */
    private MyHandler myHandler;
    /**
     * The adapter is built over this same list. getData and getDataRefresh clear it first; every
     * non-empty successful reply appends to it.
     */
    private List<GetRechargeManagerEntity.ResultBean> beanList;
    /**
     * Replaced on every request; each callback dismisses whichever dialog this field holds when
     * the callback runs.
     */
    private Dialog dialog;
    private CommonAdapter<GetRechargeManagerEntity.ResultBean> commonAdapter;
    /**
     * The page last requested by load-more. Example: after two load-mores it is 3, and a pull
     * refresh sets it back to 1.
     */
    private int page = 1;
    private int pagesize = 20;

    private String stringUserName;
    private int customerId;
    private String stringSign;
    /**
     * Computed once in initView and reused for every request, because user name and customer id do
     * not change while the screen is open.
     */
    private String md5Sign;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.client_recharge_manager_layout);
        context = this;
        myHandler = new MyHandler(this);
        textViewCommonClientTitle.setText("充值管理");

        stringUserName = App.getInstance().getUserName();
        customerId = App.getApp().getClientID();
        // Example: login name a with customerId 7 gives loginName=a&customerId=7&key=sl; the
        // MD5Util.encrypt result of that string is uppercased to form the sign.
        stringSign = "loginName=" + stringUserName + "&customerId=" + customerId + "&key=sl";
        md5Sign = MD5Util.encrypt(stringSign).toUpperCase();
        beanList = new ArrayList<>();
        // The return only ends initView and does not stop the setup that follows; the network
        // event handler in initEvent is what reloads once connectivity returns.
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }

    }

    @Override
    protected void initData() {
        super.initData();
        // Each request shows a dialog first; its callback is responsible for dismissing it.
        dialog = showLoadingDialog(context);
        // The first load goes through getData because only getData creates the adapter.
        getData(1, pagesize);
        setDataRefersh();
        listViewRechargeManager.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes beanList directly, which lines up with the rows because the
                // adapter displays that same list.
                Intent intent = new Intent(context, RechargeManagerDetailActivity.class);
                // The record id is passed to the detail screen through App, not as an Intent
                // extra, so it is saved before startActivity.
                App.getInstance().saveRechargeMoneyID(beanList.get(position).getId());
                startActivity(intent);
            }
        });

    }

    @Override
    public void initEvent() {
        super.initEvent();
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so later
        // bus events no longer reach this screen.
        RxBus.getBus().toObserverable(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof UpdataNetWorkStateEvent) {
                    UpdataNetWorkStateEvent updataNetWorkStateEvent = (UpdataNetWorkStateEvent) o;
                    // Only events reporting a working network trigger a reload of page 1; all
                    // other bus objects are ignored.
                    if (updataNetWorkStateEvent.isNetOk()) {
                        dialog = showLoadingDialog(context);
                        getData(1, pagesize);
                    }
                }

            }
        });
    }

    public void setDataRefersh() {
        // Registers the refresh view with Screen's paging setup; setPullData and setPullDataMore
        // below override Screen's hooks.
        setDataRefershPageMore(xrefreshViewRechargeManager);
    }

    @Override
    public void setPullData() {
        super.setPullData();
        dialog = showLoadingDialog(context);
        // Refresh asks for page 1 again and resets page, so the next load-more requests page 2.
        getDataRefresh(1, pagesize);
        page = 1;
    }

    @Override
    public void setPullDataMore(XRefreshView xRefreshView) {
        super.setPullDataMore(xRefreshView);
        // page is incremented before the request, for example from 1 to 2 on the first load-more.
        page++;
        dialog = showLoadingDialog(context);
        getDataMore(page, pagesize);
    }

    /**
     * Clears beanList, requests page i with i1 rows, and on a non-empty reply with success 1 fills
     * beanList and builds a new adapter. An error shows the exception message as a toast.
     */
    public void getData(int i, int i1) {
        beanList.clear();
        // Notifying the existing adapter right after clearing stops the list view from showing
        // rows whose data has been removed.
        if (commonAdapter != null) {
            commonAdapter.notifyDataSetChanged();
        }

        GetRechargeManagerApi getRechargeManagerApi = new GetRechargeManagerApi(new HttpOnNextListener<GetRechargeManagerEntity>() {
            @Override
            public void onNext(GetRechargeManagerEntity getRechargeManagerEntity) {
                dialog.dismiss();
                // Replies whose success is not 1 are dropped silently after the dialog closes.
                if (getRechargeManagerEntity.getSuccess() != 1) {
                    return;
                }
                if (getRechargeManagerEntity.getResult().size() == 0) {
                    return;
                } else {
                    for (int j = 0; j < getRechargeManagerEntity.getResult().size(); j++) {
                        GetRechargeManagerEntity.ResultBean resultBean = getRechargeManagerEntity.getResult().get(j);
                        beanList.add(resultBean);
                    }
                    // The refresh and load-more loaders reuse the adapter created here by updating
                    // it through MyHandler.
                    setlistViewData();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, this);
        getRechargeManagerApi.setName(stringUserName);
        getRechargeManagerApi.setCustomerId(customerId);
        getRechargeManagerApi.setPageIndex(i);
        getRechargeManagerApi.setPageSize(i1);
        getRechargeManagerApi.setSign(md5Sign);
        HttpManager.getInstance().doHttpDeal(getRechargeManagerApi);
    }

    /**
     * Same request as getData, but on success it posts beanList to MyHandler instead of rebuilding
     * the adapter. An empty result shows a no-data toast.
     */
    public void getDataRefresh(int i, int i1) {
        beanList.clear();
        if (commonAdapter != null) {
            commonAdapter.notifyDataSetChanged();
        }

        GetRechargeManagerApi getRechargeManagerApi = new GetRechargeManagerApi(new HttpOnNextListener<GetRechargeManagerEntity>() {
            @Override
            public void onNext(GetRechargeManagerEntity getRechargeManagerEntity) {
                dialog.dismiss();
                if (getRechargeManagerEntity.getSuccess() != 1) {
                    return;
                }
                if (getRechargeManagerEntity.getResult().size() == 0) {
                    App.showToast("暂无数据");
                    return;
                } else {
                    for (int j = 0; j < getRechargeManagerEntity.getResult().size(); j++) {
                        GetRechargeManagerEntity.ResultBean resultBean = getRechargeManagerEntity.getResult().get(j);
                        beanList.add(resultBean);

                    }
                    // The adapter update is posted to myHandler, which handles it on the looper of
                    // the thread that created it in initView.
                    Message message = new Message();
                    message.obj = beanList;
                    message.what = 125;
                    myHandler.sendMessage(message);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);
        getRechargeManagerApi.setName(stringUserName);
        getRechargeManagerApi.setCustomerId(customerId);
        getRechargeManagerApi.setPageIndex(i);
        getRechargeManagerApi.setPageSize(i1);
        getRechargeManagerApi.setSign(md5Sign);
        HttpManager.getInstance().doHttpDeal(getRechargeManagerApi);
    }

    /**
     * Unlike the other loaders it does not clear beanList, so pages accumulate. Example: fetching
     * page 3 with pagesize 20 grows the list from 40 rows to at most 60.
     */
    public void getDataMore(int i, int i1) {
        GetRechargeManagerApi getRechargeManagerApi = new GetRechargeManagerApi(new HttpOnNextListener<GetRechargeManagerEntity>() {
            @Override
            public void onNext(GetRechargeManagerEntity getRechargeManagerEntity) {
                dialog.dismiss();
                if (getRechargeManagerEntity.getSuccess() != 1) {
                    return;
                }
                if (getRechargeManagerEntity.getResult().size() == 0) {
                    // stopLoadMore is called on the empty, filled and error paths so the load-more
                    // footer leaves its loading state.
                    xrefreshViewRechargeManager.stopLoadMore();
                    App.showToast("已无更多数据");
                    return;
                } else {
                    for (int j = 0; j < getRechargeManagerEntity.getResult().size(); j++) {
                        GetRechargeManagerEntity.ResultBean resultBean = getRechargeManagerEntity.getResult().get(j);
                        beanList.add(resultBean);

                    }

                    Message message = new Message();
                    message.obj = beanList;
                    message.what = 125;
                    myHandler.sendMessage(message);
                    xrefreshViewRechargeManager.stopLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
                xrefreshViewRechargeManager.stopLoadMore();
            }
        }, this);
        getRechargeManagerApi.setName(stringUserName);
        getRechargeManagerApi.setCustomerId(customerId);
        getRechargeManagerApi.setPageIndex(i);
        getRechargeManagerApi.setPageSize(i1);
        getRechargeManagerApi.setSign(md5Sign);
        HttpManager.getInstance().doHttpDeal(getRechargeManagerApi);
    }

    public void setlistViewData() {
        // The adapter wraps beanList itself, so rows appended later appear once the adapter is
        // notified or updated.
        commonAdapter = new CommonAdapter<GetRechargeManagerEntity.ResultBean>(context, beanList, R.layout.item_recharge_manager_layout) {
            @Override
            public void setViewData(ViewHolder viewHolder, final GetRechargeManagerEntity.ResultBean resultBean, int i) {
                TextView textViewItemTimeRechargeManager = (TextView) viewHolder.getView(R.id.text_view_item_time_recharge_manager);
                TextView textViewNumberRechargeManager = (TextView) viewHolder.getView(R.id.text_view_number_recharge_manager);//数量
                TextView textViewPersonRechargeManager = (TextView) viewHolder.getView(R.id.text_view_person_recharge_manager);//充值人
                TextView textViewTypeRechargeManager = (TextView) viewHolder.getView(R.id.text_view_type_recharge_manager);//方式
                // Concatenating with "" converts each field value to a String before it is shown.
                setTextViewShowText(textViewItemTimeRechargeManager, "" + resultBean.getRemark4());
                setTextViewShowText(textViewNumberRechargeManager, "" + resultBean.getTop_up_amount());
                setTextViewShowText(textViewPersonRechargeManager, "" + resultBean.getTop_up_user());
                setTextViewShowText(textViewTypeRechargeManager, "" + resultBean.getTop_up_mode());

                // Maps getIs_approved to the state text: -1, 0, 1, 3 and 4 each select a string
                // resource, while 2 and any unlisted value set nothing.
                switch (resultBean.getIs_approved()) {

                    case -1:
                        viewHolder.setText(R.string.state_back, R.id.text_view_state_recharge_manager);
                        break;
                    case 0:
                        viewHolder.setText(R.string.state_keep, R.id.text_view_state_recharge_manager);
                        break;
                    case 1:
                        viewHolder.setText(R.string.state_ing, R.id.text_view_state_recharge_manager);
                        break;
                    case 2:
                        break;
                    case 3:
                        viewHolder.setText(R.string.state_pass, R.id.text_view_state_recharge_manager);
                        break;
                    case 4:
                        viewHolder.setText(R.string.state_waste, R.id.text_view_state_recharge_manager);

                        break;
                }

            }
        };
        listViewRechargeManager.setAdapter(commonAdapter);
    }

    @OnClick({R.id.text_view_common_back, R.id.text_view_common_client_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_view_common_back:
                finish();
                break;
            // Opens the add screen and finishes this one, which removes this list from the back
            // stack.
            case R.id.text_view_common_client_add:

                startActivity(new Intent(context, AddRechargeManagerActivity.class));
                finish();
                break;
        }
    }

    /**
     * Keeps the activity only through a weak reference; messages are acted on only while that
     * reference still returns an activity.
     */
    private class MyHandler extends Handler {
        WeakReference<Activity> mActivityReference;

        public MyHandler(Activity activity) {
            mActivityReference = new WeakReference<>(activity);

        }

        @Override
        public void handleMessage(Message msg) {
            final Activity activity = mActivityReference.get();
            if (activity != null) {
                switch (msg.what) {
                    // 125 is the what value sent by getDataRefresh and getDataMore; msg.obj is
                    // beanList, and update is skipped while no adapter has been built yet.
                    case 125:
                        if (commonAdapter != null) {
                            commonAdapter.update((List<GetRechargeManagerEntity.ResultBean>) msg.obj);
                        }
                        break;
                }
            }
        }
    }
}
