/*
 * Carries a contact-page reply: message text, an int status and one ResultBean holding working-day
 * and working-time text plus a list of ServiceCenterBean entries, one per contact. All values pass
 * through plain setters unchanged, so whatever text is supplied, empty or null included, is what
 * the getters return. Nothing here filters by Service_IsHide or orders by Service_Sort; any such
 * step happens in code that reads these objects.
 */
package com.zallerio.superschool.entity;

import java.util.List;

/**
 * 类用途:页面联系方式entity
 **/

public class ServiceCenterResponse {

    private String Msg;
    private int Statu;
    /**
     * One object rather than a list; it stays null until setData runs.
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
         * WorkingDay and WorkingTime are free text, not parsed into dates or times, so any
         * formatting is left to whatever displays them.
         */
        private String WorkingDay;
        private String WorkingTime;
        /**
         * A field named List beside the java.util.List type compiles because Java reads a name in
         * a type position as a type and elsewhere as the variable. The getter hands back the same
         * list reference it was given.
         */
        private List<ServiceCenterBean> List;

        public List<ServiceCenterBean> getList() {
            return List;
        }

        public void setList(List<ServiceCenterBean> List) {
            this.List = List;
        }

        public String getWorkingDay() {
            return WorkingDay;
        }

        public void setWorkingDay(String WorkingDay) {
            this.WorkingDay = WorkingDay;
        }

        public String getWorkingTime() {
            return WorkingTime;
        }

        public void setWorkingTime(String WorkingTime) {
            this.WorkingTime = WorkingTime;
        }

        /**
         * One contact entry. Every field except Service_IsHide is a String, including the ID and
         * the timestamps, so none of them is validated or parsed here.
         */
        public static class ServiceCenterBean {

            private String Service_ID;
            private String Service_Name;
            private String Service_Phone;
            private String Service_QQ;
            private String Service_WeChat;
            private String Service_Header;
            /**
             * Create and update times are stored as plain text with no format enforced.
             */
            private String Service_CreateTime;
            private String Service_UpdateTime;
            private String Service_CreateUser;
            private String Service_UpdateUser;
            /**
             * The only int field in this bean; it defaults to 0 when never set.
             */
            private int Service_IsHide;
            /**
             * Held as text, so ordering by String comparison places "10" before "9"; numeric
             * ordering needs the values parsed first.
             */
            private String Service_Sort;

            public String getService_ID() {
                return Service_ID;
            }

            /**
             * Setters here use this. because each parameter has the same name as its field;
             * without it the assignment would only rewrite the parameter.
             */
            public void setService_ID(String Service_ID) {
                this.Service_ID = Service_ID;
            }

            public String getService_Name() {
                return Service_Name;
            }

            public void setService_Name(String Service_Name) {
                this.Service_Name = Service_Name;
            }

            public String getService_Phone() {
                return Service_Phone;
            }

            public void setService_Phone(String Service_Phone) {
                this.Service_Phone = Service_Phone;
            }

            public String getService_QQ() {
                return Service_QQ;
            }

            public void setService_QQ(String Service_QQ) {
                this.Service_QQ = Service_QQ;
            }

            public String getService_WeChat() {
                return Service_WeChat;
            }

            public void setService_WeChat(String Service_WeChat) {
                this.Service_WeChat = Service_WeChat;
            }

            public String getService_Header() {
                return Service_Header;
            }

            public void setService_Header(String Service_Header) {
                this.Service_Header = Service_Header;
            }

            public String getService_CreateTime() {
                return Service_CreateTime;
            }

            public void setService_CreateTime(String Service_CreateTime) {
                this.Service_CreateTime = Service_CreateTime;
            }

            public String getService_UpdateTime() {
                return Service_UpdateTime;
            }

            public void setService_UpdateTime(String Service_UpdateTime) {
                this.Service_UpdateTime = Service_UpdateTime;
            }

            public String getService_CreateUser() {
                return Service_CreateUser;
            }

            public void setService_CreateUser(String Service_CreateUser) {
                this.Service_CreateUser = Service_CreateUser;
            }

            public String getService_UpdateUser() {
                return Service_UpdateUser;
            }

            public void setService_UpdateUser(String Service_UpdateUser) {
                this.Service_UpdateUser = Service_UpdateUser;
            }

            public int getService_IsHide() {
                return Service_IsHide;
            }

            public void setService_IsHide(int Service_IsHide) {
                this.Service_IsHide = Service_IsHide;
            }

            public String getService_Sort() {
                return Service_Sort;
            }

            public void setService_Sort(String Service_Sort) {
                this.Service_Sort = Service_Sort;
            }
        }
    }
}
