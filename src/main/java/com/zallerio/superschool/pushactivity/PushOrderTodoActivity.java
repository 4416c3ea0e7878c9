/*
 * Shows one order that was pushed for review, and lets the user return, void or approve it.
 * initView reads the order id and user name from the App singleton and the "cishu" extra from the
 * launching intent, and builds an upper-case MD5 signature. initData inflates a header and a
 * footer, looks up their views, attaches them to the list and requests the order detail. The reply
 * fills the header fields and the audit log, decides whether the review footer is shown, and loads
 * the sub-order rows into the list adapter. A footer button sends the decision through setAuting,
 * and a successful reply returns to MainActivity.
 */
package com.zallerio.superschool.pushactivity;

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
import com.zallerio.superschool.activity.MainActivity;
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
import com.zallerio.superschool.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送过来的订单详情
 */

public class PushOrderTodoActivity extends Screen {

    @BindView(R.id.text_view_common_client_detail_back)
    TextView textViewCommonClientDetailBack;
    @BindView(R.id.text_view_common_client_detail_title)
    TextView textViewCommonClientDetailTitle;
    @BindView(R.id.text_view_common_client_detail_change)
    TextView textViewCommonClientDetailChange;
    @BindView(R.id.list_view_order_to_do)
    ListView listViewOrderToDo;
    /**
     * Taken from the App singleton rather than the intent; it goes into the signed string and is
     * sent with both the detail request and the review request.
     */
    private int orderid;
    private String username;
    /**
     * Upper-case MD5 of the loginName/orderid/key string; it is set only on the detail request.
     */
    private String sign;
    private String signAuting;
    /**
     * Sub-order rows that back the main list; the detail reply fills it, and only then is an
     * adapter built over it.
     */
    private List<OrderMainInfoDetailEntity.ResultBean.OrderSubInfoBean> dataOrderDetail;
    private View headerView; //头部View
    private View footerView; //尾部View
    private TextView textViewOrderDetailOrderNumber; // 订单编号
    private TextView textViewOrderDetailBuyDate;//购买日期
    private TextView textViewOrderDetailEntryDate; //录入日期
    private TextView textViewOrderDetailSaleByDepartment; //销售部门
    private TextView textViewOrderDetailOrderTotalPrice; //订单总金额
    private TextView textViewOrderDetailDiscountPrice; //优惠后金额
    private TextView textViewOrderDetailAmountReceivable; //应收总额
    private TextView textViewOrderDetailSalesMan; //业务员
    private TextView textViewOrderDetailHavePayByCard;//已消费卡
    private TextView textViewOrderDetailToCheckAmountOfCard; //待审核金额(卡)
    private TextView textViewOrderDetailTotalCoins; //总币数
    private TextView textViewOrderDetailMemberLevelDiscount; //会员级别的折扣
    private TextView textViewOrderDetailDiscountNumericNull; //优惠数值
    private TextView textViewOrderDetailDiscountAmount; //优惠金额
    private TextView textViewOrderDetailRemainingUnpaid; // 剩余未缴金额
    private TextView textViewOrderDetailChecker; //审核人
    private TextView textViewOrderDetailHavePaidCash; //已缴纳现金
    private TextView textViewOrderDetailToCheckCash; //待审核金额(现金)
    private TextView textViewOrderDetailEntryPerson; //录入人
    private TextView textViewOrderDetailEarlyReminderTime; //提前提醒时间
    private TextView textViewOrderDetailRemark; //备注
    private TextView textViewOrderDetailConsumptionByCard; // 卡消费额
    private TextView textViewOrderDetailPaidByCashAmount; // 已缴纳现金额
    private TextView textViewOrderDetailLimitDate; // 下次跟踪时间
    private TextView textViewTitle;
    private EditText editTextComment; //输入框内容
    private LinearLayout linearButton; // 按钮线性布局
    private TextView textViewBack; //退回
    private TextView textViewWaste; //作废
    private TextView textViewPass; //通过
    private MyListView myListView; // 审核信息显示
    /**
     * Filled only when the reply has at least one audit entry; it backs the adapter set on
     * myListView.
     */
    private List<OrderMainInfoDetailEntity.ResultBean.AuditLogListBean> auditLogListBeen; // 审核过程数据
    private boolean isPull = true; // 是否开启
    /**
     * getStringExtra returns null when the launching intent has no "cishu" extra, and the value is
     * passed unchanged to the review request.
     */
    private String cishu; //次数

    @Override
    protected void initView() {
        super.initView();
        // The layout must be set before the title views are used, because those views belong to
        // this layout.
        setContentView(R.layout.activity_order_to_do_layout);
        textViewCommonClientDetailTitle.setText("订单审核");
        textViewCommonClientDetailChange.setText("审批记录");
        orderid = App.getInstance().getClientOrderID(); // 订单id
        username = App.getInstance().getUserName();
        Intent intent = getIntent();
        cishu = intent.getStringExtra("cishu"); //次数
        // For example, user "li" and order 42 give loginName=li&orderid=42&key=..., and any change
        // to the text or its order changes the MD5 digest.
        String str = "loginName=" + username + "&orderid=" + orderid + "&key=YOUR_SIGN_KEY";
        String strAuting = "loginName=" + username + "&key=YOUR_SIGN_KEY";
        // Upper-cases whatever MD5Util.encrypt returns, so the signature is sent in capital
        // letters.
        sign = MD5Util.encrypt(str).toUpperCase(); // 签名
        signAuting = MD5Util.encrypt(strAuting).toUpperCase();
        // Both lists are created empty here, and the reply callbacks append to them.
        dataOrderDetail = new ArrayList<>(); // 订单详情
        auditLogListBeen = new ArrayList<>();
    }

    @Override
    protected void initData() {
        super.initData();
        //添加头布局
        headerView = LayoutInflater.from(this).inflate(R.layout.header_list_view_order_detail_layout, null);
        //添加尾布局
        footerView = LayoutInflater.from(this).inflate(R.layout.order_review_footer_view, null);
        // The header and footer fields must be looked up before the request is sent, because the
        // reply callback writes into those fields and changes footerView's visibility.
        setHeaderData(headerView); // 获取头部View里面控件
        setFooterData(footerView); // 获取尾部View里面控件
        // Header and footer are attached before any adapter is set. On older Android versions,
        // adding a header after setAdapter throws, and here the adapter is set only once the reply
        // arrives.
        listViewOrderToDo.addHeaderView(headerView); // 添加头布局
        listViewOrderToDo.addFooterView(footerView); // 添加尾布局
        // Nothing else is filled until this request answers; the header fields stay as inflated
        // until then.
        getOrderDetailData(); // 获取数据
    }

    @OnClick({R.id.text_view_common_client_detail_back, R.id.text_view_common_client_detail_change})
    public void onClick(View view) {
        switch (view.getId()) {
            // Starts MainActivity and then finishes, instead of only finishing, so MainActivity is
            // started whichever screen opened this one.
            case R.id.text_view_common_client_detail_back:
                Intent intent = new Intent(PushOrderTodoActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.text_view_common_client_detail_change: // 查看审批记录
                // Starts the approval-record screen with no extras and leaves this screen on the
                // back stack.
                Intent intentDetail = new Intent(PushOrderTodoActivity.this, OrderCheckListDetailActivity.class);
                startActivity(intentDetail);
                break;
        }
    }

    /**
     * 获取订单详情数据
     */
    public void getOrderDetailData() {
        //创建Api
        GetOrderMainInfoDetailApi api = new GetOrderMainInfoDetailApi(new HttpOnNextListener<OrderMainInfoDetailEntity>() {
            @Override
            public void onNext(OrderMainInfoDetailEntity orderMainInfoDetailEntity) {
                // A success value other than 1 leaves the header, footer and list untouched, and
                // onError adds nothing to the superclass handling.
                if (orderMainInfoDetailEntity.getSuccess() == 1) {
                    setHeaderViewDataShow(orderMainInfoDetailEntity); //头部View数据
                    // Footer rule: when isConfirm is false the footer is hidden. When it is true,
                    // is_finish -1 or 0 shows it and 1 or 3 hides it; any other value, such as 2,
                    // leaves the footer as it already was.
                    if (!orderMainInfoDetailEntity.getResult().isConfirm()) {
                        footerView.setVisibility(View.GONE); // 不能审核隐藏审核
                    }
                    if (orderMainInfoDetailEntity.getResult().isConfirm()) {
                        int is_finish = orderMainInfoDetailEntity.getResult().getOrderMainInfo().getIs_finish(); // 是否审核结束
                        switch (is_finish) {
                            case -1:
                                footerView.setVisibility(View.VISIBLE);
                                break;
                            case 0:
                                footerView.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                footerView.setVisibility(View.GONE);
                                break;
                            case 3:
                                footerView.setVisibility(View.GONE);
                                break;
                        }
                    } else {
                        footerView.setVisibility(View.GONE);
                    }
                    //循环添加
                    for (int i = 0; i < orderMainInfoDetailEntity.getResult().getOrderSubInfo().size(); i++) {
                        // Each sub-order is appended to dataOrderDetail, which is not cleared
                        // first, so anything already in it stays ahead of the new rows.
                        OrderMainInfoDetailEntity.ResultBean.OrderSubInfoBean bean = orderMainInfoDetailEntity.getResult().getOrderSubInfo().get(i);
                        dataOrderDetail.add(bean);
                    }
                    // Called even when there are no sub-orders; setListViewData then returns
                    // without setting an adapter.
                    setListViewData(); //设置列表数据
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        }, PushOrderTodoActivity.this);
        // The detail request carries the login name, the order id and the signature built in
        // initView. HttpManager sends it, and the result comes back through onNext or onError
        // above.
        api.setLoginName(username);
        api.setOrderid(orderid);
        api.setStrSign(sign);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * 获取头部里面控件
     *
     * @param view
     */
    public void setHeaderData(View view) {
        // Every header field is looked up in the inflated header view, not in the activity layout.
        // These fields are null until this runs, so setHeaderViewDataShow must not run before it.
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
        // 审核意见
        textViewTitle = view.findViewById(R.id.text_view_checck_info);
        // A list nested inside the header, which shows the audit log entries.
        myListView = view.findViewById(R.id.list_view_detail_check);
    }

    /**
     * 获取尾部控件
     *
     * @param view
     */
    public void setFooterData(View view) {
        // The three footer buttons all read their review text from editTextComment.
        linearButton = view.findViewById(R.id.linear_bonus_coins_review_layout_outside_order);
        textViewBack = view.findViewById(R.id.text_view_bonus_back_order);
        textViewWaste = view.findViewById(R.id.text_view_bonus_waste_order);
        textViewPass = view.findViewById(R.id.text_view_bonus_pass_order);
        editTextComment = view.findViewById(R.id.edit_text_bonus_review_content_order);
        // 退回监听
        textViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returning sends type 0 and needs a comment. When StringUtil.isEmpty accepts the
                // text, a toast is shown and nothing is sent.
                String strComment = editTextComment.getText().toString();
                if (StringUtil.isEmpty(strComment)) {
                    App.showToast("请填写退回内容");
                    return;
                } else {
                    setAuting(0, strComment);
                }
            }
        });
        // 作废监听
        textViewWaste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Voiding sends type 2 and, like returning, refuses an empty comment.
                String strComment = editTextComment.getText().toString();
                if (StringUtil.isEmpty(strComment)) {
                    App.showToast("请填写作废内容");
                    return;
                } else {
                    setAuting(2, strComment);
                }
            }
        });
        //通过监听
        textViewPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Approving sends type 1 with whatever text is in the box, an empty string
                // included, because no check is made.
                String strComment = editTextComment.getText().toString();
                setAuting(1, strComment);
            }
        });
    }


    /**
     * 设置头部数据，并显示出来
     *
     * @param orderMainInfoDetailEntity
     */
    public void setHeaderViewDataShow(OrderMainInfoDetailEntity orderMainInfoDetailEntity) {
        // 剩余未缴
        setTextViewShowText(textViewOrderDetailRemainingUnpaid, "" + orderMainInfoDetailEntity.getResult().getWeiapp_by());
        // Each value becomes text through "" + value. A number prints in decimal, and a null
        // object prints as the word null.
        setTextViewShowText(textViewOrderDetailHavePayByCard, "" + orderMainInfoDetailEntity.getResult().getCard_consume_amount());
        setTextViewShowText(textViewOrderDetailHavePaidCash, "" + orderMainInfoDetailEntity.getResult().getCash_consume_amount());
        setTextViewShowText(textViewOrderDetailToCheckAmountOfCard, "" + orderMainInfoDetailEntity.getResult().getCard_consume_flow());
        setTextViewShowText(textViewOrderDetailToCheckCash, "" + orderMainInfoDetailEntity.getResult().getCash_consume_flow());
        // 订单信息
        setTextViewShowText(textViewOrderDetailOrderNumber, "" + orderMainInfoDetailEntity.getResult().getOrderMainInfo().getRemark2()); // 订单编号
        setTextViewShowText(textViewOrderDetailBuyDate, "" + orderMainInfoDetailEntity.getResult().getOrderMainInfo().getOrder_purchase_date()); // 购买日期
        setTextViewShowText(textViewOrderDetailEntryDate, "" + orderMainInfoDetailEntity.getResult().getOrderMainInfo().getRemark4()); // 录入日期
        setTextViewShowText(textViewOrderDetailSaleByDepartment, "" + orderMainInfoDetailEntity.getResult().getOrderMainInfo().getOrder_place()); // 销售部门
        setTextViewShowText(textViewOrderDetailOrderTotalPrice, "" + orderMainInfoDetailEntity.getResult().getOrderMainInfo().getContract_amount()); // 订单总额
        setTextViewShowText(textViewOrderDetailDiscountPrice, "" + orderMainInfoDetailEntity.getResult().getOrderMainInfo().getContract_amount_after()); // 优惠后金额
        setTextViewShowText(textViewOrderDetailAmountReceivable, "" + orderMainInfoDetailEntity.getResult().getOrderMainInfo().getActual_amount()); // 应收总额
        setTextViewShowText(textViewOrderDetailSalesMan, "" + orderMainInfoDetailEntity.getResult().getOrderMainInfo().getSalesmanname()); // 业务员
        setTextViewShowText(textViewOrderDetailTotalCoins, "" + orderMainInfoDetailEntity.getResult().getOrderMainInfo().getIntegral_all()); // 总币数
        setTextViewShowText(textViewOrderDetailMemberLevelDiscount, "" + orderMainInfoDetailEntity.getResult().getOrderMainInfo().getMember_level_discount()); // 会员折扣
        setTextViewShowText(textViewOrderDetailDiscountNumericNull, "" + orderMainInfoDetailEntity.getResult().getOrderMainInfo().getDiscount_scale()); // 优惠数值
        setTextViewShowText(textViewOrderDetailDiscountAmount, "" + orderMainInfoDetailEntity.getResult().getOrderMainInfo().getPrivilege_amount()); // 优惠金额

        setTextViewShowText(textViewOrderDetailChecker, "" + orderMainInfoDetailEntity.getResult().getOrderMainInfo().getApp_by()); // 审核人
        setTextViewShowText(textViewOrderDetailEntryPerson, "" + orderMainInfoDetailEntity.getResult().getOrderMainInfo().getEntry_people()); //录入人
        setTextViewShowText(textViewOrderDetailEarlyReminderTime, "" + orderMainInfoDetailEntity.getResult().getOrderMainInfo().getRemind_time()); //提醒时间

        setTextViewShowText(textViewOrderDetailRemark, "" + orderMainInfoDetailEntity.getResult().getOrderMainInfo().getRemark());//备注
        setTextViewShowText(textViewOrderDetailConsumptionByCard, "" + orderMainInfoDetailEntity.getResult().getOrderMainInfo().getCard_consume_amount()); // 卡消费额
        setTextViewShowText(textViewOrderDetailPaidByCashAmount, "" + orderMainInfoDetailEntity.getResult().getOrderMainInfo().getCash_consume_amount()); // 现金消费额
        setTextViewShowText(textViewOrderDetailLimitDate, "" + orderMainInfoDetailEntity.getResult().getOrderMainInfo().getNext_trace_time()); //下次跟踪时间
        //审核信息
        isTextReviewInformationShow(orderMainInfoDetailEntity.getResult().getAuditLogList().size(), orderMainInfoDetailEntity.getResult().isConfirm(), textViewTitle);
        // With no audit entries, no adapter is set on myListView and auditLogListBeen stays as it
        // was.
        if (orderMainInfoDetailEntity.getResult().getAuditLogList().size() > 0) {
            //审核过程数据
            for (int i = 0; i < orderMainInfoDetailEntity.getResult().getAuditLogList().size(); i++) {
                OrderMainInfoDetailEntity.ResultBean.AuditLogListBean bean = orderMainInfoDetailEntity.getResult().getAuditLogList().get(i);
                auditLogListBeen.add(bean);
            }
            //设置适配器
            CommonAdapter<OrderMainInfoDetailEntity.ResultBean.AuditLogListBean> commonAdapter = new CommonAdapter<OrderMainInfoDetailEntity.ResultBean.AuditLogListBean>(PushOrderTodoActivity.this, auditLogListBeen, R.layout.item_integer_reward_recharge_info_layout) {
                @Override
                public void setViewData(ViewHolder holder, OrderMainInfoDetailEntity.ResultBean.AuditLogListBean bean, int pos) {
                    // Each audit row shows who started it, the comment and the approval time.
                    // These values go to the holder as they are, without the "" + conversion used
                    // elsewhere.
                    holder.setText(bean.getStart_by(), R.id.text_view_item_integer_reward_info_person_right); // 备注人
                    holder.setText(bean.getComments(), R.id.text_view_item_integer_reward_info_title_right); // 审核描述
                    holder.setText(bean.getApp_time(), R.id.text_view_item_integer_reward_info_time_right); // 审核时间
                }
            };
            // A new adapter is built over auditLogListBeen each time this runs, and
            // notifyDataSetChanged makes it draw the entries just copied.
            myListView.setAdapter(commonAdapter);
            commonAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 列表数据设置
     */
    public void setListViewData() {
        // An empty sub-order list returns before any adapter is created.
        if (dataOrderDetail.size() == 0) {
            return;
        }
        // Rows use item_list_view_order_detail, and every binding below looks up its views through
        // the holder of the row being bound.
        CommonAdapter<OrderMainInfoDetailEntity.ResultBean.OrderSubInfoBean> commonAdapter = new CommonAdapter<OrderMainInfoDetailEntity.ResultBean.OrderSubInfoBean>(PushOrderTodoActivity.this, dataOrderDetail, R.layout.item_list_view_order_detail) {
            @Override
            public void setViewData(ViewHolder holder, OrderMainInfoDetailEntity.ResultBean.OrderSubInfoBean bean, int pos) {
                // 拿到对应控件
                TextView textViewItemProductOutsidePull = holder.getView(R.id.text_view_item_product_pull); // 展开/收起图标
                LinearLayout linearLayoutInside = holder.getView(R.id.linear_layout_item_product); // 状态切换
                TextView textViewItemProductName = holder.getView(R.id.text_view_item_product_name);
                TextView textViewOrderDetailProductStyle = holder.getView(R.id.text_view_order_detail_product_style); // 款式
                TextView textViewOrderDetailProductNumber = holder.getView(R.id.text_view_order_detail_product_number); // 数量
                TextView textViewOrderDetailProductSinglePrice = holder.getView(R.id.text_view_order_detail_product_single_price); // 单价
                TextView textViewOrderDetailProductTotalPrice = holder.getView(R.id.text_view_order_detail_product_total_price); // 总金额
                TextView textViewOrderDetailProductDiscount = holder.getView(R.id.text_view_order_detail_product_discount); // 优惠
                TextView textViewOrderDetailProductDiscountPrice = holder.getView(R.id.text_view_order_detail_product_discount_price); //优惠后金额
                TextView textViewOrderDetailProductDiscountAmount = holder.getView(R.id.text_view_order_detail_product_discount_amount); // 优惠金额
                TextView textViewOrderDetailProductCoins = holder.getView(R.id.text_view_order_detail_product_coins); // 币数
                TextView textViewOrderDetailProductHaveSendNumber = holder.getView(R.id.text_view_order_detail_product_have_send_number); // 已发
                TextView textViewOrderDetailProductNumberRegister = holder.getView(R.id.text_view_order_detail_product_number_register); // 登记数量
                TextView textViewOrderDetailProductRealSendNumber = holder.getView(R.id.text_view_order_detail_product_real_send_number); // 实发
                TextView textViewOrderDetailProductAmountReceivable = holder.getView(R.id.text_view_order_detail_product_amount_receivable); // 应收金额
                //设置对应的数据
                setTextViewShowText(textViewItemProductName, "" + bean.getOrderSubInfo_Buy_product()); //产品名称
                setTextViewShowText(textViewOrderDetailProductStyle, "" + bean.getOrderSubInfo_Remark3());//款式
                setTextViewShowText(textViewOrderDetailProductNumber, "" + bean.getOrderSubInfo_quantity()); // 数量
                setTextViewShowText(textViewOrderDetailProductSinglePrice, "" + bean.getOrderSubInfo_unit_price()); // 单价
                setTextViewShowText(textViewOrderDetailProductTotalPrice, "" + bean.getOrderSubInfo_Remark1()); // 总价
                setTextViewShowText(textViewOrderDetailProductDiscount, "" + bean.getOrderSubInfo_Remark4()); // 优惠
                setTextViewShowText(textViewOrderDetailProductDiscountPrice, "" + bean.getOrderSubInfo_all_price_after()); // 优惠后金额
                setTextViewShowText(textViewOrderDetailProductDiscountAmount, "" + bean.getOrderSubInfo_privilege_amount()); // 优惠金额
                setTextViewShowText(textViewOrderDetailProductCoins, "" + bean.getOrderSubInfo_integral()); // 币数
                setTextViewShowText(textViewOrderDetailProductHaveSendNumber, "" + bean.getOrderSubInfo_sented_quantity());//已发
                setTextViewShowText(textViewOrderDetailProductNumberRegister, "" + bean.getOrderRealQuantityInfo_deposits_quantity());//登记数量
                setTextViewShowText(textViewOrderDetailProductRealSendNumber, "" + bean.getOrderRealQuantityInfo_real_quantity());//实发数量
                setTextViewShowText(textViewOrderDetailProductAmountReceivable, "" + bean.getOrderSubInfo_actual_amount());//应收总额
                // This outer row layout takes the click that expands or collapses the inner detail
                // block.
                RelativeLayout relativeLayout = holder.getView(R.id.relative_item_product_outside);

                /**第一个是点开的*/
                if (pos == 0) {
                    // isPull is one field for the whole activity, not one per row. Binding row 0
                    // leaves it false (expanded) and binding any other row leaves it true
                    // (collapsed). A click reads its own row's visibility, not this flag.
                    isPull = false;
                    linearLayoutInside.setVisibility(View.VISIBLE);
                    textViewItemProductOutsidePull.setBackgroundResource(R.mipmap.open_blue);
                } else {
                    isPull = true;
                    linearLayoutInside.setVisibility(View.GONE);
                    textViewItemProductOutsidePull.setBackgroundResource(R.mipmap.close_inside_blue);
                }
                // Final copies let the click listener capture this row's views. A recycled row
                // gets a new listener at its next bind, and setOnClickListener replaces the old
                // one.
                final LinearLayout linearLayout = linearLayoutInside;
                final TextView textViewPull = textViewItemProductOutsidePull;
                relativeLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Chooses expand or collapse from this row's own visibility, then flips isPull.
                        // The views changed are the ones captured when this row was bound.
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
        // Setting the adapter wraps it with the header and footer that initData has already added.
        listViewOrderToDo.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * 发起审核
     *
     * @param stType
     * @param strComments
     */
    public void setAuting(int stType, String strComments) {
        // Sends the review decision. stType is 0 to return, 1 to approve and 2 to void, as set by
        // the footer buttons.
        OrderMaininfoAutingApi api = new OrderMaininfoAutingApi(new HttpOnNextListener<GetOrderMainInfoAutingEntity>() {
            @Override
            public void onNext(GetOrderMainInfoAutingEntity getOrderMainInfoAutingEntity) {
                // The server message is shown as a toast for every reply. Only success 1 starts
                // MainActivity and closes this screen; any other result leaves it open.
                App.showToast(getOrderMainInfoAutingEntity.getMsg());
                if (getOrderMainInfoAutingEntity.getSuccess() == 1) {
                    Intent intent = new Intent(PushOrderTodoActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }, PushOrderTodoActivity.this);
        // The review request carries the login name, the order id, cishu, the decision type and
        // the comment, and HttpManager sends it the same way as the detail request.
        api.setLoginName(username);
        api.setOrderid(orderid);
        api.setCishu(cishu);
        api.setType(stType);
        api.setComment(strComments);
        HttpManager.getInstance().doHttpDeal(api);
    }

}
