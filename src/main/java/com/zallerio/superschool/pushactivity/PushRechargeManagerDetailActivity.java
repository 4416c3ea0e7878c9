/*
 * Shows one recharge record for review and lets the reviewer return, void or approve it. initView
 * sets the layout and title, then setMd5Data reads the login name and record id from App and signs
 * them once. initData asks the server for the record's detail, fills the text views, picks the
 * state label and review panel from the confirm flag and approval status, and lists the audit log.
 * The return, void and pass buttons all post that same signed name and record id, plus a type code
 * and the typed comment. On success the screen opens MainActivity and closes itself.
 */
package com.zallerio.superschool.pushactivity;

import android.content.Context;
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
import com.zallerio.superschool.api.GetRechargeManagerAutingApi;
import com.zallerio.superschool.api.GetRechargeManagerDetailApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetRechargeManagerAutingEntity;
import com.zallerio.superschool.entity.GetRechargeManagerDetailEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.MyListView;
import com.zallerio.superschool.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PushRechargeManagerDetailActivity extends Screen {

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

    /**
     * Login name from App; it goes into the signed string and is sent as the name parameter of
     * both requests.
     */
    private String stringName;

    private String stringSign;

    /**
     * Computed once in setMd5Data and sent unchanged by the detail and review requests, so it
     * covers only the name and record id, never the review type or comment.
     */
    private String stringMD5Sign;

    private Context context;

    /**
     * Backing list for the audit-log adapter; created empty in setMd5Data, filled in the detail
     * response, then wrapped by setListData.
     */
    private List<GetRechargeManagerDetailEntity.ResultBean.AuditLogListBean> auditLogListBeen;

    private CommonAdapter<GetRechargeManagerDetailEntity.ResultBean.AuditLogListBean> commonAdapter;

    /**
     * Id of the recharge record under review, read once from App; every request on this screen is
     * about this record.
     */
    private int topUpRecordid;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_recharge_manager_layout);
        // Writes the title through a bound field, so view binding must be in place by this point.
        textViewCommonClientTitlePush.setText("充值详情");
        // The request in getBonusCoinsData reads stringName, topUpRecordid and stringMD5Sign and
        // adds to auditLogListBeen, so this setup must run before it.
        setMd5Data();
    }

    public void setMd5Data() {
        context = this;
        stringName = App.getInstance().getUserName();
        topUpRecordid = App.getInstance().getRechargeMoneyID();
        // Request signature: upper-case MD5 of the parameters plus the shared key
        stringSign = "loginName=" + stringName + "&topUpRecordid=" + topUpRecordid + "&key=SIGN_KEY_PLACEHOLDER";
        // With login name u1 and record 42, the hashed text begins
        // loginName=u1&topUpRecordid=42&key=, and the hex digest is upper-cased before it is sent.
        stringMD5Sign = MD5Util.encrypt(stringSign).toUpperCase();
        auditLogListBeen = new ArrayList<>();
    }

    @Override
    protected void initData() {
        super.initData();
        getBonusCoinsData();
    }

    public void getBonusCoinsData() {
        GetRechargeManagerDetailApi api = new GetRechargeManagerDetailApi(new HttpOnNextListener<GetRechargeManagerDetailEntity>() {
            @Override
            public void onNext(GetRechargeManagerDetailEntity getRechargeManagerDetailEntity) {
                // Only success == 1 counts; any other value shows the server's msg and leaves
                // every view as it was.
                if (getRechargeManagerDetailEntity.getSuccess() == 1) {
                    // The "" + prefix turns numbers into text and turns a null value into the text
                    // "null", so setTextViewShowText never receives null.
                    setTextViewShowText(textViewRechargePerson, "" + getRechargeManagerDetailEntity.getResult().getCustomerName());
                    setTextViewShowText(textViewRechargeNumber, "" + getRechargeManagerDetailEntity.getResult().getCustomerTopUpRecord().getTop_up_amount());
                    setTextViewShowText(textViewRechargeBy, "" + getRechargeManagerDetailEntity.getResult().getCustomerTopUpRecord().getTop_up_mode());
                    setTextViewShowText(textViewStartTime, "" + getRechargeManagerDetailEntity.getResult().getCustomerTopUpRecord().getRemark4());
                    setTextViewShowText(textViewRechargeBeginPerson, "" + getRechargeManagerDetailEntity.getResult().getCustomerTopUpRecord().getTop_up_user());
                    setTextViewShowText(textViewRechargeRemark, "" + getRechargeManagerDetailEntity.getResult().getCustomerTopUpRecord().getRemark());
                    // When isComfirm is false the review panel is hidden whatever the status is;
                    // when it is true, both the label and the panel depend on getIs_approved.
                    if (getRechargeManagerDetailEntity.getResult().isComfirm()) {
                        // Statuses -1, 0 and 1 keep the panel visible so the reviewer can act; 3
                        // and 4 hide it. Any other value matches no case and leaves the label and
                        // the panel as they were.
                        switch (getRechargeManagerDetailEntity.getResult().getCustomerTopUpRecord().getIs_approved()) {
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
                        }
                    } else {
                        linearBonusCoinsReviewLayoutOutside.setVisibility(View.GONE);
                    }
                    isTextReviewInformationShow(getRechargeManagerDetailEntity.getResult().getAuditLogList().size(), getRechargeManagerDetailEntity.getResult().isComfirm(), textViewRechargeReviewInformation);
                    // An empty audit log hides the list and never creates an adapter.
                    if (getRechargeManagerDetailEntity.getResult().getAuditLogList().size() != 0) {
                        listViewBonusReviewInformation.setVisibility(View.VISIBLE);
                        for (int i = 0; i < getRechargeManagerDetailEntity.getResult().getAuditLogList().size(); i++) {
                            GetRechargeManagerDetailEntity.ResultBean.AuditLogListBean auditLogListBean = getRechargeManagerDetailEntity.getResult().getAuditLogList().get(i);
                            // Entries are appended to the shared list, which setListData then
                            // hands to a new adapter.
                            auditLogListBeen.add(auditLogListBean);
                        }
                        setListData();
                    } else {
                        listViewBonusReviewInformation.setVisibility(View.GONE);
                    }
                } else {
                    App.showToast(getRechargeManagerDetailEntity.getMsg());
                }
            }
        }, this);
        // The detail request sends the same name, record id and precomputed signature that the
        // review request uses later.
        api.setName(stringName);
        api.setSign(stringMD5Sign);
        api.setTopUpRecordid(topUpRecordid);
        // The reply comes back through onNext above rather than as a return value, so nothing
        // after this call can assume the detail is loaded.
        HttpManager.getInstance().doHttpDeal(api);
    }

    public void setListData() {
        // Each call builds a new adapter over auditLogListBeen with the item layout. setViewData
        // shows start_by, comments and app_time for each audit entry.
        commonAdapter = new CommonAdapter<GetRechargeManagerDetailEntity.ResultBean.AuditLogListBean>(context, auditLogListBeen, R.layout.item_integer_reward_recharge_info_layout) {
            @Override
            public void setViewData(ViewHolder viewHolder, GetRechargeManagerDetailEntity.ResultBean.AuditLogListBean data, int position) {
                TextView textViewItemIntegerRewardInfoPersonRight = (TextView) viewHolder.getView(R.id.text_view_item_integer_reward_info_person_right);
                TextView textViewItemIntegerRewardInfoTitleRight = (TextView) viewHolder.getView(R.id.text_view_item_integer_reward_info_title_right);
                TextView textViewItemIntegerRewardInfoTimeRight = (TextView) viewHolder.getView(R.id.text_view_item_integer_reward_info_time_right);
                PushRechargeManagerDetailActivity.this.setTextViewShowText(textViewItemIntegerRewardInfoPersonRight, "" + data.getStart_by());
                PushRechargeManagerDetailActivity.this.setTextViewShowText(textViewItemIntegerRewardInfoTitleRight, "" + data.getComments());
                PushRechargeManagerDetailActivity.this.setTextViewShowText(textViewItemIntegerRewardInfoTimeRight, "" + data.getApp_time());
            }
        };
        listViewBonusReviewInformation.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * One handler serves all four bound views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.text_view_bonus_back, R.id.text_view_bonus_waste, R.id.text_view_bonus_pass, R.id.relative_layout_common_back_push})
    public void onClick(View view) {
        String stringEditText;
        switch (view.getId()) {
            // Return sends type 0 and void sends type 2, and both need a non-empty comment. With
            // an empty box they only show a prompt and send nothing.
            case R.id.text_view_bonus_back:
                stringEditText = editTextBonusReviewContent.getText().toString();
                if (StringUtil.isEmpty(stringEditText)) {
                    App.showToast("请填写退回理由");
                } else {
                    sendAuting(0, stringEditText);
                }
                break;
            case R.id.text_view_bonus_waste:
                stringEditText = editTextBonusReviewContent.getText().toString();
                if (StringUtil.isEmpty(stringEditText)) {
                    App.showToast("请填写作废理由");
                } else {
                    sendAuting(2, stringEditText);
                }
                break;
            // Pass sends type 1 with whatever is in the box, even an empty comment.
            case R.id.text_view_bonus_pass:
                stringEditText = editTextBonusReviewContent.getText().toString();
                sendAuting(1, stringEditText);
                break;
            // The header back opens MainActivity and finishes this screen, rather than simply
            // returning to the previous one.
            case R.id.relative_layout_common_back_push:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }

    public void sendAuting(int type, String content) {
        // The server's msg is shown in both cases, but only success == 1 leaves the screen.
        GetRechargeManagerAutingApi api = new GetRechargeManagerAutingApi(new HttpOnNextListener<GetRechargeManagerAutingEntity>() {
            @Override
            public void onNext(GetRechargeManagerAutingEntity getRechargeManagerAutingEntity) {
                if (getRechargeManagerAutingEntity.getSuccess() == 1) {
                    App.showToast(getRechargeManagerAutingEntity.getMsg());
                    Intent intent = new Intent(context, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    App.showToast(getRechargeManagerAutingEntity.getMsg());
                }
            }
        }, this);
        // The comment and type differ from call to call, while the signature is the same value
        // computed in setMd5Data.
        api.setComment(content);
        api.setTopUpRecordid(topUpRecordid);
        api.setType(type);
        api.setName(stringName);
        api.setSign(stringMD5Sign);
        HttpManager.getInstance().doHttpDeal(api);
    }

}
