/*
 * Carries a Success code, a Msg text and a list of client rows with name, phone, sex, address,
 * discount, photo, member colour and id. Nothing in these classes assigns a field, so each stays 0
 * or null until filled from outside. GetAtCustomerListEntity extends this class, so both replies
 * share one shape.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class ClientListEntity {
    private int Success;
    private String Msg;
    /**
     * getResult returns this list as it is, so it is null, not empty, when never set.
     */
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
        private String company_address;
        private String customer_name;
        /**
         * Kept as a string, so callers must parse it before any arithmetic.
         */
        private String discount;
        private int id;
        /**
         * A plain string that nothing here parses or checks.
         */
        private String member_color;
        private String phone;
        private String photo;
        /**
         * A string, not an enum, so any value is accepted.
         */
        private String sex;

        public String getCompany_address() {
            return company_address;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public String getDiscount() {
            return discount;
        }

        public int getId() {
            return id;
        }

        public String getMember_color() {
            return member_color;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhoto() {
            return photo;
        }

        public String getSex() {
            return sex;
        }
    }
}
