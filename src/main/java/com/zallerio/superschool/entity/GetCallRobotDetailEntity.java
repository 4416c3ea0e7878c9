/*
 * Holds one call record: the same customer and timing fields as a GetAllCallRobotEntity row,
 * without the id and result number, plus a recordurl string and the call's lines as
 * CallRecordsItem entries. Each line carries a msg text and an isuser int.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetCallRobotDetailEntity {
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
         * Null until set, so callers must check it before iterating. Its order is the order in
         * which it was stored.
         */
        private List<CallRecordsItem> callRecordsItems;
        private String calltime;
        private String customer_level;
        private String customer_name;
        private String phone;
        /**
         * Returned as stored. Nothing here checks that it is a valid address.
         */
        private String recordurl;
        private String talktime;

        public List<CallRecordsItem> getCallRecordsItems() {
            return callRecordsItems;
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

        public String getPhone() {
            return phone;
        }

        public String getRecordurl() {
            return recordurl;
        }

        public String getTalktime() {
            return talktime;
        }

        public static class CallRecordsItem {
            /**
             * An int, not a boolean, and this class attaches no meaning to its values.
             */
            private int isuser;
            private String msg;

            public int getIsuser() {
                return isuser;
            }

            public String getMsg() {
                return msg;
            }
        }
    }
}
