/*
 * Holds one product row of an order: a String id, product text, an int quantity, a double
 * unit_price, an int fk_main_orderID, five remark Strings, an int syts and ten Object-typed
 * fields. All fields are private and reached only through plain getters and setters. The Object
 * fields can hold any runtime type, so readers must check them with instanceof before casting.
 */
package com.zallerio.superschool.bean;

public class OrderListProductDetailBean {

    /**
     * id is a String, whereas fk_main_orderID is an int, so comparing one with the other needs a
     * conversion.
     */
    private String id;
    private String buy_product;
    /**
     * quantity times unit_price yields a double with binary rounding; for example, 3 * 19.9 gives
     * 59.699999999999996 rather than 59.7.
     */
    private int quantity;
    private double unit_price;
    private int fk_main_orderID;
    private String remark1;
    private String remark2;
    private String remark3;
    private String remark4;
    private String remark5;
    /**
     * syts is an int and reads 0 until set.
     */
    private int syts;

    /**
     * privilege_amount and actual_amount are Objects here, although OrderListDetailBean holds
     * fields of the same names as doubles. Cast them only after checking their runtime type, or
     * the cast throws ClassCastException.
     */
    private Object privilege_amount;
    private Object yjbl;
    /**
     * _sented_quantity and sented_quantity are separate fields with separate accessors,
     * get_sented_quantity and getSented_quantity, so setting one leaves the other unchanged.
     */
    private Object _sented_quantity;
    private Object actual_amount;
    private Object integral;
    private Object is_member_price;
    /**
     * Is_finish is an Object here, while OrderListDetailBean stores its Is_finish as an int.
     */
    private Object Is_finish;
    private Object sented_quantity;
    private Object all_price_after;
    private Object islock;

    public Object get_sented_quantity() {
        return _sented_quantity;
    }

    public void set_sented_quantity(Object _sented_quantity) {
        this._sented_quantity = _sented_quantity;
    }

    public Object getYjbl() {
        return yjbl;
    }

    public void setYjbl(Object yjbl) {
        this.yjbl = yjbl;
    }

    public int getSyts() {
        return syts;
    }

    public void setSyts(int syts) {
        this.syts = syts;
    }

    public Object getPrivilege_amount() {
        return privilege_amount;
    }

    public void setPrivilege_amount(Object privilege_amount) {
        this.privilege_amount = privilege_amount;
    }

    public Object getAll_price_after() {
        return all_price_after;
    }

    public void setAll_price_after(Object all_price_after) {
        this.all_price_after = all_price_after;
    }

    public Object getActual_amount() {
        return actual_amount;
    }

    public void setActual_amount(Object actual_amount) {
        this.actual_amount = actual_amount;
    }

    public Object getSented_quantity() {
        return sented_quantity;
    }

    public void setSented_quantity(Object sented_quantity) {
        this.sented_quantity = sented_quantity;
    }

    public Object getIntegral() {
        return integral;
    }

    public void setIntegral(Object integral) {
        this.integral = integral;
    }

    public Object getIs_member_price() {
        return is_member_price;
    }

    public void setIs_member_price(Object is_member_price) {
        this.is_member_price = is_member_price;
    }

    public Object getIslock() {
        return islock;
    }

    public void setIslock(Object islock) {
        this.islock = islock;
    }

    public Object getIs_finish() {
        return Is_finish;
    }

    public void setIs_finish(Object is_finish) {
        // Assigning without this. works because the lowercase parameter differs from the uppercase
        // field.
        Is_finish = is_finish;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBuy_product() {
        return buy_product;
    }

    public void setBuy_product(String buy_product) {
        this.buy_product = buy_product;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(double unit_price) {
        this.unit_price = unit_price;
    }

    public int getFk_main_orderID() {
        return fk_main_orderID;
    }

    /**
     * setFk_main_orderID stores the int as given; nothing checks that it matches the id of any
     * order.
     */
    public void setFk_main_orderID(int fk_main_orderID) {
        this.fk_main_orderID = fk_main_orderID;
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
}
