/*
 * Reply of a Success code and a Result whose ds list holds DsBean rows, each with a chinese_name
 * and a background_name; this reply has no Msg field.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetFollowTrackModeEntity {
    private int Success;
    private ResultBean Result;

    public int getSuccess() {
        return Success;
    }

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {
        private List<DsBean> ds;

        public List<DsBean> getDs() {
            return ds;
        }

        public static class DsBean {
            private String chinese_name;
            private String background_name;

            public String getChinese_name() {
                return chinese_name;
            }

            /**
             * Unlike the other beans here, DsBean can be changed after it is built; these setters
             * overwrite the stored value in place.
             */
            public void setChinese_name(String chinese_name) {
                this.chinese_name = chinese_name;
            }

            public void setBackground_name(String background_name) {
                this.background_name = background_name;
            }
        }
    }
}
