/*
 * Creates a gift or exchange record. The login name, sign and workflowId travel as call arguments,
 * while the main info bean and its list of item beans are serialized with Gson into one JSON body
 * in getObservable.
 */
package com.zallerio.superschool.api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.bean.AddGiveAndExchangeBean;
import com.zallerio.superschool.bean.AddGiveAndExchangeMainInfoBean;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * 新增赠送兑换：主信息和商品条目放在请求体里
 */
public class GetIntegralExchangeAddApi extends BaseEntity {

    private String loginName;
    private String sign;
    /**
     * Sent beside the body, not inside it; 0 if never set.
     */
    private int workflowId;
    private AddGiveAndExchangeMainInfoBean integralExchange;
    private List<AddGiveAndExchangeBean> integralExchangeSub;

    public GetIntegralExchangeAddApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setWorkflowId(int workflowId) {
        this.workflowId = workflowId;
    }

    public void setIntegralExchange(AddGiveAndExchangeMainInfoBean integralExchange) {
        this.integralExchange = integralExchange;
    }

    public void setIntegralExchangeSub(List<AddGiveAndExchangeBean> integralExchangeSub) {
        this.integralExchangeSub = integralExchangeSub;
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        // A new Gson is made on each call, and serialization happens here, so beans changed after
        // the setters but before this call are sent in their changed state.
        Gson gson = new Gson();
        JsonObject json = new JsonObject();
        json.add("integralExchange", gson.toJsonTree(integralExchange));
        // The list becomes a JSON array; for two items the body looks like
        // {"integralExchange":{...},"integralExchangeSub":[{...},{...}]}.
        json.add("integralExchangeSub", gson.toJsonTree(integralExchangeSub));
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        // Order is loginName, sign, workflowId, body.
        return remoteService.getIntegralExchangeAdd(loginName, sign, workflowId, body);
    }
}
