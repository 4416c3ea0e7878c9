/*
 * Collects the fields of a new meeting entry for the current client and posts them to the server.
 * initView sets the layout and then runs setMD5, which builds the request signature from the login
 * name, fills in today's date and the inviter, and wires the attendance switch. The save button
 * then runs setSendData, which checks the required fields and sends a GetMeetingAddApi request
 * through HttpManager, closing the screen when the server reports success. The switch state lives
 * in isCheck and haveCome, and setSendData reads it when it builds the request.
 */
package com.zallerio.superschool.activity.client.meeting;

import android.content.Context;
import android.text.format.Time;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.api.GetMeetingAddApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetMeetingAddEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.StringUtil;
import com.zallerio.superschool.util.TimeSetUtil;

import org.json.JSONException;

public class MeetingAddActivity extends Screen {

    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;
    @BindView(R.id.text_view_meeting_time)
    TextView textViewMeetingTime;
    @BindView(R.id.text_view_inviter)
    TextView textViewInviter;
    @BindView(R.id.edit_text_invited)
    EditText editTextInvited;
    @BindView(R.id.edit_text_meeting_theme)
    EditText editTextMeetingTheme;
    @BindView(R.id.switch_is_reminder_add_follow)
    TextView switchIsReminderAddFollow;
    @BindView(R.id.edit_text_meeting_address)
    EditText editTextMeetingAddress;
    @BindView(R.id.edit_text_meeting_reason)
    EditText editTextMeetingReason;
    @BindView(R.id.edit_text_meeting_response)
    EditText editTextMeetingResponse;
    @BindView(R.id.edit_text_meeting_remark)
    EditText editTextMeetingRemark;
    @BindView(R.id.text_view_meeting_save)
    TextView textViewMeetingSave;
    @BindView(R.id.edit_text_meeting_type)
    EditText editTextMeetingType;

    private Context context;

    /**
     * The signature is the text loginName=<name>&key=sl passed through MD5Util.encrypt and
     * upper-cased. It is computed once in setMD5 and reused for every request from this screen.
     */
    private String stringUserName;
    private String stringSign;
    private String md5Sign;
    /**
     * haveCome is the attendance value sent as at_info. It stays null until the switch is first
     * tapped, and after that each tap alternates it between the two marker strings in step with
     * isCheck.
     */
    private String haveCome;
    private boolean isCheck = false;
    /**
     * Today's date as read in setMD5. Time gives month zero-based, so March arrives as 2, and it
     * is handed to TimeSetUtil unchanged.
     */
    private Time time;
    private int year;
    private int month;
    private int day;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_meeting_add);
        // setMD5 writes into views from the layout, so it must run after setContentView.
        setMD5();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    public void setMD5() {
        context = this;
        textViewCommonClientTitlePush.setText("添加参会信息");
        stringUserName = App.getInstance().getUserName();
        stringSign = "loginName=" + stringUserName + "&key=sl";
        // For example, user name li gives the input loginName=li&key=sl, and the hashed result is
        // upper-cased before being sent.
        md5Sign = MD5Util.encrypt(stringSign).toUpperCase();
        time = new Time();
        time.setToNow();
        //初始化时间
        year = time.year;
        month = time.month;
        day = time.monthDay;
        TimeSetUtil.setTimeType(year, month, day, textViewMeetingTime);
        //初始化邀请人
        textViewInviter.setText(App.getInstance().getUserNameNotExcludeOther());

        // The switch listener is attached only when the device is online at this point. Offline,
        // only the toast is shown, taps on the switch change nothing, and haveCome stays null.
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
        } else {
            switchIsReminderAddFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isCheck holds the state before the tap, so false means this tap turns the
                    // switch on. The flip after the branch keeps isCheck matching the image just
                    // shown.
                    if (isCheck == false) {
                        switchIsReminderAddFollow.setBackgroundResource(R.mipmap.turn_on);
                        haveCome = "是";
                    } else {
                        switchIsReminderAddFollow.setBackgroundResource(R.mipmap.turn_off);
                        haveCome = "否";
                    }
                    isCheck = !isCheck;
                }
            });
        }
    }

    /**
     * Every field is read at save time, so edits made up to the tap are included. Only date,
     * address and reason are required, checked in that order; the first one missing shows a toast
     * and returns without sending. Theme, type, invitee, response and remark may go out as empty
     * strings.
     */
    public void setSendData() {
        String stringMeetingRemark = editTextMeetingRemark.getText().toString();
        String stringInvited = editTextInvited.getText().toString();
        String stringMeetingAddress = editTextMeetingAddress.getText().toString();
        String stringMeetingTheme = editTextMeetingTheme.getText().toString();
        String stringMeetingType = editTextMeetingType.getText().toString();
        String stringMeetingReason = editTextMeetingReason.getText().toString();
        String stringMeetingResponse = editTextMeetingResponse.getText().toString();
        String stringMeetingTime = textViewMeetingTime.getText().toString();
        // Until a date is picked, the date view holds placeholder text, so both an empty value and
        // that placeholder count as no date.
        if (StringUtil.isEmpty(stringMeetingTime) || stringMeetingTime.equals("请选择")) {
            App.showToast("请选择会议日期");
            return;
        }
        if (StringUtil.isEmpty(stringMeetingAddress)) {
            App.showToast("请填写参会地点");
            return;
        }
        if (StringUtil.isEmpty(stringMeetingReason)) {
            App.showToast("请填写参会事由");
            return;
        }
        // Only a success value of 1 closes the screen. Any other value is ignored here and leaves
        // the form open for another attempt.
        HttpOnNextListener httpOnNextListener = new HttpOnNextListener<GetMeetingAddEntity>() {
            @Override
            public void onNext(GetMeetingAddEntity meetingAddEntity) throws JSONException {
                switch ((int) meetingAddEntity.getSuccess()) {
                    case 1:
                        finish();
                        break;
                }
            }
        };
        GetMeetingAddApi getMeetingAddApi = new GetMeetingAddApi(httpOnNextListener, this);
        getMeetingAddApi.setSign(md5Sign);
        getMeetingAddApi.setName(stringUserName);
        getMeetingAddApi.setRemark1(stringMeetingRemark);
        // The record is attached to whatever client id App currently holds.
        getMeetingAddApi.setFkCustomer(App.getInstance().getClientID());
        getMeetingAddApi.setAt_info(haveCome);
        getMeetingAddApi.setInvited(stringInvited);
        // The inviter is read from App again rather than from textViewInviter, which setMD5 filled
        // with the same value.
        getMeetingAddApi.setInviter(App.getInstance().getUserNameNotExcludeOther());
        getMeetingAddApi.setMeetaddress(stringMeetingAddress);
        getMeetingAddApi.setMeeting_theme(stringMeetingTheme);
        getMeetingAddApi.setMeeting_type(stringMeetingType);
        getMeetingAddApi.setMeetCus(stringMeetingResponse);
        getMeetingAddApi.setMeetMatter(stringMeetingReason);
        getMeetingAddApi.setMeettime(stringMeetingTime);
        HttpManager.getInstance().doHttpDeal(getMeetingAddApi);
    }

    /**
     * Back closes the screen without saving, and save runs setSendData. The date view opens the
     * bottom date popup for textViewMeetingTime, whose text setSendData later reads as the meeting
     * time.
     */
    @OnClick({R.id.relative_layout_common_back_push, R.id.text_view_meeting_save, R.id.text_view_meeting_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_common_back_push:
                finish();
                break;
            case R.id.text_view_meeting_save:
                setSendData();
                break;
            case R.id.text_view_meeting_time:
                showBottoPopupWindowDate(textViewMeetingTime, "参会日期");
                break;
        }
    }
}
