/*
 * Reply of a Success code and a Result list of recharge rows, each with an id, approval state,
 * remark4, amount, mode and user.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetRechargeManagerEntity {
    private int Success;
    private List<ResultBean> Result;

    public int getSuccess() {
        return Success;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean {
        private int id;
        /**
         * Both ints read 0 when unset; the amount, mode and user stay text, so amounts need
         * parsing before any sum.
         */
        private int is_approved;
        private String remark4;
        private String top_up_amount;
        private String top_up_mode;
        private String top_up_user;

        public int getId() {
            return id;
        }

        public int getIs_approved() {
            return is_approved;
        }

        public String getRemark4() {
            return remark4;
        }

        public String getTop_up_amount() {
            return top_up_amount;
        }

        public String getTop_up_mode() {
            return top_up_mode;
        }

        public String getTop_up_user() {
            return top_up_user;
        }
    }
}
