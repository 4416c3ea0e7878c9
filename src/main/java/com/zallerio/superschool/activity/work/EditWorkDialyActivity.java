/*
 * Lets the user edit an existing work-diary entry. initView fills the form from the launching
 * Intent's extras and shows the entry's HTML body in a WebView, initData loads the department
 * members into nameList, and the save button checks the times before posting the edit. Both
 * requests carry the same MD5 sign, which is built once from the login name. The record id is read
 * from the App singleton, not from the Intent. A successful save stores the id the server returns,
 * opens WorkDialyDetailActivity and closes this screen.
 */
package com.zallerio.superschool.activity.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Time;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.api.GetAccountsUserListApi;
import com.zallerio.superschool.api.GetEditWorkdiaryApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetAccountsUserListEntity;
import com.zallerio.superschool.entity.GetEditWorkdiaryEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.DateUtils;
import com.zallerio.superschool.util.SFPopupWindow;
import com.zallerio.superschool.util.StringUtil;
import com.zallerio.superschool.view.wheelview.WheelMainDate;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改个人工作日志
 */
public class EditWorkDialyActivity extends Screen {
    @BindView(R.id.text_view_edit_work_dialy_start_time)
    TextView textViewEditWorkDialyStartTime;
    @BindView(R.id.text_view_edit_work_dialy_end_time)
    TextView textViewEditWorkDialyEndTime;
    //提醒人
    @BindView(R.id.linear_layout_remind_person_edit)
    LinearLayout  linearLayoutRemindPerson;
    @BindView(R.id.text_view_add_work_remind_person_edit)
    TextView textViewRemindPerson;
    @BindView(R.id.web_view_dit_work_dialy_content_right)
    WebView webView;
    @BindView(R.id.edit_view_edit_work_dialy_compent_advice_right)
    EditText editViewEditWorkDialyCompentAdviceRight;
    @BindView(R.id.text_view_edit_work_dialy_save)
    TextView textViewEditWorkDialySave;
    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;
    private WheelMainDate wheelMainDate;
    private SFPopupWindow sfPopupWindowPeople;
    private ListView listViewSortPeople;
    private View popViewPeople;
    private WebSettings settings;
    private Context context;
    private Time time;
    private int year;
    private int month;
    private int day;
    private String userName;
    private String sign;
    private String MD5Sign;
    private List<GetAccountsUserListEntity.ResultBean.DsBean> nameList; //提醒人列表
    private String stringTitle;
    private String directorId;//接收是选择 提醒人 的id 便于提交
    private String content;
    private String stringNames;
    private String beginTime;
    private int id;
    private int isRemind;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_edit_work_dialy_layout);
        textViewCommonClientTitlePush.setText("修改工作日志");
        context = this;
        userName = App.getInstance().getUserName();
        id = App.getInstance().getWorkDialyRecoredID();
        // The sign is the MD5 of the "loginName=<user>&key=..." text. It is computed once here and
        // read by both getDepartMember and addWorkDialy, so it must be set before either request
        // is built.
        sign = "loginName=" + userName + "&key=YOUR_SIGN_KEY";
        MD5Sign = MD5Util.encrypt(sign);
        nameList = new ArrayList<>();
        // Time.month is zero-based, so January is stored as 0; monthDay is the day of the month
        // and starts at 1.
        time = new Time();
        time.setToNow();
        year = time.year;
        month = time.month;
        day = time.monthDay;
        // The launching Intent must carry extras, because a missing Bundle makes the next lines
        // throw; a missing key only yields a null string.
        Bundle extras = getIntent().getExtras();
        textViewEditWorkDialyStartTime.setText(extras.getString("startTime"));
        textViewEditWorkDialyEndTime.setText(extras.getString("endTime"));
        directorId = extras.getString("checkId");
        content = extras.getString("stringContent");
        stringNames = extras.getString("names");//提醒人 name
        textViewRemindPerson.setText(stringNames);
        editViewEditWorkDialyCompentAdviceRight.setText(extras.getString("backCommend"));
        // Puts the cursor after the existing comment so that new typing adds to it instead of
        // starting at the front.
        if (StringUtil.isNotEmpty(extras.getString("backCommend"))){
            editViewEditWorkDialyCompentAdviceRight.setSelection(extras.getString("backCommend").length());
        }
        settings = webView.getSettings();
        //设置WebView详细属性
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        //启用内置缩放
        settings.setBuiltInZoomControls(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        //隐藏缩放按钮
        webView.getSettings().setDisplayZoomControls(false);
        //设置WebView是否使用预览模式加载界面。
        webView.getSettings().setUseWideViewPort(true);
        // A wide viewport with overview mode scales the page to the view's width, and textZoom 300
        // then draws the text at three times its default size.
        webView.getSettings().setLoadWithOverviewMode(true);
        //设置字体大小
        settings.setTextZoom(300);
        // The body is loaded as a UTF-8 HTML string with no base URL, so relative links or images
        // inside it do not resolve against any site.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    @Override
    protected void initData() {
        super.initData();
        // The member list is fetched on each start and only ever appended to nameList, so calling
        // this more than once would add duplicate entries.
        getDepartMember();
    }

    /**
     * A single handler serves both time fields and the save button by switching on the clicked
     * view's id; the back bar has its own handler further down.
     */
    @OnClick({R.id.text_view_edit_work_dialy_start_time, R.id.text_view_edit_work_dialy_end_time, R.id.text_view_edit_work_dialy_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_view_edit_work_dialy_start_time:
                //选择开始时间
                setTime(textViewEditWorkDialyStartTime, "开始时间");
                break;
            case R.id.text_view_edit_work_dialy_end_time:
                //选择结束时间
                setTime(textViewEditWorkDialyEndTime, "结束时间");
                break;
            case R.id.text_view_edit_work_dialy_save:
                //保存，点击之后先判断开始时间，结束时间不能为空，
                String time_start= textViewEditWorkDialyStartTime.getText().toString();
                String time_end= textViewEditWorkDialyEndTime.getText().toString();
                String commend= editViewEditWorkDialyCompentAdviceRight.getText().toString();
                // The checks run in order and stop at the first failure. A blank field or the
                // "请选择" placeholder counts as unset, and a start/end pair for which
                // DateUtils.isDateOneBiggerDate returns true is rejected before any request is
                // sent.
                if (StringUtil.isEmpty(time_start) || time_start.equals("请选择")) {
                    App.showToast("请选择开始时间");
                } else if (StringUtil.isEmpty(time_end) || time_end.equals("请选择")) {
                    App.showToast("请选择结束时间");
                } else if (DateUtils.isDateOneBiggerDate(time_start, time_end)){
                    App.showToast("请填写正确的开始时间或结束时间");
                } else {
                    addWorkDialy(time_start,time_end,commend,directorId);
                }
                break;
        }
    }

    /*
    * 获取部门成员
    * */
    public void getDepartMember() {
        GetAccountsUserListApi getWorkDialyList = new GetAccountsUserListApi(new HttpOnNextListener<GetAccountsUserListEntity>() {
            @Override
            public void onNext(GetAccountsUserListEntity entity) {
                // Success is signalled by getSuccess() == 1. Any other value shows the server's
                // message and leaves nameList unchanged.
                if (entity.getSuccess() == 1) {
                    // Each returned member is appended in the order the server gives, and the list
                    // is never cleared here.
                    for (int i = 0; i < entity.getResult().getDs().size(); i++) {
                        GetAccountsUserListEntity.ResultBean.DsBean  dsBean = entity.getResult().getDs().get(i);
                        nameList.add(dsBean);
                    }
                } else {
                    App.showToast(entity.getMsg());
                }
            }
        }, this);
        getWorkDialyList.setSign(MD5Sign);
        getWorkDialyList.setStringName(userName);
        HttpManager.getInstance().doHttpDeal(getWorkDialyList);
    }
    /* 弹出时间选择框 */
    public void setTime(TextView textView, String timeName) {
        showBottoPopupWindow(textView, timeName);
    }
    /**返回键*/
    @OnClick({R.id.relative_layout_common_back_push})
    public void onClickBack() {
        finish();
    }
    /*编辑工作日志并提交*/
    public void addWorkDialy(String star_time, String end_time,String back_commend,String check_id) {
        GetEditWorkdiaryApi addWorkDialyApi = new GetEditWorkdiaryApi(new HttpOnNextListener<GetEditWorkdiaryEntity>() {
            @Override
            public void onNext(GetEditWorkdiaryEntity entity) {
                // The app reacts only when success == 1: it shows the message, opens the detail
                // screen, saves entity.getResult() as the current record id for later screens, and
                // finishes this screen. Other codes are ignored here.
                if (entity.getSuccess() == 1) {
                    App.showToast(entity.getMsg());
                    Intent intent = new Intent(EditWorkDialyActivity.this, WorkDialyDetailActivity.class);
                    startActivity(intent);
                    App.getInstance().saveWorkDialyRecoredID(entity.getResult());
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        }, this);
        addWorkDialyApi.setName(userName);
        addWorkDialyApi.setSign(MD5Sign);
        addWorkDialyApi.setEndTime(end_time);
        // The id is read again from the App singleton rather than taken from the id field that
        // initView filled; the two match unless a new id is saved in between.
        addWorkDialyApi.setId(App.getInstance().getWorkDialyRecoredID());
        addWorkDialyApi.setStartTime(star_time);
        // stringNames, the reminder names received in the Intent, is sent unchanged as remark2.
        addWorkDialyApi.setRemark2(stringNames);
        addWorkDialyApi.setRecommend(back_commend);
        HttpManager.getInstance().doHttpDeal(addWorkDialyApi);
    }
}
