/*
 * Carries a reply whose Result is a list of ResultBean entries. Nothing in the shown code assigns
 * any field, so unset ints read 0 and unset references read null.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetUserDepartmentEntity {
    private int Success;
    private List<ResultBean> Result;

    public int getSuccess() {
        return Success;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean {
        private int parentId;
        private String id;
        private String name;
        /**
         * total is kept as text rather than a number, so callers must parse it before doing
         * arithmetic.
         */
        private String total;
        private String sex;
        private int type;

        public int getParentId() {
            return parentId;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTotal() {
            return total;
        }

        public String getSex() {
            return sex;
        }

        public int getType() {
            return type;
        }
    }
}
