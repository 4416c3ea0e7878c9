/*
 * Holds one comment entry in private fields that are reached only through getters and setters,
 * each of which just stores or returns the value. Identifiers such as Comment_ID, Comment_ParentID
 * and Comment_InfoID are kept as Strings. Parent and Childrens are single Strings too, so any
 * structure they carry has to be parsed by the caller. IsLike is the only int and reads 0 until
 * set; every other field reads null.
 */
package com.zallerio.superschool.bean;

public class CommentChildrenBean {

    private String Comment_InfoID;
    private String Comment_MemberID;
    private String Comment_CreateTime;
    private String Comment_InfoTitle;
    /**
     * Comment_ParentID and Comment_ID are both Strings, so comparing one entry's parent id with
     * another entry's id needs equals rather than ==, which only checks reference identity.
     */
    private String Comment_ParentID;
    private String Comment_Content;
    /**
     * Because IsLike is a primitive int, a never-set value reads as 0 rather than null.
     */
    private int IsLike;
    /**
     * Parent and Childrens are plain Strings, not nested beans or lists, so nothing here links one
     * CommentChildrenBean to another.
     */
    private String Parent;
    private String Childrens;
    private String Comment_ID;
    private String Parent_Member_Name;
    private String Member_Name;
    private String Member_Photo;
    private String Member_Sex;

    public String getMember_Photo() {
        return Member_Photo;
    }

    public void setMember_Photo(String member_Photo) {
        // The setters assign without this. because each parameter starts lowercase and so differs
        // from its capitalised field; renaming the parameter to match the field exactly would turn
        // this into a self-assignment of the parameter.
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

    public String getChildrens() {
        return Childrens;
    }

    public void setChildrens(String childrens) {
        Childrens = childrens;
    }

    public String getComment_ID() {
        return Comment_ID;
    }

    public void setComment_ID(String comment_ID) {
        Comment_ID = comment_ID;
    }

    public String getComment_InfoID() {
        return Comment_InfoID;
    }

    public void setComment_InfoID(String comment_InfoID) {
        Comment_InfoID = comment_InfoID;
    }

    public String getComment_MemberID() {
        return Comment_MemberID;
    }

    public void setComment_MemberID(String comment_MemberID) {
        Comment_MemberID = comment_MemberID;
    }

    public String getComment_CreateTime() {
        return Comment_CreateTime;
    }

    public void setComment_CreateTime(String comment_CreateTime) {
        Comment_CreateTime = comment_CreateTime;
    }

    public String getComment_InfoTitle() {
        return Comment_InfoTitle;
    }

    public void setComment_InfoTitle(String comment_InfoTitle) {
        Comment_InfoTitle = comment_InfoTitle;
    }

    public String getComment_ParentID() {
        return Comment_ParentID;
    }

    public void setComment_ParentID(String comment_ParentID) {
        Comment_ParentID = comment_ParentID;
    }

    public String getComment_Content() {
        return Comment_Content;
    }

    public void setComment_Content(String comment_Content) {
        Comment_Content = comment_Content;
    }

    public int getIsLike() {
        return IsLike;
    }

    public void setIsLike(int isLike) {
        IsLike = isLike;
    }
}
