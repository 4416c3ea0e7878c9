/*
 * Sends a student qualification record as a JSON body to addStuQualification, with a "Bearer "
 * plus token header. The five local fields are put under the server's key names when getObservable
 * runs. The token and those fields must be set through the setters before the base class asks for
 * the observable, because they are read only at that moment.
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

public class StuQualificationApi extends BaseEntity {

    private String name;
    private String iccard;
    private String intime;
    private String outtime;
    private String cardpath;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIccard() {
        return iccard;
    }

    public void setIccard(String iccard) {
        this.iccard = iccard;
    }

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public String getOuttime() {
        return outtime;
    }

    public void setOuttime(String outtime) {
        this.outtime = outtime;
    }

    public String getCardpath() {
        return cardpath;
    }

    public void setCardpath(String cardpath) {
        this.cardpath = cardpath;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    private String requestType;



    /**
     * Sets the same two base flags as the RxFragment constructor below. Only the object the base
     * class is bound to differs.
     */
    public StuQualificationApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }

    public StuQualificationApi(HttpOnNextListener listener, RxFragment rxFragment) {
        super(listener, rxFragment);

        setShowProgress(true);
        setCancel(true);
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
            JsonObject jsonObject = new JsonObject();
            // Local names map to different JSON keys: name to TrueName, iccard to IDCardNumber,
            // intime to DmissionDate, outtime to DateOfGraduation and cardpath to StudentIDCard. A
            // null value is stored as a JSON null.
            jsonObject.addProperty("TrueName", getName());
            jsonObject.addProperty("IDCardNumber", getIccard());
            jsonObject.addProperty("DmissionDate", getIntime());
            jsonObject.addProperty("DateOfGraduation", getOuttime());
            jsonObject.addProperty("StudentIDCard", getCardpath());
            // Every backslash character is removed from the serialized text before it is sent as
            // UTF-8, including escape backslashes Gson writes inside string values. Values
            // therefore reach the server with no escapes. A token that was never set gives the
            // header "Bearer null".
            return remoteService.addStuQualification("Bearer " + getToken(), RequestBody.create(MediaType.parse("application/json"), jsonObject.toString().replace("\\", "")));
    }

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
