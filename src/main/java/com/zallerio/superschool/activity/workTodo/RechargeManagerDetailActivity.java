/*
 * Shows one recharge application and lets a reviewer send it back, void it or pass it. setMd5Data
 * reads the login name and record id from App and builds two request signatures. getBonusCoinsData
 * then fetches the record, fills the text views, picks the review panel's visibility from the
 * confirm flag and approval code, and loads the audit log list. onClick routes the three review
 * buttons to sendAuting, which closes the screen on success. When the "total" extra is present, a
 * link is also shown that calls getCustomerDiscount and opens the client detail screen.
 */
package com.zallerio.superschool.activity.workTodo;

import android.content.Context;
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
import com.zallerio.superschool.api.GetRechargeManagerAutingApi;
import com.zallerio.superschool.api.GetRechargeManagerDetailApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetCustomDiscountEntity;
import com.zallerio.superschool.entity.GetRechargeManagerAutingEntity;
import com.zallerio.superschool.entity.GetRechargeManagerDetailEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.MyListView;
import com.zallerio.superschool.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Description：充值申请详情
 */

public class RechargeManagerDetailActivity extends Screen {

    /**
     * These views are assigned by RechargeManagerDetailActivity_ViewBinding from the layout set in
     * initView. Each id must exist in that layout with the declared type, or binding fails.
     */
    @BindView(R.id.text_view_recharge_person)
    TextView textViewRechargePerson;
    @BindView(R.id.linear_layout_client_name)
    LinearLayout linearLayoutClientName;
    @BindView(R.id.text_view_recharge_number)
    TextView textViewRechargeNumber;
    @BindView(R.id.text_view_recharge_by)
    TextView textViewRechargeBy;
    @BindView(R.id.text_view_start_time)
    TextView textViewStartTime;
    @BindView(R.id.text_view_recharge_begin_person)
    TextView textViewRechargeBeginPerson;
    @BindView(R.id.text_view_recharge_remark)
    TextView textViewRechargeRemark;
    @BindView(R.id.text_view_recharge_state)
    TextView textViewRechargeState;
    @BindView(R.id.text_view_recharge_review_information)
    TextView textViewRechargeReviewInformation;
    @BindView(R.id.list_view_bonus_review_information)
    MyListView listViewBonusReviewInformation;
    /**
     * One comment box is shared by all three review buttons. Back and waste refuse an empty
     * comment, while pass sends whatever is there, even an empty string.
     */
    @BindView(R.id.edit_text_bonus_review_content)
    EditText editTextBonusReviewContent;
    @BindView(R.id.text_view_bonus_back)
    TextView textViewRechargeBack;
    @BindView(R.id.text_view_bonus_waste)
    TextView textViewRechargeWaste;
    @BindView(R.id.text_view_bonus_pass)
    TextView textViewRechargePass;
    @BindView(R.id.linear_bonus_coins_review_layout_outside)
    LinearLayout linearBonusCoinsReviewLayoutOutside;
    @BindView(R.id.linear_middle_bonus)
    LinearLayout linearMiddleBonus;
    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;
    @BindView(R.id.text_common_client_intent)
    TextView textViewIntent;

    /**
     * stringMD5Sign signs both the detail request and the review submission. stringIntent holds
     * the "total" extra as text.
     */
    private String stringName, stringSign, stringMD5Sign,stringIntent;
    private Context context;
    /**
     * Copied from App in setMd5Data. It keys both the detail request and the review submission, so
     * both act on the same record.
     */
    private int topUpRecordid;

    private CommonAdapter<GetRechargeManagerDetailEntity.ResultBean.AuditLogListBean> commonAdapter;
    /**
     * This is the adapter's backing list. It is created once in setMd5Data, and each successful
     * detail response appends to it.
     */
    private List<GetRechargeManagerDetailEntity.ResultBean.AuditLogListBean> auditLogListBeen;
    private String discountSign;
    /**
     * Set only from a successful detail response. getCustomerDiscount can run only after that,
     * because its click listener is installed in the same response.
     */
    private int customeId;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_recharge_manager_layout);

        textViewCommonClientTitlePush.setText("充值详情");

        // It must run before any request, since getBonusCoinsData and sendAuting read the name,
        // record id and signatures it stores.
        setMd5Data();

        getIntent().getExtras();
    }

    public void setMd5Data() {
        context = this;
        stringName = App.getInstance().getUserName();
        topUpRecordid = App.getInstance().getRechargeMoneyID();
        //充值详情加密
        stringSign = "loginName=" + stringName + "&topUpRecordid=" + topUpRecordid + "&key=" + "sl";

        // The hash is upper-cased. The same value is sent again by sendAuting, so it covers only
        // the name and record id, not the review type or comment.
        stringMD5Sign = MD5Util.encrypt(stringSign).toUpperCase();

        // The discount signature leaves out the record id and covers only the login name and key.
        discountSign=MD5Util.encrypt("loginName=" + stringName + "&key=" + "sl").toUpperCase();

        auditLogListBeen = new ArrayList<>();

    }

    @Override
    protected void initData() {
        super.initData();
        getBonusCoinsData();
    }

    /**
     * The request is sent with the name, signature and record id. Everything in onNext runs only
     * when the response's success code is 1; any other code only shows the server message.
     */
    public void getBonusCoinsData() {
        GetRechargeManagerDetailApi managerDetailApi = new GetRechargeManagerDetailApi(new HttpOnNextListener<GetRechargeManagerDetailEntity>() {
            @Override
            public void onNext(GetRechargeManagerDetailEntity managerDetailEntity) {
                if (managerDetailEntity.getSuccess() == 1) {
                    //获取ClientID
                    customeId=StringUtil.StringToInt(managerDetailEntity.getResult().getCustomerTopUpRecord().getRemark2());

                    Bundle bundle=getIntent().getExtras();
                    if (bundle!=null){
                        Bundle bundles=getIntent().getExtras();
                        // Prefixing "" turns a missing extra into the text "null", so equals never
                        // throws and the link stays hidden unless the extra is exactly "total".
                        stringIntent ="" + bundles.getString("total");
                        if (stringIntent.equals("total")){
                            textViewIntent.setVisibility(View.VISIBLE);
                            textViewIntent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getCustomerDiscount();
                                }
                            });
                        }
                    }

                    setTextViewShowText(textViewRechargePerson, "" + managerDetailEntity.getResult().getCustomerName());
                    setTextViewShowText(textViewRechargeNumber, "" + managerDetailEntity.getResult().getCustomerTopUpRecord().getTop_up_amount());
                    setTextViewShowText(textViewRechargeBy, "" + managerDetailEntity.getResult().getCustomerTopUpRecord().getTop_up_mode());
                    setTextViewShowText(textViewStartTime, "" + managerDetailEntity.getResult().getCustomerTopUpRecord().getRemark4());
                    setTextViewShowText(textViewRechargeBeginPerson, "" + managerDetailEntity.getResult().getCustomerTopUpRecord().getTop_up_user());
                    setTextViewShowText(textViewRechargeRemark, "" + managerDetailEntity.getResult().getCustomerTopUpRecord().getRemark());

                    //Remark-----is_Comfirm标记
                    boolean isComfirm = managerDetailEntity.getResult().isComfirm();
                    // When isComfirm is false the review panel is hidden whatever the approval
                    // code is, and the state text is left as the layout has it.
                    if (!isComfirm) {
                        linearBonusCoinsReviewLayoutOutside.setVisibility(View.GONE);
                    } else {
                        //Recharge_state------is_Approved---Code表
                        int recharge_state = managerDetailEntity.getResult().getCustomerTopUpRecord().getIs_approved();
                        // Codes -1, 0 and 1 show the review panel; 3 and 4 hide it. For example,
                        // code 3 sets the passed label and hides the buttons, so a settled record
                        // cannot be reviewed again.
                        switch (recharge_state) {
                            case -1:
                                textViewRechargeState.setText("退回中");
                                linearBonusCoinsReviewLayoutOutside.setVisibility(View.VISIBLE);
                                break;
                            case 0:
                                textViewRechargeState.setText("暂存中");
                                linearBonusCoinsReviewLayoutOutside.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                textViewRechargeState.setText("申请中");
                                linearBonusCoinsReviewLayoutOutside.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                textViewRechargeState.setText("审核通过");
                                linearBonusCoinsReviewLayoutOutside.setVisibility(View.GONE);
                                break;
                            case 4:
                                textViewRechargeState.setText("作废");
                                linearBonusCoinsReviewLayoutOutside.setVisibility(View.GONE);
                                break;
                            // Any other code, 2 included, changes neither the state text nor the
                            // panel visibility.
                            default:
                                break;
                        }
                    }

                    //AuditlogList-----审核情况的List集合
                    isTextReviewInformationShow(managerDetailEntity.getResult().getAuditLogList().size(),
                            managerDetailEntity.getResult().isComfirm(),
                            textViewRechargeReviewInformation);
                    // Entries are copied one by one into auditLogListBeen, and the adapter is
                    // built only when the server returned at least one entry.
                    if (managerDetailEntity.getResult().getAuditLogList().size() != 0) {
                        for (int i = 0; i < managerDetailEntity.getResult().getAuditLogList().size(); i++) {
                            GetRechargeManagerDetailEntity.ResultBean.AuditLogListBean auditLogListBean = managerDetailEntity.getResult().getAuditLogList().get(i);
                            auditLogListBeen.add(auditLogListBean);
                        }
                        setListData();
                    }
                } else {
                    App.showToast(managerDetailEntity.getMsg());
                }
            }
        }, this);
        managerDetailApi.setName(stringName);
        managerDetailApi.setSign(stringMD5Sign);
        managerDetailApi.setTopUpRecordid(topUpRecordid);
        HttpManager.getInstance().doHttpDeal(managerDetailApi);
    }

    //审核信息
    public void setListData() {
        // Each call builds a new adapter over auditLogListBeen. Every row shows the entry's
        // start_by, comments and app_time through setTextViewShowText.
        commonAdapter = new CommonAdapter<GetRechargeManagerDetailEntity.ResultBean.AuditLogListBean>(context,
                auditLogListBeen, R.layout.item_integer_reward_recharge_info_layout) {
            @Override
            public void setViewData(ViewHolder holder, GetRechargeManagerDetailEntity.ResultBean.AuditLogListBean set, int position) {
                TextView person = holder.getView(R.id.text_view_item_integer_reward_info_person_right);
                TextView title = holder.getView(R.id.text_view_item_integer_reward_info_title_right);
                TextView time = holder.getView(R.id.text_view_item_integer_reward_info_time_right);
                setTextViewShowText(person, "" + set.getStart_by());
                setTextViewShowText(title, "" + set.getComments());
                setTextViewShowText(time, "" + set.getApp_time());

            }
        };
        listViewBonusReviewInformation.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();

    }

    /**
     * The back container closes the screen. The three review buttons map to review types: back
     * sends 0, pass sends 1, waste sends 2.
     */
    @OnClick({R.id.text_view_bonus_back, R.id.text_view_bonus_waste, R.id.text_view_bonus_pass, R.id.relative_layout_common_back_push})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_common_back_push:
                finish();
                break;
            case R.id.text_view_bonus_back:
                String stringContentBack = editTextBonusReviewContent.getText().toString();
                if (StringUtil.isEmpty(stringContentBack)) {
                    App.showToast("请填写退回理由");
                    // Returning here skips the request and keeps the screen open so a reason can
                    // be typed.
                    return;
                } else {
                    sendAuting(0, stringContentBack);
                }

                break;
            case R.id.text_view_bonus_waste:
                String stringContentWaste = editTextBonusReviewContent.getText().toString();
                if (StringUtil.isEmpty(stringContentWaste)) {
                    App.showToast("请填写作废理由");
                    return;
                } else {
                    sendAuting(2, stringContentWaste);
                }

                break;
            case R.id.text_view_bonus_pass:
                String stringContentPass = editTextBonusReviewContent.getText().toString();
                // Pass has no empty check, so it can be submitted with no comment.
                sendAuting(1, stringContentPass);
                break;
        }
    }

    //提交审核结果
    public void sendAuting(int int_result, String stringContent) {
        // On success the server message is shown and the screen finishes. On failure only the
        // message is shown, and the screen stays open for another try.
        GetRechargeManagerAutingApi managerAutingApi = new GetRechargeManagerAutingApi(
                new HttpOnNextListener<GetRechargeManagerAutingEntity>() {
                    @Override
                    public void onNext(GetRechargeManagerAutingEntity autingEntity) {
                        if (autingEntity.getSuccess() == 1) {
                            App.showToast(autingEntity.getMsg());
                            finish();
                        } else {
                            App.showToast(autingEntity.getMsg());
                        }
                    }
                }, this);
        managerAutingApi.setComment(stringContent);
        managerAutingApi.setTopUpRecordid(topUpRecordid);
        // int_result is the 0, 1 or 2 chosen in onClick, not the approval code read in
        // getBonusCoinsData.
        managerAutingApi.setType(int_result);
        managerAutingApi.setName(stringName);
        managerAutingApi.setSign(stringMD5Sign);
        HttpManager.getInstance().doHttpDeal(managerAutingApi);
    }

    //获取客户折扣的折扣数字
    public void getCustomerDiscount(){
        // The request is signed with discountSign and sends customeId as the user id. On success
        // the returned discount is stored in App first, and only then does ClientDetailActivity
        // open for the same customeId.
        GetCustomDiscountApi discountApi=new GetCustomDiscountApi(
                new HttpOnNextListener<GetCustomDiscountEntity>() {
            @Override
            public void onNext(GetCustomDiscountEntity discountEntity) throws JSONException {
                if (discountEntity.getSuccess()==1){
                    App.getInstance().saveClientDiscountNumber(discountEntity.getResult());
                    ClientDetailActivity.getIntentToClientDetail(RechargeManagerDetailActivity.this,customeId);
                }else {
                    App.showToast(discountEntity.getMsg());
                }
            }
        },this);
        discountApi.setUsername(stringName);
        discountApi.setSign(discountSign);
        discountApi.setUserId(customeId);
        HttpManager.getInstance().doHttpDeal(discountApi);
    }
}
