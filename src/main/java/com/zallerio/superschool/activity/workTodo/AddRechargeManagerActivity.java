/*
 * Collects and submits a new recharge entry. initView binds the layout and calls setMd5, which
 * reads the login name, builds three MD5 signatures and creates the two backing lists. initData
 * then requests the workflow list and the "Top_up_mode" dictionary and records a timestamp. Two
 * bottom popups fill the workflow and mode text views, and the workflow pick also stores its id
 * through App so that addRechage can read it back. A valid save posts the entry and, on success,
 * opens RechargeManagerActivity and finishes; every popup dims the window to 0.6 alpha and each
 * close path restores 1.
 */
package com.zallerio.superschool.activity.workTodo;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.format.Time;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetListFollowNameApi;
import com.zallerio.superschool.api.GetRechargeManagerAddApi;
import com.zallerio.superschool.api.GetSubDataDictionaryApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetListFollowNameEntity;
import com.zallerio.superschool.entity.GetRechargeManagerAddEntity;
import com.zallerio.superschool.entity.GetSubDataDictionaryEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.SFPopupWindow;
import com.zallerio.superschool.util.StringUtil;
import com.zallerio.superschool.util.TimeSetUtil;

import java.util.ArrayList;
import java.util.List;

public class AddRechargeManagerActivity extends Screen{

    @BindView(R.id.text_view_work_flow_number_remark_recharge_add)
    TextView textViewWorkFlowNumberRemarkRechargeAdd;
    @BindView(R.id.edit_text_number_remark_recharge_add_right)
    EditText editTextNumberRemarkRechargeAddRight;
    @BindView(R.id.text_view_type_recharge_add)
    TextView textViewTypeRechargeAdd;
    @BindView(R.id.edit_text_remark_recharge_add_right)
    EditText editTextRemarkRechargeAddRight;
    @BindView(R.id.button_recharge_add_save)
    Button buttonRechargeAddSave;
    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;
    @BindView(R.id.linear_layout_follow_recharge)
    LinearLayout linearLayoutFollowRecharge;

    private View popView;
    private View popViewType;
    private Context context;
    private String stringLoginName;
    private String signType;
    private String sign;
    private String signAdd;
    /**
     * Workflow entries for the "充值" type; filled asynchronously by getWorkFollow and indexed by
     * list position in the workflow popup's click handler.
     */
    private List<GetListFollowNameEntity.ResultBean> followPathData;
    /**
     * Recharge-mode dictionary entries; filled by getType and shown by setPopType, whose Chinese
     * name becomes the submitted top-up mode.
     */
    private List<GetSubDataDictionaryEntity.ResultBean.DsBean> followPathDataType;
    /**
     * Kept across calls so setPopWorkFollow can tell whether its popup is showing and toggle it
     * closed instead of opening another.
     */
    private SFPopupWindow sfPopupWindow;
    private ListView listViewSort;
    private Time time;
    private int year, month, day, hour, minute, second;
    /**
     * Timestamp captured once by setNowTime during initData and sent as remark4, so it reflects
     * when the screen loaded rather than when Save is tapped.
     */
    private String now;
    private ListView listViewSortType;
    private SFPopupWindow sfPopupWindowType;
    /**
     * Never reassigned in the shown code, so the follow section is always made visible.
     */
    private boolean hasFollow = true;

    @Override
    protected void initView() {
        super.initView();

        setContentView(R.layout.activity_recharge_add_layout);

        textViewCommonClientTitlePush.setText("新增充值");

        // Hides or shows the workflow row depending on hasFollow.
        if (!hasFollow) {
            linearLayoutFollowRecharge.setVisibility(View.GONE);
        } else {
            linearLayoutFollowRecharge.setVisibility(View.VISIBLE);
        }

        // Runs here because the list fields and signatures it sets are used by getWorkFollow and
        // getType, which initData calls and which clear those lists first.
        setMd5();

    }


    /**
     * Each signature is the uppercase MD5 of a "name=value&...&key=" string built from the same
     * values later set on its request: sign goes with getWorkFollow, signType with getType,
     * signAdd with addRechage. Changing a request parameter without changing its string here makes
     * the two disagree.
     */
    public void setMd5() {
        context = AddRechargeManagerActivity.this;
        // 获得用户名
        stringLoginName = App.getInstance().getUserName();
        // 得到md5签名
        String signString = "loginName=" + stringLoginName + "&workflowType=充值" + "&key=sl";
        // The customer id comes from App at this moment; addRechage reads it from App again, so
        // both must match for the signature to fit the request.
        String signStringAdd = "loginName=" + stringLoginName + "&customerId=" + App.getInstance().getClientID() + "&key=sl";

        String signStringType = "loginName=" + stringLoginName + "&fieldName=" + "Top_up_mode" + "&key=sl";
        signType = MD5Util.encrypt(signStringType).toUpperCase();
        sign = MD5Util.encrypt(signString).toUpperCase();
        signAdd = MD5Util.encrypt(signStringAdd).toUpperCase();

        // Created once here; later loads only clear and refill them, so adapters built on these
        // same list objects see new content.
        followPathData = new ArrayList();
        followPathDataType = new ArrayList();

    }

    @Override
    protected void initData() {
        super.initData();

        // Both requests are asynchronous, so the lists may still be empty when the user first taps
        // a selector; the workflow selector guards against that, the mode selector does not.
        getWorkFollow();
        getType();
        setNowTime();
    }

    @OnClick(R.id.relative_layout_common_back_push)
    public void onClickBack() {
        AddRechargeManagerActivity.this.finish();
    }


    // 设置灰色透明背景
    @Override
    public void backgroundAlpha(float bgAlpha) {
        // Alpha on the window attributes: 0.6 dims the whole screen behind a popup, 1 restores it
        // fully opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    //获取当前时间
    public void setNowTime() {
        // Time.month is zero-based (January is 0), and the value is passed to TimeSetUtil
        // unchanged; hour is 0 to 23.
        time = new Time();
        time.setToNow();
        year = time.year;
        month = time.month;
        day = time.monthDay;

        hour = time.hour; // 0-23
        minute = time.minute;
        second = time.second;
        now = TimeSetUtil.getNowTime(year, month, day, hour, minute, second);
    }

    //获取流程名称
    public void getWorkFollow() {
        // Clearing first keeps a repeated call from appending duplicates of the previous result.
        followPathData.clear();
        GetListFollowNameApi getListFollowNameAdd = new GetListFollowNameApi(new HttpOnNextListener<GetListFollowNameEntity>() {


            @Override
            public void onNext(GetListFollowNameEntity getListFollowNameEntity) {
                // Any success value other than 1 shows the server message and leaves the list
                // empty, which later makes the workflow selector show its permission toast.
                if (getListFollowNameEntity.getSuccess() != 1) {

                    App.showToast(getListFollowNameEntity.getMsg());
                    return;
                }
                // Copies each result into the shared list, keeping server order, so that a list
                // position in the popup maps straight to the same entry.
                for (int i = 0; i < getListFollowNameEntity.getResult().size(); i++) {
                    GetListFollowNameEntity.ResultBean resultBean = getListFollowNameEntity.getResult().get(i);
                    followPathData.add(resultBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                App.showToast(e.getMessage());
            }
        }, this);
        // Login name and workflow type must equal the values hashed into sign in setMd5.
        getListFollowNameAdd.setLoginName(stringLoginName);
        getListFollowNameAdd.setWorkflowType("充值");
        getListFollowNameAdd.setStringSign(sign);
        HttpManager.getInstance().doHttpDeal(getListFollowNameAdd);
    }

    //获取充值类型
    public void getType() {
        // Cleared for the same reason as in getWorkFollow: repeated loads replace rather than
        // append.
        followPathDataType.clear();
        GetSubDataDictionaryApi getListFollowNameAdd = new GetSubDataDictionaryApi(new HttpOnNextListener<GetSubDataDictionaryEntity>() {


            @Override
            public void onNext(GetSubDataDictionaryEntity getSubDataDictionaryEntity) {
                if (getSubDataDictionaryEntity.getSuccess() != 1) {

                    App.showToast(getSubDataDictionaryEntity.getMsg());
                    return;
                }

                // The entries sit under result.ds; they are copied in order so popup positions
                // index this list directly.
                for (int i = 0; i < getSubDataDictionaryEntity.getResult().getDs().size(); i++) {
                    GetSubDataDictionaryEntity.ResultBean.DsBean resultBean = getSubDataDictionaryEntity.getResult().getDs().get(i);
                    followPathDataType.add(resultBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                App.showToast(e.getMessage());
            }
        }, this);
        // Name and field name repeat the values hashed into signType.
        getListFollowNameAdd.setName(stringLoginName);
        getListFollowNameAdd.setFiledName("Top_up_mode");
        getListFollowNameAdd.setSign(signType);
        HttpManager.getInstance().doHttpDeal(getListFollowNameAdd);
    }

    @OnClick({R.id.text_view_work_flow_number_remark_recharge_add, R.id.text_view_type_recharge_add, R.id.button_recharge_add_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_view_work_flow_number_remark_recharge_add:
                // Refuses to open the workflow popup while no entries have arrived, which covers
                // both a failed load and one still in progress.
                if (followPathData.size() == 0) {
                    App.showToast("请检查是否开通权限");
                    return;
                }
                setPopWorkFollow();
                break;
            case R.id.text_view_type_recharge_add:
                setPopType();
                break;
            case R.id.button_recharge_add_save:
                // Values are read from the views at tap time; only the workflow text is validated
                // and not sent, since the id submitted comes from App.
                String workFlow = textViewWorkFlowNumberRemarkRechargeAdd.getText().toString();
                String number = editTextNumberRemarkRechargeAddRight.getText().toString();
                String type = textViewTypeRechargeAdd.getText().toString();
                String remark = editTextRemarkRechargeAddRight.getText().toString();

                // Checks run in a fixed order (mode, workflow, amount) and stop at the first
                // failure, so only one toast appears; "请选择" counts as unselected.
                if (StringUtil.isEmpty(type) || type.equals("请选择")) {
                    App.showToast("请选择充值方式");
                    return;
                }

                if (StringUtil.isEmpty(workFlow) || workFlow.equals("请选择")) {
                    App.showToast("请选择流程");
                    return;
                }

                if (StringUtil.isEmpty(number)) {
                    App.showToast("请填写充值金额");
                    return;
                }

                // The amount is converted from the raw text by StringUtil.StringToDouble; no range
                // or format check is done here.
                addRechage(remark, now, StringUtil.StringToDouble(number), type);
                break;
            default:
                break;
        }
    }

    //选择流程
    public void setPopWorkFollow() {
        // A second tap while the popup is open closes it and restores the background; otherwise a
        // fresh popup, adapter and list view are built every time.
        if (sfPopupWindow != null && sfPopupWindow.isShowing()) {
            sfPopupWindow.dismiss();
            backgroundAlpha(1f); //透明度
        } else {
            popView = LayoutInflater.from(context).inflate(R.layout.pop_menulist_sort, null);
            listViewSort = (ListView) popView.findViewById(R.id.menulist_sort);
            CommonAdapter<GetListFollowNameEntity.ResultBean> commonAdapter = new CommonAdapter<GetListFollowNameEntity.ResultBean>(context, followPathData, R.layout.item_pop_client_enter_layout) {
                @Override
                public void setViewData(ViewHolder holder, final GetListFollowNameEntity.ResultBean resultBean, int position) {
                    TextView textViewMenuSortRight = (TextView) holder.getView(R.id.menuitem_sort_right);

                    // Appending "" turns a null workflow name into the text "null" rather than
                    // passing null.
                    setTextViewShowText(textViewMenuSortRight, resultBean.getMainworkflow_name() + "");
                }
            };
            listViewSort.setAdapter(commonAdapter);
            commonAdapter.notifyDataSetChanged();
            listViewSort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (sfPopupWindow != null && sfPopupWindow.isShowing()) {
                        sfPopupWindow.dismiss();
                        backgroundAlpha(1f); //透明度

                    }
                    // The tapped position indexes followPathData directly, relying on the adapter
                    // having been built from that same list.
                    textViewWorkFlowNumberRemarkRechargeAdd.setText(followPathData.get(position).getMainworkflow_name());
                    // The workflow id is kept in App, not in a field, and addRechage reads it back
                    // from there when saving.
                    App.getInstance().saveWorkFollowID(followPathData.get(position).getMainWorkflowid());

                }
            });
            sfPopupWindow = new SFPopupWindow(context);
            //设置contentView
            sfPopupWindow.setContentView(popView);
            // Height is a third of the screen in integer math, for example 1920 px gives 640 and
            // 2000 px gives 666.
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            int h = screenHeight * 1 / 3;
            //设置弹窗的高
            sfPopupWindow.setHeight(h);

            //设置弹窗的宽
            sfPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

            //设置弹窗的动画
            sfPopupWindow.setAnimationStyle(R.style.AnimationPreview);
            sfPopupWindow.update();
            //设置背景
            sfPopupWindow.setBackgroundDrawable(new BitmapDrawable());

            // Restores full alpha however the popup closes, including paths that do not call
            // backgroundAlpha themselves.
            sfPopupWindow.setOnDismissListener(new poponDismissListener());
            //背景变暗
            backgroundAlpha(0.6f);
            // Needed together with setFocusable so the popup can take focus.
            sfPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            sfPopupWindow.setTouchable(true);
            //能有点击事件
            sfPopupWindow.setOutsideTouchable(true);
            //能得到焦点
            sfPopupWindow.setFocusable(true);
            //在屏幕底部居中显示
            sfPopupWindow.showAtLocation(textViewWorkFlowNumberRemarkRechargeAdd, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            //点击外部关闭弹窗
            sfPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //点击外部自动关闭
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        // A touch outside the popup closes it and consumes the event; other
                        // touches are passed on by returning false.
                        sfPopupWindow.dismiss();

                        backgroundAlpha(1f); //透明度

                        return true;
                    }
                    return false;
                }
            });
        }
    }

    //选择充值方式
    public void setPopType() {
        // Same toggle as the workflow popup, but it opens even when no modes have loaded yet,
        // showing an empty list.
        if (sfPopupWindowType != null && sfPopupWindowType.isShowing()) {
            sfPopupWindowType.dismiss();
            backgroundAlpha(1f); //透明度
        } else {
            popViewType = LayoutInflater.from(context).inflate(R.layout.pop_menulist_sort, null);
            listViewSortType = (ListView) popViewType.findViewById(R.id.menulist_sort);

            CommonAdapter<GetSubDataDictionaryEntity.ResultBean.DsBean> commonAdapterWorkFlow = new CommonAdapter<GetSubDataDictionaryEntity.ResultBean.DsBean>(context, followPathDataType, R.layout.item_pop_client_enter_layout) {
                @Override
                public void setViewData(ViewHolder holder, GetSubDataDictionaryEntity.ResultBean.DsBean resultBean, int position) {
                    TextView textViewMenuSortRight = (TextView) holder.getView(R.id.menuitem_sort_right);
                    setTextViewShowText(textViewMenuSortRight, resultBean.getChinese_name() + "");


                }
            };
            listViewSortType.setAdapter(commonAdapterWorkFlow);
            commonAdapterWorkFlow.notifyDataSetChanged();
            listViewSortType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (sfPopupWindowType != null && sfPopupWindowType.isShowing()) {
                        sfPopupWindowType.dismiss();
                        backgroundAlpha(1f); //透明度
                    }
                    // The chosen Chinese name is the exact string later sent as top_up_mode.
                    textViewTypeRechargeAdd.setText(followPathDataType.get(position).getChinese_name());
                }
            });
            sfPopupWindowType = new SFPopupWindow(context);
            //设置contentView
            sfPopupWindowType.setContentView(popViewType);
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            int h = screenHeight * 1 / 3;
            //设置弹窗的高
            sfPopupWindowType.setHeight(h);

            //设置弹窗的宽
            sfPopupWindowType.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

            sfPopupWindowType.setAnimationStyle(R.style.AnimationPreview);
            // Same settings as the workflow popup; here dimming happens before update and the
            // background drawable is set afterwards.
            sfPopupWindowType.setOnDismissListener(new poponDismissListener());
            backgroundAlpha(0.6f);
            sfPopupWindowType.update();
            sfPopupWindowType.setBackgroundDrawable(new BitmapDrawable());
            sfPopupWindowType.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            sfPopupWindowType.setTouchable(true);
            //能有点击事件
            sfPopupWindowType.setOutsideTouchable(true);
            //能得到焦点
            sfPopupWindowType.setFocusable(true);
            //在屏幕底部居中显示
            sfPopupWindowType.showAtLocation(textViewTypeRechargeAdd, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            //点击外部关闭弹窗
            sfPopupWindowType.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //点击外部自动关闭
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        sfPopupWindowType.dismiss();
                        backgroundAlpha(1f); //透明度

                        return true;
                    }
                    return false;

                }
            });
        }
    }

    //添加充值
    public void addRechage(String remark, String remark4, double top_up_amount, String top_up_mode) {
        // Only a response with success equal to 1 is acted on; it shows the server message, opens
        // RechargeManagerActivity and finishes this screen. Other values, and failures, trigger
        // nothing in this listener.
        GetRechargeManagerAddApi addRechargeMange = new GetRechargeManagerAddApi(new HttpOnNextListener<GetRechargeManagerAddEntity>() {
            @Override
            public void onNext(GetRechargeManagerAddEntity getRechargeManagerAddEntity) {
                if (getRechargeManagerAddEntity.getSuccess() == 1) {
                    App.showToast(getRechargeManagerAddEntity.getMsg());

                    Intent intentAddRechargeManager = new Intent(context, RechargeManagerActivity.class);
                    AddRechargeManagerActivity.this.startActivity(intentAddRechargeManager);
                    AddRechargeManagerActivity.this.finish();
                }
            }

        }, this);
        // Name, signature and customer id must be the ones used to build signAdd in setMd5.
        addRechargeMange.setName(stringLoginName);
        addRechargeMange.setSign(signAdd);
        addRechargeMange.setCustomerId(App.getInstance().getClientID());
        addRechargeMange.setRemark(remark);
        addRechargeMange.setRemark4(remark4);
        addRechargeMange.setTop_up_amount(top_up_amount);
        addRechargeMange.setTop_up_mode(top_up_mode);
        // Uses App.getUserNameNotExcludeOther, a different getter from the login name used for the
        // signature.
        addRechargeMange.setTop_up_user(App.getInstance().getUserNameNotExcludeOther());
        // Reads the id saved when a workflow was picked; it is converted from its stored string by
        // StringUtil.StringToInt.
        addRechargeMange.setWorkflowid(StringUtil.StringToInt(App.getInstance().getWorkFollowID()));



        HttpManager.getInstance().doHttpDeal(addRechargeMange);
    }

    /**
     * Shared dismiss listener for both popups, so any close returns the window alpha to 1.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }
}
