/*
 * Maps requestType onto one of eleven RemoteService calls when getObservable runs, keyed by
 * strings such as "show", "collection", "addComplaint" and "addZone". Each branch reads only the
 * fields it needs at that moment. The caller sets requestType, the token and those fields before
 * the base class asks for the observable. Every branch except "complaintType" sends a "Bearer "
 * plus token header.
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

public class ZoneInformationApi extends BaseEntity {

    /**
     * Read by doZoneCollection and by the default getZoneList branch. It is 0 if setType is never
     * called.
     */
    private int type;
    /**
     * pageIndex and pageSize are read only by the default list branch. Both are 0 if never set,
     * and they are passed on without any check.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * Identifies the post for show, like, collection and blackzone. It is also sent under the key
     * ActivityID in a complaint body.
     */
    private String ID;
    private double lng;
    private double lat;
    private int SortType;
    private int ActivityType;
    private String SchoolName;
    private String MemberID;
    private int Anonymous;
    private String Topic;
    private String jsonStr;
    private String ComplaintType;
    private String Contents;
    private String Image;
    private String Tel;
    private int IsShield;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    private String requestType;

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

    public int getSortType() {
        return SortType;
    }

    public void setSortType(int sortType) {
        SortType = sortType;
    }

    public int getActivityType() {
        return ActivityType;
    }

    public void setActivityType(int activityType) {
        ActivityType = activityType;
    }

    public String getComplaintType() {
        return ComplaintType;
    }

    public void setComplaintType(String complaintType) {
        ComplaintType = complaintType;
    }

    public String getContents() {
        return Contents;
    }

    public void setContents(String contents) {
        Contents = contents;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public int getIsShield() {
        return IsShield;
    }

    public void setIsShield(int isShield) {
        IsShield = isShield;
    }

    /**
     * Sets the same two base flags to true as the RxFragment constructor. Only the object the base
     * class is bound to differs.
     */
    public ZoneInformationApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }

    public ZoneInformationApi(HttpOnNextListener listener, RxFragment rxFragment) {
        super(listener, rxFragment);

        setShowProgress(true);
        setCancel(true);
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        // Strings are compared exactly and case-sensitively. Null or any unmatched value, such as
        // "Show", skips every branch and fetches the zone list at the end instead of raising an
        // error.
        if(getRequestType()!=null&&getRequestType().equals("show")){
            return remoteService.getZoneShow("Bearer "+getToken(),getID());
        }else if(getRequestType()!=null&&getRequestType().equals("like")){
            return remoteService.doZoneLike("Bearer "+getToken(),getID());
        }else if(getRequestType()!=null&&getRequestType().equals("collection")){
            return remoteService.doZoneCollection("Bearer "+getToken(),getID(),getType());
        }else if(getRequestType()!=null&&getRequestType().equals("blackzone")){
            return remoteService.doZoneBlack("Bearer "+getToken(),getID());
        }else if(getRequestType()!=null&&getRequestType().equals("blackschool")){
            // blackschool and concernschool both key on SchoolName, and concernmember keys on
            // MemberID. None of these three reads ID.
            return remoteService.doSchoolBlack("Bearer "+getToken(),getSchoolName());
        }else if(getRequestType()!=null&&getRequestType().equals("concernmember")){
            return remoteService.doMemberConcern("Bearer "+getToken(),getMemberID());
        }else if(getRequestType()!=null&&getRequestType().equals("concernschool")){
            return remoteService.doSchoolConcern("Bearer "+getToken(),getSchoolName());
        }else if(getRequestType()!=null&&getRequestType().equals("complaintType")){
            // Takes no arguments, so this is the one call made without the token header.
            return remoteService.getComplaintTypeList();
        }
        else if(getRequestType()!=null&&getRequestType().equals("addComplaint")){
            // IsShield goes into the complaint body as a JSON number, 0 if unset. ID is written
            // under the key ActivityID. String fields left null become JSON nulls.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("ComplaintType", getComplaintType());
            jsonObject.addProperty("Contents", getContents());
            jsonObject.addProperty("Image", getImage());
            jsonObject.addProperty("Tel", getTel());
            jsonObject.addProperty("IsShield", getIsShield());
            jsonObject.addProperty("ActivityID", getID());
            return remoteService.doZoneComplaint("Bearer "+getToken(), RequestBody.create(MediaType.parse("application/json"),jsonObject.toString()));
        }else if(getRequestType()!=null&&getRequestType().equals("addZone")){
            // jsonStr is already serialized and is sent as the body as it is. It must be set
            // first, because a null body throws NullPointerException.
            return remoteService.addZone("Bearer " + getToken(), RequestBody.create(MediaType.parse("application/json"), getJsonStr()));
        }
        // The default list passes seven values in this order. For example, type 1, topic null,
        // sort 0, page 1 and size 10, with activityType unset, give getZoneList(header, 1, null,
        // 0, 0, 1, 10).
        return remoteService.getZoneList("Bearer "+getToken(),getType(),getTopic(),getSortType(),getActivityType(),getPageIndex(),getPageSize());
    }

    /**
     * Read at call time by every branch that builds a header. If it was never set, the header is
     * "Bearer null".
     */
    private String token;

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

    public String getMemberID() {
        return MemberID;
    }

    public void setMemberID(String memberID) {
        MemberID = memberID;
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    public int getAnonymous() {
        return Anonymous;
    }

    public void setAnonymous(int anonymous) {
        Anonymous = anonymous;
    }

    public String getTopic() {
        return Topic;
    }

    public void setTopic(String topic) {
        Topic = topic;
    }

    /**
     * Read only by the "addZone" branch, which sends the string unchanged as the request body.
     */
    public String getJsonStr() {
        return jsonStr;
    }

    public void setJsonStr(String jsonStr) {
        this.jsonStr = jsonStr;
    }
}
