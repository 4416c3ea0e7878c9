/*
 * Holds a success code and a flat list of ResultBean rows with id, module, solutionname and count.
 * There is no Msg field, and Result is null when absent.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetSpecialReminderListDetailEntity {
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
         * count is a String, so using a value such as "3" as a number needs parsing.
         */
        private String count;
        private int id;
        private String module;
        private String solutionname;

        public String getCount() {
            return count;
        }

        public int getId() {
            return id;
        }

        public String getModule() {
            return module;
        }

        public String getSolutionname() {
            return solutionname;
        }
    }
}
