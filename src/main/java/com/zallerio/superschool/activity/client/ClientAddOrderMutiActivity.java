/*
 * Runs the Android screen for entering a new order made of several product rows, a footer of
 * dates, discounts and payments, and a submit button. At start-up getSignInfo loads session values
 * and creates the shared lists and the handler. initData then starts three server requests that
 * fill the workflow, staff and product lists, and it puts one blank product row and the footer
 * defaults in place. Product-row edits and the add and remove buttons post numbered messages to
 * MyHandler. Code 126 rebuilds orderSubInfoBeanList and recomputes the totals shown in the footer.
 * sendNewOrderMainInfo checks the form, posts everything as one signed request and closes the
 * screen when the server reports success.
 */
package com.zallerio.superschool.activity.client;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.Time;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.AddOrderMutiAdapter;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.AddOrderMainInfoPostApi;
import com.zallerio.superschool.api.GetAccountsUserListApi;
import com.zallerio.superschool.api.GetListFollowNameApi;
import com.zallerio.superschool.api.GetProductListApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.bean.OrderSubInfoBean;
import com.zallerio.superschool.bean.OrderSubInfoSendBean;
import com.zallerio.superschool.bean.OrderSubProductBean;
import com.zallerio.superschool.entity.AddOrderMainInfoEntity;
import com.zallerio.superschool.entity.GetAccountsUserListEntity;
import com.zallerio.superschool.entity.GetListFollowNameEntity;
import com.zallerio.superschool.entity.GetProductListEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.MyDialog;
import com.zallerio.superschool.util.MyListView;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.SFPopupWindow;
import com.zallerio.superschool.util.StringUtil;
import com.zallerio.superschool.util.TimeSetUtil;
import com.zallerio.superschool.util.net.DoubleUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 新增 订单
 */

public class ClientAddOrderMutiActivity extends Screen {


    /**
     * Bound views: the header back button and title, and the workflow row whose left text doubles
     * as the selected workflow name and is checked for "请选择" when the order is submitted.
     */
    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;
    @BindView(R.id.relative_layout_title_add_order_path)
    RelativeLayout relativeLayoutTitleAddOrderPath;
    @BindView(R.id.text_view_add_order_flow_path_left)
    TextView textViewAddOrderFlowPathLeft;
    @BindView(R.id.relative_add_order_flow_path)
    RelativeLayout relativeAddOrderFlowPath;
    /**
     * Footer container; setCommonDataMainOrder looks up the entry, buy and receive-money date
     * views and their clickable rows inside it rather than binding them.
     */
    @BindView(R.id.footer_client_add_order)
    LinearLayout linearLayoutFooter;
    @BindView(R.id.my_list_view_add_order)
    MyListView myListViewAddOrder;
    @BindView(R.id.text_view_add_order_add)
    TextView textViewAddOrderAdd;
    /**
     * Row counter shown between the add and reduce buttons. onClick parses it as an int, and
     * setProductNumberReduce writes it back, so it has to stay numeric and in step with
     * numberList.size().
     */
    @BindView(R.id.text_view_add_order_number)
    TextView textViewAddOrderNumber;
    @BindView(R.id.text_view_add_order_reduce)
    TextView textViewAddOrderReduce;
    /**
     * Due-date text, prefilled with today by setCommonDataMainOrder; its clear button sits beside
     * it and is shown only while the date has text.
     */
    @BindView(R.id.text_view_add_order_limit_date)
    TextView textViewAddOrderLimitDate;
    @BindView(R.id.relative_add_order_limit_date)
    RelativeLayout relativeAddOrderLimitDate;
    @BindView(R.id.text_view_add_order_limit_date_delete)
    TextView textViewAddOrderLimitDateDelete;
    @BindView(R.id.edit_text_order_add_early_reminder_time)
    EditText editTextOrderAddEarlyReminderTime;
    @BindView(R.id.edit_text_order_add_remark)
    EditText editTextOrderAddRemark;
    @BindView(R.id.button_add_order_make_sure)
    Button buttonAddOrderMakeSure;
    /**
     * The price views that follow are written only by the calculation helpers. They are also read
     * back as numbers by the watchers, the handler and the submit method, so their text is both
     * display and state.
     */
    @BindView(R.id.text_view_order_add_discount_price)
    TextView textViewOrderAddDiscountPrice;
    @BindView(R.id.text_view_add_order_should_recieve_money)
    TextView textViewOrderAddShouldRecieveMoney;
    /**
     * Remaining unpaid amount, written by setNoPayMoney (should-receive minus received) and by
     * setMainUnpayPrice (should-receive minus cash minus card).
     */
    @BindView(R.id.text_view_order_add_remaining_unpaid)
    TextView textViewOrderAddRemainingUnpaid;
    @BindView(R.id.text_view_order_add_to_check_amount_of_card)
    TextView textViewOrderAddToCheckAmountOfCard;
    @BindView(R.id.text_view_order_add_to_check_cash)
    TextView textViewOrderAddToCheckCash;
    @BindView(R.id.edit_text_order_add_receieve_money_remark)
    EditText editTextOrderAddReceieveMoneyRemark;
    @BindView(R.id.text_view_order_add_entry_person)
    TextView textViewOrderAddEntryPerson;
    @BindView(R.id.edit_text_order_add_discount_discount_amount)
    EditText editTextOrderAddDiscountDiscountAmount;
    @BindView(R.id.text_view_order_add_sale_by_department)
    TextView textViewOrderAddSaleByDepartment;
    @BindView(R.id.text_view_order_add_sales_man)
    TextView textViewOrderAddSalesMan;
    /**
     * Discount scale entered as a percentage. Every calculation divides it by 100, and
     * setMainShouldPayPrice and the scale watcher accept it only within (0, 100].
     */
    @BindView(R.id.edit_text_order_add_discount_numeric_null)
    EditText editTextOrderAddDiscountNumericNull;
    @BindView(R.id.text_view_order_add_member_level_discount)
    TextView textViewOrderAddMemberLevelDiscount;
    @BindView(R.id.text_view_order_add_total_coins)
    TextView textViewOrderAddTotalCoins;
    @BindView(R.id.text_view_order_add_order_total_price)
    TextView textViewOrderAddOrderTotalPrice;
    @BindView(R.id.edit_text_order_add_consumption_by_card)
    EditText editTextOrderAddConsumptionByCard;
    @BindView(R.id.edit_text_order_add_paid_by_cash_amount)
    EditText editTextOrderAddPaidByCashAmount;
    @BindView(R.id.text_view_order_add_have_paid_cash)
    TextView textViewOrderAddHavePaidCash;
    @BindView(R.id.text_view_order_add_have_pay_by_card)
    TextView textViewOrderAddHavePayByCard;
    /**
     * Total received, kept as cash plus card by setMainRecieveMoney; the discount watchers and
     * code 126 read it back to work out the unpaid amount.
     */
    @BindView(R.id.text_view_order_add_have_recieve_money_amount)
    TextView TextViewOrderAddHaveRecieveMoneyAmount;


    /**
     * Last row list received by handler code 126. Every sender in this class passes numberList
     * itself, so both fields refer to the same list object.
     */
    private List<OrderSubInfoBean> numberListNew;
    /**
     * Staff members returned by getDepartMember, used as the data of the salesperson popup;
     * positions in the popup index straight into this list.
     */
    private List<GetAccountsUserListEntity.ResultBean.DsBean> nameList;
    /**
     * Reminder days sent with the order; sendNewOrderMainInfo sets it to 3 when the reminder field
     * is empty, otherwise to the parsed field value.
     */
    private int remindTime;
    private Context context;
    private AddOrderMutiAdapter addOrderMutiAdapter;
    private View popViewPeople;
    private TextView textViewOrderAddEntryDate;
    private TextView textViewOrderAddBuyDate;
    private TextView textViewOrderAddRecieveMoneyDate;
    private LinearLayout linearLayoutOrderAddBuyDate;
    private LinearLayout linearLayoutOrderAddLimitDate;
    private LinearLayout linearLayoutOrderAddRecieveMoneyDate;
    /**
     * Today's date from getSignInfo, used for the default entry, buy, due and receive dates. Taken
     * from android.text.format.Time, so month is zero-based.
     */
    private int year, month, day;
    private Time t;
    //登录名
    private String stringLoginName;
    /**
     * Upper-cased MD5 signature for the workflow-list request; signProduct covers only the login
     * name and is reused for the product and staff requests.
     */
    private String sign;
    private String signProduct;
    /**
     * Member discount as a string from App, parsed as a percentage in the footer and in code 126,
     * and sent unchanged as member_level_discount.
     */
    private String discountNumber;
    private String stringDepartMentName;
    private String stringUserNameLogin;
    private ListView listViewPull;
    /**
     * Workflow dropdown, kept so that a second tap on the workflow row dismisses the open popup
     * instead of building another.
     */
    private SFPopupWindow popupWindow;
    private List<GetListFollowNameEntity.ResultBean> followPathData;
    private List<GetProductListEntity.ResultBean> productListData;
    /**
     * Sub-order rows sent with the order. Only code 126 rebuilds it, so it stays empty until the
     * first 126 message, and submitting with it empty is refused.
     */
    private List<OrderSubInfoSendBean> orderSubInfoBeanList;
    /**
     * Product rows backing AddOrderMutiAdapter; index k in this list matches the position value
     * carried by OrderSubProductBean messages.
     */
    private List<OrderSubInfoBean> numberList;
    private int number = 1;
    /**
     * Only assigned at its declaration, so initView always takes the branch that shows the
     * workflow row.
     */
    private boolean hasFollow = true;
    private String userId;
    private int clientId;
    /**
     * Created in getSignInfo and also handed to AddOrderMutiAdapter, so row edits from the list
     * and button clicks here are processed one at a time on the main thread.
     */
    private MyHandler myHandler;
    /**
     * Workflow id sent and signed with the order; 0 until a workflow is picked, and reset to 0 at
     * submit when the workflow text is empty or "请选择".
     */
    private int workfollowId;
    private ListView listViewSortPeople;
    private SFPopupWindow sfPopupWindowPeople;
    /**
     * User id of the chosen salesperson; starts as the logged-in user's id and is replaced when a
     * name is picked in setPopPerson.
     */
    private String directorId;



    /**
     * Sets the layout and the title, shows or hides the workflow row, then loads the session
     * values. getSignInfo runs last here because it creates the context, handler and lists that
     * initData and the request methods need.
     */
    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.client_add_order_muti_layout);
        textViewCommonClientTitlePush.setText("新增订单");
        if (!hasFollow) {
            relativeLayoutTitleAddOrderPath.setVisibility(View.GONE);
        } else {
            relativeLayoutTitleAddOrderPath.setVisibility(View.VISIBLE);
        }
        getSignInfo();
    }

    @Override
    protected void initData() {
        super.initData();

        // Offline path: shows a toast and skips the three requests, but still creates the blank
        // product row and the footer defaults. The workflow, staff and product lists therefore
        // stay empty, and the workflow row only reports "暂无流程".
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
            setBeginProductData();
            setCommonDataMainOrder();
            return;
        }
        //查询所有流程
        getFollowWorkPath();
        //查询所有人
        getDepartMember();
        //获取产品列表
        getProductList();

        // The requests above are asynchronous, so the blank row and the footer are built before
        // any response arrives. Their callbacks fill lists that already exist rather than building
        // the screen.
        setBeginProductData();

        setCommonDataMainOrder();

    }


    //改变总积分
    public void setMainTotalCoins(List<OrderSubInfoBean> listBean) {

        // Does not recompute at once. It queues code 126 with the given list, so the totals are
        // rebuilt on the handler after the current message finishes. That way they see every field
        // the calling case has just written.
        Message message = new Message();
        message.what = 126;
        message.obj = listBean;
        myHandler.sendMessage(message);


    }


    public void setProductNumberAdd() {

        // Runs from handler code 123. It appends a blank row, then queues code 125 so the adapter
        // redraws with one more row; the totals are left alone because a blank row adds nothing
        // yet.
        OrderSubInfoBean orderSubInfoBean = new OrderSubInfoBean();
        numberList.add(orderSubInfoBean);
        Message message = new Message();
        message.obj = numberList;
        message.what = 125;
        myHandler.sendMessage(message);

    }

    /**
     * Asks for confirmation before removing. On confirm it drops the row at index nums - 1, which
     * is the last row when the counter equals the list size. For example, a counter of 3 removes
     * numberList[2] and shows 2.
     */
    public void setProductNumberReduce(final int nums) {
        //创建提示弹窗
        final MyDialog myDialog = new MyDialog(context, "是否删除已选商品?");
        myDialog.show();

        //取消按钮
        myDialog.negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        //确定按钮
        myDialog.positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                numberList.remove(nums - 1);
                textViewAddOrderNumber.setText(nums - 1 + "");
                // Code 126 is queued before 125, so the totals and orderSubInfoBeanList drop the
                // removed row before the adapter is refreshed with the shorter list.
                setMainTotalCoins(numberList);
                Message message = new Message();
                message.what = 125;
                message.obj = numberList;
                myHandler.sendMessage(message);
                myDialog.dismiss();

            }
        });

    }


    /**
     * Resets the rows to exactly one blank entry. Clearing first keeps a second call from stacking
     * blank rows, and setProductData then builds a new adapter over the list.
     */
    public void setBeginProductData() {
        numberList.clear();
        for (int i = 1; i <= 1; i++) {
            OrderSubInfoBean orderSubInfoBean = new OrderSubInfoBean();
            numberList.add(orderSubInfoBean);
        }
        setProductData();
    }

    //设置窗口背景透明度
    @Override
    public void backgroundAlpha(float bgAlpha) {
        // Sets the window's alpha. The popups call it with 0.6 to dim the screen while open, and
        // every dismiss path calls it with 1 to restore it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * The due-date row opens the shared bottom picker with the clear button, and the clear button
     * empties the date. The date is optional, since submit does not check limitDate.
     */
    @OnClick({R.id.relative_add_order_limit_date, R.id.text_view_add_order_limit_date_delete})
    public void onLimitDateClick(View v) {
        switch (v.getId()) {

            case R.id.relative_add_order_limit_date:
                showBottoPopupWindowDelete(textViewAddOrderLimitDate, "到期日期", textViewAddOrderLimitDateDelete);

                break;
            case R.id.text_view_add_order_limit_date_delete:
                textViewAddOrderLimitDate.setText("");
                // INVISIBLE rather than GONE keeps the button's space, so the due-date row does
                // not shift when it is hidden.
                textViewAddOrderLimitDateDelete.setVisibility(View.INVISIBLE);
                break;
            default:
                break;

        }
    }

    @OnClick(R.id.relative_layout_common_back_push)
    public void onViewClickedBack() {
        this.finish();
    }


    /**
     * POPWIN点击消失的监听
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        /**
         * Restores full opacity whenever either popup closes by any route, including paths that
         * bypass the explicit backgroundAlpha(1f) calls next to dismiss().
         */
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);

        }

    }


    //获得部门成员
    public void getDepartMember() {
        // Fetches the staff list. On success != 1 it shows the server message and adds nothing.
        // Results are appended without clearing nameList first, unlike followPathData and
        // productListData.
        GetAccountsUserListApi getAuthorityRoleListApi = new GetAccountsUserListApi(new HttpOnNextListener<GetAccountsUserListEntity>() {
            @Override
            public void onNext(GetAccountsUserListEntity getAccountsUserListEntity) {
                if (getAccountsUserListEntity.getSuccess() != 1) {
                    App.showToast(getAccountsUserListEntity.getMsg());
                    return;
                }
                for (int i = 0; i < getAccountsUserListEntity.getResult().getDs().size(); i++) {
                    GetAccountsUserListEntity.ResultBean.DsBean bean = getAccountsUserListEntity.getResult().getDs().get(i);
                    nameList.add(bean);

                }

            }


        }, this);

        // The staff request is signed with signProduct, which covers the login name only, the same
        // signature used for the product list.
        getAuthorityRoleListApi.setSign(signProduct);
        getAuthorityRoleListApi.setStringName(stringLoginName);
        HttpManager.getInstance().doHttpDeal(getAuthorityRoleListApi);
    }

    /**
     * 设置人弹窗
     */
    public void setPopPerson() {
        // Toggles the salesperson popup: a second tap closes an open one. Otherwise it inflates a
        // new list over nameList and shows it at the bottom of the screen.
        if (sfPopupWindowPeople != null && sfPopupWindowPeople.isShowing()) {
            sfPopupWindowPeople.dismiss();
            backgroundAlpha(1f);
        } else {
            popViewPeople = LayoutInflater.from(context).inflate(R.layout.pop_menulist_sort, null);
            listViewSortPeople = (ListView) popViewPeople.findViewById(R.id.menulist_sort);
            // Each row shows only the member's real name; an empty nameList, for example offline,
            // gives an empty popup rather than an error.
            CommonAdapter<GetAccountsUserListEntity.ResultBean.DsBean> commonAdapter = new CommonAdapter<GetAccountsUserListEntity.ResultBean.DsBean>(context, nameList, R.layout.item_pop_client_enter_layout) {
                @Override
                public void setViewData(ViewHolder holder, GetAccountsUserListEntity.ResultBean.DsBean dsBean, int position) {
                    holder.setText(dsBean.getTruename(), R.id.menuitem_sort_right);
                }
            };
            listViewSortPeople.setAdapter(commonAdapter);

            commonAdapter.notifyDataSetChanged();

            listViewSortPeople.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    if (sfPopupWindowPeople != null && sfPopupWindowPeople.isShowing()) {
                        sfPopupWindowPeople.dismiss();
                        backgroundAlpha(1f);
                    }
                    // Picking a member sets the id that submit sends as salesman and fills the
                    // salesperson and department fields from the same entry.
                    directorId = nameList.get(position).getUserid();
                    textViewOrderAddSalesMan.setText(nameList.get(position).getTruename());
                    textViewOrderAddSaleByDepartment.setText(nameList.get(position).getDepartment_name());

                }
            });


            sfPopupWindowPeople = new SFPopupWindow(context);
            sfPopupWindowPeople.setContentView(popViewPeople);

            // Popup height is a third of the screen height in pixels, for example 1920 / 3 = 640.
            int height = this.getResources().getDisplayMetrics().heightPixels * 1 / 3;
            sfPopupWindowPeople.setHeight(height);
            sfPopupWindowPeople.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            sfPopupWindowPeople.setAnimationStyle(R.style.AnimationPreview);

            // A dismiss listener is added so that back-key and focus-loss dismissals also undim
            // the window, not only the paths that call backgroundAlpha directly.
            sfPopupWindowPeople.setOnDismissListener(new ClientAddOrderMutiActivity.poponDismissListener());
            backgroundAlpha(0.6f);

            sfPopupWindowPeople.update();
            sfPopupWindowPeople.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            sfPopupWindowPeople.setTouchable(true);
            sfPopupWindowPeople.setOutsideTouchable(true);
            sfPopupWindowPeople.setFocusable(true);

            // 点击其他地方消失
            sfPopupWindowPeople.showAtLocation(textViewOrderAddSalesMan, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // Touches outside the popup close it and undim the window. Returning true consumes
            // that touch, so it does not reach the views underneath.
            sfPopupWindowPeople.setTouchInterceptor(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        sfPopupWindowPeople.dismiss();
                        backgroundAlpha(1f);
                        return true;

                    }
                    return false;
                }
            });
        }
    }


    public void setProductData() {

        // Builds a new adapter over numberList, the product catalogue list and the handler. The
        // adapter reports row edits by posting handler messages, and codes 124 and 127–131 expect
        // an OrderSubProductBean as msg.obj.
        addOrderMutiAdapter = new AddOrderMutiAdapter(numberList, context, productListData, myHandler);
        myListViewAddOrder.setAdapter(addOrderMutiAdapter);
        addOrderMutiAdapter.notifyDataSetChanged();

    }

    //设置footer布局的值
    public void setCommonDataMainOrder() {

        // Looks up the footer date views, fills the default texts and installs the four money
        // watchers. It must run after getSignInfo, which supplies the date, user name, member
        // discount and user id it reads.
        textViewOrderAddEntryDate = (TextView) linearLayoutFooter.findViewById(R.id.text_view_order_add_entry_date);
        textViewOrderAddBuyDate = (TextView) linearLayoutFooter.findViewById(R.id.text_view_order_add_buy_date);
        textViewOrderAddRecieveMoneyDate = (TextView) linearLayoutFooter.findViewById(R.id.text_view_order_add_recieve_money_date);
        linearLayoutOrderAddBuyDate = (LinearLayout) linearLayoutFooter.findViewById(R.id.linear_footer_buy_date_add_order);
        linearLayoutOrderAddLimitDate = (LinearLayout) linearLayoutFooter.findViewById(R.id.linear_footer_limit_date_add_order);
        linearLayoutOrderAddRecieveMoneyDate = (LinearLayout) linearLayoutFooter.findViewById(R.id.linear_footer_recieve_money_date_add_order);
        //录入人
        textViewOrderAddEntryPerson.setText(stringUserNameLogin + "");
        //录入日期
        TimeSetUtil.setTimeType(year, month, day, textViewOrderAddEntryDate);
        // One date string from today's values is used for the buy, due and receive-money dates.
        String date = TimeSetUtil.getNowDate(year, month, day);
        //交易日期
        textViewOrderAddBuyDate.setText(date);
        //到期日期
        textViewAddOrderLimitDate.setText(date);
        //部门
        textViewOrderAddSaleByDepartment.setText(App.getInstance().getClientDeparmentName() + "");

        // The due date was just filled with today, so its clear button is made visible to match.
        if (StringUtil.isNotEmpty(textViewAddOrderLimitDate.getText().toString())) {
            textViewAddOrderLimitDateDelete.setVisibility(View.VISIBLE);
        }
        //到款日期
        textViewOrderAddRecieveMoneyDate.setText(date);
        //会员折扣
        textViewOrderAddMemberLevelDiscount.setText(DoubleUtils.doubleTwo(StringUtil.StringToDouble(discountNumber)));
        //销售人员
        textViewOrderAddSalesMan.setText(App.getInstance().getUserNameNotExcludeOther() + "");
        // The salesperson defaults to the logged-in user, so an order can be submitted without
        // opening the staff popup.
        directorId = userId;

        linearLayoutOrderAddBuyDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottoPopupWindowDate(textViewOrderAddBuyDate, "购买日期");
            }
        });
        linearLayoutOrderAddRecieveMoneyDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottoPopupWindowDate(textViewOrderAddRecieveMoneyDate, "到账日期");
            }
        });
        //监听 打折比例修改，计算出折后总价
        editTextOrderAddDiscountNumericNull.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Scale watcher: reads the current total, member discount, fixed discount and
                // amount received back from the views, then rejects an empty scale or one outside
                // (0, 100] before recomputing.
                double totalPriceAll = StringUtil.StringToDouble(textViewOrderAddOrderTotalPrice.getText().toString());
                // This local discountNumber is the member discount parsed from its view, not the
                // field of the same name.
                double discountNumber = StringUtil.StringToDouble(textViewOrderAddMemberLevelDiscount.getText().toString());
                double discountAmount = StringUtil.StringToDouble(editTextOrderAddDiscountDiscountAmount.getText().toString());
                double recieveMoney = StringUtil.StringToDouble(TextViewOrderAddHaveRecieveMoneyAmount.getText().toString());
                String numberString = s.toString();
                //打折比例需在0到100之间
                if (StringUtil.isEmpty(numberString) || s == null || StringUtil.StringToDouble(numberString) > 100 || StringUtil.StringToDouble(numberString) <= 0) {
                    App.showToast("请填写正确的折扣比例");
                    return;
                }

                double discountNumber2 = StringUtil.StringToDouble(s.toString());
                // Worked example: total 150, scale 90, member discount 95 give 150 × 90/100 ×
                // 95/100 = 128.25 after discounts; a fixed discount of 10 leaves 118.25 to
                // receive.
                setMainDiscountAfterPrice(textViewOrderAddDiscountPrice, totalPriceAll, discountNumber2, discountNumber);
                setMainShouldPayPrice(textViewOrderAddShouldRecieveMoney, totalPriceAll, discountNumber2, discountNumber, discountAmount);


                // Unpaid is worked out from the should-receive value just written; with 118.25 due
                // and 20 received it becomes 98.25. If setMainShouldPayPrice refused the input,
                // the previous value is used.
                double mainShouldRecieveMoney = StringUtil.StringToDouble(textViewOrderAddShouldRecieveMoney.getText().toString());
                //剩余未付
                setNoPayMoney(textViewOrderAddRemainingUnpaid, mainShouldRecieveMoney, recieveMoney);

            }
        });
        //监听优惠金额修改，算出应收款，与优惠后总价有关系
        editTextOrderAddDiscountDiscountAmount.addTextChangedListener(new TextWatcher() {


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fixed-discount watcher: takes the scale from its own field instead of the edited
                // text. Only the should-receive and unpaid values change, because the discounted
                // price does not depend on the fixed discount.
                double totalPriceAll = StringUtil.StringToDouble(textViewOrderAddOrderTotalPrice.getText().toString());
                double discountNumber = StringUtil.StringToDouble(textViewOrderAddMemberLevelDiscount.getText().toString());
                double recieveMoney = StringUtil.StringToDouble(TextViewOrderAddHaveRecieveMoneyAmount.getText().toString());
                //打折比例
                double discountNumberOut = StringUtil.StringToDouble(editTextOrderAddDiscountNumericNull.getText().toString());
                String discount = s.toString();
                if (s == null) {

                    return;
                }

                //优惠金额不能是负数
                if (StringUtil.StringToDouble(s.toString()) < 0) {
                    App.showToast("请填写正确的优惠金额");
                    return;
                }

                //优惠金额
                double discountAmount = StringUtil.StringToDouble(s.toString());
                // setMainShouldPayPrice also rejects a discount larger than the discounted price.
                // With 128.25 after discounts, entering 130 shows a toast and leaves the amount
                // due unchanged.
                setMainShouldPayPrice(textViewOrderAddShouldRecieveMoney, totalPriceAll, discountNumberOut, discountNumber, discountAmount);
                double mainShouldRecieveMoney = StringUtil.StringToDouble(textViewOrderAddShouldRecieveMoney.getText().toString());
                //剩余未付
                setNoPayMoney(textViewOrderAddRemainingUnpaid, mainShouldRecieveMoney, recieveMoney);

            }
        });

        //现金支付金额输入监听
        editTextOrderAddPaidByCashAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                //卡内消费金额
                double cardNumber = StringUtil.StringToDouble(editTextOrderAddConsumptionByCard.getText().toString());
                //应收款
                double mainShouldRecieveMoney = StringUtil.StringToDouble(textViewOrderAddShouldRecieveMoney.getText().toString());
                if (s == null) {

                    return;
                }
                // Cash watcher: with 118.25 due, cash 50 and card 30 leave 38.25 unpaid and 80
                // received. With cash 100 and card 30, unpaid would be -11.75, so it is refused
                // with a toast, while received is still updated to 130.
                double cashNumber = StringUtil.StringToDouble(s.toString());
                if (cashNumber < 0) {
                    App.showToast("请输入正确的现金支付金额");
                    return;
                }
                //剩余未付
                setMainUnpayPrice(textViewOrderAddRemainingUnpaid, mainShouldRecieveMoney, cashNumber, cardNumber);
                //收款金额
                setMainRecieveMoney(TextViewOrderAddHaveRecieveMoneyAmount, cashNumber, cardNumber);

            }


        });
        //卡内消费金额输入监听

        editTextOrderAddConsumptionByCard.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                //现金支付金额
                double cashNumber = StringUtil.StringToDouble(editTextOrderAddPaidByCashAmount.getText().toString());
                //应收款
                double mainShouldRecieveMoney = StringUtil.StringToDouble(textViewOrderAddShouldRecieveMoney.getText().toString());
                String cardConsumpnumberString = s.toString();
                if (s == null) {

                    return;
                }
                // Card watcher, the mirror of the cash watcher: the card amount comes from the
                // edited text and cash from its field, and both helpers get the same pair.
                double cardNumber = StringUtil.StringToDouble(s.toString());
                //卡内消费金额不能是负数
                if (cardNumber < 0) {
                    App.showToast("请输入正确的卡内消费金额");
                    return;
                }
                //剩余未付
                setMainUnpayPrice(textViewOrderAddRemainingUnpaid, mainShouldRecieveMoney, cashNumber, cardNumber);

                //收款金额
                setMainRecieveMoney(TextViewOrderAddHaveRecieveMoneyAmount, cashNumber, cardNumber);

            }
        });


    }


    //计算折后总价
    public void setMainDiscountAfterPrice(TextView textView, double totalPrice, double percentNumber, double memberLevelDiscount) {

        // Applies the scale and then the member discount, both as percentages, with no range
        // check. For example, 200 × 80/100 × 90/100 = 144. Callers validate the scale where it
        // matters.
        textView.setText(DoubleUtils.doubleTwo(totalPrice * percentNumber / 100 * memberLevelDiscount / 100) + "");

    }

    //剩余未付
    public void setNoPayMoney(TextView textView, double totalPrice, double depositNum) {
        //金额判断
        if (depositNum < 0 || depositNum > totalPrice) {
            App.showToast("收款金额错误,请检查输入数据");
            return;
        }
        // Reached only when 0 ≤ received ≤ due; for example 118.25 due and 20 received show 98.25.
        // Otherwise a toast is shown and the old text stays.
        textView.setText(DoubleUtils.doubleTwo(totalPrice - depositNum) + "");
    }


    //设置应收款
    public void setMainShouldPayPrice(TextView textView, double totalPrice, double percentNumber, double memberLevelDiscount, double discountMoney) {
        //打折比例需在0到100之间
        if (percentNumber > 100 || percentNumber <= 0) {
            App.showToast("请输入正确的折扣比例");
            return;
        }

        // Same discounted price as setMainDiscountAfterPrice. The fixed discount must lie between
        // 0 and that price, so the amount due never goes negative, and a refused input keeps the
        // previous value shown.
        double beforeShouldPriceNumber = totalPrice * percentNumber / 100 * memberLevelDiscount / 100;
        if (discountMoney > beforeShouldPriceNumber || discountMoney < 0) {
            App.showToast("请输入正确的优惠金额");
            return;
        }
        double shouldPrice = beforeShouldPriceNumber - discountMoney;
        textView.setText(DoubleUtils.doubleTwo(shouldPrice) + "");
    }

    //设置到款金额
    public void setMainRecieveMoney(TextView textView, double cashConsumpNumber, double cardConsumpNumber) {
        //需要判断是正确合法的数据
        if (cashConsumpNumber < 0) {
            App.showToast("请输入正确的现金支付金额");
            return;
        }
        //卡内消费金额
        if (cardConsumpNumber < 0) {
            App.showToast("请输入正确的卡内消费金额");
            return;
        }
        // Received total is simply cash plus card; neither may be negative, but nothing here
        // compares it with the amount due.
        double recieveMoneyNumber = cashConsumpNumber + cardConsumpNumber;
        textView.setText(DoubleUtils.doubleTwo(recieveMoneyNumber) + "");

    }

    //剩余未付
    public void setMainUnpayPrice(TextView textView, double shouldPriceMain, double cashConsumpNumber, double cardConsumpNumber) {

        //需要判断是正确合法的数据
        if (cashConsumpNumber < 0) {
            App.showToast("请输入正确的现金支付金额");
            return;
        }
        //卡内消费金额
        if (cardConsumpNumber < 0) {
            App.showToast("请输入正确的卡内消费金额");
            return;
        }

        // Unpaid equals due minus cash minus card. A negative result means overpayment and is
        // refused with a toast instead of being displayed.
        double noPayMoneyNumber = shouldPriceMain - cashConsumpNumber - cardConsumpNumber;
        if (noPayMoneyNumber < 0) {
            App.showToast("请检查输入的现金支付金额或卡内消费金额");
            return;
        }

        textView.setText(DoubleUtils.doubleTwo(noPayMoneyNumber) + "");

    }


    /**
     * 获得所有流程
     */
    public void getFollowWorkPath() {
        // Clears the list before requesting, so a repeat call does not duplicate workflows.
        // Entries are appended only when success == 1, and errors are shown as a toast.
        followPathData.clear();
        GetListFollowNameApi getAuthorityRoleListApi = new GetListFollowNameApi(new HttpOnNextListener<GetListFollowNameEntity>() {
            @Override
            public void onNext(GetListFollowNameEntity getListFollowNameEntity) {
                if (getListFollowNameEntity.getSuccess() != 1) {
                    App.showToast(getListFollowNameEntity.getMsg());
                    return;
                }
                for (int i = 0; i < getListFollowNameEntity.getResult().size(); i++) {
                    GetListFollowNameEntity.ResultBean resultBean = getListFollowNameEntity.getResult().get(i);
                    followPathData.add(resultBean);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());

            }
        }, this);

        getAuthorityRoleListApi.setLoginName(stringLoginName);
        // The workflow type sent here is the same literal that getSignInfo builds into sign, so
        // the two have to change together.
        getAuthorityRoleListApi.setWorkflowType("订单");
        getAuthorityRoleListApi.setStringSign(sign);
        HttpManager.getInstance().doHttpDeal(getAuthorityRoleListApi);
    }

    //获得商品列表 GetProductListApi
    public void getProductList() {
        productListData.clear();
        GetProductListApi getAuthorityRoleListApi = new GetProductListApi(new HttpOnNextListener<GetProductListEntity>() {
            @Override
            public void onNext(GetProductListEntity getProductListEntity) {
                // Appends every returned product without checking success. The list is the same
                // object handed to AddOrderMutiAdapter in setProductData, which is built before
                // this response arrives.
                for (int i = 0; i < getProductListEntity.getResult().size(); i++) {
                    GetProductListEntity.ResultBean resultBean = getProductListEntity.getResult().get(i);
                    productListData.add(resultBean);

                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
            }
        }, this);

        getAuthorityRoleListApi.setStringName(stringLoginName);
        getAuthorityRoleListApi.setStringSign(signProduct);
        HttpManager.getInstance().doHttpDeal(getAuthorityRoleListApi);
    }


    public void getSignInfo() {

        // Reads the logged-in user, department, member discount, user id and client id from App,
        // and builds the two request signatures from the login name. Then it takes today's date
        // and creates the context, handler and lists the rest of the screen depends on.
        stringLoginName = App.getInstance().getUserName();
        // Signature string is the login name and workflow type in query form plus a fixed key,
        // hashed with MD5 and upper-cased; signProduct follows the same pattern without the
        // workflow type.
        sign = MD5Util.encrypt("loginName=" + stringLoginName + "&workflowType=订单&key=sl").toUpperCase();
        //商品列表GetProductListApi
        signProduct = MD5Util.encrypt("loginName=" + stringLoginName + "&key=sl").toUpperCase();

        stringDepartMentName = App.getInstance().getClientDeparmentName();
        stringUserNameLogin = App.getInstance().getUserNameNotExcludeOther();
        discountNumber = App.getInstance().getClientDiscountNumber();
        userId = App.getInstance().getUserID();
        clientId = App.getInstance().getClientID();

        // Time.setToNow uses the device clock and time zone, so the default dates follow the
        // phone's settings.
        t = new Time();
        t.setToNow(); // 取得系统时间。
        year = t.year;
        month = t.month;
        day = t.monthDay;
        context = this;
        myHandler = new MyHandler(this);
        followPathData = new ArrayList<>();
        productListData = new ArrayList<>();
        orderSubInfoBeanList = new ArrayList<>();
        numberList = new ArrayList<>();
        numberListNew = new ArrayList<>();
        nameList = new ArrayList<>();

    }


    @OnClick({R.id.button_add_order_make_sure, R.id.text_view_add_order_add, R.id.text_view_add_order_reduce, R.id.relative_add_order_flow_path, R.id.text_view_order_add_sales_man})
    public void onClick(View view) {
        // Click dispatch: submit, add a row, remove a row, open the workflow dropdown, or open the
        // staff popup.
        switch (view.getId()) {
            case R.id.button_add_order_make_sure:
                sendNewOrderMainInfo();
                break;

            case R.id.text_view_add_order_add:
                // The counter is raised here, but the row itself is added later by handler code
                // 123 through setProductNumberAdd, so the two change in separate steps.
                int s = StringUtil.toInt(textViewAddOrderNumber.getText().toString()) + 1;
                textViewAddOrderNumber.setText(s + "");
                Message message = new Message();
                message.what = 123;
                myHandler.sendMessage(message);
                break;

            case R.id.text_view_add_order_reduce:
                int number = StringUtil.toInt(textViewAddOrderNumber.getText().toString());
                // Removal needs a counter of at least 2 so one row always remains; for example,
                // with 1 it only shows "至少选择一种商品".
                if (number >= 2) {
                    setProductNumberReduce(number);
                } else {
                    App.showToast("至少选择一种商品");
                }

                break;
            case R.id.relative_add_order_flow_path:

                // An empty workflow list, for example offline or before the response, only shows a
                // toast. Returning here leaves onClick the same way a break would.
                if (followPathData.size() == 0) {
                    App.showToast("暂无流程");
                    return;
                }
                getPullClick();
                break;

            case R.id.text_view_order_add_sales_man:

                setPopPerson();
                break;


            default:
                break;
        }
    }

    /**
     * Toggles the workflow dropdown under the workflow text. Each opening inflates a new content
     * view and adapter over followPathData.
     */
    public void getPullClick() {

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            backgroundAlpha(1f);
        } else {

            View contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_layout_work_follow_path,
                    null);
            listViewPull = (ListView) contentView.findViewById(R.id.list_view_pop);
            if (followPathData.size() == 0) {

                listViewPull.setVisibility(View.INVISIBLE);
                return;

            } else {
                listViewPull.setVisibility(View.VISIBLE);
            }

            CommonAdapter<GetListFollowNameEntity.ResultBean> commonAdapter = new CommonAdapter<GetListFollowNameEntity.ResultBean>(context, followPathData, R.layout.client_add_order_pull_list_item_layout) {
                @Override
                public void setViewData(ViewHolder holder, GetListFollowNameEntity.ResultBean resultBean, int position) {

                    if (StringUtil.isNotEmpty(resultBean.getMainworkflow_name())) {

                        holder.setText(resultBean.getMainworkflow_name(), R.id.text_view_item_pull_add_order_follow_path_name);

                    }

                }
            };
            listViewPull.setAdapter(commonAdapter);

            int width = this.getResources().getDisplayMetrics().widthPixels * 1 / 3;
            int height = this.getResources().getDisplayMetrics().heightPixels * 1 / 4;
            popupWindow = new SFPopupWindow(context);
            popupWindow.setContentView(contentView);
            int lineNubs = followPathData.size();
            // Height grows with the number of workflows at 50 pixels each, for example 4 workflows
            // give a 200-pixel popup.
            popupWindow.setHeight(lineNubs * 50);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setAnimationStyle(R.style.PopupAnimation);
            popupWindow.update();
            // An empty BitmapDrawable background is set, and outside touches are enabled, so taps
            // outside the popup reach the window and close it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());

            popupWindow.setOnDismissListener(new ClientAddOrderMutiActivity.poponDismissListener());
            backgroundAlpha(0.6f);
            popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.showAsDropDown(textViewAddOrderFlowPathLeft, 0, 0);

            listViewPull.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A pick shows the workflow name, saves its id in App and parses it into
                    // workfollowId for the submit request; Integer.parseInt throws on an id that
                    // is not numeric.
                    textViewAddOrderFlowPathLeft.setText(followPathData.get(position).getMainworkflow_name() + "");
                    App.getInstance().saveWorkFollowID(followPathData.get(position).getMainWorkflowid());
                    workfollowId = Integer.parseInt(followPathData.get(position).getMainWorkflowid());
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        backgroundAlpha(1f);
                    }

                }
            });

            // Same outside-touch handling as the staff popup: consume the touch, close the popup
            // and undim the window.
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        popupWindow.dismiss();
                        backgroundAlpha(1f);
                        return true;

                    }
                    return false;
                }
            });
        }
    }


    //订单json 主数据
    public void sendNewOrderMainInfo() {

        // The signature covers the login name and the current workfollowId, which stays 0 until a
        // workflow is picked in getPullClick.
        String sign = MD5Util.encrypt("loginName=" + stringLoginName + "&workflowId=" + workfollowId + "&key=sl").toUpperCase();
        //交易时间
        String buytime = textViewOrderAddBuyDate.getText().toString();
        //到期日期
        String limitDate = textViewAddOrderLimitDate.getText().toString();
        String recieveMoneyDate = textViewOrderAddRecieveMoneyDate.getText().toString();
        String remindTimeString = editTextOrderAddEarlyReminderTime.getText().toString();
        String flowPath = textViewAddOrderFlowPathLeft.getText().toString();

        //备注
        String remarkString = editTextOrderAddRemark.getText().toString();
        //到账备注
        String recieveRemark = editTextOrderAddReceieveMoneyRemark.getText().toString();
        //折扣比例
        String discountNumberString = editTextOrderAddDiscountNumericNull.getText().toString();


        // Every total is read back from the footer views, so what is sent is exactly what was last
        // displayed. That includes values that a refused input left unchanged.
        double allTotalcoins = StringUtil.StringToDouble(textViewOrderAddTotalCoins.getText().toString());
        //总价
        double total_price = StringUtil.StringToDouble(textViewOrderAddOrderTotalPrice.getText().toString());
        //打折后总价
        double after_price = StringUtil.StringToDouble(textViewOrderAddDiscountPrice.getText().toString());
        double actual_amount = StringUtil.StringToDouble(textViewOrderAddShouldRecieveMoney.getText().toString());
        //优惠金额
        double discountMoneyString = StringUtil.StringToDouble(editTextOrderAddDiscountDiscountAmount.getText().toString());
        //未收款
        double weixin_balance = StringUtil.StringToDouble(textViewOrderAddRemainingUnpaid.getText().toString());
        //卡内消费金额
        double card_amount = StringUtil.StringToDouble(editTextOrderAddConsumptionByCard.getText().toString());
        //现金支付金额
        double cash_amount = StringUtil.StringToDouble(editTextOrderAddPaidByCashAmount.getText().toString());
        //收款金额
        double cash_card_amount = StringUtil.StringToDouble(TextViewOrderAddHaveRecieveMoneyAmount.getText().toString());


        // The placeholder or empty workflow text means none was chosen, so workfollowId is sent as
        // 0.
        if (StringUtil.isEmpty(flowPath) || flowPath.equals("请选择")) {
            workfollowId = 0;
        }
        // An empty reminder field falls back to 3; any other text goes through
        // StringUtil.StringToInt.
        if (StringUtil.isEmpty(remindTimeString)) {
            remindTime = 3;
        } else {
            remindTime = StringUtil.StringToInt(remindTimeString);
        }
        // Checks run in order: buy date, receive date, salesperson, then at least one sub-order
        // row. Only the first failing check shows its toast.
        if (StringUtil.isEmpty(buytime)) {
            App.showToast("请选择购买日期");
            return;
        }
        if (StringUtil.isEmpty(recieveMoneyDate)) {
            App.showToast("请选择到账日期");
            return;
        }
        if (StringUtil.isEmpty(textViewOrderAddSalesMan.getText().toString())) {
            App.showToast("请选择销售员");
            return;
        }
        // orderSubInfoBeanList is rebuilt only by handler code 126. A screen with its single
        // untouched blank row has never posted 126, so it is refused here.
        if (orderSubInfoBeanList.size() == 0) {
            App.showToast("请先选择商品");
            return;
        }


        // On success == 1 the server message is shown and the screen closes; otherwise the message
        // is shown and the form stays open for correction.
        AddOrderMainInfoPostApi addOrderMainInfoPostApi = new AddOrderMainInfoPostApi(new HttpOnNextListener<AddOrderMainInfoEntity>() {
            @Override
            public void onNext(AddOrderMainInfoEntity mainWorkflowEntity) {


                if (mainWorkflowEntity.getSuccess() != 1) {

                    App.showToast(mainWorkflowEntity.getMsg());
                    return;
                }
                App.showToast(mainWorkflowEntity.getMsg());
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
            }
        }, this);
        //登录名
        addOrderMainInfoPostApi.setName(stringLoginName);
        //签名
        addOrderMainInfoPostApi.setSign(sign);
        //流程id .    workfollowId
        addOrderMainInfoPostApi.setWorkflowId(workfollowId);
        //下次追踪时间
        addOrderMainInfoPostApi.setNext_trace_time(limitDate);
        //销售人员id
        addOrderMainInfoPostApi.setSalesman(directorId);
        //销售员名字
        addOrderMainInfoPostApi.setSalesmanname(textViewOrderAddSalesMan.getText().toString());
        //卡内消费金额
        addOrderMainInfoPostApi.setCard_consume_amount(0.0);
        //现金支付金额
        addOrderMainInfoPostApi.setCash_consume_amount(0.0);
        //录入人
        addOrderMainInfoPostApi.setEntry_people(stringUserNameLogin);
        //客户id
        addOrderMainInfoPostApi.setFk_customer(clientId);
        //购买日期
        addOrderMainInfoPostApi.setOrder_purchase_date(buytime);
        //打流水现金
        addOrderMainInfoPostApi.setPayInfo_cash_consume_flow_main(0.0);
        //打流水现金支付
        addOrderMainInfoPostApi.setPayInfo_cash_consume_amount_main(0.0);
        //打流水卡内消费
        addOrderMainInfoPostApi.setPayInfo_card_consume_amount_main(0.0);
        //打流水卡内消费
        addOrderMainInfoPostApi.setPayInfo_card_consume_flow_main(0.0);
        //会员折扣
        addOrderMainInfoPostApi.setMember_level_discount((discountNumber));
        //进店部门
        addOrderMainInfoPostApi.setOrder_place(textViewOrderAddSaleByDepartment.getText().toString());
        //提醒时间
        addOrderMainInfoPostApi.setRemind_time(remindTime);
        //到账备注
        addOrderMainInfoPostApi.setPayInfo_remark1(recieveRemark);
        //签约人id
        addOrderMainInfoPostApi.setPayInfo_signed_by(userId);
        //到账日期
        addOrderMainInfoPostApi.setPayInfo_to_account_time(recieveMoneyDate);
        //备注
        addOrderMainInfoPostApi.setRemark(remarkString);
        //折扣比例
        addOrderMainInfoPostApi.setDiscount_scale(discountNumberString);
        //总积分
        addOrderMainInfoPostApi.setIntegral_all(allTotalcoins);
        //子订单集合
        addOrderMainInfoPostApi.setmOrderSubList(orderSubInfoBeanList);
        //订单总价
        addOrderMainInfoPostApi.setContract_amount(total_price);
        //折后总价
        addOrderMainInfoPostApi.setContract_amount_after(after_price);
        //优惠金额
        addOrderMainInfoPostApi.setPrivilege_amount(discountMoneyString);
        //未付金额
        addOrderMainInfoPostApi.setWeiapp_by(weixin_balance);
        //应收款
        addOrderMainInfoPostApi.setActual_amount(actual_amount);
        //卡内消费金额
        addOrderMainInfoPostApi.setPayInfo_card_consume_amount(card_amount);
        //现金支付金额
        addOrderMainInfoPostApi.setPayInfo_cash_consume_amount(cash_amount);
        //到账金额
        addOrderMainInfoPostApi.setPayInfo_payment_amount(cash_card_amount);
        // The request carries the footer values and orderSubInfoBeanList. The card, cash and four
        // pay-flow main amounts are fixed at 0.0, while the entered card, cash and received
        // amounts go into the PayInfo fields. The request is sent last, after every field is set.
        HttpManager.getInstance().doHttpDeal(addOrderMainInfoPostApi);

    }


    /**
     * Main-thread handler for the screen's row and total updates. It holds the activity through a
     * WeakReference and ignores any message that arrives after the activity has been collected.
     */
    private class MyHandler extends Handler {
        WeakReference<Activity> mActivityReference;

        public MyHandler(Activity activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages are dropped once the reference is cleared, so queued 125 or 126 messages
            // after the activity is gone touch no views.
            final Activity activity = mActivityReference.get();
            if (activity != null) {
                switch (msg.what) {

                    //数量框加
                    case 123:
                        setProductNumberAdd();
                        break;

                    //点击改变选择数量价单
                    case 124:
                        // Code 124 carries a chosen product for one row. Every product field is
                        // copied into the row whose index matches getPosition; a position outside
                        // the list matches no row.
                        OrderSubProductBean entityProductSelected = (OrderSubProductBean) msg.obj;
                        for (int k = 0; k < numberList.size(); k++) {

                            if (entityProductSelected.getPosition() == k) {
                                numberList.get(k).setRemark3(entityProductSelected.getRemark3());
                                numberList.get(k).setBuy_product(entityProductSelected.buy_product);
                                numberList.get(k).setUnit_price(entityProductSelected.getUnit_price());
                                numberList.get(k).setReal_single_price(entityProductSelected.getReal_single_price());
                                numberList.get(k).setIntegral(entityProductSelected.getIntegral());
                                numberList.get(k).setRemark2(entityProductSelected.getRemark2());
                                numberList.get(k).setRemark1(entityProductSelected.getRemark1());
                                numberList.get(k).setMember_price(entityProductSelected.getMember_price());
                                numberList.get(k).setAll_price_after(entityProductSelected.getAll_price_after());
                                numberList.get(k).setActual_amount(entityProductSelected.getActual_amount());
                                numberList.get(k).setPrivilege_amount(entityProductSelected.getPrivilege_amount());
                                //使用散客用语
                                numberList.get(k).setRemark4(entityProductSelected.getRemark4());
                                //单品实际数量
                                numberList.get(k).setReal_quantity(entityProductSelected.getReal_quantity());
                                //定金数量
                                numberList.get(k).setDeposits_quantity(entityProductSelected.getDeposits_quantity());
                                //单品数量
                                numberList.get(k).setQuantity(entityProductSelected.getQuantity());
                                //是否使用会员价格
                                numberList.get(k).setIs_member_price(entityProductSelected.getIs_member_price());
                                //单品总积分
                                numberList.get(k).setSingleIntegral(entityProductSelected.getSingleIntegral());

                            }
                            // This call sits inside the loop, so a list of n rows queues n
                            // code-126 messages. Each recomputes from the whole updated list, so
                            // the last one leaves the same result.
                            setMainTotalCoins(numberList);
                        }

                        break;
                    //productadapter调用
                    case 125:
                        // Code 125 passes the row list to the adapter's update method; the senders
                        // in this class always pass numberList.
                        addOrderMutiAdapter.update((List<OrderSubInfoBean>) msg.obj);

                        break;
                    //总积分，应改变的各种数值
                    case 126:

                        // Code 126 rebuilds everything sent at submit. orderSubInfoBeanList is
                        // cleared, and one send bean per row is built while integral and
                        // actual_amount are summed.
                        numberListNew = (List<OrderSubInfoBean>) msg.obj;
                        //集合清空
                        orderSubInfoBeanList.clear();
                        //总积分
                        double allTotalcoins = 0;
                        //总价
                        double total_price = 0;

                        // Worked example: rows with actual amounts 100 and 50 and integrals 10 and
                        // 5 give a total price of 150 and total integral of 15.
                        for (int i = 0; i < numberListNew.size(); i++) {
                            //总积分
                            allTotalcoins += numberListNew.get(i).getIntegral();
                            total_price += numberListNew.get(i).getActual_amount();

                            //组装提交的子订单数据
                            OrderSubInfoSendBean orderSubInfoSendBean = new OrderSubInfoSendBean();
                            //商品id（category_id）
                            orderSubInfoSendBean.setBuy_product(numberListNew.get(i).getBuy_product());
                            //总价
                            orderSubInfoSendBean.setActual_amount(numberListNew.get(i).getActual_amount());
                            //数量
                            orderSubInfoSendBean.setQuantity(numberListNew.get(i).getQuantity());
                            //标准单价
                            orderSubInfoSendBean.setUnit_price(numberListNew.get(i).getUnit_price());
                            //实际单价
                            orderSubInfoSendBean.setRemark1(numberListNew.get(i).getRemark1());
                            //散客用语
                            orderSubInfoSendBean.setRemark2(numberListNew.get(i).getRemark2());
                            //备注
                            orderSubInfoSendBean.setRemark3(numberListNew.get(i).getRemark3());
                            //散客用语
                            orderSubInfoSendBean.setRemark4(numberListNew.get(i).getRemark4());
                            //是否使用会员价
                            orderSubInfoSendBean.setIs_member_price(numberListNew.get(i).getIs_member_price());
                            //优惠金额
                            orderSubInfoSendBean.setPrivilege_amount(numberListNew.get(i).getPrivilege_amount());
                            //单品总积分
                            orderSubInfoSendBean.setIntegral(numberListNew.get(i).getIntegral());
                            //折后小计
                            orderSubInfoSendBean.setAll_price_after(numberListNew.get(i).getAll_price_after());
                            //总价
                            orderSubInfoSendBean.setActual_amount(numberListNew.get(i).getActual_amount());
                            //定金
                            orderSubInfoSendBean.setDeposits_quantity(numberListNew.get(i).getDeposits_quantity());
                            //实际数量
                            orderSubInfoSendBean.setReal_quantity(numberListNew.get(i).getReal_quantity());
                            //出货数量
                            orderSubInfoSendBean.setSented_quantity(0);
                            // Shipped quantity is always sent as 0 for a new order; every other
                            // field is copied from the row.
                            orderSubInfoBeanList.add(orderSubInfoSendBean);

                        }
                        //设置主单总积分
                        textViewOrderAddTotalCoins.setText(DoubleUtils.doubleTwo(allTotalcoins) + "");
                        //设置主单总价
                        textViewOrderAddOrderTotalPrice.setText(DoubleUtils.doubleTwo(total_price) + "");
                        //打折比例
                        double percentNumberString = StringUtil.StringToDouble(editTextOrderAddDiscountNumericNull.getText().toString());
                        //会员折扣
                        double memberLevelDiscount = StringUtil.StringToDouble(discountNumber);
                        //优惠金额
                        double discountMoney = StringUtil.StringToDouble(editTextOrderAddDiscountDiscountAmount.getText().toString());
                        //收款金额
                        double recieveMoneyString = StringUtil.StringToDouble(TextViewOrderAddHaveRecieveMoneyAmount.getText().toString());

                        // The footer chain is recomputed from the new total with the current
                        // scale, member discount, fixed discount and received amount, in the same
                        // order the watchers use.
                        setMainDiscountAfterPrice(textViewOrderAddDiscountPrice, total_price, percentNumberString, memberLevelDiscount);
                        setMainShouldPayPrice(textViewOrderAddShouldRecieveMoney, total_price, percentNumberString, memberLevelDiscount, discountMoney);
                        double mainShouldRecieveMoney = StringUtil.StringToDouble(textViewOrderAddShouldRecieveMoney.getText().toString());
                        setNoPayMoney(textViewOrderAddRemainingUnpaid, mainShouldRecieveMoney, recieveMoneyString);

                        break;

                    //计算入会价格
                    case 127:
                        // Code 127 switches a row between member and standard price, updating its
                        // price fields, then totals are queued as in code 124.
                        OrderSubProductBean isMemberPrice = (OrderSubProductBean) msg.obj;
                        for (int m = 0; m < numberList.size(); m++) {

                            if (isMemberPrice.getPosition() == m) {
                                numberList.get(m).setIs_member_price(isMemberPrice.getIs_member_price());
                                numberList.get(m).setUnit_price(isMemberPrice.getUnit_price());
                                numberList.get(m).setRemark1(isMemberPrice.getRemark1());
                                numberList.get(m).setAll_price_after(isMemberPrice.getAll_price_after());
                                numberList.get(m).setActual_amount(isMemberPrice.getActual_amount());

                            }
                            setMainTotalCoins(numberList);
                        }

                        break;

                    //数量修改
                    case 128:
                        // Code 128 carries a quantity change, with the recalculated integral and
                        // amounts for that row.
                        OrderSubProductBean quantityPrice = (OrderSubProductBean) msg.obj;
                        for (int n = 0; n < numberList.size(); n++) {

                            if (quantityPrice.getPosition() == n) {
                                numberList.get(n).setQuantity(quantityPrice.getQuantity());
                                numberList.get(n).setIntegral(quantityPrice.getIntegral());
                                numberList.get(n).setRemark1(quantityPrice.getRemark1());
                                numberList.get(n).setAll_price_after(quantityPrice.getAll_price_after());
                                numberList.get(n).setActual_amount(quantityPrice.getActual_amount());
                                //单品实际数量
                                numberList.get(n).setReal_quantity(quantityPrice.getReal_quantity());

                            }
                            setMainTotalCoins(numberList);
                        }

                        break;

                    //修改散客用语
                    case 129:
                        // Code 129 updates the row text stored as remark4 together with the
                        // amounts it changes.
                        OrderSubProductBean productBean129 = (OrderSubProductBean) msg.obj;
                        for (int l = 0; l < numberList.size(); l++) {

                            if (productBean129.getPosition() == l) {
                                numberList.get(l).setRemark4(productBean129.getRemark4());
                                numberList.get(l).setAll_price_after(productBean129.getAll_price_after());
                                numberList.get(l).setActual_amount(productBean129.getActual_amount());
                            }
                            setMainTotalCoins(numberList);
                        }
                        break;

                    //修改优惠金额
                    case 130:
                        // Code 130 updates a row's own fixed discount and its resulting amount,
                        // which feeds total_price in code 126.
                        OrderSubProductBean productBean130 = (OrderSubProductBean) msg.obj;
                        for (int p = 0; p < numberList.size(); p++) {

                            if (productBean130.getPosition() == p) {
                                //优惠金额
                                numberList.get(p).setPrivilege_amount(productBean130.getPrivilege_amount());
                                numberList.get(p).setActual_amount(productBean130.getActual_amount());

                            }
                            setMainTotalCoins(numberList);
                        }
                        break;

                    //定金框
                    case 131:
                        // Code 131 changes deposit and actual quantities only; prices are
                        // untouched, but totals are still queued so orderSubInfoBeanList picks up
                        // the new quantities.
                        OrderSubProductBean productBean131 = (OrderSubProductBean) msg.obj;
                        for (int q = 0; q < numberList.size(); q++) {

                            if (productBean131.getPosition() == q) {
                                //单品实际数量
                                numberList.get(q).setReal_quantity(productBean131.getReal_quantity());
                                //定金数量
                                numberList.get(q).setDeposits_quantity(productBean131.getDeposits_quantity());
                            }
                            setMainTotalCoins(numberList);
                        }
                        break;


                    // Unknown codes are ignored.
                    default:
                        break;
                }
            }
        }
    }


}
