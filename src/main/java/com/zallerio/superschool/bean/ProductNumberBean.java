/*
 * Holds one editable product row. Only number is fixed, by the constructor. Every other field is
 * mutable and starts as 0, null or false. The totals are stored rather than derived, so whoever
 * changes quantity, price or integral must also reset all_price and all_integral, unlike
 * TotalCoinsProductBean, which computes them.
 */
package com.zallerio.superschool.bean;

/**
 * 新建赠送兑换页面上的一行商品：行号、所选商品、数量、价格、积分和是否赠品
 */
public class ProductNumberBean {

    /**
     * Set only by the constructor and has no setter, so a row keeps this number for its whole
     * life.
     */
    private int number;
    private int id;
    private String products_name;
    private String products_spec;
    private double unit_price;
    private double exchange_integral;
    /**
     * Starts at 0 and is not checked for negatives.
     */
    private int quqntity;
    /**
     * Not updated by setQuqntity or setUnit_price. For example, unit_price 12.5 and quqntity 4
     * need an explicit setAll_price(50.0), or this stays at its old value.
     */
    private double all_price;
    /**
     * Likewise stored. Nothing here multiplies exchange_integral by quqntity, so a caller must do
     * it and pass the result in.
     */
    private double all_integral;
    private boolean ischecked;

    public ProductNumberBean(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProducts_name() {
        return products_name;
    }

    public void setProducts_name(String products_name) {
        this.products_name = products_name;
    }

    public String getProducts_spec() {
        return products_spec;
    }

    public void setProducts_spec(String products_spec) {
        this.products_spec = products_spec;
    }

    public double getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(double unit_price) {
        this.unit_price = unit_price;
    }

    public double getExchange_integral() {
        return exchange_integral;
    }

    public void setExchange_integral(double exchange_integral) {
        this.exchange_integral = exchange_integral;
    }

    public int getQuqntity() {
        return quqntity;
    }

    public void setQuqntity(int quqntity) {
        this.quqntity = quqntity;
    }

    public double getAll_price() {
        return all_price;
    }

    public void setAll_price(double all_price) {
        this.all_price = all_price;
    }

    public double getAll_integral() {
        return all_integral;
    }

    public void setAll_integral(double all_integral) {
        this.all_integral = all_integral;
    }

    /**
     * Named ischecked, not isIschecked, so callers must use exactly this name.
     */
    public boolean ischecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }
}
