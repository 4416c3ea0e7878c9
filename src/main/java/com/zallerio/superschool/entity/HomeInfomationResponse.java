/*
 * Carries a feed reply: Statu, plus Data, whose ResultBean wraps a list of HomeBean entries.
 * Unlike the other reply types here, HomeBean has setters for IsLike and LikeCount. Those two
 * values can be changed on an entry after it is read, while every other field stays read-only.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class HomeInfomationResponse {
    private int Statu;
    private ResultBean Data;

    public int getStatu() {
        return Statu;
    }

    public ResultBean getData() {
        return Data;
    }

    public static class ResultBean {
        /**
         * The field is named List, the same as java.util.List. The getter's return type still
         * resolves to the interface, because in a type position the name is read as a type, not as
         * the field.
         */
        private List<HomeBean> List;

        public List<HomeBean> getList() {
            return List;
        }

        public static class HomeBean {
            private int CommentCount;
            private String FeedDate;
            private String ID;
            private String Info_Image;
            private String Info_Info;
            /**
             * Info_IsTop is an int, and no values of it are interpreted here.
             */
            private int Info_IsTop;
            private int Info_ReadCount;
            private String Info_School;
            private String Info_Title;
            /**
             * IsLike is an int here, not a boolean as in HelpShowResponse, so callers compare it
             * as a number.
             */
            private int IsLike;
            private int LikeCount;

            public int getCommentCount() {
                return CommentCount;
            }

            public String getFeedDate() {
                return FeedDate;
            }

            public String getID() {
                return ID;
            }

            public String getInfo_Image() {
                return Info_Image;
            }

            public String getInfo_Info() {
                return Info_Info;
            }

            public int getInfo_IsTop() {
                return Info_IsTop;
            }

            public int getInfo_ReadCount() {
                return Info_ReadCount;
            }

            public String getInfo_School() {
                return Info_School;
            }

            public String getInfo_Title() {
                return Info_Title;
            }

            public int getIsLike() {
                return IsLike;
            }

            /**
             * Setting IsLike does not adjust LikeCount, so a caller toggling one must set the
             * other as well. For example, changing IsLike from 0 to 1 on an entry with a count of
             * 4 also needs setLikeCount(5).
             */
            public void setIsLike(int IsLike) {
                this.IsLike = IsLike;
            }

            public int getLikeCount() {
                return LikeCount;
            }

            public void setLikeCount(int LikeCount) {
                this.LikeCount = LikeCount;
            }
        }
    }
}
