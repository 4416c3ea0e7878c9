/*
 * Carries a topic-tag reply: message text, an int status and a list of ResultBean groups. Each
 * group has a type ID, a type name and its own list of TopicBean entries. Values pass through
 * plain accessors unchanged; TopicBean also holds a boolean isselect that starts false.
 */
package com.zallerio.superschool.entity;

import java.util.List;

/**
 * 类用途:问答的话题标签
 **/

public class TopicResponse {

    private String Msg;
    private int Statu;
    /**
     * Null until setData runs; each element is a group of topics, not a single topic.
     */
    private List<ResultBean> Data;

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

    public List<ResultBean> getData() {
        return Data;
    }

    public void setData(List<ResultBean> data) {
        Data = data;
    }

    public static class ResultBean {

        private String TopicTypeID;
        private String TypeName;
        /**
         * Shares its name with the java.util.List type it uses; Java reads the name as a type in
         * declarations and as this field elsewhere.
         */
        private List<TopicBean> List;

        public List<TopicBean> getList() {
            return List;
        }

        public void setList(List<TopicBean> List) {
            this.List = List;
        }

        public String getTopicTypeID() {
            return TopicTypeID;
        }

        public void setTopicTypeID(String TopicTypeID) {
            this.TopicTypeID = TopicTypeID;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public static class TopicBean {

            private String TopicID;
            private String Name;
            private String Image;
            /**
             * The explicit false matches the Java default. The value changes only through
             * setIsselect, and its getter is named isIsselect.
             */
            private boolean isselect = false;
            /**
             * An int here, while TopicShowResponse.ResultBean keeps IsFollow as a boolean, so the
             * two are not interchangeable.
             */
            private int IsFollow;

            public String getTopicID() {
                return TopicID;
            }

            public void setTopicID(String TopicID) {
                this.TopicID = TopicID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getImage() {
                return Image;
            }

            public void setImage(String Image) {
                this.Image = Image;
            }

            public boolean isIsselect() {
                return isselect;
            }

            public void setIsselect(boolean isselect) {
                this.isselect = isselect;
            }

            public int getIsFollow() {
                return IsFollow;
            }

            public void setIsFollow(int IsFollow) {
                this.IsFollow = IsFollow;
            }
        }
    }
}
