/*
 * Holds one page of activity posts and their comments as nested plain data objects. The outer
 * class wraps an int Statu, a String Msg and a ResultBean. That ResultBean holds two counters,
 * PageCount and Counts, and a List of ZoneBean posts; each post has its own list of CommentBean
 * comments, and each CommentBean holds a list of ZCChildrenBean replies. ZCChildrenBean has no
 * list of its own, so these classes can represent replies at most two levels deep below a post.
 * Every method is a plain getter or setter, nothing counts, sorts or checks the lists, and
 * ZoneBean is also reused as the payload of ZoneShowResponse.
 */
package com.zallerio.superschool.entity;

import java.util.List;

/**
 * Unlike the tracking record classes, the wrapper fields here are named Msg, Statu and Data rather
 * than Success, Msg and Result.
 */
public class ZoneInfomationResponse {

    private String Msg;
    private int Statu;
    /**
     * Data is a single ResultBean and is null until set, so callers must check it before reading
     * the page contents.
     */
    private ResultBean Data;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public int getStatu() {
        return Statu;
    }

    public void setStatu(int Statu) {
        this.Statu = Statu;
    }

    public ResultBean getData() {
        return Data;
    }

    public void setData(ResultBean Data) {
        this.Data = Data;
    }

    public static class ResultBean {

        /**
         * PageCount and Counts are stored as given. Nothing here computes them from List or checks
         * that they agree with its size, so a page holding 10 posts may carry any Counts value.
         */
        private int PageCount;
        private int Counts;
        /**
         * The field is named List, the same as java.util.List. In type positions such as these
         * declarations the name still means the interface, while a bare List in an expression
         * inside this class means the field.
         */
        private List<ZoneBean> List;

        public List<ZoneBean> getList() {
            return List;
        }

        public void setList(List<ZoneBean> List) {
            this.List = List;
        }

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public int getCounts() {
            return Counts;
        }

        public void setCounts(int Counts) {
            this.Counts = Counts;
        }

        /**
         * ZoneBean is the element type of List here and also the Data type of ZoneShowResponse, so
         * adding, removing or retyping a field changes both responses.
         */
        public static class ZoneBean {

            private String Activity_ID;
            /**
             * Title and Contents are stored exactly as given, with no trimming or length limit.
             */
            private String Title;
            private String Contents;
            /**
             * Images and Topic are lists of Strings that are stored by reference and are null
             * until set.
             */
            private List<String> Images;
            /**
             * Activity_Topic is a single String kept alongside the Topic list, and no code here
             * keeps the two in step.
             */
            private String Activity_Topic;
            /**
             * SpaceBetween is a double and reads 0.0 when never set.
             */
            private double SpaceBetween;
            private String MemberName;
            private String MemberID;
            private String MemberPhoto;
            /**
             * CommentCount is stored independently of CommentList, and nothing here ties it to the
             * list's size, so the two can differ.
             */
            private int CommentCount;
            private int LikeCount;
            /**
             * IsLike, IsCollectionActivity and IsAnonymous are booleans that read false when never
             * set.
             */
            private boolean IsLike;
            private boolean IsCollectionActivity;
            private String SchoolName;
            /**
             * ReadCount and LikeCount are plain ints that nothing here increments, so a new value
             * shows only after the field is set again.
             */
            private int ReadCount;
            private boolean IsAnonymous;
            /**
             * Activity_CreateTime is a raw String, and no date format is enforced.
             */
            private String Activity_CreateTime;
            private List<CommentBean> CommentList;
            private List<String> Topic;

            public String getActivity_ID() {
                return Activity_ID;
            }

            public void setActivity_ID(String Activity_ID) {
                this.Activity_ID = Activity_ID;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getContents() {
                return Contents;
            }

            public void setContents(String Contents) {
                this.Contents = Contents;
            }

            public List<String> getImages() {
                return Images;
            }

            public void setImages(List<String> Images) {
                this.Images = Images;
            }

            public String getActivity_Topic() {
                return Activity_Topic;
            }

            public void setActivity_Topic(String Activity_Topic) {
                this.Activity_Topic = Activity_Topic;
            }

            public double getSpaceBetween() {
                return SpaceBetween;
            }

            public void setSpaceBetween(double SpaceBetween) {
                this.SpaceBetween = SpaceBetween;
            }

            public String getMemberName() {
                return MemberName;
            }

            public void setMemberName(String MemberName) {
                this.MemberName = MemberName;
            }

            public String getMemberID() {
                return MemberID;
            }

            public void setMemberID(String MemberID) {
                this.MemberID = MemberID;
            }

            public String getMemberPhoto() {
                return MemberPhoto;
            }

            public void setMemberPhoto(String MemberPhoto) {
                this.MemberPhoto = MemberPhoto;
            }

            public int getCommentCount() {
                return CommentCount;
            }

            public void setCommentCount(int CommentCount) {
                this.CommentCount = CommentCount;
            }

            public int getLikeCount() {
                return LikeCount;
            }

            public void setLikeCount(int LikeCount) {
                this.LikeCount = LikeCount;
            }

            /**
             * Under the JavaBeans naming convention, the isLike and setLike pair exposes a boolean
             * property named like, not IsLike, so anything that maps by bean property sees that
             * name.
             */
            public boolean isLike() {
                return IsLike;
            }

            public void setLike(boolean IsLike) {
                this.IsLike = IsLike;
            }

            /**
             * As with isLike, the bean property here is collectionActivity while the field is
             * IsCollectionActivity.
             */
            public boolean isCollectionActivity() {
                return IsCollectionActivity;
            }

            public void setCollectionActivity(boolean IsCollectionActivity) {
                this.IsCollectionActivity = IsCollectionActivity;
            }

            public String getSchoolName() {
                return SchoolName;
            }

            public void setSchoolName(String SchoolName) {
                this.SchoolName = SchoolName;
            }

            public int getReadCount() {
                return ReadCount;
            }

            public void setReadCount(int ReadCount) {
                this.ReadCount = ReadCount;
            }

            /**
             * Under the same convention, this pair exposes a property named anonymous.
             */
            public boolean isAnonymous() {
                return IsAnonymous;
            }

            public void setAnonymous(boolean IsAnonymous) {
                this.IsAnonymous = IsAnonymous;
            }

            public String getActivity_CreateTime() {
                return Activity_CreateTime;
            }

            public void setActivity_CreateTime(String Activity_CreateTime) {
                this.Activity_CreateTime = Activity_CreateTime;
            }

            public List<CommentBean> getCommentList() {
                return CommentList;
            }

            public void setCommentList(List<CommentBean> CommentList) {
                this.CommentList = CommentList;
            }

            public List<String> getTopic() {
                return Topic;
            }

            public void setTopic(List<String> Topic) {
                this.Topic = Topic;
            }

            /**
             * CommentBean is one comment on a post, and its Childrens list holds ZCChildrenBean
             * replies. Parent_Member_Name and ActivityComment_ParentID are plain Strings that no
             * code here resolves against other comments.
             */
            public static class CommentBean {
                private String Member_Name;
                private String Parent_Member_Name;
                private String Member_Photo;
                private String Member_Sex;
                private String Parent;
                /**
                 * IsLike is an int here, whereas ZoneBean.IsLike is a boolean, so copying a value
                 * between the two needs a conversion.
                 */
                private int IsLike;
                private String ActivityComment_ID;
                private String ActivityComment_CreateTime;
                private String ActivityComment_Content;
                private String ActivityComment_ActivityID;
                private String ActivityComment_ParentID;
                private String ActivityComment_MemberID;
                /**
                 * Childrens is null until set. A comment with no replies may hold either null or
                 * an empty list, and readers must handle both.
                 */
                private List<ZCChildrenBean> Childrens;

                public String getMember_Photo() {
                    return Member_Photo;
                }

                /**
                 * The parameter differs from the field only in the case of its first letter.
                 * Because Java names are case-sensitive, this unqualified assignment writes the
                 * field; renaming the parameter to match the field exactly would make it assign to
                 * itself.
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

                public List<ZCChildrenBean> getChildrens() {
                    return Childrens;
                }

                public void setChildrens(List<ZCChildrenBean> childrens) {
                    Childrens = childrens;
                }

                public int getIsLike() {
                    return IsLike;
                }

                /**
                 * As with the other setters in this class that take a lower-case parameter, the
                 * bare assignment targets the field.
                 */
                public void setIsLike(int isLike) {
                    IsLike = isLike;
                }

                public String getActivityComment_ID() {
                    return ActivityComment_ID;
                }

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

                /**
                 * ZCChildrenBean repeats the fields of CommentBean except Childrens, so replies
                 * cannot hold replies of their own in this model. A change to CommentBean's fields
                 * has to be mirrored here by hand.
                 */
                public static class ZCChildrenBean {

                    private String Member_Photo;
                    private String Member_Name;
                    private String Parent_Member_Name;
                    private String Member_Sex;
                    private String Parent;
                    private String ActivityComment_ID;
                    private String ActivityComment_CreateTime;
                    private String ActivityComment_Content;
                    private String ActivityComment_MemberID;
                    private String ActivityComment_ActivityID;
                    /**
                     * IsLike is an int here too, matching CommentBean rather than ZoneBean.
                     */
                    private int IsLike;
                    private String ActivityComment_ParentID;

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

                    public int getIsLike() {
                        return IsLike;
                    }

                    public void setIsLike(int isLike) {
                        IsLike = isLike;
                    }

                    public String getActivityComment_ID() {
                        return ActivityComment_ID;
                    }

                    /**
                     * Setters whose parameter has the field's exact spelling use this. to reach
                     * the field, because the parameter hides it.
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
        }
    }
}
