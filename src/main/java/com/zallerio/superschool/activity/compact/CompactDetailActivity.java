/*
 * Shows one contract's details. On startup it builds an uppercased MD5Util sign from the logged-in
 * user name and reads the contract id from the App singleton. It then sends a detail request
 * through HttpManager while a loading dialog is shown. The response callback fills the text
 * fields, stores the document URL and binds the image URLs to a grid; tapping a grid item passes
 * the list and the tapped index to MyImageViewDialogUtil. An RxBus event saying the network is
 * back repeats the request, and the download button hands the stored URL to whatever app handles
 * ACTION_VIEW for it.
 */
package com.zallerio.superschool.activity.compact;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetCompactDetailApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetCompactDetailEntity;
import com.zallerio.superschool.event.UpdataNetWorkStateEvent;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.MyImageViewDialogUtil;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.RxBus;
import com.zallerio.superschool.util.StringUtil;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class CompactDetailActivity extends Screen {
    /**
     * Set to this activity in setMD5. Every later use (the network check, the dialogs, the
     * adapter, Glide) depends on setMD5 having run first.
     */
    private Context context;
    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;
    private String userName;//用户名
    private String sign;//加密字符串
    /**
     * Read from App in setMD5 and sent as the request id. Every reload asks for the same contract.
     */
    private int compatId;//合同id
    @BindView(R.id.text_view_compact_number_detail)
    TextView textViewCompactNumberDetail;
    @BindView(R.id.text_view_compact_client_name_detail)
    TextView textViewCompactClientNameDetail;
    @BindView(R.id.text_view_compact_money_detail)
    TextView textViewCompactMoneyDetail;
    @BindView(R.id.text_view_compact_sign_time_detail)
    TextView textViewCompactSignTimeDetail;
    @BindView(R.id.text_view_compact_end_time_detail)
    TextView textViewCompactEndTimeDetail;
    @BindView(R.id.text_view_compact_title)
    TextView textViewCompactTitle;
    @BindView(R.id.text_view_compact_down_load)
    TextView textViewCompactDownLoad;
    private String typeName;
    /**
     * Holds the most recent loading dialog. Each reload replaces it, so onNext and onError always
     * dismiss the latest one shown.
     */
    private Dialog dialog;
    @BindView(R.id.grid_view_compat_image_detail)
    GridView gridViewCompatImageDetail;
    /**
     * Created empty in setMD5 and refilled in place on each response, so the adapter and the image
     * viewer read the same list object.
     */
    private List<String> imageList;
    /**
     * Stays null until a successful response. The download click refuses a null or empty value and
     * also the literal text "null".
     */
    private String docStringUrl;
    @BindView(R.id.text_view_compact_title_detail)
    TextView textViewCompactTitleDetail;
    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.compact_activity_detail_layout);
        textViewCommonClientTitlePush.setText("合同详情");
        // setMD5 must run before the network check below, because it is what assigns context.
        setMD5();
        // The return only ends initView, so the toast is the only effect of a missing network
        // here.
        if (!NetUtil.isNetworkValidate(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }


    }

    @Override
    protected void initData() {
        super.initData();
        // The dialog is shown before the request is sent; the listener's onNext or onError
        // dismisses it.
        dialog = showLoadingDialog(context);
        getData();
    }

    public void setMD5() {
        context = this;
        userName = App.getInstance().getUserName();
        // The sign is the uppercased digest of loginName=<user>&key=..., so a different user name
        // gives a different sign. It is computed once and reused for every reload.
        String signString = "loginName=" + userName + "&key=YOUR_SIGN_KEY";
        sign = MD5Util.encrypt(signString).toUpperCase();
        compatId = App.getInstance().getCompactID();
        imageList = new ArrayList<>();
    }

    @OnClick({R.id.relative_layout_common_back_push, R.id.text_view_compact_down_load})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_common_back_push:
                finish();
                break;
            case R.id.text_view_compact_down_load:
                // When clickUtil.check returns true for this view id, the tap is ignored.
                if (clickUtil.check(textViewCompactDownLoad.getId())) {
                    return;
                }
                if (StringUtil.isEmpty(docStringUrl) || docStringUrl.equals("null")) {
                    App.showToast("所下载文件类型有误获取不存在");
                    return;
                }
                Uri uri = Uri.parse(docStringUrl);
                // Opens the URL in any app that handles ACTION_VIEW for it, for example a browser
                // for an http link, rather than downloading inside the app.
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
        }
    }

    /**
     * 获取合同详情
     */
    public void getData() {
        GetCompactDetailApi api = new GetCompactDetailApi(new HttpOnNextListener<GetCompactDetailEntity>() {
            @Override
            public void onNext(GetCompactDetailEntity contentEntity) {
                // The dialog is dismissed first, so both the failure branch and the success branch
                // leave it closed.
                dialog.dismiss();
                // Any success code other than 1 shows the server's message and leaves the fields
                // as they were.
                if (contentEntity.getSuccess() != 1) {
                    App.showToast(contentEntity.getMsg());
                    return;
                }
                // This field and every display value below come from the first entry of the model
                // list.
                docStringUrl = contentEntity.getResult().getModel().get(0).getFilepath();
                // Concatenating with an empty string turns a null ext into the text "null". The
                // display values below are converted the same way.
                typeName = contentEntity.getResult().getExt() + "";
                // An empty image list skips this block and leaves the previous list and grid
                // untouched, so a reload that returns no images keeps the earlier thumbnails.
                if (contentEntity.getResult().getImgList().size() != 0) {
                    imageList.clear();
                    for (int i = 0; i < contentEntity.getResult().getImgList().size(); i++) {
                        imageList.add(contentEntity.getResult().getImgList().get(i));
                    }
                    setImageListData();
                }
                setTextViewShowText(textViewCompactNumberDetail, contentEntity.getResult().getModel().get(0).getNumber() + "");
                setTextViewShowText(textViewCompactTitleDetail, contentEntity.getResult().getModel().get(0).getCompact_title() + "");
                setTextViewShowText(textViewCompactTitle, contentEntity.getResult().getModel().get(0).getCompact_title() + "");
                setTextViewShowText(textViewCompactClientNameDetail, contentEntity.getResult().getModel().get(0).getCustomer_name() + "");
                setTextViewShowText(textViewCompactMoneyDetail, contentEntity.getResult().getModel().get(0).getMoney() + "");
                setTextViewShowText(textViewCompactSignTimeDetail, contentEntity.getResult().getModel().get(0).getCompacttime() + "");
                setTextViewShowText(textViewCompactEndTimeDetail, contentEntity.getResult().getModel().get(0).getExpiretime() + "");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The base class handles the error first, then the loading dialog is closed.
                dialog.dismiss();
            }
        }, this);
        // All three parameters must be set before doHttpDeal sends the request.
        api.setId(compatId);
        api.setName(userName);
        api.setSign(sign);
        HttpManager.getInstance().doHttpDeal(api);

    }


    /**
     * 监听网络情况
     */
    @Override
    public void initEvent() {
        super.initEvent();
        // The subscription ends at DESTROY through bindUntilEvent. Events of other types are
        // ignored, and only an isNetOk event triggers a reload with a fresh loading dialog.
        RxBus.getBus().toObserverable(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof UpdataNetWorkStateEvent) {
                    if (((UpdataNetWorkStateEvent) o).isNetOk()) {
                        dialog = showLoadingDialog(context);
                        getData();
                    }
                }

            }
        });

    }

    /**
     * 加载远程图片列表
     */
    public void setImageListData() {
        // A new adapter is built on each response, wrapping the shared imageList.
        CommonAdapter<String> adapter = new CommonAdapter<String>(context, imageList, R.layout.item_compact_image_layout) {
            @Override
            public void setViewData(ViewHolder holder, final String item, int position) {
                ImageView imageView = ((ImageView) holder.getView(R.id.image_view_item_grid_view));
                // Glide caches each image on disk and in memory, and shows error_picture when a
                // URL fails to load.
                Glide.with(context).load(item).diskCacheStrategy(DiskCacheStrategy.ALL).
                        skipMemoryCache(false).error(R.mipmap.error_picture).into(imageView);
            }
        };
        gridViewCompatImageDetail.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        gridViewCompatImageDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the same list and the tapped index; for example, tapping the third
                // thumbnail gives position 2. The created instance is not stored.
                new MyImageViewDialogUtil(context, imageList, position);
            }
        });
    }

}
