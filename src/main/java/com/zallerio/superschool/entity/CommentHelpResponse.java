/*
 * Models a Statu/Msg reply whose Data is a list of comment entries. Each entry holds RFC_ fields,
 * the author's Member_ name, photo and sex, parent fields, an int IsLike and a Childrens list
 * typed with CommentHelpChildrenBean from the bean package. Top-level entries and their children
 * are therefore different classes, so code that walks the thread handles two types. All
 * identifiers, including RFC_ID, RFC_ParentID and RFC_RaiseFundsID, are Strings, and lists are
 * passed by reference.
 */
package com.zallerio.superschool.entity;

import com.zallerio.superschool.bean.CommentHelpChildrenBean;

import java.util.List;

public class CommentHelpResponse {
    private int Statu;
    private String Msg;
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
        private String RFC_ID;
        private String Member_Name;
        private String Member_Photo;
        /**
         * RFC_CreateTime is a String, so sorting by it compares characters, not times.
         */
        private String RFC_CreateTime;
        private String Member_Sex;
        private String RFC_Content;
        private String RFC_RaiseFundsID;
        /**
         * RFC_ParentID, Parent and Parent_Member_Name are separate Strings stored independently.
         * Setting one does not update the others, so whoever fills this object must keep them
         * consistent.
         */
        private String RFC_ParentID;
        private String Parent;
        private String Parent_Member_Name;
        private String RFC_MemberID;
        /**
         * IsLike is a primitive int, so it reads as 0 when never set.
         */
        private int IsLike;
        /**
         * Childrens may be null when unset; getChildrens returns the stored list itself, so adding
         * to it changes this entry's children.
         */
        private List<CommentHelpChildrenBean> Childrens;

        public String getMember_Photo() {
            return Member_Photo;
        }

        /**
         * Setters with a lowercase parameter assign the field directly. Those whose parameter
         * repeats the field name, such as setRFC_ID, need this. so the parameter is not assigned
         * to itself.
         */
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

        public List<CommentHelpChildrenBean> getChildrens() {
            return Childrens;
        }

        public void setChildrens(List<CommentHelpChildrenBean> Childrens) {
            this.Childrens = Childrens;
        }

        public int getIsLike() {
            return IsLike;
        }

        public void setIsLike(int IsLike) {
            this.IsLike = IsLike;
        }

        public String getRFC_ID() {
            return RFC_ID;
        }

        public void setRFC_ID(String RFC_ID) {
            this.RFC_ID = RFC_ID;
        }

        public String getRFC_CreateTime() {
            return RFC_CreateTime;
        }

        public void setRFC_CreateTime(String RFC_CreateTime) {
            this.RFC_CreateTime = RFC_CreateTime;
        }

        public String getRFC_Content() {
            return RFC_Content;
        }

        public void setRFC_Content(String RFC_Content) {
            this.RFC_Content = RFC_Content;
        }

        public String getRFC_RaiseFundsID() {
            return RFC_RaiseFundsID;
        }

        public void setRFC_RaiseFundsID(String RFC_RaiseFundsID) {
            this.RFC_RaiseFundsID = RFC_RaiseFundsID;
        }

        public String getRFC_ParentID() {
            return RFC_ParentID;
        }

        public void setRFC_ParentID(String RFC_ParentID) {
            this.RFC_ParentID = RFC_ParentID;
        }

        public String getRFC_MemberID() {
            return RFC_MemberID;
        }

        public void setRFC_MemberID(String RFC_MemberID) {
            this.RFC_MemberID = RFC_MemberID;
        }

    }
}
