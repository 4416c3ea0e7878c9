/*
 * Shows the details of one integral reward and lets the current user return it, void it or approve
 * it. In setup, the login name and reward id are read from the App singleton, and two uppercase
 * MD5 signatures are built: one for the detail request and one for the audit request. initData
 * fetches the detail. Its callback fills the header views, uses the confirm flag and the remark4
 * status to decide whether the review panel shows, and copies the audit log into the list behind
 * the adapter. Button clicks go through onClick to sendAuting, which posts the decision and
 * returns to MainActivity on success.
 */
package com.zallerio.superschool.pushactivity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.MainActivity;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetIntegralRewardAudtingApi;
import com.zallerio.superschool.api.GetShowIntegralRewardApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetIntegralRewardAudtingEntity;
import com.zallerio.superschool.entity.GetShowIntegralRewardEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.MyListView;
import com.zallerio.superschool.util.StringUtil;
import com.zallerio.superschool.util.net.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 奖励明细
 */

public class PushBonusDetailActivity extends Screen {
    @BindView(R.id.text_view_bonus_coins)
    TextView textViewBonusCoins;//积分
    @BindView(R.id.text_view_bonus_begin_time)
    TextView textViewBonusBeginTime; // 申请时间

    @BindView(R.id.text_view_bonus_approval_state)
    TextView textViewBonusApprovalState;//审核状态

    @BindView(R.id.text_view_bonus_begin_person)
    TextView textViewBonusBeginPerson;//申请人

    @BindView(R.id.text_view_bonus_reward_reason)
    TextView textViewBonusRewardReason;//奖励原因

    @BindView(R.id.text_view_bonus_review_information)
    TextView textViewBonusReviewInformation;//审核记录

    @BindView(R.id.list_view_bonus_review_information)
    MyListView listViewBonusReviewInformation;//审核记录列表

    @BindView(R.id.edit_text_bonus_review_content)
    EditText editTextBonusReviewContent;//审核原因输入框

    @BindView(R.id.text_view_bonus_back)
    TextView textViewBonusBack;//退回

    @BindView(R.id.text_view_bonus_waste)
    TextView textViewBonusWaste;//作废

    @BindView(R.id.text_view_bonus_pass)
    TextView textViewBonusPass;//审核通过

    @BindView(R.id.text_view_bonus_client_name)
    TextView textViewBonusClientName;//获奖人

    @BindView(R.id.linear_bonus_coins_review_layout_outside)
    LinearLayout linearBonusCoinsReviewLayoutOutside;

    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;

    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;

    /**
     * Parameter string for the audit request, signed with the RewardID name; md5sign holds its
     * uppercase MD5.
     */
    private String sign;

    private String stringName;

    private String md5sign;

    /**
     * Uppercase MD5 of stringSign, sent with the detail request.
     */
    private String stringMD5Sign;

    private String stringSign;

    /**
     * Reward id read once in initView and used in both signatures and in the detail request.
     */
    private int integerRewardId;

    /**
     * Audit log entries copied from the detail response; this same list backs commonAdapter.
     */
    private List<GetShowIntegralRewardEntity.ResultBean.AuditLogListBean> auditLogListBeen;

    private CommonAdapter<GetShowIntegralRewardEntity.ResultBean.AuditLogListBean> commonAdapter;



    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_bonus_coins_detail_layout);
        textViewCommonClientTitlePush.setText("奖励积分详情");
        stringName = App.getInstance().getUserName();
        integerRewardId = App.getInstance().getIntegerRewardCoinsID();
        // The two signed strings differ only in the id parameter name (integralRewardId here,
        // RewardID for the audit), so each request gets a hash of its own text; with login name u1
        // and id 12, this text begins "loginName=u1&integralRewardId=12&key=".
        stringSign = "loginName=" + stringName + "&integralRewardId=" + integerRewardId + "&key=SIGN_KEY_PLACEHOLDER";
        // The hex digest is upper-cased before it is sent.
        stringMD5Sign = MD5Util.encrypt(stringSign).toUpperCase();
        sign = "loginName=" + stringName + "&RewardID=" + integerRewardId + "&key=SIGN_KEY_PLACEHOLDER";
        md5sign = MD5Util.encrypt(sign).toUpperCase();
        auditLogListBeen = new ArrayList<>();
    }


    @Override
    protected void initData() {
        super.initData();
        // The detail request is sent as soon as the screen's data phase starts.
        getBonusCoinsData();

    }

    /**
     * 获取奖励积分详情
     */
    public void getBonusCoinsData() {
        // The response arrives in onNext; the sign, id and login name are set on the request after
        // the listener is built and before doHttpDeal sends it.
        GetShowIntegralRewardApi getShowIntegralRewardApi = new GetShowIntegralRewardApi(new HttpOnNextListener<GetShowIntegralRewardEntity>() {
            @Override
            public void onNext(GetShowIntegralRewardEntity getShowIntegralRewardEntity) {
                // Only success == 1 updates the screen; any other value shows the server message
                // as a toast and leaves the views untouched.
                if(getShowIntegralRewardEntity.getSuccess()==1){
                    // The integral is formatted by DoubleUtils.doubleTrans2; concatenating with ""
                    // turns the result into the String that setText receives.
                    textViewBonusCoins.setText(""+ DoubleUtils.doubleTrans2(getShowIntegralRewardEntity.getResult().getIntegralReward().getIntegral()));
                    setTextViewShowText(textViewBonusBeginTime, "" + getShowIntegralRewardEntity.getResult().getIntegralReward().getRemark1());
                    setTextViewShowText(textViewBonusBeginPerson, "" + getShowIntegralRewardEntity.getResult().getIntegralReward().getEntry_people());
                    setTextViewShowText(textViewBonusRewardReason, "" + getShowIntegralRewardEntity.getResult().getIntegralReward().getReward_reason());
                    setTextViewShowText(textViewBonusClientName, "" + getShowIntegralRewardEntity.getResult().getCustomerName());

                    // A false confirm flag hides the review panel whatever the status is, so this
                    // user can only view the record.
                    if (getShowIntegralRewardEntity.getResult().isConfirm()) {
                        String string = getShowIntegralRewardEntity.getResult().getIntegralReward().getRemark4();
                        // Status 0, 1 and -1 keep the panel with the reason box and buttons
                        // visible; 3 and 4 hide it. Any other value leaves both the label and the
                        // panel as the layout set them.
                        switch (string) {
                            case "0":
                                linearBonusCoinsReviewLayoutOutside.setVisibility(View.VISIBLE);
                                textViewBonusApprovalState.setText("暂存中");
                                break;
                            case "1":
                                linearBonusCoinsReviewLayoutOutside.setVisibility(View.VISIBLE);
                                textViewBonusApprovalState.setText("申请中");
                                break;
                            case "-1":
                                linearBonusCoinsReviewLayoutOutside.setVisibility(View.VISIBLE);
                                textViewBonusApprovalState.setText("退回中");
                                break;
                            case "3":
                                textViewBonusApprovalState.setText("审核通过");
                                linearBonusCoinsReviewLayoutOutside.setVisibility(View.GONE);
                                break;
                            case "4":
                                textViewBonusApprovalState.setText("作废");
                                linearBonusCoinsReviewLayoutOutside.setVisibility(View.GONE);
                                break;
                        }
                    } else {
                        linearBonusCoinsReviewLayoutOutside.setVisibility(View.GONE);
                    }
                    // The base-class helper receives the log size, the confirm flag and the header
                    // view.
                    isTextReviewInformationShow(getShowIntegralRewardEntity.getResult().getAuditLogList().size(), getShowIntegralRewardEntity.getResult().isConfirm(), textViewBonusReviewInformation);
                    // The list is shown only when the log is non-empty. Entries are appended in
                    // server order to auditLogListBeen, and only then is the adapter built over
                    // that list.
                    if (getShowIntegralRewardEntity.getResult().getAuditLogList().size() != 0) {
                        listViewBonusReviewInformation.setVisibility(View.VISIBLE);
                        for (int i = 0; i < getShowIntegralRewardEntity.getResult().getAuditLogList().size(); i++) {
                            GetShowIntegralRewardEntity.ResultBean.AuditLogListBean auditLogListBean = getShowIntegralRewardEntity.getResult().getAuditLogList().get(i);
                            auditLogListBeen.add(auditLogListBean);
                        }
                        setListData();
                    } else {
                        listViewBonusReviewInformation.setVisibility(View.GONE);
                    }
                }else{
                    App.showToast(getShowIntegralRewardEntity.getMsg());
                }

            }
        }, this);
        getShowIntegralRewardApi.setStringSign(stringMD5Sign);
        getShowIntegralRewardApi.setIntegralRewardId(integerRewardId);
        getShowIntegralRewardApi.setStringLoginName(stringName);
        HttpManager.getInstance().doHttpDeal(getShowIntegralRewardApi);
    }

    /**
     * 设置列表数据
     */
    public void setListData() {
        // A new adapter is built over the shared list with the item layout; setViewData fills each
        // row's three text views with the starter, the comments and the time of one log entry.
        commonAdapter = new CommonAdapter<GetShowIntegralRewardEntity.ResultBean.AuditLogListBean>(PushBonusDetailActivity.this, auditLogListBeen, R.layout.item_integer_reward_recharge_info_layout) {
            @Override
            public void setViewData(ViewHolder viewHolder, GetShowIntegralRewardEntity.ResultBean.AuditLogListBean auditLogListBean, int position) {
                TextView textViewItemRewardRechargePerson = (TextView) viewHolder.getView(R.id.text_view_item_integer_reward_info_person_right);
                TextView textViewItemRewardRechargeTitle = (TextView) viewHolder.getView(R.id.text_view_item_integer_reward_info_title_right);
                TextView textViewItemRewardRechargeTime = (TextView) viewHolder.getView(R.id.text_view_item_integer_reward_info_time_right);
                setTextViewShowText(textViewItemRewardRechargePerson, "" + auditLogListBean.getStart_by());
                setTextViewShowText(textViewItemRewardRechargeTitle, "" + auditLogListBean.getComments());
                setTextViewShowText(textViewItemRewardRechargeTime, "" + auditLogListBean.getApp_time());

            }
        };
        // Attaching the adapter makes the list show the rows just copied; notifyDataSetChanged
        // then asks it to redraw.
        listViewBonusReviewInformation.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();
    }


    /**
     * The generated binding routes taps on these four ids here.
     */
    @OnClick({R.id.text_view_bonus_back, R.id.text_view_bonus_waste, R.id.text_view_bonus_pass, R.id.relative_layout_common_back_push})
    public void onClick(View view) {
        String string;
        switch (view.getId()) {
            case R.id.text_view_bonus_back://退回
                string = editTextBonusReviewContent.getText().toString();
                // Return and void both need a non-empty reason; approval sends whatever is typed,
                // even an empty string.
                if (StringUtil.isEmpty(string)) {
                    App.showToast("请填写退回理由");
                } else {
                    sendAuting(0, string);
                }
                break;
            case R.id.text_view_bonus_waste://作废
                string = editTextBonusReviewContent.getText().toString();
                if (StringUtil.isEmpty(string)) {
                    App.showToast("请填写作废理由");
                } else {
                    sendAuting(2, string);
                }
                break;
            case R.id.text_view_bonus_pass://审核通过
                sendAuting(1, editTextBonusReviewContent.getText().toString());
                break;
            case R.id.relative_layout_common_back_push:
                // The back header opens MainActivity without finishing this screen.
                startActivity(new Intent(PushBonusDetailActivity.this, MainActivity.class));
                break;
        }
    }

    /**
     * 审核接口（0 退回，1 通过，2 作废）
     */
    public void sendAuting(int type, String string) {
        // On success the server message is shown, MainActivity is started and this screen
        // finishes, so it leaves the back stack; on failure the user stays here with the message.
        GetIntegralRewardAudtingApi getIntegralRewardAudtingApi = new GetIntegralRewardAudtingApi(new HttpOnNextListener<GetIntegralRewardAudtingEntity>() {
            @Override
            public void onNext(GetIntegralRewardAudtingEntity getIntegralRewardAudtingEntity) {
                if (getIntegralRewardAudtingEntity.getSuccess() == 1) {
                    App.showToast(getIntegralRewardAudtingEntity.getMsg());
                    Intent intent = new Intent(PushBonusDetailActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    App.showToast(getIntegralRewardAudtingEntity.getMsg());
                }
            }
        }, this);
        getIntegralRewardAudtingApi.setContent(string);
        // The reward id is read again from App, the same source initView used for the id inside
        // md5sign.
        getIntegralRewardAudtingApi.setRewardID(App.getInstance().getIntegerRewardCoinsID());
        getIntegralRewardAudtingApi.setType(type);
        getIntegralRewardAudtingApi.setName(stringName);
        // md5sign covers loginName and RewardID, which match the name and id set on this request.
        getIntegralRewardAudtingApi.setSign(md5sign);
        HttpManager.getInstance().doHttpDeal(getIntegralRewardAudtingApi);
    }
}
