/*
 * Wraps a single message String that is set through the constructor or the setter and stored
 * exactly as given, null included.
 */
package com.zallerio.superschool.bean;

/*
*     消息
* */
public class MessageEntity {

    public String strMsg;

    public MessageEntity(String strMsg) {
        this.strMsg = strMsg;
    }

    public String getStrMsg() {
        return strMsg;
    }

    public void setStrMsg(String strMsg) {
        this.strMsg = strMsg;
    }

}
