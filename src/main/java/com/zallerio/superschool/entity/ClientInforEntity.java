/*
 * Models a Success/Msg reply whose Result carries a customerName, a customerPhoto typed as Object
 * and a customerInfo list of CustomerInfoBean entries. Each entry is a generic triple of
 * filedname, filedtitle and value strings, so the set of details is open-ended: adding a detail
 * means adding an entry, not a field.
 */
package com.zallerio.superschool.entity;

import java.util.List;

public class ClientInforEntity {
    private int Success;
    private String Msg;
    private ResultBean Result;

    public int getSuccess() {
        return Success;
    }

    public void setSuccess(int success) {
        Success = success;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean result) {
        Result = result;
    }

    public static class ResultBean {
        private String customerName;
        /**
         * customerPhoto is an Object, so it may be a string, null or any other value; callers must
         * check its type before use.
         */
        private Object customerPhoto;
        private List<CustomerInfoBean> customerInfo;

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public Object getCustomerPhoto() {
            return customerPhoto;
        }

        public void setCustomerPhoto(Object customerPhoto) {
            this.customerPhoto = customerPhoto;
        }

        public List<CustomerInfoBean> getCustomerInfo() {
            return customerInfo;
        }

        public void setCustomerInfo(List<CustomerInfoBean> customerInfo) {
            this.customerInfo = customerInfo;
        }

        /**
         * Entries are not keyed, so finding one by filedname means scanning the list, and nothing
         * here prevents two entries with the same filedname.
         */
        public static class CustomerInfoBean {
            private String filedname;
            private String filedtitle;
            private String value;

            public String getFiledname() {
                return filedname;
            }

            public void setFiledname(String filedname) {
                this.filedname = filedname;
            }

            public String getFiledtitle() {
                return filedtitle;
            }

            public void setFiledtitle(String filedtitle) {
                this.filedtitle = filedtitle;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
