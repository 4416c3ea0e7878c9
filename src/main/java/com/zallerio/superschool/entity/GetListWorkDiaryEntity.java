/*
 * Reply of Success, Msg and a Result list of diary rows, each with the adder's name, add time, id,
 * a remark2 string and the work content.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetListWorkDiaryEntity {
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
        private String addname;
        private String addtime;
        /**
         * id is the only numeric field and reads 0 when unset; the time is text, so ordering rows
         * by time needs parsing.
         */
        private int id;
        private String remark2;
        private String work_content;

        public String getAddname() {
            return addname;
        }

        public String getAddtime() {
            return addtime;
        }

        public int getId() {
            return id;
        }

        public String getRemark2() {
            return remark2;
        }

        public String getWork_content() {
            return work_content;
        }
    }
}
