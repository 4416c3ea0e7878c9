/*
 * Lists shared entries. Each ResultBean marks whether it is a folder and carries id, classifyid,
 * folderName, url and addtime. Result is null when absent, so callers must check it before
 * iterating.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class GetShareFolderListEntity {
    private int Success;
    private String Msg;
    private List<ResultBean> Result;

    public int getSuccess() {
        return Success;
    }

    public String getMsg() {
        return Msg;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean {
        private String addtime;
        /**
         * classifyid and id are ints and read 0 when unset.
         */
        private int classifyid;
        private String folderName;
        private int id;
        private String url;
        /**
         * Primitive boolean, so an unset value reads false; its getter is named isIsFolder.
         */
        private boolean isFolder;

        public String getAddtime() {
            return addtime;
        }

        public int getClassifyid() {
            return classifyid;
        }

        public String getFolderName() {
            return folderName;
        }

        public int getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public boolean isIsFolder() {
            return isFolder;
        }
    }
}
