/*
 * Shows one funds request with its approval history and lets the user return, void or pass it.
 * initView sets the layout and title, then setMd5 prepares the login name, the request signature
 * and two empty lists. initData calls getData, which requests the detail for the id held by App
 * and fills the text fields, the audit log list, the state label and the action panel from the
 * reply. The three action buttons call setAuting with a type code and the typed comment. A
 * successful action reply opens MainActivity and closes this screen.
 */
package com.zallerio.superschool.pushactivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.MainActivity;
import com.zallerio.superschool.activity.work.AddBusinessTripActivity;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetRequestFundsAudingApi;
import com.zallerio.superschool.api.GetRequestFundsDetailApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetRequestFundsAudingEntity;
import com.zallerio.superschool.entity.GetRequestFundsDetailEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.MyListView;
import com.zallerio.superschool.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 请款详情
 */

public class PushApplyForMoneyDetailActivity extends Screen {

    @BindView(R.id.text_view_work_daily_detail_back)
    TextView textViewWorkDailyDetailBack;
    @BindView(R.id.text_view_work_daily_detail_title)
    TextView textViewWorkDailyDetailTitle;
    @BindView(R.id.text_view_work_daily_detail_add)
    TextView textViewWorkDailyDetailAdd;
    @BindView(R.id.text_view_apply_money_person)
    TextView textViewApplyMoneyPerson;
    @BindView(R.id.text_view_apply_money_type)
    TextView textViewApplyMoneyType;
    @BindView(R.id.text_view_apply_money_start_time)
    TextView textViewApplyMoneyStartTime;
    @BindView(R.id.text_view_apply_money_end_time)
    TextView textViewApplyMoneyEndTime;
    @BindView(R.id.text_view_apply_money_apply_time)
    TextView textViewApplyMoneyApplyTime;
    @BindView(R.id.text_view_apply_money_total_time)
    TextView textViewApplyMoneyTotalTime;
    @BindView(R.id.text_view_apply_money_number)
    TextView textViewApplyMoneyNumber;
    @BindView(R.id.text_view_apply_money_state)
    TextView textViewApplyMoneyState;
    @BindView(R.id.text_view_apply_money_review_information)
    TextView textViewApplyMoneyReviewInformation;
    @BindView(R.id.list_view_apply_money_review_information)
    MyListView listViewApplyMoneyReviewInformation;
    @BindView(R.id.edit_text_apply_money_review_content)
    EditText editTextApplyMoneyReviewContent;
    @BindView(R.id.text_view_apply_money_back)
    TextView textViewApplyMoneyBack;
    @BindView(R.id.text_view_apply_money_waste)
    TextView textViewApplyMoneyWaste;
    @BindView(R.id.text_view_apply_money_pass)
    TextView textViewApplyMoneyPass;
    @BindView(R.id.linear_ask_for_leave_hide)
    LinearLayout linearAskForLeaveHide;

    /**
     * Login name and its upper-case MD5 signature. Both are set once in setMd5 and sent with the
     * detail request and with every action request.
     */
    private String stringLoginName, sign;
    private Context context;
    /**
     * Request items copied from the detail reply; only the item at index 0 is ever displayed.
     */
    private List<GetRequestFundsDetailEntity.ResultBean.LstBean> lstData;
    /**
     * Audit log entries that back the review list adapter built in getData.
     */
    private List<GetRequestFundsDetailEntity.ResultBean.AuditLogListBean> logListBeanList;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_apply_for_money_detail_layout);
        textViewWorkDailyDetailTitle.setText("请款详情");
        // Prepares the name, signature and lists that getData and setAuting read, so it has to run
        // before either request is built.
        setMd5();
    }

    @Override
    protected void initData() {
        super.initData();
        getData();

    }

    /**
     * md5加密
     */
    public void setMd5() {
        // The adapter in getData is created with this context.
        context = PushApplyForMoneyDetailActivity.this;
        stringLoginName = App.getInstance().getUserName();
        // The hashed text is "loginName=" plus the user name plus "&key=" and a fixed key. For
        // user "abc" it starts "loginName=abc&key=", and the hex digest is upper-cased before it
        // is sent.
        sign = MD5Util.encrypt("loginName=" + stringLoginName + "&key=SIGN_KEY_PLACEHOLDER").toUpperCase();

        // The lists start empty here, and getData only ever appends to them.
        lstData = new ArrayList<>();
        logListBeanList = new ArrayList<>();
    }

    //获取数据

    public void getData() {

        // The listener receives the parsed reply. The request carries the login name, the
        // signature and the funds request id from App, and HttpManager sends it.
        GetRequestFundsDetailApi detailApi = new GetRequestFundsDetailApi(new HttpOnNextListener<GetRequestFundsDetailEntity>() {
            @Override
            public void onNext(GetRequestFundsDetailEntity getRequestFundsDetailEntity) {
                // Only success == 1 is handled as data; any other value just shows the server
                // message as a toast.
                if (getRequestFundsDetailEntity.getSuccess() == 1) {
                    // Every item is copied into lstData, but only the first fills the detail
                    // fields. When the list is empty, those fields are left unchanged.
                    if (getRequestFundsDetailEntity.getResult().getLst().size() > 0) {
                        for (int i = 0; i < getRequestFundsDetailEntity.getResult().getLst().size(); i++) {
                            GetRequestFundsDetailEntity.ResultBean.LstBean lstListBean = getRequestFundsDetailEntity.getResult().getLst().get(i);
                            lstData.add(lstListBean);
                        }
                        // Prefixing "" makes a null field show as the text "null" instead of
                        // passing null. getRemark5 below is passed without that prefix.
                        setTextViewShowText(textViewApplyMoneyPerson, "" + lstData.get(0).getName());
                        setTextViewShowText(textViewApplyMoneyType, "" + lstData.get(0).getFunds_type());
                        setTextViewShowText(textViewApplyMoneyStartTime, "" + lstData.get(0).getStart_time());
                        setTextViewShowText(textViewApplyMoneyEndTime, "" + lstData.get(0).getEnd_time());
                        setTextViewShowText(textViewApplyMoneyApplyTime, "" + lstData.get(0).getAdd_time());
                        setTextViewShowText(textViewApplyMoneyTotalTime, lstData.get(0).getRemark5());
                        setTextViewShowText(textViewApplyMoneyNumber, "" + lstData.get(0).getRemark1());

                    }
                    //审批信息
                    isTextReviewInformationShow(getRequestFundsDetailEntity.getResult().getAuditLogList().size(),
                            getRequestFundsDetailEntity.getResult().isComfirm(), textViewApplyMoneyReviewInformation);
                    // Entries are appended to logListBeanList, and a new adapter is set on each
                    // reply that has entries. With no entries, the list view is left as it was.
                    if (getRequestFundsDetailEntity.getResult().getAuditLogList().size() > 0) {
                        for (int i = 0; i < getRequestFundsDetailEntity.getResult().getAuditLogList().size(); i++) {
                            GetRequestFundsDetailEntity.ResultBean.AuditLogListBean auditLogListBean = getRequestFundsDetailEntity.getResult().getAuditLogList().get(i);
                            logListBeanList.add(auditLogListBean);
                        }
                        // Each entry fills one row of the item layout with its start_by, comments
                        // and app_time values.
                        CommonAdapter auditingAdapter = new CommonAdapter<GetRequestFundsDetailEntity.ResultBean.AuditLogListBean>(context,
                                logListBeanList, R.layout.item_integer_reward_recharge_info_layout) {
                            @Override
                            public void setViewData(ViewHolder holder, GetRequestFundsDetailEntity.ResultBean.AuditLogListBean item, int position) {
                                TextView textViewPersonName = (TextView) holder.getView(R.id.text_view_item_integer_reward_info_person_right);
                                setTextViewShowText(textViewPersonName, "" + item.getStart_by());
                                TextView textViewComment = (TextView) holder.getView(R.id.text_view_item_integer_reward_info_title_right);
                                setTextViewShowText(textViewComment, "" + item.getComments());
                                TextView textViewApplyTime = (TextView) holder.getView(R.id.text_view_item_integer_reward_info_time_right);
                                setTextViewShowText(textViewApplyTime, "" + item.getApp_time());
                            }
                        };
                        listViewApplyMoneyReviewInformation.setAdapter(auditingAdapter);
                        auditingAdapter.notifyDataSetChanged();
                    }
                    //是否隐藏处理方式
                    if (getRequestFundsDetailEntity.getResult().isComfirm() && getRequestFundsDetailEntity.getResult().getLst().size() > 0) {
                        switch (getRequestFundsDetailEntity.getResult().getLst().get(0).getIs_approved()) {

                            case 0:
                                linearAskForLeaveHide.setVisibility(View.VISIBLE);
                                textViewApplyMoneyState.setText(R.string.state_keep);
                                break;
                            case 1:
                                linearAskForLeaveHide.setVisibility(View.VISIBLE);
                                textViewApplyMoneyState.setText(R.string.state_ing);
                                break;
                            case 3:
                                linearAskForLeaveHide.setVisibility(View.GONE);
                                textViewApplyMoneyState.setText(R.string.state_pass);
                                break;
                            case -1:
                                linearAskForLeaveHide.setVisibility(View.VISIBLE);
                                textViewApplyMoneyState.setText(R.string.state_back);
                                break;
                            case 4:
                                linearAskForLeaveHide.setVisibility(View.GONE);
                                textViewApplyMoneyState.setText(R.string.state_waste);
                                break;
                        }
                    } else {
                        // If the result is not confirmable or has no items, the panel is hidden
                        // and the state label is not touched.
                        linearAskForLeaveHide.setVisibility(View.GONE);
                    }
                } else {
                    App.showToast(getRequestFundsDetailEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request shows the exception message as a toast.
                App.showToast(e.getMessage());
            }
        },this);
        detailApi.setName(stringLoginName);
        detailApi.setSign(sign);
        detailApi.setId(App.getInstance().getApplyMoneyID());
        HttpManager.getInstance().doHttpDeal(detailApi);
    }

    //处理

    public void setAuting(int type, String comment) {
        // Sends an action on the same funds request id. onClick passes 0 for return, 2 for void
        // and 1 for pass. On success the server message is shown, MainActivity is opened and this
        // screen finishes. On failure only the message is shown and the screen stays open.
        GetRequestFundsAudingApi audingApi = new GetRequestFundsAudingApi(new HttpOnNextListener<GetRequestFundsAudingEntity>() {
            @Override
            public void onNext(GetRequestFundsAudingEntity getRequestFundsAudingEntity) {
                if (getRequestFundsAudingEntity.getSuccess() == 1) {
                    App.showToast(getRequestFundsAudingEntity.getMsg());
                    Intent intent = new Intent(PushApplyForMoneyDetailActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    App.showToast(getRequestFundsAudingEntity.getMsg());
                }
            }
        },this);
        audingApi.setName(stringLoginName);
        audingApi.setSign(sign);
        audingApi.setRequestid(App.getInstance().getApplyMoneyID());
        audingApi.setType(type);
        audingApi.setComment(comment);

        HttpManager.getInstance().doHttpDeal(audingApi);
    }

    /**
     * Back opens MainActivity and add opens AddBusinessTripActivity; both finish this screen.
     * Return and void refuse a comment that StringUtil.isEmpty rejects and send nothing. Pass
     * sends whatever text is typed.
     */
    @OnClick({R.id.text_view_work_daily_detail_back, R.id.text_view_work_daily_detail_add, R.id.text_view_apply_money_back,
            R.id.text_view_apply_money_waste, R.id.text_view_apply_money_pass})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_view_work_daily_detail_back:
                Intent intentBack = new Intent(PushApplyForMoneyDetailActivity.this, MainActivity.class);
                startActivity(intentBack);
                finish();
                break;
            case R.id.text_view_work_daily_detail_add:
                Intent intentAdd = new Intent(PushApplyForMoneyDetailActivity.this, AddBusinessTripActivity.class);
                startActivity(intentAdd);
                finish();
                break;
            case R.id.text_view_apply_money_back:
                String comment = editTextApplyMoneyReviewContent.getText().toString();
                if (StringUtil.isEmpty(comment)) {
                    App.showToast("请填写退回内容");
                    return;
                }
                setAuting(0, comment);
                break;
            case R.id.text_view_apply_money_waste:
                String comment1 = editTextApplyMoneyReviewContent.getText().toString();
                if (StringUtil.isEmpty(comment1)) {
                    App.showToast("请填写作废内容");
                    return;
                }
                setAuting(2, comment1);
                break;
            case R.id.text_view_apply_money_pass:
                setAuting(1, editTextApplyMoneyReviewContent.getText().toString());
                break;
        }
    }

}
