/*
 * Shows the reward-points records for the special type id stored on App as a tappable list.
 * initData computes the request signature and creates the backing list. It then opens a loading
 * dialog and sends the list request. The response callback dismisses the dialog, copies the
 * returned rows into dsBeanList and only then builds the adapter and click handler. dsBeanList is
 * the one list shared by the callback, the adapter and the click handler, so a list-view position
 * indexes straight into it; tapping a row saves that row's id on App and opens the detail screen.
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
import com.zallerio.superschool.activity.workTodo.BonusCoinsDetailActivity;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetSpecialBonusListApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetSpecialBonusListEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.net.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

public class SpecialBonusListActivity extends Screen {

    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;
    @BindView(R.id.list_view_special_bonus)
    ListView listViewSpecialBonus;
    private Context context;
    private String userName;
    private String signSpecial;
    /**
     * Backing rows for the list view: created in setMd5Data, cleared before each request and
     * filled by the response callback.
     */
    private List<GetSpecialBonusListEntity.ResultBean.ListBean.DsBean> dsBeanList;
    private CommonAdapter<GetSpecialBonusListEntity.ResultBean.ListBean.DsBean> commonAdapter;
    /**
     * Loading dialog opened in initData and dismissed in both the success and the error callback.
     */
    private Dialog dialog;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_special_bonus_list_layout);

        // The title view is written right after the layout is set, so it must already be bound
        // when this line runs.
        textViewCommonClientTitlePush.setText("奖励积分");
    }

    @Override
    protected void initData() {
        super.initData();
        // Must run first: it assigns context and creates dsBeanList, which the dialog call and the
        // clear() in getSpecialReminderData both use; in any other order they would get null.
        setMd5Data();
        dialog = showLoadingDialog(context);
        getSpecialReminderData(App.getInstance().getSpecialTypeId());
    }

    /**
     * Fills the shared fields used by the rest of the screen and builds the signature sent with
     * the request.
     */
    public void setMd5Data() {
        context = this;
        userName = App.getInstance().getUserName();
        dsBeanList = new ArrayList<GetSpecialBonusListEntity.ResultBean.ListBean.DsBean>();
        // The signature is the upper-cased MD5 of the pairs loginName, id and key joined with
        // ampersands; for user amy and type id 5 the hashed text starts with
        // loginName=amy&id=5&key=. The id comes from the same App getter that initData passes to
        // the request, so the signed id and the sent id are the same value.
        signSpecial = MD5Util.encrypt("loginName=" + userName + "&id=" + App.getInstance().getSpecialTypeId() + "&key=SIGN_KEY_PLACEHOLDER").toUpperCase();
        // Offline only shows a toast; the return ends this method, and initData still goes on to
        // open the dialog and send the request.
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }
    }

    /**
     * Builds a fresh adapter over dsBeanList on each call and wires row clicks; it is called from
     * the response callback only after rows have been added.
     */
    public void setListViewData() {
        commonAdapter = new CommonAdapter<GetSpecialBonusListEntity.ResultBean.ListBean.DsBean>(
                context, dsBeanList, R.layout.item_bonus_coins_layout) {
            @Override
            public void setViewData(ViewHolder holder, GetSpecialBonusListEntity.ResultBean.ListBean.DsBean bean, int position) {
                // The points value is formatted by DoubleUtils.doubleTrans2 before it is shown.
                holder.setText("" + DoubleUtils.doubleTrans2(bean.getIntegral()), R.id.text_view_coins_bonus_coins);
                TextView itemTextView = (TextView) holder.getView(R.id.text_view_item_bonus_coins);
                TextView entryPeopleTextView = (TextView) holder.getView(R.id.text_view_entry_people_bonus_coins);
                TextView rewardReasonTextView = (TextView) holder.getView(R.id.text_view_reward_reason_bonus_coins);

                // Concatenating with "" turns any value into a String. A null field shows as an
                // empty field.
                SpecialBonusListActivity.this.setTextViewShowText(itemTextView, "" + bean.getRemark1());
                SpecialBonusListActivity.this.setTextViewShowText(entryPeopleTextView, "" + bean.getEntry_people());
                SpecialBonusListActivity.this.setTextViewShowText(rewardReasonTextView, "" + bean.getReward_reason());
                String remark4 = bean.getRemark4() == null ? "" : bean.getRemark4();
                // A null remark4 is read as an empty code and matches no case. Codes 0,
                // 1, 3, 4 and -1 map to state strings; 2 or any other code leaves the state text
                // as it was.
                switch (remark4) {
                    case "0":
                        holder.setText(R.string.state_keep, R.id.text_view_check_state_bonus_coins);
                        break;
                    case "1":
                        holder.setText(R.string.state_ing, R.id.text_view_check_state_bonus_coins);
                        break;
                    case "3":
                        holder.setText(R.string.state_pass, R.id.text_view_check_state_bonus_coins);
                        break;
                    case "4":
                        holder.setText(R.string.state_waste, R.id.text_view_check_state_bonus_coins);
                        break;
                    case "-1":
                        holder.setText(R.string.state_back, R.id.text_view_check_state_bonus_coins);
                        break;
                    default:
                        break;
                }

            }
        };
        listViewSpecialBonus.setAdapter(commonAdapter);
        // Asks the list view to redraw from the adapter's current contents.
        commonAdapter.notifyDataSetChanged();


        listViewSpecialBonus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, BonusCoinsDetailActivity.class);
                // The row id reaches the next screen through App, not the Intent, which carries no
                // extras; the save comes before startActivity.
                App.getInstance().saveIntegerRewardCoinsID(dsBeanList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Clears the old rows, then sends the list request for the given type id, signed with
     * signSpecial; results arrive in onNext or onError.
     */
    public void getSpecialReminderData(final int integer) {
        // Clearing first drops rows from an earlier call even if this request fails.
        dsBeanList.clear();
        HttpOnNextListener httpOnNextListener = new HttpOnNextListener<GetSpecialBonusListEntity>() {
            @Override
            public void onNext(GetSpecialBonusListEntity getSpecialBonusListEntity) {
                dialog.dismiss();
                // Only success code 1 reads the result; any other code shows the server's message
                // instead.
                if (getSpecialBonusListEntity.getSuccess() == 1) {
                    // An empty row set shows a toast and returns before the adapter is built, so
                    // the list view keeps whatever adapter it already had, or none.
                    if (getSpecialBonusListEntity.getResult().getList().getDs().size() == 0) {
                        App.showToast("暂无数据");
                        return;
                    }
                    // Rows are appended in response order, which is the order the list displays
                    // them.
                    for (int i = 0; i < getSpecialBonusListEntity.getResult().getList().getDs().size(); i++) {
                        GetSpecialBonusListEntity.ResultBean.ListBean.DsBean dsBean = getSpecialBonusListEntity.getResult().getList().getDs().get(i);
                        dsBeanList.add(dsBean);
                    }
                    setListViewData();
                } else {
                    App.showToast(getSpecialBonusListEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The dialog is closed on failure as well, so an error does not leave it on
                // screen.
                dialog.dismiss();
            }
        };
        GetSpecialBonusListApi getSpecialBonusListApi = new GetSpecialBonusListApi(httpOnNextListener, this);
        getSpecialBonusListApi.setStringName(userName);
        getSpecialBonusListApi.setStringSign(signSpecial);
        getSpecialBonusListApi.setId(integer);
        HttpManager.getInstance().doHttpDeal(getSpecialBonusListApi);
    }

    /**
     * The back button only closes this screen.
     */
    @OnClick(R.id.relative_layout_common_back_push)
    public void onViewClicked() {
        finish();
    }
}
