/*
 * Builds the friend-related request for the remote service. A caller fills the fields through the
 * setters, and getObservable later reads them to pick one endpoint by requestType and pass only
 * the values that endpoint takes. Every branch sends the token as "Bearer " plus the stored value,
 * so a token left null becomes the text "Bearer null". Both constructors apply the same two base
 * settings, so they differ only in passing a screen or a fragment to the base.
 */
package com.zallerio.superschool.api;

import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;

/*好友接口*/
public class FriendInformationApi extends BaseEntity {

    private String token;//请求接口需要的token
    /**
     * Read only by the "confirm" branch; an int field left unset goes out as 0.
     */
    private int Status;//处理好友信息时的状态
    private String requestType;// 请求接口的类型 ，用于判断什么接口
    private String PhoneOrName;//手机号/姓名
    /**
     * Shared by the "add", "remark" and "confirm" branches.
     */
    private String FriendID;//好友ID
    private String Remark;//备注

    public String getPhoneOrName() {
        return PhoneOrName;
    }

    public void setPhoneOrName(String phoneOrName) {
        PhoneOrName = phoneOrName;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getFriendID() {
        return FriendID;
    }

    public void setFriendID(String friendID) {
        FriendID = friendID;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public FriendInformationApi(HttpOnNextListener listener, Screen act) {
        super(listener, act);
        setShowProgress(true);
        setCancel(true);
    }

    public FriendInformationApi(HttpOnNextListener listener, RxFragment fragment) {
        super(listener, fragment);
        setShowProgress(true);
        setCancel(true);
    }


    @Override
    public Observable getObservable(RemoteService service) {

        // Matching uses equals, so it is case-sensitive: "Add" matches nothing and, like a null
        // requestType, falls through to the friend list request below.
        if (getRequestType() != null) {
            if (getRequestType().equals("so")) {//搜索好友
                return service.doSoFriend("Bearer " + getToken(), getPhoneOrName());
            } else if (getRequestType().equals("add")) {// 添加好友
                return service.doAddFriend("Bearer " + getToken(), getFriendID());
            } else if (getRequestType().equals("remark")) {// 备注好友信息
                return service.doRemarkFriend("Bearer " + getToken(), getFriendID(), getRemark());
            }else if(getRequestType().equals("new")){// 新的好友信息
                return service.getNewFriend("Bearer "+getToken());
            }else if(getRequestType().equals("confirm")){ //处理好友信息
                return service.doConfirmFriend("Bearer "+getToken(),getStatus(),getFriendID());
            }
        }
        return service.getFriendList("Bearer " + getToken());// 好友列表
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }


    /**
     * Ignores its argument and returns null for any input.
     */
    @Override
    public Object call(Object o) {
        return null;
    }
}
