/*
 * Shows one overtime request with its audit history and lets the user send it back, void it or
 * pass it. initView builds the request signature and empty lists. initData then calls getData,
 * which fetches the record whose id App holds and fills the detail views, the audit-log list and
 * the action panel. The three action buttons go through onClick into setAuting, which posts the
 * same id with a type code and comment and closes the screen on success. Both requests reuse the
 * name and sign from initView, so that step must run before either call.
 */
package com.zallerio.superschool.activity.workTodo;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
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
 * The view fields below are assigned by WorkOverTimeDetailActivity_ViewBinding from the ids in
 * activity_work_over_time_detail_layout, and set back to null by its unbind.
 */
public class WorkOverTimeDetailActivity extends Screen {

    @BindView(R.id.text_view_work_daily_detail_back)
    TextView textViewWorkDailyDetailBack;
    @BindView(R.id.text_view_work_daily_detail_title)
    TextView textViewWorkDailyDetailTitle;
    @BindView(R.id.text_view_work_daily_detail_add)
    TextView textViewWorkDailyDetailAdd;
    @BindView(R.id.text_view_work_over_time_person)
    TextView textViewWorkOverTimePerson;
    @BindView(R.id.linear_layout_name)
    LinearLayout linearLayoutName;
    @BindView(R.id.text_view_work_over_time_type)
    TextView textViewWorkOverTimeType;
    @BindView(R.id.text_view_work_over_time_start_time)
    TextView textViewWorkOverTimeStartTime;
    @BindView(R.id.text_view_work_over_time_end_time)
    TextView textViewWorkOverTimeEndTime;
    @BindView(R.id.text_view_work_over_time_apply_time)
    TextView textViewWorkOverTimeApplyTime;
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
    @BindView(R.id.text_view_work_over_time_waste)
    TextView textViewWorkOverTimeWaste;
    @BindView(R.id.text_view_work_over_time_pass)
    TextView textViewWorkOverTimePass;
    @BindView(R.id.linear_work_over_time_hide)
    LinearLayout linearWorkOverTimeHide;
    @BindView(R.id.text_view_work_over_time_state)
    TextView textViewWorkOverTimeState;

    /**
     * Login name taken from App, sent with every request and also hashed into sign.
     */
    private String stringLoginName;
    /**
     * Computed once in initView; getData and setAuting both send it unchanged.
     */
    private String sign;
    /**
     * Detail rows returned by the server; every row is appended, but only the first one is ever
     * displayed.
     */
    private List<GetWorkOvertimeDetailEntity.ResultBean.LstBean> lstData;
    /**
     * Backing list for the audit-log adapter, appended to in getData.
     */
    private List<GetWorkOvertimeDetailEntity.ResultBean.AuditLogListBean> logListBeanList;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_work_over_time_detail_layout);
        textViewWorkDailyDetailTitle.setText("加班详情");
        stringLoginName = App.getInstance().getUserName();
        // Request signature: upper-case MD5 of the login name and the shared key
        sign = MD5Util.encrypt("loginName=" + stringLoginName + "&key=SIGN_KEY_PLACEHOLDER");
        // Upper-casing happens after hashing, and the resulting value is reused for every request
        // from this screen.
        sign = sign.toUpperCase();
        // Both lists are created here, before initData runs getData, so the network callback
        // always has a list to append to.
        lstData = new ArrayList<>();
        logListBeanList = new ArrayList<>();
    }

    @Override
    protected void initData() {
        super.initData();
        // The only place the detail request starts; it runs once per initData call.
        getData();
    }


    @OnClick({R.id.text_view_work_daily_detail_back, R.id.text_view_work_daily_detail_add,
            R.id.text_view_work_over_time_back, R.id.text_view_work_over_time_waste,
            R.id.text_view_work_over_time_pass})
    public void onClick(View view) {
        String reviewString;
        // All five clicks bound in the binding class arrive here, and the view id picks the
        // branch.
        switch (view.getId()) {
            case R.id.text_view_work_daily_detail_back:
                finish();
                break;
            // Opens WorkTogetherActivity and finishes this screen, so going back does not return
            // to it.
            case R.id.text_view_work_daily_detail_add:
                Intent intent = new Intent(this, WorkTogetherActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.text_view_work_over_time_back:
                // Send back and void both need a non-empty comment. With an empty box, only a
                // toast is shown and no request is sent.
                reviewString = editTextWorkOverTimeReviewContent.getText().toString();
                if (!StringUtil.isEmpty(reviewString)) {
                    setAuting(0, reviewString);
                } else {
                    App.showToast("请填写退回内容");
                }
                break;
            case R.id.text_view_work_over_time_waste:
                reviewString = editTextWorkOverTimeReviewContent.getText().toString();
                if (!StringUtil.isEmpty(reviewString)) {
                    setAuting(2, reviewString);
                } else {
                    App.showToast("请填写作废内容");
                }
                break;
            case R.id.text_view_work_over_time_pass:
                // Pass sends the comment as typed, even when it is empty.
                setAuting(1, editTextWorkOverTimeReviewContent.getText().toString());
                break;
        }
    }

    /**
     * Builds the detail request from the name, the sign and the id stored in App, then hands it to
     * HttpManager; the result arrives in onNext.
     */
    public void getData() {
        GetWorkOvertimeDetailApi getWorkOvertimeDetailApi = new GetWorkOvertimeDetailApi(
                new HttpOnNextListener<GetWorkOvertimeDetailEntity>() {
                    @Override
                    public void onNext(GetWorkOvertimeDetailEntity getWorkOvertimeDetailEntity) {
                        // A success value of 1 means a usable result. Any other value only toasts
                        // msg and leaves the screen unchanged.
                        if (getWorkOvertimeDetailEntity.getSuccess() == 1) {
                            // With an empty list the detail views keep whatever text the layout
                            // gives them, and get(0) is never reached.
                            if (getWorkOvertimeDetailEntity.getResult().getLst().size() > 0) {
                                for (int i = 0; i < getWorkOvertimeDetailEntity.getResult().getLst().size(); i++) {
                                    GetWorkOvertimeDetailEntity.ResultBean.LstBean lstBean =
                                            getWorkOvertimeDetailEntity.getResult().getLst().get(i);
                                    lstData.add(lstBean);
                                }
                                // Appending "" turns each value into a String, so a null field
                                // shows as the text "null" rather than throwing.
                                setTextViewShowText(textViewWorkOverTimePerson, lstData.get(0).getName() + "");
                                setTextViewShowText(textViewWorkOverTimeType, lstData.get(0).getTime_type() + "");
                                setTextViewShowText(textViewWorkOverTimeStartTime, lstData.get(0).getStart_time() + "");
                                setTextViewShowText(textViewWorkOverTimeEndTime, lstData.get(0).getEnd_time() + "");
                                setTextViewShowText(textViewWorkOverTimeApplyTime, lstData.get(0).getAdd_time() + "");
                                // The total-time view is filled from getRemark5, not from a
                                // dedicated field.
                                setTextViewShowText(textViewWorkOverTimeTotalTime, lstData.get(0).getRemark5() + "");
                                setTextViewShowText(textViewWorkOverTimeReason, lstData.get(0).getLeave_reason() + "");
                            }
                            // Passes the log count, the isComfirm flag and the header view to
                            // isTextReviewInformationShow before the list is filled.
                            isTextReviewInformationShow(getWorkOvertimeDetailEntity.getResult().getAuditLogList().size(),
                                    getWorkOvertimeDetailEntity.getResult().isComfirm(),
                                    textViewWorkOverTimeStateReviewInformation);
                            // With no log entries, the list view is given no adapter at all.
                            if (getWorkOvertimeDetailEntity.getResult().getAuditLogList().size() > 0) {
                                for (int i = 0; i < getWorkOvertimeDetailEntity.getResult().getAuditLogList().size(); i++) {
                                    GetWorkOvertimeDetailEntity.ResultBean.AuditLogListBean auditLogListBean = getWorkOvertimeDetailEntity.getResult().getAuditLogList().get(i);
                                    logListBeanList.add(auditLogListBean);
                                }
                                // Each row of the reused item layout shows start_by, comments and
                                // app_time in its three right-hand text views.
                                CommonAdapter<GetWorkOvertimeDetailEntity.ResultBean.AuditLogListBean> resultBeanLstBeanCommonAdapter =
                                        new CommonAdapter<GetWorkOvertimeDetailEntity.ResultBean.AuditLogListBean>(WorkOverTimeDetailActivity.this,
                                                logListBeanList, R.layout.item_integer_reward_recharge_info_layout) {
                                            @Override
                                            public void setViewData(ViewHolder holder, GetWorkOvertimeDetailEntity.ResultBean.AuditLogListBean auditLogListBean, int position) {

                                                TextView textViewItemIntegerRewardInfoPersonRight =
                                                        holder.getView(R.id.text_view_item_integer_reward_info_person_right);
                                                TextView textViewItemIntegerRewardInfoTitleRight =
                                                        holder.getView(R.id.text_view_item_integer_reward_info_title_right);
                                                TextView textViewItemIntegerRewardInfoTimeRight =
                                                        holder.getView(R.id.text_view_item_integer_reward_info_time_right);
                                                setTextViewShowText(textViewItemIntegerRewardInfoPersonRight, auditLogListBean.getStart_by() + "");
                                                setTextViewShowText(textViewItemIntegerRewardInfoTitleRight, auditLogListBean.getComments() + "");
                                                setTextViewShowText(textViewItemIntegerRewardInfoTimeRight, auditLogListBean.getApp_time() + "");
                                            }
                                        };
                                listViewAskForLeaveReviewInformation.setAdapter(resultBeanLstBeanCommonAdapter);
                                resultBeanLstBeanCommonAdapter.notifyDataSetChanged();
                            }
                            // The action panel can only appear when isComfirm is true and a detail
                            // row exists; the emptiness check keeps get(0) from failing. Example:
                            // isComfirm true with is_approved 3 hides the panel and shows
                            // state_pass. is_approved 1 shows the panel with state_ing.
                            if (getWorkOvertimeDetailEntity.getResult().isComfirm()
                                    && !getWorkOvertimeDetailEntity.getResult().getLst().isEmpty()) {
                                // For values other than 1, -1, 3, 0 and 4 no case matches, so
                                // neither the panel visibility nor the state text is touched.
                                switch (getWorkOvertimeDetailEntity.getResult().getLst().get(0).getIs_approved()) {
                                    case 1:
                                        linearWorkOverTimeHide.setVisibility(View.VISIBLE);
                                        textViewWorkOverTimeState.setText(R.string.state_ing);
                                        break;
                                    case -1:
                                        linearWorkOverTimeHide.setVisibility(View.VISIBLE);
                                        textViewWorkOverTimeState.setText(R.string.state_back);
                                        break;
                                    case 3:
                                        linearWorkOverTimeHide.setVisibility(View.GONE);
                                        textViewWorkOverTimeState.setText(R.string.state_pass);
                                        break;
                                    case 0:
                                        linearWorkOverTimeHide.setVisibility(View.VISIBLE);
                                        textViewWorkOverTimeState.setText(R.string.state_keep);
                                        break;
                                    case 4:
                                        linearWorkOverTimeHide.setVisibility(View.GONE);
                                        textViewWorkOverTimeState.setText(R.string.state_waste);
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
                        super.onError(e);
                        App.showToast(e.getMessage());
                    }
                }, WorkOverTimeDetailActivity.this);
        getWorkOvertimeDetailApi.setName(stringLoginName);
        getWorkOvertimeDetailApi.setSign(sign);
        getWorkOvertimeDetailApi.setId(App.getInstance().getWorkOverTimeID());
        HttpManager.getInstance().doHttpDeal(getWorkOvertimeDetailApi);
    }

    // type: 0 = send back, 1 = pass, 2 = void
    public void setAuting(int type, String comment) {
        // On success, msg is toasted and the screen finishes. On any other success value, only msg
        // is toasted and the user stays here to retry.
        GetWorkOvertimeAudingApi getWorkOvertimeAudingApi = new GetWorkOvertimeAudingApi(
                new HttpOnNextListener<GetWorkOvertimeAudingEntity>() {
                    @Override
                    public void onNext(GetWorkOvertimeAudingEntity getWorkOvertimeAudingEntity) {
                        if (getWorkOvertimeAudingEntity.getSuccess() == 1) {
                            App.showToast(getWorkOvertimeAudingEntity.getMsg());
                            finish();
                        } else {
                            App.showToast(getWorkOvertimeAudingEntity.getMsg());
                        }
                    }
                }, WorkOverTimeDetailActivity.this);
        getWorkOvertimeAudingApi.setName(stringLoginName);
        getWorkOvertimeAudingApi.setSign(sign);
        // Uses the same App id that getData loaded, so the decision applies to the record
        // currently on screen.
        getWorkOvertimeAudingApi.setTimeid(App.getInstance().getWorkOverTimeID());
        getWorkOvertimeAudingApi.setType(type);
        getWorkOvertimeAudingApi.setComment(comment);
        HttpManager.getInstance().doHttpDeal(getWorkOvertimeAudingApi);
    }
}
