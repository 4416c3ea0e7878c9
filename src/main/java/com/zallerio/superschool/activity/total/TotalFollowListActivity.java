/*
 * Shows a paged list of follow-up records for all clients, filtered by tracking person, track mode
 * and entry time. setMD5Data runs from initView and prepares the login name, the request
 * signatures, the lists and the handler that every later step uses. initData then requests the
 * first page and loads the track-mode choices for the filter popup. A search, a pull-to-refresh, a
 * network recovery and a load-more all copy the three filters into entryTime, stringType and
 * entryPerson and share the page counter. getData and getDataPull replace the rows in
 * resultBeanList, while getDataLoadMore adds to them. Rows reach the ListView either directly
 * through setListData or through MyHandler, which creates the adapter once and only updates it
 * afterwards.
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
import com.zallerio.superschool.activity.client.ClientFollowDetailActivity;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetAllFollowApi;
import com.zallerio.superschool.api.GetFollowTrackModeApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetAllFollowEntity;
import com.zallerio.superschool.entity.GetFollowTrackModeEntity;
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
import java.util.List;

import rx.functions.Action1;

/**
 * 客户跟进列表页
 */
public class TotalFollowListActivity extends Screen {


    @BindView(R.id.list_view_total_follow)
    ListView listViewTotalFollow;
    @BindView(R.id.xrefresh_view_total_follow)
    XRefreshView xrefreshViewClientFollow;
    @BindView(R.id.text_view_common_client_title_total)
    TextView textViewCommonClientTitleTotal;
    @BindView(R.id.edit_text_track_people_total_follow)
    EditText editTextTrackPeople;
    @BindView(R.id.text_view_check_people_total_follow)
    TextView textViewCheckPeopleTotalFollow;
    @BindView(R.id.relative_check_people_total_follow)
    RelativeLayout relativeCheckPeopleTotalFollow;
    @BindView(R.id.text_view_entry_time_total_follow)
    TextView textViewEntryTimeTotalFollow;
    @BindView(R.id.text_view_entry_time_total_follow_delete)
    TextView textViewEntryTimeTotalFollowDelete;
    @BindView(R.id.relative_entry_time_total_follow)
    RelativeLayout relativeEntryTimeTotalFollow;
    @BindView(R.id.text_view_search_total_follow)
    TextView textViewSearchTotalFollow;

    private Context context;
    private String userName;
    private String sign;
    private Dialog dialog;
    private String signTrackMode;
    /**
     * The filter values sent with each request, where an empty string means no filter. They stay
     * in fields so a network recovery can repeat the last search without reading the views again.
     */
    private String entryTime = "";
    private String stringType = "";
    private String entryPerson = "";
    /**
     * The track-mode choices shown in the popup. Index 0 always holds the placeholder entry added
     * by getFollowType, so a popup position maps directly onto this list.
     */
    private List<GetFollowTrackModeEntity.ResultBean.DsBean> followPathData;
    /**
     * The rows on screen. Every adapter is built over this same list, so clearing it or adding to
     * it changes the ListView once the adapter is notified.
     */
    private List<GetAllFollowEntity.ResultBean> resultBeanList;
    private CommonAdapter<GetAllFollowEntity.ResultBean> commonAdapter;
    /**
     * The page index starts at 1. A load-more raises it, a failed load-more lowers it again, and
     * every fresh search sets it back to 1.
     */
    private int page = 1;
    private int pagesize = 20;
    private MyHandler myHandler;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.total_activity_follow_list_layout);
        textViewCommonClientTitleTotal.setText("跟踪记录");
        // This must run first, because context, userName, the signatures, both lists and myHandler
        // are all used by initData and by the request callbacks.
        setMD5Data();
        // The delete button for the entry time is shown only when that field already holds text.
        if (StringUtil.isNotEmpty(textViewEntryTimeTotalFollow.getText().toString())){
            textViewEntryTimeTotalFollowDelete.setVisibility(View.VISIBLE);
        }
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The loading dialog is closed by the request's onNext or onError callback.
        dialog = showLoadingDialog(context);
        // The first load sends no filters and asks for page 1 with 20 rows.
        getData("", "", "", pagesize, page);
        getFollowType();
        // Registers xrefreshViewClientFollow with Screen's paging support.
        setDataRefersh();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // bindUntilEvent ends the subscription when the activity is destroyed, so network events
        // after that point are not handled.
        RxBus.getBus().toObserverable(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof UpdataNetWorkStateEvent) {
                    boolean isNetOK = ((UpdataNetWorkStateEvent) o).isNetOk();
                    // When the network comes back, page 1 is loaded again with the last stored
                    // filters instead of the current contents of the filter views.
                    if (isNetOK) {
                        page = 1;
                        dialog = showLoadingDialog(context);
                        getData(entryTime, stringType, entryPerson, pagesize, page);
                    }
                }
            }
        });
    }


    public void setMD5Data() {
        context = this;
        followPathData = new ArrayList<>();
        resultBeanList = new ArrayList<>();
        userName = App.getInstance().getUserName();
        // Each signature is the uppercase MD5 of a query-style string that holds the login name
        // and a fixed key. The track-mode signature also includes fieldName=track_mode, which
        // matches the field name set on that request.
        sign = MD5Util.encrypt("loginName=" + userName + "&key=sl").toUpperCase();
        signTrackMode = MD5Util.encrypt("loginName=" + userName + "&fieldName=track_mode&key=sl").toUpperCase();
        myHandler = new MyHandler(TotalFollowListActivity.this);
    }

    public void setDataRefersh() {
        setDataRefershPageMore(xrefreshViewClientFollow);
    }


    @Override
    public void setPullData() {
        super.setPullData();
        // The rows are cleared before the filters are read, and getData clears them a second time
        // before it sends the request.
        resultBeanList.clear();
        if (StringUtil.isEmpty(editTextTrackPeople.getText().toString())) {
            entryPerson = "";
        } else {
            entryPerson = editTextTrackPeople.getText().toString();
        }
        if (!StringUtil.isEmpty(textViewCheckPeopleTotalFollow.getText().toString())) {
            // The placeholder text counts as no track-mode filter, just like an empty view.
            if (!textViewCheckPeopleTotalFollow.getText().toString().equals("请选择")) {
                stringType = textViewCheckPeopleTotalFollow.getText().toString();
            } else {
                stringType = "";
            }
        } else {
            stringType = "";
        }
        if (StringUtil.isEmpty(textViewEntryTimeTotalFollow.getText().toString())) {
            entryTime = "";
        } else {
            entryTime = textViewEntryTimeTotalFollow.getText().toString();
        }
        page = 1;
        dialog = showLoadingDialog(context);
        // A pull-to-refresh always starts again at page 1, whatever page load-more had reached.
        getData(entryTime, stringType, entryPerson, pagesize, 1);
    }

    @Override
    public void setPullDataMore(XRefreshView xRefreshView) {
        super.setPullDataMore(xRefreshView);
        if (StringUtil.isEmpty(editTextTrackPeople.getText().toString())) {
            entryPerson = "";
        } else {
            entryPerson = editTextTrackPeople.getText().toString();
        }
        if (!StringUtil.isEmpty(textViewCheckPeopleTotalFollow.getText().toString())) {
            if (!textViewCheckPeopleTotalFollow.getText().toString().equals("请选择")) {
                stringType = textViewCheckPeopleTotalFollow.getText().toString();
            } else {
                stringType = "";
            }
        } else {
            stringType = "";
        }
        if (StringUtil.isEmpty(textViewEntryTimeTotalFollow.getText().toString())) {
            entryTime = "";
        } else {
            entryTime = textViewEntryTimeTotalFollow.getText().toString();
        }
        // Example: after the first load page is 1, so this asks for page 2 with the same filters.
        // If that request fails, getDataLoadMore sets page back to 1, so the next pull asks for
        // page 2 again.
        page++;
        dialog = showLoadingDialog(context);
        getDataLoadMore(entryTime, stringType, entryPerson, pagesize, page);
    }


    public void getFollowType() {
        // The list is cleared and the placeholder is added again, so calling this more than once
        // never repeats entries.
        followPathData.clear();
        GetFollowTrackModeEntity.ResultBean.DsBean dsBean = new GetFollowTrackModeEntity.ResultBean.DsBean();
        dsBean.setChinese_name("请选择");
        dsBean.setBackground_name("请选择");
        followPathData.add(0, dsBean);
        GetFollowTrackModeApi getFollowTrackModeApi = new GetFollowTrackModeApi(new HttpOnNextListener<GetFollowTrackModeEntity>() {
            @Override
            public void onNext(GetFollowTrackModeEntity getFollowTrackModeEntity) {
                // When success is not 1, the popup offers only the placeholder.
                if (getFollowTrackModeEntity.getSuccess()!=1){
                    return;
                }
                for (int i = 0; i < getFollowTrackModeEntity.getResult().getDs().size(); i++) {
                    GetFollowTrackModeEntity.ResultBean.DsBean dsBean = getFollowTrackModeEntity.getResult().getDs().get(i);
                    followPathData.add(dsBean);
                }
            }
        }, this);
        getFollowTrackModeApi.setUsername(userName);
        getFollowTrackModeApi.setFiledName("track_mode");
        getFollowTrackModeApi.setSign(signTrackMode);
        HttpManager.getInstance().doHttpDeal(getFollowTrackModeApi);
    }


    @OnClick({R.id.relative_layout_common_back, R.id.relative_check_people_total_follow, R.id.relative_entry_time_total_follow, R.id.text_view_entry_time_total_follow_delete, R.id.text_view_search_total_follow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_common_back:
                finish();
                break;
            case R.id.relative_check_people_total_follow:
                setPopWindowType();
                break;
            case R.id.relative_entry_time_total_follow:
                showBottoPopupWindowDelete(textViewEntryTimeTotalFollow, "申请时间", textViewEntryTimeTotalFollowDelete);
                break;
            case R.id.text_view_entry_time_total_follow_delete:
                if (StringUtil.isNotEmpty(textViewEntryTimeTotalFollow.getText().toString())){
                    // Clearing the text is what removes the entry-time filter, because the next
                    // search reads an empty field as no filter.
                    textViewEntryTimeTotalFollow.setText("");
                    textViewEntryTimeTotalFollowDelete.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.text_view_search_total_follow:
                // When clickUtil.check returns true for this id, the click is dropped and no
                // search is sent.
                if (clickUtil.check(textViewSearchTotalFollow.getId())) {
                    break;
                }
                if (StringUtil.isEmpty(editTextTrackPeople.getText().toString())) {
                    entryPerson = "";
                } else {
                    entryPerson = editTextTrackPeople.getText().toString();
                }
                if (!StringUtil.isEmpty(textViewCheckPeopleTotalFollow.getText().toString())) {
                    if (!textViewCheckPeopleTotalFollow.getText().toString().equals("请选择")) {
                        stringType = textViewCheckPeopleTotalFollow.getText().toString();
                    } else {
                        stringType = "";
                    }
                } else {
                    stringType = "";
                }
                if (StringUtil.isEmpty(textViewEntryTimeTotalFollow.getText().toString())) {
                    entryTime = "";
                } else {
                    entryTime = textViewEntryTimeTotalFollow.getText().toString();
                }
                page = 1;
                dialog = showLoadingDialog(context);
                // The search goes through getDataPull, so its result always passes through
                // MyHandler, whether or not an adapter exists yet.
                getDataPull(entryTime, stringType, entryPerson, pagesize, 1);
                break;
            default:
                break;
        }
    }

    public void setPopWindowType() {
        showPopList(textViewCheckPeopleTotalFollow);
    }

    @Override
    public void setPopListView(ListView listView, TextView textView) {
        super.setPopListView(listView, textView);
        // A new adapter is built over followPathData each time the popup list is set up, and each
        // row shows only the Chinese_name.
        CommonAdapter<GetFollowTrackModeEntity.ResultBean.DsBean> commonAdapter = new CommonAdapter<GetFollowTrackModeEntity.ResultBean.DsBean>(context, followPathData, R.layout.item_pop_client_enter_layout) {
            @Override
            public void setViewData(ViewHolder holder, GetFollowTrackModeEntity.ResultBean.DsBean bean, int position) {
             holder.setText(bean.getChinese_name(),R.id.menuitem_sort_right);
            }
        };
        listView.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPopListViewItemData(int position, TextView textView) {
        super.setPopListViewItemData(position, textView);
        // position indexes followPathData. Choosing row 0 writes the placeholder back into the
        // view, and the filter code treats that as no track mode.
        textViewCheckPeopleTotalFollow.setText(followPathData.get(position).getChinese_name());
    }


    public void getData(String entryTime, String trackMode, String trackPeople, int pageSize, int pageIndex) {
        // The visible rows are emptied and the adapter is notified at once, so old results
        // disappear while the request is in progress.
        resultBeanList.clear();
        if (commonAdapter != null) {
            commonAdapter.notifyDataSetChanged();
        }
        GetAllFollowApi getAllFollowApi = new GetAllFollowApi(new HttpOnNextListener<GetAllFollowEntity>() {
            @Override
            public void onNext(GetAllFollowEntity getAllFollowEntity) {
                dialog.dismiss();
                if (getAllFollowEntity.getSuccess()!=1){
                    return;
                }
                // With an empty result, the list stays cleared and setListData is not called.
                if (getAllFollowEntity.getResult().size() == 0) {
                    App.showToast("暂无数据");
                    return;
                }
                for (int i = 0; i < getAllFollowEntity.getResult().size(); i++) {
                    GetAllFollowEntity.ResultBean resultBean = getAllFollowEntity.getResult().get(i);
                    resultBeanList.add(resultBean);
                }
                // Each successful load creates a new adapter over resultBeanList and attaches it
                // to the ListView again.
                setListData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On an error the dialog is closed and the list stays empty after the clear above.
                dialog.dismiss();
            }
        }, this);
        getAllFollowApi.setStringName(userName);
        getAllFollowApi.setStringSign(sign);
        getAllFollowApi.setTrack_time(entryTime);
        getAllFollowApi.setTrack_mode(trackMode);
        getAllFollowApi.setTrack_people(trackPeople);
        getAllFollowApi.setPageSize(pageSize);
        getAllFollowApi.setPageIndex(pageIndex);
        HttpManager.getInstance().doHttpDeal(getAllFollowApi);
    }

    public void getDataPull(String entryTime, String trackMode, String trackPeople, int pageSize, int pageIndex) {
        resultBeanList.clear();
        if (commonAdapter != null) {
            commonAdapter.notifyDataSetChanged();
        }
        GetAllFollowApi getAllFollowApi = new GetAllFollowApi(new HttpOnNextListener<GetAllFollowEntity>() {
            @Override
            public void onNext(GetAllFollowEntity getAllFollowEntity) {
                dialog.dismiss();
                if (getAllFollowEntity.getSuccess()!=1){
                    return;
                }
                if (getAllFollowEntity.getResult().size() == 0) {
                    // Unlike getData, an empty result still reaches the handler, so an existing
                    // adapter shows the empty list.
                    App.showToast("暂无数据");
                } else {
                    for (int i = 0; i < getAllFollowEntity.getResult().size(); i++) {
                        GetAllFollowEntity.ResultBean resultBean = getAllFollowEntity.getResult().get(i);
                        resultBeanList.add(resultBean);
                    }
                }
                // Message code 125 is the only code MyHandler acts on. obj is resultBeanList
                // itself, not a copy.
                Message msg = new Message();
                msg.what = 125;
                msg.obj = resultBeanList;
                myHandler.sendMessage(msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);
        getAllFollowApi.setStringName(userName);
        getAllFollowApi.setStringSign(sign);
        getAllFollowApi.setTrack_time(entryTime);
        getAllFollowApi.setTrack_mode(trackMode);
        getAllFollowApi.setTrack_people(trackPeople);
        getAllFollowApi.setPageSize(pageSize);
        getAllFollowApi.setPageIndex(pageIndex);
        HttpManager.getInstance().doHttpDeal(getAllFollowApi);
    }


    public void setListData() {
        commonAdapter = new CommonAdapter<GetAllFollowEntity.ResultBean>(context, resultBeanList, R.layout.item_list_view_client_follow) {
            @Override
            public void setViewData(ViewHolder holder, GetAllFollowEntity.ResultBean bean, int position) {
                TextView textViewFollowClient = (TextView) holder.getView(R.id.text_view_follow_client);
                TextView textViewItemClientFollow = (TextView) holder.getView(R.id.text_view_item_client_follow);
                TextView textViewFollowContent = (TextView) holder.getView(R.id.text_view_follow_content);
                // Joining the value with an empty string turns it into a String, so a null value
                // becomes the text "null".
                setTextViewShowText(textViewFollowClient, bean.getTrace_object() + "");
                setTextViewShowText(textViewItemClientFollow, bean.getEntry_date() + "");
                setTextViewShowText(textViewFollowContent, bean.getTrace_content() + "");
                // The right-hand column depends on StringUtil.isTaiTan(). When it is true, the
                // column shows the disease status under a company-name label. Otherwise it shows
                // the next tracking time.
                if (StringUtil.isTaiTan()) {
                    holder.setText("公司名称", R.id.text_view_follow_next_time_left);
                    if (StringUtil.isNull(bean.getDisease_status() + "")) {
                        holder.setText("", R.id.text_view_follow_next_time);
                    } else {
                        holder.setText(bean.getDisease_status() + "", R.id.text_view_follow_next_time);
                    }
                } else {
                    holder.setText("下次跟踪时间", R.id.text_view_follow_next_time_left);
                    if (StringUtil.isNull(bean.getNext_trace_time() + "")) {
                        holder.setText("", R.id.text_view_follow_next_time);
                    } else {
                        holder.setText(bean.getNext_trace_time() + "", R.id.text_view_follow_next_time);
                    }
                }
                // The track date is set directly, with no null check.
                holder.setText(bean.getTrack_date(), R.id.text_view_follow_date);
            }
        };
        listViewTotalFollow.setAdapter(commonAdapter);
        listViewTotalFollow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, ClientFollowDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("total", "total");
                intent.putExtras(bundle);
                // The clicked row's id is saved on App before the detail screen starts, and the
                // "total" extra is sent along with the intent.
                App.getInstance().saveFollowID(resultBeanList.get(position).getId());
                startActivity(intent);
            }
        });
    }


    public void getDataLoadMore(String entryTime, String trackMode, String trackPeople, int pageSize, int pageIndex) {
        // Nothing is cleared here, so the rows from the new page are added after the ones already
        // shown.
        GetAllFollowApi getAllFollowApi = new GetAllFollowApi(new HttpOnNextListener<GetAllFollowEntity>() {
            @Override
            public void onNext(GetAllFollowEntity getAllFollowEntity) {
                dialog.dismiss();
                if (getAllFollowEntity.getSuccess()!=1){
                    // page is lowered again when success is not 1, so the next load-more asks for
                    // the same page.
                    page--;
                    xrefreshViewClientFollow.stopLoadMore();
                    return;
                }
                if (getAllFollowEntity.getResult().size() == 0) {
                    xrefreshViewClientFollow.stopLoadMore();
                    App.showToast("已无更多数据");
                } else {
                    for (int i = 0; i < getAllFollowEntity.getResult().size(); i++) {
                        GetAllFollowEntity.ResultBean resultBean = getAllFollowEntity.getResult().get(i);
                        resultBeanList.add(resultBean);
                    }
                    // The grown list is passed to MyHandler, which updates the adapter in place
                    // instead of rebuilding it.
                    Message msg = new Message();
                    msg.what = 125;
                    msg.obj = resultBeanList;
                    myHandler.sendMessage(msg);
                    xrefreshViewClientFollow.stopLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.d("1111",e.getMessage());
                dialog.dismiss();
                // A failed request lowers page in the same way, and the load-more indicator is
                // stopped on every path.
                page--;
                xrefreshViewClientFollow.stopLoadMore();
            }
        }, this);
        getAllFollowApi.setStringName(userName);
        getAllFollowApi.setStringSign(sign);
        getAllFollowApi.setTrack_time(entryTime);
        getAllFollowApi.setTrack_mode(trackMode);
        getAllFollowApi.setTrack_people(trackPeople);
        getAllFollowApi.setPageSize(pageSize);
        getAllFollowApi.setPageIndex(pageIndex);
        HttpManager.getInstance().doHttpDeal(getAllFollowApi);
    }

    /**
     * Applies message 125 on the thread the handler was created on. It holds the activity only
     * through a WeakReference and drops the message when that reference has been cleared.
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
                        // The first message builds the adapter through setListData. Later messages
                        // update the existing adapter with the list they carry.
                        if (commonAdapter != null) {
                            commonAdapter.update((List<GetAllFollowEntity.ResultBean>) msg.obj);
                        } else {
                            setListData();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
