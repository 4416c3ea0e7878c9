/*
 * Reply of a Success code and a Result list of meeting rows, each with an id, invitees, theme, a
 * remark and the write time.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetMeetingListEntity {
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
         * id reads 0 when unset; writetime and the other text fields read null.
         */
        private int id;
        private String invited;
        private String meeting_theme;
        private String remark1;
        private String writetime;

        public int getId() {
            return id;
        }

        public String getInvited() {
            return invited;
        }

        public String getMeeting_theme() {
            return meeting_theme;
        }

        public String getRemark1() {
            return remark1;
        }

        public String getWritetime() {
            return writetime;
        }
    }
}
