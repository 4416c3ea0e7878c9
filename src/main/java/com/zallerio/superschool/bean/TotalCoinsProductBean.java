/*
 * Captures one row change as fixed values and works out totals on demand. getAll_price multiplies
 * unit_price by quantity, and getCoins does the same with unit_integral unless the row is a gift.
 * Only is_gift stays public and mutable, so changing it after construction changes what getCoins
 * returns.
 */
package com.zallerio.superschool.bean;

/**
 * 赠送兑换商品行的一次改动，由AddGiveAndExchangeAdapter发给页面：行位置、商品、数量、价格和积分
 */
public class TotalCoinsProductBean {

    /** 1 赠品，0 兑换 */
    public int is_gift;
    private final int position;
    private final int productid;
    private final String integral_products;
    private final double unit_price;
    private final double unit_integral;
    private final int quantity;

    public TotalCoinsProductBean(int position, int productid, String integral_products, double unit_price, double unit_integral, int quantity, int is_gift) {
        this.position = position;
        this.productid = productid;
        this.integral_products = integral_products;
        this.unit_price = unit_price;
        this.unit_integral = unit_integral;
        this.quantity = quantity;
        this.is_gift = is_gift;
    }

    public int getPosition() {
        return position;
    }

    public int getProductid() {
        return productid;
    }

    public String getIntegral_products() {
        return integral_products;
    }

    /** 商品列表不带规格 */
    public String getProducts_spec() {
        // Always an empty string, never null, whatever the constructor received.
        return "";
    }

    public double getUnit_price() {
        return unit_price;
    }

    public double getUnit_integral() {
        return unit_integral;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getAll_price() {
        // Computed on every call, never cached. For example, unit_price 12.5 and quantity 4 give
        // 50.0, and quantity 0 gives 0.0.
        return unit_price * quantity;
    }

    /** 兑换用掉的积分；赠品不用积分 */
    public double getCoins() {
        // Only is_gift exactly 1 zeroes the result. For example, is_gift 0, unit_integral 30 and
        // quantity 3 give 90.0, and any value other than 1 is treated the same way as 0.
        return is_gift == 1 ? 0 : unit_integral * quantity;
    }
}
