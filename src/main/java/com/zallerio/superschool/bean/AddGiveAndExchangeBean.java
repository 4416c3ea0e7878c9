/*
 * Carries one product line of a gift or exchange. It has setters only, so its values are read
 * through its fields, whose names match the keys sent to the server.
 */
package com.zallerio.superschool.bean;

/**
 * 新建赠送兑换时的一条商品条目，按服务端字段名序列化
 */
public class AddGiveAndExchangeBean {

    /**
     * The product is referenced by an int id, while the product name and spec are plain strings.
     */
    private int productid;
    private String integral_products;
    private String products_spec;
    private double unit_price;
    private double unit_integral;
    private int quantity;
    /**
     * Nothing here derives the totals from unit values and quantity; callers must set all_price
     * and all_integral themselves and keep them consistent.
     */
    private double all_price;
    private double all_integral;
    /**
     * An int flag rather than a boolean, sent as given.
     */
    private int is_gift;

    public void setProductid(int productid) {
        this.productid = productid;
    }

    public void setIntegral_products(String integral_products) {
        this.integral_products = integral_products;
    }

    public void setProducts_spec(String products_spec) {
        this.products_spec = products_spec;
    }

    public void setUnit_price(double unit_price) {
        this.unit_price = unit_price;
    }

    public void setUnit_integral(double unit_integral) {
        this.unit_integral = unit_integral;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setAll_price(double all_price) {
        this.all_price = all_price;
    }

    public void setAll_integral(double all_integral) {
        this.all_integral = all_integral;
    }

    public void setIs_gift(int is_gift) {
        this.is_gift = is_gift;
    }
}
