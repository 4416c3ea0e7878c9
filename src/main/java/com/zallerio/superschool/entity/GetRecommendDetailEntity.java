/*
 * Holds a server reply for one recommend detail: a success code and message wrapping a single
 * ResultBean. The ResultBean carries a numeric cargo id and string fields for the business,
 * dosage, competitor, who added it, when, and its state.
 */
package com.zallerio.superschool.entity;

public class GetRecommendDetailEntity {
    /**
     * The capitalized names stand as they are, so field-name-based JSON binding expects keys
     * spelled exactly Success, Msg and Result.
     */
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
        private int cargoid;
        private String businessname;
        private String dosage;
        private String competitor;
        private String competitorcargo;
        private String adduser;
        /**
         * addtime and state stay raw strings; no date or state parsing happens in this class.
         */
        private String addtime;
        private String state;

        public int getCargoid() {
            return cargoid;
        }

        public String getBusinessname() {
            return businessname;
        }

        public String getDosage() {
            return dosage;
        }

        public String getCompetitor() {
            return competitor;
        }

        public String getCompetitorcargo() {
            return competitorcargo;
        }

        public String getAdduser() {
            return adduser;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getState() {
            return state;
        }
    }
}
