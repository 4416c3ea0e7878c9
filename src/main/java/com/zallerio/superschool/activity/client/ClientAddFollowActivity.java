/*
 * Builds and submits a new follow-up record for the client whose id App holds. setMD5Data prepares
 * lists, request signatures and the clock snapshot, and initData then fires several independent
 * requests whose callbacks fill the option lists and the colleague list. The user fills fields
 * from popups backed by those lists, and the chosen text is read back on save. Photos come from
 * the camera or the album, go through the system cropper, and are each uploaded at once.
 * bitmapList and photoNameList stay aligned by grid position, with totalNumber as the insertion
 * index. The save handler validates the fields, joins the uploaded names and posts one
 * AddTrackidRecordApi request.
 */
package com.zallerio.superschool.activity.client;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.text.format.Time;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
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
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.CommonNoHolderAdapter;
import com.zallerio.superschool.adapter.MyGridImageAdapter;
import com.zallerio.superschool.adapter.SendPhotoAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.AddTrackidRecordApi;
import com.zallerio.superschool.api.GetAccountsUserListApi;
import com.zallerio.superschool.api.GetCustomerTypeApi;
import com.zallerio.superschool.api.GetFollowTrackModeApi;
import com.zallerio.superschool.api.GetSubDataDictionaryApi;
import com.zallerio.superschool.api.GetTrackidObjectApi;
import com.zallerio.superschool.api.GetUploadHeadImageApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.bean.MutiReminderPersonBean;
import com.zallerio.superschool.entity.AddTrackidRecordEntity;
import com.zallerio.superschool.entity.GetAccountsUserListEntity;
import com.zallerio.superschool.entity.GetCustomerTypeEntity;
import com.zallerio.superschool.entity.GetFollowTrackModeEntity;
import com.zallerio.superschool.entity.GetSubDataDictionaryEntity;
import com.zallerio.superschool.entity.GetTrackidObjectEntity;
import com.zallerio.superschool.entity.GetUploadHeadImageEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.http.HttpManagerPhoto;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.present.AddFollowImagePresent;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.BitmapUtil;
import com.zallerio.superschool.util.LogUtils;
import com.zallerio.superschool.util.MyGridView;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.SFPopupWindow;
import com.zallerio.superschool.util.ScrollRecyclerView;
import com.zallerio.superschool.util.StringUtil;
import com.zallerio.superschool.util.TimeSetUtil;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/******************************发布新的跟踪记录**********************************/
public class ClientAddFollowActivity extends Screen {

    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;
    @BindView(R.id.text_view_add_follow_save)
    TextView textViewAddFollowSave;
    @BindView(R.id.edit_text_add_follow_content)
    EditText editTextAddFollowContent;
    @BindView(R.id.text_view_add_follow_content_left)
    TextView textViewAddFollowContentLeft;
    @BindView(R.id.text_view_add_follow_client)
    TextView textViewAddFollowClient;
    @BindView(R.id.text_view_add_follow_type)
    TextView textViewAddFollowType;
    @BindView(R.id.text_view_add_follow_sale_chance)
    TextView textViewAddFollowSaleChance;
    @BindView(R.id.text_view_add_follow_person)
    TextView textViewAddFollowPerson;
    @BindView(R.id.text_view_add_follow_state)
    TextView textViewAddFollowState;
    @BindView(R.id.text_view_add_follow_date)
    TextView textViewAddFollowDate;
    @BindView(R.id.text_view_add_follow_next_date)
    TextView textViewAddFollowNextDate;
    @BindView(R.id.edit_text_add_follow_reminder_time)
    EditText editTextAddFollowReminderTime;
    @BindView(R.id.text_view_add_follow_reminder_time_left)
    TextView textViewAddFollowReminderTimeLeft;
    @BindView(R.id.edit_text_add_follow_feed_back_advice)
    EditText editTextAddFollowFeedBackAdvice;
    @BindView(R.id.text_view_add_follow_feed_back_advice_left)
    TextView textViewAddFollowFeedBackAdviceLeft;
    @BindView(R.id.edit_text_add_follow_compent_advice)
    EditText editTextAddFollowCompentAdvice;
    @BindView(R.id.text_view_add_follow_compent_advice_left)
    TextView textViewAddFollowCompentAdviceLeft;
    @BindView(R.id.grid_view)
    MyGridView gridView;
    @BindView(R.id.text_view_remind_person_add)
    TextView textViewRemindPerson;
    @BindView(R.id.relative_add_follow_remind_time)
    RelativeLayout relativeLayoutRemindTime;
    @BindView(R.id.linear_layout_follow_state_add)
    LinearLayout linearLayoutFollowStateAdd;
    @BindView(R.id.view_follow_state_add)
    View viewFollowStateAdd;
    @BindView(R.id.view_add_follow_sale_chance)
    View viewAddFollowSaleChance;
    @BindView(R.id.linear_add_follow_sale_chance)
    LinearLayout linearAddFollowSaleChance;
    @BindView(R.id.view_is_remind_add)
    View viewIsRemindAdd;
    @BindView(R.id.linear_layout_remind_person_add)
    LinearLayout linearLayoutRemindPerson;
    @BindView(R.id.scrollViewRecyclerView)
    ScrollRecyclerView scrollRecyclerView;
    /**
     * Track-mode options, filled by getFollowType in server order; the type popup shows them and
     * setPopListViewItemData indexes them by the tapped position.
     */
    private List<GetFollowTrackModeEntity.ResultBean.DsBean> followPathData;
    private Context context;
    private SFPopupWindow sfPopupWindowOk, sfPopupWindowReminderPerson;
    private View pullView;
    private ListView listViewPull;
    private CommonNoHolderAdapter<MutiReminderPersonBean> commonAdapterMulti;
    private View popViewOk;
    /**
     * Track-state options from getType, backing the state popup; a picked position must index this
     * same list.
     */
    private List<GetSubDataDictionaryEntity.ResultBean.DsBean> followPathDataType;
    /**
     * Options loaded by getSalecChance with field customer_type, backing the sale-chance popup.
     */
    private List<GetFollowTrackModeEntity.ResultBean.DsBean> saleChanceData;
    /**
     * Colleagues who can be chosen as reminder recipients; each bean's selected flag is toggled by
     * the popup checkboxes and later read by the sure button.
     */
    private List<MutiReminderPersonBean> nameList;
    /**
     * Trace objects for the current client from getFollowObjectData, shown in the client popup.
     */
    private List<GetTrackidObjectEntity.ResultBean> followPathDataFollowObject;
    private Time t;
    /**
     * Clock fields captured once in setMD5Data; now is derived from them and sent as the entry
     * date, so it records when the screen opened, not when save was tapped.
     */
    private int year, month, day, hour, minute, second;
    private String now = "";
    /**
     * The sign* values are request signatures built once in setMD5Data. selectedReminderId and
     * selectedReminderName stay null until the reminder popup's sure button is tapped.
     */
    private String trackPeopleName, pullDownString, stringTrackState, stringRemind_time, stringTimeNow, userName, sign, signTrackMode, signCustomerType, selectedReminderName,
            selectedReminderId, signType, signSale;
    /**
     * Holds the cropped bitmaps shown in the grid; each index lines up with the same index in
     * photoNameList because both are inserted at totalNumber.
     */
    private List<Bitmap> bitmapList;
    private LinearLayoutManager manager;

    private SendPhotoAdapter adapter;
    private TextView textViewTakePhoto, textViewPickPhoto, textViewSure;
    /**
     * photoUri is the file the camera writes to; photoOutputUri is where the cropper writes, and
     * the crop result handler reads that path.
     */
    private Uri photoUri = null;
    private Uri photoOutputUri = null;
    /**
     * Grid position where the next picked photo is inserted. The grid click sets it, and
     * onActivityResult reads it when the crop returns.
     */
    private int totalNumber = 0;
    private static final int TAKE_PHOTO_REQUEST_CODE = 3;// 调用相机返回图片文件
    private static final int CHOICE_FROM_ALBUM_REQUEST_CODE = 4;// 选择相册中图片
    private static final int CROP_PHOTO_REQUEST_CODE = 5;// 调用图片剪辑程序
    private static final int TAKE_PHOTO_PERMISSION_REQUEST_CODE = 0;
    private static final int WRITE_SDCARD_PERMISSION_REQUEST_CODE = 1;
    private String photoName;//上传图片名称
    /**
     * Comma-joined uploaded photo names sent with the record; rebuilt from photoNameList on every
     * save.
     */
    private String selectedPhotoName = "";//选中的图片名称
    private MyGridImageAdapter myGridImageAdapter;//自定义的GridView适配器
    /**
     * Message.what value MyHandler treats as a photo deletion, with the index carried in arg1.
     */
    public static final int DELETE_PHOTO = 7;//使用hander传递的删除照片
    private MyHandler handler;//接收Message
    private String stringCustomType = "";//上传的客户类型
    /**
     * One entry per attached photo. It holds the server-returned name once the upload succeeds,
     * and an empty placeholder while the upload is pending or after it failed.
     */
    private List<String> photoNameList;//接受服务器返回的图片名称，并存储
    private AddFollowImagePresent present;
    private Dialog dialog;

    /**
     * Inflates the layout, prepares state, wires the photo grid and pre-fills the follow date.
     */
    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_client_add_follow_layout);
        textViewCommonClientTitlePush.setText("添加跟踪记录");
        // Must run before the adapter is built, because it creates the context, handler and
        // bitmapList that the constructor receives; otherwise all three would still be null.
        setMD5Data();
        myGridImageAdapter = new MyGridImageAdapter(context, bitmapList, handler);
        gridView.setAdapter(myGridImageAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                // Only a tap on the last visible child opens the picker. For example, with three
                // children, tapping position 2 stores 2, so the cropped photo lands at index 2 of
                // both bitmapList and photoNameList.
                if (i == adapterView.getChildCount() - 1 && bitmapList.size() != 100) {
                    totalNumber = i;
                    setOkPop(i);// 显示popWindow
                }
            }
        });
        // Pre-filling today's date means the empty-date check on save normally passes unless the
        // field is cleared.
        showCurrentDate();//显示当前时间
    }

    /**
     * Starts every server load. When offline it returns before any request, so all option lists
     * and nameList stay empty: popups open with no rows and the reminder row only shows a toast.
     */
    @Override
    protected void initData() {
        super.initData();
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }
        getFollowType();//获取跟踪方式下拉内容
        getSalecChance();//获取跟踪阶段
        // The customer-type prefill is skipped under isTaiTan, matching the sale-chance row that
        // setMD5Data hides in that case.
        if (!StringUtil.isTaiTan()) {
            getCustomType();//获取销售机会
        }
        getType();//获取跟踪状态
        getFollowObjectData();
        getDepartMember();
    }

    /**
     * Fetches the client's current customer type and writes it into the sale-chance field, so save
     * sends it unless the user picks another; on failure the server message is toasted and the
     * field keeps its prompt.
     */
    public void getCustomType() {
        GetCustomerTypeApi getCustomerTypeApi = new GetCustomerTypeApi(new HttpOnNextListener<GetCustomerTypeEntity>() {
            @Override
            public void onNext(GetCustomerTypeEntity getCustomerTypeEntity) {
                if (getCustomerTypeEntity.getSuccess() != 1) {
                    App.showToast(getCustomerTypeEntity.getMsg());
                } else {
                    setTextViewShowText(textViewAddFollowSaleChance, "" + getCustomerTypeEntity.getResult());
                }
            }
        }, this);
        // signCustomerType is built from the same client id that setCustomerId sends, so the two
        // must come from the same source.
        getCustomerTypeApi.setSign(signCustomerType);
        getCustomerTypeApi.setLoginName(userName);
        getCustomerTypeApi.setCustomerId(App.getInstance().getClientID());
        HttpManager.getInstance().doHttpDeal(getCustomerTypeApi);
    }

    /**
     * Loads the colleagues selectable as reminder recipients and turns each row into a bean
     * carrying its display name and user id.
     */
    public void getDepartMember() {
        GetAccountsUserListApi getAccountsUserListApi = new GetAccountsUserListApi(new HttpOnNextListener<GetAccountsUserListEntity>() {
            @Override
            public void onNext(GetAccountsUserListEntity getAccountsUserListEntity) {
                if (getAccountsUserListEntity.getSuccess() != 1) {
                    App.showToast(getAccountsUserListEntity.getMsg());
                } else {
                    // Appends without clearing nameList first, so a second call would list each
                    // person twice.
                    for (int i = 0; i < getAccountsUserListEntity.getResult().getDs().size(); i++) {
                        MutiReminderPersonBean mutiReminderPersonBean = new MutiReminderPersonBean();
                        mutiReminderPersonBean.setName(getAccountsUserListEntity.getResult().getDs().get(i).getTruename());
                        mutiReminderPersonBean.setUserId(getAccountsUserListEntity.getResult().getDs().get(i).getUserid());
                        nameList.add(mutiReminderPersonBean);
                    }
                }
            }
        }, this);
        getAccountsUserListApi.setSign(sign);
        getAccountsUserListApi.setStringName(userName);
        HttpManager.getInstance().doHttpDeal(getAccountsUserListApi);
    }


    /**
     * Despite its name, this sets up all per-screen state: the context, handler, empty lists,
     * login strings, request signatures, clock snapshot and the visibility of the rows hidden
     * under isTaiTan.
     */
    public void setMD5Data() {
        context = this;
        handler = new MyHandler(this);
        followPathData = new ArrayList<>();
        saleChanceData = new ArrayList<>();//所有机会阶段
        followPathDataType = new ArrayList<>();
        followPathDataFollowObject = new ArrayList<>();
        nameList = new ArrayList<>();
        bitmapList = new ArrayList<>();
        photoNameList = new ArrayList<>();
        userName = App.getInstance().getUserName();
        // Keeps the part before the last '@', so "abc@xyz" gives "abc"; userName must contain '@',
        // otherwise substring(0, -1) throws StringIndexOutOfBoundsException.
        trackPeopleName = userName.substring(0, userName.lastIndexOf('@'));
        // Each signature is the upper-case MD5 of the request's parameters plus the key. The
        // fieldName inside (track_mode, track_state, customer_type) must match the setFiledName
        // value of the request that uses it, or the sign will not match those parameters.
        sign = MD5Util.encrypt("loginName=" + userName + "&key=SIGN_KEY_PLACEHOLDER").toUpperCase();
        signTrackMode = MD5Util.encrypt("loginName=" + userName + "&fieldName=track_mode&key=SIGN_KEY_PLACEHOLDER").toUpperCase();
        signCustomerType = MD5Util.encrypt("loginName=" + userName + "&id=" + App.getInstance().getClientID() + "&key=SIGN_KEY_PLACEHOLDER").toUpperCase();
        signType = MD5Util.encrypt("loginName=" + userName + "&fieldName=track_state&key=SIGN_KEY_PLACEHOLDER").toUpperCase();
        signSale = MD5Util.encrypt("loginName=" + userName + "&fieldName=customer_type&key=SIGN_KEY_PLACEHOLDER").toUpperCase();
        // android.text.format.Time counts month from 0, so the raw fields are handed to
        // TimeSetUtil as they are.
        t = new Time();
        t.setToNow();
        year = t.year;
        month = t.month;
        day = t.monthDay;
        hour = t.hour;
        minute = t.minute;
        second = t.second;
        // The person field shows the full display name, while the record sends trackPeopleName,
        // the trimmed login.
        textViewAddFollowPerson.setText(App.getInstance().getUserNameNotExcludeOther());
        now = TimeSetUtil.getNowTime(year, month, day, hour, minute, second);
        // Under isTaiTan the state and sale-chance rows are hidden, and the save handler then
        // sends both values as empty strings.
        if (StringUtil.isTaiTan()) {
            linearLayoutFollowStateAdd.setVisibility(View.GONE);
            viewFollowStateAdd.setVisibility(View.GONE);
            linearAddFollowSaleChance.setVisibility(View.GONE);
            viewAddFollowSaleChance.setVisibility(View.GONE);
        } else {
            linearLayoutFollowStateAdd.setVisibility(View.VISIBLE);
            viewFollowStateAdd.setVisibility(View.VISIBLE);
            linearAddFollowSaleChance.setVisibility(View.VISIBLE);
            viewAddFollowSaleChance.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取跟踪方式下拉
     */
    public void getFollowType() {
        // Cleared before the request so a repeated call does not duplicate options. A non-success
        // reply returns silently and leaves the list empty.
        followPathData.clear();
        GetFollowTrackModeApi getFollowTrackModeApi = new GetFollowTrackModeApi(new HttpOnNextListener<GetFollowTrackModeEntity>() {
            @Override
            public void onNext(GetFollowTrackModeEntity getFollowTrackModeEntity) {
                if (getFollowTrackModeEntity.getSuccess() != 1) {
                    return;
                } else {
                    for (int i = 0; i < getFollowTrackModeEntity.getResult().getDs().size(); i++) {
                        GetFollowTrackModeEntity.ResultBean.DsBean dsBean = getFollowTrackModeEntity.getResult().getDs().get(i);
                        followPathData.add(dsBean);
                    }
                }
            }

        }, this);
        getFollowTrackModeApi.setUsername(userName);
        getFollowTrackModeApi.setFiledName("track_mode");
        getFollowTrackModeApi.setSign(signTrackMode);
        HttpManager.getInstance().doHttpDeal(getFollowTrackModeApi);
    }


    /**
     * 获取跟踪阶段下拉
     */
    public void getSalecChance() {
        // Uses the same endpoint as getFollowType but with field customer_type and signSale, so
        // the stage popup lists customer types.
        saleChanceData.clear();
        GetFollowTrackModeApi getFollowTrackModeApi = new GetFollowTrackModeApi(new HttpOnNextListener<GetFollowTrackModeEntity>() {
            @Override
            public void onNext(GetFollowTrackModeEntity getFollowTrackModeEntity) {
                if (getFollowTrackModeEntity.getSuccess() != 1) {
                    return;
                } else {
                    for (int i = 0; i < getFollowTrackModeEntity.getResult().getDs().size(); i++) {
                        GetFollowTrackModeEntity.ResultBean.DsBean dsBean = getFollowTrackModeEntity.getResult().getDs().get(i);
                        saleChanceData.add(dsBean);
                    }
                }
            }
        }, this);
        getFollowTrackModeApi.setUsername(userName);
        getFollowTrackModeApi.setFiledName("customer_type");
        getFollowTrackModeApi.setSign(signSale);
        HttpManager.getInstance().doHttpDeal(getFollowTrackModeApi);
    }


    /**
     * 得到跟踪对象
     */
    public void getFollowObjectData() {
        // Unlike the other loaders, this response's result is itself the list, with no ds wrapper.
        followPathDataFollowObject.clear();
        GetTrackidObjectApi getTrackidObjectApi = new GetTrackidObjectApi(new HttpOnNextListener<GetTrackidObjectEntity>() {
            @Override
            public void onNext(GetTrackidObjectEntity getTrackidObjectEntity) {
                if (getTrackidObjectEntity.getSuccess() != 1) {
                    return;
                } else {
                    for (int i = 0; i < getTrackidObjectEntity.getResult().size(); i++) {
                        GetTrackidObjectEntity.ResultBean dsBean = getTrackidObjectEntity.getResult().get(i);
                        followPathDataFollowObject.add(dsBean);
                    }
                }
            }
        }, this);
        getTrackidObjectApi.setName(userName);
        getTrackidObjectApi.setCustomerid(App.getInstance().getClientID());
        // Signed with the login-only sign even though the customer id is also sent.
        getTrackidObjectApi.setSign(sign);
        HttpManager.getInstance().doHttpDeal(getTrackidObjectApi);
    }


    /**
     * 得到跟踪状态
     */
    public void getType() {
        // Loads track-state options; this is the only loader here that toasts both a non-success
        // message and a transport error.
        followPathDataType.clear();
        GetSubDataDictionaryApi getSubDataDictionaryApi = new GetSubDataDictionaryApi(new HttpOnNextListener<GetSubDataDictionaryEntity>() {
            @Override
            public void onNext(GetSubDataDictionaryEntity getFollowTrackModeEntity) {
                if (getFollowTrackModeEntity.getSuccess() != 1) {
                    App.showToast(getFollowTrackModeEntity.getMsg());
                } else {
                    for (int i = 0; i < getFollowTrackModeEntity.getResult().getDs().size(); i++) {
                        GetSubDataDictionaryEntity.ResultBean.DsBean dsBean = getFollowTrackModeEntity.getResult().getDs().get(i);
                        followPathDataType.add(dsBean);
                    }
                }
            }
            // The message of the failure is toasted after the base listener has handled the error.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
            }
        }, this);
        getSubDataDictionaryApi.setName(userName);
        getSubDataDictionaryApi.setFiledName("track_state");
        getSubDataDictionaryApi.setSign(signType);
        HttpManager.getInstance().doHttpDeal(getSubDataDictionaryApi);
    }


    /**
     * 设置下拉属性---type
     */
    public void setPopWindowType() {
        // Each of these wrappers hands its TextView to showPopList; that view's id is what
        // setPopListView and setPopListViewItemData switch on to pick the list.
        showPopList(textViewAddFollowType);
    }

    /**
     * 设置下拉属性sale/Chance
     */
    public void setPopWindowSaleChance() {
        showPopList(textViewAddFollowSaleChance);
    }

    /**
     * 跟踪对象
     */
    public void setPopWindowFollowObject() {
        showPopList(textViewAddFollowClient);
    }

    /**
     * 跟踪状态 track_state
     */
    public void setPopFollowState() {
        showPopList(textViewAddFollowState);
    }


    /**
     * Builds a fresh adapter over the live list each time a popup opens, so options that arrived
     * after an earlier opening now appear. An id not listed here leaves the list as the base class
     * set it.
     */
    @Override
    public void setPopListView(ListView listView, TextView textViewData) {
        super.setPopListView(listView, textViewData);
        switch (textViewData.getId()) {
            //跟踪方式
            case R.id.text_view_add_follow_type:
                CommonAdapter<GetFollowTrackModeEntity.ResultBean.DsBean> commonAdapter = new CommonAdapter<GetFollowTrackModeEntity.ResultBean.DsBean>(context, followPathData
                        , R.layout.item_pop_client_enter_layout) {
                    @Override
                    public void setViewData(ViewHolder viewHolder, GetFollowTrackModeEntity.ResultBean.DsBean dsBean, int position) {
                        viewHolder.setText(dsBean.getChinese_name(), R.id.menuitem_sort_right);
                    }
                };
                listView.setAdapter(commonAdapter);
                commonAdapter.notifyDataSetChanged();
                break;

            //跟踪阶段
            case R.id.text_view_add_follow_sale_chance:
                CommonAdapter<GetFollowTrackModeEntity.ResultBean.DsBean> commonAdapterChance = new CommonAdapter<GetFollowTrackModeEntity.ResultBean.DsBean>(context, saleChanceData
                        , R.layout.item_pop_client_enter_layout) {
                    @Override
                    public void setViewData(ViewHolder viewHolder, GetFollowTrackModeEntity.ResultBean.DsBean dsBean, int position) {
                        viewHolder.setText(dsBean.getChinese_name(), R.id.menuitem_sort_right);
                    }
                };
                listView.setAdapter(commonAdapterChance);
                commonAdapterChance.notifyDataSetChanged();
                break;

            //跟踪状态
            case R.id.text_view_add_follow_state:
                CommonAdapter<GetSubDataDictionaryEntity.ResultBean.DsBean> commonAdapterState = new CommonAdapter<GetSubDataDictionaryEntity.ResultBean.DsBean>(context, followPathDataType
                        , R.layout.item_pop_client_enter_layout) {
                    @Override
                    public void setViewData(ViewHolder viewHolder, GetSubDataDictionaryEntity.ResultBean.DsBean dsBean, int position) {
                        viewHolder.setText(dsBean.getChinese_name(), R.id.menuitem_sort_right);
                    }
                };
                listView.setAdapter(commonAdapterState);
                commonAdapterState.notifyDataSetChanged();
                break;

            // 跟踪对象
            case R.id.text_view_add_follow_client:
                CommonAdapter<GetTrackidObjectEntity.ResultBean> commonAdapterObject = new CommonAdapter<GetTrackidObjectEntity.ResultBean>(context, followPathDataFollowObject
                        , R.layout.item_pop_client_enter_layout) {
                    @Override
                    public void setViewData(ViewHolder viewHolder, GetTrackidObjectEntity.ResultBean dsBean, int position) {
                        viewHolder.setText(dsBean.getChinese_name(), R.id.menuitem_sort_right);
                    }
                };
                listView.setAdapter(commonAdapterObject);
                commonAdapterObject.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }


    /**
     * Maps the tapped position back into the list that backed the popup and writes its
     * chinese_name into the field. For example, position 1 in the type popup writes
     * followPathData.get(1)'s name, and save sends that text as track_mode, so display names
     * rather than ids reach the server.
     */
    @Override
    public void setPopListViewItemData(int position, TextView textViewData) {
        super.setPopListViewItemData(position, textViewData);
        switch (textViewData.getId()) {
            case R.id.text_view_add_follow_type:
                textViewAddFollowType.setText(followPathData.get(position).getChinese_name());
                break;
            case R.id.text_view_add_follow_sale_chance:
                textViewAddFollowSaleChance.setText(saleChanceData.get(position).getChinese_name());
                break;
            case R.id.text_view_add_follow_state:
                textViewAddFollowState.setText(followPathDataType.get(position).getChinese_name());
                break;
            case R.id.text_view_add_follow_client:
                textViewAddFollowClient.setText(followPathDataFollowObject.get(position).getChinese_name());
                break;
            default:
                break;
        }
    }

    /**
     * Closes the screen without saving; the form contents are discarded.
     */
    @OnClick(R.id.relative_layout_common_back_push)
    public void onClickBack() {
        finish();
    }

    /**
     * Opens the reminder picker only once at least one colleague has loaded; while the list is
     * empty or still loading it shows a toast instead.
     */
    @OnClick(R.id.linear_layout_remind_person_add)
    public void onClickReminder() {
        if (nameList.size() <= 0) {
            App.showToast("暂无数据");
            return;
        }
        pullMutiPop();
    }

    /**
     * Handles save, the date pickers and the dropdown fields; the sale-chance row has its own
     * handler in onViewClicked.
     */
    @OnClick({R.id.text_view_add_follow_client, R.id.text_view_add_follow_date, R.id.text_view_add_follow_next_date, R.id.text_view_add_follow_save,
            R.id.text_view_add_follow_type, R.id.text_view_add_follow_state})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_view_add_follow_save:
                // All field text is read up front; stringTrackState, pullDownString and
                // stringRemind_time go into fields because the request below reads them.
                String contentString = editTextAddFollowContent.getText().toString();
                String stringFeedBack = editTextAddFollowFeedBackAdvice.getText().toString();
                String stringComptent = editTextAddFollowCompentAdvice.getText().toString();
                stringTrackState = textViewAddFollowState.getText().toString();
                String stringTrackDate = textViewAddFollowDate.getText().toString();
                String stringNextTime = textViewAddFollowNextDate.getText().toString();
                String stringClient = textViewAddFollowClient.getText().toString();
                pullDownString = textViewAddFollowType.getText().toString();
                stringRemind_time = editTextAddFollowReminderTime.getText().toString();
                // The checks run in order, and the first failing one toasts and returns, so the
                // user sees one problem at a time and nothing is sent.
                if (StringUtil.isEmpty(contentString)) {
                    App.showToast("跟踪内容不能为空");
                    return;
                }
                // "请选择" is the prompt text an untouched picker shows; the next follow-up date is
                // optional, so the prompt becomes an empty string instead of failing.
                if (stringNextTime.equals("请选择")) {
                    stringNextTime = "";
                }
                if (StringUtil.isEmpty(stringTrackDate)) {
                    App.showToast("请选择跟踪日期");
                    return;
                }
                // The follow mode is required; both the prompt text and empty text count as not
                // chosen.
                if (pullDownString.equals("请选择") || StringUtil.isEmpty(pullDownString)) {
                    App.showToast("请选择跟踪方式");
                    return;
                }
                // The track state is required only outside isTaiTan; the sale-chance value is
                // optional and sent empty when left at the prompt.
                if (!StringUtil.isTaiTan()) {
                    if (stringTrackState.equals("请选择") || StringUtil.isEmpty(stringTrackState)) {
                        App.showToast("请选择跟踪状态");
                        return;
                    }
                    if (textViewAddFollowSaleChance.getText().toString().equals("请选择")) {
                        stringCustomType = "";
                    } else {
                        stringCustomType = textViewAddFollowSaleChance.getText().toString();
                    }
                } else {
                    stringTrackState = "";
                    stringCustomType = "";
                }
                // The trace object is required in every mode.
                if (stringClient.equals("请选择") || StringUtil.isEmpty(stringClient)) {
                    App.showToast("请选择跟踪对象");
                    return;
                }
                // An empty remind time skips the check; otherwise "60" passes and "61" is
                // rejected.
                if (StringUtil.isNotEmpty(stringRemind_time) && StringUtil.toInt(stringRemind_time) > 60) {
                    App.showToast("提早提醒时间不能超过两个月");
                    return;
                }
                // The loading dialog is dismissed in both onNext and onError below, so every
                // outcome closes it.
                dialog = showLoadingDialog(context);
                // 每次保存时重新拼接图片名称
                selectedPhotoName = "";
                // Empty entries are pending or failed uploads and are skipped. For example,
                // ["a.jpg", "", "b.jpg"] gives "a.jpg,b.jpg", and a single name gives that name
                // with no comma.
                for (int i = 0; i < photoNameList.size(); i++) {
                    if ("".equals(photoNameList.get(i))) {
                        continue;
                    }
                    if (selectedPhotoName.equals("")) {
                        selectedPhotoName = selectedPhotoName + photoNameList.get(i);
                    } else {
                        selectedPhotoName = selectedPhotoName + "," + photoNameList.get(i);
                    }
                }
                // On success the screen closes; on failure it stays open with every field intact,
                // so saving can simply be retried.
                AddTrackidRecordApi addTrackidRecordApi = new AddTrackidRecordApi(new HttpOnNextListener<AddTrackidRecordEntity>() {
                    @Override
                    public void onNext(AddTrackidRecordEntity addTrackidRecordEntity) {
                        dialog.dismiss();//加载dialog结束
                        if (addTrackidRecordEntity.getSuccess() == 1) {
                            App.showToast("添加成功");
                            finish();
                        } else {
                            App.showToast("添加失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        App.showToast(e.getMessage());
                        dialog.dismiss();
                    }
                }, this);
                addTrackidRecordApi.setUsername(userName);
                addTrackidRecordApi.setSign(sign);
                // Both reminder values are still null if the sure button was never tapped, and are
                // sent that way.
                addTrackidRecordApi.setUserids(selectedReminderId);//提醒人id
                addTrackidRecordApi.setRemark3(selectedReminderName);//提醒人名称
                // now comes from the snapshot taken in setMD5Data, not from the moment of saving.
                addTrackidRecordApi.setEntry_date(now);//添加时间
                addTrackidRecordApi.setTrack_mode(pullDownString);
                // The same trimmed login is sent as both the entry person and the tracking person.
                addTrackidRecordApi.setEntry_people(trackPeopleName);
                addTrackidRecordApi.setTrack_people(trackPeopleName);
                addTrackidRecordApi.setTrace_content(contentString);
                addTrackidRecordApi.setTrack_state(stringTrackState);
                addTrackidRecordApi.setTrace_object(stringClient);
                addTrackidRecordApi.setFeedback_comment(stringFeedBack);
                addTrackidRecordApi.setCompetent_comment(stringComptent);
                addTrackidRecordApi.setNext_trace_time(stringNextTime);
                addTrackidRecordApi.setRemind_time(stringRemind_time);
                addTrackidRecordApi.setFk_customerID(App.getInstance().getClientID());
                addTrackidRecordApi.setTrack_date(stringTrackDate);
                addTrackidRecordApi.setCustomertype(stringCustomType);
                // Only names whose upload has already succeeded are included; photos still
                // uploading at save time are left out.
                addTrackidRecordApi.setImages(selectedPhotoName);
                HttpManager.getInstance().doHttpDeal(addTrackidRecordApi);
                break;
            case R.id.text_view_add_follow_client:
                setPopWindowFollowObject();
                break;
            case R.id.text_view_add_follow_date:
                // Shows the date picker for the follow date, which was pre-filled with today.
                showBottoPopupWindowDate(textViewAddFollowDate, "跟踪时间");
                break;
            case R.id.text_view_add_follow_next_date:
                // The next-date picker is also given the follow-date view, alongside the view it
                // writes to.
                showstartEndWindowDate(textViewAddFollowDate, textViewAddFollowNextDate, "下次跟踪时间");
                break;
            case R.id.text_view_add_follow_state:
                setPopFollowState();
                break;
            case R.id.text_view_add_follow_type:
                setPopWindowType();
                break;
            default:
                break;
        }
    }


    /**
     * Toggles the reminder picker. Each opening inflates a new popup, but the beans in nameList
     * are reused, so earlier ticks reappear.
     */
    public void pullMutiPop() {
        if (sfPopupWindowReminderPerson != null && sfPopupWindowReminderPerson.isShowing()) {
            sfPopupWindowReminderPerson.dismiss();
        } else {
            pullView = LayoutInflater.from(context).inflate(R.layout.pull_layout, null);
            listViewPull = (ListView) pullView.findViewById(R.id.list_view_pull);
            textViewSure = (TextView) pullView.findViewById(R.id.text_view_pull_sure);
            commonAdapterMulti = new CommonNoHolderAdapter<MutiReminderPersonBean>(context, nameList, R.layout.item_pull_multi_choose_layout) {
                @Override
                public void setViewData(View convertView, final MutiReminderPersonBean item, int position) {
                    TextView textViewName = (TextView) convertView.findViewById(R.id.text_view_pull_multi_name);
                    final CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.check_box_pull_multi);
                    // Rows are recycled, so each bind restores the box from the bean rather than
                    // keeping the old view's state.
                    checkBox.setChecked(item.isSelected());
                    textViewName.setText("" + item.getName());
                    checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The tick is written straight into the bean; the sure button later
                            // reads these flags, so an unticked box drops that person from the
                            // next build.
                            item.setSelected(checkBox.isChecked());
                            String selectedNames = "";
                            for (int i = 0; i < nameList.size(); i++) {
                                if (nameList.get(i).isSelected()) {
                                    if (!selectedNames.isEmpty() && !selectedNames.equals("")) {
                                        selectedNames += "," + nameList.get(i).getName();
                                    } else {
                                        selectedNames += nameList.get(i).getName();
                                    }
                                }
                            }
                        }
                    });
                }
            };
            textViewSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes the picker and rebuilds both strings from scratch. For example,
                    // ticking the first and third colleagues gives ids "id1,id3" and names in the
                    // same order; ticking nobody leaves both strings empty.
                    sfPopupWindowReminderPerson.dismiss();
                    selectedReminderId = "";
                    selectedReminderName = "";
                    for (int i = 0; i < nameList.size(); i++) {
                        if (nameList.get(i).isSelected()) {
                            // Whether a comma is needed is decided from the name string alone,
                            // which keeps the ids and names in step because both grow together.
                            if (!(selectedReminderName.isEmpty()) && !selectedReminderName.equals("")) {
                                selectedReminderId += "," + nameList.get(i).getUserId();
                                selectedReminderName += "," + nameList.get(i).getName();
                            } else {
                                selectedReminderId += nameList.get(i).getUserId();
                                selectedReminderName += nameList.get(i).getName();
                            }
                        }
                    }
                    textViewRemindPerson.setText(selectedReminderName);
                }
            });
            listViewPull.setAdapter(commonAdapterMulti);
            commonAdapterMulti.notifyDataSetChanged();
            sfPopupWindowReminderPerson = new SFPopupWindow(context);
            sfPopupWindowReminderPerson.setContentView(pullView);
            // One third of the screen height; for example, 1920 pixels gives 640.
            int height = context.getResources().getDisplayMetrics().heightPixels * 1 / 3;
            sfPopupWindowReminderPerson.setHeight(height);
            sfPopupWindowReminderPerson.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            sfPopupWindowReminderPerson.setAnimationStyle(R.style.AnimationPreview);
            sfPopupWindowReminderPerson.update();
            sfPopupWindowReminderPerson.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            sfPopupWindowReminderPerson.setTouchable(true);
            sfPopupWindowReminderPerson.setOutsideTouchable(false);
            // The popup is not focusable, so dispatchTouchEvent blocks touches on the activity
            // while it is shown, and it closes on an outside touch or the sure button.
            sfPopupWindowReminderPerson.setFocusable(false);
            sfPopupWindowReminderPerson.showAtLocation(linearLayoutRemindPerson, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                    0);
            sfPopupWindowReminderPerson.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // A touch outside the popup closes it and consumes the event.
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        sfPopupWindowReminderPerson.dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }
    }


    /**
     * Dims or restores the whole activity window by setting its alpha; 1.0 is fully opaque.
     */
    @Override
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Restores full opacity whenever the photo-source popup closes, however it was closed.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * While the reminder popup is showing, every touch to the activity is dropped, so the form
     * underneath cannot be edited until the popup closes.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (sfPopupWindowReminderPerson != null && sfPopupWindowReminderPerson.isShowing()) {
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * Opens the camera; the photo popup calls this directly once both the camera and storage
     * permissions are held.
     */
    @Override
    public void doYourNeedDoCarme() {
        super.doYourNeedDoCarme();
        startCamera();// 开启相机
    }

    /**
     * Only delegates to Screen; the album path calls it just before opening the picker.
     */
    @Override
    public void doYourNeedDoWriteAndRead() {
        super.doYourNeedDoWriteAndRead();
    }

    /**
     * Receives messages from the grid adapter, which was given this handler in initView. The
     * activity is only reached through a weak reference, and messages are ignored once it is gone.
     */
    public class MyHandler extends Handler {
        WeakReference<Activity> mActivityReference;

        MyHandler(Activity activity) {
            mActivityReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            final Activity activity = mActivityReference.get();
            if (activity != null) {
                            //删除照片
                            switch (msg.what) {
                                case DELETE_PHOTO:
                                    int msg1 = msg.arg1;
                                    // Removing at arg1 shifts every later name down by one; arg1
                                    // must be a valid index into photoNameList.
                                    photoNameList.remove(msg1);
                                    for (int i = 0; i < photoNameList.size(); i++) {
                                        LogUtils.d("此时的图片名称为：", photoNameList.get(i));
                                    }
                                    break;
                            }
            }
        }
    }


    /**
     * The sale-chance row opens its popup here rather than through onClick.
     */
    @OnClick(R.id.linear_add_follow_sale_chance)
    public void onViewClicked() {
        setPopWindowSaleChance();
    }


    /**
     * 设置开启相机相册popWindow对话弹出框
     */
    public void setOkPop(int totalNumber) {
        // Acts as a toggle: a second call while the popup is open closes it and undims the window
        // instead of opening another one.
        if (sfPopupWindowOk != null && sfPopupWindowOk.isShowing()) {
            sfPopupWindowOk.dismiss();
            backgroundAlpha(1.0f);
        } else {
            popViewOk = LayoutInflater.from(context).inflate(R.layout.dialog_common_add_head_layout, null);
            textViewTakePhoto = (TextView) popViewOk.findViewById(R.id.text_view_add_take_photo);//拍摄
            textViewPickPhoto = (TextView) popViewOk.findViewById(R.id.text_view_add_pick);//相册选取
            textViewTakePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sfPopupWindowOk.dismiss();
                    backgroundAlpha(1.0f);
                    // The camera opens from this tap only when both permissions are already held;
                    // otherwise a request is made for the first missing one.
                    if (hasPermission(Manifest.permission.CAMERA, Manifest.permission.CAMERA)) {
                        //相机权限已被允许
                        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            doYourNeedDoCarme();//读写权限已被允许
                        } else {
                            requestPermission(1101, Manifest.permission.WRITE_EXTERNAL_STORAGE);//无读写内存卡权限，去申请
                        }
                    } else {
                        //申请权限
                        requestPermission(1100, Manifest.permission.CAMERA);
                    }
                }
            });
            textViewPickPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sfPopupWindowOk.dismiss();
                    backgroundAlpha(1.0f);
                    // The album needs only the storage permission; without it, a request is made
                    // and the picker does not open from this tap.
                    if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        doYourNeedDoWriteAndRead();//进入读取文件路径
                        choiceFromAlbum();
                    } else {
                        //申请读写内存卡权限
                        requestPermission(1101, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }
            });
            // 创建PopupWindow
            int width = getResources().getDisplayMetrics().widthPixels * 2 / 3;
            // Sizes the popup at two thirds of the screen width and half its height; for example,
            // 1080 by 1920 pixels gives 720 by 960.
            int height = getResources().getDisplayMetrics().heightPixels * 1 / 2;
            sfPopupWindowOk = new SFPopupWindow(context);
            // 设置PopupWindow的View
            sfPopupWindowOk.setContentView(popViewOk);
            sfPopupWindowOk.setHeight(height);
            sfPopupWindowOk.setWidth(width);
            sfPopupWindowOk.setAnimationStyle(R.style.PopupAnimation);
            // The dismiss listener resets the alpha so that the dimming below is always undone
            // when the popup closes.
            sfPopupWindowOk.setOnDismissListener(new ClientAddFollowActivity.poponDismissListener());
            // Dims the screen to 60 percent behind the popup.
            backgroundAlpha(0.6f); //设置屏幕透明度
            sfPopupWindowOk.update();
            sfPopupWindowOk.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            sfPopupWindowOk.setTouchable(true);
            // Outside touches are delivered to the popup's interceptor below, which closes the
            // popup and restores the alpha.
            sfPopupWindowOk.setOutsideTouchable(true);
            sfPopupWindowOk.setFocusable(true);
            // 设置PopupWindow的背景
            sfPopupWindowOk.setBackgroundDrawable(null);
            // 设置PopupWindow显示在中间
            sfPopupWindowOk.showAtLocation(textViewCommonClientTitlePush, Gravity.CENTER, 0,
                    100);
            // Handles an outside touch by closing the popup and undimming the screen, and consumes
            // that touch.
            sfPopupWindowOk.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        sfPopupWindowOk.dismiss();
                        backgroundAlpha(1.0f);
                        return true;
                    }
                    return false;
                }
            });
        }
    }


    /**
     * 开始拍照
     */
    private void startCamera() {
        // Prepares a fresh file in the app's external cache and asks the camera app to write the
        // photo into it; the result comes back under TAKE_PHOTO_REQUEST_CODE.
        File outputImage = new File(getExternalCacheDir(), "image.jpg");     //创建File对象，用于存储拍照后的照片
        try {
            if (outputImage.exists()) {     //判断是否已存在同名文件
                outputImage.delete();   //已存在则删除该文件
            }
            outputImage.createNewFile();
        } catch (IOException e) {   //捕获异常信息
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  //判断Android版本
            photoUri = FileProvider.getUriForFile(this,
                    "com.zallerio.superschool.fileprovider", outputImage);
        } else {
            photoUri = Uri.fromFile(outputImage);   //把File对象转换成Uri对象
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);    //隐式启动系统拍照程序
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);           //指定图片的输出地址为上面的photoUri
        startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE);    //启动活动，用于获取拍照返回的结果
    }

    /**
     * 调用相册
     */
    private void choiceFromAlbum() {
        // Lets the user pick any image; the chosen Uri comes back in the result Intent's data
        // under CHOICE_FROM_ALBUM_REQUEST_CODE.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);         //隐式调用相册
        intent.setType("image/*");                 //限定选择的文件类型
        startActivityForResult(intent, CHOICE_FROM_ALBUM_REQUEST_CODE);        //启动活动，用于获取拍相册中返回的图片结果
    }

    /**
     * 裁剪照片
     */
    private void cropPhoto(final Uri uri) {
        // Sends the image to the system crop action and has it write a square-ratio crop, scaled
        // to 400 by 300, into a timestamped file on the external storage root.
        Intent intent = new Intent("com.android.camera.action.CROP");   //隐式启动系统裁剪程序
        intent.setDataAndType(uri, "image/*");      //设置裁剪源文件以及类型
        // A content Uri from FileProvider or the album is only readable by the cropper with this
        // grant.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);      //如果需要按比例裁剪，这里用来保持宽高比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 400);        //截取图片的宽
        intent.putExtra("outputY", 300);        //截取图片的高
        // photoOutputUri holds the crop target so the CROP_PHOTO_REQUEST_CODE handler can find the
        // file afterwards.
        photoOutputUri = Uri.parse("file:////sdcard/" + getPhotoFileName());        //设置裁剪后的输出文件
        intent.putExtra("output", photoOutputUri);
        photoOutputUri = Uri.parse("file:////sdcard/" + getPhotoFileName());        //设置裁剪后的输出文件
        intent.putExtra("output", photoOutputUri);
        //通知系统图库刷新
        Intent intent_pic = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Asks the media scanner to index the output path so the gallery can list it.
        photoOutputUri = Uri.parse("file:////sdcard/" + getPhotoFileName());
        intent_pic.setData(photoOutputUri);
        sendBroadcast(intent_pic);
        startActivityForResult(intent, CROP_PHOTO_REQUEST_CODE);
    }

    /**
     * 通过当前时间生成照片名称
     *
     * @return
     */
    public static String getPhotoFileName() {
        // Builds a name from the literal IMG, the date as yyyyMMdd and the 24-hour time as HHmmss,
        // joined by underscores, with .jpg appended; two calls within the same second give the
        // same name.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }


    /**
     * Routes results through the photo pipeline: a camera or album result goes to the cropper, and
     * the crop result is uploaded and shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, leaving the grid and lists unchanged.
        if (resultCode == RESULT_OK) {          //  在进行任何操作之前对返回值进行判断
            switch (requestCode) {
                case TAKE_PHOTO_REQUEST_CODE:
                    // The camera result is cropped only if the storage permission is held;
                    // otherwise a request is made and this photo goes no further.
                    if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        ////////////////////////////////////////////////////处理相机返回的结果
                        doYourNeedDoWriteAndRead();//进入后续操作，保存文件等
                        cropPhoto(photoUri);            //将当期照片传到cropPhoto()方法中
                    } else {
                        requestPermission(1101, Manifest.permission.WRITE_EXTERNAL_STORAGE);//无读写内存卡权限，去申请
                    }
                    break;
                // The album result's data Uri goes straight to the cropper without being stored.
                case CHOICE_FROM_ALBUM_REQUEST_CODE:        //此处进行从相册选取照片的操作
                    ////////////////////////////////////////////////////处理相册返回的结果
                    cropPhoto(data.getData());      //不用把用户选择的图片路径保存下来，直接传到cropPhoto()方法中
                    break;
                // The existence check uses the path BitmapUtil.compressImage returns; that file is
                // uploaded, while the bitmap shown in the grid is decoded from the crop output
                // itself.
                case CROP_PHOTO_REQUEST_CODE:
                    //////////////////////////////////////////////////处理图片剪切返回的结果
                    File file = new File(BitmapUtil.compressImage(photoOutputUri.getPath()));
                    if (file.exists()) {
                        Bitmap bitmap = BitmapFactory.decodeFile(photoOutputUri.getPath());
                        // The upload inserts its placeholder at totalNumber before the bitmap is
                        // added at the same index, keeping the two lists aligned.
                        sendPhotoHead(file, totalNumber, photoNameList);
                        bitmapList.add(totalNumber, bitmap);
                        myGridImageAdapter.notifyDataSetChanged();
                    } else {
                        App.showToast("找不到指定照片");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 上传图片
     *
     * @param file
     */
    public void sendPhotoHead(File file, int i, final List<String> strings) {
        // Uploads one photo and records its server name at the matching position. The placeholder
        // is a new String object, so it can be found by identity even if deletions have moved it
        // or other empty entries exist.
        final String placeholder = new String();
        // Inserting at i shifts later names right, just as the matching bitmapList insert shifts
        // later bitmaps.
        strings.add(i, placeholder);
        GetUploadHeadImageApi getUploadHeadImageApi = new GetUploadHeadImageApi(new HttpOnNextListener<GetUploadHeadImageEntity>() {
            @Override
            public void onNext(GetUploadHeadImageEntity getUploadHeadImageEntity) {
                if (getUploadHeadImageEntity.getSuccess() != 1) {
                    App.showToast(getUploadHeadImageEntity.getMsg());
                } else {
                    // The slot is looked up again when the reply arrives because deletions
                    // meanwhile may have moved it; if it was deleted, index is -1 and the name is
                    // dropped.
                    int index = indexOfSame(strings, placeholder);
                    if (index >= 0) {
                        strings.set(index, getUploadHeadImageEntity.getResult());
                    }
                }
            }

            // On a transport error the placeholder stays empty, so save leaves this photo out.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

        }, this);
        getUploadHeadImageApi.setFile(file);
        getUploadHeadImageApi.setUsername(userName);
        getUploadHeadImageApi.setStringSign(sign);
        HttpManagerPhoto.getInstance().doHttpDeal(getUploadHeadImageApi);
    }

    /**
     * Compares references, not contents, so only the exact placeholder object matches. For
     * example, in ["a.jpg", "", p], where p is the placeholder, it returns 2, not 1.
     */
    private static int indexOfSame(List<String> list, String item) {
        for (int k = 0; k < list.size(); k++) {
            if (list.get(k) == item) {
                return k;
            }
        }
        return -1;
    }

    /**
     * 显示当前系统日期
     */
    private void showCurrentDate() {
        // Fills the follow date with today's date; Time.month counts from 0, and the raw value is
        // passed to TimeSetUtil as it is.
        Time time = new Time();
        time.setToNow();
        String currentDate = TimeSetUtil.getNowDate(time.year, time.month, time.monthDay);
        textViewAddFollowDate.setText(currentDate);
    }
}
