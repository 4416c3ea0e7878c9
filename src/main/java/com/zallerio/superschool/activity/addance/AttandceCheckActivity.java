/*
 * Shows one attendance re-sign request and lets the reviewer return, void or pass it. initView
 * sets the layout and, through setMd5, fills username, sign and rsid, which both requests read, so
 * setMd5 must run before getDetailData or getResignData. getDetailData fills the detail text
 * views, decides from isComfirm and the record's is_approved code whether the review panel shows,
 * and copies the audit log into listAuding for setListData. onClick turns the three review buttons
 * into getResignData calls, and a successful reply closes the screen.
 */
package com.zallerio.superschool.activity.addance;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetReplenishSignAudingApi;
import com.zallerio.superschool.api.GetReplenishSignShowApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetReplenishSignAudingEntity;
import com.zallerio.superschool.entity.GetReplenishSignShowEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.MyListView;
import com.zallerio.superschool.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 补考勤签审核界面
 * */
public class AttandceCheckActivity extends Screen {
    @BindView(R.id.relative_layout_back_apply_for_old_attandce)
    RelativeLayout relativeLayoutBackApplyForOldAttandce;
    @BindView(R.id.text_view_check_attandce_apply_person)
    TextView textViewCheckAttandceApplyPerson;
    @BindView(R.id.linear_layout_check_attandce_apply_person)
    LinearLayout linearLayoutCheckAttandceApplyPerson;
    @BindView(R.id.text_view_check_attandce_time)
    TextView textViewCheckAttandceTime;
    @BindView(R.id.text_view_check_attandce_apply_time)
    TextView textViewCheckAttandceApplyTime;
    @BindView(R.id.text_view_check_attandce_reason)
    TextView textViewCheckAttandceReason;
    @BindView(R.id.text_view_check_attandce_state)
    TextView textViewCheckAttandceState;
    @BindView(R.id.text_view_check_attandce_review_information)
    TextView textViewCheckAttandceReviewInformation;
    @BindView(R.id.list_view_check_attandce_review_information)
    MyListView listViewCheckAttandceReviewInformation;
    @BindView(R.id.edit_text_check_attandce_review_content)
    EditText editTextCheckAttandceReviewContent;
    @BindView(R.id.text_view_check_attandce_back)
    TextView textViewCheckAttandceBack;
    @BindView(R.id.text_view_check_attandce_waste)
    TextView textViewCheckAttandceWaste;
    @BindView(R.id.text_view_check_attandce_pass)
    TextView textViewCheckAttandcePass;
    @BindView(R.id.linear_check_attandce_review_layout_outside)
    LinearLayout linearCheckAttandceReviewLayoutOutside;

    /**
     * Login name from App, sent with every request and also part of the text signed in setMd5.
     */
    private String username;
    /**
     * Upper-case MD5 signature, built once in setMd5 and reused unchanged by both requests.
     */
    private String sign;
    /**
     * Loading dialog set by onClick and dismissed by the getResignData callback; each send
     * replaces the previous reference.
     */
    private Dialog dialog;
    private CommonAdapter<GetReplenishSignShowEntity.ResultBean.AuditLogListBean> commonAdapter;
    /**
     * Id of the re-sign record read from App; sent as rsid when reviewing and as id when loading
     * details.
     */
    private int rsid;
    /**
     * Backing list for the audit log adapter, created in setMd5 so it exists before the first
     * detail response arrives.
     */
    private List<GetReplenishSignShowEntity.ResultBean.AuditLogListBean> listAuding;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_attandce_check_layout);
        // Runs after the layout is set; getDetailData and getResignData both read the username,
        // sign and rsid stored here.
        setMd5();
    }

    @Override
    protected void initData() {
        super.initData();
        getDetailData();
    }

    //首先获取用户名和签名,并获取补签记录的id
    public void setMd5() {
        username = App.getInstance().getUserName();
        // The signed text is loginName= plus the user name plus the key suffix, hashed and
        // upper-cased; it depends only on the user name, so one computation serves the whole
        // screen.
        sign = MD5Util.encrypt("loginName=" + username + "&key=YOUR_SIGN_KEY").toUpperCase();
        rsid = App.getInstance().getAttdenceSignID();
        // getDetailData clears and refills this instance rather than replacing it, so every
        // adapter built in setListData reads the same list.
        listAuding = new ArrayList<>();
    }

    @OnClick({R.id.relative_layout_back_apply_for_old_attandce, R.id.text_view_check_attandce_back, R.id.text_view_check_attandce_waste, R.id.text_view_check_attandce_pass})
    public void onClick(View view) {
        // Return (type 0) and void (type 2) need a non-empty reason from the edit text and only
        // toast otherwise; pass (type 1) sends whatever text is present, even an empty string.
        switch (view.getId()) {
            case R.id.relative_layout_back_apply_for_old_attandce:
                finish();
                break;
            //退回
            case R.id.text_view_check_attandce_back:
                String s = editTextCheckAttandceReviewContent.getText().toString();
                if (StringUtil.isEmpty(s)) {
                    App.showToast("请填写退回理由");
                } else {
                    // The dialog is shown only when a request is actually sent, so the callback
                    // always has a dialog to dismiss.
                    dialog = showLoadingDialog(this);
                    getResignData(0, s);
                }
                break;
            //作废
            case R.id.text_view_check_attandce_waste:
                String ss = editTextCheckAttandceReviewContent.getText().toString();
                if (StringUtil.isEmpty(ss)) {
                    App.showToast("请填写作废理由");
                } else {
                    dialog = showLoadingDialog(this);
                    getResignData(2, ss);
                }
                break;
            //通过
            case R.id.text_view_check_attandce_pass:
                //EditText显示的文字
                String text = editTextCheckAttandceReviewContent.getText().toString();
                dialog = showLoadingDialog(this);
                getResignData(1, text);
                break;
        }
    }

    /**
     * Sends the decision for rsid with teacherType as the action code (0 return, 1 pass, 2 void,
     * as labelled in onClick) and content as the comment. A success value of 1 toasts the server
     * message and closes the screen; any other value toasts the message and keeps the screen open
     * so the reviewer can try again. On error the dialog is closed after the listener's default
     * handling.
     */
    public void getResignData(int teacherType, String content) {
        GetReplenishSignAudingApi api = new GetReplenishSignAudingApi(new HttpOnNextListener<GetReplenishSignAudingEntity>() {
            @Override
            public void onNext(GetReplenishSignAudingEntity result) {
                dialog.dismiss();
                if (result.getSuccess() == 1) {
                    App.showToast(result.getMsg());
                    finish();
                } else {
                    App.showToast(result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);
        api.setName(username);
        api.setSign(sign);
        api.setRsid(rsid);
        api.setType(teacherType);
        api.setCommont(content);
        HttpManager.getInstance().doHttpDeal(api);
    }

    //获取当前界面所需的数据请求
    public void getDetailData() {
        // Loads the record shown here; only the first entry of getLst feeds the header fields. A
        // reply whose success is not 1 just toasts its message and leaves every view as it was.
        GetReplenishSignShowApi api = new GetReplenishSignShowApi(new HttpOnNextListener<GetReplenishSignShowEntity>() {
            @Override
            public void onNext(GetReplenishSignShowEntity result) {
                if (result.getSuccess() == 1) {
                    //补签人
                    setTextViewShowText(textViewCheckAttandceApplyPerson, "" + result.getResult().getLst().get(0).getName());
                    //考勤时间
                    setTextViewShowText(textViewCheckAttandceTime, "" + result.getResult().getLst().get(0).getAttendance_time());
                    //申请时间
                    setTextViewShowText(textViewCheckAttandceApplyTime, "" + result.getResult().getLst().get(0).getAdd_time());
                    //原因
                    setTextViewShowText(textViewCheckAttandceReason, "" + result.getResult().getLst().get(0).getReason());
                    //需要审核时设置状态描述
                    if (result.getResult().isComfirm()) {
                        //设置状态描述，界面上显示信息
                        switch (result.getResult().getLst().get(0).getIs_approved()) {
                            // Codes -1, 0 and 1 keep the review panel visible and 3 and 4 hide it;
                            // any other code leaves both the state text and the panel visibility
                            // unchanged.
                            case -1:
                                textViewCheckAttandceState.setText("退回中");
                                linearCheckAttandceReviewLayoutOutside.setVisibility(View.VISIBLE);
                                break;
                            case 0:
                                 textViewCheckAttandceState.setText("暂存中");
                                 linearCheckAttandceReviewLayoutOutside.setVisibility(View.VISIBLE);
                                 break;
                            case 1:
                                 textViewCheckAttandceState.setText("申请中");
                                 linearCheckAttandceReviewLayoutOutside.setVisibility(View.VISIBLE);
                                 break;
                            case 3:
                                 textViewCheckAttandceState.setText("审核通过");
                                 linearCheckAttandceReviewLayoutOutside.setVisibility(View.GONE);
                                 break;
                            case 4:
                                textViewCheckAttandceState.setText("作废");
                                linearCheckAttandceReviewLayoutOutside.setVisibility(View.GONE);
                                break;
                            default:
                                break;
                        }
                    } else {
                        //隐藏审核操作界面
                        linearCheckAttandceReviewLayoutOutside.setVisibility(View.GONE);
                    }
                    //设置审核信息显示或隐藏
                    isTextReviewInformationShow(result.getResult().getAuditLogList().size(), result.getResult().isComfirm(), textViewCheckAttandceReviewInformation);
                    //循环加载审核记录
                    if (result.getResult().getAuditLogList().size() != 0) {
                        // Clearing first keeps a repeated load from doubling the rows; an empty
                        // audit log skips this block and leaves the earlier list and adapter in
                        // place.
                        listAuding.clear();
                        for (int i = 0; i < result.getResult().getAuditLogList().size(); i++) {
                            GetReplenishSignShowEntity.ResultBean.AuditLogListBean logListBean = result.getResult().getAuditLogList().get(i);
                            listAuding.add(logListBean);
                        }
                        // Called only after the list is refilled; for example, three log entries
                        // give three rows in the order the server sent them.
                        setListData();
                    }
                } else {
                    App.showToast(result.getMsg());
                }
            }
        }, this);
        api.setName(username);
        api.setSign(sign);
        api.setId(rsid);
        HttpManager.getInstance().doHttpDeal(api);
    }

    //设置list显示信息
    public void setListData() {
        // Reuses another screen's item layout; each row shows start_by, comments and app_time.
        // Appending "" turns each value into a String, so a null value shows as the text null.
        commonAdapter = new CommonAdapter<GetReplenishSignShowEntity.ResultBean.AuditLogListBean>(this, listAuding, R.layout.item_integer_reward_recharge_info_layout) {
            @Override
            public void setViewData(ViewHolder viewHolder, GetReplenishSignShowEntity.ResultBean.AuditLogListBean obj, int position) {
                //审核人
                TextView textViewPerson = (TextView) viewHolder.getView(R.id.text_view_item_integer_reward_info_person_right);
                //审核意见
                TextView textViewTitle = (TextView) viewHolder.getView(R.id.text_view_item_integer_reward_info_title_right);
                //时间
                TextView textViewTime = (TextView) viewHolder.getView(R.id.text_view_item_integer_reward_info_time_right);
                //显示文本
                setTextViewShowText(textViewPerson, obj.getStart_by() + "");
                setTextViewShowText(textViewTitle, obj.getComments() + "");
                setTextViewShowText(textViewTime, obj.getApp_time() + "");
            }
        };
        listViewCheckAttandceReviewInformation.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();
    }


}
