/*
 * Shows the give-and-exchange records for the special type id stored on App. initData signs the
 * request and creates dsBeanList, opens a loading dialog and sends the request. The callback
 * dismisses the dialog, appends the returned rows and only then builds the adapter. Each row shows
 * points used, add time, salesman, entry person and a state word chosen by is_finish. Tapping a
 * row saves its id on App and opens the give-and-exchange detail screen.
 */
package com.zallerio.superschool.activity.special;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.workTodo.ClientGiveAndExchangeDetailActivity;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetSpecialExchangeListApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetSpecialExchangeListEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.net.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

public class SpecialExchangeListActivity extends Screen {

    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;
    @BindView(R.id.list_view_special_exchange)
    ListView listViewSpecialExchange;
    private Context context;
    private String userName;
    private String signSpecial;
    /**
     * Shared backing rows: created in setMd5Data, cleared before each request, filled in onNext
     * and indexed by click position.
     */
    private List<GetSpecialExchangeListEntity.ResultBean.ListBean.DsBean> dsBeanList;
    private CommonAdapter<GetSpecialExchangeListEntity.ResultBean.ListBean.DsBean> commonAdapter;
    /**
     * Loading dialog opened in initData and dismissed by both callbacks.
     */
    private Dialog dialog;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_special_exchange_list_layout);
        textViewCommonClientTitlePush.setText("赠送兑换");
    }

    @Override
    protected void initData() {
        super.initData();
        // Must run first: it sets context and creates dsBeanList, which showLoadingDialog and the
        // clear() in getSpecialReminderData use.
        setMd5Data();
        dialog = showLoadingDialog(context);
        getSpecialReminderData(App.getInstance().getSpecialTypeId());
    }

    public void setMd5Data() {
        context = this;
        userName = App.getInstance().getUserName();
        dsBeanList = new ArrayList<GetSpecialExchangeListEntity.ResultBean.ListBean.DsBean>();
        // Upper-cased MD5 of loginName, id and key pairs; for user amy and type id 5 the hashed
        // text starts with loginName=amy&id=5&key=. The id is read from the same App getter that
        // initData sends.
        signSpecial = MD5Util.encrypt("loginName=" + userName + "&id=" + App.getInstance().getSpecialTypeId() + "&key=SIGN_KEY_PLACEHOLDER").toUpperCase();
        // Offline only shows a toast; the return ends this method, but initData still opens the
        // dialog and sends the request.
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }
    }

    /**
     * Clears old rows and sends the signed request for the given type id; the response is handled
     * asynchronously in onNext or onError.
     */
    public void getSpecialReminderData(int integer) {
        dsBeanList.clear();
        HttpOnNextListener httpOnNextListener = new HttpOnNextListener<GetSpecialExchangeListEntity>() {
            @Override
            public void onNext(GetSpecialExchangeListEntity getSpecialExchangeListEntity) {
                dialog.dismiss();
                // Success code 1 reads the rows; any other code shows the server message.
                if (getSpecialExchangeListEntity.getSuccess() == 1) {
                    // No rows shows a toast and returns without building an adapter, leaving the
                    // list view's adapter as it was.
                    if (getSpecialExchangeListEntity.getResult().getList().getDs().size() == 0) {
                        App.showToast("暂无数据");
                        return;
                    }
                    // Rows are copied in response order, which becomes display order.
                    for (int i = 0; i < getSpecialExchangeListEntity.getResult().getList().getDs().size(); i++) {
                        GetSpecialExchangeListEntity.ResultBean.ListBean.DsBean dsBean = getSpecialExchangeListEntity.getResult().getList().getDs().get(i);
                        dsBeanList.add(dsBean);
                    }
                    setlistViewData();
                } else {
                    App.showToast(getSpecialExchangeListEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Dismissed on error too, so a failed request does not leave the dialog showing.
                dialog.dismiss();
            }
        };
        GetSpecialExchangeListApi getSpecialExchangeListApi = new GetSpecialExchangeListApi(httpOnNextListener, this);
        getSpecialExchangeListApi.setStringName(userName);
        getSpecialExchangeListApi.setStringSign(signSpecial);
        getSpecialExchangeListApi.setId(integer);
        HttpManager.getInstance().doHttpDeal(getSpecialExchangeListApi);
    }

    /**
     * Creates a new adapter over dsBeanList and sets the row click handler; called only after
     * onNext has added rows.
     */
    public void setlistViewData() {
        commonAdapter = new CommonAdapter<GetSpecialExchangeListEntity.ResultBean.ListBean.DsBean>(context, dsBeanList, R.layout.item_give_and_exchange_layout) {
            @Override
            public void setViewData(ViewHolder holder, GetSpecialExchangeListEntity.ResultBean.ListBean.DsBean dsBean, int position) {
                // Points used are formatted by DoubleUtils.doubleTrans2 before display.
                holder.setText("" + DoubleUtils.doubleTrans2(dsBean.getUse_integral()), R.id.text_view_use_coins_give);
                TextView addTimeTextView = (TextView) holder.getView(R.id.text_view_add_time_give);
                TextView salesManTextView = (TextView) holder.getView(R.id.text_view_sales_man_give);
                TextView entryPersonTextView = (TextView) holder.getView(R.id.text_view_entry_person_give);

                // Concatenating with "" turns any value into a String. A null field shows as an
                // empty field.
                SpecialExchangeListActivity.this.setTextViewShowText(addTimeTextView, "" + dsBean.getAddtime());
                SpecialExchangeListActivity.this.setTextViewShowText(salesManTextView, "" + dsBean.getSalesmanName());
                SpecialExchangeListActivity.this.setTextViewShowText(entryPersonTextView, "" + dsBean.getAdduser());

                // Codes 0, 1, 3 and -1 set fixed state words; 2 or any other code leaves the state
                // view's text unchanged.
                switch (dsBean.getIs_finish()) {
                    case 0:
                        holder.setText("建单", R.id.text_view_state_give);
                        break;
                    case 1:
                        holder.setText("审批通过", R.id.text_view_state_give);
                        break;
                    case 3:
                        holder.setText("作废", R.id.text_view_state_give);
                        break;
                    case -1:
                        holder.setText("退回", R.id.text_view_state_give);
                        break;
                    default:
                        break;
                }

            }
        };
        listViewSpecialExchange.setAdapter(commonAdapter);
        // Redraws the list from dsBeanList's current contents.
        commonAdapter.notifyDataSetChanged();

        listViewSpecialExchange.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, ClientGiveAndExchangeDetailActivity.class);
                // The id travels through App, not the Intent, so it is saved before the detail
                // screen starts.
                App.getInstance().saveGiveExchangeID(dsBeanList.get(position).getId());
                startActivity(intent);
            }
        });

    }

    /**
     * The back button closes this screen.
     */
    @OnClick(R.id.relative_layout_common_back_push)
    public void onViewClicked() {
        finish();
    }
}
