/*
 * Holds one comment entry: member display fields, the Parent and Childrens Strings, an int IsLike,
 * and a group of RFC_ fields for an id, a creation time, content, a parent id and a member id. The
 * fields are declared in three places in the class. All of them are private and reached only
 * through plain getters and setters with no checks. IsLike reads 0 until set, and every String
 * reads null.
 */
package com.zallerio.superschool.bean;

public class CommentHelpChildrenBean {

    private String Parent_Member_Name;
    private String Member_Name;
    private String Member_Photo;
    private String Member_Sex;
    private String Parent;

    public String getMember_Photo() {
        return Member_Photo;
    }

    public void setMember_Photo(String member_Photo) {
        // Like the other capitalised fields, Member_Photo is assigned without this. because the
        // lowercase parameter name already keeps it from being shadowed.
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

    public int getIsLike() {
        return IsLike;
    }

    public void setIsLike(int isLike) {
        IsLike = isLike;
    }

    /**
     * Childrens and IsLike are declared after the accessors that use them; Java resolves fields
     * across the whole class body, so their position changes nothing.
     */
    private String Childrens;
    private int IsLike;

    public String getRFC_ID() {
        return RFC_ID;
    }

    public void setRFC_ID(String RFC_ID) {
        // The RFC_ setters need this. because each parameter has exactly the field's name; without
        // it the field would stay unchanged.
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

    /**
     * RFC_ParentID and RFC_ID are both Strings, so comparing one entry's RFC_ParentID with another
     * entry's RFC_ID needs equals rather than ==.
     */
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

    private String RFC_ID;
    private String RFC_CreateTime;
    private String RFC_Content;
    private String RFC_RaiseFundsID;
    private String RFC_ParentID;
    private String RFC_MemberID;
}
