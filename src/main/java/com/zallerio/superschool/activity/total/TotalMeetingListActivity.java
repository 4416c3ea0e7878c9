/*
 * Shows the signed-in user's meeting records as a paged list, which can be filtered by inviter,
 * one meeting date and address, and opens a record's detail when it is tapped. setMD5Data runs
 * from initView and sets the shared state: context, user name, request sign, the backing list
 * beanList and the handler. Each fetch builds a GetMeetingListApi with the same fields and hands
 * it to HttpManager. getData (first load, pull-down, network return) fills beanList and builds the
 * adapter directly, while search and load-more use getListDataPull and getDataMore, which post
 * beanList to MyHandler to refresh or build the adapter. The field page tracks the last page
 * requested.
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
import com.zallerio.superschool.activity.client.meeting.MeetingDetailActivity;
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
import com.zallerio.superschool.util.StringUtil;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 总的参会记录 总的参会笔记列表页面
 */
public class TotalMeetingListActivity extends Screen {

    @BindView(R.id.text_view_common_client_title_total)
    TextView textViewCommonClientTitleTotal;
    @BindView(R.id.relative_layout_common_back)
    RelativeLayout relativeLayoutCommonBack;
    @BindView(R.id.edit_text_invite_people_total)
    EditText editTextInvitePeopleTotal;
    @BindView(R.id.text_view_total_meeting_time_delete)
    TextView textViewTotalMeetingTimeDelete;
    @BindView(R.id.text_view_total_meeting_time)
    TextView textViewTotalMeetingTime;
    @BindView(R.id.relative_total_meeting_time)
    RelativeLayout relativeTotalMeetingTime;
    @BindView(R.id.edit_text_meeting_address_total)
    EditText editTextMeetingAddressTotal;
    @BindView(R.id.text_view_search_total_meeting)
    TextView textViewSearchTotalMeeting;
    @BindView(R.id.list_view_total_meeting)
    ListView listViewTotalMeeting;
    @BindView(R.id.xrefresh_view_total_meeting)
    XRefreshView xrefreshViewTotalMeeting;

    /**
     * Rows shown in the list; the adapter is built over this same list and item clicks index into
     * it, so it is cleared or appended in place rather than replaced.
     */
    private List<GetMeetingListEntity.ResultBean> beanList;

    /**
     * Loading dialog of the latest request; each request overwrites it, and its callbacks dismiss
     * whatever dialog the field holds at that time.
     */
    private Dialog dialog;
    /**
     * Page requested last, starting at 1; load-more raises it to 2, 3 and so on, while search or
     * pull-down sets it back to 1.
     */
    private int page = 1;
    /**
     * Rows requested per page, sent unchanged on every request.
     */
    private int pagesize = 20;
    private Context context;
    /**
     * Uppercase MD5 of the login name and a fixed key, computed once in setMD5Data and sent with
     * each request.
     */
    private String sign;
    /**
     * Filter values last read from the inputs; empty inputs are stored as "".
     */
    private String userName, inviter, meetTime, meetAddress;
    //适配器
    private CommonAdapter<GetMeetingListEntity.ResultBean> commonAdapter;

    /**
     * Receives what == 0 messages carrying beanList from search and load-more, and is bound to the
     * looper of the thread that created it in setMD5Data.
     */
    private MyHandler myHandler;


    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_total_meeting_list);
        textViewCommonClientTitleTotal.setText("参会记录");

        // Shows the clear-time button only if a meeting date is already present when the view is
        // built; onViewClicked hides it again when the date is cleared.
        if (StringUtil.isNotEmpty(textViewTotalMeetingTime.getText().toString())) {
            //时间不为空的时候显示
            textViewTotalMeetingTimeDelete.setVisibility(View.VISIBLE);
        }

        // Sets context, userName, sign, beanList and myHandler, which initData and every fetch
        // use, so it has to run before any of them.
        setMD5Data();
    }

    @Override
    protected void initData() {
        super.initData();
        // First load asks for page 1 with no filters.
        dialog = showLoadingDialog(context);
        getData("", "", "", 1, pagesize);
        // Registers the refresh view with the base class through setDataRefershPageMore.
        setDataRefersh();
    }

    public void setMD5Data() {
        context = this;
        //登陆的用户名
        userName = App.getInstance().getUserName();
        //md5加密
        String pswMD5 = "loginName=" + userName + "&key=SIGN_KEY_PLACEHOLDER";
        sign = MD5Util.encrypt(pswMD5).toUpperCase();

        beanList = new ArrayList<GetMeetingListEntity.ResultBean>();

        myHandler = new MyHandler(this);

        //判断网络状态
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }

    }

    @Override
    public void initEvent() {
        super.initEvent();
        // The subscription lasts until the activity's DESTROY event, so no reload starts after the
        // screen is gone.
        RxBus.getBus().toObserverable(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        //接受到了更新
                        if (event instanceof UpdataNetWorkStateEvent) {
                            UpdataNetWorkStateEvent event1 = (UpdataNetWorkStateEvent) event;
                            // When the network comes back, page 1 is reloaded without filters,
                            // whatever is typed in the search fields; the page field itself is not
                            // changed.
                            if (event1.isNetOk()) {
                                dialog = showLoadingDialog(context);
                                getData("", "", "", 1, pagesize);
                            }
                        }
                    }
                });
    }

    public void setDataRefersh() {
        setDataRefershPageMore(xrefreshViewTotalMeeting);
    }

    @Override
    public void setPullData() {
        super.setPullData();
        // Cleared before the request, so a pull-down replaces the rows instead of adding to them.
        beanList.clear();
        if (StringUtil.isEmpty(editTextInvitePeopleTotal.getText().toString())) {
            inviter = "";
        } else {
            inviter = editTextInvitePeopleTotal.getText().toString();
        }
        if (StringUtil.isEmpty(textViewTotalMeetingTime.getText().toString())) {
            meetTime = "";
        } else {
            meetTime = textViewTotalMeetingTime.getText().toString();
        }
        if (StringUtil.isEmpty(editTextMeetingAddressTotal.getText().toString())) {
            meetAddress = "";
        } else {
            meetAddress = editTextMeetingAddressTotal.getText().toString();
        }
        // Back to the first page, so the next load-more asks for page 2.
        page = 1;
        dialog = showLoadingDialog(context);
        getData(meetTime, inviter, meetAddress, page, pagesize);
    }

    @Override
    public void setPullDataMore(XRefreshView xrefreshView) {
        // Reads the same three filters as search, so added pages match what is shown.
        super.setPullDataMore(xrefreshView);
        if (StringUtil.isEmpty(editTextInvitePeopleTotal.getText().toString())) {
            inviter = "";
        } else {
            inviter = editTextInvitePeopleTotal.getText().toString();
        }
        if (StringUtil.isEmpty(textViewTotalMeetingTime.getText().toString())) {
            meetTime = "";
        } else {
            meetTime = textViewTotalMeetingTime.getText().toString();
        }
        if (StringUtil.isEmpty(editTextMeetingAddressTotal.getText().toString())) {
            meetAddress = "";
        } else {
            meetAddress = editTextMeetingAddressTotal.getText().toString();
        }
        // Asks for the next page: after a pull-down (page 1), two load-mores request page 2 and
        // then page 3, 20 rows each. beanList is kept, so the new rows are added after the old
        // ones.
        page = page + 1;
        dialog = showLoadingDialog(context);
        getDataMore(meetTime, inviter, meetAddress, page, pagesize);
    }

    @OnClick({R.id.text_view_search_total_meeting})
    public void onViewClickedSearch() {
        // Skips the search when clickUtil.check reports true for this view's id.
        if (clickUtil.check(textViewSearchTotalMeeting.getId())) {
            return;
        }
        if (StringUtil.isEmpty(editTextInvitePeopleTotal.getText().toString())) {
            inviter = "";
        } else {
            inviter = editTextInvitePeopleTotal.getText().toString();
        }
        if (StringUtil.isEmpty(textViewTotalMeetingTime.getText().toString())) {
            meetTime = "";
        } else {
            meetTime = textViewTotalMeetingTime.getText().toString();
        }
        if (StringUtil.isEmpty(editTextMeetingAddressTotal.getText().toString())) {
            meetAddress = "";
        } else {
            meetAddress = editTextMeetingAddressTotal.getText().toString();
        }
        page = 1;
        dialog = showLoadingDialog(context);
        // Search goes through getListDataPull, which refreshes through myHandler, so an empty
        // result also empties the list on screen.
        getListDataPull(meetTime, inviter, meetAddress, page, pagesize);
    }

    public void getData(String meetTime, String inviter, String meetAddress, int page, int pagesize) {
        // Old rows are dropped and the adapter is told at once, so stale rows are not shown while
        // the request runs.
        beanList.clear();
        if (commonAdapter != null) {
            commonAdapter.notifyDataSetChanged();
        }
        GetMeetingListApi getMeetingListApi = new GetMeetingListApi(new HttpOnNextListener<GetMeetingListEntity>() {
            @Override
            public void onNext(GetMeetingListEntity getMeetingListEntity) {
                dialog.dismiss();
                // Any value other than success == 1 only closes the dialog and leaves the list
                // empty.
                if (getMeetingListEntity.getSuccess() == 1) {
                    //成功获取数据
                    if (getMeetingListEntity.getResult().size() == 0) {
                        App.showToast("暂无数据");
                    } else {
                        //有数据进入
                        //先从服务器上面获取到数据
                        List<GetMeetingListEntity.ResultBean> getBeanlist = getMeetingListEntity.getResult();
                        //服务器上面获取到日程的条数列表
                        for (int index = 0; index < getBeanlist.size(); index++) {
                            GetMeetingListEntity.ResultBean getListData = getBeanlist.get(index);
                            // Rows are added one at a time; setlistViewData then builds a new
                            // adapter over beanList on each successful load that has rows.
                            beanList.add(getListData);
                        }

                        //初始化列表数据
                        setlistViewData();

                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);

        // Every request sets the same parameters: start and end time both get the one chosen date,
        // and fkCustomer is always 0 here.
        getMeetingListApi.setUsername(userName);
        getMeetingListApi.setStartTime(meetTime);//开始时间
        getMeetingListApi.setMeetingAddress(meetAddress);//会面地点
        getMeetingListApi.setStartPage(page);
        getMeetingListApi.setPageSize(pagesize);
        getMeetingListApi.setSign(sign);
        getMeetingListApi.setInviter(inviter);//受邀人
        getMeetingListApi.setFkCustomer(0);
        getMeetingListApi.setEndTime(meetTime);//结束时间
        // Sends the request; the listener above handles the result or the error.
        HttpManager.getInstance().doHttpDeal(getMeetingListApi);
    }

    public void getListDataPull(String meetTime, String inviter, String meetAddress, int page, int pagesize) {
        beanList.clear();
        if (commonAdapter != null) {
            commonAdapter.notifyDataSetChanged();
        }
        GetMeetingListApi getMeetingListApi = new GetMeetingListApi(new HttpOnNextListener<GetMeetingListEntity>() {
            @Override
            public void onNext(GetMeetingListEntity getMeetingListEntity) {
                dialog.dismiss();
                if (getMeetingListEntity.getSuccess() == 1) {
                    //成功获取数据
                    if (getMeetingListEntity.getResult().size() == 0) {
                        App.showToast("暂无数据");
                    } else {
                        //有数据进入
                        //先从服务器上面获取到数据
                        List<GetMeetingListEntity.ResultBean> getBeanlist = getMeetingListEntity.getResult();
                        //服务器上面获取到日程的条数列表
                        for (int index = 0; index < getBeanlist.size(); index++) {
                            GetMeetingListEntity.ResultBean getListData = getBeanlist.get(index);
                            beanList.add(getListData);
                        }
                    }
                    // Sent even for an empty result, so the handler refreshes the list to its
                    // cleared state.
                    Message setMessage = new Message();
                    setMessage.what = 0;
                    // The message carries beanList itself.
                    setMessage.obj = beanList;
                    myHandler.sendMessage(setMessage);//发送消息
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);

        getMeetingListApi.setUsername(userName);
        getMeetingListApi.setStartTime(meetTime);//开始时间
        getMeetingListApi.setMeetingAddress(meetAddress);//会面地点
        getMeetingListApi.setStartPage(page);
        getMeetingListApi.setPageSize(pagesize);
        getMeetingListApi.setSign(sign);
        getMeetingListApi.setInviter(inviter);//受邀人
        getMeetingListApi.setFkCustomer(0);
        getMeetingListApi.setEndTime(meetTime);//结束时间
        HttpManager.getInstance().doHttpDeal(getMeetingListApi);
    }

    public void getDataMore(String meetTime, String inviter, String meetAddress, int page, int pagesize) {
        // Unlike the other two fetches, this one does not clear beanList, so the rows of the new
        // page are added after the ones already shown.
        GetMeetingListApi getMeetingListApi = new GetMeetingListApi(new HttpOnNextListener<GetMeetingListEntity>() {
            @Override
            public void onNext(GetMeetingListEntity getMeetingListEntity) {
                dialog.dismiss();
                if (getMeetingListEntity.getSuccess() == 1) {
                    //成功获取数据
                    if (getMeetingListEntity.getResult().size() == 0) {
                        //停止上拉刷新
                        xrefreshViewTotalMeeting.stopLoadMore();
                        App.showToast("已无更多数据");
                        // Returns before posting to the handler, so the list keeps its current
                        // rows.
                        return;
                    } else {
                        //有数据进入
                        //先从服务器上面获取到数据
                        List<GetMeetingListEntity.ResultBean> getBeanlist = getMeetingListEntity.getResult();
                        //服务器上面获取到日程的条数列表
                        for (int index = 0; index < getBeanlist.size(); index++) {
                            GetMeetingListEntity.ResultBean getListData = getBeanlist.get(index);
                            beanList.add(getListData);
                        }
                    }

                    // After the rows are added, the handler updates or builds the adapter, and
                    // load-more is stopped afterwards.
                    Message setMessage = new Message();
                    setMessage.what = 0;
                    setMessage.obj = beanList;
                    myHandler.sendMessage(setMessage);//发送消息
                    //停止上拉加载
                    xrefreshViewTotalMeeting.stopLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);

        getMeetingListApi.setUsername(userName);
        getMeetingListApi.setStartTime(meetTime);//开始时间
        getMeetingListApi.setEndTime(meetTime);//结束时间
        getMeetingListApi.setMeetingAddress(meetAddress);//会面地点
        getMeetingListApi.setStartPage(page);
        getMeetingListApi.setPageSize(pagesize);
        getMeetingListApi.setSign(sign);
        getMeetingListApi.setInviter(inviter);//受邀人
        getMeetingListApi.setFkCustomer(0);
        HttpManager.getInstance().doHttpDeal(getMeetingListApi);
    }

    /**
     * 更新列表数据
     */
    public void setlistViewData() {
        // Builds a fresh adapter over beanList on each call and replaces any earlier one;
        // MyHandler calls this only when no adapter exists yet.
        commonAdapter = new CommonAdapter<GetMeetingListEntity.ResultBean>(context, beanList, R.layout.item_meeting_list_layout) {
            @Override
            public void setViewData(ViewHolder mHolder, GetMeetingListEntity.ResultBean getListData, int position) {
                TextView textViewItemMeetingAddTime = (TextView) mHolder.getView(R.id.text_view_item_meeting_add_time);
                TextView textViewPeopleMeeting = (TextView) mHolder.getView(R.id.text_view_people_meeting);
                TextView textViewMeetingContent = (TextView) mHolder.getView(R.id.text_view_meeting_content);
                TextView textViewMeetingRemark = (TextView) mHolder.getView(R.id.text_view_meeting_remark);

                // Appending "" turns each value into text, whatever its type, before it is shown.
                setTextViewShowText(textViewItemMeetingAddTime, getListData.getWritetime() + "");
                setTextViewShowText(textViewPeopleMeeting, getListData.getInvited() + "");
                setTextViewShowText(textViewMeetingContent, getListData.getMeeting_theme() + "");
                setTextViewShowText(textViewMeetingRemark, getListData.getRemark1() + "");
            }
        };
        listViewTotalMeeting.setAdapter(commonAdapter);
        listViewTotalMeeting.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int postion, long l) {
                Intent intent = new Intent(context, MeetingDetailActivity.class);
                // The position indexes beanList, which is the adapter's own list, and the meeting
                // id is passed on through App rather than through the Intent.
                App.getInstance().saveMeetingID(beanList.get(postion).getId());//参会记录的ID
                startActivity(intent);//跳转到参会笔记详情页面
            }
        });

    }


    @OnClick({R.id.relative_layout_common_back, R.id.text_view_total_meeting_time_delete, R.id.text_view_total_meeting_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_common_back:
                finish();
                break;
            case R.id.text_view_total_meeting_time_delete:
                // Clearing the time removes the date filter for the next search or refresh and
                // hides this clear button.
                textViewTotalMeetingTime.setText("");
                textViewTotalMeetingTimeDelete.setVisibility(View.INVISIBLE);
                break;
            //时间
            case R.id.text_view_total_meeting_time:
                // Opens the bottom date picker and passes it both the time view and its clear
                // button.
                showBottoPopupWindowDelete(textViewTotalMeetingTime, "参会时间", textViewTotalMeetingTimeDelete);
                break;
        }
    }

    private class MyHandler extends Handler {

        /**
         * Held weakly, so this reference does not keep a finished activity reachable while a
         * message is pending.
         */
        WeakReference<Activity> mActivityReference;

        public MyHandler(Activity activity) {
            mActivityReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            //弱引用
            final Activity activity = mActivityReference.get();

            // Messages that arrive after the activity has been collected are dropped.
            if (activity != null) {
                if (msg.what == 0) {
                    // commonAdapter is still null when the first getData found no rows, so the
                    // first search or load-more that returns rows builds it here.
                    if (commonAdapter != null) {
                        commonAdapter.update((List) msg.obj);//获取最新的列表
                    } else {
                        //首次加载没有数据时列表还未初始化
                        setlistViewData();
                    }
                }
            }
        }
    }


}
