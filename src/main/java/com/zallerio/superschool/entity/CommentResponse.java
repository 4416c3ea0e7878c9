/*
 * Models a Statu/Msg reply whose Data lists comments tied to an item through Comment_InfoID and
 * Comment_InfoTitle. Each comment has author fields, parent fields, an int IsLike and a Childrens
 * list of CommentChildrenBean from the bean package. The class only stores and returns values;
 * building or flattening the reply tree is left to callers, which must handle null Data and null
 * Childrens. Lists are kept by reference, not copied.
 */
package com.zallerio.superschool.entity;

import com.zallerio.superschool.bean.CommentChildrenBean;

import java.util.List;

public class CommentResponse {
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
        private String Comment_ID;
        private String Comment_InfoID;
        private String Comment_MemberID;
        /**
         * Comment_CreateTime is kept as text, so comparing two values orders them by character:
         * "9:00" comes after "10:00".
         */
        private String Comment_CreateTime;
        private String Comment_Content;
        /**
         * Comment_ParentID, Parent and Parent_Member_Name are independent Strings; nothing here
         * keeps them in step with one another.
         */
        private String Comment_ParentID;
        private String Comment_InfoTitle;
        private String Member_Name;
        private String Parent_Member_Name;
        private String Member_Photo;
        private String Member_Sex;
        private String Parent;
        /**
         * An unset IsLike reads as 0, the same as an explicit 0.
         */
        private int IsLike;
        /**
         * Typed with CommentChildrenBean, a class separate from this ResultBean, so code that
         * shows replies reads them through that type's own getters.
         */
        private List<CommentChildrenBean> Childrens;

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
         * Returns the stored list itself, so adding a reply to it changes this comment without a
         * setter call. Null comes back if nothing was set.
         */
        public List<CommentChildrenBean> getChildrens() {
            return Childrens;
        }

        public void setChildrens(List<CommentChildrenBean> Childrens) {
            this.Childrens = Childrens;
        }

        public String getComment_ID() {
            return Comment_ID;
        }

        /**
         * Here the parameter repeats the field name, so the this. prefix is required; the Member_
         * setters above use lowercase parameters and assign directly.
         */
        public void setComment_ID(String Comment_ID) {
            this.Comment_ID = Comment_ID;
        }

        public String getComment_InfoID() {
            return Comment_InfoID;
        }

        public void setComment_InfoID(String Comment_InfoID) {
            this.Comment_InfoID = Comment_InfoID;
        }

        public String getComment_MemberID() {
            return Comment_MemberID;
        }

        public void setComment_MemberID(String Comment_MemberID) {
            this.Comment_MemberID = Comment_MemberID;
        }

        public String getComment_CreateTime() {
            return Comment_CreateTime;
        }

        public void setComment_CreateTime(String Comment_CreateTime) {
            this.Comment_CreateTime = Comment_CreateTime;
        }

        public String getComment_InfoTitle() {
            return Comment_InfoTitle;
        }

        public void setComment_InfoTitle(String Comment_InfoTitle) {
            this.Comment_InfoTitle = Comment_InfoTitle;
        }

        public String getComment_ParentID() {
            return Comment_ParentID;
        }

        public void setComment_ParentID(String Comment_ParentID) {
            this.Comment_ParentID = Comment_ParentID;
        }

        public String getComment_Content() {
            return Comment_Content;
        }

        public void setComment_Content(String Comment_Content) {
            this.Comment_Content = Comment_Content;
        }

        public int getIsLike() {
            return IsLike;
        }

        public void setIsLike(int IsLike) {
            this.IsLike = IsLike;
        }

    }
}
