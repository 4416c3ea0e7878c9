/*
 * Holds one news item. Result is a single object rather than a list, carrying title, author, time
 * and content alongside Success and Msg.
 */
package com.zallerio.superschool.entity;

public class CompanyNewsDetailsEntity {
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
        private String news_title;
        private String add_user;
        /**
         * A plain string. Nothing here parses or checks its format.
         */
        private String add_time;
        /**
         * Returned exactly as stored, with no trimming or escaping.
         */
        private String news_content;

        public String getNews_title() {
            return news_title;
        }

        public String getAdd_user() {
            return add_user;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getNews_content() {
            return news_content;
        }
    }
}
