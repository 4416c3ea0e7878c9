/*
 * Builds a request that adds a recommended business. userName and sign travel as separate
 * arguments, while the customer, product, business name, dosage, competitor, competitor product
 * and state go into a JSON body. body is protected and fills the JsonObject it is handed, which
 * lets GetRecommendEditApi put an id in first and reuse the rest. getUserName and getSign expose
 * the private credentials to that subclass.
 */
package com.zallerio.superschool.api;

import com.google.gson.JsonObject;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * 新增推荐业务：产品、月用量、竞争对手、竞品来源、状态放在请求体里
 */
public class GetRecommendAddApi extends BaseEntity {

    private String userName;
    private String sign;
    private int customerid;
    private int cargoid;
    private String businessName;
    private String dosage;
    private String competitor;
    private String competitorcargo;
    private String state;

    public GetRecommendAddApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setCustomerid(int customerid) {
        this.customerid = customerid;
    }

    public void setCargoid(int cargoid) {
        this.cargoid = cargoid;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public void setCompetitor(String competitor) {
        this.competitor = competitor;
    }

    public void setCompetitorcargo(String competitorcargo) {
        this.competitorcargo = competitorcargo;
    }

    public void setState(String state) {
        this.state = state;
    }

    /** The recommendation as the server stores it. */
    protected RequestBody body(JsonObject json) {
        // Writes into the caller's object instead of a new one, so keys already present stay. An
        // unset customerid or cargoid goes out as 0.
        json.addProperty("customerid", customerid);
        json.addProperty("cargoid", cargoid);
        // The JSON key is the lower-case businessname even though the field is businessName; the
        // server sees only the key.
        json.addProperty("businessname", businessName);
        json.addProperty("dosage", dosage);
        json.addProperty("competitor", competitor);
        json.addProperty("competitorcargo", competitorcargo);
        json.addProperty("state", state);
        // OkHttp encodes the text as UTF-8 because the media type names no charset.
        return RequestBody.create(MediaType.parse("application/json"), json.toString());
    }

    protected String getUserName() {
        return userName;
    }

    protected String getSign() {
        return sign;
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    /**
     * A new empty JsonObject means the add request never carries an id.
     */
    @Override
    public Observable getObservable(RemoteService remoteService) {
        return remoteService.getRecommendAdd(userName, sign, body(new JsonObject()));
    }
}
