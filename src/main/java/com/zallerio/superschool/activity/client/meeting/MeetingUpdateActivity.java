/*
 * Shows an existing meeting-attendance record for editing and sends the changes to the server.
 * initView inflates the layout and calls setMD5, which builds the request signature and calls
 * setShowData to fill the fields from the launching intent's extras, so the intent must carry
 * those extras. The shared field haveCome holds the attendance flag; the extras set it and the
 * toggle view flips it. Tapping save runs setSendData, which checks the form, copies every field
 * into a GetMeetingUpdateApi request and hands it to HttpManager. The screen closes only when the
 * response reports success.
 */
package com.zallerio.superschool.activity.client.meeting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Time;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.api.GetMeetingUpdateApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetMeetingUpdateEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.StringUtil;

import org.json.JSONException;

/**
 * 更改参会界面
 */
public class MeetingUpdateActivity extends Screen {


    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;
    @BindView(R.id.text_view_meeting_time_update)
    TextView textViewMeetingTimeUpdate;
    @BindView(R.id.edit_text_meeting_type_update)
    EditText editTextMeetingTypeUpdate;
    @BindView(R.id.text_view_inviter_update)
    TextView textViewInviterUpdate;
    @BindView(R.id.edit_text_invited_update)
    EditText editTextInvitedUpdate;
    @BindView(R.id.edit_text_meeting_theme_update)
    EditText editTextMeetingThemeUpdate;
    /**
     * Shown as an on/off switch by swapping its background image; the value that is sent lives in
     * haveCome.
     */
    @BindView(R.id.switch_is_reminder_update_follow)
    TextView switchIsReminderAddFollow;
    @BindView(R.id.edit_text_meeting_address_update)
    EditText editTextMeetingAddressUpdate;
    @BindView(R.id.edit_text_meeting_reason_update)
    EditText editTextMeetingReasonUpdate;
    @BindView(R.id.edit_text_meeting_response_update)
    EditText editTextMeetingResponseUpdate;
    @BindView(R.id.edit_text_meeting_remark_update)
    EditText editTextMeetingRemarkUpdate;
    @BindView(R.id.text_view_meeting_save_update)
    TextView textViewMeetingSaveUpdate;
    private Time now;
    private int year;
    private int day;
    private int month;
    /**
     * Flipped after each toggle tap; while false, the next tap selects turn_on and 是.
     */
    private boolean isCheck = false;
    /**
     * md5Sign is computed once in setMD5 and reused for every save; once setShowData has run,
     * haveCome is always either 是 or 否.
     */
    private String stringSign, md5Sign, stringUserName, haveCome;
    /**
     * Customer key read from the extras and sent as fkCustomer.
     */
    private int fkID;
    private Context context;

    @Override
    protected void initView() {
        super.initView();
        // setMD5 must come after setContentView because it writes to views from this layout.
        setContentView(R.layout.activity_meeting_update);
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
        // For a user named alice the signed text is loginName=alice&key=sl; the result of
        // MD5Util.encrypt is upper-cased before use.
        stringSign = "loginName=" + stringUserName + "&key=sl";
        md5Sign = MD5Util.encrypt(stringSign).toUpperCase();
        now = new Time();
        now.setToNow();
        year = now.year;
        month = now.month;
        day = now.monthDay;
        setShowData();
        // If there is no connection at this moment the toggle listener is never installed, so the
        // attendance flag keeps the value from the extras for the life of the screen.
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
        } else {
            switchIsReminderAddFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: starting from isCheck false, one tap shows turn_on and sets 是, and
                    // a second tap shows turn_off and sets 否.
                    if (!isCheck) {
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

    public void setShowData() {
        Intent i = getIntent();
        // getExtras returns null when the intent has no extras, and every read below would then
        // throw, so callers must pass a bundle.
        Bundle b = i.getExtras();
        editTextMeetingRemarkUpdate.setText(b.getString("meetingRemark"));
        textViewMeetingTimeUpdate.setText(b.getString("meetingTime"));
        editTextMeetingTypeUpdate.setText(b.getString("meetingType"));
        textViewInviterUpdate.setText(b.getString("inviter"));
        editTextInvitedUpdate.setText(b.getString("invited"));
        editTextMeetingThemeUpdate.setText(b.getString("meetingTheme"));
        editTextMeetingAddressUpdate.setText(b.getString("meetingAddress"));
        editTextMeetingReasonUpdate.setText(b.getString("meetingReason"));
        // The key is read exactly as spelled here, so the sender must use the same key.
        editTextMeetingResponseUpdate.setText(b.getString("meetingReaponse"));
        editTextMeetingRemarkUpdate.setText(b.getString("meetingRemark"));
        // Any value other than 是 counts as not attending; a missing meetingCome extra makes
        // getString return null and this call throw.
        if (b.getString("meetingCome").equals("是")){
            switchIsReminderAddFollow.setBackgroundResource(R.mipmap.turn_on);
            haveCome = "是";
        }else {
            switchIsReminderAddFollow.setBackgroundResource(R.mipmap.turn_off);
            haveCome = "否";
        }
        // getInt returns 0 when fkId is absent.
        fkID = b.getInt("fkId");
    }

    public void setSendData() {
        String stringRemark = editTextMeetingRemarkUpdate.getText().toString();
        // The local names are crossed with their views: stringInviter comes from the invited field
        // and stringInvited from the inviter field, and each value goes to the setter that matches
        // the view it was read from.
        String stringInviter = editTextInvitedUpdate.getText().toString();
        String stringMeetingAddresss = editTextMeetingAddressUpdate.getText().toString();
        String stringMeetingTheme = editTextMeetingThemeUpdate.getText().toString();
        String stringMeetingType = editTextMeetingTypeUpdate.getText().toString();
        String stringMeetingReason = editTextMeetingReasonUpdate.getText().toString();
        String stringMeetingResponse = editTextMeetingResponseUpdate.getText().toString();
        String stringTime = textViewMeetingTimeUpdate.getText().toString();
        String stringInvited = textViewInviterUpdate.getText().toString();
        // The checks run in order and only the first failure is reported; 请选择 counts as an
        // unpicked date, the same as empty text. All other fields may be sent empty.
        if (StringUtil.isEmpty(stringTime)||stringTime.equals("请选择")) {
            App.showToast("请选择会议日期");
        } else if (StringUtil.isEmpty(stringMeetingAddresss)) {
            App.showToast("请填写参会地点");
        } else if (StringUtil.isEmpty(stringMeetingReason)) {
            App.showToast("请填写参会事由");
        } else {
            GetMeetingUpdateApi api = new GetMeetingUpdateApi(new HttpOnNextListener<GetMeetingUpdateEntity>() {
                @Override
                public void onNext(GetMeetingUpdateEntity getMeetingUpdateEntity) throws JSONException {
                    // Any other success value leaves the screen open without a message.
                    if (getMeetingUpdateEntity.getSuccess() == 1) {
                        finish();
                    }
                }
            }, this);
            // The record id comes from App, not from the intent, while fkCustomer comes from the
            // intent.
            api.setId(App.getInstance().getMeetingID());
            api.setSign(md5Sign);
            api.setName(stringUserName);
            api.setRemark1(stringRemark);
            api.setFkCustomer(fkID);
            api.setAt_info(haveCome);
            api.setInvited(stringInviter);
            api.setInviter(stringInvited);
            api.setMeetaddress(stringMeetingAddresss);
            api.setMeeting_theme(stringMeetingTheme);
            api.setMeeting_type(stringMeetingType);
            api.setMeetCus(stringMeetingResponse);
            api.setMeetMatter(stringMeetingReason);
            api.setMeettime(stringTime);
            HttpManager.getInstance().doHttpDeal(api);
        }
    }

    @OnClick({R.id.relative_layout_common_back_push, R.id.text_view_meeting_time_update, R.id.text_view_meeting_save_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_common_back_push:
                finish();
                break;
            case R.id.text_view_meeting_time_update:
                // Passes the time view to the inherited date popup; setSendData later reads
                // whatever text that view holds.
                showBottoPopupWindowDate(textViewMeetingTimeUpdate,"参会日期");
                break;
            case R.id.text_view_meeting_save_update:
                setSendData();
                break;
        }
    }
}
