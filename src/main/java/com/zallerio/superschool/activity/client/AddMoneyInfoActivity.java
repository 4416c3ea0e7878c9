/*
 * Records a payment against a client order. The card and cash amounts are summed live into the
 * received-money field. Quantities edited in each product row are written back into the beans of
 * list. A follow-up path comes from a server-loaded dropdown, and commit sends everything with an
 * MD5 signature. getSignInfo runs at the end of initView and creates followPathData, listData,
 * sign and signProduct. getFollowWorkPath, the dropdown and commit all use those, so that setup
 * must come before any of them.
 */
package com.zallerio.superschool.activity.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.CommonNoHolderAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.AddSendMoneyInfoApi;
import com.zallerio.superschool.api.GetListFollowNameApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.bean.MSetOrderProduct;
import com.zallerio.superschool.entity.AddSendMoneyInfoEntity;
import com.zallerio.superschool.entity.GetListFollowNameEntity;
import com.zallerio.superschool.entity.OrderMainInfoDetailEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.MyListView;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.SFPopupWindow;
import com.zallerio.superschool.util.StringUtil;
import com.zallerio.superschool.util.TimeSetUtil;
import com.zallerio.superschool.util.net.DoubleUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class AddMoneyInfoActivity extends Screen {
    private MyHandler handler;
    private MyRunnable runnable;
    private Context context;
    /**
     * Stays 0 until a path is picked in the dropdown; commit sends it as text, so committing
     * without a pick sends "0".
     */
    private int workfollowId = 0;
    /**
     * Taken from android.text.format.Time in getSignInfo, where month is zero-based (0 to 11) and
     * monthDay is 1 to 31.
     */
    private int year;
    private int month;
    private int day;
    private Time t;
    private SFPopupWindow popupWindow;
    private ListView listViewPull;
    private String stringLoginName;
    //用于获取跟进路径的签名
    private String sign;
    /**
     * Signed over login name and key only, without workflowType; sent with the payment submission
     * instead of sign.
     */
    private String signProduct;
    /**
     * Filled asynchronously by getFollowWorkPath; while empty, tapping the path field only shows a
     * toast instead of the dropdown.
     */
    private List<GetListFollowNameEntity.ResultBean> followPathData;
    /**
     * Each product row's watcher writes its edited real quantity into these same beans, and commit
     * reads the quantities back from them.
     */
    private List<OrderMainInfoDetailEntity.ResultBean.OrderSubInfoBean> list;
    private CommonNoHolderAdapter<OrderMainInfoDetailEntity.ResultBean.OrderSubInfoBean> commonAdapter;
    /**
     * Cleared and rebuilt on every commit, so pressing commit twice never sends duplicate product
     * entries.
     */
    private List<MSetOrderProduct> listData;
    private MSetOrderProduct mSetOrderProduct;

    // TitleBar
    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;//标题
    //产品具体信息
    @BindView(R.id.tvWorkFollowName)
    TextView tvWorkFollowName;//跟进路径
    @BindView(R.id.tvProductTitle)
    TextView tvProductTitle;
    @BindView(R.id.listViewProduct)
    MyListView listViewProduct;
    //付款信息
    @BindView(R.id.tvPayMoneyTitle)
    TextView tvPayMoneyTitle;
    @BindView(R.id.tvDate)
    TextView tvDate;//到账日期
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.tvRecieveMoney)
    TextView tvRecieveMoney;//收款金额
    @BindView(R.id.rlRecieveMoney)
    RelativeLayout rlRecieveMoney;
    @BindView(R.id.edit_text_pay_card)
    EditText editTextPayCard;//借记卡
    @BindView(R.id.edit_text_pay_cash)
    EditText editTextPayCash;//现金
    @BindView(R.id.edit_text_remark)
    EditText editTextRemark;
    @BindView(R.id.tvCommit)
    TextView tvCommit;//提交

    /**
     * Holds the activity only through a WeakReference, so a queued instance cannot keep a closed
     * screen from being collected.
     */
    public class MyRunnable implements Runnable {
        WeakReference<Activity> mActivityReference;

        MyRunnable(Activity activity) {
            mActivityReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            final Activity activity = mActivityReference.get();
        }
    }

    /**
     * Keeps a WeakReference to the activity and ignores messages once it has been collected; no
     * message code is handled yet.
     */
    public class MyHandler extends Handler {
        WeakReference<Activity> mActivityReference;

        MyHandler(Activity activity) {
            mActivityReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final Activity activity = mActivityReference.get();
            if (activity != null) {
                switch (msg.what) {
                }
            }
        }

    }

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_add_money_info_layout);//对应布局加载
        textViewCommonClientTitlePush.setText("新增付款信息");
        context = this;
        handler = new MyHandler(this);
        runnable = new MyRunnable(this);
        // Kept by reference, so the adapter, the row watchers and commit all work on the same list
        // object.
        list = App.getInstance().getProductList();
        setTotalMoneyChanged();
        setProductListData();
        getSignInfo();
    }

    @Override
    protected void initData() {
        super.initData();
        // When offline the follow paths are never requested, so followPathData stays empty and the
        // path field keeps showing its toast.
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        } else {
            //客户信息工作流列表
            getFollowWorkPath();
        }
    }

    //付款信息总金额计算
    public void setTotalMoneyChanged() {
        // Each watcher reads its own amount from the Editable and the other amount from the other
        // EditText, so editing either field refreshes the total. An empty field counts as 0; for
        // example, card "12.5" with cash empty gives 12.5 + 0.
        editTextPayCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable edt) {
                double cashPay = 0.00;
                double cardPay = 0.00;
                cashPay = (StringUtil.isEmpty(editTextPayCash.getText().toString())) ? 0.00 : StringUtil.StringToDouble(editTextPayCash.getText().toString());
                cardPay = (edt == null || StringUtil.isEmpty(edt.toString())) ? 0.00 : StringUtil.StringToDouble(edt.toString());
                setTotalPrice(tvRecieveMoney, cardPay, cashPay);
            }
        });
        editTextPayCash.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable edt) {
                double cashPay = 0.00;
                double cardPay = 0.00;
                cardPay = (StringUtil.isEmpty(editTextPayCard.getText().toString())) ? 0.00 : StringUtil.StringToDouble(editTextPayCard.getText().toString());
                cashPay = (edt == null || StringUtil.isEmpty(edt.toString())) ? 0.00 : StringUtil.StringToDouble(edt.toString());
                setTotalPrice(tvRecieveMoney, cardPay, cashPay);
            }

        });
    }

    /**
     * Adds the two amounts and shows the result as text via DoubleUtils.doubleTwo; for example,
     * 10.1 card and 5.25 cash show the formatted 15.35.
     */
    public void setTotalPrice(TextView view, double cardPay, double cashPay) {
        double totalMoney = cardPay + cashPay;
        view.setText("" + DoubleUtils.doubleTwo(totalMoney));
    }

    /*
    * 获取签名
    * */
    public void getSignInfo() {
        //登录名
        stringLoginName = App.getInstance().getUserName();
        //进行签名
        sign = MD5Util.encrypt("loginName=" + stringLoginName + "&workflowType=" + "订单" + "&key=" + "SIGN_KEY_PLACEHOLDER").toUpperCase();
        //签名
        signProduct = MD5Util.encrypt("loginName=" + stringLoginName + "&key=" + "SIGN_KEY_PLACEHOLDER").toUpperCase();

        t = new Time();
        t.setToNow();
        year = t.year;//年
        month = t.month;//月
        day = t.monthDay;//日
        followPathData = new ArrayList<GetListFollowNameEntity.ResultBean>();
        // Fills the date field with today's date, so a commit always carries a date even if the
        // picker is never opened.
        String nowDate = TimeSetUtil.getNowDate(year, month, day);
        tvDate.setText(nowDate);//默认显示当前日期
        listData = new ArrayList<>();
    }

    //获取工作流跟进路径请求
    public void getFollowWorkPath() {
        // Clearing first means a repeated request replaces the old paths instead of appending to
        // them.
        followPathData.clear();
        GetListFollowNameApi getListFollowNameApi = new GetListFollowNameApi(new HttpOnNextListener<GetListFollowNameEntity>() {

            @Override
            public void onNext(GetListFollowNameEntity getListFollowNameEntity) {
                // On a failure code, only the server message is shown and followPathData stays
                // empty. On success, items are appended in server order, which is the order the
                // dropdown positions index into.
                if (getListFollowNameEntity.getSuccess() != 1) {
                    App.showToast(getListFollowNameEntity.getMsg());
                    return;
                } else {
                    for (int i = 0; i < getListFollowNameEntity.getResult().size(); i++) {
                        //有数据
                        GetListFollowNameEntity.ResultBean resultBean = getListFollowNameEntity.getResult().get(i);
                        followPathData.add(resultBean);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
            }
        }, this);
        getListFollowNameApi.setLoginName(stringLoginName);
        getListFollowNameApi.setWorkflowType("订单");
        getListFollowNameApi.setStringSign(sign);
        HttpManager.getInstance().doHttpDeal(getListFollowNameApi);//用来提交请求
    }

    //给取得的产品列表设置数据
    public void setProductListData() {
        // Each row shows the product name, the sent quantity and the deposits quantity, plus an
        // editable real quantity. The row's bean is stored as the EditText's tag, so the watcher
        // writes back into the item that row was bound to.
        commonAdapter = new CommonNoHolderAdapter<OrderMainInfoDetailEntity.ResultBean.OrderSubInfoBean>(context, list, R.layout.item_add_money_layout) {

            @Override
            public void setViewData(View view, final OrderMainInfoDetailEntity.ResultBean.OrderSubInfoBean item, int position) {
                //产品名称
                TextView textViewItemProductName = (TextView) view.findViewById(R.id.text_view_item_product_name_add_money);
                //已发货数
                final TextView textViewHaveSendRight = (TextView) view.findViewById(R.id.text_view_have_send_right);
                //未发货数，可发货数
                final TextView textViewNoSendRight = (TextView) view.findViewById(R.id.text_view_no_send_right);
                //实发货数
                final EditText editTextRealSend = (EditText) view.findViewById(R.id.edit_text_real_send);
                setTextViewShowText(textViewItemProductName, item.getOrderSubInfo_Buy_product() + "");
                setTextViewShowText(textViewHaveSendRight, item.getOrderSubInfo_sented_quantity() + "");
                setTextViewShowText(textViewNoSendRight, item.getOrderRealQuantityInfo_deposits_quantity() + "");
                editTextRealSend.setTag(item);
                // The getter value is turned into text before the check, so what counts as missing
                // is decided by StringUtil.isNull on that text; a missing value shows "0".
                if (StringUtil.isNull(item.getOrderRealQuantityInfo_real_quantity() + "")) {
                    editTextRealSend.setText("0");
                } else {
                    editTextRealSend.setText(item.getOrderRealQuantityInfo_real_quantity() + "");
                }
                editTextRealSend.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

                    }

                    @Override
                    public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

                    }

                    @Override
                    public void afterTextChanged(Editable edt) {
                        int cuurentAvailablePrice = 0;
                        int realSend = 0;
                        cuurentAvailablePrice = (StringUtil.isEmpty(textViewNoSendRight.getText().toString())) ? 0 : StringUtil.StringToInt(textViewNoSendRight.getText().toString());
                        // An empty field stores 0 on the tagged bean; for example, clearing a box
                        // that held 5 sets that product's real quantity to 0 before commit reads
                        // it.
                        realSend = (edt == null || StringUtil.isEmpty(edt.toString())) ? 0 : StringUtil.StringToInt(edt.toString());
                        ((OrderMainInfoDetailEntity.ResultBean.OrderSubInfoBean) editTextRealSend.getTag()).setOrderRealQuantityInfo_real_quantity(realSend);
                    }
                });
            }

        };
        // Binds the adapter to the product list in the layout and refreshes it from list.
        listViewProduct.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();
    }


    @OnClick({R.id.relative_layout_common_back_push, R.id.rl_date, R.id.tvWorkFollowName,
            R.id.tvCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_common_back_push:
                finish();
                break;
            case R.id.rl_date:
                //点击底部下拉日期//显示选取日期控件,获取年月日和显示状态
                showBottoPopupWindowDate(tvDate, "到账日期");
                break;
            case R.id.tvWorkFollowName:
                // Empty means the paths have not arrived, the request failed or the device was
                // offline, so no dropdown is built.
                if (followPathData.size() == 0) {
                    App.showToast("请先设置权限");
                } else {
                    getPullClick();
                }
                //点击下拉
                break;
            case R.id.tvCommit:
                double cardPay, cashPay;
                String date, remark;
                // The amounts are parsed the same way as in the total watchers, with empty fields
                // counting as 0.
                cashPay = getEditTextNumber(editTextPayCash);
                cardPay = getEditTextNumber(editTextPayCard);
                remark = editTextRemark.getText().toString();
                date = tvDate.getText().toString();
                listData.clear();
                // Every product in list becomes one entry pairing OrderSubInfo_Id with its real
                // quantity, zero included; two rows holding 3 and 0 give two entries.
                for (int i = 0; i < list.size(); i++) {
                    mSetOrderProduct = new MSetOrderProduct();
                    mSetOrderProduct.setQuantity(list.get(i).getOrderRealQuantityInfo_real_quantity());
                    mSetOrderProduct.setProductid(list.get(i).getOrderSubInfo_Id());
                    listData.add(mSetOrderProduct);
                }
                setAddNewMoneyInfo(cardPay, cashPay, remark, date, listData);//提交请求
                break;
        }
    }

    /**
     * Returns 0.00 for an empty field; otherwise the text is converted by
     * StringUtil.StringToDouble.
     */
    public double getEditTextNumber(EditText editText) {
        double price = 0.00;
        price = (StringUtil.isEmpty(editText.getText().toString())) ? 0.00 : StringUtil.StringToDouble(editText.getText().toString());
        return price;
    }


    /**
     * 功    能: 显示popupwindow下拉框  跟进路径的选择
     */
    public void getPullClick() {
        // Acts as a toggle: a second tap while open closes the popup and restores full brightness.
        // Otherwise a fresh popup and adapter are built from followPathData.
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
            backgroundAlpha(1f);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.popwindow_layout_work_follow_path, null);
            listViewPull = (ListView) view.findViewById(R.id.list_view_pop);
            if (followPathData.size() == 0) {
                listViewPull.setVisibility(View.INVISIBLE);
                return;
            } else {
                listViewPull.setVisibility(View.VISIBLE);
                CommonAdapter adapter = new CommonAdapter<GetListFollowNameEntity.ResultBean>(context, followPathData, R.layout.client_add_order_pull_list_item_layout) {

                    @Override
                    public void setViewData(ViewHolder viewHolder, GetListFollowNameEntity.ResultBean resultBean, int position) {
                        if (StringUtil.isNotEmpty(resultBean.getMainworkflow_name())) {
                            viewHolder.setText(resultBean.getMainworkflow_name(), R.id.text_view_item_pull_add_order_follow_path_name);
                        }

                    }
                };
                listViewPull.setAdapter(adapter);
                int width = this.getResources().getDisplayMetrics().widthPixels * 1 / 3;//屏幕宽度
                int height = this.getResources().getDisplayMetrics().heightPixels * 1 / 4;//屏幕高度
                popupWindow = new SFPopupWindow(context);
                popupWindow.setContentView(view);
                int size = followPathData.size();
                // The height grows by 50 per path, so four paths give 200; the width fills the
                // parent.
                popupWindow.setHeight(size * 50);
                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setAnimationStyle(R.style.PopupAnimation);
                popupWindow.update();
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                });
                // The background is dimmed to 0.6 while the popup is open. Every close path (item
                // pick, outside touch, dismiss listener) sets it back to 1.
                backgroundAlpha(0.6f); // 使背景变暗
                popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                popupWindow.setTouchable(true);
                // With outside touch and focus both enabled, a tap outside closes the popup and
                // the dismiss listener restores brightness.
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.showAsDropDown(tvWorkFollowName, 0, 0);
                //listView中item的点击事件
                listViewPull.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // position indexes followPathData directly, because the adapter shows that
                        // list in the same order. The id is parsed to an int for commit and also
                        // saved in App as text.
                        tvWorkFollowName.setText(followPathData.get(position).getMainworkflow_name() + "");
                        workfollowId = Integer.parseInt(followPathData.get(position).getMainWorkflowid());
                        App.getInstance().saveWorkFollowID(followPathData.get(position).getMainWorkflowid());
                        if (null != popupWindow && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                            backgroundAlpha(1f);
                        }
                    }
                });
                popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                    public boolean onTouch(View v, MotionEvent event) {
                        // ACTION_OUTSIDE touches close the popup and are consumed by returning
                        // true; all other touches return false and reach the list normally.
                        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                            popupWindow.dismiss();
                            // 点击外部关闭后恢复背景亮度
                            backgroundAlpha(1.0f);
                            return true;
                        }
                        return false;
                    }
                });
            }
        }
    }


    /**
     * 功能：设置提交付款信息
     */
    public void setAddNewMoneyInfo(double cardPay, double cashPay, String remark, String date, List<MSetOrderProduct> listData) {
        // Sends both amounts, remark, date, App's client order id, the product list, login name,
        // signProduct and the chosen path id. On success (1) the server message is shown and the
        // order check detail screen opens without closing this one. On any other code only the
        // message is shown. onError leaves handling to the base listener.
        AddSendMoneyInfoApi addSendMoneyInfoApi = new AddSendMoneyInfoApi(new HttpOnNextListener<AddSendMoneyInfoEntity>() {
            @Override
            public void onNext(AddSendMoneyInfoEntity addSendMoneyInfoEntity) throws JSONException {
                App.showToast(addSendMoneyInfoEntity.getMsg());
                if (addSendMoneyInfoEntity.getSuccess() == 1) {
                    Intent intent = new Intent(AddMoneyInfoActivity.this, OrderCheckListDetailActivity.class);
                    startActivity(intent);
                } else {
                    return;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, this);
        addSendMoneyInfoApi.setCardPay(cardPay);
        addSendMoneyInfoApi.setRemark(remark);
        addSendMoneyInfoApi.setCashPay(cashPay);
        addSendMoneyInfoApi.setDateTime(date);
        addSendMoneyInfoApi.setOrderId(App.getInstance().getClientOrderID());
        addSendMoneyInfoApi.setList(listData);
        addSendMoneyInfoApi.setName(stringLoginName);
        addSendMoneyInfoApi.setSign(signProduct);
        addSendMoneyInfoApi.setWorkFollow(workfollowId + "");
        HttpManager.getInstance().doHttpDeal(addSendMoneyInfoApi);//用来提交请求
    }
}
