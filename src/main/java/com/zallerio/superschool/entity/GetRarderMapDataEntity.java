/*
 * Models a reply of Success, Msg and a Result holding one CategoryBean of fourteen numeric
 * figures. Every figure is a double, including those whose names suggest counts or ids, so integer
 * values come back as, for example, 3.0 and need a cast or Math.round before integer use. Only
 * getters exist, so each figure is 0.0 until filled from outside.
 */
package com.zallerio.superschool.entity;

public class GetRarderMapDataEntity {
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
         * A single object, not a list; getCategory returns null when it was never filled, so check
         * it before reading any figure.
         */
        private CategoryBean category;

        public CategoryBean getCategory() {
            return category;
        }

        public static class CategoryBean {
            /**
             * fk_DepartmentIDId is the one field without the get prefix, so its getter carries a
             * single get.
             */
            private double fk_DepartmentIDId;
            private double getFk_salesmanid;
            private double getIdCount;
            private double getIdfk_customer;
            private double getOrderMainInfo;
            private double getaccounts_user;
            private double getactual_amount;
            private double getamountFk;
            private double getattention;
            private double getcontract_amountCount;
            private double getfk_Department;
            private double getfk_DepartmentID;
            private double getfk_DepartmentIDCount;
            private double getmobile_phone;

            public double getFk_DepartmentIDId() {
                return fk_DepartmentIDId;
            }

            /**
             * Getter names add get in front of the field name, and since most fields already start
             * with get, the prefix appears twice: the field getFk_salesmanid is read by
             * getGetFk_salesmanid.
             */
            public double getGetFk_salesmanid() {
                return getFk_salesmanid;
            }

            public double getGetIdCount() {
                return getIdCount;
            }

            public double getGetIdfk_customer() {
                return getIdfk_customer;
            }

            public double getGetOrderMainInfo() {
                return getOrderMainInfo;
            }

            public double getGetaccounts_user() {
                return getaccounts_user;
            }

            public double getGetactual_amount() {
                return getactual_amount;
            }

            public double getGetamountFk() {
                return getamountFk;
            }

            public double getGetattention() {
                return getattention;
            }

            public double getGetcontract_amountCount() {
                return getcontract_amountCount;
            }

            public double getGetfk_Department() {
                return getfk_Department;
            }

            public double getGetfk_DepartmentID() {
                return getfk_DepartmentID;
            }

            public double getGetfk_DepartmentIDCount() {
                return getfk_DepartmentIDCount;
            }

            public double getGetmobile_phone() {
                return getmobile_phone;
            }
        }
    }
}
