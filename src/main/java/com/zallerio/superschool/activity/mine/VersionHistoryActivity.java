/*
 * Shows the app's version history as a list fetched from the server for the logged-in user.
 * initView inflates the layout and builds the request sign once. initData then opens a loading
 * dialog and sends the first request; it relies on userName and MD5Sign already being set by
 * initView. initEvent sends the request again whenever an RxBus network-state event reports that
 * the connection is back. Each successful response replaces the contents of listData and rebuilds
 * the ListView adapter, or switches to the no-data text when the result is empty. Every request
 * opens a dialog into the shared dialog field, and the response or error callback dismisses
 * whatever that field holds.
 */
package com.zallerio.superschool.activity.mine;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetSystemVersionListApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetSystemVersionListEntity;
import com.zallerio.superschool.event.UpdataNetWorkStateEvent;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.RxBus;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 版本更新日志
 */

public class VersionHistoryActivity extends Screen {
    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;
    @BindView(R.id.list_view_version_history)
    ListView listViewVersionHistory;
    @BindView(R.id.text_view_no_data)
    TextView textViewNoData;
    //数据集合
    private List<GetSystemVersionListEntity.ResultBean> listData;
    //进度对话框
    private Dialog dialog;

    // md5加密的签名值
    private String MD5Sign;
    // 签名字符串
    private String stringSign;
    //用户名
    private String userName;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_version_history_layout);
        //   设置标题
        textViewCommonClientTitlePush.setText("版本更新日志");
        userName = App.getInstance().getUserName();
        // The sign is the upper-cased MD5Util digest of the login name joined with the fixed key
        // parameter. It is computed once here and reused for every request, including the retries
        // after reconnecting.
        stringSign = "loginName=" + userName + "&key=SIGN_KEY_PLACEHOLDER";
        // MD5加密
        MD5Sign = MD5Util.encrypt(stringSign).toUpperCase();
        // 数据集合
        listData = new ArrayList<>();
        // This only warns the user: initData still sends the request, and the retry comes from the
        // network-state event handled in initEvent.
        if (!NetUtil.isNetworkValidate(VersionHistoryActivity.this)) {
            App.showToast("网络开小差了，请检查网络状况！");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The dialog is kept in a field so the callbacks in getVersionHistory can dismiss it when
        // the answer or error arrives.
        dialog = showLoadingDialog(VersionHistoryActivity.this);
        //版本历史接口
        getVersionHistory();
    }

    /**
     * 流完整的是从从事件的产生到被处理的过程，我们在RxJava中把整个流程划分为三个角色：
     * 1、被观察者（Observable）负责产生事件；
     * 2、观察者（Observer）负责接收事件，并给出响应动作；
     * 3、订阅者（Subcribe）负责将观察者与被观察者联系在一起；作用相当于开关的作用——控制事件是否进行产生和接收
     */

    @Override
    public void initEvent() {
        super.initEvent();
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so bus
        // events stop reaching this screen after that.
        RxBus.getBus()
                //创建被观察者
                .toObserverable(this.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                //事件的订阅者
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // Other event types on the bus are ignored, and an event reporting a lost
                        // network does nothing; only a network-ok state triggers a reload.
                        if (o instanceof UpdataNetWorkStateEvent) {
                            UpdataNetWorkStateEvent updataNetWorkStateEvent = (UpdataNetWorkStateEvent) o;
                            if (updataNetWorkStateEvent.isNetOk()) {
                                //网络恢复后重新请求
                                if (dialog != null && dialog.isShowing()) {
                                    // Dismissing first matters because the field is about to be
                                    // overwritten. An old dialog still showing would otherwise
                                    // lose its only reference and never be dismissed by the
                                    // callbacks.
                                    dialog.dismiss();
                                }
                                dialog = showLoadingDialog(VersionHistoryActivity.this);
                                //版本历史接口
                                getVersionHistory();
                            }
                        }
                    }
                });
    }

    /**
     * 版本更新历史接口
     */
    public void getVersionHistory() {
        GetSystemVersionListApi getSystemVersionListApi = new GetSystemVersionListApi(new HttpOnNextListener<GetSystemVersionListEntity>() {
            @Override
            public void onNext(GetSystemVersionListEntity getSystemVersionListEntity) {
                // The dialog is dismissed before success is checked, so it closes on every server
                // answer and not only on a good one.
                dialog.dismiss();
                // Only success == 1 counts as success. Any other value shows the server's msg and
                // leaves the list as it was.
                if (getSystemVersionListEntity.getSuccess() == 1) {
                    //数据大于零的情况
                    if (getSystemVersionListEntity.getResult().size() != 0) {
                        listViewVersionHistory.setVisibility(View.VISIBLE);
                        textViewNoData.setVisibility(View.GONE);
                        // Clearing first makes each response replace the list instead of appending
                        // to it, so a retry after reconnecting does not duplicate rows.
                        listData.clear();
                        for (int i = 0; i < getSystemVersionListEntity.getResult().size(); i++) {
                            GetSystemVersionListEntity.ResultBean dataBean = getSystemVersionListEntity.getResult().get(i);
                            //将数据添加到数据集合
                            listData.add(dataBean);
                        }
                        //设置适配器
                        setListData();
                    } else {
                        // INVISIBLE rather than GONE keeps the list's space in the layout while
                        // the no-data text shows. listData keeps any earlier rows in this case.
                        listViewVersionHistory.setVisibility(View.INVISIBLE);
                        textViewNoData.setVisibility(View.VISIBLE);
                    }

                } else {
                    App.showToast(getSystemVersionListEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Anything beyond closing the dialog is left to the HttpOnNextListener base
                // onError called above.
                dialog.dismiss();
            }
        }, VersionHistoryActivity.this);
        // The login name sent here is the same userName the sign was computed from in initView, so
        // the two stay consistent.
        getSystemVersionListApi.setStringName(userName);
        getSystemVersionListApi.setSign(MD5Sign);
        HttpManager.getInstance().doHttpDeal(getSystemVersionListApi);
    }

    /**
     * 设置适配器
     */
    public void setListData() {
        // A new adapter is built on every successful response and attached to the list. It holds
        // the listData reference, so it shows whatever the list contains at that moment.
        CommonAdapter<GetSystemVersionListEntity.ResultBean> commonAdapter = new CommonAdapter<GetSystemVersionListEntity.ResultBean>(VersionHistoryActivity.this, listData, R.layout.item_version_history_layout) {
            @Override
            public void setViewData(ViewHolder viewHolder, GetSystemVersionListEntity.ResultBean data, int position) {
                // Each row fills three text views. Appending "" turns any value into a String, so
                // a null field is shown as the text null.
                TextView textViewVersionCodeNameRight = (TextView) viewHolder.getView(R.id.text_view_version_code_name_right);
                TextView textViewVersionCodeDateRight = (TextView) viewHolder.getView(R.id.text_view_version_code_date_right);
                TextView textViewVersionCodeContentRight = (TextView) viewHolder.getView(R.id.text_view_version_code_content_right);

                //设置版本号名称
                setTextViewShowText(textViewVersionCodeNameRight, data.getVersion() + "");
                //设置版本更新日期
                setTextViewShowText(textViewVersionCodeDateRight, data.getRelease_date() + "");
                //设置版本更新的内容
                setTextViewShowText(textViewVersionCodeContentRight, data.getRemark1() + "");
            }
        };
        //设置适配器
        listViewVersionHistory.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * 返回的点击事件
     */
    @OnClick(R.id.relative_layout_common_back_push)
    public void onClickBack() {
        finish();
    }
}
