/*
 * Shows one recommended business record. initView sets the header texts and computes a request
 * signature from the user name and the record id held in App. Each onResume calls getDetailData,
 * which sends that signature with the id and fills the seven detail text views from the response.
 * A successful load also stores the record's cargo id back in App. The "修改" header button opens
 * RecommendBusinessEditActivity with the texts currently on screen, so it passes whatever the last
 * load displayed.
 */
package com.zallerio.superschool.activity.client;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.api.GetRecommendDetailApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetRecommendDetailEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.NetUtil;

public class RecommandBusinessDetailActivity extends Screen {

    @BindView(R.id.text_view_recommend_name_detail)
    TextView textViewRecommendNameDetail;
    @BindView(R.id.text_view_month_user_detail)
    TextView textViewMonthUserDetail;
    @BindView(R.id.text_view_compete_man_detail)
    TextView textViewCompeteManDetail;
    @BindView(R.id.text_view_compete_resource_detail)
    TextView textViewCompeteResourceDetail;
    @BindView(R.id.text_view_entry_person_detail)
    TextView textViewEntryPersonDetail;
    @BindView(R.id.text_view_entry_time_detail)
    TextView textViewEntryTimeDetail;
    @BindView(R.id.text_view_state_detail)
    TextView textViewStateDetail;
    @BindView(R.id.relative_layout_common_back)
    RelativeLayout relativeLayoutCommonBack;
    @BindView(R.id.text_view_common_client_title)
    TextView textViewCommonClientTitle;
    @BindView(R.id.text_view_common_client_add)
    TextView textViewCommonClientAdd;

    /**
     * Set to this in initView and used by initData's network check.
     */
    private Context context;
    private String userName;
    /**
     * Upper-case MD5 signature computed once in initView and reused by every getDetailData call.
     */
    private String sign;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_recommend_detail_layout);
        textViewCommonClientTitle.setText("推荐业务详情");
        textViewCommonClientAdd.setText("修改");
        context = this;
        //生成请求签名
        userName = App.getInstance().getUserName();
        // The signed text is "loginName=" + user + "&id=" + record id + "&key=" + the fixed key;
        // for user u1 and id 7 it reads "loginName=u1&id=7&key=…", and the digest from
        // MD5Util.encrypt is upper-cased before it is stored.
        sign = MD5Util.encrypt("loginName=" + userName + "&id=" + App.getInstance().getRecommendBusinessId() + "&key=" + "SIGN_KEY_PLACEHOLDER").toUpperCase();
    }

    @Override
    protected void initData() {
        super.initData();
        // With no connection only a toast is shown; the detail request itself is started from
        // onResume, not here.
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }
    }

    /**
     * The fields are re-read each time the screen comes back to the front, for example when the
     * edit screen it opens is closed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //更新本页面数据
        getDetailData();
    }

    /**
     * Builds a GetRecommendDetailApi whose listener fills the views, sets user name, record id and
     * the precomputed sign, and hands it to HttpManager; the response arrives later through
     * onNext.
     */
    public void getDetailData(){
        GetRecommendDetailApi api = new GetRecommendDetailApi(new HttpOnNextListener<GetRecommendDetailEntity>() {
            @Override
            public void onNext(GetRecommendDetailEntity getRecommendListEntity) {
                // Only success == 1 counts as loaded; any other value shows the server's msg and
                // leaves the views as they were.
                if (getRecommendListEntity.getSuccess() == 1) {
                    App.getInstance().setRecommendBusinessProductId(getRecommendListEntity.getResult().getCargoid());
                    // "" + value turns each field into text, so a null field shows as the word
                    // "null" and a number such as 120 as "120".
                    setTextViewShowText(textViewRecommendNameDetail, "" + getRecommendListEntity.getResult().getBusinessname());
                    setTextViewShowText(textViewMonthUserDetail, "" + getRecommendListEntity.getResult().getDosage());
                    setTextViewShowText(textViewCompeteManDetail, "" + getRecommendListEntity.getResult().getCompetitor());
                    setTextViewShowText(textViewCompeteResourceDetail, "" + getRecommendListEntity.getResult().getCompetitorcargo());
                    setTextViewShowText(textViewEntryPersonDetail, "" + getRecommendListEntity.getResult().getAdduser());
                    setTextViewShowText(textViewEntryTimeDetail, "" + getRecommendListEntity.getResult().getAddtime());
                    setTextViewShowText(textViewStateDetail, "" + getRecommendListEntity.getResult().getState());
                } else {
                    App.showToast(getRecommendListEntity.getMsg());
                    return;
                }
            }
        }, this);
        api.setUserName(userName);
        api.setId(App.getInstance().getRecommendBusinessId());
        api.setSign(sign);
        HttpManager.getInstance().doHttpDeal(api);
    }

    @OnClick({R.id.relative_layout_common_back, R.id.text_view_common_client_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_common_back:
                finish();
                break;

            case R.id.text_view_common_client_add:
                //进入编辑界面，把当前数据传递过去供修改

                    Intent intentEdit = new Intent(this, RecommendBusinessEditActivity.class);
                    // The keys name, dosage, competeman, competeres, entryman, addtime and state
                    // are what the edit screen receives; each value is the view's current text,
                    // which before a successful load is whatever the layout gives it.
                    Bundle bundle = new Bundle();
                    bundle.putString("name", textViewRecommendNameDetail.getText().toString());
                    bundle.putString("dosage", textViewMonthUserDetail.getText().toString());
                    bundle.putString("competeman", textViewCompeteManDetail.getText().toString());
                    bundle.putString("competeres", textViewCompeteResourceDetail.getText().toString());
                    bundle.putString("entryman", textViewEntryPersonDetail.getText().toString());
                    bundle.putString("addtime", textViewEntryTimeDetail.getText().toString());
                    bundle.putString("state", textViewStateDetail.getText().toString());
                    intentEdit.putExtras(bundle);
                    startActivity(intentEdit);

                break;
        }
    }
}
