/*
 * Shows one reimbursement request and lets the user record an audit decision on it. setMd5
 * prepares the login name, the request signature and the empty lists, and getData needs all of
 * them, so setMd5 must run before getData. getData asks the server for the record whose id App
 * holds. Its callback fills the text fields, the HTML reason in the WebView, the image grid and
 * the audit log list, then shows or hides the action panel by the record's state. The back, pass
 * and waste buttons call setAuting with a type code and the typed comment, and a successful reply
 * closes the screen.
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
import com.zallerio.superschool.api.GetReimbursementAudingApi;
import com.zallerio.superschool.api.GetReimbursementDetailApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetReimbursementAudingEntity;
import com.zallerio.superschool.entity.GetReimbursementDetailEntity;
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
 * Builds on Screen, whose initView and initData hooks are overridden here to set up the views and
 * start the load.
 */
public class ExpenseAccountDetailActivity extends Screen {

    @BindView(R.id.text_view_work_daily_detail_add)
    TextView textViewWorkDailyDetailAdd;
    @BindView(R.id.text_view_work_daily_detail_title)
    TextView textViewWorkDailyDetailTitle;
    @BindView(R.id.text_view_work_daily_detail_back)
    TextView textViewWorkDailyDetailBack;
    @BindView(R.id.text_view_expense_account_person)
    TextView textViewExpenseAccountPerson;
    @BindView(R.id.text_view_expense_account_type)
    TextView textViewExpenseAccountType;
    @BindView(R.id.text_view_expense_account_start_time)
    TextView textViewExpenseAccountStartTime;
    @BindView(R.id.text_view_expense_account_end_time)
    TextView textViewExpenseAccountEndTime;
    @BindView(R.id.text_view_expense_account_apply_time)
    TextView textViewExpenseAccountApplyTime;
    @BindView(R.id.text_view_expense_account_total_time)
    TextView textViewExpenseAccountTotalTime;
    @BindView(R.id.text_view_expense_account_number)
    TextView textViewExpenseAccountNumber;
    @BindView(R.id.text_view_expense_account_review_information)
    TextView textViewExpenseAccountReviewInformation;
    @BindView(R.id.list_view_expense_account_review_information)
    MyListView listViewExpenseAccountReviewInformation;
    @BindView(R.id.edit_text_expense_account_review_content)
    EditText editTextExpenseAccountReviewContent;
    @BindView(R.id.text_view_expense_account_back)
    TextView textViewExpenseAccountBack;
    @BindView(R.id.text_view_expense_account_waste)
    TextView textViewExpenseAccountWaste;
    @BindView(R.id.text_view_expense_account_pass)
    TextView textViewExpenseAccountPass;
    @BindView(R.id.linear_ask_for_leave_hide)
    LinearLayout linearAskForLeaveHide;
    @BindView(R.id.text_view_expense_account_state)
    TextView textViewExpenseAccountState;
    /**
     * Shows the request's reason, which arrives as an HTML fragment rather than plain text.
     */
    @BindView(R.id.webView_money_detail)
    WebView webView;
    @BindView(R.id.grid_view_compat_image_detail)
    MyGridView gridViewCompatImageDetail;


    /**
     * Set to this activity in setMd5 and used later by the adapters and Glide.
     */
    private Context context;
    private String stringLoginName;
    /**
     * Uppercase MD5 of the login name joined with a fixed key, sent with both requests and
     * computed once.
     */
    private String sign;
    /**
     * Filled by the detail callback; only entry 0 is ever read to fill the fields.
     */
    private List<GetReimbursementDetailEntity.ResultBean.LstBean> lstData;
    private List<GetReimbursementDetailEntity.ResultBean.AuditLogListBean> logListBeanList;
    /**
     * Image URLs from the last reply. The grid adapter holds this same list, so the grid shows
     * whatever the list holds.
     */
    private List<String> imageList;
    private WebSettings settings;

    @Override
    protected void initData() {
        super.initData();
        getData();
    }

    @Override
    protected void initView() {
        super.initView();
        // The content view must be set before the title and WebView below are touched.
        setContentView(R.layout.activity_expense_account_detail_layout);
        textViewWorkDailyDetailTitle.setText("报销详情");
        // Prepares the credentials and lists that getData and its callback use.
        setMd5();

//        获取设置WebView类的对象
        settings = webView.getSettings();
//        设置Zoom的默认缩放倍数级别
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
//        设置WebView是否支持使用屏幕控件或手势进行缩放
        settings.setBuiltInZoomControls(true);
//        WebView实例,setWebChromeClient
        webView.setWebChromeClient(new WebChromeClient());
//        启用JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
//        不显示缩放控件
        webView.getSettings().setDisplayZoomControls(false);

//        两个方法一起,自适网页大小
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

//        文字放大到300%
        settings.setTextZoom(300);
    }

    public void setMd5(){
        context = this;
        stringLoginName = App.getInstance().getUserName();
        // For a login name n, the hashed text is "loginName=" + n + "&key=" plus the fixed key,
        // and the hex digest is uppercased.
        sign = MD5Util.encrypt("loginName=" + stringLoginName + "&key=sl").toUpperCase();
        lstData = new ArrayList<>();
        logListBeanList = new ArrayList<>();
        imageList = new ArrayList<>();
    }


    /**
     * isAuting is the decision code from onClick: 0 for back, 1 for pass, 2 for waste. The comment
     * may be empty only on pass. On success the server message is shown and the screen closes;
     * otherwise the message is shown and the screen stays open so the user can try again.
     */
    public void setAuting( final int isAuting, String auditingContent){

        GetReimbursementAudingApi getReimbursementAudingApi = new GetReimbursementAudingApi(new HttpOnNextListener<GetReimbursementAudingEntity>() {
            @Override
            public void onNext(GetReimbursementAudingEntity getReimbursementAudingEntity) {
                if (getReimbursementAudingEntity.getSuccess() == 1){
                    App.showToast(getReimbursementAudingEntity.getMsg());
                    finish();
                }else {
                    App.showToast(getReimbursementAudingEntity.getMsg());
                }
            }
        },ExpenseAccountDetailActivity.this);
        getReimbursementAudingApi.setName(stringLoginName);
        getReimbursementAudingApi.setSign(sign);
        // Uses the same App-held id as getData, so the decision applies to the record on screen.
        getReimbursementAudingApi.setId(App.getInstance().getExpenseAccountID());
        getReimbursementAudingApi.setType(isAuting);
        getReimbursementAudingApi.setComment(auditingContent);
        HttpManager.getInstance().doHttpDeal(getReimbursementAudingApi);

    }


    public void getData(){

        GetReimbursementDetailApi getReimbursementDetailApi = new GetReimbursementDetailApi(new HttpOnNextListener<GetReimbursementDetailEntity>() {
            @Override
            public void onNext(GetReimbursementDetailEntity getReimbursementDetailEntity) {
                if (getReimbursementDetailEntity.getSuccess() == 1){
                    // The image list is replaced and the grid adapter built only when the reply
                    // has images. An empty list leaves the grid as it was.
                    if (getReimbursementDetailEntity.getResult().getImgList().size() != 0){
                        imageList.clear();
                        for (int ii = 0; ii < getReimbursementDetailEntity.getResult().getImgList().size();ii++){
                            imageList.add(getReimbursementDetailEntity.getResult().getImgList().get(ii));
                        }
                        setImageListData();
                    }
                    // Replies are appended to lstData and only the first entry fills the fields.
                    // The "" + prefix turns a null value into the text "null" rather than failing.
                    if (getReimbursementDetailEntity.getResult().getLst().size() > 0){
                        for (int i = 0; i < getReimbursementDetailEntity.getResult().getLst().size(); i++){
                            GetReimbursementDetailEntity.ResultBean.LstBean lstBean = getReimbursementDetailEntity.getResult().getLst().get(i);
                            lstData.add(lstBean);
                        }
                        setTextViewShowText(textViewExpenseAccountPerson,"" + lstData.get(0).getName());
                        setTextViewShowText(textViewExpenseAccountType,"" + lstData.get(0).getReim_type());
                        setTextViewShowText(textViewExpenseAccountStartTime,"" + lstData.get(0).getStart_time());
                        setTextViewShowText(textViewExpenseAccountEndTime,"" + lstData.get(0).getEnd_time());
                        setTextViewShowText(textViewExpenseAccountApplyTime,"" + lstData.get(0).getAdd_time());
                        setTextViewShowText(textViewExpenseAccountTotalTime,"" + lstData.get(0).getRemark5());
                        setTextViewShowText(textViewExpenseAccountNumber,"" + lstData.get(0).getRemark1());
                        // The reason is loaded as HTML text with no base URL, so relative links in
                        // it are not resolved against any site.
                        webView.loadDataWithBaseURL(null,lstData.get(0).getLeave_reason(),"text/html","utf-8",null);

                    }
                    // The log count and the isComfirm flag decide how the review header is
                    // handled, and this runs even when the log is empty.
                    isTextReviewInformationShow(getReimbursementDetailEntity.getResult().getAuditLogList().size(), getReimbursementDetailEntity.getResult().isComfirm(),textViewExpenseAccountReviewInformation);
                    if (getReimbursementDetailEntity.getResult().getAuditLogList().size() > 0){
                        for (int i = 0; i < getReimbursementDetailEntity.getResult().getAuditLogList().size(); i++){
                            GetReimbursementDetailEntity.ResultBean.AuditLogListBean logListBean = getReimbursementDetailEntity.getResult().getAuditLogList().get(i);
                            logListBeanList.add(logListBean);
                        }
                        // Each log row shows who acted, their comment and the time. The adapter
                        // reuses an item layout whose ids come from another screen.
                        CommonAdapter commonAdapter = new CommonAdapter<GetReimbursementDetailEntity.ResultBean.AuditLogListBean>(context,logListBeanList, R.layout.item_integer_reward_recharge_info_layout) {
                            @Override
                            public void setViewData(ViewHolder holder, GetReimbursementDetailEntity.ResultBean.AuditLogListBean dataBean, int position) {
                                TextView textViewPerson = (TextView) holder.getView(R.id.text_view_item_integer_reward_info_person_right);
                                TextView textViewChip = (TextView) holder.getView(R.id.text_view_item_integer_reward_info_title_right);
                                TextView textViewTime = (TextView) holder.getView(R.id.text_view_item_integer_reward_info_time_right);
                                setTextViewShowText(textViewPerson,"" +dataBean.getStart_by());
                                setTextViewShowText(textViewChip,"" +dataBean.getComments());
                                setTextViewShowText(textViewTime,"" +dataBean.getApp_time());
                            }
                        };
                        listViewExpenseAccountReviewInformation.setAdapter(commonAdapter);
                        commonAdapter.notifyDataSetChanged();

                    }
                    // The action panel depends on is_approved. For example, 1, -1 and 0 show the
                    // panel with the in-progress, returned and pending texts, while 3 and 4 hide
                    // it with the passed and voided texts. Any other value leaves the panel and
                    // the state text as they were. Without isComfirm, or with no entries, the
                    // panel is hidden.
                    if (getReimbursementDetailEntity.getResult().isComfirm() && getReimbursementDetailEntity.getResult().getLst().size() > 0){
                        switch (getReimbursementDetailEntity.getResult().getLst().get(0).getIs_approved()){
                            case 1:
                                linearAskForLeaveHide.setVisibility(View.VISIBLE);
                                textViewExpenseAccountState.setText(R.string.state_ing);
                                break;
                            case 3:
                                linearAskForLeaveHide.setVisibility(View.GONE);
                                textViewExpenseAccountState.setText(R.string.state_pass);
                                break;
                            case -1:
                                linearAskForLeaveHide.setVisibility(View.VISIBLE);
                                textViewExpenseAccountState.setText(R.string.state_back);
                                break;
                            case 4:
                                linearAskForLeaveHide.setVisibility(View.GONE);
                                textViewExpenseAccountState.setText(R.string.state_waste);
                                break;
                            case 0:
                                linearAskForLeaveHide.setVisibility(View.VISIBLE);
                                textViewExpenseAccountState.setText(R.string.state_keep);
                                break;
                        }
                    }else {
                        linearAskForLeaveHide.setVisibility(View.GONE);
                    }



                }else {
                    // A non-success reply only shows the server message, so the fields keep their
                    // layout defaults.
                    App.showToast(getReimbursementDetailEntity.getMsg());
                }

            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Network or parse failures show the throwable's message as a toast.
                App.showToast(e.getMessage());
            }
        },ExpenseAccountDetailActivity.this);
        getReimbursementDetailApi.setName(stringLoginName);
        getReimbursementDetailApi.setSign(sign);
        getReimbursementDetailApi.setId(App.getInstance().getExpenseAccountID());
        HttpManager.getInstance().doHttpDeal(getReimbursementDetailApi);
    }


    /**
     * One handler for all five buttons, picked by view id.
     */
    @OnClick({R.id.text_view_work_daily_detail_back,R.id.text_view_work_daily_detail_add,R.id.text_view_expense_account_back,R.id.text_view_expense_account_pass,R.id.text_view_expense_account_waste})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.text_view_work_daily_detail_back:
                finish();
                break;
            // Opens the business-trip form and closes this screen, so going back from it does not
            // return here.
            case R.id.text_view_work_daily_detail_add:
                startActivity(new Intent(this, AddBusinessTripActivity.class));
                finish();
                break;
            // Back and waste refuse an empty comment and send nothing. Pass below sends whatever
            // was typed, even nothing.
            case R.id.text_view_expense_account_back:
                String backContent = editTextExpenseAccountReviewContent.getText().toString();
                if (StringUtil.isEmpty(backContent)){
                    App.showToast("请填写退回内容");
                    return;
                }
                setAuting(0, backContent);
                break;
            case R.id.text_view_expense_account_pass:
                setAuting(1, editTextExpenseAccountReviewContent.getText().toString());
                break;
            case R.id.text_view_expense_account_waste:
                String discardContent = editTextExpenseAccountReviewContent.getText().toString();
                if (StringUtil.isEmpty(discardContent)){
                    App.showToast("请填写作废内容");
                    return;
                }
                setAuting(2, discardContent);
                break;
        }
    }

    /**
     * Binds imageList to the grid, and Glide loads each URL with full disk caching and an error
     * placeholder. Tapping a cell opens MyImageViewDialogUtil with the whole list and the tapped
     * position, so the dialog can start at that image.
     */
    public void setImageListData(){
        CommonAdapter commonAdapter = new CommonAdapter<String>(context, imageList,R.layout.item_compact_image_layout) {
            @Override
            public void setViewData(ViewHolder holder, String dataString, int position) {
                ImageView viewById = (ImageView) holder.getView(R.id.image_view_item_grid_view);
                Glide.with(context).load(dataString).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).error(R.mipmap.error_picture).into(viewById);
            }
        };
        gridViewCompatImageDetail.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();
        gridViewCompatImageDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                new MyImageViewDialogUtil(context,imageList,position);
            }
        });
    }


}
