/*
 * Shows one order for review and lets the reviewer send it back, void it or pass it. initView
 * reads the order id and user name from the App singleton and builds the request signature.
 * initData adds a header (order totals and audit history) and a footer (comment box and three
 * action buttons) to the list, then asks for the order detail. The detail response fills the
 * header, decides whether the footer shows and fills the list with the order's product lines. A
 * footer button sends the chosen type and comment to the review API and closes the screen when the
 * server reports success.
 */
package com.zallerio.superschool.activity.workTodo;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.client.OrderCheckListDetailActivity;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetOrderMainInfoDetailApi;
import com.zallerio.superschool.api.OrderMaininfoAutingApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetOrderMainInfoAutingEntity;
import com.zallerio.superschool.entity.OrderMainInfoDetailEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.MyListView;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description:订单审核
 */

public class OrderTodoActivity extends Screen {

    /**
     * Bound by ButterKnife to the title bar and main list of activity_order_to_do_layout; they are
     * only usable after setContentView in initView.
     */
    @BindView(R.id.text_view_common_client_detail_title)
    TextView textViewCommonClientDetailTitle;
    @BindView(R.id.text_view_common_client_detail_change)
    TextView textViewCommonClientDetailChange;
    @BindView(R.id.text_view_common_client_detail_back)
    TextView textViewCommonClientDetailBack;
    @BindView(R.id.list_view_order_to_do)
    ListView listViewOrderToDo;

    /**
     * Inflated in initData and added as the list header; setHeaderData looks up all the
     * order-summary TextViews below inside it, so they stay null if initData returns early without
     * a network connection.
     */
    private View headerView;
    //订单基本信息
    private TextView textViewOrderDetailOrderNumber;
    private TextView textViewOrderDetailBuyDate;
    private TextView textViewOrderDetailEntryDate;
    private TextView textViewOrderDetailSaleByDepartment;
    private TextView textViewOrderDetailOrderTotalPrice;
    private TextView textViewOrderDetailDiscountPrice;
    private TextView textViewOrderDetailAmountReceivable;
    private TextView textViewOrderDetailSalesMan;
    private TextView textViewOrderDetailHavePayByCard;
    private TextView textViewOrderDetailToCheckAmountOfCard;
    private TextView textViewOrderDetailTotalCoins;
    private TextView textViewOrderDetailMemberLevelDiscount;
    private TextView textViewOrderDetailDiscountNumericNull;
    private TextView textViewOrderDetailDiscountAmount;
    private TextView textViewOrderDetailRemainingUnpaid;
    private TextView textViewOrderDetailChecker;
    private TextView textViewOrderDetailHavePaidCash;
    private TextView textViewOrderDetailToCheckCash;
    private TextView textViewOrderDetailEntryPerson;
    private TextView textViewOrderDetailEarlyReminderTime;
    private TextView textViewOrderDetailRemark;
    private TextView textViewOrderDetailConsumptionByCard;
    private TextView textViewOrderDetailPaidByCashAmount;
    private TextView textViewOrderDetailLimitDate;
    /**
     * Order under review, read once from the App singleton in initView and sent with both the
     * detail request and the review request.
     */
    private int orderid;
    /**
     * Login name from the App singleton; it is part of the signed string and is also sent as
     * loginName in both requests.
     */
    private String username;

    /**
     * Product lines of the order, filled from the detail response and shown through the main list
     * adapter; nothing here clears it, so every successful detail response adds its lines after
     * those already held.
     */
    private List<OrderMainInfoDetailEntity.ResultBean.OrderSubInfoBean> dataOrderDetail;
    //底部
    private TextView textViewBack;
    private TextView textViewWaste;
    private TextView textViewPass;
    /**
     * Footer holding the comment box and the back, void and pass buttons; getOrderDetailData sets
     * its visibility from the response.
     */
    private View footerView;
    //审核内容
    private EditText editTextComment;
    /**
     * Uppercase MD5 hex of "loginName=…&orderid=…&key=…", for example user u1 and order 42 give
     * the digest of "loginName=u1&orderid=42&key=" followed by the fixed key; it is sent with the
     * detail request only.
     */
    private String sign;
    private Context context;
    private TextView textViewTitle;
    private LinearLayout linearButton;
    private MyListView myListView;
    /**
     * Audit history entries copied from the detail response and shown in the header's nested list.
     */
    private List<OrderMainInfoDetailEntity.ResultBean.AuditLogListBean> auditLogListBeen;
    /**
     * Signature built the same way as sign but over loginName and the key only, with no order id.
     */
    private String signAuting;
    /**
     * Intent extra "cishu", stored as given (null if the caller did not put it) and passed
     * unchanged to the review request.
     */
    private String cishu;

    @Override
    protected void initView() {
        // The base class runs first; the @BindView fields can only be used after setContentView
        // below has bound this layout.
        super.initView();
        setContentView(R.layout.activity_order_to_do_layout);
        textViewCommonClientDetailTitle.setText("订单审核");
        textViewCommonClientDetailChange.setText("审批记录");
        // The order id and user name must be read before the signed strings are built, since both
        // go into them.
        orderid = App.getInstance().getClientOrderID();
        username = App.getInstance().getUserName();
        cishu = getIntent().getStringExtra("cishu");

        String strBeforeSign = "loginName=" + username + "&orderid=" + orderid + "&key=SIGN_KEY_PLACEHOLDER";
        String strBeforeSignAuting = "loginName=" + username + "&key=SIGN_KEY_PLACEHOLDER";

        // Signing both strings here means every later request uses the user and order as they were
        // when the screen opened.
        sign = MD5Util.encrypt(strBeforeSign).toUpperCase();
        signAuting = MD5Util.encrypt(strBeforeSignAuting).toUpperCase();

        // The lists are created empty before any request so the response callbacks can append to
        // them.
        dataOrderDetail = new ArrayList<>();
        auditLogListBeen = new ArrayList<>();
        // Kept so the network check in initData can use the Activity as its Context.
        context = this;
    }

    @Override
    protected void initData() {
        super.initData();

        // With no connection the method stops before inflating the header and footer, so the
        // screen shows neither and no request is sent.
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }
        // Inflated with no parent, so the root layout params in these XML files are not applied
        // from a parent.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_list_view_order_detail_layout, null);
        footerView = LayoutInflater.from(this).inflate(R.layout.order_review_footer_view, null);
        // Views inside header and footer are looked up before the request starts, because the
        // response callback writes straight into them.
        setHeaderData(headerView);//属性声明
        setFooterData(footerView);//底部属性
        // Header and footer are added while the list has no adapter yet; the adapter is only set
        // later in setListViewData, which keeps the order that older ListView versions require.
        listViewOrderToDo.addHeaderView(headerView);
        listViewOrderToDo.addFooterView(footerView);
        getOrderDetailData();
    }


    @OnClick({R.id.text_view_common_client_detail_back, R.id.text_view_common_client_detail_change})
    public void onClick(View view) {
        // Back closes the screen; the right title button, labelled for approval records, opens
        // OrderCheckListDetailActivity without passing any extra.
        switch (view.getId()) {
            case R.id.text_view_common_client_detail_back:
                finish();
                break;
            case R.id.text_view_common_client_detail_change:
                startActivity(new Intent(this, OrderCheckListDetailActivity.class));
                break;
        }
    }

    /**
     * 获取订单详情请求数据
     */
    public void getOrderDetailData() {
        // The callback gets OrderTodoActivity.this so the HTTP layer has the Activity it needs;
        // the request is signed with sign from initView.
        GetOrderMainInfoDetailApi getOrderMainInfoDetailApi = new GetOrderMainInfoDetailApi(new HttpOnNextListener<OrderMainInfoDetailEntity>() {
            @Override
            public void onNext(OrderMainInfoDetailEntity orderMainInfoDetailEntity) {
                // Any success value other than 1 ends the handling: the header stays blank, the
                // product list gets no adapter and the footer keeps its inflated visibility.
                if (orderMainInfoDetailEntity.getSuccess() != 1) return;
                //头部
                setHeaderViewDataShow(orderMainInfoDetailEntity);
                // When the result is not marked for confirmation, the footer is always hidden, so
                // the viewer can only read the order.
                if (!orderMainInfoDetailEntity.getResult().isConfirm()) {
                    footerView.setVisibility(View.GONE);
                }
                // With confirmation allowed, is_finish picks the footer: 1 and 3 hide it, 0 and -1
                // show it so the order can be reviewed again; any other value leaves it as it is.
                if (orderMainInfoDetailEntity.getResult().isConfirm()) {
                    switch (orderMainInfoDetailEntity.getResult().getOrderMainInfo().getIs_finish()) {
                        case 1://审批通过
                            footerView.setVisibility(View.GONE);
                            break;
                        case 3:
                            footerView.setVisibility(View.GONE);
                            break;
                        case 0://待审批
                            footerView.setVisibility(View.VISIBLE);
                            break;
                        case -1://退回
                            footerView.setVisibility(View.VISIBLE);
                            break;
                    }
                }
                // Each product line from the response is appended to dataOrderDetail, the list
                // that backs the main adapter.
                for (int i = 0; i < orderMainInfoDetailEntity.getResult().getOrderSubInfo().size(); i++) {
                    OrderMainInfoDetailEntity.ResultBean.OrderSubInfoBean orderDetailBean =
                            orderMainInfoDetailEntity.getResult().getOrderSubInfo().get(i);
                    dataOrderDetail.add(orderDetailBean);
                }
                // Called after the header is filled, so the adapter set here shows the header and
                // footer already added in initData; it does nothing if the order has no product
                // lines.
                setListViewData();//属性赋值回显(产品)

            }

            @Override
            public void onError(Throwable e) {
                // Only passes the error to the base listener; the screen keeps whatever it showed
                // before.
                super.onError(e);
            }
        }, OrderTodoActivity.this);
        // The request carries the same user name and order id that went into sign, so the signed
        // values match what is sent.
        getOrderMainInfoDetailApi.setLoginName(username);
        getOrderMainInfoDetailApi.setOrderid(orderid);
        getOrderMainInfoDetailApi.setStrSign(sign);
        HttpManager.getInstance().doHttpDeal(getOrderMainInfoDetailApi);


    }

    /**
     * 属性声明
     *
     * @param view 头
     */
    public void setHeaderData(View view) {
        // Every header TextView is cached in a field once here so setHeaderViewDataShow can fill
        // them later without searching the view again.
        textViewOrderDetailOrderNumber = view.findViewById(R.id.text_view_order_detail_order_number);
        textViewOrderDetailBuyDate = view.findViewById(R.id.text_view_order_detail_buy_date);
        textViewOrderDetailEntryDate = view.findViewById(R.id.text_view_order_detail_entry_date);
        textViewOrderDetailSaleByDepartment = view.findViewById(R.id.text_view_order_detail_sale_by_department);
        textViewOrderDetailOrderTotalPrice = view.findViewById(R.id.text_view_order_detail_order_total_price);
        textViewOrderDetailDiscountPrice = view.findViewById(R.id.text_view_order_detail_discount_price);
        textViewOrderDetailAmountReceivable = view.findViewById(R.id.text_view_order_detail_amount_receivable);
        textViewOrderDetailSalesMan = view.findViewById(R.id.text_view_order_detail_sales_man);
        textViewOrderDetailHavePayByCard = view.findViewById(R.id.text_view_order_detail_have_pay_by_card);
        textViewOrderDetailToCheckAmountOfCard = view.findViewById(R.id.text_view_order_detail_to_check_amount_of_card);
        textViewOrderDetailTotalCoins = view.findViewById(R.id.text_view_order_detail_total_coins);
        textViewOrderDetailMemberLevelDiscount = view.findViewById(R.id.text_view_order_detail_member_level_discount);
        textViewOrderDetailDiscountNumericNull = view.findViewById(R.id.text_view_order_detail_discount_numeric_null);
        textViewOrderDetailDiscountAmount = view.findViewById(R.id.text_view_order_detail_discount_amount);
        textViewOrderDetailRemainingUnpaid = view.findViewById(R.id.text_view_order_detail_remaining_unpaid);
        textViewOrderDetailChecker = view.findViewById(R.id.text_view_order_detail_checker);
        textViewOrderDetailHavePaidCash = view.findViewById(R.id.text_view_order_detail_have_paid_cash);
        textViewOrderDetailToCheckCash = view.findViewById(R.id.text_view_order_detail_to_check_cash);
        textViewOrderDetailEntryPerson = view.findViewById(R.id.text_view_order_detail_entry_person);
        textViewOrderDetailEarlyReminderTime = view.findViewById(R.id.text_view_order_detail_early_reminder_time);
        textViewOrderDetailRemark = view.findViewById(R.id.text_view_order_detail_remark);
        textViewOrderDetailConsumptionByCard = view.findViewById(R.id.text_view_order_detail_consumption_by_card);
        textViewOrderDetailPaidByCashAmount = view.findViewById(R.id.text_view_order_detail_paid_by_cash_amount);
        textViewOrderDetailLimitDate = view.findViewById(R.id.text_view_order_detail_limit_date);
        // Title of the audit-history section and the nested list for its entries; both live in the
        // header.
        textViewTitle = view.findViewById(R.id.text_view_checck_info);
        myListView = view.findViewById(R.id.list_view_detail_check);
    }

    /**
     * 底部属性
     *
     * @param view 底部
     */
    public void setFooterData(View view) {
        // Caches the footer controls; the three buttons below all read the same comment box.
        linearButton = view.findViewById(R.id.linear_bonus_coins_review_layout_outside_order);
        textViewBack = view.findViewById(R.id.text_view_bonus_back_order);
        textViewWaste = view.findViewById(R.id.text_view_bonus_waste_order);
        textViewPass = view.findViewById(R.id.text_view_bonus_pass_order);
        editTextComment = view.findViewById(R.id.edit_text_bonus_review_content_order);
        /**
         * 退回功能
         */
        textViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment is read when the button is pressed, not when the footer is built.
                String comment = editTextComment.getText().toString();
                // Sending an order back needs a comment; an empty one shows a toast and nothing is
                // sent.
                if (StringUtil.isEmpty(comment)) {
                    App.showToast("请填写退回内容");
                    return;
                }
                // Type 0 sends the order back with the entered comment.
                setAuting(0, comment);//退回传参

            }
        });
        /**
         * 作废功能
         */
        textViewWaste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String comment = editTextComment.getText().toString();
                // Voiding needs a comment just like sending back; an empty one stops here with a
                // toast.
                if (StringUtil.isEmpty(comment)) {
                    App.showToast("请填写作废内容");
                    return;
                }
                // Type 2 voids the order.
                setAuting(2, comment);//作废传参

            }
        });
        /**
         * 通过功能
         */
        textViewPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing has no empty check, so an empty comment is sent as is.
                String comment = editTextComment.getText().toString();
                // Type 1 passes the order.
                setAuting(1, comment);
            }
        });

    }

    /**
     * 属性赋值回显(订单)
     *
     * @param orderMainInfoDetailEntity 列表实体类
     */
    public void setHeaderViewDataShow(final OrderMainInfoDetailEntity orderMainInfoDetailEntity) {

        // The first five fields come from the result itself, not from orderMainInfo; the card and
        // cash fields in the result and in orderMainInfo go to different TextViews.
        setTextViewShowText(textViewOrderDetailRemainingUnpaid, orderMainInfoDetailEntity.getResult().getWeiapp_by() + "");
        setTextViewShowText(textViewOrderDetailHavePayByCard, orderMainInfoDetailEntity.getResult().getCard_consume_amount() + "");
        setTextViewShowText(textViewOrderDetailHavePaidCash, orderMainInfoDetailEntity.getResult().getCash_consume_amount() + "");

        setTextViewShowText(textViewOrderDetailToCheckAmountOfCard, orderMainInfoDetailEntity.getResult().getCard_consume_flow() + "");
        setTextViewShowText(textViewOrderDetailToCheckCash, orderMainInfoDetailEntity.getResult().getCash_consume_flow() + "");

        // Each value is joined with "" so numbers and nulls are passed as text; a null field
        // becomes the text "null".
        setTextViewShowText(textViewOrderDetailOrderNumber, orderMainInfoDetailEntity.getResult().getOrderMainInfo().getRemark2() + "");//订单号
        setTextViewShowText(textViewOrderDetailBuyDate, orderMainInfoDetailEntity.getResult().getOrderMainInfo().getOrder_purchase_date() + "");//购买日期
        setTextViewShowText(textViewOrderDetailEntryDate, orderMainInfoDetailEntity.getResult().getOrderMainInfo().getRemark4() + "");//录入日期
        setTextViewShowText(textViewOrderDetailSaleByDepartment, orderMainInfoDetailEntity.getResult().getOrderMainInfo().getOrder_place() + "");// 售出地
        setTextViewShowText(textViewOrderDetailOrderTotalPrice, orderMainInfoDetailEntity.getResult().getOrderMainInfo().getContract_amount() + "");// 订单总价(原)
        setTextViewShowText(textViewOrderDetailDiscountPrice, orderMainInfoDetailEntity.getResult().getOrderMainInfo().getContract_amount_after() + "");// 订单优惠总价
        setTextViewShowText(textViewOrderDetailAmountReceivable, orderMainInfoDetailEntity.getResult().getOrderMainInfo().getActual_amount() + "");// 实际应收
        setTextViewShowText(textViewOrderDetailSalesMan, orderMainInfoDetailEntity.getResult().getOrderMainInfo().getSalesmanname() + "");// 销售人
        setTextViewShowText(textViewOrderDetailTotalCoins, orderMainInfoDetailEntity.getResult().getOrderMainInfo().getIntegral_all() + "");//累计积分
        setTextViewShowText(textViewOrderDetailMemberLevelDiscount, orderMainInfoDetailEntity.getResult().getOrderMainInfo().getMember_level_discount() + "");// 会员优惠率
        setTextViewShowText(textViewOrderDetailDiscountNumericNull, orderMainInfoDetailEntity.getResult().getOrderMainInfo().getDiscount_scale() + "");// 优惠率
        setTextViewShowText(textViewOrderDetailDiscountAmount, orderMainInfoDetailEntity.getResult().getOrderMainInfo().getPrivilege_amount() + "");// 优惠金额
        setTextViewShowText(textViewOrderDetailChecker, orderMainInfoDetailEntity.getResult().getOrderMainInfo().getApp_by() + "");// 审批人
        setTextViewShowText(textViewOrderDetailEntryPerson, orderMainInfoDetailEntity.getResult().getOrderMainInfo().getEntry_people() + "");// 录入人
        setTextViewShowText(textViewOrderDetailEarlyReminderTime, orderMainInfoDetailEntity.getResult().getOrderMainInfo().getRemind_time() + "");// 提前提醒时间
        setTextViewShowText(textViewOrderDetailRemark, orderMainInfoDetailEntity.getResult().getOrderMainInfo().getRemark() + "");// 备注
        setTextViewShowText(textViewOrderDetailConsumptionByCard, orderMainInfoDetailEntity.getResult().getOrderMainInfo().getCard_consume_amount() + "");
        setTextViewShowText(textViewOrderDetailPaidByCashAmount, orderMainInfoDetailEntity.getResult().getOrderMainInfo().getCash_consume_amount() + "");
        setTextViewShowText(textViewOrderDetailLimitDate, orderMainInfoDetailEntity.getResult().getOrderMainInfo().getNext_trace_time() + "");// 下次跟进日期
        // The section title gets the audit-log count and the confirm flag so it can decide how to
        // show itself.
        isTextReviewInformationShow(orderMainInfoDetailEntity.getResult().getAuditLogList().size(), orderMainInfoDetailEntity.getResult().isConfirm(), textViewTitle);
        // With no audit entries no adapter is set, so the nested list stays empty.
        if (orderMainInfoDetailEntity.getResult().getAuditLogList().size() > 0) {
            for (int i = 0; i < orderMainInfoDetailEntity.getResult().getAuditLogList().size(); i++) {
                OrderMainInfoDetailEntity.ResultBean.AuditLogListBean auditLogListBean =
                        orderMainInfoDetailEntity.getResult().getAuditLogList().get(i);
                auditLogListBeen.add(auditLogListBean);
            }
            // Each row shows who started the entry, its comment and its time from one
            // AuditLogListBean.
            final CommonAdapter<OrderMainInfoDetailEntity.ResultBean.AuditLogListBean> commonAdapter =
                    new CommonAdapter<OrderMainInfoDetailEntity.ResultBean.AuditLogListBean>(this, auditLogListBeen,
                            R.layout.item_integer_reward_recharge_info_layout) {
                        @Override
                        public void setViewData(ViewHolder holder, OrderMainInfoDetailEntity.ResultBean.AuditLogListBean auditLogListBean, int position) {
                            TextView textViewPersonRight = (TextView) holder.getView(R.id.text_view_item_integer_reward_info_person_right);
                            TextView textViewTitleRight = (TextView) holder.getView(R.id.text_view_item_integer_reward_info_title_right);
                            TextView textViewTimeRight = (TextView) holder.getView(R.id.text_view_item_integer_reward_info_time_right);
                            OrderTodoActivity.this.setTextViewShowText(textViewPersonRight, auditLogListBean.getStart_by() + "");
                            OrderTodoActivity.this.setTextViewShowText(textViewTitleRight, auditLogListBean.getComments() + "");
                            OrderTodoActivity.this.setTextViewShowText(textViewTimeRight, auditLogListBean.getApp_time() + "");
                        }
                    };
            // The nested list gets its own adapter over auditLogListBeen, apart from the main
            // product list.
            myListView.setAdapter(commonAdapter);
            commonAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shared by all product rows; the row binding sets it and each tap flips it, but the panels
     * follow their own visibility, not this field.
     */
    private boolean isPull = true;

    /**
     * 属性赋值回显(产品)
     */
    public void setListViewData() {
        // With no product lines the main list gets no adapter.
        if (dataOrderDetail.size() == 0) return;
        final CommonAdapter<OrderMainInfoDetailEntity.ResultBean.OrderSubInfoBean> commonAdapter
                = new CommonAdapter<OrderMainInfoDetailEntity.ResultBean.OrderSubInfoBean>(this, dataOrderDetail, R.layout.item_list_view_order_detail) {
            @Override
            public void setViewData(ViewHolder holder, final OrderMainInfoDetailEntity.ResultBean.OrderSubInfoBean orderMainInfoDetailBean, final int position) {
                // Each row has a clickable header, relativeItemProductOutside, and a detail panel,
                // linearLayout, that is shown or hidden along with the icon on textViewPull.
                final TextView textViewPull = (TextView) holder.getView(R.id.text_view_item_product_pull);
                final LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.linear_layout_item_product);

                TextView textViewItemProductName = (TextView) holder.getView(R.id.text_view_item_product_name);
                TextView textViewProductStyle = (TextView) holder.getView(R.id.text_view_order_detail_product_style);
                TextView textViewProductNumber = (TextView) holder.getView(R.id.text_view_order_detail_product_number);
                TextView textViewProductSinglePrice = (TextView) holder.getView(R.id.text_view_order_detail_product_single_price);
                TextView textViewProductTotalPrice = (TextView) holder.getView(R.id.text_view_order_detail_product_total_price);
                TextView textViewProductDiscount = (TextView) holder.getView(R.id.text_view_order_detail_product_discount);
                TextView textViewProductDiscountPrice = (TextView) holder.getView(R.id.text_view_order_detail_product_discount_price);
                TextView textViewProductDiscountAmount = (TextView) holder.getView(R.id.text_view_order_detail_product_discount_amount);
                TextView textViewProductCoins = (TextView) holder.getView(R.id.text_view_order_detail_product_coins);
                TextView textViewProductHaveSendNumber = (TextView) holder.getView(R.id.text_view_order_detail_product_have_send_number);
                TextView textViewProductNumberRegister = (TextView) holder.getView(R.id.text_view_order_detail_product_number_register);
                TextView textViewProductRealSendNumber = (TextView) holder.getView(R.id.text_view_order_detail_product_real_send_number);
                TextView textViewProductAmountReceivable = (TextView) holder.getView(R.id.text_view_order_detail_product_amount_receivable);


                // All product figures go in as text; for example quantity 3 is shown as "3".
                OrderTodoActivity.this.setTextViewShowText(textViewItemProductName, orderMainInfoDetailBean.getOrderSubInfo_Buy_product() + "");//产品
                OrderTodoActivity.this.setTextViewShowText(textViewProductStyle, orderMainInfoDetailBean.getOrderSubInfo_Remark3() + "");// 产品类别(型号)
                OrderTodoActivity.this.setTextViewShowText(textViewProductNumber, orderMainInfoDetailBean.getOrderSubInfo_quantity() + "");// 数量
                OrderTodoActivity.this.setTextViewShowText(textViewProductSinglePrice, orderMainInfoDetailBean.getOrderSubInfo_unit_price() + "");// 单价
                OrderTodoActivity.this.setTextViewShowText(textViewProductTotalPrice, orderMainInfoDetailBean.getOrderSubInfo_Remark1() + "");// 总价
                OrderTodoActivity.this.setTextViewShowText(textViewProductDiscount, orderMainInfoDetailBean.getOrderSubInfo_Remark4() + "");// 折扣
                OrderTodoActivity.this.setTextViewShowText(textViewProductDiscountPrice, orderMainInfoDetailBean.getOrderSubInfo_all_price_after() + "");// 折后金额
                OrderTodoActivity.this.setTextViewShowText(textViewProductDiscountAmount, orderMainInfoDetailBean.getOrderSubInfo_privilege_amount() + "");// 优惠金额
                OrderTodoActivity.this.setTextViewShowText(textViewProductCoins, orderMainInfoDetailBean.getOrderSubInfo_integral() + "");// 积分
                OrderTodoActivity.this.setTextViewShowText(textViewProductHaveSendNumber, orderMainInfoDetailBean.getOrderSubInfo_sented_quantity() + "");// 已送数量
                OrderTodoActivity.this.setTextViewShowText(textViewProductNumberRegister, orderMainInfoDetailBean.getOrderRealQuantityInfo_deposits_quantity() + "");// 寄存数量
                OrderTodoActivity.this.setTextViewShowText(textViewProductRealSendNumber, orderMainInfoDetailBean.getOrderRealQuantityInfo_real_quantity() + "");// 实送数量
                OrderTodoActivity.this.setTextViewShowText(textViewProductAmountReceivable, orderMainInfoDetailBean.getOrderSubInfo_actual_amount() + "");// 应收金额
                final RelativeLayout relativeItemProductOutside = (RelativeLayout) holder.getView(R.id.relative_item_product_outside);

                // 第一项默认展开，其余收起
                if (position == 0) {
                    isPull = false;
                    linearLayout.setVisibility(View.VISIBLE);
                    textViewPull.setBackgroundResource(R.mipmap.open_blue);
                } else {
                    isPull = true;
                    linearLayout.setVisibility(View.GONE);
                    textViewPull.setBackgroundResource(R.mipmap.close_inside_blue);
                }
                // A new listener is attached on every bind so it uses this row's panel and icon,
                // not those of an earlier row that used the same view.
                relativeItemProductOutside.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toggle goes by the panel's current visibility, so one tap always
                        // flips it, for example from closed to open with the open_blue icon.
                        if (linearLayout.getVisibility() != View.VISIBLE) {
                            linearLayout.setVisibility(View.VISIBLE);
                            textViewPull.setBackgroundResource(R.mipmap.open_blue);
                        } else {
                            linearLayout.setVisibility(View.GONE);
                            textViewPull.setBackgroundResource(R.mipmap.close_inside_blue);
                        }
                        isPull = !isPull;
                    }
                });
            }
        };
        // The product adapter goes on the list that already has header and footer, so those scroll
        // together with the product rows.
        listViewOrderToDo.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * 订单审核请求数据参数
     */
    public void setAuting(int type, String content) {
        // The server's message is always shown; the screen only closes when success is 1, so after
        // a failure the reviewer can edit the comment and try again.
        OrderMaininfoAutingApi orderMaininfoAutingApi = new OrderMaininfoAutingApi(new HttpOnNextListener<GetOrderMainInfoAutingEntity>() {
            @Override
            public void onNext(GetOrderMainInfoAutingEntity getOrderMainInfoAutingEntity) {
                App.showToast(getOrderMainInfoAutingEntity.getMsg());
                if (getOrderMainInfoAutingEntity.getSuccess() == 1) {
                    OrderTodoActivity.this.finish();
                }
            }
        }, OrderTodoActivity.this);
        // The request carries the user name, order id and cishu from initView with the chosen type
        // (0 back, 1 pass, 2 void) and the comment.
        orderMaininfoAutingApi.setLoginName(username);
        orderMaininfoAutingApi.setOrderid(orderid);
        orderMaininfoAutingApi.setCishu(cishu);
        orderMaininfoAutingApi.setType(type);
        orderMaininfoAutingApi.setComment(content);
        HttpManager.getInstance().doHttpDeal(orderMaininfoAutingApi);
    }
}
