/*
 * Lists integral exchanges, but each list item wraps one IntegralExchangeBean instead of holding
 * the fields itself. Reaching a value takes two steps, getResult().get(i).getIntegralExchange(),
 * and either step can return null when it was never set.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetAllIntegralExchangeEntity {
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
        /**
         * The only field of each item. It is null until set, so callers must check it before
         * reading its fields.
         */
        private IntegralExchangeBean integralExchange;

        public IntegralExchangeBean getIntegralExchange() {
            return integralExchange;
        }

        public static class IntegralExchangeBean {
            private String addtime;
            private String salesmanName;
            private String adduser;
            /**
             * A double, so a fractional count such as 12.5 is kept as it is.
             */
            private double use_integral;
            /**
             * An int flag whose values this class does not interpret.
             */
            private int is_finish;
            private int id;

            public String getAddtime() {
                return addtime;
            }

            public String getSalesmanName() {
                return salesmanName;
            }

            public String getAdduser() {
                return adduser;
            }

            public double getUse_integral() {
                return use_integral;
            }

            public int getIs_finish() {
                return is_finish;
            }

            public int getId() {
                return id;
            }
        }
    }
}
