/*
 * Runs the recharge screen: the user enters an amount, which must parse as a number of at least
 * 10, and then a popup list offers WeChat Pay, Alipay or cancel. Picking a payment calls
 * doPayHelp, which sends the amount, a type label, the request type and the user token to the
 * server through MineInformationApi. A WeChat reply becomes a PayReq handed to the WeChat SDK. An
 * Alipay reply is paid on a background thread, and its result returns to the main thread through
 * mHandler. The amount waits in dcash between the click and the request, and the activity
 * registers with App's pay-activity list on creation and leaves it on destroy.
 */
package com.zallerio.superschool.activity.mine;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.MineInformationApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.RechargeWXResponse;
import com.zallerio.superschool.entity.RechargeZFBResponse;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StoreMoneyActivity extends Screen {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_right)
    TextView tvCommonRight;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;

    @BindView(R.id.et_cash_count)
    EditText et_cash_count;
    @BindView(R.id.tv_cash_all)
    TextView tv_cash_all;
    @BindView(R.id.btn_pay_next)
    Button btn_pay_next;

    private Context context;

    private Dialog dialog;
    /**
     * Amount parsed in setClick; it is at least 10 whenever doPayHelp runs, and both payment
     * branches send it unchanged as the money value.
     */
    private double dcash;

    private String paytype = "微信";

    /**
     * Tag put on Alipay result messages; handleMessage never checks it, so every message posted to
     * mHandler is read as a pay result.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_store_money);
        tvCommonTitle.setText("充值");
        tvCommonRight.setVisibility(View.GONE);
        ivCommonRight.setVisibility(View.GONE);

        ivCommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        context = this;
        // Joins App's pay-activity collection; onDestroy makes the matching removePayActivity
        // call, so the two must stay paired.
        App.getInstance().addPayActivity(this);
    }

    @Override
    protected void initData() {
        super.initData();

    }

    /**
     * requestType picks the branch: exactly "payweixin" goes to WeChat and any other value goes to
     * Alipay. Both branches build the same request and differ only in how the reply is used. The
     * loading dialog stored in dialog is dismissed in every onNext and onError.
     */
    public void doPayHelp(String moneytype, final String requestType) {
        dialog = showLoadingDialog(context);

        if (requestType.equals("payweixin")) {
            MineInformationApi api = new MineInformationApi(new HttpOnNextListener<RechargeWXResponse>() {
                @Override
                public void onNext(RechargeWXResponse mHttpResponse) {
                    dialog.dismiss();
                    // Any statu other than 1 is a server-side failure, and its message is shown as
                    // a toast.
                    if (mHttpResponse.getStatu() != 1) {
                        App.showToast(mHttpResponse.getMsg());
                    } else {
                        // If data or appid is missing on a success reply, nothing happens after
                        // the dialog closes: no toast and no payment.
                        if (mHttpResponse.getData() != null && mHttpResponse.getData().getAppid() != null) {
                            // Keeps the app id from the server on the App instance as APP_ID,
                            // beyond this callback.
                            App.getInstance().APP_ID = mHttpResponse.getData().getAppid();
                            // This local api shadows the outer MineInformationApi variable of the
                            // same name.
                            IWXAPI api = WXAPIFactory.createWXAPI(context, mHttpResponse.getData().getAppid());
                            PayReq req = new PayReq();

                            req.appId = mHttpResponse.getData().getAppid();
                            req.partnerId = mHttpResponse.getData().getPartnerid();
                            req.prepayId = mHttpResponse.getData().getPrepayid();
                            req.packageValue = mHttpResponse.getData().getPackagesss();
                            req.nonceStr = mHttpResponse.getData().getNoncestr();
                            req.timeStamp = mHttpResponse.getData().getTimestamp();
                            req.sign = mHttpResponse.getData().getSign();

                            // Hands the signed request to the WeChat client; this screen receives
                            // no result for it.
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
            }, StoreMoneyActivity.this);
            // The request is fully configured before doHttpDeal dispatches it; the same five calls
            // appear in the Alipay branch.
            api.setMoney(dcash);
            api.setType(moneytype);
            api.setRequestType(requestType);//两种
            api.setToken(App.getInstance().getUserToken());
            HttpManager.getInstance().doHttpDeal(api);
        } else {
            MineInformationApi api = new MineInformationApi(new HttpOnNextListener<RechargeZFBResponse>() {
                @Override
                public void onNext(RechargeZFBResponse mHttpResponse) {
                    dialog.dismiss();
                    if (mHttpResponse.getStatu() != 1) {
                        App.showToast(mHttpResponse.getMsg());
                    } else {
                        if (mHttpResponse.getData() != null && mHttpResponse.getData().getBody() != null) {
                            // The body is the order string from the server, passed unchanged to
                            // payV2.
                            final String orderInfo = mHttpResponse.getData().getBody();
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(StoreMoneyActivity.this);
                                    // payV2 blocks until the user completes or leaves payment,
                                    // which is why it runs on its own thread; the map it returns
                                    // holds the result status.
                                    Map<String, String> result = alipay.payV2(orderInfo, true);
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    // Posting to mHandler moves the toast and finish() back onto
                                    // the main thread.
                                    mHandler.sendMessage(msg);
                                }
                            };
                            // 必须异步调用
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
            }, StoreMoneyActivity.this);
            api.setMoney(dcash);
            api.setType(moneytype);
            api.setRequestType(requestType);//两种
            api.setToken(App.getInstance().getUserToken());
            HttpManager.getInstance().doHttpDeal(api);
        }
    }

    @OnClick(R.id.btn_pay_next)
    public void setClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pay_next:
                // Both the empty string and unparsable text such as "abc" show the same prompt.
                // Double.parseDouble trims surrounding spaces, so " 20 " is accepted as 20.
                String cashcount = et_cash_count.getText().toString();
                if (cashcount.equals("")) {
                    App.showToast("请输入充值金额");
                } else {
                    try {
                        dcash = Double.parseDouble(cashcount);
                    } catch (NumberFormatException e) {
                        App.showToast("请输入充值金额");
                        break;
                    }
                    // For example, "9.5" gives 9.5 < 10 and shows the minimum warning, while "10"
                    // opens the payment popup anchored on tv_cash_all.
                    if (dcash < 10) {
                        App.showToast("不足10元");
                    } else {
                        showPopList(tv_cash_all);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Restores full window opacity when a popup closes, undoing the dimming done through
     * backgroundAlpha.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    // 设置PopView中ListView的数据
    @Override
    public void setPopListView(ListView listView, final TextView textView) {
        // The list is filled only when the anchor is tv_cash_all. Its three entries are in the
        // order that setPopListViewItemData relies on: 0 for WeChat, 1 for Alipay and 2 for
        // cancel.
        super.setPopListView(listView, textView);

        if (textView.getId() == R.id.tv_cash_all) {
            List<String> listZone = new ArrayList<>();
            listZone.add("微信支付");
            listZone.add("支付宝支付");
            listZone.add("取消");

            CommonAdapter<String> adapter = new CommonAdapter<String>(context,
                    listZone, R.layout.item_pop_client_enter_layout) {
                @Override
                public void setViewData(ViewHolder holder, String bean, int position) {
                    TextView menuitem_sort_right = holder.getView(R.id.menuitem_sort_right);
                    setTextViewShowText(menuitem_sort_right, bean);

                }
            };
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setPopListViewItemData(int position, TextView textView) {
        super.setPopListViewItemData(position, textView);

        // Position 2 (cancel) and any other position start no payment here; only 0 and 1 reach
        // doPayHelp.
        if (textView.getId() == R.id.tv_cash_all) {
            if (position == 0) {
                doPayHelp("微信", "payweixin");
            } else if (position == 1) {
                doPayHelp("支付宝", "payzhifubao");
            }
        }
    }

    // 设置手机屏幕背景的透明度
    @Override
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole window: 1f is fully opaque and smaller values dim the screen
        // behind a popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.getInstance().removePayActivity(this);
    }

    /**
     * Built in a field initializer on the main thread, so handleMessage runs on the main looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Unchecked cast; it assumes msg.obj is the map returned by payV2.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);

            String resultStatus = payResult.getResultStatus();
            if (TextUtils.equals(resultStatus, "9000")) {
                // 判断resultStatus 为9000则代表支付成功
                App.showToast("支付成功");
                // Only success closes the screen; any other status leaves it open so the user can
                // try again.
                finish();
            } else {
                // 支付失败与支付结果未知的处理方式相同
                App.showToast("支付失败");
            }
        }
    };

}
