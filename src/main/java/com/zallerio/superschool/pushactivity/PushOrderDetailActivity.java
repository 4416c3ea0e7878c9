/*
 * Shows one order's details: a header with payment totals, order fields and an audit log, and
 * under it a list of the order's product lines, each with a panel that opens and closes. initView
 * reads the order id and user name from App and signs them. initData inflates the header, caches
 * its views in setHeaderData, adds the header to the ListView and sends the request. On a
 * successful response, setHeaderViewDataShow fills the header and audit log, then the product
 * lines are copied into dataOrderDetail and setListViewData binds them. The callback writes to the
 * cached header views, so setHeaderData must run before getOrderDetailData.
 */
package com.zallerio.superschool.pushactivity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.MainActivity;
import com.zallerio.superschool.activity.client.OrderCheckListDetailActivity;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情界面
 */

public class PushOrderDetailActivity extends Screen {

    /**
     * ButterKnife fills these four fields from the layout. Clicks on the back area and on the
     * change text are sent to onClick.
     */
    @BindView(R.id.relative_common_detail_title_bar_back)
    RelativeLayout relativeLayoutBack;
    //标题
    @BindView(R.id.text_view_common_client_detail_title)
    TextView textViewCommonClientDetailTitle;
    //蓝条区域的  审批列表
    @BindView(R.id.text_view_common_client_detail_change)
    TextView textViewCommonClientDetailChange;
    //整个的ListView
    @BindView(R.id.list_view_order_detail)
    ListView listViewOrderDetail;

    /**
     * Login name and request signature. Both are set once in initView and sent unchanged with the
     * order-detail request.
     */
    private String username;
    private String sign;
    /**
     * Product lines of the order, bound to the main ListView. They are filled only by a successful
     * response and never cleared, so each such response appends to what is already here.
     */
    private List<OrderMainInfoDetailEntity.ResultBean.OrderSubInfoBean> dataOrderDetail;
    /**
     * Header inflated in initData. It holds every header TextView and the nested audit list, and
     * it sits above the product rows.
     */
    private View headerView;
    private View footerView;
    /**
     * Order id read from App in initView. It is both hashed into sign and sent as its own request
     * parameter.
     */
    private int orderid;
    /**
     * Audit log entries behind the header's nested list. Like dataOrderDetail, this list is
     * appended to on each successful response.
     */
    private List<OrderMainInfoDetailEntity.ResultBean.AuditLogListBean> auditLogListBeen;
    /**
     * Nested list inside the header that shows the audit log. setHeaderData finds it, and it stays
     * without an adapter when a response has no log entries.
     */
    private MyListView myListView;
    private boolean isPull = true;
    //====================header上的数据====================
    //剩余未付款
    private TextView textViewOrderDetailRemainingUnpaid;
    //已次卡付款
    private TextView textViewOrderDetailHavePayByCard;
    //已现金付款
    private TextView textViewOrderDetailHavePaidCash;
    //待审核次卡金额
    private TextView textViewOrderDetailToCheckAmountOfCard;
    //待审核现金
    private TextView textViewOrderDetailToCheckCash;
    //订单编号
    private TextView textViewOrderDetailOrderNumber;
    //购买日期
    private TextView textViewOrderDetailBuyDate;
    //录入日期
    private TextView textViewOrderDetailEntryDate;
    //销售部门
    private TextView textViewOrderDetailSaleByDepartment;
    //合同金额
    private TextView textViewOrderDetailOrderTotalPrice;
    //优惠后价格
    private TextView textViewOrderDetailDiscountPrice;
    //实缴款
    private TextView textViewOrderDetailAmountReceivable;
    //销售人
    private TextView textViewOrderDetailSalesMan;
    //会员等级优惠
    private TextView textViewOrderDetailMemberLevelDiscount;
    //合同折扣
    private TextView textViewOrderDetailDiscountNumericNull;
    //优惠金额
    private TextView textViewOrderDetailDiscountAmount;
    //总积分
    private TextView textViewOrderDetailTotalCoins;
    //审核人
    private TextView textViewOrderDetailChecker;
    //录入人
    private TextView textViewOrderDetailEntryPerson;
    //提前提醒时间
    private TextView textViewOrderDetailEarlyReminderTime;
    //次卡金额（次卡消费）
    private TextView textViewOrderDetailConsumptionByCard;
    //现金金额（现金消费）
    private TextView textViewOrderDetailPaidByCashAmount;
    //到期日期 (追综提醒时间)
    private TextView textViewOrderDetailLimitDate;
    //备注
    private TextView textViewOrderDetailRemark;
    //审核信息有无标题
    private TextView textViewTitle;

    /**
     * Sets the layout, titles the bar and prepares the request parameters. The title TextViews
     * must already be bound when setText runs, or it throws NullPointerException.
     */
    @Override
    protected void initView() {
        super.initView();
        // Content is set before the title text below, because those TextViews belong to this
        // layout.
        setContentView(R.layout.activity_client_order_detail_layout);

        //='订单记录详情'
        textViewCommonClientDetailTitle.setText("订单记录详情");
        //='审批记录'
        textViewCommonClientDetailChange.setText("审批记录");

        // The signature hashes the login name and order id in a fixed order with a fixed key
        // suffix, then uppercases the hex. For user "a" and order 7 the hashed text is
        // loginName=a&orderid=7&key=sl. Any change to the field order, the separators or the case
        // gives a different digest.
        orderid = App.getInstance().getClientOrderID();
        username = App.getInstance().getUserName();
        sign = MD5Util.encrypt("loginName="+username+"&orderid="+orderid+"&key=sl").toUpperCase();

        // Both lists exist before initData, so the response callback always has a non-null list to
        // append to, even when the response arrives at once.
        dataOrderDetail = new ArrayList<>();
        auditLogListBeen = new ArrayList<>();

    }

    /**
     * Header setup runs before the request, so the callback never writes to views that have not
     * been found yet.
     */
    @Override
    protected void initData() {
        super.initData();

        //头布局
        headerView = LayoutInflater.from(PushOrderDetailActivity.this).inflate(R.layout.header_list_view_order_detail_layout,null);
        // Finds and caches the header's TextViews and the nested audit list. It must run before
        // getOrderDetailData, whose callback writes to these fields and would otherwise throw
        // NullPointerException.
        setHeaderData(headerView);
        // The header is added before any adapter is set. On Android versions before 4.4, calling
        // addHeaderView after setAdapter throws IllegalStateException.
        listViewOrderDetail.addHeaderView(headerView);

        // Sent last, after the header and its cached views are in place.
        getOrderDetailData();
    }

    /**
     * Both targets start a new activity with no extras. Back opens MainActivity through a fresh
     * Intent instead of finishing this screen, and the change text opens
     * OrderCheckListDetailActivity.
     */
    @OnClick({R.id.relative_common_detail_title_bar_back, R.id.text_view_common_client_detail_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_common_detail_title_bar_back:
                startActivity(new Intent(PushOrderDetailActivity.this,MainActivity.class));
                break;
            case R.id.text_view_common_client_detail_change:
                startActivity(new Intent(PushOrderDetailActivity.this,OrderCheckListDetailActivity.class));
                break;
        }
    }

    /**
     * 获取订单详情数据
     */
    public void getOrderDetailData(){
        // Builds the request with a listener for success and for failure. Nothing is sent until
        // doHttpDeal at the end, so the login name, order id and sign must be set before that
        // call.
        GetOrderMainInfoDetailApi getOrderMainInfoDetailApi = new GetOrderMainInfoDetailApi(new HttpOnNextListener<OrderMainInfoDetailEntity>() {
            @Override
            public void onNext(OrderMainInfoDetailEntity orderMainInfoDetailEntity) {
                // Only success code 1 fills the screen. Any other code shows the server's message
                // in a toast and leaves the header and list as they were.
                if (orderMainInfoDetailEntity.getSuccess() == 1) {
                    //设置头布局
                    setHeaderViewDataShow(orderMainInfoDetailEntity);
                    // Copies every product line into dataOrderDetail before the adapter is built,
                    // so the first bind sees the whole list. An empty list makes setListViewData
                    // return at once.
                    for (int i = 0;i < orderMainInfoDetailEntity.getResult().getOrderSubInfo().size(); i++) {
                        OrderMainInfoDetailEntity.ResultBean.OrderSubInfoBean orderSubInfoBean = orderMainInfoDetailEntity.getResult().getOrderSubInfo().get(i);
                        dataOrderDetail.add(orderSubInfoBean);
                    }
                    // Runs after setHeaderViewDataShow, so the header values and the audit log are
                    // already set when the product rows are bound.
                    setListViewData();
                } else {
                    App.showToast(orderMainInfoDetailEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The failure text goes to a toast, and the header and list keep whatever they
                // showed before.
                super.onError(e);
                App.showToast(e.getMessage());
            }
        },PushOrderDetailActivity.this);

        // These must be the same login name and order id that went into sign in initView, or the
        // digest will not correspond to the request.
        getOrderMainInfoDetailApi.setLoginName(username);
        getOrderMainInfoDetailApi.setOrderid(orderid);
        getOrderMainInfoDetailApi.setStrSign(sign);
        HttpManager.getInstance().doHttpDeal(getOrderMainInfoDetailApi);
    }

    //设置头布局
    public void setHeaderData(View headerView){
        //订单编号
        textViewOrderDetailOrderNumber = headerView.findViewById(R.id.text_view_order_detail_order_number);
        //购买日期
        textViewOrderDetailBuyDate = headerView.findViewById(R.id.text_view_order_detail_buy_date);
        //录入日期
        textViewOrderDetailEntryDate = headerView.findViewById(R.id.text_view_order_detail_entry_date);
        //销售部门
        textViewOrderDetailSaleByDepartment = headerView.findViewById(R.id.text_view_order_detail_sale_by_department);
        //合同金额
        textViewOrderDetailOrderTotalPrice = headerView.findViewById(R.id.text_view_order_detail_order_total_price);
        //优惠后价格
        textViewOrderDetailDiscountPrice = headerView.findViewById(R.id.text_view_order_detail_discount_price);
        //实缴款
        textViewOrderDetailAmountReceivable = headerView.findViewById(R.id.text_view_order_detail_amount_receivable);
        //销售人
        textViewOrderDetailSalesMan = headerView.findViewById(R.id.text_view_order_detail_sales_man);

        //已次卡付款
        textViewOrderDetailHavePayByCard = headerView.findViewById(R.id.text_view_order_detail_have_pay_by_card);
        //待审核次卡
        textViewOrderDetailToCheckAmountOfCard = headerView.findViewById(R.id.text_view_order_detail_to_check_amount_of_card);
        //总积分
        textViewOrderDetailTotalCoins = headerView.findViewById(R.id.text_view_order_detail_total_coins);
        //会员等级优惠
        textViewOrderDetailMemberLevelDiscount = headerView.findViewById(R.id.text_view_order_detail_member_level_discount);
        //合同折扣
        textViewOrderDetailDiscountNumericNull = headerView.findViewById(R.id.text_view_order_detail_discount_numeric_null);
        //优惠金额
        textViewOrderDetailDiscountAmount = headerView.findViewById(R.id.text_view_order_detail_discount_amount);

        //剩余未付款
        textViewOrderDetailRemainingUnpaid = headerView.findViewById(R.id.text_view_order_detail_remaining_unpaid);
        //审核人
        textViewOrderDetailChecker = headerView.findViewById(R.id.text_view_order_detail_checker);
        //已现金付款
        textViewOrderDetailHavePaidCash = headerView.findViewById(R.id.text_view_order_detail_have_paid_cash);
        //待审核现金
        textViewOrderDetailToCheckCash = headerView.findViewById(R.id.text_view_order_detail_to_check_cash);
        //录入人
        textViewOrderDetailEntryPerson = headerView.findViewById(R.id.text_view_order_detail_entry_person);
        //提前提醒时间
        textViewOrderDetailEarlyReminderTime = headerView.findViewById(R.id.text_view_order_detail_early_reminder_time);
        //备注
        textViewOrderDetailRemark = headerView.findViewById(R.id.text_view_order_detail_remark);

        //次卡金额（次卡消费）
        textViewOrderDetailConsumptionByCard = headerView.findViewById(R.id.text_view_order_detail_consumption_by_card);
        //现金金额（现金消费）
        textViewOrderDetailPaidByCashAmount = headerView.findViewById(R.id.text_view_order_detail_paid_by_cash_amount);
        //到期日期
        textViewOrderDetailLimitDate = headerView.findViewById(R.id.text_view_order_detail_limit_date);

        //标题
        textViewTitle = headerView.findViewById(R.id.text_view_checck_info);
        //审批记录列表
        myListView = headerView.findViewById(R.id.list_view_detail_check);

    }

    //订单详情顶部的设置
    public void setHeaderViewDataShow(OrderMainInfoDetailEntity orderMainInfoDetailEntity){
       //剩余未付款
        textViewOrderDetailRemainingUnpaid.setText(DoubleUtils.doubleTrans2(StringUtil.StringToDouble(orderMainInfoDetailEntity.getResult().getWeiapp_by())));
        //已次卡付款
        textViewOrderDetailHavePayByCard.setText(DoubleUtils.doubleTrans2(StringUtil.StringToDouble(orderMainInfoDetailEntity.getResult().getCard_consume_amount())));
        //已现金付款
        textViewOrderDetailHavePaidCash.setText(DoubleUtils.doubleTrans2(StringUtil.StringToDouble(orderMainInfoDetailEntity.getResult().getCash_consume_amount())));
        //待审核次卡金额
        textViewOrderDetailToCheckAmountOfCard.setText(DoubleUtils.doubleTrans2(StringUtil.StringToDouble(orderMainInfoDetailEntity.getResult().getCard_consume_flow())));
        //待审核现金
        textViewOrderDetailToCheckCash.setText(DoubleUtils.doubleTrans2(StringUtil.StringToDouble(orderMainInfoDetailEntity.getResult().getCash_consume_flow())));

        //订单编号
        textViewOrderDetailOrderNumber.setText(orderMainInfoDetailEntity.getResult().getOrderMainInfo().getRemark2()+"");
        //购买日期
        textViewOrderDetailBuyDate.setText(orderMainInfoDetailEntity.getResult().getOrderMainInfo().getOrder_purchase_date()+"");
        //录入日期
        textViewOrderDetailEntryDate.setText(orderMainInfoDetailEntity.getResult().getOrderMainInfo().getRemark4()+"");
        //销售部门
        textViewOrderDetailSaleByDepartment.setText(orderMainInfoDetailEntity.getResult().getOrderMainInfo().getOrder_place()+"");
        //合同金额
        textViewOrderDetailOrderTotalPrice.setText(DoubleUtils.doubleTrans2(orderMainInfoDetailEntity.getResult().getOrderMainInfo().getContract_amount()));
        //优惠后价格
        textViewOrderDetailDiscountPrice.setText(DoubleUtils.doubleTrans2(orderMainInfoDetailEntity.getResult().getOrderMainInfo().getContract_amount_after()));
        //实缴款
        textViewOrderDetailAmountReceivable.setText(DoubleUtils.doubleTrans2(orderMainInfoDetailEntity.getResult().getOrderMainInfo().getActual_amount()));
        //销售人
        textViewOrderDetailSalesMan.setText(orderMainInfoDetailEntity.getResult().getOrderMainInfo().getSalesmanname()+"");
        //总积分
        textViewOrderDetailTotalCoins.setText(DoubleUtils.doubleTrans2(orderMainInfoDetailEntity.getResult().getOrderMainInfo().getIntegral_all()));
        //会员等级优惠
        textViewOrderDetailMemberLevelDiscount.setText(DoubleUtils.doubleTrans2(StringUtil.StringToDouble(orderMainInfoDetailEntity.getResult().getOrderMainInfo().getMember_level_discount())));
        //合同折扣
        textViewOrderDetailDiscountNumericNull.setText(DoubleUtils.doubleTrans2(StringUtil.StringToDouble(orderMainInfoDetailEntity.getResult().getOrderMainInfo().getDiscount_scale())));
        //优惠金额
        textViewOrderDetailDiscountAmount.setText(DoubleUtils.doubleTrans2(orderMainInfoDetailEntity.getResult().getOrderMainInfo().getPrivilege_amount()));
        //审核人
        textViewOrderDetailChecker.setText(orderMainInfoDetailEntity.getResult().getOrderMainInfo().getApp_by()+"");
        //录入人
        textViewOrderDetailEntryPerson.setText(orderMainInfoDetailEntity.getResult().getOrderMainInfo().getEntry_people()+"");
        //提前提醒时间
        textViewOrderDetailEarlyReminderTime.setText(orderMainInfoDetailEntity.getResult().getOrderMainInfo().getRemind_time()+"");
        //备注
        textViewOrderDetailRemark.setText(orderMainInfoDetailEntity.getResult().getOrderMainInfo().getRemark()+"");

        //次卡金额（次卡消费）
        textViewOrderDetailConsumptionByCard.setText(DoubleUtils.doubleTrans2(orderMainInfoDetailEntity.getResult().getOrderMainInfo().getCard_consume_amount()));
        //现金金额（现金消费）
        textViewOrderDetailPaidByCashAmount.setText(DoubleUtils.doubleTrans2(orderMainInfoDetailEntity.getResult().getOrderMainInfo().getCash_consume_amount()));
        //到期日期 (追综提醒时间)
        if (orderMainInfoDetailEntity.getResult().getOrderMainInfo().getNext_trace_time() == null) {
            // Checked on its own because concatenating a null with "" gives the text "null". With
            // this check, a missing trace time shows as empty.
            textViewOrderDetailLimitDate.setText("");
        } else {
            textViewOrderDetailLimitDate.setText(orderMainInfoDetailEntity.getResult().getOrderMainInfo().getNext_trace_time()+"");
        }
        //设置审核信息标题 是否显示
        isTextReviewInformationShow(orderMainInfoDetailEntity.getResult().getAuditLogList().size(),orderMainInfoDetailEntity.getResult().isConfirm(), textViewTitle);
        //审核信息列表
        if (orderMainInfoDetailEntity.getResult().getAuditLogList().size() > 0){
            // Runs only when the log has entries. With none, the nested list gets no adapter, and
            // only the title call above receives the count of zero.
            for (int i = 0; i < orderMainInfoDetailEntity.getResult().getAuditLogList().size(); i++) {
                OrderMainInfoDetailEntity.ResultBean.AuditLogListBean auditLogListBean = orderMainInfoDetailEntity.getResult().getAuditLogList().get(i);
                // Appended, not replaced, so entries kept from an earlier response stay in the
                // list ahead of the new ones.
                auditLogListBeen.add(auditLogListBean);
            }
            // Each audit row shows the initiator, the comment and the time. Each is turned to text
            // with +"", so a null field shows as "null".
            CommonAdapter<OrderMainInfoDetailEntity.ResultBean.AuditLogListBean> auditLogListBeanCommonAdapter =
                    new CommonAdapter<OrderMainInfoDetailEntity.ResultBean.AuditLogListBean>(this,auditLogListBeen,R.layout.item_integer_reward_recharge_info_layout) {
                @Override
                public void setViewData(ViewHolder helper, OrderMainInfoDetailEntity.ResultBean.AuditLogListBean item, int position) {
                    TextView textViewPerson = (TextView) helper.getView(R.id.text_view_item_integer_reward_info_person_right);
                    TextView textViewTitle = (TextView) helper.getView(R.id.text_view_item_integer_reward_info_title_right);
                    TextView textViewTime = (TextView) helper.getView(R.id.text_view_item_integer_reward_info_time_right);

                    setTextViewShowText(textViewPerson,item.getStart_by()+"");
                    setTextViewShowText(textViewTitle,item.getComments()+"");
                    setTextViewShowText(textViewTime,item.getApp_time()+"");
                }
            };
            // A new adapter is built on every call and replaces the previous one on the nested
            // list.
            myListView.setAdapter(auditLogListBeanCommonAdapter);
            auditLogListBeanCommonAdapter.notifyDataSetChanged();
        }
    }

    //设置ListView中的数据
    public void setListViewData(){
        // Returns before any adapter is set when the order has no product lines.
        if (dataOrderDetail.size() == 0) {
            return;
        }
        // Each row shows one product line's names, quantities and amounts in a details panel, plus
        // an arrow icon whose image follows whether the panel is open.
        CommonAdapter<OrderMainInfoDetailEntity.ResultBean.OrderSubInfoBean> orderSubInfoBeanCommonAdapter =
                new CommonAdapter<OrderMainInfoDetailEntity.ResultBean.OrderSubInfoBean>(PushOrderDetailActivity.this,dataOrderDetail,R.layout.item_list_view_order_detail) {
                    @Override
                    public void setViewData(ViewHolder helper, OrderMainInfoDetailEntity.ResultBean.OrderSubInfoBean item, int position) {

                        TextView textViewPull;
                        // Arrow icon of the row. Its background is switched between the open and
                        // closed images along with the panel.
                        textViewPull = (TextView) helper.getView(R.id.text_view_item_product_pull);
                        // Detail panel of the row. Its visibility is both the open state and the
                        // test the click listener uses to toggle.
                        final LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.linear_layout_item_product);
                        //1.商品名
                        helper.setText(item.getOrderSubInfo_Buy_product()+"", R.id.text_view_item_product_name);
                        //商品款式
                        helper.setText(item.getOrderSubInfo_Remark3()+"", R.id.text_view_order_detail_product_style);
                        //商品数量
                        helper.setText(item.getOrderSubInfo_quantity()+"", R.id.text_view_order_detail_product_number);
                        //是否是会员价
                        if (item.getOrderSubInfo_is_member_price().equals("true")) {
                            // Only the exact string "true" gives 是. Any other value, such as
                            // "True" or "1", gives 否.
                            helper.setText("是", R.id.text_view_order_detail_product_is_member_price);
                        } else {
                            helper.setText("否", R.id.text_view_order_detail_product_is_member_price);
                        }
                        //单价
                        helper.setText(DoubleUtils.doubleTrans2(item.getOrderSubInfo_unit_price()), R.id.text_view_order_detail_product_single_price);
                        //总价
                        helper.setText(DoubleUtils.doubleTrans2(StringUtil.StringToDouble(item.getOrderSubInfo_Remark1())), R.id.text_view_order_detail_product_total_price);
                        //折扣
                        helper.setText(DoubleUtils.doubleTrans2(StringUtil.StringToDouble(item.getOrderSubInfo_Remark4())), R.id.text_view_order_detail_product_discount);
                        //优惠后价格
                        helper.setText(DoubleUtils.doubleTrans2(item.getOrderSubInfo_all_price_after()), R.id.text_view_order_detail_product_discount_price);
                        //优惠金额
                        helper.setText(DoubleUtils.doubleTrans2(item.getOrderSubInfo_privilege_amount()), R.id.text_view_order_detail_product_discount_amount);
                        //赠送积分
                        helper.setText(DoubleUtils.doubleTrans2(item.getOrderSubInfo_integral()), R.id.text_view_order_detail_product_coins);
                        //已赠送数量
                        helper.setText(item.getOrderSubInfo_sented_quantity()+"", R.id.text_view_order_detail_product_have_send_number);
                        //登记数量
                        helper.setText(item.getOrderRealQuantityInfo_deposits_quantity()+"", R.id.text_view_order_detail_product_number_register);
                        //实赠数量
                        helper.setText(item.getOrderRealQuantityInfo_real_quantity()+"", R.id.text_view_order_detail_product_real_send_number);
                        //实缴款
                        helper.setText(DoubleUtils.doubleTrans2(item.getOrderSubInfo_actual_amount()), R.id.text_view_order_detail_product_amount_receivable);

                        // Tapping this outer area opens or closes the row's detail panel.
                        RelativeLayout relativeLayoutOutside = (RelativeLayout) helper.getView(R.id.relative_item_product_outside);
                        // The anonymous listener below captures this final copy of the arrow view.
                        final TextView finalTextView = textViewPull;
                        // Open state is reset on every bind because list rows are recycled. For
                        // three lines, row 0 binds open and rows 1 and 2 bind closed. A row the
                        // user opened closes again once it scrolls away and is bound anew, and row
                        // 0 reopens the same way.
                        if (position == 0) {
                            isPull = false;
                            linearLayout.setVisibility(View.VISIBLE);
                            textViewPull.setBackgroundResource(R.mipmap.open_blue);
                        } else {
                            isPull = true;
                            linearLayout.setVisibility(View.GONE);
                            textViewPull.setBackgroundResource(R.mipmap.close_inside_blue);
                        }
                        // A new listener replaces the old one on each bind, so a recycled row view
                        // toggles the panel of the line it now shows, not the one it showed
                        // before.
                        relativeLayoutOutside.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Toggling reads the panel's current visibility at click time, so
                                // each tap flips whatever state is on screen: open becomes GONE,
                                // anything else becomes VISIBLE.
                                if (linearLayout.getVisibility() != View.VISIBLE) {
                                    linearLayout.setVisibility(View.VISIBLE);
                                    finalTextView.setBackgroundResource(R.mipmap.open_blue);
                                } else {
                                    linearLayout.setVisibility(View.GONE);
                                    finalTextView.setBackgroundResource(R.mipmap.close_inside_blue);
                                }
                                isPull = !isPull;
                            }
                        });
                    }
                };
        // Replaces the ListView's adapter. The header added in initData stays above the product
        // rows.
        listViewOrderDetail.setAdapter(orderSubInfoBeanCommonAdapter);
        orderSubInfoBeanCommonAdapter.notifyDataSetChanged();
    }

}
