/*
 * Lets the user submit a make-up attendance request for one date, with the date, week, frequency
 * and type arriving as intent extras. initView sets the layout and then setMD5Data reads the
 * extras and builds two upper-case MD5 signatures. initData then loads the list of approval flows
 * into followPathData. Tapping the flow label opens a bottom popup over that list. Picking an
 * entry shows its name and stores its workflow id on the App singleton. Save checks the reason and
 * the chosen flow, shows a loading dialog and sends the request with that stored id; success
 * closes the screen.
 */
package com.zallerio.superschool.activity.addance;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetAbnormalSignAddApi;
import com.zallerio.superschool.api.GetListFollowNameApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetAbnormalSignAddEntity;
import com.zallerio.superschool.entity.GetListFollowNameEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.SFPopupWindow;
import com.zallerio.superschool.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AttandceApplyActivity extends Screen {

    @BindView(R.id.relative_layout_back_apply_for_old_attandce)
    RelativeLayout relativeLayoutBackApplyForOldAttandce;
    @BindView(R.id.text_view_attandce_date)
    TextView textViewAttandceDate;
    @BindView(R.id.text_view_attandce_week)
    TextView textViewAttandceWeek;
    @BindView(R.id.text_view_attandce_type)
    TextView textViewAttandceType;
    @BindView(R.id.text_view_attandce_reason)
    TextView textViewAttandceReason;
    @BindView(R.id.edit_text_attandce_reason)
    EditText editTextAttandceReason;
    @BindView(R.id.text_view_attandce_check_person_left)
    TextView textViewAttandceCheckPersonLeft;
    @BindView(R.id.text_view_attandce_entry_person_left)
    TextView textViewAttandceEntryPersonLeft;
    @BindView(R.id.text_view_attandce_entry_person_right)
    TextView textViewAttandceEntryPersonRight;
    @BindView(R.id.button_add_apply_money_reason_save)
    Button buttonAddApplyMoneyReasonSave;
    @BindView(R.id.text_view_add_sign_flow)
    TextView textViewAddSignFlow;

    /**
     * Filled asynchronously by getWorkFollow and read by position in the popup adapter and its
     * item click. While it is empty, onClickFlow refuses to open the popup.
     */
    private List<GetListFollowNameEntity.ResultBean> followPathData;

    private String sign;
    /**
     * Md5Sign signs only the login name and is sent with the submit request; signFollow also
     * covers the workflow type and is sent with the flow-list request.
     */
    private String Md5Sign;
    private String userName;
    private Context context;
    private String signFollow;
    private Dialog dialog;
    private SFPopupWindow sfPopupWindowFollow;
    private View popViewFollow;
    private ListView listViewSortFollow;
    /**
     * date, type and fre are copied from the extras and passed unchanged to getSignInnormalAdd.
     */
    private String date;
    private int type;
    private int fre;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_attandce_apply_layout);
        // setMD5Data writes into text views of this layout, so it runs only after setContentView.
        setMD5Data();
    }

    @Override
    protected void initData() {
        super.initData();
        // Depends on userName and signFollow, which setMD5Data sets during initView.
        getWorkFollow();
    }

    public void setMD5Data() {
        userName = App.getInstance().getUserName();
        sign = "loginName=" + userName + "&key=sl";
        Md5Sign = MD5Util.encrypt(sign).toUpperCase();
        // The workflow type inside this signed string must match the value passed to
        // setWorkflowType in getWorkFollow.
        signFollow = MD5Util.encrypt("loginName=" + userName + "&workflowType=考勤补签&key=sl").toUpperCase();
        context = this;
        followPathData = new ArrayList<>();
        // Bundle.getInt returns 0 for a missing key, so an absent "type" or "fre" is sent as 0.
        Bundle extras = getIntent().getExtras();
        textViewAttandceDate.setText(extras.getString("date"));
        textViewAttandceWeek.setText(extras.getString("week"));
        textViewAttandceType.setText(extras.getString("frequency"));

        date = extras.getString("date");
        type = extras.getInt("type");
        fre = extras.getInt("fre");

        // Appending an empty string makes the argument a String whatever type the getter returns.
        textViewAttandceEntryPersonRight.setText(App.getInstance().getUserNameNotExcludeOther() + "");
    }

    //获取考勤流程
    public void getWorkFollow() {
        // Cleared before the request so a repeat call does not append a second copy of the flows;
        // new items arrive later in onNext.
        followPathData.clear();
        GetListFollowNameApi getListFollowNameApi = new GetListFollowNameApi(new HttpOnNextListener<GetListFollowNameEntity>() {
            @Override
            public void onNext(GetListFollowNameEntity getListFollowNameEntity) {
                // A success value of 1 means the result list is usable; otherwise the server
                // message is shown and the list stays empty.
                if (getListFollowNameEntity.getSuccess() == 1) {
                    for (int i = 0; i < getListFollowNameEntity.getResult().size(); i++) {
                        GetListFollowNameEntity.ResultBean resultBean = getListFollowNameEntity.getResult().get(i);
                        followPathData.add(resultBean);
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
        }, AttandceApplyActivity.this);
        getListFollowNameApi.setLoginName(userName);
        getListFollowNameApi.setWorkflowType("考勤补签");
        getListFollowNameApi.setStringSign(signFollow);

        HttpManager.getInstance().doHttpDeal(getListFollowNameApi);
    }

    @OnClick({R.id.relative_layout_back_apply_for_old_attandce, R.id.button_add_apply_money_reason_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_back_apply_for_old_attandce:
                finish();
                break;
            case R.id.button_add_apply_money_reason_save:
                // The reason is checked before the flow, so with both missing only the reason
                // prompt appears. "请选择" is the placeholder text and counts as no flow chosen.
                if (StringUtil.isEmpty(editTextAttandceReason.getText().toString())) {
                    App.showToast("请填写补签理由");
                    return;
                }
                if (StringUtil.isEmpty(textViewAddSignFlow.getText().toString()) || textViewAddSignFlow.getText().toString().equals("请选择")) {
                    App.showToast("请选择流程");
                    return;
                }
                // Kept in a field so both the onNext and onError callbacks of the submit request
                // can dismiss it.
                dialog = showLoadingDialog(context);
                // Argument order is fre, date, type, matching the parameters frequency,
                // attendancetime, attendancetype.
                getSignInnormalAdd(fre, date, type, editTextAttandceReason.getText().toString());
                break;
        }
    }

    /**
     * Sends the make-up request signed with Md5Sign and finishes the activity when the server
     * reports success == 1. On failure the server message is shown and the screen stays open for
     * another attempt.
     */
    public void getSignInnormalAdd(int frequency, String attendancetime, int attendancetype, String reason) {
        GetAbnormalSignAddApi getAbnormalSignAddApi = new GetAbnormalSignAddApi(new HttpOnNextListener<GetAbnormalSignAddEntity>() {
            @Override
            public void onNext(GetAbnormalSignAddEntity getAbnormalSignAddEntity) {
                // Dismissed before the result is checked, so the dialog closes on both success and
                // failure.
                dialog.dismiss();
                if (getAbnormalSignAddEntity.getSuccess() == 1) {
                    App.showToast("补签成功");
                    finish();
                } else {
                    App.showToast(getAbnormalSignAddEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, AttandceApplyActivity.this);
        getAbnormalSignAddApi.setName(userName);
        getAbnormalSignAddApi.setSign(Md5Sign);
        // The id is read back from App, where the popup item click saved it. In this screen, the
        // flow-label text check in onClick is what stands for a choice having been made.
        getAbnormalSignAddApi.setWorkflowId(App.getInstance().getWorkFollowID());
        getAbnormalSignAddApi.setFrequency(frequency);
        getAbnormalSignAddApi.setAttendancetime(attendancetime);
        getAbnormalSignAddApi.setAttendancetype(attendancetype);
        getAbnormalSignAddApi.setReason(reason);

        HttpManager.getInstance().doHttpDeal(getAbnormalSignAddApi);
    }

    @OnClick(R.id.text_view_add_sign_flow)
    public void onClickFlow() {
        // An empty list covers both a flow request still in flight and one that failed or returned
        // nothing.
        if (followPathData.size() == 0) {
            App.showToast("清先设置权限");
        } else {
            setWorkFollowPop();
        }
    }

    /**
     * 设置屏幕背景透明度
     *
     * @param bgAlpha
     */
    @Override
    public void backgroundAlpha(float bgAlpha) {
        // Changing the window's alpha dims the whole activity. 0.6 is used while the popup is open
        // and 1 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    //弹框
    public void setWorkFollowPop() {
        // Acts as a toggle: a second tap while the popup is open closes it instead of building
        // another.
        if (sfPopupWindowFollow != null && sfPopupWindowFollow.isShowing()) {
            sfPopupWindowFollow.dismiss();
            backgroundAlpha(1f);
        } else {
            // The view and adapter are rebuilt on every open, so the popup always reflects the
            // current followPathData.
            popViewFollow = LayoutInflater.from(context).inflate(R.layout.pop_menulist_sort, null);
            listViewSortFollow = popViewFollow.findViewById(R.id.menulist_sort);
            CommonAdapter<GetListFollowNameEntity.ResultBean> adapter = new CommonAdapter<GetListFollowNameEntity.ResultBean>(context, followPathData, R.layout.item_pop_client_enter_layout) {
                @Override
                public void setViewData(ViewHolder holder, GetListFollowNameEntity.ResultBean bean, int position) {
                    holder.setText(bean.getMainworkflow_name(), R.id.menuitem_sort_right);
                }
            };
            listViewSortFollow.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            listViewSortFollow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes followPathData directly, because the adapter shows its
                    // items in the same order.
                    if (sfPopupWindowFollow != null && sfPopupWindowFollow.isShowing()) {
                        sfPopupWindowFollow.dismiss();
                        backgroundAlpha(1f);
                    }
                    textViewAddSignFlow.setText(followPathData.get(position).getMainworkflow_name());
                    App.getInstance().saveWorkFollowID(followPathData.get(position).getMainWorkflowid());
                }
            });

            sfPopupWindowFollow = new SFPopupWindow(context);
            sfPopupWindowFollow.setContentView(popViewFollow);
            // Integer math takes one third of the screen height, e.g. 2000 px gives 2000 * 1 / 3 =
            // 666 px.
            int screenHeight = getResources().getDisplayMetrics().heightPixels * 1 / 3;
            sfPopupWindowFollow.setHeight(screenHeight);
            sfPopupWindowFollow.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);

            //设置动画
            sfPopupWindowFollow.setAnimationStyle(R.style.AnimationPreview);

            // 监听窗口关闭事件
            sfPopupWindowFollow.setOnDismissListener(new AttandceApplyActivity.poponDismissListener());

            sfPopupWindowFollow.setBackgroundDrawable(null);

            // The screen is dimmed before the popup is shown; the dismiss listener undoes it on
            // every close path.
            backgroundAlpha(0.6f);

            // 设置好参数之后再show
            sfPopupWindowFollow.update();

            sfPopupWindowFollow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            sfPopupWindowFollow.setTouchable(true);
            // 设置点击窗口外边窗口消失
            sfPopupWindowFollow.setOutsideTouchable(true);
            // 设置此参数获得焦点，否则无法点击
            sfPopupWindowFollow.setFocusable(true);
            // Anchored to the bottom of the window and centred horizontally with no offset.
            sfPopupWindowFollow.showAtLocation(textViewAddSignFlow, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            // 点击窗口外部时关闭
            sfPopupWindowFollow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // A touch outside the popup dismisses it and is consumed. Returning false for
                    // every other event lets the list receive its own taps.
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        sfPopupWindowFollow.dismiss();
                        backgroundAlpha(1f);
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    // 关闭窗口时改变背景透明度
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // Runs on every dismissal, including the ones that already called backgroundAlpha(1f),
            // so full opacity is simply set again.
            backgroundAlpha(1f);
        }
    }
}
