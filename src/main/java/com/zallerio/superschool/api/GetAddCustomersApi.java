/*
 * Turns a list of phone entries into a JSON array body and sends it with the login name and sign.
 * getObservable walks data in order and writes one object per entry, so the array always has
 * data.size() elements. data must be set first, since a null list throws at data.size().
 */
package com.zallerio.superschool.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.bean.SendPhoneBean;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.StringUtil;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class GetAddCustomersApi extends BaseEntity {

    public String    sign;
    public String  name;
    public List<SendPhoneBean> data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public List<SendPhoneBean> getData() {
        return data;
    }

    public void setData(List<SendPhoneBean> data) {
        this.data = data;
    }

    public GetAddCustomersApi(HttpOnNextListener listener, Screen act) {
        super(listener, act);
        setShowProgress(true);
        setCancel(true);
    }

    public GetAddCustomersApi(HttpOnNextListener listener, RxFragment fragment) {
        super(listener, fragment);
        setShowProgress(true);
        setCancel(true);
    }

    @Override
    public Observable getObservable(RemoteService service) {

        JsonArray jsonArray=new JsonArray();

        // Each property is added only when StringUtil.isNotEmpty accepts it, so an entry with
        // neither a name nor a number still adds an empty object {}.
        for (int i =0;i<data.size();i++){
            JsonObject object = new JsonObject();
            if (StringUtil.isNotEmpty(data.get(i).getName())){
                object.addProperty("CustomerName",data.get(i).getName());
            }

            if (StringUtil.isNotEmpty(data.get(i).getNumber())){
                object.addProperty("Tel", data.get(i).getNumber());
            }
            jsonArray.add(object);
        }

        // Every backslash is removed from the serialized text, both those in the data and those
        // Gson writes as escapes; a name a\b is written by Gson as a\\b and arrives as ab. An
        // empty list gives the body [].
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),jsonArray.toString().replace("\\", ""));

        return service.getAddCustomersList(getName(),getSign(),body);
    }

    @Override
    public Object call(Object o) {
        return null;
    }
}
