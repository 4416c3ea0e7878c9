/*
 * Shows one follow-up record fetched by the id held in App, lets the user pick people from an
 * account list and post a reply to the record, and links to an edit screen and to the client's
 * detail screen. initView sets up the layout, the WebView and two signatures. initData then starts
 * the detail and account-list requests, and their responses fill the views and nameList. The
 * selection flags on the beans in nameList carry the choice from the popup to its confirm button,
 * which writes selectedReminderId. onClickSave sends selectedReminderId with the typed reply.
 */
package com.zallerio.superschool.activity.client;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.ClientDetailActivity;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.CommonNoHolderAdapter;
import com.zallerio.superschool.adapter.FollowDetailAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.AddTrackRecordBackCommentApi;
import com.zallerio.superschool.api.GetAccountsUserListApi;
import com.zallerio.superschool.api.GetCustomDiscountApi;
import com.zallerio.superschool.api.GetTrackidRecordDetailApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.bean.MutiReminderPersonBean;
import com.zallerio.superschool.entity.AddTrackRecordBackCommentEntity;
import com.zallerio.superschool.entity.GetAccountsUserListEntity;
import com.zallerio.superschool.entity.GetCustomDiscountEntity;
import com.zallerio.superschool.entity.TrackidRecordDetailEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.MyGridView;
import com.zallerio.superschool.util.MyImageViewDialogUtil;
import com.zallerio.superschool.util.MyListView;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.SFPopupWindow;
import com.zallerio.superschool.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Overrides the initView and initData hooks of Screen. Each network call goes through HttpManager
 * with a listener whose onNext updates the screen. Each listener treats getSuccess() equal to 1 as
 * success and otherwise shows getMsg() as a toast.
 */
public class ClientFollowDetailActivity extends Screen {


    @BindView(R.id.relative_common_detail_title_bar_back)
    RelativeLayout relativeLayoutBack;
    @BindView(R.id.text_view_common_client_detail_change)
    TextView textViewCommonClientDetailChange;
    @BindView(R.id.text_view_common_client_detail_title)
    TextView textViewCommonClientDetailTitle;
    @BindView(R.id.text_view_client_follow_add_time_activity)
    TextView textViewClientFollowAddTimeActivity;
    @BindView(R.id.text_view_follow_type_activity)
    TextView textViewFollowTypeActivity;
    @BindView(R.id.text_view_follow_people_activity)
    TextView textViewFollowPeopleActivity;
    @BindView(R.id.text_view_follow_client_activity)
    TextView textViewFollowClientActivity;
    @BindView(R.id.text_view_follow_sale_chance_activity)
    TextView textViewFollowSaleChanceActivity;
    @BindView(R.id.text_view_follow_date_activity)
    TextView textViewFollowDateActivity;
    @BindView(R.id.text_view_follow_forward_reminder_time_activity)
    TextView textViewFollowForwardReminderTimeActivity;
    @BindView(R.id.text_view_follow_next_time_activity)
    TextView textViewFollowNextTimeActivity;
    @BindView(R.id.text_view_follow_competent_response_activity)
    TextView textViewFollowCompetentResponseActivity;
    @BindView(R.id.text_view_follow_response_activity)
    TextView textViewFollowResponseActivity;
    @BindView(R.id.web_view_follow_content_activity)
    WebView webView;
    @BindView(R.id.grid_view_compat_image_detail)
    MyGridView gridViewCompatImageDetail;
    @BindView(R.id.relative_layout_company_name_detail)
    RelativeLayout relativeLayoutCompanyNameDetail;
    @BindView(R.id.text_view_company_name)
    TextView textViewCompanyName;//单位名称/患者信息
    @BindView(R.id.relative_layout_follow_state_detail)
    RelativeLayout relativeLayoutFollowState;
    @BindView(R.id.relative_follow_sale_chance)
    RelativeLayout relativeFollowSaleChance;
    @BindView(R.id.text_view_follow_state_activity)
    TextView textViewFollowStateActivity;
    @BindView(R.id.my_list_view_feed_back_follow_detail)
    MyListView myListViewFeedBackFollowDetail;
    @BindView(R.id.linear_layout_feedback_layout_follow_detail)
    LinearLayout linearLayoutFeedbackLayoutFollowDetail;
    @BindView(R.id.relative_follow_detail_person_back)
    RelativeLayout relativeFollowDetailPersonBack;
    @BindView(R.id.text_view_follow_remind_person)
    TextView textViewFollowRemindPerson;
    @BindView(R.id.edit_text_follow_detail_content_back)
    EditText editTextFollowDetailContentBack;
    @BindView(R.id.text_view_detail_follow_save)
    TextView textViewDetailFollowSave;
    /**
     * Anchor view for the reminder-person popup, which is shown at the bottom, centred
     * horizontally.
     */
    @BindView(R.id.relative_follow_remind_person_detail)
    RelativeLayout relativeLayoutRemindPersonDetail;
    @BindView(R.id.text_view_follow_detail_person_back)
    TextView textViewFollowDetailPersonBack;

    private Context context;
    /**
     * Record id read from App once in initView; it goes into the detail request and into
     * stringMD5sign.
     */
    private int followId;
    private String stringUserName;
    /**
     * Unhashed form of stringMD5sign, built from the user name and followId.
     */
    private String stringSign;
    /**
     * Hashed signature covering the user name and record id, sent with the detail and save-comment
     * requests.
     */
    private String stringMD5sign;
    /**
     * Hashed signature covering the user name only, sent with the account-list and discount
     * requests.
     */
    private String sign;
    /**
     * Filled by getDepartMember; each bean's selected flag is the only selection state, read by
     * the popup rows and the confirm button.
     */
    private List<MutiReminderPersonBean> nameList;
    private TextView textViewSure;
    private CommonNoHolderAdapter<MutiReminderPersonBean> commonAdapterMulti;
    private View pullView;
    private ListView listViewPull;
    private SFPopupWindow sfPopupWindowReminderPerson;
    /**
     * Comma-joined names rebuilt on every confirm in the popup; shown in
     * textViewFollowDetailPersonBack.
     */
    private String selectedReminderName;
    /**
     * Comma-joined user ids built alongside selectedReminderName; null until confirm is pressed,
     * and sent as is by onClickSave.
     */
    private String selectedReminderId;

    private CommonAdapter<TrackidRecordDetailEntity.ResultBean.TrackidCommentListBean> commonAdapterBackList;
    /**
     * Comments on the record, appended from the detail response and shown by setBackRecommendData.
     */
    private List<TrackidRecordDetailEntity.ResultBean.TrackidCommentListBean> backList;
    private WebSettings settings;
    /**
     * Image addresses from the detail response; the same list backs the grid adapter and the image
     * viewer, and is handed to App.
     */
    private List<String> imageList;
    /**
     * Raw HTML of the trace content, kept because the WebView shows it and the edit screen
     * receives it in place of a TextView's text.
     */
    private String stringContent;
    private LinearLayoutManager manager;
    /**
     * Customer id from the detail response; used by getCustomerDiscount and by the client-detail
     * navigation.
     */
    private int customeId;
    /**
     * Value of the "total" extra with "" appended, so a missing extra becomes the text "null".
     */
    private String stringIntent;
    private FollowDetailAdapter adapter;
    @BindView(R.id.text_common_client_intent)
    TextView textViewIntent;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_client_follow_detail_layout);
        textViewCommonClientDetailTitle.setText("跟踪记录详情");
        // Picks which rows are visible: in the first branch the company name row shows and the
        // follow state and sale chance rows are hidden, in the other the reverse. The detail
        // response fills all three either way.
        if (StringUtil.isTaiTan()){
            relativeLayoutFollowState.setVisibility(View.GONE);
            relativeLayoutCompanyNameDetail.setVisibility(View.VISIBLE);
            relativeFollowSaleChance.setVisibility(View.GONE);
        }else {
            relativeLayoutFollowState.setVisibility(View.VISIBLE);
            relativeLayoutCompanyNameDetail.setVisibility(View.GONE);
            relativeFollowSaleChance.setVisibility(View.VISIBLE);
        }
        context = this;
        followId = App.getInstance().getFollowID();
        stringUserName = App.getInstance().getUserName(); //用户名
        // With user name u1 and followId 42 this gives "loginName=u1&id=42&key=sl", which is then
        // hashed and upper-cased.
        stringSign = "loginName=" + stringUserName + "&id=" + followId + "&key=sl";
        stringMD5sign = MD5Util.encrypt(stringSign).toUpperCase();
        // Same scheme without the id pair; the variable is reused for the hashed result on the
        // next line.
        sign = "loginName=" + stringUserName + "&" + "key=sl";
        sign = MD5Util.encrypt(sign).toUpperCase(); //MD5加密
        backList = new ArrayList<>();
        nameList = new ArrayList<>();
        imageList = new ArrayList<>();
        settings = webView.getSettings();
        // Zoom settings go through the cached settings object; the following calls fetch the same
        // WebSettings again through getSettings().
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        settings.setBuiltInZoomControls(true);
        webView.setWebChromeClient(new WebChromeClient());
        // JavaScript stays off, so the trace HTML is only rendered, not run.
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setDisplayZoomControls(false);
        // Wide viewport plus overview mode lays the page out at its own width and then scales it
        // down to the screen width.
        webView.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        webView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // Text is drawn at 300 percent of its normal size, which offsets the scaling down from
        // overview mode.
        settings.setTextZoom(300);
        manager = new LinearLayoutManager(context, LinearLayout.HORIZONTAL, false);
    }


    @Override
    protected void initData() {
        super.initData();
        // When offline neither request starts, so nameList stays empty and the reminder chooser
        // only shows its no-data toast.
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }
        // The two requests are independent and their responses can arrive in either order, so
        // nameList can still be empty while the detail is already shown.
        getDetailData();
        getDepartMember();
    }


    /**
     * Builds a new list adapter over backList each time it is called. Each row shows the comment's
     * add time, author and text.
     */
    public void setBackRecommendData() {
        commonAdapterBackList = new CommonAdapter<TrackidRecordDetailEntity.ResultBean.TrackidCommentListBean>(context, backList, R.layout
                .item_layout_detail_back_layout) {
            @Override
            public void setViewData(ViewHolder holder, TrackidRecordDetailEntity.ResultBean.TrackidCommentListBean t, int i) {
                TextView text_view_back_time = holder.getView(R.id.text_view_back_time);
                TextView text_view_back_person = holder.getView(R.id.text_view_back_person);
                TextView text_view_back_content = holder.getView(R.id.text_view_back_content);

                // Appending "" turns a null field into the text "null" rather than passing null
                // on.
                setTextViewShowText(text_view_back_time, t.getAddtime() + "");
                setTextViewShowText(text_view_back_person, t.getAdduser() + "");
                setTextViewShowText(text_view_back_content, t.getComment() + "");
            }
        };
        // The adapter wraps backList itself, so the rows reflect whatever backList holds at this
        // point.
        myListViewFeedBackFollowDetail.setAdapter(commonAdapterBackList);
        commonAdapterBackList.notifyDataSetChanged();
    }

    public void getDetailData() {
        GetTrackidRecordDetailApi getTrackidRecordDetailApi = new GetTrackidRecordDetailApi(new HttpOnNextListener<TrackidRecordDetailEntity>() {
            @Override
            public void onNext(TrackidRecordDetailEntity followDetailEntity) {
                // Any code other than 1 shows the server message and leaves every field as laid
                // out.
                if (followDetailEntity.getSuccess() != 1) {
                    App.showToast(followDetailEntity.getMsg());
                } else {
                    TrackidRecordDetailEntity.ResultBean result = followDetailEntity.getResult();
                    // Stored both here and in App; the intent button and getCustomerDiscount both
                    // rely on it, and that button is only wired up later in this same success
                    // branch.
                    customeId = result.getFk_customerID();
                    App.getInstance().saveClientID(customeId);
                    setTextViewShowText(textViewClientFollowAddTimeActivity, result.getEntry_date() + "");
                    setTextViewShowText(textViewFollowTypeActivity, result.getTrack_mode() + "");
                    setTextViewShowText(textViewFollowPeopleActivity, result.getTrack_people() + "");
                    setTextViewShowText(textViewFollowDateActivity, result.getTrack_date() + "");
                    setTextViewShowText(textViewFollowNextTimeActivity, result.getNext_trace_time() + "");
                    setTextViewShowText(textViewFollowCompetentResponseActivity, result.getCompetent_comment() + "");
                    setTextViewShowText(textViewFollowResponseActivity, result.getFeedback_comment() + "");
                    setTextViewShowText(textViewFollowClientActivity, result.getTrace_object() + "");
                    setTextViewShowText(textViewFollowForwardReminderTimeActivity, result.getRemind_time() + "");
                    setTextViewShowText(textViewCompanyName, result.getDisease_status() + "");
                    setTextViewShowText(textViewFollowRemindPerson, result.getRemark3() + "");
                    setTextViewShowText(textViewFollowSaleChanceActivity, result.getCustomertype() +"");
                    setTextViewShowText(textViewFollowStateActivity, result.getTrack_state() +"");
                    stringContent = result.getTrace_content();
                    // Images are replaced and the grid built only when the response has at least
                    // one; with none, imageList keeps its earlier content, which starts empty.
                    if (followDetailEntity.getResult().getImgList().size() != 0) {
                        imageList.clear();
                        for (int i = 0; i < followDetailEntity.getResult().getImgList().size(); i++) {
                            imageList.add(followDetailEntity.getResult().getImgList().get(i));
                        }
                        setImageListData();
                    }
                    // Passed to App even when empty.
                    App.getInstance().setImgListFollowDetail(imageList);
                    // A null base URL loads the HTML as a standalone document, so relative links
                    // in it have no base to resolve against.
                    webView.loadDataWithBaseURL(null, result.getTrace_content(), "text/html", "utf-8", null);
                    // The feedback section is shown only when there is at least one comment.
                    // Comments are appended to backList, which starts empty from initView.
                    if (followDetailEntity.getResult().getTrackidCommentList().size() > 0) {
                        linearLayoutFeedbackLayoutFollowDetail.setVisibility(View.VISIBLE);
                        for (int a = 0; a < followDetailEntity.getResult().getTrackidCommentList().size(); a++) {
                            TrackidRecordDetailEntity.ResultBean.TrackidCommentListBean trackidCommentListBean = followDetailEntity.getResult().getTrackidCommentList().get(a);
                            backList.add(trackidCommentListBean);
                        }
                        setBackRecommendData();
                    } else {
                        linearLayoutFeedbackLayoutFollowDetail.setVisibility(View.GONE);
                    }

                    // The intent button appears only when the "total" extra equals "total". A
                    // missing key gives "null" after the append, so the button keeps its layout
                    // visibility.
                    if (getIntent().getExtras() != null) {
                        Bundle bundle = getIntent().getExtras();
                        stringIntent = bundle.getString("total") + "";
                        if (stringIntent.equals("total")) {
                            textViewIntent.setVisibility(View.VISIBLE);
                            textViewIntent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Fetches the discount first; the client-detail screen is
                                    // opened only from that response.
                                    getCustomerDiscount();
                                }
                            });
                        }
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
            }
        }, this);
        // Sends the signature together with the user name and id it was computed from.
        getTrackidRecordDetailApi.setStringSign(stringMD5sign);
        getTrackidRecordDetailApi.setUsername(stringUserName);
        getTrackidRecordDetailApi.setFollowId(followId);
        HttpManager.getInstance().doHttpDeal(getTrackidRecordDetailApi);
    }


    @OnClick({R.id.relative_follow_detail_person_back})
    public void onClickChooseBack() {
        // Guards the popup: it opens only once the account list has returned at least one person.
        if (nameList.size() <= 0) {
            App.showToast("暂无数据");
            return;
        }
        pullMutiPop();
    }

    public void getDepartMember() {
        GetAccountsUserListApi getAccountsUserListApi = new GetAccountsUserListApi(new HttpOnNextListener<GetAccountsUserListEntity>() {
            @Override
            public void onNext(GetAccountsUserListEntity getAccountsUserListEntity) {
                if (getAccountsUserListEntity.getSuccess() != 1) {
                    App.showToast(getAccountsUserListEntity.getMsg());
                } else {
                    // Every account in the result becomes a bean with its real name and user id;
                    // beans start unselected and are appended to nameList.
                    for (int a = 0; a < getAccountsUserListEntity.getResult().getDs().size(); a++) {
                        MutiReminderPersonBean mutiReminderPersonBean = new MutiReminderPersonBean();
                        mutiReminderPersonBean.setName(getAccountsUserListEntity.getResult().getDs().get(a).getTruename());
                        mutiReminderPersonBean.setUserId(getAccountsUserListEntity.getResult().getDs().get(a).getUserid());
                        nameList.add(mutiReminderPersonBean);
                    }
                }
            }
        }, this);
        getAccountsUserListApi.setSign(sign);
        getAccountsUserListApi.setStringName(stringUserName);
        HttpManager.getInstance().doHttpDeal(getAccountsUserListApi);
    }

    @OnClick(R.id.text_view_detail_follow_save)
    public void onClickSave() {
        // Only an exactly empty field is rejected; any other text is sent as typed.
        if (editTextFollowDetailContentBack.getText().toString().equals("")) {
            App.showToast("回复内容不能为空");

        } else {
            String content = editTextFollowDetailContentBack.getText().toString();
            AddTrackRecordBackCommentApi addTrackRecordBackCommentApi = new AddTrackRecordBackCommentApi(new HttpOnNextListener<AddTrackRecordBackCommentEntity>() {
                @Override
                public void onNext(AddTrackRecordBackCommentEntity addTrackRecordBackCommentEntity) {
                    if (addTrackRecordBackCommentEntity.getSuccess() != 1) {
                        App.showToast(addTrackRecordBackCommentEntity.getMsg());
                    } else {
                        App.showToast(addTrackRecordBackCommentEntity.getMsg());
                        // The screen closes on success, so the new comment is not added to the
                        // list shown here.
                        finish();
                    }
                }
            }, this);
            // Reads the id from App again; it is the same value followId got in initView.
            addTrackRecordBackCommentApi.setId(App.getInstance().getFollowID());
            addTrackRecordBackCommentApi.setSign(stringMD5sign);
            addTrackRecordBackCommentApi.setUserids(selectedReminderId);
            addTrackRecordBackCommentApi.setUsername(stringUserName);
            addTrackRecordBackCommentApi.setContent(content);
            HttpManager.getInstance().doHttpDeal(addTrackRecordBackCommentApi);
        }
    }

    @OnClick({R.id.relative_common_detail_title_bar_back, R.id.text_view_common_client_detail_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_common_detail_title_bar_back:
                finish();
                break;
            case R.id.text_view_common_client_detail_change:
                // Copies the displayed texts into named extras for the edit screen. Fields the
                // detail response has not yet filled carry whatever the layout held.
                Intent intent = new Intent(this, ClientChangeFollowActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("AddTime", textViewClientFollowAddTimeActivity.getText().toString());
                bundle.putString("FollowType", textViewFollowTypeActivity.getText().toString());
                bundle.putString("FollowPeople", textViewFollowPeopleActivity.getText().toString());
                bundle.putString("FollowObject", textViewFollowClientActivity.getText().toString());
                bundle.putString("FollowDate", textViewFollowDateActivity.getText().toString());
                bundle.putString("FollowNextTime", textViewFollowNextTimeActivity.getText().toString());
                bundle.putString("FollowCompentResponse", textViewFollowCompetentResponseActivity.getText().toString());
                bundle.putString("FollowFeedBackResponse", textViewFollowResponseActivity.getText().toString());
                // Sends the raw HTML, since the content is shown in the WebView and has no
                // TextView to read.
                bundle.putString("FollowContent", stringContent);
                bundle.putString("FollowForwardTime", textViewFollowForwardReminderTimeActivity.getText().toString());
                bundle.putString("names", textViewFollowRemindPerson.getText().toString());
                bundle.putString("track_state", textViewFollowStateActivity.getText().toString());
                bundle.putString("company_name", textViewCompanyName.getText().toString());
                bundle.putString("sale_chance", textViewFollowSaleChanceActivity.getText().toString());
                intent.putExtras(bundle);
                startActivity(intent);
                // This screen closes after starting the edit screen, so returning from it does not
                // land here.
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Loading empty content and clearing history before destroy releases the loaded page.
            // Removing the WebView from its parent before destroy keeps a destroyed view out of
            // the layout.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            // Clearing the field makes the null check above skip the cleanup if onDestroy runs
            // again.
            webView = null;
        }
        super.onDestroy();
    }

    public void pullMutiPop() {
        // Acts as a toggle: a visible popup is dismissed; otherwise a new popup with a fresh view
        // and adapter is built.
        if (sfPopupWindowReminderPerson != null && sfPopupWindowReminderPerson.isShowing()) {
            sfPopupWindowReminderPerson.dismiss();
        } else {
            pullView = LayoutInflater.from(context).inflate(R.layout.pull_layout, null);
            listViewPull = (ListView) pullView.findViewById(R.id.list_view_pull);
            textViewSure = (TextView) pullView.findViewById(R.id.text_view_pull_sure);
            // The adapter wraps nameList itself, so checked states survive closing and reopening
            // the popup because they live on the beans.
            commonAdapterMulti = new CommonNoHolderAdapter<MutiReminderPersonBean>(context, nameList, R.layout.item_pull_multi_choose_layout) {
                @Override
                public void setViewData(View convertView, MutiReminderPersonBean item, int position) {
                    TextView textView = (TextView) convertView.findViewById(R.id.text_view_pull_multi_name);
                    final CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.check_box_pull_multi);
                    // The checkbox is reset from the bean on every bind so a reused row never
                    // shows another person's state.
                    checkBox.setChecked(item.isSelected());
                    textView.setText(item.getName() + "");
                    checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Writes the new state back to the bean. The comma-joined name string
                            // built below stays local to this listener and is not stored.
                            item.setSelected(checkBox.isChecked());
                            String choice = "";
                            for (int a = 0; a < nameList.size(); a++) {
                                if (nameList.get(a).isSelected()) {
                                    if (!choice.isEmpty() && !choice.equals("")) {
                                        choice = choice + "," + nameList.get(a).getName();
                                    } else {
                                        choice = choice + nameList.get(a).getName();
                                    }
                                }
                            }

                        }
                    });
                }
            };
            textViewSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sfPopupWindowReminderPerson.dismiss();
                    // Both strings are reset before rebuilding, so each confirm replaces the
                    // previous choice. With persons A (id 5) and C (id 9) checked, this yields
                    // "5,9" and "A,C". With nobody checked, both are empty strings.
                    selectedReminderId = "";
                    selectedReminderName = "";
                    for (int a = 0; a < nameList.size(); a++) {
                        if (nameList.get(a).isSelected()) {
                            if (!selectedReminderName.isEmpty() && !selectedReminderName.equals("")) {
                                selectedReminderId = selectedReminderId + "," + nameList.get(a).getUserId();
                                selectedReminderName = selectedReminderName + "," + nameList.get(a).getName();
                            } else {
                                selectedReminderId = selectedReminderId + nameList.get(a).getUserId();
                                selectedReminderName = selectedReminderName + nameList.get(a).getName();
                            }
                        }
                    }
                    // Only the visible label and the two fields change here; the request is sent
                    // later by onClickSave.
                    textViewFollowDetailPersonBack.setText(selectedReminderName);//选择提醒人


                }
            });
            listViewPull.setAdapter(commonAdapterMulti);
            commonAdapterMulti.notifyDataSetChanged();
            sfPopupWindowReminderPerson = new SFPopupWindow(context);
            sfPopupWindowReminderPerson.setContentView(pullView);
            int heightScreen = context.getResources().getDisplayMetrics().heightPixels;
            // Integer math gives one third of the screen height, for example 1920 pixels gives
            // 640.
            int popupWindowHeight = heightScreen * 1 / 3;
            sfPopupWindowReminderPerson.setHeight(popupWindowHeight);
            sfPopupWindowReminderPerson.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            sfPopupWindowReminderPerson.setAnimationStyle(R.style.AnimationPreview);
            sfPopupWindowReminderPerson.update();
            // The popup is not focusable and outside touches are not passed to it, so the page
            // behind stays usable while it is open.
            sfPopupWindowReminderPerson.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            sfPopupWindowReminderPerson.setTouchable(true);
            sfPopupWindowReminderPerson.setOutsideTouchable(false);
            sfPopupWindowReminderPerson.setFocusable(false);
            sfPopupWindowReminderPerson.showAtLocation(relativeLayoutRemindPersonDetail, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // An ACTION_OUTSIDE event dismisses the popup and is consumed; every other event
            // returns false and goes on to the popup.
            sfPopupWindowReminderPerson.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        sfPopupWindowReminderPerson.dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }
    }


    public void getCustomerDiscount() {
        GetCustomDiscountApi getCustomDiscountApi = new GetCustomDiscountApi(new HttpOnNextListener<GetCustomDiscountEntity>() {
            @Override
            public void onNext(GetCustomDiscountEntity getCustomDiscountEntity) throws JSONException {
                // On success the discount result is stored in App before navigating, so it is in
                // place when the client-detail screen starts.
                if (getCustomDiscountEntity.getSuccess() == 1) {
                    App.getInstance().saveClientDiscountNumber(getCustomDiscountEntity.getResult());
                    ClientDetailActivity.getIntentToClientDetail(ClientFollowDetailActivity.this, customeId);
                } else {
                    App.showToast(getCustomDiscountEntity.getMsg());
                }
            }
        }, this);
        getCustomDiscountApi.setUsername(stringUserName);
        getCustomDiscountApi.setSign(sign);
        // The customer id from the detail response is sent through setUserId.
        getCustomDiscountApi.setUserId(customeId);
        HttpManager.getInstance().doHttpDeal(getCustomDiscountApi);
    }

    public void setImageListData() {
        // Each grid cell loads its address with Glide, caching on disk and in memory, and shows
        // the error picture if loading fails.
        CommonAdapter<String> imageListAdapter = new CommonAdapter<String>(context, imageList, R.layout.item_compact_image_layout) {
            @Override
            public void setViewData(ViewHolder holder, String s, int i) {
                ImageView imageView = holder.getView(R.id.image_view_item_grid_view);
                Glide.with(ClientFollowDetailActivity.this.context).load(s).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).error(R.mipmap.error_picture).into(imageView);
            }
        };
        gridViewCompatImageDetail.setAdapter(imageListAdapter);
        imageListAdapter.notifyDataSetChanged();
        gridViewCompatImageDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the viewer with the full image list and the tapped position, so it starts
                // at that image.
                new MyImageViewDialogUtil(ClientFollowDetailActivity.this.context, imageList, position);
            }
        });
    }
}
