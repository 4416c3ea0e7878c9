/*
 * Holds one order lookup reply as a tree of plain data objects: message text, an int result code
 * and a list of ResultBean entries. Each entry pairs one OrderMainInfoBean header with a list of
 * OrderSubInfoListBean lines and a pay-state string. No method here computes or checks anything
 * across the tree; callers walk it through the getters and get back exactly what the setters
 * received. Only setOrder_pay_state and setNext_trace_time change their input, turning empty
 * values into ""; every other setter stores its argument as given. Fields never set keep Java
 * defaults: null for objects and lists, 0 for ints and 0.0 for doubles.
 */
package com.zallerio.superschool.entity;

import com.zallerio.superschool.util.StringUtil;

import java.util.List;

/***此接口将所有相关该订单的信息一次性读出***/
public class OrderMainInfoEntity {

    /**
     * Message text carried with the reply; it stays null until setMsg runs.
     */
    private String Msg;
    private int Success;         //返回状态码
    /**
     * Stays null until setResult is called, so a caller checks for null as well as for an empty
     * list before reading element 0. The list is stored by reference, so later changes to the
     * passed list show through getResult.
     */
    private List<ResultBean> Result;

    public int getSuccess() {
        return Success;
    }

    public void setSuccess(int success) {
        // No this. is needed because the parameter success differs from the field Success only by
        // case, and Java names are case-sensitive; the same holds for Msg and Result.
        Success = success;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> result) {
        Result = result;
    }

    /**
     * One element of the Result list, grouping the order header, its line items and the pay state.
     * Nothing links the three except being held in the same object; each is set and read on its
     * own.
     */
    public static class ResultBean {

        /**
         * Null until setOrderMainInfo runs; the header is held by reference, so edits made through
         * either reference are visible in both.
         */
        private OrderMainInfoBean orderMainInfo;
        private List<OrderSubInfoListBean> orderSubInfoList;
        /**
         * Once the setter has run, this never holds a value that StringUtil.isEmpty reports as
         * empty, because such input is replaced with "". Before the first call it is still null.
         */
        private String order_pay_state;

        public String getOrder_pay_state() {
            return order_pay_state;
        }

        public void setOrder_pay_state(String order_pay_state) {
            // Example: setOrder_pay_state("1") stores "1", while any input for which
            // StringUtil.isEmpty returns true is stored as "" instead.
            if (StringUtil.isEmpty(order_pay_state)){
                this.order_pay_state ="";
            }else {
                this.order_pay_state = order_pay_state;
            }

        }

        public OrderMainInfoBean getOrderMainInfo() {
            return orderMainInfo;
        }

        public void setOrderMainInfo(OrderMainInfoBean orderMainInfo) {
            this.orderMainInfo = orderMainInfo;
        }

        public List<OrderSubInfoListBean> getOrderSubInfoList() {
            return orderSubInfoList;
        }

        public void setOrderSubInfoList(List<OrderSubInfoListBean> orderSubInfoList) {
            this.orderSubInfoList = orderSubInfoList;
        }

        /**
         * Order header made of scalar fields only: amounts as double, counts and flags as int.
         * Several values, such as discount_scale, islock and order_purchase_date, are kept as raw
         * strings that this class never parses.
         */
        public static class OrderMainInfoBean {

            private int Integral_all;
            /**
             * An int here but an Object in OrderSubInfoListBean, so the two flags cannot be
             * compared or copied without conversion.
             */
            private int Is_finish;
            private int Use_day;
            /**
             * actual_amount, card_consume_amount, cash_consume_amount, contract_amount and
             * contract_amount_after are separate doubles that no method here keeps in step. Being
             * binary floating point, sums of them can drift; for example, 0.1 + 0.2 evaluates to
             * 0.30000000000000004.
             */
            private double actual_amount;
            private String app_by;
            private double card_consume_amount;
            private double cash_consume_amount;
            private double contract_amount;
            private double contract_amount_after;
            private String discount_scale;
            private String entry_people;
            private int fk_customer;
            private int id;
            /**
             * Declared as Object, so its runtime class is whatever the filling code supplies;
             * callers need an instanceof check before casting.
             */
            private Object is_member_price;
            private int is_remind;
            /**
             * A String here, while OrderSubInfoListBean.islock is an Object, so values cannot be
             * copied between the two without conversion.
             */
            private String islock;
            private String member_level_discount;
            private String order_place;
            /**
             * Stored as given, with no date parsing or format check, so any text, including empty
             * text, is accepted.
             */
            private String order_purchase_date;
            private double privilege_amount;
            private String remark;
            private String remark1;
            private String remark2;
            private String remark3;
            private String remark4;
            private String remark5;
            private String salesman;
            private String salesmanname;
            /**
             * weiapp_by is a double while app_by is a String; despite the similar names they are
             * separate fields with no conversion between them.
             */
            private double weiapp_by;
            /**
             * After any call to setNext_trace_time this is either "" or the given text unchanged;
             * before the first call it is null.
             */
            private String next_trace_time;

            public String getNext_trace_time() {
                return next_trace_time;
            }

            public void setNext_trace_time(String next_trace_time) {
                // The || short-circuits, so equals runs only when StringUtil.isEmpty returned
                // false. Example: the four-letter text "null" and any value that isEmpty flags
                // both end up as "", while "abc" is stored unchanged. The comparison is
                // case-sensitive, so "NULL" is kept as is.
                if (StringUtil.isEmpty(next_trace_time) || next_trace_time.equals("null")) {
                    this.next_trace_time = "";
                }else {
                    this.next_trace_time = next_trace_time;
                }
            }

            public String getSalesmanname() {
                return salesmanname;
            }

            public void setSalesmanname(String salesmanname) {
                this.salesmanname = salesmanname;
            }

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
        }

        /**
         * One order line. Many fields here are typed Object rather than numbers or strings, so
         * their runtime class depends on the code that fills them, and a reader must check it
         * before casting. quantity, syts, fk_main_orderID and unit_price are the only primitive
         * fields and default to 0 or 0.0.
         */
        public static class OrderSubInfoListBean {

            private Object Is_finish;
            private Object actual_amount;
            private Object all_price_after;
            private String buy_product;
            /**
             * An int, the same type as OrderMainInfoBean.id, whereas this bean's own id below is a
             * String.
             */
            private int fk_main_orderID;
            private String id;
            private Object integral;
            private Object is_member_price;
            private Object islock;
            private Object privilege_amount;
            /**
             * An int, so a fractional value such as 1.5 cannot be held; it defaults to 0 when
             * never set.
             */
            private int quantity;
            private String remark1;
            private String remark2;
            private String remark3;
            private String remark4;
            private String remark5;
            private Object sented_quantity;
            private int syts;
            private double unit_price;
            private Object yjbl;
            /**
             * A separate field from sented_quantity with its own accessors; setting one leaves the
             * other unchanged.
             */
            private Object _sented_quantity;

            public Object get_sented_quantity() {
                return _sented_quantity;
            }

            /**
             * The parameter is named sented_quantity, but the method writes _sented_quantity, the
             * field behind get_sented_quantity, not the one behind getSented_quantity.
             */
            public void set_sented_quantity(Object sented_quantity) {
                this._sented_quantity = sented_quantity;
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
    }
}
