/*
 * Models one recharge detail reply: Success, Msg and a Result grouping the customer name, a
 * customerTopUpRecord, an audit log and a comfirm flag. The record and the log are separate
 * objects whose only tie is that they share this Result. Nothing shown assigns a field, so every
 * value keeps 0, false or null until filled from outside.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetRechargeManagerDetailEntity {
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
         * Each audit entry holds app_time, comments and start_by as text; the list comes back as
         * stored and may be null.
         */
        private List<AuditLogListBean> auditLogList;
        private String customerName;
        private CustomerTopUpRecordBean customerTopUpRecord;
        /**
         * A primitive boolean, so an absent value reads false.
         */
        private boolean comfirm;

        public List<AuditLogListBean> getAuditLogList() {
            return auditLogList;
        }

        public String getCustomerName() {
            return customerName;
        }

        public CustomerTopUpRecordBean getCustomerTopUpRecord() {
            return customerTopUpRecord;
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

        public static class CustomerTopUpRecordBean {
            private String remark2;
            /**
             * top_up_amount is text, unlike the double amounts in the integral exchange entities,
             * so arithmetic needs parsing.
             */
            private String top_up_amount;
            private String top_up_mode;
            private String remark4;
            private String top_up_user;
            private String remark;
            /**
             * is_approved is an int whose values this class does not interpret; it reads 0 when
             * unset.
             */
            private int is_approved;

            public String getRemark2() {
                return remark2;
            }

            public String getTop_up_amount() {
                return top_up_amount;
            }

            public String getTop_up_mode() {
                return top_up_mode;
            }

            public String getRemark4() {
                return remark4;
            }

            public String getTop_up_user() {
                return top_up_user;
            }

            public String getRemark() {
                return remark;
            }

            public int getIs_approved() {
                return is_approved;
            }
        }
    }
}
