/*
 * Holds one order row for a list: an id, time and amount text, a finish flag, a time limit, a
 * purchase date and a list of sub-order items typed from OrderMainInfoEntity. setOrderCheck is the
 * only method that does more than store or return its value.
 */
package com.zallerio.superschool.bean;

import com.zallerio.superschool.entity.OrderMainInfoEntity;
import com.zallerio.superschool.util.StringUtil;

import java.util.List;

public class OrderListBean {


    public String getOrderCheck() {
        return orderCheck;
    }

    public void setOrderCheck(String orderCheck) {
        // Any input that StringUtil.isEmpty reports as empty is stored as "", and anything else is
        // stored unchanged. Since orderCheck is a public field, writing it directly skips this
        // step.
        if (StringUtil.isEmpty(orderCheck)) {
            this.orderCheck = "";
        } else {
            this.orderCheck = orderCheck;
        }
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    /**
     * The fields are public, so the getters and setters are not the only way in.
     */
    public String orderCheck;
    public int id;
    public String add_time;
    public String actual_amount;
    /**
     * isFinish is an int and reads 0 until it is set.
     */
    public int isFinish;

    public String limitTime;
    public String order_purchase_date;
    /**
     * setProductList stores the list reference it is given, so later changes made through that
     * reference show up in getProductList.
     */
    public List<OrderMainInfoEntity.ResultBean.OrderSubInfoListBean> productList;

    public String getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(String limitTime) {
        this.limitTime = limitTime;
    }

    public List<OrderMainInfoEntity.ResultBean.OrderSubInfoListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<OrderMainInfoEntity.ResultBean.OrderSubInfoListBean> productList) {
        this.productList = productList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getOrder_purchase_date() {
        return order_purchase_date;
    }

    public void setOrder_purchase_date(String order_purchase_date) {
        this.order_purchase_date = order_purchase_date;
    }

    public String getActual_amount() {
        return actual_amount;
    }

    public void setActual_amount(String actual_amount) {
        this.actual_amount = actual_amount;
    }

}
