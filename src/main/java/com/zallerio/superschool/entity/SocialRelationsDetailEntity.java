/*
 * Carries one contact's detail reply: Success, Msg and a ResultBean of that contact's fields.
 * Every field except id is a string, so age and birthday are neither numbers nor dates. The same
 * int id also appears on SocialRelationsEntity list entries.
 */
package com.zallerio.superschool.entity;

public class SocialRelationsDetailEntity {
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
        private String type;
        private String name;
        private String sex;
        private String id_card_number;
        /**
         * age is text, so sorting by it is lexical: 9 sorts after 10 when compared as strings.
         */
        private String age;
        private String hobby;
        private String mobile_phone;
        private String phone;
        private String job;
        private String email;
        private String qq;
        private String birthday;
        private String remark;
        private String addtime;
        /**
         * id is a primitive int, so an unset id reads 0, which cannot be told apart from a real id
         * of 0.
         */
        private int id;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getId_card_number() {
            return id_card_number;
        }

        public String getAge() {
            return age;
        }

        public String getHobby() {
            return hobby;
        }

        public String getMobile_phone() {
            return mobile_phone;
        }

        public String getPhone() {
            return phone;
        }

        public String getJob() {
            return job;
        }

        public String getEmail() {
            return email;
        }

        public String getQq() {
            return qq;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getRemark() {
            return remark;
        }

        public String getAddtime() {
            return addtime;
        }

        public int getId() {
            return id;
        }
    }
}
