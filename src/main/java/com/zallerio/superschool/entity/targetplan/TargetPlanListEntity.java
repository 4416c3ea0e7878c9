/*
 * Carries a list reply: Success, Msg and ResultBean entries. Each entry ties fk_userid and
 * fk_username to a yearmonth string, the saleforecast and salestarget ints, fkid_type and a
 * remark.
 */
package com.zallerio.superschool.entity.targetplan;

import java.util.List;

public class TargetPlanListEntity {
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
        private String addtime;
        private String fk_userid;
        private String fk_username;
        private int fkid_type;
        private int id;
        private String remark;
        /**
         * saleforecast and salestarget are ints, so they cannot hold fractions, and a ratio
         * between them needs a cast: 45 / 60 gives 0 unless one side is first converted to double.
         */
        private int saleforecast;
        private int salestarget;
        private String yearmonth;

        public String getAddtime() {
            return addtime;
        }

        public String getFk_userid() {
            return fk_userid;
        }

        public String getFk_username() {
            return fk_username;
        }

        public int getFkid_type() {
            return fkid_type;
        }

        public int getId() {
            return id;
        }

        public String getRemark() {
            return remark;
        }

        public int getSaleforecast() {
            return saleforecast;
        }

        public int getSalestarget() {
            return salestarget;
        }

        public String getYearmonth() {
            return yearmonth;
        }
    }
}
