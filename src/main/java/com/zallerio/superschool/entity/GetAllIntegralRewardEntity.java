/*
 * Lists integral rewards, each with id, integral amount, reason, entry person and two remark
 * fields, plus Success and Msg.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetAllIntegralRewardEntity {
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
        private String entry_people;
        private int id;
        /**
         * A double, so an amount such as 0.5 is kept. Its sign is not checked.
         */
        private double integral;
        /**
         * remark1 and remark4 are generic strings with no meaning attached in this class.
         */
        private String remark1;
        private String remark4;
        private String reward_reason;

        public String getEntry_people() {
            return entry_people;
        }

        public int getId() {
            return id;
        }

        public double getIntegral() {
            return integral;
        }

        public String getRemark1() {
            return remark1;
        }

        public String getRemark4() {
            return remark4;
        }

        public String getReward_reason() {
            return reward_reason;
        }
    }
}
