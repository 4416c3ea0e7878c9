/*
 * Holds the full detail of one tracking record as plain data objects. The outer class carries an
 * int Success, a String Msg and a single ResultBean. That ResultBean holds the record's own
 * fields, a list of TrackidCommentListBean entries and a list of image Strings. No method
 * computes, converts or validates anything: every getter returns the stored field, and every
 * setter replaces it with the reference it is given, so lists are shared with the caller rather
 * than copied. Fields that are never set keep Java defaults, which are 0 for ints and null for
 * Strings and lists.
 */
package com.zallerio.superschool.entity;

import java.util.List;

/**
 * Unlike TrackidRecordEntity, whose Result is a list, Result here is one ResultBean. A caller
 * reading an unpopulated instance gets null from getResult() and must check it before reading any
 * record field.
 */
public class TrackidRecordDetailEntity {

    /**
     * Success is an int, not a boolean, so an instance that was never populated reads 0, which
     * cannot be told apart from an explicit 0.
     */
    private int Success;
    private String Msg;
    private ResultBean Result;

    public int getSuccess() {
        return Success;
    }

    /**
     * The parameter has the same name as the field, so this. is required. Without it, the
     * assignment would write the parameter to itself and leave the field unchanged; every setter
     * in this file follows the same pattern.
     */
    public void setSuccess(int Success) {
        this.Success = Success;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * ResultBean is a static nested class, so it can be created on its own with new
     * TrackidRecordDetailEntity.ResultBean() without an outer instance.
     */
    public static class ResultBean {

        private int id;
        /**
         * Dates and times such as entry_date, next_trace_time, remind_time and track_date are kept
         * as raw Strings. No format is enforced here, so any code that compares or schedules by
         * them must parse them itself.
         */
        private String entry_date;
        private String track_mode;
        private String entry_people;
        private String track_people;
        private String trace_content;
        private String trace_object;
        private String feedback_comment;
        private String competent_comment;
        private String next_trace_time;
        private String remind_time;
        /**
         * fk_customerID is a primitive int, so an absent value reads 0 rather than null.
         */
        private int fk_customerID;
        /**
         * All five remark fields are Strings here, whereas TrackidRecordEntity.ResultBean types
         * remark2 to remark5 as Object.
         */
        private String remark1;
        private String remark2;
        private String remark3;
        private String remark4;
        private String remark5;
        private String track_date;
        private String customertype;
        private String disease_status;
        private String track_state;
        /**
         * is_remind is held as an int, and nothing in this class limits it to particular values.
         */
        private int is_remind;
        /**
         * The field name starts with a capital letter while its accessors are
         * getTrackidCommentList and setTrackidCommentList. The list is null until set and is
         * stored by reference.
         */
        private List<TrackidCommentListBean> TrackidCommentList;
        private List<String> imgList;

        /**
         * Returns the same list object that was last set, so changes made through it are visible
         * to every holder of this ResultBean.
         */
        public List<String> getImgList() {
            return imgList;
        }

        public void setImgList(List<String> imgList) {
            this.imgList = imgList;
        }

        public String getCustomertype() {
            return customertype;
        }

        public void setCustomertype(String customertype) {
            this.customertype = customertype;
        }

        public String getDisease_status() {
            return disease_status;
        }

        public void setDisease_status(String disease_status) {
            this.disease_status = disease_status;
        }

        public String getTrack_state() {
            return track_state;
        }

        public void setTrack_state(String track_state) {
            this.track_state = track_state;
        }

        public int getIs_remind() {
            return is_remind;
        }

        public void setIs_remind(int is_remind) {
            this.is_remind = is_remind;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getEntry_date() {
            return entry_date;
        }

        public void setEntry_date(String entry_date) {
            this.entry_date = entry_date;
        }

        public String getTrack_mode() {
            return track_mode;
        }

        public void setTrack_mode(String track_mode) {
            this.track_mode = track_mode;
        }

        public String getEntry_people() {
            return entry_people;
        }

        public void setEntry_people(String entry_people) {
            this.entry_people = entry_people;
        }

        public String getTrack_people() {
            return track_people;
        }

        public void setTrack_people(String track_people) {
            this.track_people = track_people;
        }

        public String getTrace_content() {
            return trace_content;
        }

        public void setTrace_content(String trace_content) {
            this.trace_content = trace_content;
        }

        public String getTrace_object() {
            return trace_object;
        }

        public void setTrace_object(String trace_object) {
            this.trace_object = trace_object;
        }

        public String getFeedback_comment() {
            return feedback_comment;
        }

        public void setFeedback_comment(String feedback_comment) {
            this.feedback_comment = feedback_comment;
        }

        public String getCompetent_comment() {
            return competent_comment;
        }

        public void setCompetent_comment(String competent_comment) {
            this.competent_comment = competent_comment;
        }

        public String getNext_trace_time() {
            return next_trace_time;
        }

        public void setNext_trace_time(String next_trace_time) {
            this.next_trace_time = next_trace_time;
        }

        public String getRemind_time() {
            return remind_time;
        }

        public void setRemind_time(String remind_time) {
            this.remind_time = remind_time;
        }

        public int getFk_customerID() {
            return fk_customerID;
        }

        public void setFk_customerID(int fk_customerID) {
            this.fk_customerID = fk_customerID;
        }

        public String getRemark1() {
            return remark1;
        }

        public void setRemark1(String remark1) {
            this.remark1 = remark1;
        }

        public String getRemark2() {
            return remark2;
        }

        public void setRemark2(String remark2) {
            this.remark2 = remark2;
        }

        public String getRemark3() {
            return remark3;
        }

        public void setRemark3(String remark3) {
            this.remark3 = remark3;
        }

        public String getRemark4() {
            return remark4;
        }

        public void setRemark4(String remark4) {
            this.remark4 = remark4;
        }

        public String getRemark5() {
            return remark5;
        }

        public void setRemark5(String remark5) {
            this.remark5 = remark5;
        }

        public String getTrack_date() {
            return track_date;
        }

        public void setTrack_date(String track_date) {
            this.track_date = track_date;
        }

        public List<TrackidCommentListBean> getTrackidCommentList() {
            return TrackidCommentList;
        }

        public void setTrackidCommentList(List<TrackidCommentListBean> TrackidCommentList) {
            this.TrackidCommentList = TrackidCommentList;
        }

        /**
         * Each TrackidCommentListBean is a flat entry with no nested list, so the comments under a
         * record form a single level.
         */
        public static class TrackidCommentListBean {

            private int id;
            /**
             * No code here checks tk_id against the id of the enclosing ResultBean; keeping the
             * two consistent is left to whoever fills these objects.
             */
            private int tk_id;
            private String addtime;
            private String adduser;
            /**
             * Is_comment is an int rather than a boolean, so any int value is stored unchanged.
             */
            private int Is_comment;
            private String Comment;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getTk_id() {
                return tk_id;
            }

            public void setTk_id(int tk_id) {
                this.tk_id = tk_id;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getAdduser() {
                return adduser;
            }

            public void setAdduser(String adduser) {
                this.adduser = adduser;
            }

            public int getIs_comment() {
                return Is_comment;
            }

            public void setIs_comment(int Is_comment) {
                this.Is_comment = Is_comment;
            }

            public String getComment() {
                return Comment;
            }

            public void setComment(String Comment) {
                this.Comment = Comment;
            }
        }
    }
}
