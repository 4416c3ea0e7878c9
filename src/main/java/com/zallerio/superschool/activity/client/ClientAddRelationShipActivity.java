/*
 * Collects one social relation for the current client and submits it to the server. initView
 * builds the form, records the creation time and precomputes two MD5 signatures. initData calls
 * getFollowType, which fills followPathData from the server's list of relation types and hooks the
 * sex radio group. Tapping the type field opens a pop list whose adapter and item selection both
 * read followPathData, so the list has entries only once that asynchronous response has arrived.
 * Saving reads every field, checks the name, an 11-character mobile number and a chosen type,
 * sends AddSocialRelationApi, and closes the screen when the server reports success.
 */
package com.zallerio.superschool.activity.client;

import android.content.Context;
import android.text.format.Time;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.AddSocialRelationApi;
import com.zallerio.superschool.api.GetFollowTrackModeApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.AddSocialRelationEntity;
import com.zallerio.superschool.entity.GetFollowTrackModeEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.StringUtil;
import com.zallerio.superschool.util.TimeSetUtil;

import java.util.ArrayList;
import java.util.List;

public class ClientAddRelationShipActivity extends Screen {
    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;
    @BindView(R.id.text_view_add_relation_ship_save)
    TextView textViewAddRelationShipSave;
    @BindView(R.id.text_view_add_relation_ship_type)
    TextView textViewAddRelationShipType;
    @BindView(R.id.edit_text_add_relation_ship_name)
    EditText editTextAddRelationShipName;
    @BindView(R.id.radio_group_add_relation_ship_sex)
    RadioGroup radioGroupAddRelationShipSex;
    @BindView(R.id.edit_text_add_relation_ship_id_card_number)
    EditText editTextAddRelationShipIdCardNumber;
    @BindView(R.id.edit_text_add_relation_ship_age)
    EditText editTextAddRelationShipAge;
    @BindView(R.id.edit_text_add_relation_ship_hobby)
    EditText editTextAddRelationShipHobby;
    @BindView(R.id.edit_text_add_relation_ship_mobile_phone)
    EditText editTextAddRelationShipMobilePhone;
    @BindView(R.id.edit_text_add_relation_ship_phone)
    EditText editTextAddRelationShipPhone;
    @BindView(R.id.edit_text_add_relation_ship_position)
    EditText editTextAddRelationShipPosition;
    @BindView(R.id.edit_text_add_relation_ship_email_address)
    EditText editTextAddRelationShipEmailAddress;
    @BindView(R.id.edit_text_add_relation_ship_qq)
    EditText editTextAddRelationShipQq;
    @BindView(R.id.edit_text_add_relation_ship_birthday)
    EditText editTextAddRelationShipBirthday;
    @BindView(R.id.edit_text_add_relation_ship_remark)
    EditText editTextAddRelationShipRemark;
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;
    /**
     * Kept so the pop-list adapter built later in setPopListView has a Context.
     */
    private Context context;
    /**
     * Read once in initView, so every field below describes the moment the screen was built, not
     * the moment of saving.
     */
    private Time time;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;
    /**
     * Sent as addtime on save, so a form left open for ten minutes still carries its opening time.
     */
    private String stringTimeNow;
    private String userName;
    /**
     * Uppercased MD5 of the login name plus key, used only by the save request; it must cover the
     * same loginName that setLoginName sends.
     */
    private String sign;
    /**
     * Signs the type-list request; its text includes fieldName=shgxlx, which is the same value
     * getFollowType passes to setFiledName, so the two must change together.
     */
    private String signTrackMode;
    private String stringName;
    /**
     * Filled only by setRadiobuttonText, so it stays null until the user changes the sex
     * selection, and it is sent as it stands.
     */
    private String stringSex;
    private String stringIdCardNumber;
    private String stringAge;
    private String stringHobby;
    private String stringMobilePhone;
    private String stringPhone;
    private String stringPosition;
    private String stringEmailAddress;
    private String stringQQ;
    private String stringBirthday;
    private String stringRemark;
    /**
     * Shared by three paths: the getFollowType response appends to it, setPopListView shows it,
     * and setPopListViewItemData indexes into it by the tapped position.
     */
    private List<GetFollowTrackModeEntity.ResultBean.DsBean> followPathData;
    /**
     * The type text as displayed at save time; it is both validated and sent as the relation type.
     */
    private String pullDownString;
    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_client_add_relation_ship_layout);
        textViewCommonClientTitlePush.setText("添加社会关系");
        context = this;
        time = new Time();
        time.setToNow();
        year = time.year;
        // Time.month is zero-based, so January arrives as 0; it is passed unchanged to
        // TimeSetUtil.getNowTime.
        month = time.month;
        day = time.monthDay;
        hour = time.hour;
        minute = time.minute;
        second = time.second;
        stringTimeNow = TimeSetUtil.getNowTime(year, month, day, hour, minute, second);
        userName = App.getInstance().getUserName();
        // For user "alice", the signed text is "loginName=alice&key=" followed by the key, hashed
        // and uppercased.
        sign = MD5Util.encrypt("loginName=" + userName + "&key=YOUR_SIGN_KEY").toUpperCase();
        signTrackMode = MD5Util.encrypt("loginName=" + userName + "&fieldName=shgxlx&key=YOUR_SIGN_KEY").toUpperCase();
        // Created here because getFollowType clears it first and would fail on a null list.
        followPathData=new ArrayList<>();
    }

    @Override
    protected void initData() {
        super.initData();
        // Relies on initView having already set userName, signTrackMode and followPathData.
        getFollowType();
    }

    public void getFollowType() {
        // Emptying first keeps a second call from duplicating entries.
        followPathData.clear();
        GetFollowTrackModeApi getFollowTrackModeApi = new GetFollowTrackModeApi(new HttpOnNextListener<GetFollowTrackModeEntity>() {
            @Override
            public void onNext(GetFollowTrackModeEntity getFollowTrackModeEntity) {
                // On any success code other than 1, the list stays empty, so the pop list opens
                // with no rows.
                if (getFollowTrackModeEntity.getSuccess() != 1) {
                    return;
                } else {
                    // Entries are appended in server order, so a row's position in the pop list
                    // equals its index here.
                    for (int i = 0; i < getFollowTrackModeEntity.getResult().getDs().size(); i++) {
                        GetFollowTrackModeEntity.ResultBean.DsBean dsBean = getFollowTrackModeEntity.getResult().getDs().get(i);
                        followPathData.add(dsBean);
                    }
                }
            }
        }, this);

        getFollowTrackModeApi.setUsername(userName);
        getFollowTrackModeApi.setFiledName("shgxlx");
        getFollowTrackModeApi.setSign(signTrackMode);
        HttpManager.getInstance().doHttpDeal(getFollowTrackModeApi);
        // Both radio buttons route to the same method; any other checked id is ignored, and
        // stringSex keeps its old value.
        radioGroupAddRelationShipSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.radio_button_add_relation_ship_left:
                        setRadiobuttonText();
                        break;
                    case R.id.radio_button_add_relation_ship_right:
                        setRadiobuttonText();
                        break;
                }
            }
        });
    }

    @OnClick(R.id.relative_layout_common_back_push)
    public void onClickBack() {
        this.finish();
    }

    public void setPopWindowType() {
        showPopList(textViewAddRelationShipType);
    }

    @Override
    public void setPopListView(ListView listView, TextView textView) {
        super.setPopListView(listView, textView);
        CommonAdapter<GetFollowTrackModeEntity.ResultBean.DsBean> itemArrayAdapter = new CommonAdapter<GetFollowTrackModeEntity.ResultBean.DsBean>(context, followPathData, R.layout.item_pop_client_enter_layout) {
            @Override
            public void setViewData(ViewHolder viewHolder, GetFollowTrackModeEntity.ResultBean.DsBean data, int i) {
                viewHolder.setText(data.getChinese_name(), R.id.menuitem_sort_right);
            }
        };
        listView.setAdapter(itemArrayAdapter);
        itemArrayAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPopListViewItemData(int i, TextView textView) {
        super.setPopListViewItemData(i, textView);
        // The index i comes from the adapter over followPathData, so it always falls inside the
        // list that was shown; the displayed Chinese name becomes the type sent on save.
        textViewAddRelationShipType.setText(followPathData.get(i).getChinese_name());
    }
    @OnClick({R.id.text_view_add_relation_ship_save, R.id.text_view_add_relation_ship_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_view_add_relation_ship_save:
                // All fields are re-read on every save, so the request reflects the latest edits.
                stringName=editTextAddRelationShipName.getText().toString();
                stringMobilePhone=editTextAddRelationShipMobilePhone.getText().toString();
                stringIdCardNumber=editTextAddRelationShipIdCardNumber.getText().toString();
                stringAge=editTextAddRelationShipAge.getText().toString();
                stringHobby=editTextAddRelationShipHobby.getText().toString();
                stringPhone=editTextAddRelationShipPhone.getText().toString();
                stringQQ=editTextAddRelationShipQq.getText().toString();
                stringPosition=editTextAddRelationShipPosition.getText().toString();
                stringEmailAddress=editTextAddRelationShipEmailAddress.getText().toString();
                stringBirthday=editTextAddRelationShipBirthday.getText().toString();
                stringRemark=editTextAddRelationShipRemark.getText().toString();
                pullDownString=textViewAddRelationShipType.getText().toString();
                // Checks run in order and stop at the first failure with a toast, so only one
                // message shows at a time.
                if (StringUtil.isEmpty(stringName)){
                    App.showToast("请输入姓名");
                    return;
                }else if (StringUtil.isEmpty(stringMobilePhone)||stringMobilePhone.length()!=11){
                    App.showToast("请输入正确的手机号码");
                    return;
                }else if (StringUtil.isEmpty(pullDownString)||pullDownString.equals("请选择")){
                    App.showToast("请选择社会关系类型");
                    return;
                }
                AddSocialRelationApi addSocialRelationApi=new AddSocialRelationApi(new HttpOnNextListener<AddSocialRelationEntity>() {
                    @Override
                    public void onNext(AddSocialRelationEntity addSocialRelationEntity) {
                        // Any code other than 1 shows the server message and keeps the form open
                        // so the user can retry; only 1 closes the screen.
                        if (addSocialRelationEntity.getSuccess()!=1){
                            App.showToast(addSocialRelationEntity.getMsg());
                            return;
                        }
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        App.showToast(e.getMessage());
                    }
                },this);
                addSocialRelationApi.setQq(stringQQ);
                addSocialRelationApi.setType(pullDownString);
                addSocialRelationApi.setAddtime(stringTimeNow);
                addSocialRelationApi.setAdduserid(App.getInstance().getUserID());
                addSocialRelationApi.setAddusername(userName);
                // Always 0 on this screen; no existing id is ever passed.
                addSocialRelationApi.setId(0);
                addSocialRelationApi.setName(stringName);
                addSocialRelationApi.setMobile_phone(stringMobilePhone);
                addSocialRelationApi.setPhone(stringPhone);
                addSocialRelationApi.setJob(stringPosition);
                // Ties the relation to the client held in App, not to anything typed on this form.
                addSocialRelationApi.setFk_customerID(App.getInstance().getClientID());
                addSocialRelationApi.setRemark(stringRemark);
                addSocialRelationApi.setEmail(stringEmailAddress);
                addSocialRelationApi.setBirthday(stringBirthday);
                // The five extra remark slots are always sent as empty strings.
                addSocialRelationApi.setRemark1("");
                addSocialRelationApi.setRemark2("");
                addSocialRelationApi.setRemark3("");
                addSocialRelationApi.setRemark4("");
                addSocialRelationApi.setRemark5("");
                addSocialRelationApi.setSex(stringSex);
                addSocialRelationApi.setId_card_number(stringIdCardNumber);
                addSocialRelationApi.setAge(stringAge);
                addSocialRelationApi.setHobby(stringHobby);
                addSocialRelationApi.setStringSign(sign);
                addSocialRelationApi.setLoginName(userName);
                HttpManager.getInstance().doHttpDeal(addSocialRelationApi);
                break;
            case R.id.text_view_add_relation_ship_type:
                setPopWindowType();
                break;
        }
    }
    /**
     * Runs only from the radio-group listener, after a check change, so the checked id belongs to
     * one of the two buttons.
     */
    public void setRadiobuttonText(){
        RadioButton radioButton=(RadioButton) findViewById(radioGroupAddRelationShipSex.getCheckedRadioButtonId());
        stringSex=radioButton.getText().toString();
    }
}
