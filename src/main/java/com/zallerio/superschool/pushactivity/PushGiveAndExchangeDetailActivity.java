/*
 * Shows one points exchange or gift record opened from a push notification, and lets the reviewer
 * send it back, void it or approve it. setMd5Data reads the login name and the record id from App,
 * builds the request sign, and creates the two row lists that getBonusCoinsData clears and fills.
 * getBonusCoinsData fetches the record, writes its fields into the bound text views, shows or
 * hides the review panel by state, and hands the audit log and product rows to setListData and
 * setListDataProduct. onClick turns the three review buttons into a sendAuting call with a review
 * type, and on success returns to MainActivity.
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
import com.zallerio.superschool.api.GetIntegralExchangeAutingapi;
import com.zallerio.superschool.api.GetIntegralExchangeDetailApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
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

/**
 * 接收推送并且跳转的赠送兑换详情
 */

public class PushGiveAndExchangeDetailActivity extends Screen {

    /**
     * Product rows backing commonAdapterProduct; created once in setMd5Data, then cleared and
     * refilled on every fetch.
     */
    private List<GetIntegralExchangeDetailEntity.ResultBean.IntegralExchangeSubBean> productListBeen;
    /**
     * Audit log rows backing commonAdapter; like productListBeen, it is reused across fetches
     * rather than recreated.
     */
    private List<GetIntegralExchangeDetailEntity.ResultBean.AuditLogListBean> auditLogListBeen;
    /**
     * Rebuilt by every setListDataProduct call, so only the latest instance is attached to the
     * list view.
     */
    private CommonAdapter<GetIntegralExchangeDetailEntity.ResultBean.IntegralExchangeSubBean> commonAdapterProduct;
    private CommonAdapter<GetIntegralExchangeDetailEntity.ResultBean.AuditLogListBean> commonAdapter;
    private Context context;
    /**
     * Record id taken from App; it goes out as ieid both in the detail request and in every review
     * request.
     */
    private int giveid;
    /**
     * Upper-cased MD5 of stringSign, sent as the sign with every request this screen makes.
     */
    private String stringMD5Sign;
    private String name;
    private String stringSign;
    /**
     * The annotated view fields are assigned by PushGiveAndExchangeDetailActivity_ViewBinding and
     * set back to null by its unbind.
     */
    @BindView(R.id.text_view_client_give_detail)
    TextView textViewClientGiveDetail;
    @BindView(R.id.text_view_date_give_detail)
    TextView textViewDateGiveDetail;
    @BindView(R.id.text_view_path_give_detail)
    TextView textViewPathGiveDetail;
    @BindView(R.id.text_view_add_time_give_detail)
    TextView textViewAddTimeGiveDetail;
    @BindView(R.id.text_view_sales_man_give_detail)
    TextView textViewSalesManGiveDetail;
    @BindView(R.id.text_view_use_coins_give_detail)
    TextView textViewUseCoinsGiveDetail;
    @BindView(R.id.text_view_check_person_give_detail)
    TextView textViewCheckPersonGiveDetail;
    @BindView(R.id.text_view_entry_person_give_detail)
    TextView textViewEntryPersonGiveDetail;
    @BindView(R.id.text_view_state_give_detail)
    TextView textViewState;
    @BindView(R.id.text_view_remark_give_detail)
    TextView textViewRemarkGiveDetail;
    @BindView(R.id.text_view_product_information_give_detail)
    TextView textViewProductInformationGiveDetail;
    @BindView(R.id.list_view_product_information_give_detail)
    MyListView listViewProductInformationGiveDetail;
    @BindView(R.id.text_view_give_detail_review_information)
    TextView textViewGiveDetailReviewInformation;
    @BindView(R.id.list_view_give_detail_review_information)
    MyListView listViewGiveDetailReviewInformation;
    /**
     * Reason text for the review; back and void refuse to send while it is empty, while pass sends
     * it as is.
     */
    @BindView(R.id.edit_text_give_detail_review_content)
    EditText editTextGiveDetailReviewContent;
    @BindView(R.id.text_view_give_detail_back)
    TextView textViewGiveDetailBack;
    @BindView(R.id.text_view_give_detail_waste)
    TextView textViewGiveDetailWaste;
    @BindView(R.id.text_view_give_detail_pass)
    TextView textViewGiveDetailPass;
    /**
     * Wraps the review controls; it is shown only when the result is comfirm and is_finish is -1
     * or 0.
     */
    @BindView(R.id.linear_bonus_coins_review_layout_outside)
    LinearLayout linearBonusCoinsReviewLayoutOutside;
    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_give_and_exchange_detail_layout);
        textViewCommonClientTitlePush.setText("赠送兑换详情");

        // This must run before getBonusCoinsData, which clears the lists and sends the name and
        // sign created here; with null lists the first clear() would throw.
        setMd5Data();

    }

    /**
     * The sign string is "loginName=" plus the user name plus a fixed key suffix; for a user "amy"
     * it begins "loginName=amy&key=". Its MD5 is upper-cased so that every later request carries
     * the same value.
     */
    public void setMd5Data() {
        context = PushGiveAndExchangeDetailActivity.this;
        name = App.getInstance().getUserName();
        giveid = App.getInstance().getGiveExchangeID();
        stringSign = "loginName=" + name + "&key=YOUR_SIGN_KEY";
        stringMD5Sign = MD5Util.encrypt(stringSign).toUpperCase();
        // The lists are made here once; fetches and adapters share these same instances.
        auditLogListBeen = new ArrayList<>();
        productListBeen = new ArrayList<>();
    }

    @Override
    protected void initData() {
        super.initData();
        getBonusCoinsData();
    }

    /**
     * Clears both lists, then sends the detail request; the response callback fills the views and
     * rebuilds both adapters.
     */
    public void getBonusCoinsData() {
        // Clearing up front keeps a repeated fetch from appending duplicate rows onto the rows of
        // the previous response.
        productListBeen.clear();
        auditLogListBeen.clear();
        GetIntegralExchangeDetailApi api = new GetIntegralExchangeDetailApi(new HttpOnNextListener<GetIntegralExchangeDetailEntity>() {
            @Override
            public void onNext(GetIntegralExchangeDetailEntity integralExchangeDetailEntity) {
                // Only success 1 fills the screen; any other value just toasts the server message
                // and leaves the views as they were.
                if (integralExchangeDetailEntity.getSuccess() == 1) {
                    textViewUseCoinsGiveDetail.setText(DoubleUtils.doubleTrans2(integralExchangeDetailEntity.getResult().getIntegralExchange().getUse_integral()));
                    // Prefixing "" turns any value into text, so a null customer name arrives as
                    // the four characters "null".
                    setTextViewShowText(textViewClientGiveDetail, "" + integralExchangeDetailEntity.getResult().getCustomerName());
                    setTextViewShowText(textViewDateGiveDetail, "" + integralExchangeDetailEntity.getResult().
                            getIntegralExchange().getExchange_date());
                    setTextViewShowText(textViewPathGiveDetail, "" + integralExchangeDetailEntity.getResult().
                            getIntegralExchange().getExchange_place());
                    setTextViewShowText(textViewAddTimeGiveDetail, "" + integralExchangeDetailEntity.getResult().
                            getIntegralExchange().getAddtime());
                    setTextViewShowText(textViewSalesManGiveDetail, "" + integralExchangeDetailEntity.getResult().
                            getIntegralExchange().getSalesmanName());
                    setTextViewShowText(textViewCheckPersonGiveDetail, "" + integralExchangeDetailEntity.getResult().
                            getIntegralExchange().getApp_by());
                    setTextViewShowText(textViewEntryPersonGiveDetail, "" + integralExchangeDetailEntity.getResult().
                            getIntegralExchange().getAdduser());
                    setTextViewShowText(textViewRemarkGiveDetail, "" + integralExchangeDetailEntity.getResult().
                            getIntegralExchange().getRemark());
                    // The state label is set only when comfirm is true: -1 and 0 keep the review
                    // panel visible, while 1 and 3 hide it. For a value such as 2, neither the
                    // label nor the panel visibility is changed. When comfirm is false, the panel
                    // is hidden and the label is not written.
                    if (integralExchangeDetailEntity.getResult().isComfirm() == true) {
                        switch (integralExchangeDetailEntity.getResult().getIntegralExchange().
                                getIs_finish()) {
                            case -1:
                                textViewState.setText("退回");
                                linearBonusCoinsReviewLayoutOutside.setVisibility(View.VISIBLE);
                                break;
                            case 0:
                                textViewState.setText("建单");
                                linearBonusCoinsReviewLayoutOutside.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                textViewState.setText("审批通过");
                                linearBonusCoinsReviewLayoutOutside.setVisibility(View.GONE);
                                break;
                            case 3:
                                textViewState.setText("作废");
                                linearBonusCoinsReviewLayoutOutside.setVisibility(View.GONE);
                                break;
                        }
                    } else {
                        linearBonusCoinsReviewLayoutOutside.setVisibility(View.GONE);
                    }
//                ----------------------------------------------------
//                审核内容区域
                    isTextReviewInformationShow(integralExchangeDetailEntity.
                                    getResult().getAuditLogList().size(),
                            integralExchangeDetailEntity.getResult().isComfirm(),
                            textViewGiveDetailReviewInformation);
                    // A non-empty audit log is copied row by row into auditLogListBeen before the
                    // adapter is built over it; an empty log hides the list.
                    if (integralExchangeDetailEntity.getResult().getAuditLogList().size() != 0) {
                        listViewGiveDetailReviewInformation.setVisibility(View.VISIBLE);
                        for (int i = 0; i < integralExchangeDetailEntity.getResult().getAuditLogList().size(); i++) {
                            GetIntegralExchangeDetailEntity.ResultBean.AuditLogListBean bean = integralExchangeDetailEntity.getResult().getAuditLogList().get(i);
                            auditLogListBeen.add(bean);
                        }
                        setListData();
                    } else {
                        listViewGiveDetailReviewInformation.setVisibility(View.GONE);
                    }

//                -------------------------------
//                产品信息
//                是否有列表
                    if (integralExchangeDetailEntity.getResult().getIntegralExchangeSub().size() != 0) {
                        listViewProductInformationGiveDetail.setVisibility(View.VISIBLE);
                        for (int i = 0; i < integralExchangeDetailEntity.getResult().getIntegralExchangeSub().size(); i++) {
                            GetIntegralExchangeDetailEntity.ResultBean.IntegralExchangeSubBean bean = integralExchangeDetailEntity.getResult().getIntegralExchangeSub().get(i);
                            productListBeen.add(bean);
                        }
                        setListDataProduct();
                    } else {
                        listViewProductInformationGiveDetail.setVisibility(View.GONE);
                    }
                } else {
                    // On failure the server message is the only feedback, and the screen keeps
                    // whatever it showed before.
                    App.showToast(integralExchangeDetailEntity.getMsg());
                }
            }
        }, this);
        // The detail request carries the login name, the sign from setMd5Data and the record id.
        api.setName(name);
        api.setSign(stringMD5Sign);
        api.setIeid(giveid);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Builds a new adapter over auditLogListBeen; each row shows start_by, comments and app_time,
     * each passed through setTextViewShowText.
     */
    public void setListData() {
        commonAdapter = new CommonAdapter<GetIntegralExchangeDetailEntity.ResultBean.AuditLogListBean>(context, auditLogListBeen,
                R.layout.item_integer_reward_recharge_info_layout) {
            @Override
            public void setViewData(ViewHolder helper, GetIntegralExchangeDetailEntity.ResultBean.AuditLogListBean item, int position) {
                TextView textViewUserNameRight = (TextView) helper.getView(R.id.text_view_item_integer_reward_info_person_right);
                TextView textViewProductRight = (TextView) helper.getView(R.id.text_view_item_integer_reward_info_title_right);
                TextView textViewTotalPriceRight = (TextView) helper.getView(R.id.text_view_item_integer_reward_info_time_right);

                setTextViewShowText(textViewUserNameRight, "" + item.getStart_by());
                setTextViewShowText(textViewProductRight, "" + item.getComments());
                setTextViewShowText(textViewTotalPriceRight, "" + item.getApp_time());


            }

        };
        listViewGiveDetailReviewInformation.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a new adapter over productListBeen for the product list.
     */
    public void setListDataProduct() {
        commonAdapterProduct = new CommonAdapter<GetIntegralExchangeDetailEntity.ResultBean.IntegralExchangeSubBean>(context, productListBeen,
                R.layout.item_give_and_exchange_product_layout) {
            @Override
            public void setViewData(ViewHolder helper, GetIntegralExchangeDetailEntity.ResultBean.IntegralExchangeSubBean item, int position) {
                // is_gift 0 labels the row as an exchange and 1 as a gift; any other value sets
                // nothing on that label.
                if (item.getIs_gift() == 0) {
                    helper.setText("兑换", R.id.text_view_item_give_is_give);
                } else if (item.getIs_gift() == 1) {
                    helper.setText("赠送", R.id.text_view_item_give_is_give);
                }
                // Unit price, total price and total integral each go through
                // DoubleUtils.doubleTrans2 before display.
                helper.setText(DoubleUtils.doubleTrans2(item.getUnit_price()), R.id.text_view_item_give_single_price);
                helper.setText(DoubleUtils.doubleTrans2(item.getAll_price()), R.id.text_view_item_give_total_price);
                helper.setText(DoubleUtils.doubleTrans2(item.getAll_integral()), R.id.text_view_item_give_coins);
                TextView textViewProduct = (TextView) helper.getView(R.id.text_view_item_give_buy_product);
                TextView textViewNumber = (TextView) helper.getView(R.id.text_view_item_give_number);
                setTextViewShowText(textViewProduct, "" + item.getIntegral_products());
                setTextViewShowText(textViewNumber, "" + item.getQuantity());
            }
        };
        listViewProductInformationGiveDetail.setAdapter(commonAdapterProduct);
        commonAdapterProduct.notifyDataSetChanged();
    }

    /**
     * Sends one review action for giveid: onClick passes 0 for send back, 1 for approve and 2 for
     * void. On success it toasts, opens MainActivity and finishes this screen. On failure it only
     * toasts, so the reviewer stays here and can try again.
     */
    public void sendAuting(int i, String content) {
        GetIntegralExchangeAutingapi autingapi = new GetIntegralExchangeAutingapi(new HttpOnNextListener<GetIntegralExchangeAutingEntity>() {
            @Override
            public void onNext(GetIntegralExchangeAutingEntity giveAutingEntity) {
                if (giveAutingEntity.getSuccess() == 1) {
                    App.showToast(giveAutingEntity.getMsg());
                    Intent intentList = new Intent(context, MainActivity.class);
                    startActivity(intentList);
                    finish();
                } else {
                    App.showToast(giveAutingEntity.getMsg());
                }
            }
        }, this);
        autingapi.setComment(content);
        autingapi.setIeid(giveid);
        autingapi.setType(i);
        autingapi.setName(name);
        autingapi.setSign(stringMD5Sign);
        HttpManager.getInstance().doHttpDeal(autingapi);
    }

//    返回按钮，作废按钮，驳回按钮，通过按钮
    @OnClick({R.id.text_view_give_detail_back, R.id.text_view_give_detail_waste,
            R.id.text_view_give_detail_pass, R.id.relative_layout_common_back_push})
    public void onClick(View view) {
        // Handles the four views bound in PushGiveAndExchangeDetailActivity_ViewBinding; each case
        // matches one of the ids listed in the annotation.
        switch (view.getId()) {
            case R.id.text_view_give_detail_back: {
                String content = editTextGiveDetailReviewContent.getText().toString();
                // A reason is required before sending back; when it is empty the method returns
                // after a toast and no request is made.
                if (StringUtil.isEmpty(content)) {
                    App.showToast("请填写退回理由");
                    return;
                } else {
                    sendAuting(0, content);
                }
            }
                break;
            case R.id.text_view_give_detail_waste: {
                String content = editTextGiveDetailReviewContent.getText().toString();
                // Voiding requires a reason in the same way.
                if (StringUtil.isEmpty(content)) {
                    App.showToast("请填写作废理由");
                    return;
                } else {
                    sendAuting(2, content);
                }
            }
                break;
            case R.id.text_view_give_detail_pass: {
                // Approval skips the empty check, so an empty comment is sent as "".
                sendAuting(1, editTextGiveDetailReviewContent.getText().toString());
            }
            break;
            // The header back area does not simply close this screen: it opens MainActivity and
            // then finishes.
            case R.id.relative_layout_common_back_push:
//                跳转到主界面
                Intent intent = new Intent(PushGiveAndExchangeDetailActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }
}
