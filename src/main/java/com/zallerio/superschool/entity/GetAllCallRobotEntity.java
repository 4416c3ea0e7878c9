/*
 * Lists call records, each with customer name, level, phone, call time, talk time, a result number
 * and an id, plus Success and Msg. GetCallRobotDetailEntity repeats most of these fields for one
 * record and adds its lines and a recording address.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetAllCallRobotEntity {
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
         * An int whose values this class does not interpret or check.
         */
        private int call_result_number;
        /**
         * calltime and talktime are both strings, so any sorting or duration arithmetic must parse
         * them first.
         */
        private String calltime;
        private String customer_level;
        private String customer_name;
        private int id;
        private String phone;
        private String talktime;

        public int getCall_result_number() {
            return call_result_number;
        }

        public String getCalltime() {
            return calltime;
        }

        public String getCustomer_level() {
            return customer_level;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public int getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public String getTalktime() {
            return talktime;
        }
    }
}
