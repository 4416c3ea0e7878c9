/*
 * Models one integral-exchange detail reply: Success, Msg and a Result grouping the customer name,
 * the exchange header, its line items, an audit log and a comfirm flag. The header
 * (IntegralExchangeBean) and the items (IntegralExchangeSubBean) are separate objects whose only
 * link is that they sit in the same Result, so a reader pairs them through this parent. Every
 * class exposes only getters, and nothing shown fills the fields, so they keep 0, 0.0, false or
 * null until set from outside.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetIntegralExchangeDetailEntity {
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
        /**
         * Audit entries each hold a time, a comment and a starter as text; the list is returned as
         * stored and is null when never filled.
         */
        private List<AuditLogListBean> auditLogList;
        private String customerName;
        private IntegralExchangeBean integralExchange;
        private List<IntegralExchangeSubBean> integralExchangeSub;
        /**
         * A primitive boolean, so an absent value reads false; isComfirm keeps the field's
         * spelling behind the is prefix used for booleans.
         */
        private boolean comfirm;

        public List<AuditLogListBean> getAuditLogList() {
            return auditLogList;
        }

        public String getCustomerName() {
            return customerName;
        }

        public IntegralExchangeBean getIntegralExchange() {
            return integralExchange;
        }

        public List<IntegralExchangeSubBean> getIntegralExchangeSub() {
            return integralExchangeSub;
        }

        public boolean isComfirm() {
            return comfirm;
        }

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

        public static class IntegralExchangeSubBean {
            private double all_integral;
            private double all_price;
            private String integral_products;
            /**
             * is_gift is an int, not a boolean; this class gives no meaning to its values, so
             * compare it as a number.
             */
            private int is_gift;
            /**
             * quantity is text, while the prices and integral totals beside it are doubles, so
             * multiplying it by unit_price needs parsing first.
             */
            private String quantity;
            private double unit_price;

            public double getAll_integral() {
                return all_integral;
            }

            public double getAll_price() {
                return all_price;
            }

            public String getIntegral_products() {
                return integral_products;
            }

            public int getIs_gift() {
                return is_gift;
            }

            public String getQuantity() {
                return quantity;
            }

            public double getUnit_price() {
                return unit_price;
            }
        }

        public static class IntegralExchangeBean {
            /**
             * fk_customer is an int, so an unset reference reads 0.
             */
            private int fk_customer;
            private double use_integral;
            private String exchange_date;
            private String exchange_place;
            private String addtime;
            private String salesmanName;
            private String app_by;
            private String adduser;
            private String remark;
            private int is_finish;

            public int getFk_customer() {
                return fk_customer;
            }

            public double getUse_integral() {
                return use_integral;
            }

            public String getExchange_date() {
                return exchange_date;
            }

            public String getExchange_place() {
                return exchange_place;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getSalesmanName() {
                return salesmanName;
            }

            public String getApp_by() {
                return app_by;
            }

            public String getAdduser() {
                return adduser;
            }

            public String getRemark() {
                return remark;
            }

            public int getIs_finish() {
                return is_finish;
            }
        }
    }
}
