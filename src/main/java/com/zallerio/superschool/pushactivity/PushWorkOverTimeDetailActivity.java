/*
 * Shows one overtime request and its audit log, and lets a user who may confirm it pass, void or
 * return it. initView sets the layout and computes the login name and signature that both requests
 * send, and lists that getData fills, so it must run before getData. initData calls getData, which
 * loads the record whose id App holds, fills the detail views from the first entry, lists the
 * audit log and shows the review panel based on the confirm flag and approval state. The review
 * buttons read the comment box and call setAuting, which on success returns to MainActivity.
 */
package com.zallerio.superschool.pushactivity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.MainActivity;
import com.zallerio.superschool.activity.work.WorkTogetherActivity;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetWorkOvertimeAudingApi;
import com.zallerio.superschool.api.GetWorkOvertimeDetailApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetWorkOvertimeAudingEntity;
import com.zallerio.superschool.entity.GetWorkOvertimeDetailEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.MyListView;
import com.zallerio.superschool.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 加班详情界面的实现
 */

public class PushWorkOverTimeDetailActivity extends Screen {
    @BindView(R.id.text_view_work_daily_detail_back)
    TextView textViewWorkDailyDetailBack;
    @BindView(R.id.text_view_work_daily_detail_title)
    TextView textViewWorkDailyDetailTitle;
    @BindView(R.id.text_view_work_daily_detail_add)
    TextView textViewWorkDailyDetailAdd;
    @BindView(R.id.linear_layout_name)
    LinearLayout linearLayoutName;
    @BindView(R.id.text_view_work_over_time_person)
    TextView textViewWorkOverTimePerson;
    @BindView(R.id.text_view_work_over_time_start_time)
    TextView textViewWorkOverTimeStartTime;
    @BindView(R.id.text_view_work_over_time_end_time)
    TextView textViewWorkOverTimeEndTime;
    @BindView(R.id.text_view_work_over_time_apply_time)
    TextView textViewWorkOverTimeApplyTime;
    @BindView(R.id.text_view_work_over_time_type)
    TextView textViewWorkOverTimeType;
    @BindView(R.id.text_view_work_over_time_total_time)
    TextView textViewWorkOverTimeTotalTime;
    @BindView(R.id.text_view_work_over_time_reason)
    TextView textViewWorkOverTimeReason;
    @BindView(R.id.text_view_work_over_time_state_review_information)
    TextView textViewWorkOverTimeStateReviewInformation;
    @BindView(R.id.list_view_ask_for_leave_review_information)
    MyListView listViewAskForLeaveReviewInformation;
    @BindView(R.id.edit_text_work_over_time_review_content)
    EditText editTextWorkOverTimeReviewContent;
    @BindView(R.id.text_view_work_over_time_back)
    TextView textViewWorkOverTimeBack;
    @BindView(R.id.text_view_work_over_time_pass)
    TextView textViewWorkOverTimePass;
    @BindView(R.id.text_view_work_over_time_waste)
    TextView textViewWorkOverTimeWaste;
    @BindView(R.id.text_view_work_over_time_state)
    TextView textViewWorkOverTimeState;
    /**
     * Container for the comment box and the review buttons; it is visible only when the user may
     * confirm and the state allows another decision.
     */
    @BindView(R.id.linear_work_over_time_hide)
    LinearLayout linearWorkOverTimeHide;

    /**
     * Set once in initView and sent with both the detail and the review request.
     */
    private String stringLoginName;//身份id
    private String sign;//加密id
    /**
     * Filled from the response; only its first entry is shown.
     */
    private List<GetWorkOvertimeDetailEntity.ResultBean.LstBean> lstData;
    /**
     * Backing list of the audit log adapter, filled in the order the response gives.
     */
    private List<GetWorkOvertimeDetailEntity.ResultBean.AuditLogListBean> logListBeanList;

    @Override
    protected void initView() {
        super.initView();
        // The layout must be set before the title text view is used on the next line.
        setContentView(R.layout.activity_work_over_time_detail_layout);
        textViewWorkDailyDetailTitle.setText("加班详情");
        stringLoginName = App.getInstance().getUserName();
        // The signature is the MD5 of "loginName=<name>&key=<key>", upper-cased, so it depends
        // only on the login name and is the same for every request this screen sends.
        sign = MD5Util.encrypt("loginName=" + stringLoginName +
                "&key=" + "YOUR_SIGN_KEY").toUpperCase();
        lstData = new ArrayList<>();
        logListBeanList = new ArrayList<>();
    }

    @Override
    protected void initData() {
        super.initData();
        // Needs stringLoginName, sign and the lists that initView created.
        getData();
    }

    /**
     * 解析界面中的数据
     */
    public void getData() {
        GetWorkOvertimeDetailApi getWorkOvertimeDetailApi = new GetWorkOvertimeDetailApi(new HttpOnNextListener<GetWorkOvertimeDetailEntity>() {
            @Override
            public void onNext(GetWorkOvertimeDetailEntity getWorkOvertimeDetailEntity) {
                // Any success value other than 1 shows the server's message and leaves the screen
                // as the layout defines it.
                if (getWorkOvertimeDetailEntity.getSuccess() == 1) {
                    // With an empty lst the detail views keep their layout text, and the
                    // review-state branch below takes its else path and hides the panel.
                    if (getWorkOvertimeDetailEntity.getResult().getLst().size() > 0) {
                        for (int i = 0; i < getWorkOvertimeDetailEntity.getResult().getLst().size(); i++) {
                            GetWorkOvertimeDetailEntity.ResultBean.LstBean result = getWorkOvertimeDetailEntity.getResult().getLst().get(i);
                            lstData.add(result);
                        }
                        // Appending an empty string turns each value, numbers included, into text
                        // for setTextViewShowText; all fields come from the first record only.
                        setTextViewShowText(textViewWorkOverTimePerson, lstData.get(0).getName() + "");
                        setTextViewShowText(textViewWorkOverTimeType, lstData.get(0).getTime_type() + "");
                        setTextViewShowText(textViewWorkOverTimeStartTime, lstData.get(0).getStart_time() + "");
                        setTextViewShowText(textViewWorkOverTimeEndTime, lstData.get(0).getEnd_time() + "");
                        setTextViewShowText(textViewWorkOverTimeApplyTime, lstData.get(0).getAdd_time() + "");
                        // The total overtime shown is read from getRemark5.
                        setTextViewShowText(textViewWorkOverTimeTotalTime, lstData.get(0).getRemark5() + "");
                        setTextViewShowText(textViewWorkOverTimeReason, lstData.get(0).getLeave_reason() + "");
                    }

                    //审核当中的用户提示语言
                    isTextReviewInformationShow(getWorkOvertimeDetailEntity.getResult().getAuditLogList().size(), getWorkOvertimeDetailEntity.getResult().isComfirm(), textViewWorkOverTimeStateReviewInformation);
                    //显示加班审核信息
                    if (getWorkOvertimeDetailEntity.getResult().getAuditLogList().size() > 0) {
                        for (int i = 0; i < getWorkOvertimeDetailEntity.getResult().getAuditLogList().size(); i++) {
                            GetWorkOvertimeDetailEntity.ResultBean.AuditLogListBean auditLogListBean = getWorkOvertimeDetailEntity.getResult().getAuditLogList().get(i);
                            logListBeanList.add(auditLogListBean);
                        }
                        // Each row reuses the integer reward row layout and shows start_by,
                        // comments and app_time of one log entry.
                        CommonAdapter commonAdapter = new CommonAdapter<GetWorkOvertimeDetailEntity.ResultBean.AuditLogListBean>(PushWorkOverTimeDetailActivity.this, logListBeanList, R.layout.item_integer_reward_recharge_info_layout) {
                            @Override
                            public void setViewData(ViewHolder holder, GetWorkOvertimeDetailEntity.ResultBean.AuditLogListBean auditLogListBean, int i) {
                                TextView textViewIntegerRewardInfoPerson = holder.getView(R.id.text_view_item_integer_reward_info_person_right);
                                TextView textViewIntegerRewardInfoTitleType = holder.getView(R.id.text_view_item_integer_reward_info_title_right);
                                TextView textViewIntegerRewardInfoTime = holder.getView(R.id.text_view_item_integer_reward_info_time_right);

                                setTextViewShowText(textViewIntegerRewardInfoPerson, auditLogListBean.getStart_by() + "");
                                setTextViewShowText(textViewIntegerRewardInfoTitleType, auditLogListBean.getComments() + "");
                                setTextViewShowText(textViewIntegerRewardInfoTime, auditLogListBean.getApp_time() + "");
                            }
                        };
                        // A new adapter is attached each time a successful response arrives.
                        listViewAskForLeaveReviewInformation.setAdapter(commonAdapter);
                        commonAdapter.notifyDataSetChanged();
                    }

                    //判断是不是领导登陆
                    if (getWorkOvertimeDetailEntity.getResult().isComfirm() && getWorkOvertimeDetailEntity.getResult().getLst().size() > 0) {
                        // For example, is_approved 1 (in review), -1 (returned) or 0 (saved) shows
                        // the panel so a decision can be made, while 3 (passed) or 4 (voided)
                        // hides it. Any other value leaves both the panel and the state text
                        // unchanged.
                        switch (getWorkOvertimeDetailEntity.getResult().getLst().get(0).getIs_approved()) {
                            case 1://审核中
                                linearWorkOverTimeHide.setVisibility(View.VISIBLE);
                                textViewWorkOverTimeState.setText(R.string.state_ing);
                                break;
                            case 3://同意
                                linearWorkOverTimeHide.setVisibility(View.GONE);
                                textViewWorkOverTimeState.setText(R.string.state_pass);
                                break;
                            case 4://作废
                                linearWorkOverTimeHide.setVisibility(View.GONE);
                                textViewWorkOverTimeState.setText(R.string.state_waste);
                                break;
                            case -1://退回
                                linearWorkOverTimeHide.setVisibility(View.VISIBLE);
                                textViewWorkOverTimeState.setText(R.string.state_back);
                                break;
                            case 0://保存
                                linearWorkOverTimeHide.setVisibility(View.VISIBLE);
                                textViewWorkOverTimeState.setText(R.string.state_keep);
                                break;
                        }
                    } else {
                        linearWorkOverTimeHide.setVisibility(View.GONE);
                    }

                } else {
                    App.showToast(getWorkOvertimeDetailEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base listener handles the error first, then the exception's message is shown
                // as a toast.
                super.onError(e);
                App.showToast(e.getMessage());
            }
        }, PushWorkOverTimeDetailActivity.this);
        getWorkOvertimeDetailApi.setName(stringLoginName);
        getWorkOvertimeDetailApi.setSign(sign);
        // The record id comes from App, so it must be stored there before this screen loads.
        getWorkOvertimeDetailApi.setId(App.getInstance().getWorkOverTimeID());
        HttpManager.getInstance().doHttpDeal(getWorkOvertimeDetailApi);
    }

    /**
     * 加班审核
     *
     * @param type    审 1-同意 0-退回 2-作废
     * @param comment 审核内容
     */
    public void setAuting(int type, String comment) {
        // On success the result message is shown, MainActivity is opened and this screen finishes.
        // On failure only the message is shown, so the user stays here and can try again.
        GetWorkOvertimeAudingApi getWorkOvertimeAudingApi = new GetWorkOvertimeAudingApi(new HttpOnNextListener<GetWorkOvertimeAudingEntity>() {
            @Override
            public void onNext(GetWorkOvertimeAudingEntity getWorkOvertimeAudingEntity) {
                if (getWorkOvertimeAudingEntity.getSuccess() == 1) {
                    App.showToast(getWorkOvertimeAudingEntity.getMsg());
                    Intent intent = new Intent(PushWorkOverTimeDetailActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    App.showToast(getWorkOvertimeAudingEntity.getMsg());
                }
            }
        }, PushWorkOverTimeDetailActivity.this);
        getWorkOvertimeAudingApi.setName(stringLoginName);
        getWorkOvertimeAudingApi.setSign(sign);
        getWorkOvertimeAudingApi.setTimeid(App.getInstance().getWorkOverTimeID());
        // The review codes are 1 pass, 0 return and 2 void. They differ from the is_approved
        // values read in getData, where 3 is passed, -1 returned and 4 voided.
        getWorkOvertimeAudingApi.setType(type);
        getWorkOvertimeAudingApi.setComment(comment);
        HttpManager.getInstance().doHttpDeal(getWorkOvertimeAudingApi);
    }

    @OnClick({R.id.text_view_work_daily_detail_back, R.id.text_view_work_daily_detail_add, R.id.text_view_work_over_time_back, R.id.text_view_work_over_time_pass, R.id.text_view_work_over_time_waste})
    public void onClick(View view) {
        // The two header actions each open another screen and finish this one, while the three
        // review actions send a request and leave this screen open until it succeeds.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.text_view_work_daily_detail_back:
                //返回
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.text_view_work_daily_detail_add:
                intent = new Intent(this, WorkTogetherActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.text_view_work_over_time_pass:
                //同意
                String editTextReviewContentPass = editTextWorkOverTimeReviewContent.getText().toString();
                // Passing sends the comment even when it is empty, while voiding and returning
                // require one.
                setAuting(1, editTextReviewContentPass);
                break;
            case R.id.text_view_work_over_time_waste:
                //作废
                String editTextReviewContentWaste = editTextWorkOverTimeReviewContent.getText().toString();
                // If StringUtil.isEmpty reports the comment empty, a toast asks for a reason and
                // no request is sent.
                if (StringUtil.isEmpty(editTextReviewContentWaste)) {
                    App.showToast("请填写作废内容");
                    return;
                }
                setAuting(2, editTextReviewContentWaste);
                break;
            case R.id.text_view_work_over_time_back:
                //退回
                String editTextReviewContentBack = editTextWorkOverTimeReviewContent.getText().toString();
                if (StringUtil.isEmpty(editTextReviewContentBack)) {
                    App.showToast("请填写退回内容");
                    return;
                }
                // Returning uses code 0, the same code as the saved state in getData.
                setAuting(0, editTextReviewContentBack);
                break;
        }
    }
}
