/*
 * Shows one meeting record fetched from the server and hands it to the edit screen. initView sets
 * the layout and runs setMD5, which builds the request signature from the login name. initData
 * then calls getMeetingDetailData, which sends the signature, the user name and the meeting id
 * held in App. On success it copies each result field into its text view and keeps the record id
 * in FkID. Tapping the change button packs the displayed texts and FkID into a Bundle for
 * MeetingUpdateActivity and closes this screen.
 */
package com.zallerio.superschool.activity.client.meeting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.api.GetMeetingDetailApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetMeetingDetailEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.NetUtil;

public class MeetingDetailActivity extends Screen {

    @BindView(R.id.relative_common_detail_title_bar_back)
    RelativeLayout relativeCommonDetailTitleBarBack;
    @BindView(R.id.text_view_common_client_detail_title)
    TextView textViewCommonClientDetailTitle;
    @BindView(R.id.text_view_meeting_detail_date)
    TextView textViewMeetingDetailDate;
    @BindView(R.id.text_view_meeting_detail_address)
    TextView textViewMeetingDetailAddress;
    @BindView(R.id.text_view_meeting_detail_inviter)
    TextView textViewMeetingDetailInviter;
    @BindView(R.id.text_common_client_intent)
    TextView textCommonClientIntent;
    @BindView(R.id.text_view_meeting_detail_is_here)
    TextView textViewMeetingDetailIsHere;
    @BindView(R.id.text_view_meeting_detail_invited)
    TextView textViewMeetingDetailInvited;
    @BindView(R.id.linear_layout_client_name)
    LinearLayout linearLayoutClientName;
    @BindView(R.id.text_view_meeting_detail_theme)
    TextView textViewMeetingDetailTheme;
    @BindView(R.id.text_view_meeting_detail_come_reason)
    TextView textViewMeetingDetailComeReason;
    @BindView(R.id.text_view_meeting_detail_response)
    TextView textViewMeetingDetailResponse;
    @BindView(R.id.text_view_meeting_detail_remark)
    TextView textViewMeetingDetailRemark;
    @BindView(R.id.text_view_meeting_detail_type)
    TextView textViewMeetingDetailType;
    @BindView(R.id.text_view_common_client_detail_change)
    TextView textViewCommonClientDetailChange;

    /**
     * This uses the same signature scheme as the add screen: loginName=<name>&key=sl hashed
     * through MD5Util.encrypt and upper-cased.
     */
    private String stringUserName;
    private String stringSign;
    private String md5Sign;
    private Context context;
    /**
     * FkID is the id of the loaded record. It stays 0 until a successful response arrives and is
     * what the edit screen receives as fkId.
     */
    private int FkID;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_meeting_detail);
        setMD5();
    }

    @Override
    protected void initData() {
        super.initData();
        // The request reads stringUserName and md5Sign, so it relies on initView having already
        // run setMD5.
        getMeetingDetailData();
    }

    public void setMD5() {
        context = this;
        textViewCommonClientDetailTitle.setText("参会信息");
        stringUserName = App.getInstance().getUserName();
        stringSign = "loginName=" + stringUserName + "&key=sl";
        md5Sign = MD5Util.encrypt(stringSign).toUpperCase();
        // When offline, only a toast is shown; initData still sends the request.
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
        }
    }

    /**
     * The meeting to load is whatever id App holds, not anything carried by the starting intent.
     */
    public void getMeetingDetailData() {
        HttpOnNextListener httpOnNextListener = new HttpOnNextListener<GetMeetingDetailEntity>() {
            @Override
            public void onNext(GetMeetingDetailEntity getMeetingDetailEntity) {
                // Any success value other than 1 shows the server's message and leaves the detail
                // views as they were.
                switch ((int) getMeetingDetailEntity.getSuccess()) {
                    case 1:
                        FkID = getMeetingDetailEntity.getResult().getId();
                        // Appending an empty string turns a null field into the literal text null.
                        // That text is shown here and is later passed on to the edit screen the
                        // same way.
                        setTextViewShowText(textViewMeetingDetailDate, getMeetingDetailEntity.getResult().getMeettime() + "");
                        setTextViewShowText(textViewMeetingDetailType, getMeetingDetailEntity.getResult().getMeeting_type() + "");
                        setTextViewShowText(textViewMeetingDetailInviter, getMeetingDetailEntity.getResult().getInviter() + "");
                        setTextViewShowText(textViewMeetingDetailInvited, getMeetingDetailEntity.getResult().getInvited() + "");
                        setTextViewShowText(textViewMeetingDetailTheme, getMeetingDetailEntity.getResult().getMeeting_theme() + "");
                        setTextViewShowText(textViewMeetingDetailIsHere, getMeetingDetailEntity.getResult().getAt_info() + "");
                        setTextViewShowText(textViewMeetingDetailAddress, getMeetingDetailEntity.getResult().getMeetaddress() + "");
                        setTextViewShowText(textViewMeetingDetailComeReason, getMeetingDetailEntity.getResult().getMeetMatter() + "");
                        setTextViewShowText(textViewMeetingDetailResponse, getMeetingDetailEntity.getResult().getMeetCus() + "");
                        setTextViewShowText(textViewMeetingDetailRemark, getMeetingDetailEntity.getResult().getRemark1() + "");
                        break;
                    default:
                        App.showToast(getMeetingDetailEntity.getMsg());
                        break;
                }
            }
        };
        GetMeetingDetailApi getMeetingDetailApi = new GetMeetingDetailApi(httpOnNextListener, this);
        getMeetingDetailApi.setUsername(stringUserName);
        getMeetingDetailApi.setSign(md5Sign);
        getMeetingDetailApi.setId(App.getInstance().getMeetingID());
        HttpManager.getInstance().doHttpDeal(getMeetingDetailApi);
    }

    @OnClick({R.id.relative_common_detail_title_bar_back, R.id.text_view_common_client_detail_change, R.id.text_common_client_intent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_common_detail_title_bar_back:
                finish();
                break;
            // The edit screen receives whatever the views show at the moment of the tap, not the
            // entity itself. If it is tapped before a successful load, fkId is 0.
            case R.id.text_view_common_client_detail_change:
                Intent intent = new Intent(context, MeetingUpdateActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("meetingTime", textViewMeetingDetailDate.getText().toString());
                bundle.putString("meetingType", textViewMeetingDetailType.getText().toString());
                bundle.putString("inviter", textViewMeetingDetailInviter.getText().toString());
                bundle.putString("invited", textViewMeetingDetailInvited.getText().toString());
                bundle.putString("meetingTheme", textViewMeetingDetailTheme.getText().toString());
                bundle.putString("meetingCome", textViewMeetingDetailIsHere.getText().toString());
                bundle.putString("meetingAddress", textViewMeetingDetailAddress.getText().toString());
                bundle.putString("meetingReason", textViewMeetingDetailComeReason.getText().toString());
                // MeetingUpdateActivity can read these values only under these exact key strings,
                // meetingReaponse included.
                bundle.putString("meetingReaponse", textViewMeetingDetailResponse.getText().toString());
                bundle.putString("meetingRemark", textViewMeetingDetailRemark.getText().toString());
                bundle.putInt("fkId", FkID);
                intent.putExtras(bundle);
                startActivity(intent);
                // Because this screen finishes after starting the editor, backing out of the
                // editor does not return here.
                finish();
                break;
        }
    }


}
