/*
 * Holds a success code and a list of ResultBean entries, each with just chinese_name. There is no
 * Msg field, and Result is null when absent.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetTrackidObjectEntity {
    private int Success;
    private List<ResultBean> Result;

    public int getSuccess() {
        return Success;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean {
        private String chinese_name;

        public String getChinese_name() {
            return chinese_name;
        }
    }
}
