/*
 * Collects a help request (task text, commission, gender preference, address, phone and deadline),
 * checks it in onClick and posts it through HelpInformationApi with request type "addHelp". When
 * the reply has status 1, the returned id goes into addId and a payment popup anchored on
 * tvZoneCount opens. setPopListView fills that popup, and setPopListViewItemData turns a tap into
 * a doPayHelp call, which sends a second request carrying addId. The WeChat branch builds a PayReq
 * from the reply and hands it to IWXAPI. The Alipay branch runs PayTask.payV2 on a new thread and
 * posts the result map to mHandler, which shows the outcome and finishes the activity on success.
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

public class FragmentHelpMeOther extends StateFragment {

    /**
     * Supplied by newInstance through setFragmentActivity.
     */
    private Screen screen;//接口回调

    /**
     * Set from getActivity() in initView; the network check, loading dialogs, popup adapter and
     * WXAPI all read it, so initView has to run before any of them.
     */
    private Context context;

    @BindView(R.id.et_add_zone_content) EditText edZoneContent;
    @BindView(R.id.tv_add_zone_count) TextView tvZoneCount;

    @BindView(R.id.et_add_zone_commission) EditText et_add_zone_commission;
    @BindView(R.id.et_add_zone_address) EditText et_add_zone_address;
    @BindView(R.id.et_add_zone_tel) EditText et_add_zone_tel;
    @BindView(R.id.tv_fragment_sui_outtime) TextView tvFragmentsuiOuttime;

    @BindView(R.id.rb_fragment_sui_auto) RadioButton rbFragmentSuiAuto;
    @BindView(R.id.rb_fragment_sui_man) RadioButton rbFragmentSuiMan;
    @BindView(R.id.rb_fragment_sui_woman) RadioButton rbFragmentSuiWoman;
    @BindView(R.id.btn_fragment_sui_confirm)
    Button btnFragmentsuiConfirm;
    @BindView(R.id.rg_fragment_sui_gender)
    RadioGroup rgFragmentSuiGender;

    /**
     * One field is shared by the add request and both payment requests: each shows a new loading
     * dialog here, and its listener dismisses whatever this field holds in onNext or onError.
     */
    private Dialog dialog;

    /**
     * Id returned by the addHelp request and sent as ID in both payment requests; it stays null
     * until an add succeeds.
     */
    private String addId;

    /**
     * Put in msg.what for the Alipay result; handleMessage does not read what, so every message it
     * gets is parsed as a pay result map.
     */
    private static final int SDK_PAY_FLAG = 3;

    /**
     * Receives the Alipay result posted from the payment thread, so the toast and finish() run on
     * this handler's looper thread, not on the payment thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);

            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                App.showToast("支付成功");
                // The result arrives asynchronously, and the fragment may no longer be attached,
                // so a null activity is skipped.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            } else {
                App.showToast("支付失败");
            }
        }
    };

    /**
     * Builds the fragment and stores the Screen before returning it.
     */
    public static FragmentHelpMeOther newInstance(Screen screen) {
        FragmentHelpMeOther fragmentHelpMeOther = new FragmentHelpMeOther();
        fragmentHelpMeOther.setFragmentActivity(screen);
        return fragmentHelpMeOther;
    }

    public void setFragmentActivity(Screen screen) {
        this.screen = screen;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        context = getActivity();

        // Keeps the counter in step with the text: after 12 characters are typed the counter reads
        // "12/150".
        edZoneContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvZoneCount.setText(s.length() + "/150");
            }
        });
        // Swaps the button images so that only the checked button shows the selected drawable; any
        // other id leaves the images unchanged.
        rgFragmentSuiGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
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
                    default:break;
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Offline, the method only shows a toast and returns; nothing else happens here when
        // online.
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }

    }

    /**
     * Sends the add request. On status 1 it stores the returned id and opens the payment popup on
     * tvZoneCount; otherwise it shows the server's msg. The loading dialog is dismissed first in
     * both cases and also on error.
     */
    public void onButtonClick(String requestContents, double commission, String sex, String address, String tel, String outTime) {
        dialog = showLoadingDialog(context);
        HttpOnNextListener<MHttpResponse> httpOnNextListener = new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse response) {
                dialog.dismiss();
                if (response.getStatu()!=1) {
                    App.showToast(response.getMsg());
                    return;
                } else {
                    addId=response.getData();
                    showPopList(tvZoneCount);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        };

        HelpInformationApi helpInformationApi = new HelpInformationApi(httpOnNextListener, this);
        helpInformationApi.setType(3);
        helpInformationApi.setContents(requestContents);
        helpInformationApi.setCommission(commission);
        helpInformationApi.setAddress(address);
        helpInformationApi.setTel(tel);
        helpInformationApi.setSex(sex);
        helpInformationApi.setEndTime(outTime);
        helpInformationApi.setRequestType("addHelp");
        helpInformationApi.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDealFragment(helpInformationApi);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_help_me_do;
    }


    /**
     * Both the confirm button and the deadline TextView route here. Confirm checks the fields in
     * order, and the first failure shows a toast and returns, so each tap shows at most one
     * message and sends nothing.
     */
    @OnClick({R.id.btn_fragment_sui_confirm, R.id.tv_fragment_sui_outtime})
    public void onClick(View view) {
        String requestContents = "";
        String address = "";
        String tel = "";
        String outTime = "";
        double commission = 0;
        String sex = "";
        switch (view.getId()) {
            case R.id.btn_fragment_sui_confirm:
                // 输入参数判断
                requestContents = edZoneContent.getText().toString();
                if (requestContents.equals("")) {
                    App.showToast("请输入任务详情");
                    return;
                }
                String commissionStr=et_add_zone_commission.getText().toString();
                // Commission trace: "abc" throws NumberFormatException and shows the error toast;
                // "0" or "-5" parse but fail the <=0 check with the same toast; "12.5" passes as
                // 12.5.
                if(commissionStr.equals("")){
                    App.showToast("请输入佣金");
                    return;
                }else {
                    try {
                        commission=Double.parseDouble(commissionStr);
                    } catch (NumberFormatException e) {
                        App.showToast("佣金输入有误");
                        return;
                    }
                    if(commission<=0d){
                        App.showToast("佣金输入有误");
                        return;
                    }
                }
                // Woman checked gives "女", auto checked gives "不限", and any other state gives "男",
                // including when no button is checked.
                if (rbFragmentSuiWoman.isChecked()){
                    sex = "女";
                }else if(rbFragmentSuiAuto.isChecked()){
                    sex = "不限";
                }else {
                    sex = "男";
                }
                address = et_add_zone_address.getText().toString();
                // Removes every space, not only those at the ends, so "  " becomes empty and fails
                // the check, and "A B" is sent as "AB".
                address = address.replaceAll(" ","");
                if (address.equals("")) {
                    App.showToast("请输入收货地址");
                    return;
                }
                tel = et_add_zone_tel.getText().toString();
                // The phone number is only checked for being non-empty.
                if (tel.equals("")) {
                    App.showToast("请输入联系电话");
                    return;
                }
                outTime = tvFragmentsuiOuttime.getText().toString();
                // The check relies on the TextView showing "请选择" until a deadline has been picked;
                // any other text is sent as the deadline.
                if(outTime.equals("请选择")){
                    App.showToast("请选择最晚完成任务时间");
                    return;
                }
                this.onButtonClick(requestContents, commission,sex, address, tel, outTime);
                break;
            case R.id.tv_fragment_sui_outtime:
                // Opens the base class's bottom popup for picking the deadline into this TextView.
                showBottoPopupWindow(tvFragmentsuiOuttime, "最晚完成任务时间");
                break;
        }
    }


    /**
     * 设置背景透明度
     *
     * @param bgAlpha
     */
    @Override
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window; getActivity() must be non-null when this
        // runs.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }


    /**
     * popupWindow 消失监听
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        //在dismiss中恢复透明度
        @Override
        public void onDismiss() {
            // Sets the window back to 1f, fully opaque, when the popup closes.
            backgroundAlpha(1f);
        }
    }


    @Override
    public void setPopListView(ListView listView, TextView tv) {
        super.setPopListView(listView, tv);
        // Only the tvZoneCount anchor gets a list. Entries 0, 1 and 2 match the positions handled
        // in setPopListViewItemData.
        switch (tv.getId()) {
            case R.id.tv_add_zone_count:
                List<String> list1 = new ArrayList<>();
                list1.add("微信支付");
                list1.add("支付宝支付");
                list1.add("取消");
                CommonAdapter<String> commonAdapter = new CommonAdapter<String>(context, list1, R.layout.item_pop_client_enter_layout) {
                    @Override
                    public void setViewData(ViewHolder viewHolder, String str, int position) {
                        TextView tv = (TextView) viewHolder.getView(R.id.menuitem_sort_right);
                        setTextViewShowText(tv, str);
                    }
                };
                listView.setAdapter(commonAdapter);
                commonAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void setPopListViewItemData(int position, TextView tv) {
        super.setPopListViewItemData(position, tv);
        switch (tv.getId()) {
            case R.id.tv_add_zone_count:
                // Position 0 pays by WeChat and 1 by Alipay; position 2, the cancel entry, matches
                // neither and does nothing.
                if (position == 0) {
                    doPayHelp("微信", "payweixin");
                } else if (position == 1) {
                    doPayHelp("支付宝", "payzhifubao");
                }
        }
    }

    /**
     * requestType picks the branch: "payweixin" takes the WeChat path, and any other value takes
     * the Alipay path. type is sent as the pay type in both branches.
     */
    public void doPayHelp(String type, String requestType) {
        dialog = showLoadingDialog(context);
        if(requestType.equals("payweixin")){
            HttpOnNextListener<HelpPayWXResponse> httpOnNextListener = new HttpOnNextListener<HelpPayWXResponse>() {
                @Override
                public void onNext(HelpPayWXResponse response) {
                    dialog.dismiss();
                    if (response.getStatu()!=1) {
                        App.showToast(response.getMsg());
                        return;
                    } else {
                        // If any part of the chain is null, the dialog has already been dismissed
                        // and nothing else happens, with no toast.
                        if(response.getData()!=null&&response.getData().getResult()!=null&&response.getData().getResult().getAppid()!=null){
                            App.getInstance().APP_ID = response.getData().getResult().getAppid();
                            // The same server appid goes into App.APP_ID, the IWXAPI instance and
                            // req.appId.
                            IWXAPI api = WXAPIFactory.createWXAPI(context, response.getData().getResult().getAppid());
                            PayReq req = new PayReq();
                            req.appId			= response.getData().getResult().getAppid();
                            req.partnerId		= response.getData().getResult().getPartnerid();
                            req.prepayId		= response.getData().getResult().getPrepayid();
                            // The reply's getPackagesss value fills the request's packageValue.
                            req.packageValue	= response.getData().getResult().getPackagesss();
                            req.nonceStr		= response.getData().getResult().getNoncestr();
                            req.timeStamp		= response.getData().getResult().getTimestamp();
                            req.sign			= response.getData().getResult().getSign();
                            api.sendReq(req);
                        }

                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    App.showToast(e.getMessage());
                    dialog.dismiss();
                }
            };

            HelpInformationApi helpInformationApi = new HelpInformationApi(httpOnNextListener, this);
            helpInformationApi.setID(addId);
            helpInformationApi.setPayType(type);
            helpInformationApi.setRequestType(requestType);
            helpInformationApi.setToken(App.getInstance().getUserToken());
            HttpManager.getInstance().doHttpDealFragment(helpInformationApi);
        }else{
            HttpOnNextListener<HelpPayZFBResponse> httpOnNextListener = new HttpOnNextListener<HelpPayZFBResponse>() {
                @Override
                public void onNext(HelpPayZFBResponse response) {
                    dialog.dismiss();
                    if (response.getStatu()!=1) {
                        App.showToast(response.getMsg());
                        return;
                    } else {
                        if(response.getData()!=null&&response.getData().getResult()!=null&&response.getData().getResult().getBody()!=null){
                            final String orderInfo = response.getData().getResult().getBody();
                            // payV2 blocks until the Alipay flow returns, so it runs on a new
                            // thread, and its result map is handed back through mHandler.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(getActivity());
                                    Map<String, String> result = alipay.payV2(orderInfo, true);
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };
                            // A new thread is started for each successful Alipay reply.
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    App.showToast(e.getMessage());
                    dialog.dismiss();
                }
            };

            HelpInformationApi helpInformationApi = new HelpInformationApi(httpOnNextListener, this);
            helpInformationApi.setID(addId);
            helpInformationApi.setPayType(type);
            helpInformationApi.setRequestType(requestType);
            helpInformationApi.setToken(App.getInstance().getUserToken());
            HttpManager.getInstance().doHttpDealFragment(helpInformationApi);
        }

    }
}
