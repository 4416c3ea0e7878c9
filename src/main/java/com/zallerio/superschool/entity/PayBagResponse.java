/*
 * Holds a wallet summary reply: message text, an int status code and one nested ResultBean with
 * four double amounts, all filled and read through plain getters and setters with no checks or
 * arithmetic.
 */
package com.zallerio.superschool.entity;

public class PayBagResponse {

    private String Msg;
    private int Statu;
    /**
     * A single object, not a list; it is null until setData runs, so callers check it before
     * reading amounts.
     */
    private ResultBean Data;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public int getStatu() {
        return Statu;
    }

    public void setStatu(int statu) {
        Statu = statu;
    }

    public ResultBean getData() {
        return Data;
    }

    public void setData(ResultBean data) {
        Data = data;
    }

    public static class ResultBean {

        /**
         * The four amounts are unrelated fields here; no method derives one from another, and any
         * that are never set read as 0.0.
         */
        private double AccountBalance;       //钱包余额
        private double Income;               //总收入
        private double Expenditure;          //支出
        private double CountExpenditure;     //总支出

        public double getAccountBalance() {
            return AccountBalance;
        }

        public void setAccountBalance(double AccountBalance) {
            this.AccountBalance = AccountBalance;
        }

        public double getIncome() {
            return Income;
        }

        public void setIncome(double Income) {
            this.Income = Income;
        }

        public double getExpenditure() {
            return Expenditure;
        }

        public void setExpenditure(double Expenditure) {
            this.Expenditure = Expenditure;
        }

        public double getCountExpenditure() {
            return CountExpenditure;
        }

        public void setCountExpenditure(double CountExpenditure) {
            this.CountExpenditure = CountExpenditure;
        }
    }
}
