/*
 * Carries a list reply: Success and a list of ResultBean summaries. Each summary holds a subset of
 * SocialRelationsDetailEntity's fields under the same names.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class SocialRelationsEntity {
    private int Success;
    /**
     * There is no Msg field here, unlike the detail reply, so this type has no text to show beside
     * the Success code.
     */
    private List<ResultBean> Result;

    public int getSuccess() {
        return Success;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean {
        private String addtime;
        private String email;
        private int id;
        private String mobile_phone;
        private String name;
        private String type;

        public String getAddtime() {
            return addtime;
        }

        public String getEmail() {
            return email;
        }

        public int getId() {
            return id;
        }

        public String getMobile_phone() {
            return mobile_phone;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
