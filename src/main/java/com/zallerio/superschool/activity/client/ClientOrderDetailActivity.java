/*
 * Order detail for the order id held in App. initView adds a header for the order summary and
 * audit log, and a footer with an add-payment button. onResume then requests the order each time
 * the screen shows, so coming back from the payment or audit pages brings fresh amounts. A
 * successful response fills the header, binds the product list, and stores the product lines in
 * App for the add-payment page.
 */
package com.zallerio.superschool.activity.client;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetOrderMainInfoDetailApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.OrderMainInfoDetailEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.MyListView;
import com.zallerio.superschool.util.StringUtil;
import com.zallerio.superschool.util.net.DoubleUtils;

/**
 * 订单记录详情: 订单 App.getClientOrderID() 的主单、审核信息和商品; 未完成的订单(App.getIsCanAddMoneyInfo() == 1)可添加付款信息
 */
public class ClientOrderDetailActivity extends Screen {

    @BindView(R.id.relative_common_detail_title_bar_back)
    RelativeLayout relativeLayoutBack;
    @BindView(R.id.text_view_common_client_detail_title)
    TextView textViewCommonClientDetailTitle;
    //审批记录
    @BindView(R.id.text_view_common_client_detail_change)
    TextView textViewCommonClientDetailChange;
    @BindView(R.id.list_view_order_detail)
    ListView listViewOrderDetail;

    /**
     * Inflated once in initView and reused. show and setHeaderViewDataShow look up their fields
     * inside it, not in the activity layout.
     */
    private View headerView;
    private View footerView;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_client_order_detail_layout);
        textViewCommonClientDetailTitle.setText("订单记录详情");
        textViewCommonClientDetailChange.setText("审批记录");
        // Header and footer are added here, before any adapter; the list adapter is set only later
        // in setListViewData.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_list_view_order_detail_layout, null);
        listViewOrderDetail.addHeaderView(headerView);
        footerView = LayoutInflater.from(this).inflate(R.layout.footer_order_detail_add_money_layout, null);
        // Visibility is decided once from App.getIsCanAddMoneyInfo. Only the value 1 shows the
        // add-payment footer, and a later change to the flag is not picked up while this screen
        // exists.
        footerView.setVisibility(App.getInstance().getIsCanAddMoneyInfo() == 1 ? View.VISIBLE : View.GONE);
        footerView.findViewById(R.id.text_view_order_detail_add_money).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ClientOrderDetailActivity.this, AddMoneyInfoActivity.class));
            }
        });
        listViewOrderDetail.addFooterView(footerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData makes the request run on first show and again on
        // every return to this screen.
        getOrderDetailData();
    }

    @OnClick({R.id.relative_common_detail_title_bar_back, R.id.text_view_common_client_detail_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_common_detail_title_bar_back:
                finish();
                break;
            case R.id.text_view_common_client_detail_change:
                startActivity(new Intent(this, OrderCheckListDetailActivity.class));
                break;
        }
    }

    public void getOrderDetailData() {
        String username = App.getInstance().getUserName();
        int orderid = App.getInstance().getClientOrderID();
        GetOrderMainInfoDetailApi api = new GetOrderMainInfoDetailApi(new HttpOnNextListener<OrderMainInfoDetailEntity>() {
            @Override
            public void onNext(OrderMainInfoDetailEntity entity) {
                if (entity.getSuccess() != 1) {
                    App.showToast(entity.getMsg());
                    return;
                }
                // 添加付款信息一页列出这些商品
                App.getInstance().setProductListData(entity.getResult().getOrderSubInfo());
                setHeaderViewDataShow(entity.getResult());
                setListViewData(entity.getResult());
            }
        }, this);
        api.setLoginName(username);
        api.setOrderid(orderid);
        // The sign covers login name and order id in that order, so each order id needs its own
        // sign.
        api.setStrSign(MD5Util.encrypt("loginName=" + username + "&orderid=" + orderid + "&key=sl").toUpperCase());
        HttpManager.getInstance().doHttpDeal(api);
    }

    private void show(int id, String text) {
        ((TextView) headerView.findViewById(id)).setText(text);
    }

    /**
     * Turns an amount that arrives as a string into a double with StringUtil.StringToDouble, then
     * formats it with DoubleUtils.doubleTrans2. Numeric fields below skip the conversion and call
     * doubleTrans2 directly.
     */
    private static String money(String amount) {
        return DoubleUtils.doubleTrans2(StringUtil.StringToDouble(amount));
    }

    public void setHeaderViewDataShow(OrderMainInfoDetailEntity.ResultBean result) {
        OrderMainInfoDetailEntity.ResultBean.OrderMainInfoBean main = result.getOrderMainInfo();
        show(R.id.text_view_order_detail_remaining_unpaid, money(result.getWeiapp_by()));
        show(R.id.text_view_order_detail_have_pay_by_card, money(result.getCard_consume_amount()));
        show(R.id.text_view_order_detail_have_paid_cash, money(result.getCash_consume_amount()));
        show(R.id.text_view_order_detail_to_check_amount_of_card, money(result.getCard_consume_flow()));
        show(R.id.text_view_order_detail_to_check_cash, money(result.getCash_consume_flow()));
        // Appending "" turns a null field into the text "null" rather than throwing. The
        // limit-date row below is the only one that maps null to an empty string.
        show(R.id.text_view_order_detail_order_number, main.getRemark2() + "");
        show(R.id.text_view_order_detail_buy_date, main.getOrder_purchase_date() + "");
        show(R.id.text_view_order_detail_entry_date, main.getRemark4() + "");
        show(R.id.text_view_order_detail_sale_by_department, main.getOrder_place() + "");
        show(R.id.text_view_order_detail_order_total_price, DoubleUtils.doubleTrans2(main.getContract_amount()));
        show(R.id.text_view_order_detail_discount_price, DoubleUtils.doubleTrans2(main.getContract_amount_after()));
        show(R.id.text_view_order_detail_amount_receivable, DoubleUtils.doubleTrans2(main.getActual_amount()));
        show(R.id.text_view_order_detail_sales_man, main.getSalesmanname() + "");
        show(R.id.text_view_order_detail_total_coins, DoubleUtils.doubleTrans2(main.getIntegral_all()));
        show(R.id.text_view_order_detail_member_level_discount, money(main.getMember_level_discount()));
        show(R.id.text_view_order_detail_discount_numeric_null, money(main.getDiscount_scale()));
        show(R.id.text_view_order_detail_discount_amount, DoubleUtils.doubleTrans2(main.getPrivilege_amount()));
        show(R.id.text_view_order_detail_checker, main.getApp_by() + "");
        show(R.id.text_view_order_detail_entry_person, main.getEntry_people() + "");
        show(R.id.text_view_order_detail_early_reminder_time, main.getRemind_time() + "");
        show(R.id.text_view_order_detail_remark, main.getRemark() + "");
        show(R.id.text_view_order_detail_limit_date, main.getNext_trace_time() == null ? "" : main.getNext_trace_time());
        // The review-info label depends on the audit-log count and the confirm flag. A null
        // audit-log list would throw here, before the nested list is bound.
        isTextReviewInformationShow(result.getAuditLogList().size(), result.isConfirm(), (TextView) headerView.findViewById(R.id.text_view_checck_info));
        // The audit log sits in a MyListView nested inside the header, with an adapter of its own,
        // separate from the product list.
        MyListView myListView = (MyListView) headerView.findViewById(R.id.list_view_detail_check);
        myListView.setAdapter(new CommonAdapter<OrderMainInfoDetailEntity.ResultBean.AuditLogListBean>(this, result.getAuditLogList(), R.layout.item_integer_reward_recharge_info_layout) {
            @Override
            public void setViewData(ViewHolder helper, OrderMainInfoDetailEntity.ResultBean.AuditLogListBean item, int position) {
                helper.setText(item.getStart_by() + "", R.id.text_view_item_integer_reward_info_person_right);
                helper.setText(item.getComments() + "", R.id.text_view_item_integer_reward_info_title_right);
                helper.setText(item.getApp_time() + "", R.id.text_view_item_integer_reward_info_time_right);
            }
        });
    }

    /**
     * Each resume sets a new adapter over the product lines. Every row shows the name, quantity,
     * unit price, receivable amount, sent quantity and registered quantity.
     */
    public void setListViewData(OrderMainInfoDetailEntity.ResultBean result) {
        listViewOrderDetail.setAdapter(new CommonAdapter<OrderMainInfoDetailEntity.ResultBean.OrderSubInfoBean>(this, result.getOrderSubInfo(), R.layout.item_list_view_order_detail) {
            @Override
            public void setViewData(ViewHolder helper, OrderMainInfoDetailEntity.ResultBean.OrderSubInfoBean item, int position) {
                helper.setText(item.getOrderSubInfo_Buy_product() + "", R.id.text_view_item_product_name);
                helper.setText(item.getOrderSubInfo_quantity() + "", R.id.text_view_order_detail_product_number);
                helper.setText(DoubleUtils.doubleTrans2(item.getOrderSubInfo_unit_price()), R.id.text_view_order_detail_product_single_price);
                helper.setText(DoubleUtils.doubleTrans2(item.getOrderSubInfo_actual_amount()), R.id.text_view_order_detail_product_amount_receivable);
                helper.setText(item.getOrderSubInfo_sented_quantity() + "", R.id.text_view_order_detail_product_have_send_number);
                helper.setText(item.getOrderRealQuantityInfo_deposits_quantity() + "", R.id.text_view_order_detail_product_number_register);
            }
        });
    }
}
