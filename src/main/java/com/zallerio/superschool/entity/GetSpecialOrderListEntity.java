/*
 * Wraps an order list in three layers: Result holds list, list holds ds, and ds holds DsBean rows.
 * Reaching a row takes getResult(), then getList(), then getDs(), and any step may be null when
 * its value was absent. Each row carries id, is_finish, actual_amount, order_purchase_date,
 * next_trace_time and remark4.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetSpecialOrderListEntity {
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
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {
            private List<DsBean> ds;

            public List<DsBean> getDs() {
                return ds;
            }

            public static class DsBean {
                /**
                 * actual_amount is a String, not a number, so a value such as "12.50" must be
                 * parsed before any arithmetic.
                 */
                private String actual_amount;
                private int id;
                /**
                 * is_finish is a primitive int and reads 0 when unset.
                 */
                private int is_finish;
                private String next_trace_time;
                private String order_purchase_date;
                private String remark4;

                public String getActual_amount() {
                    return actual_amount;
                }

                public int getId() {
                    return id;
                }

                public int getIs_finish() {
                    return is_finish;
                }

                public String getNext_trace_time() {
                    return next_trace_time;
                }

                public String getOrder_purchase_date() {
                    return order_purchase_date;
                }

                public String getRemark4() {
                    return remark4;
                }
            }
        }
    }
}
