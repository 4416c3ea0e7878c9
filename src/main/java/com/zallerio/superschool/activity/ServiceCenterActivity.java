/*
 * Shows a customer-service screen. initData checks connectivity, opens a loading dialog and sends
 * a "servicesenter" request through MineInformationApi. A successful response fills the
 * working-day and working-time texts and replaces schooldata, which setListViewData renders as one
 * row per contact with avatar, name, WeChat and QQ. initData relies on initView having run first,
 * since initView sets context and creates schooldata, and both the adapter and Glide use them.
 */
package com.zallerio.superschool.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.MineInformationApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.ServiceCenterResponse;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.NetUtil;
import com.thinkcool.circletextimageview.CircleTextImageView;

import java.util.ArrayList;
import java.util.List;

public class ServiceCenterActivity extends Screen {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;
    @BindView(R.id.tv_common_right)
    TextView tvCommonRight;
    @BindView(R.id.time1)
    TextView time1;
    @BindView(R.id.time2)
    TextView time2;
    @BindView(R.id.list_view_recommend)
    ListView list_view_recommend;
    /**
     * Created empty in initView and replaced only by a non-null list from a successful response.
     */
    private List<ServiceCenterResponse.ResultBean.ServiceCenterBean> schooldata;
    private Dialog dialog;
    /**
     * Holds this activity; set in initView and passed to the adapter and to Glide.
     */
    private Context context;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_service_center);
        tvCommonTitle.setText("客服中心");
        tvCommonRight.setVisibility(View.GONE);
        ivCommonRight.setVisibility(View.GONE);
        ivCommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        context = this;
        schooldata = new ArrayList<>();
    }

    @Override
    protected void initData() {
        super.initData();
        // With no network the method returns after the toast, without a dialog or a request, so
        // the list never gets an adapter.
        if (!NetUtil.isNetworkValidate(this)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        } else {
            // The dialog is created here, before the request, and is dismissed by the success or
            // error callback.
            dialog = showLoadingDialog(ServiceCenterActivity.this);
            getTopicList();
        }
    }

    private void getTopicList() {
        MineInformationApi api = new MineInformationApi(new HttpOnNextListener<ServiceCenterResponse>() {
            @Override
            public void onNext(ServiceCenterResponse serviceCenterResponse) {
                dialog.dismiss();
                // Any status other than 1 returns before setListViewData, so the list stays empty
                // and the time texts stay as in the layout.
                if (serviceCenterResponse.getStatu() != 1) {
                    return;
                }
                if (serviceCenterResponse.getData() != null) {
                    time1.setText(serviceCenterResponse.getData().getWorkingDay());
                    time2.setText(serviceCenterResponse.getData().getWorkingTime());
                    // A null list keeps the empty one from initView, so the adapter is still built
                    // over a non-null list.
                    if (serviceCenterResponse.getData().getList() != null) {
                        schooldata = serviceCenterResponse.getData().getList();
                    }
                }
                setListViewData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, ServiceCenterActivity.this);
        api.setRequestType("servicesenter");
        api.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDeal(api);
    }

    private void setListViewData() {
        CommonAdapter adapter = new CommonAdapter<ServiceCenterResponse.ResultBean.ServiceCenterBean>(context, schooldata, R.layout.item_service_center) {
            @Override
            public void setViewData(ViewHolder holder, ServiceCenterResponse.ResultBean.ServiceCenterBean item, int position) {
                CircleTextImageView civ_itemhot_usericon = (CircleTextImageView) holder.getView(R.id.civ_comment_avatar);
                Glide.with(context).load(item.getService_Header()).skipMemoryCache(false).error(R.mipmap.unknown_client).into((ImageView) civ_itemhot_usericon);
                // CommonAdapter's ViewHolder.setText takes the text first and the view ID second.
                holder.setText(item.getService_Name(), R.id.name);
                holder.setText(item.getService_WeChat(), R.id.number1);
                holder.setText(item.getService_QQ(), R.id.number2);
            }
        };

        // A new adapter is attached for each response, replacing any earlier one.
        list_view_recommend.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
