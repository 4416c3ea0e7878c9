/*
 * Reply of a Success code and a Result list; each entry wraps one IntegralExchangeBean with the
 * add time and user, id, finish state, salesman name and used integral. A reader goes two levels
 * down, first the entry and then getIntegralExchange, and must check both for null.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetIntegralExchangeEntity {
    private int Success;
    private List<ResultBean> Result;

    public int getSuccess() {
        return Success;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean {
        private IntegralExchangeBean integralExchange;

        public IntegralExchangeBean getIntegralExchange() {
            return integralExchange;
        }

        public static class IntegralExchangeBean {
            private String addtime;
            private String adduser;
            private int id;
            /**
             * is_finish is an int whose values this class does not map; like id, it reads 0 when
             * unset.
             */
            private int is_finish;
            private String salesmanName;
            private double use_integral;

            public String getAddtime() {
                return addtime;
            }

            public String getAdduser() {
                return adduser;
            }

            public int getId() {
                return id;
            }

            public int getIs_finish() {
                return is_finish;
            }

            public String getSalesmanName() {
                return salesmanName;
            }

            public double getUse_integral() {
                return use_integral;
            }
        }
    }
}
