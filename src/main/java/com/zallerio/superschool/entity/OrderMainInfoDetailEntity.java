/*
 * Models an order detail reply. The outer object gives Success, Msg and one ResultBean. That
 * ResultBean joins the audit log, card and cash consumption figures as strings, an
 * OrderMainInfoBean with order-wide amounts, people and dates, a list of OrderSubInfoBean line
 * items, and a confirm boolean. Only orderRealQuantityInfo_real_quantity has a setter, so it is
 * the one value a caller can change after the reply is read.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class OrderMainInfoDetailEntity {
    private int Success;
    private String Msg;
    private ResultBean Result;

    public int getSuccess() {
        return Success;
    }

    public String getMsg() {
        return Msg;
    }

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {
        private List<AuditLogListBean> auditLogList;
        /**
         * card_consume_amount and cash_consume_amount appear twice: as strings here and as doubles
         * in OrderMainInfoBean. Nothing ties the two copies together, so they can disagree, and
         * callers must choose which one to show.
         */
        private String card_consume_amount;
        private String card_consume_flow;
        private String cash_consume_amount;
        private String cash_consume_flow;
        private OrderMainInfoBean orderMainInfo;
        private List<OrderSubInfoBean> orderSubInfo;
        private String weiapp_by;
        /**
         * confirm is a primitive boolean that reads false when unset. GetWorkOvertimeDetailEntity
         * keeps a similar flag under the name comfirm, so the two getters differ: isConfirm here,
         * isComfirm there.
         */
        private boolean confirm;

        public List<AuditLogListBean> getAuditLogList() {
            return auditLogList;
        }

        public String getCard_consume_amount() {
            return card_consume_amount;
        }

        public String getCard_consume_flow() {
            return card_consume_flow;
        }

        public String getCash_consume_amount() {
            return cash_consume_amount;
        }

        public String getCash_consume_flow() {
            return cash_consume_flow;
        }

        public OrderMainInfoBean getOrderMainInfo() {
            return orderMainInfo;
        }

        public List<OrderSubInfoBean> getOrderSubInfo() {
            return orderSubInfo;
        }

        public String getWeiapp_by() {
            return weiapp_by;
        }

        public boolean isConfirm() {
            return confirm;
        }

        /**
         * This class repeats the three fields of the AuditLogListBean in
         * GetWorkOvertimeDetailEntity but is a separate type. An instance of one cannot be passed
         * where the other is expected.
         */
        public static class AuditLogListBean {
            private String app_time;
            private String comments;
            private String start_by;

            public String getApp_time() {
                return app_time;
            }

            public String getComments() {
                return comments;
            }

            public String getStart_by() {
                return start_by;
            }
        }

        public static class OrderSubInfoBean {
            /**
             * Quantities are split across types: the deposits, quantity and sented quantity values
             * are strings, while the real quantity is an int. Mixing them in arithmetic therefore
             * needs parsing first.
             */
            private String orderRealQuantityInfo_deposits_quantity;
            private int orderRealQuantityInfo_real_quantity;
            private String orderSubInfo_Buy_product;
            private String orderSubInfo_Id;
            private String orderSubInfo_Remark1;
            private String orderSubInfo_Remark3;
            private String orderSubInfo_Remark4;
            /**
             * Line money values are doubles, so sums can pick up binary rounding; for example, 0.1
             * + 0.2 gives 0.30000000000000004. Round before displaying them.
             */
            private double orderSubInfo_actual_amount;
            private double orderSubInfo_all_price_after;
            private double orderSubInfo_integral;
            /**
             * orderSubInfo_is_member_price is a string rather than a boolean, so its values are
             * compared as text.
             */
            private String orderSubInfo_is_member_price;
            private double orderSubInfo_privilege_amount;
            private String orderSubInfo_quantity;
            private String orderSubInfo_sented_quantity;
            private double orderSubInfo_unit_price;

            public String getOrderRealQuantityInfo_deposits_quantity() {
                return orderRealQuantityInfo_deposits_quantity;
            }

            public int getOrderRealQuantityInfo_real_quantity() {
                return orderRealQuantityInfo_real_quantity;
            }

            /**
             * This is the only setter in the reply, and it overwrites the line's real quantity in
             * place. Because getOrderSubInfo returns the stored list, the change is seen by every
             * holder of this reply object.
             */
            public void setOrderRealQuantityInfo_real_quantity(int orderRealQuantityInfo_real_quantity) {
                this.orderRealQuantityInfo_real_quantity = orderRealQuantityInfo_real_quantity;
            }

            public String getOrderSubInfo_Buy_product() {
                return orderSubInfo_Buy_product;
            }

            public String getOrderSubInfo_Id() {
                return orderSubInfo_Id;
            }

            public String getOrderSubInfo_Remark1() {
                return orderSubInfo_Remark1;
            }

            public String getOrderSubInfo_Remark3() {
                return orderSubInfo_Remark3;
            }

            public String getOrderSubInfo_Remark4() {
                return orderSubInfo_Remark4;
            }

            public double getOrderSubInfo_actual_amount() {
                return orderSubInfo_actual_amount;
            }

            public double getOrderSubInfo_all_price_after() {
                return orderSubInfo_all_price_after;
            }

            public double getOrderSubInfo_integral() {
                return orderSubInfo_integral;
            }

            public String getOrderSubInfo_is_member_price() {
                return orderSubInfo_is_member_price;
            }

            public double getOrderSubInfo_privilege_amount() {
                return orderSubInfo_privilege_amount;
            }

            public String getOrderSubInfo_quantity() {
                return orderSubInfo_quantity;
            }

            public String getOrderSubInfo_sented_quantity() {
                return orderSubInfo_sented_quantity;
            }

            public double getOrderSubInfo_unit_price() {
                return orderSubInfo_unit_price;
            }
        }

        public static class OrderMainInfoBean {
            /**
             * Is_finish is an int with no meaning assigned here. Integral_all is also an int,
             * while the per-line integral is a double.
             */
            private int Is_finish;
            private String remark2;
            private String order_purchase_date;
            private String remark4;
            private String order_place;
            /**
             * contract_amount, contract_amount_after, actual_amount and privilege_amount are
             * doubles read as given. No relation between them, such as an after amount equal to
             * the contract amount minus privilege, is computed or checked here.
             */
            private double contract_amount;
            private double contract_amount_after;
            private double actual_amount;
            private String salesmanname;
            private int Integral_all;
            /**
             * member_level_discount and discount_scale stay strings, so a discount must be parsed
             * before it is applied to an amount.
             */
            private String member_level_discount;
            private String discount_scale;
            private double privilege_amount;
            private String app_by;
            private String entry_people;
            /**
             * remind_time, next_trace_time and order_purchase_date are unparsed strings whose
             * format is whatever the reply carries.
             */
            private String remind_time;
            private String remark;
            private double card_consume_amount;
            private double cash_consume_amount;
            private String next_trace_time;

            public int getIs_finish() {
                return Is_finish;
            }

            public String getRemark2() {
                return remark2;
            }

            public String getOrder_purchase_date() {
                return order_purchase_date;
            }

            public String getRemark4() {
                return remark4;
            }

            public String getOrder_place() {
                return order_place;
            }

            public double getContract_amount() {
                return contract_amount;
            }

            public double getContract_amount_after() {
                return contract_amount_after;
            }

            public double getActual_amount() {
                return actual_amount;
            }

            public String getSalesmanname() {
                return salesmanname;
            }

            public int getIntegral_all() {
                return Integral_all;
            }

            public String getMember_level_discount() {
                return member_level_discount;
            }

            public String getDiscount_scale() {
                return discount_scale;
            }

            public double getPrivilege_amount() {
                return privilege_amount;
            }

            public String getApp_by() {
                return app_by;
            }

            public String getEntry_people() {
                return entry_people;
            }

            public String getRemind_time() {
                return remind_time;
            }

            public String getRemark() {
                return remark;
            }

            public double getCard_consume_amount() {
                return card_consume_amount;
            }

            public double getCash_consume_amount() {
                return cash_consume_amount;
            }

            public String getNext_trace_time() {
                return next_trace_time;
            }
        }
    }
}
