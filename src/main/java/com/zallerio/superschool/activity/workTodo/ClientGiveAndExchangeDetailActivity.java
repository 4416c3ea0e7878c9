/*
 * Shows one points (integral) gift-or-exchange record and lets the user audit it. Setup fills the
 * record id, login name and request signature from App. A detail request then fills the header
 * fields, the state label, the audit log list and the product list, all from one response. The
 * back, pass and void buttons post an audit with the text typed in the review box and close the
 * screen once it succeeds. When the screen was opened with the "total" extra, a link to the
 * customer first loads that customer's discount and then opens the client detail screen with the
 * customer id taken from the detail response.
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
import com.zallerio.superschool.api.GetIntegralExchangeAutingapi;
import com.zallerio.superschool.api.GetIntegralExchangeDetailApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetCustomDiscountEntity;
import com.zallerio.superschool.entity.GetIntegralExchangeAutingEntity;
import com.zallerio.superschool.entity.GetIntegralExchangeDetailEntity;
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
 * Each field below is bound by ButterKnife to a view in activity_give_and_exchange_detail_layout,
 * so an id changed in the layout must be changed here too.
 */
public class ClientGiveAndExchangeDetailActivity extends Screen {

    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;
    @BindView(R.id.text_common_client_intent)
    TextView textViewIntent;

    @BindView(R.id.text_view_state_give_detail)
    TextView textViewState;
    @BindView(R.id.text_view_client_give_detail)
    TextView textViewClientGiveDetail;
    @BindView(R.id.text_view_date_give_detail)
    TextView textViewDateGiveDetail;
    @BindView(R.id.text_view_use_coins_give_detail)
    TextView textViewUseCoinsGiveDetail;


    @BindView(R.id.text_view_path_give_detail)
    TextView textViewPathGiveDetail;
    @BindView(R.id.text_view_add_time_give_detail)
    TextView textViewAddTimeGiveDetail;
    @BindView(R.id.text_view_sales_man_give_detail)
    TextView textViewSalesManGiveDetail;
    @BindView(R.id.text_view_check_person_give_detail)
    TextView textViewCheckPersonGiveDetail;
    @BindView(R.id.text_view_entry_person_give_detail)
    TextView textViewEntryPersonGiveDetail;
    @BindView(R.id.text_view_remark_give_detail)
    TextView textViewRemarkGiveDetail;

    @BindView(R.id.text_view_give_detail_review_information)
    TextView textViewGiveDetailReviewInformation;
    @BindView(R.id.list_view_give_detail_review_information)
    MyListView listViewGiveDetailReviewInformation;

    @BindView(R.id.linear_bonus_coins_review_layout_outside)
    LinearLayout linearBonusCoinsReviewLayoutOutside;

    /**
     * Its text is the audit comment for all three audit buttons; only back and void refuse an
     * empty comment.
     */
    @BindView(R.id.edit_text_give_detail_review_content)
    EditText editTextGiveDetailReviewContent;

    @BindView(R.id.text_view_give_detail_back)
    TextView textViewGiveDetailBack;
    @BindView(R.id.text_view_give_detail_pass)
    TextView textViewGiveDetailPass;
    @BindView(R.id.text_view_give_detail_waste)
    TextView textViewGiveDetailWaste;
    @BindView(R.id.text_view_product_information_give_detail)
    TextView textViewProductInformationGiveDetail;
    @BindView(R.id.list_view_product_information_give_detail)
    MyListView listViewProductInformationGiveDetail;

    /**
     * Id of the record shown, read from App in setMd5Data and sent with both the detail request
     * and the audit request.
     */
    private int giveid;
    private String name;
    private String stringSign;
    /**
     * Upper-case MD5 of the login-name string. The same value signs the detail, audit and discount
     * requests, so it must be built before any of them is sent.
     */
    private String stringMD5Sign;
    private Context context;
    /**
     * Holds the audit log rows. The audit adapter reads this list directly, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<GetIntegralExchangeDetailEntity.ResultBean.AuditLogListBean> auditLogListBeen;
    private List<GetIntegralExchangeDetailEntity.ResultBean.IntegralExchangeSubBean> productListBeen;

    private CommonAdapter<GetIntegralExchangeDetailEntity.ResultBean.AuditLogListBean> commonAdapter;
    private CommonAdapter<GetIntegralExchangeDetailEntity.ResultBean.IntegralExchangeSubBean> commonAdapterProduct;
    /**
     * Holds "null" when the "total" extra is missing, because string concatenation turns a null
     * into the text "null".
     */
    private String stringIntent;
    /**
     * Customer id from the last successful detail response. The discount request and the client
     * detail screen read it, and the link that triggers them is only wired after it is set.
     */
    private int customeId;

    @Override
    protected void initView() {
        super.initView();
        // The layout has to be inflated before the title view is given its text.
        setContentView(R.layout.activity_give_and_exchange_detail_layout);
        textViewCommonClientTitlePush.setText("赠送兑换详情");
        // Prepares the name, signature and empty lists that getBonusCoinsData relies on.
        setMd5Data();
    }

    /**
     * 设置md5算法
     */
    public void setMd5Data() {
        // Kept so the list adapters built inside callbacks get this activity as their context.
        context = this;
        name = App.getInstance().getUserName();
        giveid = App.getInstance().getGiveExchangeID();
        // The signed text has the form loginName=<name>&key=<key>, so a different user name gives
        // a different signature.
        stringSign = "loginName=" + name + "&key=" + "SIGN_KEY_PLACEHOLDER";
        // Upper-cased after hashing, so the hex digest is sent in capital letters.
        stringMD5Sign = MD5Util.encrypt(stringSign).toUpperCase();
        // Both lists are created here once. Later loads only clear and refill them, so the
        // adapters keep pointing at the same objects.
        auditLogListBeen = new ArrayList<>();
        productListBeen = new ArrayList<>();
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the detail request. Everything on screen except the title and the buttons comes
        // from its response.
        getBonusCoinsData();
    }

    /**
     * 获取赠送兑换数据
     */
    public void getBonusCoinsData() {
        // Cleared before each request, so calling this again replaces the rows instead of
        // appending duplicates.
        productListBeen.clear();
        auditLogListBeen.clear();
        GetIntegralExchangeDetailApi getIntegralExchangeDetailApi = new GetIntegralExchangeDetailApi(new HttpOnNextListener<GetIntegralExchangeDetailEntity>() {
            @Override
            public void onNext(GetIntegralExchangeDetailEntity getIntegralExchangeDetailEntity) {
                // A success value other than 1 shows the server message and leaves every field and
                // list untouched.
                if (getIntegralExchangeDetailEntity.getSuccess() == 1) {
                    // Saved before the link below is wired, so a click can never send a customer
                    // id that is still unset.
                    customeId = getIntegralExchangeDetailEntity.getResult().getIntegralExchange().getFk_customer();
                    Bundle bundle = getIntent().getExtras();
                    if (bundle != null) {
                        Bundle bundle1 = getIntent().getExtras();
                        // For example, an extra "total"="total" shows the customer link, while a
                        // missing extra gives "null" and leaves it hidden.
                        stringIntent = "" + bundle1.getString("total");
                        if (stringIntent.equals("total")) {
                            textViewIntent.setVisibility(View.VISIBLE);
                            textViewIntent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getCustomerDiscount();
                                }
                            });
                        }
                    }
                    // The points used go through DoubleUtils.doubleTrans2 instead of plain
                    // concatenation like the other fields.
                    textViewUseCoinsGiveDetail.setText(DoubleUtils.doubleTrans2(getIntegralExchangeDetailEntity.getResult().getIntegralExchange().getUse_integral()));
                    setTextViewShowText(textViewClientGiveDetail, "" + getIntegralExchangeDetailEntity.getResult().getCustomerName());
                    setTextViewShowText(textViewDateGiveDetail, "" + getIntegralExchangeDetailEntity.getResult().getIntegralExchange().getExchange_date());
                    setTextViewShowText(textViewPathGiveDetail, "" + getIntegralExchangeDetailEntity.getResult().getIntegralExchange().getExchange_place());
                    setTextViewShowText(textViewAddTimeGiveDetail, "" + getIntegralExchangeDetailEntity.getResult().getIntegralExchange().getAddtime());
                    setTextViewShowText(textViewSalesManGiveDetail, "" + getIntegralExchangeDetailEntity.getResult().getIntegralExchange().getSalesmanName());
                    setTextViewShowText(textViewCheckPersonGiveDetail, "" + getIntegralExchangeDetailEntity.getResult().getIntegralExchange().getApp_by());
                    setTextViewShowText(textViewEntryPersonGiveDetail, "" + getIntegralExchangeDetailEntity.getResult().getIntegralExchange().getAdduser());
                    setTextViewShowText(textViewRemarkGiveDetail, "" + getIntegralExchangeDetailEntity.getResult().getIntegralExchange().getRemark());
                    // Maps the record state to a label. The review panel can only be shown for -1
                    // (returned) and 0 (created), and is hidden for 1 (approved) and 3 (void).
                    switch (getIntegralExchangeDetailEntity.getResult().getIntegralExchange().getIs_finish()) {
                        case -1:
                            textViewState.setText("退回");
                            // If the result is not confirmable, the panel keeps whatever
                            // visibility it already had.
                            if (getIntegralExchangeDetailEntity.getResult().isComfirm() == true) {
                                linearBonusCoinsReviewLayoutOutside.setVisibility(View.VISIBLE);
                            }
                            break;
                        case 0:
                            textViewState.setText("建单");
                            if (getIntegralExchangeDetailEntity.getResult().isComfirm() == true) {
                                linearBonusCoinsReviewLayoutOutside.setVisibility(View.VISIBLE);
                            }
                            break;
                        case 1:
                            textViewState.setText("审批通过");
                            linearBonusCoinsReviewLayoutOutside.setVisibility(View.GONE);
                            break;
                        case 3:
                            textViewState.setText("作废");
                            linearBonusCoinsReviewLayoutOutside.setVisibility(View.GONE);
                            break;
                        // Any other state value leaves both the label and the panel as they were.
                        default:
                            break;

                    }

                    // Gets the log count and the confirm flag, so the review-information header
                    // can depend on both.
                    isTextReviewInformationShow(getIntegralExchangeDetailEntity.getResult().getAuditLogList().size(), getIntegralExchangeDetailEntity.getResult().isComfirm(), textViewGiveDetailReviewInformation);
                    // The log adapter is only built when the log has at least one row, so an empty
                    // log leaves the list with no adapter.
                    if (getIntegralExchangeDetailEntity.getResult().getAuditLogList().size() > 0) {
                        for (int i = 0; i < getIntegralExchangeDetailEntity.getResult().getAuditLogList().size(); i++) {
                            GetIntegralExchangeDetailEntity.ResultBean.AuditLogListBean auditLogListBean = getIntegralExchangeDetailEntity.getResult().getAuditLogList().get(i);
                            auditLogListBeen.add(auditLogListBean);
                        }
                        setListData();
                    }

                    // Shown without any check, even when the product list is empty.
                    listViewProductInformationGiveDetail.setVisibility(View.VISIBLE);

                    // Copies every product line into productListBeen, which the product adapter
                    // then reads.
                    for (int i = 0; i < getIntegralExchangeDetailEntity.getResult().getIntegralExchangeSub().size(); i++) {
                        GetIntegralExchangeDetailEntity.ResultBean.IntegralExchangeSubBean integralExchangeSubBean = getIntegralExchangeDetailEntity.getResult().getIntegralExchangeSub().get(i);
                        productListBeen.add(integralExchangeSubBean);
                    }

                    // Runs after the loop, so the adapter sees the complete list.
                    setListDataProduct();


                } else {
                    // Failures only show a toast and do not retry.
                    App.showToast(getIntegralExchangeDetailEntity.getMsg());
                }
            }
        }, this);
        // The request carries the login name and signature from setMd5Data and the record id.
        getIntegralExchangeDetailApi.setName(name);
        getIntegralExchangeDetailApi.setSign(stringMD5Sign);
        getIntegralExchangeDetailApi.setIeid(giveid);
        HttpManager.getInstance().doHttpDeal(getIntegralExchangeDetailApi);
    }

    /**
     * ListView数据设置
     */
    public void setListData() {
        // A new adapter is created on every call. Each row shows who started the step, the comment
        // and the approval time.
        commonAdapter = new CommonAdapter<GetIntegralExchangeDetailEntity.ResultBean.AuditLogListBean>(context, auditLogListBeen, R.layout.item_integer_reward_recharge_info_layout) {
            @Override
            public void setViewData(ViewHolder helper, GetIntegralExchangeDetailEntity.ResultBean.AuditLogListBean item, int position) {
                final TextView textViewPerson = helper.getView(R.id.text_view_item_integer_reward_info_person_right);
                final TextView textViewTitle = helper.getView(R.id.text_view_item_integer_reward_info_title_right);
                final TextView textViewTime = helper.getView(R.id.text_view_item_integer_reward_info_time_right);
                setTextViewShowText(textViewPerson, "" + item.getStart_by());
                setTextViewShowText(textViewTitle, "" + item.getComments());
                setTextViewShowText(textViewTime, "" + item.getApp_time());

            }
        };

        // Setting a new adapter already shows all rows. The extra notify call only refreshes the
        // same data again.
        listViewGiveDetailReviewInformation.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * ListView数据设置
     */
    public void setListDataProduct() {
        // Each product row shows the kind, unit price, total price, points needed, product and
        // quantity.
        commonAdapterProduct = new CommonAdapter<GetIntegralExchangeDetailEntity.ResultBean.IntegralExchangeSubBean>(context, productListBeen, R.layout.item_give_and_exchange_product_layout) {
            @Override
            public void setViewData(ViewHolder helper, GetIntegralExchangeDetailEntity.ResultBean.IntegralExchangeSubBean item, int position) {
                // 0 is shown as exchange and 1 as gift. Any other value leaves the recycled row's
                // kind text as it was.
                if (item.getIs_gift() == 0) {
                    helper.setText("兑换", R.id.text_view_item_give_is_give);
                } else if (item.getIs_gift() == 1) {
                    helper.setText("赠送", R.id.text_view_item_give_is_give);
                }

                //单价
                helper.setText(DoubleUtils.doubleTrans2(item.getUnit_price()), R.id.text_view_item_give_single_price);
                //总价
                helper.setText(DoubleUtils.doubleTrans2(item.getAll_price()), R.id.text_view_item_give_total_price);
                //赠送所需积币
                helper.setText(DoubleUtils.doubleTrans2(item.getAll_integral()), R.id.text_view_item_give_coins);

                // Product and quantity go through setTextViewShowText as strings built by
                // concatenation, so a null value arrives as "null".
                final TextView textViewBuyProduct = helper.getView(R.id.text_view_item_give_buy_product);
                final TextView textViewNumber = helper.getView(R.id.text_view_item_give_number);
                setTextViewShowText(textViewBuyProduct, "" + item.getIntegral_products());
                setTextViewShowText(textViewNumber, "" + item.getQuantity());

            }
        };

        // Attached on every detail load, replacing the previous product adapter.
        listViewProductInformationGiveDetail.setAdapter(commonAdapterProduct);
        commonAdapterProduct.notifyDataSetChanged();
    }


    /**
     * @param auditStatus 1通过  0 退回  2 作废
     */
    public void sendAuting(int auditStatus, String s) {
        // Sends the audit decision for giveid with comment s, signed with the same name and MD5 as
        // the detail request.
        GetIntegralExchangeAutingapi getIntegralExchangeAutingapi = new GetIntegralExchangeAutingapi(new HttpOnNextListener<GetIntegralExchangeAutingEntity>() {
            @Override
            public void onNext(GetIntegralExchangeAutingEntity getIntegralExchangeAutingEntity) {
                if (getIntegralExchangeAutingEntity.getSuccess() == 1) {
                    App.showToast(getIntegralExchangeAutingEntity.getMsg());
                    // The screen closes only on success. On failure it stays open so the user can
                    // change the comment and try again.
                    finish();
                } else {
                    App.showToast(getIntegralExchangeAutingEntity.getMsg());
                }
            }
        }, this);
        // The comment is sent as given; empty-text checks happen in onClick before this call.
        getIntegralExchangeAutingapi.setComment(s);
        getIntegralExchangeAutingapi.setIeid(giveid);
        getIntegralExchangeAutingapi.setType(auditStatus);
        getIntegralExchangeAutingapi.setName(name);
        getIntegralExchangeAutingapi.setSign(stringMD5Sign);
        HttpManager.getInstance().doHttpDeal(getIntegralExchangeAutingapi);
    }

    /**
     * One handler for the bound back button and the three audit buttons, chosen by view id.
     */
    @OnClick({R.id.relative_layout_common_back_push, R.id.text_view_give_detail_back, R.id.text_view_give_detail_pass, R.id.text_view_give_detail_waste})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_common_back_push:
                finish();
                break;
            case R.id.text_view_give_detail_back:
                // A return needs a reason: empty text shows a prompt and sends nothing; otherwise
                // type 0 is sent.
                String string = editTextGiveDetailReviewContent.getText().toString();
                if (StringUtil.isEmpty(string)) {
                    App.showToast("请填写退回理由");
                } else {
                    sendAuting(0, string);
                }
                break;
            case R.id.text_view_give_detail_pass:
                // Approval sends type 1 with whatever is in the box, including an empty string.
                sendAuting(1, editTextGiveDetailReviewContent.getText().toString());
                break;
            case R.id.text_view_give_detail_waste:
                // Voiding needs a reason just like returning, and sends type 2.
                String string1 = editTextGiveDetailReviewContent.getText().toString();
                if (StringUtil.isEmpty(string1)) {
                    App.showToast("请填写作废理由");
                } else {
                    sendAuting(2, string1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取客户折扣
     */
    public void getCustomerDiscount() {
        // Reached only from the customer link, which is wired after a successful detail load, so
        // customeId is already set.
        GetCustomDiscountApi getCustomDiscountApi = new GetCustomDiscountApi(new HttpOnNextListener<GetCustomDiscountEntity>() {
            @Override
            public void onNext(GetCustomDiscountEntity getCustomDiscountEntity) throws JSONException {
                if (getCustomDiscountEntity.getSuccess() == 1) {
                    // The discount is stored in App before the client screen opens, so that screen
                    // can read it from there.
                    App.getInstance().saveClientDiscountNumber(getCustomDiscountEntity.getResult());
                    // Opens the client detail for the customer of this record. Nothing is opened
                    // if the discount request fails.
                    ClientDetailActivity.getIntentToClientDetail(ClientGiveAndExchangeDetailActivity.this, customeId);
                } else {
                    App.showToast(getCustomDiscountEntity.getMsg());
                }
            }
        }, this);
        // Signed with the same login name and MD5 signature as the other two requests.
        getCustomDiscountApi.setUsername(name);
        getCustomDiscountApi.setSign(stringMD5Sign);
        getCustomDiscountApi.setUserId(customeId);
        HttpManager.getInstance().doHttpDeal(getCustomDiscountApi);
    }
}
