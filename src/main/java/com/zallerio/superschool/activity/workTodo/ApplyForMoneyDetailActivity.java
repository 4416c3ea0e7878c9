/*
 * Shows one funds request loaded from the server and lets the reviewer return, void or approve it.
 * initView sets the layout and title, fills the login name, signature and empty lists in setMd5,
 * and configures the WebView. initData calls getData, whose callback fills the text fields, the
 * image grid, the review log list and the status-dependent review panel. The buttons call
 * setAuting, which posts the chosen action and closes the screen on success. Both requests read
 * stringLoginName and sign, so setMd5 must run first, and both take the request id from
 * App.getInstance().getApplyMoneyID() at the moment the request is built.
 */
package com.zallerio.superschool.activity.workTodo;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.work.AddBusinessTripActivity;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetRequestFundsAudingApi;
import com.zallerio.superschool.api.GetRequestFundsDetailApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetRequestFundsAudingEntity;
import com.zallerio.superschool.entity.GetRequestFundsDetailEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.MyGridView;
import com.zallerio.superschool.util.MyImageViewDialogUtil;
import com.zallerio.superschool.util.MyListView;
import com.zallerio.superschool.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：请款申请详情
 */
public class ApplyForMoneyDetailActivity extends Screen {

    // 返回
    @BindView(R.id.text_view_work_daily_detail_back)
    TextView textViewWorkDailyDetailBack;
    // 标题
    @BindView(R.id.text_view_work_daily_detail_title)
    TextView textViewWorkDailyDetailTitle;
    // 添加
    @BindView(R.id.text_view_work_daily_detail_add)
    TextView textViewWorkDailyDetailAdd;
    // 申请人
    @BindView(R.id.text_view_apply_money_person)
    TextView textViewApplyMoneyPerson;
    // 类型
    @BindView(R.id.text_view_apply_money_type)
    TextView textViewApplyMoneyType;
    // 预计开始时间
    @BindView(R.id.text_view_apply_money_start_time)
    TextView textViewApplyMoneyStartTime;
    // 预计结束时间
    @BindView(R.id.text_view_apply_money_end_time)
    TextView textViewApplyMoneyEndTime;
    // 申请时间
    @BindView(R.id.text_view_apply_money_apply_time)
    TextView textViewApplyMoneyApplyTime;
    // 合计金额
    @BindView(R.id.text_view_apply_money_total_time)
    TextView textViewApplyMoneyTotalTime;
    // 关联编号
    @BindView(R.id.text_view_apply_money_number)
    TextView textViewApplyMoneyNumber;
    // 请款状态
    @BindView(R.id.text_view_apply_money_state)
    TextView textViewApplyMoneyState;
    // 审核信息
    @BindView(R.id.text_view_apply_money_review_information)
    TextView textViewApplyMoneyReviewInformation;
    // 审核信息list
    @BindView(R.id.list_view_apply_money_review_information)
    MyListView listViewApplyMoneyReviewInformation;
    // 审核内容
    @BindView(R.id.edit_text_apply_money_review_content)
    EditText editTextApplyMoneyReviewContent;
    // 退回
    @BindView(R.id.text_view_apply_money_back)
    TextView textViewApplyMoneyBack;
    // 作废
    @BindView(R.id.text_view_apply_money_waste)
    TextView textViewApplyMoneyWaste;
    // 通过
    @BindView(R.id.text_view_apply_money_pass)
    TextView textViewApplyMoneyPass;
    // 隐藏
    @BindView(R.id.linear_ask_for_leave_hide)
    LinearLayout linearAskForLeaveHide;
    // H5加载部分
    @BindView(R.id.webView_money_detail)
    WebView webView;
    /**
     * Grid of attachment images; setImageListData gives it its adapter and tap handler only when
     * the response has at least one image.
     */
    @BindView(R.id.grid_view_compat_image_detail)
    MyGridView gridViewCompatImageDetail;
    /**
     * Holds this activity for the anonymous adapters, Glide and the image dialog; it stays null
     * until setMd5 runs.
     */
    private Context context;
    /**
     * Settings of webView, read once in initView and used for the zoom and text-size options.
     */
    private WebSettings settings;
    // 账号
    private String stringLoginName;
    // 签名
    private String sign;
    // 详情
    private List<GetRequestFundsDetailEntity.ResultBean.LstBean> lstData;
    // 审核信息页面
    private List<GetRequestFundsDetailEntity.ResultBean.AuditLogListBean> logListBeanList;
    // 图片列表
    private List<String> imageList;

    /**
     * The bound title and webView are used only after setContentView, and setMd5 runs here so the
     * login name and signature are ready before any request is built.
     */
    @Override
    protected void initView() {
        super.initView();
        // 加载布局
        setContentView(R.layout.activity_apply_for_money_detail_layout);

        // 标题栏
        textViewWorkDailyDetailTitle.setText("请款详情");

        // 初始化数据
        setMd5();

        // Zoom works by gesture, but the on-screen zoom buttons are hidden. The wide viewport
        // together with overview mode fits the HTML reason to the view width, and a text zoom of
        // 300 draws its text at 300 percent.
        settings = webView.getSettings();

        //支持屏幕缩放
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        settings.setBuiltInZoomControls(true);
        webView.setWebChromeClient(new WebChromeClient());
        // 使能JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        // 不显示缩放按钮
        webView.getSettings().setDisplayZoomControls(false);
        //设置webview推荐使用的窗口
        webView.getSettings().setUseWideViewPort(true);
        //设置webview加载的页面的模式
        webView.getSettings().setLoadWithOverviewMode(true);
        // 进行文字缩放
        settings.setTextZoom(300);
    }

    /**
     * The only step here is getData; the fields it writes to must already be bound.
     */
    @Override
    protected void initData() {
        super.initData();
        // 获取数据
        getData();
    }

    /**
     * 初始化数据
     */
    public void setMd5() {
        // The signature is the string returned by MD5Util.encrypt for the loginName/key query
        // string, upper-cased. Every request from this screen sends the same value.
        context = this;
        // 账号名
        stringLoginName = App.getInstance().getUserName();
        // 签名
        sign = MD5Util.encrypt("loginName=" + stringLoginName + "&" + "key=sl").toUpperCase();
        // The lists start empty here because the callbacks only append to them or clear and refill
        // them, and never create them.
        lstData = new ArrayList<>();
        logListBeanList = new ArrayList<>();
        imageList = new ArrayList<>();
    }

    /**
     * 获取数据请求
     */
    public void getData() {

        // Builds the signed detail request for the current id and hands it to HttpManager. The
        // answer arrives in onNext or onError, and every view update happens there.
        GetRequestFundsDetailApi getRequestFundDetailApi = new GetRequestFundsDetailApi(new HttpOnNextListener<GetRequestFundsDetailEntity>() {
            @Override
            public void onNext(GetRequestFundsDetailEntity entity) {
                // A success value of 1 is the only case that fills the screen; any other value
                // shows the server message and leaves the fields as they are.
                if (entity.getSuccess() == 1) {
                    // 添加图片数据
                    if (entity.getResult().getImgList().size() != 0) {
                        // The list is cleared and refilled in place because the grid adapter built
                        // next reads this same list object. When the response has no images, the
                        // grid gets no adapter.
                        imageList.clear();
                        for (int index = 0; index < entity.getResult().getImgList().size(); index++) {
                            imageList.add(entity.getResult().getImgList().get(index));
                        }
                        // The grid adapter is built only after imageList holds the new URLs.
                        setImageListData();
                    }
                    // 添加详情数据
                    if (entity.getResult().getLst().size() > 0) {
                        // Every lst entry is appended, but the fields and the WebView read only
                        // lstData.get(0). With two entries, for example, only the first entry's
                        // name, times, total and reason are shown. The reason is loaded as HTML
                        // with no base URL.
                        for (int index = 0; index < entity.getResult().getLst().size(); index++) {
                            GetRequestFundsDetailEntity.ResultBean.LstBean lstBean = entity.getResult().getLst().get(index);
                            lstData.add(lstBean);
                        }
                        // 申请人
                        setTextViewShowText(textViewApplyMoneyPerson, "" + lstData.get(0).getName());
                        // 类型
                        setTextViewShowText(textViewApplyMoneyType, "" + lstData.get(0).getFunds_type());
                        // 开始时间
                        setTextViewShowText(textViewApplyMoneyStartTime, "" + lstData.get(0).getStart_time());
                        // 结束时间
                        setTextViewShowText(textViewApplyMoneyEndTime, "" + lstData.get(0).getEnd_time());
                        // 发起时间
                        setTextViewShowText(textViewApplyMoneyApplyTime, "" + lstData.get(0).getAdd_time());
                        // 合计金额
                        setTextViewShowText(textViewApplyMoneyTotalTime, lstData.get(0).getRemark5());
                        // 关联编号
                        setTextViewShowText(textViewApplyMoneyNumber, "" + lstData.get(0).getRemark1());
                        // 请款事由
                        webView.loadDataWithBaseURL(null, lstData.get(0).getFunds_reason(), "text/html", "utf-8", null);
                    }
                    // 设置审核信息
                    isTextReviewInformationShow(entity.getResult().getAuditLogList().size(), entity.getResult().isComfirm(), textViewApplyMoneyReviewInformation);
                    // 添加审核信息数据
                    if (entity.getResult().getAuditLogList().size() > 0) {
                        // Before this loop, the count of log entries and the isComfirm flag have
                        // been passed to isTextReviewInformationShow for the header view. Each
                        // entry is then appended to logListBeanList, which backs the adapter
                        // below.
                        for (int index = 0; index < entity.getResult().getAuditLogList().size(); index++) {
                            GetRequestFundsDetailEntity.ResultBean.AuditLogListBean auditLogListBean = entity.getResult().getAuditLogList().get(index);
                            logListBeanList.add(auditLogListBean);
                        }
                        // Each log row shows start_by as the person, comments as the title and
                        // app_time as the time. The row layout comes from
                        // item_integer_reward_recharge_info_layout.
                        CommonAdapter<GetRequestFundsDetailEntity.ResultBean.AuditLogListBean> adapter = new CommonAdapter<GetRequestFundsDetailEntity.ResultBean.AuditLogListBean>(context, logListBeanList, R.layout.item_integer_reward_recharge_info_layout) {

                            @Override
                            public void setViewData(ViewHolder helper, GetRequestFundsDetailEntity.ResultBean.AuditLogListBean item, int position) {
                                // 人员
                                TextView textViewPerson = helper.getView(R.id.text_view_item_integer_reward_info_person_right);
                                setTextViewShowText(textViewPerson, "" + item.getStart_by());
                                // 标题
                                TextView textViewTitle = helper.getView(R.id.text_view_item_integer_reward_info_title_right);
                                setTextViewShowText(textViewTitle, "" + item.getComments());
                                // 时间
                                TextView textViewTime = helper.getView(R.id.text_view_item_integer_reward_info_time_right);
                                setTextViewShowText(textViewTime, "" + item.getApp_time());
                            }
                        };
                        // The adapter is attached only when there is at least one log entry, so an
                        // empty log leaves the list without an adapter.
                        listViewApplyMoneyReviewInformation.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }

                    // 是否显示相关内容
                    if (entity.getResult().isComfirm() && entity.getResult().getLst().size() > 0) {
                        // The review panel can appear only when isComfirm is true and lst is
                        // non-empty. Values -1 (returned), 0 (kept) and 1 (in review) show the
                        // panel and set the status text. Values 3 (passed) and 4 (voided) hide it.
                        // Any other value, such as 2, changes neither the panel nor the status
                        // text.
                        switch (entity.getResult().getLst().get(0).getIs_approved()) {
                            case -1:
                                // 显示
                                linearAskForLeaveHide.setVisibility(View.VISIBLE);
                                // 退回
                                textViewApplyMoneyState.setText(R.string.state_back);
                                break;
                            case 0:
                                // 显示
                                linearAskForLeaveHide.setVisibility(View.VISIBLE);
                                // 暂存
                                textViewApplyMoneyState.setText(R.string.state_keep);
                                break;
                            case 1:
                                // 显示
                                linearAskForLeaveHide.setVisibility(View.VISIBLE);
                                // 审核中
                                textViewApplyMoneyState.setText(R.string.state_ing);
                                break;
                            case 3:
                                // 不显示
                                linearAskForLeaveHide.setVisibility(View.GONE);
                                // 已通过
                                textViewApplyMoneyState.setText(R.string.state_pass);
                                break;
                            case 4:
                                // 不显示
                                linearAskForLeaveHide.setVisibility(View.GONE);
                                // 已作废
                                textViewApplyMoneyState.setText(R.string.state_waste);
                                break;
                        }
                    } else {
                        // Without confirm rights or without detail data, the back, void and pass
                        // controls stay hidden.
                        linearAskForLeaveHide.setVisibility(View.GONE);
                    }
                } else {
                    // The server message is shown as is, and nothing on the screen changes.
                    App.showToast(entity.getMsg());
                }
            }

            // After the base listener handles the error, its message is also shown as a toast.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
            }
        }, this);
        // The name, signature and record id must be set before doHttpDeal, because the request is
        // sent as soon as that call is made.
        getRequestFundDetailApi.setName(stringLoginName);
        getRequestFundDetailApi.setSign(sign);
        getRequestFundDetailApi.setId(App.getInstance().getApplyMoneyID());
        HttpManager.getInstance().doHttpDeal(getRequestFundDetailApi);
    }

    /**
     * 审核
     *
     * @param type
     * @param content
     */
    public void setAuting(int type, String content) {
        // Posts a review action for the current record. Type 0 returns it, 2 voids it and 1 passes
        // it, matching the buttons in onClick. On success the server message is shown and the
        // screen closes. On failure the message is shown and the screen stays open, so the user
        // can try again.
        GetRequestFundsAudingApi getRequestFundsAudingApi = new GetRequestFundsAudingApi(new HttpOnNextListener<GetRequestFundsAudingEntity>() {
            @Override
            public void onNext(GetRequestFundsAudingEntity entity) {
                if (entity.getSuccess() == 1) {
                    App.showToast(entity.getMsg());
                    finish();
                } else {
                    App.showToast(entity.getMsg());
                }
            }
        }, this);
        // The id goes into setRequestid here, while the detail request uses setId for the same
        // value.
        getRequestFundsAudingApi.setName(stringLoginName);
        getRequestFundsAudingApi.setSign(sign);
        getRequestFundsAudingApi.setRequestid(App.getInstance().getApplyMoneyID());
        getRequestFundsAudingApi.setType(type);
        getRequestFundsAudingApi.setComment(content);
        HttpManager.getInstance().doHttpDeal(getRequestFundsAudingApi);
    }

    /**
     * One handler serves all five clickable views and picks the action by view id.
     */
    @OnClick({R.id.text_view_work_daily_detail_back, R.id.text_view_work_daily_detail_add, R.id.text_view_apply_money_back, R.id.text_view_apply_money_waste, R.id.text_view_apply_money_pass})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_view_work_daily_detail_back:
                // 返回
                finish();
                break;
            // The add button opens AddBusinessTripActivity and closes this screen, so going back
            // does not return here.
            case R.id.text_view_work_daily_detail_add:
                // 添加
                startActivity(new Intent(this, AddBusinessTripActivity.class));
                finish();
                break;
            case R.id.text_view_apply_money_back:
                // 退回
                String backMoneyContent = editTextApplyMoneyReviewContent.getText().toString();
                // A return needs a non-empty comment. An empty box only shows a prompt, and no
                // request is sent.
                if (StringUtil.isEmpty(backMoneyContent)) {
                    // 为空
                    App.showToast("请填写退回内容");
                    return;
                }
                setAuting(0, backMoneyContent);
                break;
            case R.id.text_view_apply_money_waste:
                // 作废
                String wasteMoneyContent = editTextApplyMoneyReviewContent.getText().toString();
                // A void needs a non-empty comment, just as a return does. If the box has text, it
                // is sent with type 2.
                if (StringUtil.isEmpty(wasteMoneyContent)) {
                    // 为空
                    App.showToast("请填写作废内容");
                    return;
                }
                setAuting(2, wasteMoneyContent);
                break;
            case R.id.text_view_apply_money_pass:
                // 通过
                setAuting(1, editTextApplyMoneyReviewContent.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * 添加图片数据
     */
    public void setImageListData() {
        // Builds a fresh adapter over imageList on each call. Glide loads each URL with disk
        // caching for all data and memory caching kept on, and shows error_picture when a load
        // fails.
        CommonAdapter<String> adapter = new CommonAdapter<String>(context, imageList, R.layout.item_compact_image_layout) {
            @Override
            public void setViewData(ViewHolder helper, String item, int position) {
                ImageView imageView = helper.getView(R.id.image_view_item_grid_view);
                Glide.with(context).load(item).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).error(R.mipmap.error_picture).into(imageView);
            }
        };
        gridViewCompatImageDetail.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // A tap opens MyImageViewDialogUtil with the whole list and the tapped index; tapping the
        // third image, for example, passes position 2.
        gridViewCompatImageDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 展示放大的图片
                new MyImageViewDialogUtil(context, imageList, position);
            }
        });
    }

}
