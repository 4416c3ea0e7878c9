/*
 * Describes a detail reply: Success and Msg, plus a ResultBean grouping an audit log list, a list
 * of LstBean records and the comfirm boolean. Each AuditLogListBean gives a time, comments and
 * start_by. Each LstBean gives times, an is_approved int, a reason, a name and text fields.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetWorkOvertimeDetailEntity {
    private int Success;
    private String Msg;
    private ResultBean Result;

    public int getSuccess() {
        return Success;
    }

    public String getMsg() {
        return Msg;
    }

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {
        /**
         * Both lists are returned as the references stored here, and read null rather than empty
         * when never assigned.
         */
        private List<AuditLogListBean> auditLogList;
        private List<LstBean> lst;
        /**
         * comfirm is a primitive boolean, so an unset value reads false, never null.
         */
        private boolean comfirm;

        public List<AuditLogListBean> getAuditLogList() {
            return auditLogList;
        }

        public List<LstBean> getLst() {
            return lst;
        }

        public boolean isComfirm() {
            return comfirm;
        }

        public static class AuditLogListBean {
            private String app_time;
            private String comments;
            private String start_by;

            public String getApp_time() {
                return app_time;
            }

            public String getComments() {
                return comments;
            }

            public String getStart_by() {
                return start_by;
            }
        }

        public static class LstBean {
            private String add_time;
            private String end_time;
            /**
             * is_approved is an int whose values this class does not interpret, so callers decide
             * what each number means.
             */
            private int is_approved;
            private String leave_reason;
            private String name;
            private String remark5;
            private String start_time;
            /**
             * time_type stays a string rather than a fixed set of constants, so any value in the
             * reply is accepted as is.
             */
            private String time_type;

            public String getAdd_time() {
                return add_time;
            }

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

            public String getRemark5() {
                return remark5;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getTime_type() {
                return time_type;
            }
        }
    }
}
