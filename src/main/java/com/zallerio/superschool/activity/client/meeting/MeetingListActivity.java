/*
 * Shows a paged list of meeting records for the current client, loaded by a signed HTTP request,
 * with pull-to-refresh, load-more, and a reload whenever a network-up event arrives on RxBus.
 * initView sets the layout and prepares the shared state: context, user name, client id, MD5 sign,
 * an empty list and the handler. initData relies on that state; it shows a loading dialog and
 * fetches page 1. getData resets the list and the page counter before fetching and builds a new
 * adapter on success, while getDataMore appends the next page to the same list and asks MyHandler
 * to refresh the existing adapter. Tapping a row stores that meeting's id in App and opens
 * MeetingDetailActivity.
 */
package com.zallerio.superschool.activity.client.meeting;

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
import com.zallerio.superschool.api.GetMeetingListApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetMeetingListEntity;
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

public class MeetingListActivity extends Screen {

    @BindView(R.id.relative_layout_common_back)
    RelativeLayout relativeLayoutCommonBack;
    @BindView(R.id.text_view_common_client_add)
    TextView textViewCommonClientAdd;
    @BindView(R.id.list_view_meeting)
    ListView listViewMeeting;
    @BindView(R.id.text_view_common_client_title)
    TextView textViewCommonClientTitle;
    @BindView(R.id.xrefresh_view_meeting)
    XRefreshView xrefreshViewMeeting;
    private Context context;
    /**
     * Backing list shared by the adapter and the row click listener. A refresh clears it in place
     * and load-more appends to it, so the adapter's reference to it stays valid.
     */
    private List<GetMeetingListEntity.ResultBean> beanList;
    /**
     * Stays null until the first non-empty page arrives, and is recreated on every successful full
     * refresh.
     */
    private CommonAdapter<GetMeetingListEntity.ResultBean> commonAdapter;
    private String stringSign;
    private String stringUserName;
    /**
     * Uppercased result of MD5Util.encrypt over stringSign. It is computed once in setMD5 and sent
     * with every list request.
     */
    private String md5Sign;

    /**
     * Last page number requested; getData always starts it at 1. Load-more raises it before the
     * request and lowers it again on failure, e.g. 3 becomes 4 for the request, and an error puts
     * it back to 3.
     */
    private int page = 1;
    private int pagesize = 20;

    private Dialog dialog;
    private int customerId;
    private MyHandler myHandler;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_meeting_list);
        setMD5();
    }

    @Override
    protected void initData() {
        super.initData();
        // getData's callbacks dismiss this dialog, so it has to be assigned before the request
        // starts.
        dialog = showLoadingDialog(context);
        getData(1, pagesize);
        setDataRefersh();
    }


    public void setMD5() {
        // context is first set here, and initData and the callbacks read it, so this method has to
        // run (through initView) before them.
        context = this;

        // The title reads "meeting records". This call needs textViewCommonClientTitle to be bound
        // already.
        textViewCommonClientTitle.setText("参会记录");

        stringUserName = App.getInstance().getUserName();
        customerId = App.getApp().getClientID();
        // The signature input is the login name joined with a fixed key in query-string form.
        // Because the sign is reused for every request, a change of user name needs setMD5 to run
        // again.
        stringSign = "loginName=" + stringUserName + "&key=" + "SIGN_KEY_PLACEHOLDER";
        md5Sign = MD5Util.encrypt(stringSign).toUpperCase();

        beanList = new ArrayList<>();
        // The handler is created here on the UI thread, so messages sent to it from request
        // callbacks are handled on that thread.
        myHandler = new MyHandler(this);

        // When offline, only a toast is shown. The setup above has already finished, and initData
        // still issues its request.
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }
    }

    /**
     * 刷新
     */
    public void setDataRefersh() {
        setDataRefershPageMore(xrefreshViewMeeting);
    }

    /**
     * RX 监听网络变化
     */
    @Override
    public void initEvent() {
        super.initEvent();

        // The subscription is bound to the DESTROY event, so it stops delivering once the activity
        // is destroyed.
        RxBus.getBus()
                .toObserverable(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object object) {
                        if (object instanceof UpdataNetWorkStateEvent) {
                            //状态为有网络
                            if (((UpdataNetWorkStateEvent) object).isNetOk()) {
                                // Each reload puts a new loading dialog in the field and restarts
                                // from page 1, discarding any extra pages already loaded.
                                dialog = showLoadingDialog(context);
                                getData(1, pagesize);
                            }
                        }
                    }
                });
    }

    @Override
    public void setPullData() {
        super.setPullData();
        // Pull-down refresh always restarts at page 1 and replaces the list rather than merging
        // into it.
        dialog = showLoadingDialog(context);
        getData(1, pagesize);
    }

    @Override
    public void setPullDataMore(XRefreshView xRefreshView) {
        super.setPullDataMore(xRefreshView);
        // page is advanced before the request and lowered again on getDataMore's failure paths.
        page++;
        getDataMore(page, pagesize);
    }

    public void getData(int startPage, int pagesize) {
        // The list is emptied and the adapter notified before the request, so old rows disappear
        // at once. If the response is empty or fails, the list stays empty.
        beanList.clear();
        if (commonAdapter != null) {
            commonAdapter.notifyDataSetChanged();
        }
        // Resets the load-more counter, so the next load-more asks for startPage + 1.
        page = startPage;

        GetMeetingListApi meetingListApi = new GetMeetingListApi(new HttpOnNextListener<GetMeetingListEntity>() {
            @Override
            public void onNext(GetMeetingListEntity getMeetingListEntity) {
                // The dialog is dismissed on every response, whether it succeeded or not.
                dialog.dismiss();
                // Any success value other than 1 leaves the list empty and shows no message.
                if (getMeetingListEntity.getSuccess() == 1) {

                    // An empty first page shows "no data" and skips building the adapter, so the
                    // rows cleared earlier stay cleared.
                    if (getMeetingListEntity.getResult().size() == 0) {
                        App.showToast("暂无数据");
                        return;
                    }

                    for (int i = 0; i < getMeetingListEntity.getResult().size(); i++) {
                        GetMeetingListEntity.ResultBean resultBean = getMeetingListEntity.getResult().get(i);
                        beanList.add(resultBean);
                    }
                    // Each successful refresh builds a new adapter over beanList instead of
                    // notifying the old one.
                    setlistViewData();
                }


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);

        meetingListApi.setUsername(stringUserName);
        meetingListApi.setFkCustomer(customerId);
        // Time range and address are sent empty; only the user, client, paging and sign carry
        // values.
        meetingListApi.setStartTime("");
        meetingListApi.setEndTime("");
        meetingListApi.setMeetingAddress("");
        meetingListApi.setStartPage(startPage);
        meetingListApi.setPageSize(pagesize);
        meetingListApi.setSign(md5Sign);

        HttpManager.getInstance().doHttpDeal(meetingListApi);
    }

    public void getDataMore(int startPage, int pagesize) {
        GetMeetingListApi meetingListApi = new GetMeetingListApi(new HttpOnNextListener<GetMeetingListEntity>() {
            @Override
            public void onNext(GetMeetingListEntity getMeetingListEntity) {
                if (getMeetingListEntity.getSuccess() == 1) {
                    // An empty page ends loading with a "no more data" toast but leaves page
                    // raised, so the next load-more asks for the page after it.
                    if (getMeetingListEntity.getResult().size() == 0) {
                        xrefreshViewMeeting.stopLoadMore();
                        App.showToast("已无更多数据");
                        return;
                    }
                    for (int i = 0; i < getMeetingListEntity.getResult().size(); i++) {
                        GetMeetingListEntity.ResultBean resultBean = getMeetingListEntity.getResult().get(i);
                        beanList.add(resultBean);
                    }

                    // The handler's what = 0 case calls notifyDataSetChanged on the existing
                    // adapter. The handler looks only at what.
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = beanList;
                    myHandler.sendMessage(msg);
                    xrefreshViewMeeting.stopLoadMore();

                } else {
                    // A non-success reply lowers page again, so the next load-more asks for the
                    // same page, e.g. page 4 fails, page returns to 3, and the next try asks for 4
                    // again.
                    page--;
                    xrefreshViewMeeting.stopLoadMore();
                }


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                page--;
                xrefreshViewMeeting.stopLoadMore();
            }
        }, this);

        meetingListApi.setUsername(stringUserName);
        meetingListApi.setFkCustomer(customerId);
        meetingListApi.setStartTime("");
        meetingListApi.setEndTime("");
        meetingListApi.setMeetingAddress("");
        meetingListApi.setStartPage(startPage);
        meetingListApi.setPageSize(pagesize);
        meetingListApi.setSign(md5Sign);

        HttpManager.getInstance().doHttpDeal(meetingListApi);
    }

    public void setlistViewData() {

        // The adapter holds beanList itself, so later appends appear after notifyDataSetChanged
        // without a new adapter.
        commonAdapter = new CommonAdapter<GetMeetingListEntity.ResultBean>(context, beanList, R.layout.item_meeting_list_layout) {
            @Override
            public void setViewData(ViewHolder helper, GetMeetingListEntity.ResultBean item, int position) {
                TextView textViewItemMeetingAddTime = helper.getView(R.id.text_view_item_meeting_add_time);    //录入日期
                TextView textViewPeopleMeeting = helper.getView(R.id.text_view_people_meeting);    //参会人
                TextView textViewMeetingContent = helper.getView(R.id.text_view_meeting_content);  //沟通内容
                TextView textViewMeetingRemark = helper.getView(R.id.text_view_meeting_remark);    //行动计划

                // Each value is concatenated onto an empty string to make text, so a null field is
                // shown as the text "null".
                setTextViewShowText(textViewItemMeetingAddTime, "" + item.getWritetime());
                setTextViewShowText(textViewPeopleMeeting, "" + item.getInvited());
                setTextViewShowText(textViewMeetingContent, "" + item.getMeeting_theme());
                setTextViewShowText(textViewMeetingRemark, "" + item.getRemark1());
            }
        };

        listViewMeeting.setAdapter(commonAdapter);
        listViewMeeting.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, MeetingDetailActivity.class);
                // The detail screen receives the meeting id through App rather than through the
                // Intent, so the id is saved before startActivity. position is used directly as an
                // index into beanList.
                App.getInstance().saveMeetingID(beanList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * 参会记录点击事件
     */
    @OnClick({R.id.relative_layout_common_back, R.id.text_view_common_client_add})
    public void onViewClicked(View view) {
        // The ids come from the @OnClick list. Any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.relative_layout_common_back:
                finish();
                break;
            case R.id.text_view_common_client_add:
                startActivity(new Intent(context, MeetingAddActivity.class));
                break;
        }
    }

    /**
     * Reads commonAdapter from the enclosing activity. The weak reference is checked before a
     * message is acted on.
     */
    private class MyHandler extends Handler {
        WeakReference<Activity> mActivityReference;

        public MyHandler(Activity activity) {
            this.mActivityReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final Activity activity = mActivityReference.get();
            if (activity != null) {
                switch (msg.what) {
                    // getDataMore sends what 0 after appending rows to beanList.
                    case 0:
                        if (commonAdapter != null) {
                            commonAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        }
    }
}
