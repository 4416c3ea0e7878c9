/*
 * Reply whose Result is a list of name and relationType pairs, both kept as text, next to a
 * Success code and Msg.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetCustomeRelationEntity {
    private int Success;
    private String Msg;
    private List<ResultBean> Result;

    public int getSuccess() {
        return Success;
    }

    public String getMsg() {
        return Msg;
    }

    /**
     * Returns the stored list itself; it is null until filled.
     */
    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean {
        private String name;
        private String relationType;

        public String getName() {
            return name;
        }

        public String getRelationType() {
            return relationType;
        }
    }
}
