/*
 * Models a paged list reply: Statu and Msg at the top, then one ResultBean with two int counters,
 * PageCount and Counts, and a List of CashBean rows. Each CashBean holds string fields, its own
 * int Statu and a double Money. Nothing ties the counters to the list size; they hold whatever was
 * set, so a page may contain fewer rows than Counts.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class CashListResponse {
    private int Statu;
    private String Msg;
    private ResultBean Data;

    public int getStatu() {
        return Statu;
    }

    public void setStatu(int Statu) {
        this.Statu = Statu;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public ResultBean getData() {
        return Data;
    }

    public void setData(ResultBean Data) {
        this.Data = Data;
    }

    public static class ResultBean {
        private int PageCount;
        private int Counts;
        /**
         * The field is named List, like the java.util.List type it uses. Java keeps type and
         * variable names apart, so both this declaration and this.List in setList compile and
         * resolve correctly.
         */
        private List<CashBean> List;

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public int getCounts() {
            return Counts;
        }

        public void setCounts(int Counts) {
            this.Counts = Counts;
        }

        public List<CashBean> getList() {
            return List;
        }

        public void setList(List<CashBean> List) {
            this.List = List;
        }

        public static class CashBean {
            private String ID;
            private String Name;
            private String Account;
            private String Type;
            private String CreateTime;
            /**
             * This Statu belongs to each row and is separate from the outer response's Statu field
             * of the same name.
             */
            private int Statu;
            /**
             * Money is a binary double, so decimal sums are approximate: 0.1 + 0.2 gives
             * 0.30000000000000004, which shows when amounts are added or printed unformatted.
             */
            private double Money;
            private String MemberName;

            public String getMemberName() {
                return MemberName;
            }

            public void setMemberName(String memberName) {
                MemberName = memberName;
            }

            public double getMoney() {
                return Money;
            }

            public void setMoney(double money) {
                Money = money;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String createTime) {
                CreateTime = createTime;
            }

            public String getType() {
                return Type;
            }

            public void setType(String type) {
                Type = type;
            }

            public String getAccount() {
                return Account;
            }

            public void setAccount(String account) {
                Account = account;
            }

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }

            public int getStatu() {
                return Statu;
            }

            public void setStatu(int statu) {
                Statu = statu;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }
        }
    }
}
