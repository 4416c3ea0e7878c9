/*
 * Sends an edit of a client's details. The login name, id, sign and photo go as call arguments,
 * and the list of field entries goes as a JSON array body built by body(). Each entry carries
 * filedname and filedtitle only when non-empty and always carries value. The body text is Gson's
 * output unchanged. Both constructors turn on the progress display and cancellation.
 */
package com.zallerio.superschool.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.bean.AddClientBean;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.StringUtil;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * 修改客户信息
 */

public class EditClientInfoPostApi extends BaseEntity {

    /**
     * Public fields that are also reachable through setters; getObservable reads them through the
     * getters.
     */
    public String loginName;
    /**
     * An int, so it is sent as 0 if never set.
     */
    public int id;
    public String sign;
    /**
     * Must be non-null before body() runs, since its size() is read without a check; an empty list
     * sends "[]".
     */
    public List<AddClientBean> data;
    public String photo;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public List<AddClientBean> getData() {
        return data;
    }

    public void setData(List<AddClientBean> data) {
        this.data = data;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public EditClientInfoPostApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        this.setShowProgress(true);
        this.setCancel(true);
    }
    public EditClientInfoPostApi(HttpOnNextListener onNextListener, RxFragment fragment) {
        super(onNextListener, fragment);
        this.setShowProgress(true);
        this.setCancel(true);
    }


    @Override
    public Observable getObservable(RemoteService retrofit) {
    // Argument order: login name, id, sign, JSON array body, photo.
    return retrofit.getEditClientInfo( this.getLoginName(), this.getId(), this.getSign(),body(),this.getPhoto());
    }

    /** The fields as the JSON array body that adding and editing a client send. */
    protected RequestBody body() {
        // Two entries, one with a name and title and one with only a value, give an array whose
        // second object holds just value.
        JsonArray dataArray = new JsonArray();
        for(int i=0;i<this.data.size();i++){
            JsonObject dataItem = new JsonObject();
            if(StringUtil.isNotEmpty(this.data.get(i).getFiledname())){
                dataItem.addProperty("filedname",this.data.get(i).getFiledname());
            }
            if(StringUtil.isNotEmpty(this.data.get(i).getFiledtitle())){
                dataItem.addProperty("filedtitle",this.data.get(i).getFiledtitle());
            }
            // Always added, even when null or empty, unlike the name and title.
            dataItem.addProperty("value",this.data.get(i).getValue());
            dataArray.add(dataItem);
        }

        // Gson's output is sent as is, keeping its escapes.
        String photoString = dataArray.toString();
        return RequestBody.create(MediaType.parse("application/json"), photoString);
    }

    /**
     * Returns null whatever it is given.
     */
    @Override
    public Object call(Object o) {
        return null;
    }
}
