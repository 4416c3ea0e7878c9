/*
 * Shows one leave request that was pushed to the user and lets an approver return, void or pass
 * it. initView sets the layout and title, reads the login name and builds the request signature.
 * initData then calls getData, whose callback fills the detail fields from the first record, lists
 * the audit log, and shows or hides the approval panel based on the request's status. The button
 * handler reads the comment box and calls setAuting with an action code. Both requests carry the
 * same name, signature and leave ID held by App, and a successful audit opens MainActivity and
 * closes this screen.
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
import com.zallerio.superschool.api.GetAskForLeaveAudingApi;
import com.zallerio.superschool.api.GetAskForLeaveDetailApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetAskForLeaveAudingEntity;
import com.zallerio.superschool.entity.GetAskForLeaveDetailEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.MyListView;
import com.zallerio.superschool.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PushAskForLeaveDetailActivity extends Screen {

    @BindView(R.id.text_view_work_daily_detail_back)
    TextView textViewWorkDailyDetailBack; //返回上一层
    @BindView(R.id.text_view_work_daily_detail_title)
    TextView textViewWorkDailyDetailTitle; //标题
    @BindView(R.id.text_view_work_daily_detail_add)
    TextView textViewWorkDailyDetailAdd; //添加
    @BindView(R.id.text_view_ask_for_leave_person)
    TextView textViewAskForLeavePerson; // 请假人
    @BindView(R.id.text_view_ask_for_leave_type)
    TextView textViewAskForLeaveType; // 请假类型
    @BindView(R.id.text_view_ask_for_leave_start_time)
    TextView textViewAskForLeaveStartTime; // 开始时间
    @BindView(R.id.text_view_ask_for_leave_end_time)
    TextView textViewAskForLeaveEndTime; // 结束时间
    @BindView(R.id.text_view_ask_for_leave_apply_time)
    TextView textViewAskForLeaveApplyTime; // 申请时间
    @BindView(R.id.text_view_ask_for_leave_total_time)
    TextView textViewAskForLeaveTotalTime; // 请假总时长
    @BindView(R.id.text_view_ask_for_leave_reason)
    TextView textViewAskForLeaveReason; // 申请理由
    @BindView(R.id.text_view_ask_for_leave_state)
    TextView textViewAskForLeaveState; // 当前状态
    @BindView(R.id.text_view_ask_for_leave_state_review_information)
    TextView textViewAskForLeaveStateReviewInformation; // 审批信息
    @BindView(R.id.list_view_ask_for_leave_review_information)
    MyListView listViewAskForLeaveReviewInformation; // 审批情况

    @BindView(R.id.edit_text_ask_for_leave_review_content)
    EditText editTextAskForLeaveReviewContent;// 审批内容
    @BindView(R.id.text_view_ask_for_leave_back)
    TextView textViewAskForLeaveBack;// 退回
    @BindView(R.id.text_view_ask_for_leave_waste)
    TextView textViewAskForLeaveWaste;// 作废
    @BindView(R.id.text_view_ask_for_leave_pass)
    TextView textViewAskForLeavePass;// 通过
    @BindView(R.id.linear_ask_for_leave_hide)
    LinearLayout linearAskForLeaveHide;// 隐藏
    @BindView(R.id.linear_middle_bonus)
    LinearLayout linearMiddleBonus;

    /**
     * Login name of the current user; it is read once in initView and sent with both the detail
     * and the audit request.
     */
    private String stringLoginName; //登陆名称
    /**
     * Signature shared by getData and setAuting; it is computed once, so both requests send the
     * value derived from the name read in initView.
     */
    private String sign; //签名

    /**
     * Leave records from the detail response, of which only element 0 is displayed. Items are
     * appended and never cleared, so element 0 stays the first record this instance received.
     */
    private List<GetAskForLeaveDetailEntity.ResultBean.LstBean> lstData;
    /**
     * Audit log rows that back the review list adapter; getData appends to this list.
     */
    private List<GetAskForLeaveDetailEntity.ResultBean.AuditLogListBean> logListBeanList;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_client_ask_for_leave_detail_layout);
        textViewWorkDailyDetailTitle.setText("请假详情");
        stringLoginName = App.getInstance().getUserName();
        // The signature is the MD5 of the login name joined with a fixed key in query-string form,
        // upper-cased.
        sign = MD5Util.encrypt("loginName=" + stringLoginName + "&key=SIGN_KEY_PLACEHOLDER").toUpperCase();

        // Both lists must exist before getData's callback appends to them.
        lstData = new ArrayList<>();
        logListBeanList = new ArrayList<>();

    }

    @Override
    protected void initData() {
        super.initData();

        getData();

    }

    /**
     * One handler serves the two header buttons and the three audit buttons; the clicked view's id
     * picks the action.
     */
    @OnClick({R.id.text_view_work_daily_detail_back, R.id.text_view_work_daily_detail_add, R.id.text_view_ask_for_leave_back, R.id.text_view_ask_for_leave_waste, R.id.text_view_ask_for_leave_pass})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_view_work_daily_detail_back:
                // Back starts MainActivity and then finishes this screen, rather than only closing
                // it.
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.text_view_work_daily_detail_add:
                // The header add button opens WorkTogetherActivity and closes this screen.
                Intent intent0 = new Intent(this, WorkTogetherActivity.class);
                startActivity(intent0);
                finish();
                break;
            case R.id.text_view_ask_for_leave_back:
                // 退回
                String reviewBack = editTextAskForLeaveReviewContent.getText().toString();
                // Returning a request needs a comment; if StringUtil.isEmpty reports the box
                // empty, a toast is shown and nothing is sent.
                if (StringUtil.isEmpty(reviewBack)) {
                    App.showToast("请填写退回内容");
                    return;
                }
                // Action code 0 is sent for a return.
                setAuting(0, reviewBack);
                break;
            case R.id.text_view_ask_for_leave_waste:
                // 作废
                String reviewWaste = editTextAskForLeaveReviewContent.getText().toString();
                // Voiding also needs a comment before anything is sent.
                if (StringUtil.isEmpty(reviewWaste)) {
                    App.showToast("请填写作废内容");
                    return;
                }
                // Action code 2 is sent for a void.
                setAuting(2, reviewWaste);
                break;
            case R.id.text_view_ask_for_leave_pass:
                // 通过
                String reviewPass = editTextAskForLeaveReviewContent.getText().toString();
                // Passing has no empty check, so it sends whatever is in the box, even an empty
                // string, with action code 1.
                setAuting(1, reviewPass);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the detail for the leave ID held in App, and fills the screen only inside the
     * response callback.
     */
    public void getData() {
        GetAskForLeaveDetailApi getAskForLeaveDetailApi = new GetAskForLeaveDetailApi(new HttpOnNextListener<GetAskForLeaveDetailEntity>() {
            @Override
            public void onNext(GetAskForLeaveDetailEntity getAskForLeaveDetailEntity) {

                // A success value of 1 means data is present; any other value shows the server
                // message and leaves the screen unfilled.
                if (getAskForLeaveDetailEntity.getSuccess() == 1) {

                    // Only the first record is shown, and an empty list leaves the detail fields
                    // untouched. Each value is concatenated with "", so a null field shows as the
                    // text "null".
                    if (getAskForLeaveDetailEntity.getResult().getLst().size() > 0) {
                        for (int i = 0; i < getAskForLeaveDetailEntity.getResult().getLst().size(); i++) {
                            GetAskForLeaveDetailEntity.ResultBean.LstBean lstBean = getAskForLeaveDetailEntity.getResult().getLst().get(i);
                            lstData.add(lstBean);

                        }

                        setTextViewShowText(textViewAskForLeavePerson, lstData.get(0).getName() + "");// 请假人员
                        setTextViewShowText(textViewAskForLeaveType, lstData.get(0).getLeave_type() + "");// 类型
                        setTextViewShowText(textViewAskForLeaveStartTime, lstData.get(0).getStart_time() + "");// 开始时间
                        setTextViewShowText(textViewAskForLeaveEndTime, lstData.get(0).getEnd_time() + "");// 结束时间
                        setTextViewShowText(textViewAskForLeaveApplyTime, lstData.get(0).getAdd_time() + "");// 申请时间
                        setTextViewShowText(textViewAskForLeaveTotalTime, lstData.get(0).getRemark5() + "");// 请假时长
                        setTextViewShowText(textViewAskForLeaveReason, lstData.get(0).getLeave_reason() + "");// 申请理由

                    }

                    // Receives the log count and the confirm flag before the log list below is
                    // filled.
                    isTextReviewInformationShow(getAskForLeaveDetailEntity.getResult().getAuditLogList().size(), getAskForLeaveDetailEntity.getResult().isComfirm(), textViewAskForLeaveStateReviewInformation);

                    if (getAskForLeaveDetailEntity.getResult().getAuditLogList().size() > 0) {
                        for (int i = 0; i < getAskForLeaveDetailEntity.getResult().getAuditLogList().size(); i++) {
                            GetAskForLeaveDetailEntity.ResultBean.AuditLogListBean auditLogListBean = getAskForLeaveDetailEntity.getResult().getAuditLogList().get(i);
                            logListBeanList.add(auditLogListBean);

                        }

                        // The adapter fills each row with one log entry's starter, comment and
                        // time, using the reward-info item layout.
                        CommonAdapter commonAdapter = new CommonAdapter<GetAskForLeaveDetailEntity.ResultBean.AuditLogListBean>(PushAskForLeaveDetailActivity.this, logListBeanList, R.layout.item_integer_reward_recharge_info_layout) {
                            @Override
                            public void setViewData(ViewHolder holder, GetAskForLeaveDetailEntity.ResultBean.AuditLogListBean data, int position) {

                                TextView textViewItemIntegerRewardInfoPersonRight = (TextView) holder.getView(R.id.text_view_item_integer_reward_info_person_right);
                                TextView textViewItemIntegerRewardInfoTitleRight = (TextView) holder.getView(R.id.text_view_item_integer_reward_info_title_right);
                                TextView textViewItemIntegerRewardInfoTimeRight = (TextView) holder.getView(R.id.text_view_item_integer_reward_info_time_right);

                                setTextViewShowText(textViewItemIntegerRewardInfoPersonRight, data.getStart_by() + "");//人员
                                setTextViewShowText(textViewItemIntegerRewardInfoTitleRight, data.getComments() + "");//评论
                                setTextViewShowText(textViewItemIntegerRewardInfoTimeRight, data.getApp_time() + "");//时间

                            }
                        };
                        listViewAskForLeaveReviewInformation.setAdapter(commonAdapter);
                        commonAdapter.notifyDataSetChanged();

                    }

                    // The action panel is considered only when isComfirm is true and at least one
                    // record exists; otherwise it is hidden.
                    if (getAskForLeaveDetailEntity.getResult().isComfirm() && getAskForLeaveDetailEntity.getResult().getLst().size() > 0) {

                        // The status code picks the label and the panel visibility. Codes 0, -1
                        // and 1 keep the audit buttons visible, while 3 and 4 hide them. Any other
                        // code, for example 2, falls to default and leaves both the label and the
                        // panel as the layout set them.
                        switch (getAskForLeaveDetailEntity.getResult().getLst().get(0).getIs_approved()) {
                            case 0:
                                // 待审批
                                linearAskForLeaveHide.setVisibility(View.VISIBLE);
                                textViewAskForLeaveState.setText(R.string.state_keep);
                                break;
                            case -1:
                                // 退回
                                linearAskForLeaveHide.setVisibility(View.VISIBLE);
                                textViewAskForLeaveState.setText(R.string.state_back);
                                break;

                            case 1:
                                // 审批中
                                linearAskForLeaveHide.setVisibility(View.VISIBLE);
                                textViewAskForLeaveState.setText(R.string.state_ing);
                                break;
                            case 3:
                                // 通过
                                linearAskForLeaveHide.setVisibility(View.GONE);
                                textViewAskForLeaveState.setText(R.string.state_pass);
                                break;
                            case 4:
                                // 作废
                                linearAskForLeaveHide.setVisibility(View.GONE);
                                textViewAskForLeaveState.setText(R.string.state_waste);
                                break;
                            default:
                                break;
                        }

                    } else {
                        linearAskForLeaveHide.setVisibility(View.GONE);
                    }

                } else {
                    App.showToast(getAskForLeaveDetailEntity.getMsg());
                    return;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
            }
        }, this);
        getAskForLeaveDetailApi.setName(stringLoginName);
        getAskForLeaveDetailApi.setSign(sign);
        getAskForLeaveDetailApi.setId(App.getInstance().getAskForLeaveID());
        HttpManager.getInstance().doHttpDeal(getAskForLeaveDetailApi);


    }

    /**
     * Sends one audit action for the current leave ID: type 0 returns, 1 passes and 2 voids,
     * together with the comment text.
     */
    public void setAuting(final int type, String comments) {
        // There is no onError override here, so failures get HttpOnNextListener's default
        // handling.
        GetAskForLeaveAudingApi getAskForLeaveAudingApi = new GetAskForLeaveAudingApi(new HttpOnNextListener<GetAskForLeaveAudingEntity>() {
            @Override
            public void onNext(GetAskForLeaveAudingEntity getAskForLeaveAudingEntity) {

                // On success the server message is shown and the user is taken to MainActivity
                // with this screen closed. On failure only the message is shown, and the screen
                // stays open for another try.
                if (getAskForLeaveAudingEntity.getSuccess() == 1) {
                    App.showToast(getAskForLeaveAudingEntity.getMsg());
                    Intent intent = new Intent(PushAskForLeaveDetailActivity.this, MainActivity.class);
                    startActivity(intent);
                    PushAskForLeaveDetailActivity.this.finish();
                } else {
                    App.showToast(getAskForLeaveAudingEntity.getMsg());
                }

            }
        }, this);
        getAskForLeaveAudingApi.setName(stringLoginName);
        getAskForLeaveAudingApi.setSign(sign);
        getAskForLeaveAudingApi.setAskleaveId(App.getInstance().getAskForLeaveID());
        getAskForLeaveAudingApi.setType(type);
        getAskForLeaveAudingApi.setComment(comments);
        HttpManager.getInstance().doHttpDeal(getAskForLeaveAudingApi);

    }
}
