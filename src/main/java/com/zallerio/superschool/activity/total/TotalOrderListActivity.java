/*
 * Shows a paged order list that the user can filter by salesperson, purchase date and due date,
 * and opens an order's detail when a row is tapped. initView sets the layout and then, through
 * setMD5Data, the context, the request sign and the lists. initData shows a loading dialog,
 * requests the first page and the salesperson list, and turns on pull-to-refresh. Refresh, search
 * and load-more each read the three filter widgets into fields and send GetAllOrderApi with those
 * filters, the user name, the sign and a page index. Results accumulate in orderListBeanList,
 * which all three request paths share. Load-more and search results reach the adapter through a
 * Handler message with what 125. The page counter goes up on load-more and goes back down when
 * that request fails.
 */
package com.zallerio.superschool.activity.total;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.client.ClientOrderDetailActivity;
import com.zallerio.superschool.adapter.MyListAdapterTotalOrder;
import com.zallerio.superschool.api.GetAccountsUserListApi;
import com.zallerio.superschool.api.GetAllOrderApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetAccountsUserListEntity;
import com.zallerio.superschool.entity.GetAllOrderEntity;
import com.zallerio.superschool.event.UpdataNetWorkStateEvent;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.LogUtils;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.RxBus;
import com.zallerio.superschool.util.StringUtil;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.functions.Action1;

/**
 * 订单记录列表
 */

public class TotalOrderListActivity extends Screen {

    /**
     * The title text view is shared with the common client title layout. initView sets its text
     * after setContentView has bound the fields.
     */
    @BindView(R.id.text_view_common_client_title_total)
    TextView textViewCommonClientTitleTotal;
    @BindView(R.id.edit_text_sales_man_total_order)
    EditText editTextSalesMan;                      //搜索-销售人员输入框
    @BindView(R.id.text_view_buy_time_total_order)
    TextView textViewBuyTimeTotalOrder;             //搜索-购买日期显示
    @BindView(R.id.text_view_buy_time_total_order_delete)
    TextView textViewBuyTimeTotalOrderDelete;       //清空按钮
    @BindView(R.id.text_view_limit_date_total_order)
    TextView textViewLimitDateTotalOrder;           //搜索-到期日期显示
    @BindView(R.id.text_view_limit_date_total_order_delete)
    TextView textViewLimitDateTotalOrderDelete;     //清空按钮
    @BindView(R.id.text_view_search_total_order)
    TextView textViewSearchTotalOrder;
    @BindView(R.id.list_view_total_order)
    ListView listViewTotalOrder;
    @BindView(R.id.xrefresh_view_total_order)
    XRefreshView xrefreshViewTotalOrder;
    @BindView(R.id.relative_buy_time_total_order)
    RelativeLayout relativeBuyTimeTotalOrder;       //购买
    @BindView(R.id.relative_limit_date_total_order)
    RelativeLayout relativeLimitDateTotalOrder;     //到期


    /**
     * The page index is 1-based. Refresh, search and a network recovery reset it to 1. Load-more
     * raises it before its request and lowers it again on failure, so after two successful loads
     * it is 3.
     */
    private int page = 1;
    /**
     * A fixed page size of 20 is sent with every order request.
     */
    private int pagesize = 20;

    /**
     * Each request overwrites this field with a new loading dialog. A response dismisses whichever
     * dialog the field holds at that moment.
     */
    private Dialog dialog;
    private Context context;

    private String buyTime;                 //购买时间
    private String limitDate;               //到期时间
    private String salesman;                //销售人员
    /**
     * The upper-cased MD5 string is built once in setMD5Data and sent with both the order request
     * and the salesperson request.
     */
    private String sign;                    //sign
    private String userName;

    private MyListAdapterTotalOrder myListAdapter;

    /**
     * Index 0 always holds the "请选择" placeholder, which getDepartMember adds before the server
     * entries.
     */
    private List<GetAccountsUserListEntity.ResultBean.DsBean> nameList;            //所有销售人员

    /**
     * Every request path writes into this one list. getData and getDataSearch clear it first, and
     * load-more appends to it.
     */
    private List<GetAllOrderEntity.ResultBean> orderListBeanList;                 //所有订单信息

    /**
     * Created in setMD5Data. It is used by getDataSearch and getDataLoadMore to refresh the list
     * through a what == 125 message.
     */
    private MyHandler myHandler;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.total_activity_order_list_layout);
        textViewCommonClientTitleTotal.setText("订单记录");
        // This must run before anything reads context or the lists: the NetUtil check just below,
        // and initData's dialog and requests.
        setMD5Data();
        // Shows each clear button only when its date field already has text.
        if (StringUtil.isNotEmpty(textViewBuyTimeTotalOrder.getText().toString())) {
            textViewBuyTimeTotalOrderDelete.setVisibility(View.VISIBLE);
        }
        if (StringUtil.isNotEmpty(textViewLimitDateTotalOrder.getText().toString())) {
            textViewLimitDateTotalOrderDelete.setVisibility(View.VISIBLE);
        }
        // When offline this only warns and returns. initData still runs afterwards, so the
        // requests are sent anyway.
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }

    }

    @Override
    protected void initData() {
        super.initData();

        // getData's callbacks dismiss this dialog. getDepartMember shows no dialog of its own.
        dialog = showLoadingDialog(context);
        // Empty strings for all three filters request the first page unfiltered.
        getData("", "", "", pagesize, page);
        getDepartMember();
        setDataRefersh();
    }

    public void setMD5Data() {
        context = this;
        userName = App.getInstance().getUserName();
        sign = MD5Util.encrypt("loginName=" + userName + "&key=sl").toUpperCase();
        nameList = new ArrayList<>();
        orderListBeanList = new ArrayList<>();
        myHandler = new MyHandler(this);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // The subscription ends at DESTROY, so bus events stop reaching this activity once it is
        // gone.
        RxBus.getBus().toObserverable(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o instanceof UpdataNetWorkStateEvent) {
                            if (((UpdataNetWorkStateEvent) o).isNetOk()) {
                                // When the network returns, the list reloads from page 1 without
                                // filters. Any text left in the filter widgets is ignored here,
                                // and the salesperson list is fetched again.
                                page = 1;
                                dialog = showLoadingDialog(context);
                                getData("", "", "", pagesize, page);
                                getDepartMember();
                            }
                        }
                    }
                });
    }

    /**
     * 刷新，加载
     */
    public void setDataRefersh() {
        setDataRefershPageMore(xrefreshViewTotalOrder);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void setPullData() {
        super.setPullData();
        // The list is cleared and the adapter notified before the request, so the old rows
        // disappear while the new page loads.
        orderListBeanList.clear();
        if (myListAdapter != null) {
            myListAdapter.notifyDataSetChanged();
        }
        page = 1;
        if (StringUtil.isEmpty(editTextSalesMan.getText().toString())) {
            salesman = "";
        } else {
            salesman = editTextSalesMan.getText().toString();
        }
        if (StringUtil.isEmpty(textViewBuyTimeTotalOrder.getText().toString())) {
            buyTime = "";
        } else {
            buyTime = textViewBuyTimeTotalOrder.getText().toString();
        }
        if (StringUtil.isEmpty(textViewLimitDateTotalOrder.getText().toString())) {
            limitDate = "";
        } else {
            limitDate = textViewLimitDateTotalOrder.getText().toString();
        }

        dialog = showLoadingDialog(context);
        // Sends page 1 with the current filters. getData creates a new adapter only when results
        // arrive; an empty result leaves the cleared list on screen.
        getData(buyTime, limitDate, salesman, pagesize, 1);
    }

    /**
     * 上拉加载更多数据
     */
    @Override
    public void setPullDataMore(XRefreshView xrefreshView) {
        super.setPullDataMore(xrefreshView);
        if (StringUtil.isEmpty(editTextSalesMan.getText().toString())) {
            salesman = "";
        } else {
            salesman = editTextSalesMan.getText().toString();
        }
        if (StringUtil.isEmpty(textViewBuyTimeTotalOrder.getText().toString())) {
            buyTime = "";
        } else {
            buyTime = textViewBuyTimeTotalOrder.getText().toString();
        }
        if (StringUtil.isEmpty(textViewLimitDateTotalOrder.getText().toString())) {
            limitDate = "";
        } else {
            limitDate = textViewLimitDateTotalOrder.getText().toString();
        }

        // The counter rises before the request, so the request asks for the next page, for example
        // 2 after the first load. The failure paths in getDataLoadMore lower it again.
        page++;
        dialog = showLoadingDialog(context);
        getDataLoadMore(buyTime, limitDate, salesman, pagesize, page);
    }

    /**
     * A single handler serves six views, and the switch below routes on the view id.
     */
    @OnClick({R.id.relative_layout_common_back, R.id.text_view_search_total_order,
            R.id.relative_buy_time_total_order, R.id.relative_limit_date_total_order,
            R.id.text_view_buy_time_total_order_delete, R.id.text_view_limit_date_total_order_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_common_back:
                finish();
                break;
            case R.id.text_view_search_total_order:
                // clickUtil.check returns true for a click it rejects on this id, and such a
                // search is then skipped.
                if (clickUtil.check(textViewSearchTotalOrder.getId())) {
                    return;
                }
                if (StringUtil.isEmpty(editTextSalesMan.getText().toString())) {
                    salesman = "";
                } else {
                    salesman = editTextSalesMan.getText().toString();
                }
                if (StringUtil.isEmpty(textViewBuyTimeTotalOrder.getText().toString())) {
                    buyTime = "";
                } else {
                    buyTime = textViewBuyTimeTotalOrder.getText().toString();
                }
                if (StringUtil.isEmpty(textViewLimitDateTotalOrder.getText().toString())) {
                    limitDate = "";
                } else {
                    limitDate = textViewLimitDateTotalOrder.getText().toString();
                }
                // A search always starts from page 1 with the filters read above. getDataSearch
                // clears the old rows before sending it.
                page = 1;
                dialog = showLoadingDialog(context);
                getDataSearch(buyTime, limitDate, salesman, pagesize, 1);
                break;
            case R.id.relative_buy_time_total_order:
                // The picker is given both the date text view and its clear button, so it can fill
                // the date and reveal the button.
                showBottoPopupWindowDelete(textViewBuyTimeTotalOrder, "购买日期", textViewBuyTimeTotalOrderDelete);
                break;
            case R.id.relative_limit_date_total_order:
                showBottoPopupWindowDelete(textViewLimitDateTotalOrder, "到期日期", textViewLimitDateTotalOrderDelete);
                break;
            case R.id.text_view_buy_time_total_order_delete:
                // Clearing the text is enough to drop this filter, because the next refresh or
                // search reads an empty field as "".
                textViewBuyTimeTotalOrder.setText("");
                textViewBuyTimeTotalOrderDelete.setVisibility(View.INVISIBLE);
                break;
            case R.id.text_view_limit_date_total_order_delete:
                textViewLimitDateTotalOrder.setText("");
                textViewLimitDateTotalOrderDelete.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    //获取销售人员
    public void getDepartMember() {
        // Clearing first and adding the placeholder at index 0 keeps repeated calls, such as after
        // a network recovery, from duplicating entries.
        nameList.clear();

        GetAccountsUserListEntity.ResultBean.DsBean dsBeanFirstName = new GetAccountsUserListEntity.ResultBean.DsBean();
        dsBeanFirstName.setTruename("请选择");
        nameList.add(0, dsBeanFirstName);

        GetAccountsUserListApi getAccountsUserListApi = new GetAccountsUserListApi(new HttpOnNextListener<GetAccountsUserListEntity>() {
            @Override
            public void onNext(GetAccountsUserListEntity getAccountsUserListEntity) {
                if (getAccountsUserListEntity.getSuccess() == 1) {
                    // Copying starts at index 1, so the server's first entry is not added, and the
                    // local placeholder stays the only item at index 0.
                    for (int i = 1; i < getAccountsUserListEntity.getResult().getDs().size(); i++) {
                        GetAccountsUserListEntity.ResultBean.DsBean dsBeanGetData = getAccountsUserListEntity.getResult().getDs().get(i);
                        nameList.add(dsBeanGetData);
                    }

                } else
                    App.showToast(getAccountsUserListEntity.getMsg());
            }
        }, this);

        // The request carries the same sign and user name as the order requests.
        getAccountsUserListApi.setSign(sign);
        getAccountsUserListApi.setStringName(userName);
        HttpManager.getInstance().doHttpDeal(getAccountsUserListApi);
    }

    //获取数据
    public void getData(String buyTime, String limitDate, String salesman, int pageSize, int pageIndex) {
        // The shared list is emptied without notifying the adapter, and new rows appear only when
        // setListData builds a fresh adapter.
        orderListBeanList.clear();

        GetAllOrderApi getAllOrderApi = new GetAllOrderApi(new HttpOnNextListener<GetAllOrderEntity>() {
            @Override
            public void onNext(GetAllOrderEntity getAllOrderEntity) {
                // The dialog is dismissed before the success check, so it closes on both success
                // and a server-reported failure.
                dialog.dismiss();
                if (getAllOrderEntity.getSuccess() == 1) {
                    // An empty first page only shows a toast, and the list keeps whatever adapter
                    // it had.
                    if (getAllOrderEntity.getResult().size() == 0) {
                        App.showToast("暂无数据");
                    } else {
                        for (int i = 0; i < getAllOrderEntity.getResult().size(); i++) {
                            GetAllOrderEntity.ResultBean resultBean = getAllOrderEntity.getResult().get(i);
                            orderListBeanList.add(resultBean);
                        }
                        // Each non-empty first page replaces the adapter and the item click
                        // listener with new ones.
                        setListData();
                    }
                } else {
                    App.showToast(getAllOrderEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);

        getAllOrderApi.setStringName(userName);
        getAllOrderApi.setStringSign(sign);
        getAllOrderApi.setStarttime(buyTime);
        getAllOrderApi.setNext_trace_time(limitDate);
        getAllOrderApi.setSalesmanname(salesman);
        getAllOrderApi.setPageSize(pageSize);
        getAllOrderApi.setPageIndex(pageIndex);

        HttpManager.getInstance().doHttpDeal(getAllOrderApi);
    }

    //搜索
    public void getDataSearch(String buyTime, String limitDate, String salesman, int pageSize, int pageIndex) {
        // The adapter is notified right after the clear, so the list shows empty until the search
        // result arrives.
        orderListBeanList.clear();
        if (myListAdapter != null) {
            myListAdapter.notifyDataSetChanged();
        }

        GetAllOrderApi getAllOrderApi = new GetAllOrderApi(new HttpOnNextListener<GetAllOrderEntity>() {
            @Override
            public void onNext(GetAllOrderEntity getAllOrderEntity) {
                dialog.dismiss();
                if (getAllOrderEntity.getSuccess() == 1) {
                    if (getAllOrderEntity.getResult().size() == 0) {
                        App.showToast("暂无数据");
                    } else {
                        for (int i = 0; i < getAllOrderEntity.getResult().size(); i++) {
                            GetAllOrderEntity.ResultBean resultBean = getAllOrderEntity.getResult().get(i);
                            orderListBeanList.add(resultBean);
                        }
                    }
                    // On success the message is posted even when no rows came back. The handler
                    // then either notifies the adapter or builds one from the list.
                    Message msg = new Message();
                    msg.what = 125;
                    msg.obj = orderListBeanList;
                    myHandler.sendMessage(msg);
                } else {
                    App.showToast(getAllOrderEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);

        getAllOrderApi.setStringName(userName);
        getAllOrderApi.setStringSign(sign);
        getAllOrderApi.setStarttime(buyTime);
        getAllOrderApi.setNext_trace_time(limitDate);
        getAllOrderApi.setSalesmanname(salesman);
        getAllOrderApi.setPageSize(pageSize);
        getAllOrderApi.setPageIndex(pageIndex);

        HttpManager.getInstance().doHttpDeal(getAllOrderApi);
    }

    /**
     * The click listener reads orderListBeanList by position, so positions must match what the
     * adapter shows from that same list.
     */
    public void setListData() {
        myListAdapter = new MyListAdapterTotalOrder(context, orderListBeanList);
        listViewTotalOrder.setAdapter(myListAdapter);

        listViewTotalOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intentOrderDetail = new Intent(context, ClientOrderDetailActivity.class);

                // The order id is stored on the App instance rather than passed in the Intent, so
                // the detail screen must read it from there.
                App.getInstance().saveClientOrderID(orderListBeanList.get(position).getOrderMainInfo().getId());

                // The money-info flag is 1 for an approved order with is_finish 0 and for any
                // order with state "审核中". It is 0 for an approved order with is_finish 1 and for
                // every other state. An approved order with another is_finish value leaves the
                // flag unchanged.
                if (orderListBeanList.get(position).getOrder_pay_state().equals("审批通过")) {
                    switch (orderListBeanList.get(position).getOrderMainInfo().getIs_finish()) {
                        case 0: {
                            App.getInstance().isCanAddMoneyInfo(1);
                            break;
                        }
                        case 1: {
                            App.getInstance().isCanAddMoneyInfo(0);
                            break;
                        }
                        default:
                            break;
                    }
                } else if (orderListBeanList.get(position).getOrder_pay_state().equals("审核中")) {
                    App.getInstance().isCanAddMoneyInfo(1);
                } else {
                    App.getInstance().isCanAddMoneyInfo(0);
                }

                // The "total" extra is passed along to ClientOrderDetailActivity.
                Bundle bundle = new Bundle();
                bundle.putString("total", "total");
                intentOrderDetail.putExtras(bundle);
                startActivity(intentOrderDetail);
            }
        });
    }

    //加载更多数据
    public void getDataLoadMore(String buyTime, String limitDate, String salesman, int pageSize, int pageIndex) {
        // Unlike getData, this keeps the existing rows and appends the new page to them.
        GetAllOrderApi getAllOrderApi = new GetAllOrderApi(new HttpOnNextListener<GetAllOrderEntity>() {
            @Override
            public void onNext(GetAllOrderEntity getAllOrderEntity) {
                dialog.dismiss();
                if (getAllOrderEntity.getSuccess() == 1) {
                    if (getAllOrderEntity.getResult().size() == 0) {
                        // An empty page ends the load-more spinner. The page counter stays raised,
                        // so the next pull-up asks for the page after it.
                        xrefreshViewTotalOrder.stopLoadMore();
                        App.showToast("已无更多数据");
                    } else {
                        for (int i = 0; i < getAllOrderEntity.getResult().size(); i++) {
                            GetAllOrderEntity.ResultBean resultBean = getAllOrderEntity.getResult().get(i);
                            orderListBeanList.add(resultBean);
                        }
                        Message msg = new Message();
                        msg.what = 125;
                        msg.obj = orderListBeanList;
                        myHandler.sendMessage(msg);
                        xrefreshViewTotalOrder.stopLoadMore();
                    }

                } else {
                    // A server failure rolls back the increment made in setPullDataMore, so a
                    // retry asks for the same page.
                    page--;
                    xrefreshViewTotalOrder.stopLoadMore();
                    App.showToast(getAllOrderEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
                // A network or parse error also rolls the page back and stops the spinner, so a
                // retry repeats the same page index.
                page--;
                xrefreshViewTotalOrder.stopLoadMore();
                LogUtils.d("1111", e.getMessage());
            }
        }, this);

        getAllOrderApi.setStringName(userName);
        getAllOrderApi.setStringSign(sign);
        getAllOrderApi.setStarttime(buyTime);
        getAllOrderApi.setNext_trace_time(limitDate);
        getAllOrderApi.setSalesmanname(salesman);
        getAllOrderApi.setPageSize(pageSize);
        getAllOrderApi.setPageIndex(pageIndex);

        HttpManager.getInstance().doHttpDeal(getAllOrderApi);
    }

    /**
     * Holds the activity weakly, so a queued message does not keep a finished activity alive.
     */
    private class MyHandler extends Handler {
        WeakReference<Activity> mActivityReference;

        public MyHandler(Activity activity) {
            mActivityReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the activity has been collected are dropped.
            final Activity activity = mActivityReference.get();
            if (activity != null) {
                // Only what == 125, posted by search and load-more, is handled. Any other message
                // is ignored.
                if (msg.what == 125) {
                    if (myListAdapter != null) {
                        ArrayList<GetAllOrderEntity.ResultBean> list = new ArrayList<>();
                        list.clear();
                        list.addAll((Collection<? extends GetAllOrderEntity.ResultBean>) msg.obj);
                        myListAdapter.notifyDataSetChanged();
                    } else {
                        // With no adapter yet, one is built from orderListBeanList, for example
                        // when a search is the first request to return rows.
                        setListData();
                    }
                }
            }
        }
    }
}
