/*
 * Shows one user's leave-request records for a given month as a list. initView reads the user id,
 * month and type label from the launching Intent and builds the MD5 request signature. initData
 * shows a loading dialog and calls getAskForLeaveDetailList, which sends the request through
 * HttpManager. On success it copies the results into listData and passes them to setListData for
 * display. initEvent re-runs the same request whenever an UpdataNetWorkStateEvent reports the
 * network is back, so the first load and every reload share the dialog field and listData.
 */
package com.zallerio.superschool.activity.addance;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetAskForLeaveDetailListApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetAskForLeaveDetailListEntity;
import com.zallerio.superschool.event.UpdataNetWorkStateEvent;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.RxBus;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class AskForLeaveDetailActivity extends Screen {

    /**
     * Hidden when the server returns an empty result and shown again when a later response has
     * rows.
     */
    @BindView(R.id.list_view_attendance_detail)
    ListView listViewAttendanceDetail;
    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;

    /**
     * Holds the latest loading dialog. Each request replaces it, and both the success and error
     * callbacks dismiss whichever dialog is current.
     */
    private Dialog dialog;
    /**
     * Label from the "attendanceType" extra, used only to build the title; a value "X" gives the
     * title "X详情".
     */
    private String abnormal_type;
    private String userid;
    private String year_month;
    private String userName;
    private String stringSign;
    /**
     * Upper-case MD5 hex of stringSign. It is computed once in initView and reused by every
     * request, including reloads after the network returns.
     */
    private String MD5Sign;
    /**
     * Backing list for the adapter. It is created empty in initView and refilled in place on each
     * successful non-empty response.
     */
    private List<GetAskForLeaveDetailListEntity.ResultBean> listData;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_attendance_detail);
        abnormal_type = getIntent().getStringExtra("attendanceType");
        textViewCommonClientTitlePush.setText(abnormal_type + "详情");
        userid = getIntent().getStringExtra("userid");
        year_month = getIntent().getStringExtra("year_month");
        //请求签名：loginName 与签名密钥做 MD5 后转大写
        userName = App.getInstance().getUserName();
        stringSign = "loginName=" + userName + "&key=YOUR_SIGN_KEY";
        MD5Sign = MD5Util.encrypt(stringSign).toUpperCase();
        listData = new ArrayList<>();
        // An offline start only shows a toast and skips the rest of initView; the network-state
        // listener in initEvent can trigger a load once connectivity returns.
        if (!NetUtil.isNetworkValidate(this)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }

    }

    @Override
    protected void initData() {
        super.initData();
        dialog = showLoadingDialog(this);
        getAskForLeaveDetailList();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        //监听网络变化
        RxBus.getBus().toObserverable(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // Other event types on the shared bus are ignored, and an event with
                        // isNetOk false does nothing. Each true event opens a new dialog and sends
                        // a fresh request.
                        if (o instanceof UpdataNetWorkStateEvent) {
                            if (((UpdataNetWorkStateEvent) o).isNetOk()) {
                                dialog = showLoadingDialog(AskForLeaveDetailActivity.this);
                                getAskForLeaveDetailList();
                            }
                        }
                    }
                });
    }

    /**
     * Builds the request from userName, MD5Sign, userid and year_month and hands it to
     * HttpManager. The listener dismisses the current dialog before it looks at the result.
     */
    public void getAskForLeaveDetailList() {
        GetAskForLeaveDetailListApi getAskForLeaveDetailListApi = new GetAskForLeaveDetailListApi(new HttpOnNextListener<GetAskForLeaveDetailListEntity>() {
            @Override
            public void onNext(GetAskForLeaveDetailListEntity getAskForLeaveDetailListEntity) {
                dialog.dismiss();
                // Any success code other than 1 counts as failure: the server's msg is shown and
                // the list is left as it was.
                if (getAskForLeaveDetailListEntity.getSuccess() != 1) {
                    App.showToast(getAskForLeaveDetailListEntity.getMsg());
                } else {
                    // An empty result hides the list but leaves listData and the current adapter
                    // unchanged.
                    if (getAskForLeaveDetailListEntity.getResult().size() != 0) {
                        listViewAttendanceDetail.setVisibility(View.VISIBLE);
                        // Clearing before adding keeps a reload from appending to the previous
                        // records; two responses of 3 items each leave 3 rows, not 6.
                        listData.clear();
                        for (int i = 0; i < getAskForLeaveDetailListEntity.getResult().size(); i++) {
                            GetAskForLeaveDetailListEntity.ResultBean resultBean = getAskForLeaveDetailListEntity.getResult().get(i);
                            listData.add(resultBean);
                        }
                        setListData();
                    } else {
                        listViewAttendanceDetail.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On error the dialog is closed and the list keeps whatever it showed before.
                dialog.dismiss();
            }
        }, this);
        getAskForLeaveDetailListApi.setName(userName);
        getAskForLeaveDetailListApi.setSign(MD5Sign);
        getAskForLeaveDetailListApi.setUserid(userid);
        getAskForLeaveDetailListApi.setYear_month(year_month);
        HttpManager.getInstance().doHttpDeal(getAskForLeaveDetailListApi);
    }

    /**
     * Creates a new adapter over listData on every call instead of updating an existing one. Each
     * row is inflated from item_askforleave_detail.
     */
    public void setListData() {
        CommonAdapter<GetAskForLeaveDetailListEntity.ResultBean> adapter;
        adapter = new CommonAdapter<GetAskForLeaveDetailListEntity.ResultBean>(this, listData, R.layout.item_askforleave_detail) {
            @Override
            public void setViewData(ViewHolder vh, GetAskForLeaveDetailListEntity.ResultBean item, int position) {
                TextView textViewApplyName = vh.getView(R.id.text_view_apply_name);
                TextView textViewStartTime = vh.getView(R.id.text_view_start_time);
                TextView textViewEndTime = vh.getView(R.id.text_view_end_time);
                TextView textViewLeaveReason = vh.getView(R.id.text_view_leave_reason);
                TextView textViewPassTime = vh.getView(R.id.text_view_passtime);
                TextView textViewIsApproved = vh.getView(R.id.text_view_isapproved);
                // Prefixing "" turns each value into text, so a null field shows as the word
                // "null" instead of throwing.
                setTextViewShowText(textViewApplyName, "" + item.getName());
                setTextViewShowText(textViewStartTime, "" + item.getStart_time());
                setTextViewShowText(textViewEndTime, "" + item.getEnd_time());
                setTextViewShowText(textViewLeaveReason, "" + item.getLeave_reason());
                setTextViewShowText(textViewPassTime, "" + item.getPass_time());
                // Maps is_approved codes to status labels: 1 pending, -1 returned, 3 approved, 4
                // voided. Any other value, such as 0 or 2, shows as saved draft.
                if (item.getIs_approved() == 1) {
                    setTextViewShowText(textViewIsApproved, "申请中");
                } else if (item.getIs_approved() == -1) {
                    setTextViewShowText(textViewIsApproved, "退回");
                } else if (item.getIs_approved() == 3) {
                    setTextViewShowText(textViewIsApproved, "审核通过");
                } else if (item.getIs_approved() == 4) {
                    setTextViewShowText(textViewIsApproved, "作废");
                } else {
                    setTextViewShowText(textViewIsApproved, "暂存");
                }
            }
        };
        listViewAttendanceDetail.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * The title-bar back area closes this screen.
     */
    @OnClick(R.id.relative_layout_common_back_push)
    public void onClickBack() {
        finish();
    }
}
