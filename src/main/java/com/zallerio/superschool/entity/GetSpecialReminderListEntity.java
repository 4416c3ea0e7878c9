/*
 * Wraps a reminder list in three layers: Result holds list, list holds ds, and ds holds DsBean
 * rows. Reaching a row takes getResult(), then getList(), then getDs(), and any step may be null
 * when its value was absent. Each row carries an id and strings for the customer name, disease
 * status, phone, photo and sex.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetSpecialReminderListEntity {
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
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {
            private List<DsBean> ds;

            public List<DsBean> getDs() {
                return ds;
            }

            public static class DsBean {
                private String customer_name;
                private String disease_status;
                /**
                 * id is the only numeric field, and it reads 0 when absent.
                 */
                private int id;
                private String mobile_phone;
                /**
                 * photo and the other strings are returned exactly as stored, with no checks or
                 * formatting.
                 */
                private String photo;
                private String sex;

                public String getCustomer_name() {
                    return customer_name;
                }

                public String getDisease_status() {
                    return disease_status;
                }

                public int getId() {
                    return id;
                }

                public String getMobile_phone() {
                    return mobile_phone;
                }

                public String getPhoto() {
                    return photo;
                }

                public String getSex() {
                    return sex;
                }
            }
        }
    }
}
