/*
 * Reply of Success, Msg and a Result list of products, each an int id and a products_name string.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetProductListEntity {
    private int Success;
    private String Msg;
    private List<ResultBean> Result;

    public int getSuccess() {
        return Success;
    }

    public String getMsg() {
        return Msg;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean {
        /**
         * A list entry's id is an int and reads 0 when unset; products_name reads null.
         */
        private int id;
        private String products_name;

        public int getId() {
            return id;
        }

        public String getProducts_name() {
            return products_name;
        }
    }
}
