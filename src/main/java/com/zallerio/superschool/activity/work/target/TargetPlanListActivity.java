/*
 * Shows a paged, filterable list of sales target records for the logged-in user and opens the
 * editor for a tapped row. Setup signs requests and creates the shared lists and handler. The
 * first page and the month options are then fetched side by side. Filters come from the month
 * text, the add-time text and the action-person field, and the placeholder counts as no filter.
 * Search and pull-down fetch page 1 and replace dataList, while pull-up increments page and
 * appends. Pull and load-more results reach the adapter through MyHandler, but the first load
 * builds the adapter directly.
 */
package com.zallerio.superschool.activity.work.target;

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
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.targetplan.TargetPlanListApi;
import com.zallerio.superschool.api.targetplan.TargetPlanTypeApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.targetplan.TargetPlanListEntity;
import com.zallerio.superschool.entity.targetplan.TargetPlanTypeEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.StringUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 工作界面---目标管理
 */

public class TargetPlanListActivity extends Screen {
    /**
     * These views are assigned by TargetPlanListActivity_ViewBinding from the layout set in
     * initView. Clicks on the back, add, month, add-time, add-time clear and search views all go
     * to onViewClicked.
     */
    @BindView(R.id.relative_layout_common_back)
    RelativeLayout relativeLayoutCommonBack;
    @BindView(R.id.text_view_common_client_title)
    TextView textViewCommonClientTitle;
    @BindView(R.id.text_view_common_client_add)
    TextView textViewCommonClientAdd;
    @BindView(R.id.text_view_add_time_target_list_delete)
    TextView textViewAddTimeTargetListDelete;
    @BindView(R.id.text_view_add_time_target_list)
    TextView textViewAddTimeTargetList;
    @BindView(R.id.relative_add_time_target_list)
    RelativeLayout relativeAddTimeTargetList;
    @BindView(R.id.edit_text_action_people_target_plan_list)
    EditText editTextActionPeople;
    @BindView(R.id.text_view_target_list_month_delete)
    TextView textViewTargetListMonthDelete;
    @BindView(R.id.text_view_target_list_month)
    TextView textViewTargetListMonth;
    @BindView(R.id.relative_target_list_month)
    RelativeLayout relativeTargetListMonth;
    @BindView(R.id.text_view_search_target_list)
    TextView textViewSearchTargetList;
    @BindView(R.id.list_view_work_target_list)
    ListView listViewWorkTargetList;
    @BindView(R.id.xrefresh_view_work_target_list)
    XRefreshView xrefreshViewWorkTargetList;

    /**
     * Filter values last sent to the server. An empty string means no filter for that field.
     */
    private String monthTime;//选择月份
    private String addTime;//选择添加时间
    /**
     * Request signature, built once in setMd5Sign from userName and attached to every list and
     * month-type request.
     */
    private String sign;//验证
    private String userName;//用户名
    private CommonAdapter<TargetPlanListEntity.ResultBean> commonAdapter;
    private Context context;
    private Dialog dialog;//进度条显示
    /**
     * Backing list shared with the adapter. getData and getDataPull clear it, getDataMore appends
     * to it, and item clicks index into it by list position.
     */
    private List<TargetPlanListEntity.ResultBean> dataList;//列表数据
    /**
     * Page index sent as index. Search and pull-down reset it to 1, and each pull-up increments it
     * before its request. For example, after two pull-ups page is 3, so the request asks for index
     * 3 with pagesize 20.
     */
    private int page = 1;//当前页码
    private int pagesize = 20;//每个页面显示的数据数量
    private MyHandler myHandler;//异步
    /**
     * Month options filled by getTimeType and shown in the month pop list. A selection copies the
     * entry at that position into the month text view.
     */
    private List<String> monthData;//月份数据

    /**
     * Sets the layout and title, and shows the add-time clear button only when the add-time text
     * already has content. It then runs setMd5Sign; initData depends on the context, dataList,
     * sign and handler prepared there.
     */
    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_work_target_plan_list_layout);
        textViewCommonClientTitle.setText("目标管理");
        if(StringUtil.isNotEmpty(textViewAddTimeTargetList.getText().toString())){
            textViewAddTimeTargetListDelete.setVisibility(View.VISIBLE);
        }
        setMd5Sign();
    }

    @Override
    protected void initData() {
        super.initData();
        // The loading dialog is stored in dialog so the response callbacks can dismiss it. Every
        // later request overwrites the field with a new dialog.
        dialog = showLoadingDialog(context);
        // The first load asks for page 1 with every filter empty. getData builds the adapter
        // itself instead of going through MyHandler.
        getData("", page, "", "");
        //获取月份列表数据
        getTimeType();
        // Hands the refresh view to the inherited paging setup, which is paired with the pull
        // overrides below.
        setListRefreshNow();
        listViewWorkTargetList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                //编辑目标界面
                Intent intent = new Intent(TargetPlanListActivity.this, EditTargetPlanActivity.class);
                Bundle bundle = new Bundle();
                // The row's values travel in the bundle so the editor opens pre-filled. Position
                // indexes dataList directly, so the list must match what the adapter currently
                // shows.
                bundle.putString("actioner", dataList.get(position).getFk_username());
                bundle.putString("monthtime", dataList.get(position).getYearmonth());
                bundle.putInt("target", dataList.get(position).getSalestarget());
                bundle.putInt("forecast", dataList.get(position).getSaleforecast());
                bundle.putInt("type", dataList.get(position).getFkid_type());
                bundle.putString("userId", dataList.get(position).getFk_userid());
                bundle.putString("remark", dataList.get(position).getRemark());
                intent.putExtras(bundle);
                startActivity(intent);
                // The record id is passed through the App singleton rather than the bundle, and is
                // set right after startActivity.
                App.getInstance().setTargetPlanId(dataList.get(position).getId());
            }
        });
    }

    /**
     * 设置验证信息
     */
    public void setMd5Sign() {
        // context must be assigned here before any dialog or pop-list adapter uses it.
        context = this;
        userName = App.getInstance().getUserName();
        // The signature is the uppercased MD5Util result over a query-style string of the login
        // name and a fixed key, so it changes only when the user name changes.
        sign = MD5Util.encrypt("loginName=" + userName + "&key=sl").toUpperCase();
        dataList = new ArrayList<>();
        monthData = new ArrayList<>();
        // A Handler built with no Looper argument binds to the calling thread's Looper. Messages
        // sent from the network callbacks are handled on that thread.
        myHandler = new MyHandler(this);
        // This check only warns. The fields above are already assigned, and the requests in
        // initData still run.
        if (!NetUtil.isConnected(context)) {
            //网络不可用
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }
    }

    /**
     * 设置刷新
     */
    public void setListRefreshNow() {
        setDataRefershPageMore(xrefreshViewWorkTargetList);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void setPullData() {
        // Reads the three filters, treating empty text or the 请选择 placeholder as no filter. It
        // requests page 1 through getDataPull, which replaces dataList on success. page is reset
        // after the call, but the index sent is already fixed at 1.
        super.setPullData();
        if (StringUtil.isEmpty(textViewTargetListMonth.getText().toString()) || textViewTargetListMonth.getText().toString().equals("请选择")) {
            monthTime = "";
        } else {
            monthTime = textViewTargetListMonth.getText().toString();
        }
        if (StringUtil.isEmpty(textViewAddTimeTargetList.getText().toString()) || textViewAddTimeTargetList.getText().toString().equals("请选择")) {
            addTime = "";
        } else {
            addTime = textViewAddTimeTargetList.getText().toString();
        }
        String actionPeople = editTextActionPeople.getText().toString();
        dialog = showLoadingDialog(context);
        getDataPull(addTime, 1, monthTime, actionPeople);
        page = 1;
    }

    /**
     * 上拉加载
     */
    @Override
    public void setPullDataMore(XRefreshView xRefreshView) {
        super.setPullDataMore(xRefreshView);
        // page is incremented before the request, so the first pull-up after a reset asks for page
        // 2.
        page++;
        if (StringUtil.isEmpty(textViewTargetListMonth.getText().toString()) || textViewTargetListMonth.getText().toString().equals("请选择")) {
            monthTime = "";
        } else {
            monthTime = textViewTargetListMonth.getText().toString();
        }
        if (StringUtil.isEmpty(textViewAddTimeTargetList.getText().toString()) || textViewAddTimeTargetList.getText().toString().equals("请选择")) {
            addTime = "";
        } else {
            addTime = textViewAddTimeTargetList.getText().toString();
        }
        String actionPeople = editTextActionPeople.getText().toString();
        dialog = showLoadingDialog(context);
        // getDataMore appends to dataList instead of clearing it, so earlier pages stay visible.
        getDataMore(addTime, page, monthTime, actionPeople);
    }

    @OnClick({R.id.relative_layout_common_back, R.id.text_view_common_client_add, R.id.relative_target_list_month
            , R.id.text_view_add_time_target_list_delete, R.id.relative_add_time_target_list, R.id.text_view_search_target_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_common_back:
                finish();
                break;
            case R.id.text_view_common_client_add:
                //添加目标
                Intent intent = new Intent(this, AddTargetPlanActivity.class);
                startActivity(intent);
                break;
            // Clearing the add-time text makes the next search send an empty startTime. The clear
            // button stays hidden until a time is picked again.
            case R.id.text_view_add_time_target_list_delete:
                textViewAddTimeTargetList.setText("");
                textViewAddTimeTargetListDelete.setVisibility(View.INVISIBLE);
                break;
            case R.id.relative_add_time_target_list:
                //添加时间选择
                showBottoPopupWindowDelete(textViewAddTimeTargetList, "添加时间", textViewAddTimeTargetListDelete);
                break;
            case R.id.relative_target_list_month:
                // Opens the list built from monthData. If getTimeType has not answered yet, the
                // list is empty.
                setPopWindowType();
                break;
            case R.id.text_view_search_target_list:
                // Repeated taps on search are filtered through clickUtil. When check reports this
                // id, the tap is dropped.
                if (clickUtil.check(textViewSearchTargetList.getId())) {
                    return;
                }
                // Uses the same filter rules as setPullData, so a search acts like a pull-down
                // with the current filters.
                if (StringUtil.isEmpty(textViewTargetListMonth.getText().toString()) || textViewTargetListMonth.getText().toString().equals("请选择")) {
                    monthTime = "";
                } else {
                    monthTime = textViewTargetListMonth.getText().toString();
                }
                if (StringUtil.isEmpty(textViewAddTimeTargetList.getText().toString()) || textViewAddTimeTargetList.getText().toString().equals("请选择")) {
                    addTime = "";
                } else {
                    addTime = textViewAddTimeTargetList.getText().toString();
                }
                String actionPeople = editTextActionPeople.getText().toString();
                dialog = showLoadingDialog(context);
                getDataPull(addTime, 1, monthTime, actionPeople);
                page = 1;
                break;
        }
    }


    /**
     * 目标列表数据接口
     *
     * @param startTime       开始时间
     * @param index           页码
     * @param yearMonth       年份月份
     * @param usernameAction  行动人
     */
    public void getData(String startTime, int index, String yearMonth, String usernameAction) {
        // dataList is cleared before the request is sent, so the list holds nothing while the
        // response is pending.
        dataList.clear();
        TargetPlanListApi targetPlanListApi = new TargetPlanListApi(new HttpOnNextListener<TargetPlanListEntity>() {
            @Override
            public void onNext(TargetPlanListEntity targetPlanListEntity) throws JSONException {
                dialog.dismiss();
                if (targetPlanListEntity.getSuccess() == 1) {
                    // With no rows the method stops after the toast and leaves the adapter unset.
                    // The next successful pull response then builds the adapter through MyHandler.
                    if (targetPlanListEntity.getResult().size() == 0) {
                        App.showToast("暂无数据");
                        return;
                    }
                    for (int i = 0; i < targetPlanListEntity.getResult().size(); i++) {
                        TargetPlanListEntity.ResultBean resultBean = targetPlanListEntity.getResult().get(i);
                        dataList.add(resultBean);
                    }
                    // Builds a new adapter over dataList and attaches it to the list view.
                    setListData();
                } else {
                    // On a failed status the server message is shown and dataList stays empty.
                    String msg = targetPlanListEntity.getMsg();
                    App.showToast(msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The base listener's onError runs first, then the loading dialog is dismissed.
                dialog.dismiss();
            }
        }, this);
        // Every list request carries the same parameters. Only startTime, index, yearMonth and
        // usernameAction differ between calls.
        targetPlanListApi.setUsername(userName);
        targetPlanListApi.setSign(sign);
        targetPlanListApi.setStartTime(startTime);
        targetPlanListApi.setIndex(index);
        targetPlanListApi.setYearMonth(yearMonth);
        targetPlanListApi.setPageSize(pagesize);
        targetPlanListApi.setUsernameAction(usernameAction);
        HttpManager.getInstance().doHttpDeal(targetPlanListApi);
    }

    /**
     * Refresh variant used by search and pull-down. dataList is cleared only after a successful
     * response, so a failed request keeps the current rows on screen. A successful empty result
     * still reaches MyHandler and empties the list.
     */
    public void getDataPull(String startTime, int index, String yearMonth, String usernameAction) {
        TargetPlanListApi targetPlanListApi = new TargetPlanListApi(new HttpOnNextListener<TargetPlanListEntity>() {
            @Override
            public void onNext(TargetPlanListEntity targetPlanListEntity) throws JSONException {
                dialog.dismiss();
                if (targetPlanListEntity.getSuccess() == 1) {
                    dataList.clear();
                    if (targetPlanListEntity.getResult().size() > 0) {
                        for (int i = 0; i < targetPlanListEntity.getResult().size(); i++) {
                            TargetPlanListEntity.ResultBean resultBean = targetPlanListEntity.getResult().get(i);
                            dataList.add(resultBean);
                        }
                    } else {
                        App.showToast("暂无数据");
                    }
                    // 123 is the only code MyHandler handles. obj is dataList itself, so the
                    // adapter receives the same list instance.
                    Message message = new Message();
                    message.what = 123;
                    message.obj = dataList;
                    myHandler.sendMessage(message);
                } else {
                    String msg = targetPlanListEntity.getMsg();
                    App.showToast(msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);
        targetPlanListApi.setUsername(userName);
        targetPlanListApi.setSign(sign);
        targetPlanListApi.setStartTime(startTime);
        targetPlanListApi.setIndex(index);
        targetPlanListApi.setYearMonth(yearMonth);
        targetPlanListApi.setPageSize(pagesize);
        targetPlanListApi.setUsernameAction(usernameAction);
        HttpManager.getInstance().doHttpDeal(targetPlanListApi);
    }

    /**
     * Load-more variant that appends rows to dataList. For example, with 20 rows shown, a page of
     * 20 more leaves 40 rows. An empty page keeps the 20 rows and shows the no-more-data toast.
     */
    public void getDataMore(String startTime, int index, String yearMonth, String usernameAction) {
        TargetPlanListApi targetPlanListApi = new TargetPlanListApi(new HttpOnNextListener<TargetPlanListEntity>() {
            @Override
            public void onNext(TargetPlanListEntity targetPlanListEntity) throws JSONException {
                dialog.dismiss();
                if (targetPlanListEntity.getSuccess() == 1) {
                    if (targetPlanListEntity.getResult().size() > 0) {
                        for (int i = 0; i < targetPlanListEntity.getResult().size(); i++) {
                            TargetPlanListEntity.ResultBean resultBean = targetPlanListEntity.getResult().get(i);
                            dataList.add(resultBean);
                        }
                    } else {
                        App.showToast("已无更多数据");
                    }
                    // Ends the pull-up state on the refresh view once the page has been merged and
                    // before the adapter refresh is posted.
                    xrefreshViewWorkTargetList.stopLoadMore();
                    Message message = new Message();
                    message.what = 123;
                    message.obj = dataList;
                    myHandler.sendMessage(message);
                } else {
                    String msg = targetPlanListEntity.getMsg();
                    App.showToast(msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);
        targetPlanListApi.setUsername(userName);
        targetPlanListApi.setSign(sign);
        targetPlanListApi.setStartTime(startTime);
        targetPlanListApi.setIndex(index);
        targetPlanListApi.setYearMonth(yearMonth);
        targetPlanListApi.setPageSize(pagesize);
        targetPlanListApi.setUsernameAction(usernameAction);
        HttpManager.getInstance().doHttpDeal(targetPlanListApi);
    }

    /**
     * Creates a fresh adapter bound to dataList on every call. Each row shows its add time, action
     * person, month, target, forecast and remark. Concatenating with an empty string turns each
     * value into text.
     */
    public void setListData() {
        commonAdapter = new CommonAdapter<TargetPlanListEntity.ResultBean>(this, dataList, R.layout.item_target_plan_list_layout) {
            @Override
            public void setViewData(ViewHolder holder, TargetPlanListEntity.ResultBean data, int position) {
                TextView textViewAddTime = (TextView) holder.getView(R.id.text_view_item_add_time_target_list);
                TextView textViewActionPeopleItem = (TextView) holder.getView(R.id.text_view_action_people);
                TextView textViewMonthItem = (TextView) holder.getView(R.id.text_view_month);
                TextView textViewForecast = (TextView) holder.getView(R.id.text_view_foreast_item);
                TextView textViewHaveDone = (TextView) holder.getView(R.id.text_view_have_done);
                TextView textViewRemark = (TextView) holder.getView(R.id.text_view_remark_item);
                setTextViewShowText(textViewAddTime, "" + data.getAddtime());
                setTextViewShowText(textViewActionPeopleItem, "" + data.getFk_username());//行动人
                setTextViewShowText(textViewMonthItem, "" + data.getYearmonth());//月份
                setTextViewShowText(textViewForecast, "" + data.getSalestarget());//销售目标
                setTextViewShowText(textViewHaveDone, "" + data.getSaleforecast());//销售预测
                setTextViewShowText(textViewRemark, "" + data.getRemark());//备注
            }
        };
        listViewWorkTargetList.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * 目标类型列表数据接口
     */
    public void getTimeType() {
        // monthData is cleared before the fetch, so the month list stays empty until a successful
        // response fills it.
        monthData.clear();
        TargetPlanTypeApi targetPlanTypeApi = new TargetPlanTypeApi(new HttpOnNextListener<TargetPlanTypeEntity>() {
            @Override
            public void onNext(TargetPlanTypeEntity targetPlanTypeEntity) throws JSONException {
                if (targetPlanTypeEntity.getSuccess() == 1) {
                    // Entries keep the server's order, and setPopListViewItemData reads them back
                    // by that position.
                    for (int i = 0; i < targetPlanTypeEntity.getResult().size(); i++) {
                        monthData.add(targetPlanTypeEntity.getResult().get(i));
                    }
                } else {
                    String msg = targetPlanTypeEntity.getMsg();
                    App.showToast(msg);
                }
            }
        }, this);
        targetPlanTypeApi.setUsername(userName);
        targetPlanTypeApi.setSign(sign);
        HttpManager.getInstance().doHttpDeal(targetPlanTypeApi);
    }

    /**
     * 显示月份选择列表
     */
    public void setPopWindowType() {
        showPopList(textViewTargetListMonth);
    }

    /**
     * The inherited pop list calls this with the text view it serves. Only the month view gets an
     * adapter here, built over monthData, and null entries are shown as empty text.
     */
    @Override
    public void setPopListView(ListView listView, TextView textView) {
        super.setPopListView(listView, textView);
        if (textView.getId() == R.id.text_view_target_list_month) {
            //月份列表
            CommonAdapter<String> commonAdapterFilter = new CommonAdapter<String>(context, monthData, R.layout.item_pop_client_enter_layout) {
                @Override
                public void setViewData(ViewHolder holder, String data, int position) {
                    if (StringUtil.isNull(data)) {
                        holder.setText("", R.id.menuitem_sort_right);
                    } else {
                        holder.setText(data, R.id.menuitem_sort_right);
                    }
                }
            };
            listView.setAdapter(commonAdapterFilter);
            commonAdapterFilter.notifyDataSetChanged();
        }
    }

    /**
     * Copies the picked month into the month text view. It does not start a search, so the filter
     * takes effect on the next search or refresh.
     */
    @Override
    public void setPopListViewItemData(int position, TextView textView) {
        super.setPopListViewItemData(position, textView);
        if (textView.getId() == R.id.text_view_target_list_month) {//月份
            textViewTargetListMonth.setText(monthData.get(position));
        }
    }

    /**
     * 接收数据并刷新列表
     */
    private class MyHandler extends Handler {
        /**
         * 弱引用持有Activity
         */
        WeakReference<Activity> mActivityReference;

        /**
         * Holds the activity weakly, so a message that arrives after the activity is collected is
         * ignored.
         */
        public MyHandler(Activity activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // On message 123, an existing adapter is given the list from obj. If getData never
            // created an adapter, for example because the first load returned no rows, setListData
            // builds one.
            final Activity activity = mActivityReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case 123://发送过来数据，更新ui
                        if (commonAdapter != null) {
                            commonAdapter.update((List<TargetPlanListEntity.ResultBean>) msg.obj);
                        } else {
                            setListData();
                        }
                        break;
                }
            }
        }
    }
}
