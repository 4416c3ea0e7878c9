/*
 * Lists customers by id and name, each with a birthtime string. It has Success but no Msg field.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetBirthdayRemindEntity {
    private int Success;
    private List<ResultBean> Result;

    public int getSuccess() {
        return Success;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean {
        /**
         * A string. Nothing here parses it into a date or checks its format.
         */
        private String birthtime;
        private String customername;
        private int id;

        public String getBirthtime() {
            return birthtime;
        }

        public String getCustomername() {
            return customername;
        }

        public int getId() {
            return id;
        }
    }
}
