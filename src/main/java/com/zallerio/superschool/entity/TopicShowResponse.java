/*
 * Carries one topic's detail reply: message text, an int status and a single ResultBean of topic
 * fields. The accessors only store and return values, and nothing is parsed, so the like and
 * follow counts arrive and leave as text. The boolean IsFollow breaks the naming pattern of the
 * other fields: its accessors are isFollow and setFollow.
 */
package com.zallerio.superschool.entity;

/**
 * 类用途:话题详情页
 **/

public class TopicShowResponse {

    private String Msg;
    private int Statu;
    /**
     * A single object, null until setData runs.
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

        private String Topic_ID;
        private String Topic_TypeID;
        private String Topic_Name;
        /**
         * An int, unlike the text counts below; it is 0 when never set.
         */
        private int Topic_Sort;
        /**
         * Boolean, defaulting to false. TopicResponse's TopicBean holds IsFollow as an int
         * instead, so a value from one must be converted before use in the other.
         */
        private boolean IsFollow;
        private String Topic_Image;
        private int Topic_IsRecommend;
        private String Topic_CreateTime;
        /**
         * Like counts are Strings, so arithmetic needs Integer.parseInt first, which throws
         * NumberFormatException on text such as "" or "12k"; the same holds for Topic_FollowCount.
         */
        private String Topic_LikeCount;
        private String Topic_Info;
        private String Topic_FollowCount;
        private String Topic_TypeName;

        public String getTopic_ID() {
            return Topic_ID;
        }

        public void setTopic_ID(String Topic_ID) {
            this.Topic_ID = Topic_ID;
        }

        public String getTopic_TypeID() {
            return Topic_TypeID;
        }

        public void setTopic_TypeID(String Topic_TypeID) {
            this.Topic_TypeID = Topic_TypeID;
        }

        public String getTopic_Name() {
            return Topic_Name;
        }

        public void setTopic_Name(String Topic_Name) {
            this.Topic_Name = Topic_Name;
        }

        public int getTopic_Sort() {
            return Topic_Sort;
        }

        public void setTopic_Sort(int Topic_Sort) {
            this.Topic_Sort = Topic_Sort;
        }

        /**
         * Returns IsFollow. The getter and setter drop the Is prefix and use follow, so code
         * looking for getIsFollow or setIsFollow will not find them.
         */
        public boolean isFollow() {
            return IsFollow;
        }

        public void setFollow(boolean follow) {
            // No this. is needed because the parameter follow has a different name from the field
            // IsFollow.
            IsFollow = follow;
        }

        public String getTopic_Image() {
            return Topic_Image;
        }

        public void setTopic_Image(String Topic_Image) {
            this.Topic_Image = Topic_Image;
        }

        public int getTopic_IsRecommend() {
            return Topic_IsRecommend;
        }

        public void setTopic_IsRecommend(int Topic_IsRecommend) {
            this.Topic_IsRecommend = Topic_IsRecommend;
        }

        public String getTopic_CreateTime() {
            return Topic_CreateTime;
        }

        public void setTopic_CreateTime(String Topic_CreateTime) {
            this.Topic_CreateTime = Topic_CreateTime;
        }

        public String getTopic_LikeCount() {
            return Topic_LikeCount;
        }

        public void setTopic_LikeCount(String Topic_LikeCount) {
            this.Topic_LikeCount = Topic_LikeCount;
        }

        public String getTopic_Info() {
            return Topic_Info;
        }

        public void setTopic_Info(String Topic_Info) {
            this.Topic_Info = Topic_Info;
        }

        public String getTopic_FollowCount() {
            return Topic_FollowCount;
        }

        public void setTopic_FollowCount(String Topic_FollowCount) {
            this.Topic_FollowCount = Topic_FollowCount;
        }

        public String getTopic_TypeName() {
            return Topic_TypeName;
        }

        public void setTopic_TypeName(String Topic_TypeName) {
            this.Topic_TypeName = Topic_TypeName;
        }
    }
}
