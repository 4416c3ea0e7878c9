// Stand-in for the RTC demo's HistoryBean: one conversation in the local chat history.
package com.starrtc.demo.database;

public class HistoryBean {
    private String type, conversationId, conversationName, conversationPhoto, lastMsg, lastTime;
    private int newMsgCount;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getConversationName() {
        return conversationName;
    }

    public void setConversationName(String conversationName) {
        this.conversationName = conversationName;
    }

    public String getConversationPhoto() {
        return conversationPhoto;
    }

    public void setConversationPhoto(String conversationPhoto) {
        this.conversationPhoto = conversationPhoto;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public int getNewMsgCount() {
        return newMsgCount;
    }

    public void setNewMsgCount(int newMsgCount) {
        this.newMsgCount = newMsgCount;
    }
}
