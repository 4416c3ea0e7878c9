/*
 * Carries one changed order line back to the screen: position, real single price, member price and
 * per-unit integral sit on top of whatever OrderSubInfoBean holds. buy_product is set and read
 * directly, while the rest go through getters and setters.
 */
package com.zallerio.superschool.bean;

/**
 * 新建订单时商品行(第 position 行)改动后交给界面的数值
 */
public class OrderSubProductBean extends OrderSubInfoBean {
    /**
     * Public and without accessors, so callers read and write it directly. It is 0 until assigned.
     */
    public int buy_product;
    private int position;
    private double real_single_price;
    private double member_price;
    private double singleIntegral;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public double getReal_single_price() {
        return real_single_price;
    }

    public void setReal_single_price(double real_single_price) {
        this.real_single_price = real_single_price;
    }

    public double getMember_price() {
        return member_price;
    }

    public void setMember_price(double member_price) {
        this.member_price = member_price;
    }

    public double getSingleIntegral() {
        return singleIntegral;
    }

    public void setSingleIntegral(double singleIntegral) {
        this.singleIntegral = singleIntegral;
    }
}
