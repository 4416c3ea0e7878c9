/*
 * Lets the user post a paid help request and then pay for it, either through the WeChat open SDK
 * or through Alipay's PayTask. The confirm click checks the form fields in order, and
 * onButtonClick sends them as an "addHelp" request. A reply with status 1 stores the returned id
 * in addId and opens a three-option payment list anchored on tvZoneCount. Picking an option calls
 * doPayHelp, which asks the server for payment parameters for addId. On the Alipay path the
 * blocking payment runs on a worker thread, and its result returns through mHandler, which
 * finishes the host activity on success. The dialog and addId fields are shared across these
 * steps, so a payment needs a successful post first.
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

/**
 * Screens reach this through newInstance, which attaches the Screen before the fragment is
 * returned.
 */
public class FragmentHelpMeSend extends StateFragment {

    @BindView(R.id.btn_fragment_sui_confirm)
    Button btnFragmentsuiConfirm;
    @BindView(R.id.tv_fragment_sui_outtime)
    TextView tvFragmentsuiOuttime;

    private Screen screen;
    private Context context;

    /**
     * Each request overwrites this field with a new loading dialog, and each callback dismisses
     * whatever dialog the field holds when the reply arrives.
     */
    private Dialog dialog;

    @BindView(R.id.et_add_zone_content)
    EditText edZoneContent;//任务详情

    @BindView(R.id.et_add_zone_address)
    EditText et_add_zone_address;

    @BindView(R.id.et_add_zone_tel)
    EditText et_add_zone_tel;

    @BindView(R.id.rg_fragment_sui_gender)
    RadioGroup rgFragmentSuiGender;
    @BindView(R.id.rb_fragment_sui_auto)
    RadioButton rbFragmentSuiAuto;
    @BindView(R.id.rb_fragment_sui_man)
    RadioButton rbFragmentSuiMan;
    @BindView(R.id.rb_fragment_sui_woman)
    RadioButton rbFragmentSuiWoman;

    @BindView(R.id.tv_add_zone_count)
    TextView tvZoneCount;

    @BindView(R.id.et_add_zone_commission)
    EditText et_add_zone_commission;

    /**
     * Holds the id returned by a successful addHelp request and is sent as the ID of the payment
     * request; it stays null until a post succeeds.
     */
    private String addId;

    public static FragmentHelpMeSend newInstance(Screen screen) {
        FragmentHelpMeSend fragment = new FragmentHelpMeSend();
        fragment.setFragmentActivity(screen);
        return fragment;
    }

    public void setFragmentActivity(Screen screen) {
        this.screen = screen;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Captured here and later passed to the loading dialog, the list adapter and WXAPIFactory;
        // it is null until initView has run.
        context = getActivity();
        edZoneContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including deletions, so typing 12 characters shows
                // "12/150"; the 150 is only displayed and no limit is enforced here.
                tvZoneCount.setText(s.length() + "/150");
            }
        });

        // Swaps the selected and unselected drawables by hand so only the checked button looks
        // selected; an id outside the three cases leaves all drawables unchanged.
        rgFragmentSuiGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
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

        // Only warns when offline and loads nothing in either case.
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }

    }

    /**
     * Expects already validated values. Status 1 stores the returned data as addId and opens the
     * payment list; any other status only shows the server message. The dialog is dismissed on
     * success, on failure and on error.
     */
    public void onButtonClick(String contents, final double commission, String sex, String address, String tel, String endTime) {
        dialog = showLoadingDialog(context);
        HelpInformationApi api = new HelpInformationApi(new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse response) {
                dialog.dismiss();
                if (response.getStatu() != 1) {
                    App.showToast(response.getMsg());
                    return;
                }
                addId = response.getData();
                showPopList(tvZoneCount);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, this);
        // The type is fixed at 2 for every request this form sends.
        api.setType(2);
        api.setContents(contents);
        api.setCommission(commission);
        api.setAddress(address);
        api.setTel(tel);
        api.setSex(sex);
        api.setEndTime(endTime);
        api.setRequestType("addHelp");
        api.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDealFragment(api);
    }

    /**
     * The time field opens the bottom picker with its title. The confirm button checks content,
     * commission, address, phone and end time in that order, and the first failure shows a toast
     * and stops before any request.
     */
    @OnClick({R.id.tv_fragment_sui_outtime, R.id.btn_fragment_sui_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_fragment_sui_outtime:
                showBottoPopupWindow(tvFragmentsuiOuttime, "最晚完成任务时间");
                break;
            case R.id.btn_fragment_sui_confirm:
                String contents = edZoneContent.getText().toString(); // 任务详情
                // Only an empty string is rejected, so content made only of spaces passes.
                if (contents.equals("")) {
                    App.showToast("请输入任务详情");
                    return;
                }
                String commissionString = et_add_zone_commission.getText().toString(); // 佣金
                if (commissionString.equals("")) {
                    App.showToast("请输入佣金");
                    return;
                }
                double commission;
                try {
                    // For example, "12.5" parses to 12.5 and "abc" throws and shows the
                    // input-error toast. "0" and "-3" parse, but the next check rejects them.
                    commission = Double.parseDouble(commissionString);
                } catch (NumberFormatException e) {
                    App.showToast("佣金输入有误");
                    return;
                }
                if (commission <= 0) {
                    App.showToast("佣金输入有误");
                    return;
                }
                // The woman button maps to 女 and the auto button to 不限; anything else, including
                // nothing checked, maps to 男.
                String sex = rbFragmentSuiWoman.isChecked() ? "女" : (rbFragmentSuiAuto.isChecked() ? "不限" : "男");
                // Removes only literal space characters, so "  " becomes "" and is rejected, while
                // tabs and full-width spaces remain.
                String address = et_add_zone_address.getText().toString() // 地址
                        .replaceAll(" ", "");
                if (address.equals("")) {
                    App.showToast("请输入收货地址");
                    return;
                }
                String tel = et_add_zone_tel.getText().toString(); // 联系电话
                if (tel.equals("")) {
                    App.showToast("请输入联系电话");
                    return;
                }
                String endTime = tvFragmentsuiOuttime.getText().toString(); // 完成时间
                // The end time must differ from the placeholder text 请选择.
                if (endTime.equals("请选择")) {
                    App.showToast("请选择最晚完成任务时间");
                    return;
                }
                onButtonClick(contents, commission, sex, address, tel, endTime);
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_help_me_do;
    }

    @Override
    public void setPopListView(final ListView lv, TextView tView) {
        super.setPopListView(lv, tView);
        if (tView.getId() == R.id.tv_add_zone_count) {
            List<String> list = new ArrayList<>();
            list.add("微信支付");
            list.add("支付宝支付");
            list.add("取消");

            CommonAdapter<String> adapter = new CommonAdapter<String>(context, list, R.layout.item_pop_client_enter_layout) {
                @Override
                public void setViewData(ViewHolder holder, String item, int pos) {
                    final TextView id = (TextView) holder.getView(R.id.menuitem_sort_right);
                    setTextViewShowText(id, item);
                }
            };
            lv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setPopListViewItemData(int position, TextView clickView) {
        super.setPopListViewItemData(position, clickView);
        // Position 2 (cancel), or any other position, starts no payment here.
        if (clickView.getId() == R.id.tv_add_zone_count) {
            if (position == 0)//微信支付
                doPayHelp("微信", "payweixin");
            if (position == 1)//支付宝支付
                doPayHelp("支付宝", "payzhifubao");
        }
    }

    /**
     * The tag alone picks the branch: "payweixin" takes the WeChat path and any other tag takes
     * the Alipay path. The type string is sent as the pay type.
     */
    public void doPayHelp(String type, String tag) {
        dialog = showLoadingDialog(context);
        if (tag.equals("payweixin")) {
            HelpInformationApi api = new HelpInformationApi(new HttpOnNextListener<HelpPayWXResponse>() {
                @Override
                public void onNext(HelpPayWXResponse response) {
                    dialog.dismiss();
                    if (response.getStatu() != 1) {
                        App.showToast(response.getMsg());
                        return;
                    }
                    // If the data, the result or the appid is null, nothing follows the dialog
                    // dismissal and no toast appears.
                    if (response.getData() != null && response.getData().getResult() != null && response.getData().getResult().getAppid() != null) {
                        // Stores the appid from the reply in the shared App instance before the
                        // request goes out.
                        App.getInstance().APP_ID = response.getData().getResult().getAppid();
                        IWXAPI api = WXAPIFactory.createWXAPI(context, response.getData().getResult().getAppid());
                        // Copies each field from the reply result into the PayReq unchanged, and
                        // sendReq hands the request to the WeChat client.
                        PayReq req = new PayReq();
                        req.appId = response.getData().getResult().getAppid();
                        req.partnerId = response.getData().getResult().getPartnerid();
                        req.prepayId = response.getData().getResult().getPrepayid();
                        req.packageValue = response.getData().getResult().getPackagesss();
                        req.nonceStr = response.getData().getResult().getNoncestr();
                        req.timeStamp = response.getData().getResult().getTimestamp();
                        req.sign = response.getData().getResult().getSign();
                        api.sendReq(req);
                    }

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    App.showToast(e.getMessage());
                    dialog.dismiss();
                }
            }, this);
            api.setID(addId);
            api.setPayType(type);
            api.setRequestType(tag);
            api.setToken(App.getInstance().getUserToken());
            HttpManager.getInstance().doHttpDealFragment(api);
        } else {
            HelpInformationApi api = new HelpInformationApi(new HttpOnNextListener<HelpPayZFBResponse>() {
                @Override
                public void onNext(HelpPayZFBResponse response) {
                    dialog.dismiss();
                    if (response.getStatu() != 1) {
                        App.showToast(response.getMsg());
                        return;
                    }
                    // A null data, result or body ends the flow silently after the dialog is
                    // dismissed.
                    if (response.getData() != null && response.getData().getResult() != null && response.getData().getResult().getBody() != null) {
                        final String orderInfo = response.getData().getResult().getBody();
                        // payV2 blocks until the payment finishes, so it runs on a new thread. Its
                        // result map is posted through mHandler and handled on the handler's
                        // thread.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // getActivity() is read on the worker thread when the runnable
                                // starts, not when the reply arrives.
                                PayTask alipay = new PayTask(getActivity());
                                Map<String, String> result = alipay.payV2(orderInfo, true);

                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        // 在后台线程中调用支付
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
            api.setID(addId);
            api.setPayType(type);
            api.setRequestType(tag);
            api.setToken(App.getInstance().getUserToken());
            HttpManager.getInstance().doHttpDealFragment(api);
        }
    }

    /**
     * Tags the message that carries the Alipay result map; handleMessage reads every message it
     * receives as a pay result.
     */
    private static final int SDK_PAY_FLAG = 2;

    /**
     * Built at field initialisation with the no-argument constructor, so it is tied to the looper
     * of the thread that creates the fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultInfo, "9000")) {
                App.showToast("支付成功");
                // The fragment may already be detached when the result arrives, so finish is
                // called only while an activity is attached.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            } else {
                App.showToast("支付失败");
            }
        }
    };

    /**
     * Restores full window opacity (alpha 1) when a popup is dismissed.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    @Override
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }
}
