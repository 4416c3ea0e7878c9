/*
 * Shows one expense reimbursement opened from a push and lets the current user return, void or
 * pass it. initView sets the layout and calls setMd5, which prepares the login name, the signature
 * and two empty lists. initData then runs getData. Its listener copies the detail rows and audit
 * log into those lists, fills the labels and shows the log in a list view. It then uses isComfirm
 * and the first row's approval state to decide whether the review panel is shown. The review
 * buttons read the comment box and call setAuting, which posts the decision and returns to
 * MainActivity on success.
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
import com.zallerio.superschool.api.GetReimbursementAudingApi;
import com.zallerio.superschool.api.GetReimbursementDetailApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetReimbursementAudingEntity;
import com.zallerio.superschool.entity.GetReimbursementDetailEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.MyListView;
import com.zallerio.superschool.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PushExpenseAccountDetailActivity extends Screen {

    @BindView(R.id.text_view_work_daily_detail_back)
    TextView textViewWorkDailyDetailBack;
    @BindView(R.id.text_view_work_daily_detail_title)
    TextView textViewWorkDailyDetailTitle;
    @BindView(R.id.text_view_work_daily_detail_add)
    TextView textViewWorkDailyDetailAdd;
    @BindView(R.id.text_view_expense_account_person)
    TextView textViewExpenseAccountPerson;
    @BindView(R.id.text_view_expense_account_number)
    TextView textViewExpenseAccountNumber;
    @BindView(R.id.text_view_expense_account_apply_time)
    TextView textViewExpenseAccountApplyTime;
    @BindView(R.id.text_view_expense_account_review_information)
    TextView textViewExpenseAccountReviewInformation;
    @BindView(R.id.text_view_expense_account_total_time)
    TextView textViewExpenseAccountTotalTime;
    @BindView(R.id.text_view_expense_account_start_time)
    TextView textViewExpenseAccountStartTime;
    @BindView(R.id.list_view_expense_account_review_information)
    MyListView listViewExpenseAccountReviewInformation;
    @BindView(R.id.edit_text_expense_account_review_content)
    EditText editTextExpenseAccountReviewContent;
    @BindView(R.id.text_view_expense_account_back)
    TextView textViewExpenseAccountBack;
    @BindView(R.id.text_view_expense_account_waste)
    TextView textViewExpenseAccountWaste;
    @BindView(R.id.text_view_expense_account_pass)
    TextView textViewExpenseAccountPass;
    @BindView(R.id.text_view_expense_account_end_time)
    TextView textViewExpenseAccountEndTime;
    @BindView(R.id.linear_ask_for_leave_hide)
    LinearLayout linearAskForLeaveHide;
    @BindView(R.id.text_view_expense_account_type)
    TextView textViewExpenseAccountType;
    @BindView(R.id.text_view_expense_account_state)
    TextView textViewExpenseAccountState;
    /**
     * Set once in setMd5 and reused by both getData and setAuting, so both requests carry the same
     * signature over the login name.
     */
    private String stringLoginName;
    private String sign;
    /**
     * Both lists are only appended to in the shown code and never cleared, so they grow with each
     * getData call; only element 0 of lstData feeds the labels.
     */
    private List<GetReimbursementDetailEntity.ResultBean.LstBean> lstData;
    private List<GetReimbursementDetailEntity.ResultBean.AuditLogListBean> logListBeanList;
    /**
     * Holds the activity for the adapter built inside the anonymous listener, where this refers to
     * the listener.
     */
    private Context context;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_expense_account_detail_layout);
        textViewWorkDailyDetailTitle.setText("报销详情");
        // setMd5 runs here so the name, signature and lists exist before getData reads them;
        // without it getData would send a null name and add to null lists.
        setMd5();
    }

    @Override
    protected void initData() {
        super.initData();
        getData();
    }

    public void setMd5() {
        context = this;
        stringLoginName = App.getInstance().getUserName();
        // Unlike the news screen, the signed text covers only the login name and the constant key,
        // for example "loginName=amy&key=sl"; the reimbursement id travels beside it outside the
        // signature.
        String md5 = "loginName=" + stringLoginName + "&key=sl";
        sign = MD5Util.encrypt(md5).toUpperCase();
        lstData = new ArrayList<>();
        logListBeanList = new ArrayList<>();
    }

    /**
     * 报销审批
     */
    public void setAuting(int status, String comment) {
        // status is the action code chosen in onClick, and the reimbursement id is read from App
        // at call time. On success the server message is shown and this screen is replaced by
        // MainActivity. Otherwise the message is shown and the screen stays, so the user can
        // change the comment and retry.
        GetReimbursementAudingApi getReimbursementAudingApi = new GetReimbursementAudingApi(new HttpOnNextListener<GetReimbursementAudingEntity>() {
            @Override
            public void onNext(GetReimbursementAudingEntity getReimbursementAudingEntity) {
                int success = getReimbursementAudingEntity.getSuccess();
                if (success == 1) {
                    App.showToast(getReimbursementAudingEntity.getMsg());
                    Intent intent = new Intent(PushExpenseAccountDetailActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    App.showToast(getReimbursementAudingEntity.getMsg());
                }
            }
        }, this);
        getReimbursementAudingApi.setName(stringLoginName);
        getReimbursementAudingApi.setSign(sign);
        getReimbursementAudingApi.setId(App.getInstance().getExpenseAccountID());
        getReimbursementAudingApi.setType(status);
        getReimbursementAudingApi.setComment(comment);
        HttpManager.getInstance().doHttpDeal(getReimbursementAudingApi);
    }

    /**
     * Asks for the reimbursement whose id App holds. On code 1 it fills the screen in three steps:
     * header labels from the first detail row, then the audit log, then the review panel; any
     * other code shows the server message.
     */
    public void getData() {
        GetReimbursementDetailApi getReimbursementDetailApi = new GetReimbursementDetailApi(new HttpOnNextListener<GetReimbursementDetailEntity>() {
            @Override
            public void onNext(GetReimbursementDetailEntity getReimbursementDetailEntity) {
                int success = getReimbursementDetailEntity.getSuccess();

                if (success == 1) {
                    // Only the first row drives the labels; further rows go into lstData but are
                    // never shown. An empty list leaves every label as the layout set it.
                    if (getReimbursementDetailEntity.getResult().getLst().size() > 0) {
                        for (int i = 0; i < getReimbursementDetailEntity.getResult().getLst().size(); i++) {
                            GetReimbursementDetailEntity.ResultBean.LstBean lstBean = getReimbursementDetailEntity.getResult().getLst().get(i);
                            lstData.add(lstBean);
                        }
                        //报销人
                        setTextViewShowText(textViewExpenseAccountPerson, "" + lstData.get(0).getName());
                        //费用类型
                        setTextViewShowText(textViewExpenseAccountType, "" + lstData.get(0).getReim_type());
                        //开始时间
                        setTextViewShowText(textViewExpenseAccountStartTime, "" + lstData.get(0).getStart_time());
                        //结束时间
                        setTextViewShowText(textViewExpenseAccountEndTime, "" + lstData.get(0).getEnd_time());
                        //申请时间
                        setTextViewShowText(textViewExpenseAccountApplyTime, "" + lstData.get(0).getAdd_time());
                        // The total and the bill number come from the generic remark5 and remark1
                        // fields, not from named ones.
                        setTextViewShowText(textViewExpenseAccountTotalTime, "" + lstData.get(0).getRemark5());
                        //报销单号
                        setTextViewShowText(textViewExpenseAccountNumber, "" + lstData.get(0).getRemark1());

                    }
                    //显示评论个数
                    isTextReviewInformationShow(getReimbursementDetailEntity.getResult().getAuditLogList().size(), getReimbursementDetailEntity.getResult().isComfirm(), textViewExpenseAccountReviewInformation);
                    // The count label has already been set from the log size, even when that size
                    // is zero; the adapter is attached only when there is at least one entry, so
                    // an empty log leaves the list view without one.
                    if (getReimbursementDetailEntity.getResult().getAuditLogList().size() > 0) {
                        for (int i = 0; i < getReimbursementDetailEntity.getResult().getAuditLogList().size(); i++) {
                            GetReimbursementDetailEntity.ResultBean.AuditLogListBean auditLogListBean = getReimbursementDetailEntity.getResult().getAuditLogList().get(i);
                            logListBeanList.add(auditLogListBean);
                        }
                        // A new adapter over logListBeanList is built on each success; it reuses
                        // an item layout from the reward screens and fills only its three
                        // right-hand text views.
                        CommonAdapter<GetReimbursementDetailEntity.ResultBean.AuditLogListBean> logAuditCommonAdapter = new CommonAdapter<GetReimbursementDetailEntity.ResultBean.AuditLogListBean>(context, logListBeanList, R.layout.item_integer_reward_recharge_info_layout) {

                            @Override
                            public void setViewData(ViewHolder holder, GetReimbursementDetailEntity.ResultBean.AuditLogListBean resultBean, int position) {
                                TextView textViewItemIntegerRewardInfoPersonRight = (TextView) holder.getView(R.id.text_view_item_integer_reward_info_person_right);
                                TextView textViewItemIntegerRewardInfoTitleRight = (TextView) holder.getView(R.id.text_view_item_integer_reward_info_title_right);
                                TextView textViewItemIntegerRewardInfoTimeRight = (TextView) holder.getView(R.id.text_view_item_integer_reward_info_time_right);
                                //审批人
                                setTextViewShowText(textViewItemIntegerRewardInfoPersonRight, "" + resultBean.getStart_by());
                                //评论内容
                                setTextViewShowText(textViewItemIntegerRewardInfoTitleRight, "" + resultBean.getComments());
                                //审批时间
                                setTextViewShowText(textViewItemIntegerRewardInfoTimeRight, "" + resultBean.getApp_time());
                            }
                        };
                        listViewExpenseAccountReviewInformation.setAdapter(logAuditCommonAdapter);
                        logAuditCommonAdapter.notifyDataSetChanged();
                    }

                    // The panel shows only when the server allows confirming and a detail row
                    // exists. States 0, -1 and 1 keep it visible for a decision, while 3 and 4
                    // hide it after pass or void. Any other value leaves both the panel and the
                    // state label as the layout set them.
                    if (getReimbursementDetailEntity.getResult().isComfirm() && getReimbursementDetailEntity.getResult().getLst().size() > 0) {
                        switch (getReimbursementDetailEntity.getResult().getLst().get(0).getIs_approved()) {
                            case 3:
                                //通过
                                linearAskForLeaveHide.setVisibility(View.GONE);
                                textViewExpenseAccountState.setText(R.string.state_pass);
                                break;
                            case 4:
                                //作废
                                linearAskForLeaveHide.setVisibility(View.GONE);
                                textViewExpenseAccountState.setText(R.string.state_waste);
                                break;
                            case 0:
                                //保存
                                linearAskForLeaveHide.setVisibility(View.VISIBLE);
                                textViewExpenseAccountState.setText(R.string.state_keep);
                                break;
                            case -1:
                                //退回
                                linearAskForLeaveHide.setVisibility(View.VISIBLE);
                                textViewExpenseAccountState.setText(R.string.state_back);
                                break;
                            case 1:
                                //审批中
                                linearAskForLeaveHide.setVisibility(View.VISIBLE);
                                textViewExpenseAccountState.setText(R.string.state_ing);
                                break;
                        }
                    } else {
                        // When the user cannot confirm or there is no row, the panel is hidden and
                        // the state label is left untouched.
                        linearAskForLeaveHide.setVisibility(View.GONE);
                    }

                } else {
                    App.showToast(getReimbursementDetailEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
            }
        }, this);
        getReimbursementDetailApi.setName(stringLoginName);
        getReimbursementDetailApi.setSign(sign);
        getReimbursementDetailApi.setId(App.getInstance().getExpenseAccountID());
        HttpManager.getInstance().doHttpDeal(getReimbursementDetailApi);
    }

    /**
     * The two header buttons leave this screen: back opens MainActivity and add opens
     * AddBusinessTripActivity, and both finish this screen. The other three buttons send a review
     * decision.
     */
    @OnClick({R.id.text_view_work_daily_detail_back, R.id.text_view_expense_account_back, R.id.text_view_expense_account_waste, R.id.text_view_expense_account_pass, R.id.text_view_work_daily_detail_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_view_work_daily_detail_back:
                //返回
                Intent intent = new Intent(PushExpenseAccountDetailActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.text_view_expense_account_back:
                //退回
                String stringBack = editTextExpenseAccountReviewContent.getText().toString();
                // Return and void need a non-empty comment and stop with a toast otherwise; pass
                // sends the comment even when it is empty.
                if (StringUtil.isEmpty(stringBack)) {
                    App.showToast("请填写退回内容");
                    return;
                }
                // The action codes sent as type are 0 for return, 1 for pass and 2 for void; they
                // are separate from the is_approved values that getData switches on.
                setAuting(0, stringBack);
                break;
            case R.id.text_view_expense_account_waste:
                //作废
                String stringWaste = editTextExpenseAccountReviewContent.getText().toString();
                if (StringUtil.isEmpty(stringWaste)) {
                    App.showToast("请填写作废内容");
                    return;
                }
                setAuting(2, stringWaste);
                break;
            case R.id.text_view_expense_account_pass:
                //通过
                String stringPass = editTextExpenseAccountReviewContent.getText().toString();
                setAuting(1, stringPass);
                break;
            case R.id.text_view_work_daily_detail_add:
                // Finishing here means that leaving AddBusinessTripActivity does not come back to
                // this reimbursement.
                startActivity(new Intent(PushExpenseAccountDetailActivity.this, AddBusinessTripActivity.class));
                finish();
                break;
        }
    }
}
