/*
 * Shows order records for the type id stored in App, following the same flow as the follow list.
 * initData signs the request parameters, shows a loading dialog and fetches the rows, and a
 * successful response fills dsBeanList and attaches an adapter over it. setMd5Data both
 * initialises the shared fields and installs the row click handler, so it must run before any
 * request or tap. Tapping a row saves its id in App and opens ClientOrderDetailActivity. Each row
 * maps the numeric is_finish code to a status label.
 */
package com.zallerio.superschool.activity.special;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.client.ClientOrderDetailActivity;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetSpecialOrderListApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetSpecialOrderListEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.NetUtil;

import java.util.ArrayList;
import java.util.List;

public class SpecialOrderListActivity extends Screen {

    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;
    @BindView(R.id.list_view_special_order)
    ListView listViewSpecialOrder;
    private String userName;
    private Context context;
    /**
     * Rows from the latest response. The adapter wraps this same list, and the click handler
     * indexes it by position.
     */
    private List<GetSpecialOrderListEntity.ResultBean.ListBean.DsBean> dsBeanList;
    /**
     * Built once in setMd5Data from the user name and type id; for user amy and id 7 the hashed
     * text begins loginName=amy&id=7&key=.
     */
    private String signSpecial;
    private CommonAdapter<GetSpecialOrderListEntity.ResultBean.ListBean.DsBean> commonAdapter;
    /**
     * Set in initData after setMd5Data. Both callbacks dismiss it, so the request must not be sent
     * before it exists.
     */
    private Dialog dialog;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_special_order_list_layout);
        textViewCommonClientTitlePush.setText("订单记录");
    }

    @Override
    protected void initData() {
        super.initData();
        // Must precede the next two lines: it sets context for showLoadingDialog and creates
        // dsBeanList, which getSpecialReminderData clears.
        setMd5Data();
        dialog = showLoadingDialog(context);
        getSpecialReminderData(App.getInstance().getSpecialTypeId());
    }

    public void setMd5Data() {
        context = this;
        userName = App.getInstance().getUserName();
        dsBeanList = new ArrayList<>();
        // request signature: upper-case MD5 of the query parameters plus the shared key
        signSpecial = MD5Util.encrypt("loginName=" + userName + "&id=" + App.getInstance().getSpecialTypeId() + "&key=SIGN_KEY_PLACEHOLDER").toUpperCase();
        // When offline, a toast is shown and the return skips the click-handler setup below;
        // initData still goes on to send the request.
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }
        // Attached before any data arrives. It reads dsBeanList at tap time, so it sees the rows
        // of the latest response.
        listViewSpecialOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SpecialOrderListActivity.this, ClientOrderDetailActivity.class);
                Bundle bundle = new Bundle();
                // The order id reaches ClientOrderDetailActivity through App, not through the
                // intent extras.
                App.getInstance().saveClientOrderID(dsBeanList.get(position).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Clears the previous rows first, so after a failed or empty response there is nothing to tap.
     */
    public void getSpecialReminderData(int type_id) {
        dsBeanList.clear();
        GetSpecialOrderListApi getSpecialOrderListApi = new GetSpecialOrderListApi(new HttpOnNextListener<GetSpecialOrderListEntity>() {
            @Override
            public void onNext(GetSpecialOrderListEntity getSpecialOrderListEntity) {
                dialog.dismiss();
                // Only success 1 fills the list; anything else shows the server message.
                if (getSpecialOrderListEntity.getSuccess() == 1) {
                    // An empty result returns before setlistViewData, so no adapter is attached on
                    // that load.
                    if (getSpecialOrderListEntity.getResult().getList().getDs().size() == 0) {
                        App.showToast("暂无数据");
                        return;
                    }
                    // Rows keep their response order, so ListView position i is ds index i.
                    for (int i = 0; i < getSpecialOrderListEntity.getResult().getList().getDs().size(); i++) {
                        GetSpecialOrderListEntity.ResultBean.ListBean.DsBean dsBean;
                        dsBean = getSpecialOrderListEntity.getResult().getList().getDs().get(i);
                        dsBeanList.add(dsBean);
                    }
                    setlistViewData();
                } else {
                    App.showToast(getSpecialOrderListEntity.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                // Besides super.onError, only the dialog is closed, and the list stays empty.
                super.onError(e);
                dialog.dismiss();
            }

        }, SpecialOrderListActivity.this);
        getSpecialOrderListApi.setStringName(userName);
        getSpecialOrderListApi.setStringSign(signSpecial);
        getSpecialOrderListApi.setId(type_id);
        HttpManager.getInstance().doHttpDeal(getSpecialOrderListApi);
    }

    /**
     * Replaces any earlier adapter with a new one over dsBeanList each time a load succeeds.
     */
    public void setlistViewData() {

        commonAdapter = new CommonAdapter<GetSpecialOrderListEntity.ResultBean.ListBean.DsBean>(context, dsBeanList, R.layout.item_special_order_layout) {
            @Override
            public void setViewData(ViewHolder viewHolder, GetSpecialOrderListEntity.ResultBean.ListBean.DsBean ds, int position) {
                TextView addTime = (TextView) viewHolder.getView(R.id.text_view_item_client_order_add_time_special);
                TextView orderStatus = (TextView) viewHolder.getView(R.id.text_order_check_state_special);
                TextView buyTime = (TextView) viewHolder.getView(R.id.text_view_item_client_order_buy_time_special);
                TextView receivedMoney = (TextView) viewHolder.getView(R.id.text_view_item_client_order_received_money_special);
                TextView limitDate =(TextView) viewHolder.getView(R.id.text_order_limit_date_special);
                // Concatenating with "" gives the text "null" for a null field. The add-time
                // column shows remark4, and the limit-date column shows next_trace_time.
                setTextViewShowText(addTime,""+ds.getRemark4());
                setTextViewShowText(limitDate,""+ds.getNext_trace_time());
                setTextViewShowText(buyTime,""+ds.getOrder_purchase_date());
                setTextViewShowText(receivedMoney,""+ds.getActual_amount());
                // Codes -1, 0, 1, 3 and 4 each pick a status string; any other code, such as 2,
                // sets no status text in this method.
                switch (ds.getIs_finish()) {
                    case -1:
                        viewHolder.setText(R.string.state_back, R.id.text_order_check_state_special);
                        break;
                    case 0:
                        viewHolder.setText(R.string.state_keep, R.id.text_order_check_state_special);
                        break;
                    case 1:
                        viewHolder.setText(R.string.state_ing, R.id.text_order_check_state_special);
                        break;
                    case 3:
                        viewHolder.setText(R.string.state_pass, R.id.text_order_check_state_special);
                        break;
                    case 4:
                        viewHolder.setText(R.string.state_waste, R.id.text_order_check_state_special);
                        break;
                }
            }
        };
        listViewSpecialOrder.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * The back button in the shared title bar closes this screen.
     */
    @OnClick(R.id.relative_layout_common_back_push)
    public void onViewClicked() {
        finish();
    }
}
