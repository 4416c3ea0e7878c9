/*
 * Holds a list-style result of tracking records as plain data: the outer class pairs an int
 * Success and a String Msg with a List of ResultBean rows. Each ResultBean carries the summary
 * fields of one record, including customer_name and an extra int r. It has none of the comment
 * list, image list, customertype, track_state or is_remind fields of
 * TrackidRecordDetailEntity.ResultBean. Getters return the stored fields and setters overwrite
 * them with the given reference, and nothing is validated or derived.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class TrackidRecordEntity {

    private int Success;
    private String Msg;
    /**
     * Result is null until set. An empty list and a null list are different states, and callers
     * reading getResult() must handle both.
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
     * This ResultBean is a separate class from TrackidRecordDetailEntity.ResultBean even though
     * the two share a name and many fields, so an instance of one cannot be passed where the other
     * is expected.
     */
    public static class ResultBean {
        /**
         * r is an int held and exposed only through getR and setR. Nothing in this class derives
         * or reads it, and it defaults to 0.
         */
        private int r;
        private int id;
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
         * fk_customerID is a primitive int and reads 0 when never set.
         */
        private int fk_customerID;
        private String remark1;
        /**
         * remark2 to remark5 are typed Object while remark1 is a String. A caller reading them
         * receives whatever object was stored and must check its type before use.
         */
        private Object remark2;
        private Object remark3;
        private Object remark4;
        private Object remark5;
        private String track_date;
        /**
         * customer_name exists in this row type but not in the detail ResultBean.
         */
        private String customer_name;
        private String disease_status;

        public String getDisease_status() {
            return disease_status;
        }

        public void setDisease_status(String disease_status) {
            this.disease_status = disease_status;
        }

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
         * Returns the stored Object as it is; no conversion to String takes place here or in the
         * other Object getters.
         */
        public Object getRemark2() {
            return remark2;
        }

        public void setRemark2(Object remark2) {
            this.remark2 = remark2;
        }

        public Object getRemark3() {
            return remark3;
        }

        public void setRemark3(Object remark3) {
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

        public void setTrack_date(String track_date) {
            this.track_date = track_date;
        }

        public int getR() {
            return r;
        }

        public void setR(int r) {
            this.r = r;
        }
    }
}
