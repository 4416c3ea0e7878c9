/*
 * Displays one follow-up record and its reply thread, and lets the user post a reply that can
 * notify chosen colleagues. initView sets up the layout, picks which rows show from
 * StringUtil.isTaiTan(), and builds two request signatures from the follow id and user name held
 * by App. initData then sends the detail request and the colleague-list request. The detail
 * response fills the text rows, the web view and the reply list, while the colleague list feeds
 * nameList, whose selection flags the popup picker edits. Confirming the picker sets
 * selectedReminderId, which the save click sends along with the reply text.
 */
package com.zallerio.superschool.pushactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.MainActivity;
import com.zallerio.superschool.activity.client.ClientChangeFollowActivity;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.CommonNoHolderAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.AddTrackRecordBackCommentApi;
import com.zallerio.superschool.api.GetAccountsUserListApi;
import com.zallerio.superschool.api.GetTrackidRecordDetailApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.bean.MutiReminderPersonBean;
import com.zallerio.superschool.entity.AddTrackRecordBackCommentEntity;
import com.zallerio.superschool.entity.GetAccountsUserListEntity;
import com.zallerio.superschool.entity.TrackidRecordDetailEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.MyListView;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.SFPopupWindow;
import com.zallerio.superschool.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides the initView and initData hooks of Screen. The text rows serve two purposes: they
 * display the record, and the edit button copies their current text into the edit screen's extras.
 */
public class PushFollowDetailActivity extends Screen {
    /**
     * Reply section container. It is visible only when the detail response carries at least one
     * reply, and it is also the anchor view the reminder popup is shown against.
     */
    @BindView(R.id.linear_layout_feedback_layout_follow_detail)
    LinearLayout linearLayoutFeedbackLayoutFollowDetail;
    @BindView(R.id.relative_common_detail_title_bar_back)
    RelativeLayout relativeLayoutBack;
    @BindView(R.id.text_view_common_client_detail_back)
    TextView textViewCommonClientDetailBack;
    @BindView(R.id.text_view_common_client_detail_title)
    TextView textViewCommonClientDetailTitle;
    @BindView(R.id.text_view_common_client_detail_change)
    TextView textViewCommonClientDetailChange;
    @BindView(R.id.text_view_client_follow_add_time_activity)
    TextView textViewClientFollowAddTimeActivity;
    @BindView(R.id.text_view_client_follow_add_time_activity_left)
    TextView textViewClientFollowAddTimeActivityLeft;
    @BindView(R.id.text_view_follow_type_activity)
    TextView textViewFollowTypeActivity;
    @BindView(R.id.text_view_follow_type_activity_left)
    TextView textViewFollowTypeActivityLeft;
    @BindView(R.id.text_view_follow_people_activity)
    TextView textViewFollowPeopleActivity;
    @BindView(R.id.text_view_follow_people_activity_left)
    TextView textViewFollowPeopleActivityLeft;
    @BindView(R.id.text_view_follow_date_activity)
    TextView textViewFollowDateActivity;
    @BindView(R.id.text_view_follow_date_activity_left)
    TextView textViewFollowDateActivityLeft;
    @BindView(R.id.text_view_follow_next_time_activity)
    TextView textViewFollowNextTimeActivity;
    @BindView(R.id.text_view_follow_next_time_activity_left)
    TextView textViewFollowNextTimeActivityLeft;
    @BindView(R.id.text_view_follow_competent_response_activity)
    TextView textViewFollowCompetentResponseActivity;
    @BindView(R.id.text_view_follow_competent_response_activity_left)
    TextView textViewFollowCompetentResponseActivityLeft;
    @BindView(R.id.text_view_follow_response_activity)
    TextView textViewFollowResponseActivity;
    @BindView(R.id.text_view_follow_response_activity_left)
    TextView textViewFollowResponseActivityLeft;
    @BindView(R.id.text_view_follow_client_activity)
    TextView textViewFollowClientActivity;
    @BindView(R.id.text_view_follow_client_activity_left)
    TextView textViewFollowClientActivityLeft;
    @BindView(R.id.text_view_follow_forward_reminder_time_activity)
    TextView textViewFollowForwardReminderTimeActivity;
    @BindView(R.id.text_view_follow_forward_reminder_time_activity_left)
    TextView textViewFollowForwardReminderTimeActivityLeft;
    @BindView(R.id.text_view_follow_sale_chance_activity)
    TextView textViewFollowSaleChanceActivity;
    @BindView(R.id.text_view_follow_state_activity)
    TextView textViewFollowStateActivity;
    @BindView(R.id.text_view_follow_state_activity_left)
    TextView textViewFollowStateActivityLeft;
    @BindView(R.id.text_view_follow_remind_person)
    TextView textViewFollowRemindPerson;
    @BindView(R.id.text_view_follow_remind_person_left)
    TextView textViewFollowRemindPersonLeft;
    @BindView(R.id.text_view_company_name)
    TextView textViewCompanyName;
    @BindView(R.id.text_view_follow_content_activity_left)
    TextView textViewFollowContentActivityLeft;


    @BindView(R.id.text_view_detail_follow_save)
    TextView textViewDetailFollowSave;
    @BindView(R.id.relative_layout_company_name_detail)
    RelativeLayout relativeLayoutCompanyNameDetail;
    @BindView(R.id.relative_layout_follow_state_detail)
    RelativeLayout relativeLayoutFollowState;
    @BindView(R.id.relative_follow_sale_chance)
    RelativeLayout relativeFollowSaleChance;
    @BindView(R.id.relative_follow_remind_person_detail)
    RelativeLayout relativeLayoutRemindPersonDetail;


    @BindView(R.id.web_view_follow_content_activity)
    WebView webView;
    @BindView(R.id.my_list_view_feed_back_follow_detail)
    MyListView myListViewFeedBackFollowDetail;

    @BindView(R.id.relative_follow_detail_person_back)
    RelativeLayout relativeFollowDetailPersonBack;
    @BindView(R.id.text_view_follow_detail_person_back)
    TextView textViewFollowDetailPersonBack;



    /**
     * Adapter over backList, created only once the detail response arrives; each row shows a
     * reply's time, author and comment.
     */
    private CommonAdapter<TrackidRecordDetailEntity.ResultBean.TrackidCommentListBean> commonAdapterBackList;

    /**
     * Adapter for the picker popup, rebuilt every time the popup opens but always over the same
     * nameList, so checkbox states carry over between openings.
     */
    private CommonNoHolderAdapter<MutiReminderPersonBean> commonAdapterMulti;
    /**
     * Colleagues from the account-list response, in server order. Each bean's selected flag is the
     * picker's state, and the flags are read back only when the confirm button builds
     * selectedReminderId.
     */
    private List<MutiReminderPersonBean> nameList;

    /**
     * Follow record id read from App in initView; it goes into stringSign and into the detail
     * request.
     */
    private int followId;
    private String stringUserName;
    /**
     * Plain text that is MD5-hashed and upper-cased into stringMD5sign. That hash is sent by both
     * the detail request and the reply save.
     */
    private String stringSign;
    private String stringMD5sign;
    private Context context;

    private List<TrackidRecordDetailEntity.ResultBean.TrackidCommentListBean> backList;


    /**
     * Signature over the user name and key only, without the record id; used only by the
     * colleague-list request.
     */
    private String sign;

    /**
     * HTML body of the record as returned by the server. It is loaded into the web view and passed
     * unchanged to the edit screen.
     */
    private String stringContent;
    private WebSettings settings;

    @BindView(R.id.edit_text_follow_detail_content_back)
    EditText editTextFollowDetailBack;

    private String remark3Names;

    @BindView(R.id.text_common_client_intent)
    TextView textCommonClientIntent;

    /**
     * Comma-joined user ids and names of the colleagues ticked in the picker, in nameList order.
     * Both are rebuilt from scratch each time the confirm button is tapped.
     */
    private String selectedReminderId;
    private String selectedReminderName;

    /**
     * Confirm button inside the picker popup, reassigned whenever the popup view is inflated.
     */
    private TextView textViewSure;

    /**
     * Sets the layout, configures row visibility and the web view, and prepares the identity
     * values every request below uses. context is assigned here, and initData's connectivity check
     * reads it.
     */
    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_client_follow_detail_layout);

        textViewCommonClientDetailTitle.setText("跟踪记录详情");

        // Two layouts share this screen. When isTaiTan() is true, the intent-state and
        // sales-chance rows are hidden and the condition row is shown; otherwise the reverse.
        if (StringUtil.isTaiTan()) {
            // 不需要的控件：意向状态
            relativeLayoutFollowState.setVisibility(View.GONE);

            // 新增需要的控件 疾病状况
            relativeLayoutCompanyNameDetail.setVisibility(View.VISIBLE);

            // 不显示销售机会
            relativeFollowSaleChance.setVisibility(View.GONE);
        } else {
            // 其他行业显示意向状态
            relativeLayoutFollowState.setVisibility(View.VISIBLE);

            // 其他行业显示销售机会
            relativeFollowSaleChance.setVisibility(View.VISIBLE);

            // 其他行业隐藏疾病状况
            relativeLayoutCompanyNameDetail.setVisibility(View.GONE);
        }

        // Both values come from the App singleton, so this screen shows whichever follow id was
        // stored there before it started.
        followId = App.getInstance().getFollowID();
        stringUserName = App.getInstance().getUserName();
        // Worked example: for user name alice and follow id 42, the text begins
        // loginName=alice&id=42&key= and the key part follows. MD5Util's digest is then
        // upper-cased, so changing the parameter order or the case changes the signature every
        // request carries.
        stringSign = "loginName=" + stringUserName + "&id=" + followId + "&key=your_sign_key";
        stringMD5sign = MD5Util.encrypt(stringSign).toUpperCase();
        // Same scheme without the id parameter, so this value depends only on the user name.
        sign = MD5Util.encrypt("loginName=" + stringUserName + "&key=your_sign_key").toUpperCase();
        // backList starts empty and only grows; each detail response appends its replies to it.
        backList = new ArrayList<>();
        context = this;

        nameList = new ArrayList<>();

        // Web view setup for the HTML record body. Wide viewport plus overview mode fits the page
        // to the screen width, and pinch zoom stays on while the on-screen zoom buttons are
        // hidden. setTextZoom(300) draws text at three times its normal size.
        settings = webView.getSettings();
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        settings.setBuiltInZoomControls(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        settings.setTextZoom(300);

    }

    @Override
    protected void initData() {
        super.initData();

        // Without a connection neither request is sent. The fields stay blank and nameList stays
        // empty, so the picker button only shows its no-data toast.
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }


        // The two requests are independent and their responses may arrive in either order; each
        // writes only its own fields.
        getDetailData();
        getDepartMember();
    }


    /**
     * 获取详情接口
     */
    public void getDetailData() {
        // Response handler for the record detail. A success code other than 1 shows the server
        // message and leaves the screen unfilled.
        HttpOnNextListener<TrackidRecordDetailEntity> httpOnNextListener = new HttpOnNextListener<TrackidRecordDetailEntity>() {
            @Override
            public void onNext(TrackidRecordDetailEntity trackidRecordDetailEntity) {

                if (trackidRecordDetailEntity.getSuccess() != 1) {
                    App.showToast(trackidRecordDetailEntity.getMsg());
                    return;
                }
                TrackidRecordDetailEntity.ResultBean resultBean = trackidRecordDetailEntity.getResult();
                stringContent = resultBean.getTrace_content();
                // With a null base URL the HTML loads as if from about:blank, so relative links
                // inside it have no real base to resolve against.
                webView.loadDataWithBaseURL(null, stringContent, "text/html", "utf-8", null);
                // Image list and customer id are stored on the App singleton, which outlives this
                // activity; this activity finishes when editing starts or after a reply is saved.
                App.getInstance().setImgListFollowDetail(resultBean.getImgList());
                App.getInstance().saveClientID(resultBean.getFk_customerID());
                // String concatenation turns a null field into the literal text "null", which
                // shows, and is passed on to the edit screen, as an empty field.
                setTextViewShowText(textViewClientFollowAddTimeActivity, "" + resultBean.getEntry_date());
                setTextViewShowText(textViewFollowTypeActivity, "" + resultBean.getTrack_mode());
                setTextViewShowText(textViewFollowPeopleActivity, "" + resultBean.getTrack_people());
                setTextViewShowText(textViewFollowDateActivity, "" + resultBean.getTrack_date());
                setTextViewShowText(textViewFollowNextTimeActivity, "" + resultBean.getNext_trace_time());
                setTextViewShowText(textViewFollowCompetentResponseActivity, "" + resultBean.getCompetent_comment());
                setTextViewShowText(textViewFollowResponseActivity, "" + resultBean.getFeedback_comment());
                setTextViewShowText(textViewFollowClientActivity, "" + resultBean.getTrace_object());
                setTextViewShowText(textViewFollowForwardReminderTimeActivity, "" + resultBean.getRemind_time());
                setTextViewShowText(textViewCompanyName, "" + resultBean.getDisease_status());
                setTextViewShowText(textViewFollowRemindPerson, "" + resultBean.getRemark3());
                setTextViewShowText(textViewFollowSaleChanceActivity, "" + resultBean.getCustomertype());
                setTextViewShowText(textViewFollowStateActivity, "" + resultBean.getTrack_state());

                // An empty reply list hides the whole reply section. Otherwise every reply is
                // appended to backList in server order and the list adapter is built.
                if (trackidRecordDetailEntity.getResult().getTrackidCommentList().size() > 0) {
                    linearLayoutFeedbackLayoutFollowDetail.setVisibility(View.VISIBLE);

                    for (int i = 0; i < trackidRecordDetailEntity.getResult().getTrackidCommentList().size(); i++) {
                        TrackidRecordDetailEntity.ResultBean.TrackidCommentListBean trackidCommentListBean = trackidRecordDetailEntity.getResult().getTrackidCommentList().get(i);
                        backList.add(trackidCommentListBean);
                    }
                    setBackRecommendData();

                } else {
                    linearLayoutFeedbackLayoutFollowDetail.setVisibility(View.GONE);
                }


            }

            // Network or parsing failures surface only as a toast of the exception message; no
            // field is reset.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
            }
        };

        GetTrackidRecordDetailApi getTrackidRecordDetailApi = new GetTrackidRecordDetailApi(httpOnNextListener, this);
        getTrackidRecordDetailApi.setStringSign(stringMD5sign);
        getTrackidRecordDetailApi.setUsername(stringUserName);
        getTrackidRecordDetailApi.setFollowId(followId);
        HttpManager.getInstance().doHttpDeal(getTrackidRecordDetailApi);


    }


    /**
     * Back always opens MainActivity instead of returning to the previous screen, and finish is
     * not called here.
     */
    @OnClick({R.id.relative_common_detail_title_bar_back, R.id.text_view_common_client_detail_change})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.relative_common_detail_title_bar_back:

                intent = new Intent(PushFollowDetailActivity.this, MainActivity.class);
                startActivity(intent);
                break;
            // Edit copies each row's displayed text, not the response object, so each key holds
            // whatever setTextViewShowText put on screen. FollowContent alone comes from
            // stringContent, which is still null if the detail response has not arrived. This
            // activity finishes after starting the edit screen.
            case R.id.text_view_common_client_detail_change:

                intent = new Intent(PushFollowDetailActivity.this, ClientChangeFollowActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("AddTime", textViewClientFollowAddTimeActivity.getText().toString());
                bundle.putString("FollowType", textViewFollowTypeActivity.getText().toString());
                bundle.putString("FollowPeople", textViewFollowPeopleActivity.getText().toString());
                bundle.putString("FollowObject", textViewFollowClientActivity.getText().toString());
                bundle.putString("FollowDate", textViewFollowDateActivity.getText().toString());
                bundle.putString("FollowNextTime", textViewFollowNextTimeActivity.getText().toString());
                bundle.putString("FollowCompentResponse", textViewFollowCompetentResponseActivity.getText().toString());
                bundle.putString("FollowFeedBackResponse", textViewFollowResponseActivity.getText().toString());
                bundle.putString("FollowContent", stringContent);
                bundle.putString("FollowForwardTime", textViewFollowForwardReminderTimeActivity.getText().toString());
                // 增加提醒人
                bundle.putString("names", textViewFollowRemindPerson.getText().toString());
                bundle.putString("track_state", textViewFollowStateActivity.getText().toString());
                // 疾病状况
                bundle.putString("company_name", textViewCompanyName.getText().toString());
                bundle.putString("sale_chance", textViewFollowSaleChanceActivity.getText().toString());
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                break;
        }

    }

    /**
     * Builds a fresh adapter over backList and attaches it to the list; it is called after the
     * replies have been appended.
     */
    public void setBackRecommendData() {
        commonAdapterBackList = new CommonAdapter<TrackidRecordDetailEntity.ResultBean.TrackidCommentListBean>(context, backList, R.layout.item_layout_detail_back_layout) {
            @Override
            public void setViewData(ViewHolder viewHolder, TrackidRecordDetailEntity.ResultBean.TrackidCommentListBean item, int position) {
                TextView textViewBackTime = (TextView) viewHolder.getView(R.id.text_view_back_time);
                TextView textViewBackPerson = (TextView) viewHolder.getView(R.id.text_view_back_person);
                TextView textViewBackContent = (TextView) viewHolder.getView(R.id.text_view_back_content);

                setTextViewShowText(textViewBackTime, "" + item.getAddtime());
                setTextViewShowText(textViewBackPerson, "" + item.getAdduser());
                setTextViewShowText(textViewBackContent, "" + item.getComment());

            }
        };
        myListViewFeedBackFollowDetail.setAdapter(commonAdapterBackList);
        commonAdapterBackList.notifyDataSetChanged();
    }


    /**
     * Loads the colleagues who can be picked as reminder recipients. This request is signed with
     * sign, not stringMD5sign.
     */
    public void getDepartMember() {
        HttpOnNextListener<GetAccountsUserListEntity> httpOnNextListener = new HttpOnNextListener<GetAccountsUserListEntity>() {
            @Override
            public void onNext(GetAccountsUserListEntity getAccountsUserListEntity) {
                if (getAccountsUserListEntity.getSuccess() != 1) {
                    App.showToast(getAccountsUserListEntity.getMsg());
                    return;
                }

                // Each entry in ds becomes one picker bean holding its true name and user id.
                // Entries are appended, so the picker shows them in server order.
                for (int i = 0; i < getAccountsUserListEntity.getResult().getDs().size(); i++) {
                    MutiReminderPersonBean mutiReminderPersonBean = new MutiReminderPersonBean();
                    mutiReminderPersonBean.setName(getAccountsUserListEntity.getResult().getDs().get(i).getTruename());
                    mutiReminderPersonBean.setUserId(getAccountsUserListEntity.getResult().getDs().get(i).getUserid());
                    nameList.add(mutiReminderPersonBean);
                }

            }
        };

        GetAccountsUserListApi getAccountsUserListApi = new GetAccountsUserListApi(httpOnNextListener, this);
        getAccountsUserListApi.setSign(sign);
        getAccountsUserListApi.setStringName(stringUserName);
        HttpManager.getInstance().doHttpDeal(getAccountsUserListApi);
    }

    /**
     * Reminder picker button: nothing opens until the colleague list has loaded at least one
     * entry.
     */
    @OnClick(R.id.relative_follow_detail_person_back)
    public void onClickChooseBack() {
        if (nameList.size() <= 0) {
            App.showToast("暂无数据");
            return;
        }
        pullMutiPop();


    }

    /**
     * 多选pop
     */
    private SFPopupWindow sfPopupWindowReminderPerson;


    private View pullView;
    private ListView listViewPull;


    /**
     * Toggles the picker popup. If it is showing, the tap closes it; otherwise a new view, adapter
     * and popup are built. Selection flags survive across openings because they live on the
     * nameList beans, not in the views.
     */
    public void pullMutiPop() {
        if (sfPopupWindowReminderPerson != null && sfPopupWindowReminderPerson.isShowing()) { // 如果pop展示出来  点击后消失
            sfPopupWindowReminderPerson.dismiss();
        } else {
            pullView = LayoutInflater.from(context).inflate(R.layout.pull_layout, null);
            listViewPull = pullView.findViewById(R.id.list_view_pull);
            textViewSure = pullView.findViewById(R.id.text_view_pull_sure);

            commonAdapterMulti = new CommonNoHolderAdapter<MutiReminderPersonBean>(context, nameList, R.layout.item_pull_multi_choose_layout) {
                @Override
                public void setViewData(View itemView, MutiReminderPersonBean item, int position) {
                    TextView textViewName = (TextView) itemView.findViewById(R.id.text_view_pull_multi_name);
                    CheckBox checkBox = (CheckBox) itemView.findViewById(R.id.check_box_pull_multi);
                    // The checkbox is set from the bean on every bind, so a row always reflects
                    // its bean's flag. The click handler writes the new state back to that same
                    // bean.
                    checkBox.setChecked(item.isSelected());
                    textViewName.setText("" + item.getName());
                    checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            item.setSelected(checkBox.isChecked());

                            String names = "";
                            for (int i = 0; i < nameList.size(); i++) {
                                if (nameList.get(i).isSelected()) {
                                    if (names.isEmpty() || names.equals("")) {
                                        names = names + nameList.get(i).getName();

                                    } else {
                                        names = names + "," + nameList.get(i).getName();
                                    }
                                }

                            }

                        }
                    });
                }
            };

            // Confirm closes the popup and rebuilds the id and name strings from every ticked
            // bean. Example: ticking user A (id 3) and user B (id 7) gives selectedReminderId 3,7
            // and selectedReminderName A,B; ticking none gives two empty strings.
            textViewSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sfPopupWindowReminderPerson.dismiss();


                    selectedReminderId = "";
                    selectedReminderName = "";
                    for (int i = 0; i < nameList.size(); i++) {
                        if (nameList.get(i).isSelected()) {
                            // The separator choice is made from the name string alone, so the id
                            // string gets a comma exactly when the name string does.
                            if (selectedReminderName.isEmpty() || selectedReminderName.equals("")) {
                                selectedReminderId = selectedReminderId + nameList.get(i).getUserId();
                                selectedReminderName = selectedReminderName + nameList.get(i).getName();
                            } else {
                                selectedReminderId = selectedReminderId + "," + nameList.get(i).getUserId();
                                selectedReminderName = selectedReminderName + "," + nameList.get(i).getName();
                            }

                        }
                    }
                    // Only the names are displayed; the ids stay in selectedReminderId for the
                    // save request.
                    textViewFollowDetailPersonBack.setText(selectedReminderName);


                }

            });
            listViewPull.setAdapter(commonAdapterMulti);
            commonAdapterMulti.notifyDataSetChanged();

            // A new popup replaces the field on each opening, so the toggle check above only ever
            // sees the most recent one.
            sfPopupWindowReminderPerson = new SFPopupWindow(context);
            sfPopupWindowReminderPerson.setContentView(pullView);

            // Height is one third of the screen height in pixels, using integer math: a 1920-pixel
            // display gives 640, and a 2000-pixel one gives 666.
            int height = context.getResources().getDisplayMetrics().heightPixels;
            sfPopupWindowReminderPerson.setHeight(height * 1 / 3);
            sfPopupWindowReminderPerson.setWidth(WindowManager.LayoutParams.MATCH_PARENT);

            sfPopupWindowReminderPerson.setAnimationStyle(R.style.AnimationPreview);
            sfPopupWindowReminderPerson.update();

            sfPopupWindowReminderPerson.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            sfPopupWindowReminderPerson.setTouchable(true);
            sfPopupWindowReminderPerson.setOutsideTouchable(false);
            sfPopupWindowReminderPerson.setFocusable(false);
            // The reply section supplies the window to attach to; the gravity places the popup at
            // the bottom centre with no offset.
            sfPopupWindowReminderPerson.showAtLocation(linearLayoutFeedbackLayoutFollowDetail, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // The interceptor closes the popup on an ACTION_OUTSIDE event and returns false for
            // every other event, so touches inside still reach the list and the confirm button.
            sfPopupWindowReminderPerson.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        sfPopupWindowReminderPerson.dismiss();
                        return true;
                    } else {
                        return false;
                    }
                }
            });


        }
    }


    /**
     * Sends the reply. On success it shows the server message, opens MainActivity and finishes; on
     * failure only the message is shown and the typed text stays in the box.
     */
    @OnClick(R.id.text_view_detail_follow_save)
    public void onClick() {

        // Only an exactly empty box is rejected; text made only of spaces is sent as typed.
        if (editTextFollowDetailBack.getText().toString().equals("")) {
            App.showToast("回复内容不能为空");
            return;
        }
        String stringBackContent = editTextFollowDetailBack.getText().toString();
        HttpOnNextListener<AddTrackRecordBackCommentEntity> httpOnNextListener = new HttpOnNextListener<AddTrackRecordBackCommentEntity>() {
            @Override
            public void onNext(AddTrackRecordBackCommentEntity addTrackRecordBackCommentEntity) {
                if(addTrackRecordBackCommentEntity.getSuccess()!=1){
                    App.showToast(addTrackRecordBackCommentEntity.getMsg());
                    return;
                }
                App.showToast(addTrackRecordBackCommentEntity.getMsg());
                Intent intent = new Intent(PushFollowDetailActivity.this, MainActivity.class);
                startActivity(intent);
                finish();


            }
        };
        AddTrackRecordBackCommentApi addTrackRecordBackCommentApi=new AddTrackRecordBackCommentApi(httpOnNextListener,PushFollowDetailActivity.this);
        // The id is read from App again rather than from followId. stringMD5sign was built from
        // followId, so the two agree only while App still holds the same id.
        addTrackRecordBackCommentApi.setId(App.getInstance().getFollowID());
        addTrackRecordBackCommentApi.setSign(stringMD5sign);
        // selectedReminderId is null until the picker's confirm button has been tapped at least
        // once, and an empty string after confirming with nothing ticked.
        addTrackRecordBackCommentApi.setUserids(selectedReminderId);
        addTrackRecordBackCommentApi.setUsername(stringUserName);
        addTrackRecordBackCommentApi.setContent(stringBackContent);
        HttpManager.getInstance().doHttpDeal(addTrackRecordBackCommentApi);
    }
}
