/*
 * Shows the recharge records for the special type id that App holds. initData runs setMd5Data to
 * set the context, the login name, an empty dsBeanList and the request sign. It then opens a
 * loading dialog and sends one request through HttpManager. When the reply arrives, its records
 * are copied into dsBeanList and shown through a new CommonAdapter. Tapping a row saves that
 * record's id in App and opens RechargeManagerDetailActivity. setMd5Data must run before any
 * request, because the dialog, the request and its callback all read what it sets.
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
import com.zallerio.superschool.activity.workTodo.RechargeManagerDetailActivity;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetSpecialRechargeListApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetSpecialRechargeListEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.NetUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值管理类
 */
public class SpecialRechargeListActivity extends Screen {
    /**
     * The binding class looks up these views by id; the back row's click goes to onViewClicked.
     */
    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;
    @BindView(R.id.list_view_special_recharge)
    ListView listViewSpecialRecharge;

    /**
     * Null until setMd5Data runs, so showLoadingDialog and the adapter depend on that call coming
     * first.
     */
    private Context context;
    /**
     * Uppercased MD5 of the login name, the type id and a fixed key, sent with every request.
     */
    private String signSpecial;
    private String userName;
    private CommonAdapter<GetSpecialRechargeListEntity.ResultBean.ListBean.DsBean> commonAdapter;
    /**
     * One list is shared by the adapter and the row-click handler, so a tapped position always
     * maps to the record shown in that row.
     */
    private List<GetSpecialRechargeListEntity.ResultBean.ListBean.DsBean> dsBeanList;
    /**
     * Dismissed in both onNext and onError, so the spinner closes whether the request succeeds or
     * fails.
     */
    private Dialog dialog;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_special_recharge_list_layout);
        textViewCommonClientTitlePush.setText("充值记录");
    }

    @Override
    protected void initData() {
        super.initData();
        // 设置基础数据
        setMd5Data();
        // Created only after setMd5Data, because showLoadingDialog needs the context set there.
        dialog = showLoadingDialog(context);
        // Reads the same App id that was hashed into signSpecial, so the id sent and the id signed
        // agree unless App's value changes in between.
        getSpecialReminderData(App.getInstance().getSpecialTypeId());
        // Set before any data arrives; a tap reads dsBeanList at that position.
        listViewSpecialRecharge.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, RechargeManagerDetailActivity.class);
                // The chosen id is passed through App rather than as an Intent extra.
                App.getInstance().saveRechargeMoneyID(dsBeanList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * 设置md5加密值
     */
    public void setMd5Data() {
        context = this;
        userName = App.getInstance().getUserName();
        dsBeanList = new ArrayList<>();
        // For example, user "u1" and id 5 give the hashed text "loginName=u1&id=5&key=sl", and the
        // digest is then uppercased.
        signSpecial = MD5Util.encrypt("loginName=" + userName + "&" + "id=" + App.getInstance().getSpecialTypeId() + "&" +
                "key=sl").toUpperCase();
        // Only warns; the request is still sent after this.
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
        }
    }

    /**
     * 设置网络请求
     */
    public void getSpecialReminderData(int id) {
        // Cleared first so a repeated request replaces the old rows instead of adding to them.
        dsBeanList.clear();
        // 网络请求
        GetSpecialRechargeListApi getSpecialRechargeListApi = new GetSpecialRechargeListApi(new HttpOnNextListener<GetSpecialRechargeListEntity>() {
            @Override
            public void onNext(GetSpecialRechargeListEntity entity) {
                // Dismissed before branching, so every success path closes the dialog.
                dialog.dismiss();
                // Only success == 1 is treated as data; any other value shows the server's msg as
                // a toast.
                if (entity.getSuccess() == 1) {
                    // With zero records no adapter is built; only a toast appears.
                    if (entity.getResult().getList().getDs().size() == 0) {
                        App.showToast("暂无数据");
                    } else {
                        for (int i = 0; i < entity.getResult().getList().getDs().size(); i++) {
                            GetSpecialRechargeListEntity.ResultBean.ListBean.DsBean dsBean = entity.getResult().getList().getDs().get(i);
                            dsBeanList.add(dsBean);
                        }
                        // Builds the adapter only after every record has been copied, so the list
                        // is complete when it is shown.
                        setlistViewData();
                    }
                } else {
                    App.showToast(entity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Runs the base error handling first, then closes the dialog.
                super.onError(e);

                dialog.dismiss();
            }
        }, SpecialRechargeListActivity.this);
        // The name and sign must be the same values that were hashed in setMd5Data, and id should
        // match the id hashed there.
        getSpecialRechargeListApi.setStringName(userName);
        getSpecialRechargeListApi.setStringSign(signSpecial);
        getSpecialRechargeListApi.setId(id);
        HttpManager.getInstance().doHttpDeal(getSpecialRechargeListApi);
    }

    /**
     * Builds a new adapter over dsBeanList each time data arrives. Each row shows four text
     * fields, and the approval code picks the state label.
     */
    public void setlistViewData() {
        commonAdapter = new CommonAdapter<GetSpecialRechargeListEntity.ResultBean.ListBean.DsBean>(context, dsBeanList, R.layout.item_recharge_manager_layout) {
            @Override
            public void setViewData(ViewHolder holder, final GetSpecialRechargeListEntity.ResultBean.ListBean.DsBean item, int position) {
                TextView textViewItemTimeRechargeManager = holder.getView(R.id.text_view_item_time_recharge_manager);
                TextView textViewNumberRechargeManager = holder.getView(R.id.text_view_number_recharge_manager);
                TextView textViewPersonRechargeManager = holder.getView(R.id.text_view_person_recharge_manager);
                TextView textViewTypeRechargeManager = holder.getView(R.id.text_view_type_recharge_manager);
                setTextViewShowText(textViewItemTimeRechargeManager, "" + item.getRemark4());
                setTextViewShowText(textViewNumberRechargeManager, "" + item.getTop_up_amount());
                setTextViewShowText(textViewPersonRechargeManager, "" + item.getTop_up_user());
                setTextViewShowText(textViewTypeRechargeManager, "" + item.getTop_up_mode());
                // The codes -1, 0, 1, 3 and 4 each map to a state string. Any other code, for
                // example 2, sets no state text here.
                switch (item.getIs_approved()) {
                    case -1:
                        holder.setText(R.string.state_back, R.id.text_view_state_recharge_manager);
                        break;
                    case 0:
                        holder.setText(R.string.state_keep, R.id.text_view_state_recharge_manager);
                        break;
                    case 1:
                        holder.setText(R.string.state_ing, R.id.text_view_state_recharge_manager);
                        break;
                    case 3:
                        holder.setText(R.string.state_pass, R.id.text_view_state_recharge_manager);
                        break;
                    case 4:
                        holder.setText(R.string.state_waste, R.id.text_view_state_recharge_manager);
                        break;
                }
            }
        };
        listViewSpecialRecharge.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * The back row closes this screen.
     */
    @OnClick(R.id.relative_layout_common_back_push)
    public void onViewClicked() {
        finish();
    }
}
