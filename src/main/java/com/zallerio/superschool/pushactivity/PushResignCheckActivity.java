/*
 * Shows one pushed re-sign (补签) request and lets the user send it back, void it or pass it.
 * initView sets the layout and calls setMd5, which fills username, sign, rsid and listAuding from
 * App. initData then calls getDetailData, whose callback fills the text views, sets the state
 * label, shows or hides the action area and loads the audit log into the list. A click on one of
 * the three action buttons calls getResignData with a type code and the typed comment. On success
 * the screen opens MainActivity and finishes. Both requests reuse the same username, sign and
 * rsid, so setMd5 has to run before either one.
 */
package com.zallerio.superschool.pushactivity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.MainActivity;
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
 * 推送的补签审核页面
 */

public class PushResignCheckActivity extends Screen{

    /**
     * PushResignCheckActivity_ViewBinding fills these fields from the ids in the annotations. They
     * stay null until that binding runs and become null again after unbind.
     */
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
    /**
     * getDetailData shows or hides this container to decide whether the comment box and action
     * buttons are available.
     */
    @BindView(R.id.linear_check_attandce_review_layout_outside)
    LinearLayout linearCheckAttandceReviewLayoutOutside;

    /**
     * Login name from App. Both requests send it as the name, and it is also the input that sign
     * is built from.
     */
    private String username;

    /**
     * Upper-cased MD5 result of the login string. It is computed once in setMd5 and sent unchanged
     * with every request from this screen.
     */
    private String sign;

    /**
     * Record id read from App. The detail request sends it as id and the audit request sends it as
     * rsid.
     */
    private int rsid;

    /**
     * setListData builds a new adapter every time it runs, so this field holds only the latest
     * one.
     */
    private CommonAdapter<GetReplenishSignShowEntity.ResultBean.AuditLogListBean> commonAdapter;

    // 审核信息
    private List<GetReplenishSignShowEntity.ResultBean.AuditLogListBean> listAuding;

    /**
     * setMd5 is called here so that getDetailData, which initData triggers, finds username, sign,
     * rsid and listAuding already set.
     */
    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_attandce_check_layout);

        setMd5();
    }

    @Override
    protected void initData() {
        super.initData();

        getDetailData();
    }

    /**
     * Builds the string "loginName=<username>&key=<fixed key>" and passes it to MD5Util.encrypt.
     * The result is upper-cased and stored as sign. For example, the user "abc" signs the string
     * "loginName=abc&key=…" with the same fixed key. Also creates the empty listAuding that the
     * detail callback later clears and fills.
     */
    public void setMd5(){

        // 用户名
        username = App.getInstance().getUserName();

        // sign
        String signString = "loginName=" + username + "&key=sl";

        String signHouXu = MD5Util.encrypt(signString);

        sign = signHouXu.toUpperCase();

        rsid = App.getInstance().getAttdenceSignID();

        listAuding = new ArrayList<>();
    }

    /**
     * Dispatches the four bound clicks. Back sends type 0, void sends type 2 and pass sends type
     * 1. Back and void need a non-empty comment, but pass sends the text as typed.
     */
    @OnClick({R.id.relative_layout_back_apply_for_old_attandce, R.id.text_view_check_attandce_back, R.id.text_view_check_attandce_waste, R.id.text_view_check_attandce_pass})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_back_apply_for_old_attandce:

                // Opens MainActivity and finishes this screen instead of only finishing it.
                startActivity(new Intent(PushResignCheckActivity.this, MainActivity.class));
                finish();

                break;
            case R.id.text_view_check_attandce_back:

                // 退回
                String inputTextBack = editTextCheckAttandceReviewContent.getText().toString();

                // When StringUtil.isEmpty reports the input as empty, a toast asks for a reason
                // and the method returns without sending a request.
                if (StringUtil.isEmpty(inputTextBack)){

                    App.showToast("请填写退回理由");
                    return;
                }

                getResignData(0, inputTextBack);

                break;
            case R.id.text_view_check_attandce_waste:

                // 作废
                String inputTextWaste = editTextCheckAttandceReviewContent.getText().toString();

                if (StringUtil.isEmpty(inputTextWaste)){

                    App.showToast("请填写作废理由");
                    return;
                }

                getResignData(2, inputTextWaste);

                break;
            case R.id.text_view_check_attandce_pass:

                // 通过
                String inputTextPass = editTextCheckAttandceReviewContent.getText().toString();

                // Pass has no empty check, so an empty comment is sent as is.
                getResignData(1, inputTextPass);

                break;
        }
    }

    // 补签审核
    public void getResignData(int type, String comment){

        // Sends the action for record rsid with the given type and comment. The callback shows the
        // server's msg in both cases. Only when success equals 1 does it open MainActivity and
        // finish, so a failed call leaves the screen open for another try.
        GetReplenishSignAudingApi api = new GetReplenishSignAudingApi(new HttpOnNextListener<GetReplenishSignAudingEntity>() {
            @Override
            public void onNext(GetReplenishSignAudingEntity getReplenishSignAudingEntity) {
                if (getReplenishSignAudingEntity.getSuccess() != 1){

                    App.showToast(getReplenishSignAudingEntity.getMsg());
                }else {

                    App.showToast(getReplenishSignAudingEntity.getMsg());
                    Intent intent = new Intent(PushResignCheckActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }, this);

        api.setName(username);
        api.setSign(sign);
        api.setRsid(rsid);
        api.setType(type);
        api.setCommont(comment);

        // HttpManager runs the request, and the result arrives later in the listener's onNext.
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * 数据获取
     * **/
    public void getDetailData(){

        // Fetches the record's details and fills the screen. Only the first entry of getLst() is
        // read. When isComfirm is true, Is_approved picks the state label: -1, 0 and 1 keep the
        // action area visible, while 3 and 4 hide it. Any other value, such as 2, leaves the label
        // and the visibility unchanged. When isComfirm is false, the action area is always hidden.
        GetReplenishSignShowApi api = new GetReplenishSignShowApi(new HttpOnNextListener<GetReplenishSignShowEntity>() {
            @Override
            public void onNext(GetReplenishSignShowEntity entity) {

                if (entity.getSuccess() != 1){

                    App.showToast(entity.getMsg());
                }else {

                    // Appending "" turns each value into a String before it is shown.
                    setTextViewShowText(textViewCheckAttandceApplyPerson, entity.getResult().getLst().get(0).getName() + "");

                    setTextViewShowText(textViewCheckAttandceTime, entity.getResult().getLst().get(0).getAttendance_time()+ "");

                    setTextViewShowText(textViewCheckAttandceApplyTime, entity.getResult().getLst().get(0).getAdd_time() + "");

                    setTextViewShowText(textViewCheckAttandceReason, entity.getResult().getLst().get(0).getReason() + "");

                    if (entity.getResult().isComfirm()){
                        switch (entity.getResult().getLst().get(0).getIs_approved()){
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
                        }

                    } else {

                        linearCheckAttandceReviewLayoutOutside.setVisibility(View.GONE);
                    }

                    // 设置审核信息是否显示
                    isTextReviewInformationShow(entity.getResult().getAuditLogList().size(), entity.getResult().isComfirm(), textViewCheckAttandceReviewInformation);

                    // The list is rebuilt only when the audit log has entries. An empty log leaves
                    // listAuding and the list view as they were.
                    if (entity.getResult().getAuditLogList().size() != 0){

                        // Clearing first means a repeated response replaces the entries instead of
                        // appending duplicates.
                        listAuding.clear();

                        for (int i = 0; i < entity.getResult().getAuditLogList().size(); i++){

                            GetReplenishSignShowEntity.ResultBean.AuditLogListBean auding = entity.getResult().getAuditLogList().get(i);

                            listAuding.add(auding);
                        }

                        setListData();
                    }
                }
            }

        }, this);

        api.setName(username);
        api.setSign(sign);
        api.setId(rsid);

        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * 列表数据设置
     * **/
    public void setListData(){

        // Wraps listAuding in a new adapter using the item_integer_reward_recharge_info_layout row
        // layout. Each row shows Start_by, Comments and App_time, each turned into a String.
        commonAdapter = new CommonAdapter<GetReplenishSignShowEntity.ResultBean.AuditLogListBean>(this, listAuding, R.layout.item_integer_reward_recharge_info_layout) {
            @Override
            public void setViewData(ViewHolder viewHolder, GetReplenishSignShowEntity.ResultBean.AuditLogListBean dataT, int position) {

                TextView textViewTitle = (TextView)viewHolder.getView(R.id.text_view_item_integer_reward_info_person_right);

                TextView textViewRuleContent = (TextView)viewHolder.getView(R.id.text_view_item_integer_reward_info_title_right);

                TextView textViewRuleTime = (TextView)viewHolder.getView(R.id.text_view_item_integer_reward_info_time_right);

                setTextViewShowText(textViewTitle, dataT.getStart_by() + "");

                setTextViewShowText(textViewRuleContent, dataT.getComments() + "");

                setTextViewShowText(textViewRuleTime, dataT.getApp_time() + "");
            }
        };

        listViewCheckAttandceReviewInformation.setAdapter(commonAdapter);

        // Calling notifyDataSetChanged right after setAdapter refreshes the new adapter over the
        // current contents of listAuding.
        commonAdapter.notifyDataSetChanged();
    }
}
