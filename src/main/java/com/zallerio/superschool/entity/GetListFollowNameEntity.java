/*
 * Reply of Success, Msg and a Result list pairing a mainWorkflowid with a mainworkflow_name.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetListFollowNameEntity {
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
         * The id is a String here, not an int, so compare it with equals rather than ==.
         */
        private String mainWorkflowid;
        private String mainworkflow_name;

        public String getMainWorkflowid() {
            return mainWorkflowid;
        }

        public String getMainworkflow_name() {
            return mainworkflow_name;
        }
    }
}
