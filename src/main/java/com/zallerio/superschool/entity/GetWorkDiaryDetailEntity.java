/*
 * Models a diary reply in three levels. The outer object gives Success, Msg and one ResultBean.
 * That ResultBean holds the entry's text fields and a list of CommentBean items, each giving who
 * commented, when, and what.
 */
package com.zallerio.superschool.entity;

import java.util.List;

/** Reply of RemoteService.getWorkdiaryDetail: the diary and its comments. */
public class GetWorkDiaryDetailEntity {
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
        private String addname;
        private String addtime;
        /**
         * start_time, end_time and addtime are plain strings with no parsing or ordering check
         * here, so an end earlier than its start passes through unchanged.
         */
        private String start_time;
        private String end_time;
        private String work_content;
        private String work_comment;
        private String remark2;
        private String report_to;
        /**
         * The getter returns this same list reference, so edits made through it change this
         * object, and it is null rather than empty when never set.
         */
        private List<CommentBean> WorkdiaryCommentList;

        public String getAddname() {
            return addname;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getWork_content() {
            return work_content;
        }

        public String getWork_comment() {
            return work_comment;
        }

        public String getRemark2() {
            return remark2;
        }

        public String getReport_to() {
            return report_to;
        }

        public List<CommentBean> getWorkdiaryCommentList() {
            return WorkdiaryCommentList;
        }
    }

    /**
     * CommentBean is a static nested class, so comments can be created or held without any
     * ResultBean instance.
     */
    public static class CommentBean {
        private String adduser;
        private String addtime;
        private String comment;

        public String getAdduser() {
            return adduser;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getComment() {
            return comment;
        }
    }
}
