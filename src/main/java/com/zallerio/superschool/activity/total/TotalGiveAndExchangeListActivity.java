/*
 * Shows a filterable, paged list of integral exchange records and opens a detail screen for the
 * tapped one. setMD5Data prepares the shared state that every request uses: context, list, login
 * name, request sign and handler. initData then loads page 1 with no filters. Search,
 * pull-to-refresh and a network-restored bus event restart at page 1, while load-more increments
 * page and appends rows. All paths share listData, and responses either rebuild the adapter
 * through setList or post message 125 to MyHandler, which updates the existing adapter or creates
 * one.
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
import com.zallerio.superschool.activity.workTodo.ClientGiveAndExchangeDetailActivity;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetAllIntegralExchangeApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetAllIntegralExchangeEntity;
import com.zallerio.superschool.event.UpdataNetWorkStateEvent;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.RxBus;
import com.zallerio.superschool.util.StringUtil;
import com.zallerio.superschool.util.net.DoubleUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class TotalGiveAndExchangeListActivity extends Screen {

    @BindView(R.id.text_view_common_client_title_total)
    TextView textViewCommonClientTitleTotal;
    @BindView(R.id.text_view_entry_time_total_exchange_delete)
    TextView textViewEntryTimeTotalExchangeDelete;
    @BindView(R.id.text_view_entry_time_total_exchange)
    TextView textViewEntryTimeTotalExchange;
    @BindView(R.id.relative_entry_time_total_exchange)
    RelativeLayout relativeEntryTimeTotalExchange;
    @BindView(R.id.edit_text_entry_people_total_exchange)
    EditText editTextEntryPeopleTotalExchange;
    @BindView(R.id.edit_text_client_name_total_exchange)
    EditText editTextClientNameTotalExchange;
    @BindView(R.id.text_view_search_total_exchange)
    TextView textViewSearchTotalExchange;
    @BindView(R.id.list_view_total_exchange)
    ListView listViewTotalExchange;
    @BindView(R.id.xrefresh_view_total_exchange)
    XRefreshView xrefreshViewTotal;
    /**
     * Receives message 125 from the search and load-more callbacks and refreshes the list from its
     * payload.
     */
    private MyHandler myHandler;

    private CommonAdapter<GetAllIntegralExchangeEntity.ResultBean> commonAdapter;
    private Dialog dialog;
    private Context context;
    /**
     * The rows currently shown and the same list handed to the adapter. It is cleared on every
     * page-1 request and appended to on load-more.
     */
    private List<GetAllIntegralExchangeEntity.ResultBean> listData;
    private String userName;
    /**
     * Computed once in setMD5Data from the login name and sent unchanged with every request.
     */
    private String sign;
    /**
     * A 1-based page index. It is reset to 1 for a fresh query and advanced by load-more, so after
     * two successful load-mores it is 3.
     */
    private int page = 1;
    private int pagesize = 20;
    /**
     * The last filter values read from the inputs. Each is the empty string when its input is
     * empty.
     */
    private String entryTime;
    private String entryPeople;
    private String clientName;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.total_activity_give_and_exchange_list_layout);
        textViewCommonClientTitleTotal.setText("赠送兑换");
        // Must run before the connectivity check below and before initData, because it is what
        // assigns context, listData and myHandler.
        setMD5Data();
        // Shows the clear button only when the time text already holds a value.
        if (StringUtil.isNotEmpty(textViewEntryTimeTotalExchange.getText().toString())) {
            textViewEntryTimeTotalExchangeDelete.setVisibility(View.VISIBLE);
        }
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The response callbacks dismiss the dialog, so each request assigns a fresh one before it
        // starts.
        dialog = showLoadingDialog(context);
        // The first load ignores the input fields and requests page 1 with all three filters
        // empty.
        getListData("", "", "", pagesize, page);
        setDataRefersh();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // bindUntilEvent(DESTROY) ends this subscription when the activity is destroyed, so bus
        // events stop reaching it after that.
        RxBus.getBus().toObserverable(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof UpdataNetWorkStateEvent) {
                    UpdataNetWorkStateEvent event = (UpdataNetWorkStateEvent) o;
                    // When connectivity returns, the list restarts from page 1 with no filters,
                    // ignoring whatever is typed in the inputs.
                    if (event.isNetOk()) {
                        page = 1;
                        dialog = showLoadingDialog(context);
                        getListData("", "", "", pagesize, page);
                    }
                }
            }
        });
    }

    public void setMD5Data() {
        context = this;
        listData = new ArrayList<>();
        userName = App.getInstance().getUserName();
        // The signature is the upper-cased MD5 digest of a query-style string built from the login
        // name and a fixed key. Changing the case, field order or separators would change the sign
        // of every request.
        sign = MD5Util.encrypt("loginName=" + userName + "&key=SIGN_KEY_PLACEHOLDER").toUpperCase();
        // Built here, so the handler binds to the looper of the thread that runs this method.
        myHandler = new MyHandler(this);
    }

    public void setDataRefersh() {
        setDataRefershPageMore(xrefreshViewTotal);
    }

    @Override
    public void setPullData() {
        super.setPullData();
        // Pull-to-refresh reads all three inputs again, so it keeps the current filters, unlike
        // the first load and the network event.
        listData.clear();
        if (StringUtil.isEmpty(editTextEntryPeopleTotalExchange.getText().toString())) {
            entryPeople = "";
        } else {
            entryPeople = editTextEntryPeopleTotalExchange.getText().toString();
        }
        if (StringUtil.isEmpty(textViewEntryTimeTotalExchange.getText().toString())) {
            entryTime = "";
        } else {
            entryTime = textViewEntryTimeTotalExchange.getText().toString();
        }
        if (StringUtil.isEmpty(editTextClientNameTotalExchange.getText().toString())) {
            clientName = "";
        } else {
            clientName = editTextClientNameTotalExchange.getText().toString();
        }
        // Back to page 1. getListData clears listData again and rebuilds the adapter through
        // setList.
        page = 1;
        dialog = showLoadingDialog(context);
        getListData(entryTime, entryPeople, clientName, pagesize, page);
    }

    @Override
    public void setPullDataMore(XRefreshView xRefreshView) {
        super.setPullDataMore(xRefreshView);
        if (StringUtil.isEmpty(editTextEntryPeopleTotalExchange.getText().toString())) {
            entryPeople = "";
        } else {
            entryPeople = editTextEntryPeopleTotalExchange.getText().toString();
        }
        if (StringUtil.isEmpty(textViewEntryTimeTotalExchange.getText().toString())) {
            entryTime = "";
        } else {
            entryTime = textViewEntryTimeTotalExchange.getText().toString();
        }
        if (StringUtil.isEmpty(editTextClientNameTotalExchange.getText().toString())) {
            clientName = "";
        } else {
            clientName = editTextClientNameTotalExchange.getText().toString();
        }
        // Advanced before the request. If the request errors, onError steps it back, so after a
        // failed page 4 the next load-more asks for page 4 again.
        page++;
        dialog = showLoadingDialog(context);
        // Uses the append variant, so listData is kept and grows by up to pagesize (20) rows per
        // page.
        getListDataLoadMore(entryTime, entryPeople, clientName, pagesize, page);
    }


    @OnClick({R.id.relative_layout_common_back, R.id.text_view_entry_time_total_exchange_delete,
            R.id.relative_entry_time_total_exchange, R.id.text_view_search_total_exchange})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_common_back:
                finish();
                break;
            case R.id.text_view_entry_time_total_exchange_delete:
                // Clearing the time only empties the text and hides the button. The list is not
                // reloaded until the next search or refresh.
                textViewEntryTimeTotalExchange.setText("");
                textViewEntryTimeTotalExchangeDelete.setVisibility(View.INVISIBLE);
                break;
            case R.id.text_view_search_total_exchange:
                // Returns without searching when clickUtil.check reports true for this button's
                // id.
                if (clickUtil.check(textViewSearchTotalExchange.getId())) return;
                if (StringUtil.isEmpty(editTextEntryPeopleTotalExchange.getText().toString())) {
                    entryPeople = "";
                } else {
                    entryPeople = editTextEntryPeopleTotalExchange.getText().toString();
                }
                if (StringUtil.isEmpty(textViewEntryTimeTotalExchange.getText().toString())) {
                    entryTime = "";
                } else {
                    entryTime = textViewEntryTimeTotalExchange.getText().toString();
                }
                if (StringUtil.isEmpty(editTextClientNameTotalExchange.getText().toString())) {
                    clientName = "";
                } else {
                    clientName = editTextClientNameTotalExchange.getText().toString();
                }
                page = 1;
                dialog = showLoadingDialog(context);
                // Search uses getListDataPull, which refreshes through MyHandler instead of
                // calling setList directly.
                getListDataPull(entryTime, entryPeople, clientName, pagesize, page);
                break;
            case R.id.relative_entry_time_total_exchange:
                // The popup receives the time text view to fill, a label, and the clear button
                // that belongs beside it.
                showBottoPopupWindowDelete(textViewEntryTimeTotalExchange, "录入时间", textViewEntryTimeTotalExchangeDelete);
                break;
        }
    }


    public void getListData(String entryTime, String entryPeople, String clientName, int pageSize, int pageIndex) {
        // Clears the rows and pushes the empty list to any existing adapter before the request, so
        // old rows disappear while it runs.
        listData.clear();
        if (commonAdapter != null) {
            commonAdapter.update(listData);
        }
        GetAllIntegralExchangeApi getMyTaskListApi = new GetAllIntegralExchangeApi(new HttpOnNextListener<GetAllIntegralExchangeEntity>() {
            @Override
            public void onNext(GetAllIntegralExchangeEntity getAllIntegralExchangeEntity) {
                // Dismissed first, so the dialog closes on every reply, including failure flags
                // and empty results.
                dialog.dismiss();
                // Rows are added only when success is 1 and at least one row came back. Otherwise
                // a toast is shown and the list stays empty from the earlier clear.
                if (getAllIntegralExchangeEntity.getSuccess() == 1) {
                    if (getAllIntegralExchangeEntity.getResult().size() == 0) {
                        App.showToast("暂无数据");
                        return;
                    }
                } else {
                    App.showToast(getAllIntegralExchangeEntity.getMsg());
                    return;
                }
                for (int i = 0; i < getAllIntegralExchangeEntity.getResult().size(); i++) {
                    GetAllIntegralExchangeEntity.ResultBean resultBean = getAllIntegralExchangeEntity.getResult().get(i);
                    listData.add(resultBean);
                }
                // Builds a new adapter over listData each time rather than updating the old one.
                setList();
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the dialog is closed. listData was already cleared, so the list
                // stays empty.
                super.onError(e);
                dialog.dismiss();
            }
        }, this);
        // Every request carries the login name and sign from setMD5Data, plus the three filters
        // and the paging values.
        getMyTaskListApi.setStringName(userName);
        getMyTaskListApi.setStringSign(sign);
        getMyTaskListApi.setEntry_time(entryTime);
        getMyTaskListApi.setEntry_people(entryPeople);
        getMyTaskListApi.setClientName(clientName);
        getMyTaskListApi.setPageSize(pageSize);
        getMyTaskListApi.setPageIndex(pageIndex);
        HttpManager.getInstance().doHttpDeal(getMyTaskListApi);
    }

    public void setList() {
        // The adapter is given listData itself, so later changes to that list appear once update
        // is called.
        commonAdapter = new CommonAdapter<GetAllIntegralExchangeEntity.ResultBean>(context, listData, R.layout.item_give_and_exchange_layout) {
            @Override
            public void setViewData(ViewHolder holder, GetAllIntegralExchangeEntity.ResultBean resultBean, int pos) {
                TextView textViewAddTime = (TextView) holder.getView(R.id.text_view_add_time_give);
                TextView textSalesmanName = (TextView) holder.getView(R.id.text_view_sales_man_give);
                TextView textViewAddUser = (TextView) holder.getView(R.id.text_view_entry_person_give);

                // Concatenating with an empty string converts each value, including null or
                // numeric fields, to text before display.
                setTextViewShowText(textViewAddTime, "" + resultBean.getIntegralExchange().getAddtime());
                setTextViewShowText(textSalesmanName, "" + resultBean.getIntegralExchange().getSalesmanName());
                setTextViewShowText(textViewAddUser, "" + resultBean.getIntegralExchange().getAdduser());
                // The used integral is formatted by DoubleUtils.doubleTrans2 before it is shown.
                holder.setText(DoubleUtils.doubleTrans2(resultBean.getIntegralExchange().getUse_integral()) + "", R.id.text_view_use_coins_give);
                // Maps the is_finish codes -1, 0, 1 and 3 to their state labels.
                switch (resultBean.getIntegralExchange().getIs_finish()) {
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
        listViewTotalExchange.setAdapter(commonAdapter);
        listViewTotalExchange.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The detail screen gets the record id through App rather than through the intent,
                // along with a total extra in the bundle.
                Intent intent = new Intent(context, ClientGiveAndExchangeDetailActivity.class);
                Bundle configInfo = new Bundle();
                configInfo.putString("total", "total");
                intent.putExtras(configInfo);
                App.getInstance().saveGiveExchangeID(listData.get(position).getIntegralExchange().getId());
                startActivity(intent);
            }
        });
    }

    public void getListDataPull(String entryTime, String entryPeople, String clientName, int pageSize, int pageIndex) {
        // Same reset as getListData; only the reply path below differs.
        listData.clear();
        if (commonAdapter != null) {
            commonAdapter.update(listData);
        }
        GetAllIntegralExchangeApi getMyTaskListApi = new GetAllIntegralExchangeApi(new HttpOnNextListener<GetAllIntegralExchangeEntity>() {
            @Override
            public void onNext(GetAllIntegralExchangeEntity getAllIntegralExchangeEntity) {
                dialog.dismiss();
                if (getAllIntegralExchangeEntity.getSuccess() == 1) {
                    // Unlike getListData, an empty page still falls through to the handler
                    // message, so the adapter is updated with the empty list.
                    if (getAllIntegralExchangeEntity.getResult().size() == 0) {
                        App.showToast("暂无数据");

                    } else {
                        for (int i = 0; i < getAllIntegralExchangeEntity.getResult().size(); i++) {
                            GetAllIntegralExchangeEntity.ResultBean resultBean = getAllIntegralExchangeEntity.getResult().get(i);
                            listData.add(resultBean);
                        }
                    }
                } else {
                    App.showToast(getAllIntegralExchangeEntity.getMsg());
                    return;
                }
                // MyHandler handles message 125 by updating the current adapter, or by creating
                // one if none exists yet.
                Message message = new Message();
                message.what = 125;
                message.obj = listData;
                myHandler.sendMessage(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);
        getMyTaskListApi.setStringName(userName);
        getMyTaskListApi.setStringSign(sign);
        getMyTaskListApi.setEntry_time(entryTime);
        getMyTaskListApi.setEntry_people(entryPeople);
        getMyTaskListApi.setClientName(clientName);
        getMyTaskListApi.setPageSize(pageSize);
        getMyTaskListApi.setPageIndex(pageIndex);
        HttpManager.getInstance().doHttpDeal(getMyTaskListApi);
    }

    /**
     * Does not clear listData, so the rows of the new page are appended to those already shown.
     */
    public void getListDataLoadMore(String entryTime, String entryPeople, String clientName, int pageSize, int pageIndex) {
        GetAllIntegralExchangeApi getMyTaskListApi = new GetAllIntegralExchangeApi(new HttpOnNextListener<GetAllIntegralExchangeEntity>() {
            @Override
            public void onNext(GetAllIntegralExchangeEntity getAllIntegralExchangeEntity) {
                dialog.dismiss();
                if (getAllIntegralExchangeEntity.getSuccess() == 1) {
                    // An empty page stops loading and shows a toast. page keeps its advanced
                    // value.
                    if (getAllIntegralExchangeEntity.getResult().size() == 0) {
                        App.showToast("已无更多数据");
                        xrefreshViewTotal.stopLoadMore();
                    } else {
                        for (int i = 0; i < getAllIntegralExchangeEntity.getResult().size(); i++) {
                            GetAllIntegralExchangeEntity.ResultBean resultBean = getAllIntegralExchangeEntity.getResult().get(i);
                            listData.add(resultBean);
                        }
                    }
                } else {
                    App.showToast(getAllIntegralExchangeEntity.getMsg());
                    return;
                }
                Message message = new Message();
                message.what = 125;
                message.obj = listData;
                myHandler.sendMessage(message);
                // Ends the refresh view's loading state once the rows have been handed to the
                // handler.
                xrefreshViewTotal.stopLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
                // Undoes the increment from setPullDataMore, so the failed page is requested again
                // next time.
                page--;
                xrefreshViewTotal.stopLoadMore();
            }
        }, this);
        getMyTaskListApi.setStringName(userName);
        getMyTaskListApi.setStringSign(sign);
        getMyTaskListApi.setEntry_time(entryTime);
        getMyTaskListApi.setEntry_people(entryPeople);
        getMyTaskListApi.setClientName(clientName);
        getMyTaskListApi.setPageSize(pageSize);
        getMyTaskListApi.setPageIndex(pageIndex);
        HttpManager.getInstance().doHttpDeal(getMyTaskListApi);
    }

    /**
     * Holds the activity weakly and ignores messages once it has been collected. Only what 125 is
     * acted on.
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
                    case 125:
                        if (commonAdapter != null) {
                            // Every sender shown here puts listData in msg.obj, so this re-applies
                            // the list after rows were added to it.
                            commonAdapter.update((List<GetAllIntegralExchangeEntity.ResultBean>) msg.obj);
                        } else {
                            // Reached when the first rows arrive through search or load-more
                            // before any adapter exists, since only setList creates one.
                            setList();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
