/*
 * Issues one of four school-related requests, chosen by requestType: fetching the school list,
 * fetching the major list, refreshing the token, or binding a school, major and student code. Only
 * the binding path builds a JSON body. Both it and the token refresh send the stored token as a
 * "Bearer " authorization string. Callers set requestType and any needed fields before
 * getObservable runs.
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

public class BindSchoolApi extends BaseEntity {

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSchoolName(String schoolName) {
        SchoolName = schoolName;
    }

    public String getProfessional() {
        return Professional;
    }

    public void setProfessional(String professional) {
        Professional = professional;
    }

    public String getStudentCode() {
        return StudentCode;
    }

    public void setStudentCode(String studentCode) {
        StudentCode = studentCode;
    }

    /**
     * The capitalised names match the JSON keys written for the bind request.
     */
    private String SchoolName;
    private String Professional;
    private String StudentCode;
    /**
     * Prefixed with "Bearer " for the refresh and bind calls; if unset, the string sent is "Bearer
     * null".
     */
    private String token;
    /**
     * Compared exactly with "school", "major" and "refreshtoken"; null or any other value selects
     * the bind request.
     */
    private String  requestType;

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public BindSchoolApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        this.setShowProgress(true);
        this.setCancel(true);
    }

    public BindSchoolApi(HttpOnNextListener onNextListener, RxFragment fragment) {
        super(onNextListener, fragment);
        this.setShowProgress(true);
        this.setCancel(true);
    }


    @Override
    public Observable getObservable(RemoteService retrofit) {
        // Each test checks for null first, so an unset requestType never throws here and simply
        // falls through to the bind branch.
        if(getRequestType() != null && getRequestType().equals("school")){
           return retrofit.getSchoolToBind();
        }else if(getRequestType() != null && getRequestType().equals("major")){
           return retrofit.getMajorToBind();
        }else if(getRequestType() != null && getRequestType().equals("refreshtoken")){
            return retrofit.doRefreshToken("Bearer "+ this.getToken());
        }else{
        JsonObject userinfoObject = new JsonObject();
        // The three properties are added with no emptiness check, unlike the tracking-record
        // classes.
        userinfoObject.addProperty("SchoolName",this.getSchoolName());
        userinfoObject.addProperty("Professional",this.getProfessional());
        userinfoObject.addProperty("StudentCode",this.getStudentCode());
        // Every backslash is stripped from Gson's text before it becomes the body.
        String userinfoObjectss = userinfoObject.toString().replace("\\","");
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), userinfoObjectss);
        // The bind call sends the authorization string and the JSON body.
        return retrofit.addBindSchool("Bearer "+this.getToken(), body);
        }
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
