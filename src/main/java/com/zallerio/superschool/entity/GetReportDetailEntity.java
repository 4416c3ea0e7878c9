/*
 * Holds a report: a title, a category list of labels, and a list of series, each holding its data
 * points as strings. Every value is a string, so any numeric use needs parsing by the caller. Each
 * list is null when absent.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetReportDetailEntity {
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
        private List<String> category;
        private List<SeriesBean> series;
        private String title;

        public List<String> getCategory() {
            return category;
        }

        public List<SeriesBean> getSeries() {
            return series;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Each SeriesBean carries only data, and nothing here checks that its length matches
         * category.
         */
        public static class SeriesBean {
            private List<String> data;

            public List<String> getData() {
                return data;
            }
        }
    }
}
