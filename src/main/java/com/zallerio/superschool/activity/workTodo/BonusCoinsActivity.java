/*
 * Shows the signed-in customer's reward-point records as a paged list with pull-to-refresh and
 * load-more. initView builds one request signature from the stored login name and customer id, and
 * initData then loads page 1. getData clears the shared beanList and, on a non-empty successful
 * reply, refills it and builds a new adapter through setlistViewData. getDataMore appends the next
 * page to the same list and notifies the adapter through MyHandler. Tapping a row stores that
 * record's id in App and opens the detail screen; the add button opens the add screen and closes
 * this one.
 */
package com.zallerio.superschool.activity.workTodo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetIntegralRewardApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetIntegralRewardEntity;
import com.zallerio.superschool.event.UpdataNetWorkStateEvent;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.RxBus;
import com.zallerio.superschool.util.net.DoubleUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 描述：我的奖励币
 */
public class BonusCoinsActivity extends Screen {

    private Context context;
    @BindView(R.id.text_view_common_back)
    TextView textViewCommonBack;
    @BindView(R.id.text_view_common_client_title)
    TextView textViewCommonClientTitle;
    @BindView(R.id.text_view_common_client_add)
    TextView textViewCommonClientAdd;
    @BindView(R.id.list_view_bonus_coins)
    ListView listViewBonusCoins;
    @BindView(R.id.xrefresh_view_bonus_coins)
    XRefreshView xrefreshViewBonusCoins;
    /**
     * Built again by setlistViewData after each non-empty first-page load, and null until the
     * first such reply, which is why the notify calls check it first.
     */
    private CommonAdapter<GetIntegralRewardEntity.ResultBean> commonAdapter;
    /**
     * Replaced by every new request, and the reply callbacks dismiss whichever dialog was stored
     * last.
     */
    private Dialog dialog;
    private String stringUserName;  //用户名
    private int customerId;         //客户id
    private String stringSign;
    private String md5Sign;
    /**
     * Shared with the adapter: getData clears it and getDataMore appends to it, and the list shows
     * these changes only after notifyDataSetChanged.
     */
    private List<GetIntegralRewardEntity.ResultBean> beanList;
    private int page = 1, pagesize = 20;//pagesize:一页的数据数，page:第几页
    private MyHandler myHandler;
    private static long lastRefreshTime;


    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_bonus_coins_layout);
        this.context = this;
        myHandler = new MyHandler(this);
        textViewCommonClientTitle.setText("奖励积分");
        stringUserName = App.getInstance().getUserName();
        customerId = App.getApp().getClientID();
        // The plain text depends only on the login name and customer id, so one signature serves
        // every page request.
        stringSign = "loginName=" + stringUserName + "&customerId=" + customerId + "&key=YOUR_SIGN_KEY";//md5前面的明文
        // The signature is the upper-case MD5 of the plain text and must be set before any request
        // is built.
        md5Sign = MD5Util.encrypt(stringSign).toUpperCase();//MD5加密后的签名，需要转换成大写
        beanList = new ArrayList<>();
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }

    }

    @Override
    protected void initData() {
        super.initData();
        dialog = showLoadingDialog(context);
        // The first load always asks for page 1, which matches the initial value of page.
        getData(1, pagesize);
        setDataRefersh();
    }

    public void setDataRefersh() {
        setDataRefershPageMore(xrefreshViewBonusCoins);
    }

    /**
     * 网络恢复后重新加载数据
     */
    @Override
    public void initEvent() {
        super.initEvent();
        // The subscription ends at DESTROY, so network events after the screen is gone start no
        // requests.
        RxBus.getBus().toObserverable(this.<Object>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Action1<Object>() {
            @Override
            public void call(Object event) {
                if (event instanceof UpdataNetWorkStateEvent) {
                    // Only a restored connection reloads page 1; an event reporting a lost
                    // connection is ignored.
                    if (((UpdataNetWorkStateEvent) event).isNetOk()) {
                        dialog = showLoadingDialog(context);
                        getData(1, pagesize);
                    }
                }
            }
        });
    }

    @Override
    public void setPullData() {
        super.setPullData();
        dialog = showLoadingDialog(context);
        getData(1, pagesize);
        // Resetting page makes the next load-more ask for page 2 again rather than continuing from
        // the old position.
        page = 1;
    }

    /**
     * 加载更多
     */
    @Override
    public void setPullDataMore(XRefreshView xrefreshView) {
        super.setPullDataMore(xrefreshView);
        // Page is advanced before the request, for example from 1 to 2 after the first load, and
        // keeps its new value whatever the reply is.
        page++;
        dialog = showLoadingDialog(context);
        getDataMore(page, pagesize);
    }


    @OnClick({R.id.text_view_common_back, R.id.text_view_common_client_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_view_common_back:
                finish();
                break;
            case R.id.text_view_common_client_add:
                Intent intent = new Intent(context, AddBonusCoinsActivity.class);
                startActivity(intent);
                // This screen is finished, so it is not left on the back stack behind the add
                // screen.
                finish();
                break;
        }
    }

    /**
     * 获取数据
     */
    public void getData(int page, int pagesize) {
        // Clearing and notifying before the request empties the visible list at once, so a reply
        // with no records leaves it empty.
        beanList.clear();
        if (commonAdapter != null) {
            commonAdapter.notifyDataSetChanged();
        }
        GetIntegralRewardApi getBonusCoinsApi = new GetIntegralRewardApi(new HttpOnNextListener<GetIntegralRewardEntity>() {
            @Override
            public void onNext(GetIntegralRewardEntity getIntegralRewardEntity) {
                dialog.dismiss();
                // A success code other than 1 only dismisses the dialog, and the list stays
                // cleared.
                if (getIntegralRewardEntity.getSuccess() == 1) {
                    if (getIntegralRewardEntity.getResult().size() == 0) {
                        App.showToast("暂无数据");
                        return;
                    }
                    for (int i = 0; i < getIntegralRewardEntity.getResult().size(); i++) {
                        GetIntegralRewardEntity.ResultBean listbean = getIntegralRewardEntity.getResult().get(i);
                        beanList.add(listbean);
                    }
                    // A new adapter is set on each first-page load instead of notifying the old
                    // one.
                    setlistViewData();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, this);
        getBonusCoinsApi.setStringUserName(stringUserName);
        getBonusCoinsApi.setCustromId(customerId);
        getBonusCoinsApi.setPageindex(page);
        getBonusCoinsApi.setPageSize(pagesize);
        // The same precomputed signature goes with every request; page and page size are not part
        // of it.
        getBonusCoinsApi.setSign(md5Sign);
        HttpManager.getInstance().doHttpDeal(getBonusCoinsApi);
    }

    /**
     * 获取更多数据
     */
    public void getDataMore(int page, int pagesize) {
        // Unlike getData, nothing is cleared here, so results build up in beanList across pages.
        GetIntegralRewardApi getBonusCoinsApi = new GetIntegralRewardApi(new HttpOnNextListener<GetIntegralRewardEntity>() {
            @Override
            public void onNext(GetIntegralRewardEntity getIntegralRewardEntity) {
                dialog.dismiss();
                if (getIntegralRewardEntity.getSuccess() == 1) {
                    if (getIntegralRewardEntity.getResult().size() == 0) {
                        // Ending the load-more state lets the user pull again; page keeps its
                        // advanced value after an empty reply.
                        xrefreshViewBonusCoins.stopLoadMore();
                        App.showToast("已无更多数据");
                        return;
                    }
                    for (int i = 0; i < getIntegralRewardEntity.getResult().size(); i++) {
                        GetIntegralRewardEntity.ResultBean listbean = getIntegralRewardEntity.getResult().get(i);
                        beanList.add(listbean);
                    }

                    // The adapter is notified through MyHandler with what set to 0, not by calling
                    // it directly.
                    Message message = new Message();
                    message.what = 0;
                    myHandler.sendMessage(message);
                    xrefreshViewBonusCoins.stopLoadMore();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
                xrefreshViewBonusCoins.stopLoadMore();
            }
        }, this);
        getBonusCoinsApi.setStringUserName(stringUserName);
        getBonusCoinsApi.setCustromId(customerId);
        getBonusCoinsApi.setPageindex(page);
        getBonusCoinsApi.setPageSize(pagesize);
        getBonusCoinsApi.setSign(md5Sign);
        HttpManager.getInstance().doHttpDeal(getBonusCoinsApi);
    }

    /**
     * 设置字段数据
     */
    public void setlistViewData() {
        // The adapter reads beanList itself, so rows that getDataMore appends later appear after a
        // notify.
        commonAdapter = new CommonAdapter<GetIntegralRewardEntity.ResultBean>(context, beanList, R.layout.item_bonus_coins_layout) {

            @Override
            public void setViewData(ViewHolder holder, GetIntegralRewardEntity.ResultBean mData, int position) {
                // Points are formatted by DoubleUtils.doubleTrans2, and the empty string is added
                // so that a String is passed.
                holder.setText(DoubleUtils.doubleTrans2(mData.getIntegral()) + "", R.id.text_view_coins_bonus_coins);
                TextView textViewItem = (TextView) holder.getView(R.id.text_view_item_bonus_coins);
                TextView textViewEntryPeople = (TextView) holder.getView(R.id.text_view_entry_people_bonus_coins);
                TextView textViewRewardReason = (TextView) holder.getView(R.id.text_view_reward_reason_bonus_coins);
                // Adding an empty string turns a null field into the text "null".
                setTextViewShowText(textViewItem, mData.getRemark1()+"");
                setTextViewShowText(textViewEntryPeople, mData.getEntry_people()+"");
                setTextViewShowText(textViewRewardReason, mData.getReward_reason()+"");
                // Codes not listed here, including a null code, leave the state view untouched.
                switch (String.valueOf(mData.getRemark4())) {
                    case "1":
                        holder.setText(R.string.state_ing, R.id.text_view_check_state_bonus_coins);
                        break;
                    case "0":
                        holder.setText(R.string.state_keep, R.id.text_view_check_state_bonus_coins);
                        break;
                    case "-1":
                        holder.setText(R.string.state_back, R.id.text_view_check_state_bonus_coins);
                        break;
                    case "4":
                        holder.setText(R.string.state_waste, R.id.text_view_check_state_bonus_coins);
                        break;
                    case "3":
                        holder.setText(R.string.state_pass, R.id.text_view_check_state_bonus_coins);
                        break;
                }
            }
        };
        listViewBonusCoins.setAdapter(commonAdapter);
        listViewBonusCoins.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, BonusCoinsDetailActivity.class);
                // The id travels through App rather than through the intent, so it is saved before
                // the detail screen starts; position indexes beanList, which also backs the
                // adapter's rows.
                App.getInstance().saveIntegerRewardCoinsID(beanList.get(position).getId());
                startActivity(intent);
            }
        });

    }

    /**
     * Handles refreshes posted by getDataMore on the looper of the thread that created it in
     * initView.
     */
    private class MyHandler extends Handler {
        WeakReference<Activity> mActivityReference;

        public MyHandler(Activity activity) {
            mActivityReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the referenced activity has been collected are dropped.
            final Activity activity = mActivityReference.get();
            if (activity != null) {

                // Only what 0 is handled; other codes do nothing.
                switch (msg.what) {
                    case 0:
                        if (commonAdapter!=null){
                            commonAdapter.notifyDataSetChanged();
                        }
                        break;
                }

            }
        }
    }
}
