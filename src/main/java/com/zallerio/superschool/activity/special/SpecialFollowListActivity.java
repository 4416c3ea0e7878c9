/*
 * Shows the follow-up records for the type id that App holds. initData first calls setMd5Data to
 * build the signed request parameters and the shared fields, then opens a loading dialog and calls
 * getSpecialReminderData. That method's listener copies the returned rows into dsBeanList, and
 * setlistViewData then attaches an adapter over that same list. setMd5Data must run before the
 * request, because it creates dsBeanList and sets context and userName, which the dialog and the
 * request use. Tapping a row stores that row's id in App and opens ClientFollowDetailActivity.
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
import com.zallerio.superschool.activity.client.ClientFollowDetailActivity;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetSpecialFollowListApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetSpecialFollowListEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SpecialFollowListActivity extends Screen {

    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;
    @BindView(R.id.list_view_special_follow)
    ListView listViewSpecialFollow;
    /**
     * userName, context and dsBeanList stay null until setMd5Data runs, and every other method
     * here reads them.
     */
    private String userName;
    private Context context;
    /**
     * The adapter is built over this same list object, and the click handler reads it by position,
     * so a row's position in the ListView equals its index here.
     */
    private List<GetSpecialFollowListEntity.ResultBean.ListBean.DsBean> dsBeanList;
    /**
     * Computed once in setMd5Data from the user name and type id; for user amy and id 7 the hashed
     * text begins loginName=amy&id=7&key=. A later request keeps this signature unless setMd5Data
     * runs again.
     */
    private String signSpecial;
    private CommonAdapter<GetSpecialFollowListEntity.ResultBean.ListBean.DsBean> commonAdapter;
    /**
     * Created in initData, and both network callbacks dismiss it, so getSpecialReminderData must
     * not be called before it is set.
     */
    private Dialog dialog;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_special_follow_list_layout);
        textViewCommonClientTitlePush.setText("跟踪记录");
    }

    @Override
    protected void initData() {
        super.initData();
        // Must come first: it sets context, which showLoadingDialog receives, and creates
        // dsBeanList, which getSpecialReminderData clears.
        setMd5Data();
        dialog = showLoadingDialog(context);
        getSpecialReminderData(App.getInstance().getSpecialTypeId());
    }

    /**
     * Besides the signature, this initialises the shared fields. The network check only shows a
     * toast, and its return ends this method alone, so initData still shows the dialog and sends
     * the request.
     */
    public void setMd5Data() {
        context = this;
        userName = App.getInstance().getUserName();
        dsBeanList = new ArrayList<>();
        // request signature: upper-case MD5 of the query parameters plus the shared key
        signSpecial = MD5Util.encrypt("loginName=" + userName + "&id=" + App.getInstance().getSpecialTypeId() + "&key=SIGN_KEY_PLACEHOLDER").toUpperCase();
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }
    }

    /**
     * Clears dsBeanList before sending, so rows from an earlier response are gone even if this
     * request fails. The type id is passed in, but the signature is the one built in setMd5Data.
     */
    public void getSpecialReminderData(int type_id) {
        dsBeanList.clear();
        GetSpecialFollowListApi getSpecialFollowListApi = new GetSpecialFollowListApi(new HttpOnNextListener<GetSpecialFollowListEntity>() {
            @Override
            public void onNext(GetSpecialFollowListEntity getSpecialFollowListEntity) {
                dialog.dismiss();
                // Only success 1 fills the list; any other value shows the server's msg and leaves
                // the list empty after the earlier clear.
                if (getSpecialFollowListEntity.getSuccess() == 1) {
                    // An empty ds list shows a toast and returns before setlistViewData, so no
                    // adapter is attached on a first load.
                    if (getSpecialFollowListEntity.getResult().getList().getDs().size() == 0) {
                        App.showToast("暂无数据");
                        return;
                    }
                    // Copies the rows in response order, so ListView position i maps to ds index
                    // i.
                    for (int i = 0; i < getSpecialFollowListEntity.getResult().getList().getDs().size(); i++) {
                        GetSpecialFollowListEntity.ResultBean.ListBean.DsBean dsBean;
                        dsBean = getSpecialFollowListEntity.getResult().getList().getDs().get(i);
                        dsBeanList.add(dsBean);
                    }
                    setlistViewData();
                } else {
                    App.showToast(getSpecialFollowListEntity.getMsg());
                }

            }

            // Besides super.onError, this only closes the dialog, and the list stays empty.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }

        }, SpecialFollowListActivity.this);
        getSpecialFollowListApi.setStringName(userName);
        getSpecialFollowListApi.setStringSign(signSpecial);
        getSpecialFollowListApi.setId(type_id);
        // All three parameters are set before doHttpDeal receives the api object.
        HttpManager.getInstance().doHttpDeal(getSpecialFollowListApi);
    }

    /**
     * Builds a new adapter over dsBeanList on every successful load, replacing any earlier one,
     * and then installs the row click handler.
     */
    public void setlistViewData() {
        commonAdapter = new CommonAdapter<GetSpecialFollowListEntity.ResultBean.ListBean.DsBean>(context, dsBeanList, R.layout.item_list_view_client_follow) {
            @Override
            public void setViewData(ViewHolder viewHolder, GetSpecialFollowListEntity.ResultBean.ListBean.DsBean ds, int position) {
                TextView timeText = (TextView) viewHolder.getView(R.id.text_view_item_client_follow);
                // Concatenating with "" turns each field into text, and a null field becomes the
                // string "null", not an empty string.
                setTextViewShowText(timeText, "" + ds.getEntry_date());
                TextView objectText = (TextView) viewHolder.getView(R.id.text_view_follow_client);
                setTextViewShowText(objectText, "" + ds.getTrace_object());
                TextView contentText = (TextView) viewHolder.getView(R.id.text_view_follow_content);
                setTextViewShowText(contentText, "" + ds.getTrace_content());
                TextView followDateAdd = (TextView) viewHolder.getView(R.id.text_view_follow_date);
                setTextViewShowText(followDateAdd, "" + ds.getTrack_date());
                // StringUtil.isTaiTan decides what fills the right-hand column: when true it is
                // labelled company name and shows disease_status, otherwise it shows
                // next_trace_time under the next-follow-up label. A null field reaches isNull as
                // "null".
                if (StringUtil.isTaiTan()) {
                    viewHolder.setText("公司名称", R.id.text_view_follow_next_time_left);
                    if (StringUtil.isNull("" + ds.getDisease_status())) {
                        viewHolder.setText("", R.id.text_view_follow_next_time);
                    } else {
                        viewHolder.setText("" + ds.getDisease_status(), R.id.text_view_follow_next_time);
                    }
                } else {
                    viewHolder.setText("下次跟踪时间", R.id.text_view_follow_next_time_left);
                    if (StringUtil.isNull("" + ds.getNext_trace_time())) {
                        viewHolder.setText("", R.id.text_view_follow_next_time);
                    } else {
                        viewHolder.setText("" + ds.getNext_trace_time(), R.id.text_view_follow_next_time);
                    }
                }

                if (!StringUtil.isTaiTan()) {
                    if (StringUtil.isNull("" + ds.getNext_trace_time())) {
                        viewHolder.setText("", R.id.text_view_follow_next_time);
                    } else {
                        viewHolder.setText("" + ds.getNext_trace_time(), R.id.text_view_follow_next_time);
                    }
                    viewHolder.setText(ds.getNext_trace_time(), R.id.text_view_follow_next_time);
                }
                viewHolder.setText(ds.getTrack_date(), R.id.text_view_follow_date);
            }
        };
        listViewSpecialFollow.setAdapter(commonAdapter);
        listViewSpecialFollow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, ClientFollowDetailActivity.class);
                // The clicked row's id goes through App rather than the intent, so
                // ClientFollowDetailActivity must read it from App. position indexes dsBeanList
                // directly.
                App.getInstance().saveFollowID(dsBeanList.get(position).getId());
                startActivity(intent);
            }
        });
    }


    /**
     * The back button in the shared title bar closes this screen.
     */
    @OnClick(R.id.relative_layout_common_back_push)
    public void onViewClicked() {
        finish();
    }
}
