/*
 * The process-wide Android Application object. onCreate captures static handles (context,
 * instance, a shared Gson) and starts crash reporting, the map SDK and location service, while
 * attachBaseContext installs MultiDex before that. Most methods are thin wrappers that store or
 * read one value under a fixed key through PreferencesUtil, so a getter only sees what the setter
 * that uses the same key string wrote. The object also keeps some in-memory state: activity lists,
 * one shared Toast, handed-over product and image lists, and a lazily built OkHttpClient. Static
 * helpers such as getContext, showToast and getString rely on onCreate having already set context
 * and instance.
 */
package com.zallerio.superschool.app;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Vibrator;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.baidu.mapapi.SDKInitializer;
import com.google.gson.Gson;
import com.mob.MobSDK;
import com.zallerio.superschool.entity.OrderMainInfoDetailEntity;
import com.zallerio.superschool.im.utils.Foreground;
import com.zallerio.superschool.service.LocationService;
import com.zallerio.superschool.util.DisplayUtil;
import com.zallerio.superschool.util.IJson;
import com.zallerio.superschool.util.PreferencesUtil;
import com.zallerio.superschool.util.StringUtil;
import com.zallerio.superschool.util.UIUtil;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * When the platform builds this as the Application, that object replaces instance in onCreate, and
 * the static accessors then hand it to the rest of the app.
 */
public class App extends MultiDexApplication {
    /**
     * Assigned from IJson.gson in onCreate, so it is null for any code that reads it earlier.
     */
    public static Gson GSON_SDF;
    /**
     * Holds the application context set at the start of onCreate; getContext returns null before
     * that point.
     */
    private static Context context;
    private static App instance = null;
    /**
     * Set once in onCreate from DisplayUtil.getCoefficient(this) and read statically afterwards.
     */
    public static double cf;

    public String APP_ID = "";

    /**
     * Empty until setBaseUrl runs, then holds whichever address that call chose until the next
     * call.
     */
    public String USER_FINAL_BASE_URL = "";

    /**
     * Casts the application context to App, so the Context must belong to this process; the
     * watcher stays null until setRefWatcher has run once.
     */
    public static RefWatcher getRefWatcher(Context context) {
        App application = (App) context.getApplicationContext();
        return application.refWatcher;
    }

    public boolean isSelfLogin;

    private RefWatcher refWatcher;

    /**
     * Kept in step by addActivity and removeActivity; it holds strong references to activities
     * until they are removed.
     */
    private List<Activity> activityList = new ArrayList<>();

    /**
     * Activities that finishPayActivity will finish together; entries stay until removePayActivity
     * is called for each.
     */
    private List<Activity> payToCloseActivity = new ArrayList<>();

    /**
     * Only changed through setScreenWidth here and 0 until then; screenHeight works the same way.
     */
    public int screenWidth;

    public int screenHeight;

    /**
     * Holds the very list reference passed to setProductListData, so later changes by the caller
     * show up here too.
     */
    private List<OrderMainInfoDetailEntity.ResultBean.OrderSubInfoBean> list;

    private List<String> imgList;

    private SharedPreferences sharedPreferences;

    /**
     * After onCreate this returns the platform-created object; the double-checked lock only builds
     * an App with new when it is called before onCreate, and that object has no base context
     * attached.
     */
    public static App getInstance() {
        if (instance == null) {
            synchronized (App.class) {
                if (instance == null) {
                    instance = new App();
                }
            }
        }
        return instance;
    }

    /**
     * One Toast shared by showToast and toastCenter, so a new message replaces the text of the
     * visible toast instead of queuing another one.
     */
    private static Toast toast;

    /**
     * Built in onCreate from the application context, after the map SDK has been initialised.
     */
    public LocationService locationService;
    public Vibrator mVibrator;


    /**
     * Same lookup and lazy fallback as getInstance.
     */
    public static App getApp() {
        if (instance == null) {
            synchronized (App.class) {
                if (instance == null) {
                    instance = new App();
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Captured first because the local lookup below reads it through getContext.
        context = getApplicationContext();
        Foreground.init(this);
        // From here on the static helpers (showToast, getString, setWatcher) use this live
        // Application instead of building one.
        App.instance = this;
        UIUtil.initWidowSize(this);
        GSON_SDF = IJson.gson;
        cf = DisplayUtil.getCoefficient(this);
        MobSDK.init(this);

        // This local shadows the static field, but it holds the same object set a few lines above.
        Context context = getContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Only the main process uploads crash reports: a process named "com.pkg" equals the
        // package name and gives true, while one named "com.pkg:push" gives false; a null name,
        // when /proc could not be read, also counts as the upload process.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.initCrashReport(getApplicationContext(), strategy);

        /***
         * 初始化定位sdk
         */
        mVibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        // The map SDK is initialised before LocationService is created on the next line.
        SDKInitializer.initialize(getApplicationContext());
        locationService = new LocationService(getApplicationContext());

    }

    /**
     * dex页数过多解决方法
     */
    @Override
    protected void attachBaseContext(Context base) {
        // The platform calls this before onCreate, so secondary dex files are installed before any
        // class in them is needed during startup.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public static Context getContext() {
        return context;
    }


    /**
     * Reads the first line of /proc/<pid>/cmdline; that file is NUL-separated and padded, and trim
     * removes NUL along with other characters up to space, so "com.pkg\0\0" becomes "com.pkg".
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            // The finally block still closes the reader after this return.
            return processName;
        } catch (Throwable throwable) {
            // Any failure, such as a missing /proc entry, falls through to return null once the
            // reader is closed.
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Holds the user's server override; setBaseUrl and setPhotoUrl read it back through
     * getIPByUserSet.
     */
    public void saveIPByUserSet(String address) {
        PreferencesUtil.putString("user_base_url", address);
    }

    public String getIPByUserSet() {
        // An empty default means no override has been set, and the URL builders then fall back to
        // their built-in addresses.
        return PreferencesUtil.getString("user_base_url", "");
    }

    /**
     * Like the accessors that follow, this writes one value under a fixed key, and only a getter
     * that uses the identical key string will see it.
     */
    public void saveClientID(int clientID) {
        PreferencesUtil.putInt("client_id", clientID);
    }

    public String getUserTtxf() {
        return PreferencesUtil.getString("user_ttxf");
    }

    public void saveUserTtxf(String userTtxf) {
        PreferencesUtil.putString("user_ttxf", userTtxf);
    }

    public int getClientID() {
        return PreferencesUtil.getInt("client_id");
    }

    public void saveSpecialTypeId(int specialTypeId) {
        PreferencesUtil.putInt("special_type_id", specialTypeId);
    }

    public int getSpecialTypeId() {
        return PreferencesUtil.getInt("special_type_id");
    }

    //设置别名是否成功
    public void saveSetAliasState(boolean aBoolean) {
        PreferencesUtil.putBoolean("set_alias_state", aBoolean);
    }

    public boolean getSetAliasState() {
        return PreferencesUtil.getBoolean("set_alias_state");
    }

    public void saveClientDiscountNumber(String clientDiscountNumber) {
        PreferencesUtil.putString("client_discount_number", clientDiscountNumber);
    }

    public String getClientDiscountNumber() {
        return PreferencesUtil.getString("client_discount_number");
    }


    public void saveClientDeparmentName(String aCase) {
        PreferencesUtil.putString("client_department_name", aCase);
    }

    public String getClientDeparmentName() {
        return PreferencesUtil.getString("client_department_name");
    }

    public void saveClientOrderID(int orderID) {
        PreferencesUtil.putInt("social_order_id", orderID);
    }

    public int getClientOrderID() {
        return PreferencesUtil.getInt("social_order_id");
    }

    /**
     * Despite its name this is a setter; it stores under is_finish_order, the same key
     * getIsCanAddMoneyInfo reads.
     */
    public void isCanAddMoneyInfo(int isCanAddMoneyInfo) {
        PreferencesUtil.putInt("is_finish_order", isCanAddMoneyInfo);
    }

    public int getIsCanAddMoneyInfo() {
        return PreferencesUtil.getInt("is_finish_order");
    }

    public int getDepartmentListID() {
        return PreferencesUtil.getInt("department_list_id");
    }

    public void setDepartmentListID(int listId) {
        PreferencesUtil.putInt("department_list_id", listId);
    }

    public void saveCompactID(int compactID) {
        PreferencesUtil.putInt("compact_id", compactID);
    }

    public int getCompactID() {
        return PreferencesUtil.getInt("compact_id");
    }

    public void saveMeetingID(int meetingID) {
        PreferencesUtil.putInt("meeting_id", meetingID);
    }

    public int getMeetingID() {
        return PreferencesUtil.getInt("meeting_id");
    }

    public void saveIntegerRewardCoinsID(int integerRewardCoinsID) {
        PreferencesUtil.putInt("integer_reward_coins_id", integerRewardCoinsID);
    }

    public int getIntegerRewardCoinsID() {
        return PreferencesUtil.getInt("integer_reward_coins_id");
    }

    public void saveAskForLeaveID(int askForLeaveID) {
        PreferencesUtil.putInt("ask_for_leave_id", askForLeaveID);
    }

    public int getAskForLeaveID() {
        return PreferencesUtil.getInt("ask_for_leave_id");
    }

    public void saveExpenseAccountID(int expenseAccountID) {
        PreferencesUtil.putInt("expense_account_id", expenseAccountID);
    }

    public int getExpenseAccountID() {
        return PreferencesUtil.getInt("expense_account_id");
    }

    public void saveApplyMoneyID(int applyMoneyID) {
        PreferencesUtil.putInt("apply_for_money_id", applyMoneyID);
    }

    public int getApplyMoneyID() {
        return PreferencesUtil.getInt("apply_for_money_id");
    }

    public void saveBusinessTripID(int businessTripID) {
        PreferencesUtil.putInt("business_trip_id", businessTripID);
    }

    public int getBusinessTripID() {
        return PreferencesUtil.getInt("business_trip_id");
    }

    public void saveGiveExchangeID(int giveExchangeID) {
        PreferencesUtil.putInt("give_exchange_id", giveExchangeID);
    }

    public int getGiveExchangeID() {
        return PreferencesUtil.getInt("give_exchange_id");
    }

    public int getWorkOverTimeID() {
        return PreferencesUtil.getInt("work_over_time_id");
    }

    /**
     * Writes under work_over_time_id, so it does not touch the value saved by saveGiveExchangeID
     * despite the parameter name.
     */
    public void saveWorkOverTimeID(int giveExchangeID) {
        PreferencesUtil.putInt("work_over_time_id", giveExchangeID);
    }

    public int getRechargeMoneyID() {
        return PreferencesUtil.getInt("recharge_money_id");
    }

    public void saveRechargeMoneyID(int rechargeMoneyID) {
        PreferencesUtil.putInt("recharge_money_id", rechargeMoneyID);
    }

    public void saveUserID(String id) {
        PreferencesUtil.putString("id", id);
    }

    public String getUserID() {
        return PreferencesUtil.getString("id");
    }

    public void setUserPhone(String userPhone) {
        PreferencesUtil.putString("user_phone", userPhone);
    }

    public String getUserPhone() {
        return PreferencesUtil.getString("user_phone");
    }

    public void saveUserSchool(String schoolID) {
        PreferencesUtil.putString("user_school", schoolID);
    }

    public String getUserSchool() {
        return PreferencesUtil.getString("user_school");
    }

    public void saveUserPhoto(String userPhoto) {
        PreferencesUtil.putString("user_photo", userPhoto);
    }

    public String getUserPhoto() {
        return PreferencesUtil.getString("user_photo");
    }

    public void saveUserSex(String userSex) {
        PreferencesUtil.putString("user_sex", userSex);
    }

    public String getUserSex() {
        return PreferencesUtil.getString("user_sex");
    }

    public void saveLoginTime(long loginTime) {
        PreferencesUtil.putLong("login_time", loginTime);
    }

    public long getLoginTime() {
        return PreferencesUtil.getLong("login_time", 0);
    }

    public void saveUserToken(String userToken) {
        PreferencesUtil.putString("user_token", userToken);
    }

    public String getUserToken() {
        return PreferencesUtil.getString("user_token");
    }

    public void saveUserWorkNumber(String workNumber) {
        PreferencesUtil.putString("user_work_number", workNumber);
    }

    public String getUserWorkNumber() {
        return PreferencesUtil.getString("user_work_number");
    }

    public void saveTrackPeople(String trackPeople) {
        PreferencesUtil.putString("track_people", trackPeople);
    }

    public String getTrackPeople() {
        return PreferencesUtil.getString("track_people");
    }

    public void saveFollowID(int followID) {
        PreferencesUtil.putInt("follow_id", followID);
    }

    public int getSocialRelationID() {
        return PreferencesUtil.getInt("social_relation_id");
    }

    /**
     * Stores under social_relation_id, separate from the follow_id key that saveFollowID uses.
     */
    public void saveSocialRelationID(int followID) {
        PreferencesUtil.putInt("social_relation_id", followID);
    }

    public int getFollowID() {
        return PreferencesUtil.getInt("follow_id");
    }

    public void saveClientName(String clientName) {
        PreferencesUtil.putString("client_name", clientName);
    }

    public String getClientName() {
        return PreferencesUtil.getString("client_name");
    }

    public void saveImSendPersonId(String sendPersonId) {
        PreferencesUtil.putString("im_send_person_id", sendPersonId);
    }

    public String getImSendPersonId() {
        return PreferencesUtil.getString("im_send_person_id");
    }

    public void saveImChatType(String imChatType) {
        // The key is im_cheat_type, and getImChatType reads the same string, so changing only one
        // of them would lose saved values.
        PreferencesUtil.putString("im_cheat_type", imChatType);
    }

    public String getImChatType() {
        return PreferencesUtil.getString("im_cheat_type");
    }

    /**
     * Stored under news_id regardless of the parameter name.
     */
    public void saveNewsID(int followID) {
        PreferencesUtil.putInt("news_id", followID);
    }

    public int getNewsID() {
        return PreferencesUtil.getInt("news_id");
    }

    public void saveWorkDialyRecoredID(int id) {
        PreferencesUtil.putInt("work_dialy_recored", id);
    }

    public int getWorkDialyRecoredID() {
        return PreferencesUtil.getInt("work_dialy_recored");
    }

    public void saveWorkFollowID(String trackPeople) {
        PreferencesUtil.putString("work_follow_id", trackPeople);
    }

    public String getWorkFollowID() {
        return PreferencesUtil.getString("work_follow_id");
    }

    public void saveClientFiledTypeName(String fieldTypeName) {
        PreferencesUtil.putString("client_filed_type", fieldTypeName);
    }

    public String getClientFiledTypeName() {
        return PreferencesUtil.getString("client_filed_type");
    }

    public void saveDepartmentType(int departmentType) {
        PreferencesUtil.putInt("department_type", departmentType);
    }

    public int getDepartmentType() {
        // Returns 2 when no department type has been saved yet.
        return PreferencesUtil.getInt("department_type", 2);
    }

    public void saveUID(String uid) {
        // The key is department_id, which is separate from user_deparment_id used by
        // setUserDeparmentID.
        PreferencesUtil.putString("department_id", uid);
    }

    public String getUID() {
        return PreferencesUtil.getString("department_id", "");
    }

    public void saveClientSorts(String sorts) {
        PreferencesUtil.putString("client_sorts", sorts);
    }

    public String getClientSorts() {
        // Returns "1" when nothing has been saved yet.
        return PreferencesUtil.getString("client_sorts", "1");
    }


    /**
     * Uses instance as the Toast context, so onCreate must already have run; later calls only
     * change the text and duration of the shared toast.
     */
    public static void showToast(String text) {
        if (toast == null) {
            toast = Toast.makeText(instance, text, Toast.LENGTH_SHORT);
        } else {
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setText(text);
        }
        toast.show();
    }


    public static void toastCenter(String text) {
        if (toast == null) {
            toast = Toast.makeText(instance, text, Toast.LENGTH_SHORT);
        } else {
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setText(text);
        }
        // Gravity stays set on the shared toast, so showToast calls made after this one also
        // appear centred.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 获取版本号名称
     *
     * @return 当前应用的版本名称
     */
    public String getVersionName() {

        PackageManager packageManager = getPackageManager();
        String packageName = getPackageName();
        String versionName = "";
        try {
            // Looks up this app's own package with no extra flags; a NameNotFoundException makes
            // the method return null.
            versionName = packageManager.getPackageInfo(packageName, 0).versionName;
            return versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }

    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public int getVersionCode() {

        PackageManager packageManager = getPackageManager();
        String packageName = getPackageName();
        int versionCode = 0;
        try {
            // Returns 0 when the package lookup throws.
            versionCode = packageManager.getPackageInfo(packageName, 0).versionCode;
            return versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }


    /**
     * 获取字符串
     */
    public static String getString(String param) {
        // Reads the ServiceMoneyPreferences file directly in private mode instead of going through
        // PreferencesUtil; a missing key gives "".
        SharedPreferences sharedPreferences = instance.getSharedPreferences("ServiceMoneyPreferences",
                Activity.MODE_PRIVATE);
        return sharedPreferences.getString(param, "");
    }

    /**
     * 设置baseUrl
     */
    public String setBaseUrl() {
        // An empty or unset override picks the built-in API address; otherwise the user's stored
        // address is used as it is, and either one is kept in USER_FINAL_BASE_URL.
        if (StringUtil.isEmpty(getIPByUserSet())) {
            USER_FINAL_BASE_URL = "http://api.campus.example";
        } else {
            USER_FINAL_BASE_URL = getIPByUserSet();
        }
        return USER_FINAL_BASE_URL;
    }

    /**
     * 设置photoUrl
     */
    public String setPhotoUrl() {
        // Same choice as setBaseUrl but with a different default address, and nothing is stored in
        // a field.
        if (StringUtil.isEmpty(getIPByUserSet())) {
            return "http://www.campus.example";
        } else {
            return getIPByUserSet();
        }
    }

    //返回签到id
    public int getAttdenceSignID() {
        return PreferencesUtil.getInt("sign_attdence_id");
    }

    //设置签到id
    public void setAttdenceSignId(int signId) {
        PreferencesUtil.putInt("sign_attdence_id", signId);
    }

    public int getIsCanSign() {
        return PreferencesUtil.getInt("is_can_sign");
    }

    public void setIsCanSign(int isCanSign) {
        PreferencesUtil.putInt("is_can_sign", isCanSign);
    }

    public int getIsPositionOk() {
        return PreferencesUtil.getInt("sign_position_ok");
    }

    public void setIsPositionOk(int isPositionOk) {
        PreferencesUtil.putInt("sign_position_ok", isPositionOk);
    }

    public int getSignType() {
        return PreferencesUtil.getInt("sign_type");
    }

    public void setSignType(int signType) {
        PreferencesUtil.putInt("sign_type", signType);
    }

    public void saveExitApp(boolean exit){
        PreferencesUtil.putBoolean("exit_app", exit);
    }

    public boolean getExitApp() {
        return PreferencesUtil.getBoolean("exit_app");
    }

    public boolean getBooleanAppSelfLogin() {
        // Defaults to false when the checkbox state has never been saved.
        boolean isSelfLogin = PreferencesUtil.getBoolean("isSelfLoginCheckbox", false);
        if (isSelfLogin) {
            return true;
        } else {
            return false;
        }
    }

    public void setBooleanAppSelfLogin(boolean isSelfLogin) {
        PreferencesUtil.putBoolean("isSelfLoginCheckbox", isSelfLogin);
    }

    public void setIsForced(int isForced) {
        PreferencesUtil.putInt("isForcedUpdate", isForced);
    }

    public int getIsForced() {
        // Defaults to 0 when no update flag has been stored.
        return PreferencesUtil.getInt("isForcedUpdate", 0);
    }

    public void setUserName(String userName) {
        // Both username keys end up equal after this call; calling setUserNameNotExcludeOther
        // alone changes only the second one.
        PreferencesUtil.putString("username", userName);
        setUserNameNotExcludeOther(userName);
    }

    public void setUserNameNotExcludeOther(String userName2) {
        PreferencesUtil.putString("username_not_exclude_other", userName2);
    }

    public void setUserDeparment(String userDepartment) {
        PreferencesUtil.putString("user_deparment", userDepartment);
    }

    public void setUserDeparmentID(int userDeparmentID) {
        PreferencesUtil.putInt("user_deparment_id", userDeparmentID);
    }

    public int getUserDeparmentID() {
        return PreferencesUtil.getInt("user_deparment_id");
    }

    public void setTargetPlanId(int targetPlanId) {
        PreferencesUtil.putInt("target_plan_id", targetPlanId);
    }

    public int getTargetPlanId() {
        return PreferencesUtil.getInt("target_plan_id");
    }

    public int getSelfFileID() {
        return PreferencesUtil.getInt("self_file_id");
    }

    public int getParentFileID() {
        return PreferencesUtil.getInt("parent_file_id");
    }

    public void setSelfFileID(int ID) {
        PreferencesUtil.putInt("self_file_id", ID);
    }

    public void setParentFileID(int ID) {
        PreferencesUtil.putInt("parent_file_id", ID);
    }

    public void setUserPassword(String userPassword) {
        PreferencesUtil.putString("userpassword", userPassword);
    }

    public String getUserDeparment() {
        return PreferencesUtil.getString("user_deparment", "");
    }

    public String getUserName() {
        return PreferencesUtil.getString("username", "");
    }

    public String getUserNameNotExcludeOther() {
        return PreferencesUtil.getString("username_not_exclude_other", "");
    }

    public String getUserPassword() {
        return PreferencesUtil.getString("userpassword", "");
    }

    public void setCheckNumber(int checkNumber) {
        PreferencesUtil.putInt("checkNumber", checkNumber);
    }

    public int getCheckNumber() {
        // Defaults to 1 when no value has been saved.
        return PreferencesUtil.getInt("checkNumber", 1);
    }


    /**
     * Resets only the signature, both username keys, id, school, photo, sex and token to "" and
     * login time to 0; keys such as phone, password, department and work number keep their values.
     */
    public void clearUserInformation() {
        saveUserSig("");
        setUserName("");
        this.saveUserID("");
        this.saveUserSchool("");
        this.saveUserPhoto("");
        this.saveUserSex("");
        this.saveUserToken("");
        this.saveLoginTime(0);
    }


    //放activity
    public void addActivity(Activity activity) {
        // There is no duplicate check, so adding the same activity twice stores it twice, and each
        // removeActivity call removes only one entry.
        activityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    //放activity
    public void addPayActivity(Activity activity) {
        payToCloseActivity.add(activity);
    }

    public void removePayActivity(Activity activity) {
        payToCloseActivity.remove(activity);
    }

    public void finishPayActivity() {
        // Calls finish on each registered activity in insertion order; the list itself is not
        // emptied here.
        for (Activity activity : payToCloseActivity) {
            activity.finish();
        }
    }


    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    private OkHttpClient client;


    public OkHttpClient getHttpClient() {
        // Built once with default settings on first use and reused by every later call.
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;

    }

    /**
     * @return 获取ip
     */

    public static InetAddress getLocalInetAddress() {
        InetAddress ip = null;
        try {
            //列举
            Enumeration<NetworkInterface> en_netInterface = NetworkInterface.getNetworkInterfaces();
            while (en_netInterface.hasMoreElements()) {//是否还有元素
                NetworkInterface ni = en_netInterface.nextElement();//得到下一个元素
                Enumeration<InetAddress> en_ip = ni.getInetAddresses();//得到一个ip地址的列举
                while (en_ip.hasMoreElements()) {
                    ip = en_ip.nextElement();
                    if (!ip.isLoopbackAddress() && ip.getHostAddress().indexOf(":") == -1)
                        break;
                    else
                        ip = null;
                }

                if (ip != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // Null when no interface has a matching address or listing the interfaces threw
        // SocketException.
        return ip;
    }



    /**
     * 获取mac地址
     */
    public static String getMac() {
        String strMac = null;
        try {
            // Looks up the interface that owns the address chosen by getLocalInetAddress.
            NetworkInterface networkInterface = NetworkInterface.getByInetAddress(getLocalInetAddress());

            byte[] macAddr = networkInterface.getHardwareAddress();

            StringBuffer buf = new StringBuffer();

            for (int i = 0; i < macAddr.length; i++) {
                if (i != 0) {
                    buf.append(':');
                }

                // Masking with 0xFF turns a negative byte into 0..255, so byte -1 becomes "ff"
                // instead of a sign-extended value.
                String str = Integer.toHexString(macAddr[i] & 0xFF);
                // Adding 0 to a String concatenates, so a single digit "a" becomes "0a" and every
                // byte ends up as two hex digits.
                buf.append(str.length() == 1 ? 0 + str : str);
            }

            // Bytes {0x0A, 0xFF} come out as "0A:FF" after upper-casing.
            return strMac = buf.toString().toUpperCase();
        } catch (Exception e) {
        }
        return strMac;
    }

    public void setStatementWords(String statementWords) {
        PreferencesUtil.putString("statement_words", statementWords);
    }

    public String getStatementWords() {
        return PreferencesUtil.getString("statement_words", "");
    }


    public void setRecommendBusinessId(int recommendBusinessId) {
        PreferencesUtil.putInt("recommend_business_id", recommendBusinessId);
    }

    public int getRecommendBusinessId() {
        return PreferencesUtil.getInt("recommend_business_id");
    }

    public void setRecommendBusinessProductId(int recommendBusinessProductId) {
        PreferencesUtil.putInt("recommend_business_product_id", recommendBusinessProductId);
    }

    public int getRecommendBusinessProductId() {
        return PreferencesUtil.getInt("recommend_business_product_id");
    }


    public void saveUserSig(String sig) {
        PreferencesUtil.putString("user_sig", sig);
    }

    public String getUserSig() {
        return PreferencesUtil.getString("user_sig", "");
    }

    public void saveUserSigName(String sigName) {
        PreferencesUtil.putString("user_sig_name", sigName);
    }

    public String getUserSigName() {
        return PreferencesUtil.getString("user_sig_name", "");
    }

    private void setRefWatcher(Object activity) {
        // The leak watcher is installed on first use, and every later call reuses it to watch the
        // given object.
        if (refWatcher == null) {
            refWatcher = LeakCanary.install(this);
        }
        refWatcher.watch(activity);
    }


    public static void setWatcher(Object object) {
        // Falls back to getInstance when instance is still null, so the watcher then belongs to
        // the object that getInstance returns.
        if (instance == null) {
            instance = App.getInstance();
        }
        instance.setRefWatcher(object);
    }


    public void setProductListData(List<OrderMainInfoDetailEntity.ResultBean.OrderSubInfoBean> list) {
        this.list = list;
    }

    public List<OrderMainInfoDetailEntity.ResultBean.OrderSubInfoBean> getProductList() {
        return list;
    }

    public void setImgListFollowDetail(List<String> imgList) {
        // Keeps the caller's list reference, which getImageList returns as it is.
        this.imgList = imgList;
    }

    public List<String> getImageList() {
        return imgList;
    }
}
