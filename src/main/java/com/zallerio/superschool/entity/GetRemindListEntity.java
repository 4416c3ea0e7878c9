/*
 * Holds a success code and a list of ResultBean items, each with id, name and workflowtype as
 * strings. There is no Msg field here, and Result is null when absent.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetRemindListEntity {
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
         * id is a String here, unlike the int ids in the other list entities.
         */
        private String id;
        private String name;
        private String workflowtype;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getWorkflowtype() {
            return workflowtype;
        }
    }
}
