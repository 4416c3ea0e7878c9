/*
 * Lists versions: each ResultBean carries version, release_date and remark1 as strings. Result is
 * null when absent, so callers must check it before iterating.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetSystemVersionListEntity {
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
        private String release_date;
        private String remark1;
        /**
         * version is a String, so comparing plain strings puts "10" before "9"; numeric ordering
         * needs parsing.
         */
        private String version;

        public String getRelease_date() {
            return release_date;
        }

        public String getRemark1() {
            return remark1;
        }

        public String getVersion() {
            return version;
        }
    }
}
