/*
 * Client detail screen keyed by a client id held in the App singleton rather than in an intent
 * extra. getIntentToClientDetail stores that id before launching, and the tab fragments and the
 * discount request read it back. initView wires the bottom radio group first and then checks the
 * first tab, so the first page is loaded through the same path as later tab switches. It also
 * fetches the client's member discount and caches it in App when the request succeeds.
 */
package com.zallerio.superschool.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.zallerio.superschool.R;
import com.zallerio.superschool.api.GetCustomDiscountApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetCustomDiscountEntity;
import com.zallerio.superschool.fragment.client.ClientFragmentClient;
import com.zallerio.superschool.fragment.client.ClientFragmentFollow;
import com.zallerio.superschool.fragment.client.ClientFragmentOrder;
import com.zallerio.superschool.fragment.client.ClientFragmentRelationShip;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

/**
 * 客户详情：底部四个标签(客户、订单、跟踪、关系)切换所存客户(App.getClientID)的各页；打开时获取并保存客户的会员折扣(下订单用)
 */
public class ClientDetailActivity extends Screen {
    @BindView(R.id.radio_button_client_client)
    RadioButton radioButtonClientClient;
    @BindView(R.id.radio_button_client_order)
    RadioButton radioButtonClientOrder;
    @BindView(R.id.radio_button_client_follow)
    RadioButton radioButtonClientFollow;
    @BindView(R.id.radio_button_client_relationship)
    RadioButton radioButtonClientRelationship;
    @BindView(R.id.radio_group_client_bottom)
    RadioGroup radioGroupClientBottom;
    @BindView(R.id.frame_layout_client)
    FrameLayout frameLayoutClient;

    /** Saves the client and opens its page. */
    public static void getIntentToClientDetail(Context context, int clientId) {
        // The id must be saved before startActivity, because the new screen reads it through
        // App.getClientID during initView.
        App.getInstance().saveClientID(clientId);
        context.startActivity(new Intent(context, ClientDetailActivity.class));
    }

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_client_detail_layout);
        radioGroupClientBottom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(checkedId);
            }
        });
        // The check comes after the listener is set, so a change of state here reaches
        // onCheckedChanged and showTab and fills the frame with the client page.
        radioButtonClientClient.setChecked(true);
        getCustomerDiscount();
    }

    public void getCustomerDiscount() {
        GetCustomDiscountApi getCustomDiscountApi = new GetCustomDiscountApi(new HttpOnNextListener<GetCustomDiscountEntity>() {
            @Override
            public void onNext(GetCustomDiscountEntity getCustomDiscountEntity) {
                // Only a success of 1 writes the cached discount. On any other result the value
                // App already held stays unchanged.
                if (getCustomDiscountEntity.getSuccess() == 1) {
                    App.getInstance().saveClientDiscountNumber(getCustomDiscountEntity.getResult());
                }
            }
        }, this);
        String stringUserName = App.getInstance().getUserName();
        getCustomDiscountApi.setUsername(stringUserName);
        // The sign is the upper-cased MD5Util.encrypt result over the login name joined with a
        // fixed key, so it must be rebuilt whenever the user name differs.
        getCustomDiscountApi.setSign(MD5Util.encrypt("loginName=" + stringUserName + "&key=sl").toUpperCase());
        // The stored client id, not the user's own id, is sent as userId.
        getCustomDiscountApi.setUserId(App.getInstance().getClientID());
        HttpManager.getInstance().doHttpDeal(getCustomDiscountApi);
    }

    /**
     * Maps the checked button id to a new fragment and replaces the frame contents. Any id not
     * matched falls through to the client page. A fresh fragment is built on every switch, so tabs
     * keep no state between visits. commitNow runs the transaction synchronously, so the fragment
     * is attached before this returns.
     */
    private void showTab(int checkedId) {
        Fragment fragment;
        if (checkedId == R.id.radio_button_client_order) {
            fragment = ClientFragmentOrder.newInstance(this);
        } else if (checkedId == R.id.radio_button_client_follow) {
            fragment = ClientFragmentFollow.newInstance(this);
        } else if (checkedId == R.id.radio_button_client_relationship) {
            fragment = ClientFragmentRelationShip.newInstance(this);
        } else {
            fragment = ClientFragmentClient.newInstance(this);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout_client, fragment).commitNow();
    }
}
