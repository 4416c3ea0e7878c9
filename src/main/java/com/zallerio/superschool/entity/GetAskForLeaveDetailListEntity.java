/*
 * Lists leave records. Each has applicant name, reason, start, end and pass times and an approval
 * flag, plus Success and Msg.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetAskForLeaveDetailListEntity {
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
        private String end_time;
        /**
         * An int flag with the same name as in the detail reply, but no shared type ties the two
         * together.
         */
        private int is_approved;
        private String leave_reason;
        private String name;
        /**
         * A plain string. Nothing here links it to is_approved or parses it.
         */
        private String pass_time;
        private String start_time;

        public String getEnd_time() {
            return end_time;
        }

        public int getIs_approved() {
            return is_approved;
        }

        public String getLeave_reason() {
            return leave_reason;
        }

        public String getName() {
            return name;
        }

        public String getPass_time() {
            return pass_time;
        }

        public String getStart_time() {
            return start_time;
        }
    }
}
