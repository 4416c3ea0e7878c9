/*
 * Holds only a Result list of done-work rows, each with an add time, id, name, reason and workflow
 * type; unlike most replies here it has no Success or Msg field.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetDoneWorkEntity {
    private List<ResultBean> Result;

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean {
        private String add_time;
        /**
         * id is the only numeric field and reads 0 when unset.
         */
        private int id;
        private String name;
        private String reason;
        private String workflowtype;

        public String getAdd_time() {
            return add_time;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getReason() {
            return reason;
        }

        public String getWorkflowtype() {
            return workflowtype;
        }
    }
}
