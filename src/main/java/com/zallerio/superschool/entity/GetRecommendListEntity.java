/*
 * Wraps a status code, a message and a list of ResultBean rows. Result stays null rather than
 * empty when it was never set, so callers that iterate it must check for null first. Each row
 * holds addtime, adduser, businessname, state and a numeric id.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetRecommendListEntity {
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
        private String addtime;
        private String adduser;
        private String businessname;
        /**
         * id is the only numeric field, and it reads 0 when no value was set.
         */
        private int id;
        private String state;

        public String getAddtime() {
            return addtime;
        }

        public String getAdduser() {
            return adduser;
        }

        public String getBusinessname() {
            return businessname;
        }

        public int getId() {
            return id;
        }

        public String getState() {
            return state;
        }
    }
}
