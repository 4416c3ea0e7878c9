/*
 * Reply of a Success code and a Result list of order rows. Each row carries the add time, card and
 * cash amounts, pay state, payment amount, a remark, the to-account time and a nested
 * subProducrtLsit of product name and quantity pairs.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetOrderChecckListEntity {
    private int Success;
    private List<ResultBean> Result;

    public int getSuccess() {
        return Success;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean {
        private String add_time;
        /**
         * The amounts are Strings, so summing card and cash needs Double.parseDouble on each,
         * which throws on null or non-numeric text.
         */
        private String card_consume_amount;
        private String cash_consume_amount;
        private String order_pay_state;
        private String payment_amount;
        private String remark1;
        /**
         * The nested list is returned as stored and may be null, so check it before iterating over
         * a row's products.
         */
        private List<SubProducrtLsitBean> subProducrtLsit;
        private String to_account_time;

        public String getAdd_time() {
            return add_time;
        }

        public String getCard_consume_amount() {
            return card_consume_amount;
        }

        public String getCash_consume_amount() {
            return cash_consume_amount;
        }

        public String getOrder_pay_state() {
            return order_pay_state;
        }

        public String getPayment_amount() {
            return payment_amount;
        }

        public String getRemark1() {
            return remark1;
        }

        public List<SubProducrtLsitBean> getSubProducrtLsit() {
            return subProducrtLsit;
        }

        public String getTo_account_time() {
            return to_account_time;
        }

        public static class SubProducrtLsitBean {
            private String product_name;
            private String real_quantity;

            public String getProduct_name() {
                return product_name;
            }

            public String getReal_quantity() {
                return real_quantity;
            }
        }
    }
}
