/*
 * Builds the request for one help-board operation from whatever fields the caller has set. A
 * caller fills fields through the setters and chooses the operation with requestType.
 * getObservable then picks exactly one RemoteService call and passes it only the fields that call
 * reads; every call gets the token prefixed with "Bearer ". One instance holds the fields of all
 * operations, so a reused instance still sends earlier values unless they are set again.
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
 * 帮助
 */

public class HelpInformationApi extends BaseEntity {

    /**
     * Prefixed with "Bearer " as the first argument of every call; a null token becomes the text
     * "Bearer null" by string concatenation.
     */
    private String token;
    private String SchoolName;
    private String ID;
    /**
     * Selects the branch in getObservable by case-sensitive comparison; null or any value not
     * matched there means the list request.
     */
    private String requestType;
    private String PayType;
    /**
     * Read only by the list request, as its last argument.
     */
    private int RaiseFundsType;
    /**
     * Read only by the "like" request, which sends this value rather than ID, so a like needs this
     * field set.
     */
    private String RaiseFundsID;
    /**
     * Sent with "show" as coordinates and written into the "addHelp" body as Lat and Lng; both are
     * 0.0 when never set.
     */
    private double lng;
    private double lat;
    /**
     * Used twice: as the Content key of a new help and as the second argument of the list request.
     */
    private String contents;
    private String phone;
    private String Address;
    private String Sex;
    private String EndTime;
    private int Status;
    /**
     * Written into the addHelp body as a JSON number from a double, so a value of 5 is sent as
     * 5.0.
     */
    private double Commission;
    /**
     * Shared by "collection", "addHelp" and the list request, so the value set for one operation
     * is also sent by the others on a reused instance.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Paging values read only by the list request; both are 0 when never set.
     */
    private int pageIndex;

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

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    /**
     * Exposes the phone field under the name Tel, which is also its key in the addHelp body.
     */
    public String getTel() {
        return phone;
    }

    public void setTel(String phone) {
        this.phone = phone;
    }

    /**
     * Both constructors turn on the same progress and cancel settings and differ only in the kind
     * of context handed to the base.
     */
    public HelpInformationApi(HttpOnNextListener onNextListener, Screen context) {
        super(onNextListener, context);
        setShowProgress(true);
        setCancel(true);
    }

    public HelpInformationApi(HttpOnNextListener onNextListener, RxFragment context) {
        super(onNextListener, context);
        setShowProgress(true);
        setCancel(true);
    }


    /**
     * Returns null whatever result it receives, so no conversion of the response happens here.
     */
    @Override
    public Object call(Object result) {
        return null;
    }

    /**
     * The outer null check covers the whole else-if chain, so equals is never called on null. Each
     * branch returns, so at most one call is built per invocation. For example, requestType "grab"
     * with ID "7" yields doHelpGrab("Bearer " + token, "7").
     */
    @Override
    public Observable getObservable(RemoteService remoteService) {
        if (getRequestType() != null)
            if (getRequestType().equals("show"))
                //帮助详情页
                return remoteService.doShowHelp("Bearer " + getToken(), getID(), getLng(), getLat());
            else if (getRequestType().equals("like"))
                //点赞
                return remoteService.doHelpLike("Bearer " + getToken(), getRaiseFundsID());
            else if (getRequestType().equals("collection"))
                //收藏
                return remoteService.doHelpCollection("Bearer " + getToken(), getID(), getType());
            else if (getRequestType().equals("grab"))
                //抢单
                return remoteService.doHelpGrab("Bearer " + getToken(), getID());
            else if (getRequestType().equals("finish"))
                //完成
                return remoteService.doHelpFinish("Bearer " + getToken(), getID());
            else if (getRequestType().equals("confirm"))
                //确认
                return remoteService.doHelpConfirm("Bearer " + getToken(), getID());
            else if (getRequestType().equals("payweixin"))
                //微信支付提交
                return remoteService.doPayweixinHelp("Bearer " + getToken(), getID(), getPayType());
            else if (getRequestType().equals("payzhifubao"))
                //支付宝支付提交
                return remoteService.doPayzhifubaoHelp("Bearer " + getToken(), getID(), getPayType());
            else if (getRequestType().equals("addHelp")) {
                //添加帮助
                JsonObject json = new JsonObject();
                // Gson writes a null String getter value as JSON null, so every key is present;
                // the int and double keys are always numbers, 0 when unset.
                json.addProperty("Type", getType());
                json.addProperty("Content", getContents());
                json.addProperty("Commission", getCommission());
                json.addProperty("Address", getAddress());
                json.addProperty("Tel", getTel());
                json.addProperty("Sex", getSex());
                json.addProperty("EndTime", getEndTime());
                json.addProperty("Lat", getLat());
                json.addProperty("Lng", getLng());
                json.addProperty("Status", getStatus());
                // The body is the serialized JSON, posted as is.
                return remoteService.addHelp("Bearer " + getToken(), RequestBody.create(MediaType.parse("application/json"), json.toString()));
            }

        // Reached when requestType is null or matches no branch; sends contents, type, school
        // name, paging and RaiseFundsType.
        return remoteService.getHelpList("Bearer " + getToken(), getContents(), getType(), getSchoolName(), getPageIndex(), getPageSize(), getRaiseFundsType());
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSchoolName(String schoolName) {
        SchoolName = schoolName;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }



    public int getRaiseFundsType() {
        return RaiseFundsType;
    }

    public void setRaiseFundsType(int raiseFundsType) {
        RaiseFundsType = raiseFundsType;
    }

    public String getRaiseFundsID() {
        return RaiseFundsID;
    }

    public void setRaiseFundsID(String raiseFundsID) {
        RaiseFundsID = raiseFundsID;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public double getCommission() {
        return Commission;
    }

    public void setCommission(double commission) {
        Commission = commission;
    }
}
