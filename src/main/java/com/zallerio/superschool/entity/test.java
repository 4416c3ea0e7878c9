/*
 * Holds a status int, a message and a list of ResultBean records, where each record is a flat set
 * of fields with one getter and one setter apiece. Nothing is validated or converted: dates and
 * times stay strings, flags stay ints, and three remark fields are untyped, so any parsing or
 * casting falls to the code that reads them.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class test {

    private int Success;
    private String Msg;
    /**
     * Stays null until setResult is called; the getter hands back this same list, not a copy.
     */
    private List<ResultBean> Result;

    public int getSuccess() {
        return Success;
    }

    public void setSuccess(int Success) {
        this.Success = Success;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    /**
     * Static nested, so a record keeps no reference to an enclosing test object and can be built
     * on its own.
     */
    public static class ResultBean {

        /**
         * Primitive int, so an id that was never set reads as 0 rather than null.
         */
        private int id;
        private String customer_name;
        /**
         * Kept as raw text with no format enforced here, so callers that compare or sort dates
         * must parse them first.
         */
        private String entry_date;
        private String track_mode;
        private String entry_people;
        private String track_people;
        private String trace_content;
        private String trace_object;
        private String feedback_comment;
        private String competent_comment;
        /**
         * Like the other date and time fields, a plain string that is stored and returned exactly
         * as given.
         */
        private String next_trace_time;
        private String remind_time;
        /**
         * An int, so a missing customer reference cannot be told apart from 0.
         */
        private int fk_customerID;
        private String remark1;
        /**
         * Typed Object, unlike remark1 and remark3, so it can hold any value; readers must check
         * its runtime type before casting, as with remark4 and remark5.
         */
        private Object remark2;
        private String remark3;
        private Object remark4;
        private Object remark5;
        private String track_date;
        /**
         * An int rather than a boolean; this class gives its values no meaning and leaves it at 0
         * until set.
         */
        private int is_remind;
        private String track_state;
        private String disease_status;
        /**
         * Plain int with a getter and setter, 0 until set.
         */
        private int r;

        /**
         * Accessors follow the field names with underscores kept, so customer_name pairs with
         * getCustomer_name and setCustomer_name.
         */
        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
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

        /**
         * Returns whatever was stored, possibly null, with no conversion to a specific type.
         */
        public Object getRemark2() {
            return remark2;
        }

        public void setRemark2(Object remark2) {
            this.remark2 = remark2;
        }

        public String getRemark3() {
            return remark3;
        }

        public void setRemark3(String remark3) {
            this.remark3 = remark3;
        }

        public Object getRemark4() {
            return remark4;
        }

        public void setRemark4(Object remark4) {
            this.remark4 = remark4;
        }

        public Object getRemark5() {
            return remark5;
        }

        public void setRemark5(Object remark5) {
            this.remark5 = remark5;
        }

        public String getTrack_date() {
            return track_date;
        }

        /**
         * Accepts any string, including null or empty, without checks.
         */
        public void setTrack_date(String track_date) {
            this.track_date = track_date;
        }

        public int getIs_remind() {
            return is_remind;
        }

        public void setIs_remind(int is_remind) {
            this.is_remind = is_remind;
        }

        public String getTrack_state() {
            return track_state;
        }

        public void setTrack_state(String track_state) {
            this.track_state = track_state;
        }

        public String getDisease_status() {
            return disease_status;
        }

        public void setDisease_status(String disease_status) {
            this.disease_status = disease_status;
        }

        public int getR() {
            return r;
        }

        public void setR(int r) {
            this.r = r;
        }
    }
}
