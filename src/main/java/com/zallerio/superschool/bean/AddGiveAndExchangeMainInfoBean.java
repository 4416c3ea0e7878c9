/*
 * Carries the header of a gift or exchange, such as who added it, when and where, the customer,
 * the salesman and the points used. It has setters only, and its field names are the keys sent to
 * the server.
 */
package com.zallerio.superschool.bean;

/**
 * 新建赠送兑换时的主信息，按服务端字段名序列化
 */
public class AddGiveAndExchangeMainInfoBean {

    private String addtime;
    private String adduser;
    private String app_by;
    private String exchange_date;
    private String exchange_place;
    /**
     * The customer is referenced by an int id, unlike the user fields, which are strings.
     */
    private int fk_customer;
    private String remark;
    private String salesman;
    /**
     * Both the salesman and the salesmanName are kept, so a caller sets the two separately.
     */
    private String salesmanName;
    /**
     * Set directly by the caller; it is not summed from product lines here.
     */
    private double use_integral;

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setAdduser(String adduser) {
        this.adduser = adduser;
    }

    public void setApp_by(String app_by) {
        this.app_by = app_by;
    }

    public void setExchange_date(String exchange_date) {
        this.exchange_date = exchange_date;
    }

    public void setExchange_place(String exchange_place) {
        this.exchange_place = exchange_place;
    }

    public void setFk_customer(int fk_customer) {
        this.fk_customer = fk_customer;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSalesman(String salesman) {
        this.salesman = salesman;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public void setUse_integral(double use_integral) {
        this.use_integral = use_integral;
    }
}
