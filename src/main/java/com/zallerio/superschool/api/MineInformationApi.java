/*
 * Builds every request of the personal area: member page, do-not-disturb setting, profile edit,
 * feedback, service center list, cash withdrawal and its list, two recharge calls and, by default,
 * the wallet. Callers set the token, requestType and the fields the chosen operation reads;
 * getObservable then picks one RemoteService call with the token after "Bearer ". Three operations
 * post a Gson-built JSON body and the rest pass fields as arguments. One instance holds the fields
 * of all operations, and each branch reads only its own.
 */
package com.zallerio.superschool.api;

import com.google.gson.JsonObject;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxFragment;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * 我的模块通用接口
 */

public class MineInformationApi extends BaseEntity{

    private String token;
    private String requestType;
    /**
     * Read only by "show"; feedback uses the separate Feedback_MemberID.
     */
    private String MemberID;
    /**
     * UserName, Signature, Photo and Sex are read only by "edinfo".
     */
    private String UserName;
    private String Signature;
    private String Photo;
    private String Sex;
    /**
     * The Feedback_ fields are read only by "addfeedback", each under a JSON key equal to its
     * field name.
     */
    private String Feedback_Type;
    private String Feedback_Content;
    private String Feedback_MemberID;
    private String Feedback_Image;
    private String Feedback_ImageRemark;
    private String Feedback_Tel;
    /**
     * A String in this class, sent as the Type key of the addcash body and as the last argument of
     * both recharge calls.
     */
    private String Type;
    /**
     * Name and Account are read only by "addcash".
     */
    private String Account;
    private String Name;
    /**
     * Amount for addcash and both recharges; in the JSON body a double such as 10 is written as
     * 10.0.
     */
    private double Money;
    /**
     * Passed unchanged to the "disturb" call; 0 when never set.
     */
    private int DoNotDisturb;
    /**
     * Paging read only by "cashlist"; 0 when never set.
     */
    private int pageIndex;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getAccount() {
        return Account;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public double getMoney() {
        return Money;
    }

    public void setMoney(double money) {
        Money = money;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    private int pageSize;

    public String getFeedback_Type() {
        return Feedback_Type;
    }

    public void setFeedback_Type(String feedback_Type) {
        Feedback_Type = feedback_Type;
    }

    public String getFeedback_Content() {
        return Feedback_Content;
    }

    public void setFeedback_Content(String feedback_Content) {
        Feedback_Content = feedback_Content;
    }

    public String getFeedback_MemberID() {
        return Feedback_MemberID;
    }

    public void setFeedback_MemberID(String feedback_MemberID) {
        Feedback_MemberID = feedback_MemberID;
    }

    public String getFeedback_Image() {
        return Feedback_Image;
    }

    public void setFeedback_Image(String feedback_Image) {
        Feedback_Image = feedback_Image;
    }

    public String getFeedback_ImageRemark() {
        return Feedback_ImageRemark;
    }

    public void setFeedback_ImageRemark(String feedback_ImageRemark) {
        Feedback_ImageRemark = feedback_ImageRemark;
    }

    public String getFeedback_Tel() {
        return Feedback_Tel;
    }

    public void setFeedback_Tel(String feedback_Tel) {
        Feedback_Tel = feedback_Tel;
    }

    public String getMemberID() {
        return MemberID;
    }

    public void setMemberID(String memberID) {
        MemberID = memberID;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public MineInformationApi(HttpOnNextListener onNextListener, Screen context) {
        super(onNextListener, context);
        setShowProgress(true);
        setCancel(true);
    }

    /**
     * Same settings as the other constructor; only the context type passed to the base differs.
     */
    public MineInformationApi(HttpOnNextListener onNextListener, RxFragment context) {
        super(onNextListener, context);
        setShowProgress(true);
        setCancel(true);
    }


    /**
     * Returns null for every result; responses are not converted here.
     */
    @Override
    public Object call(Object result) {
        return null;
    }

    /**
     * The outer null check guards the whole chain; requestType is compared case-sensitively, and
     * null or an unmatched value falls through to the wallet request.
     */
    @Override
    public Observable getObservable(RemoteService retrofit) {
        if(getRequestType()!= null)
            if(getRequestType().equals("show"))
                //用户主页
                return retrofit.getMemberIndex("Bearer " + getToken(), getMemberID());
            else if(getRequestType().equals("disturb"))
                //消息不再打扰
                return retrofit.messageStting("Bearer " + getToken(), getDoNotDisturb());
            else if(getRequestType().equals("edinfo")) {
                //修改用户信息
                JsonObject json = new JsonObject();
                // Null string fields are written as JSON null, so all four keys are sent even for
                // fields the caller left unset.
                json.addProperty("UserName", getUserName());
                json.addProperty("Signature", getSignature());
                json.addProperty("Photo", getPhoto());
                json.addProperty("Sex", getSex());
                // The JSON text is sent as Gson produces it, escapes included.
                return retrofit.updateUserInfo("Bearer " + getToken(),RequestBody.create(MediaType.parse("application/json"), json.toString()));
            }else if(getRequestType().equals("addfeedback")) {
                //添加建议
                JsonObject json = new JsonObject();
                // The six feedback keys go out as strings or JSON null.
                json.addProperty("Feedback_Type", getFeedback_Type());
                json.addProperty("Feedback_Content", getFeedback_Content());
                json.addProperty("Feedback_MemberID", getFeedback_MemberID());
                json.addProperty("Feedback_Image", getFeedback_Image());
                json.addProperty("Feedback_ImageRemark", getFeedback_ImageRemark());
                json.addProperty("Feedback_Tel", getFeedback_Tel());
                return retrofit.addFeedback("Bearer " + getToken(),RequestBody.create(MediaType.parse("application/json"), json.toString()));
            }else if(getRequestType().equals("servicesenter")) {
                //客服中心列表
                return retrofit.getServiceCenterList("Bearer " + getToken());
            }else if(getRequestType().equals("addcash")) {
                //添加提现
                JsonObject json = new JsonObject();
                // Money is the only numeric key; the other three appear as JSON strings or null.
                json.addProperty("Name", getName());
                json.addProperty("Account", getAccount());
                json.addProperty("Type", getType());
                json.addProperty("Money",getMoney());
                // Every backslash is removed from the serialized text before posting, including
                // escape backslashes Gson adds. So the posted text differs from json.toString()
                // whenever a value holds a character Gson escapes.
                return retrofit.addCash("Bearer " + getToken(),RequestBody.create(MediaType.parse("application/json"), json.toString().replace("\\", "")));
            }else if(getRequestType().equals("cashlist")) {
                //提现列表
                return retrofit.getCashList("Bearer " + getToken(), getPageIndex(), getPageSize());
            }else if(getRequestType().equals("payweixin")) {
                //微信充值提交
                return retrofit.addWechatRecharge("Bearer " + getToken(), getMoney(), getType());
            }else if(getRequestType().equals("payzhifubao")) {
                //支付宝充值提交
                return retrofit.addZhifubaoRecharge("Bearer " + getToken(), getMoney(), getType());
            }
        //用户个人钱包信息
        return retrofit.memberWallet("Bearer " + getToken());
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public int getDoNotDisturb() {
        return DoNotDisturb;
    }

    public void setDoNotDisturb(int doNotDisturb) {
        DoNotDisturb = doNotDisturb;
    }
}
