/*
 * Holds one order's detail: a customer key, purchase date and place, discount text, several double
 * amounts, salesman and entry fields, five remark Strings, flags held as ints or Strings, and a
 * list of OrderListProductDetailBean rows. Every field is public and has a getter and setter that
 * store and return the value unchanged. int and double fields read 0 or 0.0 until set, and String,
 * Object and list fields read null. Nothing here computes one amount from another.
 */
package com.zallerio.superschool.bean;

import java.util.List;

public class OrderListDetailBean {

    public int id;
    /**
     * fk_customer is an int, so an unset value reads 0, the same as an explicit 0.
     */
    public int fk_customer;
    public String order_purchase_date;
    public String order_place;
    /**
     * member_level_discount and discount_scale are Strings, unlike the double amounts, so they
     * must be parsed before any arithmetic, and parsing throws on null or non-numeric text.
     */
    public String member_level_discount;
    public String discount_scale;
    /**
     * The amounts are doubles, so sums or differences of them can carry binary rounding error; for
     * example, 0.1 + 0.2 gives 0.30000000000000004. Round before displaying or comparing them.
     */
    public double privilege_amount;
    public double contract_amount;
    public double actual_amount;
    public String remark;
    public String salesman;
    public String salesmanname;
    /**
     * app_by is a String, while weiapp_by below is a double; the two are separate fields with no
     * link between them.
     */
    public String app_by;
    /**
     * card_consume_amount and cash_consume_amount are stored independently; nothing checks that
     * they add up to actual_amount or to any other total.
     */
    public double card_consume_amount;
    public double cash_consume_amount;
    public String entry_people;
    public String remark1;
    public String remark2;
    public String remark3;
    public String remark4;
    public String remark5;
    /**
     * is_member_price is typed Object, so any runtime type can arrive. A reader must check it with
     * instanceof before casting, or the cast throws ClassCastException.
     */
    public Object is_member_price;
    /**
     * list holds the product rows; setList stores the given reference rather than a copy.
     */
    public List<OrderListProductDetailBean> list;
    /**
     * Is_finish begins uppercase; its accessors are getIs_finish and setIs_finish, and the setter
     * assigns without this. because the parameter's lowercase first letter keeps the names
     * distinct.
     */
    public int Is_finish;

    /**
     * is_remind, Use_day and Integral_all are ints, so each reads 0 until set and an unset value
     * looks like a real 0.
     */
    public int is_remind;
    public int Use_day;
    public int Integral_all;

    /**
     * contract_amount_after is a separate double from contract_amount; setting either one leaves
     * the other unchanged.
     */
    public double contract_amount_after;
    /**
     * islock is a String here, whereas OrderListProductDetailBean holds its islock as an Object.
     */
    public String islock;

    public String getIslock() {
        return islock;
    }

    public void setIslock(String islock) {
        this.islock = islock;
    }

    public int getIs_finish() {
        return Is_finish;
    }

    public void setIs_finish(int is_finish) {
        // The assignment has no this. because the field name begins uppercase and the parameter
        // lowercase, so there is no shadowing.
        Is_finish = is_finish;
    }

    public int getIs_remind() {
        return is_remind;
    }

    public void setIs_remind(int is_remind) {
        this.is_remind = is_remind;
    }

    public int getUse_day() {
        return Use_day;
    }

    public void setUse_day(int use_day) {
        Use_day = use_day;
    }

    public int getIntegral_all() {
        return Integral_all;
    }

    public void setIntegral_all(int integral_all) {
        Integral_all = integral_all;
    }

    public String getSalesmanname() {
        return salesmanname;
    }

    public void setSalesmanname(String salesmanname) {
        this.salesmanname = salesmanname;
    }

    /**
     * weiapp_by is declared among the methods; its position in the class body has no effect on how
     * it is used.
     */
    public double weiapp_by;

    public double getWeiapp_by() {
        return weiapp_by;
    }

    public void setWeiapp_by(double weiapp_by) {
        this.weiapp_by = weiapp_by;
    }

    public double getContract_amount_after() {
        return contract_amount_after;
    }

    public void setContract_amount_after(double contract_amount_after) {
        this.contract_amount_after = contract_amount_after;
    }

    public int getFk_customer() {
        return fk_customer;
    }

    public void setFk_customer(int fk_customer) {
        this.fk_customer = fk_customer;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getIs_member_price() {
        return is_member_price;
    }

    public void setIs_member_price(Object is_member_price) {
        this.is_member_price = is_member_price;
    }

    public String getOrder_purchase_date() {
        return order_purchase_date;
    }

    public void setOrder_purchase_date(String order_purchase_date) {
        this.order_purchase_date = order_purchase_date;
    }

    public String getOrder_place() {
        return order_place;
    }

    public void setOrder_place(String order_place) {
        this.order_place = order_place;
    }

    public String getMember_level_discount() {
        return member_level_discount;
    }

    public void setMember_level_discount(String member_level_discount) {
        this.member_level_discount = member_level_discount;
    }

    public String getDiscount_scale() {
        return discount_scale;
    }

    public void setDiscount_scale(String discount_scale) {
        this.discount_scale = discount_scale;
    }

    public double getPrivilege_amount() {
        return privilege_amount;
    }

    public void setPrivilege_amount(double privilege_amount) {
        this.privilege_amount = privilege_amount;
    }

    public double getContract_amount() {
        return contract_amount;
    }

    public void setContract_amount(double contract_amount) {
        this.contract_amount = contract_amount;
    }

    public double getActual_amount() {
        return actual_amount;
    }

    public void setActual_amount(double actual_amount) {
        this.actual_amount = actual_amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSalesman() {
        return salesman;
    }

    public void setSalesman(String salesman) {
        this.salesman = salesman;
    }

    public String getApp_by() {
        return app_by;
    }

    public void setApp_by(String app_by) {
        this.app_by = app_by;
    }

    public double getCard_consume_amount() {
        return card_consume_amount;
    }

    public void setCard_consume_amount(double card_consume_amount) {
        this.card_consume_amount = card_consume_amount;
    }

    public double getCash_consume_amount() {
        return cash_consume_amount;
    }

    public void setCash_consume_amount(double cash_consume_amount) {
        this.cash_consume_amount = cash_consume_amount;
    }

    public String getEntry_people() {
        return entry_people;
    }

    public void setEntry_people(String entry_people) {
        this.entry_people = entry_people;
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

    public String getRemark5() {
        return remark5;
    }

    public void setRemark5(String remark5) {
        this.remark5 = remark5;
    }

    public List<OrderListProductDetailBean> getList() {
        return list;
    }

    public void setList(List<OrderListProductDetailBean> list) {
        this.list = list;
    }
}
