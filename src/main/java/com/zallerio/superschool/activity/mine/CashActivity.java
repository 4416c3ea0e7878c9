/*
 * Lets the user withdraw part of a balance handed in through the intent extra "balance". initView
 * shows that balance. setClick does one of three things: it switches between two pay types, copies
 * the whole balance into the amount field, or checks the typed amount. A valid amount opens a
 * dialog that collects a name and an account. Confirming that dialog opens a loading dialog and
 * calls addCash, which sends an "addcash" request. The response callbacks close the loading dialog
 * through the shared dialog field, so it must be assigned before addCash runs.
 */
package com.zallerio.superschool.activity.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.api.MineInformationApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.MHttpResponse;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

public class CashActivity extends Screen {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_right)
    TextView tvCommonRight;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;
    @BindView(R.id.rl_my_info_paybag)
    RelativeLayout rlMyInfoPayBag;
    @BindView(R.id.rl_my_info_store)
    RelativeLayout rlMyInfoStore;
    @BindView(R.id.iv_pay_wechat)
    ImageView iv_pay_wechat;
    @BindView(R.id.iv_pay_zfb)
    ImageView iv_pay_zfb;
    @BindView(R.id.et_cash_count)
    EditText et_cash_count;
    @BindView(R.id.tv_cash_balance)
    TextView tv_cash_balance;
    @BindView(R.id.tv_cash_all)
    TextView tv_cash_all;
    @BindView(R.id.btn_pay_next)
    Button btn_pay_next;

    private Context context;
    /**
     * Starts on the same value that the first row sets, so the first row counts as chosen until
     * the user taps a row. The value is sent as the request type and also picks the account hint
     * in showCashDialog.
     */
    private String paytype = "微信";
    /**
     * Read once in initView. If the extra is missing it stays 0, and then every positive amount
     * fails the balance check in setClick.
     */
    private double cashbalance;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_cash);
        tvCommonTitle.setText("提现");
        tvCommonRight.setVisibility(View.GONE);
        ivCommonRight.setVisibility(View.GONE);
        ivCommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The balance is joined to the label as a double, so a balance of 100 is shown as "100.0".
        cashbalance = getIntent().getDoubleExtra("balance",0);
        tv_cash_balance.setText("可用余额"+cashbalance+"元");
        context = this;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * 提现申请
     */
    private void addCash(double money, final String name, final String account) {

        // Runs the request through HttpManager and reports back to this listener. Both callbacks
        // dismiss the loading dialog, and both show the server or error message as a toast.
        MineInformationApi getCode = new MineInformationApi(new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse httpResp) {
              dialog.dismiss();
                App.showToast(httpResp.getMsg());
                // Only status 1 closes the screen. Any other status leaves it open with the typed
                // amount, so the user can try again.
                switch (httpResp.getStatu()) {
                    case 1:
                        CashActivity.this.finish();
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }

        }, this);
        getCode.setRequestType("addcash");
        getCode.setName(name);
        getCode.setAccount(account);
        getCode.setType(paytype);
        getCode.setMoney(money);
        getCode.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDeal(getCode);
    }

    @OnClick({R.id.rl_my_info_paybag,R.id.rl_my_info_store,R.id.tv_cash_all,R.id.btn_pay_next})
    public void setClick(View view){
        switch (view.getId()){
            case R.id.rl_my_info_paybag:
                paytype = "微信";
                iv_pay_wechat.setImageResource(R.mipmap.selected);
                iv_pay_zfb.setImageResource(R.mipmap.unselected);
                break;
            case R.id.rl_my_info_store:
                paytype = "支付宝";
                iv_pay_wechat.setImageResource(R.mipmap.unselected);
                iv_pay_zfb.setImageResource(R.mipmap.selected);
                break;
            case R.id.tv_cash_all:
               // Writes the double's own string, for example "100.0". That text parses back to
               // exactly cashbalance, so it passes the balance check below.
               et_cash_count.setText(""+cashbalance);
                break;
            case R.id.btn_pay_next:
                String cashcount = et_cash_count.getText().toString();
                // Checks run in order: empty, not a positive number, above balance. Each one stops before
                // the dialog opens.
                if (cashcount.equals("")){
                    App.showToast( "请输入提现金额");
                    return;
                }
                double cashallmoney;
                try {
                    cashallmoney = Double.parseDouble(cashcount);
                } catch (NumberFormatException e) {
                    App.showToast( "金额输入有误");
                    return;
                }
                // Zero and negative amounts are rejected here, after parsing.
                if (cashallmoney <= 0){
                    App.showToast( "金额输入有误");
                    return;
                }

                // An amount equal to the balance is allowed. For example, with a balance of 50.0,
                // typing "50" passes and "50.01" is refused.
                if (cashallmoney>cashbalance){
                    App.showToast( "余额不足");
                    return;
                }
                showCashDialog(cashallmoney);
                break;
        }
    }

    /**
     * Holds the loading dialog created when the form is confirmed. The response callbacks in
     * addCash dismiss it, so it has to be set before the request goes out.
     */
    private Dialog dialog;

    /**
     * Builds a new form dialog on each call. The amount is captured as final so that the button
     * listener can pass it on to addCash.
     */
    private void showCashDialog(final double cash){
        LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        View textEntryView = inflater.inflate(R.layout.dialog_cash, null);
        final EditText et_name = textEntryView.findViewById(R.id.et_name);
        final EditText et_type_account = textEntryView.findViewById(R.id.et_type_account);
        // The hint follows the pay type chosen when the dialog opens. Changing the row afterwards
        // does not update an open dialog.
        if (paytype.equals("微信"))
        {
            et_type_account.setHint("请输入您的微信账号");
        }else {
            et_type_account.setHint("请输入您的支付宝账号");
        }

        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setTitle("请输入提现相关信息");
        ad.setView(textEntryView);
        // An AlertDialog closes after its positive button is pressed even when this listener
        // returns early. An empty name or account therefore shows a toast and closes the form, and
        // the user has to press the next button again.
        ad.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                String name = et_name.getText().toString();
                if (name.equals("")){
                    App.showToast( "请输入您的真实姓名");

                    return;
                }

                String account = et_type_account.getText().toString();
                if (account.equals("")){
                    App.showToast( "请输入您的账号");
                    return;
                }
                // Assigned before addCash so that the request callbacks have a dialog to dismiss.
                dialog = showLoadingDialog(context);
                addCash(cash,name,account);
            }
        });
        // A null listener just closes the form without sending anything.
        ad.setNegativeButton("取消", null);

        ad.create().show();
    }
}
