/*
 * Sends a payment record for an order: the scalar fields travel as separate call arguments, and
 * the product list goes as a JSON array request body. Callers fill every setter, including a
 * non-null product list, before getObservable runs. That method turns each product into a small
 * JSON object, strips backslashes from the text and hands everything to
 * RemoteService.addSendMoneyInfo. Both constructors switch on the progress display and
 * cancellation, and call returns null for any input.
 */
package com.zallerio.superschool.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.bean.MSetOrderProduct;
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
 * 添加回款信息
 */
public class AddSendMoneyInfoApi extends BaseEntity {
    /**
     * Must be set before getObservable, which reads size() with no null check; an empty list sends
     * the body "[]".
     */
    private List<MSetOrderProduct> list;
    private String name;
    private String sign;
    private int orderId;
    private String dateTime;
    private double cardPay;
    private double cashPay;
    private String workFollow;
    private String remark;

    public List<MSetOrderProduct> getList() {
        return list;
    }

    public void setList(List<MSetOrderProduct> list) {
        this.list = list;
    }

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

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public double getCardPay() {
        return cardPay;
    }

    public void setCardPay(double cardPay) {
        this.cardPay = cardPay;
    }

    public double getCashPay() {
        return cashPay;
    }

    public void setCashPay(double cashPay) {
        this.cashPay = cashPay;
    }

    public String getWorkFollow() {
        return workFollow;
    }

    public void setWorkFollow(String workFollow) {
        this.workFollow = workFollow;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    /**
     * Both constructors differ only in the owner handed to the base class, a Screen here or an
     * RxFragment below; each turns on progress and cancel.
     */
    public AddSendMoneyInfoApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        this.setShowProgress(true);
        this.setCancel(true);
    }

    public AddSendMoneyInfoApi(HttpOnNextListener onNextListener, RxFragment fragment) {
        super(onNextListener, fragment);
        this.setShowProgress(true);
        this.setCancel(true);
    }

    @Override
    public Observable getObservable(RemoteService retrofit) {
        // Each product becomes one object with quantity always present and productid only when
        // non-empty, so two products, one without an id, give an array of two objects whose second
        // holds quantity alone.
        JsonArray microClassArray = new JsonArray();
        for (int i = 0; i < this.list.size(); i++) {
            JsonObject microclassItem = new JsonObject();
            microclassItem.addProperty("quantity", list.get(i).getQuantity());
            if (StringUtil.isNotEmpty(list.get(i).getProductid())) {
                microclassItem.addProperty("productid", list.get(i).getProductid());
            }
            microClassArray.add(microclassItem);

        }
        // Every backslash is removed from Gson's text before sending, so escape sequences Gson
        // wrote do not reach the body.
        String photoString = microClassArray.toString().replace("\\", "");
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), photoString);
        // Argument order follows the RemoteService method: name, sign, order id, date, card and
        // cash amounts, work follow, remark, then the JSON body last.
        return retrofit.addSendMoneyInfo(getName(), getSign(), getOrderId(), getDateTime(), getCardPay(), getCashPay(), getWorkFollow(), getRemark(), body);
    }

    /**
     * Returns null whatever it is given.
     */
    @Override
    public Object call(Object o) {
        return null;
    }
}
