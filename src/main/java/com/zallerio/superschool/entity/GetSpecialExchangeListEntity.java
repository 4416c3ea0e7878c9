/*
 * Wraps an exchange list in three layers: Result holds list, list holds ds, and ds holds DsBean
 * rows. Reaching a row takes getResult(), then getList(), then getDs(), and any step may be null
 * when its value was absent. Every row carries id, is_finish, use_integral, addtime, adduser and
 * salesmanName.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetSpecialExchangeListEntity {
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
                private String addtime;
                private String adduser;
                private int id;
                /**
                 * is_finish is a primitive int and reads 0 when unset, indistinguishable from a
                 * stored 0.
                 */
                private int is_finish;
                private String salesmanName;
                /**
                 * use_integral is a double, so fractional values survive, but sums can show binary
                 * rounding.
                 */
                private double use_integral;

                public String getAddtime() {
                    return addtime;
                }

                public String getAdduser() {
                    return adduser;
                }

                public int getId() {
                    return id;
                }

                public int getIs_finish() {
                    return is_finish;
                }

                public String getSalesmanName() {
                    return salesmanName;
                }

                public double getUse_integral() {
                    return use_integral;
                }
            }
        }
    }
}
