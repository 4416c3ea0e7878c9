/*
 * Shows the signed-in user's wallet (balance, this period's expenditure and total expenditure),
 * fetched from the server each time the screen returns to the foreground, and links on to
 * cash-out, store-money and cash-record screens. initView sets the layout, title and back button.
 * onResume opens a loading dialog and calls getPayBag, whose callback closes the dialog and fills
 * the three amount views. The balance is also kept in cashbalance so setClick can pass it to
 * CashActivity as the "balance" extra.
 */
package com.zallerio.superschool.activity.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.api.MineInformationApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.PayBagResponse;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

public class PayBagActivity extends Screen {


    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;
    @BindView(R.id.tv_common_right)
    TextView tvCommonRight;
    @BindView(R.id.rl_my_info_paybag)
    RelativeLayout rlMyInfoPayBag;
    @BindView(R.id.rl_my_info_store)
    RelativeLayout rlMyInfoStore;
    @BindView(R.id.tv_get_recode)
    TextView tv_get_recode;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_pay_month)
    TextView tv_pay_month;
    @BindView(R.id.tv_pay_total)
    TextView tv_pay_total;
    private Context context;
    private Dialog dialog;
    /**
     * Balance from the last successful response. It stays 0.0 until one arrives, so a tap on the
     * pay-bag row before then sends 0.0.
     */
    private double cashbalance;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_pay_bag);
        tvCommonTitle.setText("我的钱包");
        tvCommonRight.setVisibility(View.GONE);
        ivCommonRight.setVisibility(View.GONE);
        ivCommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Kept so onResume can pass this activity to showLoadingDialog.
        context = this;
    }


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first start, so coming back from CashActivity or
        // StoreMoneyActivity reloads the amounts. Each call replaces the previous dialog
        // reference.
        dialog = showLoadingDialog(context);
        getPayBag();
    }

    /**
     * Builds a MineInformationApi request of type "paybag" carrying the user's token and hands it
     * to HttpManager. The result or failure comes back through the listener.
     */
    private void getPayBag() {
        MineInformationApi api = new MineInformationApi(new HttpOnNextListener<PayBagResponse>() {

            @Override
            public void onNext(PayBagResponse mineResponse) {
                // The dialog is closed before the status check, so it goes away even when the
                // status is not 1 and nothing is shown.
                dialog.dismiss();
                // Any status other than 1 leaves the views with whatever text they had before.
                if (mineResponse.getStatu() != 1) {
                    return;
                }
                if (mineResponse.getData() != null) {
                    cashbalance = mineResponse.getData().getAccountBalance();
                    // Amounts are shown with a "¥" prefix and Java's default double-to-string
                    // conversion, e.g. 12.5 shows as "¥12.5".
                    tv_balance.setText("¥"+mineResponse.getData().getAccountBalance());
                    tv_pay_month.setText("¥"+mineResponse.getData().getExpenditure());
                    tv_pay_total.setText("¥"+mineResponse.getData().getCountExpenditure());
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only closes the dialog; the amount views keep their earlier values.
                dialog.dismiss();
            }
        }, this);
        api.setRequestType("paybag");
        api.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDeal(api);

    }

    /**
     * The generated binding attaches this handler to all three views, and the view id picks which
     * screen to open.
     */
    @OnClick({R.id.rl_my_info_paybag, R.id.rl_my_info_store, R.id.tv_get_recode})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.rl_my_info_paybag:
                Intent intent=new Intent(PayBagActivity.this,CashActivity.class);
                intent.putExtra("balance",cashbalance);
                startActivity(intent);
                break;
            case R.id.rl_my_info_store:
                startActivity(new Intent(PayBagActivity.this, StoreMoneyActivity.class));
                break;
            case R.id.tv_get_recode:
                startActivity(new Intent(PayBagActivity.this, RecordCashListActivity.class));
                break;
        }

    }


}
