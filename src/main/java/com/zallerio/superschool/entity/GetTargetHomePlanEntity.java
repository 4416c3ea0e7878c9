/*
 * Holds plan figures, with salestarget and saleforecast as strings and performance and percentage
 * as doubles. Result is null when absent, so callers must check it before reading.
 */
package com.zallerio.superschool.entity;

public class GetTargetHomePlanEntity {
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
        private String salestarget;
        private String saleforecast;
        private double performance;
        /**
         * Nothing here derives percentage from performance and salestarget; it holds whatever
         * value was stored, and 0.0 when unset.
         */
        private double percentage;

        public String getSalestarget() {
            return salestarget;
        }

        public String getSaleforecast() {
            return saleforecast;
        }

        public double getPerformance() {
            return performance;
        }

        public double getPercentage() {
            return percentage;
        }
    }
}
