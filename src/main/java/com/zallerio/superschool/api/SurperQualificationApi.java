/*
 * Sends a qualification record to addSuperQualification. getObservable copies nine values into a
 * Gson JSON object, serializes it, strips backslashes and posts the result as application/json
 * with a "Bearer " plus token header. Callers fill the fields and the token through the setters
 * before the base class asks for the observable, since the values are read only at that moment.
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

public class SurperQualificationApi extends BaseEntity {

    private String FrontOfIDCard;
    /**
     * Age is a primitive int, so if setAge is never called it holds 0. It is then sent as the
     * number 0, not as null.
     */
    private int Age;
    private String Sex;
    private String TrueName;
    private String IDCardNumber;
    private String DmissionDate;
    private String DateOfGraduation;
    private String StudentIDCard;
    private String SchoolName;
    private String Professional;
    private String StudentCode;
    private String requestType;

    public String getFrontOfIDCard() {
        return FrontOfIDCard;
    }

    public void setFrontOfIDCard(String frontOfIDCard) {
        FrontOfIDCard = frontOfIDCard;
    }

    public int getAge() {
        return Age;
    }

    public void setAge(int age) {
        Age = age;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String trueName) {
        TrueName = trueName;
    }

    public String getIDCardNumber() {
        return IDCardNumber;
    }

    public void setIDCardNumber(String IDCardNumber) {
        this.IDCardNumber = IDCardNumber;
    }

    public String getDmissionDate() {
        return DmissionDate;
    }

    public void setDmissionDate(String dmissionDate) {
        DmissionDate = dmissionDate;
    }

    public String getDateOfGraduation() {
        return DateOfGraduation;
    }

    public void setDateOfGraduation(String dateOfGraduation) {
        DateOfGraduation = dateOfGraduation;
    }

    public String getStudentIDCard() {
        return StudentIDCard;
    }

    public void setStudentIDCard(String studentIDCard) {
        StudentIDCard = studentIDCard;
    }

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

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }


    /**
     * Sets the same two base flags to true as the RxFragment constructor. The two differ only in
     * what the base class is bound to.
     */
    public SurperQualificationApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }

    public SurperQualificationApi(HttpOnNextListener listener, RxFragment rxFragment) {
        super(listener, rxFragment);

        setShowProgress(true);
        setCancel(true);
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        // Each key is spelled exactly like the field it comes from. String getters that return
        // null become JSON nulls. Age goes in as a JSON number.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("FrontOfIDCard", getFrontOfIDCard());
        jsonObject.addProperty("Age", getAge());
        jsonObject.addProperty("Sex", getSex());
        jsonObject.addProperty("TrueName", getTrueName());
        jsonObject.addProperty("IDCardNumber", getIDCardNumber());
        jsonObject.addProperty("DateOfGraduation", getDateOfGraduation());
        jsonObject.addProperty("StudentIDCard", getStudentIDCard());
        jsonObject.addProperty("SchoolName", getSchoolName());
        jsonObject.addProperty("Professional", getProfessional());
        // Every backslash is removed from the serialized text, so escapes Gson adds for quotes or
        // control characters inside values are dropped as well. A token that was never set
        // produces the header "Bearer null".
        return remoteService.addSuperQualification("Bearer " + getToken(),RequestBody.create(MediaType.parse("application/json"), jsonObject.toString().replace("\\", "")));
    }

    /**
     * The token is read only when getObservable builds the header. Setting it after the observable
     * is created has no effect on that call.
     */
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns null whatever it is given. No response mapping happens in this class.
     */
    @Override
    public Object call(Object o) {
        return null;
    }
}
