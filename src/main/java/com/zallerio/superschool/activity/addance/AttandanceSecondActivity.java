/*
 * Runs an attendance screen: a location listener keeps the latest coordinates and address, one
 * worker thread posts the clock to the main-thread handler every second, and another polls every
 * five seconds with the Wi-Fi router MAC, an eligibility request and the signed-list request. The
 * handler applies those replies on the main thread and caches eligibility in App. A tap either
 * sends a normal sign request using the type and frequency from the last poll, or, in external
 * mode, takes a photo, compresses it and uploads it with the client name. The isAlive flag ends
 * both loops on stop or destroy, and onRestart restarts them.
 */
package com.zallerio.superschool.activity.addance;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetIsCanAttendanceApi;
import com.zallerio.superschool.api.GetSignedListApi;
import com.zallerio.superschool.api.GetTakeAttendanceApi;
import com.zallerio.superschool.api.GetUploadImageApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetIsCanAttendanceEntity;
import com.zallerio.superschool.entity.GetSignedListEntity;
import com.zallerio.superschool.entity.GetTakeAttendanceEntity;
import com.zallerio.superschool.entity.GetUploadImageEntity;
import com.zallerio.superschool.event.UpdataNetWorkStateEvent;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.service.LocationService;
import com.zallerio.superschool.util.BitmapUtil;
import com.zallerio.superschool.util.MyListView;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.RxBus;
import com.zallerio.superschool.util.SFPopupWindow;
import com.zallerio.superschool.util.StringUtil;
import com.zallerio.superschool.util.TimeSetUtil;
import com.zallerio.superschool.util.net.MacAddressUtils;
import com.zallerio.superschool.view.CircleImageView;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * 考勤
 */
public class AttandanceSecondActivity extends Screen {
    /**
     * Request code for the camera Intent started in takePhoto; onActivityResult matches on it to
     * run the compress-and-upload path. The handler's what values are a separate number space,
     * even though its 111 case has the same number.
     */
    public static final int TAKE_PHOTO = 111;
    private static final int WRITE_SDCARD_PERMISSION_REQUEST_CODE = 6688;
    private boolean isGo = false;
    public static final int NEED_CAMERA = 666;
    public static final int NEED_LOCATION = 888;
    @BindView(R.id.relative_layout_normal_sign_up)
    RelativeLayout relativeLayoutNormalSignUp;
    /**
     * Set to this activity in setMd5Data and used for inflaters, adapters, dialogs and the
     * FileProvider; it stays null until setMd5Data runs in initView.
     */
    private Context context;

    private SFPopupWindow sfPopupWindow;
    private SFPopupWindow sfPopupWindowOk;
    private SFPopupWindow sfPopupWindowPeople;
    private SFPopupWindow sfPopupWindowPhoto;

    private View popView;
    private View popViewOk;
    private View popViewPeople;

    //弹出popupwindow的布局控件
    private RelativeLayout relativeLayoutPhoto;
    private ImageView imageViewPhoto;
    private ImageView imageViewShowPhoto;
    private TextView textViewTakePhoto;
    private TextView textViewSendPhoto;
    private TextView textViewOkTime;
    private TextView textViewOkSure;

    /**
     * Filled by showCurrentTime on the clock thread and read by showCurrentDate on the main thread
     * when the what=124 message arrives, so the date comes from whichever sample the clock thread
     * last stored.
     */
    private Time time;
    private String now;
    private int hour;
    private int minute;
    private int second;
    private String nowDate;
    private int year;
    private int month;
    private int day;

    @BindView(R.id.relative_layout_addance_type)
    RelativeLayout relativeLayoutAddanceType;
    @BindView(R.id.text_view_addance_type_left)
    TextView textViewAddanceTypeLeft;
    private ListView listViewSortPeople;
    /**
     * Drop-down labels copied from typename by setTypeData; positions 0 and 1 are the cases
     * setPopListViewItemData switches on.
     */
    private List<String> typeList;
    @BindView(R.id.relative_layout_common_back_attance)
    RelativeLayout relativeLayoutCommonBackAttance;
    /**
     * Last reverse-geocoded address, sent with sign and upload requests; null until the first
     * location fix.
     */
    private String placename;
    /**
     * Longitude and latitude are kept as strings from the latest fix and stay null until one
     * arrives, so polls sent before that carry null coordinates.
     */
    private String lng;//经度
    private String lat;//纬度
    private LocationService locationService;
    @BindView(R.id.text_view_attance_type)
    TextView textViewAttanceType;
    @BindView(R.id.relative_layout_is_location_ok)
    RelativeLayout relativeLayoutOk;
    @BindView(R.id.text_view_location_department)
    TextView textViewLocationDepartment;
    @BindView(R.id.relative_layout_outer_attance)
    RelativeLayout relativeLayoutOuterAttance;
    @BindView(R.id.edit_text_client_name_right)
    EditText editTextClientNameRight;
    @BindView(R.id.text_view_client_name_left)
    TextView textViewClientNameLeft;
    @BindView(R.id.text_view_client_location_left)
    TextView textViewClientLocationLeft;
    @BindView(R.id.text_view_client_location_right)
    TextView textViewClientLocationRight;
    @BindView(R.id.text_view_location_get_location_up_work_wifi)
    TextView textViewLocationGetLocationUpWorkWifi;
    @BindView(R.id.text_view_location_get_location_up_work_time)
    TextView textViewLocationGetLocationUpWorkTime;
    @BindView(R.id.text_view_location_work_number)
    TextView textViewLocationWorkNumber;
    @BindView(R.id.circle_image_view_location_get_location_up_work_up)
    CircleImageView circleImageViewLocationGetLocationUpWorkUp;
    @BindView(R.id.text_view_location_get_location_up_work_up)
    TextView textViewLocationGetLocationUpWorkUp;
    @BindView(R.id.text_view_attance_now_date)
    TextView textViewAttanceNowDate;
    @BindView(R.id.relative_layout_common_signed_supplement)
    RelativeLayout relativeLayoutCommonSignedSupplement;
    @BindView(R.id.text_view_is_success)
    TextView textViewIsSuccess;
    @BindView(R.id.circle_image_view_attance_circle_outside)
    CircleImageView circleImageViewAttanceCircleOutside;
    @BindView(R.id.circle_image_view_attance_circle_inside)
    CircleImageView circleImageViewAttanceCircleInside;
    @BindView(R.id.circle_image_view_attance_circle_innormal)
    CircleImageView circleImageViewAttanceCircleInnormal;
    @BindView(R.id.relative_location_get_location_up)
    RelativeLayout relativeLocationGetLocationUp;
    @BindView(R.id.relative_outer_client)
    RelativeLayout relativeOuterClient;
    @BindView(R.id.relative_layout_normal_sign)
    RelativeLayout relativeLayoutNormalSign;
    @BindView(R.id.text_view_normal_sign_frequency)
    TextView textViewNormalSignFrequency;
    @BindView(R.id.list_view_normal_sign_up)
    MyListView listViewNormalSignUp;
    @BindView(R.id.list_view_normal_sign_down)
    MyListView listViewNormalSignDown;

    /**
     * Order matters: index 0 is normal (inside) attendance and index 1 external attendance,
     * matching the switch cases and the label comparisons in onClick and the handler.
     */
    private String[] typename = {"正常考勤", "外部考勤"};
    /**
     * Photo directory under external storage, fixed when the activity object is constructed.
     */
    private String path = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "mms";
    /**
     * Starts as the directory itself; takePhoto repoints it at each new image file.
     */
    private File photo_file = new File(path);
    /**
     * Absolute path of the image the camera was asked to write; it is saved and restored across
     * recreation because the camera app may run while this activity is destroyed.
     */
    private String photoPath;
    /**
     * 这里是专有的发送方式，
     * 声明的String类，都是返回服务器的信息
     */
    private String userName;
    /**
     * Uppercase MD5 hex computed once in setMd5Data and attached to every request together with
     * userName.
     */
    private String sign;
    /**
     * Compressed photo produced in onActivityResult, held until storage permission lets
     * doYourNeedDoWriteAndRead upload it.
     */
    private File sendFile;

    /**
     * Loading dialog shared by the sign and upload paths; it is shown before each request and the
     * response listeners dismiss it, so those listeners expect it to be non-null.
     */
    private Dialog dialog;
    private Uri imageUri;
    /**
     * Stop flag for both worker loops: false lets them run, true makes each exit after its current
     * sleep. onStop and onDestroy set it, onRestart clears it.
     */
    private boolean isAlive = false;
    /**
     * Created on the main thread in setMd5Data, so its messages are handled on the main thread
     * even when sent from worker threads or network callbacks.
     */
    private MyHandler myHandler;
    /**
     * Worker threads are replaced rather than restarted, because a Thread that has finished cannot
     * be started again.
     */
    private MyThread myThread;
    private MyThread1 myThread1;
    private LocationManager locationManager;
    private String locationProvider;
    private File fileBase64;

    /**
     * 正常考勤的界面sign类
     */
    private List<GetSignedListEntity.ResultBean.AttendanceTimeBean> timeBeen;
    /**
     * Backing lists for the shift list and the punch-record list; the what=126 handler clears and
     * refills them on every poll, and each adapter built there holds the same list instance.
     */
    private List<GetSignedListEntity.ResultBean.AttendanceInfoBean> infoBeen;

    /**
     * Attendance type and frequency from the last successful eligibility poll, passed unchanged to
     * isTakeAttdanceRequst; both are 0 until that first reply.
     */
    private int type;
    private int frequeny;
    private int position;
    /**
     * isOff and isOn record which action the button label was last set for, so the label is
     * written only when the server switches between sign-out and sign-in. This keeps a signed-in
     * or signed-out label set after a successful request from being overwritten by the next poll.
     */
    private boolean isOff = false;
    private boolean isOn = false;
    /**
     * Router MAC of the connected Wi-Fi, or a single space when not on Wi-Fi; refreshed at the
     * start of each five-second poll.
     */
    private String stringRouterAddress;
    private boolean isChange = false;
    /**
     * Becomes true after the first signed-list reply that has shifts, and from then on suppresses
     * the missing-shift toast.
     */
    private boolean isHaveSet = false;

    /**
     * 这里主要是属于百度地图定位的方法，
     * 根据获取到的经纬度来的地址
     */
    private BDAbstractLocationListener bdAbstractLocationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                // Coordinates are turned into text by concatenating the double, e.g. 113.25
                // becomes "113.25".
                String lng = location.getLongitude() + "";
                AttandanceSecondActivity.this.lng = lng;
                String lat = location.getLatitude() + "";
                AttandanceSecondActivity.this.lat = lat;
                // Concatenating with an empty string turns a null address into the text "null"
                // rather than leaving a null field.
                String placename = location.getAddress().address + "";
                AttandanceSecondActivity.this.placename = placename;
                StringBuffer sb = new StringBuffer(256);
                sb.append(location.getCity());
                sb.append(location.getDistrict());
                sb.append(location.getStreet());
                sb.append(location.getStreetNumber());
                // The view receives the buffer as it stands at this point: city, district, street
                // and number only.
                textViewClientLocationRight.setText("" + sb.toString());
                if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                    for (int i = 0; i < location.getPoiList().size(); i++) {
                        Poi poi = (Poi) location.getPoiList().get(i);
                        sb.append(poi.getName() + ";");
                    }
                }
                if (location.getLocType() == BDLocation.TypeGpsLocation) {
                    sb.append("\nspeed : ");
                    sb.append(location.getSpeed());
                    sb.append("\nsatellite : ");
                    sb.append(location.getSatelliteNumber());
                    sb.append("\nheight : ");
                    sb.append(location.getAltitude());
                    sb.append("\ngps status : ");
                    sb.append(location.getGpsAccuracyStatus());
                    sb.append("\ndescribe : ");
                    sb.append("gps定位成功");
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                    if (location.hasAltitude()) {
                        sb.append("\nheight : ");
                        sb.append(location.getAltitude());
                    }
                    sb.append("\noperationers : ");
                    sb.append(location.getOperators());
                    sb.append("\ndescribe : ");
                    sb.append("网络定位成功");
                } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                    sb.append("\ndescribe : ");
                    sb.append("离线定位成功，离线定位结果也是有效的");
                } else if (location.getLocType() == BDLocation.TypeServerError) {
                    sb.append("\ndescribe : ");
                    sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    sb.append("\ndescribe : ");
                    sb.append("网络不同导致定位失败，请检查网络是否通畅");
                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    sb.append("\ndescribe : ");
                    sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                }
            }
        }
    };

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_attandance);
        // setMd5Data must run first: it creates myHandler, context, typeList and the two result
        // lists that the calls below, the threads and the listeners use.
        setMd5Data();
        // Applies the eligibility cached in App from earlier polls, so the button reflects the
        // last known state before the first poll reply.
        setTypeShow();
        setTypeData();
        // With location permission already granted, location starts here; otherwise only the
        // request with code 1102 is made.
        if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            doYourNeedDoGetLocation();
        } else {
            requestPermission(1102, Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // Threads are only constructed here; initData starts them.
        myThread1 = new MyThread1(this);
        myThread = new MyThread(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the clock and polling threads created in initView, so it relies on initView
        // having run first.
        myThread.start();
        myThread1.start();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // Listens on the app-wide bus until DESTROY; when the network comes back, any worker
        // thread that has ended is replaced. A thread still running, even one asleep, is left
        // alone, so no duplicate loop starts. If isAlive is true at that moment, the new threads
        // exit at once.
        RxBus
                .getBus()
                .toObserverable(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        if (event instanceof UpdataNetWorkStateEvent) {
                            boolean isNetOk = ((UpdataNetWorkStateEvent) event).isNetOk();
                            if (isNetOk) {
                                if (!myThread.isAlive()) {
                                    myThread = new MyThread(AttandanceSecondActivity.this);
                                    myThread.start();
                                }

                                if (!myThread1.isAlive()) {
                                    myThread1 = new MyThread1(AttandanceSecondActivity.this);
                                    myThread1.start();
                                }
                            }
                        }

                    }
                });
    }

    /**
     * 考勤界面的初始数据，主要是请求用的签名
     */
    public void setMd5Data() {
        // The logged-in user name from App becomes both the loginName inside the signature and the
        // name parameter of every request.
        userName = App.getInstance().getUserName();
        String userPass = "YOUR_SIGN_KEY";
        //这里进行了MD5的操作，形成相对应的样子
        //保证在后台获取参数的时候，是与客户端一样的数据
        //所以在后台获取参数的时候需要的数据是一致的
        sign = MD5Util.encrypt("loginName=" + userName + "&key=" + userPass).toUpperCase();
        context = this;
        myHandler = new MyHandler(this);
        typeList = new ArrayList<String>();
        // Work number and department come from App and are concatenated with "" so a null value
        // shows as the text null.
        textViewLocationWorkNumber.setText(App.getInstance().getUserWorkNumber() + "");
        textViewLocationDepartment.setText(App.getInstance().getClientDeparmentName() + "");
        timeBeen = new ArrayList<GetSignedListEntity.ResultBean.AttendanceTimeBean>();
        infoBeen = new ArrayList<GetSignedListEntity.ResultBean.AttendanceInfoBean>();
    }

    @Override
    public void doYourNeedDoGetLocation() {
        super.doYourNeedDoGetLocation();
        // The location service is shared through App, so the listener must be unregistered in
        // onStop and onDestroy to stop callbacks into this screen.
        locationService = App.getApp().locationService;

        //注册监听
        locationService.registerListener(bdAbstractLocationListener);
        // The listener is registered before start so it gets the first fix. The "from" extra picks
        // the option set: 0, also the default when absent, uses the default client option, 1 uses
        // getOption, and any other value keeps whatever option the shared service already has.
        int type = getIntent().getIntExtra("from", 0);
        if (type == 0) {
            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        } else if (type == 1) {
            locationService.setLocationOption(locationService.getOption());
        }
        locationService.start();// 定位SDK
    }


    /**
     * Applies App's cached sign type, position and eligibility to the inside-attendance widgets,
     * and only while the drop-down shows normal attendance. Codes: sign type 0 means sign-out and
     * 1 sign-in; position 0 is out of range and 1 in range; eligibility 0 greys the button and 1
     * activates it. Any other code leaves that part of the screen as it was.
     */
    public void setTypeShow() {
        //根据是打卡类型的来进行对应的界面显示
        if (textViewAddanceTypeLeft.getText().toString().equals("正常考勤")) {
            if (App.getInstance().getSignType() == 0) {
                //这里签退
                if (!isOff) {
                    textViewLocationGetLocationUpWorkUp.setText("签退");
                    isOff = true;
                    isOn = false;
                }
            } else if (App.getInstance().getSignType() == 1) {
                //这里是签到
                if (!isOn) {
                    textViewLocationGetLocationUpWorkUp.setText("签到");
                }
                isOn = true;
                isOff = false;
            }
            if (App.getInstance().getIsPositionOk() == 0) {
                textViewIsSuccess.setBackgroundResource(R.mipmap.fail_attance);
                textViewLocationGetLocationUpWorkWifi.setText("不在考勤范围内");
            } else if (App.getInstance().getIsPositionOk() == 1) {
                textViewIsSuccess.setBackgroundResource(R.mipmap.success_attance);
                textViewLocationGetLocationUpWorkWifi.setText("已进入考勤范围");
            }
            if (App.getInstance().getIsCanSign() == 0) {
                textViewAttanceType.setTextColor(Color.parseColor("#333333"));
                //暂时不能打卡
                circleImageViewAttanceCircleInside.setVisibility(View.GONE);
                circleImageViewAttanceCircleOutside.setVisibility(View.GONE);
                circleImageViewAttanceCircleInnormal.setVisibility(View.VISIBLE);
                circleImageViewLocationGetLocationUpWorkUp.setImageResource(R.color.common_innormal_inside_addance);
            } else if (App.getInstance().getIsCanSign() == 1) {
                //暂时能打卡
                textViewAttanceType.setTextColor(Color.parseColor("#00a6eb"));
                circleImageViewLocationGetLocationUpWorkUp.setImageResource(R.color.color_radio_button_bottom_press);
                circleImageViewAttanceCircleInside.setVisibility(View.VISIBLE);
                circleImageViewAttanceCircleOutside.setVisibility(View.GONE);
                circleImageViewAttanceCircleInnormal.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public void backgroundAlpha(float bgAlpha) {
        // Dims or restores the whole activity window through its alpha: popups call it with 0.6
        // when shown and with 1 when dismissed.
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.alpha = bgAlpha;
        this.getWindow().setAttributes(layoutParams);
    }

    /**
     * 这里是设定下拉选框的显示
     */
    public void setTypeData() {
        //根据需求，显示考勤的类型，是外勤，还是正常考勤
        for (int i = 0; i < typename.length; i++) {
            // Appends, so a second call would list both labels twice in the drop-down.
            typeList.add(typename[i]);
        }
    }

    public void setTypePopWindow() {
        // showPopList belongs to the base screen; setPopListView and setPopListViewItemData below
        // override its hooks for filling the list and handling the chosen row.
        showPopList(textViewAddanceTypeLeft);
    }

    @Override
    public void setPopListView(ListView listView, TextView textView) {
        super.setPopListView(listView, textView);
        // A fresh adapter over typeList is built each time the list is filled.
        CommonAdapter<String> adapter = new CommonAdapter<String>(context, typeList, R.layout.item_pop_client_enter_layout) {
            @Override
            public void setViewData(ViewHolder holder, String o, int position) {
                holder.setText(o, R.id.menuitem_sort_right);
            }
        };
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setPopListViewItemData(int position, TextView textView) {
        super.setPopListViewItemData(position, textView);
        // The label set here acts as the mode switch for the rest of the class: onClick and the
        // what=123 handler compare it against the normal and external strings.
        textViewAddanceTypeLeft.setText(typeList.get(position));
        switch (position) {
            // Inside mode shows the range status and the shift lists, and re-applies the
            // eligibility cached in App, because external mode recoloured the button.
            case 0:
                textViewAttanceType.setText("当前为内勤打卡模式");
                relativeLayoutOk.setVisibility(View.VISIBLE);
                relativeLayoutOuterAttance.setVisibility(View.GONE);
                relativeLayoutNormalSign.setVisibility(View.VISIBLE);
                if (App.getInstance().getIsCanSign() == 0) {
                    textViewAttanceType.setTextColor(Color.parseColor("#333333"));
                    //暂时不能打卡
                    circleImageViewAttanceCircleInside.setVisibility(View.GONE);
                    circleImageViewAttanceCircleOutside.setVisibility(View.GONE);
                    circleImageViewAttanceCircleInnormal.setVisibility(View.VISIBLE);
                    circleImageViewLocationGetLocationUpWorkUp.setImageResource(R.color.common_innormal_inside_addance);
                } else if (App.getInstance().getIsCanSign() == 1) {
                    //暂时能打卡
                    textViewAttanceType.setTextColor(Color.parseColor("#00a6eb"));
                    circleImageViewLocationGetLocationUpWorkUp.setImageResource(R.color.color_radio_button_bottom_press);
                    circleImageViewAttanceCircleInside.setVisibility(View.VISIBLE);
                    circleImageViewAttanceCircleOutside.setVisibility(View.GONE);
                    circleImageViewAttanceCircleInnormal.setVisibility(View.GONE);
                }
                break;
            // External mode hides the range status and shift lists, shows the client fields and
            // labels the button sign-in in orange regardless of eligibility; onClick skips the
            // eligibility check in this mode.
            case 1:
                textViewAttanceType.setText("当前为外勤打卡模式");
                relativeLayoutOk.setVisibility(View.INVISIBLE);
                relativeLayoutOuterAttance.setVisibility(View.VISIBLE);
                textViewAttanceType.setTextColor(Color.parseColor("#f8981b"));
                textViewLocationGetLocationUpWorkUp.setText("签到");
                circleImageViewLocationGetLocationUpWorkUp.setImageResource(R.color.common_normal_inside_addance);
                circleImageViewAttanceCircleInside.setVisibility(View.GONE);
                circleImageViewAttanceCircleOutside.setVisibility(View.VISIBLE);
                circleImageViewAttanceCircleInnormal.setVisibility(View.GONE);
                relativeLayoutNormalSign.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 这是获取数据信息请求的地方
     * 以及路由器的信息
     * 经纬度
     */
    public void isAbleAttdanceRequst() {
        // Runs on the polling thread every five seconds. Only a reply with success 1 reaches the
        // handler, as what=123, so UI and cached eligibility change on the main thread; any other
        // reply only shows the server message and leaves the previous state.
        GetIsCanAttendanceApi getIsCanAttendanceApi = new GetIsCanAttendanceApi(new HttpOnNextListener<GetIsCanAttendanceEntity>() {
            @Override
            public void onNext(GetIsCanAttendanceEntity getIsCanAttendanceEntity) {
                if (getIsCanAttendanceEntity.getSuccess() != 1) {
                    App.showToast(getIsCanAttendanceEntity.getMsg());
                } else {
                    Message msg = new Message();
                    msg.what = 123;
                    msg.obj = getIsCanAttendanceEntity;
                    myHandler.sendMessage(msg);
                }
            }
        }, this);
        getIsCanAttendanceApi.setName(userName);
        getIsCanAttendanceApi.setSign(sign);
        getIsCanAttendanceApi.setLng(lng);
        getIsCanAttendanceApi.setLat(lat);
        // Uses the MAC stored by sendRouterMacAddress earlier in the same poll round.
        getIsCanAttendanceApi.setMac(stringRouterAddress);
        HttpManager.getInstance().doHttpDeal(getIsCanAttendanceApi);
    }

    public void isTakeAttdanceRequst(int type, int frequency) {
        // The caller shows the loading dialog first; both the reply and an error dismiss it.
        GetTakeAttendanceApi getTakeAttendanceApi = new GetTakeAttendanceApi(new HttpOnNextListener<GetTakeAttendanceEntity>() {
            @Override
            public void onNext(GetTakeAttendanceEntity getTakeAttendanceEntity) {
                dialog.dismiss();
                if (getTakeAttendanceEntity.getSuccess() != 1) {
                    App.showToast(getTakeAttendanceEntity.getMsg());
                } else {
                    setOkPop((String) getTakeAttendanceEntity.getResult());
                    // Only the two action labels advance to their done forms, e.g. sign-out
                    // becomes signed-out; any other label stays. Since isOff and isOn are not
                    // touched, later polls keep the done label until the sign type changes.
                    if (textViewLocationGetLocationUpWorkUp.getText().toString().equals("签退")) {
                        textViewLocationGetLocationUpWorkUp.setText("已签退");
                    } else if (textViewLocationGetLocationUpWorkUp.getText().toString().equals("签到")) {
                        textViewLocationGetLocationUpWorkUp.setText("已签到");
                    }
                    isChange = true;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);
        getTakeAttendanceApi.setName(userName);
        getTakeAttendanceApi.setSign(sign);
        getTakeAttendanceApi.setLng(lng);
        getTakeAttendanceApi.setLat(lat);
        getTakeAttendanceApi.setMac(stringRouterAddress);
        getTakeAttendanceApi.setStringAddress(placename);
        getTakeAttendanceApi.setFrequency(frequency);
        getTakeAttendanceApi.setAttendance_type(type);
        HttpManager.getInstance().doHttpDeal(getTakeAttendanceApi);
    }

    /**
     * Shared dismiss listener that restores full window brightness however a popup closes.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * 正常考勤完毕以后显示考勤完毕界面的弹框
     *
     * @param time
     */
    public void setOkPop(String time) {
        // Works as a toggle: if the confirmation popup is already up, this call only closes it and
        // the new time is not shown; otherwise a new popup is built each time.
        if (sfPopupWindowOk != null && sfPopupWindowOk.isShowing()) {
            sfPopupWindowOk.dismiss();
            backgroundAlpha(1f);
        } else {
            popViewOk = LayoutInflater.from(context).inflate(R.layout.attandce_dialog_sign_ok_layout, null);
            textViewOkTime = (TextView) popViewOk.findViewById(R.id.text_view_attdance_ok_time);
            textViewOkSure = (TextView) popViewOk.findViewById(R.id.text_view_attdance_sure);
            textViewOkTime.setText("" + time);
            textViewOkSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sfPopupWindowOk.dismiss();
                }
            });

            // Size is two thirds of the screen width by half its height, multiplying before
            // dividing in int arithmetic; e.g. 1080x1920 pixels gives 720x960.
            int width = getResources().getDisplayMetrics().widthPixels * 2 / 3;
            int height = getResources().getDisplayMetrics().heightPixels * 1 / 2;
            sfPopupWindowOk = new SFPopupWindow(context);
            sfPopupWindowOk.setContentView(popViewOk);
            sfPopupWindowOk.setHeight(height);
            sfPopupWindowOk.setWidth(width);
            sfPopupWindowOk.setAnimationStyle(R.style.PopupAnimation);         //设置显示隐藏动画
            sfPopupWindowOk.setOnDismissListener(new poponDismissListener());
            // Dimming here pairs with the dismiss listener, which brightens the window again.
            backgroundAlpha(0.6f);
            //点击其他地方收起来
            sfPopupWindowOk.update();
            sfPopupWindowOk.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            sfPopupWindowOk.setTouchable(true);
            sfPopupWindowOk.setOutsideTouchable(true);
            sfPopupWindowOk.setFocusable(true);
            sfPopupWindowOk.setBackgroundDrawable(null);
            // Shown centred over the sign button and shifted 100 pixels down.
            sfPopupWindowOk.showAtLocation(circleImageViewLocationGetLocationUpWorkUp, Gravity.CENTER, 0, 100);
            sfPopupWindowOk.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // An outside touch closes the popup and consumes the event; any other touch
                    // returns false so the popup handles it as usual.
                    if ((event.getAction() == MotionEvent.ACTION_OUTSIDE))////判断ACTION_OUTSIDE
                    {
                        sfPopupWindowOk.dismiss();
                        backgroundAlpha(1f);
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    @OnClick({R.id.relative_layout_common_back_attance, R.id.relative_layout_common_signed_supplement, R.id.relative_layout_addance_type, R.id.circle_image_view_location_get_location_up_work_up})
    public void onClick(View view) {
        switch (view.getId()) {
            /**
             * 返回键
             */
            case R.id.relative_layout_common_back_attance:
                finish();
                break;
            /**
             * 下拉菜单，有两种类型
             */
            case R.id.relative_layout_addance_type:
                setTypePopWindow();
                break;
            /**
             * 正常考勤，带有补签界面，外部考勤，带有拍照界面
             */
            case R.id.circle_image_view_location_get_location_up_work_up:
                // In normal mode a zero eligibility flag from App blocks the tap; external mode is
                // not gated by it.
                if (App.getInstance().getIsCanSign() == 0 && textViewAddanceTypeLeft.getText().toString().equals("正常考勤")) {
                    App.showToast("暂时不可以签到");
                } else {
                    if (textViewAddanceTypeLeft.getText().toString().equals("外部考勤")) {
                        //外部考勤用拍照来处理，
                        if (StringUtil.isEmpty(editTextClientNameRight.getText().toString())) {
                            App.showToast("请先填写拜访客户姓名");
                        } else {
                            // With camera permission the camera opens now; otherwise the request
                            // with code 1100 is made.
                            if (hasPermission(Manifest.permission.CAMERA, Manifest.permission.CAMERA)) {
                                doYourNeedDoCarme();
                            } else {
                                requestPermission(1100, Manifest.permission.CAMERA);
                            }
                        }
                    } else {
                        // The dialog is created before the request because the request's listeners
                        // dismiss it.
                        dialog = showLoadingDialog(context);
                        // type and frequeny hold whatever the last successful poll delivered, or 0
                        // if none has arrived yet.
                        isTakeAttdanceRequst(type, frequeny);
                    }
                }
                break;
            case R.id.relative_layout_common_signed_supplement:
                startActivity(new Intent(this, ApplyForOldAttandce.class));
                break;
        }
    }

    @Override
    public void doYourNeedDoCarme() {
        super.doYourNeedDoCarme();
        // Reached once camera permission is held; goes straight to the capture Intent.
        takePhoto();
    }

    /**
     * 设置拍照界面的view
     */
    public void setPopCarme() {
        // Toggles a photo popup the same way setOkPop does; tapping the add-photo area closes it
        // and starts a new capture.
        if (sfPopupWindow != null && sfPopupWindow.isShowing()) {
            sfPopupWindow.dismiss();
            backgroundAlpha(1f);
        } else {
            popView = LayoutInflater.from(context).inflate(R.layout.attandce_dialog_common_layout, null);

            relativeLayoutPhoto = (RelativeLayout) popView.findViewById(R.id.relative_layout_add_photo);
            imageViewPhoto = (ImageView) popView.findViewById(R.id.image_view_add_photo);
            imageViewShowPhoto = (ImageView) popView.findViewById(R.id.image_view_show_photo);
            textViewTakePhoto = (TextView) popView.findViewById(R.id.text_view_dialog_re_take_photo);
            textViewSendPhoto = (TextView) popView.findViewById(R.id.text_view_dialog_send_photo);
            relativeLayoutPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sfPopupWindow.dismiss();
                    backgroundAlpha(1f);
                    takePhoto();
                }
            });
            // 获取屏幕的高宽
            int width = getResources().getDisplayMetrics().widthPixels * 2 / 3;
            int height = getResources().getDisplayMetrics().heightPixels * 1 / 2;
            sfPopupWindow = new SFPopupWindow(context);
            sfPopupWindow.setContentView(popView);
            sfPopupWindow.setHeight(height);
            sfPopupWindow.setWidth(width);
            sfPopupWindow.setAnimationStyle(R.style.PopupAnimation);         //设置显示隐藏动画
            sfPopupWindow.setOnDismissListener(new poponDismissListener());
            backgroundAlpha(0.6f);
            //点击其他地方收起来
            sfPopupWindow.update();
            sfPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            sfPopupWindow.setTouchable(true);
            sfPopupWindow.setOutsideTouchable(true);
            sfPopupWindow.setFocusable(true);
            sfPopupWindow.setBackgroundDrawable(null);
            sfPopupWindow.showAtLocation(circleImageViewLocationGetLocationUpWorkUp, Gravity.CENTER, 0, 0);
            sfPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if ((event.getAction() == MotionEvent.ACTION_OUTSIDE))////判断ACTION_OUTSIDE
                    {
                        sfPopupWindow.dismiss();
                        backgroundAlpha(1f);
                        return true;
                    }
                    return false;
                }
            });
        }
    }


    /**
     * 这里获取路由器的信息
     */
    public void sendRouterMacAddress() {
        // check if the connected network is wifi
        if (NetUtil.isWifi(context)) {
            // get mac address
            stringRouterAddress = MacAddressUtils.getConnectedWifiMacAddress(context);
        } else {
            // When not on Wi-Fi the field becomes a single space rather than null or empty, so the
            // MAC parameter carries a value once this has run.
            stringRouterAddress = " ";
        }
    }

    /**
     * 照相完毕以后的方法
     * 压缩照片后上传
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //判断按下的是哪个操作，根据resultCode来进行判断
        switch (requestCode) {
            case TAKE_PHOTO:
                // A cancelled capture does nothing. EXTRA_OUTPUT was set, so the image is read
                // from photoPath, not from data.
                if (resultCode == RESULT_OK) {
                    // compressImage returns the path of the compressed file, which becomes the
                    // upload file.
                    String compress = BitmapUtil.compressImage(photoPath);
                    sendFile = new File(compress);
                    // The loading dialog appears before the storage check, and the upload's
                    // listeners dismiss it.
                    dialog = showLoadingDialog(context);
                    // With storage permission the upload starts at once; otherwise the request
                    // with code 1101 is made.
                    if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        doYourNeedDoWriteAndRead();
                    } else {
                        requestPermission(1101, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void doYourNeedDoWriteAndRead() {
        super.doYourNeedDoWriteAndRead();
        // Uploads the stored compressed file with the client name currently in the text field.
        sendPhoto(sendFile, editTextClientNameRight.getText().toString());
    }

    /**
     * 这里主要是发图片，附带信息
     *
     * @param file
     * @param toString
     */
    public void sendPhoto(File file, String toString) {
        // Sends the photo with user, signature, client name, address and coordinates from the
        // latest fix; success shows the server's result in the confirmation popup, and both
        // outcomes dismiss the loading dialog.
        GetUploadImageApi localUploadMarketingPhoto = new GetUploadImageApi(new HttpOnNextListener<GetUploadImageEntity>() {
            @Override
            public void onNext(GetUploadImageEntity getUploadImageEntity) {
                dialog.dismiss();
                if (getUploadImageEntity.getSuccess() != 1) {
                    App.showToast(getUploadImageEntity.getMsg());
                } else {
                    setOkPop(getUploadImageEntity.getResult() + "");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
                // getMessage may return null; concatenation then shows the text "null".
                App.showToast(e.getMessage() + "");
            }
        }, this);
        localUploadMarketingPhoto.setName(userName);
        localUploadMarketingPhoto.setSign(sign);
        localUploadMarketingPhoto.setCustomer_name(toString);
        localUploadMarketingPhoto.setAddress(placename);
        localUploadMarketingPhoto.setLng(lng);
        localUploadMarketingPhoto.setLat(lat);
        localUploadMarketingPhoto.setFile(file);
        HttpManager.getInstance().doHttpDeal(localUploadMarketingPhoto);
    }

    public static void delteImageUri(Context mContext, Uri uri) {
        // Deletes whatever the content provider stores at the given Uri; the count of deleted rows
        // is discarded.
        mContext.getContentResolver().delete(uri, null, null);
    }


    /**
     * Runs on the clock thread once per second: samples the time into the shared fields, formats
     * it with TimeSetUtil and hands the string to the handler as what=124, so the TextView is only
     * touched on the main thread.
     */
    private void showCurrentTime() {
        time = new Time();
        time.setToNow();

        hour = time.hour;
        minute = time.minute;
        second = time.second;
        now = TimeSetUtil.getNowTimeSecond(hour, minute, second);
        Message msg = new Message();
        msg.what = 124;
        msg.obj = now;
        myHandler.sendMessage(msg);
    }

    private void showCurrentDate() {
        new Time().setToNow();

        // the date is read from the time captured by showCurrentTime
        year = time.year;
        // Time.month counts from 0, so January arrives as 0; any shift to 1-based months is left
        // to TimeSetUtil.getNowDate.
        month = time.month;
        day = time.monthDay;
        nowDate = TimeSetUtil.getNowDate(year, month, day);
        // Runs on the main thread from the what=124 case, so setting the date view here is
        // allowed.
        textViewAttanceNowDate.setText(nowDate);
    }


    /**
     * Clock loop, one tick per 1000 ms until isAlive turns true. An interrupt only cuts the
     * current sleep short and the loop continues, so the flag is the only way to stop it.
     */
    private class MyThread extends Thread {
        WeakReference<Activity> mActivityReference;

        public MyThread(Activity activity) {
            mActivityReference = new WeakReference<Activity>(activity);
        }

        private boolean mRunning = false;

        @Override
        public void run() {
            super.run();
            while (!isAlive) {
                try {
                    showCurrentTime();
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Polling loop, one round every 5000 ms until isAlive turns true; each round refreshes the MAC
     * first so the eligibility request carries it, then asks for eligibility and the signed list.
     */
    private class MyThread1 extends Thread {
        WeakReference<Activity> mActivityReference;

        public MyThread1(Activity activity) {
            mActivityReference = new WeakReference<Activity>(activity);
        }

        private boolean mRunning = false;

        @Override
        public void run() {
            super.run();
            // Gives this worker thread its own Looper once before the loop; prepare throws if
            // called twice on one thread, which cannot happen because run executes once per thread
            // object.
            Looper.prepare();
            while (!isAlive) {
                try {
                    sendRouterMacAddress();
                    isAbleAttdanceRequst();
                    getNormalSignedListData();
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Main-thread dispatcher for worker and network results, keyed by what: 111 sets the client
     * location text, 123 applies eligibility, 124 shows the clock and 126 fills the shift and
     * record lists. Messages that arrive after the activity has been collected are dropped by the
     * weak-reference check.
     */
    private class MyHandler extends Handler {
        WeakReference<Activity> mActivityReference;

        public MyHandler(Activity activity) {
            mActivityReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final Activity activity = mActivityReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case 111:
                        textViewClientLocationRight.setText(msg.obj + "");
                        break;
                    case 123:
                        GetIsCanAttendanceEntity getIsCanAttendanceEntity = (GetIsCanAttendanceEntity) msg.obj;
                        // Stores frequency, attendance type and position for the next sign
                        // request, and caches eligibility, position and type in App so setTypeShow
                        // can show them when the screen next opens.
                        frequeny = getIsCanAttendanceEntity.getResult().getFrequency();
                        type = getIsCanAttendanceEntity.getResult().getAttendance_type();
                        position = getIsCanAttendanceEntity.getResult().getPosition();
                        App.getInstance().setIsCanSign(getIsCanAttendanceEntity.getResult().getIsAttendance());
                        App.getInstance().setIsPositionOk(getIsCanAttendanceEntity.getResult().getPosition());
                        App.getInstance().setSignType(getIsCanAttendanceEntity.getResult().getAttendance_type());
                        // The widgets are refreshed only in normal mode, so polls do not recolour
                        // the external-mode button.
                        if (textViewAddanceTypeLeft.getText().toString().equals("正常考勤")) {
                            if (getIsCanAttendanceEntity.getResult().getAttendance_type() == 0) {
                                //这里签退
                                if (!isOff) {
                                    textViewLocationGetLocationUpWorkUp.setText("签退");
                                    isOff = true;
                                    isOn = false;
                                }
                            } else if (getIsCanAttendanceEntity.getResult().getAttendance_type() == 1) {
                                //这里是签到
                                if (!isOn) {
                                    textViewLocationGetLocationUpWorkUp.setText("签到");
                                }
                                isOn = true;
                                isOff = false;
                            }
                            if (getIsCanAttendanceEntity.getResult().getPosition() == 0) {
                                textViewIsSuccess.setBackgroundResource(R.mipmap.fail_attance);
                                textViewLocationGetLocationUpWorkWifi.setText("不在考勤范围内");
                            } else if (getIsCanAttendanceEntity.getResult().getPosition() == 1) {
                                textViewIsSuccess.setBackgroundResource(R.mipmap.success_attance);
                                textViewLocationGetLocationUpWorkWifi.setText("已进入考勤范围");
                            }
                            if (getIsCanAttendanceEntity.getResult().getIsAttendance() == 0) {
                                textViewAttanceType.setTextColor(Color.parseColor("#333333"));
                                //暂时不能打卡
                                circleImageViewAttanceCircleInside.setVisibility(View.GONE);
                                circleImageViewAttanceCircleOutside.setVisibility(View.GONE);
                                circleImageViewAttanceCircleInnormal.setVisibility(View.VISIBLE);
                                circleImageViewLocationGetLocationUpWorkUp.setImageResource(R.color.common_innormal_inside_addance);
                            } else if (getIsCanAttendanceEntity.getResult().getIsAttendance() == 1) {
                                //暂时能打卡
                                textViewAttanceType.setTextColor(Color.parseColor("#00a6eb"));
                                circleImageViewLocationGetLocationUpWorkUp.setImageResource(R.color.color_radio_button_bottom_press);
                                circleImageViewAttanceCircleInside.setVisibility(View.VISIBLE);
                                circleImageViewAttanceCircleOutside.setVisibility(View.GONE);
                                circleImageViewAttanceCircleInnormal.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 124:
                        textViewLocationGetLocationUpWorkTime.setText(msg.obj + "");
                        showCurrentDate();
                        break;
                    case 126:
                        GetSignedListEntity getSignedListEntity = (GetSignedListEntity) msg.obj;
                        // Both lists are cleared before the shift check, so an empty-shift reply
                        // also empties them.
                        timeBeen.clear();
                        infoBeen.clear();
                        if (getSignedListEntity.getResult().getAttendanceTime().size() == 0) {
                            // Because the return skips the isHaveSet assignment below, this prompt
                            // repeats on every poll until a reply with shifts has been processed;
                            // after that it stays silent.
                            if (!isHaveSet) {
                                App.showToast("请检查设置的班次信息");
                            }
                            return;
                        } else {
                            for (int i = 0; i < getSignedListEntity.getResult().getAttendanceTime().size(); i++) {
                                GetSignedListEntity.ResultBean.AttendanceTimeBean attendanceTimeBean = getSignedListEntity.getResult().getAttendanceTime().get(i);
                                timeBeen.add(attendanceTimeBean);
                            }
                            CommonAdapter<GetSignedListEntity.ResultBean.AttendanceTimeBean> normalSignUpAdapter
                                    = new CommonAdapter<GetSignedListEntity.ResultBean.AttendanceTimeBean>(context, timeBeen,
                                    R.layout.item_normal_sign_up_layout) {
                                @Override
                                public void setViewData(ViewHolder holder, GetSignedListEntity.ResultBean.AttendanceTimeBean attendanceTimeBean, int position) {
                                    // Each shift row reads as start-end, e.g. a start of 09:00 and
                                    // an end of 18:00 give 09:00-18:00.
                                    holder.setText(attendanceTimeBean.getAttendanceuptime() + "-" + attendanceTimeBean.getAttendanceouttime(),
                                            R.id.text_view_item_normal_up_content);
                                }
                            };
                            listViewNormalSignUp.setAdapter(normalSignUpAdapter);
                            normalSignUpAdapter.notifyDataSetChanged();
                        }
                        // Records are rebuilt only when the reply has any; otherwise the list view
                        // keeps its earlier adapter.
                        if (getSignedListEntity.getResult().getAttendanceInfo().size() > 0) {
                            for (int i = 0; i < getSignedListEntity.getResult().getAttendanceInfo().size(); i++) {
                                GetSignedListEntity.ResultBean.AttendanceInfoBean infoBean = getSignedListEntity.getResult().getAttendanceInfo().get(i);
                                infoBeen.add(infoBean);
                            }
                            CommonAdapter<GetSignedListEntity.ResultBean.AttendanceInfoBean> normalSignDownAdapter
                                    = new CommonAdapter<GetSignedListEntity.ResultBean.AttendanceInfoBean>(context, infoBeen,
                                    R.layout.item_normal_sign_down_layout) {
                                @Override
                                public void setViewData(ViewHolder holder, GetSignedListEntity.ResultBean.AttendanceInfoBean attendanceInfoBean, int position) {
                                    // Type 1 is a sign-in record; every other type shows the
                                    // sign-back icon.
                                    if (attendanceInfoBean.getAttendance_type() == 1) {
                                        //这里是有签到
                                        holder.setImageRes(R.mipmap.sign_in, R.id.text_view_image_down_sign);
                                    } else {
                                        holder.setImageRes(R.mipmap.sign_back, R.id.text_view_image_down_sign);
                                    }
                                    holder.setText(attendanceInfoBean.getActualtime() + "", R.id.text_view_content_down_sign);
                                }
                            };
                            listViewNormalSignDown.setAdapter(normalSignDownAdapter);
                            normalSignDownAdapter.notifyDataSetChanged();
                        }
                        isHaveSet = true;

                        break;
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the target image path across recreation while the camera app is in front.
        outState.putString("photoPath", photoPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores only when the field is empty, so a path already set in this instance wins over
        // the saved one.
        if (TextUtils.isEmpty(photoPath)) {
            photoPath = savedInstanceState.getString("photoPath");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the flag ends both worker loops after their current sleep.
        isAlive = true;
        if (locationService != null) {
            // The shared service must drop this listener, or fixes would keep arriving for a
            // finished screen.
            locationService.unregisterListener(bdAbstractLocationListener);
            locationService.stop();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping pauses polling, the clock and location while the screen is hidden; onRestart
        // resumes them.
        isAlive = true;
        if (locationService != null) {
            locationService.unregisterListener(bdAbstractLocationListener);
            locationService.stop();
        }

    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Cleared before the thread checks: a thread still asleep from before onStop sees false
        // when it wakes and keeps running, so isAlive() is true and no second loop is started.
        isAlive = false;
        if (!myThread.isAlive()) {
            myThread = new MyThread(this);
            myThread.start();
        }
        if (!myThread1.isAlive()) {
            myThread1 = new MyThread1(this);
            myThread1.start();
        }
        // Re-registers the listener removed in onStop; doYourNeedDoGetLocation is not repeated, so
        // the option set at creation stays in force.
        if (locationService != null) {
            locationService.registerListener(bdAbstractLocationListener);
            locationService.start();
        }
    }

    /**
     * 这里是打开相机的方法，一个Intent,然后启动
     */

    public void takePhoto() {
        // Builds the capture Intent, names the file after the current second and points
        // EXTRA_OUTPUT at it, so the camera writes the full image to photoPath.
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // 调用系统的拍照功能
        String photoFileName = getPhotoFileName();
        // On the first call photo_file is the mms directory, so mkdirs creates it along with any
        // missing parents.
        if (!photo_file.exists()) {
            photo_file.mkdirs();// 创建照片的存储目录
        }
        photo_file = new File(path, "/" + photoFileName); // 给新照的照片文件命名
        photoPath = path + "/" + photoFileName;
        Uri uri;
        // Before Android 7.0 a file Uri is passed; from 7.0 on, handing one to another app throws
        // FileUriExposedException, so a content Uri from FileProvider with the matching authority
        // is used and read access is granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(photo_file);
        } else {
            //如果在Android7.0以上,使用FileProvider获取Uri
            uri = FileProvider.getUriForFile(context, "com.zallerio.superschool.fileprovider", photo_file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, TAKE_PHOTO); // 启动相机程序
    }

    /**
     * 使用当前时间对图片命名
     */
    public static String getPhotoFileName() {
        // The pattern yields IMG_ followed by eight date digits, an underscore, six time digits
        // and .jpg, in the default time zone; two captures in the same second share one file path.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    public void getNormalSignedListData() {
        // Called from the polling thread; every reply, whatever its success field, goes to the
        // handler as what=126, where the shift and record lists are rebuilt.
        GetSignedListApi getSignedListApi = new GetSignedListApi(new HttpOnNextListener<GetSignedListEntity>() {
            @Override
            public void onNext(GetSignedListEntity getSignedListEntity) {
                Message msg = new Message();
                msg.obj = getSignedListEntity;
                msg.what = 126;
                myHandler.sendMessage(msg);
            }
        }, this);
        getSignedListApi.setName(userName);
        getSignedListApi.setSign(sign);
        HttpManager.getInstance().doHttpDeal(getSignedListApi);
    }
}
