/*
 * Shows a paged, filterable list of reward-point records for the logged-in user and opens a detail
 * screen when a row is tapped. setMD5Data must run first, because it prepares the shared state
 * that every other method uses: context, listData, the signed request values and the handler.
 * Requests go through three loaders: getListData serves the first load, reconnects and
 * pull-to-refresh, getListDataPull serves the search button, and getListDataLoadMore fetches the
 * next page. All three fill the one shared listData. getListData builds a new adapter itself,
 * while the other two send message 125 to MyHandler, which updates the existing adapter or builds
 * one through setList.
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
import com.zallerio.superschool.activity.workTodo.BonusCoinsDetailActivity;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetAllIntegralRewardApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetAllIntegralRewardEntity;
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

public class TotalBonusListActivity extends Screen{
    /**
     * page is the 1-based value sent as pageIndex. Every fresh load resets it to 1 and each
     * load-more adds one (1 → 2 → 3), and a failed load-more steps it back; pagesize stays 20.
     */
    private int page=1,pagesize=20;
    private Context context;
    /**
     * listData is the single list instance the adapter is built on, so loaders clear and refill it
     * rather than replace it, and the adapter, MyHandler and the item click all see the same
     * object.
     */
    private List<GetAllIntegralRewardEntity.ResultBean> listData;
    private String entryTime, entryPeople, clientName;
    /**
     * Both values are computed once in setMD5Data and attached to every request.
     */
    private String sign, userName;
    /**
     * dialog holds the most recently shown loading dialog, and every request replaces it before
     * its callback dismisses whichever one is current.
     */
    private Dialog dialog;

    private CommonAdapter<GetAllIntegralRewardEntity.ResultBean> commonAdapter;
    private MyHandler myHandler;
    @BindView(R.id.text_view_common_client_title_total)
    TextView textViewCommonClientTitleTotal;
    @BindView(R.id.edit_text_entry_people_total_bonus)
    EditText editTextPeopleTotalBonus;
    @BindView(R.id.text_view_entry_time_total_bonus)
    TextView textViewEntryTimeTotalBonus;
    @BindView(R.id.text_view_entry_time_total_bonus_delete)
    TextView textViewEntryTimeTotalBonusDelete;
    @BindView(R.id.relative_entry_time_total_bonus)
    RelativeLayout relativeEntryTimeTotalBonus;
    @BindView(R.id.text_view_search_total_bonus)
    TextView textViewSearchTotalBonus;
    @BindView(R.id.list_view_total_bonus)
    ListView listViewTotalBonus;
    @BindView(R.id.xrefresh_view_total_bonus)
    XRefreshView xrefreshViewTotalBonus;
    @BindView(R.id.edit_text_client_name_total_bonus)
    EditText editTextClientNameTotalBonus;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.total_activity_bonus_list_layout);
        textViewCommonClientTitleTotal.setText("奖励积分");
        // setMD5Data runs before the connectivity check because that check needs context, which
        // setMD5Data assigns.
        setMD5Data();
        // The clear button for the entry time is shown only when that field already holds text.
        if (StringUtil.isNotEmpty(textViewEntryTimeTotalBonus.getText().toString())){
            textViewEntryTimeTotalBonusDelete.setVisibility(View.VISIBLE);
        }
        // When offline it shows a toast and returns early, and nothing else in this method follows
        // the check.
        if (!NetUtil.isConnected(context)){
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        dialog = showLoadingDialog(context);
        // The first load sends empty filters and page 1, and that request's callback dismisses the
        // dialog shown just above.
        getListData("", "", "",pagesize, page);
        setDataRefersh();
    }

    public void setMD5Data() {
        context = TotalBonusListActivity.this;
        listData = new ArrayList<>();
        userName = App.getInstance().getUserName();
        // The sign is the upper-cased MD5 of the login-name query string with a fixed key
        // appended, and it is computed only here, so it reflects the user name at setup time.
        sign = MD5Util.encrypt("loginName=" + userName + "&key=sl").toUpperCase();
        // The handler keeps only a weak reference to the activity.
        myHandler = new MyHandler(TotalBonusListActivity.this);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        //监听网络状态回调
        RxBus.getBus().toObserverable(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(o -> {
                if (o instanceof UpdataNetWorkStateEvent) {
                    UpdataNetWorkStateEvent event = (UpdataNetWorkStateEvent) o;
                    // On reconnect the list reloads from page 1 with no filters, whatever the
                    // search fields currently hold.
                    if (event.isNetOk()) {
                        page = 1;
                        dialog = showLoadingDialog(context);
                        getListData("", "", "",pagesize, page);
                    }
                }
            });
    }

    /**
     * 下拉上拉刷新操作
     */
    public void setDataRefersh() {
        // Registers xrefreshViewTotalBonus with the base class's paging support.
        setDataRefershPageMore(xrefreshViewTotalBonus);
    }

    @Override
    public void setPullData() {
        super.setPullData();
        // The list is cleared here and again inside getListData, so it stays empty until the
        // response arrives.
        listData.clear();
        // Each filter is read fresh from its field, and an empty field is sent as an empty string.
        if (StringUtil.isEmpty(editTextPeopleTotalBonus.getText().toString())){
            entryPeople="";
        } else {
            entryPeople = editTextPeopleTotalBonus.getText().toString();
        }
        if (StringUtil.isEmpty(textViewEntryTimeTotalBonus.getText().toString())){
            entryTime="";
        } else {
            entryTime = textViewEntryTimeTotalBonus.getText().toString();
        }
        if (StringUtil.isEmpty(editTextClientNameTotalBonus.getText().toString())){
            clientName="";
        } else {
            clientName = editTextClientNameTotalBonus.getText().toString();
        }
        // A refresh always restarts at page 1.
        page = 1;
        dialog = showLoadingDialog(context);
        getListData(entryTime, entryPeople, clientName,pagesize, page);
    }

    @Override
    public void setPullDataMore(XRefreshView xRefreshView) {
        super.setPullDataMore(xRefreshView);
        if (StringUtil.isEmpty(editTextPeopleTotalBonus.getText().toString())){
            entryPeople="";
        } else {
            entryPeople = editTextPeopleTotalBonus.getText().toString();
        }
        if (StringUtil.isEmpty(textViewEntryTimeTotalBonus.getText().toString())){
            entryTime="";
        } else {
            entryTime = textViewEntryTimeTotalBonus.getText().toString();
        }
        if (StringUtil.isEmpty(editTextClientNameTotalBonus.getText().toString())){
            clientName="";
        } else {
            clientName = editTextClientNameTotalBonus.getText().toString();
        }
        // page is advanced before the request so that the new index is sent, and
        // getListDataLoadMore steps it back on failure: page 3 becomes 4 and returns to 3 on
        // error. listData is not cleared, so the next page is appended to the rows already shown.
        page = page+1;
        dialog = showLoadingDialog(context);
        getListDataLoadMore(entryTime, entryPeople, clientName,pagesize, page);
    }

    @OnClick({R.id.relative_layout_common_back,R.id.text_view_search_total_bonus,
            R.id.text_view_entry_time_total_bonus_delete, R.id.relative_entry_time_total_bonus})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_entry_time_total_bonus:
                // Opens the base class's bottom picker for the entry time, passing both the target
                // field and its clear button.
                showBottoPopupWindowDelete(textViewEntryTimeTotalBonus,
                  "录入时间", textViewEntryTimeTotalBonusDelete);
                break;
            case R.id.text_view_entry_time_total_bonus_delete:
                // Clearing the time also hides its clear button, and INVISIBLE keeps the button's
                // layout space.
                textViewEntryTimeTotalBonus.setText("");
                textViewEntryTimeTotalBonusDelete.setVisibility(View.INVISIBLE);
                break;
            case R.id.relative_layout_common_back:
                finish();
                break;
            case R.id.text_view_search_total_bonus:
                // When clickUtil.check returns true for the search button's id, the tap does
                // nothing.
                if (clickUtil.check(textViewSearchTotalBonus.getId())) {
                    return;
                }
                if (StringUtil.isEmpty(editTextPeopleTotalBonus.getText().toString())){
                    entryPeople="";
                } else {
                    entryPeople = editTextPeopleTotalBonus.getText().toString();
                }
                if (StringUtil.isEmpty(textViewEntryTimeTotalBonus.getText().toString())){
                    entryTime="";
                } else {
                    entryTime = textViewEntryTimeTotalBonus.getText().toString();
                }
                if (StringUtil.isEmpty(editTextClientNameTotalBonus.getText().toString())){
                    clientName="";
                } else {
                    clientName = editTextClientNameTotalBonus.getText().toString();
                }
                page = 1;
                dialog = showLoadingDialog(context);
                // Search uses getListDataPull, which refreshes through MyHandler and so keeps the
                // existing adapter instead of building a new one.
                getListDataPull(entryTime, entryPeople, clientName, pagesize, page);
                break;
        }
    }

    public void getListData(String entryTime, String entryPeople, String clientName,int pagesize, int page) {
        // The list is emptied and the adapter, if one exists, is notified before the request goes
        // out.
        listData.clear();
        if (commonAdapter != null) {
            commonAdapter.notifyDataSetChanged();
        }
        GetAllIntegralRewardApi getAllIntegralRewardApi = new GetAllIntegralRewardApi(
            new HttpOnNextListener<GetAllIntegralRewardEntity>() {
                @Override
                public void onNext(GetAllIntegralRewardEntity getAllIntegralRewardEntity) {
                    // The dialog is dismissed first on every response, whether it succeeds or not.
                    dialog.dismiss();
                    if (getAllIntegralRewardEntity.getSuccess()==1){
                        // An empty result only shows a toast, leaving listData empty and building
                        // no new adapter.
                        if (getAllIntegralRewardEntity.getResult().size()==0){
                            App.showToast("暂无数据");
                        } else {
                            for (int i=0;i<getAllIntegralRewardEntity.getResult().size();i++){
                                GetAllIntegralRewardEntity.ResultBean resultBean = getAllIntegralRewardEntity.getResult().get(i);
                                listData.add(resultBean);
                            }
                            // Every non-empty response builds a fresh adapter through setList.
                            setList();
                        }
                    } else {
                        // When success is not 1, the server's message is shown and the list stays
                        // cleared.
                        App.showToast(getAllIntegralRewardEntity.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // On error only the dialog is dismissed, and the list stays cleared.
                    dialog.dismiss();
                }
            }, TotalBonusListActivity.this);
        getAllIntegralRewardApi.setStringName(userName);
        getAllIntegralRewardApi.setStringSign(sign);
        getAllIntegralRewardApi.setEntry_time(entryTime);
        getAllIntegralRewardApi.setEntry_people(entryPeople);
        getAllIntegralRewardApi.setClientName(clientName);
        getAllIntegralRewardApi.setPageSize(pagesize);
        getAllIntegralRewardApi.setPageIndex(page);
        HttpManager.getInstance().doHttpDeal(getAllIntegralRewardApi);
    }

    public void getListDataPull(String entryTime, String entryPeople, String clientName,int pagesize, int page) {
        listData.clear();
        if (commonAdapter != null) {
            commonAdapter.notifyDataSetChanged();
        }
        GetAllIntegralRewardApi getAllIntegralRewardApi = new GetAllIntegralRewardApi(
            new HttpOnNextListener<GetAllIntegralRewardEntity>() {
                @Override
                public void onNext(GetAllIntegralRewardEntity getAllIntegralRewardEntity) {
                    dialog.dismiss();
                    if (getAllIntegralRewardEntity.getSuccess()==1){
                        // Unlike getListData, this loader sends the handler message below even for
                        // an empty result, so the adapter is updated to show an empty list.
                        if (getAllIntegralRewardEntity.getResult().size()==0){
                            App.showToast("暂无数据");
                        } else {
                            for (int i=0;i<getAllIntegralRewardEntity.getResult().size();i++){
                                GetAllIntegralRewardEntity.ResultBean resultBean = getAllIntegralRewardEntity.getResult().get(i);
                                listData.add(resultBean);
                            }
                        }
                        //刷新列表
                        Message message = new Message();
                        // 125 is the what value that MyHandler's switch recognises, and the
                        // message carries the shared listData instance itself.
                        message.what = 125;
                        message.obj = listData;
                        myHandler.sendMessage(message);
                    } else {
                        App.showToast(getAllIntegralRewardEntity.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    dialog.dismiss();
                }
            }, TotalBonusListActivity.this);
        getAllIntegralRewardApi.setStringName(userName);
        getAllIntegralRewardApi.setStringSign(sign);
        getAllIntegralRewardApi.setEntry_time(entryTime);
        getAllIntegralRewardApi.setEntry_people(entryPeople);
        getAllIntegralRewardApi.setClientName(clientName);
        getAllIntegralRewardApi.setPageSize(pagesize);
        getAllIntegralRewardApi.setPageIndex(page);
        HttpManager.getInstance().doHttpDeal(getAllIntegralRewardApi);
    }

    public void getListDataLoadMore(String entryTime, String entryPeople, String clientName,int pagesize, int page) {
        // listData is not cleared here, so new rows are appended after those already loaded.
        GetAllIntegralRewardApi getAllIntegralRewardApi = new GetAllIntegralRewardApi(
            new HttpOnNextListener<GetAllIntegralRewardEntity>() {
                @Override
                public void onNext(GetAllIntegralRewardEntity getAllIntegralRewardEntity) {
                    dialog.dismiss();
                    if (getAllIntegralRewardEntity.getSuccess()==1){
                        if (getAllIntegralRewardEntity.getResult().size()==0){
                            // An empty page means there are no further rows, so the load-more
                            // footer is stopped and a toast is shown.
                            xrefreshViewTotalBonus.stopLoadMore();
                            App.showToast("已无更多数据");
                        } else {
                            for (int i=0;i<getAllIntegralRewardEntity.getResult().size();i++){
                                GetAllIntegralRewardEntity.ResultBean resultBean = getAllIntegralRewardEntity.getResult().get(i);
                                listData.add(resultBean);
                            }
                        }
                        //刷新列表
                        Message message = new Message();
                        message.what = 125;
                        message.obj = listData;
                        myHandler.sendMessage(message);

                        // stopLoadMore is called on every success, failure and error path of this
                        // loader, so the footer is always released.
                        xrefreshViewTotalBonus.stopLoadMore();
                    } else {
                        // The activity's page field is stepped back so that a retry requests the
                        // same page again; the qualified access is needed because the parameter
                        // named page shadows the field.
                        TotalBonusListActivity.this.page--;
                        xrefreshViewTotalBonus.stopLoadMore();
                        App.showToast(getAllIntegralRewardEntity.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    dialog.dismiss();
                    TotalBonusListActivity.this.page--;
                    xrefreshViewTotalBonus.stopLoadMore();
                }
            }, TotalBonusListActivity.this);
        getAllIntegralRewardApi.setStringName(userName);
        getAllIntegralRewardApi.setStringSign(sign);
        getAllIntegralRewardApi.setEntry_time(entryTime);
        getAllIntegralRewardApi.setEntry_people(entryPeople);
        getAllIntegralRewardApi.setClientName(clientName);
        getAllIntegralRewardApi.setPageSize(pagesize);
        getAllIntegralRewardApi.setPageIndex(page);
        HttpManager.getInstance().doHttpDeal(getAllIntegralRewardApi);
    }

    public void setList(){
        // The new adapter is built on the same listData instance, so rows added to listData later
        // appear after notifyDataSetChanged or update.
        commonAdapter = new CommonAdapter<GetAllIntegralRewardEntity.ResultBean>(context, listData, R.layout.item_bonus_coins_layout) {
            @Override
            public void setViewData(ViewHolder viewHolder, GetAllIntegralRewardEntity.ResultBean resultBean, int position) {
                // The integral is formatted through DoubleUtils.doubleTrans2 and turned into text
                // by prefixing an empty string.
                viewHolder.setText(""+ DoubleUtils.doubleTrans2(resultBean.getIntegral()), R.id.text_view_coins_bonus_coins);
                TextView textViewItem = (TextView) viewHolder.getView(R.id.text_view_item_bonus_coins);
                TextView textViewEntryPeople = (TextView) viewHolder.getView(R.id.text_view_entry_people_bonus_coins);
                TextView textViewRewardReason = (TextView) viewHolder.getView(R.id.text_view_reward_reason_bonus_coins);

                // Concatenating with an empty string turns a null field into the text "null"
                // before it reaches setTextViewShowText.
                setTextViewShowText(textViewItem, ""+resultBean.getRemark1());
                setTextViewShowText(textViewEntryPeople, ""+resultBean.getEntry_people());
                setTextViewShowText(textViewRewardReason, ""+resultBean.getReward_reason());
                // 根据审核状态码显示状态文字
                switch (resultBean.getRemark4() == null ? "" : resultBean.getRemark4()){
                    case "0":
                        viewHolder.setText(R.string.state_keep,R.id.text_view_check_state_bonus_coins);
                        break;
                    case "1":
                        viewHolder.setText(R.string.state_ing,R.id.text_view_check_state_bonus_coins);
                        break;
                    case "3":
                        viewHolder.setText(R.string.state_pass,R.id.text_view_check_state_bonus_coins);
                        break;
                    case "-1":
                        viewHolder.setText(R.string.state_back,R.id.text_view_check_state_bonus_coins);
                        break;
                    case "4":
                        viewHolder.setText(R.string.state_waste,R.id.text_view_check_state_bonus_coins);
                        break;
                    default:
                        break;

                }
            }
        };
        listViewTotalBonus.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();
        // The click listener is set again each time setList runs, replacing the previous one.
        listViewTotalBonus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(context, BonusCoinsDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("total","total");
                intent.putExtras(bundle);
                // The tapped row's id is passed through App rather than the Intent, and the bundle
                // only carries the "total" marker. Position i indexes listData directly, which
                // matches the adapter because both use the same list.
                App.getInstance().saveIntegerRewardCoinsID(listData.get(i).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * As an inner class, MyHandler reaches the activity's fields directly, and the weak reference
     * only decides whether a message is handled at all.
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
                    case 125://刷新列表
                        // When no adapter exists yet, for example after an empty first load,
                        // setList builds one; otherwise update receives the list, which is the
                        // same instance the adapter already holds.
                        if (commonAdapter!= null) {
                            List<GetAllIntegralRewardEntity.ResultBean> listDataList = (List<GetAllIntegralRewardEntity.ResultBean>) msg.obj;
                            commonAdapter.update(listDataList);
                        } else {
                            setList();
                        }
                        break;
                }
            }
        }
    }

}
