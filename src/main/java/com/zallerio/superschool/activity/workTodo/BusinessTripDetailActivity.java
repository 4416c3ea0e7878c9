/*
 * Shows one business trip request and lets the current user act on it. getData fetches the record
 * for App's stored trip id, fills the detail views from the first returned entry, lists the audit
 * log, and shows or hides the review panel according to the approval code. The three review
 * buttons go through onClick into setAuting, which posts the decision with the typed comment and
 * closes the screen on success. Both requests carry the login name and the sign built in setMd5,
 * so setMd5 must run before getData reads those fields.
 */
package com.zallerio.superschool.activity.workTodo;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.work.AddBusinessTripActivity;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetBusinessTripAudingApi;
import com.zallerio.superschool.api.GetBusinessTripDetailApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetBusinessTripAudingEntity;
import com.zallerio.superschool.entity.GetBusinessTripDetailEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.MyListView;
import com.zallerio.superschool.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class BusinessTripDetailActivity extends Screen {
    @BindView(R.id.text_view_work_daily_detail_back)
    TextView textViewWorkDailyDetailBack;
    @BindView(R.id.text_view_work_daily_detail_title)
    TextView textViewWorkDailyDetailTitle;
    @BindView(R.id.text_view_work_daily_detail_add)
    TextView textViewWorkDailyDetailAdd;
    @BindView(R.id.text_view_business_trip_person)
    TextView textViewBusinessTripPerson;
    @BindView(R.id.text_view_business_trip_type)
    TextView textViewBusinessTripType;
    @BindView(R.id.text_view_business_trip_start_time)
    TextView textViewBusinessTripStartTime;
    @BindView(R.id.text_view_business_trip_end_time)
    TextView textViewBusinessTripEndTime;
    @BindView(R.id.text_view_business_trip_apply_time)
    TextView textViewBusinessTripApplyTime;
    @BindView(R.id.text_view_business_trip_total_time)
    TextView textViewBusinessTripTotalTime;
    @BindView(R.id.text_view_business_trip_reason)
    TextView textViewBusinessTripReason;
    @BindView(R.id.text_view_business_trip_state)
    TextView textViewBusinessTripState;
    @BindView(R.id.text_view_business_trip_review_information)
    TextView textViewBusinessTripReviewInformation;
    @BindView(R.id.list_view_business_trip_review_information)
    MyListView listViewBusinessTripReviewInformation;
    @BindView(R.id.edit_text_business_trip_review_content)
    EditText editTextBusinessTripReviewContent;
    @BindView(R.id.text_view_business_trip_back)
    TextView textViewBusinessTripBack;
    @BindView(R.id.text_view_business_trip_waste)
    TextView textViewBusinessTripWaste;
    @BindView(R.id.text_view_business_trip_pass)
    TextView textViewBusinessTripPass;
    @BindView(R.id.linear_business_trip_hide)
    LinearLayout linearBusinessTripHide;

    private Context context;
    /**
     * Collects every detail entry from the response, although only index 0 is ever displayed.
     */
    private List<GetBusinessTripDetailEntity.ResultBean.LstBean> lstData;
    /**
     * Backing list for the audit-log adapter; each successful detail response appends to it.
     */
    private List<GetBusinessTripDetailEntity.ResultBean.AuditLogListBean> logListBeanList;
    /**
     * Login name and request signature, computed once in setMd5 and sent with both the detail
     * request and the review request.
     */
    private String stringLoginName, sign;

    /**
     * Credentials and lists are prepared here because getData reads stringLoginName, sign and
     * lstData, so any call to getData must come after this has run.
     */
    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_business_trip_detail_layout);
        textViewWorkDailyDetailTitle.setText("出差详情");
        setMd5();
    }

    @Override
    protected void initData() {
        super.initData();
        getData();
    }

    /**
     * Builds the sign as the upper-case MD5 of the text loginName=<name>&key=<key>; for a user
     * named alice the hashed text begins loginName=alice&key=. Also creates both lists, so calling
     * it again discards any data already collected.
     */
    public void setMd5() {
        context = this;
        stringLoginName = App.getInstance().getUserName();
        String md5 = "loginName=" + stringLoginName + "&key=" + "SIGN_KEY_PLACEHOLDER";
        sign = MD5Util.encrypt(md5).toUpperCase();
        lstData = new ArrayList<>();
        logListBeanList = new ArrayList<>();
    }

    /**
     * Single handler for all five clickable views; all three review actions read the same comment
     * box.
     */
    @OnClick({R.id.text_view_work_daily_detail_back, R.id.text_view_work_daily_detail_add, R.id.text_view_business_trip_back, R.id.text_view_business_trip_waste, R.id.text_view_business_trip_pass})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_view_work_daily_detail_back:
                BusinessTripDetailActivity.this.finish();
                break;
            // Opens the add-trip screen and finishes this one, so going back from the new screen
            // does not return to this detail.
            case R.id.text_view_work_daily_detail_add:
                Intent intentAdd = new Intent(BusinessTripDetailActivity.this, AddBusinessTripActivity.class);
                startActivity(intentAdd);
                BusinessTripDetailActivity.this.finish();
                break;
            // Return (type 0) and void (type 2, below) refuse an empty comment and show a toast
            // instead of sending anything.
            case R.id.text_view_business_trip_back:
                String stringBack = editTextBusinessTripReviewContent.getText().toString();
                if (StringUtil.isEmpty(stringBack)) {
                    App.showToast("请填写退回内容");
                } else {
                    setAuting(0, stringBack);
                }
                break;
            case R.id.text_view_business_trip_waste:
                String stringWaste = editTextBusinessTripReviewContent.getText().toString();
                if (StringUtil.isEmpty(stringWaste)) {
                    App.showToast("请填写作废内容");
                } else {
                    setAuting(2, stringWaste);
                }
                break;
            // Pass (type 1) sends the comment text as it is, even when it is empty.
            case R.id.text_view_business_trip_pass:
                String stringPass = editTextBusinessTripReviewContent.getText().toString();
                setAuting(1, stringPass);
                break;
            default:
                break;
        }
    }

    /**
     * 获取出差内容详情
     */
    public void getData() {
        // The listener handles the reply: a success value of 1 renders the record, and any other
        // value only toasts the server message.
        GetBusinessTripDetailApi getBusinessTripDetailApi = new GetBusinessTripDetailApi(new HttpOnNextListener<GetBusinessTripDetailEntity>() {
            @Override
            public void onNext(GetBusinessTripDetailEntity getBusinessTripDetailEntity) {
                if (getBusinessTripDetailEntity.getSuccess() == 1) {
                    // The size check skips the detail fields when the list is empty; the "" +
                    // concatenation below turns a null field into the text null.
                    if (getBusinessTripDetailEntity.getResult().getLst().size() > 0) {
                        for (int i = 0; i < getBusinessTripDetailEntity.getResult().getLst().size(); i++) {
                            GetBusinessTripDetailEntity.ResultBean.LstBean lstBean = getBusinessTripDetailEntity.getResult().getLst().get(i);
                            lstData.add(lstBean);
                        }
                        // Only the first entry fills the views, and the total-time view takes its
                        // value from remark5.
                        setTextViewShowText(textViewBusinessTripPerson, "" + lstData.get(0).getName());
                        setTextViewShowText(textViewBusinessTripType, "" + lstData.get(0).getTrip_type());
                        setTextViewShowText(textViewBusinessTripStartTime, "" + lstData.get(0).getStart_time());
                        setTextViewShowText(textViewBusinessTripEndTime, "" + lstData.get(0).getEnd_time());
                        setTextViewShowText(textViewBusinessTripApplyTime, "" + lstData.get(0).getAdd_time());
                        setTextViewShowText(textViewBusinessTripTotalTime, "" + lstData.get(0).getRemark5());
                        setTextViewShowText(textViewBusinessTripReason, "" + lstData.get(0).getTrip_reason());
                    }
                    // Hands isTextReviewInformationShow the audit-log count, the isComfirm flag
                    // and the review-info label view.
                    isTextReviewInformationShow(getBusinessTripDetailEntity.getResult().getAuditLogList().size(), getBusinessTripDetailEntity.getResult().isComfirm(), textViewBusinessTripReviewInformation);
                    if (getBusinessTripDetailEntity.getResult().getAuditLogList().size() > 0) {
                        for (int i = 0; i < getBusinessTripDetailEntity.getResult().getAuditLogList().size(); i++) {
                            GetBusinessTripDetailEntity.ResultBean.AuditLogListBean auditLogListBean = getBusinessTripDetailEntity.getResult().getAuditLogList().get(i);
                            logListBeanList.add(auditLogListBean);
                        }
                        // A new adapter over logListBeanList is set on every response; each row
                        // shows start_by as the person, comments as the title and app_time as the
                        // time, using the ids from the shared reward-recharge row layout.
                        CommonAdapter<GetBusinessTripDetailEntity.ResultBean.AuditLogListBean> commonAdapter = new CommonAdapter<GetBusinessTripDetailEntity.ResultBean.AuditLogListBean>(BusinessTripDetailActivity.this, logListBeanList, R.layout.item_integer_reward_recharge_info_layout) {
                            @Override
                            public void setViewData(ViewHolder holder, GetBusinessTripDetailEntity.ResultBean.AuditLogListBean auditLogListBean, int position) {
                                TextView textViewIntegerRewardRechargeInfoPerson, textViewIntegerRewardRechargeInfoTitle, textViewIntegerRewardRechargeInfoTime;
                                textViewIntegerRewardRechargeInfoPerson = (TextView) holder.getView(R.id.text_view_item_integer_reward_info_person_right);
                                textViewIntegerRewardRechargeInfoTitle = (TextView) holder.getView(R.id.text_view_item_integer_reward_info_title_right);
                                textViewIntegerRewardRechargeInfoTime = (TextView) holder.getView(R.id.text_view_item_integer_reward_info_time_right);
                                setTextViewShowText(textViewIntegerRewardRechargeInfoPerson, "" + auditLogListBean.getStart_by());
                                setTextViewShowText(textViewIntegerRewardRechargeInfoTitle, "" + auditLogListBean.getComments());
                                setTextViewShowText(textViewIntegerRewardRechargeInfoTime, "" + auditLogListBean.getApp_time());
                            }
                        };
                        listViewBusinessTripReviewInformation.setAdapter(commonAdapter);
                        commonAdapter.notifyDataSetChanged();
                    }
                    // The panel and state text are only set when isComfirm is true and at least
                    // one entry exists; in every other case the panel is hidden.
                    if (getBusinessTripDetailEntity.getResult().isComfirm() && getBusinessTripDetailEntity.getResult().getLst().size() > 0) {
                        // Codes -1, 0 and 1 keep the review panel visible; codes 3 and 4 hide it.
                        // Any other code leaves both the panel and the state text as they were.
                        switch (getBusinessTripDetailEntity.getResult().getLst().get(0).getIs_approved()) {
                            case -1:
                                linearBusinessTripHide.setVisibility(View.VISIBLE);
                                textViewBusinessTripState.setText(R.string.state_back);
                                break;
                            case 0:
                                linearBusinessTripHide.setVisibility(View.VISIBLE);
                                textViewBusinessTripState.setText(R.string.state_keep);
                                break;
                            case 1:
                                linearBusinessTripHide.setVisibility(View.VISIBLE);
                                textViewBusinessTripState.setText(R.string.state_ing);
                                break;
                            case 3:
                                linearBusinessTripHide.setVisibility(View.GONE);
                                textViewBusinessTripState.setText(R.string.state_pass);
                                break;
                            case 4:
                                linearBusinessTripHide.setVisibility(View.GONE);
                                textViewBusinessTripState.setText(R.string.state_waste);
                                break;
                            default:
                                break;
                        }
                    } else {
                        linearBusinessTripHide.setVisibility(View.GONE);
                    }
                } else {
                    App.showToast(getBusinessTripDetailEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
            }
        }, this);
        getBusinessTripDetailApi.setName(stringLoginName);
        getBusinessTripDetailApi.setSign(sign);
        // The id comes from App's stored business trip id rather than from the launching Intent,
        // so callers must set it there before opening this screen.
        getBusinessTripDetailApi.setId(App.getInstance().getBusinessTripID());
        HttpManager.getInstance().doHttpDeal(getBusinessTripDetailApi);
    }

    /**
     * 0=拒绝,1=同意,2=作废
     * @param state
     * @param inputContent
     */
    public void setAuting(int state, String inputContent) {
        // Sends the decision for the same stored trip id, passing state through unchanged as the
        // type field, together with the comment.
        GetBusinessTripAudingApi getBusinessTripAudingApi = new GetBusinessTripAudingApi(new HttpOnNextListener<GetBusinessTripAudingEntity>() {
            @Override
            public void onNext(GetBusinessTripAudingEntity getBusinessTripAudingEntity) {
                // On success the server message is toasted and the screen closes. On failure the
                // screen stays open with the comment still typed, so the user can try again.
                if (getBusinessTripAudingEntity.getSuccess() == 1) {
                    App.showToast(getBusinessTripAudingEntity.getMsg());
                    BusinessTripDetailActivity.this.finish();
                } else {
                    App.showToast(getBusinessTripAudingEntity.getMsg());
                }
            }
        }, this);
        getBusinessTripAudingApi.setName(stringLoginName);
        getBusinessTripAudingApi.setSign(sign);
        getBusinessTripAudingApi.setTripId(App.getInstance().getBusinessTripID());
        getBusinessTripAudingApi.setType(state);
        getBusinessTripAudingApi.setComment(inputContent);
        HttpManager.getInstance().doHttpDeal(getBusinessTripAudingApi);
    }

}
