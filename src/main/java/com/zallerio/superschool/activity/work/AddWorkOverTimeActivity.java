/*
 * Screen for filing an overtime request. On setup it builds three upper-cased MD5 signatures from
 * the login name and fixed parameter strings, and fills in the applicant's name and work number.
 * It then fetches the workflow choices and the overtime types into two lists that back the picker
 * popups. Picking a row writes its label into the matching field, and picking a workflow also
 * stores that workflow's id in App. The save button checks the fields in a fixed order and posts
 * the request with the stored workflow id and the current time. getWorkFollow and getType need
 * setMDSignNow to have run first, because it creates the lists and signatures they use.
 */
package com.zallerio.superschool.activity.work;

import android.content.Context;
import android.text.format.Time;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetListFollowNameApi;
import com.zallerio.superschool.api.GetSubDataDictionaryApi;
import com.zallerio.superschool.api.GetWorkOvertimeAddApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetListFollowNameEntity;
import com.zallerio.superschool.entity.GetSubDataDictionaryEntity;
import com.zallerio.superschool.entity.GetWorkOvertimeAddEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.DateUtils;
import com.zallerio.superschool.util.LogUtils;
import com.zallerio.superschool.util.SFPopupWindow;
import com.zallerio.superschool.util.StringUtil;
import com.zallerio.superschool.util.TimeSetUtil;
import com.zallerio.superschool.view.wheelview.WheelMain;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe : 添加加班申请界面
 */

public class AddWorkOverTimeActivity extends Screen {
    @BindView(R.id.relative_layout_common_back_work_together)
    RelativeLayout relativeLayoutBack;
    @BindView(R.id.text_view_common_work_together_title)
    TextView textViewCommonWorkTogetherTitle;
    @BindView(R.id.text_view_add_work_over_time_work_flow)
    TextView textViewAddWorkOverTimeWorkFlow;
    @BindView(R.id.text_view_add_work_over_time_work_type)
    TextView textViewAddWorkOverTimeWorkType;
    @BindView(R.id.text_view_add_work_over_time_work_person_name)
    TextView textViewAddWorkOverTimeWorkPersonName;
    @BindView(R.id.text_view_add_work_over_time_person_id)
    TextView textViewAddWorkOverTimePersonId;
    @BindView(R.id.text_view_add_work_over_time_start_time)
    TextView textViewAddWorkOverTimeStartTime;
    @BindView(R.id.text_view_add_work_over_time_end_time)
    TextView textViewAddWorkOverTimeEndTime;
    @BindView(R.id.edit_text_add_work_over_time_reason_right)
    EditText editTextAddWorkOverTimeReasonRight;
    @BindView(R.id.button_add_work_over_time_reason_save)
    Button buttonAddWorkOverTimeReasonSave;

    private String beginTime;   // 开始时间
    /**
     * Parts of the current moment, refreshed by setNowTime; now is their formatted form and is
     * sent as the submission time.
     */
    private Time time;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;
    private String now;

    private WheelMain wheelMainDate;  //数据选择器

    private SFPopupWindow sfPopupWindow;// 弹窗
    private ListView listViewSort;  //弹窗Listview
    private View popView;   // 弹出显示窗口

    private SFPopupWindow sfPopupWindowType;// 弹窗
    private ListView listViewSortType;  //弹窗Listview
    private View popViewType;   // 弹出显示窗口

    // 加班流程
    private List<GetListFollowNameEntity.ResultBean> followPathData;
    // 加班类型
    private List<GetSubDataDictionaryEntity.ResultBean.DsBean> followPathDataType;

    /**
     * Set to this activity in setMDSignNow and passed to both popup adapters.
     */
    private Context context;
    private String stringLoginName;
    /**
     * Upper-cased MD5 digests: sign goes with the workflow-list request, signAdd with the submit
     * request, and signType with the overtime-type request; each covers the login name plus the
     * parameters of its own request.
     */
    private String sign;
    private String signAdd;
    private String signType;


    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_add_work_over_time_layout);
        textViewCommonWorkTogetherTitle.setText("加班申请");
        // Creates the lists and signatures that the requests started from initData read, so it has
        // to run before them.
        setMDSignNow();
    }

    @Override
    protected void initData() {
        super.initData();

        getWorkFollow();
        getType();
    }

    /**
     * 设置MDsign值用于请求访问
     */
    public void setMDSignNow() {
        context = this;
        stringLoginName = App.getInstance().getUserName();
        // Each string lists its request's parameters as key=value pairs joined by &, with the key
        // last; hashing it and upper-casing the result gives the sign value.
        String stringType = "loginName=" + stringLoginName + "&workflowType=加班&key=YOUR_SIGN_KEY";
        String stringFullType = "loginName=" + stringLoginName + "&fieldName=workovertime_type&key=YOUR_SIGN_KEY";
        String StringAdd = "loginName=" + stringLoginName + "&key=YOUR_SIGN_KEY";

        sign = MD5Util.encrypt(stringType).toUpperCase();
        signAdd = MD5Util.encrypt(StringAdd).toUpperCase();
        signType = MD5Util.encrypt(stringFullType).toUpperCase();

        //初始化列表数据
        followPathData = new ArrayList<>();
        // Both lists are created here rather than at declaration, so the fetch methods depend on
        // this method having run.
        followPathDataType = new ArrayList<>();

        textViewAddWorkOverTimeWorkPersonName.setText(App.getInstance()
                .getUserNameNotExcludeOther());

        // Appending "" turns the work number into a String whatever type the getter returns.
        textViewAddWorkOverTimePersonId.setText(App.getInstance()
                .getUserWorkNumber() + "");
    }

    /**
     * Reads the device clock through android.text.format.Time, where month counts from 0 (January
     * is 0), and hands the six parts to TimeSetUtil to build now.
     */
    public void setNowTime() {
        // 对当前时间的初始化
        time = new Time();
        time.setToNow(); // 获取当前时间
        year = time.year;
        month = time.month;
        day = time.monthDay;
        hour = time.hour;
        minute = time.minute;
        second = time.second;

        now = TimeSetUtil.getNowTime(year, month, day, hour, minute, second);
    }

    /**
     * 获取加班类型
     */
    public void getType() {
        // Emptied first so that a repeat call replaces the types instead of appending to them; the
        // list only fills once onNext runs, so a popup opened before the reply arrives shows no
        // rows.
        followPathDataType.clear();

        GetSubDataDictionaryApi getSubDataDictionaryApi = new GetSubDataDictionaryApi(
                new HttpOnNextListener<GetSubDataDictionaryEntity>() {

                    @Override
                    public void onNext(GetSubDataDictionaryEntity getSubDataDictionaryEntity) {
                        // A success value of 1 copies every ds row into the list. Any other value
                        // shows the server message and leaves the list empty.
                        if (getSubDataDictionaryEntity.getSuccess() == 1) {

                            for (int i = 0; i < getSubDataDictionaryEntity.getResult().getDs().size(); i++) {
                                GetSubDataDictionaryEntity.ResultBean.DsBean beanTemp = getSubDataDictionaryEntity.getResult().getDs().get(i);
                                followPathDataType.add(beanTemp);
                            }

                        } else {
                            App.showToast(getSubDataDictionaryEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        App.showToast(e.getMessage());
                    }
                }, AddWorkOverTimeActivity.this);

        // The field name sent here is the same one hashed into signType.
        getSubDataDictionaryApi.setName(stringLoginName);
        getSubDataDictionaryApi.setFiledName("workovertime_type");
        getSubDataDictionaryApi.setSign(signType);

        HttpManager.getInstance().doHttpDeal(getSubDataDictionaryApi);
    }

    @OnClick({R.id.relative_layout_common_back_work_together,
            R.id.text_view_add_work_over_time_work_flow,
            R.id.text_view_add_work_over_time_work_type,
            R.id.text_view_add_work_over_time_start_time,
            R.id.text_view_add_work_over_time_end_time,
            R.id.button_add_work_over_time_reason_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_common_back_work_together:
                finish();
                break;
            case R.id.text_view_add_work_over_time_work_flow:
                // The workflow popup opens only when the fetch returned at least one workflow;
                // with an empty list a toast asks the user to check their permissions instead.
                if (followPathData.size() == 0) {
                    App.showToast("请检查是否开通权限");
                } else {
                    showPopList(textViewAddWorkOverTimeWorkFlow);
                }
                break;
            case R.id.text_view_add_work_over_time_work_type:
                showPopList(textViewAddWorkOverTimeWorkType);
                break;
            case R.id.text_view_add_work_over_time_start_time:
                showBottoPopupWindow(textViewAddWorkOverTimeStartTime, "请选择起始时间");
                break;
            case R.id.text_view_add_work_over_time_end_time:
                // The end-time picker is given the start-time field as well as the end-time field.
                showstartEndPopupWindow(textViewAddWorkOverTimeStartTime, textViewAddWorkOverTimeEndTime, "请选择结束时间");
                break;
            case R.id.button_add_work_over_time_reason_save:
                String startTime = textViewAddWorkOverTimeStartTime.getText().toString();
                String endTime = textViewAddWorkOverTimeEndTime.getText().toString();
                String reason = editTextAddWorkOverTimeReasonRight.getText().toString();
                String type = textViewAddWorkOverTimeWorkType.getText().toString();
                String flow = textViewAddWorkOverTimeWorkFlow.getText().toString();

                // Refreshed on every save tap, so now holds the moment of submission rather than
                // the moment the screen opened.
                setNowTime();

                // The checks run in order and stop at the first failure: start, end, the order of
                // the two times, type, reason, then workflow. The text "请选择" is treated the same
                // as an empty field.
                if (StringUtil.isEmpty(startTime) || startTime.equals("请选择")) {
                    App.showToast("请选择加班开始时间");
                } else if (StringUtil.isEmpty(endTime) || endTime.equals("请选择")) {
                    App.showToast("请选择加班结束时间");
                } else if (DateUtils.isDateOneBigger(startTime, endTime)) {
                    App.showToast("请填写正确的开始时间或结束时间");
                } else if (StringUtil.isEmpty(type) || type.equals("请选择")) {
                    App.showToast("请选择加班类型");
                } else if (StringUtil.isEmpty(reason)) {
                    App.showToast("请填写加班原因");
                } else if (StringUtil.isEmpty(flow) || flow.equals("请选择")) {
                    App.showToast("请选择流程");
                } else {
                    // Identical start and end strings are rejected here as their own case.
                    if (endTime.equals(startTime)) {
                        App.showToast("请填写正确的加班开始时间或结束时间");
                    } else {
                        // 添加加班申请
                        addApply(now, endTime, startTime, reason, type, App.getInstance().getWorkFollowID());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setPopListView(ListView listView, TextView textView) {
        super.setPopListView(listView, textView);
        switch (textView.getId()) {
            case R.id.text_view_add_work_over_time_work_flow:
                CommonAdapter<GetListFollowNameEntity.ResultBean> followPathAdapter = new
                        CommonAdapter<GetListFollowNameEntity.ResultBean>(context, followPathData,
                        R.layout.item_pop_client_enter_layout) {
                            @Override
                            public void setViewData(ViewHolder helper, GetListFollowNameEntity.ResultBean item, int position) {
                                TextView textViewSortRight = helper.getView(R.id.menuitem_sort_right);
                                // Appending "" means a null name shows as the text null instead of
                                // failing.
                                setTextViewShowText(textViewSortRight, item.getMainworkflow_name() + "");
                            }
                        };
                listView.setAdapter(followPathAdapter);
                followPathAdapter.notifyDataSetChanged();
                break;
            case R.id.text_view_add_work_over_time_work_type:
                // 加班类型弹出数据的设置
                CommonAdapter<GetSubDataDictionaryEntity.ResultBean.DsBean> followPathTypeAdapter = new
                        CommonAdapter<GetSubDataDictionaryEntity.ResultBean.DsBean>(context, followPathDataType,
                        R.layout.item_pop_client_enter_layout) {
                            @Override
                            public void setViewData(ViewHolder helper, GetSubDataDictionaryEntity.ResultBean.DsBean item, int position) {
                                TextView textViewSortRight = helper.getView(R.id.menuitem_sort_right);
                                setTextViewShowText(textViewSortRight, item.getChinese_name() + "");
                            }
                        };
                listView.setAdapter(followPathTypeAdapter);
                followPathTypeAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void setPopListViewItemData(int i, TextView textView) {
        super.setPopListViewItemData(i, textView);
        switch (textView.getId()) {
            case R.id.text_view_add_work_over_time_work_flow:
                textViewAddWorkOverTimeWorkFlow.setText(followPathData.get(i).getMainworkflow_name());
                // 存储流程ID，用于使用
                App.getInstance().saveWorkFollowID(followPathData.get(i).getMainWorkflowid());
                break;
            case R.id.text_view_add_work_over_time_work_type:
                textViewAddWorkOverTimeWorkType.setText(followPathDataType.get(i).getChinese_name());
                break;
            default:
                break;
        }
    }

    /**
     * 获取流程值
     */
    public void getWorkFollow() {
        // Same pattern as getType: clear, fetch asynchronously, and copy the rows in onNext only
        // when success is 1.
        followPathData.clear();

        GetListFollowNameApi getListFollowNameApi = new GetListFollowNameApi(
                new HttpOnNextListener<GetListFollowNameEntity>() {

                    @Override
                    public void onNext(GetListFollowNameEntity getListFollowNameEntity) {

                        if (getListFollowNameEntity.getSuccess() == 1) {

                            for (int i = 0; i < getListFollowNameEntity.getResult().size(); i++) {
                                GetListFollowNameEntity.ResultBean beanTemp = getListFollowNameEntity.getResult().get(i);
                                followPathData.add(beanTemp);
                            }
                        } else {
                            App.showToast(getListFollowNameEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        App.showToast(e.getMessage());
                    }
                }, AddWorkOverTimeActivity.this);
        getListFollowNameApi.setLoginName(stringLoginName);
        // The workflow type sent here is the same value hashed into sign.
        getListFollowNameApi.setWorkflowType("加班");
        getListFollowNameApi.setStringSign(sign);
        HttpManager.getInstance().doHttpDeal(getListFollowNameApi);
    }

    /**
     * Restores the window to full opacity when a popup closes.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    @Override
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 添加加班请求
     *
     * @param addTime
     * @param endTime
     * @param startTime
     * @param reason
     * @param type
     * @param flow
     */
    public void addApply(String addTime, String endTime, String startTime, String reason, String type, String flow) {

        // On success the screen closes and the server message is shown. A server refusal shows the
        // message and keeps the form open for another try. Transport errors are only logged.
        GetWorkOvertimeAddApi getWorkOvertimeAddApi = new GetWorkOvertimeAddApi(
                new HttpOnNextListener<GetWorkOvertimeAddEntity>() {

                    @Override
                    public void onNext(GetWorkOvertimeAddEntity getWorkOvertimeAddEntity) {
                        if (getWorkOvertimeAddEntity.getSuccess() == 1) {

                            finish();
                            App.showToast(getWorkOvertimeAddEntity.getMsg());

                        } else {
                            App.showToast(getWorkOvertimeAddEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.d("111", e.getMessage());
                    }
                }, AddWorkOverTimeActivity.this);
        getWorkOvertimeAddApi.setName(stringLoginName);
        // signAdd covers only the login name, not the other values sent with this request.
        getWorkOvertimeAddApi.setSign(signAdd);
        getWorkOvertimeAddApi.setFlowId(flow);
        getWorkOvertimeAddApi.setAdd_time(addTime);
        getWorkOvertimeAddApi.setEnd_time(endTime);
        getWorkOvertimeAddApi.setStart_time(startTime);
        // remark2 receives the work number, worknumber receives the UID, and the applicant name is
        // the same one shown on the form.
        getWorkOvertimeAddApi.setRemark2(App.getInstance().getUserWorkNumber());
        getWorkOvertimeAddApi.setApplyName(App.getInstance().getUserNameNotExcludeOther());
        getWorkOvertimeAddApi.setWorknumber(App.getInstance().getUID());
        getWorkOvertimeAddApi.setLeave_reason(reason);
        getWorkOvertimeAddApi.setTime_type(type);
        HttpManager.getInstance().doHttpDeal(getWorkOvertimeAddApi);
    }
}
