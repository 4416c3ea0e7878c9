/*
 * Shows one social-relation record fetched from the server and lets the user dial its mobile
 * number, go back, or open the edit screen filled with the shown values. initView sets the layout
 * and builds an MD5 signature from the login name, the relation id held by App and a fixed key,
 * and initData sends that signature with the request. A successful response fills the text views
 * and keeps the mobile number, the record id and a Bundle of the shown texts in fields. The click
 * handler reads those fields later, so dialing and Change both depend on a successful response
 * having arrived.
 */
package com.zallerio.superschool.activity.client;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.api.GetSocialRelationDetailApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.SocialRelationsDetailEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.StringUtil;

public class ClientRelationShipDetailActivity extends Screen {


    /**
     * 返回
     */
    @BindView(R.id.relative_common_detail_title_bar_back)
    RelativeLayout relativeLayoutBack;
    /**
     * 标题
     */
    @BindView(R.id.text_view_common_client_detail_title)
    TextView textViewCommonClientDetailTitle;
    /**
     * 修改
     */
    @BindView(R.id.text_view_common_client_detail_change)
    TextView textViewCommonClientDetailChange;
    /**
     * 类型
     */
    @BindView(R.id.text_view_relationship_detail_type)
    TextView textViewRelationshipDetailType;
    /**
     * 姓名
     */
    @BindView(R.id.text_view_relationship_detail_name)
    TextView textViewRelationshipDetailName;
    /**
     * 性别
     */
    @BindView(R.id.text_view_relationship_detail_sex)
    TextView textViewRelationshipDetailSex;
    /**
     * 身份证号
     */
    @BindView(R.id.text_view_relationship_detail_id_card_number)
    TextView textViewRelationshipDetailIdCardNumber;
    /**
     * 年龄
     */
    @BindView(R.id.text_view_relationship_detail_age)
    TextView textViewRelationshipDetailAge;
    /**
     * 爱好
     */
    @BindView(R.id.text_view_relationship_detail_hobby)
    TextView textViewRelationshipDetailHobby;
    /**
     * 移动电话
     */
    @BindView(R.id.text_view_relationship_detail_mobile_phone)
    TextView textViewRelationshipDetailMobilePhone;
    /**
     * 家庭电话
     */
    @BindView(R.id.text_view_relationship_detail_telephone)
    TextView textViewRelationshipDetailTelephone;
    /**
     * 职务
     */
    @BindView(R.id.text_view_relationship_detail_position)
    TextView textViewRelationshipDetailPosition;
    /**
     * 邮箱
     */
    @BindView(R.id.text_view_relationship_detail_emile)
    TextView textViewRelationshipDetailEmile;
    /**
     * QQ
     */
    @BindView(R.id.text_view_relationship_detail_qq)
    TextView textViewRelationshipDetailQq;
    /**
     * 生日
     */
    @BindView(R.id.text_view_relationship_detail_birthday)
    TextView textViewRelationshipDetailBirthday;
    /**
     * 备注
     */
    @BindView(R.id.text_view_relationship_detail_remark)
    TextView textViewRelationshipDetailRemark;
    /**
     * 打电话
     */
    @BindView(R.id.image_view_call_relation_detail)
    ImageView imageViewCallRelationDetail;

    /**
     * 打电话整体
     */
    @BindView(R.id.relative_layout_phone_detail)
    RelativeLayout relativeLayoutPhoneDetail;

    /**
     * Login name read from App in initView; it is both signed and sent with the request.
     */
    private String username;
    /**
     * sign is the plain query-style string, and signMD5 is its MD5 hex in upper case, sent as the
     * request signature.
     */
    private String sign;
    private String signMD5;
    /**
     * Id of the relation to load, taken from App; it is signed and sent, so the two uses must stay
     * the same value.
     */
    private int socialRelationId;
    /**
     * Raw mobile number from the last successful response; it stays null until then, and the dial
     * branch checks it before use.
     */
    private String phoneNumber;
    /**
     * Built only on a successful response; while it is null the Change click does nothing.
     */
    private Bundle bundle;
    /**
     * Record id from the response, stored back into App just before the edit screen starts.
     */
    private int relationId;

    @Override
    protected void initView() {
        super.initView();
        // The title is set right after setContentView, so this relies on the views being bound by
        // then.
        setContentView(R.layout.activity_client_relation_ship_detail_layout);
        textViewCommonClientDetailTitle.setText("社会关系详情");
        username = App.getInstance().getUserName();
        socialRelationId = App.getInstance().getSocialRelationID();
        // Field order and names are part of the signed text: for login name u1 and id 7 the string
        // is loginName=u1&id=7&key= followed by the fixed key, so changing either value without
        // re-signing breaks the match.
        sign = "loginName=" + username + "&id=" + socialRelationId + "&key=SIGN_KEY_PLACEHOLDER";
        // Upper-casing the MD5 output fixes the hex case that the request carries.
        signMD5 = MD5Util.encrypt(sign).toUpperCase();
    }

    @Override
    protected void initData() {
        super.initData();
        // The listener receives the parsed response; only success == 1 counts as success, and any
        // other value shows the server's message as a toast.
        GetSocialRelationDetailApi api = new GetSocialRelationDetailApi(new HttpOnNextListener<SocialRelationsDetailEntity>() {
            @Override
            public void onNext(SocialRelationsDetailEntity entity) {
                if (entity.getSuccess() == 1) {
                    // Each value is joined with an empty string, so a null value becomes the text
                    // null instead of a null argument.
                    setTextViewShowText(textViewRelationshipDetailType, entity.getResult().getType() + "");
                    setTextViewShowText(textViewRelationshipDetailName, entity.getResult().getName() + "");
                    setTextViewShowText(textViewRelationshipDetailSex, entity.getResult().getSex() + "");
                    setTextViewShowText(textViewRelationshipDetailIdCardNumber, entity.getResult().getId_card_number() + "");
                    setTextViewShowText(textViewRelationshipDetailAge, entity.getResult().getAge() + "");
                    setTextViewShowText(textViewRelationshipDetailHobby, entity.getResult().getHobby() + "");
                    setTextViewShowText(textViewRelationshipDetailMobilePhone, entity.getResult().getMobile_phone() + "");
                    // Kept raw, without the empty-string join, so a missing number stays null for
                    // the dial check.
                    phoneNumber = entity.getResult().getMobile_phone();
                    setTextViewShowText(textViewRelationshipDetailTelephone, entity.getResult().getPhone() + "");
                    setTextViewShowText(textViewRelationshipDetailPosition, entity.getResult().getJob() + "");
                    setTextViewShowText(textViewRelationshipDetailEmile, entity.getResult().getEmail() + "");
                    setTextViewShowText(textViewRelationshipDetailQq, entity.getResult().getQq() + "");
                    setTextViewShowText(textViewRelationshipDetailBirthday, entity.getResult().getBirthday() + "");
                    setTextViewShowText(textViewRelationshipDetailRemark, entity.getResult().getRemark() + "");
                    // The bundle reads back what the text views show, so the edit screen receives
                    // exactly what setTextViewShowText displayed, under these key names.
                    bundle = new Bundle();
                    bundle.putString("Type", textViewRelationshipDetailType.getText().toString());
                    bundle.putString("Name", textViewRelationshipDetailName.getText().toString());
                    bundle.putString("Sex", textViewRelationshipDetailSex.getText().toString());
                    bundle.putString("IdCardNumber", textViewRelationshipDetailIdCardNumber.getText().toString());
                    bundle.putString("Age", textViewRelationshipDetailAge.getText().toString());
                    bundle.putString("Hobby", textViewRelationshipDetailHobby.getText().toString());
                    bundle.putString("MobilePhone", textViewRelationshipDetailMobilePhone.getText().toString());
                    bundle.putString("Telephone", textViewRelationshipDetailTelephone.getText().toString());
                    bundle.putString("Position", textViewRelationshipDetailPosition.getText().toString());
                    bundle.putString("Emile", textViewRelationshipDetailEmile.getText().toString());
                    bundle.putString("Qq", textViewRelationshipDetailQq.getText().toString());
                    bundle.putString("Birthday", textViewRelationshipDetailBirthday.getText().toString());
                    bundle.putString("Remark", textViewRelationshipDetailRemark.getText().toString());
                    // The add time is never shown on screen; it is stored as a single space when
                    // StringUtil.isNull accepts the joined value, otherwise as the value plus a
                    // trailing space.
                    if (StringUtil.isNull(entity.getResult().getAddtime() + "")) {
                        bundle.putString("AddTime", " ");
                    } else {
                        bundle.putString("AddTime", entity.getResult().getAddtime() + " ");
                    }
                    // Saved for the Change click, which passes it through App rather than through
                    // the bundle.
                    relationId = entity.getResult().getId();
                } else {
                    App.showToast(entity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors get only the base listener's handling, so the views, bundle and phone
                // number stay unset.
                super.onError(e);
            }
        }, this);
        // Id, username and signature must be the same values the signature was built from in
        // initView.
        api.setId(socialRelationId);
        api.setUsername(username);
        api.setStringSign(signMD5);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Bound to the phone row together with onClick(View); on each click of that row this empty
     * method runs after onClick(View).
     */
    @OnClick(R.id.relative_layout_phone_detail)
    public void onClick() {
    }

    @OnClick({R.id.relative_common_detail_title_bar_back, R.id.text_view_common_client_detail_change, R.id.relative_layout_phone_detail})
    public void onClick(View view) {
        // Dispatches on view id because the back row, the Change text and the phone row all share
        // this handler.
        switch (view.getId()) {
            case R.id.relative_layout_phone_detail:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                if (StringUtil.isNotEmpty(phoneNumber)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phoneNumber));
                    startActivity(intent);
                } else {
                    App.showToast("不可拨打电话");
                }
                break;
            case R.id.relative_common_detail_title_bar_back:
                finish();
                break;
            case R.id.text_view_common_client_detail_change:
                // Change pressed before a successful response has nothing to pass, so the click is
                // ignored.
                if (bundle == null) {
                    break;
                }
                Intent intent = new Intent(ClientRelationShipDetailActivity.this, ClientChangeRelationShipActivity.class);
                intent.putExtras(bundle);
                // The record id is stored in App before the edit screen starts, not put in the
                // extras.
                App.getInstance().saveSocialRelationID(relationId);
                startActivity(intent);
                break;
        }
    }

}
