/*
 * Builds a form for a new gift/exchange record for the current client, then submits it as a
 * main-info bean plus one sub-entry per selected product. On setup it fills in defaults from App,
 * builds two MD5 request signatures, and starts three requests: workflow names, staff names and
 * the product catalogue. Product rows live in numberList and are shown through
 * AddGiveAndExchangeAdapter, which receives myHandler. Every row change is routed through
 * MyHandler message codes 123–128, which keep numberList, integralExchangeSub and the points total
 * in step. Saving needs at least one sub-entry, a chosen date and a chosen workflow, whose id is
 * stored in App when it is picked.
 */
package com.zallerio.superschool.activity.workTodo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.format.Time;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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
import com.zallerio.superschool.adapter.AddGiveAndExchangeAdapter;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.CommonNoHolderAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetAccountsUserListApi;
import com.zallerio.superschool.api.GetIntegralExchangeAddApi;
import com.zallerio.superschool.api.GetListFollowNameApi;
import com.zallerio.superschool.api.GetProductListApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.bean.AddGiveAndExchangeBean;
import com.zallerio.superschool.bean.AddGiveAndExchangeMainInfoBean;
import com.zallerio.superschool.bean.ProductNumberBean;
import com.zallerio.superschool.bean.TotalCoinsProductBean;
import com.zallerio.superschool.entity.GetAccountsUserListEntity;
import com.zallerio.superschool.entity.GetIntegralExchangeAddEntity;
import com.zallerio.superschool.entity.GetListFollowNameEntity;
import com.zallerio.superschool.entity.GetProductListEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.MyDialog;
import com.zallerio.superschool.util.MyListView;
import com.zallerio.superschool.util.SFPopupWindow;
import com.zallerio.superschool.util.StringUtil;
import com.zallerio.superschool.util.TimeSetUtil;
import com.zallerio.superschool.util.net.DoubleUtils;
import com.zallerio.superschool.view.wheelview.WheelMainDate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The product row count shown in textViewNumberAddGive must stay equal to numberList.size(). The
 * add, reduce and handler paths all keep that pairing, so a change to one must keep the other in
 * step.
 */
public class AddGiveAndExchangeActivity extends Screen {
    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;//返回
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;//标题
    @BindView(R.id.text_view_client_name_add_give)
    TextView textViewClientName;//客户名
    @BindView(R.id.linear_layout_work_follow_exchange)
    LinearLayout linearLayoutWorkFollowExchange;//流程布局
    @BindView(R.id.text_view_date_add_give)
    TextView textViewDateAddGive;//赠送兑换日期
    @BindView(R.id.text_view_location_add_give)
    TextView textViewLocationAddGive;//兑换地点
    @BindView(R.id.edit_text_remark_add_give_right)
    EditText editTextRemarkAddGiveRight;//备注
    @BindView(R.id.text_view_product_information_add_give)
    TextView textViewProductInformationAddGive;//商品信息
    @BindView(R.id.text_view_number_reduce_add_give)
    TextView textViewNumberReduceAddGive;//商品数量-
    @BindView(R.id.text_view_number_add_give)
    TextView textViewNumberAddGive;//商品数量
    @BindView(R.id.text_view_number_add_add_give)
    TextView textViewNumberAddAddGive;//商品数量+
    @BindView(R.id.relative_product_number_add_give)
    RelativeLayout relativeProductNumberAddGive;//商品数量容器
    @BindView(R.id.text_view_number_add_give_left)
    TextView textViewNumberAddGiveLeft;//商品信息
    @BindView(R.id.text_view_entry_person_add_give)
    TextView textViewEntryPersonAddGive;//录入人
    @BindView(R.id.text_view_entry_date_add_give)
    TextView textViewEntryDateAddGive;//录入日期
    @BindView(R.id.text_view_work_flow_add_give)
    TextView textViewWorkFlowAddGive;//选择流程
    @BindView(R.id.text_view_sales_man_add_give)
    TextView textViewSalesManAddGive;//业务员
    @BindView(R.id.text_view_use_coins_add_give)
    TextView textViewUseCoinsAddGive;//使用的积分
    @BindView(R.id.text_view_charge_person_add_give)
    TextView textViewChargePersonAddGive;//责任人
    @BindView(R.id.button_add_give_save)
    Button buttonSave;//保存
    @BindView(R.id.my_list_view_add_give)
    MyListView myListViewAddGive;//商品信息列表
    private Time time;
    private Context context;
    private String stringLoginName;
    private List<GetListFollowNameEntity.ResultBean> followPathData;//流程数据
    private SFPopupWindow sfPopupWindow;
    private View popView;
    private ListView listViewSort;
    private ListView listViewSortPeople;
    private SFPopupWindow sfPopupWindowPeople;
    private View popViewPeople;
    private WheelMainDate wheelMainDate;
    /**
     * Upper-cased MD5 of loginName, the workflowType value and the key; used only for the
     * workflow-name request, which sends the same workflowType.
     */
    private String sign;//流程签名
    /**
     * Upper-cased MD5 of loginName and the key without a workflow type; shared by the staff list,
     * product list and save requests.
     */
    private String signPeople;//人员联系签名
    private String clientName;//客户名
    private String nowTime;//当前时间
    private int second;
    private int minute;
    private int hour;
    private int day;
    private int month;
    private int year;
    /**
     * Backs the adapter's rows, one ProductNumberBean per row. Handler cases 124, 127 and 128
     * write into it by row position.
     */
    private List<ProductNumberBean> numberList;//商品列表
    private AddGiveAndExchangeAdapter addGiveAndExchangeAdapter;
    private CommonAdapter<ProductNumberBean> commonAdapterProduct;
    private CommonNoHolderAdapter<ProductNumberBean> commonNoHolderAdapter;
    private MyHandler myHandler;
    private List<GetAccountsUserListEntity.ResultBean.DsBean> nameList;
    private AddGiveAndExchangeMainInfoBean mainInfoBean;
    private String beginTime;
    /**
     * Filled by getProductList and handed to the adapter in setProductData as its catalogue of
     * choices.
     */
    private List<GetProductListEntity.ResultBean> productListData;//商品列表
    private List<TotalCoinsProductBean> coinsTotalList;//选择过的商品总存储位
    /**
     * Holds the list last received by handler case 126. It is the same numberList reference that
     * every sender passes in.
     */
    private List<ProductNumberBean> numberListNew;//商品总存储位
    private int productid;
    /**
     * Together with the next four fields, these are not read anywhere in this class; product
     * values travel in TotalCoinsProductBean messages instead.
     */
    private double singlePrice;//单个的商品总价
    private String products_spec;//商品规格
    private String integral_products;//商品名称
    private double exchangeCoins;//结算后的兑换积分
    /**
     * Read only in initView to show or hide the workflow section. It starts true, so the section
     * is visible unless the field is changed.
     */
    private boolean hasFollow = true;
    /**
     * Rebuilt from scratch by handler case 126 and sent as the sub-entries on save. It stays empty
     * until a 126 message arrives, so a fresh form cannot be saved until a row changes or one is
     * removed.
     */
    private List<AddGiveAndExchangeBean> integralExchangeSub;//积分兑换商品的详细条目
    private Integer index = -1;

    @Override
    protected void initView() {
        // The layout is set here, before any bound view is used, because setNowTime and setMd5
        // below both write into views from that layout.
        super.initView();
        setContentView(R.layout.activity_add_give_and_exchange_layout);
        textViewCommonClientTitlePush.setText("新增赠送兑换");
        if (!hasFollow) {
            linearLayoutWorkFollowExchange.setVisibility(View.GONE);
        } else {
            linearLayoutWorkFollowExchange.setVisibility(View.VISIBLE);
        }
        /**
         * 获取当前时间
         */
        setNowTime();
        /**
         * 赋值md5等变量
         */
        setMd5();
    }

    /**
     * Starts the asynchronous loads. It relies on setMd5 having already built the lists and
     * signatures, because the requests append into those lists and send those signatures.
     */
    @Override
    protected void initData() {
        super.initData();
        /**
         * 请求流程数据
         */
        getWorkFollow();
        /**
         * 获取责任人数据
         */
        getDepartMember();
        /**
         * 设置商品默认数据
         */
        setBeginProductData();
        /**
         * 获取商品列表
         */
        getProductList();
    }

    /**
     * Besides the signatures, this creates the context, the handler and every list the rest of the
     * class appends to. It must therefore run before initData, or the requests and callbacks would
     * hit null lists.
     */
    public void setMd5() {
        context = this;
        myHandler = new MyHandler(this);
        stringLoginName = App.getInstance().getUserName();
        clientName = App.getInstance().getClientName();
        // The "" + prefix turns a null client name into the text "null" rather than passing null
        // to setText.
        textViewClientName.setText("" + clientName);
        textViewSalesManAddGive.setText("" + App.getInstance().getUserNameNotExcludeOther());
        sign = MD5Util.encrypt("loginName=" + stringLoginName + "&workflowType=赠送/兑换&key=SIGN_KEY_PLACEHOLDER").toUpperCase();//MD5签名
        signPeople = MD5Util.encrypt("loginName=" + stringLoginName + "&key=SIGN_KEY_PLACEHOLDER").toUpperCase();//MD5签名
        followPathData = new ArrayList<>();
        numberList = new ArrayList<>();//商品列表
        nameList = new ArrayList<>();
        productListData = new ArrayList<>();
        coinsTotalList = new ArrayList<>();
        numberListNew = new ArrayList<>();
        integralExchangeSub = new ArrayList<>();
        /**
         * 默认兑换地址
         */
        textViewLocationAddGive.setText(App.getInstance().getClientDeparmentName());//默认兑换地点
        textViewEntryPersonAddGive.setText(App.getInstance().getUserNameNotExcludeOther());//录入人
    }

    /**
     * 默认基础数据
     */
    public void setBeginProductData() {
        // The loop runs once, so the form always starts with a single row numbered 1. This matches
        // the initial count expected by the add and reduce buttons.
        numberList.clear();
        for (int i = 1; i <= 1; i++) {
            ProductNumberBean bean = new ProductNumberBean(i);
            numberList.add(bean);
        }
        // Recreates the adapter around the reset list. Earlier adapter instances are dropped.
        setProductData();
    }

    /**
     * 获取员工列表
     */
    public void getDepartMember() {
        // Appends each staff entry to nameList on success, without clearing it first, so calling
        // this twice would list people twice. Responses whose success flag is not 1 are ignored
        // silently.
        GetAccountsUserListApi api = new GetAccountsUserListApi(new HttpOnNextListener<GetAccountsUserListEntity>() {
            @Override
            public void onNext(GetAccountsUserListEntity entity) {
                if (entity.getSuccess() != 1) {
                    return;
                }

                for (int i = 0; i < entity.getResult().getDs().size(); i++) {
                    GetAccountsUserListEntity.ResultBean.DsBean bean = entity.getResult().getDs().get(i);
                    nameList.add(bean);
                }
            }
        }, this);
        api.setSign(signPeople);
        api.setStringName(stringLoginName);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * 责任人菜单
     */
    public void setPopPerson() {
        // Works as a toggle: a second tap while the menu is open only closes it and restores full
        // window brightness. Otherwise a new popup and adapter are built each time over the
        // current nameList.
        if (sfPopupWindowPeople != null && sfPopupWindowPeople.isShowing()) {
            sfPopupWindowPeople.dismiss();
            backgroundAlpha(1f);
        } else {
            popViewPeople = LayoutInflater.from(context).inflate(
                    R.layout.pop_menulist_sort, null);
            listViewSortPeople = (ListView) popViewPeople.findViewById(R.id.menulist_sort);
            CommonAdapter<GetAccountsUserListEntity.ResultBean.DsBean> adapter = new CommonAdapter<GetAccountsUserListEntity.ResultBean.DsBean>(context, nameList, R.layout.item_pop_client_enter_layout) {
                @Override
                public void setViewData(ViewHolder holder, final GetAccountsUserListEntity.ResultBean.DsBean bean, final int i) {
                    holder.setText(bean.getTruename(), R.id.menuitem_sort_right);
                }
            };
            listViewSortPeople.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            listViewSortPeople.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (sfPopupWindowPeople != null && sfPopupWindowPeople.isShowing()) {
                        sfPopupWindowPeople.dismiss();
                        backgroundAlpha(1f);
                    }
                    // Index i matches nameList because the adapter was built over that same list.
                    // Only the display name is stored; the chosen person is not added to the saved
                    // bean.
                    textViewChargePersonAddGive.setText(nameList.get(i).getTruename());
                }
            });

            sfPopupWindowPeople = new SFPopupWindow(context);
            sfPopupWindowPeople.setContentView(popViewPeople);
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            // A third of the screen height, using integer division; for example, 1920 px gives a
            // 640 px tall menu.
            int popHeight = 1 * (screenHeight / 3);
            sfPopupWindowPeople.setHeight(popHeight);
            sfPopupWindowPeople.setWidth(android.view.ViewGroup.LayoutParams.MATCH_PARENT);

            sfPopupWindowPeople.setAnimationStyle(R.style.AnimationPreview);

            sfPopupWindowPeople.setOnDismissListener(new poponDismissListener());
            // Dims the activity window to 60% while the menu is open. Every close path (item
            // click, outside touch, dismiss listener) sets it back to 1.
            backgroundAlpha(0.6f);
            sfPopupWindowPeople.update();
            sfPopupWindowPeople.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            sfPopupWindowPeople.setTouchable(true);
            sfPopupWindowPeople.setOutsideTouchable(true);
            sfPopupWindowPeople.setFocusable(true);
            sfPopupWindowPeople.showAtLocation(textViewChargePersonAddGive, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            /**
             * 点击屏幕消失按钮
             */
            sfPopupWindowPeople.setTouchInterceptor(new View.OnTouchListener() {
                // Consumes outside touches so the popup closes and the dim is removed in one step.
                // Other touches return false and reach the list normally.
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

    /**
     * 当前时间
     */
    public void setNowTime() {
        // Time.month counts from 0 to 11 and is passed through as is. The same timestamp is later
        // saved as the record's add time, so it reflects when the screen opened, not when it was
        // saved.
        time = new Time();
        time.setToNow();
        //获取年月日等信息
        year = time.year;
        month = time.month;
        day = time.monthDay;
        hour = time.hour;
        minute = time.minute;
        second = time.second;
        nowTime = TimeSetUtil.getNowTime(year, month, day, hour, minute, second);
        textViewEntryDateAddGive.setText(nowTime);
    }

    /**
     * 获取流程列表
     */
    public void getWorkFollow() {
        // The list is cleared before the request, and the callback appends to it, so a repeat call
        // does not duplicate entries. The workflow menu reads the same list, and onClick refuses
        // to open it while the list is empty.
        followPathData.clear();
        GetListFollowNameApi api = new GetListFollowNameApi(new HttpOnNextListener<GetListFollowNameEntity>() {
            @Override
            public void onNext(GetListFollowNameEntity entity) {
                if (entity.getSuccess() != 1) {
                    return;
                }

                for (int i = 0; i < entity.getResult().size(); i++) {
                    GetListFollowNameEntity.ResultBean bean = entity.getResult().get(i);
                    followPathData.add(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, this);
        api.setLoginName(stringLoginName);
        // This value must match the workflowType used when building sign, or the signature will
        // not correspond to the request.
        api.setWorkflowType("赠送/兑换");
        api.setStringSign(sign);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * 流程选择菜单
     */
    public void setPopWorkFollow() {
        // Same toggle-and-dim pattern as setPopPerson, built over followPathData.
        if (sfPopupWindow != null && sfPopupWindow.isShowing()) {
            sfPopupWindow.dismiss();
            backgroundAlpha(1f);
        } else {
            popView = LayoutInflater.from(context).inflate(
                    R.layout.pop_menulist_sort, null);
            listViewSort = (ListView) popView.findViewById(R.id.menulist_sort);
            CommonAdapter<GetListFollowNameEntity.ResultBean> adapter = new CommonAdapter<GetListFollowNameEntity.ResultBean>(context, followPathData, R.layout.item_pop_client_enter_layout) {
                @Override
                public void setViewData(ViewHolder holder, final GetListFollowNameEntity.ResultBean bean, final int i) {
                    TextView textViewDate = (TextView) holder.getView(R.id.menuitem_sort_right);
                    setTextViewShowText(textViewDate, "" + bean.getMainworkflow_name());
                }
            };
            listViewSort.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            listViewSort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (sfPopupWindow != null && sfPopupWindow.isShowing()) {
                        sfPopupWindow.dismiss();
                        backgroundAlpha(1f);
                    }
                    // Picking a workflow does two things. It shows the name, which the save check
                    // tests, and it stores the id in App, which addExchange later reads and
                    // converts to an int. Both must happen for a valid save.
                    textViewWorkFlowAddGive.setText(followPathData.get(i).getMainworkflow_name());
                    App.getInstance().saveWorkFollowID(followPathData.get(i).getMainWorkflowid());
                }
            });

            sfPopupWindow = new SFPopupWindow(context);
            sfPopupWindow.setContentView(popView);
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            int popHeight = 1 * (screenHeight / 3);
            sfPopupWindow.setHeight(popHeight);
            sfPopupWindow.setWidth(android.view.ViewGroup.LayoutParams.MATCH_PARENT);

            sfPopupWindow.setAnimationStyle(R.style.AnimationPreview);

            sfPopupWindow.update();
            // An empty BitmapDrawable is set as the background, which the outside-touch handling
            // of a PopupWindow commonly needs. The people menu sets none.
            sfPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            sfPopupWindow.setOnDismissListener(new poponDismissListener());
            backgroundAlpha(0.6f);
            sfPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            sfPopupWindow.setTouchable(true);
            sfPopupWindow.setOutsideTouchable(true);
            sfPopupWindow.setFocusable(true);
            sfPopupWindow.showAtLocation(textViewWorkFlowAddGive, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            /**
             * 点击屏幕消失按钮
             */
            sfPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        sfPopupWindow.dismiss();
                        backgroundAlpha(1f);
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Shared by both menus, so a dismissal by any route restores full window opacity.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    @Override
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Window alpha runs from 0.0 (transparent) to 1.0 (opaque); the menus use 0.6 and 1.
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @OnClick({R.id.relative_layout_common_back_push})
    public void onClickBack() {
        finish();
    }

    @OnClick({R.id.text_view_date_add_give, R.id.text_view_number_add_add_give, R.id.text_view_number_reduce_add_give, R.id.text_view_work_flow_add_give, R.id.button_add_give_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_add_give_save://保存
                // The checks run in order, so the first missing item is reported and nothing is
                // sent. A date or workflow still showing the "请选择" prompt counts as unset.
                if (integralExchangeSub.size() == 0) {
                    App.showToast("请选择要赠送兑换的商品");
                    return;
                }
                if (StringUtil.isEmpty(textViewDateAddGive.getText().toString()) || textViewDateAddGive.getText().toString().equals("请选择")) {
                    App.showToast("请选择赠送兑换日期");
                    return;
                }

                if (StringUtil.isEmpty(textViewWorkFlowAddGive.getText().toString()) || textViewWorkFlowAddGive.getText().toString().equals("请选择")) {
                    App.showToast("请选择流程");
                    return;
                }

                mainInfoBean = new AddGiveAndExchangeMainInfoBean();

                mainInfoBean.setAddtime(nowTime);
                mainInfoBean.setAdduser(App.getInstance().getUserNameNotExcludeOther());
                mainInfoBean.setApp_by("");
                mainInfoBean.setExchange_date(textViewDateAddGive.getText().toString());
                mainInfoBean.setExchange_place(textViewLocationAddGive.getText().toString());
                mainInfoBean.setFk_customer(App.getInstance().getClientID());
                mainInfoBean.setSalesman(App.getInstance().getUserID());
                mainInfoBean.setSalesmanName(App.getInstance().getUserNameNotExcludeOther());
                mainInfoBean.setRemark(editTextRemarkAddGiveRight.getText().toString());
                // The points total is read back from the label filled by handler case 126. The
                // submitted value is therefore the last displayed sum, not a fresh recomputation.
                mainInfoBean.setUse_integral(StringUtil.StringToDouble(textViewUseCoinsAddGive.getText().toString()));

                addExchange(mainInfoBean, integralExchangeSub);
                break;
            case R.id.text_view_date_add_give://选择日期
                showBottoPopupWindow(textViewDateAddGive, "赠送兑换日期");
                break;
            case R.id.text_view_number_add_add_give://商品数量++
                // The count is raised in the label first, then message 123 reads that new value as
                // the number of the new row. For example, 2 becomes 3, and a bean numbered 3 is
                // appended.
                int number = StringUtil.toInt(textViewNumberAddGive.getText().toString());
                number++;
                textViewNumberAddGive.setText("" + number);
                Message message = new Message();
                message.what = 123;
                myHandler.sendMessage(message);
                break;
            case R.id.text_view_number_reduce_add_give://商品--
                int num = StringUtil.toInt(textViewNumberAddGive.getText().toString());
                // At least one row must remain. For example, with a count of 3,
                // setProductNumberReduce(3) removes the last row, index 2, after confirmation.
                if (num >= 2) {
                    setProductNumberReduce(num);
                } else {
                    App.showToast("至少选择一种商品");
                }
                break;
            case R.id.text_view_work_flow_add_give://选择流程
                if (followPathData.size() == 0) {
                    App.showToast("请检查是否开通权限");
                    return;
                }
                setPopWorkFollow();
                break;
        }
    }

    /**
     * 各商品数据之和
     */
    public void setMainTotalCoins(List<ProductNumberBean> numberBeanList) {
        // Posts code 126 instead of computing directly, so the total and sub-entries are rebuilt
        // on the handler's turn, after any earlier queued row updates.
        Message message = new Message();
        message.what = 126;
        message.obj = numberBeanList;
        myHandler.sendMessage(message);
    }

    /**
     * 新增商品
     */
    public void setProductNumberAdd(final int number) {
        // Appends a bean with the given number, then posts 125 so the adapter redraws with the
        // grown list. The totals are not recalculated, because a new row has no product yet.
        ProductNumberBean bean = new ProductNumberBean(number);
        numberList.add(bean);

        Message message = new Message();
        message.obj = numberList;
        message.what = 125;
        myHandler.sendMessage(message);
    }

    /**
     * 删除商品
     */
    public void setProductNumberReduce(final int number) {
        final MyDialog myDialog = new MyDialog(context, "是否删除已选商品?");
        myDialog.show();
        myDialog.positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Always removes the last row, since number equals the current count. The steps
                // then run in a set order: recompute totals (126), update the count label, then
                // refresh the adapter (125). Cancelling leaves everything unchanged.
                numberList.remove(number - 1);
                setMainTotalCoins(numberList);//更新积分总和及提交条目
                textViewNumberAddGive.setText("" + (number - 1));//设置数值
                Message message = new Message();
                message.what = 125;
                message.obj = numberList;
                myHandler.sendMessage(message);
                myDialog.dismiss();
            }
        });
        myDialog.negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });
    }

    public void setProductData() {
        // The adapter gets the live numberList, the catalogue list and myHandler, through which
        // messages 124, 127 and 128 can reach this class.
        addGiveAndExchangeAdapter = new AddGiveAndExchangeAdapter(numberList, context, productListData, myHandler);
        myListViewAddGive.setAdapter(addGiveAndExchangeAdapter);
        addGiveAndExchangeAdapter.notifyDataSetChanged();
    }

    /**
     * 获取商品列表
     */
    public void getProductList() {
        productListData.clear();
        GetProductListApi api = new GetProductListApi(new HttpOnNextListener<GetProductListEntity>() {
            @Override
            public void onNext(GetProductListEntity entity) {
                // Unlike the other requests, this one does not check the success flag, so
                // getResult() is used as returned.
                for (int i = 0; i < entity.getResult().size(); i++) {
                    GetProductListEntity.ResultBean bean = entity.getResult().get(i);
                    productListData.add(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, this);
        api.setStringName(stringLoginName);
        api.setStringSign(signPeople);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * 新建积分兑换
     */
    public void addExchange(AddGiveAndExchangeMainInfoBean bean, List<AddGiveAndExchangeBean> beanList) {
        GetIntegralExchangeAddApi api = new GetIntegralExchangeAddApi(new HttpOnNextListener<GetIntegralExchangeAddEntity>() {
            @Override
            public void onNext(GetIntegralExchangeAddEntity entity) {
                // On failure the server message is shown and the form stays open. On success the
                // returned result is saved as the gift/exchange id before the detail screen opens
                // and this one finishes.
                if (entity.getSuccess() != 1) {
                    App.showToast(entity.getMsg());
                    return;
                }
                Intent intent = new Intent(context, ClientGiveAndExchangeDetailActivity.class);
                App.getInstance().saveGiveExchangeID(entity.getResult());
                startActivity(intent);
                finish();
                App.showToast(entity.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
            }
        }, this);
        api.setSign(signPeople);
        api.setLoginName(stringLoginName);
        api.setIntegralExchangeSub(beanList);
        api.setIntegralExchange(bean);
        // Uses the id stored by the workflow menu. If no workflow was chosen in this app session,
        // the value comes from whatever App last stored.
        api.setWorkflowId(StringUtil.toInt(App.getInstance().getWorkFollowID()));
        HttpManager.getInstance().doHttpDeal(api);
    }


    /**
     * 处理商品增删及积分更新
     */
    private class MyHandler extends Handler {
        /**
         * Holds only a weak reference, so queued messages do not keep the activity alive. Messages
         * arriving after it is gone are dropped by the null check.
         */
        WeakReference<Activity> mActivityReference;

        public MyHandler(Activity activity) {
            this.mActivityReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final Activity activity = mActivityReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case 123://新增商品
                        // Reads the label after onClick has already raised it, so the new row's
                        // number equals the new count.
                        int pos_add = StringUtil.toInt(textViewNumberAddGive.getText().toString());
                        setProductNumberAdd(pos_add);
                        break;
                    case 124://商品属性--产品名、规格、id、单价、单个多少积分、数量、数量全部价格、全部积分值、是否赠品、位置
                        /**
                         * 更改存储变量值
                         */
                        TotalCoinsProductBean coinsProductBean = (TotalCoinsProductBean) msg.obj;
                        //更新各商品数据
                        for (int i = 0; i < numberList.size(); i++) {
                            if (coinsProductBean.getPosition() == i) {
                                numberList.get(i).setProducts_spec(coinsProductBean.getProducts_spec());//设置产品规格
                                numberList.get(i).setProducts_name(coinsProductBean.getIntegral_products());//设置产品名称
                                numberList.get(i).setUnit_price(coinsProductBean.getUnit_price());
                                numberList.get(i).setExchange_integral(coinsProductBean.getUnit_integral());//兑换积分值
                                numberList.get(i).setId(coinsProductBean.getProductid());
                                numberList.get(i).setAll_price(coinsProductBean.getAll_price());//设置所购商品总价
                                numberList.get(i).setAll_integral(coinsProductBean.getCoins());
                                numberList.get(i).setQuqntity(coinsProductBean.getQuantity());
                                if (coinsProductBean.is_gift == 1) {
                                    numberList.get(i).setIschecked(true);
                                } else if (coinsProductBean.is_gift == 0) {
                                    numberList.get(i).setIschecked(false);
                                }
                            }
                            setMainTotalCoins(numberList);//更新
                        }
                        break;
                    case 125:
                        // The unchecked cast relies on every 125 sender putting a
                        // List<ProductNumberBean> in obj, which both senders in this class do.
                        addGiveAndExchangeAdapter.update((List<ProductNumberBean>) msg.obj);
                        break;
                    case 126:
                        /**
                         * 更新各商品积分总和
                         */
                        numberListNew = (List<ProductNumberBean>) msg.obj;
                        // The total points value is the sum of all_integral over all rows,
                        // including rows marked as gifts. For example, rows with 30 and 12.5 give
                        // 42.5, which is formatted by DoubleUtils.doubleTrans2 for display.
                        double coins = 0;
                        // Rebuilt from empty on every recompute, so removed rows vanish from the
                        // submission and rows are never sent twice.
                        integralExchangeSub.clear();
                        for (int i = 0; i < numberListNew.size(); i++) {
                            coins = coins + numberListNew.get(i).getAll_integral();
                            AddGiveAndExchangeBean bean_1 = new AddGiveAndExchangeBean();
                            // The boolean checked state is sent to the server as is_gift 1 or 0.
                            if (numberListNew.get(i).ischecked()) {
                                bean_1.setIs_gift(1);
                            } else {
                                bean_1.setIs_gift(0);
                            }
                            bean_1.setQuantity(numberListNew.get(i).getQuqntity());
                            bean_1.setAll_price(numberListNew.get(i).getAll_price());
                            bean_1.setIntegral_products(numberListNew.get(i).getProducts_name());
                            bean_1.setProducts_spec(numberListNew.get(i).getProducts_spec());
                            bean_1.setAll_integral(numberListNew.get(i).getAll_integral());
                            bean_1.setProductid(numberListNew.get(i).getId());
                            bean_1.setUnit_integral(numberListNew.get(i).getExchange_integral());
                            bean_1.setUnit_price(numberListNew.get(i).getUnit_price());
                            integralExchangeSub.add(bean_1);
                        }
                        textViewUseCoinsAddGive.setText("" + DoubleUtils.doubleTrans2(coins));//显示所有商品价值的积分总值
                        break;
                    case 127://赠品状态改变时，重新设置积分数值
                        TotalCoinsProductBean coinsProductBean1 = (TotalCoinsProductBean) msg.obj;
                        //更新各商品数据
                        for (int i = 0; i < numberList.size(); i++) {
                            // Only the gift flag and that row's all_integral change; price and
                            // quantity are kept. A total recompute is then posted.
                            if (coinsProductBean1.getPosition() == i) {

                                if (coinsProductBean1.is_gift == 1) {
                                    numberList.get(i).setIschecked(true);
                                } else if (coinsProductBean1.is_gift == 0) {
                                    numberList.get(i).setIschecked(false);
                                }
                                numberList.get(i).setAll_integral(coinsProductBean1.getCoins());
                            }
                            setMainTotalCoins(numberList);//更新
                        }
                        break;
                    case 128://当数量改变时，重新设置积分数值及总价
                        TotalCoinsProductBean coinsProductBean2 = (TotalCoinsProductBean) msg.obj;
                        for (int i = 0; i < numberList.size(); i++) {
                            // Updates quantity, total price and total points for the row at the
                            // given position, then posts a recompute so the displayed sum and the
                            // sub-entries match.
                            if (coinsProductBean2.getPosition() == i) {
                                numberList.get(i).setQuqntity(coinsProductBean2.getQuantity());
                                numberList.get(i).setAll_price(coinsProductBean2.getAll_price());//设置所购商品总价
                                numberList.get(i).setAll_integral(coinsProductBean2.getCoins());
                            }
                            setMainTotalCoins(numberList);//更新
                        }
                        break;
                }
            }
        }

    }
}
