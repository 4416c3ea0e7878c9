/*
 * Screen for filing a business-trip request: it shows the signed-in user's name and work number,
 * loads the approval workflows for trip requests, lets the user pick dates and a workflow, checks
 * the form and posts it. initView sets the layout and, through setMD5Data, builds two MD5
 * signatures and the workflow list, and getWorkFollow, called from initData, needs all three, so
 * initView must run before initData. Picking a workflow from the popup stores its id in App, and
 * the save path reads it back from there when calling addApply. A successful submit closes the
 * screen.
 */
package com.zallerio.superschool.activity.work;

import android.content.Context;
import android.text.format.Time;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetBusinessTripAddApi;
import com.zallerio.superschool.api.GetListFollowNameApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetBusinessTripAddEntity;
import com.zallerio.superschool.entity.GetListFollowNameEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.DateUtils;
import com.zallerio.superschool.util.StringUtil;
import com.zallerio.superschool.util.TimeSetUtil;

import java.util.ArrayList;
import java.util.List;

public class AddBusinessTripActivity extends Screen {
    /**
     * These fields are filled through AddBusinessTripActivity_ViewBinding, which assigns them by
     * name; renaming one means changing that class too.
     */
    @BindView(R.id.relative_layout_common_back_work_together)
    RelativeLayout relativeLayoutBack;
    @BindView(R.id.text_view_common_work_together_title)
    TextView textViewCommonWorkTogetherTitle;
    @BindView(R.id.text_view_add_business_trip_flow)
    TextView textViewAddBusinessTripFlow;
    /**
     * Although bound to the edit_text_add_business_trip_right id, the save path reads this field
     * as the trip type.
     */
    @BindView(R.id.edit_text_add_business_trip_right)
    EditText editTextAddBusinessTripType;
    @BindView(R.id.text_view_add_business_trip_person_name)
    TextView textViewAddBusinessTripPersonName;
    @BindView(R.id.text_view_add_business_trip_person_id)
    TextView textViewAddBusinessTripPersonId;
    @BindView(R.id.text_view_add_business_trip_start_time)
    TextView textViewAddBusinessTripStartTime;
    @BindView(R.id.text_view_add_business_trip_end_time)
    TextView textViewAddBusinessTripEndTime;
    @BindView(R.id.edit_text_add_business_trip_reason_right)
    EditText editTextAddBusinessTripReasonRight;
    @BindView(R.id.button_add_business_trip_reason_save)
    Button buttonAddBusinessTripReasonSave;
    /**
     * Login name from App; it goes into both signatures and is sent as the name on the add
     * request.
     */
    private String stringLoginName;
    /**
     * Upper-case MD5 of the workflow query string, sent with the workflow list request.
     */
    private String sign;
    /**
     * Upper-case MD5 of the login-name-only string, sent with the add request.
     */
    private String signAdd;
    /**
     * Workflows for trip requests, filled by getWorkFollow and shown in the popup list; popup
     * positions index straight into this list.
     */
    private List<GetListFollowNameEntity.ResultBean> followPathData;
    private Context context;
    private Time time;
    /**
     * Submission timestamp that setNowTime rebuilds on each save attempt.
     */
    private String now;
    /**
     * Parts of the current local time captured by setNowTime; month is taken from Time.month,
     * which runs 0 to 11.
     */
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;
    @Override
    protected void initView() {
        super.initView();
        // The title view is used right after setContentView, so the bound fields must already be
        // set by then.
        setContentView(R.layout.activity_add_work_fly_layout);
        // Sets the page title to the business-trip application heading.
        textViewCommonWorkTogetherTitle.setText("出差申请");
        context = this;
        // Must run here so that getWorkFollow, called from initData, finds the login name,
        // signature and list ready.
        setMD5Data();

    }

    @Override
    protected void initData() {
        super.initData();
        getWorkFollow();
    }

    public void setMD5Data(){
        stringLoginName = App.getInstance().getUserName();
        // The workflowType in this signed string matches the one getWorkFollow sends; if one
        // changes, the other must change with it.
        String appendWorkFollow = "loginName=" + stringLoginName + "&workflowType=出差&key=YOUR_SIGN_KEY";
        String add_data = "loginName=" + stringLoginName + "&key=YOUR_SIGN_KEY";
        sign = MD5Util.encrypt(appendWorkFollow).toUpperCase();
        signAdd = MD5Util.encrypt(add_data).toUpperCase();
        // The list is created only here, so followPathData stays null until setMD5Data runs, and
        // getWorkFollow and onClick both use it.
        followPathData = new ArrayList<>();

        // The name field shows the user name from getUserNameNotExcludeOther, and the id field
        // shows the work number.
        textViewAddBusinessTripPersonName.setText(App.getInstance().getUserNameNotExcludeOther());
        textViewAddBusinessTripPersonId.setText(App.getInstance().getUserWorkNumber());
    }

    /**
     * Captures the current time with android.text.format.Time and formats it through TimeSetUtil
     * into now, so each save carries the time of that click.
     */
    public void setNowTime(){
        time = new Time();
        time.setToNow();
        year = time.year;
        month = time.month;
        day = time.monthDay;
        hour = time.hour;
        minute = time.minute;
        second = time.second;
        now = TimeSetUtil.getNowTime(year, month, day, hour, minute, second);
    }

    public void getWorkFollow(){
        // Clearing first keeps a repeated call from duplicating entries; the results arrive later
        // through the listener.
        followPathData.clear();
        GetListFollowNameApi dataApi = new GetListFollowNameApi(new HttpOnNextListener<GetListFollowNameEntity>() {
            @Override
            public void onNext(GetListFollowNameEntity entity) {
                // Any success value other than 1 shows the server message and leaves the list
                // empty.
                if (entity.getSuccess() != 1){
                    App.showToast(entity.getMsg());
                    return;
                }
                // Appends results in the order received, so popup position i maps to result i.
                for (int i = 0; i < entity.getResult().size(); i++) {
                    GetListFollowNameEntity.ResultBean resultBean = entity.getResult().get(i);
                    followPathData.add(resultBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the exception message is shown and the list stays empty.
                App.showToast(e.getMessage());
            }
        }, this);
        dataApi.setLoginName(stringLoginName);
        dataApi.setWorkflowType("出差");
        dataApi.setStringSign(sign);
        // The callbacks run after this returns, so the list can still be empty when the user taps
        // the flow field.
        HttpManager.getInstance().doHttpDeal(dataApi);
    }

    @OnClick({R.id.relative_layout_common_back_work_together
            , R.id.text_view_add_business_trip_start_time
            , R.id.text_view_add_business_trip_end_time
            , R.id.text_view_add_business_trip_flow
            , R.id.button_add_business_trip_reason_save})
    public void onClick (View view){
        // One handler serves every bound clickable view, chosen by view id.
        switch (view.getId()){
            case R.id.text_view_add_business_trip_start_time:
                showBottoPopupWindow(textViewAddBusinessTripStartTime,"出差开始时间");
                break;
            case R.id.text_view_add_business_trip_end_time:
                showstartEndPopupWindow(textViewAddBusinessTripStartTime,textViewAddBusinessTripEndTime,"出差结束时间");
                break;
            case R.id.text_view_add_business_trip_flow:
                // An empty list, whether the request failed, returned nothing or is still pending,
                // blocks the popup and asks the user to check that permission is granted.
                if (followPathData.size() == 0){
                    App.showToast("请检查是否开通权限");
                    return;
                }
                showPopList(textViewAddBusinessTripFlow);
                break;
            case R.id.button_add_business_trip_reason_save:
                String startTime = textViewAddBusinessTripStartTime.getText().toString();
                String endTime = textViewAddBusinessTripEndTime.getText().toString();
                String tripReason = editTextAddBusinessTripReasonRight.getText().toString();
                String tripType = editTextAddBusinessTripType.getText().toString();
                String flow = textViewAddBusinessTripFlow.getText().toString();
                // The timestamp is taken before validation, so it is refreshed even on attempts
                // that fail the checks below.
                setNowTime();
                // Time and flow views count as unset while empty or still showing the "please
                // select" placeholder text.
                if (StringUtil.isEmpty(startTime) || startTime.equals("请选择")) {
                    App.showToast("请选择出差开始时间");
                    return;
                }else if (StringUtil.isEmpty(endTime) || endTime.equals("请选择")){
                    App.showToast("请选择出差结束时间");
                    return;
                }else if (DateUtils.isDateOneBigger(startTime,endTime)){
                    App.showToast("请填写正确的开始时间或结束时间");
                    return;
                }else if (StringUtil.isEmpty(tripType)){
                    App.showToast("请填写出差类型");
                    return;
                }else if (StringUtil.isEmpty(tripReason)){
                    App.showToast("请填写出差原因");
                    return;
                }else if (StringUtil.isEmpty(flow) || flow.equals("请选择")){
                    App.showToast("请选择流程");
                    return;
                }else {
                    // The workflow id comes from App, where setPopListViewItemData saved it, not
                    // from the flow view's text; the arguments go in the order now, end, start.
                    addApply(now, endTime, startTime, tripReason, tripType, App.getInstance().getWorkFollowID());
                }
                break;
            case R.id.relative_layout_common_back_work_together:
                finish();
                break;
        }
    }

    @Override
    public void setPopListView(ListView popLayoutListView, final TextView textView) {
        super.setPopListView(popLayoutListView, textView);
        // The adapter runs over followPathData itself, so list positions line up with the index
        // used in setPopListViewItemData.
        CommonAdapter<GetListFollowNameEntity.ResultBean> bossFollowAdapter = new CommonAdapter<GetListFollowNameEntity.ResultBean>(context,followPathData,R.layout.item_pop_client_enter_layout) {
            @Override
            public void setViewData(ViewHolder holder, GetListFollowNameEntity.ResultBean item, int position) {
                TextView menuitem_sort_right = (TextView) holder.getView(R.id.menuitem_sort_right);
                // Concatenating with an empty string turns a null workflow name into the text
                // "null" instead of passing null.
                setTextViewShowText(menuitem_sort_right,""+item.getMainworkflow_name());

            }
        };
        popLayoutListView.setAdapter(bossFollowAdapter);
        bossFollowAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPopListViewItemData(int position, TextView textView) {
        super.setPopListViewItemData(position, textView);
        // Shows the chosen workflow's name and saves its id in App for the save step; position
        // must fall within followPathData.
        textViewAddBusinessTripFlow.setText(followPathData.get(position).getMainworkflow_name());
        App.getInstance().saveWorkFollowID(followPathData.get(position).getMainWorkflowid());
    }

    /**
     * Posts a trip request with the given values plus user data from App, signed with signAdd; a
     * success value of 1 closes the screen and shows the server message, and any other value only
     * shows the message.
     */
    public void addApply(String now,String endTime,String startTime,String tripReason,String tripType,String flowId){
        GetBusinessTripAddApi dataApi = new GetBusinessTripAddApi(new HttpOnNextListener<GetBusinessTripAddEntity>() {
            @Override
            public void onNext(GetBusinessTripAddEntity entity) {
                if (entity.getSuccess() != 1){
                    App.showToast(entity.getMsg());
                    return;
                }
                finish();
                App.showToast(entity.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
            }
        }, this);

        dataApi.setName(stringLoginName);
        dataApi.setSign(signAdd);
        dataApi.setFlowId(flowId);
        dataApi.setAdd_time(now);
        dataApi.setEnd_time(endTime);
        // remark2 gets the user's work number, while worknumber below gets App's UID.
        dataApi.setRemark2(App.getInstance().getUserWorkNumber());
        dataApi.setStart_time(startTime);
        dataApi.setApplyName(App.getInstance().getUserNameNotExcludeOther());
        dataApi.setWorknumber(App.getInstance().getUID());
        dataApi.setTrip_reason(tripReason);
        dataApi.setTrip_type(tripType);

        HttpManager.getInstance().doHttpDeal(dataApi);

    }


}
