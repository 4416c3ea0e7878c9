/*
 * Lets the user upload a single file to a shared folder and choose which users may view it.
 * initView sets the layout and builds the request sign from the login name; initData then loads
 * the selectable users into nameList. The file comes from LFilePicker and arrives in
 * onActivityResult under request code 320, while viewers are ticked in a checkbox popup and joined
 * into selectedReminderId when the user confirms. On save, setFileSend validates the file, the
 * viewers and the file type, then posts them together with the remark. nameList, file and
 * selectedReminderId are state shared between these callbacks, and initData relies on the context,
 * list and sign that initView sets first.
 */
package com.zallerio.superschool.activity.work;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.leon.lfilepickerlibrary.LFilePicker;
import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.CommonNoHolderAdapter;
import com.zallerio.superschool.api.GetAccountsUserListApi;
import com.zallerio.superschool.api.GetAddShareFolderApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.bean.MutiReminderPersonBean;
import com.zallerio.superschool.entity.GetAccountsUserListEntity;
import com.zallerio.superschool.entity.GetAddShareFolderEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.http.HttpManagerPhoto;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.LogUtils;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.SFPopupWindow;
import com.zallerio.superschool.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddFileNameActivity extends Screen {

    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutBack;
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewtitle;
    @BindView(R.id.relative_add_file_file_name)
    RelativeLayout relativeLayoutChooseName;

    @BindView(R.id.text_view_add_file_file_name)
    TextView textViewChooseName;

    @BindView(R.id.relative_add_file_person)
    RelativeLayout relativeLayoutChoosePerson;

    @BindView(R.id.text_view_add_file_person)
    TextView textViewChoosePerson;

    @BindView(R.id.text_view_add_file_save)
    TextView textViewSave;
    @BindView(R.id.edit_text_add_file_remark)
    EditText editTextRemark;

    private Context context;
    /**
     * Filled by getDepartMember; the adapter rows toggle each item's selected flag, and the
     * confirm button reads those flags back.
     */
    private List<MutiReminderPersonBean> nameList;
    /**
     * 多选适配器
     */
    private CommonNoHolderAdapter<MutiReminderPersonBean> commonAdapterMulti;
    /**
     * 选择可查看分享人pop
     */
    private SFPopupWindow sfPopupWindowReminderPerson;
    private View pullView;

    private ListView listViewPull;
    /**
     * 选中的提醒人的id的拼接
     */
    private String selectedReminderId;
    /**
     * 选中的提醒人的名字拼接
     */
    private String selectedReminderName;
    private TextView textViewSure;
    /**
     * Set only in onActivityResult once a file has been picked; null before that.
     */
    private File file;
    private String userName;
    private String sign;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.ativity_layout_add_file_layout);
        textViewtitle.setText("上传文件");
        context = this;
        nameList = new ArrayList<>();
        userName = App.getInstance().getUserName();
        // The sign is the uppercase MD5 of a query string built from the login name and a key; the
        // same sign is reused for both the user-list request and the upload.
        sign = MD5Util.encrypt("loginName=" + userName + "&key=YOUR_SIGN_KEY").toUpperCase();
    }


    @Override
    protected void initData() {
        super.initData();
        // With no connection the user list is never fetched, so nameList stays empty and the
        // viewer picker only shows its no-data toast.
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }
        getDepartMember();
    }

    @OnClick({R.id.relative_layout_common_back_push, R.id.relative_add_file_file_name, R.id.relative_add_file_person, R.id.text_view_add_file_save})
    public void onClick(View v) {
        switch (v.getId()) {
            // 选择文件
            case R.id.relative_add_file_file_name:
                // With storage permission already granted the picker opens at once; otherwise the
                // permission is requested with code 1101.
                if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    doYourNeedDoWriteAndRead();
                } else requestPermission(1101, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            // 选择可查看人
            case R.id.relative_add_file_person:
                // An empty list shows a toast and returns without building the popup.
                if (nameList.size() <= 0) {
                    App.showToast("暂无数据");
                    return;
                }
                pullMutiPop();
                break;
            // 上传保存
            case R.id.text_view_add_file_save:
                // file is null until one is picked, but setFileSend's first check stops that case,
                // because textViewChooseName only changes in onActivityResult.
                setFileSend(file);
                break;
            case R.id.relative_layout_common_back_push:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 查询可见人PopWindow
     */
    public void pullMutiPop() {
        // Acts as a toggle: calling while the popup is showing dismisses it, and otherwise the
        // view, adapter and popup are rebuilt. Earlier ticks survive the rebuild because the
        // selected flags live in the nameList items.
        if (sfPopupWindowReminderPerson != null && sfPopupWindowReminderPerson.isShowing()) {
            sfPopupWindowReminderPerson.dismiss();
        } else {
            pullView = LayoutInflater.from(context).inflate(R.layout.pull_layout, null);
            listViewPull = (ListView) pullView.findViewById(R.id.list_view_pull);
            textViewSure = (TextView) pullView.findViewById(R.id.text_view_pull_sure);
            commonAdapterMulti = new CommonNoHolderAdapter<MutiReminderPersonBean>(context, nameList, R.layout.item_pull_multi_choose_layout) {
                @Override
                public void setViewData(View view, final MutiReminderPersonBean item, int position) {
                    TextView textViewName = (TextView) view.findViewById(R.id.text_view_pull_multi_name);
                    final CheckBox checkBox = (CheckBox) view.findViewById(R.id.check_box_pull_multi);
                    // Each row's checkbox state is set from its item, because ListView reuses row
                    // views across positions.
                    checkBox.setChecked(item.isSelected());
                    textViewName.setText(item.getName() + "");
                    checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Writes the tick straight into the shared list item, so the confirm
                            // handler sees it even after rows scroll away.
                            item.setSelected(checkBox.isChecked());
                            String str = "";
                            for (int i = 0; i < nameList.size(); i++) {
                                if (!nameList.get(i).isSelected()) {
                                    continue;
                                } else if (!str.isEmpty() && !str.equals("")) {
                                    str = str + "," + nameList.get(i).getName();
                                } else
                                    str = str + nameList.get(i).getName();
                            }
                        }
                    });
                }
            };
            // 选择最后的提醒人
            textViewSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rebuilds both strings from scratch on each confirm. For example, with users
                    // A (id 5) and C (id 9) ticked, the ids become "5,9" and the names "A,C". A
                    // comma is added only once the names string is already non-empty.
                    sfPopupWindowReminderPerson.dismiss();
                    selectedReminderId = "";
                    selectedReminderName = "";
                    for (int i = 0; i < nameList.size(); i++) {
                        if (nameList.get(i).isSelected()) {
                            if (!selectedReminderName.isEmpty() && !selectedReminderName.equals("")) {
                                selectedReminderId = selectedReminderId + "," + nameList.get(i).getUserId();
                                selectedReminderName = selectedReminderName + "," + nameList.get(i).getName();
                            } else {
                                selectedReminderId = selectedReminderId + nameList.get(i).getUserId();
                                selectedReminderName = selectedReminderName + nameList.get(i).getName();
                            }
                        }
                    }
                    textViewChoosePerson.setText(selectedReminderName);
                }
            });
            listViewPull.setAdapter(commonAdapterMulti);
            commonAdapterMulti.notifyDataSetChanged();
            sfPopupWindowReminderPerson = new SFPopupWindow(context);
            sfPopupWindowReminderPerson.setContentView(pullView);
            // Sets the popup to one third of the screen height, for example 640 px on a screen
            // 1920 px tall.
            int high = context.getResources().getDisplayMetrics().heightPixels * 1 / 3;
            sfPopupWindowReminderPerson.setHeight(high);
            sfPopupWindowReminderPerson.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            sfPopupWindowReminderPerson.setAnimationStyle(R.style.AnimationPreview);
            sfPopupWindowReminderPerson.update();
            sfPopupWindowReminderPerson.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            sfPopupWindowReminderPerson.setTouchable(true);
            sfPopupWindowReminderPerson.setOutsideTouchable(false);
            // Outside touches do not close the popup by themselves; the interceptor below
            // dismisses it on ACTION_OUTSIDE instead.
            sfPopupWindowReminderPerson.setFocusable(false);
            sfPopupWindowReminderPerson.showAtLocation(textViewChoosePerson, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            sfPopupWindowReminderPerson.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        sfPopupWindowReminderPerson.dismiss();
                        return true;
                    } else return false;
                }
            });
        }
    }

    @Override
    public void doYourNeedDoWriteAndRead() {
        super.doYourNeedDoWriteAndRead();
        // Opens the picker in single-file mode with request code 320, which onActivityResult
        // matches.
        new LFilePicker().withActivity((Activity) context).withRequestCode(320).withTitle("文件").withTitleColor("#ffffff").withMutilyMode(false).withBackgroundColor("#00a6eb").start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //返回了选择的路径
        if (resultCode == RESULT_OK && requestCode == 320) {
            List<String> list = data.getStringArrayListExtra("paths");
            String path = list.get(0);
            file = new File(path);
            textViewChooseName.setText(file.getName() + "");
            // This loop only logs the returned paths and has no other effect.
            for (int i = 0; i < list.size(); i++) {
                LogUtils.d("uuuuu 此时的路径", path = list.get(i));
            }
        }
    }

    public void getDepartMember() {
        GetAccountsUserListApi getAccountsUserListApi = new GetAccountsUserListApi(new HttpOnNextListener<GetAccountsUserListEntity>() {
            @Override
            public void onNext(GetAccountsUserListEntity getAccountsUserListEntity) {
                // A success value of 1 means the list came back. Each DsBean is mapped to a
                // MutiReminderPersonBean carrying its true name and user id. Entries are appended,
                // and nameList is not cleared here. Any other value shows the server's message
                // instead.
                if (getAccountsUserListEntity.getSuccess() == 1) {
                    GetAccountsUserListEntity.ResultBean.DsBean dsBean;
                    MutiReminderPersonBean reminderPersonBean;
                    for (int i = 0; i < getAccountsUserListEntity.getResult().getDs().size(); i++) {
                        dsBean = getAccountsUserListEntity.getResult().getDs().get(i);
                        reminderPersonBean = new MutiReminderPersonBean();
                        reminderPersonBean.setName(dsBean.getTruename());
                        reminderPersonBean.setUserId(dsBean.getUserid());
                        nameList.add(reminderPersonBean);
                    }
                } else {
                    App.showToast(getAccountsUserListEntity.getMsg());
                }

            }
        }, this);
        // The login name is sent along with the sign that was derived from it.
        getAccountsUserListApi.setSign(sign);
        getAccountsUserListApi.setStringName(userName);
        HttpManager.getInstance().doHttpDeal(getAccountsUserListApi);
    }

    /**
     * 上传文件
     *
     * @param file
     */
    public void setFileSend(File file) {
        String s = editTextRemark.getText().toString();
        // The checks run in order: a file was chosen, viewers were chosen, then the file type. The
        // first one that fails shows a toast and stops before any request is made.
        if (textViewChooseName.getText().toString().equals("") || textViewChooseName.getText().toString().equals("请选择")) {
            App.showToast("请选择上传文件");
            return;
        }
        if (textViewChoosePerson.getText().toString().equals("") || textViewChoosePerson.getText().toString().equals("请选择") || selectedReminderId.equals("")) {
            App.showToast("请选择可查看对象");
            return;
        }
        // The file is accepted when either of the two StringUtil type checks passes on the file
        // name.
        if (!StringUtil.isFourFileType(textViewChooseName.getText().toString()) && !StringUtil.isThreeFileType(textViewChooseName.getText().toString())) {
            App.showToast("请检查上传文件的类型或者是其后缀名");
            return;
        }
        GetAddShareFolderApi getAddShareFolderApi = new GetAddShareFolderApi(new HttpOnNextListener<GetAddShareFolderEntity>() {
            @Override
            public void onNext(GetAddShareFolderEntity getAddShareFolderEntity) {
                // On success the screen closes; on failure it stays open so the user can retry
                // after seeing the server's message.
                if (getAddShareFolderEntity.getSuccess() == 1) {
                    App.showToast(getAddShareFolderEntity.getMsg());
                    finish();
                } else {
                    App.showToast(getAddShareFolderEntity.getMsg());
                }
            }
        }, this);
        getAddShareFolderApi.setName(userName);
        getAddShareFolderApi.setFile(file);
        // The target folder id comes from App and is turned into a string by appending it to an
        // empty string.
        getAddShareFolderApi.setFolderId(App.getInstance().getSelfFileID() + "");
        getAddShareFolderApi.setSign(sign);
        getAddShareFolderApi.setDownuser(selectedReminderId);
        getAddShareFolderApi.setRemark(s);
        // The upload goes through HttpManagerPhoto, whereas the user-list request uses
        // HttpManager.
        HttpManagerPhoto.getInstance().doHttpDeal(getAddShareFolderApi);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While the viewer popup is showing, the activity handles no touch events at all, so the
        // form behind it cannot be used until the popup closes.
        if (sfPopupWindowReminderPerson != null && sfPopupWindowReminderPerson.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(event);
    }
}
