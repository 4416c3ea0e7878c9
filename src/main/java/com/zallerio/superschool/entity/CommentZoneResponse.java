/*
 * Models a Statu/Msg reply whose Data lists activity comments. Each ResultBean has
 * ActivityComment_ identifiers, time and content strings, author Member_ fields, parent fields, an
 * int IsLike and a Childrens list of CommentZoneChildrenBean from the bean package. The shape
 * mirrors the other comment replies but uses its own field names and classes, so code written
 * against one of those types does not accept this one. Every value is stored as given and returned
 * unchanged.
 */
package com.zallerio.superschool.entity;

import com.zallerio.superschool.bean.CommentZoneChildrenBean;

import java.util.List;

public class CommentZoneResponse {
    private int Statu;
    private String Msg;
    /**
     * Data is null until setData is called; an empty list and a missing list are different states,
     * and callers must handle both.
     */
    private List<ResultBean> Data;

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

    public List<ResultBean> getData() {
        return Data;
    }

    public void setData(List<ResultBean> Data) {
        this.Data = Data;
    }

    public static class ResultBean {
        private String ActivityComment_ID;
        private String ActivityComment_CreateTime;
        private String ActivityComment_Content;
        /**
         * ActivityComment_ActivityID and ActivityComment_MemberID are Strings, so equality checks
         * on them must use equals rather than ==.
         */
        private String ActivityComment_ActivityID;
        private String ActivityComment_ParentID;
        private String ActivityComment_MemberID;
        private String Member_Name;
        private String Parent_Member_Name;
        private String Member_Photo;
        private String Member_Sex;
        /**
         * Parent and Parent_Member_Name are stored apart from ActivityComment_ParentID; setting
         * one leaves the others unchanged.
         */
        private String Parent;
        /**
         * An int that defaults to 0 when unset, so an absent IsLike and an explicit 0 look the
         * same.
         */
        private int IsLike;
        /**
         * Holds CommentZoneChildrenBean entries, a type separate from this ResultBean, so nested
         * entries are read through that class's getters.
         */
        private List<CommentZoneChildrenBean> Childrens;

        public String getMember_Photo() {
            return Member_Photo;
        }

        public void setMember_Photo(String member_Photo) {
            Member_Photo = member_Photo;
        }

        public String getMember_Name() {
            return Member_Name;
        }

        public void setMember_Name(String member_Name) {
            Member_Name = member_Name;
        }

        public String getParent_Member_Name() {
            return Parent_Member_Name;
        }

        public void setParent_Member_Name(String parent_Member_Name) {
            Parent_Member_Name = parent_Member_Name;
        }

        public String getMember_Sex() {
            return Member_Sex;
        }

        public void setMember_Sex(String member_Sex) {
            Member_Sex = member_Sex;
        }

        public String getParent() {
            return Parent;
        }

        public void setParent(String parent) {
            Parent = parent;
        }

        /**
         * Hands back the stored list, not a copy: adding or removing entries through it changes
         * this comment directly.
         */
        public List<CommentZoneChildrenBean> getChildrens() {
            return Childrens;
        }

        public void setChildrens(List<CommentZoneChildrenBean> Childrens) {
            this.Childrens = Childrens;
        }

        public int getIsLike() {
            return IsLike;
        }

        public void setIsLike(int IsLike) {
            this.IsLike = IsLike;
        }

        public String getActivityComment_ID() {
            return ActivityComment_ID;
        }

        /**
         * The parameter shares the field's name, so this. is what makes the assignment reach the
         * field; the Member_ setters use lowercase parameters and need no prefix.
         */
        public void setActivityComment_ID(String ActivityComment_ID) {
            this.ActivityComment_ID = ActivityComment_ID;
        }

        public String getActivityComment_CreateTime() {
            return ActivityComment_CreateTime;
        }

        public void setActivityComment_CreateTime(String ActivityComment_CreateTime) {
            this.ActivityComment_CreateTime = ActivityComment_CreateTime;
        }

        public String getActivityComment_Content() {
            return ActivityComment_Content;
        }

        public void setActivityComment_Content(String ActivityComment_Content) {
            this.ActivityComment_Content = ActivityComment_Content;
        }

        public String getActivityComment_ActivityID() {
            return ActivityComment_ActivityID;
        }

        public void setActivityComment_ActivityID(String ActivityComment_ActivityID) {
            this.ActivityComment_ActivityID = ActivityComment_ActivityID;
        }

        public String getActivityComment_ParentID() {
            return ActivityComment_ParentID;
        }

        public void setActivityComment_ParentID(String ActivityComment_ParentID) {
            this.ActivityComment_ParentID = ActivityComment_ParentID;
        }

        public String getActivityComment_MemberID() {
            return ActivityComment_MemberID;
        }

        public void setActivityComment_MemberID(String ActivityComment_MemberID) {
            this.ActivityComment_MemberID = ActivityComment_MemberID;
        }

    }
}
