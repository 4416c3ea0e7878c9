/*
 * Lists the clients for the special type id stored in App. initData runs setMd5Data first, which
 * sets the context, the login name, an empty dsBeanList and the MD5 request sign. It then shows a
 * loading dialog and sends one request through HttpManager. When records arrive, setListViewData
 * binds them to the ListView. In each row, the name, phone and status are shown, a sex-based
 * fallback avatar is set up, and tapping the row area opens the dialer. Tapping a list item
 * instead saves the client id in App and opens ClientDetailActivity.
 */
package com.zallerio.superschool.activity.special;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.ClientDetailActivity;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetSpecialReminderListApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetSpecialReminderListEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.StringUtil;
import com.zallerio.superschool.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 专项提醒客户列表
 */
public class SpecialTypeListActivity extends Screen {

    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;
    @BindView(R.id.list_view_special_type)
    ListView listViewSpecialType;

    /**
     * Null until setMd5Data runs; the dialog, the adapter and the dial intents all use it.
     */
    private Context context;
    /**
     * Uppercased MD5 of the login name, the type id and a fixed key; it is sent along with the
     * name and id.
     */
    private String signSpecial;
    private String userName;
    private CommonAdapter<GetSpecialReminderListEntity.ResultBean.ListBean.DsBean> commonAdapter;
    /**
     * Shared by the adapter and the item-click handler, so a clicked position indexes the same
     * record that row shows.
     */
    private List<GetSpecialReminderListEntity.ResultBean.ListBean.DsBean> dsBeanList;
    /**
     * Closed in both the success and error callbacks.
     */
    private Dialog dialog;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_special_type_list_layout);
        textViewCommonClientTitlePush.setText("客户信息记录");
    }

    @Override
    protected void initData() {
        super.initData();
        // 设置基础数据
        setMd5Data();
        // Must follow setMd5Data, which sets the context this call needs.
        dialog = showLoadingDialog(context);
        // Uses the same App id that was hashed into the sign, so the id sent matches the id
        // signed.
        getSpecialReminderData(App.getInstance().getSpecialTypeId());
    }

    /**
     * 设置md5加密值
     */
    public void setMd5Data() {
        context = this;
        userName = App.getInstance().getUserName();
        dsBeanList = new ArrayList<>();
        // For example, user "u1" and id 5 give "loginName=u1&id=5&key=sl" before hashing and
        // uppercasing.
        signSpecial = MD5Util.encrypt("loginName=" + userName + "&" + "id=" + App.getInstance().getSpecialTypeId() + "&" +
                "key=sl").toUpperCase();
        // Only shows a toast; the request below is still sent.
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
        }
    }

    /**
     * 设置列表数据
     */
    public void setListViewData() {
        // A new adapter is created on every successful load; it uses the second client-list row
        // layout.
        commonAdapter = new CommonAdapter<GetSpecialReminderListEntity.ResultBean.ListBean.DsBean>(context, dsBeanList, R.layout.item_special_list_second_layout) {
            @Override
            public void setViewData(ViewHolder holder, final GetSpecialReminderListEntity.ResultBean.ListBean.DsBean item, int position) {
                ImageView imageViewSpecialClientListPhone = holder.getView(R.id.image_view_special_client_list_phone);
                RelativeLayout relativeLayoutSpecialClientList = holder.getView(R.id.relative_layout_special_client_list);
                TextView textViewNameItemClientListSpecial = holder.getView(R.id.text_view_name_item_client_list_special);
                TextView textViewNumberItemClientListSpecial = holder.getView(R.id.text_view_number_item_client_list_special);
                TextView textViewAdressItemSpecial = holder.getView(R.id.text_view_adress_item_special);
                // Each value is joined to "" so that non-string fields become text.
                setTextViewShowText(textViewNameItemClientListSpecial, "" + item.getCustomer_name());
                setTextViewShowText(textViewNumberItemClientListSpecial, "" + item.getMobile_phone());
                setTextViewShowText(textViewAdressItemSpecial, "" + item.getDisease_status());
                // Tapping this part of the row dials the client rather than opening the client
                // details.
                relativeLayoutSpecialClientList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dial intent only fills in the dialer with a tel: URI and places no
                        // call. When the phone value fails the StringUtil check, a toast appears
                        // instead.
                        if (!StringUtil.isNull("" + item.getMobile_phone())) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + item.getMobile_phone()));
                            context.startActivity(intent);
                        } else {
                            App.showToast("不可拨打电话");
                        }
                    }
                });
                CircleImageView circleImageView = holder.getView(R.id.image_view_item_client_list_special);
                // The sex text picks the fallback image: one image for "男", another for "女", and a
                // third for any other value. Glide shows that image if the photo fails to load.
                if (item.getSex().equals("男")) {
                    Glide.with(context)
                            .load("" + item.getPhoto())
                            .error(R.mipmap.man_client)
                            .into(circleImageView);
                } else if (item.getSex().equals("女")) {
                    Glide.with(context)
                            .load("" + item.getPhoto())
                            .error(R.mipmap.woman_client)
                            .into(circleImageView);
                } else {
                    Glide.with(context)
                            .load("" + item.getPhoto())
                            .error(R.mipmap.unknown_client)
                            .into(circleImageView);
                }
            }
        };
        listViewSpecialType.setAdapter(commonAdapter);
        // Set again each time data arrives, replacing the previous listener. The client id is
        // passed through App rather than as an Intent extra.
        listViewSpecialType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, ClientDetailActivity.class);
                App.getInstance().saveClientID(dsBeanList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * 设置网络请求
     */
    public void getSpecialReminderData(int id) {
        // Cleared first so a new load replaces the old rows instead of adding to them.
        dsBeanList.clear();
        // 网络请求
        GetSpecialReminderListApi getSpecialReminderListApi = new GetSpecialReminderListApi(new HttpOnNextListener<GetSpecialReminderListEntity>() {
            @Override
            public void onNext(GetSpecialReminderListEntity entity) {
                // Dismissed before branching, so every success path closes the dialog.
                dialog.dismiss();
                // success == 1 means data is present; any other value shows the server's msg.
                if (entity.getSuccess() == 1) {
                    // With zero records no adapter or item-click listener is set; only a toast
                    // appears.
                    if (entity.getResult().getList().getDs().size() == 0) {
                        App.showToast("暂无数据");
                    } else {
                        for (int i = 0; i < entity.getResult().getList().getDs().size(); i++) {
                            GetSpecialReminderListEntity.ResultBean.ListBean.DsBean dsBean = entity.getResult().getList().getDs().get(i);
                            dsBeanList.add(dsBean);
                        }
                        // Called only after the copy loop, so the adapter and the click handler
                        // see every record.
                        setListViewData();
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
        }, SpecialTypeListActivity.this);
        // These must match the values hashed in setMd5Data for the sign to agree with the request.
        getSpecialReminderListApi.setStringName(userName);
        getSpecialReminderListApi.setStringSign(signSpecial);
        getSpecialReminderListApi.setId(id);
        HttpManager.getInstance().doHttpDeal(getSpecialReminderListApi);
    }

    /**
     * The back row finishes this screen.
     */
    @OnClick(R.id.relative_layout_common_back_push)
    public void onViewClicked() {
        finish();
    }
}
