/*
 * Lists news rows with title, content, author, click rate and a read flag. Like CompanyNewsEntity,
 * it has no Msg field, so only Success reports the outcome.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class CompanyNewsPageHistoryEntity {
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
         * A string, not a number, so it must be parsed before any sum or comparison.
         */
        private String click_rate;
        private int id;
        /**
         * An int flag. This class gives its values no meaning and does not check them.
         */
        private int is_look;
        private String news_content;
        private String news_title;
        private String user_name;

        public String getClick_rate() {
            return click_rate;
        }

        public int getId() {
            return id;
        }

        public int getIs_look() {
            return is_look;
        }

        public String getNews_content() {
            return news_content;
        }

        public String getNews_title() {
            return news_title;
        }

        public String getUser_name() {
            return user_name;
        }
    }
}
