/*
 * Shows one work diary entry, lets the user comment on it with optional colleague reminders, and
 * opens the editor. initView reads the record id and user name from App and computes two request
 * signatures. initData, when online, requests the entry detail and the user list. The detail
 * callback fills the views and the comment list and stores detail, which the edit button needs.
 * The user list fills nameList, which backs a multi-select popup. Confirming the popup writes the
 * chosen ids into selectedReminderId for addComment, and a successful comment clears the input and
 * reloads the detail.
 */
package com.zallerio.superschool.activity.work;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.CommonNoHolderAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetAccountsUserListApi;
import com.zallerio.superschool.api.GetAddWorkdiaryBackApi;
import com.zallerio.superschool.api.GetWorkdiaryDetailApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.bean.MutiReminderPersonBean;
import com.zallerio.superschool.entity.GetAccountsUserListEntity;
import com.zallerio.superschool.entity.GetAddWorkdiaryBackEntity;
import com.zallerio.superschool.entity.GetWorkDiaryDetailEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.MyListView;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.SFPopupWindow;
import com.zallerio.superschool.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作日志详情:查看日志、评论(可提醒同事)、进入修改
 */
public class WorkDialyDetailActivity extends Screen {

    @BindView(R.id.text_view_common_client_title)
    public TextView textViewMiddle;
    @BindView(R.id.text_view_common_client_add)
    public TextView textViewAdd;
    @BindView(R.id.text_view_common_back)
    public TextView textViewBack;
    @BindView(R.id.text_view_work_dialy_detail_entry_person_right)
    public TextView textViewWorkDialyDetailEntryPersonRight;
    @BindView(R.id.text_view_work_dialy_detail_entry_time_right)
    public TextView textViewWorkDialyDetailEntryTimeRight;
    @BindView(R.id.text_view_work_dialy_detail_begin_time_right)
    public TextView textViewWorkDialyDetailBeginTimeRight;
    @BindView(R.id.text_view_work_dialy_detail_end_time_right)
    public TextView textViewWorkDialyDetailEndTimeRight;
    @BindView(R.id.text_view_work_dialy_detail_director_right)
    public TextView textViewWorkDialyDetailDirectorRight;
    @BindView(R.id.web_view_work_dialy_detail_content_right)
    public WebView webView;
    @BindView(R.id.text_view_work_dialy_detail_director_divice_right)
    public TextView textViewWorkDialyDetailDirectorDiviceRight;
    @BindView(R.id.text_view_work_dialy_detail_remind_person_right)
    public TextView textViewRemindPerson;
    @BindView(R.id.linear_layout_feedback_layout_dialy_detail)
    public LinearLayout linearLayoutBack;
    @BindView(R.id.my_list_view_feed_back_dialy_detail)
    public MyListView myListViewBack;
    @BindView(R.id.relative_dialy_detail_person_back)
    public RelativeLayout relativeLayoutChoosePerson;
    @BindView(R.id.text_view_dialy_detail_person_back)
    public TextView textViewChoosePerson;
    @BindView(R.id.edit_text_dialy_detail_content_back)
    public EditText editTextContentBack;
    @BindView(R.id.text_view_detail_dialy_save)
    public TextView textViewSave;

    /**
     * The activity itself, used as context by the adapters and the popup.
     */
    private Context context;
    /**
     * Record id taken from App. It is part of sign and is sent with the detail and comment
     * requests.
     */
    private int id;
    private String userName;
    /**
     * Signature for the detail and comment requests, which carry the record id.
     */
    private String sign;
    /**
     * Signature for the user-list request, built from the login name only.
     */
    private String md5Sign;
    /**
     * Stays null until a detail response succeeds; the edit button does nothing until then.
     */
    private GetWorkDiaryDetailEntity.ResultBean detail;
    /**
     * Filled by getDepartMember. Each bean also holds its own checked state, which lasts for the
     * life of the screen.
     */
    private List<MutiReminderPersonBean> nameList;
    /**
     * Comma-separated user ids of the chosen reminders. The empty string means nobody is reminded.
     */
    private String selectedReminderId = "";
    /**
     * Kept so that tapping the chooser again while the popup is open closes it instead of opening
     * a second one.
     */
    private SFPopupWindow sfPopupWindowReminderPerson;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_work_dialy_detail_layout);
        textViewMiddle.setText("日志详情");
        textViewAdd.setText("编辑");
        context = this;
        id = App.getInstance().getWorkDialyRecoredID();
        userName = App.getInstance().getUserName();
        // The login name and record id plus a fixed key are MD5-hashed and upper-cased. md5Sign
        // uses the same scheme without the id.
        sign = MD5Util.encrypt("loginName=" + userName + "&id=" + id + "&key=sl").toUpperCase();
        md5Sign = MD5Util.encrypt("loginName=" + userName + "&key=sl").toUpperCase();
        nameList = new ArrayList<>();
    }

    @Override
    protected void initData() {
        super.initData();
        // When offline neither request is sent. detail stays null, so edit is ignored, and
        // nameList stays empty, so the reminder chooser only shows a toast.
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }
        getDetailData();
        getDepartMember();
    }

    public void getDetailData() {
        GetWorkdiaryDetailApi getWorkdiaryDetailApi = new GetWorkdiaryDetailApi(new HttpOnNextListener<GetWorkDiaryDetailEntity>() {
            @Override
            public void onNext(GetWorkDiaryDetailEntity entity) {
                // Any success flag other than 1 shows the server message and leaves the previous
                // detail and views as they were.
                if (entity.getSuccess() != 1) {
                    App.showToast(entity.getMsg());
                    return;
                }
                detail = entity.getResult();
                // Appending "" turns each field into a String, so a null field is shown as the
                // text "null".
                setTextViewShowText(textViewWorkDialyDetailEntryPersonRight, detail.getAddname() + "");
                setTextViewShowText(textViewWorkDialyDetailEntryTimeRight, detail.getAddtime() + "");
                setTextViewShowText(textViewWorkDialyDetailBeginTimeRight, detail.getStart_time() + "");
                setTextViewShowText(textViewWorkDialyDetailEndTimeRight, detail.getEnd_time() + "");
                setTextViewShowText(textViewWorkDialyDetailDirectorRight, detail.getRemark2() + "");
                setTextViewShowText(textViewWorkDialyDetailDirectorDiviceRight, detail.getWork_comment() + "");
                setTextViewShowText(textViewRemindPerson, detail.getRemark2() + "");
                // The content is HTML. It is loaded as UTF-8 text/html with no base URL.
                webView.loadDataWithBaseURL(null, detail.getWork_content(), "text/html", "utf-8", null);
                List<GetWorkDiaryDetailEntity.CommentBean> backList = detail.getWorkdiaryCommentList();
                // The comment section is hidden when the list is null or empty; the adapter is
                // still set with that list.
                linearLayoutBack.setVisibility(backList == null || backList.isEmpty() ? View.GONE : View.VISIBLE);
                // A new adapter is built on each reload, so after addComment the list shows the
                // fresh response.
                myListViewBack.setAdapter(new CommonAdapter<GetWorkDiaryDetailEntity.CommentBean>(context, backList, R.layout.item_layout_detail_back_layout) {
                    @Override
                    public void setViewData(ViewHolder holder, GetWorkDiaryDetailEntity.CommentBean comment, int position) {
                        setTextViewShowText((TextView) holder.getView(R.id.text_view_back_time), comment.getAddtime() + "");
                        setTextViewShowText((TextView) holder.getView(R.id.text_view_back_person), comment.getAdduser() + "");
                        setTextViewShowText((TextView) holder.getView(R.id.text_view_back_content), comment.getComment() + "");
                    }
                });
            }
        }, this);
        getWorkdiaryDetailApi.setUsername(userName);
        getWorkdiaryDetailApi.setSign(sign);
        getWorkdiaryDetailApi.setId(id);
        HttpManager.getInstance().doHttpDeal(getWorkdiaryDetailApi);
    }

    public void getDepartMember() {
        GetAccountsUserListApi getAccountsUserListApi = new GetAccountsUserListApi(new HttpOnNextListener<GetAccountsUserListEntity>() {
            @Override
            public void onNext(GetAccountsUserListEntity entity) {
                if (entity.getSuccess() != 1) {
                    App.showToast(entity.getMsg());
                    return;
                }
                // Each returned user becomes one selectable bean holding the real name and user
                // id. Nothing clears nameList first, so each call appends.
                for (GetAccountsUserListEntity.ResultBean.DsBean dsBean : entity.getResult().getDs()) {
                    MutiReminderPersonBean reminderPersonBean = new MutiReminderPersonBean();
                    reminderPersonBean.setName(dsBean.getTruename());
                    reminderPersonBean.setUserId(dsBean.getUserid());
                    nameList.add(reminderPersonBean);
                }
            }
        }, this);
        getAccountsUserListApi.setSign(md5Sign);
        getAccountsUserListApi.setStringName(userName);
        HttpManager.getInstance().doHttpDeal(getAccountsUserListApi);
    }

    @OnClick({R.id.text_view_common_client_add, R.id.text_view_common_back, R.id.relative_dialy_detail_person_back, R.id.text_view_detail_dialy_save})
    public void onClick(View view) {
        switch (view.getId()) {
            //编辑日志
            case R.id.text_view_common_client_add:
                // Ignores the click until the detail has loaded, because every extra below comes
                // from detail.
                if (detail == null) {
                    return;
                }
                Intent intent = new Intent(this, EditWorkDialyActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("startTime", detail.getStart_time());
                bundle.putString("endTime", detail.getEnd_time());
                bundle.putString("checkId", detail.getReport_to());
                bundle.putString("stringContent", detail.getWork_content());
                // The reminder names, the comment and the other fields are passed as strings under
                // these keys.
                bundle.putString("names", detail.getRemark2());
                bundle.putString("backCommend", detail.getWork_comment());
                intent.putExtras(bundle);
                startActivity(intent);
                // Finishing here removes this screen, so leaving the editor does not return to
                // this detail.
                finish();
                break;
            case R.id.text_view_common_back:
                finish();
                break;
            //选择提醒人
            case R.id.relative_dialy_detail_person_back:
                // nameList is still empty when the user list has not arrived or failed, so no
                // popup is opened.
                if (nameList.size() <= 0) {
                    App.showToast("暂无数据");
                    return;
                }
                pullMutiPop();
                break;
            //发表评论
            case R.id.text_view_detail_dialy_save:
                // Blank input is rejected before any request is made.
                if (StringUtil.isEmpty(editTextContentBack.getText().toString())) {
                    App.showToast("回复内容不能为空");
                    return;
                }
                addComment(editTextContentBack.getText().toString());
                break;
            default:
                break;
        }
    }

    public void addComment(String content) {
        GetAddWorkdiaryBackApi getAddWorkdiaryBackApi = new GetAddWorkdiaryBackApi(new HttpOnNextListener<GetAddWorkdiaryBackEntity>() {
            @Override
            public void onNext(GetAddWorkdiaryBackEntity entity) {
                // The server message is shown whether or not the comment succeeded.
                App.showToast(entity.getMsg());
                if (entity.getSuccess() == 1) {
                    // On success the input is cleared and the detail is fetched again so the new
                    // comment appears. selectedReminderId and the chosen names are kept, so the
                    // next comment reminds the same people.
                    editTextContentBack.setText("");
                    getDetailData();
                }
            }
        }, this);
        getAddWorkdiaryBackApi.setUsername(userName);
        getAddWorkdiaryBackApi.setSign(sign);
        getAddWorkdiaryBackApi.setId(id);
        getAddWorkdiaryBackApi.setContent(content);
        // For example, choosing two colleagues with ids 12 and 40 sends "12,40". If the popup was
        // never confirmed, the empty string is sent.
        getAddWorkdiaryBackApi.setUserids(selectedReminderId);
        HttpManager.getInstance().doHttpDeal(getAddWorkdiaryBackApi);
    }

    /*
    多选提醒人弹窗
     */
    public void pullMutiPop() {
        // A tap while the popup is showing closes it and builds nothing.
        if (sfPopupWindowReminderPerson != null && sfPopupWindowReminderPerson.isShowing()) {
            sfPopupWindowReminderPerson.dismiss();
            return;
        }
        View pullView = LayoutInflater.from(context).inflate(R.layout.pull_layout, null);
        ListView listViewPull = (ListView) pullView.findViewById(R.id.list_view_pull);
        // Rows are bound from the shared nameList. Because of this, earlier choices show as
        // checked when the popup opens again.
        listViewPull.setAdapter(new CommonNoHolderAdapter<MutiReminderPersonBean>(context, nameList, R.layout.item_pull_multi_choose_layout) {
            @Override
            public void setViewData(View convertView, final MutiReminderPersonBean item, int position) {
                ((TextView) convertView.findViewById(R.id.text_view_pull_multi_name)).setText(item.getName() + "");
                final CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.check_box_pull_multi);
                // The checkbox is set from the bean on every bind, so a reused row view shows the
                // state of its own item.
                checkBox.setChecked(item.isSelected());
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click writes the new state back into the bean. Nothing is committed
                        // until the confirm button is pressed.
                        item.setSelected(checkBox.isChecked());
                    }
                });
            }
        });
        pullView.findViewById(R.id.text_view_pull_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the checked people in list order. For example, A with id 3 and C with
                // id 9 give ids "3,9" and names "A,C"; if nobody is checked, both become "".
                sfPopupWindowReminderPerson.dismiss();
                List<String> ids = new ArrayList<>();
                List<String> names = new ArrayList<>();
                for (MutiReminderPersonBean person : nameList) {
                    if (person.isSelected()) {
                        ids.add(person.getUserId());
                        names.add(person.getName());
                    }
                }
                selectedReminderId = TextUtils.join(",", ids);
                textViewChoosePerson.setText(TextUtils.join(",", names));
            }
        });
        // A new popup is built each time it opens. Its height is a third of the screen height, for
        // example 640 px on a 1920 px display.
        sfPopupWindowReminderPerson = new SFPopupWindow(context);
        sfPopupWindowReminderPerson.setContentView(pullView);
        sfPopupWindowReminderPerson.setHeight(context.getResources().getDisplayMetrics().heightPixels / 3);
        sfPopupWindowReminderPerson.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        sfPopupWindowReminderPerson.setAnimationStyle(R.style.AnimationPreview);
        // Shown across the bottom of the window, using the chooser row as the anchor.
        sfPopupWindowReminderPerson.showAtLocation(relativeLayoutChoosePerson, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void onDestroy() {
        // The WebView is removed from its parent and destroyed before the base onDestroy runs.
        // Setting the field to null makes any later call skip this block.
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
