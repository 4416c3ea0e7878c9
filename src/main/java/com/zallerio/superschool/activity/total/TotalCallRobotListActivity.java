/*
 * Shows a paged, filterable list of call-robot call records for one customer id taken from the
 * launching intent, fetched through GetAllCallRobotApi. setMD5Data prepares the context,
 * signature, backing list and handler. initData loads page 1 with no filters. Pull-down, pull-up
 * and the search button each read the name box and the two picker labels into filter values, then
 * send a request. Results collect in resultBeanList, which backs the list adapter. A plain first
 * load builds the adapter in setListData, while search and load-more post message 125 to
 * MyHandler, which updates the adapter or builds it. All request paths share the page and dialog
 * fields.
 */
package com.zallerio.superschool.activity.total;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.zallerio.superschool.activity.client.ClientCallRobotDetailActivity;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetAllCallRobotApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetAllCallRobotEntity;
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
import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;

/**
 * @packageName：com.zallerio.superschool.activity.total
 * @des：录音记录
 */
public class TotalCallRobotListActivity extends Screen {

    /**
     * Holds the most recent loading dialog. Every request overwrites it, and each response
     * callback dismisses whichever dialog is in the field when the response arrives.
     */
    private Dialog dialog;
    private MyHandler myHandler;
    /**
     * The one list backing the record adapter. New queries clear it and load-more appends to it.
     * Item clicks index into it by position, so it must match what the adapter shows.
     */
    private List<GetAllCallRobotEntity.ResultBean> resultBeanList;
    private CommonAdapter<GetAllCallRobotEntity.ResultBean> commonAdapter;
    private Context context;
    /**
     * sign is computed once in setMD5Data and sent with every request.
     */
    private String userName, sign;
    /**
     * page is a 1-based page index, and every request asks for pagesize (20) rows.
     */
    private int page=1,pagesize=20;
    /**
     * Filter values as sent to the API, where an empty string means no filter on that field.
     */
    private String customerName,customerType,callState;
    /**
     * Entries for the call-state picker, "not connected" and "connected". The popup position
     * indexes this array, and the request code maps the chosen label to "0" or "1".
     */
    private String[] callStateString = {"未接通","已接通"};
    /**
     * Entries for the customer-type picker. The chosen label itself, for example "A类", is sent as
     * the customer level.
     */
    private String[] customerTypeString = {"A类","B类","C类","D类","E类","无"};
    @BindView(R.id.text_view_common_client_title_total)
    TextView textViewCommonClientTitleTotal;
    @BindView(R.id.xrefresh_view_total_callrobot)
    XRefreshView xrefreshViewTotalCallrobot;
    @BindView(R.id.list_view_total_callrobot)
    ListView listViewTotalCallrobot;
    @BindView(R.id.et_customer_name_total_callrobot)
    EditText editTextCustomerName;
    @BindView(R.id.tv_customer_type_total_callrobot)
    TextView textViewCheckCustomerType;
    @BindView(R.id.relative_customer_type_total_callrobot)
    RelativeLayout relativeCustomerType;
    @BindView(R.id.tv_call_state_total_callrobot)
    TextView textViewCheckCallState;
    @BindView(R.id.relative_call_state_total_callrobot)
    RelativeLayout relativeCallState;
    @BindView(R.id.tv_search_total_callrobot)
    TextView textViewSearchTotalCallrobot;
    /**
     * The customer whose records are listed. It is 0 when the intent has no "customerId" extra.
     */
    private int customerId;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.total_activity_callrobot_list_layout);
        textViewCommonClientTitleTotal.setText("录音记录");
        // Must run before the connectivity check, because it assigns the context that check uses.
        setMD5Data();
        customerId = getIntent().getIntExtra("customerId",0);
        // When offline, only a toast is shown. The network event subscription in initEvent reloads
        // once the connection returns.
        if(!NetUtil.isConnected(context)){
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }

    }

    @Override
    protected void initData() {
        super.initData();
        // Uses context and resultBeanList, which setMD5Data has already set.
        dialog = showLoadingDialog(context);
        // The first load ignores the filter widgets and asks for page 1 with all filters empty.
        getData("","","",pagesize,page);
        setDataRefersh();
    }

    public void setMD5Data() {
        context = this;
        userName = App.getInstance().getUserName();
        // The signature is MD5Util.encrypt over "loginName=<userName>&key=sl", upper-cased. It
        // depends on the user name, so it must be rebuilt if that changes.
        sign = MD5Util.encrypt("loginName=" + userName + "&key=sl").toUpperCase();
        resultBeanList = new ArrayList<>();
        // The handler gets this activity through a weak reference, so a queued message cannot keep
        // a destroyed activity reachable.
        myHandler = new MyHandler(this);
    }


    @Override
    public void initEvent() {
        super.initEvent();
        // The subscription is bound until DESTROY, so bus events stop reaching this screen once it
        // is destroyed.
        RxBus.getBus().toObserverable(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        // Only network-restored events act. They reset to page 1 and reload with
                        // empty filters, whatever the filter widgets show, and an offline event
                        // does nothing.
                        if (event instanceof UpdataNetWorkStateEvent) {
                            boolean isNetwork = ((UpdataNetWorkStateEvent) event).isNetOk();
                            if(isNetwork){
                                page = 1;
                                dialog = showLoadingDialog(context);
                                getData("","","",pagesize,page);
                            }
                        }

                    }
                });
    }

    public void setDataRefersh(){
        setDataRefershPageMore(xrefreshViewTotalCallrobot);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void setPullData() {
        super.setPullData();
        // The list is cleared before the request, and getData clears it again and notifies the
        // adapter, so old rows disappear while the new page loads.
        resultBeanList.clear();
        page=1;
        if (StringUtil.isEmpty(editTextCustomerName.getText().toString())){
            customerName = "";
        }else{
            customerName = editTextCustomerName.getText().toString();
        }
        // The call-state label maps to a code: "未接通" gives "0", "已接通" gives "1", and any other
        // text, such as an unset label, gives "" for no filter.
        if (!StringUtil.isEmpty(textViewCheckCallState.getText().toString())
                && textViewCheckCallState.getText().toString().equals("未接通")){
            callState = "0";
        }else if (!StringUtil.isEmpty(textViewCheckCallState.getText().toString())
                && textViewCheckCallState.getText().toString().equals("已接通")){
            callState = "1";
        }else{
            callState = "";
        }
        // An empty customer-type label or the placeholder "请选择" means no filter. Any other label
        // is sent unchanged.
        if (StringUtil.isEmpty(textViewCheckCustomerType.getText().toString())
                || textViewCheckCustomerType.getText().toString().equals("请选择")){
            customerType = "";
        }else{
            customerType = textViewCheckCustomerType.getText().toString();
        }
        dialog = showLoadingDialog(context);
        // Always asks for page 1, matching the page reset above, so a later load-more continues
        // from page 2.
        getData(customerName,callState,customerType,pagesize,1);
    }
    
    /**
     * 上拉加载
     *
     * @param view
     */
    @Override
    public void setPullDataMore(XRefreshView view) {
        super.setPullDataMore(view);
        if (StringUtil.isEmpty(editTextCustomerName.getText().toString())){
            customerName = "";
        }else{
            customerName = editTextCustomerName.getText().toString();
        }
        if (!StringUtil.isEmpty(textViewCheckCallState.getText().toString())
                && textViewCheckCallState.getText().toString().equals("未接通")){
            callState = "0";
        }else if (!StringUtil.isEmpty(textViewCheckCallState.getText().toString())
                && textViewCheckCallState.getText().toString().equals("已接通")){
            callState = "1";
        }else{
            callState = "";
        }
        if (StringUtil.isEmpty(textViewCheckCustomerType.getText().toString())
                || textViewCheckCustomerType.getText().toString().equals("请选择")){
            customerType = "";
        }else{
            customerType = textViewCheckCustomerType.getText().toString();
        }
        // page goes up before the request. getDataLoadMore lowers it again on failure: page 2
        // becomes 3 for the request, a failure brings it back to 2, and the next pull asks for
        // page 3 again.
        page= page+1;
        dialog = showLoadingDialog(context);
        // Load-more does not clear the list, so the new rows are appended after the existing ones.
        getDataLoadMore(customerName,callState,customerType,pagesize,page);
    }

    @OnClick({R.id.relative_layout_common_back,R.id.relative_customer_type_total_callrobot,
            R.id.relative_call_state_total_callrobot,R.id.tv_search_total_callrobot})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.relative_layout_common_back://返回
                finish();
                break;
            case R.id.relative_call_state_total_callrobot://通话状态
                showPopList(textViewCheckCallState);
                break;
            case R.id.relative_customer_type_total_callrobot://客户类型
                showPopList(textViewCheckCustomerType);
                break;
            case R.id.tv_search_total_callrobot://查询
                // When clickUtil.check returns true for the search view's id, the tap is ignored.
                if (clickUtil.check(textViewSearchTotalCallrobot.getId())) {
                    return;
                }
                if (StringUtil.isEmpty(editTextCustomerName.getText().toString())){
                    customerName = "";
                }else{
                    customerName = editTextCustomerName.getText().toString();
                }
                if (!StringUtil.isEmpty(textViewCheckCallState.getText().toString())
                        && textViewCheckCallState.getText().toString().equals("未接通")){
                    callState = "0";
                }else if (!StringUtil.isEmpty(textViewCheckCallState.getText().toString())
                        && textViewCheckCallState.getText().toString().equals("已接通")){
                    callState = "1";
                }else{
                    callState = "";
                }
                if (StringUtil.isEmpty(textViewCheckCustomerType.getText().toString())
                        || textViewCheckCustomerType.getText().toString().equals("请选择")){
                    customerType = "";
                }else{
                    customerType = textViewCheckCustomerType.getText().toString();
                }
                // Resetting page makes a following load-more ask for page 2 of the new search.
                page = 1;
                dialog = showLoadingDialog(context);
                // Uses getDataSearch rather than getData, so the result always reaches the adapter
                // through the handler, and an empty result also clears the rows on screen.
                getDataSearch(customerName,callState,customerType,pagesize,1);
                break;
        }
    }

    /**
     * 设置弹出框内容布局
     * @param popListView
     * @param textView
     */
    @Override
    public void setPopListView(ListView popListView, TextView textView) {
        // Builds a fresh adapter each time a popup opens, choosing its entries from the id of the
        // label the popup fills. Any other id leaves popListView as it is.
        super.setPopListView(popListView, textView);
        if (textView.getId() == R.id.tv_call_state_total_callrobot){
            CommonAdapter<String> stringCommonAdapter = new CommonAdapter<String>(context,
                    Arrays.asList(callStateString),R.layout.item_pop_client_enter_layout) {
                @Override
                public void setViewData(ViewHolder viewHolder, String string, int position) {
                    viewHolder.setText(string, R.id.menuitem_sort_right);
                }
            };
            popListView.setAdapter(stringCommonAdapter);
            stringCommonAdapter.notifyDataSetChanged();
        }else if(textView.getId() == R.id.tv_customer_type_total_callrobot){
            CommonAdapter<String> stringCommonAdapter = new CommonAdapter<String>(context,
                    Arrays.asList(customerTypeString), R.layout.item_pop_client_enter_layout) {
                @Override
                public void setViewData(ViewHolder viewHolder, String string, int position) {
                    viewHolder.setText(string, R.id.menuitem_sort_right);
                }
            };
            popListView.setAdapter(stringCommonAdapter);
            stringCommonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setPopListViewItemData(int position, TextView textView) {
        super.setPopListViewItemData(position, textView);
        if (textView.getId() == R.id.tv_call_state_total_callrobot){
            // The tapped position indexes the same array the popup adapter was built from, so both
            // must keep the same order.
            textViewCheckCallState.setText(callStateString[position]);
        }else if (textView.getId() == R.id.tv_customer_type_total_callrobot){
            textViewCheckCustomerType.setText(customerTypeString[position]);
        }
    }

    /**
     * Clears the list and refreshes any adapter first, then sends the request. If the reply
     * succeeds and has rows, they are appended and setListData builds a new adapter. If it
     * succeeds with zero rows, only a toast appears and the list stays empty. On another success
     * code the server's message is shown, and on error only the dialog is dismissed.
     */
    public void getData(String customerName, String callState, String customerType, int pageSize, int page){
        resultBeanList.clear();
        if (commonAdapter != null) {
            commonAdapter.notifyDataSetChanged();
        }
        GetAllCallRobotApi getAllCallRobotApi = new GetAllCallRobotApi(new HttpOnNextListener<GetAllCallRobotEntity>() {
            @Override
            public void onNext(GetAllCallRobotEntity getAllCallRobotEntity) {
                dialog.dismiss();
                // Only a success value of 1 is treated as a good reply.
                if (getAllCallRobotEntity.getSuccess() == 1){
                    if (getAllCallRobotEntity.getResult().size() == 0){
                        App.showToast("暂无数据");
                    }else{
                        for (int i = 0; i < getAllCallRobotEntity.getResult().size(); i++){
                            GetAllCallRobotEntity.ResultBean resultBean = getAllCallRobotEntity.getResult().get(i);
                            resultBeanList.add(resultBean);
                        }
                        setListData();
                    }
                }else{
                    App.showToast(getAllCallRobotEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        },this);
        // All three request methods send the same parameters. The page index comes from the
        // argument, not from the page field.
        getAllCallRobotApi.setLoginName(userName);
        getAllCallRobotApi.setStringSign(sign);
        getAllCallRobotApi.setCustomerId(customerId);
        getAllCallRobotApi.setName(customerName);
        getAllCallRobotApi.setCallResultNumber(callState);
        getAllCallRobotApi.setCustomerLevel(customerType);
        getAllCallRobotApi.setPageSize(pageSize);
        getAllCallRobotApi.setPageIndex(page);
        HttpManager.getInstance().doHttpDeal(getAllCallRobotApi);
    }

    /**
     * Sends the same request as getData. The difference is that every successful reply posts
     * message 125, even one with no rows, so the handler pushes the cleared list to the adapter.
     */
    public void getDataSearch(String customerName, String callState, String customerType, int pageSize, int page){
        resultBeanList.clear();
        if (commonAdapter != null) {
            commonAdapter.notifyDataSetChanged();
        }
        GetAllCallRobotApi getAllCallRobotApi = new GetAllCallRobotApi(new HttpOnNextListener<GetAllCallRobotEntity>() {
            @Override
            public void onNext(GetAllCallRobotEntity getAllCallRobotEntity) {
                dialog.dismiss();
                if (getAllCallRobotEntity.getSuccess() == 1){
                    if (getAllCallRobotEntity.getResult().size() == 0){
                        App.showToast("暂无数据");
                    }else{
                        for (int i = 0; i < getAllCallRobotEntity.getResult().size(); i++){
                            GetAllCallRobotEntity.ResultBean resultBean = getAllCallRobotEntity.getResult().get(i);
                            resultBeanList.add(resultBean);
                        }

                    }
                    Message message = new Message();
                    message.what = 125;
                    // The message carries the same resultBeanList instance that any existing
                    // adapter was built over.
                    message.obj = resultBeanList;
                    myHandler.sendMessage(message);
                }else{
                    App.showToast(getAllCallRobotEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        },this);
        getAllCallRobotApi.setLoginName(userName);
        getAllCallRobotApi.setStringSign(sign);
        getAllCallRobotApi.setCustomerId(customerId);
        getAllCallRobotApi.setName(customerName);
        getAllCallRobotApi.setCallResultNumber(callState);
        getAllCallRobotApi.setCustomerLevel(customerType);
        getAllCallRobotApi.setPageSize(pageSize);
        getAllCallRobotApi.setPageIndex(page);
        HttpManager.getInstance().doHttpDeal(getAllCallRobotApi);
    }

    /**
     * Builds a new adapter over resultBeanList on every call and replaces the ListView's adapter
     * and item listener.
     */
    public void setListData(){
        commonAdapter = new CommonAdapter<GetAllCallRobotEntity.ResultBean>(context, resultBeanList,
                R.layout.item_list_view_call_robot) {
            @Override
            public void setViewData(ViewHolder viewHolder, GetAllCallRobotEntity.ResultBean resultBean, int position) {
                TextView textViewTime = (TextView) viewHolder.getView(R.id.text_view_item_call_robot_add_time);
                TextView textViewCallState = (TextView) viewHolder.getView(R.id.text_callrobot_call_state);
                TextView textViewAdd = (TextView) viewHolder.getView(R.id.text_view_item_callrobot_name);
                TextView textViewName = (TextView) viewHolder.getView(R.id.text_view_item_callrobot_phone);
                TextView textViewPhone = (TextView) viewHolder.getView(R.id.text_view_item_callrobot_length);
                TextView textViewLevel = (TextView) viewHolder.getView(R.id.text_view_item_callrobot_lever);
                // Appending "" turns each value into display text, so a null object field shows as
                // "null".
                setTextViewShowText(textViewTime, resultBean.getCalltime() + "");
                // A call_result_number of 1 shows "已接通" in one color. Any other value shows "未接通"
                // in a second color.
                if (resultBean.getCall_result_number() == 1){
                    setTextViewShowText(textViewCallState,"已接通");
                    textViewCallState.setTextColor(0xff00a6eb);
                }else{
                    setTextViewShowText(textViewCallState,"未接通");
                    textViewCallState.setTextColor(0xffeb7f00);
                }
                setTextViewShowText(textViewAdd, resultBean.getCustomer_name() + "");
                setTextViewShowText(textViewName, resultBean.getPhone() + "");
                setTextViewShowText(textViewPhone, resultBean.getTalktime() + "");
                setTextViewShowText(textViewLevel, resultBean.getCustomer_level() + "");
            }
        };
        listViewTotalCallrobot.setAdapter(commonAdapter);
        listViewTotalCallrobot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(context, ClientCallRobotDetailActivity.class);
                // Position i indexes resultBeanList, and the record's id goes to
                // ClientCallRobotDetailActivity as the "id" extra.
                intent.putExtra("id", resultBeanList.get(i).getId());
                context.startActivity(intent);
            }
        });

    }

    /**
     * Sends the next page without clearing the list and appends the rows it gets back. Every
     * outcome calls stopLoadMore so the refresh view leaves its loading state. An empty page shows
     * "已无更多数据" and keeps the raised page number, while a failed reply or error lowers it again.
     */
    public void getDataLoadMore(String customerName, String callState, String customerType, int pageSize, int page){
        GetAllCallRobotApi getAllCallRobotApi = new GetAllCallRobotApi(new HttpOnNextListener<GetAllCallRobotEntity>() {
            @Override
            public void onNext(GetAllCallRobotEntity getAllCallRobotEntity) {
                dialog.dismiss();
                if (getAllCallRobotEntity.getSuccess() == 1) {
                    if (getAllCallRobotEntity.getResult().size() == 0) {
                        xrefreshViewTotalCallrobot.stopLoadMore();
                        App.showToast("已无更多数据");
                    } else {
                        for (int i = 0; i <getAllCallRobotEntity.getResult().size(); i++) {
                            GetAllCallRobotEntity.ResultBean resultBean = getAllCallRobotEntity.getResult().get(i);
                            resultBeanList.add(resultBean);
                        }
                        Message message = new Message();
                        message.what = 125;
                        message.obj = resultBeanList;
                        myHandler.sendMessage(message);
                        xrefreshViewTotalCallrobot.stopLoadMore();
                    }
                } else {
                    // The outer class name is needed because the page parameter shadows the field.
                    TotalCallRobotListActivity.this.page--;
                    xrefreshViewTotalCallrobot.stopLoadMore();
                    App.showToast(getAllCallRobotEntity.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
                TotalCallRobotListActivity.this.page--;
                xrefreshViewTotalCallrobot.stopLoadMore();
                LogUtils.d("1111",e.getMessage());
            }
        },this);
        getAllCallRobotApi.setLoginName(userName);
        getAllCallRobotApi.setStringSign(sign);
        getAllCallRobotApi.setCustomerId(customerId);
        getAllCallRobotApi.setName(customerName);
        getAllCallRobotApi.setCallResultNumber(callState);
        getAllCallRobotApi.setCustomerLevel(customerType);
        getAllCallRobotApi.setPageSize(pageSize);
        getAllCallRobotApi.setPageIndex(page);
        HttpManager.getInstance().doHttpDeal(getAllCallRobotApi);
    }

    /**
     * Delivers list updates to the adapter. A message that arrives after the activity has been
     * garbage-collected is skipped.
     */
    private class MyHandler extends Handler{

        WeakReference<Activity> mActivityReference;

        public MyHandler(Activity activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final Activity activity = mActivityReference.get();
            if (activity != null) {
                switch (msg.what) {
                    // 125 is the only code handled. It updates the existing adapter with the list,
                    // or calls setListData when no adapter exists yet, for example when a search
                    // returns before any plain load has shown rows.
                    case 125:
                        if (commonAdapter!=null){
                            commonAdapter.update((List<GetAllCallRobotEntity.ResultBean>) msg.obj);
                        }else{
                            setListData();
                        }
                        break;
                }
            }
        }
    }
}
