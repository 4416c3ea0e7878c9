/*
 * Carries the version of an order line that is submitted. It has setters only, so it is read
 * through its fields, whose names become the JSON keys.
 */
package com.zallerio.superschool.bean;

/**
 * 提交新订单时的一条子订单(商品明细), 以 JSON 发送
 */
public class OrderSubInfoSendBean {
    /**
     * Compared with OrderSubInfoBean, it drops real_single_price, member_price and singleIntegral
     * and adds sented_quantity, so values have to be copied across field by field.
     */
    private int buy_product;
    private double actual_amount;
    private int quantity;
    private double unit_price;
    private String remark1;
    private String remark2;
    private String remark3;
    private String remark4;
    /**
     * Kept as a String, matching OrderSubInfoBean, so the value can be copied over unchanged.
     */
    private String is_member_price;
    private double privilege_amount;
    private double integral;
    private double all_price_after;
    private int deposits_quantity;
    private int real_quantity;
    /**
     * Has no counterpart in OrderSubInfoBean and stays 0 unless it is set.
     */
    private int sented_quantity;

    public void setBuy_product(int buy_product) {
        this.buy_product = buy_product;
    }

    public void setActual_amount(double actual_amount) {
        this.actual_amount = actual_amount;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setUnit_price(double unit_price) {
        this.unit_price = unit_price;
    }

    public void setRemark1(String remark1) {
        this.remark1 = remark1;
    }

    public void setRemark2(String remark2) {
        this.remark2 = remark2;
    }

    public void setRemark3(String remark3) {
        this.remark3 = remark3;
    }

    public void setRemark4(String remark4) {
        this.remark4 = remark4;
    }

    public void setIs_member_price(String is_member_price) {
        this.is_member_price = is_member_price;
    }

    public void setPrivilege_amount(double privilege_amount) {
        this.privilege_amount = privilege_amount;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
    }

    public void setAll_price_after(double all_price_after) {
        this.all_price_after = all_price_after;
    }

    public void setDeposits_quantity(int deposits_quantity) {
        this.deposits_quantity = deposits_quantity;
    }

    public void setReal_quantity(int real_quantity) {
        this.real_quantity = real_quantity;
    }

    public void setSented_quantity(int sented_quantity) {
        this.sented_quantity = sented_quantity;
    }
}
