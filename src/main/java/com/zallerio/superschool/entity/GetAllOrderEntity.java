/*
 * Lists orders. Each item pairs an order head, OrderMainInfoBean, with its line items and a
 * payment-state string. The line items reuse OrderMainInfoEntity.ResultBean.OrderSubInfoListBean,
 * so a change to that nested class changes what this reply can hold.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetAllOrderEntity {
    private int Success;
    private String Msg;
    private List<ResultBean> Result;

    public int getSuccess() {
        return Success;
    }

    public String getMsg() {
        return Msg;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean {
        private OrderMainInfoBean orderMainInfo;
        /**
         * Typed with OrderMainInfoEntity's line class rather than one of its own. It is null until
         * set.
         */
        private List<OrderMainInfoEntity.ResultBean.OrderSubInfoListBean> orderSubInfoList;
        /**
         * A string kept apart from the head's Is_finish int. Nothing here keeps the two
         * consistent.
         */
        private String order_pay_state;

        public OrderMainInfoBean getOrderMainInfo() {
            return orderMainInfo;
        }

        public List<OrderMainInfoEntity.ResultBean.OrderSubInfoListBean> getOrderSubInfoList() {
            return orderSubInfoList;
        }

        public String getOrder_pay_state() {
            return order_pay_state;
        }

        public static class OrderMainInfoBean {
            private int id;
            /**
             * Capitalised unlike its neighbours, but the getter is still getIs_finish, so callers
             * see no difference.
             */
            private int Is_finish;
            private String remark4;
            private String order_purchase_date;
            /**
             * A double, so sums built from it can carry binary rounding. For example, 0.1 + 0.2
             * gives 0.30000000000000004.
             */
            private double actual_amount;
            private String next_trace_time;

            public int getId() {
                return id;
            }

            public int getIs_finish() {
                return Is_finish;
            }

            public String getRemark4() {
                return remark4;
            }

            public String getOrder_purchase_date() {
                return order_purchase_date;
            }

            public double getActual_amount() {
                return actual_amount;
            }

            public String getNext_trace_time() {
                return next_trace_time;
            }
        }
    }
}
