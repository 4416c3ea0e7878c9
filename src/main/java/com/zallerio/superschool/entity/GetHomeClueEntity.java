/*
 * Reply of a Success code and a Result list of clue rows, each with an int id, a name and a
 * workflowtype string.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetHomeClueEntity {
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
         * id is primitive, so an unset id reads 0.
         */
        private int id;
        private String name;
        private String workflowtype;

        public int getId() {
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
