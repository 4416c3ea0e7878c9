/*
 * Collects a paid help request (task details, commission, gender preference, address, phone,
 * latest completion time), checks it when confirm is clicked, and posts it to the server as an
 * "addHelp" request. A successful post stores the returned id in addId and opens a popup list
 * anchored on the character counter, offering WeChat pay, Alipay or cancel. The chosen row calls
 * doPayHelp, which sends a second request carrying addId. From that reply it either hands a PayReq
 * to the WeChat SDK or runs Alipay's payV2 on a worker thread, whose result comes back through
 * mHandler. The pay step therefore relies on the add step having set addId first.
 */
package com.zallerio.superschool.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.HelpInformationApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.HelpPayWXResponse;
import com.zallerio.superschool.entity.HelpPayZFBResponse;
import com.zallerio.superschool.entity.MHttpResponse;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FragmentHelpMeDo extends StateFragment {
    @BindView(R.id.et_add_zone_content)
    EditText edZoneContent;
    /**
     * Shows the typed length out of 150, and is also the popup anchor whose id tells
     * setPopListView and setPopListViewItemData that the payment menu is meant.
     */
    @BindView(R.id.tv_add_zone_count)
    TextView tvZoneCount;
    @BindView(R.id.et_add_zone_commission)
    EditText et_add_zone_commission;
    @BindView(R.id.et_add_zone_address)
    EditText et_add_zone_address;
    @BindView(R.id.et_add_zone_tel)
    EditText et_add_zone_tel;
    /**
     * Shows the chosen latest completion time; onClick reads its text back as outtime and treats
     * the text "请选择" as nothing picked yet.
     */
    @BindView(R.id.tv_fragment_sui_outtime)
    TextView tvFragmentsuiOuttime;
    @BindView(R.id.rg_fragment_sui_gender)
    RadioGroup rgFragmentSuiGender;
    @BindView(R.id.rb_fragment_sui_auto)
    RadioButton rbFragmentSuiAuto;
    @BindView(R.id.rb_fragment_sui_man)
    RadioButton rbFragmentSuiMan;
    @BindView(R.id.rb_fragment_sui_woman)
    RadioButton rbFragmentSuiWoman;
    @BindView(R.id.btn_fragment_sui_confirm)
    Button btnFragmentsuiConfirm;

    /**
     * Server id of the help request, taken from the addHelp reply; both payment branches send it
     * as the order id.
     */
    private String addId;
    /**
     * Host activity, assigned in initView; used for the network check, loading dialogs, the popup
     * adapter and the WeChat API instance.
     */
    private Context context;
    /**
     * Loading dialog shared by the add and pay requests; each callback dismisses whichever dialog
     * was shown last.
     */
    private Dialog dialog;
    /**
     * Set as the what code on Alipay result messages; mHandler does not check it, so every message
     * is read as a pay result.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Attaches the hosting Screen before the fragment is returned.
     */
    public static FragmentHelpMeDo newInstance(Screen activityScreen) {
        FragmentHelpMeDo fragmentsui = new FragmentHelpMeDo();
        fragmentsui.setFragmentActivity(activityScreen);
        return fragmentsui;
    }

    private Screen screen;

    public void setFragmentActivity(Screen activityScreen) {
        this.screen = activityScreen;
    }

    /**
     * A no-argument Handler binds to the Looper of the thread that creates the fragment, so
     * results sent from the Alipay worker thread are handled there, where toasts and finish can
     * run; msg.obj must be the Map returned by payV2.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultInfo = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultInfo, "9000")) {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                App.showToast("支付成功");
                // The result arrives asynchronously, and by then the fragment may no longer be
                // attached to an activity.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            } else {
                // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                App.showToast("支付失败");
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.fragment_help_me_do;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // initData and both request methods read context, so it is taken from the host activity
        // here.
        context = getActivity();
        edZoneContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, typing 12 characters shows "12/150"; the 150 is only display text
                // in this method.
                tvZoneCount.setText(s.length() + "/150");
            }
        });
        // Swaps custom drawables so only the checked option shows the selected image; any other id
        // leaves the images unchanged.
        rgFragmentSuiGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup arg0, int id) {
                switch (id) {
                    case R.id.rb_fragment_sui_auto:
                        rbFragmentSuiAuto.setButtonDrawable(R.mipmap.selected);
                        rbFragmentSuiMan.setButtonDrawable(R.mipmap.unselected);
                        rbFragmentSuiWoman.setButtonDrawable(R.mipmap.unselected);
                        break;
                    case R.id.rb_fragment_sui_man:
                        rbFragmentSuiAuto.setButtonDrawable(R.mipmap.unselected);
                        rbFragmentSuiMan.setButtonDrawable(R.mipmap.selected);
                        rbFragmentSuiWoman.setButtonDrawable(R.mipmap.unselected);
                        break;
                    case R.id.rb_fragment_sui_woman:
                        rbFragmentSuiAuto.setButtonDrawable(R.mipmap.unselected);
                        rbFragmentSuiMan.setButtonDrawable(R.mipmap.unselected);
                        rbFragmentSuiWoman.setButtonDrawable(R.mipmap.selected);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // When offline this only shows a toast; the form stays usable and later requests are still
        // attempted.
        boolean conn = NetUtil.isConnected(context);
        if (!conn) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }
    }

    /**
     * Sends an addHelp request of type 1 with the checked fields and the user token. On statu 1 it
     * keeps the returned data as addId and opens the payment popup; any other statu shows the
     * server message. Errors show the exception message, and both paths dismiss the loading
     * dialog.
     */
    public void onButtonClick(String title, double commisson, String gender, String address, String tel, String outtime) {
        dialog = showLoadingDialog(context);
        HelpInformationApi signApi = new HelpInformationApi(new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse response) {
                dialog.dismiss();
                if (response.getStatu() != 1) {
                    App.showToast(response.getMsg());
                    return;
                }
                addId = response.getData();
                // tvZoneCount is only the anchor here; its id selects the payment rows in
                // setPopListView.
                showPopList(tvZoneCount);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, this);
        signApi.setType(1);
        signApi.setContents(title);
        signApi.setCommission(commisson);
        signApi.setAddress(address);
        signApi.setTel(tel);
        signApi.setSex(gender);
        signApi.setEndTime(outtime);
        signApi.setRequestType("addHelp");
        signApi.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDealFragment(signApi);
    }

    /**
     * Shared by the time label, which opens the time picker popup, and the confirm button, which
     * runs the checks.
     */
    @OnClick({R.id.btn_fragment_sui_confirm, R.id.tv_fragment_sui_outtime})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_fragment_sui_outtime:
                showBottoPopupWindow(tvFragmentsuiOuttime, "最晚完成任务时间");
                break;
            case R.id.btn_fragment_sui_confirm:
                // Checks run in form order; the first failure shows a toast and returns, so at
                // most one message appears per click.
                final String title = edZoneContent.getText().toString();
                if (title.equals("")) {
                    App.showToast("请输入任务详情");
                    return;
                }
                final String comm = et_add_zone_commission.getText().toString();
                if (comm.equals("")) {
                    App.showToast("请输入佣金");
                    return;
                }
                final double commission;
                try {
                    // For example, "12.5" gives 12.5, while "abc" throws and is reported; "0" or
                    // "-3" parse but are rejected by the next check.
                    commission = Double.parseDouble(comm);
                } catch (NumberFormatException e) {
                    App.showToast("佣金输入有误");
                    return;
                }
                if (commission <= 0) {
                    App.showToast("佣金输入有误");
                    return;
                }
                final String gender;
                // Woman maps to "女" and no-preference to "不限"; every other state, including none
                // checked, falls through to "男".
                if (rbFragmentSuiWoman.isChecked()) {
                    gender = "女";
                } else if (rbFragmentSuiAuto.isChecked()) {
                    gender = "不限";
                } else {
                    gender = "男";
                }
                // All spaces are removed, so an address of only spaces counts as empty; title and
                // phone are not stripped.
                final String address = et_add_zone_address.getText().toString().replaceAll(" ", "");
                if (address.equals("")) {
                    App.showToast("请输入收货地址");
                    return;
                }
                final String tel = et_add_zone_tel.getText().toString();
                if (tel.equals("")) {
                    App.showToast("请输入联系电话");
                    return;
                }
                final String outtime = tvFragmentsuiOuttime.getText().toString();
                if (outtime.equals("请选择")) {
                    App.showToast("请选择最晚完成任务时间");
                    return;
                }
                onButtonClick(title, commission, gender, address, tel, outtime);
                break;
        }
    }

    @Override
    public void setPopListView(ListView listView, final TextView textView) {
        super.setPopListView(listView, textView);
        if (textView.getId() == R.id.tv_add_zone_count) {
            List<String> gradeList=new ArrayList<>();
            gradeList.add("微信支付");
            gradeList.add("支付宝支付");
            gradeList.add("取消");
            CommonAdapter<String> arrayGradeAdapter = new CommonAdapter<String>(context, gradeList, R.layout.item_pop_client_enter_layout) {
                @Override
                public void setViewData(final ViewHolder viewHolder, String data, final int position) {
                    TextView menuitem_sort_right = (TextView) viewHolder.getView(R.id.menuitem_sort_right);
                    setTextViewShowText(menuitem_sort_right, data);
                }
            };
            listView.setAdapter(arrayGradeAdapter);
            arrayGradeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setPopListViewItemData(int i, TextView tv) {
        super.setPopListViewItemData(i, tv);
        if (tv.getId() == R.id.tv_add_zone_count) {
            // Index 2 (cancel) and any other index start no payment here.
            if (i == 0) {
                doPayHelp("微信","payweixin");
            }else if (i==1){
                doPayHelp("支付宝","payzhifubao");
            }
        }
    }

    /**
     * requestType picks the branch: "payweixin" goes to WeChat, and any other value goes to
     * Alipay. payName is sent to the server as the pay type.
     */
    public void doPayHelp(String payName,final String requestType){
        dialog = showLoadingDialog(context);
        if (requestType.equals("payweixin")) {
            HelpInformationApi compApi = new HelpInformationApi(new HttpOnNextListener<HelpPayWXResponse>() {
                @Override
                public void onNext(HelpPayWXResponse noticeData) {
                    dialog.dismiss();
                    if (noticeData.getStatu() != 1) {
                        App.showToast(noticeData.getMsg());
                        return;
                    }
                    // The client request is sent only when the reply has data, a result and an
                    // appid; otherwise the dialog just closes.
                    if (noticeData.getData() != null && noticeData.getData().getResult() != null && noticeData.getData().getResult().getAppid() != null) {
                        // The returned appid is also written to the App-wide APP_ID field, besides
                        // being used to create the API instance.
                        App.getInstance().APP_ID = noticeData.getData().getResult().getAppid();
                        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, noticeData.getData().getResult().getAppid());
                        PayReq request = new PayReq();
                        request.appId = noticeData.getData().getResult().getAppid();
                        request.partnerId = noticeData.getData().getResult().getPartnerid();
                        request.prepayId = noticeData.getData().getResult().getPrepayid();
                        request.packageValue = noticeData.getData().getResult().getPackagesss();
                        request.nonceStr = noticeData.getData().getResult().getNoncestr();
                        request.timeStamp = noticeData.getData().getResult().getTimestamp();
                        request.sign = noticeData.getData().getResult().getSign();
                        // Hands the signed request to WeChat; the payment outcome is not handled
                        // in this class.
                        msgApi.sendReq(request);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    App.showToast(e.getMessage());
                    dialog.dismiss();
                }
            }, this);
            compApi.setID(addId);
            compApi.setPayType(payName);
            compApi.setRequestType(requestType);
            compApi.setToken(App.getInstance().getUserToken());
            HttpManager.getInstance().doHttpDealFragment(compApi);
        } else {
            HelpInformationApi compApi = new HelpInformationApi(new HttpOnNextListener<HelpPayZFBResponse>() {
                @Override
                public void onNext(HelpPayZFBResponse noticeData) {
                    dialog.dismiss();
                    if (noticeData.getStatu() != 1) {
                        App.showToast(noticeData.getMsg());
                        return;
                    }
                    // The body is the order string passed unchanged to Alipay; a null body ends
                    // the flow with no message.
                    if (noticeData.getData() != null && noticeData.getData().getResult() != null && noticeData.getData().getResult().getBody() != null) {
                        final String orderInfo = noticeData.getData().getResult().getBody();
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // 构造PayTask 对象
                                PayTask alipay = new PayTask(getActivity());
                                // 调用支付接口，获取支付结果
                                Map<String, String> result = alipay.payV2(orderInfo, true);

                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                // Moves the result back to the thread that owns mHandler, where it
                                // is parsed as a PayResult.
                                mHandler.sendMessage(msg);
                            }
                        };
                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    App.showToast(e.getMessage());
                    dialog.dismiss();
                }
            }, this);
            compApi.setID(addId);
            compApi.setPayType(payName);
            compApi.setRequestType(requestType);
            compApi.setToken(App.getInstance().getUserToken());
            HttpManager.getInstance().doHttpDealFragment(compApi);
        }
    }

    @Override
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Restores full window opacity when a popup it is attached to closes.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }
}
