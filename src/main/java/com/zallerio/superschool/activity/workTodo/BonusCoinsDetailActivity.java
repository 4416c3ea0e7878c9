/*
 * Shows one points-reward approval record and lets the user send it back, pass it or void it.
 * initView reads the login name and reward ID from App and builds three upper-cased MD5Util
 * signatures. initData then calls getBonusCoinsData, whose callback fills the text fields, picks
 * the status label, shows or hides the review panel and copies the audit log into auditLogListBeen
 * for setListData. Taps reach onClick, which checks the typed comment and calls sendAuting. The
 * optional intent link calls getCustomerDiscount, which needs the customeId that the detail
 * response stores.
 */
package com.zallerio.superschool.activity.workTodo;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.ClientDetailActivity;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetCustomDiscountApi;
import com.zallerio.superschool.api.GetIntegralRewardAudtingApi;
import com.zallerio.superschool.api.GetShowIntegralRewardApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetCustomDiscountEntity;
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

import org.json.JSONException;

/**
 * 描述：超级老师--待办审批--奖励积分审核详情
 */

public class BonusCoinsDetailActivity extends Screen {
    @BindView(R.id.text_common_client_intent)
    TextView textViewIntent;
    @BindView(R.id.text_view_bonus_coins)
    TextView textViewBonusCoins;
    @BindView(R.id.text_view_bonus_begin_time)
    TextView textViewBonusBeginTime;
    @BindView(R.id.text_view_bonus_approval_state)
    TextView textViewBonusApprovalState;
    @BindView(R.id.text_view_bonus_begin_person)
    TextView textViewBonusBeginPerson;
    @BindView(R.id.text_view_bonus_reward_reason)
    TextView textViewBonusRewardReason;
    @BindView(R.id.text_view_bonus_review_information)
    TextView textViewBonusReviewInformation;
    @BindView(R.id.list_view_bonus_review_information)
    MyListView listViewBonusReviewInformation;
    /**
     * One comment box serves all three actions; its text is read at tap time and sent as the audit
     * content.
     */
    @BindView(R.id.edit_text_bonus_review_content)
    EditText editTextBonusReviewContent;
    @BindView(R.id.text_view_bonus_back)
    TextView textViewBonusBack;
    @BindView(R.id.text_view_bonus_waste)
    TextView textViewBonusWaste;
    @BindView(R.id.text_view_bonus_pass)
    TextView textViewBonusPass;
    @BindView(R.id.text_view_bonus_client_name)    //客户名字
    TextView textViewBonusClientName;
    @BindView(R.id.linear_bonus_coins_review_layout_outside) //审批信息
    LinearLayout linearBonusCoinsReviewLayoutOutside;
    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;

    /**
     * Login name from App, embedded in every signature and sent with every request.
     */
    private String stringName;
    /**
     * Read once in initView; all three signature strings are built from this value at that moment.
     */
    private int integerRewardId;

    private CommonAdapter<GetShowIntegralRewardEntity.ResultBean.AuditLogListBean> commonAdapter;
    /**
     * Backing list for the audit-log adapter; created in initView so the detail callback can
     * append to it, and filled only on a successful response.
     */
    private List<GetShowIntegralRewardEntity.ResultBean.AuditLogListBean> auditLogListBeen;

    /**
     * Signature for sendAuting, built with the parameter name RewardID rather than
     * integralRewardId.
     */
    private String sign;//加密验证,退回拒绝申请审批
    private String md5sign;

    /**
     * Signature for the discount request, built from the login name alone.
     */
    private String discountSign;
    /**
     * Stays 0 until the detail response arrives; the link that reads it is only made visible in
     * that same callback.
     */
    private int customeId; //客户id
    private String stringSign; //验证字符串
    private String stringMD5Sign; //MD5加密之后的验证字符串
    /**
     * Text form of the "total" intent extra; decides whether the intent link is shown.
     */
    private String stringIntent;
    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_bonus_coins_detail_layout);
        textViewCommonClientTitlePush.setText("奖励积分详情");
        stringName = App.getInstance().getUserName();
        integerRewardId = App.getInstance().getIntegerRewardCoinsID();
        // Each signature is a query-style string ending in the key segment, hashed and
        // upper-cased; for login "t1" and ID 42 this one starts
        // "loginName=t1&integralRewardId=42&".
        stringSign = "loginName="+stringName+"&integralRewardId="+integerRewardId+"&key=SIGN_KEY_PLACEHOLDER";
        stringMD5Sign = MD5Util.encrypt(stringSign).toUpperCase();

        sign = "loginName="+stringName+"&RewardID="+integerRewardId+"&key=SIGN_KEY_PLACEHOLDER";
        md5sign  = MD5Util.encrypt(sign).toUpperCase();

        discountSign  = MD5Util.encrypt("loginName="+stringName+"&key=SIGN_KEY_PLACEHOLDER").toUpperCase();
        // Created here, before initData starts the request, so the response callback never appends
        // to a null list.
        auditLogListBeen = new ArrayList<>();
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the only detail request for this screen; every field below is filled
        // asynchronously when it answers.
        getBonusCoinsData();

    }

    /**
     * Sends the reward ID, login name and stringMD5Sign, then renders the reply in onNext; a
     * success value other than 1 only toasts the server message and leaves the screen unfilled.
     */
    public void getBonusCoinsData(){
        GetShowIntegralRewardApi getIntegralRewardDetailInfoApi = new GetShowIntegralRewardApi(new HttpOnNextListener<GetShowIntegralRewardEntity>() {
            @Override
            public void onNext(GetShowIntegralRewardEntity getShowIntegralRewardEntity) {
                if (getShowIntegralRewardEntity.getSuccess() == 1){
                    // Saved for getCustomerDiscount, which can only run after this point.
                    customeId = getShowIntegralRewardEntity.getResult().getIntegralReward().getFk_customerID();
                    Bundle bundle = BonusCoinsDetailActivity.this.getIntent().getExtras();
                    if (bundle != null){
                        Bundle bundle1 = BonusCoinsDetailActivity.this.getIntent().getExtras();
                        // Appending "" turns a missing extra into the text "null", so equals never
                        // meets null; for example, an absent extra gives "null" and the link is
                        // not made visible, and only the exact value "total" shows it.
                        stringIntent = bundle1.getString("total") + "";
                        if (stringIntent.equals("total")){
                            textViewIntent.setVisibility(View.VISIBLE);
                            textViewIntent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getCustomerDiscount();
                                }
                            });
                        }
                    }

                    // The reward amount goes through DoubleUtils.doubleTrans2 before display.
                    textViewBonusCoins.setText(DoubleUtils.doubleTrans2(getShowIntegralRewardEntity.getResult().getIntegralReward().getIntegral()) + "");
                    // Each + "" means a null value reaches setTextViewShowText as the text "null";
                    // remark1 fills the begin-time field.
                    setTextViewShowText(textViewBonusBeginTime,getShowIntegralRewardEntity.getResult().getIntegralReward().getRemark1() + "");
                    setTextViewShowText(textViewBonusBeginPerson,getShowIntegralRewardEntity.getResult().getIntegralReward().getEntry_people() + "");
                    setTextViewShowText(textViewBonusRewardReason,getShowIntegralRewardEntity.getResult().getIntegralReward().getReward_reason() + "");
                    setTextViewShowText(textViewBonusClientName,getShowIntegralRewardEntity.getResult().getCustomerName() + "");
                    // When isConfirm is false, the review panel is hidden whatever the status code
                    // says.
                    if (getShowIntegralRewardEntity.getResult().isConfirm()){//是否正在审批
                        String remark4 = getShowIntegralRewardEntity.getResult().getIntegralReward().getRemark4();//审核状态
                        int i = -1;
                        // Maps the remark4 status text to the cases below; "-1" becomes 2. Any
                        // other code leaves i at -1, which matches no case, so the label and panel
                        // stay as the layout set them.
                        switch (remark4) {
                            case "1":
                                i = 1;
                                break;
                            case "3":
                                i = 3;
                                break;
                            case "4":
                                i = 4;
                                break;
                            case "0":
                                i = 0;
                                break;
                            case "-1":
                                i = 2;
                                break;
                        }
                        // Codes 0, 1 and 2 keep the review panel visible so the record can still
                        // be acted on; 3 (passed) and 4 (voided) hide it.
                        switch (i) {
                            case 0:
                                linearBonusCoinsReviewLayoutOutside.setVisibility(View.VISIBLE);
                                textViewBonusApprovalState.setText("暂存中");
                                break;
                            case 1:
                                linearBonusCoinsReviewLayoutOutside.setVisibility(View.VISIBLE);
                                textViewBonusApprovalState.setText("申请中");
                                break;
                            case 2:
                                linearBonusCoinsReviewLayoutOutside.setVisibility(View.VISIBLE);
                                textViewBonusApprovalState.setText("退回中");
                                break;
                            case 3:
                                textViewBonusApprovalState.setText("审核通过");
                                linearBonusCoinsReviewLayoutOutside.setVisibility(View.GONE);
                                break;
                            case 4:
                                textViewBonusApprovalState.setText("作废");
                                linearBonusCoinsReviewLayoutOutside.setVisibility(View.GONE);
                                break;
                        }
                    }else {
                        linearBonusCoinsReviewLayoutOutside.setVisibility(View.GONE);
                    }
                    //处理审批信息显示
                    isTextReviewInformationShow(getShowIntegralRewardEntity.getResult().getAuditLogList().size(),
                            getShowIntegralRewardEntity.getResult().isConfirm(),textViewBonusReviewInformation);
                    // Entries are appended to the shared list in server order before the adapter
                    // is built; with an empty log setListData is never called and the list gets no
                    // adapter.
                    if (getShowIntegralRewardEntity.getResult().getAuditLogList().size() != 0){
                        for (int i = 0; i < getShowIntegralRewardEntity.getResult().getAuditLogList().size(); i ++){
                            GetShowIntegralRewardEntity.ResultBean.AuditLogListBean auditLogListBean =
                                    getShowIntegralRewardEntity.getResult().getAuditLogList().get(i);
                            auditLogListBeen.add(auditLogListBean);
                        }
                        setListData();
                    }
                }else {
                    App.showToast(getShowIntegralRewardEntity.getMsg());
                }

            }
        },BonusCoinsDetailActivity.this);

        // The detail request carries stringMD5Sign (integralRewardId form), not md5sign.
        getIntegralRewardDetailInfoApi.setStringSign(stringMD5Sign);
        getIntegralRewardDetailInfoApi.setIntegralRewardId(integerRewardId);
        getIntegralRewardDetailInfoApi.setStringLoginName(stringName);
        HttpManager.getInstance().doHttpDeal(getIntegralRewardDetailInfoApi);

    }

    /**
     * Builds a fresh adapter over auditLogListBeen each call; each row shows the entry's start_by,
     * comments and app_time through setTextViewShowText.
     */
    public void setListData(){
        commonAdapter = new CommonAdapter<GetShowIntegralRewardEntity.ResultBean.AuditLogListBean>
                (this,auditLogListBeen,R.layout.item_integer_reward_recharge_info_layout) {
            @Override
            public void setViewData(ViewHolder viewHolder, GetShowIntegralRewardEntity.ResultBean.AuditLogListBean data, int position) {
                TextView textViewItemRightPerson = (TextView) viewHolder.getView(R.id.text_view_item_integer_reward_info_person_right);
                TextView textViewItemRightTitle = (TextView) viewHolder.getView(R.id.text_view_item_integer_reward_info_title_right);
                TextView textViewItemRightTime = (TextView) viewHolder.getView(R.id.text_view_item_integer_reward_info_time_right);

                setTextViewShowText(textViewItemRightPerson,data.getStart_by() + "");
                setTextViewShowText(textViewItemRightTitle,data.getComments() + "");
                setTextViewShowText(textViewItemRightTime,data.getApp_time() + "");
            }
        };
        listViewBonusReviewInformation.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * Back and void refuse an empty comment, toasting a prompt and leaving the switch before any
     * request; pass sends whatever is typed, including nothing.
     */
    @OnClick({R.id.text_view_bonus_back, R.id.text_view_bonus_pass, R.id.text_view_bonus_waste,R.id.relative_layout_common_back_push})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_view_bonus_back://退回
                String stringMessageBack = editTextBonusReviewContent.getText().toString();
                if (StringUtil.isEmpty(stringMessageBack)){
                    App.showToast("请填写退回理由");
                    break;
                }
                // Type 0 means send back.
                sendAuting(0,stringMessageBack);
                break;
            case R.id.text_view_bonus_pass://通过

                String stringMessagePass = editTextBonusReviewContent.getText().toString();
                // Type 1 means pass; no comment check here.
                sendAuting(1,stringMessagePass);
                break;
            case R.id.text_view_bonus_waste://作废
                String stringMessageWasteBack = editTextBonusReviewContent.getText().toString();
                if (StringUtil.isEmpty(stringMessageWasteBack)){
                    App.showToast("请填写作废理由");
                    break;
                }
                // Type 2 means void.
                sendAuting(2,stringMessageWasteBack);
                break;
            case R.id.relative_layout_common_back_push:
                // The header back area closes the screen without sending anything.
                finish();
                break;
        }
    }

    /**
     * 功能：审批，type:0:退回；1：通过；2：作废
     */
    public void sendAuting(int type,String content){

        // On success the server message is toasted and the screen closes; on failure only the
        // message is shown, so the user can retry.
        GetIntegralRewardAudtingApi getIntegralRewardAudtingApi = new GetIntegralRewardAudtingApi(new HttpOnNextListener<GetIntegralRewardAudtingEntity>() {
            @Override
            public void onNext(GetIntegralRewardAudtingEntity getIntegralRewardAudtingEntity) {
                if (getIntegralRewardAudtingEntity.getSuccess() == 1){
                    App.showToast(getIntegralRewardAudtingEntity.getMsg());
                    BonusCoinsDetailActivity.this.finish();
                }else {
                    App.showToast(getIntegralRewardAudtingEntity.getMsg());
                }
            }
        },BonusCoinsDetailActivity.this);

        getIntegralRewardAudtingApi.setContent(content);
        // The reward ID is read from App again at send time, while md5sign was built from the
        // value read in initView.
        getIntegralRewardAudtingApi.setRewardID(App.getInstance().getIntegerRewardCoinsID());
        getIntegralRewardAudtingApi.setType(type);
        getIntegralRewardAudtingApi.setName(stringName);
        getIntegralRewardAudtingApi.setSign(md5sign);

        HttpManager.getInstance().doHttpDeal(getIntegralRewardAudtingApi);
    }

    /**
     * On success the discount result is stored through App.saveClientDiscountNumber before the
     * client detail screen for customeId is opened, so that screen starts after the value is
     * saved.
     */
    public void getCustomerDiscount() {
        GetCustomDiscountApi getGetCustomDiscountApi = new GetCustomDiscountApi(new HttpOnNextListener<GetCustomDiscountEntity>() {

            @Override
            public void onNext(GetCustomDiscountEntity getCustomDiscountEntity) throws JSONException {
                if (getCustomDiscountEntity.getSuccess() == 1) {
                    App.getInstance().saveClientDiscountNumber(getCustomDiscountEntity.getResult());
                    ClientDetailActivity.getIntentToClientDetail(BonusCoinsDetailActivity.this, customeId);
                }else {
                    App.showToast(getCustomDiscountEntity.getMsg());
                }
            }

        }, this);

        getGetCustomDiscountApi.setUsername(stringName);
        getGetCustomDiscountApi.setSign(discountSign);
        // The customer ID from the detail response is sent as the user ID.
        getGetCustomDiscountApi.setUserId(customeId);
        HttpManager.getInstance().doHttpDeal(getGetCustomDiscountApi);
    }
}
