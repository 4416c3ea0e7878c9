/*
 * Models a reply made of a Success code, a Msg text and a Result whose ds list holds one DsBean
 * per compact row. The classes have only getters, so each field keeps its Java default (0, 0.0 or
 * null) unless something outside the class fills it, for example by reflection.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetCompactClientListEntity {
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
        private List<DsBean> ds;

        /**
         * Returns the stored list itself rather than a copy, so a caller's edits change this
         * entity; it is null when never filled.
         */
        public List<DsBean> getDs() {
            return ds;
        }

        public static class DsBean {
            private int compactId;
            private String compact_title;
            private String customer_name;
            /**
             * money is a primitive double, so an unset value reads 0.0, the same as a real zero.
             */
            private double money;
            private String submittime;

            public int getCompactId() {
                return compactId;
            }

            public String getCompact_title() {
                return compact_title;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public double getMoney() {
                return money;
            }

            public String getSubmittime() {
                return submittime;
            }
        }
    }
}
