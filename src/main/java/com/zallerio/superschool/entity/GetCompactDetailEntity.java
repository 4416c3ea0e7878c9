/*
 * Models a compact-detail reply: Success, Msg and a Result holding a model list, an ext string and
 * an imgList of strings. Every ModelBean value is a String, money and both times included. Nothing
 * here assigns a field, so each reads null or 0 until filled from outside.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetCompactDetailEntity {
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
        /**
         * model is a List, so a reader taking one record must check that it is non-null and
         * non-empty before calling get(0).
         */
        private List<ModelBean> model;
        private String ext;
        private List<String> imgList;

        public List<ModelBean> getModel() {
            return model;
        }

        public String getExt() {
            return ext;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public static class ModelBean {
            private String filepath;
            private String number;
            private String compact_title;
            private String customer_name;
            /**
             * money is text here, unlike the double in the compact list entities, so computing
             * with it needs Double.parseDouble, which throws on null or non-numeric input.
             */
            private String money;
            private String compacttime;
            private String expiretime;

            public String getFilepath() {
                return filepath;
            }

            public String getNumber() {
                return number;
            }

            public String getCompact_title() {
                return compact_title;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public String getMoney() {
                return money;
            }

            public String getCompacttime() {
                return compacttime;
            }

            public String getExpiretime() {
                return expiretime;
            }
        }
    }
}
