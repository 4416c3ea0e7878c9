/*
 * Lists one attendance row per person, each with id, name, department and five counts. The counts
 * are primitive ints, so each starts at 0 and can hold neither a fraction nor null.
 */
package com.zallerio.superschool.entity;

import java.util.List;

/** 考勤汇总:每人一行,当月的出勤天数、迟到早退、缺卡、外勤和请假次数 */
public class GetAttandanceSummaryEntity {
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
         * A string, not an int, unlike the id fields of most other replies here.
         */
        private String userid;
        private String truename;
        private String department_name;
        /**
         * This and the four counts after it read 0 both when never set and when truly zero, and
         * the two cases cannot be told apart.
         */
        private int workingday;
        private int lateleaveearly;
        private int absenteeismday;
        private int outside;
        /**
         * A count of occurrences as an int. It is not checked against workingday.
         */
        private int askforleave;

        public String getUserid() {
            return userid;
        }

        public String getTruename() {
            return truename;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public int getWorkingday() {
            return workingday;
        }

        public int getLateleaveearly() {
            return lateleaveearly;
        }

        public int getAbsenteeismday() {
            return absenteeismday;
        }

        public int getOutside() {
            return outside;
        }

        public int getAskforleave() {
            return askforleave;
        }
    }
}
