/*
 * Holds one comment entry: member display fields, the Parent and Childrens Strings, an int IsLike,
 * and ActivityComment_ fields for an id, a creation time, content, an activity id, a parent id and
 * a member id. Each field is private with a getter that returns it and a setter that stores its
 * argument unchanged. IsLike reads 0 until set, and every String field reads null. Nothing in the
 * class validates ids or parses the time text.
 */
package com.zallerio.superschool.bean;

public class CommentZoneChildrenBean {

    private String Parent_Member_Name;
    private String Member_Name;
    private String Member_Photo;
    private String Member_Sex;
    /**
     * Parent and Childrens are single Strings, not references to other CommentZoneChildrenBean
     * objects.
     */
    private String Parent;
    private String Childrens;
    /**
     * IsLike is a primitive int, so an unset value reads as 0.
     */
    private int IsLike;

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

    public String getActivityComment_ID() {
        return ActivityComment_ID;
    }

    public void setActivityComment_ID(String activityComment_ID) {
        // The assignment works without this. because the parameter begins lowercase while the
        // field begins uppercase; if the two names matched exactly, the field would never be
        // written.
        ActivityComment_ID = activityComment_ID;
    }

    public String getActivityComment_CreateTime() {
        return ActivityComment_CreateTime;
    }

    public void setActivityComment_CreateTime(String activityComment_CreateTime) {
        ActivityComment_CreateTime = activityComment_CreateTime;
    }

    public String getActivityComment_Content() {
        return ActivityComment_Content;
    }

    public void setActivityComment_Content(String activityComment_Content) {
        ActivityComment_Content = activityComment_Content;
    }

    public String getActivityComment_ActivityID() {
        return ActivityComment_ActivityID;
    }

    public void setActivityComment_ActivityID(String activityComment_ActivityID) {
        ActivityComment_ActivityID = activityComment_ActivityID;
    }

    /**
     * ActivityComment_ParentID and ActivityComment_ID are both Strings, so comparing a parent id
     * with another entry's id needs equals, not ==.
     */
    public String getActivityComment_ParentID() {
        return ActivityComment_ParentID;
    }

    public void setActivityComment_ParentID(String activityComment_ParentID) {
        ActivityComment_ParentID = activityComment_ParentID;
    }

    public String getActivityComment_MemberID() {
        return ActivityComment_MemberID;
    }

    public void setActivityComment_MemberID(String activityComment_MemberID) {
        ActivityComment_MemberID = activityComment_MemberID;
    }

    /**
     * These fields are declared after their accessors; Java resolves fields across the whole class
     * body, so moving them changes nothing.
     */
    private String ActivityComment_ID;
    private String ActivityComment_CreateTime;
    private String ActivityComment_Content;
    private String ActivityComment_ActivityID;
    private String ActivityComment_ParentID;
    private String ActivityComment_MemberID;

}
