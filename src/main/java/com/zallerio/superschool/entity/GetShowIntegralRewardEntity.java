/*
 * Models an integral reward view: a status code, a message and a ResultBean that combines an audit
 * log list, a customer name, one IntegralRewardBean and a confirm flag. The reward bean holds a
 * customer id, a double integral amount, and strings for the entry person, reward reason and
 * remarks. Nested values are returned as the stored references and are null when absent.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetShowIntegralRewardEntity {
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
        private List<AuditLogListBean> auditLogList;
        private String customerName;
        private IntegralRewardBean integralReward;
        /**
         * The field is spelled confirm here, unlike comfirm in the detail entities, so code that
         * reads both must call isConfirm on this one.
         */
        private boolean confirm;

        public List<AuditLogListBean> getAuditLogList() {
            return auditLogList;
        }

        public String getCustomerName() {
            return customerName;
        }

        public IntegralRewardBean getIntegralReward() {
            return integralReward;
        }

        public boolean isConfirm() {
            return confirm;
        }

        /**
         * Each entry keeps app_time, comments and start_by as unparsed strings.
         */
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

        public static class IntegralRewardBean {
            /**
             * fk_customerID is a primitive int and reads 0 when missing.
             */
            private int fk_customerID;
            /**
             * integral is a double, so fractions such as 2.5 survive, but binary rounding applies:
             * adding 0.1 and 0.2 yields 0.30000000000000004.
             */
            private double integral;
            private String remark1;
            private String entry_people;
            private String reward_reason;
            private String remark4;

            public int getFk_customerID() {
                return fk_customerID;
            }

            public double getIntegral() {
                return integral;
            }

            public String getRemark1() {
                return remark1;
            }

            public String getEntry_people() {
                return entry_people;
            }

            public String getReward_reason() {
                return reward_reason;
            }

            public String getRemark4() {
                return remark4;
            }
        }
    }
}
