/*
 * Shows a leave-request form and submits it to the server. initView sets the layout, builds the
 * three request signatures and fills in the user's name and work number. initData starts two
 * requests that fill followPathData (workflows) and followPathDataType (leave types); these lists
 * back the popup lists. Picking a workflow writes its name into the form and stores its id in App.
 * The save button checks the fields in a fixed order and calls addApply, which closes the screen
 * when the server reports success. The lists fill asynchronously, so they are empty until each
 * reply arrives.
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
import com.zallerio.superschool.api.GetAskForLeaveAddApi;
import com.zallerio.superschool.api.GetListFollowNameApi;
import com.zallerio.superschool.api.GetSubDataDictionaryApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetAskForLeaveAddEntity;
import com.zallerio.superschool.entity.GetListFollowNameEntity;
import com.zallerio.superschool.entity.GetSubDataDictionaryEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.DateUtils;
import com.zallerio.superschool.util.StringUtil;
import com.zallerio.superschool.util.TimeSetUtil;

import java.util.ArrayList;
import java.util.List;

public class AddRestActivity extends Screen{

    //请假申请
    private Time time;
    /**
     * Parts of the device's local time, filled by setNowTime; now is the formatted result that is
     * sent as the add time.
     */
    private int day,year,month,hour,minute,second;
    private String now;
    /**
     * Workflow choices for the flow popup; empty until the getWorkFollow reply adds to it.
     */
    private List<GetListFollowNameEntity.ResultBean> followPathData;
    /**
     * The activity itself, passed to the popup adapters.
     */
    private Context context;
    @BindView(R.id.relative_layout_common_back_work_together)
    RelativeLayout relativeLayoutBack;
    @BindView(R.id.text_view_common_work_together_title)
    TextView textViewCommonWorkTogetherTitle;
    @BindView(R.id.text_view_add_rest_work_flow)
    TextView textViewAddRestWorkFlow;
    @BindView(R.id.text_view_add_rest_work_type)
    TextView textViewAddRestWorkType;
    @BindView(R.id.text_view_add_rest_work_person_name)
    TextView textViewAddRestWorkPersonName;
    @BindView(R.id.text_view_add_rest_work_person_id)
    TextView textViewAddRestWorkPersonId;
    @BindView(R.id.text_view_add_rest_work_start_time)
    TextView textViewAddRestWorkStartTime;
    @BindView(R.id.text_view_add_rest_work_end_time)
    TextView textViewAddRestWorkEndTime;
    @BindView(R.id.text_view_add_rest_work_reason_left)
    TextView textViewAddRestWorkReasonLeft;
    @BindView(R.id.edit_text_add_rest_work_reason_right)
    EditText editTextAddRestWorkReasonRight;
    @BindView(R.id.button_add_rest_work_reason_save)
    Button buttonAddRestWorkReasonSave;
    /**
     * The login name, plus one signature for each request: sign for getWorkFollow, signType for
     * getType and signAdd for addApply.
     */
    private String stringLoginName,sign,signType,signAdd;
    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_add_work_rest_layout);
        textViewCommonWorkTogetherTitle.setText("请假申请");
        context = AddRestActivity.this;
        stringLoginName = App.getInstance().getUserName();
        // Each signature is the uppercase MD5 hex of a string made from the request's own
        // parameters plus the key, so a parameter sent by a request must match the value signed
        // here; for example, changing the workflow type in getWorkFollow also requires changing it
        // in this string.
        String all = "loginName="+stringLoginName+"&workflowType=请假"+"&key=sl";
        String allType = "loginName="+stringLoginName+"&fieldName=leave_type"+"&key=sl";
        String addAll = "loginName="+stringLoginName+"&key=sl";
        signType = MD5Util.encrypt(allType).toUpperCase();
        sign = MD5Util.encrypt(all).toUpperCase();
        signAdd = MD5Util.encrypt(addAll).toUpperCase();
        // Both lists are created here because getWorkFollow and getType clear them and add to
        // them, so initView must run before initData.
        followPathData = new ArrayList<>();
        followPathDataType = new ArrayList<>();
        textViewAddRestWorkPersonName.setText(App.getInstance().getUserNameNotExcludeOther());
        textViewAddRestWorkPersonId.setText(App.getInstance().getUserWorkNumber());
    }
    //获取当前时间
    public void setNowTime(){
        time = new Time();
        // The month taken from Time below is zero-based (0 to 11) and is passed to TimeSetUtil
        // unchanged.
        time.setToNow(); // 取得系统时间。
        year = time.year;
        month = time.month;
        day = time.monthDay;
        hour = time.hour;
        minute = time.minute;
        second = time.second;
        now = TimeSetUtil.getNowTime(year,month,day,hour,minute,second);
    }

    @Override
    protected void initData() {
        super.initData();
        // Both requests start without waiting for each other, and their replies may arrive in
        // either order.
        getWorkFollow();
        getType();
    }

    /**
     * Leave-type choices for the type popup; empty until the getType reply adds to it.
     */
    private List<GetSubDataDictionaryEntity.ResultBean.DsBean> followPathDataType;
    @OnClick({R.id.relative_layout_common_back_work_together, R.id.text_view_add_rest_work_flow, R.id.text_view_add_rest_work_type, R.id.text_view_add_rest_work_start_time, R.id.text_view_add_rest_work_end_time, R.id.button_add_rest_work_reason_save, R.id.text_view_common_work_together_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_common_back_work_together:
                // Handle clicks for relativeLayoutBack
                finish();
                break;
            case R.id.text_view_add_rest_work_flow:
                // Only the workflow popup is blocked while its list is empty; the type popup opens
                // even when followPathDataType has no entries.
                if(followPathData.size() == 0){
                    App.showToast("请检查是否开通权限");
                    return;
                }
                showPopList(textViewAddRestWorkFlow);
                // Handle clicks for textViewAddRestWorkFlow
                break;
            case R.id.text_view_add_rest_work_type:
                showPopList(textViewAddRestWorkType);
                // Handle clicks for textViewAddRestWorkType
                break;
            case R.id.text_view_add_rest_work_start_time:
                // Handle clicks for textViewAddRestWorkStartTime
                showstartEndPopupWindow(textViewAddRestWorkStartTime,textViewAddRestWorkEndTime,"请选择起始时间");
                break;
            case R.id.text_view_add_rest_work_end_time:
                // Handle clicks for textViewAddRestWorkEndTime
                showstartEndPopupWindow(textViewAddRestWorkStartTime,textViewAddRestWorkEndTime,"请选择结束时间");
                break;
            case R.id.button_add_rest_work_reason_save:
                // Handle clicks for buttonAddRestWorkReasonSave
                String startTime = textViewAddRestWorkStartTime.getText().toString();
                String entTime = textViewAddRestWorkEndTime.getText().toString();
                String resson = editTextAddRestWorkReasonRight.getText().toString();
                String type = textViewAddRestWorkType.getText().toString();
                String flow = textViewAddRestWorkFlow.getText().toString();
                // now is taken when save is pressed, before validation, so it is the add time of
                // this attempt.
                setNowTime();
                // The placeholder text counts as unset in the same way an empty string does, here
                // and in the type and flow checks.
                if(StringUtil.isEmpty(startTime) || startTime.equals("请选择")){
                    App.showToast("请选择请假开始时间");
                    return;
                }
                if(StringUtil.isEmpty(entTime) || entTime.equals("请选择")){
                    App.showToast("请选择请假结束时间");
                    return;
                }
                if(StringUtil.isEmpty(type) || type.equals("请选择")){
                    App.showToast("请选择请假类型");
                    return;
                }
                if(StringUtil.isEmpty(resson)){
                    App.showToast("请填写请假原因");
                    return;
                }
                if(StringUtil.isEmpty(flow) || flow.equals("请选择")){
                    App.showToast("请选择流程");
                    return;
                }
                // Identical start and end strings are rejected, for example when both popups were
                // set to the same moment.
                if(entTime.equals(startTime)){
                    App.showToast("请填写正确的请假开始时间或结束时间");
                    return;
                }
                // Rejects the pair when DateUtils.isDateOneBigger(startTime, entTime) returns
                // true.
                if(DateUtils.isDateOneBigger(startTime,entTime)){
                    App.showToast("请填写正确的开始时间或结束时间");
                    return;
                }
                // The flow id sent is the one App stored when a workflow was picked in
                // setPopListViewItemData, not the flow text read above.
                addApply(now,entTime,startTime,resson,type,App.getInstance().getWorkFollowID());
                break;
        }
    }

    @Override
    public void setPopListView(ListView listView, TextView textView) {
        super.setPopListView(listView, textView);
        switch (textView.getId())
        {
            case R.id.text_view_add_rest_work_flow:
                CommonAdapter<GetListFollowNameEntity.ResultBean> commonAdapterone = new CommonAdapter<GetListFollowNameEntity.ResultBean>(context,followPathData,R.layout.item_pop_client_enter_layout) {
                    @Override
                    public void setViewData(ViewHolder holder, GetListFollowNameEntity.ResultBean info, int itemPostion) {
                        TextView  textViewClientEnterPopShow = (TextView)holder.getView(R.id.menuitem_sort_right);
                        // String concatenation turns a null workflow name into the row text
                        // "null", not an empty row; the leave-type rows below behave the same way.
                        AddRestActivity.this.setTextViewShowText(textViewClientEnterPopShow,""+info.getMainworkflow_name());
                    }
                };
                listView.setAdapter(commonAdapterone);
                commonAdapterone.notifyDataSetChanged();
                break;
            case R.id.text_view_add_rest_work_type:
                CommonAdapter<GetSubDataDictionaryEntity.ResultBean.DsBean> commonAdaptertwo = new CommonAdapter<GetSubDataDictionaryEntity.ResultBean.DsBean>(context,followPathDataType,R.layout.item_pop_client_enter_layout) {
                    @Override
                    public void setViewData(ViewHolder holder, GetSubDataDictionaryEntity.ResultBean.DsBean info, int itemPostion) {
                        TextView  textViewClientEnterPopShow = (TextView)holder.getView(R.id.menuitem_sort_right);
                        AddRestActivity.this.setTextViewShowText(textViewClientEnterPopShow,""+info.getChinese_name());
                    }
                };
                listView.setAdapter(commonAdaptertwo);
                commonAdaptertwo.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void setPopListViewItemData(int position, TextView textView) {
        super.setPopListViewItemData(position, textView);
        switch (textView.getId())
        {
            case R.id.text_view_add_rest_work_flow:
                textViewAddRestWorkFlow.setText(followPathData.get(position).getMainworkflow_name());
                // The id stored in App is what the save button later sends as the flow.
                App.getInstance().saveWorkFollowID(followPathData.get(position).getMainWorkflowid());
                break;
            case R.id.text_view_add_rest_work_type:
                textViewAddRestWorkType.setText(followPathDataType.get(position).getChinese_name());
                break;
        }
    }
    //获取所有流程
    public void getWorkFollow(){
        // The list is cleared before the request so that a repeated call replaces the entries
        // rather than adding them twice.
        followPathData.clear();
        GetListFollowNameApi api = new GetListFollowNameApi(new HttpOnNextListener<GetListFollowNameEntity>() {
            @Override
            public void onNext(GetListFollowNameEntity getListFollowNameEntity) {
                // A success value of 1 copies every returned workflow into the list. Any other
                // value shows the server's message, and the list stays empty.
                if(getListFollowNameEntity.getSuccess()==1){
                    for(int i = 0; i < getListFollowNameEntity.getResult().size() ;i++){
                        GetListFollowNameEntity.ResultBean resultBean = getListFollowNameEntity.getResult().get(i);
                        followPathData.add(resultBean);
                    }
                }else{
                    App.showToast(getListFollowNameEntity.getMsg());
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
            }
        },this);
        api.setLoginName(stringLoginName);
        api.setWorkflowType("请假");
        api.setStringSign(sign);
        HttpManager.getInstance().doHttpDeal(api);
    }

    public void getType(){
        // Cleared for the same reason as followPathData in getWorkFollow.
        followPathDataType.clear();
        GetSubDataDictionaryApi api = new GetSubDataDictionaryApi(new HttpOnNextListener<GetSubDataDictionaryEntity>() {
            @Override
            public void onNext(GetSubDataDictionaryEntity getSubDataDictionaryEntity) {
                if(getSubDataDictionaryEntity.getSuccess()==1){
                    // The leave types are nested one level deeper than the workflows, under
                    // getResult().getDs().
                    for(int i = 0; i < getSubDataDictionaryEntity.getResult().getDs().size() ;i++){
                        GetSubDataDictionaryEntity.ResultBean.DsBean resultBean = getSubDataDictionaryEntity.getResult().getDs().get(i);
                        followPathDataType.add(resultBean);
                    }
                }else{
                    App.showToast(getSubDataDictionaryEntity.getMsg());
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
            }
        },this);
        api.setName(stringLoginName);
        api.setFiledName("leave_type");
        api.setSign(signType);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * 准备发送请假申请
     * @param addTime
     * @param entTime
     * @param startTime
     * @param resson
     * @param type
     * @param flow
     */
    public void addApply(String addTime,String entTime,String startTime,String resson,String type,String flow){
        GetAskForLeaveAddApi api = new GetAskForLeaveAddApi(new HttpOnNextListener<GetAskForLeaveAddEntity>() {
            @Override
            public void onNext(GetAskForLeaveAddEntity getAskForLeaveAddEntity) {
                if(getAskForLeaveAddEntity.getSuccess()==1){
                    finish();
                    App.showToast(getAskForLeaveAddEntity.getMsg());
                }else{
                    App.showToast(getAskForLeaveAddEntity.getMsg());
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
            }
        },this);
        api.setName(stringLoginName);
        // This signature covers only the login name and key, so the other fields set below are not
        // part of it.
        api.setSign(signAdd);
        api.setFlowId(flow);
        api.setAdd_time(addTime);
        api.setEnd_time(entTime);
        // Remark2 carries the user's work number, while the worknumber field carries the value
        // from App.getUID().
        api.setRemark2(App.getInstance().getUserWorkNumber());
        api.setStart_time(startTime);
        api.setApplyName(App.getInstance().getUserNameNotExcludeOther());
        api.setWorknumber(App.getInstance().getUID());
        api.setLeave_reason(resson);
        api.setLeave_type(type);
        HttpManager.getInstance().doHttpDeal(api);
    }


}
