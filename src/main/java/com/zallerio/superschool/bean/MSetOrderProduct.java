/*
 * Pairs a product id with the quantity actually shipped for one sub-order.
 */
package com.zallerio.superschool.bean;

/**
 * 添加付款信息时一条子订单的实发数量
 */
public class MSetOrderProduct {
    private int quantity;
    /**
     * The product id is a String here, while the order beans use an int buy_product.
     */
    private String productid;

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }
}
