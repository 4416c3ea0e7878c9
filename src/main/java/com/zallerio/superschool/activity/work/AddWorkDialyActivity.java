/*
 * Lets the user fill in a work diary entry (start and end time, content and advice), pick people
 * to remind from a multi-select popup, and submit the entry to the server. initView builds the
 * signed credentials and empty lists, and initData fetches the account user list that fills both
 * nameList and nameListRemind. The popup's checkboxes read and write the selected flag on
 * nameListRemind items, and its confirm view turns them into comma-joined ids and names. The save
 * click validates the fields and calls addWorkDialy, which sends them; on success it opens
 * WorkDialyActivity and finishes. While the popup is showing, dispatchTouchEvent swallows touches
 * to the rest of the screen.
 */
package com.zallerio.superschool.activity.work;

import android.content.Context;
import android.content.Intent;
import android.text.format.Time;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.zallerio.superschool.adapter.CommonNoHolderAdapter;
import com.zallerio.superschool.api.GetAccountsUserListApi;
import com.zallerio.superschool.api.GetAddWorkdiaryApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.bean.MutiReminderPersonBean;
import com.zallerio.superschool.entity.GetAccountsUserListEntity;
import com.zallerio.superschool.entity.GetAddWorkdiaryEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.DateUtils;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.SFPopupWindow;
import com.zallerio.superschool.util.StringUtil;
import com.zallerio.superschool.view.wheelview.WheelMainDate;

import java.util.ArrayList;
import java.util.List;

public class AddWorkDialyActivity extends Screen {

    @BindView(R.id.text_view_add_work_dialy_start_time)
    TextView textViewAddWorkDialyStartTime;
    @BindView(R.id.text_view_add_work_dialy_end_time)
    TextView textViewAddWorkDialyEndTime;
    @BindView(R.id.text_view_text_view_add_work_dialy_content_left)
    TextView textViewTextViewAddWorkDialyContentLeft;
    @BindView(R.id.edit_text_text_view_add_work_dialy_content_right)
    EditText editTextTextViewAddWorkDialyContentRight;
    @BindView(R.id.text_view_add_work_dialy_compent_advice_left)
    TextView textViewAddWorkDialyCompentAdviceLeft;
    @BindView(R.id.edit_view_add_work_dialy_compent_advice_right)
    EditText editTextAddWorkDialyCompentAdviceRight;
    @BindView(R.id.text_view_add_work_dialy_save)
    TextView textViewAddWorkDialySave;
    @BindView(R.id.relative_layout_common_back_work_together)
    RelativeLayout relativeLayoutBack;
    @BindView(R.id.text_view_common_work_together_title)
    TextView textViewCommonWorkTogetherTitle;
    @BindView(R.id.text_view_add_work_remind_person)
    TextView textViewAddWorkRemindPerson;
    @BindView(R.id.linear_layout_remind_person)
    LinearLayout linearLayoutRemindPerson;

    /**
     * One entry per fetched user, holding name, user id and a selected flag that the popup
     * checkboxes toggle; the order matches the server list.
     */
    private List<MutiReminderPersonBean> nameListRemind;
    /**
     * Comma-joined names and ids of the checked people, rebuilt only when the popup's confirm view
     * is tapped; both stay null until then, so a diary saved without confirming the popup passes
     * null for them.
     */
    private String selectedReminderName;
    private String selectedReminderId;
    private String directorId;
    private boolean isSelected = false;
    private WheelMainDate wheelMainDate;
    private String name;

    /**
     * Request signature: the login name and a key joined as a query string, MD5-hashed and
     * upper-cased; computed once in initView and attached to both requests here.
     */
    private String sign;
    private String md5Sign;
    private List<GetAccountsUserListEntity.ResultBean.DsBean> nameList;
    private String stringTitle;
    private Context context;
    /**
     * Created anew each time the popup is opened; whether it is null or showing drives both the
     * toggle in pullMutiPop and the touch blocking in dispatchTouchEvent.
     */
    private SFPopupWindow sfPopupWindowReminderPerson;
    private TextView textViewSure;
    private ListView listViewPull;
    private RelativeLayout relativeLayoutCommonItem;
    private CommonNoHolderAdapter<MutiReminderPersonBean> commonAdapterMulti;

    private View pullView;

    private Time time;
    private int year;
    private int month;
    private int day;
    private String beginTime;
    private int isRemind;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_add_work_dialy_layout);
        context = this;
        textViewCommonWorkTogetherTitle.setText("添加工作日志");

        // The login name used for the signature and as the name field of every request.
        name = App.getInstance().getUserName();
        sign = "loginName=" + name + "&key=YOUR_SIGN_KEY";
        md5Sign = MD5Util.encrypt(sign).toUpperCase();

        // The lists start empty so the size check in onClick() and the popup adapter work even
        // before the member request returns.
        nameList = new ArrayList<>();
        nameListRemind = new ArrayList<>();
        // The current date is captured once, when the screen is built.
        time = new Time();
        time.setToNow();
        year = time.year;
        month = time.month;
        day = time.monthDay;

    }

    @Override
    protected void initData() {
        super.initData();
        // Without a network the member list is never requested, so nameList stays empty and the
        // remind-person row only shows a no-data toast.
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }

        getDepartMember();


    }

    /**
     * One handler serves the two time views and the save view, telling them apart by view id.
     */
    @OnClick({R.id.text_view_add_work_dialy_start_time, R.id.text_view_add_work_dialy_end_time, R.id.text_view_add_work_dialy_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_view_add_work_dialy_start_time:
                setTime(textViewAddWorkDialyStartTime, "开始时间");
                break;
            case R.id.text_view_add_work_dialy_end_time:
                setTime(textViewAddWorkDialyEndTime, "结束时间");
                break;
            case R.id.text_view_add_work_dialy_save:
                // Values are read fresh from the views at the moment save is tapped.
                String beginTime = textViewAddWorkDialyStartTime.getText().toString();
                String endTime = textViewAddWorkDialyEndTime.getText().toString();
                String contentContent = editTextTextViewAddWorkDialyContentRight.getText().toString();
                String content = editTextAddWorkDialyCompentAdviceRight.getText().toString();
                // A time view holds the text 请选择 until a time is picked, so both empty text and
                // that text count as unset.
                if (StringUtil.isEmpty(beginTime) || beginTime.equals("请选择")) {
                    App.showToast("请选择开始时间");
                    return;
                }
                if (StringUtil.isEmpty(endTime) || endTime.equals("请选择")) {
                    App.showToast("请选择结束时间");
                    return;
                }
                // When DateUtils.isDateOneBiggerDate returns true for the start and end strings,
                // the save is refused.
                if (DateUtils.isDateOneBiggerDate(beginTime, endTime)) {
                    App.showToast("请填写正确的开始时间或结束时间");
                    return;
                }
                // Only the diary content is required; the advice text may be empty.
                if (StringUtil.isEmpty(contentContent)) {
                    App.showToast("请填写日志内容");
                    return;
                }

                addWorkDialy(beginTime, endTime, contentContent, content);

                break;
        }

    }

    /**
     * Requests the account user list signed with md5Sign. On success each returned row is appended
     * to nameList and, as a name and id pair, to nameListRemind, keeping both lists in the same
     * order. A response whose success is not 1 only shows its message and leaves the lists
     * unchanged. Rows are appended rather than replacing earlier ones, so each call adds its full
     * result again.
     */
    public void getDepartMember() {
        GetAccountsUserListApi getAccountsUserListApi = new GetAccountsUserListApi(new HttpOnNextListener<GetAccountsUserListEntity>() {
            @Override
            public void onNext(GetAccountsUserListEntity getAccountsUserListEntity) {
                if (getAccountsUserListEntity.getSuccess() != 1) {
                    App.showToast(getAccountsUserListEntity.getMsg());
                    return;
                } else {
                    for (int i = 0; i < getAccountsUserListEntity.getResult().getDs().size(); i++) {
                        GetAccountsUserListEntity.ResultBean.DsBean dsBean = getAccountsUserListEntity.getResult().getDs().get(i);
                        nameList.add(dsBean);
                        MutiReminderPersonBean reminderPersonBean = new MutiReminderPersonBean();
                        reminderPersonBean.setName(getAccountsUserListEntity.getResult().getDs().get(i).getTruename());
                        reminderPersonBean.setUserId(getAccountsUserListEntity.getResult().getDs().get(i).getUserid());
                        nameListRemind.add(reminderPersonBean);

                    }

                }

            }

        }, this);
        getAccountsUserListApi.setSign(md5Sign);
        getAccountsUserListApi.setStringName(name);
        HttpManager.getInstance().doHttpDeal(getAccountsUserListApi);
    }

    /*
    设置开始或结束时间
     */
    public void setTime(TextView textView, String title) {
        showBottoPopupWindowDate(textView, title);
    }


    /**
     * Sends the diary: the same selectedReminderId string goes into both reportTo and userids, and
     * selectedReminderName into remark2. Only a success of 1 is handled; it toasts the server
     * message, opens the diary list screen and finishes this one. Any other result leaves the form
     * as it is and shows nothing.
     */
    public void addWorkDialy(String beginTime, String endTime, String contentContent, String content) {
        GetAddWorkdiaryApi getAddWorkdiaryApi = new GetAddWorkdiaryApi(new HttpOnNextListener<GetAddWorkdiaryEntity>() {
            @Override
            public void onNext(GetAddWorkdiaryEntity getAddWorkdiaryEntity) {
                if (getAddWorkdiaryEntity.getSuccess() == 1) {
                    App.showToast(getAddWorkdiaryEntity.getMsg());
                    Intent intent = new Intent(AddWorkDialyActivity.this, WorkDialyActivity.class);
                    startActivity(intent);
                    AddWorkDialyActivity.this.finish();

                }
            }
        }, this);

        getAddWorkdiaryApi.setName(name);
        getAddWorkdiaryApi.setSign(md5Sign);
        getAddWorkdiaryApi.setEndTime(endTime);
        getAddWorkdiaryApi.setStartTime(beginTime);
        getAddWorkdiaryApi.setRemark1(App.getInstance().getUserNameNotExcludeOther());
        getAddWorkdiaryApi.setRemark2(selectedReminderName);
        getAddWorkdiaryApi.setReportTo(selectedReminderId);
        getAddWorkdiaryApi.setRecommend(content);
        getAddWorkdiaryApi.setUserids(selectedReminderId);
        getAddWorkdiaryApi.setWorkcontent(contentContent);
        HttpManager.getInstance().doHttpDeal(getAddWorkdiaryApi);

    }

    @OnClick(R.id.relative_layout_common_back_work_together)
    public void onClickBack() {
        finish();

    }


    @OnClick(R.id.linear_layout_remind_person)
    public void onClick() {
        // Keeps the picker from opening empty while the member request has not returned or
        // returned no rows.
        if (nameList.size() <= 0) {
            App.showToast("暂无数据");
            return;
        }
        pullMutiPop();
    }

    /*
    多选弹窗，自定义
     */
    public void pullMutiPop() {
        // Acts as a toggle: a visible popup is dismissed. Otherwise a fresh view, adapter and
        // window are built over the same nameListRemind beans, so earlier checks survive closing
        // and reopening.
        if (sfPopupWindowReminderPerson != null && sfPopupWindowReminderPerson.isShowing()) {
            sfPopupWindowReminderPerson.dismiss();
        } else {
            pullView = LayoutInflater.from(context).inflate(R.layout.pull_layout, null);
            listViewPull = (ListView) pullView.findViewById(R.id.list_view_pull);
            textViewSure = (TextView) pullView.findViewById(R.id.text_view_pull_sure);

            commonAdapterMulti = new CommonNoHolderAdapter<MutiReminderPersonBean>(context, nameListRemind, R.layout.item_pull_multi_choose_layout) {
                @Override
                public void setViewData(View view, final MutiReminderPersonBean item, int position) {

                    TextView textViewMultiName = (TextView) view.findViewById(R.id.text_view_pull_multi_name);
                    final CheckBox checkBoxMult = (CheckBox) view.findViewById(R.id.check_box_pull_multi);
                    // The checkbox state comes from the bean, so reused rows show the right state;
                    // each click writes the new state back into the bean.
                    checkBoxMult.setChecked(item.isSelected());
                    textViewMultiName.setText("" + item.getName());
                    checkBoxMult.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            item.setSelected(checkBoxMult.isChecked());
                            String name = "";
                            for (int i = 0; i < nameListRemind.size(); i++) {
                                if (nameListRemind.get(i).isSelected()) {
                                    if (!name.isEmpty() && !name.equals("")) {
                                        name = name + "," + nameListRemind.get(i).getName();
                                    } else {
                                        name = name + nameListRemind.get(i).getName();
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
                    // Rebuilds both strings from scratch by walking nameListRemind in order, with
                    // a comma before every checked item after the first. For example, if A (id 3)
                    // and C (id 7) are checked, the ids become "3,7" and the names "A,C". With
                    // nothing checked, both become empty strings and the row text is cleared.
                    sfPopupWindowReminderPerson.dismiss();
                    selectedReminderId = "";
                    selectedReminderName = "";

                    for (int i = 0; i < nameListRemind.size(); i++) {
                        if (nameListRemind.get(i).isSelected()) {
                            if (selectedReminderName.isEmpty() || selectedReminderName.equals("")) {
                                selectedReminderId = selectedReminderId + nameListRemind.get(i).getUserId();
                                selectedReminderName = selectedReminderName + nameListRemind.get(i).getName();
                            } else {
                                selectedReminderId = selectedReminderId + "," + nameListRemind.get(i).getUserId();
                                selectedReminderName = selectedReminderName + "," + nameListRemind.get(i).getName();
                            }

                        }
                    }
                    textViewAddWorkRemindPerson.setText(selectedReminderName);
                }
            });
            listViewPull.setAdapter(commonAdapterMulti);
            commonAdapterMulti.notifyDataSetChanged();
            sfPopupWindowReminderPerson = new SFPopupWindow(context);
            sfPopupWindowReminderPerson.setContentView(pullView);
            // The popup height is one third of the screen height in pixels; for example, 1920
            // gives 640.
            int height = context.getResources().getDisplayMetrics().heightPixels * 1 / 3;
            sfPopupWindowReminderPerson.setHeight(height);
            sfPopupWindowReminderPerson.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            sfPopupWindowReminderPerson.setAnimationStyle(R.style.AnimationPreview);
            sfPopupWindowReminderPerson.update();
            sfPopupWindowReminderPerson.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            sfPopupWindowReminderPerson.setTouchable(true);
            sfPopupWindowReminderPerson.setOutsideTouchable(false);
            sfPopupWindowReminderPerson.setFocusable(false);
            // The popup is shown full width along the bottom of the screen, over the remind-person
            // row's window.
            sfPopupWindowReminderPerson.showAtLocation(linearLayoutRemindPerson, Gravity.BOTTOM | Gravity.CENTER, 0, 0);
            // When the window reports a touch outside the popup, it dismisses the popup and
            // consumes that event; every other touch passes through normally.
            sfPopupWindowReminderPerson.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        sfPopupWindowReminderPerson.dismiss();
                        return true;
                    }
                    return false;
                }
            });

        }

    }


    /**
     * While the picker is showing, every touch on the activity's own window is dropped, so the
     * form cannot be edited or saved until the picker closes. Once it is dismissed, or if it was
     * never created, touches flow normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (sfPopupWindowReminderPerson != null && sfPopupWindowReminderPerson.isShowing()) {
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }
}
