/*
 * Lists news entries by id and title only, with no Msg field. getResult returns null rather than
 * an empty list when Result was never set.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class CompanyNewsEntity {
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
         * A primitive int, so an entry whose id was never set reads 0.
         */
        private int id;
        private String news_title;

        public int getId() {
            return id;
        }

        public String getNews_title() {
            return news_title;
        }
    }
}
