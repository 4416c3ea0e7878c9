/*
 * Shows one leave request fetched from the server and lets the signed-in user return, pass or void
 * it. initView sets the layout, builds the request signature from the login name and creates the
 * two empty lists. initData then calls getData, whose callback fills the header fields from the
 * first request record, builds the audit-log list, and chooses the status text and whether the
 * review panel is visible. The review buttons go through onClick into setAuting, which posts the
 * decision with the same name, signature and the leave id held by App. Both requests read fields
 * set in initView, so initView must run before either one.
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

/**
 * Setup hooks come from Screen. The annotated view fields below are filled, and their click
 * listeners attached, by ClientAskForLeaveDetailActivity_ViewBinding's constructor.
 */
public class ClientAskForLeaveDetailActivity extends Screen {

    @BindView(R.id.text_view_work_daily_detail_back)
    TextView textViewWorkDailyDetailBack;
    @BindView(R.id.text_view_work_daily_detail_title)
    TextView textViewWorkDailyDetailTitle;
    @BindView(R.id.text_view_work_daily_detail_add)
    TextView textViewWorkDailyDetailAdd;

    @BindView(R.id.text_view_ask_for_leave_person)
    TextView textViewAskForLeavePerson;
    @BindView(R.id.text_view_ask_for_leave_type)
    TextView textViewAskForLeaveType;
    @BindView(R.id.text_view_ask_for_leave_start_time)
    TextView textViewAskForLeaveStartTime;
    @BindView(R.id.text_view_ask_for_leave_end_time)
    TextView textViewAskForLeaveEndTime;
    @BindView(R.id.text_view_ask_for_leave_apply_time)
    TextView textViewAskForLeaveApplyTime;
    @BindView(R.id.text_view_ask_for_leave_total_time)
    TextView textViewAskForLeaveTotalTime;
    @BindView(R.id.text_view_ask_for_leave_reason)
    TextView textViewAskForLeaveReason;
    @BindView(R.id.text_view_ask_for_leave_state)
    TextView textViewAskForLeaveState;
    @BindView(R.id.text_view_ask_for_leave_state_review_information)
    TextView textViewAskForLeaveStateReviewInformation;
    @BindView(R.id.list_view_ask_for_leave_review_information)
    MyListView listViewAskForLeaveReviewInformation;
    @BindView(R.id.edit_text_ask_for_leave_review_content)
    EditText editTextAskForLeaveReviewContent;
    @BindView(R.id.text_view_ask_for_leave_back)
    TextView textViewAskForLeaveBack;
    @BindView(R.id.text_view_ask_for_leave_waste)
    TextView textViewAskForLeaveWaste;
    @BindView(R.id.text_view_ask_for_leave_pass)
    TextView textViewAskForLeavePass;
    @BindView(R.id.linear_ask_for_leave_hide)
    LinearLayout linearAskForLeaveHide;
    @BindView(R.id.linear_middle_bonus)
    LinearLayout linearMiddleBonus;

    /**
     * Uppercased MD5 digest of the login name joined with a fixed key. It is computed once in
     * initView and sent unchanged with both the detail request and the audit request.
     */
    private String sign;
    /**
     * Read from App in initView. If the user name changes while this screen is open, both requests
     * still carry the old name and the old signature.
     */
    private String stringLoginName;
    /**
     * Request records appended by getData's callback. Only index 0 is ever shown, so any other
     * records are kept but never displayed.
     */
    private List<GetAskForLeaveDetailEntity.ResultBean.LstBean> lstData;
    /**
     * Backing list for the audit-log adapter. The adapter is built over this same list, so
     * appending to it changes what the list view shows.
     */
    private List<GetAskForLeaveDetailEntity.ResultBean.AuditLogListBean> logListBeanList;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_client_ask_for_leave_detail_layout);
        textViewWorkDailyDetailTitle.setText("请假详情");

        stringLoginName = App.getInstance().getUserName();
        // The name and the signature are paired, so they must always be computed together from the
        // same stringLoginName.
        sign = MD5Util.encrypt("loginName=" + stringLoginName + "&key=" + "SIGN_KEY_PLACEHOLDER").toUpperCase();

        // Both lists are created here so they exist before getData's callback appends to them.
        // Without this, that append would throw a NullPointerException.
        lstData = new ArrayList<>();
        logListBeanList = new ArrayList<>();
    }

    @Override
    protected void initData() {
        super.initData();
        // getData reads sign and stringLoginName, so it depends on initView having set them before
        // this point.
        getData();
    }

    /**
     * The three review buttons map to the type codes passed to setAuting: back sends 0, pass sends
     * 1 and waste sends 2. Back and waste need a non-empty comment and otherwise only show a
     * toast. Pass sends whatever text is in the box, even an empty string.
     */
    @OnClick({R.id.text_view_ask_for_leave_back, R.id.text_view_ask_for_leave_waste, R.id.text_view_work_daily_detail_back,
            R.id.text_view_work_daily_detail_add, R.id.text_view_ask_for_leave_pass
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_view_work_daily_detail_back:
                finish();
                break;
            // Opens WorkTogetherActivity and then finishes this screen, so pressing back from
            // there does not return here.
            case R.id.text_view_work_daily_detail_add:
                startActivity(new Intent(this, WorkTogetherActivity.class));
                finish();
                break;
            case R.id.text_view_ask_for_leave_back:
                String stringReviewContentBack = editTextAskForLeaveReviewContent.getText().toString();
                if (!StringUtil.isEmpty(stringReviewContentBack)) {
                    setAuting(0, stringReviewContentBack);
                } else {
                    App.showToast("请填写退回内容");
                }
                break;
            case R.id.text_view_ask_for_leave_pass:
                setAuting(1, editTextAskForLeaveReviewContent.getText().toString());
                break;
            case R.id.text_view_ask_for_leave_waste:
                String stringReviewContentWaste = editTextAskForLeaveReviewContent.getText().toString();
                if (!StringUtil.isEmpty(stringReviewContentWaste)) {
                    setAuting(2, stringReviewContentWaste);
                } else {
                    App.showToast("请填写作废内容");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a detail request for the leave id stored in App and hands it to HttpManager, and
     * every UI change happens later in onNext. For example, a reply with one record, is_approved 0
     * and comfirm true fills the header fields, shows the review panel and sets the status text to
     * state_keep.
     */
    public void getData() {
        GetAskForLeaveDetailApi getAskForLeaveDetailApi = new GetAskForLeaveDetailApi(new HttpOnNextListener<GetAskForLeaveDetailEntity>() {
            @Override
            public void onNext(GetAskForLeaveDetailEntity entity) {
                // Any success value other than 1 only shows the server message, and the view stays
                // empty.
                if (entity.getSuccess() == 1) {
                    if (entity.getResult().getLst().size() > 0) {
                        GetAskForLeaveDetailEntity.ResultBean.LstBean lstBean;
                        for (int i = 0; i < entity.getResult().getLst().size(); i++) {
                            lstBean = entity.getResult().getLst().get(i);
                            lstData.add(lstBean);
                        }
                        // The text fields use the first record only. Because of the "" + prefix, a
                        // null value is shown as the literal text "null" and not as an empty
                        // field.
                        setTextViewShowText(textViewAskForLeavePerson, "" + lstData.get(0).getName());
                        setTextViewShowText(textViewAskForLeaveType, "" + lstData.get(0).getLeave_type());
                        setTextViewShowText(textViewAskForLeaveStartTime, "" + lstData.get(0).getStart_time());
                        setTextViewShowText(textViewAskForLeaveEndTime, "" + lstData.get(0).getEnd_time());
                        setTextViewShowText(textViewAskForLeaveApplyTime, "" + lstData.get(0).getAdd_time());
                        // The total-time field is filled from getRemark5 and not from a dedicated
                        // duration field.
                        setTextViewShowText(textViewAskForLeaveTotalTime, "" + lstData.get(0).getRemark5());
                        setTextViewShowText(textViewAskForLeaveReason, "" + lstData.get(0).getLeave_reason());
                    }

                    // Called before the list check, so it also runs when the audit log is empty
                    // and receives a count of 0.
                    isTextReviewInformationShow(entity.getResult().getAuditLogList().size(), entity.getResult().isComfirm(), textViewAskForLeaveStateReviewInformation);

                    if (entity.getResult().getAuditLogList().size() > 0) {
                        GetAskForLeaveDetailEntity.ResultBean.AuditLogListBean logListBean;
                        for (int i = 0; i < entity.getResult().getAuditLogList().size(); i++) {
                            logListBean = entity.getResult().getAuditLogList().get(i);
                            logListBeanList.add(logListBean);
                        }
                        // A new adapter is made on every successful reply, but it always wraps the
                        // same logListBeanList. Its rows reuse
                        // item_integer_reward_recharge_info_layout and show the author, the
                        // comments and the time for each entry.
                        CommonAdapter<GetAskForLeaveDetailEntity.ResultBean.AuditLogListBean> logListBeanCommonAdapter = new CommonAdapter<GetAskForLeaveDetailEntity.ResultBean.AuditLogListBean>(ClientAskForLeaveDetailActivity.this, logListBeanList, R.layout.item_integer_reward_recharge_info_layout) {
                            @Override
                            public void setViewData(ViewHolder holder, GetAskForLeaveDetailEntity.ResultBean.AuditLogListBean item, int position) {
                                TextView textViewItemIntegerRewardInfoPersonRight = (TextView) holder.getView(R.id.text_view_item_integer_reward_info_person_right);
                                TextView textViewItemIntegerRewardInfoTitleRight = (TextView) holder.getView(R.id.text_view_item_integer_reward_info_title_right);
                                TextView textViewItemIntegerRewardInfoTimeRight = (TextView) holder.getView(R.id.text_view_item_integer_reward_info_time_right);
                                ClientAskForLeaveDetailActivity.this.setTextViewShowText(textViewItemIntegerRewardInfoPersonRight, "" + item.getStart_by());
                                ClientAskForLeaveDetailActivity.this.setTextViewShowText(textViewItemIntegerRewardInfoTitleRight, "" + item.getComments());
                                ClientAskForLeaveDetailActivity.this.setTextViewShowText(textViewItemIntegerRewardInfoTimeRight, "" + item.getApp_time());
                            }
                        };
                        listViewAskForLeaveReviewInformation.setAdapter(logListBeanCommonAdapter);
                        logListBeanCommonAdapter.notifyDataSetChanged();
                    }

                    // The review panel can only appear when comfirm is true and at least one
                    // record exists. The status comes from the first record's is_approved. Values
                    // -1, 0 and 1 show the panel, while 3 and 4 hide it. For example, 3 hides the
                    // panel and shows state_pass. Any other value leaves both the visibility and
                    // the status text unchanged.
                    if (entity.getResult().isComfirm() && entity.getResult().getLst().size() > 0) {
                        int state = entity.getResult().getLst().get(0).getIs_approved();
                        switch (state) {
                            case -1:
                                linearAskForLeaveHide.setVisibility(View.VISIBLE);
                                textViewAskForLeaveState.setText(R.string.state_back);
                                break;
                            case 0:
                                linearAskForLeaveHide.setVisibility(View.VISIBLE);
                                textViewAskForLeaveState.setText(R.string.state_keep);
                                break;
                            case 1:
                                linearAskForLeaveHide.setVisibility(View.VISIBLE);
                                textViewAskForLeaveState.setText(R.string.state_ing);
                                break;
                            case 3:
                                linearAskForLeaveHide.setVisibility(View.GONE);
                                textViewAskForLeaveState.setText(R.string.state_pass);
                                break;
                            case 4:
                                linearAskForLeaveHide.setVisibility(View.GONE);
                                textViewAskForLeaveState.setText(R.string.state_waste);
                                break;
                            default:
                                break;
                        }
                    } else {
                        // When comfirm is false, the panel is hidden but textViewAskForLeaveState
                        // keeps whatever text the layout gave it.
                        linearAskForLeaveHide.setVisibility(View.GONE);
                    }
                } else {
                    App.showToast(entity.getMsg());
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
        // The leave id comes from App's shared state and not from the Intent, so it must be set in
        // App before this screen opens.
        getAskForLeaveDetailApi.setId(App.getInstance().getAskForLeaveID());
        HttpManager.getInstance().doHttpDeal(getAskForLeaveDetailApi);
    }

    /**
     * Sends the decision code and comment for the current leave id, using the same name and
     * signature as getData. On success it shows the server message and closes the screen. On
     * failure it shows the message and stays open, so the user can change the comment and try
     * again.
     */
    public void setAuting(int type, String comment) {
        GetAskForLeaveAudingApi getAskForLeaveAudingApi = new GetAskForLeaveAudingApi(new HttpOnNextListener<GetAskForLeaveAudingEntity>() {
            @Override
            public void onNext(GetAskForLeaveAudingEntity entity) {
                if (entity.getSuccess() == 1) {
                    App.showToast(entity.getMsg());
                    finish();
                } else {
                    App.showToast(entity.getMsg());
                }
            }
        }, ClientAskForLeaveDetailActivity.this);
        getAskForLeaveAudingApi.setName(stringLoginName);
        getAskForLeaveAudingApi.setSign(sign);
        getAskForLeaveAudingApi.setAskleaveId(App.getInstance().getAskForLeaveID());
        getAskForLeaveAudingApi.setType(type);
        getAskForLeaveAudingApi.setComment(comment);
        HttpManager.getInstance().doHttpDeal(getAskForLeaveAudingApi);
    }
}
