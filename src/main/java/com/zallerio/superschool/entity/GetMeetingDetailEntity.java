/*
 * Models one meeting-detail reply: Success, Msg and a single Result with the meeting's id, time,
 * type, inviter, invitees, theme, at_info, address, matter, customer and a remark. Every field
 * except id is a String, the time included, so callers parse it themselves.
 */
package com.zallerio.superschool.entity;

public class GetMeetingDetailEntity {
    private int Success;
    private String Msg;
    private ResultBean Result;

    public int getSuccess() {
        return Success;
    }

    public String getMsg() {
        return Msg;
    }

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {
        /**
         * id is a primitive int, so an unset id reads 0.
         */
        private int id;
        /**
         * meettime is plain text whose format this class does not fix, so a parse that expects one
         * layout fails on another.
         */
        private String meettime;
        private String meeting_type;
        private String inviter;
        private String invited;
        private String meeting_theme;
        private String at_info;
        private String meetaddress;
        private String meetMatter;
        private String meetCus;
        private String remark1;

        public int getId() {
            return id;
        }

        public String getMeettime() {
            return meettime;
        }

        public String getMeeting_type() {
            return meeting_type;
        }

        public String getInviter() {
            return inviter;
        }

        public String getInvited() {
            return invited;
        }

        public String getMeeting_theme() {
            return meeting_theme;
        }

        public String getAt_info() {
            return at_info;
        }

        public String getMeetaddress() {
            return meetaddress;
        }

        public String getMeetMatter() {
            return meetMatter;
        }

        public String getMeetCus() {
            return meetCus;
        }

        public String getRemark1() {
            return remark1;
        }
    }
}
