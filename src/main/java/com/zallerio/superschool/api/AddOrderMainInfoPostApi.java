/*
 * Collects the main order, its first payment and its line items, then sends them in one request.
 * The screen fills the fields through the setters, and getObservable reads them only when the
 * request is built. It turns the line list into a JSON request body and passes every other value
 * as a separate argument of postAddOrderMainInfo. Fields that were never set go out as 0 or null.
 */
package com.zallerio.superschool.api;

import com.google.gson.Gson;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.bean.OrderSubInfoSendBean;
import com.zallerio.superschool.http.BaseEntity;
import com.zallerio.superschool.remote.RemoteService;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * 新增订单: 主单和首次付款信息在参数里, 子订单(商品明细)以 JSON 数组放在请求体
 */
public class AddOrderMainInfoPostApi extends BaseEntity {
    private String name;
    private String sign;
    /**
     * Sent second, between name and sign, so the argument order differs from the order of the
     * fields here.
     */
    private int workflowId;
    private String next_trace_time;
    private String salesman;
    private String salesmanname;
    private double card_consume_amount;
    private double cash_consume_amount;
    private String entry_people;
    private int fk_customer;
    private String order_purchase_date;
    /**
     * The four *_main and *_flow_main amounts are sent last, in the order card amount, cash
     * amount, card flow, cash flow.
     */
    private double payInfo_cash_consume_flow_main;
    private double payInfo_cash_consume_amount_main;
    private double payInfo_card_consume_amount_main;
    private double payInfo_card_consume_flow_main;
    private String member_level_discount;
    private String order_place;
    /**
     * Sent right after the body and ahead of next_trace_time.
     */
    private int remind_time;
    private String payInfo_remark1;
    private String payInfo_signed_by;
    private String payInfo_to_account_time;
    private String remark;
    private String discount_scale;
    private double integral_all;
    /**
     * The line items are the only value carried in the request body rather than as an argument.
     */
    private List<OrderSubInfoSendBean> mOrderSubList;
    private double contract_amount;
    private double contract_amount_after;
    private double privilege_amount;
    private double weiapp_by;
    private double actual_amount;
    private double payInfo_card_consume_amount;
    private double payInfo_cash_consume_amount;
    private double payInfo_payment_amount;

    public void setName(String name) {
        this.name = name;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setWorkflowId(int workflowId) {
        this.workflowId = workflowId;
    }

    public void setNext_trace_time(String next_trace_time) {
        this.next_trace_time = next_trace_time;
    }

    public void setSalesman(String salesman) {
        this.salesman = salesman;
    }

    public void setSalesmanname(String salesmanname) {
        this.salesmanname = salesmanname;
    }

    public void setCard_consume_amount(double card_consume_amount) {
        this.card_consume_amount = card_consume_amount;
    }

    public void setCash_consume_amount(double cash_consume_amount) {
        this.cash_consume_amount = cash_consume_amount;
    }

    public void setEntry_people(String entry_people) {
        this.entry_people = entry_people;
    }

    public void setFk_customer(int fk_customer) {
        this.fk_customer = fk_customer;
    }

    public void setOrder_purchase_date(String order_purchase_date) {
        this.order_purchase_date = order_purchase_date;
    }

    public void setPayInfo_cash_consume_flow_main(double payInfo_cash_consume_flow_main) {
        this.payInfo_cash_consume_flow_main = payInfo_cash_consume_flow_main;
    }

    public void setPayInfo_cash_consume_amount_main(double payInfo_cash_consume_amount_main) {
        this.payInfo_cash_consume_amount_main = payInfo_cash_consume_amount_main;
    }

    public void setPayInfo_card_consume_amount_main(double payInfo_card_consume_amount_main) {
        this.payInfo_card_consume_amount_main = payInfo_card_consume_amount_main;
    }

    public void setPayInfo_card_consume_flow_main(double payInfo_card_consume_flow_main) {
        this.payInfo_card_consume_flow_main = payInfo_card_consume_flow_main;
    }

    public void setMember_level_discount(String member_level_discount) {
        this.member_level_discount = member_level_discount;
    }

    public void setOrder_place(String order_place) {
        this.order_place = order_place;
    }

    public void setRemind_time(int remind_time) {
        this.remind_time = remind_time;
    }

    public void setPayInfo_remark1(String payInfo_remark1) {
        this.payInfo_remark1 = payInfo_remark1;
    }

    public void setPayInfo_signed_by(String payInfo_signed_by) {
        this.payInfo_signed_by = payInfo_signed_by;
    }

    public void setPayInfo_to_account_time(String payInfo_to_account_time) {
        this.payInfo_to_account_time = payInfo_to_account_time;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setDiscount_scale(String discount_scale) {
        this.discount_scale = discount_scale;
    }

    public void setIntegral_all(double integral_all) {
        this.integral_all = integral_all;
    }

    /**
     * Must be set before getObservable; Gson writes a null list as the JSON text null.
     */
    public void setmOrderSubList(List<OrderSubInfoSendBean> mOrderSubList) {
        this.mOrderSubList = mOrderSubList;
    }

    public void setContract_amount(double contract_amount) {
        this.contract_amount = contract_amount;
    }

    public void setContract_amount_after(double contract_amount_after) {
        this.contract_amount_after = contract_amount_after;
    }

    public void setPrivilege_amount(double privilege_amount) {
        this.privilege_amount = privilege_amount;
    }

    public void setWeiapp_by(double weiapp_by) {
        this.weiapp_by = weiapp_by;
    }

    public void setActual_amount(double actual_amount) {
        this.actual_amount = actual_amount;
    }

    public void setPayInfo_card_consume_amount(double payInfo_card_consume_amount) {
        this.payInfo_card_consume_amount = payInfo_card_consume_amount;
    }

    public void setPayInfo_cash_consume_amount(double payInfo_cash_consume_amount) {
        this.payInfo_cash_consume_amount = payInfo_cash_consume_amount;
    }

    public void setPayInfo_payment_amount(double payInfo_payment_amount) {
        this.payInfo_payment_amount = payInfo_payment_amount;
    }

    /**
     * Every order request turns on progress display and cancelling, so callers do not set them.
     */
    public AddOrderMainInfoPostApi(HttpOnNextListener listener, Screen screen) {
        super(listener, screen);
        setShowProgress(true);
        setCancel(true);
    }

    @Override
    public Object call(Object o) {
        return null;
    }

    @Override
    public Observable getObservable(RemoteService remoteService) {
        // The body is built on each call from the current list, so changes to the list made before
        // subscribing are included; the content type is application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(mOrderSubList));
        // The arguments are positional and must follow the parameter order of
        // RemoteService.postAddOrderMainInfo; two values of the same type swapped here would still
        // compile and send wrong data.
        return remoteService.postAddOrderMainInfo(name, workflowId, sign, body, remind_time, next_trace_time, salesmanname,
                weiapp_by, contract_amount_after, integral_all, fk_customer, order_purchase_date, order_place,
                member_level_discount, discount_scale, privilege_amount, contract_amount, actual_amount, remark, salesman,
                card_consume_amount, cash_consume_amount, entry_people, payInfo_payment_amount, payInfo_signed_by,
                payInfo_to_account_time, payInfo_card_consume_amount, payInfo_cash_consume_amount, payInfo_remark1,
                payInfo_card_consume_amount_main, payInfo_cash_consume_amount_main, payInfo_card_consume_flow_main,
                payInfo_cash_consume_flow_main);
    }
}
