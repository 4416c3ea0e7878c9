/*
 * Holds one product line while an order is being built. It keeps list and member prices,
 * quantities, points, amounts and four free-text remarks. Most fields have both a getter and a
 * setter, so screens can read values back while editing.
 */
package com.zallerio.superschool.bean;

/**
 * 新建订单时的一条商品明细
 */
public class OrderSubInfoBean {

    private int buy_product;
    private double unit_price;
    /**
     * real_single_price, member_price and singleIntegral have setters but no getters in this
     * class, so they can be read only by code that reads fields directly.
     */
    private double real_single_price;
    private double member_price;
    /**
     * Stored as a String, not a boolean, so callers compare the text they set.
     */
    private String is_member_price;
    private int quantity;
    /**
     * quantity, real_quantity and deposits_quantity are kept apart. This class does not check that
     * they add up, so callers must keep them consistent.
     */
    private int real_quantity;
    private int deposits_quantity;
    private double integral;
    private double singleIntegral;
    /**
     * The amount fields are stored as given. Nothing here computes all_price_after,
     * privilege_amount or actual_amount from unit price and quantity.
     */
    private double all_price_after;
    private double privilege_amount;
    private double actual_amount;
    /**
     * The four remarks are independent strings with no fixed meaning in this class.
     */
    private String remark1;
    private String remark2;
    private String remark3;
    private String remark4;

    public int getBuy_product() {
        return buy_product;
    }

    public void setBuy_product(int buy_product) {
        this.buy_product = buy_product;
    }

    public double getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(double unit_price) {
        this.unit_price = unit_price;
    }

    public void setReal_single_price(double real_single_price) {
        this.real_single_price = real_single_price;
    }

    public void setMember_price(double member_price) {
        this.member_price = member_price;
    }

    public String getIs_member_price() {
        return is_member_price;
    }

    public void setIs_member_price(String is_member_price) {
        this.is_member_price = is_member_price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getReal_quantity() {
        return real_quantity;
    }

    public void setReal_quantity(int real_quantity) {
        this.real_quantity = real_quantity;
    }

    public int getDeposits_quantity() {
        return deposits_quantity;
    }

    public void setDeposits_quantity(int deposits_quantity) {
        this.deposits_quantity = deposits_quantity;
    }

    public double getIntegral() {
        return integral;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
    }

    public void setSingleIntegral(double singleIntegral) {
        this.singleIntegral = singleIntegral;
    }

    public double getAll_price_after() {
        return all_price_after;
    }

    public void setAll_price_after(double all_price_after) {
        this.all_price_after = all_price_after;
    }

    public double getPrivilege_amount() {
        return privilege_amount;
    }

    public void setPrivilege_amount(double privilege_amount) {
        this.privilege_amount = privilege_amount;
    }

    public double getActual_amount() {
        return actual_amount;
    }

    public void setActual_amount(double actual_amount) {
        this.actual_amount = actual_amount;
    }

    public String getRemark1() {
        return remark1;
    }

    public void setRemark1(String remark1) {
        this.remark1 = remark1;
    }

    public String getRemark2() {
        return remark2;
    }

    public void setRemark2(String remark2) {
        this.remark2 = remark2;
    }

    public String getRemark3() {
        return remark3;
    }

    public void setRemark3(String remark3) {
        this.remark3 = remark3;
    }

    public String getRemark4() {
        return remark4;
    }

    public void setRemark4(String remark4) {
        this.remark4 = remark4;
    }
}
